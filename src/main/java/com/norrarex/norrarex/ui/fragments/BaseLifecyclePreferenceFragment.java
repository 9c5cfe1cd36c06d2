/*
 * Base for preference-screen fragments that turns each lifecycle callback into an Event pushed
 * through a BehaviorSubject, exposed by observeEvents, so an observer that subscribes late first
 * receives the most recent event. Create, Start and Resume are emitted after the super call, while
 * Pause, Stop, DestroyView and Destroy are emitted before it, so observers see teardown while the
 * fragment is still in its earlier state. A ProgressBarDialog is built lazily on the first
 * getProgressBar call and dismissed in onDestroyView. requireSafeContext lets context lookups fall
 * back to the application context when the fragment has none.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseLifecyclePreferenceFragment extends androidx.preference.PreferenceFragmentCompat implements EventSource {

    /**
     * Returns requireContext(); if that throws, it passes the class name and the exception message
     * (an empty string when the message is null) to trackScreenError and returns the application
     * context instead of propagating, so the result may not be an activity context.
     */
    public final Context requireSafeContext() {
        Context context;
        try {
            context = this.requireContext();
        } catch (Exception e) {
            MixpanelUtils.events.trackScreenError(this.getClass().getName(), e.getMessage() != null ? e.getMessage() : "");
            context = YoyoApplication.Companion.getInstance().getApplicationContext();
        }

        return context;
    }

    // Replays the latest lifecycle event to new observers
    private final io.reactivex.subjects.BehaviorSubject<Event> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Map of views keyed by id; clearViews empties it and does nothing while it is still null.
     */
    private HashMap viewsById;

    // Prefers the activity window's context, falls back to a safe context
    private final ProgressBarDialog createDialog() {
        ProgressBarDialog dialog;
        Context context;
        found:
        {
            // Each link (activity, window, window context) is null-checked, and the labeled block
            // is left early only when all three exist; any null falls through to
            // requireSafeContext.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    context = window.getContext();
                    if (context != null) {
                        break found;
                    }
                }
            }

            context = this.requireSafeContext();
        }

        dialog = new ProgressBarDialog(context);
        return dialog;
    }

    @Override
    public io.reactivex.Observable<Event> observeEvents() {
        // The subject itself is handed out, so subscribers attach directly to it; one subscribing
        // after onResume immediately receives Resume.
        return (io.reactivex.Observable) this.lifecycleSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(Event.Create.INSTANCE);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(Event.Start.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(Event.Resume.INSTANCE);
    }

    @Override
    public void onPause() {
        // Emitting before super.onPause lets observers act while the fragment is still resumed.
        this.lifecycleSubject.onNext(Event.Pause.INSTANCE);
        super.onPause();
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(Event.Stop.INSTANCE);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        this.lifecycleSubject.onNext(Event.DestroyView.INSTANCE);
        // If getProgressBar was never called, this line first creates the dialog through the lazy
        // delegate and then dismisses it.
        this.getProgressBar().dismiss();
        super.onDestroyView();
        // Runs after super.onDestroyView so references tied to the destroyed view hierarchy are
        // dropped.
        this.clearViews();
    }

    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(Event.Destroy.INSTANCE);
        super.onDestroy();
    }


    public void clearViews() {
        HashMap cache = this.viewsById;
        if (cache != null) {
            cache.clear();
        }

    }

    static {
        // Builds the Kotlin property metadata for progressBar once, at class load, as a
        // one-element array.
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BaseLifecyclePreferenceFragment.class), "progressBar", "getProgressBar()Lcom/norrarex/norrarex/utils/ProgressBarDialog;"))};
        progressBarDelegates = delegates;
    }

    public final ProgressBarDialog getProgressBar() {
        Lazy lazy = this.progressBarLazy;
        kotlin.reflect.KProperty property = progressBarDelegates[0];
        // The first call runs createDialog; later calls return the same dialog. LazyKt.lazy uses
        // its synchronized default mode, so concurrent first calls still create only one.
        return (ProgressBarDialog) lazy.getValue();
    }

    // Created on first access
    private final Lazy progressBarLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return createDialog();
        }
    });
    private static final kotlin.reflect.KProperty[] progressBarDelegates;
}
