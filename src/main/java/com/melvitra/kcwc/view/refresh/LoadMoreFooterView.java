package com.melvitra.kcwc.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;

public class LoadMoreFooterView extends BGANormalRefreshViewHolder
{
    // BGARefreshViewHolder 1.1.7 keeps this flag private, so the footer keeps its own copy.
    private final boolean isLoadingMoreEnabled;

    public LoadMoreFooterView(Context context, boolean isLoadingMoreEnabled) {
        super(context,isLoadingMoreEnabled);
        this.isLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    private boolean isLoadingMoreEnabled() {
        return isLoadingMoreEnabled;
    }

    LottieAnimationView animationView;

    @Override
    public View getLoadMoreFooterView() {
        // Returns null while isLoadingMoreEnabled() is false; otherwise inflates the footer once and reuses it.
        if (!isLoadingMoreEnabled()) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = View.inflate(mContext, R.layout.footer_loading_more,null);
            mLoadMoreFooterView.setBackgroundColor(Color.TRANSPARENT);
            animationView = (LottieAnimationView) mLoadMoreFooterView.findViewById(R.id.animation_view);
        }
        return mLoadMoreFooterView;
    }

    @Override
    public void changeToLoadingMore() {
        // animationView is only assigned inside getLoadMoreFooterView(), so it must have run before
        // changeToLoadingMore() or onEndLoadingMore() is called while isLoadingMoreEnabled() is true.
        if (isLoadingMoreEnabled()) {
            if(!animationView.isAnimating())
                animationView.playAnimation();

        }
    }

    @Override
    public void onEndLoadingMore() {
        if (isLoadingMoreEnabled()) {
            if(animationView.isAnimating())
            animationView.cancelAnimation();

        }
    }
}
