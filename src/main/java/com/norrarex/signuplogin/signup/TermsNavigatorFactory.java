/*
 * Returns the given TermsActivityV2 as the SignUpNavigator, after a null check.
 */
package com.norrarex.signuplogin.signup;

import dagger.internal.Preconditions;

/**
 * Dagger factory method for TermsFragmentModule.provideNavigator.
 */
public final class TermsNavigatorFactory {
    private TermsNavigatorFactory() {
    }

    public static SignUpNavigator provideNavigator(TermsFragmentModule module, TermsActivityV2 activity) {
        // Passes for any non-null activity, since the module returns its argument.
        return Preconditions.checkNotNull(module.provideNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
