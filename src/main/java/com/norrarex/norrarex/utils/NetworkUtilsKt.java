/*
 * Reports whether the device currently has a connected active network.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtilsKt {
	public static final boolean isNetworkAvailable( Context isNetworkAvailable ) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( isNetworkAvailable, "$this$isNetworkAvailable" );
		Object systemService = isNetworkAvailable.getSystemService( "connectivity" );
		// Anything that is not a ConnectivityManager, null included, counts as having no manager.
		if ( !(systemService instanceof ConnectivityManager) ) {
			systemService = null;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
		if ( connectivityManager != null ) {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			return activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
		}
		// With no manager the check reports true, so callers carry on as if online; with a
		// manager, having no active network gives false.
		return true;
	}
}
