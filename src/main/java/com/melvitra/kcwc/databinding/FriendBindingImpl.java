/*
 * Completes FriendBinding for fragment_friend by finding its views and passing them to the
 * superclass. The constructor maps 14 slots: slot 0 is the root LinearLayout and slots 1 to 13
 * come from layout ids. It then forces one rebind. The layout has no variables or bound
 * expressions, so each rebind only clears the dirty flags and no view changes after lookup.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FriendBindingImpl extends FriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 here must agree with the indices the constructor reads; the root is slot 0 and
     * is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.friend_tabBar, 1);
        sViewsWithIds.put(R.id.car_friend_news_relayout, 2);
        sViewsWithIds.put(R.id.car_friend_news_search, 3);
        sViewsWithIds.put(R.id.car_friend_news_like_btn, 4);
        sViewsWithIds.put(R.id.car_friend_news_logo, 5);
        sViewsWithIds.put(R.id.car_friend_back_btn, 6);
        sViewsWithIds.put(R.id.car_friend_news_point, 7);
        sViewsWithIds.put(R.id.friend_play_scan, 8);
        sViewsWithIds.put(R.id.friend_play_search, 9);
        sViewsWithIds.put(R.id.friend_play_filtor, 10);
        sViewsWithIds.put(R.id.listPlusRl, 11);
        sViewsWithIds.put(R.id.rightPlusIv, 12);
        sViewsWithIds.put(R.id.friend_contentVP, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FriendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FriendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot order. The first argument, carBackBtn,
        // is slot 6 (car_friend_back_btn), and friendTabBar comes eleventh, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.melvitra.kcwc.view.NoPreloadViewPager) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the only work done, and it is what makes
        // hasPendingBindings turn false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
