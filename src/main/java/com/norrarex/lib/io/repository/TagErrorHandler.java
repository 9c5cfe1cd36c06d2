/*
 * Serves both as an error sink and as an error mapper for tag-list streams: accept drops any
 * Throwable, while apply casts it and delegates to handleError, which reports it and returns a
 * failing Observable.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class TagErrorHandler<T> implements Consumer, Function {
   public static final TagErrorHandler INSTANCE;
   /**
    * Same object as INSTANCE; the static block assigns one instance to both fields.
    */
   public static final TagErrorHandler instance;

   @Override
   public void accept(Object o) {
      ignoreError((Throwable) o);
   }

   public final void ignoreError(Throwable error) {
   }

   @Override
   public Object apply(Object o) {
      return handleError((Throwable) o);
   }

   public final ObservableSource<? extends List<Tag>> handleError(Throwable error) {
      // A null error fails here before any reporting.
      Intrinsics.checkParameterIsNotNull(error, "error");
      // Errors that ErrorUtils.shouldHandle accepts go to ErrorUtils.handle, the rest to the
      // session's app update listener if one is set; both paths wrap the same Throwable in
      // Observable.error, so downstream still fails.
      if (ErrorUtils.shouldHandle(error)) {
         ErrorUtils.handle(error);
         return Observable.<List<Tag>>error(error);
      } else {
         AppUpdateListener appUpdateListener = SessionManager.INSTANCE.getAppUpdateListener();
         if (appUpdateListener != null) appUpdateListener.onError(error);
         return Observable.<List<Tag>>error(error);
      }
   }

   static {
      TagErrorHandler handler = new TagErrorHandler();
      INSTANCE = handler;
      instance = handler;
   }
}
