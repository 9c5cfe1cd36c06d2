/*
 * Starts an in-app review request, given an action for the implementation to call afterwards.
 */
package com.norrarex.norrarex.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReviewRequester {
	void requestReview(Function0<Unit> action);
}
