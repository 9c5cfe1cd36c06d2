/*
 * Dagger factory that supplies the edit-quantity view by fetching the fragment from its provider
 * and returning it through the module's provideView, which is how the presenter's constructor
 * receives the fragment.
 */
package com.norrarex.ordering.editquantity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewFactory implements Factory<EditQuantityContract.EditQuantityView> {
    private EditQuantityModule module;
    private Provider<EditQuantityFragment> fragmentProvider;

    public ViewFactory(EditQuantityModule module, Provider<EditQuantityFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public EditQuantityContract.EditQuantityView get() {
        return provideView(this.module, this.fragmentProvider);
    }

    public static EditQuantityContract.EditQuantityView provideView(EditQuantityModule module, Provider<EditQuantityFragment> fragmentProvider) {
        // Both get and this static path end in provideViewInstance, which turns a null into an
        // exception.
        return provideViewInstance(module, fragmentProvider.get());
    }

    public static EditQuantityContract.EditQuantityView provideViewInstance(EditQuantityModule module, EditQuantityFragment fragment) {
        return Preconditions.checkNotNull(module.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
