/*
 * Push provider choice; initializeFcm sets FCM, the only value.
 */
package com.norrarex.lib;

public enum MessagingProvider {
    FCM
}
