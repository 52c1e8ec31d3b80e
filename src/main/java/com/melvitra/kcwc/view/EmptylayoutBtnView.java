/*
 * An empty-state view with a tip text, optionally topped by an icon, and an action button. Every
 * constructor inflates the layout and finds both children; the attribute constructors then apply
 * the emptylayoutBtnView attributes, and the setters change the tip or button text afterwards.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;

/**
 * 空数据view
 */
public class EmptylayoutBtnView extends RelativeLayout {

    private Context context;

    // 按钮
    public CustomTextView button;

    // 文字提示
    private TextView tipsTv;

    public EmptylayoutBtnView(Context context) {
        super(context);
        initView(context);

    }

    public EmptylayoutBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public EmptylayoutBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {

        this.context = context;

        // A parent that adds this view with its own layout params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        LayoutInflater.from(this.context).inflate(R.layout.emptylayout_btn, this);

        tipsTv = (TextView) findViewById(R.id.emptylayout_tv);

        button = (CustomTextView) findViewById(R.id.emptylayout_btn);

    }


    private void applyAttributes(Context context, AttributeSet attrs) {

        // Indices used: 0 button text, 2 top icon, 4 tip text, 5 button visibility, which defaults
        // to shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emptylayoutBtnView);

        Drawable topIconDrawable = a.getDrawable(2);

        boolean btnVisible = a.getBoolean(5, true);

        String btnText = a.getString(0);

        String tipText = a.getString(4);
        a.recycle();

        if (btnVisible) {
            button.setVisibility(VISIBLE);
        } else {
            button.setVisibility(GONE);
        }

        // Without the button text attribute the button shows no text.
        button.setText(btnText);

        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size. Without the icon attribute the tip shows no icon.
        if (topIconDrawable != null) {
            topIconDrawable.setBounds(0, 0, topIconDrawable.getMinimumWidth(), topIconDrawable.getMinimumHeight());
        }

        tipsTv.setCompoundDrawables(null, topIconDrawable, null, null);

        // Blank tip text keeps whatever text the inflated layout already shows.
        if (!HtmlFontUtil.isBlankText(tipText)) {
            tipsTv.setText(tipText);
        }
    }

    public void setTipsText(String tipstr) {

        tipsTv.setText(tipstr);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so size is in sp.
     */
    public void setButtonText(String text, int size) {
        button.setTextSize(size);
        button.setText(text);
    }

    public void setTipsTextWithSize(String tipstr, float size) {
        tipsTv.setTextSize(size);
        tipsTv.setText(tipstr);
    }
}
