/*
 * Turns the platform lifecycle callbacks into a stream of Event values, keeps the application's
 * current-activity pointer in step with resume and pause, and offers shared helpers for
 * subclasses. Each lifecycle override pushes its event into a BehaviorSubject that observeEvents
 * exposes, so a late subscriber first receives the latest event. onResume registers this activity
 * with YoyoApplication, and onPause and onDestroy clear that pointer only while it still points
 * here. A lazily built progress dialog, a view lookup cache, toolbar back handling and a passcode
 * result handler complete the shared behaviour.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.helpers.PassCodeManager;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.utils.MixpanelUtils;
import com.norrarex.norrarex.utils.ProgressBarDialog;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends AppCompatActivity implements EventSource {
    public static final Companion Companion = new Companion();
    private boolean destroyed;
    /**
     * Replays its most recent event to each new subscriber; it is created in the constructor and
     * is not completed anywhere in this class.
     */
    private final BehaviorSubject<Event> lifecycleSubject;
    /**
     * Builds the dialog from the window's context on the first getProgressBar call; onDestroy
     * calls getProgressBar, so the dialog is created then if it never was before.
     */
    private final Lazy<ProgressBarDialog> progressBar$delegate;
    private boolean resumed;
    private boolean termsAccepted;
    /**
     * Maps view ids to views found by findViewCached; it is created on the first lookup and
     * entries are never removed.
     */
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }
    }

    public BaseActivity() {
        BehaviorSubject<Event> subject = BehaviorSubject.create();
        this.lifecycleSubject = subject;
        this.progressBar$delegate = LazyKt.lazy(new Function0<ProgressBarDialog>() {
            @Override
            public ProgressBarDialog invoke() {
                Window window = BaseActivity.this.getWindow();
                Context context = window.getContext();
                return new ProgressBarDialog(context);
            }
        });
    }

    public final boolean isActivityDestroyed() {
        return this.destroyed;
    }

    public final boolean isActivityResumed() {
        return this.resumed;
    }

    /**
     * onResume does not set this flag; callers set it, and onPause resets it to false.
     */
    public final void setResumed(boolean z) {
        this.resumed = z;
    }

    /** YoyoApplication clears it when the terms change, before it opens the terms screen. */
    public final void setTermsAccepted(boolean accepted) {
        this.termsAccepted = accepted;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.destroyed = false;
        this.lifecycleSubject.onNext(Event.Create.INSTANCE);
    }

    /**
     * Overload the platform calls for activities that persist across reboots; it does the same
     * reset and emits the same Create event as the other onCreate.
     */
    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistentState) {
        super.onCreate(bundle, persistentState);
        this.destroyed = false;
        this.lifecycleSubject.onNext(Event.Create.INSTANCE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(Event.Start.INSTANCE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is registered before the Resume event goes out, so subscribers reacting to
        // Resume already see it as current.
        YoyoApplication.Companion.getInstance().setCurrentActivity(this);
        this.lifecycleSubject.onNext(Event.Resume.INSTANCE);
    }

    @Override
    protected void onPause() {
        // Pause and Stop are emitted before calling super, the reverse of Create, Start and
        // Resume, so observers react while the activity is still in its earlier state.
        this.lifecycleSubject.onNext(Event.Pause.INSTANCE);
        this.resumed = false;
        clearCurrentActivity();
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.onNext(Event.Stop.INSTANCE);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Observers see DestroyView as the last event pushed from this class.
        this.lifecycleSubject.onNext(Event.DestroyView.INSTANCE);
        // Dismisses the dialog before the window goes away; this forces the lazy dialog to be
        // built if nothing used it earlier.
        getProgressBar().dismiss();
        clearCurrentActivity();
        // Set before super.onDestroy so isActivityDestroyed already reports true during the rest
        // of teardown.
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public io.reactivex.Observable<Event> observeEvents() {
        // Exposes the subject itself as an Observable, so a new subscriber first gets the current
        // lifecycle event.
        return (io.reactivex.Observable) this.lifecycleSubject;
    }

    /**
     * Passes any Bundle stored under the "ActivityOptions" extra as the launch options; a null
     * intent sends null options on to the platform overload.
     */
    @Override
    public void startActivity(Intent intent) {
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getBundleExtra("ActivityOptions");
        } else {
            bundle = null;
        }
        startActivity(intent, bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        Bundle bundle;
        if (intent != null) {
            bundle = intent.getBundleExtra("ActivityOptions");
        } else {
            bundle = null;
        }
        startActivityForResult(intent, requestCode, bundle);
    }

    private final void clearCurrentActivity() {
        // Clears the pointer only when this activity is the registered one, so a late pause or
        // destroy here does not unregister another activity that has already resumed.
        if (equals(YoyoApplication.Companion.getInstance().getCurrentActivity())) {
            YoyoApplication.Companion.getInstance().setCurrentActivity(null);
        }
    }

    /**
     * Sets the back arrow on the support action bar when one is attached, and makes the toolbar's
     * navigation icon finish the activity with no enter animation and a slide-out-to-bottom exit.
     */
    public final void setupToolbar(Toolbar toolbar) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_ab_back_material);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseActivity.this.finish();
                BaseActivity.this.overridePendingTransition(0, R.anim.slide_out_bottom);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled here; an OK result refreshes the notification tracking
        // and unlocks through PassCodeManager, and any other result closes this activity and those
        // below it with finishAffinity.
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK) {
            MixpanelUtils.events.checkPeopleNotifications(this);
            // Bit mask 1: the flag takes its default value.
            PassCodeManager.unlock$default(new PassCodeManager(this), false, 1, null);
        } else {
            finishAffinity();
        }
    }

    public final ProgressBarDialog getProgressBar() {
        Lazy<ProgressBarDialog> lazy = this.progressBar$delegate;
        return lazy.getValue();
    }

    /**
     * Returns the cached view for an id and calls findViewById only on a miss. A null result is
     * stored, but because null reads as a miss it is looked up again on the next call. Subclasses
     * override this with their own maps.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
