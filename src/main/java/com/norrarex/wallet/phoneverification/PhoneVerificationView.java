/*
 * Marker view type for phone verification that adds nothing to Lifecycle.
 */
package com.norrarex.wallet.phoneverification;

import com.norrarex.norrarex.mvp.Lifecycle;

public interface PhoneVerificationView extends Lifecycle {
}
