/*
 * Screen that asks for permission to read contacts before voucher sharing. onCreate injects the
 * dependencies. onViewCreated wires three clicks: the privacy text logs analytics and opens a
 * link, the share-voucher button defers to ShareVoucherView, and the permission button logs and
 * requests READ_CONTACTS under request code 430. onRequestPermissionsResult tracks the outcome. It
 * then calls ShareVoucherView.onPermissionGranted on a grant, or shows an alert on a denial. Views
 * are found through findViewCached, whose cache onDestroyView clears.
 */
package com.norrarex.friendsyoyo.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.friendsyoyo.R;
import com.norrarex.friendsyoyo.invite.PermissionContract;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SharePermissionFragment extends PublishLifecycleFragment implements PermissionContract.PermissionView {
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public PermissionContract.PermissionPresenterContract presenter;
    @Inject
    public ShareVoucherView shareVoucherView;
    /**
     * Maps view id to View; created on first lookup and emptied in onDestroyView so it never
     * outlives the view hierarchy.
     */
    private HashMap viewCache;

    /**
     * Throws if read before injection has run, which onCreate performs.
     */
    public final AnalyticsTracker getAnalyticsService() {
        AnalyticsTracker tracker = this.analyticsService;
        if(tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }

        return tracker;
    }

    public final AnalyticsStrings2 getAnalyticsStrings() {
        AnalyticsStrings2 strings = this.analyticsStrings;
        if(strings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }

        return strings;
    }

    public final ShareVoucherView getShareVoucherView() {
        ShareVoucherView view = this.shareVoucherView;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareVoucherView");
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when later
        // lifecycle callbacks read them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_voucher_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up once here for underlining and again below through the cache for the click
        // listener; both calls return the same view.
        TextView privacyText = (TextView) this.findViewCached(R.id.share_permission_privacy);
        Intrinsics.checkExpressionValueIsNotNull(privacyText, "share_permission_privacy");
        TextViewKt.underlineFullText(privacyText);
        ((TextView)this.findViewCached(R.id.share_permission_privacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                AnalyticsTracker.AnalyticsTrackerDefaults.privacyNoticePressed(SharePermissionFragment.this.getAnalyticsService(),
                        SharePermissionFragment.this.getAnalyticsStrings().getTransparencyStatement(), false, 2, null);
                Context context = SharePermissionFragment.this.requireContext();
                String link = SharePermissionFragment.this.getString(R.string.register_transparency_statement_link);
                // Opens the statement link; a failure is shown as an error message
                arrow.core.TryKt.getOrElse((arrow.Kind) ContextExtensionsKt.openUrl(context, link),
                        new DisplayErrorFunction(SharePermissionFragment.this));
            }
        });
        ((AppCompatButton)this.findViewCached(R.id.share_voucher_button)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The share-voucher button works without the permission; the decision is
                        // left to ShareVoucherView.
                        SharePermissionFragment.this.getShareVoucherView().onShareVoucherClicked();
                    }
                });
        ((AppCompatButton)this.findViewCached(R.id.share_permission_button)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The tap is tracked before the system permission prompt appears.
                        SharePermissionFragment.this.getAnalyticsService().trackMessage(
                                SharePermissionFragment.this.getAnalyticsStrings().getTurnOnContacts());
                        SharePermissionFragment.this.requestContactsPermission();
                    }
                });
        // Same uninitialized checks as the getters, repeated inline; the screen is tracked once
        // per view creation.
        AnalyticsTracker tracker = this.analyticsService;
        if(tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        }

        AnalyticsStrings2 strings = this.analyticsStrings;
        if(strings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsStrings");
        }

        tracker.trackScreen(strings.getTurnOnContacts());
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Error handling is delegated to the PermissionView contract's default handleError.
        PermissionContract.PermissionView.PermissionViewDefaults.handleError(this, error);
    }

    @Override
    public void showMessage(String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        // The privacy text view serves only as the anchor for the snackbar.
        TextView privacyText = (TextView) this.findViewCached(R.id.share_permission_privacy);
        Intrinsics.checkExpressionValueIsNotNull(privacyText, "share_permission_privacy");
        ViewExtensionsKt.showSnackbar(privacyText, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestNumber, String[] permission, int[] grantResult) {
        // Only request code 430, the code used by requestContactsPermission, is handled here;
        // other codes go to the superclass.
        if (requestNumber != 430) {
            super.onRequestPermissionsResult(requestNumber, permission, grantResult);
            return;
        }
        // An empty result array counts as a denial; 0 is PackageManager.PERMISSION_GRANTED, and
        // only the first entry is checked because a single permission is requested.
        if (grantResult.length != 0 && grantResult[0] == 0) {
            this.getAnalyticsService().trackBoolean(true);
            this.getAnalyticsService().trackFlagF(true);
            this.getShareVoucherView().onPermissionGranted();
            return;
        }
        // Both trackers record the same false outcome as on the granted path.
        this.getAnalyticsService().trackBoolean(false);
        this.getAnalyticsService().trackFlagF(false);
        // The dialog's only button closes it and does nothing else.
        DialogInterface.OnClickListener dismissListener = DismissDialogListener.INSTANCE;
        new AlertDialog.Builder(this.requireActivity()).setTitle(R.string.app_name)
                .setMessage(R.string.share_voucher_permission_denined)
                .setPositiveButton(android.R.string.ok, dismissListener).show();
    }

    private final void requestContactsPermission() {
        // Must use the same code that onRequestPermissionsResult checks, or the result falls
        // through to the superclass.
        this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 430);
    }

    @Override
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Boxes the int id as the map key; a miss yields null.
        View cachedView = (View) this.viewCache.get(viewId);
        View result = cachedView;
        if(cachedView == null) {
            // Without a root view the lookup returns null and stores nothing, so a later call
            // retries.
            View rootView = this.getView();
            result = cachedView;
            if(rootView != null) {
                result = rootView.findViewById(viewId);
                // A null result from findViewById is stored too, but a stored null still counts as
                // a miss, so the next call looks it up again.
                this.viewCache.put(viewId, result);
            }
        }

        return result;
    }

    @Override
    public void clearViews() {
        // Nothing to clear if no lookup has created the cache.
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so lookups for a new view hierarchy never return
        // views from the old one.
        this.clearViews();
    }
}
