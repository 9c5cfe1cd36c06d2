/*
 * Robolectric tests of the privacy terms list in ModalActivity against the test back end.
 * stateAtBackEnd reads each term's state fresh through TermsRepository, so assertions check what
 * the back end holds rather than what the screen shows. The first test accepts term 2, lets
 * MainActivity load the wallet, unticks the box, checks the points total in the withdraw-consent
 * modal and confirms it. The second seeds eleven more terms and scrolls a short list, checking
 * that recycled rows open no modal and change no term's state.
 */
package com.norrarex.norrarex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Unticking an accepted privacy term on the privacy screen asks first (terms v2: AppConfigService.isTermsV2Enabled, always on); declining in
 * the withdraw-consent modal withdraws the term at the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawConsentTest extends BackendTestBase {

    /**
     * Returns null when no term has the id, so a comparison with an expected state fails instead
     * of throwing.
     */
    private static Term.State stateAtBackEnd(int termId) {
        for (Term term : new TermsRepository().getTermsV2().blockingFirst().getTerms()) {
            if (term.getId() == termId) return term.getState();
        }
        return null;
    }

    @Test
    public void decliningInTheModalWithdrawsTheUntickedTerm() {
        signUp("wc@example.com", "secret-12");
        // The seed's retailer privacy notice (id 2), accepted as the sign-up terms screen sends it.
        new TermsRepository().getTermsV2ByIds(Collections.singletonList(2), Collections.<Integer>emptyList()).blockingFirst();
        // The main screen loads the wallet (points, stamps, vouchers) that the modal sums up.
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
        // The subject's value is null until something is emitted; waiting for a non-empty list
        // means the modal sums a wallet that has loaded.
        await(() -> LocalDataCache.INSTANCE.getPointsSubject().getValue() != null && !LocalDataCache.INSTANCE.getPointsSubject().getValue().isEmpty() ? true : null);
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createPrivacyIntent(context)).setup().get();
        RecyclerView list = screen.findViewById(R.id.settings_privacy_terms_recyclerView);
        CheckBox box = await(() -> {
            // Each attempt measures at a fixed 1080 width, up to 4000 high, and lays the list out,
            // so rows are bound even if no layout pass has run yet; until then getChildCount stays
            // 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.checkbox) : null;
        });
        assertTrue(box.isChecked());

        // Unticking an accepted term opens the modal rather than withdrawing at once: the back end
        // must still report ACCEPTED after this click.
        box.performClick();
        DialogFragment modal = await(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("withdraw_consent_modal"));
        TextView description = modal.requireView().findViewById(R.id.withdraw_consent_modal_description);
        // the user's points: Harbour Coffee's 20 and Quay Bakery's 10
        String points = screen.getResources().getQuantityString(R.plurals.terms_withdraw_consent_points, 30, 30);
        await(() -> description.getText().toString().contains(points) ? true : null);
        assertEquals(Term.State.ACCEPTED, stateAtBackEnd(2));

        modal.requireView().findViewById(R.id.withdraw_consent_modal_primary_button).performClick();
        // Polls the back end, because the withdrawal completes after the click returns.
        await(() -> stateAtBackEnd(2) == Term.State.WITHDRAWN ? true : null);
        // Running the main looper's queued work lets the modal's dismissal and the checkbox's
        // update land before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("withdraw_consent_modal"));
        assertTrue(!box.isChecked());
    }

    @Test
    public void scrollingThroughTheTermsLeavesEveryTermAsItWas() throws Exception {
        // twelve retailers' privacy notices (ids 2 and 10-20); the user has accepted the first three and the last two
        restartBackend(seed -> {
            JsonArray terms = seed.getAsJsonArray("terms");
            for (int id = 10; id <= 20; id++) {
                // The second seeded term is the template; deepCopy keeps the edits to id and
                // promptMessage off the original, and ids 10 to 20 add eleven terms.
                JsonObject term = terms.get(1).getAsJsonObject().deepCopy();
                term.addProperty("id", id);
                term.addProperty("promptMessage", "Retailer " + id + " privacy");
                terms.add(term);
            }
        });
        signUp("many-terms@example.com", "secret-12");
        new TermsRepository().getTermsV2ByIds(Arrays.asList(2, 10, 11, 19, 20), Collections.<Integer>emptyList()).blockingFirst();
        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, ModalActivity.Companion.createPrivacyIntent(context)).setup().get();
        RecyclerView list = screen.findViewById(R.id.settings_privacy_terms_recyclerView);
        // a short screen: a few rows at a time
        list.getLayoutParams().height = 300;
        list.requestLayout();
        Runnable layOut = () -> {
            // An EXACTLY 300 height keeps the list at 300 px however tall its rows are, so only a
            // few are bound at a time and scrolling must recycle them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
        };
        await(() -> {
            layOut.run();
            return list.getChildCount() > 0 ? true : null;
        });

        // the rows scrolled off the top are reused for the rows below
        for (int step = 0; step < 200 && list.canScrollVertically(1); step++) {
            list.scrollBy(0, 50);
            shadowOf(Looper.getMainLooper()).idle();
            layOut.run();
        }
        // The last seeded term on screen shows the scroll reached the end of the list.
        assertTrue(withText(list, "Retailer 20 privacy") != null);
        settle();
        // No modal means rebinding a recycled row never fired the untick path.
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("withdraw_consent_modal"));
        assertEquals(Term.State.ACCEPTED, stateAtBackEnd(2));
        for (int id = 10; id <= 20; id++) {
            // Ids 10, 11, 19 and 20 stay ACCEPTED; any id from 12 to 18, for example 15, stays
            // PENDING.
            assertEquals(id <= 11 || id >= 19 ? Term.State.ACCEPTED : Term.State.PENDING, stateAtBackEnd(id));
        }
    }
}
