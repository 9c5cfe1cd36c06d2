package com.norrarex.norrarex.app.di.modules;

import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule;
import com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule;
import com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule;
import com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;

import dagger.Module;

/**
 * The fragment bindings every activity shares: the dialogs, sheets and settings fragments that any
 * screen can show.
 */
@Module(includes = {
        FeedbackFragmentBindingModule.class,
        StudentVerificationModalBindingModule.class,
        PaymentMethodSheetBindingModule.class,
        UserPreferencesFragmentModule.class,
        FriendsYoyoSettingsFragmentModule.class,
        PaymentDetailsFragmentModule.class,
        CardDetailFragmentModule.class,
        PrivacySettingsFragmentModule.class,
        WithdrawConsentFragmentModule.class,
        SignedUpDialogBindingModule.class,
        ModalDialogFragmentBindingModule.class,
        UpdateAppFragmentBindingModule.class
})
public abstract class SharedBindingsModule {
}
