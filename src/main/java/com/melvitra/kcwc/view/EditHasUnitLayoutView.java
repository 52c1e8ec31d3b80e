/*
 * Builds a labelled input row, with a name, a text field and a unit label, from one inflated
 * layout configured by XML attributes. The attribute constructors inflate the layout and look up
 * the child views; the one-argument constructor does neither, so the accessors need a view built
 * from XML. A required flag adds a red asterisk after the name.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 编辑信息 view 包含单位
 */
public class EditHasUnitLayoutView extends RelativeLayout {
    // 视图
    private EditText descEdit;

    // 使用资源
    private Context context;
    private TextView nameView;
    private TextView splitView;

    public EditHasUnitLayoutView(Context context) {
        super(context);
        this.context = context;
    }

    public EditHasUnitLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditHasUnitLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(this.context, R.layout.layout_edit_unitinfo, this);
        // 读取自定义View属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoLayoutView);
        // Attributes are read by index in the EditInfoLayoutView styleable: 2 for the name, 6 for
        // the unit, 1 for the hint, 5 for the splitTv margin and 4 for the required flag.
        String name = mTypedArray.getString(2);
        String unit = mTypedArray.getString(6);
        splitView = (TextView) findViewById(R.id.splitTv);
        String hint = mTypedArray.getString(1);
        int splitViewMargin = mTypedArray.getDimensionPixelSize(5, 0);
        // The cast requires splitTv's parent in the layout to be a LinearLayout. A missing margin
        // attribute gives 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) splitView.getLayoutParams();
        params.leftMargin = splitViewMargin;
        splitView.setLayoutParams(params);

        boolean isMustFill = mTypedArray.getBoolean(4, false);
        // Every value is read before recycling, because the array must not be used afterwards.
        mTypedArray.recycle();
        descEdit = (EditText) findViewById(R.id.edite_descTv);
        TextView unitView = (TextView) findViewById(R.id.edite_unittv);
        nameView = (TextView) findViewById(R.id.edite_nameTv);

        descEdit.setHint(hint);
        nameView.setText(name);
        unitView.setText(unit);
        if (isMustFill) {
            setLeftMustName(name);
        }
    }

    public String getDesc() {
        // Concatenation turns the editable text into a String, so an empty field gives an empty
        // string.
        return descEdit.getText() + "";
    }

    public void setDesc(String desc) {
        // Null or empty input is ignored, so this method cannot clear the field.
        if (TextUtils.isEmpty(desc)) return;
        descEdit.setText(desc);
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public void setLeftMustName(String name) {
        SpannableString spannableString = new SpannableString(name + "*");
        // Only the appended asterisk is coloured: "Price" becomes "Price*", and the span covers
        // index 5 to 6.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), name.length(), name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(spannableString);
    }
}
