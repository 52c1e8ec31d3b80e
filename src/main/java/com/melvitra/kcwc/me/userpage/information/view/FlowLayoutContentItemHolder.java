/*
 * Renders a list of ContentItem tags into a container, one inflated row per item, and routes taps
 * on a tag to the matching screen. renderContent clears the container, then creates a holder for
 * each item and binds it through a ContentWrapper. bindWrapper exposes the holder to the layout,
 * toggles the detail view from isHighlighted and shows the title. onItemClick opens a topic detail
 * by id for follow and community items, and a tag filter list for every other item.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.FlowLayoutContentItemBinding;
import com.melvitra.kcwc.friend.carfriend.TagFilterListActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.me.userpage.information.UserInfo;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

public class FlowLayoutContentItemHolder extends BaseBindMultiTypeViewHolder {
    public static class ContentWrapper {
        ContentItem item;

        public ContentWrapper(ContentItem item) {
            this.item = item;
        }
    }

    /**
     * Plain tag used for TagGroup names. It is never highlighted and carries the type that
     * TagFilterListActivity receives on tap.
     */
    public static class SimpleContentItem implements ContentItem {
        CharSequence title;
        String type;

        public SimpleContentItem(CharSequence title, String type) {
            this.title = title;
            this.type = type;
        }

        @Override
        public boolean isHighlighted() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public String getType() {
            return type;
        }
    }

    public FlowLayoutContentItemHolder(View itemView) {
        super(itemView);
    }

    public static interface ContentItem {
        boolean isHighlighted();

        CharSequence getTitle();

        String getType();
    }

    public static void renderContent(ViewGroup container, List<? extends ContentItem> contents) {
        // Clearing first means repeated calls on the same container replace the previous tags
        // instead of appending to them.
        container.removeAllViews();
        ToastUtil.log("FlowLayoutContent", contents.size());
        // contents must be non-null, because size() is read for logging before this emptiness
        // check.
        if (ListUtils.isEmpty(contents)) return;
        for (ContentItem item : contents) {
            ToastUtil.log("FlowLayoutContent", item.getTitle());
            // Inflating with attachToRoot set to false applies the container's layout params,
            // while the explicit addView below does the attaching.
            View contentItemView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_user_info_new_item_content, container, false);
            FlowLayoutContentItemHolder itemHolder = new FlowLayoutContentItemHolder(contentItemView);
            itemHolder.bindWrapper(new ContentWrapper(item));
            container.addView(contentItemView);
        }
    }

    /**
     * Stores the wrapper through super.bind, then sets this holder on the binding so the layout's
     * expressions can reach it. A null wrapper or null item leaves the views untouched after that.
     */
    public void bindWrapper(ContentWrapper item) {
        super.bind(item);
        ((FlowLayoutContentItemBinding) binding).setHolder(this);
        if (bindData == null || ((ContentWrapper) bindData).item == null) return;
        ViewUtil.setVisible(((ContentWrapper) bindData).item.isHighlighted(), ((FlowLayoutContentItemBinding) binding).detailView);
        ViewUtil.setTextShow(((FlowLayoutContentItemBinding) binding).subtitleView, ((ContentWrapper) bindData).item.getTitle());
    }

    @Override
    public void bind(Object item) {
        // Items given to this holder must be ContentWrapper instances, since the cast happens
        // before delegating.
        bindWrapper((ContentWrapper) item);
    }

    @Override
    public void clearViewState() {
        // Resets the row to its unhighlighted, empty-title state.
        ViewUtil.setGone(((FlowLayoutContentItemBinding) binding).detailView);
        ViewUtil.setTextShow(((FlowLayoutContentItemBinding) binding).subtitleView, "");
    }

    public void onItemClick() {
        if (bindData == null || ((ContentWrapper) bindData).item == null) return;
        // Follow and community items are matched by class before the fallback, so their getType
        // values are never used here. Car series and TagGroup items go to TagFilterListActivity
        // with their type and title string.
        if (((ContentWrapper) bindData).item instanceof UserInfo.FollowItem) {
            TopicCommonDetailActivity.launch(getContext(), ((UserInfo.FollowItem) ((ContentWrapper) bindData).item).id);
        } else if (((ContentWrapper) bindData).item instanceof UserInfo.CommunityItem) {
            TopicCommonDetailActivity.launch(getContext(), ((UserInfo.CommunityItem) ((ContentWrapper) bindData).item).id);
        } else {
            TagFilterListActivity.start(getContext(), ((ContentWrapper) bindData).item.getType(), ((ContentWrapper) bindData).item.getTitle().toString());
        }
    }
}
