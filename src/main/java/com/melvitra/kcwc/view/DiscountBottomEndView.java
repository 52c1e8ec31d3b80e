/*
 * Inflates one row for an ended limited-discount item and fills it from a
 * LimitDiscountEveModel.DataList through bindData. For the "sale" type it shows the rate area,
 * with text chosen by rateType, and a quantity limit, and hides the signup count. For any other
 * type it hides the rate area and shows the count instead. Views are looked up once in initView
 * and every bindData call rewrites their visibility and text, so one instance can be bound again
 * with new data.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.LimitDiscountEveModel;
import com.melvitra.kcwc.util.SpanUtils;

public class DiscountBottomEndView extends LinearLayout{
    private View rateLayout;
    private TextView saleNumView;
    private TextView rateValueView;
    private TextView endPersonView;

    public DiscountBottomEndView(Context context) {
        super(context);
        initView(context);
    }

    public DiscountBottomEndView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscountBottomEndView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // These params give full width and content height until a parent adding the view supplies
        // its own.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.listitem_exhibitdiscount_end, this);

        endPersonView = (TextView) this.findViewById(R.id.exhibit_discount_endPersonTv);
        rateLayout = this.findViewById(R.id.exhibitdesiccout_start_ratevalueLayout);
        saleNumView = (TextView)this.findViewById(R.id.exhibitdesiccout_start_salenumTv);
        rateValueView = (TextView)this.findViewById(R.id.exhibitdesiccout_start_ratevalueTv);
    }


    public void bindData(LimitDiscountEveModel.DataList data){
        if("sale".equals(data.type)) {
            rateLayout.setVisibility(View.VISIBLE);
            endPersonView.setVisibility(View.GONE);
            if (data.rateType == 0) {
                rateValueView.setVisibility(View.GONE);
            } else {
                rateValueView.setVisibility(View.VISIBLE);
                // A rateType outside 1 to 4 leaves the value view visible with whatever text it
                // held before.
                switch (data.rateType) {
                    case 1:
                        rateValueView.setText("最高优惠" + data.rateValue + "元");
                        break;
                    case 2:
                        rateValueView.setText(data.rateValue);
                        break;
                    case 3:
                        // The first four characters are the fixed prefix. With rateValue "9.5" the
                        // text "现金折扣9.5折" gets 15dip (the true flag means dip units) and the first
                        // color on 0..4, and 18dip and the second color on 4..8.
                        String txt = "现金折扣" + data.rateValue + "折";
                        SpannableString ss = new SpannableString(txt);
                        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, 4, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xFF999999), 0, 4, Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan(18, true), 4, txt.length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0xFFFF7F2C), 4, txt.length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        rateValueView.setText(ss);
                        break;
                    case 4:
                        rateValueView.setText("降¥" + data.rateValue + "元");
                        break;

                }

            }
            // An empty or null saleNum shows the unlimited label; otherwise the tip and the
            // number's text are passed to SpanUtils.applyForegroundColorToken with the
            // text_color23 color.
            if (TextUtils.isEmpty(data.saleNum)) {
                saleNumView.setText("不限量");
            } else {
                String tip = "限量" + data.saleNum + "台";
                SpannableString span = SpanUtils.applyForegroundColorToken(getResources().getColor(R.color.text_color23), tip, "" + data.saleNum);
                saleNumView.setText(span);
            }
        }else{
            rateLayout.setVisibility(View.GONE);
            endPersonView.setVisibility(View.VISIBLE);
        }

        //报名人数
        String tip = "已报名"+data.number+"人";
        // Runs for every type, so endPersonView gets its text even while hidden; for example
        // number 12 gives "已报名12人".
        SpannableString span = SpanUtils.applyForegroundColorToken(getResources().getColor
                (R.color.text_color23), tip, ""+data.number);
        endPersonView.setText(span);
    }
}
