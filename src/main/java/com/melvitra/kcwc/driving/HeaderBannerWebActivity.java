package com.melvitra.kcwc.driving;

import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.app.CommonWebActivity;

/**
 * Opens the page of a header banner (car-play, self-drive and home ads): the callers hand the
 * page's url under "id" and its title under "id2"; the page itself is shown as CommonWebActivity
 * shows any H5 page.
 */
public class HeaderBannerWebActivity extends CommonWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra(EXTRA_URL)) {
            intent.putExtra(EXTRA_URL, intent.getStringExtra("id"));
        }
        if (!intent.hasExtra(EXTRA_TITLE)) {
            intent.putExtra(EXTRA_TITLE, intent.getStringExtra("id2"));
        }
        setIntent(intent);
        super.onCreate(savedInstanceState);
    }
}
