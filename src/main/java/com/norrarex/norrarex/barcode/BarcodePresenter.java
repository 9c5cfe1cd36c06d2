/*
 * Keeps a displayed one-time code current and renders codes as QR bitmaps. Setting a generator
 * starts a java.util.Timer that calls tick once a second on the timer's own thread. tick asks
 * isRunning whether to regenerate, and refreshCode then builds a token from the current time,
 * resyncs the second counter to the 30-second window and pushes the token to the view.
 * elapsedSeconds and currentCode are shared between the timer thread and callers.
 */
package com.norrarex.norrarex.barcode;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.utils.QrCodeGenerator;
import com.norrarex.norrarex.utils.totp.OtpConfig;
import com.norrarex.norrarex.utils.totp.OtpToken;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class BarcodePresenter implements BarcodeContract.Presenter {
    private OtpToken currentCode;
    /**
     * Seconds into the current code window; refreshCode resets it from the clock and tick bumps
     * it.
     */
    private int elapsedSeconds;
    private final int periodSeconds;
    private final int refreshIntervalMillis;
    /**
     * ZXing encode hints reused by every render: UTF-8 text and no quiet-zone margin around the
     * symbol.
     */
    private final Map<EncodeHintType, Object> encodeHints;
    private OtpConfig codeGenerator;
    private final BarcodeContract.View2 view;
    private final ScreenAwareTracker mixPanelService;
    private Timer refreshTimer;
    /**
     * Set when the timer starts; stopRefresh restarts the timer only while this is true, and
     * nothing here clears it.
     */
    private boolean running;

    public BarcodePresenter(BarcodeContract.View2 view,
                            ScreenAwareTracker mixPanelInstanceService) {
        this.view = view;
        mixPanelService = mixPanelInstanceService;

        encodeHints = new EnumMap<>(EncodeHintType.class);
        encodeHints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        encodeHints.put(EncodeHintType.MARGIN, 0);

        periodSeconds = 30;
        refreshIntervalMillis = 1000;
    }

    @Override
    public void startRefresh() {
        // Cancels and purges any existing timer so a restart never leaves two tasks ticking; with
        // no timer it does nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    public void startTimer() {
        running = true;

        startRefresh();
        refreshTimer = new Timer();
        // Zero delay makes the first tick immediate, and because currentCode is still null that
        // tick generates a code at once.
        refreshTimer.schedule(new RefreshTask(), 0L, refreshIntervalMillis);
    }

    @Override
    public void setCodeGenerator(OtpConfig code) {
        codeGenerator = code;
        startTimer();
    }

    @Override
    public boolean isRunning() {
        // Regenerates when the counter has reached the period, when no code exists yet, or
        // whenever the view reports itself active, and returns true in each of those cases so tick
        // shows loading.
        if (elapsedSeconds == periodSeconds || currentCode == null || view.isActive()) {
            try {
                // lets javac accept the catch below
                if (false) {
                    throw (YoyoException) null;
                }
                refreshCode();
            } catch (YoyoException exception) {
                mixPanelService.trackError(exception, this.getClass().getName());
            }
            return true;
        }
        return false;
    }

    public void tick() {
        if (isRunning()) {
            view.showLoading();
        }
        // Counted after the check, so a refresh at 12345 ms into the window sets the counter to 12
        // and this leaves it at 13 for the next tick.
        ++elapsedSeconds;
    }

    public void refreshCode() {
        // Without a generator nothing changes, and the counter keeps climbing past the period.
        if (codeGenerator != null) {
            Calendar calendarTime = Calendar.getInstance();
            Date time = calendarTime.getTime();
            OtpConfig keygen = codeGenerator;

            currentCode = keygen.generate(time);

            // seconds already passed in the current 30-second window
            elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(time.getTime() % 30000L);

            // The view's stopRefresh runs before the new token is shown; a null token from the
            // generator skips only the display.
            view.stopRefresh();
            OtpToken token = currentCode;
            if (token != null) {
                view.showCode(token);
            }
        }
    }

    @Override
    public void stopRefresh() {
        if (running) {
            startTimer();
        }
    }

    @Override
    public Bitmap renderBarcode(String code, int size) throws WriterException {
        // A null bitmap from the generator becomes a NullPointerException, so callers get either a
        // bitmap or an exception.
        Bitmap result = (new QrCodeGenerator(code, size, encodeHints)).render();
        if (result == null) {
            throw new NullPointerException();
        }

        return result;
    }

    /**
     * Timer task that only forwards to tick, so all refresh logic stays in the presenter.
     */
    private final class RefreshTask extends TimerTask {
        @Override
        public void run() {
            tick();
        }

        public RefreshTask() {
        }
    }
}
