/*
 * Renders the activity section of a roadbook detail. When there are no activities it shows an
 * empty-state group; otherwise it fills a nested list with a capped number of entries, each drawn
 * by ActivityListItemViewHolder. The outer holder owns the HeaderAndFooterAdapter built in its
 * constructor and refills it on every setData call. The item holder, registered on that adapter,
 * sends clicks to the detail screen. The click methods read the state left by the last bind.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentRoadMapActivityListBinding;
import com.melvitra.kcwc.databinding.RoadMapActivityListItemBinding;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterActivity;
import com.melvitra.kcwc.friend.carplay.activity.ReleaseActEventActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ActivityListViewHolder extends
        AbstractBindingHolder<FragmentRoadMapActivityListBinding,RoadbookDetail> {

    /**
     * Cap passed to takeFirst. setData also shows the subtitle only when the full list is longer
     * than this, e.g. 5 activities against 3.
     */
    private int maxVisibleCount = 3;

    public ActivityListViewHolder(FragmentRoadMapActivityListBinding itemView) {
        super(itemView);
        // The adapter is registered and attached here, before any setData call, because setData
        // only clears and refills its data list.
        adapter = new HeaderAndFooterAdapter();
        ActivityListItemViewHolder.register(adapter);
        binding.activityList.setAdapter(adapter);
        // Spacing decoration: every row except the adapter's last position gets a dp28 bottom
        // offset. With 3 rows, positions 0 and 1 get the gap and position 2 gets 0, so the list
        // ends flush.
        binding.activityList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int count = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                if(position == count -1){
                    outRect.bottom = 0;
                }else{
                    outRect.bottom = (int)context.getResources().getDimension(R.dimen.dp28);
                }
            }
        });
    }

    @Override
    public void setData(RoadbookDetail obj) {
        super.setData(obj);
        // The root is made visible in both branches; only the inner parts switch between the empty
        // state and the list.
        ViewUtil.setVisible(binding.getRoot());
        // A null detail and an empty activity list take the same path: the empty-state group is
        // shown and the list and subtitle are hidden.
        if(obj == null || ListUtils.isListEmpty(data.activityLists)){
            ViewUtil.setVisible(binding.contentGroup);
            ViewUtil.setGone(binding.activityList, binding.subtitleText);
        }else {
            ViewUtil.setVisible(binding.activityList);
            ViewUtil.setGone(binding.contentGroup);
            // Clearing before adding keeps a rebind from appending to the rows left by the
            // previous detail.
            adapter.getDataList().clear();
            adapter.getDataList().addAll(takeFirst(data.activityLists, maxVisibleCount));
            ViewUtil.setVisible(data.activityLists.size() > maxVisibleCount, binding.subtitleText);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the activity filter for the bound detail's city; the city id string is converted with
     * ToastUtil.parseInt before it is passed.
     */
    public void onClickMore(){
        ToastUtil.log("onClickMore");
        ActivityFilterActivity.startWithCity(context, ToastUtil.parseInt(data.cityId), data.cityName, false);
    }

    public void onClickPublish(){
        ToastUtil.log("onClickFaBuKaiCheQu");
        // Nothing is launched when checkLogin returns false.
        if(!UserUtil.checkLogin(context)){
            return;
        }
        ReleaseActEventActivity.launch(context, "0", -1 ,null);
    }

    /**
     * Row holder for one activity, created from the layout that register injects into the adapter.
     */
    public static class ActivityListItemViewHolder extends BaseMultiTypeViewHolder {

        RoadMapActivityListItemBinding binding;

        RoadbookDetail.ActivityItem activityItem;

        @Override
        public void bind(Object item) {
            setItem((RoadbookDetail.ActivityItem)item);
        }

        public static void register(MultiTypeAdapter adapter) {
            inject(adapter, R.layout.fragment_road_map_activity_list_item, ActivityListItemViewHolder.class);
        }

        public ActivityListItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Keeps the item for onClickDetail and hands both the item and this holder to the binding,
         * so the row layout can read the data and call back into the holder.
         */
        public void setItem(RoadbookDetail.ActivityItem activityItem){
            this.activityItem = activityItem;
            binding.setItemData(activityItem);
            binding.setViewHolder(this);
        }

        public void onClickDetail() {
            ToastUtil.log("onClickDetail");
            // A missing item or a negative activityId ends the click without navigation; an id of
            // 0 still passes.
            if (activityItem == null || activityItem.activityId < 0) {
                return;
            }
            SelfDriveDetailActivity.startWithId(itemView.getContext(), activityItem.activityId);
        }

        @Override
        public void clearViewState() {

        }

    }

}
