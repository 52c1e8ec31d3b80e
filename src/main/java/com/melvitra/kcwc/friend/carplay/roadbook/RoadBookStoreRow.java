/*
 * Shows one store as a list row with its title, address and cover image, and opens that store's
 * shop page when tapped. initChildViews inflates the row layout into this view, bindListeners
 * looks up the three child views, and updateViews fills them from data. updateViews therefore
 * depends on those lookups having run first.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ListViewBaseRow;
import com.melvitra.kcwc.mvp.model.AnnexModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;

public class RoadBookStoreRow extends ListViewBaseRow<AnnexModel> {
    public RoadBookStoreRow(Context context, AnnexModel model, BaseAdapter baseAdapter, int position) {
        super(context, model, baseAdapter, position);
    }

    @Override
    protected void initChildViews() {
        // The layout is inflated into the row itself, so the row is its parent.
        inflater.inflate(R.layout.listitem_roadbook_store, this);
    }

    private TextView titleView;
    private TextView addressView;
    private SimpleDraweeView coverView;

    @Override
    protected void bindListeners() {

        titleView = (TextView) findViewById(R.id.roadbook_storetitletv);
        addressView = (TextView) findViewById(R.id.roadbook_storeaddresstv);
        coverView = (SimpleDraweeView) findViewById(R.id.roadbook_storecoverIv);
    }

    @Override
    protected void updateViews() {
        addressView.setText((data).address);
        titleView.setText(data.getTitle());
        // The cover is requested at 180 by 180 through ImageUrlUtil before it is loaded into the
        // image view.
        String imageUrl = ImageUrlUtil.getResizedUrl(data.getCover(), 180, 180);
        coverView.setImageURI(Uri.parse(imageUrl));
        // The listener covers the whole row and reads data at click time. The numeric id is passed
        // as a string.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoModuleUtils.openShopById(context, String.valueOf(data.getId()));
            }
        });

    }
}
