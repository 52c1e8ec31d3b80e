/*
 * Concrete binding for the top-info layout. The constructor maps 27 view slots once, tags the
 * root, creates one click callback and forces a full rebind. A 64-bit dirty mask coordinates
 * setters with executeBindings: invalidateAll sets 0x2, setUserSee sets 0x1, and executeBindings
 * clears the mask under a lock. It attaches the status text listener only when 0x2 was set. Clicks
 * reach onItemClick, which reads the current holder at click time, so replacing the holder never
 * requires re-attaching the listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Acts as its own click callback; the PositionClickListener created in the constructor calls back
 * into onItemClick.
 */
public class ManageDetailTopInfoBindingImpl extends ManageDetailTopInfoBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slot indexes for mapBindings. Slots 2 to 26 come from this table and slot
     * 0 is the root. Slot 1 is the status text, which is absent here and found by its binding tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.left_line, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.right_line, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.zhuan_fa_class_title, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.zhuan_fa_class_content, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.div0, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.zhuan_fa_url_more, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.div1, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_title, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_title_content, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.jijiangfangsi_title, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.avatar, 12);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.user_name, 13);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rankingLayout, 14);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.huo_dong_yu_suan_title, 15);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.rankingTv, 16);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.huo_dong_yu_suan_timelayout, 17);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.outTimeTitleTv, 18);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.outTimeTv, 19);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.huo_dong_yu_suan_reasonlayout, 20);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.outReasonTitleTv, 21);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.out_textTv, 22);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.show_contentTV1, 23);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.show_content_TV2, 24);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.stopStatusTv, 25);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.div2, 26);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * A single listener for the status text, created once so every full rebind reuses it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ManageDetailTopInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: the root, the tagged status text and the 25 id-mapped views.
        // Adding a view needs a larger count and a new table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ManageDetailTopInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.Guideline) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.support.constraint.Guideline) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapping relied on, so these views carry no leftover tag
        // values.
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Position 1 is passed through to onItemClick, which ignores it because this layout has
        // only one clickable view.
        mCallback1 = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Must run after mCallback1 exists, because it schedules the pass that attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing it, so a pending 0x1 bit is dropped. Nothing
                // is lost, because executeBindings acts only on the 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled; any other id returns false. A value of another type fails the
        // cast with a ClassCastException.
        if (50 == variableId) {
            setUserSee((com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserSee(@Nullable com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardViewHolder userSee) {
        // The field is written before the flag, so the pass that follows reads the new holder.
        this.userSee = userSee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 50 that setVariable accepts and notifies any property-change listeners
        // on this binding.
        notifyPropertyChanged(50);
        // After a setUserSee call alone the mask is 0x1, so the next pass sees no 0x2 bit and sets
        // nothing. The new holder still takes effect, because onItemClick reads the field on each
        // click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the same lock means a bit that a setter sets during this
            // pass stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardViewHolder userSee = this.userSee;
        // Only a full rebind attaches the listener, which happens after construction and again
        // after every invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.statusText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        com.melvitra.kcwc.me.prizeforward.usersee.UserSeePrizeforwardViewHolder userSee = this.userSee;
        // With a null holder the click is silently dropped, for example before setUserSee or after
        // setUserSee(null).
        boolean userSeeJavaLangObjectNull = (userSee) != (null);
        if (userSeeJavaLangObjectNull) {
            userSee.onItemClick();
        }
    }

    // 0x1L: bound variable changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
