/*
 * Persists a User into a SessionStore through an RxJava Observable. The SessionStore is built
 * lazily from the SessionManager context by a no-argument function object handed to kotlin's lazy,
 * and the single UserStore instance shares it. saveUser only wraps the user in a subscribe
 * callback, so nothing is written until something subscribes.
 */
package com.norrarex.lib.io.provider;

import com.norrarex.lib.SessionManager;
import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UserStore {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserStore.class), "preferenceManager", "getPreferenceManager()Lcom/norrarex/lib/app/preferences/SessionStore;"))};
    public static final UserStore INSTANCE = new UserStore();
    // Created lazily on first access
    private static final Lazy preferenceManager$delegate = LazyKt.lazy(PreferenceManagerFactory.INSTANCE);

    /**
     * The lazy delegate calls invoke on its first getValue, and with kotlin's default synchronized
     * lazy it does so at most once, so the context is read at that moment rather than when the
     * class loads.
     */
    static final class PreferenceManagerFactory extends Lambda implements Function0 {
        public static final PreferenceManagerFactory INSTANCE = new PreferenceManagerFactory();

        PreferenceManagerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return createPreferenceManager();
        }

        public final SessionStore createPreferenceManager() {
            return SessionStore.factory.get(SessionManager.INSTANCE.getContext());
        }
    }

    static final class SaveUserOnSubscribe<T> implements ObservableOnSubscribe<T> {
        final User $user;

        SaveUserOnSubscribe(User user) {
            this.$user = user;
        }

        @Override
        public final void subscribe(ObservableEmitter nVar) {
            Intrinsics.checkParameterIsNotNull(nVar, "it");
            // A disposed subscriber gets no events and the store is left unchanged; disposal is
            // checked once, before the write.
            if (!nVar.isDisposed()) {
                // Goes through the shared lazy store, so the first save is also where the
                // SessionStore gets built.
                UserStore.getPreferenceManagerOf(UserStore.INSTANCE).setUser(this.$user);
                // Emits the same user object that was passed in, not a value read back from the
                // store.
                nVar.onNext(this.$user);
                nVar.onComplete();
            }
        }
    }

    private UserStore() {
    }

    // Accessor for the private preference manager getter
    public static final SessionStore getPreferenceManagerOf(UserStore userStore) {
        return userStore.getPreferenceManager();
    }

    private final SessionStore getPreferenceManager() {
        Lazy lazy = preferenceManager$delegate;
        KProperty fVar = $$delegatedProperties[0];
        // Every call reads the same Lazy, so all callers get one SessionStore instance.
        return (SessionStore) lazy.getValue();
    }

    public final Observable<User> saveUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Creating the Observable touches no storage; each subscription runs the callback again,
        // so subscribing twice saves twice.
        Observable<User> create = Observable.create((ObservableOnSubscribe) new SaveUserOnSubscribe(user));
        Intrinsics.checkExpressionValueIsNotNull(create, "Observable.create<User?>…nComplete()\n            }");
        return create;
    }
}
