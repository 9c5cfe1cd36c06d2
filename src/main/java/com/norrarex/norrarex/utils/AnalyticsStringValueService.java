package com.norrarex.norrarex.utils;

/**
 * Analytics names of the basket screen and its voucher prompt. AnalyticsStrings2 implements it.
 */
public interface AnalyticsStringValueService {
    String getBasketScreen();

    String getOrderingVoucherPrompt();

    String getOrderingVoucherPromptOptionSelected();

    String getConfirmationDialogPositiveButton();

    String getConfirmationDialogNegativeButton();
}
