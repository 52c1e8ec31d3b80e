package com.melvitra.kcwc.callback;

/**
 * Called by WebViewBridge.executeImgClick with the clicked image's id and url.
 */
public interface ImageClickListener {
    /**
     * 点击图片返回参数
     * @param key 图片id
     * @param url 图片链接
     */
    void onImageClick(String key,String url);
}
