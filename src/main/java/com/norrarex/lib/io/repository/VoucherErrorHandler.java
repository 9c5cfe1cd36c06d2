/*
 * Handles voucher-stream errors in two roles: accept drops any Throwable, while apply reports it
 * and returns Observable.error with the same Throwable, so the failure still reaches subscribers.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

final class VoucherErrorHandler implements Consumer, Function<Throwable, ObservableSource<? extends Voucher>> {
   public static final VoucherErrorHandler INSTANCE;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   @Override
   public final ObservableSource<? extends Voucher> apply(Throwable error) {
      // Unauthorized errors go to ErrorUtils.handleUnauthorized and return early, so the app
      // update listener never sees them; every other error reaches that listener only when the
      // session has one set.
      if (ErrorUtils.isUnauthorized(error)) {
         ErrorUtils.handleUnauthorized(error);
         return Observable.error(error);
      }
      AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
      if (appUpdateListener != null) {
         appUpdateListener.onError(error);
      }
      return Observable.error(error);
   }

   static {
      VoucherErrorHandler handler = new VoucherErrorHandler();
      INSTANCE = handler;
   }
}
