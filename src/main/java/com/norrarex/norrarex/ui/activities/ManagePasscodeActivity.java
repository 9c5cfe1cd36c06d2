/*
 * Lets the user set, change or remove the app passcode. The injected presenter is called from
 * onStart and disposed in onStop, and it drives the screen through the view methods.
 * showPasscodeEntry offers change and remove, and showPasscodeSetup offers only set. Each offer
 * opens a passcode screen carrying an "action" extra, slides in from the right, and clears
 * anything above that screen in the task. showLoading, hideLoading, showError and
 * showConnectivityError give the presenter its feedback.
 */
package com.norrarex.norrarex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.WindowUtils;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

public final class ManagePasscodeActivity extends BaseActivity
        implements PasscodeCheckContracts.PasscodeCheckView, HasSupportFragmentInjector {

    @Inject
    public PasscodeCheckContracts.PasscodeCheckPresenter presenter;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void showError(Throwable error) {
        // Errors go to the shared default handler on ErrorView instead of being shown locally.
        com.norrarex.norrarex.mvp.ErrorView.ErrorDefaults.handleError(this, error);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public void showMessage(String errorMessage) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        // The toolbar becomes the support action bar before initViews, which passes the same view
        // to setupToolbar and then sets the title.
        setSupportActionBar((Toolbar)findViewCached(R.id.pass_code_toolbar));
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the presenter is asked again after
        // returning from the passcode screens opened here.
        presenter.showPasscodeEntry();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the call in onStart: each visible period begins with one presenter call and
        // ends with dispose.
        presenter.dispose();
    }

    private void initViews() {
        // The NCA configuration swaps in the white tile background.
        if (AppConfig.Companion.getCurrent().isNCA())
            ((LinearLayout)findViewCached(R.id.passcodeBg)).setBackgroundResource(R.drawable.ic_white_tile);
        Toolbar toolbar = (Toolbar)findViewCached(R.id.pass_code_toolbar);
        setupToolbar(toolbar);
        setTitle(getString(R.string.manage_passcode_title_text));
    }

    private void openEnterPasscodeRemove() {
        // The remove path passes the integer 3 and the change path passes 2 under "action".
        // SetPassCodeActivity instead receives the string "set" under the same key, so readers of
        // that key must read the matching type.
        Intent intent = (new Intent(this, EnterPassCodeActivity.class)).putExtra("action", 3).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Must follow startActivity to apply to that transition: the next screen enters from the
        // right while this one leaves to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openEnterPasscodeChange() {
        Intent intent = (new Intent(this, EnterPassCodeActivity.class)).putExtra("action", 2).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openSetPasscodeScreen() {
        Intent intent = (new Intent(this, SetPassCodeActivity.class)).putExtra("action", "set").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showPasscodeEntry() {
        // setOnClickListener replaces any earlier listener, so switching between this state and
        // showPasscodeSetup leaves tvPassCode bound only to the latest action.
        TextView textview1 = (TextView)findViewCached(R.id.tvPassCode);
        textview1.setText(getText(R.string.manage_passcode_change_text));
        ((TextView)findViewCached(R.id.tvPassCode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManagePasscodeActivity.this.openEnterPasscodeChange();
            }
        });
        TextView textview = (TextView)findViewCached(R.id.tvRemovePassCode);
        // The remove row is shown only in this state; showPasscodeSetup hides it again.
        ViewExtensionsKt.showView(textview);
        ((TextView)findViewCached(R.id.tvRemovePassCode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManagePasscodeActivity.this.openEnterPasscodeRemove();
            }
        });
    }

    @Override
    public void showPasscodeSetup() {
        TextView textview = (TextView)findViewCached(R.id.tvPassCode);
        textview.setText(getText(R.string.manage_passcode_set_text));
        ((TextView)findViewCached(R.id.tvPassCode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManagePasscodeActivity.this.openSetPasscodeScreen();
            }
        });
        TextView textview1 = (TextView)findViewCached(R.id.tvRemovePassCode);
        ViewExtensionsKt.hideView(textview1);
    }

    @Override
    public void showConnectivityError() {
        WindowUtils.showNoInternetNotification(this);
    }

    @Override
    public void showLoading() {
        getProgressBar().show();
    }

    @Override
    public void hideLoading() {
        getProgressBar().hide();
    }

    private HashMap viewCache42;

    @Override
    public View findViewCached(int id) {
        // Same lazily created id-to-view map as elsewhere. A null lookup is not kept as a hit, so
        // it is retried on the next call.
        if (viewCache42 == null) {
            viewCache42 = new HashMap();
        }
        View view = (View) viewCache42.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache42.put(id, view);
        }
        return view;
    }
}
