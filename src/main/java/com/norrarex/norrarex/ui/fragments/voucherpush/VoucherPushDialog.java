/*
 * Shows a voucher notice as a dialog pinned to the top of the screen, built from arguments that
 * newInstance puts in a Bundle. onViewCreated reads those arguments, fills the title, icon and
 * subtitle through bindViews, plays a tinted banner animation and starts a five-second timer. The
 * dialog closes when the timer completes or the fragment stops, both through stopTimer, or when
 * the card is tapped, after the host activity is told if it implements VoucherPushListener. Views
 * are looked up once and kept in viewCache until the view is destroyed.
 */
package com.norrarex.norrarex.ui.fragments.voucherpush;

import android.app.Dialog;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.ui.fragments.BehaviorLifecycleFragment;
import com.norrarex.norrarex.utils.ImageUtils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class VoucherPushDialog extends BehaviorLifecycleFragment {
    @Inject
    public ExperimentService userManager;
    /**
     * Set by startTimer and disposed by stopTimer so the pending close can be cancelled.
     */
    public Disposable timerDisposable;
    /**
     * Maps boxed view ids to views found in the current root view; created lazily by
     * findViewCached and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Called from the timer's completion action; it dismisses the dialog and disposes the timer
     * via stopTimer.
     */
    public static final void onTimerFinished(VoucherPushDialog voucherPushDialog) {
        voucherPushDialog.stopTimer();
    }

    public final VoucherPushDialog newInstance(Integer voucherId, String voucherTitle, String retailerName, String type) {

        VoucherPushDialog fragment = new VoucherPushDialog();
        Bundle args = new Bundle();
        // A null voucherId is stored as 0, since Bundle.putInt takes a primitive int.
        args.putInt("VOUCHER_ID", voucherId != null ? voucherId : 0);
        args.putString("VOUCHER_NAME", voucherTitle);
        args.putString("RETAILER_NAME", retailerName);
        args.putString("PUSH_FROM", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_voucher_push, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);

        Window window = null;
        Dialog topDialog = getDialog();
        if (topDialog != null) {
            window = topDialog.getWindow();
            if (window != null) {
                // Places the dialog window at the top edge instead of the centre.
                window.setGravity(Gravity.TOP);
            }
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            int voucherId = arguments.getInt("VOUCHER_ID");
            String voucherTitle = arguments.getString("VOUCHER_NAME");
            if (voucherTitle == null) {
                voucherTitle = "";
            }
            String retailerName = arguments.getString("RETAILER_NAME");

            if (retailerName == null) {
                retailerName = "";
            }
            String pushFrom = arguments.getString("PUSH_FROM");
            // Missing values become empty strings because bindViews switches on pushFrom, and a
            // switch on a null String throws NullPointerException.
            if (pushFrom == null) {
                pushFrom = "";
            }
            bindVoucher(voucherId, voucherTitle, retailerName, pushFrom);
        }
        // Runs even when arguments are missing, so a dialog without arguments still closes itself
        // after the delay.
        startTimer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so userManager is set before the fragment's own
        // creation work.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which happens after onCreate;
        // it removes the title bar and applies the VoucherPushDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.VoucherPushDialog);
    }

    private final void bindVoucher(int voucherId, String voucherName, String retailerName, String pushFrom) {
        bindViews(voucherId, voucherName, retailerName, pushFrom);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog topDialog = getDialog();
        if (topDialog != null) {
            Window window = topDialog.getWindow();
            if (window != null) {
                // Sets the window to full width and content height each time the fragment starts,
                // once the dialog and its window exist.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen therefore also closes the dialog and cancels any pending timer.
        stopTimer();
    }

    private final void bindViews(final int voucherId, String voucherName, String retailerName, String pushFrom) {

        // The title shows the retailer name when the flag is on, otherwise a fixed string
        // resource.
        if (AppConfig.Companion.isRetailerNameEnabled()) {
            TextView fragment_voucher_push_title = (TextView) findViewCached(R.id.fragment_voucher_push_title);
            fragment_voucher_push_title.setText(retailerName);
        } else {
            TextView fragment_voucher_push_title = (TextView) findViewCached(R.id.fragment_voucher_push_title);
            fragment_voucher_push_title.setText(getResources().getString(R.string.voucher_push_flow_title));
        }

        // Only STAMP_CARD and CAMPAIGN are handled; any other value, including the empty default,
        // leaves the image and subtitle as the layout defines them.
        switch (pushFrom) {
            case "STAMP_CARD": {
                ImageView fragment_voucher_push_image = (ImageView) findViewCached(R.id.fragment_voucher_push_image);
                ImageUtils.setVectorDrawable(fragment_voucher_push_image, R.drawable.ic_voucher_push_stamp_card_complete);

                TextView fragment_voucher_push_subtitle = (TextView) findViewCached(R.id.fragment_voucher_push_subtitle);
                fragment_voucher_push_subtitle.setText(getResources().getString(R.string.voucher_push_flow_description_stampcard, voucherName));
                break;
            }
            case "CAMPAIGN": {
                ImageView fragment_voucher_push_image = (ImageView) findViewCached(R.id.fragment_voucher_push_image);
                ImageUtils.setVectorDrawable(fragment_voucher_push_image, R.drawable.ic_points);

                TextView fragment_voucher_push_subtitle = (TextView) findViewCached(R.id.fragment_voucher_push_subtitle);
                fragment_voucher_push_subtitle.setText(getResources().getString(R.string.voucher_push_flow_description_campaign, voucherName));
                break;
            }
        }

        // Tint every layer of the banner animation with the banner colour
        LottieAnimationView lottieView = (LottieAnimationView) findViewCached(R.id.voucher_push_banner_animation);
        // KeyPath "**" matches every content node of the animation, and Lottie asks this callback
        // for the colour filter whenever it draws them.
        lottieView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback() {
            @Override
            public Object getValue(LottieFrameInfo frameInfo) {
                return tintColorFilter(frameInfo);
            }

            public final PorterDuffColorFilter tintColorFilter(LottieFrameInfo<ColorFilter> frameInfo) {
                // SRC_ATOP draws the colour only over pixels already drawn, so shapes keep their
                // outline and transparency while taking the banner colour.
                return new PorterDuffColorFilter(ContextCompat.getColor(VoucherPushDialog.this.requireSafeContext(), R.color.bannerAnimationColor), PorterDuff.Mode.SRC_ATOP);
            }
        });
        ((LottieAnimationView) findViewCached(R.id.voucher_push_banner_animation)).playAnimation();

        CardView fragment_voucher_push_cv = (CardView) findViewCached(R.id.fragment_voucher_push_cv);
        fragment_voucher_push_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VoucherPushListener topActivity = null;
                FragmentActivity topActivity2 = getActivity();
                // The host is told only if the activity implements VoucherPushListener; the dialog
                // is dismissed either way.
                if (topActivity2 instanceof VoucherPushListener) {
                    topActivity = (VoucherPushListener) topActivity2;
                }
                if (topActivity != null) {
                    topActivity.onPushDismissed(voucherId);
                }

                Dialog topDialog = getDialog();
                if (topDialog != null) {
                    topDialog.dismiss();
                }
            }
        });
    }

    // Closes the dialog automatically once five seconds have passed
    private final void startTimer() {
        // timer emits a single 0L after five seconds and then completes; the tick is ignored,
        // errors are swallowed, and observeOn moves the completion action to the main thread where
        // the dialog can be dismissed.
        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) TickConsumer.INSTANCE, (Consumer) ErrorConsumer.INSTANCE, new Action() {
                    @Override
                    public final void run() {
                        onTimerFinished(VoucherPushDialog.this);
                    }
                });
        timerDisposable = disposable;
    }

    /**
     * Dismisses first, then disposes; any exception, such as from a null timerDisposable, is
     * caught so callers like onStop never see it.
     */
    private final void stopTimer() {
        try {
            Dialog topDialog = getDialog();
            if (topDialog != null) {
                topDialog.dismiss();
            }
            Disposable disposable = timerDisposable;
            disposable.dispose();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cacheView = (View) viewCache.get(Integer.valueOf(i));
        // A null result is not kept in a useful way: get returns null again next time, so that id
        // is searched once more.
        if (cacheView == null) {
            View view = getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (view == null) {
                return null;
            }
            cacheView = view.findViewById(i);
            viewCache.put(Integer.valueOf(i), cacheView);
        }
        return cacheView;
    }

    @Override
    public void clearViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references to the old view tree, so a recreated view is
        // searched afresh.
        clearViews();
    }
}
