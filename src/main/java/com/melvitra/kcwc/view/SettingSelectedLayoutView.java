/*
 * Settings switch row with a name, an optional heading, a toggle image and an on/off word. Its
 * state and heading come from XML attributes. Tapping the image flips the state only while a
 * change listener is set; it then refreshes the image and word and calls the listener. setStatus
 * refreshes the display without calling the listener.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.HtmlFontUtil;

/**
 * 选中标识
 */
public class SettingSelectedLayoutView extends RelativeLayout {

    private Context   context;
    private TextView  nameView;
    private ImageView statusView;
    /**
     * Toggle state. Each write to it is followed by updateStatusImage, so the image and word match
     * it.
     */
    private boolean   selected;
    private OnChangeListener changeListener;
    private TextView headingView;
    private String headingText;
    /**
     * Read from attribute 2. When false, the heading keeps whatever visibility the layout gives
     * it.
     */
    private boolean headingVisible;

    public SettingSelectedLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    public SettingSelectedLayoutView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    public SettingSelectedLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(this.context, R.layout.layout_setting_descselect, this);
        TypedArray a    = context.obtainStyledAttributes(attrs, R.styleable
                .SettingSelectedLayoutView);
        // Attribute 3 is the name, 1 the starting state, 2 whether to show the heading, and 0 the
        // heading text.
        String name = a.getString(3);
        selected = a.getBoolean(1,
                false);
        headingVisible = a.getBoolean(2, false);
        headingText = a.getString(0);
        a.recycle();


        nameView = (TextView) this.findViewById(R.id.setting_name);
        statusView = (ImageView) this.findViewById(R.id.setting_statusiv);
        headingView = (TextView)findViewById(R.id.setting_heading);

        nameView.setText(name);
        updateStatusImage();
        // Blank heading text, as judged by HtmlFontUtil, leaves the layout's own heading text in
        // place.
        if (!HtmlFontUtil.isBlankText(headingText)) {
            headingView.setText(headingText);
        }
        if (headingVisible) {
            headingView.setVisibility(VISIBLE);
        }
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing, so the switch cannot be toggled by tapping
                // until setOnChangelistener is called. The flag flips before the image and word
                // update and before the listener runs, so the listener sees the new value.
                if (null != changeListener) {
                    selected = !selected;
                    updateStatusImage();
                    changeListener.onChange();
                }
            }
        });
    }

    /**
     * Also sets the status word to 开 when selected and 关 otherwise. The word view is looked up
     * again on each call.
     */
    private void updateStatusImage() {
        if (selected) {
            statusView.setImageResource(R.drawable.btnset_selected);
        } else {
            statusView.setImageResource(R.drawable.btnset_normal);
        }
        ((TextView) findViewById(R.id.setting_statusword)).setText(selected ? "开" : "关");
    }

    /**
     * Refreshes the image and word but does not call the listener.
     */
    public void setStatus(boolean selected) {
        this.selected = selected;
        updateStatusImage();
    }


    public boolean getStauts() {
        return selected;
    }

    public void setOnChangelistener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnChangeListener {
        void onChange();
    }
}
