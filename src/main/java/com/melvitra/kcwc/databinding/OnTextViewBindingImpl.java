/*
 * Binds on_text_view's root TextView to a text string and sends its clicks to a OneTextHolder.
 * Each setter stores its value, sets a dirty bit, notifies its property id and requests a rebind.
 * executeBindings then copies the text into the view, and installs a PositionClickListener
 * whenever bit 0x4 from invalidateAll is set. The click handler reads the holder at click time, so
 * swapping holders needs no view update. mDirtyFlags is shared by the setters and executeBindings
 * and is only touched under synchronized(this).
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.subscribe.CustomOnTextChooseDialog;

public class OnTextViewBindingImpl extends OnTextViewBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView textView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * One slot, filled with the tagged root TextView.
     */
    public OnTextViewBindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private OnTextViewBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Slot 0 is the root; its marker tag is cleared once it is mapped.
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(view);
        // listeners
        mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // Must follow the mCallback assignment, because the pass it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-pass bit: only it installs the click listener, and it also satisfies
            // the 0x5 text check.
            mDirtyFlags = 0x4L;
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
        // Starts false, so ids other than 3 and 50 report that they were not handled.
        boolean returnVal = false;
        switch (variableId) {
            case 3:
                setText((String) variable);

                returnVal = true;
                break;
            case 50:
                setOneTextHolder((CustomOnTextChooseDialog.OneTextHolder) variable);

                returnVal = true;
                break;
            default:
        }
        return returnVal;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings rewrite the TextView's text.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setText, so observers of that property are
        // told of the change.
        notifyPropertyChanged(3);
        // Schedules the pass; several setter calls before it runs are merged into one pass through
        // the OR-ed bits.
        super.requestRebind();
    }

    @Override
    public void setOneTextHolder(@Nullable CustomOnTextChooseDialog.OneTextHolder Holder) {
        this.holder = Holder;
        synchronized (this) {
            // Bit 0x2 is recorded, but executeBindings checks only 0x4 and 0x5, so a holder-only
            // change updates no view.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass uses a single consistent set of values even if
        // a setter runs meanwhile.
        java.lang.String text = this.text;
        com.melvitra.kcwc.cardiscovery.subscribe.CustomOnTextChooseDialog.OneTextHolder holder = this.holder;

        // Example: right after construction the flags are 0x4, so both branches run; after only
        // setText they are 0x1, 0x1 & 0x4 is 0, and only the text is rewritten.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textView.setOnClickListener(mCallback);
        }
        // 0x5 joins the text bit 0x1 and the full-pass bit 0x4; a holder-only change gives 0x2 &
        // 0x5 = 0 and skips this branch.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads the holder when the click happens, so a null holder makes the click do nothing;
        // position and the view argument are not used.
        com.melvitra.kcwc.cardiscovery.subscribe.CustomOnTextChooseDialog.OneTextHolder holder = this.holder;
        // holder != null
        boolean holderJavaLangObjectNull = false;
        // holder != null
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {
            holder.onClick();
        }
    }
    // dirty flag: 0x1 text changed, 0x2 holder changed, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;
}
