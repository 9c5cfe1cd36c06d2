package com.norrarex.injection;

import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModuleBindings;
import com.norrarex.signuplogin.login.LoginModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordModule;
import com.norrarex.signuplogin.signing.SigningDependenciesModule;
import com.norrarex.signuplogin.signup.EmptySignUpModule;
import com.norrarex.signuplogin.signup.EmptySignUpV2Module;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.SignUpBindingsModule;
import com.norrarex.signuplogin.signup.SignUpFragmentModule;
import com.norrarex.signuplogin.signup.SignUpPresenterModule;

import dagger.Module;

@Module(includes = {
        LoginModule.class,
        EmptySignUpModule.class,
        SignUpActivityModule.class,
        SignUpFragmentModule.class,
        SignUpBindingsModule.class,
        ResetPasswordModule.class,
        SignUpPresenterModule.class,
        ConfirmDetailsModuleBindings.class,
        SigningDependenciesModule.class,
        EmptySignUpV2Module.class
})
public interface SignUpLoginModule {

}
