/*
 * Declares an empty public interface with no methods or constants.
 */
package com.norrarex.wallet.container;

public interface CardSelectionContract {
}
