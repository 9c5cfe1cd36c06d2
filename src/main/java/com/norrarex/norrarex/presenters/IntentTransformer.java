/*
 * Stream transformer applied to the raw intent stream. It runs IntentPublisher inside publish, so
 * the upstream is subscribed once while the selector subscribes to it through two branches.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.RetailerStateBase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class IntentTransformer implements ObservableTransformer<RetailerStateBase, RetailerStateBase> {
   public static final IntentTransformer INSTANCE = new IntentTransformer();

   @Override
   public ObservableSource<RetailerStateBase> apply(Observable<RetailerStateBase> upstream) {
      return transformIntents(upstream);
   }

   public final Observable<RetailerStateBase> transformIntents(Observable<RetailerStateBase> stream) {
      Intrinsics.checkParameterIsNotNull(stream, "stream");
      // publish hands the selector a shared view of the stream. Without it, both ofType and filter
      // in IntentPublisher would subscribe to the upstream separately and could see intents twice
      // or out of step.
      return stream.publish((Function) IntentPublisher.INSTANCE);
   }
}
