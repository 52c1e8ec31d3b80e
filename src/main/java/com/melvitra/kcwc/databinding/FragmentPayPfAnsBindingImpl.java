/*
 * Concrete binding for fragment_pay_pf_ans that wires three buttons to the PayPFAns handler. The
 * constructor builds three PositionClickListener objects, each carrying a flag, and a full binding
 * pass attaches them to the buttons. A click calls back into onItemClick, which reads the handler
 * at that moment and, if it is set, calls one of its methods. Bit 0x2 of mDirtyFlags marks a full
 * invalidation, the only case that attaches listeners; bit 0x1 marks a handler change.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.me.prizeforward.create.PayPFAns;

public class FragmentPayPfAnsBindingImpl extends FragmentPayPfAnsBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4–8 come from ids; slots 1–3 (close, submit, cancel) are absent here because
        // mapBindings finds those buttons through their layout tags.
        sViewsWithIds.put(R.id.title_bar_text, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.tip0, 7);
        sViewsWithIds.put(R.id.tip1, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each listener is created once in the constructor and reused for every later binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;

    public FragmentPayPfAnsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 covers the root (slot 0), the three tagged buttons (slots 1–3) and the
        // five id-mapped views (slots 4–8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPayPfAnsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: the handler is a plain variable, not an observed field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            );
        // Clears the tags mapBindings used on the tagged buttons and the root.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new PositionClickListener(this, 2);
        // The flags are 2 for submit, 1 for close and 3 for cancel. Each must match a case in
        // onItemClick.
        closeClickListener = new PositionClickListener(this, 1);
        cancelClickListener = new PositionClickListener(this, 3);
        // Schedules the first pass, which attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit, so the next pass
                // attaches the listeners again.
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
        // Only id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setPayPFAns((PayPFAns) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayPFAns(@Nullable PayPFAns PayPFAns) {
        this.payPFAns = PayPFAns;
        synchronized(this) {
            // Marks the handler as changed. For example, from 0 the flags become 0x1, which lacks
            // 0x2, so the next pass does not attach the listeners again; that is not needed,
            // because clicks read the field at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 50 changed.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.me.prizeforward.create.PayPFAns payPFAns = this.payPFAns;
        // Only a full invalidation attaches the listeners, which stay attached across later
        // passes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
    // callback impls

    @Override
    public final void onItemClick(int flag, View view) {
        // Flags not listed here are ignored.
        switch(flag) {
            case 2: {
                // localize variables for thread safety

                boolean payPFAnsJavaLangObjectNull = false;
                // Reads the field once into a local, so a setPayPFAns call between the null check
                // and the method call cannot make it null.
                com.melvitra.kcwc.me.prizeforward.create.PayPFAns payPFAns = this.payPFAns;



                payPFAnsJavaLangObjectNull = (payPFAns) != (null);
                // A null handler turns the click into a no-op rather than throwing.
                if (payPFAnsJavaLangObjectNull) {




                    payPFAns.onCloseClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety

                boolean payPFAnsJavaLangObjectNull = false;
                com.melvitra.kcwc.me.prizeforward.create.PayPFAns payPFAns = this.payPFAns;



                payPFAnsJavaLangObjectNull = (payPFAns) != (null);
                if (payPFAnsJavaLangObjectNull) {




                    payPFAns.onCloseClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety

                boolean payPFAnsJavaLangObjectNull = false;
                com.melvitra.kcwc.me.prizeforward.create.PayPFAns payPFAns = this.payPFAns;



                payPFAnsJavaLangObjectNull = (payPFAns) != (null);
                if (payPFAnsJavaLangObjectNull) {




                    payPFAns.startPayment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
