/*
 * Declares what the QikServe presenter needs from its row view: an icon, a label, and click wiring
 * from the account flags.
 */
package com.norrarex.norrarex.ui.retailerordering;

public interface QikServeContract {

    interface QikServeView {
        void setIconResource(int iconRes);

        void setLabel(String text);

        void bindClickAction(boolean hasFunding, boolean phoneVerified, OrderingResourceProvider resourceProvider,
                             int retailerId);
    }
}
