/*
 * Calls flow from get() to provideView() to two static helpers, the first fetching the fragment
 * from its provider and the second passing it to TableNumberModule.provideView.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.confirm.ConfirmContract;
import com.norrarex.ordering.ui.TableNumberFragment;

/**
 * The ConfirmContract.View handed out is the TableNumberFragment itself, so its lifetime follows
 * that fragment.
 */
public final class TableNumberViewFactory implements dagger.internal.Factory<ConfirmContract.View> {
    private TableNumberModule module;
    private javax.inject.Provider<TableNumberFragment> fragment;

    @Override
    public ConfirmContract.View get() {
        return provideView();
    }

    public ConfirmContract.View provideView() {
        return provideViewFromProvider(module, fragment);
    }

    public static ConfirmContract.View provideViewFromProvider(TableNumberModule module, javax.inject.Provider<TableNumberFragment> fragment) {
        // The fragment provider is asked again on each get().
        return provideViewFromFragment(module, fragment.get());
    }

    public static ConfirmContract.View provideViewFromFragment(TableNumberModule module, TableNumberFragment fragment) {
        // Because the module returns the fragment unchanged, a null fragment from the provider
        // surfaces here as NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
