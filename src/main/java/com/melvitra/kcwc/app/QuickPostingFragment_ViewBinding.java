/*
 * Connects QuickPostingFragment's annotated fields and click handler to the views of a given
 * layout, and later undoes that. The constructor looks up each required view by id, casts it to
 * the field's type, and attaches a debouncing listener that forwards clicks to onViewClicked.
 * btn_select_img gets only a listener and no field. unbind clears the fields and listeners and may
 * be called only once.
 */
package com.melvitra.kcwc.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class QuickPostingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private QuickPostingFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View takePictureView;

  private View exitView;

  private View switchCameraView;

  private View openFlashView;

  private View selectImgView;

  @UiThread
  public QuickPostingFragment_ViewBinding(final QuickPostingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent from the layout.
    target.preview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'preview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_take_picture, "field 'img_take_picture' and method 'onViewClicked'");
    target.img_take_picture = Utils.castView(view, R.id.img_take_picture, "field 'img_take_picture'", ImageView.class);
    takePictureView = view;
    // Debouncing filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.img_exit, "field 'img_exit' and method 'onViewClicked'");
    target.img_exit = Utils.castView(view, R.id.img_exit, "field 'img_exit'", ImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.img_switch_camera, "field 'img_switch_camera' and method 'onViewClicked'");
    target.img_switch_camera = Utils.castView(view, R.id.img_switch_camera, "field 'img_switch_camera'", TextView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.img_open_flash, "field 'img_open_flash' and method 'onViewClicked'");
    target.img_open_flash = Utils.castView(view, R.id.img_open_flash, "field 'img_open_flash'", TextView.class);
    openFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // This button has no fragment field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_select_img, "method 'onViewClicked'");
    selectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPostingFragment target = this.target;
    // A second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared first, so any further call hits the check above.
    this.target = null;

    target.preview = null;
    target.img_take_picture = null;
    target.img_exit = null;
    target.img_switch_camera = null;
    target.img_open_flash = null;

    // Each stored view loses its listener so that it no longer refers back to the fragment.
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    openFlashView.setOnClickListener(null);
    openFlashView = null;
    selectImgView.setOnClickListener(null);
    selectImgView = null;
  }
}
