/*
 * Wires the settings screen's MVP parts. The included binding module maps the contract interfaces
 * to SettingsTracker and SettingsPresenter. The @Provides methods derive both the view and the
 * lifecycle stream from the injected SettingsFragment2, so the presenter drives and follows the
 * same fragment it was created for.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.settings.SettingsTracker;
import com.norrarex.norrarex.settings.presenter.SettingsContract;
import com.norrarex.norrarex.settings.presenter.SettingsPresenter;
import com.norrarex.norrarex.settings2.SettingsFragment2;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@dagger.Module(includes = SettingsModule.SettingsBindingModule.class)
public final class SettingsModule {

    @dagger.Module
    public interface SettingsBindingModule {
        @Binds
        SettingsContract.SettingsAnalytics bindTracker(SettingsTracker settingsTracker);

        @Binds
        SettingsContract.Presenter bindPresenter(SettingsPresenter settingsPresenter);
    }

    @Provides
    public final SettingsContract.SettingsView provideSettingsView(SettingsFragment2 fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // The cast throws ClassCastException if the fragment does not implement SettingsView.
        return (SettingsContract.SettingsView) fragment;
    }

    @Provides
    public final Observable<Lifecycle.Event> provideLifecycle(SettingsFragment2 fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        // Each presenter built in this subcomponent receives the events of this one fragment.
        return fragment.observeEvents();
    }
}
