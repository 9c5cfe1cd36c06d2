/*
 * Hosts the settings screen: it inflates fragment_settings, places a lazily created
 * SettingsFragment2 into the settings_content container through the child fragment manager, and
 * drives two conditional rows around it. Each time the view is created it records when settings
 * were seen, then compares two stored ticket timestamps to show or hide a badge that opens the
 * ticket list when tapped. On every start it shows a row leading to the system notification
 * settings, but only while notifications are disabled. Injection runs in onCreate and must precede
 * any read of the preference service or navigator. View lookups go through a per-view cache that
 * is emptied in onDestroyView.
 */
package com.norrarex.norrarex.settings2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SettingsFragment extends PublishLifecycleFragment {

    /**
     * Both injected fields are assigned by SettingsFragmentMembersInjector; reading either before
     * injection throws through the null checks below.
     */
    @Inject
    public SharedPreferenceService sharedPreferenceService;
    @Inject
    public Navigator appNavigator;
    /**
     * Maps view ids to views looked up in the current hierarchy; it is created on the first lookup
     * and emptied when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * The child content fragment is built once on first access, so later calls to onViewCreated
     * for this fragment reuse the same instance.
     */
    private final Lazy fragment$delegate;

    public SettingsFragment() {
        super();
        Lazy lazy = LazyKt.lazy(FragmentProvider.INSTANCE);
        this.fragment$delegate = lazy;
    }

    public final Navigator getAppNavigator() {
        Navigator navigator = this.appNavigator;
        // Behaves like a Kotlin lateinit check: it throws rather than returning null when
        // injection has not run.
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        }
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so both fields are set before the rest of the
        // lifecycle runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Passing false leaves attaching the returned view to the fragment manager, which adds it
        // to the container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Using replace instead of add means a recreated view does not stack a second content
        // fragment in settings_content.
        beginTransaction.replace(R.id.settings_content, getFragment2());
        // commit only schedules the transaction, so the child fragment appears asynchronously,
        // after this method returns.
        beginTransaction.commit();
        // Stores the current epoch milliseconds under LAST_UPDATED_SETTINGS_SEEN; updateBadge
        // reads different keys, so this write does not affect the badge.
        markSettingsSeen();
        // The badge is evaluated only when the view is created, not on each start.
        updateBadge();
        ((LinearLayout) findViewCached(R.id.badge_message_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.getAppNavigator().openTicketList();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start so the row reflects a change the user made in the system settings
        // before returning.
        updatePushState();
    }

    private final void updatePushState() {
        final Context context = requireSafeContext();
        // When notifications are enabled the row is hidden and no listener is set; otherwise the
        // row is shown and the listener is reattached on each start.
        if (ContextExtensionsKt.areNotificationsEnabled(context)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.settings_push_layout);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "settings_push_layout");
            ViewExtensionsKt.goneView(constraintLayout);
            return;
        } 
        ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(R.id.settings_push_layout);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "settings_push_layout");
        ViewExtensionsKt.showView(constraintLayout2);
        ((ConstraintLayout) findViewCached(R.id.settings_push_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextExtensionsKt.openNotificationSettings(context);
            }
        });
    }

    private final void markSettingsSeen() {
        SharedPreferenceService sharedPreferenceService2 = this.sharedPreferenceService;
        if (sharedPreferenceService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
        }
        sharedPreferenceService2.putLong("LAST_UPDATED_SETTINGS_SEEN", new Date().getTime());
    }

    private final void updateBadge() {
        SharedPreferenceService sharedPreferenceService2 = this.sharedPreferenceService;
        if (sharedPreferenceService2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
        }
        // A default of 0 stands for a timestamp that was never recorded.
        long j = sharedPreferenceService2.getLong("LAST_UPDATED_TICKET_LIST", 0);
        SharedPreferenceService sharedPreferenceService3 = this.sharedPreferenceService;
        if (sharedPreferenceService3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
        }
        long j2 = sharedPreferenceService3.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0);
        // Example: an update at 5000 with a seen value of 3000 gives a later update and shows the
        // badge; a seen value of 5000 hides it, because after is strict.
        if (j != 0 && j2 != 0) {
            if (new Date(j).after(new Date(j2))) {
                // The arrow icon is placed at the start of the badge text, with no drawables on
                // the other sides.
                VectorDrawableCompat create = VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_right, null);
                TextView textView = (TextView) findViewCached(R.id.badge_message_text);
                Drawable drawable = create;
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.badge_message_layout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "badge_message_layout");
                ViewExtensionsKt.showView(linearLayout);
                return;
            }
        }
        // Otherwise, and also while either timestamp is unset, the badge is hidden.
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.badge_message_layout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "badge_message_layout");
        ViewExtensionsKt.goneView(linearLayout2);
    }

    private final SettingsFragment2 getFragment2() {
        Lazy lazy = this.fragment$delegate;
        KProperty fVar = delegatedProperties[0];
        // The first call runs FragmentProvider.create, and every later call returns that same
        // instance.
        return (SettingsFragment2) lazy.getValue();
    }

    @Override
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        // A missing entry or a cached null triggers a fresh findViewById; if there is no view yet,
        // it returns null without caching anything.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            // The result is cached even when it is null, and a null entry is looked up again on
            // the next call.
            hashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = this._$_findViewCache;
        // The map is still null if no lookup has happened since the fragment was created.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped to keep the next
        // view from receiving them.
        clearViews();
    }

    /**
     * Describes the lazily delegated fragment property, indexed by getFragment2.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "fragment", "getFragment()Lcom/norrarex/norrarex/settings/ui/SettingsPreferenceFragment;"))};
}
