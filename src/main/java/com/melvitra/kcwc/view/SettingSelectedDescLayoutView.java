/*
 * Settings row with a name, an optional heading and a toggle image. Tapping the image flips the
 * selected flag, swaps the image and then calls the change listener if one is set. setStatus
 * changes the flag and image without calling the listener. It uses the same layout and attribute
 * set as SettingSelectedLayoutView.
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

/**
 * 选中标识
 */
public class SettingSelectedDescLayoutView extends RelativeLayout {

    private Context context;

    private TextView nameView;
    private TextView headingView;
    private ImageView statusView;
    /**
     * Toggle state. It starts from attribute 1 (false when absent) and is shown through the status
     * image.
     */
    private boolean   selected;
    private OnChangeListener changeListener;

    /**
     * Inflates nothing, so the child views stay null and the setters need an attribute
     * constructor.
     */
    public SettingSelectedDescLayoutView(Context context) {
        super(context);
        this.context = context;

    }

    public SettingSelectedDescLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    public SettingSelectedDescLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(this.context, R.layout.layout_setting_descselect, this);
        // Attribute 3 gives the name and attribute 1 the starting state.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingSelectedLayoutView);
        String name = a.getString(3);
        selected = a.getBoolean(1, false);
        a.recycle();

        nameView = (TextView)this.findViewById(R.id.setting_name);
        statusView = (ImageView)this.findViewById(R.id.setting_statusiv);
        headingView = (TextView)findViewById(R.id.setting_heading);


        nameView.setText(name);
        // Sets the image for the starting state before any tap.
        updateStatusImage();
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips on every tap, whether or not a listener is set. The listener runs
                // after the image is updated, so it can read the new state through getStauts.
                selected = !selected;
                updateStatusImage();
                if (changeListener != null) {
                    changeListener.onChange();
                }
            }
        });
    }

    private void updateStatusImage() {
        if (selected) {
            statusView.setImageResource(R.drawable.btnset_selected);
        } else {
            statusView.setImageResource(R.drawable.btnset_normal);
        }
    }

    /**
     * Does not notify the listener, so code reacting to onChange misses changes made here.
     */
    public void setStatus(boolean selected) {
        this.selected = selected;
        if (this.selected) {
            statusView.setImageResource(R.drawable.btnset_selected);
        } else {
            statusView.setImageResource(R.drawable.btnset_normal);
        }
    }


    public boolean getStauts() {
        return selected;
    }

    public void setOnChangelistener(OnChangeListener listener) {
        this.changeListener = listener;
    }


    /**
     * Only shows the heading. Nothing in this view hides it again.
     */
    public void showHeading() {
        headingView.setVisibility(VISIBLE);
    }
    /**
     * Called after each tap-driven toggle, with no arguments. Read the new value from getStauts.
     */
    public interface OnChangeListener {
        void onChange();
    }
}
