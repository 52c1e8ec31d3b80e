/*
 * Hosts a price picker in setPriceLayout and turns both of its outcomes into a single DataItem for
 * mCallback. A typed range and a preset item both go through notifyPriceFilter, which fills the
 * price strings, the key and the display name. No item is built when no callback is set.
 */
package com.melvitra.kcwc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.common.PriceFilterView;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.view.rangeseekbar.RangeBar;

public class PriceFilterFragment extends BaseFragment {
    protected View priceRoot;
    private PriceFilterView priceHelper;
    protected RelativeLayout priceLayout;
    private Button priceButton;
    private RangeBar rangeBar;
    // 筛选价格
    private PriceFilterView.OnPriceSelectListener priceListener = new PriceFilterView
            .OnPriceSelectListener() {
        @Override
        public void onPriceRangeSet(String min, String max) {
            // A typed range gets a label built from its two ends and an empty key. For example,
            // min "5" and max "10" give "5-10万".
            notifyPriceFilter(min + "-" + max + "万", min, max, "");
        }

        @Override
        public void onPriceSelected(DataItem item) {
            // A preset keeps its own title and key, and its numeric bounds are turned into strings
            // by concatenating them with an empty string.
            notifyPriceFilter(item.title, "" + item.priceMin, "" + item.priceMax, item.key);
        }
    };

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_price;
    }

    @Override
    protected void initView() {
        priceLayout = (RelativeLayout) findView(R.id.setPriceLayout);
        priceHelper = new PriceFilterView(mContext, priceLayout, priceListener);
    }

    /**
     * Only the string price fields, key and name are filled here, so a receiver has to read
     * priceMinStr and priceMaxStr rather than the numeric bounds.
     */
    private void notifyPriceFilter(String desc, String min, String max, String value) {
        if (mCallback != null) {
            DataItem item = new DataItem();
            item.priceMinStr = min;
            item.priceMaxStr = max;
            item.key = value;
            item.name = desc;
            mCallback.accept(item);
        }
    }
}
