/*
 * Carries out the binding declared by ChooseTicketClassFragmentBinding. The constructor finds four
 * views, clears the tags used to find them and forces a first rebind, and executeBindings installs
 * the listener when the full-rebind bit is set. A click goes through PositionClickListener to
 * onItemClick, which reads mFragment only then, so the fragment may be supplied at any time before
 * the click.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.chooseticketclass.ChooseTicketClassFragment;

/**
 * Binds the choose-ticket-class screen. Only the image view gets a listener, and it calls close()
 * on the fragment.
 */
public class ChooseTicketClassFragmentBindingImpl extends ChooseTicketClassFragmentBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the title text and the recycler view are found by id, in slots 2 and 3; slots 0 and 1
     * come from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title_bar_text, 2);
        viewsWithIds.put(R.id.qa_fragment_rv_qa, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public ChooseTicketClassFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at 0, then the image view, the title text and the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ChooseTicketClassFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the two tagged views, the image view and the root, have their tags cleared.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onItemClick ignores the position, so this listener reaches close() whatever number it
        // carries.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, dropping any pending 0x1, because a full pass covers it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only variable id handled; any other id returns false and leaves mFragment
        // untouched.
        if (50 == variableId) {
            setFragment((ChooseTicketClassFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChooseTicketClassFragment Fragment) {
        this.mFragment = Fragment;
        // Only the flag change is locked; mFragment is written just before it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so nothing is observed and no change can
        // arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseTicketClassFragment fragment = mFragment;
        // When only 0x1 is set, for example after setFragment, this block is skipped and the
        // listener already installed stays; the new fragment is still used because the click reads
        // mFragment at that time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        ChooseTicketClassFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before setFragment, or after setFragment(null), is ignored.
        if (fragmentJavaLangObjectNull) {
            fragment.close();
        }
    }

    // bit 0x1: fragment changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
