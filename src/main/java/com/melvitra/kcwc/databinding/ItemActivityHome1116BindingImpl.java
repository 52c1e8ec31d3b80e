/*
 * Turns an ActivityModel into the contents of one item view. setActivityModel stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the model's scene, title,
 * hold and is_apply and applies them to four views. Bit 0x2, set by invalidateAll from the
 * constructor, forces the same pass with whatever model is present. Every method reads or writes
 * the flag word under this object's lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public class ItemActivityHome1116BindingImpl extends ItemActivityHome1116Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the cover and show-time views are found by id. Slots 1 to 4 hold the views with
        // bound expressions, which mapBindings locates by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_activity_cover, 5);
        sViewsWithIds.put(R.id.item_activity_show_time, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemActivityHome1116BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityHome1116BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to scene 1, apply 2, title 3, hold 4, cover 5 and show time 6, passed in the
        // base constructor's order.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // These four views carried binding tags so mapBindings could find them. Clearing the tags
        // leaves them untagged after mapping.
        this.itemActivityApply.setTag(null);
        this.itemActivityHold.setTag(null);
        this.itemActivityTitle.setTag(null);
        this.itemActivityScene.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 41 matches the id passed to notifyPropertyChanged in setActivityModel.
            // Any other id returns false.
            if (41 == variableId) {
                setActivityModel((ActivityModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivityModel(@Nullable ActivityModel activityModel) {
        this.activityModel = activityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers, then requests a rebind. The bit is ORed in,
        // so several setter calls before the pass merge into one pass.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so a setter call during the pass cannot switch
        // models halfway through.
        com.melvitra.kcwc.mvp.model.ActivityModel model = activityModel;
        int modelIsApply = 0;
        java.lang.String modelHold = null;
        java.lang.String modelScene = null;
        java.lang.String modelTitle = null;
        boolean modelIsApplyOne = false;
        boolean modelSceneNotEmpty = false;

        // 0x3 covers both bits, so the pass runs after a model change (0x1) or after invalidateAll
        // (0x2). With a null model the defaults stay: is_apply reads as 0 and scene as null, so
        // both visibility values become false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.scene
                    modelScene = model.scene;
                    // read model.title
                    modelTitle = model.title;
                    // read model.hold
                    modelHold = model.hold;
                    // read model.is_apply
                    modelIsApply = model.is_apply;
                }

                // read !TextUtils.isEmpty(model.scene)
                modelSceneNotEmpty = !TextUtils.isEmpty(modelScene);
                // read model.is_apply == 1
                modelIsApplyOne = (modelIsApply) == (1);
        }

        // Example: a model with is_apply 1 and an empty scene passes true for the apply view and
        // false for the scene view, sets the title and hold text from the model, and still sets
        // the scene text to the empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.itemActivityApply, modelIsApplyOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivityHold, modelHold);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivityTitle, modelTitle);
            // Visibility is set before the scene text, and the text is written even when scene is
            // null or empty.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.itemActivityScene, modelSceneNotEmpty);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemActivityScene, modelScene);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityModel
        flag 1 (0x2L): null
    flag mapping end*/
}
