/*
 * Binds the views of the ApplyTicketSuccessFragment screen and sends two clicks to that fragment.
 * The constructor maps fifteen view slots and builds one PositionClickListener each for the header
 * text and the back button. It then calls invalidateAll, which schedules an executeBindings pass
 * that attaches both listeners. dirtyFlags is the state shared between the setters and the bind
 * pass, guarded by this binding's lock: bit 0x2 means a full rebind and bit 0x1 a new fragment.
 * Each click goes through onItemClick, which reads the fragment at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.ticket.ApplyTicketSuccessFragment;
import com.melvitra.kcwc.view.SpecRectView;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class ApplyTicketSuccessBindingImpl extends ApplyTicketSuccessBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each view id maps to its slot in the bindings array. Slots 0 to 2 have no entry here, so
        // mapBindings finds those views by their binding tags instead.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_title_bar, 3);
        viewIdMap.put(R.id.title_bar_text, 4);
        viewIdMap.put(R.id.layout_content, 5);
        viewIdMap.put(R.id.top_title, 6);
        viewIdMap.put(R.id.layout_ticket_bg, 7);
        viewIdMap.put(R.id.leftLayout, 8);
        viewIdMap.put(R.id.tv_ticket_type, 9);
        viewIdMap.put(R.id.tv_price, 10);
        viewIdMap.put(R.id.tv_ticket_remark, 11);
        viewIdMap.put(R.id.layout_tip_text, 12);
        viewIdMap.put(R.id.tv_path_tip, 13);
        viewIdMap.put(R.id.banner_rv, 14);
    }
    // dirty flags
    private long dirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener headerClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ApplyTicketSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // 15 is the array size, slots 0 to 14; 14 is the highest index in viewIdMap.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 15, includedLayouts, viewIdMap));
    }
    private ApplyTicketSuccessBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (RecyclerView) bindings[14]
            , (TextView) bindings[2]
            , (NestedScrollView) bindings[5]
            , (SpecRectView) bindings[7]
            , (NestedWebView) bindings[12]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // Tags are cleared once the views are mapped. setRootTag then stores this binding on the
        // root so DataBindingUtil can find it again.
        this.headerText.setTag(null);
        this.ticketLayout.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root_);
        // listeners
        headerClickListener = new PositionClickListener(this, 2);
        // onItemClick switches on these positions: 2 calls goToTicketList and 1 calls close.
        backClickListener = new PositionClickListener(this, 1);
        // Called last, so the pass it schedules finds both listener fields assigned. It also
        // replaces the initial -1 with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, which executeBindings never tests
                // anyway.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted, the same id setFragment passes to notifyPropertyChanged. Any
        // other id changes nothing and returns false, so the caller knows the variable was not
        // set.
        if (50 == variableId) {
            setFragment((ApplyTicketSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ApplyTicketSuccessFragment Fragment) {
        // No listener is rewired here; onItemClick reads this.fragment on every click.
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets fresh
            // bits for a later pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyTicketSuccessFragment fragment = this.fragment;
        // Listeners are attached only on 0x2, which the constructor sets. A fragment change alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                // event binding
            this.headerText.setOnClickListener(headerClickListener);
            this.backButton.setOnClickListener(backClickListener);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melvitra.kcwc.ticket.ApplyTicketSuccessFragment fragment;
        boolean fragmentJavaLangObjectNull;

        // Each case copies this.fragment and null-checks it, so a click before setFragment, or
        // after it is set to null, does nothing. Positions other than 1 and 2 match no case and
        // are ignored.
        switch(position) {
            case 2:
            fragment = this.fragment;
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragment.goToTicketList();
            }
                    break;
            case 1:
            fragment = this.fragment;
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragment.close();
            }
                    break;
        }
    }
}
