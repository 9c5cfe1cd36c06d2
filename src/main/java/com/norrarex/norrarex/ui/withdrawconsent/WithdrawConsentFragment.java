/*
 * Shows a modal that cannot be cancelled. Once its view exists, it asks the presenter to load
 * loyalty totals and then shows whichever of two description texts the presenter picks. Its
 * buttons and close icon call the injected router: the primary button opens the term whose id came
 * in through the constructor, and the secondary button and close icon navigate back. A shared
 * navigated flag makes the dialog's dismiss listener call navigateBack only when no button has
 * already navigated. Views are looked up through a cache that is built lazily and cleared when the
 * view is destroyed.
 */
package com.norrarex.norrarex.ui.withdrawconsent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.privacy.SettingsPrivacyRouter;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

public final class WithdrawConsentFragment extends BehaviorLifecycleFragment implements WithdrawConsentContract.ContractView {

    @Inject
    public WithdrawConsentContract.ContractPresenter presenter;
    /**
     * Maps view ids to the views found for them; it is created on the first lookup and emptied by
     * clearViews.
     */
    private HashMap viewCache;
    private boolean navigated;

    /**
     * The id passed to navigateToTerm when the primary button is pressed.
     */
    private final int termsId;
    private final SettingsPrivacyRouter withdrawTerms;


    public WithdrawConsentFragment(int id, SettingsPrivacyRouter withdrawTermsInterface) {
        this.termsId = id;
        this.withdrawTerms = withdrawTermsInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it (false), because the fragment system
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.modal_withdraw_consent, container, false);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;

        if (window != null) {
            // Gives the dialog window a transparent background (colour 0), so only the layout's
            // own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        return view;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches cannot cancel the dialog, so it closes only through its
        // buttons, its icon or a dismiss call.
        setCancelable(false);
        // The presenter was injected in onCreate, which runs earlier, so it is set by now;
        // getView() is also available here, which findViewCached in bindButtons relies on.
        presenter.loadTerms();
        bindButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and well before onViewCreated uses the presenter.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        setStyle(0, 0);
    }

    /**
     * Wires three click handlers and a dismiss listener. The listener covers closing without a
     * click, and it is not attached when getDialog() returns null.
     */
    private final void bindButtons() {
        ((AppCompatButton) findViewCached(R.id.withdraw_consent_modal_secondary_button)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View it) {
                        // dismiss() also fires the dismiss listener set below, which skips
                        // navigateBack once a button has navigated.
                        navigated = true;
                        withdrawTerms.navigateBack();
                        Dialog dialog = WithdrawConsentFragment.this.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                }
        );
        ((AppCompatButton) findViewCached(R.id.withdraw_consent_modal_primary_button)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View it) {
                        // After this, dismiss() fires the dismiss listener, which skips
                        // navigateBack because this button has navigated.
                        navigated = true;
                        withdrawTerms.navigateToTerm(termsId);
                        Dialog dialog = WithdrawConsentFragment.this.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                }
        );
        // Example: a dismiss with no click leaves navigated false, so the listener calls
        // navigateBack once. A secondary-button click sets navigated first, so its own
        // navigateBack is the only one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface it) {
                            if (!navigated) {
                                withdrawTerms.navigateBack();
                            }
                        }
                    }
            );
        }

        ((AppCompatImageView) findViewCached(R.id.withdraw_consent_modal_close_icon)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View it) {
                        // Same order as the secondary button: set the flag, then navigate, then
                        // dismiss, so the dismiss listener skips its navigateBack.
                        navigated = true;
                        withdrawTerms.navigateBack();
                        Dialog dialog = WithdrawConsentFragment.this.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                }
        );
    }

    @Override
    public void showDescription() {
        // Used when the presenter finds no loyalty items or loading fails.
        AppCompatTextView withdrawConsentDescription = (AppCompatTextView) findViewCached(R.id.withdraw_consent_modal_description);
        withdrawConsentDescription.setText(getResources().getString(R.string.terms_withdraw_consent_description_no_loyalty));
    }

    // Joins the non-zero vouchers, stamps and points counts into a comma-separated list.
    @Override
    public void showLoyaltyDescription(int totalPoints,
                                       int totalStamps,
                                       int totalVouchers) {
        // Example: points 40, stamps 0, vouchers 2 give the vouchers phrase, a comma, then the
        // points phrase. Stamps are left out because only counts above zero are added.
        String loyaltyText = "";
        // Records whether anything has been written yet, so a separator goes only between items
        // and never at the start.
        boolean items = false;
        if (totalVouchers > 0) {
            loyaltyText = loyaltyText + getResources().getQuantityString(R.plurals.terms_withdraw_consent_vouchers, totalVouchers, totalVouchers);
            items = true;
        }

        if (totalStamps > 0) {
            if (items) {
                loyaltyText = loyaltyText + ", ";
            } else {
                // Marks that stamps were written, so a points phrase after them gets its comma.
                items = true;
            }

            loyaltyText = loyaltyText + getResources().getQuantityString(R.plurals.terms_withdraw_consent_stamps, totalStamps, totalStamps);
        }

        // Points come last, so items is not updated after this.
        if (totalPoints > 0) {
            if (items) {
                loyaltyText = loyaltyText + ", ";
            }

            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            loyaltyText = loyaltyText + getResources().getQuantityString(R.plurals.terms_withdraw_consent_points, totalPoints, totalPoints);
        }

        AppCompatTextView withdrawConsentDescription = (AppCompatTextView) findViewCached(R.id.withdraw_consent_modal_description);
        // The joined list is inserted into the with-loyalty sentence; if all three counts are zero
        // or below, the list is empty.
        withdrawConsentDescription.setText(getResources().getString(R.string.terms_withdraw_consent_description_with_loyalty, loyaltyText));
    }

    // Looks each view up once and keeps it until the view is destroyed.
    @Override
    public View findViewCached(int id) {
        // The cache is created lazily, so the first call after construction builds it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A miss, including a cached null, falls through to findViewById.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Before the view exists, or after it is destroyed, there is nothing to search, so
                // null is returned and nothing is cached.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViews() {
        // Only empties the map; the map stays allocated for the next view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view goes away stops the cache from returning views of a destroyed
        // layout if the view is created again.
        this.clearViews();
    }
}
