/*
 * Concrete binding for the top-level user info layout. mapBindings fills a seven-slot array: slot
 * 0 is the NestedScrollView root, slot 1 is the LinearLayout holding the four included layouts,
 * slots 2 to 5 are their bindings and slot 6 is the RecyclerView. A 64-bit dirty word guarded by
 * this object's monitor is shared by the invalidate, change and bind paths. Each nested binding
 * owns one low bit, and bit 6 marks a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and binding execution all fan out to the four nested bindings.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.UserInfoNewFragment;
import com.melvitra.kcwc.me.userpage.information.view.PersonalInfoViewHolder;

public class UserInfoNewBindingImpl extends UserInfoNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total. The includes are registered under slot 1, the LinearLayout, and
        // their bindings land in slots 2, 3, 4 and 5 in the same order as the names and layout
        // ids.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1,
            new String[] {"fragment_user_info_new_auth_and_sign", "fragment_user_info_new_qun", "fragment_user_info_new_activitys", "fragment_user_info_new_info"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.fragment_user_info_new_auth_and_sign, R.layout.fragment_user_info_new_qun, R.layout.fragment_user_info_new_activitys, R.layout.fragment_user_info_new_info});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id lookup, and slot 6 is the first slot free after the
        // includes.
        sViewsWithIds.put(R.id.rv, 6);
    }

    @NonNull
    private final NestedScrollView mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    public UserInfoNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private UserInfoNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the observed-field count, one per nested binding, and onFieldChange uses ids 0
        // to 3. Slots map from the include list (auth_and_sign 2, qun 3, activitys 4, info 5):
        // slot 4 goes to qunBinding, 2 to authAndSignBinding, 5 to infoBinding and 3 to
        // activitysBinding.
        super(bindingComponent, root, 4
            , (FragmentUserInfoNewActivitysBinding) bindings[4]
            , (UserInfoNewAuthAndSignBinding) bindings[2]
            , (UserInfoNewInfoBinding) bindings[5]
            , (QunBinding) bindings[3]
            , (RecyclerView) bindings[6]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Both container views have their mapping tags cleared, and the root is then tagged with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        // Through the override below, this marks this binding and each nested binding dirty before
        // scheduling one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is bit 6, above the four per-child bits 0x1 to 0x8, and it replaces any bits
            // already set.
            mDirtyFlags = 0x40L;
        }
        // Each nested binding is marked dirty too, so it has work to do when executeBindings calls
        // executeBindingsOn for it.
        authAndSignBinding.invalidateAll();
        activitysBinding.invalidateAll();
        qunBinding.invalidateAll();
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each nested binding in the order auth, activitys,
            // qun, info; the first one pending returns true. Example: own flags 0 and only info
            // pending returns true after three false checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (authAndSignBinding.hasPendingBindings()) {
            return true;
        }
        if (activitysBinding.hasPendingBindings()) {
            return true;
        }
        if (qunBinding.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids of activityItem and userInfoFragment are applied; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (com.melvitra.kcwc.BR.activityItem == variableId) {
            setActivityItem((PersonalInfoViewHolder) variable);
        }
        else if (com.melvitra.kcwc.BR.userInfoFragment == variableId) {
            setUserInfoFragment((UserInfoNewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityItem(@Nullable PersonalInfoViewHolder ActivityItem) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.activityItem = ActivityItem;
    }

    @Override
    public void setUserInfoFragment(@Nullable UserInfoNewFragment UserInfoFragment) {
        // Stores the value only, like setActivityItem.
        this.userInfoFragment = UserInfoFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class takes the owner first, and it is then passed to each nested binding so
        // all four share the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        authAndSignBinding.setLifecycleOwner(lifecycleOwner);
        activitysBinding.setLifecycleOwner(lifecycleOwner);
        qunBinding.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the nested binding that changed (0 qun, 1 authAndSign, 2 activitys, 3
        // info), and each cast follows that order. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQun((FragmentUserInfoNewActivitysBinding) object, fieldId);
            case 1 :
                return onChangeAuthAndSign((UserInfoNewAuthAndSignBinding) object, fieldId);
            case 2 :
                return onChangeActivitys((QunBinding) object, fieldId);
            case 3 :
                return onChangeInfo((UserInfoNewInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQun(FragmentUserInfoNewActivitysBinding object, int fieldId) {
        // Only field id 0 marks the slot dirty and reports a change; any other field id returns
        // false. OR keeps other children's bits: a qun change followed by an info change leaves
        // 0x1 | 0x8 = 0x9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthAndSign(UserInfoNewAuthAndSignBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivitys(QunBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(UserInfoNewInfoBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and zeroed inside the lock, so anything flagged after this point
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nested bindings run in a fixed order whatever bits were set, since the copied flags are
        // not consulted here.
        executeBindingsOn(authAndSignBinding);
        executeBindingsOn(activitysBinding);
        executeBindingsOn(qunBinding);
        executeBindingsOn(infoBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qun
        flag 1 (0x2L): authAndSign
        flag 2 (0x4L): activitys
        flag 3 (0x8L): info
    flag mapping end*/
}
