/*
 * Concrete binding for frag_redpack_openedempty that locates the layout's views and tracks whether
 * a rebind is pending. The constructor hands the root to mapBindings, which fills a four-slot
 * array. Slot 0 is the root LinearLayout; slots 1 to 3 hold the views with ids img, title and
 * textView8, passed to the parent as image, title and caption. mDirtyFlags, guarded by
 * synchronized(this), is the shared state: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings reads and clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.redpacknew.opened.RedpackEmptyViewHolder;

public class RedpackOpenedEmptyBindingImpl extends RedpackOpenedEmptyBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Keys are view ids and values are slot indexes in the array mapBindings returns. The
            // size 4 passed there covers slots 0 to 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.melvitra.kcwc.R.id.img, 1);
            sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 2);
            sViewsWithIds.put(com.melvitra.kcwc.R.id.textView8, 3);
        }

        /**
         * Starting at -1 sets every bit, so the binding counts as pending from the moment the
         * object exists.
         */
        private long mDirtyFlags = -1L;
        @NonNull
        private final LinearLayout mboundView0;

        public RedpackOpenedEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private RedpackOpenedEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
            this.mboundView0 = (LinearLayout) bindings[0];
            // Clears the tag that mapBindings used to find this view. setRootTag then stores this
            // binding on the root so it can be looked up from the view.
            this.mboundView0.setTag(null);
            setRootTag(root);
            // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 2L;
            }
            // Runs after the lock is released, so scheduling the rebind happens outside
            // synchronized(this).
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero value means pending. For example, it is 2 right after invalidateAll
                // and 0 right after executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // 50 is the id of the data variable
            if (50 == variableId) {
                // A non-null value under id 50 that is not a RedpackEmptyViewHolder throws
                // ClassCastException. Null is accepted and clears data.
                setData((RedpackEmptyViewHolder) variable);
            }
            else {
                // Any other id returns false and leaves data unchanged.
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setData(@Nullable RedpackEmptyViewHolder Data) {
            this.data = Data;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Reads and zeroes the flags in one locked step, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
}
