/*
 * Binds a road-book search tag item to a row layout by copying the tag's title into a text view,
 * while the delete icon from slot 2 of the bindings array goes to the parent class. Setting the
 * item stores it, raises dirty bit 0 and schedules a rebind. invalidateAll raises bit 1 instead.
 * executeBindings later takes and clears the flags under the lock, and pushes the title whenever
 * either bit is set. The constructor maps every view before calling invalidateAll, so the first
 * pass finds all views in place.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class DeleteTagItemBinding extends RoadBookSearchTagBinding
{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the delete icon's view id to slot 2 of the array that mapBindings fills; slots 0 and 1
     * are read as the root layout and the title view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a newly set item and bit 1 a full invalidation; executeBindings tests both
     * through the mask 0x3.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView titleText;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds
                .put(R.id.item_delete_tag,
                        2);
    }

    public DeleteTagItemBinding( @Nullable
            android.databinding.DataBindingComponent bindingComponent, @NonNull
            View root )
    {
        // Three slots: 0 root layout, 1 title text, 2 delete icon.
        this( bindingComponent, root,
                mapBindings( bindingComponent,
                        root, 3,
                        sIncludes,
                        sViewsWithIds ) );
    }

    private DeleteTagItemBinding( android.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings )
    {

        super( bindingComponent, root, 0,
                (ImageView) bindings[2] );
        // Starts with every bit set until invalidateAll below narrows it to bit 1.
        this.mDirtyFlags = -1l;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag( null );
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag( null );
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
        // Only the item's variable id is accepted; any other id returns false and leaves the
        // binding unchanged, so the caller can tell the variable belongs elsewhere.
        if ( 51 == variableId )
        {

            setItem( (com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo) variable );
        }
        else
        {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem( @Nullable
            com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo Item )
    {

        this.item = Item;
        synchronized ( this )
        {
            // The field is written before the bit is raised, so the rebind that follows reads the
            // new item.
            this.mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged( 51 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {

        return false;
    }

    @Override
    protected void executeBindings()
    {

        long dirtyFlags = 0;
        synchronized ( this )
        {
            // Copying and clearing the flags in one locked step means a setItem arriving during
            // the pass keeps its bit for the next rebind instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String titleTextTitle = null;
        com.melvitra.kcwc.mvp.model.RoadBookSearchTagPolo Item = this.item;
        // Mask 0x3 fires on bit 0 (item set) or bit 1 (invalidateAll); with a null item the title
        // stays null and the text view receives null.
        if ( ( dirtyFlags & 0x3l ) != 0 )
        {

            if ( Item != null )
            {

                titleTextTitle = Item.title;
            }
        }
        if ( ( dirtyFlags & 0x3l ) != 0 )
        {

            android.databinding.adapters.TextViewBindingAdapter
                    .setText( this.titleText, titleTextTitle );
        }
    }
}
