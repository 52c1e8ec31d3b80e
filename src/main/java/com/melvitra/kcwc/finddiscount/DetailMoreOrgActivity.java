/*
 * Shows a list of organisations handed over through the launching intent. Each row shows a logo,
 * full name, address and a call button. onCreate sets the activity_limitmoreorg layout, and
 * setUpViews then reads the extra, looks up the list and back button, and binds a
 * CommonListAdapter. Tapping a row's call button dials that organisation's tel through PhoneUtil2.
 * The back button finishes the activity.
 */
package com.melvitra.kcwc.finddiscount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.OrgModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

public class DetailMoreOrgActivity extends BaseActivity {
    List<OrgModel> orgs;

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView right, TextView title) {

    }

    @Override
    protected void setUpViews() {
        // The click reaches this class's onClick override, which finishes the activity.
        findViewById(R.id.limitmoreorg_backiv).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.discount_moreorg_lv);
        intent = getIntent();
        // The caller must put a Serializable List<OrgModel> under the "data" key; anything else
        // fails this cast.
        orgs = (List<OrgModel>) intent.getSerializableExtra("data");
        bindOrgList();

    }

    private void bindOrgList() {

        listView.setAdapter(new CommonListAdapter<OrgModel>(this, R.layout
                .listitem_giftpack_org, orgs) {
            @Override
            public void convert(ViewHolder2 holder, final OrgModel org) {
                // Asks ImageUrlUtil for a 360 by 360 variant of the logo URL rather than the
                // full-size image.
                holder.loadImage(R.id.giftpack_orgcover, ImageUrlUtil.getSizedUrl(org.logo, 360, 360));
                holder.setText3(R.id.giftpack_orgtitle, org.full_name);
                holder.setText3(R.id.giftpack_orgaddress, org.address);
                // A new listener is set on each bind, so a reused row view always dials the org it
                // currently shows.
                holder.findView(R.id.giftpack_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneUtil2.callPhone(DetailMoreOrgActivity.this.getContext(), org.tel);
                    }
                });
            }
        });


    }

    public Context getContext() {
        return DetailMoreOrgActivity.this;
    }

    private ListView listView;
    private Intent  intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limitmoreorg);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handling runs first; only the back button id ends the activity.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.limitmoreorg_backiv) {
            finish();
        }
    }
}
