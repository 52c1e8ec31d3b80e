/*
 * Fills the sale goods classify item from a FilterItem: the title text gets the item's title, and
 * the subtitle view's visibility depends on whether has_child equals 1. setFilterItem stores the
 * item, raises dirty bit 0 and schedules a rebind, while invalidateAll raises bit 1.
 * executeBindings takes and clears the flags under the lock, reads the item once, and updates both
 * views whenever either bit is set.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.FilterItem;

public class SaleGoodsClassifyBindingImpl extends SaleGoodsClassifyBinding
{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null because no view is found by id; the three slots of mapBindings are read
     * as root, title and subtitle.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout layoutRoot;

    static
    {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SaleGoodsClassifyBindingImpl( @Nullable
            android.databinding.DataBindingComponent bindingComponent, @NonNull
                    View root )
    {

        // Three slots: 0 root layout, 1 title, 2 subtitle.
        this( bindingComponent, root,
                mapBindings( bindingComponent, root, 3,
                        sIncludes, sViewsWithIds ) );
    }

    private SaleGoodsClassifyBindingImpl( android.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings )
    {

        // Arguments follow the parent's subtitle, title order, so slot 2 is passed first.
        super( bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1] );
        // All bits stay set only until invalidateAll below replaces them with bit 1.
        this.mDirtyFlags = -1l;
        this.titleText.setTag( null );
        this.subtitleText.setTag( null );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {

        synchronized ( this )
        {
            this.mDirtyFlags = 2;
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
        // Only the filter item's variable id is accepted; other ids return false and change
        // nothing.
        if ( 10 == variableId )
        {

            setFilterItem( (FilterItem) variable );
        }
        else
        {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterItem( @Nullable
            FilterItem FilterItem )
    {

        this.filterItem = FilterItem;
        synchronized ( this )
        {
            // The item bit is OR-ed in so that a pending invalidate bit is kept.
            this.mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged( 10 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {

        // No observable fields are tracked, so a field change never requests a rebind.
        boolean aBoolean = false;
        return aBoolean;
    }

    @Override
    protected void executeBindings()
    {

        long dirtyFlags = 0;
        synchronized ( this )
        {
            // Snapshotting and clearing together under the lock lets a concurrent setFilterItem
            // re-raise its bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        // Defaults used when the item is null: has_child 0 and a null title, so setVisible gets
        // false and the title view gets null.
        int filterItemHasChild = 0;
        java.lang.String filterItemTitle = null;
        FilterItem filterItem = this.filterItem;
        boolean titleTextHasChild = false;

        if ( ( dirtyFlags & 0x3l ) != 0 )
        {


            if ( filterItem != null )
            {
                // read filterItem.has_child
                filterItemHasChild = filterItem.has_child;
                // read filterItem.title
                filterItemTitle = filterItem.title;
            }


            // Worked case: has_child 1 gives true; 0, 2 or any other value gives false, and that
            // result is what setVisible receives for the subtitle.
            titleTextHasChild = ( filterItemHasChild == 1 );
        }
        if ( ( dirtyFlags & 0x3l ) != 0 )
        {

            ViewBindingAdapters
                    .setVisible( this.subtitleText, titleTextHasChild );
            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.titleText, filterItemTitle );
        }
    }
}
