/*
 * Copies the two @Inject fields of TransferLoyaltyCardFragment from their providers. injectMembers
 * hands off to injectFields, which calls each provider's get once per call and writes the result
 * through a static setter.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferLoyaltyCardFragmentMembersInjector implements MembersInjector<TransferLoyaltyCardFragment> {
    private Provider<AnalyticsStrings2> analyticsStringsProvider;
    private Provider<LoyaltySummaryView> loyaltySummaryInterfaceProvider;

    @Override
    public void injectMembers(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        injectFields(transferLoyaltyCardFragment);
    }

    /**
     * Sets the host interface first, then the analytics strings, each with the instance its
     * provider returns for this call.
     */
    public void injectFields(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        setLoyaltySummaryInterface(transferLoyaltyCardFragment, this.loyaltySummaryInterfaceProvider.get());
        setAnalyticsStrings(transferLoyaltyCardFragment, this.analyticsStringsProvider.get());
    }

    public static void setLoyaltySummaryInterface(TransferLoyaltyCardFragment transferLoyaltyCardFragment, LoyaltySummaryView loyaltySummaryView) {
        transferLoyaltyCardFragment.loyaltySummaryInterface = loyaltySummaryView;
    }

    public static void setAnalyticsStrings(TransferLoyaltyCardFragment transferLoyaltyCardFragment, AnalyticsStrings2 analyticsStrings2) {
        transferLoyaltyCardFragment.analyticsStrings = analyticsStrings2;
    }
}
