/*
 * One-method callback signalling that feedback was dismissed.
 */
package com.norrarex.norrarex.feedback3;

public interface UserFeedbackListener {
    void onFeedbackDismissed();
}
