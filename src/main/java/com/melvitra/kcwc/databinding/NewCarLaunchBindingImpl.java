/*
 * Builds the concrete binding for activity_new_car_launch. A static table gives fifteen view ids
 * slots 1 to 15, and mapBindings fills a 16-slot array from the inflated tree with the root
 * RelativeLayout at slot 0. The private constructor then casts each slot into the parent's fields
 * in parameter order. setVariable takes only id 50 and stores the value as the activity through
 * setActivity. The dirty flags mark a pending bind from construction, and executeBindings clears
 * them without updating any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.car.NewCarListActivity;
import com.melvitra.kcwc.view.FunctionView;

public class NewCarLaunchBindingImpl extends NewCarLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The constructor indexes by these slot numbers, and several ids differ from the fields
        // they feed. For example, R.id.rv at 11 becomes recyclerView, R.id.rl_modulename_refresh
        // at 10 becomes refreshLayout, R.id.noDataImg at 13 becomes noDataImage and R.id.msgTv2 at
        // 14 becomes msgText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.title_bar_back, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.eventName, 4);
        sViewsWithIds.put(R.id.title_function_btn, 5);
        sViewsWithIds.put(R.id.split, 6);
        sViewsWithIds.put(R.id.navMenuLayout, 7);
        sViewsWithIds.put(R.id.filterLayout, 8);
        sViewsWithIds.put(R.id.filterGridView, 9);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.emptyLayout, 12);
        sViewsWithIds.put(R.id.noDataImg, 13);
        sViewsWithIds.put(R.id.msgTv2, 14);
        sViewsWithIds.put(R.id.filterContent, 15);
    }

    /**
     * The value -1 sets every bit, so a bind is reported pending from the start.
     */
    private long dirtyFlags = -1;

    public NewCarLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is the root slot plus fifteen mapped ids, so adding a view needs both a new
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NewCarLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, emptyLayout, reads bindings[12], the slot given to
        // R.id.emptyLayout. The ImageButton, title TextView and FunctionView come from slots 2, 3
        // and 5, although they are passed last.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[15]
                , (GridView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[7]
                , (ImageView) bindings[13]
                , (BGARefreshLayout) bindings[10]
                , (RecyclerView) bindings[11]
                , (View) bindings[6]
                , (RelativeLayout) bindings[1]
                , (ImageButton) bindings[2]
                , (TextView) bindings[3]
                , (FunctionView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // setRootTag ties this binding to root, and invalidateAll runs last, once every field is
        // assigned.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with one nonzero bit rather than OR-ing into them, then
                // requests a rebind.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false without storing anything, and a value under id 50 that is not
        // a NewCarListActivity throws at the cast.
        if (50 == variableId) {
            setActivity((NewCarListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable NewCarListActivity Activity) {
        // Assigns only; no dirty bit or rebind follows.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, ending the pending state until invalidateAll
        // runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
