/*
 * Receives a single message string to display as an alert.
 */
package com.norrarex.norrarex.app.receivers;

public interface MessageView {
   void showAlert(String message);
}
