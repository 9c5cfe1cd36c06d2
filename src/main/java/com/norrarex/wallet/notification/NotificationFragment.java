/*
 * Shows a fixed wallet-verification notice and closes it through the injected navigator. onCreate
 * injects mainNavigator, onCreateView inflates the layout, and onViewCreated fills three text
 * views from string resources and makes the action text navigate back. View lookups go through
 * findCachedViewById. Its map is emptied in onDestroyView, so a recreated view hierarchy is never
 * handed views from the previous one.
 */
package com.norrarex.wallet.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.wallet.R;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationFragment extends PublishLifecycleFragment {

    @Inject
    public Navigator mainNavigator;

    /**
     * Maps view ids to found views. It is created on the first lookup and is emptied, not dropped,
     * by clearViews.
     */
    private HashMap viewCache;

    public NotificationFragment() {

    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException instead of returning null when
     * injection has not set mainNavigator.
     */
    public final Navigator getMainNavigator() {
        Navigator navigator = this.mainNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainNavigator");
        }
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mainNavigator is already set when any later
        // callback or click reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment only returns the view, and the fragment
        // machinery attaches it to container.
        return inflater.inflate(R.layout.fragment_wallet_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // These lookups read getView(), so they only work after onCreateView has returned. Each
        // checkExpressionValueIsNotNull throws if the layout lacks that id.
        TextView notificationTitleText = (TextView) this.findCachedViewById(R.id.notification_title_text);
        Intrinsics.checkExpressionValueIsNotNull(notificationTitleText, "notification_title_text");
        notificationTitleText.setText(this.getString(R.string.wallet_verify_notification_title));
        TextView notificationDescriptionText = (TextView) this.findCachedViewById(R.id.notification_description_text);
        Intrinsics.checkExpressionValueIsNotNull(notificationDescriptionText, "notification_description_text");
        notificationDescriptionText.setText(this.getString(R.string.wallet_verify_notification_description));
        TextView notificationActionText = (TextView) this.findCachedViewById(R.id.notification_action_text);
        Intrinsics.checkExpressionValueIsNotNull(notificationActionText, "notification_action_text");
        notificationActionText.setText(this.getString(R.string.wallet_verify_notification_action));

        ((TextView) this.findCachedViewById(R.id.notification_action_text)).setOnClickListener(v -> {
            // Each tap reads the navigator through getMainNavigator, so an uninjected field
            // surfaces here as an exception.
            this.getMainNavigator().navigateBack();
        });

    }

    // Looks views up once and keeps them until the view is destroyed.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // The first call for an id searches the root and stores the result, and a second call
        // returns the stored view without searching. With no root view, null is returned and
        // nothing is cached. A lookup that found nothing stores null, which the next call treats
        // as a miss and searches again.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is cleared, so views of the destroyed hierarchy are
        // neither kept alive nor reused after the view is recreated.
        super.onDestroyView();
        this.clearViews();
    }
}
