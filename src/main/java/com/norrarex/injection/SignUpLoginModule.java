/*
 * Gathers the sign-up, login, password reset and confirm-details modules so AppComponent installs
 * them as one.
 */
package com.norrarex.injection;

import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModuleBindings;
import com.norrarex.signuplogin.login.LoginModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordModule;
import com.norrarex.signuplogin.signing.SigningDependenciesModule;
import com.norrarex.signuplogin.signup.EmptySignUpModule;
import com.norrarex.signuplogin.signup.EmptySignUpV2Module;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.signuplogin.signup.SignUpChooseActivityModule;
import com.norrarex.signuplogin.signup.SignUpCompleteActivityModule;

import dagger.Module;

/**
 * Dagger installs included modules as a set, so SigningDependenciesModule, listed here and again
 * on AppComponent, is installed once. This interface declares no bindings itself, so adding a
 * screen's module means adding it to this list.
 */
@Module(includes = {
        LoginModule.class,
        EmptySignUpModule.class,
        SignUpActivityModule.class,
        SignedUpDialogBindingModule.class,
        TermsActivityBindingModule.class,
        ResetPasswordModule.class,
        SignUpChooseActivityModule.class,
        ConfirmDetailsModuleBindings.class,
        SigningDependenciesModule.class,
        EmptySignUpV2Module.class,
        SignUpCompleteActivityModule.class
})
public interface SignUpLoginModule {

}
