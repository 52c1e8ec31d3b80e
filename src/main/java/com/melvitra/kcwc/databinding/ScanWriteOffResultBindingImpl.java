/*
 * Fills the scan write-off result item from a ScanWriteOffResultModel.Item. The address, checking
 * user, write-off name and check time each go to their own text view, while the tag labels and
 * divider are located but never written. setItem stores the item, raises bit 0 and schedules a
 * rebind, and invalidateAll raises bit 1. executeBindings takes and clears the flags under the
 * lock. When either bit is set, it reads the four strings from the item (left null for a null
 * item) and sets all four texts.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;

public class ScanWriteOffResultBindingImpl extends ScanWriteOffResultBinding
{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the five views that show no data are found by id, in slots 5 to 9; slots 0 to 4 are
     * read as the root and the four data views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout layoutRoot;

    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds
                .put( R.id.tvWriteOffAddressTag, 5 );
        sViewsWithIds
                .put( R.id.divider, 6 );
        sViewsWithIds
                .put( R.id.tvUserTag, 7 );
        sViewsWithIds
                .put( R.id.tvWriteOffTimeTag, 8 );
        sViewsWithIds
                .put( R.id.tvAddressTag, 9 );
    }

    public ScanWriteOffResultBindingImpl( @Nullable
            android.databinding.DataBindingComponent bindingComponent, @NonNull
                    View root )
    {

        // Ten slots: the root, four data views and five id-mapped views.
        this( bindingComponent, root,
                mapBindings( bindingComponent, root, 10,
                        sIncludes, sViewsWithIds ) );
    }

    private ScanWriteOffResultBindingImpl(
            android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings )
    {

        // Slots map to parameters in the parent's order: divider 6, address 4, address tag 9,
        // check user 2, user tag 7, write-off name 1, write-off address tag 5, check time 3,
        // write-off time tag 8.
        super( bindingComponent, root, 0, (View) bindings[6],
                (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8] );
        this.mDirtyFlags = -1l;
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag( null );

        // Tags are cleared here only on the root and the four data views; the id-mapped views are
        // left untouched.
        this.addressText
                .setTag( null );
        this.checkUserText
                .setTag( null );
        this.writeOffNameText
                .setTag( null );
        this.checkTimeText
                .setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {

        synchronized ( this )
        {
            // Bit 1 is the invalidate-all bit; together with bit 0 from setItem, the mask 0x3
            // covers both.
            this.mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {

        synchronized ( this )
        {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable( int variableId, @Nullable
            Object variable )
    {

        boolean variableSet = true;
        // Accepts only the item's variable id; other ids return false without side effects.
        if ( 16 == variableId )
        {
            setItem( (ScanWriteOffResultModel.Item) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem( @Nullable ScanWriteOffResultModel.Item Item )
    {

        this.item = Item;
        synchronized ( this )
        {
            // OR keeps a pending bit 1, so a full refresh is not downgraded to an item-only one.
            this.mDirtyFlags |= 0x1l;
        }
        // Listeners hear of the item property change before the rebind is queued.
        notifyPropertyChanged( 16 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {

        boolean aBoolean = false;
        return aBoolean;
    }

    @Override
    protected void executeBindings()
    {

        long dirtyFlags = 0;
        synchronized ( this )
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same item even if setItem runs
        // meanwhile.
        com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel.Item Item = this.item;

        java.lang.String itemChecktime = null;
        java.lang.String itemCheckuser = null;
        java.lang.String itemAddress = null;
        java.lang.String itemWriteOffsName = null;
        if ( ( dirtyFlags & 0x3l ) != 0 )
        {


            // A null item leaves all four strings null, so every data view is given null text.
            if ( Item != null )
            {
                // read Item.checktime
                itemChecktime = Item.checktime;
                // read Item.checkuser
                itemCheckuser = Item.checkuser;
                // read Item.address
                itemAddress = Item.address;
                // read Item.write_offs_name
                itemWriteOffsName = Item.write_offs_name;
            }
        }
        if ( ( dirtyFlags & 0x3l ) != 0 )
        {

            // Worked flags: after the constructor they are 2, and a setItem before the pass makes
            // them 3; 3 & 0x3 is nonzero, so all four views are written in one pass.
            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.addressText, itemAddress );
            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.checkUserText, itemCheckuser );
            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.writeOffNameText, itemWriteOffsName );
            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.checkTimeText, itemChecktime );
        }
    }
}
