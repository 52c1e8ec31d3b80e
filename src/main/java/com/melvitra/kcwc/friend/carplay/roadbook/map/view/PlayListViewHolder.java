/*
 * Shows related road books as a row of cards. The outer holder owns one MultiTypeAdapter over its
 * items list. bind passes a list to setItems, which hides the whole row for a null or empty list
 * and otherwise replaces the contents and refreshes. Each card is a PlayListItemViewHolder
 * registered on that adapter; it binds one RelatedRoadbook and opens that road book's detail
 * screen through openRoadBook.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadMapPlayListBinding;
import com.melvitra.kcwc.databinding.RoadMapPlayListItemBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 自驾结伴—路书详情-路书列表
 */

public class PlayListViewHolder extends BaseMultiTypeViewHolder {

    /**
     * Backing list shared with the adapter; it is final and only mutated in place, so the adapter
     * created in the constructor always reads it.
     */
    final ArrayList items = new ArrayList();
    RoadMapPlayListBinding binding;
    MultiTypeAdapter adapter;

    @Override
    public void bind(Object item) {
        setItems((List)item);

    }


    public static class PlayListItemViewHolder extends BaseMultiTypeViewHolder {

        RoadMapPlayListItemBinding binding;

        @Override
        public void bind(Object item) {
            bindItem((RoadbookDetail.RelatedRoadbook) item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_road_map_play_list_item, PlayListItemViewHolder.class);
        }

        public PlayListItemViewHolder(View rootView) {
            super(rootView);
            binding = DataBindingUtil.bind(rootView);

        }

        public void bindItem(RoadbookDetail.RelatedRoadbook item) {
            binding.setRoadBookItem(item);
            // Gives the layout this holder as well, so layout bindings can call openRoadBook.
            binding.setPlayListItemViewHolder(this);
            // The address line is built by setTextShow from the play style, a "·" separator and
            // the view count with the 浏览 suffix, for example 120 views becomes "120浏览".
            ViewUtil.setTextShow(binding.addressText, item.playStyle, "·", item.viewCount + "浏览");
        }

        @Override
        public void clearViewState() {

        }

        /**
         * 打开关联的路书
         */
        public void openRoadBook(int id) {
            ToastUtil.debug("PlayListItemViewHolder");
            // Negative ids are ignored, so no detail screen opens for them.
            if (id < 0) {
                return;
            }
            RoadBookDetailActivity.start(itemView.getContext(), id);
        }
    }


    public PlayListViewHolder(View rootView) {
        super(rootView);
        binding = DataBindingUtil.bind(rootView);

        adapter = new MultiTypeAdapter(items);
        PlayListItemViewHolder.register(adapter);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The last card gets no right offset and every other card gets dp10, so spacing
                // appears only between cards; three cards give two gaps.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                } else {

                    outRect.right = (int)rootView.getResources().getDimension(R.dimen.dp10);
                }
            }
        });
    }

    public void setItems(final List<RoadbookDetail.RelatedRoadbook> item) {
        // Hides the row and returns before clearing, so items keeps its previous contents while
        // the row is hidden.
        if (item == null || item.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        }
        items.clear();
        itemView.setVisibility(View.VISIBLE);

        items.addAll(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearViewState() {

    }
}
