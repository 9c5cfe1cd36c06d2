/*
 * Two identical tables map each ShareVoucherScreen ordinal to a case number for switching, 1 for
 * PERMISSION_VIEW and 2 for FRIENDS_VIEW.
 */
package com.norrarex.friendsyoyo.ui;

public final class ShareVoucherTypeSwitchMap {
    /**
     * Sized by values().length, so a newly added constant has entry 0 until a case number is
     * assigned.
     */
    public static final int[] $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen =
            new int[ShareVoucherScreen.values().length];
    public static final int[] $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen$;

    public ShareVoucherTypeSwitchMap() {
    }


    static {
        $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen[ShareVoucherScreen.PERMISSION_VIEW.ordinal()] = 1;
        $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen[ShareVoucherScreen.FRIENDS_VIEW.ordinal()] = 2;
        // The second table is created inside the static block, just before it is filled.
        $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen$ = new int[ShareVoucherScreen.values().length];
        $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen$[ShareVoucherScreen.PERMISSION_VIEW.ordinal()] = 1;
        $SwitchMap$com$norrarex$friendsyoyo$ui$ShareVoucherScreen$[ShareVoucherScreen.FRIENDS_VIEW.ordinal()] = 2;
    }
}
