/*
 * Shows up to six lottery winners in a nested RecyclerView, with a more button that opens the full
 * list. The constructor builds a MultiTypeAdapter over luckItems and registers UserLuckViewHolder
 * rows on it. showJoinLists, reached through bind, refills luckItems and notifies the adapter.
 * registerItemType lets an outer MultiTypeAdapter create this holder from layout_lucklist.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.LuckpersonActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DetailLuckListView extends BaseMultiTypeViewHolder {

    int layoutId = R.layout.layout_lucklist;
    MultiTypeAdapter adapter;
    private final TextView nameText;
    private final TextView moreButton;
    private Context hostContext;
    private int pendingCount;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<Object> luckItems = new ArrayList<>();
    public View rootView;

    @Override public void bind(Object data) {
        showJoinLists((List<LotteryInfoModel.JoinListsBean>) data);
    }

    public DetailLuckListView(View itemView , Context context) {
        super(itemView);
        this.rootView = itemView;
        this.hostContext = context;
        adapter = new MultiTypeAdapter(luckItems);
        RecyclerView t = (RecyclerView) itemView.findViewById(R.id.luckrv);
        t.setLayoutManager(new LinearLayoutManager(this.hostContext));
        nameText = (TextView) itemView.findViewById(R.id.luckname);
        moreButton = (TextView) itemView.findViewById(R.id.luckmoreBtn);

        // Registers the row holder on this adapter before the adapter is attached to the
        // RecyclerView.
        UserLuckViewHolder.registerItemType(adapter);

        t.setAdapter(adapter);

    }

    public static void registerItemType(MultiTypeAdapter adapter){
        BaseMultiTypeViewHolder.inject(adapter,R.layout.layout_lucklist,DetailLuckListView.class);
    }

    public void showJoinLists(final List<LotteryInfoModel.JoinListsBean> items) {
        // A null or empty list hides the section and leaves the earlier entries in luckItems.
        if (items == null || items.size() == 0) {
            rootView.setVisibility(View.GONE);

        } else {

            rootView.setVisibility(View.VISIBLE);
            luckItems.clear();
            // Caps the inline list at six: with 9 winners, entries 0 to 5 are shown and the more
            // button appears; with 6 or fewer, all are shown and the button is hidden.
            if (items.size() > 6) {
                luckItems.addAll(items.subList(0,6));
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.GONE);
                luckItems.addAll(items);
            }

            // The listener is replaced on each call and passes the full, uncapped list; the cast
            // needs the caller's list to be an ArrayList, or the click throws ClassCastException.
            moreButton.setOnClickListener(new ThrottledClickListener() {

                @Override protected void onThrottledClick(View v) {
                    LuckpersonActivity.start(hostContext, (ArrayList<LotteryInfoModel.JoinListsBean>) items);
                }
            });
            adapter.notifyDataSetChanged();
        }

    }


    @Override public void clearViewState() {

    }
}
