/*
 * Declares the calls an ordering row presenter makes: an icon, a label, and what a tap opens.
 */
package com.norrarex.norrarex.ui.retailerordering;

public interface RetailerOrderingContract {

    public interface RetailerOrderingView {
        void openRetailer(String str, String str2, String str3, long j);

        void setIcon(int i);

        void setLabel(String str);
    }
}
