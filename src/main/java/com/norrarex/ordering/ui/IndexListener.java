/*
 * Callback that reports a changed position as a single int index.
 */
package com.norrarex.ordering.ui;

public interface IndexListener {

  void onIndexChanged(int index);
}
