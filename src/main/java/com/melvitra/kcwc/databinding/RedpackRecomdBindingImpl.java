/*
 * Concrete binding for frag_redpack_recomd that maps the layout's views into slots and tracks
 * whether a rebind is pending. mapBindings fills a four-slot array: slot 0 is the root
 * LinearLayout, and slots 1 to 3 are found through sViewsWithIds. The private constructor casts
 * those slots and passes them to the parent in the order detailButton, coverView, titleView.
 * mDirtyFlags, guarded by synchronized(this), is shared: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings reads and clears it. setVariable handles only variable id 50.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.redpacknew.opened.RedpackAwardViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class RedpackRecomdBindingImpl extends RedpackRecomdBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Keys are view ids and values are slot indexes in the array from mapBindings. The
            // size 4 passed there covers slots 0 to 3.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.melvitra.kcwc.R.id.img, 1);
            sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 2);
            sViewsWithIds.put(com.melvitra.kcwc.R.id.gotoDetailBtn, 3);
        }

        /**
         * Starting at -1 sets every bit, so a binding is pending from construction onward.
         */
        private long mDirtyFlags = -1L;
        @NonNull
        private final LinearLayout mboundView0;

        public RedpackRecomdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        private RedpackRecomdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                );
            this.mboundView0 = (LinearLayout) bindings[0];
            // Clears the tag mapBindings read. setRootTag then records this binding on the root so
            // lookups from the view return this instance.
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 2L;
            }
            // Schedules executeBindings after the lock is released. Any nonzero flag value, such
            // as 2, keeps hasPendingBindings true until then.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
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
                // A non-null value under id 50 that is not a RedpackAwardViewHolder throws
                // ClassCastException. Null is accepted and clears data.
                setData((RedpackAwardViewHolder) variable);
            }
            else {
                // Any other id returns false and leaves data unchanged.
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setData(@Nullable RedpackAwardViewHolder Data) {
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
            // until invalidateAll runs again.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
}
