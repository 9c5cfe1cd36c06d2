/*
 * Callback interface whose single method receives a message string.
 */
package com.norrarex.norrarex.ui.activities;

public interface MessageCallback {
    void onMessage(String message);
}
