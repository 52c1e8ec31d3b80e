/*
 * On construction, finds the RecyclerView with id rv in the source view and stores it in the
 * window's rv field; unbind clears that field again.
 */
package com.melvitra.kcwc.see.basefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class PostSelectWindow_ViewBinding implements Unbinder {
  private PostSelectWindow target;

  @UiThread
  public PostSelectWindow_ViewBinding(PostSelectWindow target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSelectWindow target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
