package com.norrarex.norrarex.utils;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

public final class FragmentUtilsKt {
	/**
	 * Null when the fragment is not attached or its activity is not an androidx.appcompat.app.AppCompatActivity.
	 */
	public static final androidx.appcompat.app.AppCompatActivity appCompatActivity( Fragment fragment ) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( fragment, "$this$appCompatActivity" );
		androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
		return (androidx.appcompat.app.AppCompatActivity) ( activity instanceof androidx.appcompat.app.AppCompatActivity ? activity : null );
	}

	/**
	 * Shows the no-internet notice for this fragment.
	 */
	public static final void noInternetNotification( PublishLifecycleFragment noInternetNotification ) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull( noInternetNotification, "$this$noInternetNotification" );
		YoyoApplication.Companion.showOfflineFragment( noInternetNotification );
	}
}
