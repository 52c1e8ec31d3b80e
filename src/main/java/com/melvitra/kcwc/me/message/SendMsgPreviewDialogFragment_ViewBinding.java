/*
 * Links the preview dialog's annotated view fields to views found by id in its layout, and clears
 * them again. The constructor looks up each required view, failing if the id is missing or the
 * view has another type, and assigns it to the fragment. unbind nulls the same fields and drops
 * the fragment reference.
 */
package com.melvitra.kcwc.me.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class SendMsgPreviewDialogFragment_ViewBinding implements Unbinder {
  private SendMsgPreviewDialogFragment target;

  @UiThread
  public SendMsgPreviewDialogFragment_ViewBinding(SendMsgPreviewDialogFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found or
    // cast.
    target.mSenddialogCloseIv = Utils.findRequiredViewAsType(source, R.id.senddialog_closeIv, "field 'mSenddialogCloseIv'", ImageView.class);
    target.mSenddialogReferenceCover = Utils.findRequiredViewAsType(source, R.id.senddialog_reference_cover, "field 'mSenddialogReferenceCover'", SimpleDraweeView.class);
    target.mTvReferenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_reference_title, "field 'mTvReferenceTitle'", TextView.class);
    target.mTvReferenceContent = Utils.findRequiredViewAsType(source, R.id.tv_reference_content, "field 'mTvReferenceContent'", TextView.class);
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'mSendTv'", TextView.class);
    target.mCancleTv = Utils.findRequiredViewAsType(source, R.id.noSaveTv, "field 'mCancleTv'", TextView.class);
    target.msgEd = Utils.findRequiredViewAsType(source, R.id.edite_msgEd, "field 'msgEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsgPreviewDialogFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSenddialogCloseIv = null;
    target.mSenddialogReferenceCover = null;
    target.mTvReferenceTitle = null;
    target.mTvReferenceContent = null;
    target.mSendTv = null;
    target.mCancleTv = null;
    target.msgEd = null;
  }
}
