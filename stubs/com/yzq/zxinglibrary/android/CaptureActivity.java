// Stand-in for yzq zxing (com.yzq.zxinglibrary, not served by Maven): only the members the app calls.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

/** No camera here: the scan screen closes at once with RESULT_CANCELED. */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
