/*
 * Pages through a fixed list of prebuilt views. Each page's key object is the view itself, so
 * isViewFromObject only needs an identity check.
 */
package com.melvitra.kcwc.app.plussign;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public MyViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removal looks the view up by position, so the list must not be reordered while pages are
        // attached.
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 这个方法用来实例化卡片
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return views != null ? views.size() : 0;// 返回数量
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
