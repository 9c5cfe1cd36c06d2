/*
 * Shows a dismissible dialog suggesting an app update, with title and text taken from an
 * AppUpdateError. Companion.newInstance stores those two strings in the fragment arguments;
 * onCreate injects the analytics fields and picks a dialog style; onCreateView inflates the layout
 * and makes the window background transparent; onViewCreated copies the arguments into the views
 * and wires both buttons. The primary button logs the soft-prompt screen name, opens the Play
 * Store and dismisses, while the secondary one only dismisses. View lookups go through a cache
 * that onDestroyView empties, so a recreated view never gets references from the old one.
 */
package com.norrarex.appupdate.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.appupdate.R;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateAppDialogFragment extends BehaviorLifecycleFragment {
    /**
     * Argument keys written only by newInstance and read only in onViewCreated.
     */
    private static final String UPDATE_DIALOG_DESC = "update_dialog_description";
    private static final String UPDATE_DIALOG_TITLE = "update_dialog_title";
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStringValue;
    private HashMap viewCache;
    public static final Companion Companion = new Companion(null);

    // Looks a view up by id in the fragment's view once and caches it
    @Override // com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView or after the view is destroyed there is no view, so null is returned
        // and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override // com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment
    public void clearViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final AnalyticsTracker getAnalyticsService() {
        return this.analyticsService;
    }

    public final AnalyticsStrings2 getAnalyticsStringValue() {
        return this.analyticsStringValue;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.app_update_dialog, viewGroup, false);
        // getDialog is null when the fragment is added as an ordinary fragment instead of shown as
        // a dialog, and the window step is then skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout's own background is
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Back and touches outside close the dialog, unlike the update activity, which offers no
        // way out.
        setCancelable(true);
        TextView textView = (TextView) findViewCached(R.id.update_dialog_title);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key give null, which leaves the TextView empty.
        textView.setText(arguments != null ? arguments.getString(UPDATE_DIALOG_TITLE) : null);
        TextView textView2 = (TextView) findViewCached(R.id.update_dialog_description);
        Bundle arguments2 = getArguments();
        textView2.setText(arguments2 != null ? arguments2.getString(UPDATE_DIALOG_DESC) : null);
        ((AppCompatButton) findViewCached(R.id.update_dialog_primary_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UpdateAppDialogFragment updateAppDialogFragment = UpdateAppDialogFragment.this;
                // The update-pressed event, with the prompt screen as its source.
                updateAppDialogFragment.getAnalyticsService().trackSourceOpened(updateAppDialogFragment.getAnalyticsStringValue().getUpdateSoftPromptScreen());
                ContextExtensionsKt.goToPlayStore(updateAppDialogFragment.requireSafeContext());
                updateAppDialogFragment.dismiss();
            }
        });
        ((AppCompatButton) findViewCached(R.id.update_dialog_secondary_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                UpdateAppDialogFragment.this.dismiss();
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        // Injected before super.onCreate; Dagger finds the dispatcher through the hosting activity
        // or application that implements HasSupportFragmentInjector.
        AndroidSupportInjection.inject(this);
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE and theme 0 keeps the default theme, so no
        // title bar is drawn above the layout.
        setStyle(1, 0);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments are kept across fragment recreation, so the texts come back after a
         * configuration change; appUpdateError must be non-null because both getters are called on
         * it.
         */
        public final UpdateAppDialogFragment newInstance(AppUpdateError appUpdateError) {
            Bundle bundle = new Bundle();
            bundle.putString(UpdateAppDialogFragment.UPDATE_DIALOG_TITLE, appUpdateError.getTitle());
            bundle.putString(UpdateAppDialogFragment.UPDATE_DIALOG_DESC, appUpdateError.getText());
            UpdateAppDialogFragment updateAppDialogFragment = new UpdateAppDialogFragment();
            updateAppDialogFragment.setArguments(bundle);
            return updateAppDialogFragment;
        }
    }
}
