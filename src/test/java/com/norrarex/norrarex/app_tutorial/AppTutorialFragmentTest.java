/*
 * Shows AppTutorialFragment inside HostActivity. A static injector gives the fragment a
 * TutorialAnalytics over a recorded AnalyticsTracker. The tests press the pager's next, skip and
 * finish buttons, idling the main looper after each press. They check page counts, texts, button
 * visibility, the analytics arguments, and that the fragment's tag has left the fragment manager.
 * One test uses the default tutorial opened from the settings menu. The other uses the retailer
 * tutorial with a recorded TutorialFragmentListener.
 */
package com.norrarex.norrarex.app_tutorial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.EntryPoint;
import com.norrarex.zendeskportal.HostActivity;
import com.norrarex.zendeskportal.ViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application starts no app component, so the fragment's members come only from
 * HostActivity.injector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppTutorialFragmentTest {
    /**
     * These are tracker calls read back through arg and args.
     */
    private final ViewRecorder analytics = new ViewRecorder();
    /**
     * These are listener callbacks from the retailer tutorial, read back through count.
     */
    private final ViewRecorder listener = new ViewRecorder();
    private FragmentManager screens;
    private View tutorial;

    /** Shows the tutorial over the screen, on the back stack, as MainActivity does. */
    private void show(AppTutorialFragment fragment) {
        // The injector is static and must be set before the activity is built. It calls
        // f.requireContext, so it can only run once the fragment is attached.
        HostActivity.injector = f -> AppTutorialFragment_MembersInjector.setAnalytics((AppTutorialFragment) f,
                new TutorialAnalytics(ViewRecorder.of(AnalyticsTracker.class, analytics), new AnalyticsStrings2(f.requireContext())));
        screens = Robolectric.buildActivity(HostActivity.class).setup().get().getSupportFragmentManager();
        // The tag is used both as the fragment tag and as the back-stack name, and the tests later
        // look the fragment up by it.
        screens.beginTransaction().replace(android.R.id.content, fragment, "AppTutorialFragment").addToBackStack("AppTutorialFragment").commit();
        // commit is asynchronous, so idling the main looper runs the transaction before
        // requireView is called.
        shadowOf(Looper.getMainLooper()).idle();
        tutorial = fragment.requireView();
    }

    private void tap(int button) {
        tutorial.findViewById(button).performClick();
        // The idle after the click lets paging and any back-stack pop finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shown(int button) {
        return tutorial.findViewById(button).getVisibility();
    }

    @Test
    public void theTutorialPagesToItsLastScreenWhereFinishClosesItAndIsReported() {
        show(AppTutorialFragment.factory.newInstanceForDefault(EntryPoint.SettingsMenu));
        ViewPager pager = tutorial.findViewById(R.id.app_tutorial_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Link your card", ((TextView) tutorial.findViewById(R.id.onboarding_title)).getText().toString());
        // On the first page, next and skip are shown and finish is INVISIBLE, which keeps its
        // space in the layout.
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.INVISIBLE},
                new int[]{shown(R.id.app_tutorial_next_button), shown(R.id.app_tutorial_skip_button), shown(R.id.app_tutorial_finish_button)});

        tap(R.id.app_tutorial_next_button);
        // Two taps move the pager from index 0 to 2, the last of its three pages.
        tap(R.id.app_tutorial_next_button);
        assertEquals(2, pager.getCurrentItem());
        assertArrayEquals(new int[]{View.INVISIBLE, View.INVISIBLE, View.VISIBLE},
                new int[]{shown(R.id.app_tutorial_next_button), shown(R.id.app_tutorial_skip_button), shown(R.id.app_tutorial_finish_button)});
        tap(R.id.app_tutorial_finish_button);

        // The source text reflects SettingsMenu, the entry point given to the factory.
        assertEquals("Analytics tutorial source settings menu", analytics.arg("trackTutorialFinished"));
        // A null lookup means finish popped the tutorial off the back stack.
        assertNull(screens.findFragmentByTag("AppTutorialFragment"));
    }

    @Test
    public void skippingARetailersTutorialReportsThePageReachedAndTellsTheRetailerScreen() {
        show(AppTutorialFragment.factory.newInstanceWithRetailer(EntryPoint.Organic, "Harbour Coffee",
                ViewRecorder.of(TutorialFragmentListener.class, listener)));
        // The retailer tutorial has one page more than the default, four instead of three.
        assertEquals(4, ((ViewPager) tutorial.findViewById(R.id.app_tutorial_pager)).getAdapter().getCount());
        // The retailer name passed to the factory appears inside the first page's subtitle.
        assertEquals("Challenges are a new way to earn rewards at Harbour Coffee.",
                ((TextView) tutorial.findViewById(R.id.onboarding_subtitle)).getText().toString());
        tap(R.id.app_tutorial_next_button);
        // Skip is pressed on page index 1, which is reported as "step 2" below.
        tap(R.id.app_tutorial_skip_button);

        assertArrayEquals(new Object[]{"Analytics tutorial source organic", "Analytics tutorial step 2"}, analytics.args("trackLastSelected"));
        // The retailer screen is told once when the tutorial is skipped.
        assertEquals(1, listener.count("onTutorialFinished"));
        assertNull(screens.findFragmentByTag("AppTutorialFragment"));
    }
}
