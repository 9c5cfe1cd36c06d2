/*
 * Plain class with no members or bindings, listed among the HelpCentreActivity subcomponent's
 * modules.
 */
package com.norrarex.zendeskportal.di;

public final class EmptyActivityModule
{
}
