/*
 * Row view that inflates a fixed layout and shows a name and a description, both read from XML
 * attributes. The description is also kept in a field, so it can be read back and replaced at run
 * time.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 更多
 */
public class SeeMoreLayoutView extends RelativeLayout {


    private Context context;

    private TextView nameView;
    private TextView selectNameView;

    private String desc;

    /**
     * Inflates nothing, so the child views stay null and setDesc needs one of the attribute
     * constructors.
     */
    public SeeMoreLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    public SeeMoreLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    public SeeMoreLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(this.context, R.layout.layout_seemore_item, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeeMoreLayoutView);
        // Attribute 1 holds the name and attribute 0 the description. Either is null when absent.
        String name = a.getString(1);
        desc = a.getString(0);
        a.recycle();

        nameView = (TextView) this.findViewById(R.id.seemore_name);
        selectNameView = (TextView) this.findViewById(R.id.select_name);
        selectNameView.setText(desc);
        nameView.setText(name);

    }


    /**
     * ... 或者其它描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * Updates both the stored value and the shown text, so getDesc matches what is on screen.
     */
    public void setDesc(String desc) {
        this.desc = desc;
        selectNameView.setText(desc);
    }

}
