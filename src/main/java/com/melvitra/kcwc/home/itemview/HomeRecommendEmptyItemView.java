/*
 * Placeholder row for a recommendation list that has nothing to show: an image, a title and a
 * description inflated into a white view. When built from XML, it overrides each of these and the
 * background from styled attributes. Any attribute that is absent keeps the layout's own content.
 * It implements the callback setter so it can sit in a BaseRVAdapter like the other rows.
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

/**
 * 相关推荐--无数据提示视图
 */
public class HomeRecommendEmptyItemView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost {

    private TextView descView;
    /**
     * Public so callers can change the title text after construction.
     */
    public TextView titleView;

    public HomeRecommendEmptyItemView(Context context) {
        // Passes null attrs, so only the layout's defaults and the white background apply.
        this(context, null);
    }

    public HomeRecommendEmptyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeRecommendEmptyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.item_home_recommend_empty, this);
        ImageView emptyIv = (ImageView) findViewById(R.id.emptypIv);
        titleView = (TextView) findViewById(R.id.emptyTitleTv);
        descView = (TextView) findViewById(R.id.emptyDescTv);

        // White is the default. An XML background attribute replaces it below.
        setBackgroundColor(Color.WHITE);

        if (attrs != null){
            // Runs only when the view is inflated from XML with attributes.
            TypedArray typedArray =  context.obtainStyledAttributes(attrs,R.styleable.emptylayoutBtnView);

            // attribute indices within R.styleable.emptylayoutBtnView
            Drawable  srcImgBg = typedArray.getDrawable(2);
            String title = typedArray.getString(4);
            String desc = typedArray.getString(1);
            // If the color attribute is absent, the background stays white.
            int bg = typedArray.getColor(3,Color.WHITE);
            // Recycled as soon as the values are copied out, as TypedArray requires.
            typedArray.recycle();

            setBackgroundColor(bg);
            // An empty or missing string leaves the layout's text in place, and the same holds for
            // the title below.
            if (!TextUtils.isEmpty(desc)){
                descView.setText(desc);
            }

            if (!TextUtils.isEmpty(title)){
                titleView.setText(title);
            }
            // Without a drawable attribute, the layout's own image stays.
            if (srcImgBg != null){
                emptyIv.setImageDrawable(srcImgBg);
            }
        }
        // Makes the view span its parent's width and wrap its content height, whichever
        // constructor ran.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
    }


    /**
     * Holds the callback given by the host adapter.
     */
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


}
