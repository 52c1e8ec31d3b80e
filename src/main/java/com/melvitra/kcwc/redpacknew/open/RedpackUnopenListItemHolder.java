/*
 * Renders one prize Gift row. Gifts of type card show a single two-line text; other gifts show an
 * amount line ending in a 16dp 元 above a one-line description.
 */
package com.melvitra.kcwc.redpacknew.open;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RedpackContentBinding;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedBean;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class RedpackUnopenListItemHolder
        extends
            BaseMultiTypeViewHolder<RedpackOpenedBean.Gift> {
    private final Resources resources;

    private final RedpackContentBinding binding;

    public RedpackUnopenListItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        resources = getContext().getResources();
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter, R.layout.listitem__redpack_content,
                RedpackUnopenListItemHolder.class);
    }

    public void bindGift(RedpackOpenedBean.Gift data) {
        super.bind(data);

        // super.bind still receives null before this early return.
        if(data == null){
            return;
        }

        // Comparing from the literal keeps a null type on the other branch instead of throwing.
        if ("card".equals(data.type)) {
            binding.second.setLines(2);
            binding.first.setVisibility(View.GONE);
            // TextUtils.isEmpty covers null and empty, so a card with no second line shows its
            // first line instead.
            if(TextUtils.isEmpty(data.secondLine)){
                binding.second.setText(data.firstLine);
            }else {
                binding.second.setText(data.secondLine);
            }

        } else {
            // Both views are reset in each branch, so a recycled row never keeps the other
            // branch's line count or visibility.
            binding.second.setLines(1);
            binding.first.setVisibility(View.VISIBLE);

            // AbsoluteSizeSpan with true is in dip; for firstLine 20 the text is 20元 with 元 at
            // 16dp.
            binding.first.setText(ViewUtil.getSpannableString(
                    data.firstLine+"元",
                    "元",
                    new AbsoluteSizeSpan(16, true)));
            binding.second.setText(data.secondLine);


        }
    }

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(RedpackOpenedBean.Gift data) {
        bindGift(data);
    }
}
