/*
 * Contract for banner item views: createView builds an item view, and bindData fills a view of
 * that type with one item's data.
 */
package com.melvitra.kcwc.view.bannerview;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载接口
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void bindData(Context context, Object path, T vH);

    T createView(Context context);
}
