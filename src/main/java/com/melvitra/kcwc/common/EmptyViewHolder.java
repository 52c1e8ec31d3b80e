/*
 * Shows an empty-state row for MultiTypeAdapter lists, with a message, an action text, an optional
 * top icon and a click action. Callers describe the row with an EmptyViewData, which starts
 * hidden. bindEmpty writes its fields into the layout_emptydata_exhibiton binding and shows or
 * collapses the row through setVisible, and onEmptyClick forwards clicks to the data's listener.
 */
package com.melvitra.kcwc.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class EmptyViewHolder extends BaseBindMultiTypeViewHolder {
    /**
     * Links the empty layout to this holder class in the adapter through
     * BaseMultiTypeViewHolder.inject.
     */
    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.layout_emptydata_exhibiton, EmptyViewHolder.class);
    }

    public static class EmptyViewData {
        public CharSequence text;
        public CharSequence actionText;
        public View.OnClickListener clickListener;
        /**
         * Defaults to false, so a row stays collapsed until setVisible(true) is called on its
         * data.
         */
        public boolean visible = false;
        int iconRes;

        public EmptyViewData setActionText(CharSequence str) {
            this.actionText = str;
            return this;
        }

        public EmptyViewData setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public EmptyViewData setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public EmptyViewData setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public EmptyViewData setText(CharSequence text) {
            this.text = text;
            return this;
        }
    }

    @Override
    public void clearViewState() {

    }

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    public EmptyViewHolder(LayoutEmptydataExhibitonBinding binding) {
        super(binding.getRoot());
    }

    @Override
    public void bind(Object o) {
        bindEmpty((EmptyViewData) o);
    }

    public void bindEmpty(EmptyViewData data) {
        super.bind(data);
        ((LayoutEmptydataExhibitonBinding) binding).setEmptyViewHolder(this);
        // When bindData is null after super.bind, the texts, visibility and icon are left as they
        // were.
        if (bindData == null) return;
        ViewUtil.setTextShow(((LayoutEmptydataExhibitonBinding) binding).emptyText, ((EmptyViewData) this.bindData).text);
        ViewUtil.setTextShow(((LayoutEmptydataExhibitonBinding) binding).emptyTextView, ((EmptyViewData) this.bindData).actionText);
        // visible
        setVisible(data.visible ? View.VISIBLE : View.GONE);
        // An icon is set only for a resource id above 0; with the default 0, any drawable already
        // on emptyTextView stays.
        if (((EmptyViewData) this.bindData).iconRes > 0)
            ((LayoutEmptydataExhibitonBinding) binding).emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, ((EmptyViewData) this.bindData).iconRes, 0, 0);
    }

    /**
     * Inside a RecyclerView, hiding also shrinks the layout params to 0 by 0 so the row takes no
     * space, and showing restores full width with content height. A view with any other parent
     * only has its visibility changed.
     */
    public void setVisible(int visslbe) {
        if (!(itemView.getParent() instanceof RecyclerView)) {
            itemView.setVisibility(visslbe);
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visslbe == View.VISIBLE) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = 0;
            params.width = 0;
        }
        itemView.setVisibility(visslbe);
        itemView.setLayoutParams(params);
    }

    public void onEmptyClick() {
        // Does nothing without bound data or a listener; the listener receives emptyText as the
        // clicked view.
        if (bindData == null || ((EmptyViewData) bindData).clickListener == null) return;
        ((EmptyViewData) bindData).clickListener.onClick(((LayoutEmptydataExhibitonBinding) binding).emptyText);
    }
}
