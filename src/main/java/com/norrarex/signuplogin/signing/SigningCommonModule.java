/*
 * Empty abstract class that is listed as a module of the SigningActivity subcomponent.
 */
package com.norrarex.signuplogin.signing;

public abstract class SigningCommonModule {
}
