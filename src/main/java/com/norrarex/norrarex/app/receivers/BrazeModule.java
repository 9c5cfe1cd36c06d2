/*
 * Empty module, installed in the Braze receiver subcomponent; contributes no bindings.
 */
package com.norrarex.norrarex.app.receivers;

public abstract class BrazeModule {
}
