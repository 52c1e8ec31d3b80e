/*
 * Concrete binding for fragment_openeddetail. One mapBindings pass over the inflated tree fills a
 * 13-slot array; the constructor casts its entries into the base-class fields, which include four
 * included-layout bindings. Dirty state lives in mDirtyFlags and is changed under the instance
 * lock: bits 0x1 to 0x8 record a change reported by one included binding and 0x20 records a full
 * invalidation. executeBindings snapshots and clears those bits, then runs each included binding's
 * pending pass. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same four
 * children.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackOpenedDetailFragment;

public class FragmentOpenedDetailBindingImpl extends FragmentOpenedDetailBinding {

    /**
     * Describes the include tags found under slot 1 (the content LinearLayout), so mapBindings can
     * create their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 must equal the count passed to mapBindings. The four includes are children of
        // slot 1 and fill slots 2, 3, 4 and 5 in the order of the name array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1, new String[] {"fragment_redpackone_openeddetail", "frag_redpack_openedempty", "frag_redpack_recomd", "fragment_redpackone_declare"},
            new int[] {2, 3, 4, 5}, new int[] {R.layout.fragment_redpackone_openeddetail, R.layout.frag_redpack_openedempty, R.layout.frag_redpack_recomd, R.layout.fragment_redpackone_declare});
        // Maps plain view ids to slots 6–12, so views that carry no binding tag can still be
        // found. For example, R.id.welcome lands in slot 6 and later becomes tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome, 6);
        sViewsWithIds.put(R.id.redpackopened_giftrc, 7);
        sViewsWithIds.put(R.id.adImage, 8);
        sViewsWithIds.put(R.id.recomdTitle, 9);
        sViewsWithIds.put(R.id.title_bar_back, 10);
        sViewsWithIds.put(R.id.title_bar_text, 11);
        sViewsWithIds.put(R.id.tv_congrats, 12);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;

    public FragmentOpenedDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 13 covers slot 0 (root FrameLayout), slot 1 (content layout), slots 2–5
        // (includes) and slots 6–12 (id-mapped views).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOpenedDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 matches the four onFieldChange cases, one per included binding; each
        // argument is cast from its fixed slot, for example slot 5 to footerLayout.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.melvitra.kcwc.databinding.RedpackOneDeclareBinding) bindings[5]
            , (com.melvitra.kcwc.databinding.RedpackOpenedEmptyBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.melvitra.kcwc.databinding.RedpackOpenedDetailBinding) bindings[2]
            , (com.melvitra.kcwc.databinding.RedpackRecomdBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag the layout used to mark this view for mapBindings, leaving the view's tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass and marks every included binding for refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-child bits are replaced by the
                // single full-invalidation bit.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, because a full refresh of this layout must also refresh
        // the included views.
        headerLayout.invalidateAll();
        emptyLayout.invalidateAll();
        recommendLayout.invalidateAll();
        footerLayout.invalidateAll();
        // Only schedules executeBindings for a later frame; nothing is written to views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each child; the first child with
            // pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (recommendLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false so the caller knows this layout has
        // no such variable.
        if (50 == variableId) {
            setOpenedDetailFragment((RedpackOpenedDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpenedDetailFragment(@Nullable RedpackOpenedDetailFragment OpenedDetailFragment) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings here does not read it.
        this.openedDetailFragment = OpenedDetailFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included binding so that they all follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        recommendLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slots 0–3 map to the recommend, declare, empty and detail bindings; any other slot
        // returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeRecomdLayout((RedpackRecomdBinding) object, fieldId);
            case 1 :
                return onChangeDeclareLayout((RedpackOneDeclareBinding) object, fieldId);
            case 2 :
                return onChangeOpenedEmptyLayout((RedpackOpenedEmptyBinding) object, fieldId);
            case 3 :
                return onChangeOpenedDetailLayout((RedpackOpenedDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecomdLayout(RedpackRecomdBinding RecomdLayout, int fieldId) {
        // fieldId 0 is the library's id for all properties. For example, a change of this kind
        // from slot 0 turns mDirtyFlags from 0 into 0x1 and returns true, so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeclareLayout(RedpackOneDeclareBinding DeclareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenedEmptyLayout(RedpackOpenedEmptyBinding OpenedEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenedDetailLayout(RedpackOpenedDetailBinding OpenedDetailLayout, int fieldId) {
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
            // Snapshots and clears under the lock, so a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending pass of each included binding in a fixed order: header, empty,
        // recommend, footer.
        executeBindingsOn(headerLayout);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(recommendLayout);
        executeBindingsOn(footerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
