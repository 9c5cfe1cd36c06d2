/*
 * Dagger module with no bindings; the HelpCentreActivity subcomponent installs it without gaining
 * any.
 */
package com.norrarex.zendeskportal.di;

import dagger.Module;

@Module
public abstract class EmptySubcomponentModule
{
}
