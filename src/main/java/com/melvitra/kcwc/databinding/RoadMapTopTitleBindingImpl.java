/*
 * Binds the road map top title by attaching click listeners to primaryButton and secondaryIcon.
 * Their clicks go to the bound RoadMapActivity's onClickBack and onClickShare. Two
 * PositionClickListener objects carry the indexes 1 and 2, and onItemClick switches on that index;
 * it reads the activity field at click time and does nothing when it is null. setActivity and
 * invalidateAll set dirtyFlags bits and request a rebind, and executeBindings clears the bits,
 * attaching the listeners only when 0x4 is set. setFlag stores its value without setting a bit or
 * requesting a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.listener.PositionClickListener;

public class RoadMapTopTitleBindingImpl extends RoadMapTopTitleBinding implements  PositionClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * No view is looked up by ID, so mapBindings fills all 3 slots without this map.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener backClickCallback;
    @Nullable
    private final android.view.View.OnClickListener menuClickCallback;

    // bit 0x2: activity changed, bit 0x4: click listeners still to be attached
    private long dirtyFlags = -1L;

    public RoadMapTopTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers slots 0 to 2: the root layout in slot 0, primaryButton in slot 1
        // and secondaryIcon in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RoadMapTopTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryIcon.setTag(null);
        this.primaryButton.setTag(null);

        setRootTag(root);
        // The indexes 1 and 2 must match the cases in onItemClick: 1 leads to onClickBack and 2 to
        // onClickShare.
        backClickCallback = new PositionClickListener(this, 1);
        menuClickCallback = new PositionClickListener(this, 2);
        // Leaves only bit 0x4 set, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 sets flag and id 50 sets activity; any other id returns false.
        if (35 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setActivity((com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setFlag(@Nullable Boolean Flag) {
            this.flag = Flag;
    }

        @Override
        public void setActivity(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity Activity) {
            this.activity = Activity;
        synchronized(this) {
            // executeBindings does not test bit 0x2, but the bit keeps hasPendingBindings true
            // until the next pass clears it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity activity = this.activity;
        // Listeners are attached once per invalidation. A new activity needs no reattachment,
        // because onItemClick reads the field on each click.
        if ((dirtyFlags & 0x4L) != 0) {

                this.secondaryIcon.setOnClickListener(menuClickCallback);

                this.primaryButton.setOnClickListener(backClickCallback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
            com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity activity = this.activity;
        // Example: a tap on primaryButton arrives through backClickCallback with index 1 and calls
        // onClickBack. An index other than 1 or 2 matches no case and is ignored.
        switch(index) {
            case (1): {
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickBack();
                }
                break;
            }
            case (2): {
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickShare();
                }
                break;
            }
        }
    }
}
