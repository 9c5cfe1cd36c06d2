/*
 * Shows the quantity editor as a bottom sheet and forwards every user action to the injected
 * presenter. The companion stores the selected item, menu title and retailer name in the arguments
 * bundle. Once the view exists, onViewCreated reads them back and calls initialise. The presenter
 * then pushes quantities into the stepper card and basket button and asks this fragment to bind
 * its click listeners. Navigation requests go to the injected ordering activity interface, and
 * views are found through a per-fragment cache that is emptied when the view is destroyed.
 */
package com.norrarex.ordering.editquantity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.norrarex.components.StepperCard;
import com.norrarex.norrarex.components.button.ButtonBasket;
import com.norrarex.norrarex.ui.fragments.BaseBottomSheet;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditQuantityFragment extends BaseBottomSheet implements EditQuantityContract.EditQuantityView {
    /**
     * Static holder that both builds new instances with their arguments and reads those arguments
     * back; the null marker argument only selects the public constructor.
     */
    public static final Companion factory = new Companion((DefaultConstructorMarker) null);
    /**
     * Bundle keys shared by newInstance and the three getters, so writing and reading stay in
     * step.
     */
    private static final String EXTRA_MENU_TITLE = "EXTRA_MENU_TITLE";
    private static final String EXTRA_RETAILER_NAME = "EXTRA_RETAILER_NAME";
    private static final String EXTRA_SELECTED_ITEM = "EXTRA_SELECTED_ITEM";
    /**
     * Maps a view id to the view found for it; created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Both injected fields stay null until onCreate runs injection; reading them earlier through
     * the getter or the navigation methods throws.
     */
    @Inject
    public OrderingActivityInterface orderingActivityInterface;
    @Inject
    public EditQuantityContract.EditQuantityPresenter presenter;

    @Override
    public int getTheme() {
        return com.norrarex.norrarex.R.style.BottomSheetDialogTheme;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The item must be non-null or the check throws; the title and retailer name may be null,
         * but a null title later stops onViewCreated from initialising the presenter.
         */
        public final EditQuantityFragment newInstance(SelectedMenuItem selectedMenuItem, String str, String str2) {
            Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
            EditQuantityFragment editQuantityFragment = new EditQuantityFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EditQuantityFragment.EXTRA_SELECTED_ITEM, selectedMenuItem);
            bundle.putString(EditQuantityFragment.EXTRA_MENU_TITLE, str);
            bundle.putString(EditQuantityFragment.EXTRA_RETAILER_NAME, str2);
            editQuantityFragment.setArguments(bundle);
            return editQuantityFragment;
        }

        /**
         * Returns null for a null bundle or a missing key, and onViewCreated then skips
         * initialisation.
         */
        public final SelectedMenuItem getSelectedMenuItem(Bundle bundle) {
            if (bundle != null) {
                return (SelectedMenuItem) bundle.getParcelable(EditQuantityFragment.EXTRA_SELECTED_ITEM);
            }
            return null;
        }

        public final String getMenuTitle(Bundle bundle) {
            if (bundle != null) {
                return bundle.getString(EditQuantityFragment.EXTRA_MENU_TITLE);
            }
            return null;
        }

        public final String getRetailerName(Bundle bundle) {
            if (bundle != null) {
                return bundle.getString(EditQuantityFragment.EXTRA_RETAILER_NAME);
            }
            return null;
        }
    }

    public final EditQuantityContract.EditQuantityPresenter getPresenter() {
        EditQuantityContract.EditQuantityPresenter editQuantityPresenter = this.presenter;
        if (editQuantityPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return editQuantityPresenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so both fields are set before the rest of the
        // lifecycle starts.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the returned view is attached by the framework, not here.
        return layoutInflater.inflate(com.norrarex.ordering.R.layout.fragment_edit_quantity, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The presenter is only initialised when both the item and the title are present;
        // otherwise nothing is drawn or bound, so the stepper and button do nothing. The retailer
        // name is passed even when null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            SelectedMenuItem access$getSelectedMenuItem = factory.getSelectedMenuItem(arguments);
            if (access$getSelectedMenuItem != null) {
                String access$getMenuTitle = factory.getMenuTitle(arguments);
                if (access$getMenuTitle != null) {
                    getPresenter().initialise(access$getSelectedMenuItem, access$getMenuTitle, factory.getRetailerName(arguments));
                }
            }
        }
    }

    @Override
    public void bindStepperListeners() {
        // Must run while the view exists: findViewCached returns null without one, and the
        // listener calls would then fail.
        StepperCard stepperCard = (StepperCard) findViewCached(com.norrarex.ordering.R.id.edit_quantity_stepper_card);
        // The listeners take Kotlin functions, so each lambda returns Unit.INSTANCE.
        stepperCard.setMinusIconOnClickListener(() -> {
            getPresenter().decrementQuantity();
            return Unit.INSTANCE;
        });
        stepperCard.setPlusIconOnClickListener(() -> {
            getPresenter().incrementQuantity();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setQuantity(int i) {
        // Besides showing the quantity, this wires the basket button's click to onConfirmClicked,
        // so confirm only works after the presenter has called setQuantity.
        ButtonBasket buttonBasket = (ButtonBasket) findViewCached(com.norrarex.ordering.R.id.edit_quantity_button);
        buttonBasket.setQuantity(i);
        buttonBasket.setOnBasketClickListener(() -> {
            getPresenter().onConfirmClicked();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void bindBottomButton() {
        ((StepperCard) findViewCached(com.norrarex.ordering.R.id.edit_quantity_stepper_card)).setBottomButtonOnClickListener(() -> {
            getPresenter().onBottomButtonClicked();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateSelectedItem(SelectedMenuItem selectedMenuItem) {
        Intrinsics.checkParameterIsNotNull(selectedMenuItem, "selectedMenuItem");
        // Hands the edited item to the activity's navigateToItemOptions; throws if injection has
        // not happened.
        OrderingActivityInterface orderingActivityInterface2 = this.orderingActivityInterface;
        if (orderingActivityInterface2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        }
        orderingActivityInterface2.navigateToItemOptions(selectedMenuItem);
    }

    @Override
    public void returnToOrdering() {
        OrderingActivityInterface orderingActivityInterface2 = this.orderingActivityInterface;
        if (orderingActivityInterface2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderingActivityInterface");
        }
        orderingActivityInterface2.showDeliveryOptions();
    }

    @Override
    public void setStepperQuantity(int i) {
        ((StepperCard) findViewCached(com.norrarex.ordering.R.id.edit_quantity_stepper_card)).setStepperState(i);
    }

    @Override
    public void setQuantityText2(String str) {
        Intrinsics.checkParameterIsNotNull(str, "quantity");
        ((StepperCard) findViewCached(com.norrarex.ordering.R.id.edit_quantity_stepper_card)).setQuantityText(str);
    }

    @Override
    public void dismissView() {
        // Closes the bottom sheet; the presenter calls this after confirm and after the bottom
        // button.
        dismiss();
    }

    // Looks views up by id once and caches them until the view is destroyed.
    @Override
    public View findViewCached(int i) {
        // A missing id is stored as null and searched again on each call, since a null entry reads
        // the same as no entry; with no view at all, null is returned and nothing is cached.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops views from the old hierarchy being returned
        // if the view is created again.
        clearViewCache();
    }
}
