/*
 * Dagger factory for IndexListener: it fetches the menu selector bottom sheet fragment and returns
 * it through MenuSelectorModule.provideIndexListener, so index callbacks land on that fragment
 * instance.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.IndexListener;
import com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment;

public final class MenuSelectorIndexListenerFactory implements dagger.internal.Factory<IndexListener> {
    private MenuSelectorModule module;
    private javax.inject.Provider<MenuSelectorBottomSheetFragment> fragment;

    @Override
    public IndexListener get() {
        return provideIndexListener();
    }

    public IndexListener provideIndexListener() {
        return provideIndexListenerFromProvider(module, fragment);
    }

    public static IndexListener provideIndexListenerFromProvider(MenuSelectorModule module, javax.inject.Provider<MenuSelectorBottomSheetFragment> fragment) {
        // The fragment provider is asked on every get(); this class holds no result between calls.
        return provideIndexListenerFromFragment(module, fragment.get());
    }

    public static IndexListener provideIndexListenerFromFragment(MenuSelectorModule module, MenuSelectorBottomSheetFragment fragment) {
        // checkNotNull turns a null fragment coming back from the module into a
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideIndexListener(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
