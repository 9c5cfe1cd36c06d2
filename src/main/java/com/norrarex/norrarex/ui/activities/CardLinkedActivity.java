/*
 * Hosts the screen shown after a payment card is linked and sends the user onward from it.
 * onCreate builds a CardLinkedFragment from the PaymentCard extra, or uses the one restored under
 * the tag "CardLinked", and results for request 1040 are forwarded to that fragment. As a
 * HomeView, showLoading leaves for the home screen or passcode setup, hideLoading swaps the
 * fragment for a notifications prompt, and showError just finishes. The Dagger fragment injector
 * is filled in onCreate before fragments are restored.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CardLinkedActivity extends BaseActivity implements HomeView, dagger.android.support.HasSupportFragmentInjector {
    public CardLinkedFragment cardLinkedFragment;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    private HashMap viewCache;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        // Throws if injection has not run yet, that is before onCreate.
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate because super.onCreate restores fragments, and they
        // may ask this activity for fragmentInjector.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(com.norrarex.norrarex.R.layout.activity_card_linked);
        CardLinkedFragment.Companion companion = CardLinkedFragment.Companion;
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // A fresh fragment is built on every create. If the extras lack the card, newInstance
        // receives null.
        this.cardLinkedFragment = companion.newInstance(extras != null ? (PaymentCard) extras.getParcelable("card_linked_extra") : null);
        // Only a first launch adds the fragment. After recreation the fragment manager has already
        // restored it, so adding it again would stack a second copy. Instead, the field is pointed
        // at the restored instance.
        if (bundle == null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int i = com.norrarex.norrarex.R.id.card_linked_fragment_container;
            CardLinkedFragment cardLinkedFragment = this.cardLinkedFragment;
            if (cardLinkedFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardLinkedFragment");
            }
            transaction.add(i, cardLinkedFragment, "CardLinked").commit();
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("CardLinked");
            if (restored instanceof CardLinkedFragment) {
                this.cardLinkedFragment = (CardLinkedFragment) restored;
            }
        }
    }

    @Override
    public void showLoading() {
        Intent intent = getIntent();
        // Passcode setup is chosen only when extras exist, TOGGLE_CHECKED is true and HAS_PASSCODE
        // is false. For example, TOGGLE_CHECKED true with HAS_PASSCODE true goes home. So does a
        // missing TOGGLE_CHECKED, which defaults to false.
        if (intent.getExtras() == null || !intent.getBooleanExtra("TOGGLE_CHECKED", false) || intent.getBooleanExtra("HAS_PASSCODE", false)) {
            openHome();
        } else {
            openSetPassCode();
        }
    }

    private final void openSetPassCode() {
        Intent intent = new Intent(this, SetPassCodeActivity.class);
        intent.putExtra("action", "set");
        intent.putExtra("fragment", 11);
        // CLEAR_TOP plus NEW_TASK|CLEAR_TASK starts passcode setup in a fresh task and
        // drops the current back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The slide animation must follow startActivity to apply to this transition; finish then
        // removes this screen.
        overridePendingTransition(com.norrarex.norrarex.R.anim.slide_in_right, com.norrarex.norrarex.R.anim.slide_out_left);
        finish();
    }

    private final void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK makes HomeActivity the only activity in its task, so Back does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // For request 1040, RESULT_OK hands the data to the fragment and RESULT_CANCELED
        // shows the Google Pay error. Other request and result pairs do nothing here.
        if (i == 1040 && i2 == Activity.RESULT_OK) {
            CardLinkedFragment cardLinkedFragment = this.cardLinkedFragment;
            if (cardLinkedFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardLinkedFragment");
            }
            cardLinkedFragment.onGooglePayResult(intent);
        } else if (i != 1040 || i2 != Activity.RESULT_CANCELED) {
        } else {
            CardLinkedFragment cardLinkedFragment2 = this.cardLinkedFragment;
            if (cardLinkedFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardLinkedFragment");
            }
            String string = getString(com.norrarex.norrarex.R.string.card_link_error_google_pay);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.card_link_error_google_pay)");
            cardLinkedFragment2.showMessage(string);
        }
    }

    @Override
    public void hideLoading() {
        // Instead of hiding anything, this replaces the card screen with the notifications prompt.
        showPostCardLinkNotifications();
    }

    @Override
    public void showError() {
        finish();
    }

    private final void showPostCardLinkNotifications() {
        // replace removes whatever fills the container, including the CardLinkedFragment, and the
        // commit is applied asynchronously.
        getSupportFragmentManager().beginTransaction().replace(com.norrarex.norrarex.R.id.card_linked_fragment_container, NotificationsPromptFragment.Companion.newInstance(), "PostCardLinkNotifications").commit();
    }

    /**
     * Same lazy id-to-view cache as in CameraActivity; ids that resolve to null are looked up
     * again on each call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
