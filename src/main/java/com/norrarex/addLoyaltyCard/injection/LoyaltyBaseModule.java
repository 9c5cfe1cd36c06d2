/*
 * Declares a Dagger module with no bindings; LoyaltySummaryActivitySubcomponent includes it, so it
 * adds nothing there.
 */
package com.norrarex.addLoyaltyCard.injection;

import dagger.Module;

@Module
public abstract class LoyaltyBaseModule {

}
