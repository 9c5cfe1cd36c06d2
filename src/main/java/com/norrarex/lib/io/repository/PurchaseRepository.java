/*
 * Backs in-app purchase, voucher and payment calls with one lazily built web service, each call
 * first resolving the session user for its token. Purchase lists are cached in a local SQLite
 * table: every network result replaces the cached rows and is pushed to LocalDataCache's subject,
 * and non-auth failures fall back to that cache. Vouchers bought directly or through a successful
 * payment status go to the injected VoucherApi. Nothing runs until a returned Observable is
 * subscribed.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.payment.BankAccessMode;
import com.norrarex.lib.app.payment.EnumNamesKt;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.InAppPurchaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.body.BodyIAPPbba;
import com.norrarex.lib.io.model.yoyo.body.BodyInAppPurchase;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPaymentStatus;
import com.norrarex.lib.io.model.yoyo.data.PbbaPaymentStatus;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.VoucherApi;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class PurchaseRepository implements InAppPurchaseApi {

   /**
    * Built by UserServiceProvider on the first getService call and kept for the repository's
    * lifetime.
    */
   private final Lazy serviceLazy;

   private final VoucherApi vouchersRequester;

   public PurchaseRepository(VoucherApi vouchersRequester) {
      this.vouchersRequester = vouchersRequester;
      this.serviceLazy = LazyKt.lazy((Function0) UserServiceProvider.INSTANCE);
   }

   private final Observable<List<InAppPurchase>> loadLocalPurchases(Long retailerId) {
      // Reads the whole table on subscription, emitting one list and completing, so it can lead a
      // concat; the retailer filter is applied in memory afterwards.
      Observable localPurchases = Observable.create((ObservableOnSubscribe) new LocalPurchasesSource<>());
      return localPurchases.map(new RetailerFilter(retailerId));
   }

   // Replaces the cached purchases (only the given retailer's, if any) and publishes the whole cache.
   private final void saveLocalPurchases(List<InAppPurchase> list, Long retailerId) {
      SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

      try {
         // With a retailer only that retailer's rows are deleted, so other retailers' cached
         // purchases survive; without one the whole table is cleared before saving. Example:
         // saving retailer 7's list leaves retailer 3's rows in place.
         if (retailerId != null) {
            InAppPurchaseTable.INSTANCE.delete(db, "retailerId = ?", new String[]{String.valueOf(retailerId.longValue())});
         } else {
            DatabaseTable.delete$default((DatabaseTable) InAppPurchaseTable.INSTANCE, db, (String) null, (String[]) null, 6, (Object) null);
         }

         DatabaseTable.saveAll$default(InAppPurchaseTable.INSTANCE, db, null, list, 2, null);
         // The subject receives the table as read back after the save, not the list argument.
         LocalDataCache.INSTANCE.getIapSubject().onNext(DatabaseTable.query$default(InAppPurchaseTable.INSTANCE, db, null, null, null, null, (List) new ArrayList(), 30, null));
      } catch (Exception e) {
         // Failures are only logged: the purchase list still flows downstream unchanged, and the
         // subject gets nothing for this save.
         Log.e("SQLite", "some serious exception", e);
      }

   }

   @Override
   public Observable<List<InAppPurchase>> getInAppPurchases(final String filter, final Long retailerId, final List<? extends BankAccessMode> tags, boolean includeLocal) {
      Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.request((UserIdAndToken) o);
         }

         public final Observable request(UserIdAndToken it) {
            return PurchaseRepository.this.getService().getInAppPurchaseItems(it.getUserToken(), "v5", it.getUserId(), filter, retailerId, EnumNamesKt.toNameList(tags));
         }
      });
      // Caching sits in doOnNext, ahead of the error recovery, so only network results are
      // written; a fallback list read from the cache is not saved again.
      Observable obs = HttpErrors.onHttpErrorParseBody(request).map(InAppPurchasesMapper.INSTANCE).doOnNext(new Consumer() {
         @Override
         public void accept(Object o) {
            this.cache((List) o);
         }

         public final void cache(List<InAppPurchase> iaps) {
            PurchaseRepository.this.saveLocalPurchases(iaps, retailerId);
         }
      }).onErrorResumeNext(new Function() {
         @Override
         public Object apply(Object o) {
            return this.recover((Throwable) o);
         }

         // Auth errors are passed on; any other error falls back to the cached purchases.
         public final ObservableSource<? extends List<InAppPurchase>> recover(Throwable error) {
            ObservableSource result;
            if (ErrorUtils.isAuthError(error)) {
               ErrorUtils.handleAuthError(error);
               result = Observable.error(error);
            } else {
               // Non-auth errors are reported to the app update listener, if registered, and then
               // the cached purchases for the same retailer replace the failed request, so the
               // subscriber sees completion rather than an error unless the local read fails too.
               AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
               if (listener != null) {
                  listener.onError(error);
               }

               result = PurchaseRepository.this.loadLocalPurchases(retailerId);
            }

            return result;
         }
      });
      // Concat emits the cached list first and subscribes to the network only after the local read
      // completes; a failed local read ends the stream before any request. With a non-auth network
      // failure the cached list is emitted twice: up front and as the fallback.
      if (includeLocal) {
         obs = Observable.concat((ObservableSource) this.loadLocalPurchases(retailerId), (ObservableSource) obs);
      }

      return obs;
   }

   @Override
   public Observable<List<Voucher>> getVouchers(final long itemId, final String cardId) {
      Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.request((UserIdAndToken) o);
         }

         public final Observable request(UserIdAndToken idAndToken) {
            // Buys the item: its id is sent as a string and the body carries the card id with a
            // flag set to true.
            return PurchaseRepository.this.getService().purchaseInAppItem(idAndToken.getUserToken(), "v5", idAndToken.getUserId(), String.valueOf(itemId), new BodyInAppPurchase(true, cardId));
         }
      });
      // Vouchers are stored only on success; errors are reported by VouchersErrorHandler and still
      // reach the subscriber, with no local fallback.
      Observable vouchers = HttpErrors.onHttpErrorParseBody(request).map(VouchersMapper.INSTANCE).doOnNext(new Consumer() {
         @Override
         public void accept(Object o) {
            this.cache((List) o);
         }

         public final void cache(List<Voucher> it) {
            PurchaseRepository.this.vouchersRequester.storeVouchers(it);
         }
      }).onErrorResumeNext(VouchersErrorHandler.INSTANCE);
      return vouchers;
   }

   @Override
   public Observable<DataPbbaPayment> getPbbaPayment(final long itemId, final String cardId) {
      Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.request((UserIdAndToken) o);
         }

         public final Observable request(UserIdAndToken it) {
            // Creates a payment for the item and card; the result is neither cached nor stored,
            // only unwrapped and error-reported.
            return PurchaseRepository.this.getService().createPbbaPayment(it.getUserToken(), "v5", new BodyIAPPbba(itemId, cardId));
         }
      });
      Observable payment = HttpErrors.onHttpErrorParseBody(request).map(PaymentMapper.INSTANCE).onErrorResumeNext(PaymentErrorHandler.INSTANCE);
      return payment;
   }

   @Override
   public Observable<DataPbbaPaymentStatus> getPbbaPaymentStatus(final long paymentId) {
      Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.request((UserIdAndToken) o);
         }

         public final Observable request(UserIdAndToken it) {
            return PurchaseRepository.this.getService().getPbbaPaymentStatus(it.getUserToken(), "v5", paymentId);
         }
      });
      Observable paymentStatus = HttpErrors.onHttpErrorParseBody(request).map(PaymentStatusMapper.INSTANCE).doOnNext(new Consumer() {
         @Override
         public void accept(Object o) {
            this.cache((DataPbbaPaymentStatus) o);
         }

         // A successful payment carries the purchased vouchers.
         public final void cache(DataPbbaPaymentStatus status) {
            // Every status is still passed downstream; any status other than SUCCESS leaves
            // voucher storage untouched.
            if (status.getStatus() == PbbaPaymentStatus.SUCCESS) {
               PurchaseRepository.this.vouchersRequester.storeVouchers(status.getVouchers());
            }

         }
      }).onErrorResumeNext(PaymentStatusErrorHandler.INSTANCE);
      return paymentStatus;
   }

   private final YoyoService getService() {
      Lazy lazy = this.serviceLazy;
      // The first call builds the service; Kotlin's default lazy is synchronized, so concurrent
      // first calls still share one instance.
      return (YoyoService) lazy.getValue();
   }
}
