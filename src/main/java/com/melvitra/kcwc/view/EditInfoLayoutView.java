/*
 * Builds a read-only name-and-value row from one inflated layout configured by XML attributes.
 * Only the attribute constructors inflate the layout and look up the child views, so the accessors
 * need a view built from XML. Attributes give the starting value, the hint, the name, the
 * visibility of an extra image and the splitTv margin, and a required flag adds a red asterisk
 * after the name.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 编辑信息view
 */
public class EditInfoLayoutView extends RelativeLayout {
    // 视图

    private TextView descView;
    // 使用资源
    private Context context;
    private TextView nameView;
    private TextView splitView;

    public EditInfoLayoutView(Context context) {
        super(context);
        this.context = context;
    }

    public EditInfoLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(this.context, R.layout.layout_edit_myinfo, this);
        // 读取自定义View属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoLayoutView);
        // Attributes are read by index in the EditInfoLayoutView styleable: 0 for the starting
        // value, 1 for the hint, 2 for the name, 3 for the image flag, 4 for the required flag and
        // 5 for the splitTv margin.
        String name = mTypedArray.getString(2);
        splitView = (TextView) findViewById(R.id.splitTv);
        String desc = mTypedArray.getString(0);
        String hint = mTypedArray.getString(1);
        int splitViewMargin = mTypedArray.getDimensionPixelSize(5, 0);
        // The cast requires splitTv's parent in the layout to be a LinearLayout. A missing margin
        // attribute gives 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) splitView.getLayoutParams();
        params.leftMargin = splitViewMargin;
        splitView.setLayoutParams(params);

        boolean isHaveMore = mTypedArray.getBoolean(3, false);
        boolean isMustFill = mTypedArray.getBoolean(4, false);
        // Every value is read before recycling, because the array must not be used afterwards.
        mTypedArray.recycle();
        descView = (TextView) findViewById(R.id.edite_descTv);
        ImageView edite_moreiv = (ImageView) findViewById(R.id.edite_moreiv);
        // Index 0 fills the value itself, and the hint from index 1 shows only while that value is
        // empty.
        descView.setText(desc);
        nameView = (TextView) findViewById(R.id.edite_nameTv);

        descView.setHint(hint);
        nameView.setText(name);
        // The edite_moreiv image is shown only when attribute 3 is true, and it is removed from
        // layout otherwise.
        if (isHaveMore) {
            edite_moreiv.setVisibility(View.VISIBLE);
        } else {
            edite_moreiv.setVisibility(View.GONE);
        }
        if (isMustFill) {
            setLeftMustName(name);
        }
    }

    public String getDesc() {
        // Concatenation turns the text into a String, so an empty value gives an empty string.
        return descView.getText() +"";
    }

    public void setDesc(String desc) {
        // Null or empty input is ignored, so this method cannot clear the value once it is set.
        if(TextUtils.isEmpty(desc))return;
        descView.setText(desc);
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public void setLeftMustName(String name) {
        SpannableString spannableString = new SpannableString(name + "*");
        // Only the appended asterisk is red: "City" becomes "City*", and the span covers index 4
        // to 5.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),name.length(),name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(spannableString);
    }
}
