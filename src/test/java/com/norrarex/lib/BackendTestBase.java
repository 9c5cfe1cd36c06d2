package com.norrarex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrarex.backend.BackendServer;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.app.environment.DefaultEnvironment;
import com.norrarex.lib.app.environment.EnvironmentConfig;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.app.model.YoyoRegisterUser;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.repository.PhoneAuthRepository;
import com.norrarex.main.MainActivity;
import com.norrarex.norrarex.R;

import io.reactivex.subjects.BehaviorSubject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the back-end stand-in where the properties asset points (port 8089) and the library as the app does. */
public abstract class BackendTestBase {
    public static final EnvironmentConfig KEYS = new EnvironmentConfig() {
        @Override public String getEnvironment() { return "public-key"; }
        @Override public String getEnvironmentHost() { return "secret-key"; }
    };
    protected final Context context = RuntimeEnvironment.getApplication();
    protected BackendServer backend;
    /** The screens this test started that are still shown: a device would stop them when they leave, Robolectric does not. */
    private final List<Activity> started = new ArrayList<>(), resumed = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks screenTracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { started.add(activity); }
        @Override public void onActivityResumed(Activity activity) { resumed.add(activity); }
        @Override public void onActivityPaused(Activity activity) { resumed.remove(activity); }
        @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    @Before
    public void startBackend() throws Exception {
        ((Application) context).registerActivityLifecycleCallbacks(screenTracker);
        backend = new BackendServer(Paths.get("stubs/backend-data/seed.json"));
        backend.start(8089);
        // Robolectric starts no content providers; the app's image loader gets its context from this one.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        SessionManager.initialize(context, KEYS, "Android/test", false, DefaultEnvironment.instance, null, false);
        SessionManager.clearSession(SessionManager.INSTANCE);
        // The local tables and the cached user outlive a test in this JVM; the stand-in hands each new user the same ids.
        YoyoSQLiteOpenHelper tables = YoyoSQLiteOpenHelper.Companion.getInstance();
        tables.clearAllTables(tables.getWritableDatabase());
        LocalDataCache.INSTANCE.setUserSubject(BehaviorSubject.create());
        // The cached lists (cards, vouchers, ...) too, as the app empties them when its user leaves.
        Method resetSubjects = SessionManager.class.getDeclaredMethod("resetSubjects");
        resetSubjects.setAccessible(true);
        resetSubjects.invoke(SessionManager.INSTANCE);
        // A new process has no snackbar queued either: the manager outlives a test, the looper that times its snackbars out does not.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @After
    public void stopBackend() throws Exception {
        try {
            // The screens' streams stop with them, so that none runs (or spins in a retry) on a later test's main looper.
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            for (Activity screen : new ArrayList<>(resumed)) instrumentation.callActivityOnPause(screen);
            for (Activity screen : new ArrayList<>(started)) instrumentation.callActivityOnStop(screen);
        } finally {
            ((Application) context).unregisterActivityLifecycleCallbacks(screenTracker);
            backend.shutdown();
        }
    }

    /** A copy of the back end's data file, changed by the test. */
    public static Path withSeed(Consumer<JsonObject> change) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-data/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Restarts the back-end stand-in on a copy of its data changed by the test. */
    protected void restartBackend(Consumer<JsonObject> change) throws Exception {
        backend.shutdown();
        backend = new BackendServer(withSeed(change));
        backend.start(8089);
    }

    /** Signs up as the sign-up screen does; the session is then stored. */
    protected User signUp(String email, String password) {
        return new AccountRepository().loginWithCredentials(new YoyoRegisterUser(
                new YoyoName("Ann", "Lee"), new YoyoEmail(email), new YoyoPassword(password), null)).blockingFirst();
    }

    /** Runs the main looper until the screen shows what is asked for (the back end answers on another thread). */
    protected static <T> T await(Supplier<T> found) {
        // about 15 s of real time: a loaded CI machine answers slowly
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = found.get();
            if (value != null) return value;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not shown");
    }

    /** Lets the main looper run what the screen posted, and the back end's answers come in (about 1 s). */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen opened with the given intent, once it has settled. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return screen;
    }

    /** The screen the last one started, opened with the intent it was given. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        // a screen that waits on the back end starts its next one when the answer comes in
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** The main screen's bottom navigation, once MainActivity has added it. */
    protected static BottomNavigationFragment bottomNavigation(MainActivity main) {
        return (BottomNavigationFragment) await(() -> main.getSupportFragmentManager().findFragmentByTag("BottomNavigationFragment"));
    }

    /** The tab's content once it is of the given type and has its view. */
    protected static <T extends Fragment> T tabContent(BottomNavigationFragment nav, Class<T> type) {
        return await(() -> {
            Fragment content = nav.getChildFragmentManager().findFragmentById(R.id.retailer_content);
            return type.isInstance(content) && content.getView() != null ? type.cast(content) : null;
        });
    }

    /** Verifies the signed-in user's phone number as the phone screens do, with the code the back end texts (it logs it). */
    protected static void verifyPhone(String number) {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            new PhoneAuthRepository().verifyPhoneAuth(number, null).blockingFirst();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d{4})").matcher(sms.toString());
        assertTrue(sms.toString(), code.find());
        new PhoneAuthRepository().requestPhoneAuth(code.group(1)).blockingFirst();
    }

    /** The first text view under root whose text is exactly the given one. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text view under root that is shown and whose text contains the given one. */
    protected static View shownWithText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
