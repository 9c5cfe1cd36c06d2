package com.norrarex.norrarex.services;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

public final class PermissionCheckerImpl implements PermissionChecker {
	private final Context context;

	public PermissionCheckerImpl(Context context) {
		this.context = context;
	}

	@Override
	public boolean isRearCameraAvailable() {
		return ContextExtensionsKt.isRearCameraAvailable(this.context);
	}

	@Override
	public boolean isCameraPermissionGranted() {
		// True only when the check returns PERMISSION_GRANTED for the CAMERA permission; any other result
		// gives false.
		if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}
}
