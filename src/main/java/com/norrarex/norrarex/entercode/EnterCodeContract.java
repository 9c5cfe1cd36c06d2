/*
 * Declares the contract for a code-entry screen. The presenter takes a submitted code, and the
 * view reports success. The view also takes on the lifecycle, error, connectivity and loading
 * roles from the shared MVP interfaces.
 */
package com.norrarex.norrarex.entercode;

import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface EnterCodeContract {

    interface EnterCodePresenter extends MvpPresenter<EnterCodeView> {
        void submitCode(String phoneCode);
    }

    interface EnterCodeView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
        void showSuccess();

        public static final class DefaultImpls {
            /**
             * Passes the view itself as the target of the shared ErrorView default error handling.
             */
            public static void handleError(EnterCodeView enterCodeView, Throwable th) {
                ErrorView.ErrorDefaults.handleError(enterCodeView, th);
            }
        }
    }
}
