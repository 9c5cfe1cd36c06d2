/*
 * Implements the retailer loyalty API on top of the current session. Each public method waits for
 * the session user from SessionRepository, makes one YoyoService call with that user's token, and
 * then post-processes the result. The service and the session store are built lazily on first use
 * and reused by this instance afterwards. Both methods end in an error handler that reacts to a
 * failure and then passes the same error on, so callers still see onError.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.body.BodyLoyaltyCard;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoyaltyRepository implements RetailerLoyaltyApi {
    /**
     * Kotlin's lazy() initializes under a lock by default, so the first getService() call from any
     * thread creates the service once for this repository and later calls reuse it. Each
     * repository instance has its own delegate, so two instances create two services.
     */
    private final Lazy service$delegate = LazyKt.lazy(ServiceFactory.INSTANCE);
    /**
     * The session store follows the same pattern. Only the save step in getLoyaltyCode reads it,
     * so it is created when the first code is saved.
     */
    private final Lazy preferenceManager$delegate = LazyKt.lazy(PreferenceManagerFactory.INSTANCE);

    /**
     * This is the zero-argument factory handed to lazy(). The shared INSTANCE holds no state, so
     * one object serves every repository.
     */
    static final class ServiceFactory extends Lambda implements Function0 {
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        @Override
        public Object invoke() {
            return this.createService();
        }

        public final YoyoService createService() {
            return ApiClient.createService(YoyoService.class);
        }

        ServiceFactory() {
            super(0);
        }
    }

    @Override
    public Observable<String> getLoyaltyCode() {
        // Nothing runs until subscription; after that, each session user emitted triggers one
        // generateAndroidPay request with that user's token. SessionErrorHandler sits last in the
        // chain, so it sees failures from the session lookup, the request and the save alike, and
        // it re-emits the same error after reporting it.
        Observable loyaltyCode = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return this.apply((UserIdAndToken) value);
            }

            public final Observable apply(UserIdAndToken it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return LoyaltyRepository.accessService(LoyaltyRepository.this).generateAndroidPay(it.getUserToken(), "v5");
            }
        })).doOnNext((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                this.accept((String) value);
            }

            public final void accept(String it) {
                SessionStore sessionStore = LoyaltyRepository.accessPreferenceManager(LoyaltyRepository.this);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The code is saved before it reaches the subscriber, so by the time a caller sees
                // a code it is already stored as the Android Pay JWT.
                sessionStore.setAndroidPayJwt(it);
            }
        }).onErrorResumeNext((Function) SessionErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(loyaltyCode, "SessionProvider.userIdAn…          }\n            }");
        return loyaltyCode;
    }

    @Override
    public Observable<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(String cardVerificationCode, String cardBarcode) {
        // Both arguments are checked when the method is called, not on subscription. A null throws
        // at once and no stream is returned.
        Intrinsics.checkParameterIsNotNull(cardVerificationCode, "cardVerificationCode");
        Intrinsics.checkParameterIsNotNull(cardBarcode, "cardBarcode");
        Observable loyaltyStats = SessionRepository.INSTANCE.getSessionUser().flatMap((Function) (new Function() {
            @Override
            public Object apply(Object value) {
                return this.apply((UserIdAndToken) value);
            }

            public final Observable apply(UserIdAndToken it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return LoyaltyRepository.accessService(LoyaltyRepository.this).mergeLoyaltyCards(it.getUserToken(), "v5", it.getUserId(), new BodyLoyaltyCard(cardVerificationCode, cardBarcode));
            }
        })).map((Function) StatsExtractor.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(loyaltyStats, "SessionProvider.userIdAn…oyaltyStats\n            }");
        // The wrapper is applied after map, so it covers errors from the whole chain. The handler
        // on the next line then receives whatever error the wrapper passes on.
        Observable result = HttpErrors.onHttpErrorParseBody(loyaltyStats);
        result = result.onErrorResumeNext((Function) StatsErrorHandler.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "SessionProvider.userIdAn…          }\n            }");
        return result;
    }

    private final YoyoService getService() {
        Lazy delegate = this.service$delegate;
        KProperty property = properties[0];
        return (YoyoService) delegate.getValue();
    }

    private final SessionStore getPreferenceManager() {
        Lazy delegate = this.preferenceManager$delegate;
        KProperty property = properties[1];
        return (SessionStore) delegate.getValue();
    }

    public static final YoyoService accessService(LoyaltyRepository repository) {
        return repository.getService();
    }

    public static final SessionStore accessPreferenceManager(LoyaltyRepository repository) {
        return repository.getPreferenceManager();
    }

    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), "service", "getService()Lcom/norrarex/lib/io/webservice/YoyoService;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), "preferenceManager", "getPreferenceManager()Lcom/norrarex/lib/app/preferences/SessionStore;"))};

    static final class PreferenceManagerFactory extends Lambda implements Function0 {
        public static final PreferenceManagerFactory INSTANCE = new PreferenceManagerFactory();

        @Override
        public Object invoke() {
            return this.createPreferenceManager();
        }

        /**
         * SessionManager's context is read at the first use of the store, not when the repository
         * is constructed.
         */
        public final SessionStore createPreferenceManager() {
                        // The store is created from the context held by AppContainer.
            return SessionStore.factory.get(SessionManager.INSTANCE.getContext());
        }

        PreferenceManagerFactory() {
            super(0);
        }
    }
}
