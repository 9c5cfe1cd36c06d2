/*
 * Extension helpers for Android windows and activities. They cover status bar colour and
 * translucency, a fullscreen layout under the status bar and its undoing, screen brightness, a
 * slide-in activity launch, a toolbar with an up button, the offline alert and a large-screen
 * check. The status bar methods return early below API 21. Several of them call
 * setSystemUiVisibility, and each such call replaces the whole flag set rather than adding to it.
 * setFullscreen and dismissFullscreen form a pair: the first lays content under a transparent bar,
 * the second clears those layout flags and restores the app's bar colour.
 */
package com.norrarex.norrarex.utils.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.YoyoApplication;

import kotlin.jvm.internal.Intrinsics;

public final class WindowUtils {
    /**
     * Delegates to YoyoApplication.Companion.showOfflineAlert with this activity and true; the
     * look and lifetime of the alert are decided there.
     */
    public static final void showNoInternetNotification(Activity $this$noInternetNotification) {
        Intrinsics.checkParameterIsNotNull($this$noInternetNotification, "$this$noInternetNotification");
        YoyoApplication.Companion.showOfflineAlert($this$noInternetNotification, true);
    }

    public static final void applyStatusBarOverflow(Activity $this$setStatusbarOverflow) {
        Intrinsics.checkParameterIsNotNull($this$setStatusbarOverflow, "$this$setStatusbarOverflow");
        // Below API 21 nothing changes; on API 21 to 23 the status bar ends up translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            $this$setStatusbarOverflow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor, called below, only takes effect while the window draws system bar
            // backgrounds, which this flag turns on.
            $this$setStatusbarOverflow.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            $this$setStatusbarOverflow.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 translucency is removed again and layout-stable, layout-fullscreen
                // and light status bar icons are set, so content draws under the bar.
                $this$setStatusbarOverflow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                Window window = $this$setStatusbarOverflow.getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "window");
                View decorView = window.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                // This replaces any system UI flags set earlier, for example by dismissFullscreen,
                // instead of merging with them.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            Window window = $this$setStatusbarOverflow.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static final void setStatusBarColour(Window $this$setStatusBarColour, int color) {
        Intrinsics.checkParameterIsNotNull($this$setStatusBarColour, "$this$setStatusBarColour");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared and bar backgrounds are enabled because
            // setStatusBarColor only takes effect in that state. Here color is a colour value, not
            // a resource id.
            $this$setStatusBarColour.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            $this$setStatusBarColour.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            $this$setStatusBarColour.setStatusBarColor(color);
        }
    }

    /**
     * The intent supplier is invoked only once, after the animation options are built:
     * slide_in_bottom for the incoming activity and wait for this one.
     */
    public static final void startActivityWithTransition(Activity $this$startActivity, kotlin.jvm.functions.Function0<? extends Intent> intent) {
        Intrinsics.checkParameterIsNotNull($this$startActivity, "$this$startActivity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        androidx.core.app.ActivityOptionsCompat bundle = androidx.core.app.ActivityOptionsCompat.makeCustomAnimation($this$startActivity, R.anim.slide_in_bottom, R.anim.wait);
        Intrinsics.checkExpressionValueIsNotNull(bundle, "ActivityOptionsCompat.ma\u2026e_in_bottom, R.anim.wait)");
        // The options bundle travels as the intent extra "ActivityOptions"; startActivity receives
        // only the intent, with no separate options argument.
        Intent launchIntent = intent.invoke().putExtra("ActivityOptions", bundle.toBundle());
        $this$startActivity.startActivity(launchIntent);
    }

    public static final void applyStatusBarWithBack(androidx.appcompat.app.AppCompatActivity $this$applyStatusBarWithBack, Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull($this$applyStatusBarWithBack, "$this$applyStatusBarWithBack");
        Intrinsics.checkParameterIsNotNull(toolbar, "toolbar");
        // The toolbar must be installed first so that getSupportActionBar returns its wrapper. If
        // that still returns null, the up and home settings are skipped.
        $this$applyStatusBarWithBack.setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = $this$applyStatusBarWithBack.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    // Default-argument bridge: bit 0x1 of the mask makes shouldExecute false.
    public static void setFullscreenWithDefaults(Window window, boolean shouldExecute, int mask, Object marker) {
        // With the default, API 23 and later do not get light status bar icons.
        setFullscreen(window, (mask & 1) != 0 ? false : shouldExecute);
    }

    public static final void setFullscreen(Window $this$fullscreen, boolean shouldExecute) {
        Intrinsics.checkParameterIsNotNull($this$fullscreen, "$this$fullscreen");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Light status bar icons need API 23; the layout flags alone only lay content under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldExecute) {
            View decorView = $this$fullscreen.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decorView = $this$fullscreen.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // This runs in both branches. The transparent colour shows only if the window already
        // draws bar backgrounds without FLAG_TRANSLUCENT_STATUS, whether from its theme or from an
        // earlier setStatusBarColour call.
        $this$fullscreen.setStatusBarColor(Color.TRANSPARENT);
    }

    public static final void dismissFullscreen(Window $this$dismissFullscreen) {
        Intrinsics.checkParameterIsNotNull($this$dismissFullscreen, "$this$dismissFullscreen");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Context context = $this$dismissFullscreen.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The flag comes from a bool resource, so its value can differ by resource qualifier; it
        // decides whether dark status bar icons come back.
        boolean shouldShowLightStatusBar = context.getResources().getBoolean(R.bool.show_light_status_bar);
        // Light status bar icons alone, again API 23 only; SYSTEM_UI_FLAG_VISIBLE clears the layout
        // flags that setFullscreen sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowLightStatusBar) {
            View decorView = $this$dismissFullscreen.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decorView = $this$dismissFullscreen.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        Context context2 = $this$dismissFullscreen.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        // Restores R.color.color_status_bar through getColorCompat, which undoes the transparent
        // colour that setFullscreen set.
        $this$dismissFullscreen.setStatusBarColor(ContextExtensionsKt.getColorCompat(context2, R.color.color_status_bar));
    }

    public static final void setScreenBrightness(Window $this$setScreenBrightness, kotlin.jvm.functions.Function1<? super Float, Float> brightnessFunc) {
        Intrinsics.checkParameterIsNotNull($this$setScreenBrightness, "$this$setScreenBrightness");
        Intrinsics.checkParameterIsNotNull(brightnessFunc, "brightnessFunc");
        // The layout params are changed in place and then passed back through setAttributes,
        // because the window only applies them on that call.
        WindowManager.LayoutParams attributes = $this$setScreenBrightness.getAttributes();
        // brightnessFunc receives the current value: -1 when there is no override, otherwise 0 to
        // 1. Returning 1f sets full brightness and -1f hands control back to the user setting.
        attributes.screenBrightness = ((Number)brightnessFunc.invoke(attributes.screenBrightness)).floatValue();
        $this$setScreenBrightness.setAttributes(attributes);
    }

    public static final boolean isLargeDevice(WindowManager $this$isLargeDevice) {
        Intrinsics.checkParameterIsNotNull($this$isLargeDevice, "$this$isLargeDevice");
        DisplayMetrics dm = new DisplayMetrics();

        Display display = $this$isLargeDevice.getDefaultDisplay();
        display.getMetrics(dm);
        // Only the pixel height counts, so 1280 exactly is not large and 1920 is. getMetrics
        // reports the current orientation, so rotating the device can change the answer.
        return (dm.heightPixels > 1280) ? true : false;
    }
}
