/*
 * Binds a shop home section that shows a node's evaluation summary and its comments, taken from
 * the lineNodeComment part of ShopHomeData. setData is the entry point. It hides the whole section
 * when that part is null; otherwise it fills the summary and then the comment list, and both read
 * the homeData field it stores. The layout calls openEvaluationList through the view model, and it
 * reads the same field, so it does nothing until setData has stored a node.
 */
package com.melvitra.kcwc.see.shop.shophome.view;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.FragmentShopHomeNoCarEvaluateBinding;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationListActivity;
import com.melvitra.kcwc.see.shop.shophome.ShopHomeData;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ViewUtil;

public class ShopHomeEvaluateViewHolder extends BindingHolder {

    int layoutId = R.layout.fragment_shop_home_no_car_evaluate;

    FragmentShopHomeNoCarEvaluateBinding binding;

    ShopHomeData.NodeComment homeData;

    /**
     * Registers itself as the binding's view model so the layout can call openEvaluationList.
     */
    public ShopHomeEvaluateViewHolder(FragmentShopHomeNoCarEvaluateBinding itemBinding) {
        super(itemBinding);
        this.binding = itemBinding;
        binding.setViewModel(this);
    }

    /**
     * A null ShopHomeData leaves the views as they were, while a null lineNodeComment hides the
     * root view.
     */
    public void setData(ShopHomeData shopHomeData) {
        if (shopHomeData == null) {
            return;
        }
        homeData = shopHomeData.lineNodeComment;
        if (homeData == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        } else {
            ViewUtil.setVisible( binding.getRoot() );
        }

        bindSummary();

        bindEvaluations();
    }

    private void bindSummary() {
        // Without a node the summary views keep what they showed before, but the comment list is
        // still bound afterwards.
        if (homeData.node == null) {
            return;
        }
        ViewUtil.setTextShow(binding.evaluatePoint, homeData.node.score + "");
        // 各项评分
        HeaderAndFooterAdapter itemAdapter = new HeaderAndFooterAdapter();
        NoCarEvaluateViewPointItemView.register(itemAdapter);
        // A fresh adapter is built on every bind and receives detailList as given.
        itemAdapter.getItems().addAll(homeData.node.detailList);
        binding.evaluatePointItems.setAdapter(itemAdapter);

        // Example: commentCount 12 with 3 loaded comments gives "查看更多9条点评". The link is visible
        // only when comments is non-null, more comments exist than are loaded, and the node id is
        // positive.
        int shownCount = homeData.comments == null ? 0 : homeData.comments.size();
        ViewUtil.setTextShow(binding.evaluateExtra, "查看更多" + (homeData.node.commentCount - shownCount) + "条点评");
        ViewUtil.setVisible(homeData.comments != null && homeData.node.commentCount > homeData.comments.size() && homeData.node.id > 0, binding.evaluateExtra);

        ViewUtil.setTextShow(binding.msgWord, "好评率" + homeData.node.praiseRate);
        // The rank view is hidden when there is no rank or its text is blank; otherwise the text
        // and order are concatenated.
        if (homeData.node.rank == null || HtmlFontUtil.isBlankText(homeData.node.rank.text)) {
            ViewUtil.setGone(binding.rank);
        } else {
            ViewUtil.setTextShow(binding.rank, homeData.node.rank.text + homeData.node.rank.order);
        }

    }

    private void bindEvaluations() {
        // A null or empty comment list shows a single empty-state item in place of the comment
        // adapter.
        if (ListUtils.isListEmpty(homeData.comments)) {
            HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
            EmptyViewHolder.register(adapter);

            adapter.getItems().add(new EmptyViewHolder.EmptyViewData().setActionText("还没有用户发布点评").setVisible(true));
            binding.rv.setAdapter(adapter);
        } else {
            NodeEvaluationAdapter adapter = new NodeEvaluationAdapter();
            adapter.setList(homeData.comments);
            binding.rv.setAdapter(adapter);
        }
    }

    public void openEvaluationList() {
        // Returns without navigating when no node is bound or its id is negative; the 0 is passed
        // to start unchanged.
        if (homeData == null || homeData.node == null || homeData.node.id < 0) {
            return;
        }
        NodeEvaluationListActivity.start(binding.getRoot().getContext(), 0, homeData.node.id);
    }

}
