/*
 * Splits one intent stream into two branches and merges them back into one. InitialIntent values
 * lose consecutive repeats for the same retailer space, and every other intent passes through
 * untouched. IntentTransformer passes the INSTANCE to Observable.publish.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.actions.InitialIntent;
import com.norrarex.norrarex.actions.RetailerStateBase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class IntentPublisher implements Function<Observable<RetailerStateBase>, Observable<RetailerStateBase>> {
   public static final IntentPublisher INSTANCE = new IntentPublisher();

   @Override
   public Observable<RetailerStateBase> apply(Observable<RetailerStateBase> intent) {
      return publishIntents(intent);
   }

   public final Observable<RetailerStateBase> publishIntents(Observable<RetailerStateBase> intent) {
      Intrinsics.checkParameterIsNotNull(intent, "intent");
      // ofType both filters and casts, so this branch only ever sees InitialIntent values.
      Observable<InitialIntent> initialIntents = intent.ofType(InitialIntent.class);
      Intrinsics.checkExpressionValueIsNotNull(initialIntents, "ofType(R::class.java)");
      // The two branches never overlap, because NOT_RETAILER rejects exactly the InitialIntent
      // values that the first branch keeps. Example: intents A(retailer r), Refresh, A(r),
      // B(retailer s) come out as A(r), Refresh, B(s). The second A(r) is dropped because it
      // matches the last InitialIntent seen, even though another intent came between them.
      return Observable.merge((ObservableSource) initialIntents.distinctUntilChanged((BiPredicate) RetailerIdComparator.SAME_RETAILER),
            (ObservableSource) intent.filter((Predicate) NonRetailerIntentFilter.NOT_RETAILER));
   }
}
