/*
 * Scans one QR code with the camera and returns its text to the caller. onCreate shows a cancel
 * snackbar, limits decoding to QR codes, starts the camera and registers itself as the result
 * handler. handleResult then finishes with the text under the extra "qr_code_result" and
 * RESULT_OK. Cancelling or pausing finishes without a result, so the caller sees RESULT_CANCELED.
 */
package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;

import java.util.HashMap;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public final class CameraActivity extends androidx.appcompat.app.AppCompatActivity implements ZBarScannerView.ResultHandler {
    /**
     * Lazily created map from a view id to the view that findCachedView found for it.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        // The snackbar is indefinite. Its cancel action finishes without setResult, so the
        // caller gets RESULT_CANCELED.
        Snackbar.make((ZBarScannerView) findCachedView(R.id.scanner_preview), R.string.c2m_snackbar_message, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.cancel, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.finish();
            }
        }).setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.alligator_appbackground)).show();
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setFormats(kotlin.collections.CollectionsKt.listOf(me.dm7.barcodescanner.zbar.BarcodeFormat.QRCODE));
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).startCamera(0);
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setResultHandler(this);
    }

    @Override
    public void handleResult(me.dm7.barcodescanner.zbar.Result result) {
        String contents = result != null ? result.getContents() : null;
        // Null or empty results are ignored. Only non-empty text is returned, with RESULT_OK.
        if (!(contents == null || contents.length() == 0)) {
            Intent putExtra = new Intent().putExtra("qr_code_result", result != null ? result.getContents() : null);
            setResult(RESULT_OK, putExtra);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Any pause ends the scan: the camera is released and the activity finishes. If
        // handleResult has already set RESULT_OK, that result stands; otherwise the caller gets
        // RESULT_CANCELED.
        super.onPause();
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).stopCamera();
        finish();
    }

    /**
     * Looks the id up in the cache and falls back to findViewById, storing what it finds. A
     * missing view is cached as null, which reads the same as absent, so every lookup for it goes
     * back to findViewById.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
