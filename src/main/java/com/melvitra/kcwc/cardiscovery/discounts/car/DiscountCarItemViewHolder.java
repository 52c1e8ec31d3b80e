/*
 * Binds one DiscountItem into a discount card inside a multi-type RecyclerView adapter. register
 * ties the card layout to this class. bind routes to bindDiscount, which hides the quota, rate and
 * applicant views, fills brand, logo, cover, title and tags, then dispatches on item.type to one
 * of three per-type binders. These binders combine shared helpers for the rate text, countdown,
 * action button, quota and enrolled count, all reading the item field stored by bindDiscount. When
 * a countdown ends, the holder marks the item's countdown as spent and rebinds only the countdown
 * area.
 */
package com.melvitra.kcwc.cardiscovery.discounts.car;

import android.databinding.DataBindingUtil;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.databinding.FragmentCarDiscoveryDiscountsBuyCarItemBinding;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.countdown.CountdownView;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiscountCarItemViewHolder extends BaseBindMultiTypeViewHolder {
    /**
     * The item currently shown; the private bind helpers read it without null checks, so they run
     * only after bindDiscount has rejected null.
     */
    DiscountListResponse.DiscountItem item;

    @Override
    public void bind(Object data) {
        bindDiscount((DiscountListResponse.DiscountItem)data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter,
                R.layout.fragment_car_discovery_discounts_buy_car_item,
                DiscountCarItemViewHolder.class);
    }

    /**
     * Binds the layout once per holder and hands this holder to the layout as its discountCarItem
     * variable. It also wraps exhibitDiscountList in a DiscountTagsHolder, which bindDiscount
     * later feeds through getDiscountTags.
     */
    public DiscountCarItemViewHolder(final View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding)binding).setDiscountCarItem(this);
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding)binding).setDiscountTags(new DiscountTagsHolder(((FragmentCarDiscoveryDiscountsBuyCarItemBinding)binding).exhibitDiscountList));
        highlightForDebug();
    }

    /**
     * In debug builds, paints the rate, quota and applicant views with fixed backgrounds to make
     * their bounds visible; the constructor ignores the result.
     */
    private boolean highlightForDebug() {
        if (AppConfig.isDebug()) {
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate.setBackgroundColor(0xff888888);
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).limit.setBackgroundColor(0xff0000ff);
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).numberOfApplicants.setBackgroundColor( 0xffffff00);
            return true;
        }
        return false;
    }

    public void bindDiscount(final DiscountListResponse.DiscountItem data) {
        super.bind(data);
        // A recycled holder may still show these from a previous item, so they start hidden and
        // only the per-type binders show them again.
        ViewUtil.setGone(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).numberOfApplicants
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).limit
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate);
        item = data;
        // A null entry collapses the whole row and skips every field below.
        if (this.item == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).brandName,
                item.factoryName, ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).brandLogo);
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).brandLogo.setImageURI(ImageUrlUtil.formatUrl(this.item.logo));
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).cover.setImageURI(ImageUrlUtil.formatUrl(this.item.cover));
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).name,item.title);
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).getDiscountTags().setTags(this.item.benefitAttrs);

        bindBenefitType();
    }

    private void bindButton() {
        // The item decides both label and enabled state, so the button text and its clickability
        // always come from the same rule.
        DiscountListResponse.DiscountItem.ButtonState button = item.buildButtonState();
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).button.setText(button.text);
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).button.setEnabled(button.enabled);
    }

    private void bindBenefitType() {
        // The match is exact and case-sensitive; any other type leaves only the common fields
        // bound, with no countdown, button or rate.
        switch (item.type) {
            case "sale":
                bindSaleInfo();
                break;
            case "brand_benefit":
                bindBrandInfo();
                break;
            case "limit_time":
                bindLimitTimeInfo();
                break;
        }
    }

    private void bindSaleInfo() {
        // The banner reads 特价车 | eventName, and the next line hides it again whenever the event
        // name is blank.
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).topAd
                , "特价车", " | " , item.eventName);
        ViewUtil.setVisible(!HtmlFontUtil.isBlankText(item.eventName),
                ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).topAd);
        bindDepreciate();
        bindCountdown();
        bindButton();
        bindQuota();
    }
    /**
     * Brand benefits show the enrolled count instead of a rate and quota, and the banner
     * visibility is left to setTextShow.
     */
    private void bindBrandInfo() {
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).topAd
                , "展期特惠", " | " , item.eventName);
        bindBrandEnrolled();
        bindCountdown();
        bindButton();
    }
    /**
     * Limited-time items get rate, countdown and button, with no banner, quota or enrolled count.
     */
    private void bindLimitTimeInfo() {
        bindDepreciate();
        bindCountdown();
        bindButton();
    }

    public void openDetail() {
        ToastUtil.log("onClickDetail");
        // A negative benefit id means no detail page; the limited-time flag is passed so the
        // detail screen matches the item type.
        if (item != null && item.benefitId >= 0) {
            GotoModuleUtils.openDiscountDetail(itemView.getContext(), item.isLimitTime(), item.benefitId);
        }
    }
    private void bindQuota() {
        CharSequence quota;
        // A zero or negative saleNum means no cap. For example, saleNum 5 gives 限量5台 with the "5"
        // token coloured tv_ff7f2c.
        if(item.saleNum <= 0) {
            quota = "不限量";
        }else {
            String limit = "限量" + item.saleNum + "台";
            quota = SpanUtils.applyForegroundColorToken(itemView.getResources().getColor(R.color.tv_ff7f2c), limit , "" +item.saleNum);
        }
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).limit,
                quota);
    }

    private void bindDepreciate() {
        ToastUtil.log("setDepreciate:::::", item.rateValue);
        // A blank rate value hides the rate view entirely instead of showing an empty styled
        // string.
        if(HtmlFontUtil.isBlankText(item.rateValue)) {
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate.setVisibility(View.GONE);
            return;
        }
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate.setVisibility(View.VISIBLE);
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate,
                item.getDiscountText());
    }

    private boolean bindBrandEnrolled() {
        // The same formatted string is passed as the token to colour, so only the count inside
        // 品牌已报名…人 is highlighted.
        String all = ToastUtil.formatNumber(item.number);
        String number = "品牌已报名" + all + "人";
        ToastUtil.log(number);
        ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).numberOfApplicants,
                ViewUtil.getSpannableString(number, all, new ForegroundColorSpan(0xffff7f2c)));
        // Always returns true; the caller does not use the result.
        return true;
    }

    private void bindCountdown() {
        // countdownTime is in seconds and the view takes milliseconds; for example, 90 becomes
        // 90000.
        if (item.countdownTime > 0) {
            ViewUtil.setVisible(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip
                    , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeIcon);
            if(AppConfig.isDebug()) {
                // Debug builds overwrite the item's own value, so the item keeps a 5-second
                // countdown after the rebind.
                item.countdownTime = 5;
            }
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip.setCountdownTime(item.countdownTime * 1000);
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip.start();
            ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onCountdownEnd(CountdownView cv) {
                    DiscountCarItemViewHolder.this.onCountdownEnd();
                }
            });
            // Only button type 2 replaces the time title with the 报名仅剩： prefix; other types keep
            // whatever the title already holds.
            if(item.buttonType == 2) ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTitle, "报名仅剩：");
        } else {
            ViewUtil.setGone(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip
                    , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTitle
                    , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeIcon);
            // The label from getButtonLabel is written into timeTitle after it has been hidden.
            ViewUtil.setTextShow(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTitle, item.getButtonLabel());
        }
    }

    private void onCountdownEnd() {
        // Stored on the item itself, so bindCountdown takes the no-countdown branch now and on any
        // later rebind of the same item.
        item.countdownTime = -1;
        bindCountdown();
    }

    @Override
    public void clearViewState() {
        ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTitle.setText("");
        ViewUtil.setGone(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTip
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeTitle
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).timeIcon);
        ViewUtil.setGone(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).topAd
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).specialCarIcon);
        ViewUtil.setGone(((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).depreciate
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).limit
                , ((FragmentCarDiscoveryDiscountsBuyCarItemBinding) binding).numberOfApplicants);
    }
}
