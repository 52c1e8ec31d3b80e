/*
 * Concrete binding for the road book layout. Its static table sends twenty-four view ids to slots
 * 2 through 25 of the array that mapBindings fills. Slot 0 is the CoordinatorLayout root, kept
 * privately here, and slot 1 is contentLayout. The private constructor casts each slot to the
 * parent's parameter type, clears the tags on the two unlisted views, registers the binding on the
 * root and asks for a first pass. Having no variables or observed fields, it tracks only a single
 * dirty bit under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentRoadBookBindingImpl extends FragmentRoadBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are passed to mapBindings. Each id lands at its paired index:
        // R.id.action_daka maps to 25, which the constructor passes first, as actionDakaImage.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.road_book_refresh, 3);
        sViewsWithIds.put(R.id.activity_home_banner_container, 4);
        sViewsWithIds.put(R.id.activity_home_banner, 5);
        sViewsWithIds.put(R.id.activity_home_banner_def, 6);
        sViewsWithIds.put(R.id.consume_reward_frame, 7);
        sViewsWithIds.put(R.id.consume_reward, 8);
        sViewsWithIds.put(R.id.top_city_container, 9);
        sViewsWithIds.put(R.id.top_city, 10);
        sViewsWithIds.put(R.id.action_platform_lottery_jinli, 11);
        sViewsWithIds.put(R.id.value_platform_open_date, 12);
        sViewsWithIds.put(R.id.value_platform_open_values, 13);
        sViewsWithIds.put(R.id.value_platform_open_unit, 14);
        sViewsWithIds.put(R.id.activity_menus, 15);
        sViewsWithIds.put(R.id.friend_play_container, 16);
        sViewsWithIds.put(R.id.road_book_friend_play, 17);
        sViewsWithIds.put(R.id.road_book_recommend_banner_container, 18);
        sViewsWithIds.put(R.id.road_book_recommend_banner, 19);
        sViewsWithIds.put(R.id.recommend_container, 20);
        sViewsWithIds.put(R.id.friend_recommend_container, 21);
        sViewsWithIds.put(R.id.road_book_recommend, 22);
        sViewsWithIds.put(R.id.action_more_books, 23);
        sViewsWithIds.put(R.id.road_book_guess, 24);
        sViewsWithIds.put(R.id.action_daka, 25);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    public FragmentRoadBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indexes 0 to 25: the two unlisted views plus the twenty-four table
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRoadBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Check pairs when editing. activityHomeBanner is bindings[5] (R.id.activity_home_banner)
        // and activityHomeBannerLayout is bindings[4] (R.id.activity_home_banner_container). The
        // casts only catch a mix-up when the two types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (com.melvitra.kcwc.view.bannerview.Banner) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // contentLayout is cleared through the inherited field, which super() has already
        // assigned.
        this.contentLayout.setTag(null);
        // Java allows this final field to be set only after super() returns.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use for
            // their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so a set variable never reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No view updates follow, since the layout has no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
