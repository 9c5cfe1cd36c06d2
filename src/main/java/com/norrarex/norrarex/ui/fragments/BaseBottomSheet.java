/*
 * Base for bottom-sheet dialog fragments that republishes each lifecycle callback as an Event on a
 * BehaviorSubject, so presenters subscribed through observeEvents can react to the sheet's state.
 * Setup events are emitted after the matching super call and teardown events before it.
 * onDestroyView also dismisses the lazily built progress dialog and empties the view lookup cache.
 * getSafeContext gives callers a usable Context even when the fragment is detached, and
 * findViewCached memoises findViewById results until the view is destroyed.
 */
package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements EventSource {

    /**
     * Maps view ids, boxed to Integer, to views found in the current view hierarchy; it is created
     * on the first lookup and cleared in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Holds the progress dialog until getProgressBar first reads it; a Lazy from LazyKt.lazy is
     * synchronized by default, so the dialog is built at most once per sheet.
     */
    private final Lazy progressBarLazy;

    // Metadata of the lazily created progress bar property
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseBottomSheet.class), "progressBar", "getProgressBar()Lcom/norrarex/norrarex/utils/ProgressBarDialog;"))};
    /**
     * Replays the latest lifecycle event to each new subscriber, so a presenter that subscribes
     * after onResume still receives Resume first.
     */
    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();

    @Override
    public Observable<Event> observeEvents() {
        return this.lifecycleSubject;
    }

    /**
     * Returns requireContext() while the fragment is attached. When that throws, for example after
     * detach, it reports the class name and exception message as a screen error, sending a null
     * message as an empty string, and returns the application context instead. Callers therefore
     * never get null, but they may get a context without the activity's theme.
     */
    public final Context getSafeContext() {
        try {
            Context requireContext = requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            return requireContext;
        } catch (Exception e) {
            MixpanelUtils.MixpanelEvents events = MixpanelUtils.events;
            String name = getClass().getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "this.javaClass.name");
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            events.trackScreenError(name, message);
            Context applicationContext = YoyoApplication.Companion.getInstance().getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "YoyoApplication.instance.applicationContext");
            return applicationContext;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // Teardown events go out before super so subscribers act while the fragment is still in
        // the state being left; the setup events above go out after super, once that state has
        // been entered.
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
        // Dismissed here so the progress dialog does not outlive the sheet's view.
        getProgressBar().dismiss();
        super.onDestroyView();
        // Cleared after super so no lookup can return a view from the destroyed hierarchy; once a
        // new view exists, ids are looked up afresh.
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(Event.Destroy.INSTANCE);
        super.onDestroy();
    }

    /**
     * Returns the cached view for id i, or else looks it up in getView() and caches the result. It
     * returns null without caching when there is no view yet. A null lookup result is stored too,
     * but since get then yields null, the next call searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        hashMap.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public BaseBottomSheet() {
        Lazy lazy;
        // Prefer the activity window's context, fall back to the fragment's context
        lazy = LazyKt.lazy(new Function0<ProgressBarDialog>() {
            @Override
            public ProgressBarDialog invoke() {
                FragmentActivity activity = BaseBottomSheet.this.getActivity();
                Window window;
                Context context;
                if (activity == null || (window = activity.getWindow()) == null
                        || (context = window.getContext()) == null) {
                    context = BaseBottomSheet.this.requireContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
                }
                return new ProgressBarDialog(context);
            }
        });
        this.progressBarLazy = lazy;
    }

    /**
     * The first call runs the lambda from the constructor; when the activity window gives no
     * context, the lambda uses requireContext, which throws if the fragment is not attached.
     */
    public final ProgressBarDialog getProgressBar() {
        Lazy lazy = this.progressBarLazy;
        KProperty property = delegates[0];
        return (ProgressBarDialog) lazy.getValue();
    }
}
