/*
 * Stateless singleton action; the private constructor makes INSTANCE the single shared value, and
 * equality is by identity.
 */
package com.norrarex.norrarex.actions;

public final class LoadReferralsAction extends RetailerContentBase {
    public static final LoadReferralsAction INSTANCE = new LoadReferralsAction();

    private LoadReferralsAction() {
        super(null);
    }
}
