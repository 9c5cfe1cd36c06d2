/*
 * Base for dialog fragments that turns each lifecycle callback into an Event pushed through a
 * BehaviorSubject, exposed by observeEvents, so a late subscriber first receives the latest event.
 * Create, Start and Resume are emitted after the super call; Pause, Stop, DestroyView and Destroy
 * before it. findViewCached memoizes findViewById lookups in a map that clearViews empties once
 * the view is destroyed. A ProgressBarDialog is created lazily on the first getProgressBar call
 * and dismissed in onDestroyView.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BehaviorLifecycleFragment extends androidx.fragment.app.DialogFragment implements EventSource {
    
    // Replays the latest lifecycle event to new observers
    private final io.reactivex.subjects.BehaviorSubject<Event> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Id-to-View cache used by findViewCached; stays null until the first lookup.
     */
    private HashMap viewsById;
    
    public BehaviorLifecycleFragment() {
        super();
    }
    
    // Prefers the activity window's context, falls back to the fragment's own
    private final ProgressBarDialog createDialog() {
        ProgressBarDialog dialog;
        Context context;
        found:
        {
            // The activity window's context is used only when activity, window and context are all
            // non-null; otherwise this falls through to requireContext, which throws
            // IllegalStateException when the fragment is not attached, unlike requireSafeContext.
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
            
            context = this.requireContext();
        }
        
        dialog = new ProgressBarDialog(context);
        return dialog;
    }
    
    
    public final Context requireSafeContext() {
        Context context;
        try {
            // Any exception here is caught, reported, and replaced by the application context
            // rather than rethrown.
            context = this.requireContext();
        } catch (Exception exception) {
            MixpanelUtils.MixpanelEvents tracker = MixpanelUtils.events;
            String name = this.getClass().getName();
            String message = exception.getMessage();
            // Replacing a null message with an empty string means trackScreenError always gets a
            // non-null message.
            if (message == null) {
                message = "";
            }
            
            tracker.trackScreenError(name, message);
            context = YoyoApplication.Companion.getInstance().getApplicationContext();
        }
        
        return context;
    }
    
    
    @Override
    public io.reactivex.Observable<Event> observeEvents() {
        // A subscriber added after onStart but before onResume gets Start right away, then Resume
        // when it fires.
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
        // Emitted before super.onPause so observers react while the fragment is still resumed.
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
        // Forces creation of the dialog through the lazy delegate if it was never requested, then
        // dismisses it.
        this.getProgressBar().dismiss();
        super.onDestroyView();
        // Cleared after super.onDestroyView so findViewCached cannot return views from the
        // destroyed hierarchy to a recreated view.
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
        
        // The int id is boxed to an Integer key. Example: the first call with id 5 misses,
        // searches the root and stores the result; a second call returns the stored view without
        // searching.
        View view = (View) this.viewsById.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view (before the view exists or after it is destroyed) this returns
            // null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A failed search stores null, and a stored null counts as a miss, so an absent id is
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
        // Builds the Kotlin property metadata for progressBar once, at class load, as a
        // one-element array.
        kotlin.reflect.KProperty[] delegates = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BehaviorLifecycleFragment.class), "progressBar", "getProgressBar()Lcom/norrarex/norrarex/utils/ProgressBarDialog;"))};
        progressBarDelegates = delegates;
    }
    
    public final ProgressBarDialog getProgressBar() {
        Lazy lazy = this.progressBarLazy;
        kotlin.reflect.KProperty property = progressBarDelegates[0];
        // The first call runs createDialog; later calls return the same dialog, and LazyKt.lazy's
        // default mode synchronizes that first creation.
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
