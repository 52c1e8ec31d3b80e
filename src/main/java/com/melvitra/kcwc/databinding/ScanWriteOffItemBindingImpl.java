/*
 * Resolves the scan write-off item's views into the parent's fields and carries no variables, so
 * its binding pass has nothing to write. Views are found by id through the table below into slots
 * 1 to 5, and slot 0 is the root layout. The dirty flag only tracks whether a rebind is pending.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class ScanWriteOffItemBindingImpl extends ScanWriteOffItemBinding 
{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot: image 1, title 2, date 3, price 4, write-off count 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds
                .put( R.id.iv_img, 1 );
        sViewsWithIds
                .put( R.id.tv_title, 2 );
        sViewsWithIds
                .put( R.id.tv_date, 3 );
        sViewsWithIds
                .put( R.id.tv_price, 4 );
        sViewsWithIds
                .put( R.id.tv_writeoff_count, 5 );
    }

    public ScanWriteOffItemBindingImpl( @Nullable
            android.databinding.DataBindingComponent bindingComponent, @NonNull
                    View root )
    {

        // Six slots: the root plus the five id-mapped views.
        this( bindingComponent, root,
                mapBindings( bindingComponent, root, 6,
                        sIncludes, sViewsWithIds ) );
    }

    private ScanWriteOffItemBindingImpl( android.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings )
    {

        // Slots are reordered into the parent's parameter order: avatar 1, date 3, name 2, price
        // 4, count 5, so the view with the title id becomes nameText.
        super( bindingComponent, root, 0, (OvalImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[5] );
        this.mDirtyFlags = -1l;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {

        synchronized ( this )
        {
            // A single bit is enough because no variable bits exist.
            this.mDirtyFlags = 0x1l;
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
        // Returns true for any id and keeps nothing, since this binding has no variable field to
        // hold a value.
        return true;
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
            // Clearing the flags makes hasPendingBindings report false after a pass, though no
            // view is touched.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
