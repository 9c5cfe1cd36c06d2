/*
 * Shows StampCardNcaFragment for the user's first stamp card and checks its title, description and
 * hidden subtitle. It also checks that a tap on the card background navigates to the card's detail
 * state. The back-end seed is edited so that the first card lists two stamp entries.
 * HostActivity.show creates the fragment from its FACTORY, and its callback assigns the presenter,
 * config and navigator, with navigation and experiment flags going to ViewRecorder proxies.
 */
package com.norrarex.norrarex.stampcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.zendeskportal.HelpCentreTestBase;
import com.norrarex.zendeskportal.HostActivity;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import java.nio.file.Path;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StampCardNcaFragmentTest extends HelpCentreTestBase {
    private final ViewRecorder navigator = new ViewRecorder();
    private final ViewRecorder flags = new ViewRecorder();

    /** The user's coffee card holds its two stamps (the stand-in's seed counts 2 but lists none). */
    @Override
    protected Path seed() throws Exception {
        // Adds a stamps array holding one stamp and one bonus entry to the first entry of
        // stampCards in the seed data.
        return withSeed(data -> data.getAsJsonArray("stampCards").get(0).getAsJsonObject()
                .add("stamps", JsonParser.parseString("[{\"type\":\"stamp\"},{\"type\":\"bonus\"}]")));
    }

    private View show(StampCard card) {
        // The callback wires the presenter to a StampCardServiceImpl over a real
        // StampCardRepository, so the card content comes from the back end.
        return HostActivity.show(StampCardNcaFragment.FACTORY.newInstance(card), f -> {
            StampCardNcaFragment screen = (StampCardNcaFragment) f;
            screen.presenter = new StampCardNcaPresenter(screen, lifecycle, new StampCardServiceImpl(new StampCardRepository()),
                    ViewRecorder.of(ExperimentService.class, flags));
            screen.config = new AppConfigService();
            screen.navigator = ViewRecorder.of(Navigator.class, navigator);
        }).requireView();
    }

    @Test
    public void theUsersStampCardFromTheBackEndIsShownAndATapOpensItsDetail() {
        // Loads the card through the repository, so it is the back end's copy of the seeded card.
        StampCard card = new StampCardRepository().getStampCards(null, 1L, false).blockingFirst().get(0);

        View screen = show(card);
        screen.findViewById(R.id.stamp_card_background).performClick();

        assertEquals("Collect a stamp for each item.", ((TextView) screen.findViewById(R.id.stamp_card_nca_description)).getText().toString());
        assertEquals(context.getString(R.string.stamp_card_title), ((TextView) screen.findViewById(R.id.stamp_card_nca_title)).getText().toString());
        // The subtitle stays hidden for this card.
        assertEquals(View.GONE, screen.findViewById(R.id.stamp_card_nca_subtitle).getVisibility());
        // The tap hands a StampCardDetailState to the navigator, checked here by its simple class
        // name.
        assertEquals("StampCardDetailState", navigator.arg("navigate").getClass().getSimpleName());
    }
}
