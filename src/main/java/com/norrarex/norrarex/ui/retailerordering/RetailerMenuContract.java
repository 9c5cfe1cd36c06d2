/*
 * Lists the calls RetailerMenuBinder makes on a menu row: visibility for known or unknown menus, a
 * title, an icon id, and a header with retailer details.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.MenuType;

public interface RetailerMenuContract {
    interface View {
        void showUnknownMenu();

        void setTitle(String title);

        void setIcon(int yoyoIcon);

        void setHeader(MenuType menuType, String headerCopy, String retailerName, long retailerId);

        void showMenu();
    }
}
