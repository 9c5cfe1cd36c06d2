package com.norrarex.norrarex.cardMethodsContainer;

/**
 * Labels and icons of the card methods screen's two empty states; CardStringsProvider reads them
 * from resources.
 */
public interface CardStrings {
    int getLinkedIcon();

    String getLinkCardLabel();

    String getNoCardsMessage();

    String getNoCardsTitle();

    String getVerificationRequiredMessage();

    String getVerificationRequiredTitle();

    String getVerifyButtonLabel();

    int getVerifyIcon();
}
