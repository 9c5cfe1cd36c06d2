package com.norrarex.norrarex.retailer2.actions;

import com.norrarex.norrarex.actions.RewardsActionBase;

/**
 * Event action that asks the user to verify their phone number.
 */
public final class PhoneVerificationTriggerAction extends RewardsActionBase {
    public static final PhoneVerificationTriggerAction INSTANCE = new PhoneVerificationTriggerAction();

    private PhoneVerificationTriggerAction() {
        super(null);
    }
}
