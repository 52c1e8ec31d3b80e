/*
 * Holds spacing settings for a multi-column list. The nested Builder collects space, edge and span
 * count into a SpaceSizes holder. Its build method passes them on to RecyclerViewItemDecoration's
 * own builder, with mode 0.
 */
package com.melvitra.kcwc.me.honorroll.base;

import android.content.Context;

/**
 * 多分栏Item间距装饰
 * 通过Builder构建{@link RecyclerViewItemDecoration}
 */

public class RecyclerViewSpaceItemDecoration {

    /**
     * Always throws, so this class serves only as a holder for Builder and SpaceSizes.
     */
    public RecyclerViewSpaceItemDecoration(){
        throw new RuntimeException("Use Builder to create!");
    }

    /**
     * Fields that are never set stay 0, and those zeros are passed to the decoration unchanged.
     */
    public static class SpaceSizes {
        public int space;
        public int edge;
        public int spanCount;
    }

    public static class Builder {

        private SpaceSizes sizes;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            sizes = new SpaceSizes();
        }

        public Builder setSpace(int space){
            sizes.space = space;
            return this;
        }

        public Builder setEdge(int edge){
            sizes.edge = edge;
            return this;
        }

        public Builder setSpanCount(int spanCount){
            sizes.spanCount = spanCount;
            return this;
        }

        /**
         * space is passed on as thickness. Each call builds a new decoration from the current
         * sizes, so one Builder can produce several identical ones.
         */
        public RecyclerViewItemDecoration build(){
            RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration
                    .Builder(context)
                    .thickness(sizes.space)
                    .edge(sizes.edge)
                    .spanCount(sizes.spanCount)
                    .mode(0)
                    .build();
            return decoration;
        }

    }

}
