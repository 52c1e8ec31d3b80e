/*
 * Holds a min/max count range shared by prize settings and tests a list of such ranges for
 * overlap. checkOverlap sorts the caller's list in place by minX, removes its first element, then
 * walks the rest comparing each start with the previous end.
 */
package com.melvitra.kcwc.me.prizeforward.create.model;

import android.os.Build;
import android.support.annotation.Keep;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.function.Function;

/**
 * <p/>
 * 奖励设置包含的一些共同的model属性
 */
@Keep
public class PFDataModel {

    /**
     * 最小个数
      */
    public long minX;

    /**
     * 最大个数
     */
    public long maxX;

    public PFDataModel(long minX, long maxX) {
        this.minX = minX;
        this.maxX = maxX;
    }

    /**
     * Requires a non-empty list, because poll returns null on an empty list and reading maxX then
     * throws. Ranges touching at an end count as overlapping: for [1,5],[6,10],[10,12], 6 is above
     * 5 so curMax becomes 10, then 10>=10 returns true.
     */
    public static boolean checkOverlap(LinkedList<PFDataModel> dataSources){
        final boolean[] isOverlap = {false};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(dataSources, Comparator.comparing(new Function<PFDataModel, Long>() {
                @Override
                public Long apply(PFDataModel s) {
                    return s.minX;
                }
            }));
        } else {
            Collections.sort(dataSources, new Comparator<PFDataModel>() {
                @Override
                public int compare(PFDataModel o1, PFDataModel o2) {
                    return o1.minX < o2.minX ? -1 : (o1.minX == o2.minX ? 0 : 1);
                }
            });
        }
        PFDataModel first = dataSources.poll();
        long curMax = first.maxX;
        for (PFDataModel model : dataSources){
            if (curMax >= model.minX){
                isOverlap[0] = true;
                break;
            }else{
                curMax = model.maxX;
            }
        }
        return isOverlap[0];
    }

}
