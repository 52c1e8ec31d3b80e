/*
 * Lists the seat options from the seat_values string array and passes the tapped entry to
 * mCallback. initView first wires the click listener. Then loadSeatValues turns each array string
 * into a DataItem in seatItems, and setupAdapter binds those items to the ListView. Rows for items
 * whose isSelected flag is set get a check mark and a highlight color. Nothing in this file sets
 * that flag, so the marking depends on what happens to the items elsewhere.
 */
package com.melvitra.kcwc.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.entity.DataItem;

import java.util.ArrayList;

public class SeatFilterFragment extends BaseFragment {
    private ListView seatList;
    private String[] seatValues;
    private ArrayList<DataItem> seatItems  = new ArrayList<DataItem>();
    private CommonListAdapter<DataItem> seatAdapter = null;


    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_seat;
    }

    @Override
    protected void initView() {
        seatList = (ListView) findView(R.id.filterSeatList);
        seatList.setOnItemClickListener(itemClickListener);

        loadSeatValues();
        setupAdapter();
    }

    private void loadSeatValues() {
        seatValues = mRes.getStringArray(R.array.seat_values);

        // The list is cleared first, so a repeated call rebuilds it instead of appending duplicate
        // entries.
        seatItems.clear();

        int count = seatValues.length;

        for (int i = 0; i < count; i++) {
            DataItem item = new DataItem();

            item.name = seatValues[i];
            // id is 1-based and key is 0-based, so the third entry gets id 3 and key "2". The type
            // field records which array resource the item came from.
            item.id = i + 1;
            item.key = "" + i;
            item.type = R.array.seat_values;

            seatItems.add(item);
        }
    }

    private void setupAdapter() {
        seatAdapter = new CommonListAdapter<DataItem>(mContext, seatItems, R.layout
                .common_list_item) {
            @Override
            public void convert(CommonListAdapter.ViewHolder2 helper, DataItem item) {
                TextView name = (TextView) helper.findView(R.id.title);
                name.setText(item.name);

                ImageView select = (ImageView) helper.findView(R.id.select_status_img);

                // Both branches set both the visibility and the text color, so a row always
                // matches the state of the item it currently shows.
                if (item.isSelected) {
                    select.setVisibility(View.VISIBLE);
                    name.setTextColor(mRes.getColor(R.color.text_color6));
                } else {
                    select.setVisibility(View.GONE);
                    name.setTextColor(mRes.getColor(R.color.text_color12));
                }

            }
        };

        seatList.setAdapter(seatAdapter);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener
            () {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is read through the adapter at the clicked position.
            DataItem item = (DataItem) parent.getAdapter().getItem(position);

            if (mCallback != null) {
                mCallback.accept(item);
            }
        }
    };


}
