/*
 * Holds typed references to the views of activity_exhibiteventdetail and an
 * ExhibitionEventDetailActivity, but binds no expressions. The constructor maps the views into a
 * seventeen-slot array, passes sixteen of them to the base class and keeps slot 0 as rootLayout,
 * then queues a rebind. executeBindings only consumes the dirty flags, so after the first pass
 * hasPendingBindings reports false until invalidateAll runs again. setActivity stores its argument
 * without marking anything dirty.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.ObservableScrollView;

public class ExhibitEventDetailBindingImpl extends ExhibitEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot from 1 to 16 has an id entry here. Slot 0, the root, does not.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event_detailscroll, 1);
        sViewsWithIds.put(R.id.eventdetal_cover, 2);
        sViewsWithIds.put(R.id.motodetail_tv_picnum, 3);
        sViewsWithIds.put(R.id.evetdetail_title, 4);
        sViewsWithIds.put(R.id.evetdetail_time, 5);
        sViewsWithIds.put(R.id.evetdetail_num, 6);
        sViewsWithIds.put(R.id.evetdetail_desc, 7);
        sViewsWithIds.put(R.id.guest_rl, 8);
        sViewsWithIds.put(R.id.eventdetail_guestlist, 9);
        sViewsWithIds.put(R.id.topicWebView, 10);
        sViewsWithIds.put(R.id.qzone_rl, 11);
        sViewsWithIds.put(R.id.eventdetail_qzone_list, 12);
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.title_bar_back, 14);
        sViewsWithIds.put(R.id.title_bar_text, 15);
        sViewsWithIds.put(R.id.exhibitevent_moreiv, 16);
    }
    // 0x2: rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ExhibitEventDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is one past the highest slot, 16, so adding a mapped view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ExhibitEventDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each base field takes the slot named in this argument list, and each slot's view is
        // fixed by the id map, so changing either side changes which view a field holds.
        super(bindingComponent, root, 0
            , (ObservableScrollView) bindings[1]
            , (ListView) bindings[9]
            , (ListView) bindings[12]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[16]
            , (RelativeLayout) bindings[8]
            , (CustomTextView) bindings[3]
            , (RelativeLayout) bindings[11]
            , (ImageButton) bindings[14]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[13]
            , (WebView) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared first. setRootTag then tags root so DataBindingUtil can
        // find this binding from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here. Both the initial -1L and 0x2 count as pending until
                // executeBindings clears them.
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
        // Only the id 50 is accepted. Any other id leaves variableSet false, which tells the
        // caller the variable is not part of this layout.
        if (50 == variableId) {
            setActivity((ExhibitionEventDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ExhibitionEventDetailActivity Activity) {
        // No dirty bit or rebind follows, and executeBindings reads no fields, so setting the
        // activity changes no view.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This clears the flags under the lock. With no expressions to evaluate, the pass only
        // ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
