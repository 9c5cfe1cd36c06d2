/*
 * Runs the screen that VerificationCodeActivity.showNoConnectionMessage opens. Injection sets an
 * OnboardingPresenter that VerificationFailModule builds with this activity as its view. onCreate
 * wires the single button to presenter.onStart and calls onContinue. The presenter answers through
 * showWelcome, which opens the support request list, and through showLogin and showSignUp, which
 * show or hide the powered-by image. Views are found through the same per-id cache as on the code
 * screen.
 */
package com.norrarex.norrarex.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.onboarding.OnboardingContract;
import com.norrarex.norrarex.ui.activities.BaseActivity;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.requestlist.RequestListActivity;

public final class VerificationFailActivity extends BaseActivity implements OnboardingContract.OnboardingView, HasSupportFragmentInjector {
    private HashMap viewCache;
    /**
     * Assigned during AndroidInjection.inject in onCreate. Read it through getPresenter, which
     * throws if it is still null.
     */
    @Inject public OnboardingContract.OnboardingPresenter presenter;

    public final OnboardingContract.OnboardingPresenter getPresenter() {
        OnboardingContract.OnboardingPresenter ret = this.presenter;
        if (ret == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return ret;
    }

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Throws UninitializedPropertyAccessException rather than returning null before injection.
        DispatchingAndroidInjector<Fragment> fragmentInjector = this.fragmentInjector;
        if (fragmentInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentInjector");
        }
        return fragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that fragments restored during it can already get their
        // injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verification_fail);
        ((AppCompatButton)this.findViewCached(R.id.verification_failed_btn))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each click calls onStart again. The listener does not guard against repeated
                // taps.
                VerificationFailActivity.this.getPresenter().onStart();
            }
        });
        // Called only after the button listener is attached.
        this.getPresenter().onContinue();
    }

    @Override
    public void showWelcome() {
        // Opens the support request list screen with the builder's default settings.
        RequestListActivity.builder()
                .show(this);
    }

    @Override
    public void showLogin() {
        ImageView poweredByImage = (ImageView)this.findViewCached(R.id.verification_failed_powered_by_yoyo_image);
        Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "verification_failed_powered_by_yoyo_image");
        // Shows the image, and showSignUp sets it to gone. These two methods are the only ones
        // that change it.
        ViewExtensionsKt.showView(poweredByImage);
    }

    @Override
    public void showSignUp() {
        ImageView poweredByImage = (ImageView)this.findViewCached(R.id.verification_failed_powered_by_yoyo_image);
        Intrinsics.checkExpressionValueIsNotNull(poweredByImage, "verification_failed_powered_by_yoyo_image");
        ViewExtensionsKt.goneView(poweredByImage);
    }

    @Override
    public View findViewCached(int viewId) {
        // The map is created on the first lookup and kept for the life of the activity.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        // A null result is stored but treated as a miss on the next call, so missing ids are
        // looked up every time.
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }
}
