package com.norrarex.addLoyaltyCard.injection;

import dagger.Module;

/**
 * Declares a Dagger module with no bindings, included by LoyaltySummaryActivitySubcomponent.
 */
@Module
public final class PlaceholderModule {

}
