/*
 * Implements the take-part-in screen binding. The static tables map view ids and the included room
 * layout to slots of a bindings array, and the constructor casts the views out of that array. One
 * PositionClickListener sends back-button clicks to onItemClick. Pending work is a bitmask guarded
 * by synchronizing on this: 0x1 marks a change reported by the included room binding, 0x2 a new
 * enterRoom and 0x4 a full invalidate. executeBindings takes and clears the mask, attaches the
 * click listener only when 0x4 is set, and then runs the nested binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity;
import com.melvitra.kcwc.view.StickyNestedScrollView;

public class ActivityTakePartInBindingImpl extends ActivityTakePartInBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @Nullable
    private final View.OnClickListener mCallback;

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    private long mDirtyFlags;

    static {
        // Ten slots in all. Slot 1, the content layout, holds the included
        // activity_yaoyiyao_take_part_in_room layout, which mapBindings stores at slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"activity_yaoyiyao_take_part_in_room"}, new int[]{3}, new int[]{R.layout.activity_yaoyiyao_take_part_in_room});
        // Views that carry no expressions are found by id and fill slots 4 through 9, so they can
        // still be passed to the base class.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll, 4);
        VIEW_IDS.put(R.id.top_div, 5);
        VIEW_IDS.put(R.id.cover, 6);
        VIEW_IDS.put(R.id.bg, 7);
        VIEW_IDS.put(R.id.tool_bar, 8);
        VIEW_IDS.put(R.id.title_bar_text, 9);
    }


    public ActivityTakePartInBindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated tree and fills a 10-element array indexed by the slot
        // numbers above. Slots 0, 1 and 2 have no entry in VIEW_IDS.
        this(component, view, mapBindings(component, view, 10, INCLUDES, VIEW_IDS));
    }

    private ActivityTakePartInBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // localFieldCount is 1 because the only observed field is the included room binding, local
        // id 0 in onFieldChange.
        super(component, view, 1
                , (ImageView) bindings[7], (SimpleDraweeView) bindings[6], (ActivityTakePartInRoomBinding) bindings[3], (StickyNestedScrollView) bindings[4], (ImageButton) bindings[2], (TextView) bindings[9], (ConstraintLayout) bindings[8], (View) bindings[5]);
        // Starts with every bit set. invalidateAll below narrows the mask to 0x4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // backButton is bindings[2] and gets its listener in executeBindings().
        this.backButton.setTag(null);
        // Tags the root with this binding, so a later lookup on that view finds this instance
        // instead of creating another.
        setRootTag(view);
        // The listener carries source id 1. onItemClick never reads sourceId because this is its
        // only listener.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped. 0x4 alone is what
            // executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty flags, so it has to be invalidated separately.
        this.includedRoom.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Queried after the lock is released, so this binding's monitor is never held while the
        // child is asked.
        if (includedRoom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the id that setEnterRoom passes to notifyPropertyChanged. Any other id returns
        // false so the caller learns that nothing was set.
        if (50 == variableId) {
            setEnterRoom((EnterRoomActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnterRoom(@Nullable EnterRoomActivity EnterRoom) {
        // executeBindings() never tests bit 0x2. enterRoom is read at click time in onItemClick.
        this.enterRoom = EnterRoom;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the enterRoom property are notified before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware expressions in the nested room layout observe the same
        // owner.
        this.includedRoom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included room binding. Other ids report no change.
                return onChangeIncludedRoom((ActivityTakePartInRoomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedRoom(ActivityTakePartInRoomBinding IncludedRoom, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind. Any
            // other field id returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so flags that another thread sets during
            // this pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity enterRoom = this.enterRoom;
        // Only a full invalidate, from the constructor or invalidateAll, reattaches the listener.
        // The same mCallback instance is reused each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback);
        }
        // Runs the nested room binding's pending work within this pass.
        executeBindingsOn(this.includedRoom);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The field is copied to a local before the null check, so the reference tested is the one
        // called.
        boolean enterRoomNonNull = false;
        com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity enterRoom = null;
        // enterRoom
        enterRoom = this.enterRoom;
        // enterRoom != null
        enterRoomNonNull = (enterRoom != null);
        // enterRoomNonNull
        if (enterRoomNonNull) {


            // enterRoom.openMainAndFinish()
            enterRoom.openMainAndFinish();
        }
    }
}
