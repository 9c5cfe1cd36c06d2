/*
 * Base for plain fragments that pushes each lifecycle callback into a PublishSubject exposed by
 * observeEvents, so a subscriber sees only events emitted after it subscribes. Create, Start and
 * Resume are emitted after the super call; Pause, Stop, DestroyView and Destroy before it.
 * findViewCached memoizes findViewById lookups in a map emptied by clearViews once the view is
 * destroyed. A ProgressBarDialog is created lazily through getProgressBar and dismissed in
 * onDestroyView.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PublishLifecycleFragment extends Fragment implements EventSource {

    /**
     * Returns requireContext(); if that throws, it reports the class name and message (an empty
     * string when null) to trackScreenError and returns the application context rather than
     * propagating.
     */
    public final Context requireSafeContext() {
        Context context;
        try {
            context = this.requireContext();
        } catch (Exception exception) {
            MixpanelUtils.events.trackScreenError(this.getClass().getName(), exception.getMessage() != null ? exception.getMessage() : "");
            context = YoyoApplication.Companion.getInstance().getApplicationContext();
        }

        return context;
    }

    // Emits lifecycle events only to current observers
    private final io.reactivex.subjects.PublishSubject<Event> lifecycleSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Id-to-View cache for findViewCached; null until the first lookup.
     */
    private HashMap viewsById;

    // Prefers the activity window's context, falls back to a safe context
    private final ProgressBarDialog createDialog() {
        ProgressBarDialog dialog;
        Context context;
        found:
        {
            // The window context is used only when activity, window and context are all non-null;
            // otherwise requireSafeContext supplies one.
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
        // Nothing is replayed: a subscriber attached in onViewCreated misses Create but receives
        // Start and every later event.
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
        // Emitted before super.onPause so observers run while the fragment is still resumed.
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
        // If the dialog was never requested, this creates it through the lazy delegate and then
        // dismisses it.
        this.getProgressBar().dismiss();
        super.onDestroyView();
        // Cleared after super.onDestroyView so cached views from the destroyed hierarchy are not
        // returned for a new view.
        this.clearViews();
    }

    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(Event.Destroy.INSTANCE);
        super.onDestroy();
    }

    public View findViewCached(int id) {
        if (this.viewsById == null) {
            this.viewsById = new HashMap();
        }

        // The int id is boxed to an Integer key. Example: the first call with id 7 searches the
        // root and stores the result; the next call returns it directly.
        View view = (View) this.viewsById.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a root view this returns null and leaves the cache unchanged.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A failed search stores null, which counts as a miss later, so an absent id is
            // searched again on every call.
            this.viewsById.put(id, view);
        }

        return view;
    }

    public void clearViews() {
        HashMap cache = this.viewsById;
        if (cache != null) {
            cache.clear();
        }

    }

    static {
        // Builds the Kotlin property metadata for progressBar once, at class load.
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PublishLifecycleFragment.class), "progressBar", "getProgressBar()Lcom/norrarex/norrarex/utils/ProgressBarDialog;"))};
        progressBarDelegates = delegates;
    }

    public final ProgressBarDialog getProgressBar() {
        Lazy lazy = this.progressBarLazy;
        kotlin.reflect.KProperty property = progressBarDelegates[0];
        // createDialog runs on the first call only; later calls return that same dialog, and the
        // default lazy mode synchronizes the first creation.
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
