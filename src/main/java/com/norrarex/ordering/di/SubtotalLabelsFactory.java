/*
 * Dagger factory for SubtotalLabels that resolves a Context and an ExperimentService and passes
 * both to SummaryModule.provideSubtotalLabels, which builds a new SubtotalLabelsImpl each time.
 */
package com.norrarex.ordering.di;

import android.content.Context;

import com.norrarex.ordering.SubtotalLabels;
import com.norrarex.norrarex.services.ExperimentService;

public final class SubtotalLabelsFactory implements dagger.internal.Factory<SubtotalLabels> {
    private SummaryModule module;
    private javax.inject.Provider<Context> context;
    private javax.inject.Provider<ExperimentService> experimentService;

    @Override
    public SubtotalLabels get() {
        return provideSubtotalLabels();
    }

    public SubtotalLabels provideSubtotalLabels() {
        return provideSubtotalLabelsFromProviders(module, context, experimentService);
    }

    public static SubtotalLabels provideSubtotalLabelsFromProviders(SummaryModule module, javax.inject.Provider<Context> context, javax.inject.Provider<ExperimentService> experimentService) {
        // Arguments are evaluated left to right, so the context provider is asked before the
        // experiment service provider; if the first throws, the second is not called.
        return provideSubtotalLabelsFromDependencies(module, context.get(), experimentService.get());
    }

    public static SubtotalLabels provideSubtotalLabelsFromDependencies(SummaryModule module, Context context, ExperimentService experimentService) {
        // A null from the module is reported as NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideSubtotalLabels(context, experimentService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
