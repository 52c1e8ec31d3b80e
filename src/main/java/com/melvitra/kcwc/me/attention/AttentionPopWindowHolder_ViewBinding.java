/*
 * Connects the holder's four popup TextViews to its fields and routes their clicks to the holder's
 * handlers through debouncing listeners. ButterKnife.bind in the holder creates it, and unbind
 * later releases the fields and listeners.
 */
package com.melvitra.kcwc.me.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class AttentionPopWindowHolder_ViewBinding implements Unbinder {
  private AttentionPopWindowHolder target;

  private View tebieView;
  private View fenzuView;
  private View beizuView;
  private View quxiaoView;

  /**
   * Each of the four views is looked up, cast into its field, kept for unbind, and given a click
   * listener, in the same order.
   */
  @UiThread
  public AttentionPopWindowHolder_ViewBinding(final AttentionPopWindowHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the popup layout, and the description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.popwindow_attention_tebie, "field 'popwindowAttentionTebie' and method 'onTieBieClick'");
    target.popwindowAttentionTebie = Utils.castView(view, R.id.popwindow_attention_tebie, "field 'popwindowAttentionTebie'", TextView.class);
    tebieView = view;
    // DebouncingOnClickListener ignores a quick second click, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTieBieClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.popwindow_attention_fenzu, "field 'popwindowAttentionFenzu' and method 'onFenZuClick'");
    target.popwindowAttentionFenzu = Utils.castView(view, R.id.popwindow_attention_fenzu, "field 'popwindowAttentionFenzu'", TextView.class);
    fenzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFenZuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.popwindow_attention_beizu, "field 'popwindowAttentionBeizu' and method 'onBeiZhuClick'");
    target.popwindowAttentionBeizu = Utils.castView(view, R.id.popwindow_attention_beizu, "field 'popwindowAttentionBeizu'", TextView.class);
    beizuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBeiZhuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.popwindow_attention_quxiao, "field 'popwindowAttentionQuxiao' and method 'showCancelAttention'");
    target.popwindowAttentionQuxiao = Utils.castView(view, R.id.popwindow_attention_quxiao, "field 'popwindowAttentionQuxiao'", TextView.class);
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showCancelAttention();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionPopWindowHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popwindowAttentionTebie = null;
    target.popwindowAttentionFenzu = null;
    target.popwindowAttentionBeizu = null;
    target.popwindowAttentionQuxiao = null;

    // Listeners are removed so the views no longer hold the holder through their click handlers.
    tebieView.setOnClickListener(null);
    tebieView = null;
    fenzuView.setOnClickListener(null);
    fenzuView = null;
    beizuView.setOnClickListener(null);
    beizuView = null;
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
  }
}
