/*
 * The ordinals are RecyclerView view types; CountryAdapter maps them back through values().
 */
package com.norrarex.norrarex.countrylist;

public enum RowType {
   SELECT_COUNTRY,
   LETTER;
}
