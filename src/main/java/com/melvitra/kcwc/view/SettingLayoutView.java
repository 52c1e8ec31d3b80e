/*
 * Settings row that inflates a fixed layout and sets its title from the first styled attribute. It
 * exposes the status icon so callers can set it directly. The title can also be changed after
 * creation.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 多state view
 */
public class SettingLayoutView extends RelativeLayout {

    /**
     * Public so callers can set its image or visibility without a setter.
     */
    public ImageView statusIcon;
    private Context  context;
    private TextView titleView;

    /**
     * Inflates nothing, so titleView and statusIcon stay null, and setTitle needs an attribute
     * constructor.
     */
    public SettingLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    public SettingLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public SettingLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating into this view must come before the lookups below, since the title and icon
        // views come from that layout.
        inflate(this.context, R.layout.layout_setting_item, this);
        TypedArray a    = context.obtainStyledAttributes(attrs, R.styleable.SettingLayoutView);

        // A missing title attribute gives null, which leaves the title text empty.
        String name = a.getString(0);
        a.recycle();

        titleView = (TextView) this.findViewById(R.id.setting_name);
        statusIcon = (ImageView) this.findViewById(R.id.setting_statusIv);
        titleView.setText(name);

    }

    /**
     * 更新标题
     * @param title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
