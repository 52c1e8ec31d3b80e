/*
 * Binds the header of a limited-time discount detail page: cover image, brand logo and name,
 * benefit tags, title, and a countdown whose target depends on the benefit status. The constructor
 * must run first, because it creates the DiscountTagsHolder that bindModel later gets back from
 * the binding. For statuses 1 and 2, bindModel works out the remaining milliseconds from the
 * server-supplied current time. startCountdown then styles the countdown view for that length
 * before the view is started.
 */
package com.melvitra.kcwc.finddiscount.limitdiscount.view;

import com.melvitra.kcwc.common.viewholder.BindingHolder;
import com.melvitra.kcwc.databinding.LimitDiscountHeadBinding;
import com.melvitra.kcwc.mvp.model.LimitDiscountNewDetailsLimitModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.countdown.CountdownConfig;
import com.melvitra.kcwc.view.countdown.EXCountdownView;

public class DetailHeaderHolder extends BindingHolder<LimitDiscountHeadBinding> {
    /**
     * 24 × 3600 × 1000 = 86,400,000, which still fits in an int before it widens to long.
     */
    private static final long ONE_DAY_MILLIS = 24 * 3600 * 1000;
    LimitDiscountNewDetailsLimitModel model;

    public DetailHeaderHolder(LimitDiscountHeadBinding binding) {
        super(binding);
        // The tags holder is stored on the binding once, so each bindModel reuses it and its item
        // spacing is added only once.
        binding.setTagsHolder(new DiscountTagsHolder(binding.gridView));
    }

    public void bindModel(LimitDiscountNewDetailsLimitModel model) {
        this.model = model;
        // The cover is requested at 750×422 and the logo at 144×144.
        binding.cover.setImageURI(ImageUrlUtil.getSizedUrl(this.model.cover, 750, 422, true));
        binding.brandLogo.setImageURI(ImageUrlUtil.getSizedUrl(this.model.factoryLogo, 144, 144, true));
        ViewUtil.setTextShow(binding.brandName, this.model.factoryName);
        binding.getTagsHolder().setTags(this.model.benefitAttr);
        ViewUtil.setTextShow(binding.headTitle, this.model.title);
        // 1: not started yet, counts down to the begin time; 2: running, counts down to the end time
        if (this.model.benefitStatus == 1) {
            ViewUtil.setVisible(binding.timeIcon, binding.countdownView);
            // Uses the model's currentTime, not the device clock. Begin 10:00 and current 09:30
            // gives 1,800,000 ms.
            long countdown = DateUtil.parseToMillis(this.model.beginTime) - DateUtil.parseToMillis(this.model.currentTime);
            startCountdown(binding.countdownView, countdown);
            // applyConfig runs inside startCountdown before the view is started, so the view has
            // its style before counting begins.
            binding.countdownView.start(countdown);
        } else if (this.model.benefitStatus == 2) {
            ViewUtil.setVisible(binding.timeIcon, binding.countdownView);
            long countdown = DateUtil.parseToMillis(this.model.endTime) - DateUtil.parseToMillis(
                    this.model.currentTime);
            startCountdown(binding.countdownView, countdown);
            binding.countdownView.start(countdown);
        } else {
            ViewUtil.setGone(binding.countdownView, binding.timeIcon);
            // Only this branch writes countdownTitle. The two countdown branches leave it as it
            // is.
            ViewUtil.setTextShow(binding.countdownTitle, "已结束");
        }
    }


    /**
     * Exactly 86,400,000 ms is not under a day, so it uses the day format. In both formats the
     * hour and minute fields are shown and the seconds and milliseconds fields are hidden.
     */
    public void startCountdown(EXCountdownView view, long countdown) {
        CountdownConfig.Builder builder = new CountdownConfig.Builder();
        // under a day left: highlighted colour and no day field
        if (countdown < ONE_DAY_MILLIS) {
            builder.setTextSize(12)
                    .setBackgroundColor(0xFFF08200)
                    .setRounded(false)
                    .setSeparatorColor(0xFF666666)
                    .setSeparatorSize(12)
                    .setShowSeparator(false)
                    .setHourUnit("时")
                    .setMinuteUnit("分")
                    .setSecondUnit("秒")
                    .setMillisUnit("毫秒")
                    .setMargin(0)
        .setShowDay(false)
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(false)
                    .setShowMillis(false)
                    ;
        } else {
            builder.setTextSize(12)
                    .setBackgroundColor(0xFF1E2124)
                    .setRounded(false)
                    .setSeparatorColor(0xFF666666)
                    .setSeparatorSize(12)
                    .setShowSeparator(false)
                    .setDayUnit("天")
                    .setHourUnit("时")
                    .setMinuteUnit("分")
                    .setSecondUnit("秒")
                    .setMillisUnit("毫秒")
                    .setMargin(0)
        .setShowDay(true)
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(false)
                    .setShowMillis(false)
                    ;
        }
        view.applyConfig(builder.build());
    }
}
