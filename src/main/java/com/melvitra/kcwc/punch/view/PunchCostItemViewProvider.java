/*
 * Renders one book row of the punch-cost list from a PunchcostBean.BookItemBean: cumulative prize
 * value, lottery name, title, a resized cover and a selected or unselected marker.
 * registerItemViewProvider maps the layout to this holder in the MultiTypeAdapter, and each bind
 * call casts the model and fills the data-bound views.
 */
package com.melvitra.kcwc.punch.view;

import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.PunchCostItemBinding;
import com.melvitra.kcwc.punch.mvp.PunchcostBean;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchCostItemViewProvider extends BaseMultiTypeViewHolder {
    int layoutId = R.layout.frag_punch_costitem;
    PunchCostItemBinding binding;

    @Override
    public void bind(Object model) {
        renderItem((PunchcostBean.BookItemBean) model);

    }

    public PunchCostItemViewProvider(View itemView) {
        super(itemView);
        binding = (PunchCostItemBinding) DataBindingUtil.bind(itemView);
    }

    public static void registerItemViewProvider(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.frag_punch_costitem, PunchCostItemViewProvider.class);
    }

    public void renderItem(PunchcostBean.BookItemBean item) {
        // item.lottery must be non-null. Its price string is appended as it is and also passed to
        // SpanUtils as the token argument.
        String tips = "奖品累计：" + item.lottery.price;
        SpannableString ss = SpanUtils.applyForegroundColorToken(getContext().getResources()
                .getColor(R.color.voucher_yellow), tips, "" + item.lottery.price);
        binding.prizeTotalText.setText(ss);
        binding.lotteryNameText.setText(item.lottery.name);
        binding.titleText.setText(item.title);
        binding.coverImage.setImageURI(ImageUrlUtil.buildResizedUrl(item.cover, 150, 100));

        // Both branches set the text and the icon, so a recycled row never keeps the previous
        // item's state even though clearViewState does nothing.
        if (item.isSelect) {
            binding.selectText.setText("选中");
            // The icon goes in the left drawable slot; 0 leaves the other sides empty.
            binding.selectText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_friend_s, 0, 0, 0);
        } else {
            binding.selectText.setText("未选中");
            binding.selectText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_standardset, 0, 0, 0);
        }
    }

    @Override
    public void clearViewState() {

    }
}
