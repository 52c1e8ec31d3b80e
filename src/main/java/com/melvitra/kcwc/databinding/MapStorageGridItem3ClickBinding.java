/*
 * Concrete MapStorageGridItem3Binding that makes the whole item clickable and forwards clicks to
 * the bound AlbumItemHolder. The constructor maps three views, builds a PositionClickListener with
 * this binding as its callback and invalidates all, so the first executeBindings attaches that
 * listener to the root FrameLayout. setAlbumItem stores the holder and marks it dirty, and
 * onItemClick reads the holder at click time, so a click reaches the holder current at that
 * moment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.album.AlbumItemHolder;

public class MapStorageGridItem3ClickBinding extends MapStorageGridItem3Binding implements PositionClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 gets map_storage_img_icon, passed to the base as image, and slot 2 gets
        // map_storage_img_play, passed as icon; slot 0 is the root.
        sViewsWithIds.put(R.id.map_storage_img_icon, 1);
        sViewsWithIds.put(R.id.map_storage_img_play, 2);
    }

    // views
    @NonNull
    private final FrameLayout frame;
    @Nullable
    private final View.OnClickListener callback;

    /**
     * Bit 0x1 marks albumItem changed and bit 0x2 marks a full invalidation; -1 sets both until
     * the constructor narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public MapStorageGridItem3ClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MapStorageGridItem3ClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (ImageView) bindings[2]);
        // The root is kept privately here, unlike image and icon, which the base exposes.
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
         // listeners
        callback = new PositionClickListener(this, 1);
        // Runs after callback is assigned, so the listener is in place when the scheduled rebind
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the id of the layout's binding variable
        if (50 == variableId) {
            setAlbumItem((AlbumItemHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbumItem(@Nullable AlbumItemHolder albumItem) {
        this.albumItem = albumItem;
        synchronized (this) {
            // Only bit 0x1 is raised, so the next rebind does not set the listener again; none is
            // needed because onItemClick reads albumItem when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so property-change observers of this binding
        // hear of the new holder.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlbumItemHolder albumItem = this.albumItem;
        // Example: after construction the flags are 0x2, so the first pass attaches callback; a
        // later setAlbumItem leaves 0x1, 0x1 & 0x2 is 0, and the listener stays as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frame.setOnClickListener(callback);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackView) {
        // albumItem != null
        boolean albumItemJavaLangObjectNull = false;
        // Read once into a local so the null check and the call use the same holder even if
        // setAlbumItem runs in between.
        AlbumItemHolder albumItem = this.albumItem;


        albumItemJavaLangObjectNull = (albumItem) != (null);
        // With no holder bound, a click does nothing.
        if (albumItemJavaLangObjectNull) {



            albumItem.openGallery();
        }
    }
}
