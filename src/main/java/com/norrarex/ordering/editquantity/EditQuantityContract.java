/*
 * Declares the two halves of the quantity-editing screen: the view is told what to display and
 * where to navigate, while the presenter receives stepper, confirm and bottom-button events and
 * holds the item being edited.
 */
package com.norrarex.ordering.editquantity;

import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface EditQuantityContract {

    interface EditQuantityView extends Lifecycle {

        void bindBottomButton();

        void bindStepperListeners();

        void dismissView();

        void returnToOrdering();

        void setQuantity(int quantity);

        void setQuantityText2(String quantity);

        void setStepperQuantity(int quantity);

        void updateSelectedItem(SelectedMenuItem selectedMenuItem);
    }

    interface EditQuantityPresenter extends MvpPresenter<EditQuantityView> {

        void decrementQuantity();

        void incrementQuantity();

        /**
         * The fragment passes the menu title and then the retailer name as the two strings.
         */
        void initialise(SelectedMenuItem selectedMenuItem, String str, String str2);

        void onBottomButtonClicked();

        void onConfirmClicked();
    }
}
