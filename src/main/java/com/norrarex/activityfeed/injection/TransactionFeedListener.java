/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.norrarex.activityfeed.injection;

public interface TransactionFeedListener {
}
