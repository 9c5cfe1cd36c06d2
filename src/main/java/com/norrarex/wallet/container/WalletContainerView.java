/*
 * View contract for the wallet container that combines lifecycle, error and loading capabilities.
 * WalletContainerViewDefaults holds a static showError that delegates to ErrorView's shared error
 * handling.
 */
package com.norrarex.wallet.container;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

import kotlin.jvm.internal.Intrinsics;

public interface WalletContainerView extends Lifecycle, ErrorView, LoadingView {

    public static final class WalletContainerViewDefaults {
        public static void showError(WalletContainerView walletContainerView, Throwable error) {
            // Only the error is null-checked; the view is passed on as given.
            Intrinsics.checkParameterIsNotNull(error, "error");
            ErrorView.ErrorDefaults.handleError(walletContainerView, error);
        }
    }
}
