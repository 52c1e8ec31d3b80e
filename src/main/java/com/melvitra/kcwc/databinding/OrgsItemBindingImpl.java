/*
 * Concrete binding for the organisation item layout that turns two clicks into calls on the
 * current OrgItemViewHolder: a click on the whole row calls onClickShop, and a click on the arrow
 * icon calls onClickPhone. Both click adapters share onItemClick and are told apart by the source
 * id each was built with. The listeners are attached only on a full rebind. Setting the holder
 * raises a dirty bit and schedules a rebind, but the holder is read again on each click, so clicks
 * always reach the holder that is current.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.OrgItemViewHolder;

public class OrgsItemBindingImpl extends OrgsItemBinding implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 6; the private constructor casts these slots and slots 0 and 1 to
        // fixed view types, so the numbers must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.org_name, 2);
        sViewsWithIds.put(R.id.location_icon, 3);
        sViewsWithIds.put(R.id.org_address, 4);
        sViewsWithIds.put(R.id.ord_distance, 5);
        sViewsWithIds.put(R.id.right_div, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mOnItemClickListener;
    @Nullable
    private final View.OnClickListener mOnArrowClickListener;

    // 0x1: item holder set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OrgsItemBindingImpl(@Nullable DataBindingComponent bindingComponent
            ,  @NonNull View root) {

        // Seven slots: 0 is the root, 1 is the arrow icon, and 2 to 6 come from the id table.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }
    private OrgsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Zero tracked local fields, so onFieldChange always returns false.
        super(bindingComponent, root,
            0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[0]
        );
        // Tags on the arrow and the root, the two views not found by id, are cleared once mapping
        // is done.
        this.arrowIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnItemClickListener = new PositionClickListener(this, 1);
        // Source id 1 for the row listener and 2 for this arrow listener pick the case in
        // onItemClick, so the two places must change together.
        mOnArrowClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach the listeners, so setting it
                // alone is enough for the first pass.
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
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setOrgItemHolder((OrgItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrgItemHolder(@Nullable OrgItemViewHolder OrgItemHolder) {
        // The holder is stored before the bit is raised, so a pass that sees 0x1 also sees the new
        // holder.
        this.mOrgItemHolder = OrgItemHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the holder property changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrgItemViewHolder orgItemHolder = mOrgItemHolder;

        // Only a full rebind attaches the listeners. A holder change (0x1) needs no view update,
        // because the holder is looked up on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.arrowIcon.setOnClickListener(mOnArrowClickListener);
            this.rootLayout.setOnClickListener(mOnItemClickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Unknown source ids match no case and do nothing.
        switch(sourceId) {
            case 1: {

                    {
                        OrgItemViewHolder OrgItemHolder = mOrgItemHolder;
                        boolean OrgItemHolderJavaLangObjectNull = false;


                        // With no holder set, a row click is ignored rather than failing.
                        OrgItemHolderJavaLangObjectNull = (OrgItemHolder) != (null);
                        if (OrgItemHolderJavaLangObjectNull) {



                            OrgItemHolder.onClickShop();
                        }
                    }
                break;
            }
            case 2: {

                    {
                        OrgItemViewHolder OrgItemHolder = mOrgItemHolder;
                        boolean OrgItemHolderJavaLangObjectNull = false;


                        // With no holder set, an arrow click is ignored as well.
                        OrgItemHolderJavaLangObjectNull = (OrgItemHolder) != (null);
                        if (OrgItemHolderJavaLangObjectNull) {



                            OrgItemHolder.onClickPhone();
                        }
                    }
                break;
            }
        }
    }
}
