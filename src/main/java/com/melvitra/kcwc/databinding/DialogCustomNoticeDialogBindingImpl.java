/*
 * Binds the notice dialog layout so that each of its four buttons forwards clicks to the bound
 * NotifyDialog. Every button gets its own PositionClickListener with an index, and onItemClick
 * switches on that index. firstButton sends 1 to onThirdClick, secondButton sends 2 to
 * onSecondaryClick, and thirdButton and fourthButton send 3 and 4 to onPrimaryClick. In the dirty
 * mask, invalidateAll sets 0x2 and setNotifyDialog adds 0x1. Only 0x2 makes executeBindings attach
 * the listeners, and the dialog is read at click time.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;

public class DialogCustomNoticeDialogBindingImpl extends DialogCustomNoticeDialogBinding implements PositionClickListener.Callback  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Lists slots 5 to 11; slot 0 is the root and slots 1 to 4 are the four buttons, which have no
    // entry here.
    sViewsWithIds.put(R.id.bg, 5);
    sViewsWithIds.put(R.id.left_line, 6);
    sViewsWithIds.put(R.id.right_line, 7);
    sViewsWithIds.put(R.id.top_line, 8);
    sViewsWithIds.put(R.id.cover, 9);
    sViewsWithIds.put(R.id.dialog_custom_notice_dialog_title, 10);
    sViewsWithIds.put(R.id.custom_choose_dialog_content, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback9;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback10;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public DialogCustomNoticeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 12 slots, indices 0 to 11, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogCustomNoticeDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.support.constraint.Guideline) bindings[6]
        , (android.support.constraint.Guideline) bindings[7]
        , (android.support.constraint.Guideline) bindings[8]
        , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
        );
    // These four buttons take click listeners in executeBindings; their tags are cleared like the
    // root's.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.fourthButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new PositionClickListener(this, 4);
    mCallback4 = new PositionClickListener(this, 2);
    mCallback5 = new PositionClickListener(this, 3);
    // mCallback10 carries 1 and goes on firstButton; the index, not the field name, selects the
    // case in onItemClick.
    mCallback10 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x2, dropping any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x1 on its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 50 is accepted; other ids return false, and a value that is not a NotifyDialog fails
    // at the cast.
    boolean variableSet = true;
    // 50 is the id of the bound variable
    if (50 == variableId) {
      setNotifyDialog((com.melvitra.kcwc.view.dialog.NotifyDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotifyDialog(@Nullable com.melvitra.kcwc.view.dialog.NotifyDialog NotifyDialog) {
    this.mNotifyDialog = NotifyDialog;
    synchronized(this) {
      // executeBindings never tests 0x1, so a new dialog reaches the buttons only through the read
      // in onItemClick.
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps a bit set by a concurrent setter for the next pass.
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.view.dialog.NotifyDialog notifyDialog = mNotifyDialog;

    if ((dirtyFlags & 0x2L) != 0) {
      // Example: after construction the mask is 0x2, so the first pass attaches all four
      // listeners; a pass with only 0x1 attaches none.
      this.firstButton.setOnClickListener(mCallback10);
      this.secondButton.setOnClickListener(mCallback4);
      this.thirdButton.setOnClickListener(mCallback5);
      this.fourthButton.setOnClickListener(mCallback9);
    }
  }

  @Override
  public final void onItemClick(int index, View view1) {
    // index is the id given to the listener of the clicked button
    switch (index) {
      // Index 4 comes from mCallback9 on fourthButton; as in each case, a null dialog makes the
      // click do nothing.
      case 4: {
        com.melvitra.kcwc.view.dialog.NotifyDialog notifyDialog = mNotifyDialog;
        boolean notifyDialogJavaLangObjectNull = false;



        notifyDialogJavaLangObjectNull = (notifyDialog) != (null);
        if (notifyDialogJavaLangObjectNull) {




          notifyDialog.onPrimaryClick();
        }
        break;
      }
      // Index 2 comes from mCallback4 on secondButton.
      case 2: {
        com.melvitra.kcwc.view.dialog.NotifyDialog notifyDialog = mNotifyDialog;
        boolean notifyDialogJavaLangObjectNull = false;



        notifyDialogJavaLangObjectNull = (notifyDialog) != (null);
        if (notifyDialogJavaLangObjectNull) {




          notifyDialog.onSecondaryClick();
        }
        break;
      }
      // Index 3 comes from mCallback5 on thirdButton and makes the same call as index 4.
      case 3: {
        com.melvitra.kcwc.view.dialog.NotifyDialog notifyDialog = mNotifyDialog;
        boolean notifyDialogJavaLangObjectNull = false;



        notifyDialogJavaLangObjectNull = (notifyDialog) != (null);
        if (notifyDialogJavaLangObjectNull) {




          notifyDialog.onPrimaryClick();
        }
        break;
      }
      // Index 1 comes from mCallback10 on firstButton; an index outside 1 to 4 matches no case and
      // is ignored.
      case 1: {
        com.melvitra.kcwc.view.dialog.NotifyDialog notifyDialog = mNotifyDialog;
        boolean notifyDialogJavaLangObjectNull = false;



        notifyDialogJavaLangObjectNull = (notifyDialog) != (null);
        if (notifyDialogJavaLangObjectNull) {




          notifyDialog.onThirdClick();
        }
        break;
      }
    }
  }
}
