/*
 * Declares an interface with no members, so implementing it adds no methods to a type.
 */
package com.norrarex.addLoyaltyCard.injection;

public interface ComponentMarker {

}
