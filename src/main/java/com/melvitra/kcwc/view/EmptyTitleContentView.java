/*
 * A placeholder view for empty content: an icon plus an optional title and description, styled
 * from the emptylayoutBtnView attributes. It also implements the adapter item interfaces, so a
 * BaseRVAdapter can bind a SearchLabelModel to it and give it an event callback. Only the
 * constructors taking an AttributeSet inflate the layout.
 */
package com.melvitra.kcwc.view;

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
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class EmptyTitleContentView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    public TextView titleTv;

    private TextView descTv;

    SearchLabelModel data;

    BaseRVAdapter.EventCallback eventCallback;


    @Override
    public void bind(Object data, int position, Object[] params) {
        // The cast expects the adapter to bind SearchLabelModel objects; any other type throws
        // ClassCastException.
        bindData((SearchLabelModel)data,  position, params);
    }

    public EmptyTitleContentView(Context context) {
        // Inflates nothing, so titleTv stays null when this constructor is used.
        super(context, null);

    }

    public EmptyTitleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EmptyTitleContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.empty_contentview, this);

        // 图标
        ImageView iconImg = (ImageView) findViewById(R.id.emptypIv);
        // title
        titleTv = (TextView) findViewById(R.id.emptyTitleTv);

        // 后面的说明

        descTv = (TextView) findViewById(R.id.emptyDescTv);

        // Transparent unless attributes are given, in which case the background colour attribute
        // replaces it.
        setBackgroundColor(Color.TRANSPARENT);

        if (attrs != null) {
            // Indices used: 1 description, 2 icon, 3 background colour, 4 title.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.emptylayoutBtnView);
            Drawable iconDrawable = a.getDrawable(2);
            String title = a.getString(4);
            String desc = a.getString(1);
            // 背景颜色
            int bgColor  = a.getColor(3, 0);
            a.recycle();

            setBackgroundColor(bgColor);

            if(!TextUtils.isEmpty(desc)) {
                descTv.setText(desc);
            }

            // A missing title hides the title view entirely, while a missing description just
            // keeps the layout's own text.
            if(!TextUtils.isEmpty(title)){
                titleTv.setText(title);
                titleTv.setVisibility(VISIBLE);
            }else{
                titleTv.setVisibility(GONE);
            }

            if (iconDrawable != null) {
                iconImg.setImageDrawable(iconDrawable);
            }

        }
        // A parent that adds this view with its own layout params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    public void bindData(SearchLabelModel data, int position, Object... params) {

        // Only stores the model; nothing on screen changes when data is bound.
        this.data = data;
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

}
