/*
 * Builds a banner carousel as a list header. fillListView turns each banner entry's image into a
 * URL and hands the URLs to a Banner view, together with a Glide-based loader and a click
 * listener. It then starts the carousel and adds the inflated view as a header of the given
 * ListView. A click is mapped back to the same banner list by index, so it either opens a web page
 * activity or passes control to that entry's app_extra.
 */
package com.melvitra.kcwc.driving.driv;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.driving.HeaderBannerWebActivity;
import com.melvitra.kcwc.mvp.model.BannerExtraModel;
import com.melvitra.kcwc.mvp.model.BannerModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerHeaderAdapter extends com.melvitra.kcwc.view.SmoothListView.ListViewBinder<List<BannerModel.Data>> {

    private List<String> imageUrls = new ArrayList<String>();
    private Banner banner;
    private Activity activity2;

    public BannerHeaderAdapter(Activity context) {
        super(context);
        this.activity2 = context;
    }

    @Override
    protected void fillListView(final List<BannerModel.Data> banners, ListView parent) {
        View home_heads = inflater.inflate(R.layout.activity_drivi_banner, parent, false);
        banner = (Banner) home_heads.findViewById(R.id.driving_banner);

        // One URL is added per banner in list order, so carousel slot k shows banners.get(k-1).
        for (int i = 0; i < banners.size(); i++) {
            imageUrls.add(ImageUrlUtil.getImageUrl(banners.get(i).image));
        }
        banner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).setOnBannerClickListener(new BannerClickListener() {
            /**
             * banner点击事件回掉
             *
             * @param position 点击的位置（从1开始）
             */
            @Override
            public void OnBannerClick(int position) {

                // The listener's position is 1-based, so a click on the first slide (position 1)
                // reads banners.get(0). Entries of type 2 are handled as web links.
                if (banners.get(position-1).type == 2) {
                    if (!TextUtils.isEmpty(banners.get(position-1).url)) {
                        // The url goes to HeaderBannerWebActivity under key "id" and the title
                        // under "id2". A type 2 entry with a null or empty url does nothing.
                        Map<String, Serializable> maps = new HashMap<String, Serializable>();
                        maps.put("id", banners.get(position-1).url);
                        maps.put("id2", banners.get(position-1).title);
                        ToastUtil.startActivity(activity2, maps, HeaderBannerWebActivity.class);
                    }
                } else {
                    // Every other type passes its id and url to the entry's app_extra, and nothing
                    // happens when app_extra is null.
                    BannerExtraModel app_extra = banners.get(position-1).app_extra;
                    if (app_extra != null) {

                        app_extra.onClick(activity2, banners.get(position-1).id, banners.get(position-1).url);

                    }

                }

            }
        }).start();
        // The header is added only after the banner has been configured and started.
        parent.addHeaderView(home_heads);
    }


}
