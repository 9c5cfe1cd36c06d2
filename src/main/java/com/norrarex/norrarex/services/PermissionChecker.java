/*
 * Answers whether camera permission is granted and whether a rear camera exists.
 */
package com.norrarex.norrarex.services;

public interface PermissionChecker {
	boolean isCameraPermissionGranted();

	boolean isRearCameraAvailable();
}
