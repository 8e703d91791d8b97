package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Stand-in for the QR code scanner screen. There is no camera here: the text of the code the
 * camera sees is the system property mr.scan.text. When it is set, the scan succeeds as the
 * screen comes up and the screen returns RESULT_OK with the text in the extra "qrcode_result";
 * when it is not, the (black) camera view stays open until the user backs out, which returns
 * RESULT_CANCELED with no data.
 */
public class CaptureActivity extends Activity {

    static final String SCAN_PROPERTY = "mr.scan.text";
    static final String RESULT_EXTRA = "qrcode_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String seen = System.getProperty(SCAN_PROPERTY);
        if (!TextUtils.isEmpty(seen)) {
            Intent data = new Intent();
            data.putExtra(RESULT_EXTRA, seen);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
