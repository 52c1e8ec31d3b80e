package com.melvitra.kcwc.app;

import android.content.Intent;
import android.os.Bundle;

/**
 * A web page screen for callers that pass the address under the "data" extra; it shows it as
 * CommonWebActivity does.
 */
public class WebViewActivity extends CommonWebActivity {

    public static final String EXTRA_DATA = "data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra(EXTRA_URL)) {
            intent.putExtra(EXTRA_URL, intent.getStringExtra(EXTRA_DATA));
        }
        super.onCreate(savedInstanceState);
    }
}
