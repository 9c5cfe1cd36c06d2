/*
 * Provides the module ordering from two sources: rows saved in the local database and the app
 * details endpoint. A network result updates the session store's minimum register setting, is
 * mapped to module types, is published to LocalDataCache and is written back to the database, in
 * that order, before the caller receives it. Any failure along that path is reported and replaced
 * by the database copy. The caller can ask for the saved copy first, followed by the fresh one.
 */
package com.norrarex.lib.io.repository;


import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.HttpErrors;
import com.norrarex.lib.io.webservice.YoyoService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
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

public final class ModuleOrderRepository implements OrderingModuleApi {
    /**
     * The service and store are created once per repository on first use, under lazy()'s default
     * lock.
     */
    private final Lazy service$delegate = LazyKt.lazy(ServiceFactory.INSTANCE);
    private final Lazy preferenceManager$delegate = LazyKt.lazy(PreferenceManagerFactory.INSTANCE);

    // region OrderingModuleApi
    @Override
    public Observable<List<ModuleOrderType>> getOrderingModule(boolean includeCache) {
        // This is a cold source: every subscription runs a fresh database query. Both concat and
        // the fallback reuse it.
        Observable cached = Observable.create((ObservableOnSubscribe) (new ModuleOrderDatabaseLoader()));
        Intrinsics.checkExpressionValueIsNotNull(cached, "Observable.create<List<T….onComplete()\n        } }");
        // Since onErrorResumeNext is last, a failure in the request, the mapper or the publisher
        // switches the stream to the database copy. The store logs its own SQL errors and does not
        // trigger the switch.
        Observable remote = HttpErrors.onHttpErrorParseBody(this.getService().getAppDetails("v5")).doOnNext((Consumer) new Consumer() {
            @Override
            public void accept(Object value) {
                this.accept((Response) value);
            }

            public final void accept(Response response) {
                // This runs before mapping, so the setting is stored even if the mapper later
                // fails.
                ModuleOrderRepository.accessPreferenceManager(ModuleOrderRepository.this).setMinimumRegisterVersion(((DataAppDetails) response.getData()).getMinimumUserAge());
            }
        }).map((Function) ModuleOrderMapper.INSTANCE).doOnNext((Consumer) ModuleOrderPublisher.INSTANCE).doOnNext((Consumer) ModuleOrderStore.INSTANCE).onErrorResumeNext((Function) (new ModuleOrderFallback(cached)));
        Observable modules;
        if (includeCache) {
            // Example: with [A, B] saved and the server returning [A, C], subscribers get [A, B]
            // and then [A, C], and the table then holds [A, C]. If the request fails, they get [A,
            // B] twice, once from each subscription of cached.
            modules = Observable.concat((ObservableSource) cached, (ObservableSource) remote);
            Intrinsics.checkExpressionValueIsNotNull(modules, "Observable.concat(\n     …        obs\n            )");
        } else {
            Intrinsics.checkExpressionValueIsNotNull(remote, "obs");
            // Without the cache, the stream still falls back to the database when the request
            // fails, so it emits the remote list or, on failure, the saved one.
            modules = remote;
        }

        return modules;
    }

    // endregion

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

    public static final SessionStore accessPreferenceManager(ModuleOrderRepository repository) {
        return repository.getPreferenceManager();
    }

    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModuleOrderRepository.class), "service", "getService()Lcom/norrarex/lib/io/webservice/YoyoService;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModuleOrderRepository.class), "preferenceManager", "getPreferenceManager()Lcom/norrarex/lib/app/preferences/SessionStore;"))};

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

    static final class PreferenceManagerFactory extends Lambda implements Function0 {
        public static final PreferenceManagerFactory INSTANCE = new PreferenceManagerFactory();

        @Override
        public Object invoke() {
            return this.createPreferenceManager();
        }

        /**
         * SessionManager's context is read at the first use of the store.
         */
        public final SessionStore createPreferenceManager() {
                        return SessionStore.factory.get(SessionManager.INSTANCE.getContext());
        }

        PreferenceManagerFactory() {
            super(0);
        }
    }
}
