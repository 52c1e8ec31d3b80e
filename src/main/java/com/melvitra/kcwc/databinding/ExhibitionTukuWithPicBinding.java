/*
 * Concrete binding for the exhibition tuku layout with an included one_pic_hw_view. It maps
 * sixteen view slots, wires the back, share and close buttons to an ExhibitionTukuActivity, and
 * keeps the included binding in step. The constructor resolves the views, creates three listeners
 * with ids 1 to 3 and calls invalidateAll. executeBindings attaches those listeners when the
 * all-bindings bit is set and runs the included binding on each pass. Changes to the included
 * binding are observed as local field 0 and set bit 0x1, and click handling reads the activity at
 * click time.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class ExhibitionTukuWithPicBinding extends com.melvitra.kcwc.databinding.ExhibitionTukuBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 3 (the app bar layout) holds an include named one_pic_hw_view whose binding goes to
        // slot 5. Views found by id take slots 6 to 15, and slots 0 to 4 are tag-located views,
        // which makes 16 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[]{"one_pic_hw_view"}, new int[]{5}, new int[]{R.layout.one_pic_hw_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_text, 6);
        sViewsWithIds.put(R.id.event_name, 7);
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.layout_root, 9);
        sViewsWithIds.put(R.id.tab_icon, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.div, 12);
        sViewsWithIds.put(R.id.filterGridView, 13);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 14);
        sViewsWithIds.put(R.id.rv, 15);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ExhibitionTukuWithPicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ExhibitionTukuWithPicBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the included binding is watched as field 0
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.databinding.OnePicHwViewBinding) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.GridView) bindings[13]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[9]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.support.design.widget.TabLayout) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Guideline) bindings[8]
            );
        // Clears the markers on the tag-located views once they are mapped; setRootTag then links
        // the root to this binding.
        this.closeButton.setTag(null);
        this.appBarLayout.setTag(null);
        this.layoutRoot.setTag(null);
        this.shareButton.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        mCallback2 = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 and 0x2 bits. The included binding is
                // invalidated too, so its views are refreshed on the same pass.
                mDirtyFlags = 0x4L;
        }
        onePicHwView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (onePicHwView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled; other ids return false and leave state unchanged.
        if (50 == variableId) {
            setActivity((com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Sets the activity bit 0x2, which executeBindings does not test; the click handlers
            // read the field directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding so both bindings use one lifecycle
        // owner.
        this.onePicHwView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included onePicHwView; any other local field id returns
                // false.
                return onChangeOnePicHwView((com.melvitra.kcwc.databinding.OnePicHwViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnePicHwView(OnePicHwViewBinding OnePicHwView, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole observed object; returning true tells
            // the base class that a rebind is needed.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity activity = this.activity;

        // Example: after construction the flags are 0x4, so the first pass attaches all three
        // listeners. A later setActivity leaves only 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
        // Runs the included binding on each pass whatever bits were set, so its changes are
        // applied together with this one's.
        executeBindingsOn(onePicHwView);
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {

        // Id 3 calls close and id 2 calls share. Id 1, which is attached to the back button, calls
        // showPostWindow. A null activity makes any click a no-op.
        switch(callbackId) {
            case 3: {
                boolean activityJavaLangObjectNull = false;

            com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.close();
                }


                break;
            }
            case 1: {
                boolean activityJavaLangObjectNull = false;

            com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showPostWindow();
                }


                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;

            com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity activity = this.activity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.share();
                }


                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onePicHwView
        flag 1 (0x2L): activity
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
