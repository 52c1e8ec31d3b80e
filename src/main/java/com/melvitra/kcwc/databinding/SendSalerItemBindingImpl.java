/*
 * Resolves the send saler item's views into the parent's fields and holds no variables, so its
 * binding pass only clears the pending flag. Three views are found by id into slots 1 to 3, and
 * the root layout fills slot 0.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class SendSalerItemBindingImpl extends SendSalerItemBinding  
{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static
    {
        sIncludes = null;
        // Image 1, brand name 2, selection status 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds
                .put( R.id.img, 1 );
        sViewsWithIds
                .put( R.id.brandName, 2 );
        sViewsWithIds
                .put( R.id.select_status_img, 3 );
    }

    public SendSalerItemBindingImpl( @Nullable
            android.databinding.DataBindingComponent bindingComponent, @NonNull
                    View root )
    {

        // Four slots: the root plus the three id-mapped views.
        this( bindingComponent, root,
                mapBindings( bindingComponent, root, 4,
                        sIncludes, sViewsWithIds ) );
    }

    private SendSalerItemBindingImpl( android.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings )
    {

        // Slots are reordered for the parent: name 2, root 0, image 1, status 3.
        super( bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (SimpleDraweeView) bindings[1],
                (ImageView) bindings[3] );
        this.mDirtyFlags = -1l;
        // The root is reached through the parent's public field, so this class keeps no root field
        // of its own.
        this.rootLayout
                .setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {

        synchronized ( this )
        {
            // One bit suffices because there are no variable bits.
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
        // Returns true for every id without storing the value.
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
            // Clearing the flags ends the pending state; no view is written.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
