/*
 * Adapts a loaded page of likes for ViewPageLoader: adaptData casts the raw result to
 * LikeListModel and returns its list field, and prepare does nothing.
 */
package com.melvitra.kcwc.comment.callback;

import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

/**
 * Describe: 点赞 列表加载
 */

public abstract class LikeListLoader extends ViewPageLoader<LikeListModel.LikeBean, Object> {

    @Override
    public void prepare() {

    }

    public List<LikeListModel.LikeBean> getLikes(LikeListModel value){
        return value.list;
    }

    /**
     * Any other type of value fails here with ClassCastException.
     */
    @Override
    public List adaptData(Object value) {
        return getLikes((LikeListModel)value);
    }
}
