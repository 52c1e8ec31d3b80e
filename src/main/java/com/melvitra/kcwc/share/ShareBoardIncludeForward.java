/*
 * The same single-grid popup as ShareBoard, but its titles come from
 * R.array.open_share_type_dynamic and it has seven icons, from kcwc_share_logo to btn_clip_url.
 * Icons pair with titles by position. Taps go unchanged to the AdapterView listener, so callers
 * must map the position to an action. The cancel button dismisses the popup.
 */
package com.melvitra.kcwc.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.view.BottomPushPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ShareBoardIncludeForward extends BottomPushPopupWindow<Void> {

    protected TextView titleView;
    protected GridView gridView;
    protected TextView cancelButton;
    private AdapterView.OnItemClickListener itemClickListener;

    public ShareBoardIncludeForward(Context c) {
        super(c, null);

    }

    @Override
    protected View createContentView(Void v) {

        View o = LayoutInflater.from(context).inflate(R.layout.open_share_bottom_window, null, false);
        titleView = (TextView) o.findViewById(R.id.title);
        gridView = (GridView) o.findViewById(R.id.grid);

        // 取消
        cancelButton = (TextView) o.findViewById(R.id.cancelBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        List<DataItem> list = new ArrayList<>();

        String[] titles = context.getResources().getStringArray(R.array.open_share_type_dynamic);
        // Title i gets icon i, so the array must list at most seven titles in this order; title 0
        // gets kcwc_share_logo and title 6 gets btn_clip_url.
        int[] icons = new int[]{R.drawable.kcwc_share_logo, R.drawable.btn_pengyouquan, R.drawable.btn_weixin, R.drawable.btn_weibo, R.drawable.btn_qq_zone, R.drawable.btn_qq_icon, R.drawable.btn_clip_url};
        int index = 0;
        for (String type : titles) {
            DataItem dataItem = new DataItem();
            dataItem.title = type;
            dataItem.iconRes = icons[index];
            index++;
            list.add(dataItem);
        }
        CommonListAdapter<DataItem> adapter = new CommonListAdapter<DataItem>(context, R.layout.invitation_item, list) {
            @Override
            public void convert(ViewHolder2 holder, DataItem t) {
                // Called for each row to set the label and icon from the DataItem.
                SimpleDraweeView view = (SimpleDraweeView) holder.findView(R.id.img);
                TextView textView = (TextView) holder.findView(R.id.name);
                textView.setText(t.title);
                view.setImageResource(t.iconRes);

            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener, taps are ignored; the popup stays open unless the listener
                // dismisses it.
                if (itemClickListener != null) itemClickListener.onItemClick(parent, view, position, id);
            }
        });
        return o;

    }

    /**
     * Read at click time, so it can be set after the content view is built.
     */
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
