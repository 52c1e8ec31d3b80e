/*
 * Screen with a back button and a fixed title that only inflates its layout; it reads no intent
 * extras and loads no data.
 */
package com.melvitra.kcwc.me.storemanager.album;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

public class StoreAlbumPhotoActivity extends BaseActivity {


    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton imageLeftBtn, FunctionView functionView, TextView textCenter) {
        backEvent(imageLeftBtn);
        textCenter.setText(R.string.store_album_photo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_album_photo);
    }
}
