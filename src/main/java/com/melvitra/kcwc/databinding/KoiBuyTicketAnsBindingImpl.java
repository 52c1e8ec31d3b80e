/*
 * Wires the koi_buy_ticket_ans views to a BuyTicketAns model by way of click listeners.
 * Construction maps nine views into slots, clears their binding tags, and creates three
 * PositionClickListener instances, each given this binding and an id. Every click ends in
 * onItemClick, which switches on that id. Two bits in mDirtyFlags drive the updates: 0x2 means a
 * full invalidation and 0x1 means a new model. executeBindings attaches the listeners only on a
 * 0x2 pass. The listeners read the model field when a click happens, so replacing the model never
 * requires re-attaching them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketAns;

public class KoiBuyTicketAnsBindingImpl extends KoiBuyTicketAnsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without a binding tag are found by id and placed in slots 4 to 8. Slots 0 to 3
        // hold the root, back button, cancel text and confirm text, which mapBindings finds by
        // their tags.
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.tip0, 7);
        sViewsWithIds.put(R.id.tip1, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public KoiBuyTicketAnsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots cover the four tagged views plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private KoiBuyTicketAnsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are unpacked to match the base constructor's order. For example, slot 1 becomes
        // backButton even though it is passed sixth.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.ImageButton) bindings[1], (android.widget.TextView) bindings[4],
                (android.support.constraint.Guideline) bindings[5]);
        // Clears the tags mapBindings used on the tagged views, including the root.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // The ids 2, 3 and 1 are the cases onItemClick handles: cancel, confirm and back
        // respectively.
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind, which is the only state in which executeBindings sets
            // the click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit set means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        boolean variableSet = true;
        // 50 is the only variable id this binding accepts. Any other id returns false and leaves
        // the model unchanged.
        if (50 == variableId) {
            setBuyTicketAns((BuyTicketAns) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBuyTicketAns(@Nullable BuyTicketAns buyTicketAns) {
        this.buyTicketAns = buyTicketAns;
        synchronized (this) {
            // ORs in 0x1 rather than replacing the flags, so a pending 0x2 from invalidateAll is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 50 before scheduling the rebind.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock so a concurrent setter cannot be dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyTicketAns buyTicketAns = this.buyTicketAns;
        // Only a 0x2 pass attaches listeners. A pass after a model change alone carries flags 0x1,
        // skips this block, and leaves the existing listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once in the constructor and reused across rebinds. Setting a listener again on a later
     * 0x2 pass installs the same object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The position is the id given when the listener was built: 1 for back, 2 for cancel, 3
        // for confirm.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                BuyTicketAns buyTicketAns = this.buyTicketAns;
                // buyTicketAns != null
                boolean buyTicketAnsJavaLangObjectNull = false;



                // Reads the field into a local and checks it once, so a click before any model is
                // set does nothing.
                buyTicketAnsJavaLangObjectNull = (buyTicketAns) != (null);
                if (buyTicketAnsJavaLangObjectNull) {


                    // The back button and the cancel text both end in close.
                    buyTicketAns.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BuyTicketAns buyTicketAns = this.buyTicketAns;
                // buyTicketAns != null
                boolean buyTicketAnsJavaLangObjectNull = false;



                buyTicketAnsJavaLangObjectNull = (buyTicketAns) != (null);
                if (buyTicketAnsJavaLangObjectNull) {


                    buyTicketAns.close();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BuyTicketAns buyTicketAns = this.buyTicketAns;
                // buyTicketAns != null
                boolean buyTicketAnsJavaLangObjectNull = false;



                buyTicketAnsJavaLangObjectNull = (buyTicketAns) != (null);
                if (buyTicketAnsJavaLangObjectNull) {


                    // Only the confirm text, id 3, ends in pay.
                    buyTicketAns.pay();
                }
                break;
            }
        }
    }

}
