/*
 * Connects a LinkCommonItemView to its layout. The constructor looks up the five child views by id
 * and stores them in the target's fields. It attaches a debounced click listener to the remove
 * button that calls onViewClicked, and it resolves three colors and one dimension from resources.
 * unbind reverses the view and listener links, and it can run only once.
 */
package com.melvitra.kcwc.posting.insertlink.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class LinkCommonItemView_ViewBinding implements Unbinder {
  private LinkCommonItemView target;

  private View btnRemoveView;

  @UiThread
  public LinkCommonItemView_ViewBinding(LinkCommonItemView target) {
    this(target, target);
  }

  @UiThread
  public LinkCommonItemView_ViewBinding(final LinkCommonItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and cast to the field's type. The description string names the field
    // that the lookup fills.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onViewClicked'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", ImageView.class);
    // The button is kept in its own field so that unbind can remove its click listener after the
    // target's fields have been cleared.
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colors are resolved through ContextCompat. The dimension is read as a whole pixel size,
    // so sp15 arrives already converted and rounded.
    target.c_bg = ContextCompat.getColor(context, R.color.devider);
    target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    target.c_price = ContextCompat.getColor(context, R.color.text_color68);
    target.d_price = res.getDimensionPixelSize(R.dimen.sp15);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkCommonItemView target = this.target;
    // A second unbind finds target already null and throws. The color and dimension fields are
    // left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.btnRemove = null;

    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
