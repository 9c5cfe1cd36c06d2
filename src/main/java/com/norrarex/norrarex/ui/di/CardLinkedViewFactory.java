/*
 * Exposes NotificationsPromptFragment as a CardActionView through
 * CardLinkedFragmentModule.provideCardActionView. Control runs from get() to the instance method,
 * then to the provider overload, which resolves the fragment, and then to the value overload,
 * which calls the module.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.cards.CardActionContract.CardActionView;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardLinkedViewFactory implements Factory {
    private CardLinkedFragmentModule module;
    private Provider<NotificationsPromptFragment> fragmentProvider;

    @Override
    public Object get() {
        return provideCardActionView();
    }

    public CardActionView provideCardActionView() {
        return provideCardActionView(this.module, this.fragmentProvider);
    }

    public static CardActionView provideCardActionView(CardLinkedFragmentModule module, Provider<NotificationsPromptFragment> fragmentProvider) {
        return provideCardActionView(module, fragmentProvider.get());
    }

    public static CardActionView provideCardActionView(CardLinkedFragmentModule module, NotificationsPromptFragment fragment) {
        // The module returns the fragment unchanged, so this check fails only if the provider
        // supplied a null fragment.
        return Preconditions.checkNotNull(module.provideCardActionView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
