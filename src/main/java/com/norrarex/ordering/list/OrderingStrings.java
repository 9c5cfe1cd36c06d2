/*
 * Titles and messages the order list presenter shows for its headers and states.
 */
package com.norrarex.ordering.list;

public interface OrderingStrings {

  String getCompletedOrdersTitle();

  String getErrorTitle();

  String getErrorMessage();

  String getNoOrdersTitle();

  String getNoOrdersMessage();
}
