/*
 * Supplies user-facing text from the app's string resources. Each getter reads one resource
 * through the Context given at construction and returns it without caching. Presenters can take
 * this class as a dependency instead of a Context.
 */
package com.norrarex.norrarex.mvp;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public class StringProvider {
    /**
     * Used for every lookup. getString resolves against this Context's current configuration, so
     * results follow whatever locale it has at call time.
     */
    private final Context context;

    /**
     * The injection framework builds instances through this constructor. The Context must not be
     * null, or the check below throws.
     */
    @Inject
    public StringProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * The text is looked up again on each call, so two calls can differ if the Context's
     * configuration changes in between.
     */
    public String getSomethingWentWrongMessage() {
        String string = this.context.getString(R.string.something_went_wrong_message);
        // This check guards only against a null result. getString itself throws
        // Resources.NotFoundException when no resource matches the id.
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026thing_went_wrong_message)");
        return string;
    }

    public String getInvalidEmailText() {
        String string = this.context.getString(R.string.invalid_email_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.invalid_email_text)");
        return string;
    }

    public String getInvalidEmptyPasswordText() {
        String string = this.context.getString(R.string.invalid_empty_password_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026alid_empty_password_text)");
        return string;
    }

    public String getSetPasscodeTitleText() {
        String string = this.context.getString(R.string.set_passcode_title_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.set_passcode_title_text)");
        return string;
    }

    public String getSetPasscodeResetPassCodeTitleText() {
        String string = this.context.getString(R.string.set_passcode_reset_pass_code_title_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026set_pass_code_title_text)");
        return string;
    }

    public String getAccountRbaDateOfBirthDefaultText() {
        String string = this.context.getString(R.string.account_rba_date_of_birth_default_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026te_of_birth_default_text)");
        return string;
    }

    public String getAccountRbaPhoneDefaultText() {
        String string = this.context.getString(R.string.account_rba_phone_default_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026t_rba_phone_default_text)");
        return string;
    }

    public String getNetworkConnectivityErrorMessage() {
        String string = this.context.getString(R.string.network_connectivity_error_message);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026nnectivity_error_message)");
        return string;
    }
}
