/*
 * Concrete binding for fragment_jinli. mapBindings fills twenty slots from the root view, and the
 * private constructor casts them into the parent's nineteen fields, keeping one extra LinearLayout
 * for itself. Slots 2 to 19 come from the ids in sViewsWithIds; slot 0 is the SmartRefreshLayout
 * root and slot 1 is a LinearLayout with no id entry. Pending work is a single dirty-flag long
 * under synchronized(this); invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AutoPollRecyclerView;

public class FragmentJinliBindingImpl extends FragmentJinliBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes start at 2 because mapBindings fills slots 0 and 1 with views that have no id
        // entry here. Changing an index requires changing the cast that reads it.
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.jinli_frame, 3);
        sViewsWithIds.put(R.id.top_value, 4);
        sViewsWithIds.put(R.id.top_value_unit, 5);
        sViewsWithIds.put(R.id.top_value_date, 6);
        sViewsWithIds.put(R.id.top_ticket, 7);
        sViewsWithIds.put(R.id.join_members_frame, 8);
        // The eight avatar ids take consecutive slots 9 to 16, with each avatarSdvN at 9 + N; for
        // example, avatarSdv3 is at 12.
        sViewsWithIds.put(R.id.avatarSdv0, 9);
        sViewsWithIds.put(R.id.avatarSdv1, 10);
        sViewsWithIds.put(R.id.avatarSdv2, 11);
        sViewsWithIds.put(R.id.avatarSdv3, 12);
        sViewsWithIds.put(R.id.avatarSdv4, 13);
        sViewsWithIds.put(R.id.avatarSdv5, 14);
        sViewsWithIds.put(R.id.avatarSdv6, 15);
        sViewsWithIds.put(R.id.avatarSdv7, 16);
        sViewsWithIds.put(R.id.top_join_num, 17);
        sViewsWithIds.put(R.id.top_join_num_unit, 18);
        sViewsWithIds.put(R.id.road_book_guess, 19);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentJinliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 covers slots 0 and 1 plus the eighteen id-mapped indexes 2 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Nineteen of the twenty slots go to the parent, and slot 1 stays private to this class.
     */
    private FragmentJinliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshLayout comes from slot 0, the root. The avatars take slots 9 to 16 in order, and
        // moneyUnitText reads slot 5, not 6.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[9]
            , (SimpleDraweeView) bindings[10]
            , (SimpleDraweeView) bindings[11]
            , (SimpleDraweeView) bindings[12]
            , (SimpleDraweeView) bindings[13]
            , (SimpleDraweeView) bindings[14]
            , (SimpleDraweeView) bindings[15]
            , (SimpleDraweeView) bindings[16]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[19]
            , (TextSwitcher) bindings[17]
            , (TextView) bindings[18]
            , (AutoPollRecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Slot 1 has no id in sViewsWithIds, so mapBindings reaches this LinearLayout through its
        // binding tag. It is not exposed to callers.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The root also carried a mapping tag, so it is cleared as well; setRootTag then attaches
        // this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored.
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
        // Flags are swapped to zero under the lock, and the copy is not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
