/*
 * Binds the exhibit news detail screen. The constructor collects the layout's views into six
 * slots, hands the included title binding and three views to NewsDetailBinding, and schedules a
 * first pass. Pending work is kept as bits in one long, guarded by this object's monitor.
 * invalidateAll and the change handler set bits, and executeBindings takes and clears them before
 * forwarding the pass to the included titleBar binding. hasPendingBindings, invalidateAll and
 * setLifecycleOwner also reach into titleBar, so the include is treated as part of this screen's
 * state.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;

public class ActivityExhibitNewsDetailBindingImpl extends NewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS_WITH_IDS;
    static {
        // Slot 1, the title bar container, hosts one include whose binding is stored in slot 3.
        // The size of six matches the slot count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, 
            new String[] {"activity_newsdetail_title"},
            new int[] {3},
            new int[] {R.layout.activity_newsdetail_title});
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // Views that have IDs but no binding tag are found by ID and placed in these slots. For
        // example, topicWebView lands in slot 4 and is cast to WebView in the constructor.
        SPARSE_VIEWS_WITH_IDS.put(R.id.titleBar, 2);
        SPARSE_VIEWS_WITH_IDS.put(R.id.topicWebView, 4);
        SPARSE_VIEWS_WITH_IDS.put(R.id.splitLayout1, 5);
    }
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout titleBarLayout;

    public ActivityExhibitNewsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS_WITH_IDS));
    }
    /**
     * The slot indexes used here must match INCLUDES and SPARSE_VIEWS_WITH_IDS. The 1 is the count
     * of observed local fields, and onFieldChange sees the include as id 0.
     */
    private ActivityExhibitNewsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.databinding.ActivityNewsdetailTitleBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.titleBarLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleBarLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bits left from earlier changes are replaced by
                // the single bit 0x4, which no change handler sets.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes its next pass re-apply everything, not only its
        // own dirty bits.
        titleBar.invalidateAll();
        // Schedules a pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is polled only when this binding's own flags are clear, so a pending change
        // in the title bar still makes the result true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (50 == variableId) {
            setActivity((ExhibitNewsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ExhibitNewsDetailActivity Activity) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.activity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included title binding. Any other id is reported as no change.
            case 0 :
                return onChangeInclude((com.melvitra.kcwc.databinding.ActivityNewsdetailTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melvitra.kcwc.databinding.ActivityNewsdetailTitleBinding Include, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the include marks bit 0x1 and returns true to request a rebind. For
            // example, flags of 0x4 become 0x5 if the first pass has not yet run.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is not read further. The only work is running the include's pending
        // bindings inside this pass.
        executeBindingsOn(titleBar);
    }
}
