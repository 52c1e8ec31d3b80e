/*
 * Bottom popup listing the ways to invite a friend in a grid, with a cancel button that dismisses
 * it. createContentView inflates the layout and pairs each title from the add_friend_type string
 * array with an icon by position. It then hands grid taps on to the listener set through
 * setItemClickListener. No data is passed to the popup, so it is built with null.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;
import java.util.List;

public class InvitationFriendWindow extends BottomPushPopupWindow<Void> {


    protected TextView titleView;
    protected GridView gridView;
    protected TextView cancelView;

    public InvitationFriendWindow(Context context) {
        super(context, null);
    }


    @Override
    protected View createContentView(Void data) {

        View view = View.inflate(context, R.layout.invitation_firend_bottom_window, null);
        titleView = (TextView) view.findViewById(R.id.title);
        gridView = (GridView) view.findViewById(R.id.grid);
        cancelView = (TextView) view.findViewById(R.id.cancelBtn);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        List<DataItem> mData = new ArrayList<>();

        String[] titles = context.getResources().getStringArray(R.array.add_friend_type);

        // Titles and icons are matched by index, so the string array must have no more entries
        // than this array, or icons[i] goes out of range.
        int[] icons = new int[]{R.drawable.btn_contacts, R.drawable.btn_weixin, R.drawable.btn_qq_icon, R.drawable.btn_weibo};

        int i = 0;
        for (String title : titles) {
            DataItem dataItem = new DataItem();
            dataItem.title = title;
            dataItem.iconRes = icons[i];
            mData.add(dataItem);
            i++;
        }

        gridView.setAdapter(new CommonListAdapter<DataItem>(context, R.layout.invitation_item2, mData) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, DataItem item) {
                SimpleDraweeView draweeView = (SimpleDraweeView) holder.findView(R.id.img);
                TextView textView = (TextView) holder.findView(R.id.name);
                textView.setText(item.title);
                draweeView.setImageResource(item.iconRes);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is read at tap time, so a listener set after the view is built still
                // takes effect, and taps are ignored while no listener is set.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(parent,view,position,id);
                }
            }
        });


        return view;
    }

    /**
     * Receives the grid position, which follows the order of the titles array.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener listener){
        itemClickListener = listener;
    }



}
