/*
 * Builds an editable name-and-value row from one inflated layout configured by XML attributes.
 * Only the attribute constructors inflate the layout and look up the child views, so the other
 * methods need a view built from XML. Attributes control the hint, the name, the visibility of an
 * extra image, the splitTv margin, and a red asterisk for required fields.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 可编辑的信息view
 */
public class EditInfoLayoutEditView extends RelativeLayout {
    // 视图
    private EditText descEdit;

    // 使用资源
    private Context context;
    private TextView nameView;
    private TextView splitView;

    public EditInfoLayoutEditView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Switches the field to plain numbers, with no decimal or sign flags.
     */
    public void setNumericInput(){
        descEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public EditInfoLayoutEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public EditInfoLayoutEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(this.context, R.layout.layout_edit_myinfoed, this);
        // 读取自定义View属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.EditInfoLayoutView);
        String name = mTypedArray.getString(2);
        splitView = (TextView) findViewById(R.id.splitTv);
        // Attributes are read by index in the EditInfoLayoutView styleable: 0 and 1 for hints, 2
        // for the name, 3 for the image flag, 4 for the required flag and 5 for the splitTv
        // margin.
        String descHint = mTypedArray.getString(0);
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
        descEdit = (EditText) findViewById(R.id.edite_descTv);
        ImageView edite_moreiv = (ImageView) findViewById(R.id.edite_moreiv);
        descEdit.setHint(descHint);
        nameView = (TextView) findViewById(R.id.edite_nameTv);

        // This call replaces the hint set from index 0, so index 1 decides the hint shown; a
        // missing attribute leaves no hint.
        descEdit.setHint(hint);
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
        // Concatenation turns the editable text into a String, so an empty field gives an empty
        // string.
        return descEdit.getText() + "";
    }

    public void setDesc(String desc) {
        // Unlike the empty-check in the other row views, this always sets the text, so passing
        // null or "" clears the field.
        descEdit.setText(desc);
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public void setLeftMustName(String name) {
        // Only the appended asterisk is red: "Name" becomes "Name*", and the span covers index 4
        // to 5.
        SpannableString spannableString = new SpannableString(name + "*");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), name.length(), name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(spannableString);
    }
}
