package com.norrarex.norrarex.ui.fragments.voucherpush;

import com.norrarex.norrarex.services.ExperimentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets VoucherPushDialog.userManager from its provider. The cast in injectMembers throws
 * ClassCastException for any other type.
 */
public final class VoucherPushMembersInjector implements MembersInjector {
    private Provider<ExperimentService> userProvider;

    public VoucherPushMembersInjector(Provider<ExperimentService> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((VoucherPushDialog) instance);
    }

    public void injectFields(VoucherPushDialog instance) {
        setUser(instance, userProvider.get());
    }

    public static void setUser(VoucherPushDialog instance, ExperimentService user) {
        instance.userManager = user;
    }
}
