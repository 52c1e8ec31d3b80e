/*
 * Binding for a car-friend discovery list item. It finds the root view and eighteen id-bearing
 * views and passes them to ItemCarFriendDiscoverBinding. It keeps a dirty-flag word guarded by the
 * instance lock: invalidateAll sets the word, hasPendingBindings reads it, and executeBindings
 * takes and clears it without writing any view. setVariable sends one variable id to setCarFriend,
 * which only stores the model in the inherited carFriend field.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

public class CarFriendItemBinding extends ItemCarFriendDiscoverBinding {

    // =====================================================================================================================
    // =  Class Constants
    // =====================================================================================================================
    // ------------------------------------------------ View Include -------------------------------------------------------
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // ------------------------------------------------ View With ID -------------------------------------------------------
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each R.id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // the ids take slots 1 to 18, and the private constructor casts by these slot numbers.
        sViewsWithIds.put(R.id.headLayout, 1);
        sViewsWithIds.put(R.id.avatarSdv_oval, 2);
        sViewsWithIds.put(R.id.carLl, 3);
        sViewsWithIds.put(R.id.carListLL, 4);
        sViewsWithIds.put(R.id.activityLl, 5);
        sViewsWithIds.put(R.id.activityNameTv, 6);
        sViewsWithIds.put(R.id.friendCycleTv, 7);
        sViewsWithIds.put(R.id.card_friend_discover_filtor, 8);
        sViewsWithIds.put(R.id.nameTv, 9);
        sViewsWithIds.put(R.id.sexLl, 10);
        sViewsWithIds.put(R.id.sexIv, 11);
        sViewsWithIds.put(R.id.ageTv, 12);
        sViewsWithIds.put(R.id.onlineTv, 13);
        sViewsWithIds.put(R.id.offlineTv, 14);
        sViewsWithIds.put(R.id.positionTagLl, 15);
        sViewsWithIds.put(R.id.tagFl, 16);
        sViewsWithIds.put(R.id.addressTv, 17);
        sViewsWithIds.put(R.id.distanceTv, 18);
    }

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @NonNull
    private final LinearLayout mRoot;
    // Dirty Flags
    private long mDirtyFlags = -1;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------
    public CarFriendItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root at slot 0 plus 18 id slots. Adding an id needs this count
        // raised and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // ------------------------------------------------ Constructor Logic --------------------------------------------------
    private CarFriendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Slot 5
        // (activityLl) goes first and slot 16 (the FlowLayout tagFl) goes last. A view whose type
        // does not match its cast throws ClassCastException at inflation. The 0 is the count of
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[6],
                (TextView) bindings[17], (TextView) bindings[12], (OvalImageView) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[8], (TextView) bindings[18], (TextView) bindings[7],
                (RelativeLayout) bindings[1], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[13], (LinearLayout) bindings[15], (ImageView) bindings[11],
                (LinearLayout) bindings[10], (FlowLayout) bindings[16]);
        // The root's tag is cleared first. setRootTag then records this binding on the root view
        // so the binding can be looked up from the view later.
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // invalidate all for fist binding
        invalidateAll();
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced, including the -1 from the
            // field initializer.
            mDirtyFlags = 0x2L;
        }
        // Schedules an executeBindings pass. hasPendingBindings reports true until that pass
        // clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The flags are read under the same lock the writers
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 9 is accepted. Its value is cast to CarFriendModel.ListData, so another type
        // under that id throws ClassCastException. Any other id returns false so the caller knows
        // the variable was not consumed.
        if (9 == variableId) {
            setCarFriend((CarFriendModel.ListData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCarFriend(@Nullable CarFriendModel.ListData CarFriend) {
        // Only the inherited field is written. No dirty bit is set and no property change is sent,
        // so this call schedules no rebind.
        this.carFriend = CarFriend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change callback
        // can force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a write that happens during this pass
        // re-marks the binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
