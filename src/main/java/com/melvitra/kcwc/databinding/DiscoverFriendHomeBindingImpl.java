/*
 * Concrete binding for fragment_discover_friend_home that finds each view once and hands it to the
 * abstract parent. mapBindings walks the inflated tree into a 19-slot array using the static id
 * map. The private constructor casts the slots into the parent's parameters, and invalidateAll
 * then schedules a first pass. The layout declares no variables and no observed fields, so
 * executeBindings only consumes the dirty flags and sets nothing on any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class DiscoverFriendHomeBindingImpl extends DiscoverFriendHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes into the bindings array, with slot 0 left for the root; for
        // example, R.id.bottomLl goes to slot 3, which the constructor casts to LinearLayout for
        // bottomLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyRl, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.bottomLl, 3);
        sViewsWithIds.put(R.id.commonResetIv, 4);
        sViewsWithIds.put(R.id.commonLeftIv, 5);
        sViewsWithIds.put(R.id.commonRightIv, 6);
        sViewsWithIds.put(R.id.discover_guide_frame, 7);
        sViewsWithIds.put(R.id.discover_share, 8);
        sViewsWithIds.put(R.id.discover_date, 9);
        sViewsWithIds.put(R.id.discover_day, 10);
        sViewsWithIds.put(R.id.discover_suggest, 11);
        sViewsWithIds.put(R.id.discover_chicken, 12);
        sViewsWithIds.put(R.id.discover_author, 13);
        sViewsWithIds.put(R.id.discover_say_hello, 14);
        sViewsWithIds.put(R.id.discover_info, 15);
        sViewsWithIds.put(R.id.discover_see_more, 16);
        sViewsWithIds.put(R.id.discover_logo, 17);
        sViewsWithIds.put(R.id.discover_begin, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DiscoverFriendHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in slot 0 plus the 18 id entries in slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DiscoverFriendHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldId 0 means no observable fields are tracked; argument order follows the
        // parent's parameters, not slot order, e.g. commonLeftIcon takes slot 5 before
        // commonResetIcon takes slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (com.melvitra.kcwc.view.swipecardrecyclerview.CardRecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag left on the root, then setRootTag records this binding on the root
        // view so a later bind or lookup on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here and means everything must be rebound.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so neither the id nor the value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field change can ever mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a flag set from another thread
        // lands either in this pass or in the next; nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
