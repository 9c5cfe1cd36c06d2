package com.norrarex.activityfeed;

import com.norrarex.lib.BackendTestBase;
import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.OrderService;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.SelectedMenuItem;
import com.norrarex.lib.io.model.yoyo.data.ValidatedBasket;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.norrarex.mvp.Lifecycle;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The back-end stand-in with the app's io and main-thread work run in line, and views that record what they are told. */
public abstract class FeedTestBase extends BackendTestBase {
    protected static final Observable<Lifecycle.Event> LIFECYCLE = Observable.never();
    /** Method names in call order, and the arguments of each one's last call. */
    protected final List<String> calls = new CopyOnWriteArrayList<>();
    protected final Map<String, Object[]> args = new ConcurrentHashMap<>();

    @Before
    public void runRxInLine() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** An implementation of the interfaces that records each call (in {@link #calls}) and answers false/0/null. */
    @SuppressWarnings("unchecked")
    protected <T> T view(Class<T> type, Class<?>... more) {
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, m, a) -> {
            switch (m.getName()) {
                case "equals": return proxy == a[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default:
            }
            calls.add(m.getName());
            args.put(m.getName(), a == null ? new Object[1] : a);
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class || r == long.class || r == double.class || r == float.class) return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == double.class ? (Object) 0.0 : (Object) 0f;
            return null;
        });
    }

    /** Waits (5 s at most) for the view to be told this, as some answers come back on the network's threads. */
    protected Object arg(String method) {
        for (int i = 0; i < 250 && !args.containsKey(method); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        if (!args.containsKey(method)) throw new AssertionError(method + " was not called; the calls: " + calls);
        return args.get(method)[0];
    }

    /** Links a card as the card screen does and pays a basket of a flat white with oat milk and two espressos: the order's reference. */
    protected String placeOrder() {
        PaymentSource cards = new PaymentSourceRepository().createPaymentSource("4242 4242 4242 4242", "12/30", "123", "SW1A 1AA", "Ann", null).blockingFirst();
        ArrayList<SelectedMenuItem> items = new ArrayList<>(Arrays.asList(
                new SelectedMenuItem(1001, Collections.singletonList(5011), 3.4, 1),
                new SelectedMenuItem(1002, Collections.emptyList(), 4.4, 2)));
        OrderingRepository ordering = new OrderingRepository();
        ValidatedBasket basket = ordering.createBasket(items, "GBP", 11, OrderService.PICK_UP, 7.8, null, MenuType.ORDER_AHEAD).blockingGet();
        return ordering.payBasket(new BasketPrePayment(basket, items, "GBP", null), cards.getCards().get(0).getId(), null, null)
                .blockingFirst().getOrderReference();
    }
}
