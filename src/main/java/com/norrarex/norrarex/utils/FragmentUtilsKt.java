package com.norrarex.norrarex.utils;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.NoInternetNotifier;
import com.norrarex.norrarex.ui.fragments.PublishLifecycleFragment;

public final class FragmentUtilsKt {
	/**
	 * Null when the fragment is not attached or its activity is not an androidx.appcompat.app.d.
	 */
	public static final androidx.appcompat.app.d appCompatActivity( Fragment fragment ) {
		kotlin.e.b.k.b( fragment, "$this$appCompatActivity" );
		androidx.fragment.app.c activity = fragment.getActivity();
		return (androidx.appcompat.app.d) ( activity instanceof androidx.appcompat.app.d ? activity : null );
	}

	/**
	 * Shows the no-internet notice for this fragment through NoInternetNotifier.
	 */
	public static final void noInternetNotification( PublishLifecycleFragment noInternetNotification ) {
		kotlin.e.b.k.b( noInternetNotification, "$this$noInternetNotification" );
		NoInternetNotifier.Companion.show( noInternetNotification );
	}
}
