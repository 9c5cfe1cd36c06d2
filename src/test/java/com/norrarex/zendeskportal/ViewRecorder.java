package com.norrarex.zendeskportal;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Test helper: an interface (a presenter's view, a flag service) that records the calls it gets and answers what it is told to. */
public final class ViewRecorder implements InvocationHandler {
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object[]> lastArgs = new ConcurrentHashMap<>();
    private final Map<String, Object> answers = new HashMap<>();

    public static <T> T of(Class<T> type, ViewRecorder recorder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, recorder));
    }

    public ViewRecorder answer(String method, Object value) {
        answers.put(method, value);
        return this;
    }

    /** The first argument of the last call of the method. */
    public Object arg(String method) {
        return lastArgs.get(method)[0];
    }

    /** All arguments of the last call of the method. */
    public Object[] args(String method) {
        return lastArgs.get(method);
    }

    public long count(String method) {
        synchronized (calls) {
            return calls.stream().filter(method::equals).count();
        }
    }

    /** Waits until the method has been called that many times: the back end answers on the session's own thread. */
    public ViewRecorder await(String method, int times) {
        eventually(() -> count(method) >= times, method + " x" + times + " in " + calls);
        return this;
    }

    /** Waits up to ten seconds for the condition. */
    public static void eventually(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Never happened: " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app's io and main-thread work in line, so a presenter's answer is there when its call returns. */
    public static void runRxInLine() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "recorder";
            default:
        }
        calls.add(method.getName());
        lastArgs.put(method.getName(), args == null ? new Object[1] : args);
        if (answers.containsKey(method.getName())) return answers.get(method.getName());
        Class<?> r = method.getReturnType();
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == double.class) return 0.0;
        if (r == float.class) return 0f;
        return null;
    }
}
