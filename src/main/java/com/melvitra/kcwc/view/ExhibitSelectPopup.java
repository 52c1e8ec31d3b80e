/*
 * Shows a bottom popup listing exhibitions with cover, name, address and date range, and records
 * the one the user taps. createView stores the list, inflates the layout, wires the two dismiss
 * targets and calls setupList, which builds the adapter and a click handler that saves the
 * position and item, sets hasSelection and dismisses. Callers then read the choice through the
 * getters.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.TicketmExhibitModel;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;

import java.util.List;

public class ExhibitSelectPopup extends BottomPushPopupWindow<List<TicketmExhibitModel>> {

    private View contentView;

    private Resources resources;

    private ListView listView;

    private List<TicketmExhibitModel> items;

    private TicketmExhibitModel selectedItem;

    private int selectedPosition;

    public boolean hasSelection = false;

    private CommonListAdapter<TicketmExhibitModel> adapter;

    public ExhibitSelectPopup(Context context, List<TicketmExhibitModel> item) {
        super(context, item);
    }

    @Override
    protected View createView(List<TicketmExhibitModel> item) {
        this.items = item;
        resources = context.getResources();
        // Reset for every newly created view, so closing without a tap reports no choice through
        // isItemChosen.
        hasSelection = false;

        contentView = View.inflate(context, R.layout.exhibitselectpopupwind, null);

        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);

        listView = (ListView) contentView.findViewById(R.id.popwind_exhibitlistlv);

        // The bottom area and the close icon only dismiss, leaving the selection fields as they
        // were.
        contentView.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.ticketm_exhibit_closeIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupList();

        return contentView;
    }

    /**
     * Only records pos and refreshes the list; rows carry no selected state here, and selectedItem
     * and hasSelection stay as they were. A pos outside items makes List.get throw
     * IndexOutOfBoundsException.
     */
    public void selectPosition(int pos) {
        selectedPosition = pos;
        TicketmExhibitModel item = items.get(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public TicketmExhibitModel getSelectedItem() {
        return selectedItem;
    }

    public boolean isItemChosen() {
        return hasSelection;
    }

    private void setupList() {
        adapter = new CommonListAdapter<TicketmExhibitModel>(context, items, R.layout.listitem_popselect_exhibit) {
            @Override
            public void convert(ViewHolder2 holder, TicketmExhibitModel item) {
                // The cover is requested at a fixed 540 by 304 size whatever the row width.
                holder.loadImage(R.id.listitem_coveriv, ImageUrlUtil.getSizedUrl(item.cover, 540, 304));
                holder.setText3(R.id.tickem_exhibitnametv, item.name);
                holder.setText3(R.id.tickem_exhibitAdtv, item.address);
                holder.setText3(R.id.tickem_exhibitTimetv, DateUtil.formatDateRange(item.startTime, item.endTime));
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hasSelection = true;
                // No selected flag is set on the model, so the choice lives only in
                // selectedPosition and selectedItem.
                TicketmExhibitModel selectedItem = items.get(i);

                selectedPosition = i;
                ExhibitSelectPopup.this.selectedItem = selectedItem;

                dismiss();
            }
        });

    }

    @Override
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On API 24 and later the height becomes the display height minus the anchor's visible bottom,
     * for example 2000 minus 600 gives 1400 pixels; the window then opens 2 pixels below the
     * anchor.
     */
    public void showDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, 0, 2);
    }
}
