/*
 * Supplies the GooglePayView for the card-linked screen: get() goes through provideView() to the
 * static overloads, which take the fragment from the stored provider and hand it to
 * CardLinkedModule.provideView. That module method casts the fragment itself to GooglePayView, so
 * the view returned is the same fragment object.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.ui.cards.GooglePayContract;
import com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayView;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  CardLinkedGooglePayViewFactory implements Factory<GooglePayView> {
    private CardLinkedModule module;

    private Provider<CardLinkedFragment> fragmentProvider;

    @Override
    public GooglePayView get() {
        return provideView();
    }

    public GooglePayContract.GooglePayView provideView() {
        return provideView(module, fragmentProvider);
    }

    public static GooglePayView provideView(CardLinkedModule module, Provider<CardLinkedFragment> fragmentProvider) {
        return provideView(module, fragmentProvider.get());
    }


    public static GooglePayView provideView(CardLinkedModule module, CardLinkedFragment fragment) {
        // A null from the module raises an exception here instead of being returned.
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
