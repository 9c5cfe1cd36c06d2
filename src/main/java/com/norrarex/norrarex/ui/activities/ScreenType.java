/*
 * Lists screen kinds as constants that can be passed wherever a Serializable is accepted.
 */
package com.norrarex.norrarex.ui.activities;

import java.io.Serializable;

enum ScreenType implements Serializable {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes the ordinal
     * of each later one.
     */
    MANAGE_CARDS,
    DETAILED_RECEIPT,
    POINTS,
    VOUCHER,
    PROMOCODE,
    LINK_CARD,
    LINK_CARD_HORIZONTAL,
    ACCOUNT_INFO,
    STAMP_CARDS,
    CHANGE_EMAIL,
    CHANGE_PASSWORD,
    MANAGE_ACCOUNT,
    RETAILER_STAMP_CARDS_ALLIGATOR,
    RETAILER_OFFERS_ALLIGATOR,
    RETAILER_REWARDS_ALLIGATOR,
    RETAILER_VOUCHERS_ALLIGATOR,
    RETAILER_BANNER_ALLIGATOR,
    CHOOSE_MY_PLACE,
    USER_PREFERENCES,
    USER_FEEDBACK_ADDITIONAL,
    PAYMENT_DETAILS,
    YOYO_FRIENDS_SETTINGS,
    CARD_DETAIL,
    SELECT_CARD,
    PRIVACY,
    STUDENT_VERIFICATION
}
