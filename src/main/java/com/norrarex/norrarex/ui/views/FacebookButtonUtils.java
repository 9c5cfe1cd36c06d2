/*
 * Sets up a Facebook LoginButton for the login or registration screen and exposes two permission
 * names as constants. styleFacebookButton chooses the label from string resources and loads the
 * Facebook icon. It then scales the icon, attaches it as a start-side compound drawable and sets
 * the padding. It changes only the button passed in, so it can be called whenever that button is
 * configured.
 */
package com.norrarex.norrarex.ui.views;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.facebook.login.widget.LoginButton;
import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookButtonUtils {
    private static final String EMAIL_PERMISSION = "email";
    private static final String PUBLIC_PROFILE_PERMISSION = "public_profile";

    public static final String getEmailPermission() {
        return EMAIL_PERMISSION;
    }

    public static final String getPublicProfilePermission() {
        return PUBLIC_PROFILE_PERMISSION;
    }

    /**
     * Throws if the button or resources are null. isRegistration only decides which string
     * resource becomes the label.
     */
    public static final void styleFacebookButton(LoginButton loginButton, Resources resources, boolean isRegistration) {
        Intrinsics.checkParameterIsNotNull(loginButton, "$this$resizeFacebookButton");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Drawable drawable;
        if (isRegistration) {
            loginButton.setText(resources.getString(R.string.register_facebook_button_text));
        } else {
            loginButton.setText(resources.getString(R.string.login_facebook_button_text));
        }
        // The two-argument getDrawable, which takes a null theme, exists from API 21 (Lollipop).
        // Older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = resources.getDrawable(R.drawable.com_facebook_button_icon, null);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(R.…cebook_button_icon, null)");
        } else {
            drawable = resources.getDrawable(R.drawable.com_facebook_button_icon);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(R.…com_facebook_button_icon)");
        }
        // setCompoundDrawables draws the drawable at the bounds it is given, so the bounds are set
        // here to 1.6 times the intrinsic size, rounded. For example, a 24 by 24 pixel icon
        // becomes 38 by 38, since 24 × 1.6 = 38.4.
        float f = 1.6f;
        drawable.setBounds(0, 0, Math.round(((float) drawable.getIntrinsicWidth()) * f), Math.round(((float) drawable.getIntrinsicHeight()) * f));
        loginButton.setCompoundDrawables(drawable, null, null, null);
        loginButton.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.space_small));
        // Start, top and bottom padding use space_small, while end padding is zero.
        loginButton.setPadding(resources.getDimensionPixelSize(R.dimen.space_small), resources.getDimensionPixelSize(R.dimen.space_small), 0, resources.getDimensionPixelSize(R.dimen.space_small));
    }
}
