package com.norrarex.norrarex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.R;

import java.util.HashMap;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Scans a code with the camera and returns its text to the caller under the "qr_code_result"
 * extra.
 */
public final class CameraActivity extends androidx.appcompat.app.d implements ZBarScannerView.a_2 {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        // The snackbar is indefinite (-2). Its cancel action finishes without setResult, so the
        // caller gets RESULT_CANCELED.
        Snackbar.make((ZBarScannerView) findCachedView(R.id.scanner_preview), R.string.c2m_snackbar_message, -2).setAction(android.R.string.cancel, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CameraActivity.this.finish();
            }
        }).setActionTextColor(androidx.core.content.a_2.c(this, R.color.alligator_appbackground)).show();
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setFormats(kotlin.a.l.a(me.dm7.barcodescanner.zbar.a_2.o));
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).a(0);
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).setResultHandler(this);
    }

    @Override
    public void a(me.dm7.barcodescanner.zbar.b_2 result) {
        String contents = result != null ? result.a() : null;
        // Null or empty results are ignored. Only non-empty text is returned, with RESULT_OK (-1).
        if (!(contents == null || contents.length() == 0)) {
            Intent putExtra = new Intent().putExtra("qr_code_result", result != null ? result.a() : null);
            setResult(-1, putExtra);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ZBarScannerView) findCachedView(R.id.scanner_preview)).a();
        // Pausing always ends the activity, so the caller must start a new scan.
        finish();
    }

    /**
     * Lazy findViewById cache. A null lookup is stored, but since get returns null either way, it
     * is looked up again next time.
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
