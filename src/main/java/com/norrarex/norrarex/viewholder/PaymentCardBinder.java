/*
 * Binder contract for payment card rows: bind takes a card and a flag, and reset comes from
 * Bindable.
 */
package com.norrarex.norrarex.viewholder;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardBinder extends Bindable {
    void bind(PaymentCard card, boolean z);

    public static final class PaymentCardBinderDefaults {
        public static void reset(PaymentCardBinder paymentCardBinder) {
        }

        /**
         * Bit 2 of i marks the flag as omitted, so i = 2 binds with false and i = 0 keeps z; a
         * non-null obj throws UnsupportedOperationException.
         */
        public static void bindWithDefaults$default(PaymentCardBinder paymentCardBinder, PaymentCard paymentCard, boolean z, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    z = false;
                }
                paymentCardBinder.bind(paymentCard, z);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        }
    }
}
