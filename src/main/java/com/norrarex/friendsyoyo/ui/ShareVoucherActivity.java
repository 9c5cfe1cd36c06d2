/*
 * Hosts the voucher-sharing flow. It reads the Voucher from the launching intent, then shows
 * either the contacts-permission fragment or the friends fragment in one container. It implements
 * ShareView so SharePresenter can show the share message, loading state, the offline alert and
 * errors. viewState records the screen shown, and onPermissionGranted moves it to FRIENDS_VIEW.
 * onStop disposes the presenter.
 */
package com.norrarex.friendsyoyo.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.friendsyoyo.R;
import com.norrarex.friendsyoyo.invite.ShareContract;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.ShareVoucherKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class ShareVoucherActivity extends BaseActivity implements ShareContract.ShareView, ShareVoucherView, HasSupportFragmentInjector {
    /**
     * Lazily created map from view id to found View, used only by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    @Inject
    public AnalyticsStrings2 analyticsStrings;
    @Inject
    public AnalyticsTracker analyticsService;
    @Inject
    public Navigator appConfig;
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    public ShareContract.SharePresenterContract presenter;
    private ShareVoucherScreen viewState = ShareVoucherScreen.PERMISSION_VIEW;
    /**
     * Set in onCreate from the intent extra. If the extra is missing, the activity finishes before
     * any fragment is shown.
     */
    public Voucher voucher;
    @Inject
    public SupportService zendeskService;

    @Override
    public void showError(Throwable error) {
        ShareContract.ShareView.ShareViewDefaults.handleError(this, error);
    }

    public final SupportService getZendeskService() {
        SupportService supportService = this.zendeskService;
        return supportService;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentInjector;
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so the presenter and fragment injector are set
        // before the base class and any fragment attached during it use them.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_voucher);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A missing extras bundle and a missing "extra_voucher" entry both give null.
        Voucher parcelable = extras != null ? (Voucher) extras.getParcelable("extra_voucher") : null;
        if (parcelable != null) {
            this.voucher = parcelable;
        } else {
            // The return is needed because finish() does not end onCreate; without it, toolbar and
            // fragment setup would run with no voucher.
            finish();
            return;
        }
        ((Toolbar) _$_findCachedViewById(R.id.share_voucher_toolbar)).setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
        ((Toolbar) _$_findCachedViewById(R.id.share_voucher_toolbar)).setNavigationOnClickListener(view -> finish());
        // Skip the permission screen when contacts can already be read
        this.viewState = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) ? ShareVoucherScreen.FRIENDS_VIEW : ShareVoucherScreen.PERMISSION_VIEW;
        // For example, on API 22, or with READ_CONTACTS already granted, the friends fragment is
        // shown at once. On API 23 or later without the grant, the permission fragment is shown.
        showState(this.viewState);
        setupToolbar();
    }

    /**
     * Replaces the content of share_voucher_container with the fragment for the given screen,
     * using the enum name as both the fragment tag and the back-stack name.
     */
    private final void showState(ShareVoucherScreen shareVoucherScreen) {
        Fragment fragment = null;
        switch (shareVoucherScreen) {
            case PERMISSION_VIEW:
                fragment = new SharePermissionFragment();
                break;
            case FRIENDS_VIEW:
                ShareVoucherFragment.Factory factory = ShareVoucherFragment.Factory;
                Voucher voucher = this.voucher;
                fragment = factory.newInstance(voucher);
                break;
            default:
                break;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.share_voucher_container, fragment, shareVoucherScreen.name());
        // Each call adds a back-stack entry, so after the permission is granted the permission
        // screen stays beneath the friends screen.
        beginTransaction.addToBackStack(shareVoucherScreen.name());
        beginTransaction.commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShareContract.SharePresenterContract sharePresenterContract = this.presenter;
        sharePresenterContract.dispose();
    }

    @Override
    public void onShareVoucherClicked() {
        AnalyticsTracker analyticsTracker = this.analyticsService;
        AnalyticsStrings2 analyticsStrings = this.analyticsStrings;
        analyticsTracker.trackMessage(analyticsStrings.getShareViaLink());
        ShareContract.SharePresenterContract sharePresenterContract = this.presenter;
        Voucher voucher = this.voucher;
        sharePresenterContract.shareVoucher(voucher);
    }

    @Override
    public void onPermissionGranted() {
        this.viewState = ShareVoucherScreen.FRIENDS_VIEW;
        showState(this.viewState);
    }

    @Override
    public void showShare(String name, String retailerName, String link) {
        // Called by SharePresenter with the voucher's name, retailer name and fetched link.
        // Building the message is left to sendShareVoucherMessage.
        ShareVoucherKt.sendShareVoucherMessage(this, name, retailerName, link);
    }

    @Override
    public void showMessage(String errorMessage) {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.share_voucher_toolbar);
        ViewExtensionsKt.showSnackbar(toolbar, errorMessage, 0, null, null, 14, null);
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    @Override
    public void showConnectivityError() {
        YoyoApplication.Companion.showOfflineAlert(this, true);
    }

    @Override
    public void onBackPressed() {
        // Both screens finish the activity directly instead of popping the back stack that
        // showState builds.
        switch (this.viewState) {
            case PERMISSION_VIEW:
            case FRIENDS_VIEW:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The help item opens a support article chosen by locale from a default article id and a
     * Polish one. Other items go to the base onOptionsItemSelected. The listener returns true for
     * every item.
     */
    private final void setupToolbar() {
        ((Toolbar) _$_findCachedViewById(R.id.share_voucher_toolbar)).inflateMenu(R.menu.menu_friends_yoyo);
        ((Toolbar) _$_findCachedViewById(R.id.share_voucher_toolbar)).setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.help_icon) {
                SupportService supportService = getZendeskService();
                String articleId = getResources().getString(R.string.friends_yoyo_article_id);
                String polishArticleId = getResources().getString(R.string.friends_yoyo_article_id_polish);
                supportService.openArticleByLocale(articleId, polishArticleId);
            } else {
                super.onOptionsItemSelected(item);
            }
            return true;
        });
    }

    /**
     * Looks up a view with findViewById once and caches it by id. A null result is stored too, but
     * being null it triggers a fresh lookup on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
