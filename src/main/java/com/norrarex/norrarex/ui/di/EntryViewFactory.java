/*
 * Supplies the entry activity as a DeepLinkView through EntryModule.provideEntryView. Each get
 * resolves the activity provider once and then null-checks the cast result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkView;
import com.norrarex.norrarex.ui.activities.EntryActivity;

import javax.inject.Provider;

public final class EntryViewFactory implements dagger.internal.Factory {
    private EntryModule module;

    private Provider<EntryActivity> activityProvider;

    @Override
    public Object get() {
        return provideEntryView();
    }

    public DeepLinkView provideEntryView() {
        return provideEntryView(module, activityProvider);
    }

    public static DeepLinkView provideEntryView(EntryModule module, Provider<EntryActivity> provider) {
        // The activity is fetched anew on each call and handed straight to the module.
        return provideEntryView(module, provider.get());
    }

    public static DeepLinkView provideEntryView(EntryModule module, EntryActivity activity) {
        // The module casts the activity, so a mismatched type fails there before this null check
        // runs.
        return dagger.internal.Preconditions.checkNotNull(module.provideEntryView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
