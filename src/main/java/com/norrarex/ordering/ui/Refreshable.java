/*
 * Contract for anything that can be put back to its starting state.
 */
package com.norrarex.ordering.ui;

public interface Refreshable {

  void reset();
}
