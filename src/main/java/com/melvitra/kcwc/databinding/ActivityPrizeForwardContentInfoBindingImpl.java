/*
 * Concrete binding for the prize-forward content layout. It collects 18 views, including the
 * binding of an included empty-data layout, and passes all but the root and its RelativeLayout
 * child to the parent. The included binding is kept in step with this one: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. A change it
 * reports as field 0 sets its own dirty bit here. The layout has no variables, so setVariable
 * stores nothing.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class ActivityPrizeForwardContentInfoBindingImpl extends ActivityPrizeForwardContentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout boundView1;
    /**
     * Bit 0x2 marks a full rebind and bit 0x1 a change reported by the included binding; -1 leaves
     * both set before the first invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // The includes table is sized 18, the same as the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 1, the RelativeLayout kept as boundView1, includes layout_emptydata_exhibiton,
        // whose binding goes into slot 2. That is why slot 2 is cast to
        // LayoutEmptydataExhibitonBinding rather than to a view.
        sIncludes.setIncludes(1, new String[]{"layout_emptydata_exhibiton"}, new int[]{2}, new int[]{R.layout.layout_emptydata_exhibiton});
        // Slots 3 to 17 are the views found by id; slot 0 is the root and slots 1 and 2 come from
        // the include entry above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pf_login_status_top, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.pf_cover, 5);
        sViewsWithIds.put(R.id.pf_login_status, 6);
        sViewsWithIds.put(R.id.pf_login, 7);
        sViewsWithIds.put(R.id.action_content, 8);
        sViewsWithIds.put(R.id.goods_cover, 9);
        sViewsWithIds.put(R.id.goods_title, 10);
        sViewsWithIds.put(R.id.goods_price, 11);
        sViewsWithIds.put(R.id.goods_status, 12);
        sViewsWithIds.put(R.id.pf_replay_count, 13);
        sViewsWithIds.put(R.id.pf_time, 14);
        sViewsWithIds.put(R.id.pf_prize, 15);
        sViewsWithIds.put(R.id.frame_info, 16);
        sViewsWithIds.put(R.id.webView, 17);
    }

    public ActivityPrizeForwardContentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPrizeForwardContentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example the first
        // one, actionContent, comes from slot 8.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[8]
                , (LayoutEmptydataExhibitonBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[16]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (com.melvitra.kcwc.view.ObservableNestedScrollView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (com.melvitra.kcwc.view.posts.NestedWebView) bindings[17]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // boundView1 is the container of the included layout; like the root, its tag is cleared
        // and it is not passed to the parent.
        this.boundView1 = (RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here; bit 0x1 is left to onChangeEmptyData.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also schedules a fresh pass.
        emptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included layout counts as pending here, so a clean parent with a dirty child
        // still reports true.
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is treated as the included empty-data binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyData((LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 is handled: it sets bit 0x1 and returns true, which asks for a rebind. Any
     * other field id returns false and leaves the flags alone.
     */
    private boolean onChangeEmptyData(LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included layout's pending bindings within this pass, after the flags are
        // cleared, so the child is updated whenever the parent binds.
        executeBindingsOn(emptyDataLayout);
    }
}
