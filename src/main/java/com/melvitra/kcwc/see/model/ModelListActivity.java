/*
 * Opens the show-car grid of an exhibition. The invoke methods put the exhibition id, name, cover
 * and brand id into an intent. onCreate turns those extras into the arguments of a
 * SeeModelFragment hosted in a container layout. The short invoke passes no name, no cover and
 * brand 0, and the title uses the name extra when present.
 */
package com.melvitra.kcwc.see.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitIntents;
import com.melvitra.kcwc.see.exhibition.plus.SeeModelFragment;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 车模 of an exhibition: "id" is the exhibition, "id2" the exhibitor brand (0 or absent: all),
 * "key_name" and "key_cover" its name and cover. The grid is SeeModelFragment's.
 */
public class ModelListActivity extends BaseActivity {

    public static Intent getInvokeIntent(Context context, int exhibitionId, String name, String cover,
                                         int factoryId) {
        Intent intent = new Intent(context, ModelListActivity.class);
        intent.putExtra("id", exhibitionId);
        intent.putExtra("key_name", name);
        intent.putExtra("key_cover", cover);
        intent.putExtra("id2", factoryId);
        // Starting from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void invoke(Context context, int exhibitionId, String name, String cover, int factoryId) {
        context.startActivity(getInvokeIntent(context, exhibitionId, name, cover, factoryId));
    }

    public static void invoke(Context context, int exhibitionId) {
        invoke(context, exhibitionId, null, null, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_fragment_host);
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores the existing fragment and its arguments.
        if (savedInstanceState == null) {
            // Becomes -1 when "id2" is absent or unreadable.
            int factoryId = ExhibitIntents.readInt(getIntent(), "id2", -1);
            Bundle args = new Bundle();
            args.putInt("event_id", ExhibitIntents.readInt(getIntent(), "id", -1));
            // A brand id that is not above 0 becomes -1, so 0 from the short invoke and a missing
            // extra both reach the fragment as -1. An id of 12 stays 12.
            args.putInt("factory_id", factoryId > 0 ? factoryId : -1);
            // The whole show (no hall), in the grid of model cards (type 1).
            args.putInt("hall_id", 0);
            args.putInt("type", 1);
            SeeModelFragment fragment = new SeeModelFragment();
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
            titleTv.setText(TextUtils.isEmpty(name) ? "车模" : name + " · 车模");
        }
    }
}
