/*
 * Shows a placeholder for an empty nearby section, with an image, a title and a description from
 * item_home_nearby_empty. When the view is created from XML, optional attributes of the
 * emptylayoutBtnView styleable can override the background color, description, title and image.
 * Any attribute that is missing keeps the layout's default. titleView is public so callers can
 * change the title after construction.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;

public class HomeNearEmptyItemView extends RelativeLayout   implements BaseRVAdapter.EventCallbackHost{

    public TextView titleView;
    private TextView descView;

    BaseRVAdapter.EventCallback eventCallback;

    public HomeNearEmptyItemView(Context context) {
        // Delegates with null attrs, so no styled attributes are read and the view keeps the
        // layout's defaults on white.
        this(context, null);
    }

    public HomeNearEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeNearEmptyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_home_nearby_empty, this);
        ImageView emptypIv = (ImageView) this.findViewById(R.id.emptypIv);
        titleView = (TextView) this.findViewById(R.id.emptyTitleTv);
        descView = (TextView) this.findViewById(R.id.emptyDescTv);
        // White is set first so that it applies when attrs is null. With attrs, the color at index
        // 3 replaces it, and that color also falls back to white.
        this.setBackgroundColor(Color.WHITE);
        if (attrs != null) {
            // Attributes are read by their index in the emptylayoutBtnView styleable
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emptylayoutBtnView);
            Drawable imgSrc = a.getDrawable(2);
            String title = a.getString(4);
            String msg = a.getString(1);
            int bgColor = a.getColor(3,Color.WHITE);
            // Every value is read before recycle, since the TypedArray must not be used after it
            // is recycled.
            a.recycle();
            this.setBackgroundColor(bgColor);
            // TextUtils.isEmpty treats null and empty alike, so a missing or empty attribute
            // leaves the layout's text unchanged.
            if (!TextUtils.isEmpty(msg)) {
                descView.setText(msg);
            }
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // A null drawable keeps the image already set by the layout.
            if (imgSrc != null) {
                emptypIv.setImageDrawable(imgSrc);
            }
        }
        // Width matches the parent and height wraps the content.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCb) {
        this.eventCallback = eventCb;
    }

}
