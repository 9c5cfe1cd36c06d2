/*
 * Builds HomePresenterImpl directly over a recording HomeView, a lifecycle stream that never
 * emits, an analytics tracker over an empty set, app config and a stamp-card repository. It then
 * asks for content and for stamp cards. Every view callback appends to one list, so the assertion
 * checks both what was shown and in what order: the logo resource first, then the first card.
 */
package com.norrarex.norrarex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;

/** The home background: the brand's logo, then the user's stamp cards as the back end reports them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomePresenterTest extends BackendTestBase {

    @Test
    public void theLogoThenTheUsersStampCardsAreShown() throws Exception {
        signUp("ann@example.com", "secret-1");
        List<Object> shown = new ArrayList<>();
        // Each callback appends a marker; showStampCards records only the first card, as "name
        // count/max".
        HomeView view = new HomeView() {
            @Override public void showLogo(int resId) { shown.add(resId); }
            @Override public void showNoStampCards() { shown.add("none"); }
            @Override public void showStampCards(List<StampCard> list) { shown.add(list.get(0).getName() + " " + list.get(0).getCount() + "/" + list.get(0).getMax()); }
            @Override public void showMessage(String message) { shown.add("error " + message); }
        };
        // Observable.never() means no lifecycle event ever reaches the presenter during the test.
        HomePresenterImpl presenter = new HomePresenterImpl(view, Observable.<Lifecycle.Event>never(), null,
                new CompositeAnalyticsTracker(new HashSet<>()), new AppConfigService(), null, new StampCardRepositoryImpl());

        presenter.loadContent();
        // Blocks on one fetch of the user's stamp cards before the presenter's own load is
        // started.
        new StampCardRepository().getStampCards(null, null, false).blockingFirst();
        presenter.loadStampCards();
        // Up to 250 rounds of 20 ms, about five seconds, stopping once two entries have arrived.
        // Idling the main looper delivers results posted to it.
        for (int i = 0; i < 250 && shown.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The seeded first card reads "Coffee card" with 2 of 8 stamps.
        assertEquals(Arrays.asList(R.drawable.home_logo, "Coffee card 2/8"), shown);
    }
}
