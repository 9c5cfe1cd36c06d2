package com.norrarex.norrarex.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.mvp.Event;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import java.util.HashMap;

import kotlin.f_2;
import kotlin.g_2;

/**
 * Preference-screen counterpart of BehaviorLifecycleFragment. It has the same event order and
 * replaying subject, but the dialog falls back to requireSafeContext.
 */
public abstract class BaseLifecyclePreferenceFragment extends androidx.preference.g implements EventSource {

    /**
     * Never throws for a missing context. On any exception it tracks the class name and message,
     * with null replaced by an empty string, and returns the application context.
     */
    public final Context requireSafeContext() {
        Context context;
        try {
            context = this.requireContext();
        } catch (Exception e) {
            MixpanelUtils.Companion.trackScreenError(this.getClass().getName(), e.getMessage() != null ? e.getMessage() : "");
            context = YoyoApplication.Companion.getInstance().getApplicationContext();
        }

        return context;
    }

    // Replays the latest lifecycle event to new observers
    private final io.reactivex.i.a_2<Event> lifecycleSubject = io.reactivex.i.a_2.a();
    private HashMap viewsById;

    // Prefers the activity window's context, falls back to a safe context
    private final ProgressBarDialog createDialog() {
        ProgressBarDialog dialog;
        Context context;
        found:
        {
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

            // A detached fragment gets a dialog on the application context rather than an
            // exception.
            context = this.requireSafeContext();
        }

        dialog = new ProgressBarDialog(context);
        return dialog;
    }

    @Override
    public io.reactivex.l<Event> observeEvents() {
        return (io.reactivex.l) this.lifecycleSubject;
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
        // Closing events are emitted before super and opening events after it, so observers always
        // see the fragment in the outgoing state.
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
        // getProgressBar creates the dialog on first access, so this may build one only to dismiss
        // it.
        this.getProgressBar().dismiss();
        super.onDestroyView();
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
        kotlin.h.f[] delegates = new kotlin.h.f[]{(kotlin.h.f) kotlin.e.b.q.a(new kotlin.e.b.o(kotlin.e.b.q.a(BaseLifecyclePreferenceFragment.class), "progressBar", "getProgressBar()Lcom/norrarex/norrarex/utils/ProgressBarDialog;"))};
        progressBarDelegates = delegates;
    }

    public final ProgressBarDialog getProgressBar() {
        f_2 lazy = this.progressBarLazy;
        kotlin.h.f property = progressBarDelegates[0];
        return (ProgressBarDialog) lazy.a();
    }

    // Created on first access
    private final f_2 progressBarLazy = g_2.a(new kotlin.e.a.a_2() {
        @Override
        public Object a() {
            // The context is the one available at the first getProgressBar call.
            return createDialog();
        }
    });
    private static final kotlin.h.f[] progressBarDelegates;
}
