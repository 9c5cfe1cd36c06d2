package com.norrarex.norrarex;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.app.navigation.DefaultHomeScreenProvider;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.MessageRouter;
import com.norrarex.norrarex.refresh.RefreshControllerImpl;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.DeviceLocaleProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app as NorraRexApplication starts it, with what its Dagger component injects made by hand
 * from the app's own classes; analytics and the navigator are recorders.
 */
public class TestYoyoApplication extends YoyoApplication {
    public final List<String> tracked = new ArrayList<>();
    public final List<String> navigated = new ArrayList<>();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onCreate() {
        AnalyticsTracker analytics = recorder(AnalyticsTracker.class, tracked);
        setAnalyticsService(analytics);
        setAppNavigator(recorder(Navigator.class, navigated));
        setAppConfigService(new AppConfigService());
        setRegionManagerService(new DeviceLocaleProvider(this));
        setSignOutService(new RefreshControllerImpl());
        setUtilsHelper(new AnalyticsStrings(this));
        setMessageReceiver(new MessageRouter(new DefaultHomeScreenProvider(() -> HomeActivity.class), analytics,
                new SharedPreferenceService(this), getAppConfigService()));
        Map receivers = new HashMap();
        receivers.put(BrazeMessagingReceiver.class, (Provider) () -> (AndroidInjector.Factory<BrazeMessagingReceiver>)
                receiver -> r -> BrazeMessagingReceiverInjector.injectAnalytics(r, analytics));
        setBroadcastDispatchingAndroidInjector(DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(receivers));
        // Each test starts signed out, whatever an earlier test in this JVM stored.
        com.norrarex.lib.SessionManager.context = this;
        com.norrarex.lib.app.storage.SessionStore.factory.get(this).clearSession();
        try {
            super.onCreate();
        } catch (IllegalStateException noFirebase) {
            // Firebase's default app comes from the merged manifest's init provider and components,
            // which this build doesn't carry: the start stops at its push token request
            // (initializeFcm), after the library, sign-out and push handling are set up.
            if (!String.valueOf(noFirebase.getMessage()).contains("FirebaseApp")) throw noFirebase;
        }
    }

    /** Records each call as name[args]; a navigator's intents carry the destination they were asked for. */
    static <T> T recorder(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            Class<?> result = method.getReturnType();
            if (result == Intent.class) return new Intent("navigate").putExtra("destination", String.valueOf(args[0]));
            if (result == boolean.class) return false;
            if (result == int.class) return 0;
            if (result == long.class) return 0L;
            return null;
        }));
    }
}
