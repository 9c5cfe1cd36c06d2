/*
 * Reports a failed payment-creation request before passing the same error on, for use with
 * onErrorResumeNext. Auth errors go to ErrorUtils.handleAuthError; any other error goes to the app
 * update listener when one is registered. Neither branch recovers, so the subscriber always still
 * receives the error.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class PaymentErrorHandler implements Function {

   public final ObservableSource<? extends DataPbbaPayment> handlePaymentError(Throwable error) {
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
      return this.handlePaymentError((Throwable) o);
   }

   public static final PaymentErrorHandler INSTANCE = new PaymentErrorHandler();
}
