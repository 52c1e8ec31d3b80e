/*
 * Binds a single-text row: it shows the text of the bound OneTextItem in subtitleText and sends
 * clicks on the root ConstraintLayout to that item. setTextItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later reads and clears those bits and does only
 * the work they mark. The root click goes through a PositionClickListener built with index 1,
 * which calls back into onItemClick; that method reads the current textItem at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.view.CustomTextView;

public class OneTextViewBinding extends RoadMapTextBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Puts bg in slot 2 and arrows in slot 3 of the array that mapBindings returns; the private
     * constructor casts those slots to CustomTextView and TextView.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.bg, 2);
        VIEWS_WITH_IDS.put(R.id.arrows, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: textItem changed, bit 0x2: click listener still to be attached
    private long dirtyFlags = -1L;

    public OneTextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 4 views, and the private constructor reads
        // slots 0 to 3. The count must therefore cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private OneTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.subtitleText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag("TTTTTTTTTTTTTTTTTTT");
        // Stores this binding on the root view, so later lookups through the binding library for
        // this view return this instance.
        setRootTag(root);
        // Index 1 is the value onItemClick receives. This listener is attached to rootLayout in
        // executeBindings, not here.
        clickCallback = new PositionClickListener(this, 1);
        // Leaves only bit 0x2 set, so the first executeBindings both sets the text and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Because the text
                // branch tests 0x3, bit 0x2 alone still reapplies the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run and cleared every bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled. Any other id returns false, which tells the caller the variable
        // is not part of this layout.
        if (3 == variableId) {
            setTextItem((com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder.OneTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setTextItem(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder.OneTextItem TextItem) {
            this.textItem = TextItem;
        synchronized(this) {
            // Marks only the text as stale. The click listener needs no reattaching because it
            // reads textItem when clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before that pass share one pass through the accumulated bits.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observed field exists whose
        // change could mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textItemTextString = null;
        com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder.OneTextItem textItem = this.textItem;
        // Example: after setTextItem alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the text
        // is set, while 0x1 & 0x2 is zero and the listener is left alone. After invalidateAll
        // (0x2) both branches run.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null textItem leaves the string null, so the view is given null text rather
                // than being skipped.
                if (textItem != null) {
                    textItemTextString = textItem.text;
                }

                TextViewBindingAdapter.setText(this.subtitleText, textItemTextString);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                this.rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View view) {
            // Reads the field at click time, so a click does nothing while no item is bound.
            com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder.OneTextItem textItem = this.textItem;
            boolean textItemJavaLangObjectNull = false;

            textItemJavaLangObjectNull = (textItem) != (null);
            if (textItemJavaLangObjectNull) {

                textItem.onClick();
            }
    }
}
