/*
 * Reports a failed payment-status request and then re-emits the same error, as the
 * onErrorResumeNext step in PurchaseRepository. Auth errors are handed to
 * ErrorUtils.handleAuthError; others reach the app update listener if one is set. Unlike the
 * in-app purchase list, no cached value replaces the failure.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PaymentStatusErrorHandler implements Function {

   public final ObservableSource<? extends DataPbbaPaymentStatus> handlePaymentStatusError(Throwable error) {
      ObservableSource result;
      if (ErrorUtils.isAuthError(error)) {
         ErrorUtils.handleAuthError(error);
         result = Observable.error(error);
      } else {
         AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
         if (listener != null) {
            listener.onError(error);
         }

         result = Observable.error(error);
      }

      return result;
   }

   @Override
   public Object apply(Object o) {
      return this.handlePaymentStatusError((Throwable) o);
   }

   public static final PaymentStatusErrorHandler INSTANCE = new PaymentStatusErrorHandler();
}
