/*
 * Shows a road book's node evaluations as a short list inside a bound layout, or an empty-state
 * group when there are none. setData picks between the list and the empty state and records the
 * choice in the empty flag. onClickEmpty and onRetryClick read that flag, so the publish screen
 * opens only from the empty state. onClickMore opens the full evaluation list for the same book
 * and road book ids.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.app.Activity;

import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.RoadMapDianPinListBinding;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationListActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.PublishNodeEvaluationActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadbookDetail;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

public class NodeEvaluationViewHolder extends AbstractBindingHolder<RoadMapDianPinListBinding, RoadbookDetail> {

    /**
     * Upper bound passed to takeFirst when filling the adapter, so a road book with five comments
     * shows the first three here.
     */
    private int maxShown = 3;

    /**
     * Set by setData; true when the item is null or has no comments, and checked by onClickEmpty
     * before it opens the publish screen.
     */
    boolean empty = false;
    NodeEvaluationAdapter adapter3 = new NodeEvaluationAdapter();

    public NodeEvaluationViewHolder(RoadMapDianPinListBinding binding) {
        super(binding);
        // Gives the adapter a list up front, so setData can clear and refill getList() in place.
        adapter3.setList(new ArrayList());
        binding.recyclerView.setAdapter(adapter3);
    }

    @Override
    public void setData(RoadbookDetail item) {
        super.setData(item);

        ViewUtil.setVisible(binding.getRoot());

        if (item == null || ListUtils.isListEmpty(item.commentLists)) {
            empty = true;
            ViewUtil.setGone(binding.backText, binding.recyclerView);
            ViewUtil.setVisible(binding.nullGroup);
            return;
        }

        ViewUtil.setVisible(binding.backText, binding.recyclerView);
        ViewUtil.setGone(binding.nullGroup);
        empty = false;

        // The adapter's own list is cleared and refilled rather than replaced, so the adapter
        // attached in the constructor keeps seeing current data.
        adapter3.getList().clear();
        adapter3.getList().addAll(takeFirst(item.commentLists, maxShown));
        ViewUtil.setVisible(binding.backText);
        adapter3.notifyDataSetChanged();
    }

    /**
     * 更多点评
     */
    public void onClickMore() {
        ToastUtil.debug(" DianPinListViewHolder onClickMore");
        if (data == null) {
            return;
        }

        NodeEvaluationListActivity.start(context, data.bookId, data.roadbookId);
    }

    /**
     * 点评为空
     */
    public void onClickEmpty() {
        ToastUtil.debug(" DianPinListViewHolder onClickEmpty");
        if (!empty || data == null) {
            return;
        }
        // Stops when checkLogin returns false, so the publish screen is not opened for a user who
        // is not logged in.
        if (!UserUtil.checkLogin(context)) {
            return;
        }
        PublishNodeEvaluationActivity.startForNode((Activity) context, data.bookId, data.roadbookId,
                data.name, 0, 1);
    }

    public void onRetryClick() {
        onClickEmpty();
    }
}
