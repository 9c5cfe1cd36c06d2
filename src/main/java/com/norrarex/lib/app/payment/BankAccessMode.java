/*
 * Defines one bank access mode constant, whose declared name EnumNamesKt copies into string lists.
 */
package com.norrarex.lib.app.payment;

public enum BankAccessMode {
    pbba_exclusive;
}
