/*
 * Shows a dialog with no header or footer. Its content is a close button and a RecyclerView that
 * uses an adapter supplied by the caller. The adapter is stored at construction and attached only
 * in initListeners, so createContentView must have run first or timeOffList is still null.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.view.dialog.BaseDialog;

public class ReleaseTimeOffDialog  extends BaseDialog {

    private RecyclerView timeOffList;

    private ImageView closeView;


    private PositionDataBoundListAdapter adapter;


    public ReleaseTimeOffDialog(Context context , PositionDataBoundListAdapter adapter) {
        super(context);

        // The caller fills this adapter. The dialog never changes its data; it only attaches the
        // adapter to the list and asks it to refresh.
        this.adapter = adapter;
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected View createContentView() {

        View view = View.inflate(context, R.layout.dialog_sale_car_release_time_off , null);

        timeOffList = (RecyclerView) view.findViewById(R.id.dialog_time_off_lv);
        closeView = (ImageView) view.findViewById(R.id.dialog_time_off_close);
        // Closing only dismisses the dialog and reports nothing back to the caller.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseTimeOffDialog.this.dismiss();
            }
        });


        return view;
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

        timeOffList.setAdapter(adapter);
        // Redraws whatever the adapter already holds when the dialog builds its views.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initData() {

    }
}
