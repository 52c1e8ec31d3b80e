/*
 * Concrete binding for fragment_road_map_hunt_item that attaches one click listener to the root
 * layout and forwards clicks to RoadMapActivity.onClickSearch. The public constructor maps the
 * layout's views into a five-slot array, passes slots 1 to 4 to the base class and keeps slot 0 as
 * the root. invalidateAll then schedules the first executeBindings, which installs the listener.
 * setActivity and setVariable only store the activity and mark a dirty bit, and the click path
 * reads the activity at click time, so changing it needs no new listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.view.CustomTextView;

public class RoadMapHuntItemBindingImpl extends RoadMapHuntItemBinding implements PositionClickListener.Callback {

    /**
     * This layout has no included layouts, so null is what mapBindings receives.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 to 4 of the bindings array; slot 0 has no entry and is read as
        // the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.arrows, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener clickCallback;

    public RoadMapHuntItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoadMapHuntItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no observable fields, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CustomTextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // Runs last, so clickCallback is already set when the scheduled binding pass hands it to
        // the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Sets only bit 0x2, the bit executeBindings checks before installing the
                    // listener, replacing the all-ones starting value.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; for example, after setActivity sets 0x1 this reports true
            // until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false and leaves the binding unchanged.
        if (50 == variableId) {
            setActivity((RoadMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable RoadMapActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Updated under this binding's lock, the same lock executeBindings holds while it
            // reads and resets the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 50, the id setVariable accepts, and then schedules a
        // rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set after this point are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoadMapActivity activity = this.activity;
        // Only bit 0x2 from invalidateAll attaches the listener; a pass caused only by setActivity
        // (0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        RoadMapActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // The field was copied into a local once, so the null check and the call act on the same
        // activity even if setActivity runs meanwhile; with no activity the click does nothing,
        // and the number argument is not used.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onClickSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
