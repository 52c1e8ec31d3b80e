/*
 * Renders a horizontal strip of nearby road books inside a multi-type list. The outer holder owns
 * a RecyclerView whose adapter shares the items list. bind passes the incoming list to
 * showNearBooks, which swaps the list's contents and refreshes, or hides the whole row when there
 * is nothing to show. Each entry is drawn by the nested RoadbookNearViewHolder, which fills cover,
 * title, author and view count from the model and keeps the book id so openDetail can launch the
 * detail screen for it.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.detail.view;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadDetailNearBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.mvp.model.RoadBookDetailModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Horizontal list of nearby road books.
 */

public class DetaiNearBookItemView extends BaseMultiTypeViewHolder {


    int layoutId = R.layout.layout_roaddetail_nearbook;

    /**
     * Shared with adapter; showNearBooks mutates it in place, so the list object must not be
     * replaced.
     */
    private final ArrayList items=new ArrayList();
    private final MultiTypeAdapter adapter;

    @Override
    public void bind(Object obj) {
        showNearBooks((List<RoadBookDetailModel.Nearbook>) obj);
    }


    public DetaiNearBookItemView(View itemView) {
        super(itemView);

        RecyclerView nearRv = (RecyclerView) itemView.findViewById(R.id.roadbook_nearrv);
        nearRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        nearRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Only the right edge is set, giving a dp10 gap between neighbours; with 4 items,
                // positions 0 to 2 get the gap and position 3 gets none.
                int pos = parent.getChildAdapterPosition(view);

                final int itemCount = parent.getAdapter().getItemCount();
                // no spacing after the last item
                if (pos == itemCount - 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = (int) getContext().getResources().getDimension(R.dimen.dp10);
                }


            }
        });
        adapter = new MultiTypeAdapter(items);
        RoadbookNearViewHolder.register(adapter);
        nearRv.setAdapter(adapter);

    }

    public void showNearBooks(List<RoadBookDetailModel.Nearbook> nearbooks){

        if (nearbooks==null||nearbooks.size()==0){
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        // Cleared before refilling so a rebind replaces the previous road's books rather than
        // appending to them.
        items.clear();
        items.addAll(nearbooks);
        adapter.notifyDataSetChanged();



    }



    public static class RoadbookNearViewHolder extends BaseMultiTypeViewHolder {
        RoadDetailNearBinding binding;
        private int bookId;

        @Override
        public void bind(Object obj) {
            bindItem((RoadBookDetailModel.Nearbook)obj);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.listitem_roaddetail_near, RoadbookNearViewHolder.class);
        }


        public RoadbookNearViewHolder(View itemView) {
            super(itemView);
            binding=(RoadDetailNearBinding) DataBindingUtil.bind(itemView);
        }

        public void bindItem(RoadBookDetailModel.Nearbook nearbook){
            // Hands this holder to the binding, giving the layout's bindings access to openDetail.
            binding.setHolder(this);
            ImageLoadUtil.loadResizedImage(binding.coverImage, nearbook.mCover,168,168);
            binding.titleText.setText(nearbook.mTitle);
            // Kept so openDetail, which runs later on click, opens the book bound last to this
            // holder.
            bookId = nearbook.mId;
            // Reads nickname through mUserInfo, so every nearby book is expected to carry user
            // info.
            binding.infoText.setText(nearbook.mUserInfo.nickname + "·" + nearbook.mViewCount + "浏览");
            binding.daysText.setText(nearbook.mDays + "日玩法");
            binding.iconImage.setColorFilter(Color.parseColor("#ffa735"));

        }

        @Override
        public void clearViewState() {

        }

        public void openDetail(){
            RoadBookDetailActivity.start(getContext(), bookId);
        }
    }

    @Override
    public void clearViewState() {

    }
}
