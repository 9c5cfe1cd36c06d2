package com.norrarex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrarex.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The program's start (README): the app under Robolectric with the back-end stand-in on localhost:8089.
 * Once the back end is up, Android creates the manifest's application; the launcher intent opens EntryActivity, and each activity
 * started after it is opened in turn; every screen reached prints its visible texts and is saved as
 * a PNG under target/start/. Not a test: surefire leaves it out; run it with -Dtest=StartApp.
 * Second form: -Dstart.activity=a.b.SomeActivity and/or -Dstart.uri=norrarex://..., with
 * -Dstart.extras=key=value,key2=value2 (string extras). -Dstart.steps=N follows at most N screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    private Application app;
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(Paths.get(System.getProperty("start.data", BackendServer.DEFAULT_DATA)));
        backend.start(BackendServer.DEFAULT_PORT);
        try {
            app = RuntimeEnvironment.getApplication(); // created here, with the back end already up
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // Robolectric starts no providers
            System.out.println("[start] " + app.getClass().getName() + " started; back end at " + backend.url());
            out.mkdirs();
            Intent intent = firstIntent();
            int steps = Integer.getInteger("start.steps", 6);
            for (int step = 1; intent != null && step <= steps; step++) {
                ComponentName target = resolve(intent);
                if (target == null) {
                    System.out.println("[start] no activity answers " + intent);
                    break;
                }
                intent.setComponent(target);
                Class<? extends Activity> type = Class.forName(target.getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, intent).setup().get();
                settle();
                show(step, screen);
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            backend.shutdown();
        }
    }

    /** The launcher intent, as the home screen sends it, or the one the system properties describe. */
    private Intent firstIntent() {
        String activity = System.getProperty("start.activity", "");
        String uri = System.getProperty("start.uri", "");
        Intent intent = activity.isEmpty() && uri.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(uri.isEmpty() ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        if (!uri.isEmpty()) intent.setData(Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        if (!activity.isEmpty()) intent.setClassName(app, activity);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1));
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent();
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        return found == null ? null : new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
    }

    /** Lets the main looper run what the screen posted, and the answers of the back end come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(int step, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("[start] screen " + step + ": " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finished)" : ""));
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start]   dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.WHITE);
            decor.draw(new Canvas(picture));
            File file = new File(out, String.format("%02d-%s.png", step, name));
            try (OutputStream png = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("[start]   picture: " + file);
        }
    }

    /** The texts (or hints of empty fields) of the views a user sees, in layout order. */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) {
                System.out.println("[start]   " + view.getClass().getSimpleName() + ": " + shown.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
