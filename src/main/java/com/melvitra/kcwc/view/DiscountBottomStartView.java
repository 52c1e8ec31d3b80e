/*
 * Shows one limited-time discount entry. Each constructor inflates the item layout into this view
 * and keeps references to five child views. setData then fills the action button, the quota text,
 * the countdown and the discount text from one LimitDiscountEveModel.DataList. The button, quota
 * and countdown get both visibility and content on every call, so a reused instance shows the new
 * entry's values for those parts.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.mvp.model.LimitDiscountEveModel;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.countdown.CountdownView;

/**
 * 限时优惠活动底部在前的样式
 */
public class DiscountBottomStartView extends LinearLayout {
    public DiscountBottomStartView(Context context) {
        super(context);
        initView(context);
    }

    public DiscountBottomStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscountBottomStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TextView rateValueView;
    private TextView saleNumView;
    private CountdownView countdownView;
    private CustomTextView preButton;
    private ImageView settimeIcon;

    private void initView(Context context) {
        // Sets the view's own params to full width and wrapped height; a parent that adds this
        // view with its own params replaces them.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflating with this as root attaches the layout's children to this view. This must run
        // before the findViewById calls below, or the fields stay null and setData fails.
        View.inflate(context, R.layout.listitem_exhibitdiscount_start,this);

        rateValueView = (TextView) findViewById(R.id.exhibitdesiccout_start_ratevalueTv);
        saleNumView = (TextView) findViewById(R.id.exhibitdesiccout_start_salenumTv);
        countdownView = (CountdownView) findViewById(R.id.exhibitdiscount_start_settimetext);
        preButton = (CustomTextView) findViewById(R.id.exhibitdiscount_start_preBtn);
        settimeIcon = (ImageView) findViewById(R.id.exhibitdiscount_start_settimeIv);
    }

    public void setData(LimitDiscountEveModel.DataList dataList) {
        // The button label is chosen by priority: isTicket, then isCert, then isBuyTicket, and the
        // first flag equal to 1 wins. For example, isTicket 0, isCert 1 and isBuyTicket 1 gives
        // "申领证件". These three cases always leave the button enabled in text_color68.
        if(dataList.isTicket==1){
            preButton.setText("申领赠票");
            preButton.setSolidColor(getResources().getColor(R.color.text_color68));
            preButton.setEnabled(true);
        }else if (dataList.isCert==1){
            preButton.setText("申领证件");
            preButton.setSolidColor(getResources().getColor(R.color.text_color68));
            preButton.setEnabled(true);
        }else if (dataList.isBuyTicket==1){
            preButton.setText("抢门票");
            preButton.setSolidColor(getResources().getColor(R.color.text_color68));
            preButton.setEnabled(true);
        }else{
            //优惠按钮
            DiscountListResponse.DiscountItem.ButtonState buttonState = DiscountListResponse.DiscountItem.buttonStateFor(dataList.button);
            // When no flag applies, text and enabled state come from
            // buttonStateFor(dataList.button), and the fill colour follows the enabled state.
            ViewUtil.setTextShow(preButton, buttonState.text);
            preButton.setEnabled(buttonState.enabled);
            if (buttonState.enabled)
            {
                preButton.setSolidColor(getResources().getColor(R.color.text_color68));
            } else
            {
                preButton.setSolidColor(getResources().getColor(R.color.text_color17));
            }
        }

        // Only the exact type "brand_benefit" hides the quota text. Calling equals on the literal
        // means a null type simply counts as visible.
        if ("brand_benefit".equals(dataList.type)) {
            saleNumView.setVisibility(GONE);
        }else{
            saleNumView.setVisibility(VISIBLE);
        }

        //配额
        if (TextUtils.isEmpty(dataList.saleNum))
            saleNumView.setText("不限量");
        else
        {
            // For saleNum "50" this builds "限量50台" and passes "50" as the token to SpanUtils along
            // with colour tv_ff7f2c.
            String allContent = "限量" + dataList.saleNum + "台";
            SpannableString editorName = SpanUtils.applyForegroundColorToken(getResources()
                            .getColor(R.color.tv_ff7f2c), allContent,
                    "" + dataList.saleNum);
            saleNumView.setText(editorName);
        }

        //倒计时
        if (dataList.countdownTime > 0) {
            ViewUtil.setVisible(countdownView, settimeIcon);
            countdownView.start(dataList.countdownTime*1000L);
        }
        else
        {
            ViewUtil.setGone(countdownView, settimeIcon);
        }

        //优惠
        if(dataList.rateType==0){
            rateValueView.setVisibility(GONE);
        }else{
            rateValueView.setVisibility(VISIBLE);
            switch (dataList.rateType){
                case 1:
                    rateValueView.setText("最高优惠"+dataList.rateValue+"元");
                    break;
                case 2:
                    rateValueView.setText(dataList.rateValue);
                    break;
                case 3:
                    String allContent = "现金折扣" + dataList.rateValue+ "折";
                    SpannableString editorName = new SpannableString(allContent);
                    // The first four characters, the label "现金折扣", get 15dip grey. Everything from
                    // index 4 on gets 18dip orange. For rateValue "8.5", allContent is "现金折扣8.5折"
                    // with length 8, so the styled range 4..8 covers "8.5折". The true argument
                    // makes the sizes dip units.
                    editorName.setSpan(new AbsoluteSizeSpan(15, true), 0,4,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editorName.setSpan(new ForegroundColorSpan(0xFF999999), 0,4,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editorName.setSpan(new AbsoluteSizeSpan(18, true), 4,allContent.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editorName.setSpan(new ForegroundColorSpan(0xFFFF7F2C), 4,allContent.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rateValueView.setText(editorName);

                    break;
                case 4:
                    rateValueView.setText("降￥"+dataList.rateValue+"元");
                    break;
                default:
                    break;
            }
        }

    }

    public void onCountdownTick(CountdownView countdownView, long timeLeft) {

    }
}
