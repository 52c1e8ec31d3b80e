package com.melvitra.kcwc.view.refresh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.bingoogolapple.refreshlayout.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;

public class LoadMoreFooterView extends c_2
{
    public LoadMoreFooterView(Context context, boolean isLoadingMoreEnabled) {
        super(context,isLoadingMoreEnabled);
    }

    LottieAnimationView animationView;

    @Override
    public View h() {
        // Returns null while o() is false; otherwise inflates the footer once and reuses it.
        if (!o()) {
            return null;
        }
        if (d == null) {
            d = View.inflate(a, R.layout.footer_loading_more,null);
            d.setBackgroundColor(Color.TRANSPARENT);
            animationView = (LottieAnimationView) d.findViewById(R.id.animation_view);
        }
        return d;
    }

    @Override
    public void l() {
        // animationView is only assigned inside h(), so h() must have run before l() or m() is
        // called while o() is true.
        if (o()) {
            if(!animationView.l())
                animationView.g();

        }
    }

    @Override
    public void m() {
        if (o()) {
            if(animationView.l())
            animationView.m();

        }
    }
}
