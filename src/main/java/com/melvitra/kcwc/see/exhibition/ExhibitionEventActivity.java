/*
 * Hosts ExhibitionEventFragment in a container layout. The exhibition id from the "id" extra
 * becomes the fragment's event_id argument, or -1 when the extra is absent or unreadable. The
 * screen is titled with the key_name extra when present.
 */
package com.melvitra.kcwc.see.exhibition;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.see.exhibition.plus.ExhibitionEventFragment;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 车展活动: the events of one exhibition ("id", with its name under "key_name"), listed by
 * ExhibitionEventFragment; a row opens ExhibitionEventDetailActivity.
 */
public class ExhibitionEventActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_fragment_host);
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the existing fragment with its arguments, and replacing it again would throw
        // away that restored fragment and its state.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("event_id", ExhibitIntents.readInt(getIntent(), "id", -1));
            ExhibitionEventFragment fragment = new ExhibitionEventFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            String name = getIntent().getStringExtra("key_name");
            titleTv.setText(TextUtils.isEmpty(name) ? "车展活动" : name + " · 活动");
        }
    }
}
