/*
 * Renders the merchant rating section from a SaleInfo: average score, the share of local advisers
 * beaten, three proportional bars for good, middle and bad counts, and a flow of tag chips. In
 * debug builds, bind first overwrites the passed SaleInfo's tags, counts, star and percent with
 * fixed values. A null item hides the whole section. The three bars share one total, so each bar's
 * width is its own count divided by the sum of all three.
 */
package com.melvitra.kcwc.see.salsehomepage.model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.TagViewHoler;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.rv.FlowAdapter;
import com.melvitra.kcwc.databinding.SalesHomePageEvaluateBinding;
import com.melvitra.kcwc.databinding.SalesHomePageEvaluateItemBinding;
import com.melvitra.kcwc.see.salsehomepage.SaleInfo;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

/**
 * 商家评价
 */

public class EvaluateHolder {

    SaleInfo data;

    int layoutId = R.layout.fragment_sales_home_page_evaluate;

    SalesHomePageEvaluateBinding binding;

    public EvaluateHolder(SalesHomePageEvaluateBinding binding) {
        this.binding = binding;
    }

    public void bind(SaleInfo item) {
        this.data = item;
        loadMockData();
        if (data == null) {
            ViewUtil.setGone(binding.getRoot());
            return;
        }

        ViewUtil.setVisible(binding.getRoot());
        //总分
        ViewUtil.setTextShow(binding.pointView, ViewUtil.getSpannableString(data.avgStar + "分", "分",
                new AbsoluteSizeSpan(14, true)));

        // The percent goes on the first line and the fixed suffix on a second line, through the
        // embedded newline.
        ViewUtil.setTextShow(binding.dabaiView, "打败" + data.percent + "%\n同城顾问");

        //进度条比例
        int totalValue = data.fieldsFour + data.fieldsFive + data.fieldsSix;

        //好评
        bindScoreBar(binding.evaluateItemTwo, "好评", data.fieldsSix, totalValue);
        //中评
        bindScoreBar(binding.evaluateItemThree, "中评", data.fieldsFive, totalValue);
        //差评
        bindScoreBar(binding.evaluateItemOne, "差评", data.fieldsFour, totalValue);

        //标签
        bindTags();
    }


    /**
     * Reused across binds and cleared before refilling, so chips do not pile up from earlier
     * binds.
     */
    ArrayList<Object> tagItems = new ArrayList<>();

    private void bindTags() {
        // With no tags the method returns before clearing, so the flow layout keeps whatever an
        // earlier bind put there.
        if (ListUtils.isListEmpty(data.imageList)) {
            return;
        }
        tagItems.clear();

        for (String tag : data.imageList) {
            // Tags longer than six characters are cut to six plus an ellipsis; a 23-character tag
            // becomes its first six characters followed by three dots.
            if (tag.length() > 6) {
                tag = tag.substring(0, 6) + "...";
            }

            SpannableString s1 = ViewUtil.getSpannableString(tag, tag, new ForegroundColorSpan(0xff333333), new AbsoluteSizeSpan(16, true));
            // Each chip shows the tag at 16sp in dark grey, followed by a fixed " 2" at 12sp.
            SpannableString s2 = new SpannableString(TextUtils.concat(s1, ViewUtil.getSpannableString(" 2", " 2", new AbsoluteSizeSpan(12, true))));
            tagItems.add(
                    new TagViewHoler.TagData()
                            .setText(s2)
                            .setHeight((int) binding.getRoot().getResources().getDimension(R.dimen.dp34))
                            .setClickable(false)
                            .setPadding((int) binding.getRoot().getResources().getDimension(R.dimen.dp12))
            );
        }

        // A new FlowAdapter is built on every call and given the whole list at once.
        FlowAdapter adapter = new FlowAdapter(binding.tagsLayout);
        adapter.registerBinder(TagViewHoler.layoutId, TagViewHoler.class)
                .setItems(tagItems);
    }

    /**
     * 调试模式下填充测试数据
     */
    private void loadMockData() {
        if (!AppConfig.isDebug() || data == null) {
            return;
        }

        data.imageList = ArrayUtils.toArrayList(
                new String[]{"sdf",
                        "通过检查孩子和其他变量，找到锚坐标和锚点项目位置",
                        "sdf",
                        "sdfdfdsf",
                        "sdf",
                        "sdfdfdsf",
                        "sdf",
                        "sdfdfdsf"
                }
        );
        data.fieldsFour = 234;
        data.fieldsFive = 25;
        data.fieldsSix = 1;

        data.avgStar = 50;
        data.percent = 99;
    }

    private void bindScoreBar(SalesHomePageEvaluateItemBinding itemBinding, String title, int value, int totalValue) {
        // A zero total is raised to 1 to avoid dividing by zero; all counts are then zero, so
        // every bar gets scale 0.
        if (totalValue == 0) {
            totalValue = 1;
        }
        ViewUtil.setTextShow(itemBinding.haopinView, title);
        // With the pivot at the left edge, the bar grows from the left. With the debug values 234,
        // 25 and 1 (total 260), the bad bar scales to 0.9, the middle bar to about 0.096 and the
        // good bar to about 0.004.
        itemBinding.showView.setPivotX(0);
        itemBinding.showView.setScaleX(value * 1F / totalValue);
        ViewUtil.setTextShow(itemBinding.pointView, ToastUtil.formatCount(value) + "条");
    }


}
