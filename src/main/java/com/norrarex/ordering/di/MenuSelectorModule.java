/*
 * Dagger module for the menu selector that exposes existing objects under interface types rather
 * than creating new ones: the ordering activity as the navigator and the bottom sheet fragment as
 * the index listener.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.IndexListener;
import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.Provides;

@dagger.Module
public final class MenuSelectorModule {

    @Provides
    public final OrderingActivityInterface provideNavigator(OrderingActivity activity) {
        return (OrderingActivityInterface) activity;
    }

    @Provides
    public final IndexListener provideIndexListener(MenuSelectorBottomSheetFragment fragment) {
        return fragment;
    }
}
