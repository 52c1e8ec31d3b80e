/*
 * Binds fragment_friend_play_car1116 to FriendPlayBinding and drives one view from the loginHint
 * variable. The constructor resolves 24 slots, passes 23 to the superclass and keeps the root,
 * then forces a full rebind. setLoginHint stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then makes loginHintLayout visible exactly when the hint is false or
 * null. Bit 0x2, set by invalidateAll, also triggers that update, so the visibility is applied at
 * startup even before any value is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FriendPlayBindingImpl extends FriendPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (root) and 1 (loginHintLayout) are not listed; the constructor reads both and clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_home_refresh, 2);
        sViewsWithIds.put(R.id.activity_home_banner_container, 3);
        sViewsWithIds.put(R.id.activity_ad_banner, 4);
        sViewsWithIds.put(R.id.top_city_container, 5);
        sViewsWithIds.put(R.id.top_city, 6);
        sViewsWithIds.put(R.id.activity_menus, 7);
        sViewsWithIds.put(R.id.activity_classify_more, 8);
        sViewsWithIds.put(R.id.activity_personal_activity_container, 9);
        sViewsWithIds.put(R.id.activity_personal_activity, 10);
        sViewsWithIds.put(R.id.activity_home_mark_flow, 11);
        sViewsWithIds.put(R.id.activity_mark_more, 12);
        sViewsWithIds.put(R.id.activity_recommend_banner_container, 13);
        sViewsWithIds.put(R.id.activity_home_banner, 14);
        sViewsWithIds.put(R.id.recommend_container, 15);
        sViewsWithIds.put(R.id.activity_home_calender_more, 16);
        sViewsWithIds.put(R.id.activity_home_calender, 17);
        sViewsWithIds.put(R.id.activity_home_same_city, 18);
        sViewsWithIds.put(R.id.city_activity_empty, 19);
        sViewsWithIds.put(R.id.activity_home_recommend, 20);
        sViewsWithIds.put(R.id.activity_add, 21);
        sViewsWithIds.put(R.id.loginhint_tv, 22);
        sViewsWithIds.put(R.id.loginhint_btn, 23);
    }

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FriendPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers slots 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FriendPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, adBanner is slot 4,
        // addBtn is slot 21 and loginHintLayout is slot 1.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.melvitra.kcwc.view.FlowLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (com.melvitra.kcwc.friend.carplay.activity.ActivityFrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.loginHintLayout.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies the visibility rule even while
        // mLoginHint is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so a pending 0x1 bit is dropped; the 0x3 mask in
                // executeBindings still covers the update.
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
        // 40 is the id for loginHint. Any other id returns false, and a non-Boolean value throws
        // ClassCastException at the cast.
        if (40 == variableId) {
            setLoginHint((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginHint(@Nullable Boolean LoginHint) {
        this.mLoginHint = LoginHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 40 changed; the view update itself waits for the rebind
        // requested next.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setLoginHint during the pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loginHint = mLoginHint;
        boolean noLoginHint = false;

        // Mask 0x3 covers a new hint (0x1) and a full rebind (0x2); with neither bit set, the
        // layout is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so null yields noLoginHint true. For example,
                // setLoginHint(true) gives false, while setLoginHint(false) or null gives true.
                noLoginHint = !android.databinding.ViewDataBinding.safeUnbox(loginHint);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the negated hint, so the layout is shown only when there is no true hint; how
            // visibility is applied is up to ViewBindingAdapters.setVisible.
            com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.loginHintLayout, Boolean.valueOf(noLoginHint));
        }
    }
}
