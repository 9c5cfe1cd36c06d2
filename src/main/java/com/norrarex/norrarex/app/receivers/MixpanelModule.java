/*
 * Empty module, installed in the Mixpanel receiver subcomponent; adds no bindings.
 */
package com.norrarex.norrarex.app.receivers;

public abstract class MixpanelModule {
}
