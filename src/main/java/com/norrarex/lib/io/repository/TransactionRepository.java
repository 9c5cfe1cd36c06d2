/*
 * Serves one transaction's detail in two stages: first whatever copy the local SQLite table holds
 * for the reference, then a fresh copy fetched from the web service for the session user. Each
 * fresh copy is written into the local tables before it reaches the subscriber, so later cache
 * reads see it. The nested classes are shared stateless callbacks and per-call readers that read
 * the cache, keep its first row, map the response, write the cache and build the service. The
 * service is built once per repository, on first use, through a Kotlin lazy.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.DetailedTransactionTable;
import com.norrarex.lib.io.database.StampsTransactionTable;
import com.norrarex.lib.io.database.TransactionItemTable;
import com.norrarex.lib.io.database.TransactionPaymentDetailsTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.model.yoyo.data.DataDetailedTransaction;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.TransactionsApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TransactionRepository implements TransactionApi {
   /**
    * Holds the TransactionsApi from TransactionServiceProvider; Kotlin's default lazy builds it on
    * the first getService call and returns that same instance afterwards.
    */
   private final Lazy serviceLazy;

   public TransactionRepository() {
      this.serviceLazy = LazyKt.lazy(TransactionServiceProvider.instance);
   }

   /**
    * Cold: the table is read only on subscription, and each new subscription reads it again. A
    * cache miss and a database failure both end as an empty completed stream, because the reader
    * completes in both cases and the mapper emits nothing for an empty list.
    */
   private final Observable<DetailedTransaction> observeCached(String reference) {
      Observable<List<DetailedTransaction>> cached = Observable.create(new TransactionRepository.CachedTransactionReader(reference));
      return cached.flatMap(TransactionRepository.FirstTransactionMapper.instance);
   }

   @Override
   public Observable<DetailedTransaction> getTransactionDetail(final String reference) {
      ObservableSource cached = this.observeCached(reference);
      // No request is sent until the session user is emitted; that user's token and id go with the
      // request, together with the reference.
      Observable remote = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function<UserIdAndToken, Observable>() {
         @Override
         public Observable apply(UserIdAndToken user) {
            return getService().getTransaction(user.getUserToken(), "v5", user.getUserId(), reference);
         }
      }));

      // The cached transaction is emitted first, then the fresh one, which also replaces the cached copy.
      // On a non-HTTP error the cached transaction is emitted again.
      Observable result = Observable.concat(cached, HttpErrors.onHttpErrorParseBody(remote)
            .map(TransactionRepository.TransactionMapper.instance)
            .doOnNext(TransactionRepository.TransactionCacheWriter.instance)
            .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends DetailedTransaction>>() {
               @Override
               public ObservableSource<? extends DetailedTransaction> apply(Throwable error) {
                  // Failures from any earlier step reach this handler, including the session
                  // lookup and TransactionMapper, and the stack trace is printed before either
                  // branch runs.
                  error.printStackTrace();
                  ObservableSource<? extends DetailedTransaction> fallback;
                  // Errors that ErrorUtils accepts are handed to it and then re-raised, so a
                  // subscriber that already received the cached copy still ends with that error.
                  if (ErrorUtils.shouldHandleHttpError(error)) {
                     ErrorUtils.handleHttpError(error);
                     fallback = Observable.error(error);
                  } else {
                     // For any other error the app update listener is told when one is set, and
                     // the stream is not failed.
                     AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
                     if (listener != null) {
                        listener.onError(error);
                     }

                     // Reads the table again. With transaction T cached, a subscriber sees T, then
                     // T a second time after a network failure, then completion; with nothing
                     // cached it sees only completion.
                     fallback = observeCached(reference);
                  }

                  return fallback;
               }
            }));
      return result;
   }

   private final TransactionsApi getService() {
      return (TransactionsApi) this.serviceLazy.getValue();
   }

   private static final class CachedTransactionReader implements ObservableOnSubscribe<List<DetailedTransaction>> {
      final String reference;

      CachedTransactionReader(String reference) {
         this.reference = reference;
      }

      @Override
      public final void subscribe(ObservableEmitter<List<DetailedTransaction>> it) {
         // Uses the helper's shared instance, the same one TransactionCacheWriter writes through.
         SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

         try {
            // Emits a single list of rows whose reference column matches; the reference is bound
            // as a query argument, not placed into the SQL text.
            it.onNext(DatabaseTable.query$default(DetailedTransactionTable.INSTANCE, writableDatabase, "reference = ?", new String[]{this.reference}, null, Integer.valueOf(1), new ArrayList(), 8, null));
            it.onComplete();
         } catch (Exception e) {
            // Failures are logged and turned into plain completion, never onError, so the concat
            // in getTransactionDetail always goes on to the remote request.
            Log.e("SQLite", "some serious exception", e);
            it.onComplete();
         }
      }
   }

   private static final class FirstTransactionEmitter implements ObservableOnSubscribe<DetailedTransaction> {
      final List<DetailedTransaction> transactions;

      FirstTransactionEmitter(List<DetailedTransaction> transactions) {
         this.transactions = transactions;
      }

      @Override
      public final void subscribe(ObservableEmitter<DetailedTransaction> it) {
         // Emits nothing if the subscriber has already disposed.
         if(!it.isDisposed()) {
            // Only the first row is used; an empty list completes with no value.
            if(!this.transactions.isEmpty()) {
               it.onNext(this.transactions.get(0));
            }

            it.onComplete();
         }
      }
   }

   /**
    * Holds no state, so one shared instance serves every call; it turns each cached list into a
    * stream of at most one transaction.
    */
   private static final class FirstTransactionMapper implements Function<List<DetailedTransaction>, Observable<DetailedTransaction>> {
      public static final TransactionRepository.FirstTransactionMapper instance;

      static {
         instance = new TransactionRepository.FirstTransactionMapper();
      }

      @Override
      public Observable<DetailedTransaction> apply(List<DetailedTransaction> transactions) {
         return this.toTransactionObservable(transactions);
      }

      public final Observable<DetailedTransaction> toTransactionObservable(List<DetailedTransaction> transactions) {
         return Observable.create(new TransactionRepository.FirstTransactionEmitter(transactions));
      }
   }

   private static final class TransactionCacheWriter implements Consumer<DetailedTransaction> {
      public static final TransactionRepository.TransactionCacheWriter instance;

      static {
         instance = new TransactionRepository.TransactionCacheWriter();
      }

      /**
       * Runs inside doOnNext on the thread that delivers the remote response, before the value
       * moves downstream, so the write finishes before the subscriber sees the value.
       */
      public final void saveToCache(DetailedTransaction transaction) {
         SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

         try {
            // Rows in the three child tables tied to this transaction's id are removed before the
            // save, so none of their earlier rows for that id remain when the save runs.
            StampsTransactionTable.INSTANCE.delete(writableDatabase, "transactionId = ?", new String[]{String.valueOf(transaction.getId())});
            TransactionItemTable.INSTANCE.delete(writableDatabase, "transactionId = ?", new String[]{String.valueOf(transaction.getId())});
            TransactionPaymentDetailsTable.INSTANCE.delete(writableDatabase, "transactionId = ?", new String[]{String.valueOf(transaction.getId())});
            DatabaseTable.saveAll$default(DetailedTransactionTable.INSTANCE, writableDatabase, null, kotlin.collections.CollectionsKt.listOf(new DetailedTransaction[]{transaction}), 2, null);
         } catch (Exception e) {
            // Failures are logged and swallowed, so a failed cache write never keeps the fresh
            // transaction from the subscriber.
            Log.e("SQLite", "some serious exception", e);
         }
      }

      @Override
      public void accept(DetailedTransaction transaction) {
         this.saveToCache(transaction);
      }
   }

   private static final class TransactionMapper implements Function<Response<DataDetailedTransaction>, DetailedTransaction> {
      public static final TransactionRepository.TransactionMapper instance;

      static {
         instance = new TransactionRepository.TransactionMapper();
      }

      @Override
      public DetailedTransaction apply(Response<DataDetailedTransaction> it) {
         return this.toTransaction(it);
      }

      public final DetailedTransaction toTransaction(Response<DataDetailedTransaction> it) {
         // Returns whatever setAdditionalInfo returns after it is given the outlet and amount
         // details from the same response; null data or a null transaction would throw here and
         // reach the error handler.
         return it.getData().getTransaction().setAdditionalInfo$norrarex(it.getData().getOutlet(), it.getData().getAmountDetails());
      }
   }

   private static final class TransactionServiceProvider implements Function0<TransactionsApi> {
      public static final TransactionRepository.TransactionServiceProvider instance;

      static {
         instance = new TransactionRepository.TransactionServiceProvider();
      }

      @Override
      public TransactionsApi invoke() {
         return this.createService();
      }

      public final TransactionsApi createService() {
         // Runs at most once per repository, through serviceLazy.
         return ApiClient.createService(TransactionsApi.class);
      }
   }
}
