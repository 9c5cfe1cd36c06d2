/*
 * Supplies the detail view to Dagger by resolving the fragment and asking StampCardDetailModule to
 * present it as a StampCardDetailView.
 */
package com.norrarex.norrarex.stampcard2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator of {@link StampCardDetailView} instances.
 */
public final class StampCardDetailViewFactory implements Factory<StampCardDetailView> {
    private StampCardDetailModule module;
    private Provider<StampCardNcaDetailFragment> fragmentProvider;

    /**
     * Uses the stored module and fragment provider.
     */
    @Override
    public StampCardDetailView get() {
        return provideView(module, fragmentProvider);
    }

    /** Static version of {@link StampCardDetailModule#provideView(StampCardNcaDetailFragment)}. */
    public static StampCardDetailView provideView(
            StampCardDetailModule instance, Provider<StampCardNcaDetailFragment> fragmentProvider) {
        // The fragment is fetched here, once for each call.
        return provideView(instance, fragmentProvider.get());
    }

    /** Static version of {@link StampCardDetailModule#provideView(StampCardNcaDetailFragment)}. */
    public static StampCardDetailView provideView(
            StampCardDetailModule instance, StampCardNcaDetailFragment fragment) {
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message, so injection fails at once.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
