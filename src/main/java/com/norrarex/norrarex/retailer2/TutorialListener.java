/*
 * Callbacks for student-verification actions: verify, reverify, resend verification, and dismiss
 * either prompt.
 */
package com.norrarex.norrarex.retailer2;

public interface TutorialListener {
    void onDismissReverifyClicked();

    void onReverifyStudentClicked();

    void onVerifyStudentClicked();

    void onResendVerificationClicked();

    void onDismissStudentVerificationClicked();
}
