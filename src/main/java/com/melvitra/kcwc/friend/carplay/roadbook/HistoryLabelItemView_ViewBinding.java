/*
 * Fills the history label header's injected fields by finding the title and clear views by id and
 * resolving the text colour from resources once. Unbinding clears the view references again.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class HistoryLabelItemView_ViewBinding implements Unbinder {
  private HistoryLabelItemView target;

  @UiThread
  public HistoryLabelItemView_ViewBinding(HistoryLabelItemView target) {
    // Uses the view itself as the root that is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public HistoryLabelItemView_ViewBinding(HistoryLabelItemView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the quoted field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearTv'", TextView.class);
    target.c_text = ContextCompat.getColor(source.getContext(), R.color.text_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLabelItemView target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.clearTv = null;
  }
}
