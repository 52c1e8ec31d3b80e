/*
 * Picks which middle picture view to build for a post's images. The choice depends on how many
 * images there are and how many of the leading ones ImageTypeUtils judges wider or narrower.
 * create returns a fresh view that has no images yet, so the caller must still bind the list. The
 * helper scans read only the first max entries, so the list must hold at least that many.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution.itemview;

import android.content.Context;

import com.melvitra.kcwc.friend.carplay.nodeevalution.model.IImageModel;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.util.ImageTypeUtils;
import com.melvitra.kcwc.util.ListUtils;

import java.util.List;

public class MiddlePicViewFactory {

    public static DynamicItemView create(Context context,
                                         List<? extends IImageModel> images) {
        // A list that ListUtils.isListEmpty reports empty gives null instead of a view, and
        // callers must handle that.
        if (ListUtils.isListEmpty(images)) {
            return null;
        }
        IImageModel img;
        int count = images.size();
        if (count == 1) {
            img = images.get(0);
            if (ImageTypeUtils.isWider(img)) {
                return new NodeEvaluationMiddleLandPicView(context);
            } else {
                return new NodeEvaluationMiddlePortraitPicView(context);
            }
        } else if (count == 2) {
            NodeEvaluationMiddleDoublePicView doublePicView = new NodeEvaluationMiddleDoublePicView(
                    context);
            if (ImageTypeUtils.isWider(images.get(0)) &&
                    ImageTypeUtils.isWider(images.get(1))) {
                // 2:3
                doublePicView.setImageRadio(0.667f);
            } else {
                // 1:1
                doublePicView.setImageRadio(1f);
            }
            return doublePicView;
        } else if (count < 5) {
            int matchCount = countMatching(3, images);
            if (matchCount == 0) {
                return new NodeEvaluationMiddleMultiLLLPicView(context);
            } else if (matchCount == 3) {
                return new NodeEvaluationMiddlePPPPicView(context);
            } else {
                return new NodeEvaluationMiddleMultiPLLPicView(context);
            }
        } else if (count == 5) {
            boolean anyMatch = anyMatching(5, images);
            if (anyMatch) {
                return new NodeEvaluationMiddleMultiFivePicView(context);
            } else {
                return new NodeEvaluationMiddleMultiLLLPicView(context);
            }
        } else {
            boolean anyMatch = anyMatching(6, images);
            if (anyMatch) {
                return new NodeEvaluationMiddleMultiFivePicView(context);
            } else {
                return new NodeEvaluationMiddleMultiSixPicView(context);
            }
        }
    }

    /**
     * Counts narrower images at indices 0 to max-1. The list must hold at least max items or get
     * throws.
     */
    public static int countMatching(int max, List<? extends IImageModel> images) {
        int count = 0;
        for (int i = 0; i < max; i++) {
            if (ImageTypeUtils.isNarrower(images.get(i))) {
                count++;
            }
        }
        return count;
    }

    public static boolean anyMatching(int max, List<? extends IImageModel> images) {
        for (int i = 0; i < max; i++) {
            if (ImageTypeUtils.isNarrower(images.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first narrower image within the first max, or -1 when none is
     * found.
     */
    public static int indexOfMatching(int max, List<? extends IImageModel> images) {
        for (int i = 0; i < max; i++) {
            if (ImageTypeUtils.isNarrower(images.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
