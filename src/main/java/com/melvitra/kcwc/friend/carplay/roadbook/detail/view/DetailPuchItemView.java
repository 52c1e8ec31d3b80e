/*
 * Shows a roadbook's check-in points as a vertical list inside one multi-type row. The constructor
 * builds a nested RecyclerView whose adapter reads punchItems and draws each entry with
 * PunchListItemView's holder. showPunchItems, reached through bind, marks every point checked,
 * copies the list in and refreshes.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DetailPuchItemView extends BaseMultiTypeViewHolder {

    int layoutId = R.layout.layout_roaddetail_daka;
    private final MultiTypeAdapter adapter;
    private final ArrayList punchItems = new ArrayList();

    @Override public void bind(Object data) {
        showPunchItems((List<RoadbookDetail.PunchItem>) data);
    }

    public DetailPuchItemView(View itemView) {
        super(itemView);
        RecyclerView punchrv = (RecyclerView) itemView.findViewById(R.id.roadbook_punchrv);
        punchrv.setLayoutManager(new LinearLayoutManager(getContext()));
        punchrv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Puts dp20 of space below every item except the last: with 4 items, positions 0 to 2
            // get the gap and position 3 gets 0.
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                // no spacing below the last item
                if(parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount()-1)){
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = (int) getContext().getResources().getDimension(R.dimen.dp20);
                }
            }
        });

        adapter = new MultiTypeAdapter(punchItems);
        PunchListItemView.PunchListItemHolder.register(adapter);
        punchrv.setAdapter(adapter);
    }

    public void showPunchItems(List<RoadbookDetail.PunchItem> punches) {
        // Null or empty input hides the row and keeps the previous points in punchItems.
        if (punches == null || punches.size() == 0) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            // Sets checked on the caller's own PunchItem objects, so anyone else holding them sees
            // the change.
            for (RoadbookDetail.PunchItem item : punches) {
                item.checked = true;
            }
            punchItems.clear();
            punchItems.addAll(punches);
            adapter.notifyDataSetChanged();
        }
    }


    @Override public void clearViewState() {

    }
}
