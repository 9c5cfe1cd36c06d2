/*
 * Screen that shows a partner referral: logo, title, description, a link button and a skip button.
 * onCreate injects the presenter and starts it once the layout is set, the presenter then drives
 * the View methods below as details arrive, and onDestroy hands teardown back to it. Each show
 * method fills and reveals one view, and both button handlers close the screen, the link button
 * after opening its URL in a browser. Views are looked up through a per-activity cache keyed by
 * resource id.
 */
package com.norrarex.norrarex.partnerLink.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListAddOnTextButton;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerLinkActivity extends BaseActivity implements PartnerLinkContract.View, dagger.android.support.HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public PartnerLinkContract.Presenter presenter;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = fragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so both fields are set before the base class and
        // any restored fragments can use them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_partner);
        // Started only after setContentView, because the presenter's callbacks look up views in
        // this layout and findViewById finds none before it is inflated.
        PartnerLinkContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.start();
    }

    @Override
    public void hideLogo() {
        AppCompatImageView partner_link_logo = (AppCompatImageView) _$_findCachedViewById(R.id.partner_link_logo);
        // The cached lookup returns null when the id is not in the layout; this check turns that
        // into an exception before hideView runs.
        Intrinsics.checkExpressionValueIsNotNull(partner_link_logo, "partner_link_logo");
        ViewExtensionsKt.hideView(partner_link_logo);
    }

    @Override
    public void hideTitle() {
        AppCompatTextView partner_link_title = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_title);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_title, "partner_link_title");
        ViewExtensionsKt.hideView(partner_link_title);
    }

    @Override
    public void hideDescription() {
        AppCompatTextView partner_link_description = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_description);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_description, "partner_link_description");
        ViewExtensionsKt.hideView(partner_link_description);
    }

    @Override
    public void hideButton() {
        AppCompatButton partner_link_button_link = (AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_button_link, "partner_link_button_link");
        ViewExtensionsKt.hideView(partner_link_button_link);
    }

    @Override
    public void hideSkipButton() {
        ListAddOnTextButton partner_link_button_skip = (ListAddOnTextButton) _$_findCachedViewById(R.id.partner_link_button_skip);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_button_skip, "partner_link_button_skip");
        ViewExtensionsKt.hideView(partner_link_button_skip);
    }

    @Override
    public void showLogo(String logoUrl) {
        Intrinsics.checkParameterIsNotNull(logoUrl, "logoUrl");
        // The request built by ImageUtils loads the URL into the logo view, and the view is made
        // visible in the same call without waiting for the load.
        ImageUtils.createPicassoRequest(logoUrl).into((AppCompatImageView) _$_findCachedViewById(R.id.partner_link_logo));
        ViewExtensionsKt.showView(_$_findCachedViewById(R.id.partner_link_logo));
    }

    @Override
    public void showTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        AppCompatTextView partner_link_title = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_title);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_title, "partner_link_title");
        partner_link_title.setText(title);
        ViewExtensionsKt.showView(partner_link_title);
    }

    @Override
    public void showDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        AppCompatTextView partner_link_description = (AppCompatTextView) _$_findCachedViewById(R.id.partner_link_description);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_description, "partner_link_description");
        partner_link_description.setText(description);
        ViewExtensionsKt.showView(partner_link_description);
    }

    @Override
    public void showButtonLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        AppCompatButton partner_link_button_link = (AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link);
        Intrinsics.checkExpressionValueIsNotNull(partner_link_button_link, "partner_link_button_link");
        partner_link_button_link.setText(label);
        ViewExtensionsKt.showView(partner_link_button_link);
    }

    @Override
    public void openUrlOnClick(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        ((AppCompatButton) _$_findCachedViewById(R.id.partner_link_button_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ContextExtensionsKt.openBrowser(PartnerLinkActivity.this, url);
                // Finishing after launching the browser removes this screen, so coming back from
                // the browser does not show it again.
                PartnerLinkActivity.this.finish();
            }
        });
    }

    @Override
    public void bindSkipButton() {
        ((ListAddOnTextButton) _$_findCachedViewById(R.id.partner_link_button_skip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PartnerLinkActivity.this.finish();
            }
        });
        // Reveals the skip button after its listener is attached; tapping it only finishes the
        // activity.
        ViewExtensionsKt.showView(_$_findCachedViewById(R.id.partner_link_button_skip));
    }

    @Override
    protected void onDestroy() {
        // Teardown is delegated to the presenter after super.onDestroy; if injection never
        // happened, the null presenter makes this throw.
        super.onDestroy();
        PartnerLinkContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.dispose();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // FLAG_ACTIVITY_NEW_TASK lets a caller that is not an Activity, such as an application
            // context, start this screen, which Android requires when the caller has no task of
            // its own.
            Intent flags = new Intent(context, PartnerLinkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(flags);
        }
    }

    /**
     * Views by resource id for this activity, created on first lookup.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        // Creates the map lazily, then returns the cached view or falls back to findViewById and
        // stores the result. A null result is stored too, but since get also returns null for it,
        // that id is searched again on every call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    /**
     * Shared launcher; callers use PartnerLinkActivity.Companion.start(context).
     */
    public static final PartnerLinkActivity.Companion Companion = new PartnerLinkActivity.Companion(null);
}
