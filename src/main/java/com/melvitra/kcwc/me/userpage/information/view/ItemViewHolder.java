/*
 * A multi-type list row that pairs an optional icon with a row of flow-layout tags. Callers wrap
 * an Item, or an icon plus a content list, in an ItemWrapper. register ties the row layout to this
 * class in a MultiTypeAdapter. bindWrapper shows or hides the icon and hands the contents to
 * FlowLayoutContentItemHolder.renderContent.
 */
package com.melvitra.kcwc.me.userpage.information.view;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.UserInfoNewItemBinding;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ItemViewHolder extends BaseBindMultiTypeViewHolder {

    public static class ItemWrapper {
        Item item;

        public ItemWrapper(Item item) {
            this.item = item;
        }

        /**
         * Convenience constructor that builds a SimpleItem, which keeps the given list reference
         * as is.
         */
        public ItemWrapper(int icon, List<? extends FlowLayoutContentItemHolder.ContentItem> contents) {
            this.item = new SimpleItem(icon, contents);
        }
    }

    public static class SimpleItem implements Item {
        int icon;
        List<? extends FlowLayoutContentItemHolder.ContentItem> contents;

        public SimpleItem(int icon, List<? extends FlowLayoutContentItemHolder.ContentItem> contents) {
            this.icon = icon;
            this.contents = contents;
        }

        @Override
        public int getIcon() {
            return icon;
        }

        @Override
        public List<? extends FlowLayoutContentItemHolder.ContentItem> getContents() {
            return contents;
        }
    }

    public static interface Item {
        int getIcon();

        List<? extends FlowLayoutContentItemHolder.ContentItem> getContents();
    }

    /**
     * Maps the fragment_user_info_new_item layout to this class in the adapter through
     * BaseMultiTypeViewHolder.inject.
     */
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.fragment_user_info_new_item, ItemViewHolder.class);
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bindWrapper(ItemWrapper item) {
        super.bind(item);
        // Icon ids above 0 are treated as drawable resources. A value of 0 or less hides the icon,
        // so new ItemWrapper(0, tags) renders tags only.
        if (((ItemWrapper) bindData).item.getIcon() > 0) {
            ViewUtil.setVisible(((UserInfoNewItemBinding) binding).icon);
            ((UserInfoNewItemBinding) binding).icon.setImageResource(((ItemWrapper) bindData).item.getIcon());
        } else {
            ViewUtil.setGone(((UserInfoNewItemBinding) binding).icon);
        }
        // getContents must return a non-null list, because renderContent reads its size first. The
        // tag container is cleared and refilled on every bind.
        FlowLayoutContentItemHolder.renderContent(((UserInfoNewItemBinding) binding).layoutContent, ((ItemWrapper) bindData).item.getContents());
    }

    @Override
    public void bind(Object item) {
        // Adapter items for this row must be ItemWrapper instances.
        bindWrapper((ItemWrapper) item);
    }

    @Override
    public void clearViewState() {
    }
}
