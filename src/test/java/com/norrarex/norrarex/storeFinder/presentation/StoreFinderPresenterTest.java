/*
 * Runs StoreFinderPresenterImpl and StoreDetailsPresenter against the back end of BackendTestBase
 * with hand-written views that record what reaches them. The finder view appends a label to seen
 * for outlets, details, camera moves and messages, and keeps the last outlets and retailer space
 * shown. The local await idles the main looper until seen holds enough labels. The cases search
 * around a point, open a chosen outlet's retailer space, and lay out an outlet's opening hours,
 * amenities, call and directions. Both lifecycle streams are Observable.never(), so no lifecycle
 * event reaches either presenter.
 */
package com.norrarex.norrarex.storeFinder.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.IntentSender;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.repository.OutletRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer.RetailerSpaceRepositoryImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.storeFinder.ui.adapter.OpeningHoursAdapter;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Find a store: outlets near a point come from the back end, and a chosen outlet's details are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreFinderPresenterTest extends BackendTestBase {
    /**
     * Ordered labels of the calls that reached the finder view; the cases check them by position.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Outlets from the latest showOutlets call.
     */
    private List<Outlet> shown;
    /**
     * Retailer space from the latest showRetailerSpaceDetail call.
     */
    private RetailerSpace detail;

    /**
     * Only the calls under check record anything; every other view method is left empty.
     */
    private final StoreFinderContract.StoreFinderView finder = new StoreFinderContract.StoreFinderView() {
        @Override public void showLoadingView() { }
        @Override public void enableMyLocation() { }
        @Override public void showMapControls() { }
        // Labels the move with its coordinates, so a check can compare the exact point.
        @Override public void moveCamera(double latitude, double longitude) { seen.add("camera " + latitude + "," + longitude); }
        @Override public void showLocationDisabled() { }
        @Override public void showLocationUpdating() { }
        @Override public void showUserLocation(LatLng latLng) { }
        @Override public void showPlaceSearchFallback(Function0<Unit> callback) { }
        @Override public void resolveLocationSettings(Status status) throws IntentSender.SendIntentException { }
        @Override public void showOutlets(List<Outlet> outlets, boolean searchCurrentLocation) { shown = outlets; seen.add("outlets"); }
        @Override public void clearOutlets() { }
        @Override public void showRetailerSpaceDetail(RetailerSpace retailerSpace, Outlet outlet) { detail = retailerSpace; seen.add("detail"); }
        @Override public void hideRefreshing() { }
        // An error message would appear in seen and shift the positions the cases check.
        @Override public void showMessage(String message) { seen.add("error " + message); }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
    };

    /**
     * Analytics go to a CompositeAnalyticsTracker with no trackers, and retailer spaces are looked
     * up through a real RetailerRepository.
     */
    private StoreFinderPresenterImpl finderPresenter() {
        return new StoreFinderPresenterImpl(Observable.never(), finder, new OutletRepository(), null,
                new CompositeAnalyticsTracker(new HashSet<>()), new AnalyticsStrings2(context), null, null,
                new RetailerSpaceRepositoryImpl(new RetailerRepository()), new AppConfigService());
    }

    /**
     * Idles the main looper and sleeps 20 ms, up to 250 times (about five seconds), until seen
     * holds the given number of labels. On timeout it returns without failing and leaves the
     * asserts to report the problem.
     */
    private void await(int events) throws InterruptedException {
        for (int i = 0; i < 250 && seen.size() < events; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void outletsNearThePointAreShownNearestFirstAndAnEmptyAreaMovesTheCamera() throws Exception {
        signUp("ann@example.com", "secret-1");
        StoreFinderPresenterImpl presenter = finderPresenter();

        // Searches with radius 10 around the point; results arrive asynchronously, so await(1)
        // waits for the outlets label.
        presenter.searchOutletsRequested(51.5072, -0.1276, 10, true, null, null, "search");
        await(1);
        // Exactly one label, so no camera move or error came with the found outlets.
        assertEquals(Arrays.asList("outlets"), seen);
        // Nearest first: Strand is closer to the searched point than Bank.
        assertEquals("Harbour Coffee Strand", shown.get(0).getName());
        assertEquals("Harbour Coffee Bank", shown.get(1).getName());

        // A second search around a point with no outlets; the next label must be a camera move to
        // exactly those coordinates.
        presenter.searchOutletsRequested(55.95, -3.19, 10, false, null, null, "search");
        await(2);
        assertEquals("camera 55.95,-3.19", seen.get(1));
    }

    @Test
    public void aChosenOutletOpensItsRetailersSpace() throws Exception {
        signUp("ann@example.com", "secret-1");
        // Fetches all retailer spaces through the repository before the presenter is built, so
        // they are on hand when the chosen outlet is resolved to its retailer space.
        new RetailerRepository().getAllRetailerSpaces(false, null, null).blockingFirst();
        StoreFinderPresenterImpl presenter = finderPresenter();
        // Selects retailer id 0 before searching, so the outlet chosen below resolves against a
        // selected retailer.
        presenter.selectRetailer(0L);
        presenter.searchOutletsRequested(51.5072, -0.1276, 10, true, null, null, "search");
        await(1);

        // Choosing the second outlet, Bank, must produce the detail label with its retailer space.
        presenter.selectOutlet(shown.get(1));
        await(2);

        assertEquals("detail", seen.get(1));
        assertEquals("Harbour Coffee", detail.getName());
    }

    @Test
    public void aSelectedOutletShowsGroupedOpeningHoursClosedDaysAndItsCallAndDirections() throws Exception {
        signUp("ann@example.com", "secret-1");
        // Loads the outlets straight from the repository; index 0 is Strand and index 1 is Bank,
        // the same order the first case checks.
        List<Outlet> outlets = new OutletRepository().getOutletsByLocation(51.5072, -0.1276, null, null, null, null, null).blockingFirst();
        Outlet strand = outlets.get(0);
        List<Object> calls = new ArrayList<>();
        List<OpeningHoursAdapter.OpeningHour> hours = new ArrayList<>();
        // Records amenities, dialing, directions and the empty-state calls into calls, and
        // collects opening-hour rows into hours.
        StoreDetailsContract.View view = new StoreDetailsContract.View() {
            @Override public void dialPhone(String number) { calls.add("dial " + number); }
            @Override public void clearDetails() { }
            @Override public void openDirections(Outlet outlet) { calls.add("directions " + outlet.getAddress()); }
            @Override public void showAmenities(String[] amenities) { calls.add(Arrays.asList(amenities)); }
            @Override public void showOpen() { }
            @Override public void showClosed() { }
            @Override public void showOutlet(Outlet outlet) { }
            @Override public void showOutletSummary(Outlet outlet) { }
            @Override public void showNoOpeningHours() { calls.add("no hours"); }
            @Override public void showOrderingDisabled() { }
            @Override public void showOrderingEnabled() { }
            @Override public void showOpeningHours(List<? extends OpeningHoursAdapter.OpeningHour> data) { hours.addAll(data); }
            @Override public void showNoAmenities() { calls.add("no amenities"); }
            @Override public void showOrderAhead(Outlet outlet) { }
        };
        // This presenter also receives no lifecycle events, and its analytics go to a tracker with
        // no trackers.
        StoreDetailsPresenter presenter = new StoreDetailsPresenter(Observable.<Lifecycle.Event>never(), view,
                new CompositeAnalyticsTracker(new HashSet<>()), new AppConfigService());

        // Selecting Strand lays out its amenities and hours; the call and directions clicks then
        // reach the view with its phone number and outlet.
        presenter.onOutletSelected(strand);
        presenter.onCallClicked(strand.getPhone());
        presenter.onDirectionsClicked(strand);

        // Monday to Friday share their hours and make one period; Saturday and Sunday stand alone.
        assertEquals(3, hours.size());
        // Monday is day 1, so the first row is a period over days 1 to 5; day 6 follows as a
        // single day with its own hours.
        assertEquals(new OpeningHoursAdapter.DataOpeningPeriod(1, 5, "07:00", "18:00"), hours.get(0));
        assertEquals(new OpeningHoursAdapter.DataOpeningDay(6, "08:00", "17:00"), hours.get(1));
        // The amenities arrive as a list first, then the dial and directions calls in click order;
        // no empty-state call is made.
        assertEquals(Arrays.asList(Arrays.asList("wifi"), "dial +44 20 0000 0001", "directions 1 Strand, London"), calls);

        // the Bank outlet opens on Mondays only: the other six days show as closed
        hours.clear();
        // Bank gives seven single-day rows and no period, so consecutive closed days are not
        // merged the way equal open days are.
        presenter.onOutletSelected(outlets.get(1));
        assertEquals(7, hours.size());
        // A closed day has null open and close times; day 2 is the first closed day.
        assertEquals(new OpeningHoursAdapter.DataOpeningDay(2, null, null), hours.get(1));
        // The last row, day 7, is closed too.
        assertNull(((OpeningHoursAdapter.DataOpeningDay) hours.get(6)).getOpen());
    }
}
