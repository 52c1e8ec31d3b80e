/*
 * Binds the dialog_cr_code layout so that a click on dialogImage calls close on the bound
 * QRCodeDialog. The dirty mask works in two bits: invalidateAll sets 0x2 and setQrCodeDialog adds
 * 0x1. executeBindings swaps the mask to zero under the lock and acts only on 0x2, attaching the
 * single PositionClickListener. onItemClick reads the dialog when the click happens and ignores
 * clicks while none is set.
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

public class DialogCrCodeBindingImpl extends DialogCrCodeBinding implements PositionClickListener.Callback  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Lists slots 2 to 6; slot 0 is the root and slot 1 is dialogImage, which has no entry in this
    // table.
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.left_line, 3);
    sViewsWithIds.put(R.id.right_line, 4);
    sViewsWithIds.put(R.id.qrimage, 5);
    sViewsWithIds.put(R.id.descTv, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public DialogCrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 7 slots, indices 0 to 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogCrCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.support.constraint.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.support.constraint.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // dialogImage carries the click listener; its tag is cleared like the root's.
    this.dialogImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x2 instead of adding the bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero mask, even 0x1 alone, reports pending bindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 50; a wrong type for id 50 fails at the cast.
    boolean variableSet = true;
    // 50 is the id of the bound variable
    if (50 == variableId) {
      setQrCodeDialog((com.melvitra.kcwc.redpacknew.opened.QRCodeDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQrCodeDialog(@Nullable com.melvitra.kcwc.redpacknew.opened.QRCodeDialog QrCodeDialog) {
    this.mQrCodeDialog = QrCodeDialog;
    synchronized(this) {
      // Bit 0x1 is never tested in executeBindings, so a new dialog is picked up only when
      // onItemClick reads the field.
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
      // The mask is cleared while the lock is held, so a concurrent setter's bit survives for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.redpacknew.opened.QRCodeDialog qrCodeDialog = mQrCodeDialog;

    if ((dirtyFlags & 0x2L) != 0) {
      // Example: the constructor leaves 0x2, so the first pass attaches the listener once; later
      // passes triggered only by setQrCodeDialog carry 0x1 and skip this.
      this.dialogImage.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onItemClick(int index, View view1) {
    // Read at click time; with no dialog set, the click does nothing.
    com.melvitra.kcwc.redpacknew.opened.QRCodeDialog qrCodeDialog = mQrCodeDialog;
    boolean qrCodeDialogJavaLangObjectNull = false;



    qrCodeDialogJavaLangObjectNull = (qrCodeDialog) != (null);
    if (qrCodeDialogJavaLangObjectNull) {




      qrCodeDialog.close();
    }
  }
}
