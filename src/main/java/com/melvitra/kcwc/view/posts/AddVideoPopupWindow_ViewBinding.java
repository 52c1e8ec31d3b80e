/*
 * Connects an AddVideoPopupWindow to views found in a source view. It fills the popup's six view
 * fields and attaches click listeners to three of them that forward to onViewClicked. It keeps its
 * own references to those clickable views so unbind() can later remove the listeners and null
 * every field, and unbind() may run only once.
 */
package com.melvitra.kcwc.view.posts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AddVideoPopupWindow_ViewBinding implements Unbinder {
  private AddVideoPopupWindow target;

  /**
   * Held apart from the target's fields so the listeners can still be removed after the target is
   * released.
   */
  private View layoutBlankView;
  private View btnCancelView;
  private View btnSubmitView;

  @UiThread
  public AddVideoPopupWindow_ViewBinding(final AddVideoPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_blank, "field 'layoutBlank' and method 'onViewClicked'");
    target.layoutBlank = view;
    layoutBlankView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap leads to
    // one cancel or submit.
    view.setOnClickListener(new DebouncingOnClickListener(){
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    // castView checks the view's type and reports the named field if it does not match.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
    });
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etVideoSource = Utils.findRequiredViewAsType(source, R.id.et_video_source, "field 'etVideoSource'", EditText.class);
    target.etVideoName = Utils.findRequiredViewAsType(source, R.id.et_video_name, "field 'etVideoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoPopupWindow target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBlank = null;
    target.btnCancel = null;
    target.btnSubmit = null;
    target.etUrl = null;
    target.etVideoSource = null;
    target.etVideoName = null;

    // Removing the listeners stops the views from holding the popup through their click handlers.
    layoutBlankView.setOnClickListener(null);
    layoutBlankView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
