/*
 * Turns clicks on two text views and an image in a dialog layout into calls on an EventRoleDialog.
 * The constructor maps eleven view slots and clears the tags of the three clickable views and the
 * root. It also creates one PositionClickListener per clickable view, each with its own source id.
 * executeBindings attaches those listeners when bit 0x2 is set, which invalidateAll does, and
 * onItemClick switches on the source id to call the dialog held at click time. setEventRoleDialog
 * stores the dialog and requests a rebind, and because the listeners read it afresh on each click,
 * a new dialog takes effect without reattaching them.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.dialog.EventRoleDialog;

public class EventRoleDialogBinding extends DialogEventRoleDialogBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only slots 4 to 10 come from view ids here; slots 1 to 3 are absent, so mapBindings fills
     * them from the views' binding tags, and those are the three views that get listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.left_line, 5);
        sViewsWithIds.put(R.id.right_line, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.dialog_custom_notice_dialog_title, 8);
        sViewsWithIds.put(R.id.custom_choose_dialog_rv, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
    }

    @NonNull
    private final RelativeLayout mRoot;

    /**
     * Attached to firstText; its source id 2 leads to onNoClick.
     */
    @Nullable
    private final View.OnClickListener noClickListener;

    /**
     * Attached to iconImage; its source id 3 leads to onCloseClick.
     */
    @Nullable
    private final View.OnClickListener closeClickListener;

    /**
     * Attached to secondText; its source id 1 leads to onYesClick.
     */
    @Nullable
    private final View.OnClickListener yesClickListener;

    /**
     * Bit 0x2 is set by invalidateAll and attaches the listeners; bit 0x1 is set by
     * setEventRoleDialog. The initial -1 has both set.
     */
    private long mDirtyFlags = -1L;

    public EventRoleDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the constructor casts slot 0 to the root layout, and the views fill slots
        // 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EventRoleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example, slot 2
        // is the third argument and slot 1 the fourth.
        super(bindingComponent, root, 0, (CustomTextView) bindings[4], (Guideline) bindings[10], (TextView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[9], (TextView) bindings[8], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[3], (Guideline) bindings[7]);
        // Clears the binding tags that mapBindings read, first on the three clickable views and
        // then on the root.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        this.noClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
        // Each listener gets this binding as its callback and a distinct source id that
        // onItemClick switches on; all three exist before the first pass that attaches them.
        this.closeClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
        this.yesClickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which is the bit executeBindings checks before attaching listeners;
            // this attaches them on the first pass and again after any later invalidateAll.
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
        // A value that is not an EventRoleDialog throws ClassCastException here; any other id
        // returns false and changes nothing.
        if (50 == variableId) {
            setEventRoleDialog((EventRoleDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEventRoleDialog(@Nullable EventRoleDialog EventRoleDialog) {
        // Stored before the flag and notification, so observers and the next pass see the new
        // dialog.
        this.mEventRoleDialog = EventRoleDialog;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings does not test, so the listeners are not
            // reattached for a new dialog.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding for id 50; requestRebind then
        // schedules a pass.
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
        EventRoleDialog eventRoleDialog = this.mEventRoleDialog;
        // After construction the flags are 0x2, so the first pass attaches all three listeners; if
        // only setEventRoleDialog ran since, the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstText.setOnClickListener(this.noClickListener);
            this.secondText.setOnClickListener(this.yesClickListener);
            this.iconImage.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        EventRoleDialog eventRoleDialog;
        // Source id 1 means yes, 2 means no and 3 means close; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // eventRoleDialog != null
                boolean eventRoleDialogJavaLangObjectNull = false;
                // Reads the field at click time, so the current dialog receives the call; if none
                // is set, the click is ignored.
                eventRoleDialog = this.mEventRoleDialog;
                eventRoleDialogJavaLangObjectNull = (eventRoleDialog) != (null);
                if (eventRoleDialogJavaLangObjectNull) {
                    eventRoleDialog.onNoClick();
                }
                break;
            }
            case 3: {
                // eventRoleDialog != null
                boolean eventRoleDialogJavaLangObjectNull = false;
                eventRoleDialog = this.mEventRoleDialog;
                eventRoleDialogJavaLangObjectNull = (eventRoleDialog) != (null);
                if (eventRoleDialogJavaLangObjectNull) {
                    eventRoleDialog.onCloseClick();
                }
                break;
            }
            case 1: {
                // eventRoleDialog != null
                boolean eventRoleDialogJavaLangObjectNull = false;
                eventRoleDialog = this.mEventRoleDialog;
                eventRoleDialogJavaLangObjectNull = (eventRoleDialog) != (null);
                if (eventRoleDialogJavaLangObjectNull) {
                    eventRoleDialog.onYesClick();
                }
                break;
            }
        }
    }
}
