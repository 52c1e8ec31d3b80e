/*
 * Shows the entries of an HRNavigationModel in a GridView, as a row of a BaseRVAdapter. bind casts
 * the item, and bindData stores the model, adjusts the column count and sets a new
 * HomeNavigationAdapter over model.navigation.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.model.HRNavigationModel;

/**
 * 推荐导航
 *
 */
public class HomeRecommendNavigationView extends FrameLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @Override
    public void bind(Object item, int position, Object[] args) {
        // The cast is unchecked, so only HRNavigationModel items may be bound to this view.
        bindData((HRNavigationModel)item,position,args);
    }

    BaseRVAdapter.EventCallback eventCallback;
    HRNavigationModel model;

    @BindView(R.id.gv_navigation)
    GridView gvNavigation;


    public HomeRecommendNavigationView(Context context) {
        super(context);
        init();
    }

    public HomeRecommendNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRecommendNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setBackgroundColor(Color.WHITE);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.dp30);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_navigation, this);

        ButterKnife.bind(this);
        // Unlike the list rows, this one also pads dp15 on the left and right, which insets the
        // grid. The bottom padding is dp30.
        setPadding(dp15, dp15, dp15,dp30);
    }

    public void bindData(HRNavigationModel model, int position, Object... args) {

        this.model = model;

        // Exactly four entries force four columns. Any other count keeps the column count from the
        // layout or an earlier bind, so binding 4 entries and then 5 still leaves 4 columns. A
        // null navigation list throws here.
        if (this.model.navigation.size() == 4){
            // 平分
            gvNavigation.setNumColumns(4);
        }

        // A new adapter on each bind refreshes the grid for the new model.
        gvNavigation.setAdapter(new HomeNavigationAdapter(getContext(),this.model.navigation));
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


}
