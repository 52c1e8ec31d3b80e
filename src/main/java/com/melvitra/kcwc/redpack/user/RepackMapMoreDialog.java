/*
 * Shows a dialog that lists the redpacks grouped under one map item, headed by the sender name and
 * the redpack count. The constructor inflates the layout and finds the three views, so bind can be
 * called at any point after construction. A tap on a row with act_type 4 shows the QR dialog, but
 * only if setErweimaDialog was called first. Any other tap builds a RedpackOnlineModel.RedpackItem
 * and hands it to RedpackItemgotoUtil. The dialog dismisses itself after either branch.
 */
package com.melvitra.kcwc.redpack.user;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.model.RepackMapModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class RepackMapMoreDialog extends Dialog {
    private ListView listView;
    /**
     * Optional QR dialog that is shared with the caller; while it is null, tapping an act_type 4
     * row only dismisses this dialog.
     */
    private RepackErweimaDialog erweimaDialog;
    private final TextView titleTv;
    private final TextView countTv;
    /**
     * Kept so the click handler can pass this context to RedpackItemgotoUtil.
     */
    private Context context;

    public RepackMapMoreDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.redpack_mapmore_dialog);
        listView = (ListView) findViewById(R.id.redpack_moreLv);
        titleTv = (TextView) findViewById(R.id.redpack_moretitleTv);
        countTv = (TextView) findViewById(R.id.redpack_morecountTv);

    }

    public void setErweimaDialog(RepackErweimaDialog erweimaDialog) {
        this.erweimaDialog = erweimaDialog;
    }

    public void bind(RepackMapModel.RepackMapItem mapItem) {
        // Declared final so the click listener reads the same list the adapter renders, which lets
        // the row position index it directly.
        final List<RepackMapModel.RepackMapItem> redpackList = mapItem.redpack_list;
        titleTv.setText(mapItem.from_name);
        countTv.setText("有" + mapItem.redpack_count + "个红包");
        listView.setAdapter(new CommonListAdapter<RepackMapModel.RepackMapItem>(getContext(), R.layout.listitem_repackmap_more,
                redpackList) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, RepackMapModel.RepackMapItem item) {
                ((SimpleDraweeView) holder.findView(R.id.listitem_mapmoreIv))
                        .setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.logo, 360, 360)));
                holder.setText3(R.id.listitem_mapnameTv, item.name);
                holder.setText3(R.id.listitem_mapfromTv, "来自" + item.from_name + "的红包");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps one to one onto redpackList because the adapter is built from
                // that exact list.
                RepackMapModel.RepackMapItem item = redpackList.get(position);
                // act_type 4: show the QR code dialog instead of opening the redpack
                if(item.act_type==4){
                    if (erweimaDialog != null) {
                        erweimaDialog.setAvatar(item.logo);
                        erweimaDialog.setOrgName(item.from_name);
                        erweimaDialog.show();
                    }
                }else{
                    RedpackOnlineModel.RedpackItem redpackItem = new RedpackOnlineModel.RedpackItem();

                    // Only rid and area_id carry over from the map item; every other field of the
                    // new RedpackItem keeps its default.
                    redpackItem.id=item.rid;
                    redpackItem.areaid=item.area_id;
                    redpackItem.is_open=0;
                    RedpackItemgotoUtil.getRepackItemGoto(redpackItem,context);
                }
                // Runs after both branches, so the dialog also closes when erweimaDialog is null
                // and nothing else was shown.
                dismiss();
            }
        });
    }

}
