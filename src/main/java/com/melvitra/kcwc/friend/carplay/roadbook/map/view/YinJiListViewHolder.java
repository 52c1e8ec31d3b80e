/*
 * Shows the imprint entries of a roadbook node in an embedded list fragment and offers buttons to
 * publish an imprint or open the full imprint list. The constructor reads the fragment instance
 * from the tag of the fragment container view. setData either passes the leading pageSize items to
 * that fragment or switches to the empty group when the node has none. Each click handler reads
 * the data field that setData stored.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.app.Activity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentRoadMapYinjiListBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadImprintActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 印记
 */

public class YinJiListViewHolder extends AbstractBindingHolder<FragmentRoadMapYinjiListBinding,RoadbookDetail> {
    /**
     * This field is set only when the container's tag holds a DynamicSetDataFragment; setData
     * calls it whenever the node has imprints.
     */
    DynamicSetDataFragment fragment;
    View fragmentContainer;
    /**
     * The number of leading imprints that setData hands to the fragment.
     */
    private int pageSize = 3;
    boolean emptyShown = false;

    public YinJiListViewHolder(FragmentRoadMapYinjiListBinding binding) {
        super(binding);
        fragmentContainer = binding.getRoot().findViewById(R.id.fragment);
        if(fragmentContainer != null && fragmentContainer.getTag()!=null && fragmentContainer.getTag() instanceof DynamicSetDataFragment){
            fragment = (DynamicSetDataFragment)fragmentContainer.getTag();
        }

    }

    @Override
    public void setData(RoadbookDetail itemDto) {
        super.setData(itemDto);
        // This runs before the emptiness check, so in debug builds imprintLists is always a list
        // by the time it is tested.
        fillPlaceholderData();

        binding.getRoot().setVisibility(View.VISIBLE);

        if(ListUtils.isListEmpty(data.imprintLists)){
            showEmpty();
            return;
        }

        // A non-empty list shows the fragment and cancelText and hides nullGroup; showEmpty
        // applies the opposite visibility.
        ViewUtil.setVisible(binding.cancelText , fragmentContainer);
        ViewUtil.setGone(binding.nullGroup);

        ToastUtil.log("YinJiListViewHolder  size",data.imprintLists.size() );
        List<HomeListItem> items = takeFirst(data.imprintLists , pageSize);
        fragment.setItems(items);
    }

    private void showEmpty(){
        emptyShown = true;

        ViewUtil.setGone(fragmentContainer,binding.cancelText);
        ViewUtil.setVisible(binding.nullGroup);

    }
    /**
     * Tapping the empty area opens the full imprint list, the same as the more button.
     */
    public void  onClickEmpty(){
        ToastUtil.log("YinJiListViewHolder onClickEmpty");
        onClickMore();
    }

    /**
     * 发布印记
     */
    public void onClickPublish(){
        ToastUtil.log(" YinJiListViewHolder onClickFaBuYinJi");
        // Does nothing unless UserUtil.checkLogin returns true.
        if (!UserUtil.checkLogin(context)) {
            return;
        }

        // The context is cast to Activity to start the publisher for a result with request code
        // 100, so this holder must be built with an Activity context; the node's name and
        // coordinates are passed as the location.
        new ReleaseCharacterActivity.Builder()
                .setRequestCode(100)
                .setLocation(data.name,data.latitude,data.longitude)
                .start((Activity) context);

    }

    /** 印记列表
     */
    public void onClickMore(){
        ToastUtil.log(" YinJiListViewHolder onClickMore");
        if (data == null) {
            return;
        }

        ToastUtil.log(" YinJiListViewHolder onClickMore",data.latitude,data.longitude,data.name,data.roadbookId);

        // This is the same target as RoadLineInfoViewHolder.onClickImprintMore, built from the
        // node's coordinates, name, roadbookId and bookId.
        RoadImprintActivity.startWithBookId(context,
                data.latitude,data.longitude,data.name,data.roadbookId,data.bookId);
    }

    private void fillPlaceholderData(){
        // In release builds the list is left exactly as received, which may be null.
        if(!AppConfig.isDebug()){
            return;
        }


        if (data.imprintLists == null ) {
            data.imprintLists = new ArrayList<>();
        }

        int len=3;
        for (int i = 0; i < len; i++) {
            HomeListItem item = new HomeListItem();
            item.comment_list = new ArrayList<>();
            item.at = new ArrayList<>();
            item.media = new HomeListItem.Media();
            item.media.attache = new HomeListItem.Attache();
            item.media.topic = new ArrayList<>();
            item.media.reference_info = new HomeListItem.ReferenceInfo();
            item.praise_list = new ArrayList<>();
            item.user_info = new HomeUserInfo();
            item.topic = new ArrayList<>();
            data.imprintLists.add(item);
        }


        data.imprintLists.clear();
    }

}
