// Stand-in for the uCrop library's crop screen: cropping by hand needs a person at the device, so
// this screen keeps the whole image: it copies the source to the destination (when they differ)
// and returns RESULT_OK with the destination, or RESULT_CANCELED when the copy fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (!in.equals(out)) {
                try (InputStream is = getContentResolver().openInputStream(in);
                     OutputStream os = getContentResolver().openOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = is.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
