/*
 * Fills the top summary card of a prize-forward detail from a DetailInfoBean: the title, the type,
 * the start-to-end time range and the prize type name. When rule data is present it also shows the
 * budget in yuan and the forward-draw threshold in times. If the sample-detail config flag is on,
 * setData first overwrites fields of the held bean with fixed sample values and then binds them.
 * Clicks are passed on to the bean's source-data object.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.FragmentPrizeForwardDetailOverTopInfoBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * <pre>
 *     desc   : 基本信息
 * </pre>
 */
public class DetailViewHolder extends AbstractBindingHolder<FragmentPrizeForwardDetailOverTopInfoBinding, DetailInfoBean> {
    public DetailViewHolder(FragmentPrizeForwardDetailOverTopInfoBinding binding) {
        super(binding);
    }

    @Override
    public void setData(DetailInfoBean data) {
        super.setData(data);
        // This must run after super.setData, because it writes into the bean that the holder now
        // holds. With the flag off it changes nothing.
        fillSampleData();
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setTextShow(binding.hintText, this.data.title);
        ViewUtil.setTextShow(
                binding.score,
                this.data.getType(),
                binding.rank,
                binding.divider1
        );
        ViewUtil.setTextShow(
                binding.summary,
                this.data.sTime, "~", this.data.eTime, binding.label
        );
        ViewUtil.setTextShow(
                binding.unit,
                this.data.getJiJiangTypeName(),
                binding.value
        );
        if (this.data.ruleSub != null) {
            ViewUtil.setTextShowE(
                    binding.subtitle,
                    this.data.ruleSub.budget, "元",
                    binding.title
            );
            // When forwarding is not shown, the threshold is cleared on the bean itself, so the
            // footer below receives null. PFDetailFragment binds this card before the status
            // holder, so the status holder also sees the cleared value.
            if (!this.data.isShowTranspond()) {
                this.data.ruleSub.forwardDrawLower = null;
            }
            ViewUtil.setTextShowE(
                    binding.footer,
                    this.data.ruleSub.forwardDrawLower, "次",
                    binding.detailText
            );
        }
        ViewUtil.setVisible(HtmlFontUtil.isBlankText(this.data.url), binding.group);
    }

    public void onItemClick() {

        // Clicks that arrive before any bean is bound, or when the bean has no source data, are
        // ignored.
        if (this.data!=null&&this.data.sourceDataSub!=null) {
            this.data.sourceDataSub.onClick(this.context);
        }
    }

    /**
     * Returns whether sample values were applied, and the caller ignores the result. The fresh
     * RuleSubBean replaces any rule data that came from the server.
     */
    private boolean fillSampleData(){
        if(!AppConfig.isSampleDetailEnabled()){
            return false;
        }
        data.sourceModelCn = ("代金券1");
        data.sTime =("2019-09-14 15:20:30");
        data.eTime =("2019-09-15 15:20:30");
        data.type =("1");
        data.ruleSub =(new DetailInfoBean.RuleSubBean());
        data.ruleSub.budget =("1000");
        data.ruleSub.forwardDrawLower =("10000");
        return true;
    }
}
