/*
 * Connects AddFriendContactsUserItemView to its layout. The two-argument constructor finds the
 * avatar, title, attention button and divider under source and stores them in the target's fields.
 * It sends clicks on the attention button to target.onViewClicked through a debouncing listener.
 * unbind() undoes this once: it nulls the fields and detaches the listener, and a second call
 * throws.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class AddFriendContactsUserItemView_ViewBinding implements Unbinder {
  private AddFriendContactsUserItemView target;

  private View attentionView;

  @UiThread
  public AddFriendContactsUserItemView_ViewBinding(AddFriendContactsUserItemView target) {
    // The item view inflates its layout into itself, so it both holds the fields and is the root
    // that the views are searched under.
    this(target, target);
  }

  @UiThread
  public AddFriendContactsUserItemView_ViewBinding(final AddFriendContactsUserItemView target,
      View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is fetched once as a plain View so that the same reference can be cast into the
    // field, kept in attentionView for unbind() and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", CustomTextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendContactsUserItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.btnAttention = null;
    target.divider = null;

    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
