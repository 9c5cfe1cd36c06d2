/*
 * Seeds competition entry 5 into the test data and drives a CompetitionPresenter to open it, then
 * checks what reaches the view and the voucher wallet. The seed copies the first seeded voucher
 * into the entry's prize list, so the voucher id the view later shows should also be found among
 * the user's vouchers. The presenter reports through a ViewRecorder adapted to
 * CompetitionContract.View, and the test waits on that recorder before it reads any argument. Both
 * feed repositories handed to the presenter share one FeedRepository instance.
 */
package com.norrarex.norrarex.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.norrarex.activityfeed2.ActivityFeedRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ConnectivityMonitor;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompetitionPresenterTest extends HelpCentreTestBase {

    /** Each user holds competition entry 5, whose prize is the first seeded voucher. */
    @Override
    protected Path seed() throws Exception {
        return withSeed(data -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", 5);
            entry.addProperty("gameSessionUrl", "https://games.example/5");
            JsonArray prizes = new JsonArray();
            // deepCopy gives the entry its own copy of the voucher's JSON tree, so the same
            // element is not held by both the vouchers array and the prize array.
            prizes.add(data.getAsJsonArray("vouchers").get(0).deepCopy());
            entry.add("prizeVouchers", prizes);
            // Adding under an existing name replaces the property, so the seed ends up holding a
            // competitionEntries array with entry 5 as its only element.
            data.add("competitionEntries", new JsonArray());
            data.getAsJsonArray("competitionEntries").add(entry);
        });
    }

    @Test
    public void openingAnEntryShowsItsPrizeWhichLandsInTheWallet() {
        ViewRecorder view = new ViewRecorder();
        FeedRepository activity = new FeedRepository();
        CompetitionPresenter presenter = new CompetitionPresenter(lifecycle, ViewRecorder.of(CompetitionContract.View.class, view),
                new com.norrarex.norrarex.feed.FeedRepository(new AppConfigService(), activity, new StampCardRepository(), new VoucherRepository()),
                new ActivityFeedRepositoryImpl(activity), new ConnectivityMonitor(context));

        presenter.openEntry(5);
        // Blocks until the recorder has seen one showEntry call, so the argument read below exists
        // before it is used.
        view.await("showEntry", 1);

        OpenEntry opened = (OpenEntry) view.arg("showEntry");
        assertEquals("https://games.example/5", opened.getGameSessionUrl());
        assertEquals(1, opened.getVouchers().length);
        // A fresh VoucherRepository reads the wallet, with the null and flag arguments passed as
        // they stand.
        List<Voucher> wallet = new VoucherRepository().getVouchers(null, true, null, false, null).blockingFirst();
        // Matches on id, so it passes when any wallet voucher carries the first prize's id.
        assertTrue(wallet.stream().anyMatch(v -> v.getId() == opened.getVouchers()[0]));
    }
}
