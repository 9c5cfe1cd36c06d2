/*
 * Associates each API error condition with a fixed integer code that getCode returns. The
 * constants are not declared in numeric order, so ordinal() and declaration position do not follow
 * the code value.
 */
package com.norrarex.lib.io.repository;

public enum ApiErrorCode {
    EMAIL_NOT_VERIFIED_ERROR_CODE(1001),
    EMAIL_ALREADY_TAKEN_ERROR_CODE(1002),
    USER_IS_BLOCKED(1003),
    INCORRECT_USER_PASSWORD(1004),
    USER_MUST_ACCEPT_TERMS_AND_CONDITIONS(1005),
    /**
     * Code 1027 sits between 1005 and 1006, and 1030 comes last; every code in this enum is
     * distinct.
     */
    PASSWORD_DOES_NOT_MEET_SECURITY_REQUIREMENTS(1027),
    PHONE_NUMBER_ALREADY_TAKEN(1006),
    NO_PHONE_TO_VERIFY(1007),
    REFERRAL_CAMPAIGN_EXPIRED(1011),
    REFERRAL_USER_NOT_ENTITLED(1012),
    NO_FUNDING_SOURCE_ORDER_AHEAD(1015),
    PHONE_NOT_VERIFIED_ORDER_AHEAD(1016),
    APP_UPDATE_REQUIRED(1017),
    DATE_OF_BIRTH(1018),
    STUDENT_ALREADY_VERIFIED(1023),
    NOT_STUDENT_EMAIL(1024),
    EMAIL_TOKEN_EXPIRED(1025),
    INVALID_ITEMS(2000),
    STORE_NOT_CURRENTLY_ACCEPTING_ORDERS(2001),
    STORE_NOT_SUPPORTING_ORDERING(2002),
    PAYMENT_FAILED(2003),
    CARD_LINKING_3DSv2_REQUIRED(1030);

    private final int code;

    public final int getCode() {
        return this.code;
    }

    ApiErrorCode(int code) {
        this.code = code;
    }
}
