/*
 * Renders a list footer row showing a title on a background colour. The row can be collapsed so it
 * takes no space in a RecyclerView. bind casts to BottomData and bindData applies the title and
 * colour, then calls applyVisibility. That method resizes the RecyclerView layout params as well
 * as setting the visibility flag. register adds the list_bottom layout with this holder to a
 * MultiTypeAdapter.
 */
package com.melvitra.kcwc.common.viewholder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ListBottomBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class ListBottomViewHolder extends BaseMultiTypeViewHolder {
    ListBottomBinding binding;
    int layoutRes = R.layout.list_bottom;

    @Override
    public void bind(Object data) {
        // The cast fails for any data type other than BottomData, and a null BottomData throws in
        // bindData when its fields are read.
        bindData((BottomData) data);
    }


    public ListBottomViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.list_bottom, ListBottomViewHolder.class);
    }

    public void bindData(BottomData data) {
        ViewUtil.setTextShow(binding.textShow, data.title);
        binding.getRoot().setBackgroundColor(data.color);

        // visible defaults to false and has no setter, so a footer stays collapsed unless the
        // caller sets the field directly.
        applyVisibility(data.visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Without RecyclerView layout params only the visibility flag changes.
     */
    public void applyVisibility(int visibility) {
        if (!(itemView.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            itemView.setVisibility(visibility);
            return;
        }

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        RecyclerView.LayoutParams rvLp = (RecyclerView.LayoutParams) lp;

        // 隐藏时把宽高置 0，避免在列表中占位
        if (visibility == View.VISIBLE) {
            rvLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            rvLp.height = 0;
            rvLp.width = 0;
        }

        itemView.setVisibility(visibility);
        // The params object is changed in place. Setting it back on the view is what makes the
        // size change take effect.
        itemView.setLayoutParams(rvLp);


    }

    @Override
    public void clearViewState() {

    }

    public static class BottomData {
        /**
         * Defaults to a fixed title, light grey background 0xFFF1F1F1, and hidden.
         */
        public CharSequence title = "别想突破我底线";
        public int color = 0xFFF1F1F1;
        public boolean visible = false;

        /**
         * Both setters return this so a BottomData can be configured in one chained expression.
         */
        public BottomData setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomData setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
