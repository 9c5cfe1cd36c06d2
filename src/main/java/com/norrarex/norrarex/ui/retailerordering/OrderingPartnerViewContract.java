/*
 * Declares the view that a partner binder drives: a label text, an icon resource id, and the
 * partner and retailer that a click should carry.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface OrderingPartnerViewContract {
    public interface View {
        void setLabel(String label);

        void setIcon(int yoyoIcon);

        void setPartner(OrderingPartner orderingPartner, RetailerSpace retailer);
    }
}
