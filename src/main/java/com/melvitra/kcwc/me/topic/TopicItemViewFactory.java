package com.melvitra.kcwc.me.topic;

import android.content.Context;

import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.home.itemview.HomeItemViewFactory;
import com.melvitra.kcwc.mvp.model.HomeListItem;

/**
 * 话题帖子的中间视图工厂: a forward at the root level gets the topic wrapper, a picture post the
 * topic picture grid, another post with pictures the topic cover view; the rest falls back to the
 * home feed's views.
 */
public class TopicItemViewFactory {

    private TopicItemViewFactory() {
    }

    public static DynamicItemView create(Context context, HomeListItem item, int level) {
        if (level == 0 && item.media != null && item.media.reference > 0
                && item.media.reference_info != null && item.media.reference_info.attache != null) {
            if (item.media.reference_info.is_delete == 1) {
                return HomeItemViewFactory.create(context, item, level);
            }
            return new TopicMiddleWrapperView(context);
        }
        String sourceType = item.getSourceType();
        boolean hasImages = item.getImages() != null && item.getImages().size() > 0;
        if (sourceType == null || "".equals(sourceType) || "twitter".equals(sourceType)) {
            return hasImages ? new TopicMiddleGridPicView(context) : null;
        }
        if (hasImages && item.getAttache() != null && item.getAttache().source_info != null) {
            return new TopicMiddleView(context);
        }
        return HomeItemViewFactory.create(context, item, level);
    }
}
