/*
 * Reads and changes the session user's marketing opt-in and preference settings through the web
 * service, and each call first resolves the session user's token and id. Opt-in results are also
 * stored in the local SessionStore as two flags: whether a choice has been made, and the opted-out
 * value. Each error handler in this class reports the error, to ErrorUtils for errors it accepts
 * or to the app update listener otherwise, and then fails with the same error, so callers always
 * see the failure. The web service and the SessionStore are each built once per repository,
 * lazily, on first use.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.AppUpdateListener;
import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.body.BodyUserPreference;
import com.norrarex.lib.io.model.yoyo.data.DataMarketingOptIn;
import com.norrarex.lib.io.model.yoyo.data.DataUserPreferences;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.lib.io.model.yoyo.meta.MetaApiVersion;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class UserPreferenceRepository implements MarketingPreferencesApi {
   /**
    * The SessionStore for the context SessionManager holds, created on the first
    * getPreferenceManager call and reused after that.
    */
   private final Lazy preferenceManagerLazy;
   /**
    * The YoyoService from ApiClient, built on first use and shared by all four calls of this
    * instance.
    */
   private final Lazy userServiceLazy;

   public UserPreferenceRepository() {
      this.userServiceLazy = LazyKt.lazy(UserPreferenceRepository.UserServiceProvider.instance);
      this.preferenceManagerLazy = LazyKt.lazy(UserPreferenceRepository.PreferenceManagerProvider.instance);
   }

   private final SessionStore getPreferenceManager() {
      return (SessionStore) this.preferenceManagerLazy.getValue();
   }

   private final YoyoService getUserService() {
      return (YoyoService) this.userServiceLazy.getValue();
   }

   @Override
   public Observable<DataMarketingOptIn> getMarketingOptIn() {
      // No request is sent until the session user is emitted; that user's token and id go with the
      // request.
      Observable status = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function<UserIdAndToken, Observable>() {
         @Override
         public Observable apply(UserIdAndToken it) {
            return getUserService().getMarketingOptInStatus(it.getUserToken(), "v5", it.getUserId());
         }
      }));
      // The error handler sits before the map and the store update, so it sees only failures from
      // the session lookup and the request. When it fires, the flags in SessionStore stay as they
      // were.
      Observable result = HttpErrors.onHttpErrorParseBody(status)
            .onErrorResumeNext(UserPreferenceRepository.OptInErrorHandler.instance)
            .map(UserPreferenceRepository.OptInDataExtractor.instance)
            .doOnNext(new Consumer<DataMarketingOptIn>() {
               @Override
               public void accept(DataMarketingOptIn optIn) {
                  this.applyOptIn(optIn);
               }

               public final void applyOptIn(DataMarketingOptIn optIn) {
                  // Determined is stored as the negation of isUndetermined. For a response with
                  // isUndetermined true and isOptedOut false, this stores determined false and
                  // then status false.
                  getPreferenceManager().setUserOptInDetermined(!optIn.isUndetermined());
                  // The status flag takes isOptedOut exactly as the response gives it.
                  getPreferenceManager().setUserOptInStatus(optIn.isOptedOut());
               }
            });
      return result;
   }

   @Override
   public Observable<DataMarketingOptIn> optInMarketing() {
      Observable optIn = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function<UserIdAndToken, Observable>() {
         @Override
         public Observable apply(UserIdAndToken it) {
            return getUserService().optInMarketing(it.getUserToken(), "v5", it.getUserId());
         }
      }));
      // Unlike getMarketingOptIn, the error handler comes last here, so it also receives failures
      // from data extraction and from the SessionStore writes, not only from the session lookup
      // and the request.
      Observable result = HttpErrors.onHttpErrorParseBody(optIn)
            .map(UserPreferenceRepository.OptInResponseExtractor.instance)
            .doOnNext(new Consumer<DataMarketingOptIn>() {
               @Override
               public void accept(DataMarketingOptIn optIn) {
                  this.applyOptIn(optIn);
               }

               public final void applyOptIn(DataMarketingOptIn optIn) {
                  // The same two writes as in getMarketingOptIn, fed by the opt-in request's
                  // response, so the stored flags follow what the server returned.
                  getPreferenceManager().setUserOptInDetermined(!optIn.isUndetermined());
                  getPreferenceManager().setUserOptInStatus(optIn.isOptedOut());
               }
            })
            .onErrorResumeNext(UserPreferenceRepository.OptInFallbackHandler.instance);
      return result;
   }

   @Override
   public Observable<PreferenceGroupMeta> getPreferenceGroupMeta() {
      Observable preferences = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function<UserIdAndToken, Observable>() {
         @Override
         public Observable apply(UserIdAndToken it) {
            return getUserService().getPreferences(it.getUserToken(), "v5", it.getUserId());
         }
      }));
      // No error handler from this class is attached, unlike the other three calls, so failures
      // pass on as onHttpErrorParseBody leaves them. A mapping failure also reaches the subscriber
      // directly.
      Observable result = HttpErrors.onHttpErrorParseBody(preferences).map(UserPreferenceRepository.PreferenceGroupMetaMapper.instance);
      return result;
   }

   @Override
   public Completable updatePreferences(final List<UserPreference> userPreferences) {
      // The whole list goes out in one request body, and an empty list is sent as it is. The
      // Completable carries no result and finishes when the bulk update call finishes.
      Completable update = SessionRepository.INSTANCE.getSessionUser().flatMapCompletable((Function) (new Function<UserIdAndToken, Completable>() {
         @Override
         public Completable apply(UserIdAndToken it) {
            return getUserService().bulkUpdatePreferences(it.getUserToken(), "v5", it.getUserId(), new BodyUserPreference(userPreferences));
         }
      }));
      // Errors are reported through PreferenceErrorHandler and then still fail the Completable.
      Completable result = HttpErrors.onHttpErrorParseBody(update).onErrorResumeNext(UserPreferenceRepository.PreferenceErrorHandler.instance);
      return result;
   }

   private static final class OptInDataExtractor implements Function<Response<DataMarketingOptIn>, DataMarketingOptIn> {
      public static final UserPreferenceRepository.OptInDataExtractor instance;

      static {
         instance = new UserPreferenceRepository.OptInDataExtractor();
      }

      @Override
      public DataMarketingOptIn apply(Response<DataMarketingOptIn> it) {
         return this.extractData(it);
      }

      public final DataMarketingOptIn extractData(Response<DataMarketingOptIn> it) {
         // Returns only the response's data, so a response with no data gives null, and RxJava
         // then fails the stream.
         return it.getData();
      }
   }

   private static final class OptInErrorHandler implements Function<Throwable, ObservableSource<? extends Response<DataMarketingOptIn>>> {
      public static final UserPreferenceRepository.OptInErrorHandler instance;

      static {
         instance = new UserPreferenceRepository.OptInErrorHandler();
      }

      @Override
      public ObservableSource<? extends Response<DataMarketingOptIn>> apply(Throwable error) {
         return this.handleOptInError(error);
      }

      public final ObservableSource<? extends Response<DataMarketingOptIn>> handleOptInError(Throwable error) {
         ObservableSource<? extends Response<DataMarketingOptIn>> result;
         // Errors that ErrorUtils accepts are passed to its handleHttpError, and the listener is
         // not called for them.
         if(ErrorUtils.shouldHandleHttpError(error)) {
            ErrorUtils.handleHttpError(error);
            result = Observable.error(error);
         } else {
            // Any other error goes to the app update listener when one is set; when none is set,
            // the error is only re-raised.
            AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
            if(listener != null) {
               listener.onError(error);
            }

            // Both branches end in Observable.error with the original error, so the stream fails
            // either way; only the reporting differs.
            result = Observable.error(error);
         }

         return result;
      }
   }

   private static final class OptInFallbackHandler implements Function<Throwable, ObservableSource<? extends DataMarketingOptIn>> {
      public static final UserPreferenceRepository.OptInFallbackHandler instance;

      static {
         instance = new UserPreferenceRepository.OptInFallbackHandler();
      }

      @Override
      public ObservableSource<? extends DataMarketingOptIn> apply(Throwable error) {
         return this.handleOptInFallback(error);
      }

      /**
       * Reports errors the same way as OptInErrorHandler, but is typed for a stream that already
       * carries DataMarketingOptIn, because in optInMarketing it runs after the map.
       */
      public final ObservableSource<? extends DataMarketingOptIn> handleOptInFallback(Throwable error) {
         ObservableSource<? extends DataMarketingOptIn> result;
         if(ErrorUtils.shouldHandleHttpError(error)) {
            ErrorUtils.handleHttpError(error);
            // As in every handler here, the original error is re-raised after reporting, so the
            // caller of optInMarketing still fails.
            result = Observable.error(error);
         } else {
            AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
            if(listener != null) {
               listener.onError(error);
            }

            result = Observable.error(error);
         }

         return result;
      }
   }

   private static final class OptInResponseExtractor implements Function<Response<DataMarketingOptIn>, DataMarketingOptIn> {
      public static final UserPreferenceRepository.OptInResponseExtractor instance;

      static {
         instance = new UserPreferenceRepository.OptInResponseExtractor();
      }

      @Override
      public DataMarketingOptIn apply(Response<DataMarketingOptIn> it) {
         return this.extractOptIn(it);
      }

      public final DataMarketingOptIn extractOptIn(Response<DataMarketingOptIn> it) {
         // The same extraction as OptInDataExtractor, used by optInMarketing.
         return it.getData();
      }
   }

   private static final class PreferenceErrorHandler implements Function<Throwable, CompletableSource> {
      public static final UserPreferenceRepository.PreferenceErrorHandler instance;

      static {
         instance = new UserPreferenceRepository.PreferenceErrorHandler();
      }

      @Override
      public CompletableSource apply(Throwable error) {
         return this.handlePreferenceError(error);
      }

      /**
       * The Completable form of the same reporting: the preferences update fails with the original
       * error after it is reported.
       */
      public final CompletableSource handlePreferenceError(Throwable error) {
         CompletableSource result;
         if(ErrorUtils.shouldHandleHttpError(error)) {
            ErrorUtils.handleHttpError(error);
            result = Completable.error(error);
         } else {
            AppUpdateListener listener = SessionManager.INSTANCE.getAppUpdateListener();
            if(listener != null) {
               listener.onError(error);
            }

            result = Completable.error(error);
         }

         return result;
      }
   }

   private static final class PreferenceGroupMetaMapper implements Function<ResponseWithMeta<DataUserPreferences, MetaApiVersion>, PreferenceGroupMeta> {
      public static final UserPreferenceRepository.PreferenceGroupMetaMapper instance;

      static {
         instance = new UserPreferenceRepository.PreferenceGroupMetaMapper();
      }

      @Override
      public PreferenceGroupMeta apply(ResponseWithMeta<DataUserPreferences, MetaApiVersion> it) {
         return this.toGroupMeta(it);
      }

      public final PreferenceGroupMeta toGroupMeta(ResponseWithMeta<DataUserPreferences, MetaApiVersion> it) {
         // Pairs the groups from the data with the API version from the meta; a response missing
         // either part throws here, and the stream fails.
         return new PreferenceGroupMeta(it.getData().getGroups(), it.getMeta().getApiVersion());
      }
   }

   private static final class PreferenceManagerProvider implements Function0<SessionStore> {
      public static final UserPreferenceRepository.PreferenceManagerProvider instance;

      static {
         instance = new UserPreferenceRepository.PreferenceManagerProvider();
      }

      @Override
      public SessionStore invoke() {
         return this.createPreferenceManager();
      }

      public final SessionStore createPreferenceManager() {
         // Uses the context SessionManager holds when the store is first needed, so that context
         // must be set before any opt-in result is stored.
         return SessionStore.factory.get(SessionManager.INSTANCE.getContext());
      }
   }

   private static final class UserServiceProvider implements Function0<YoyoService> {
      public static final UserPreferenceRepository.UserServiceProvider instance;

      static {
         instance = new UserPreferenceRepository.UserServiceProvider();
      }

      @Override
      public YoyoService invoke() {
         return this.createUserService();
      }

      public final YoyoService createUserService() {
         // Runs at most once per repository, through userServiceLazy.
         return ApiClient.createService(YoyoService.class);
      }
   }
}
