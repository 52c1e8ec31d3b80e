package com.melvitra.kcwc.share.event;

/**
 * Function: 收藏 / 取消收藏接口 监听
 */
public interface FavoriteListener {
    /**
     * collect serves 收藏 and uncollect serves 取消收藏 in ShareActionHandler.
     */
    void collect();
    void uncollect();
}
