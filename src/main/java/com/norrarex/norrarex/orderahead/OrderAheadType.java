/*
 * The two order-ahead kinds; the presenter's getUrl picks its route by checking for PRE_O_DAY.
 */
package com.norrarex.norrarex.orderahead;

public enum OrderAheadType {
    PRE_O_DAY,
    QIK_SERVE
}
