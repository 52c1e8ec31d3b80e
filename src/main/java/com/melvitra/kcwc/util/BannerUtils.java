/*
 * Opens a banner's or shortcut's link in the in-app web page. Null banners and empty URLs do
 * nothing.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.text.TextUtils;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.mvp.model.BannerModel;

/**
 * Banner和快捷功能的点击工具类
 */

public class BannerUtils {

    public static void openBanner(Context context, BannerModel.Data data) {
        if (data == null) {
            return;
        }

        String url = data.url;
        openUrl(context,url);
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonWebActivity.startWebPage(context,"",!url.startsWith("http")?"http://"+url:url);
    }

}
