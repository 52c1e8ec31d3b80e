/*
 * Butter Knife binding for the notice dialog. The constructor looks up the three views, assigns
 * them to the fragment's fields and attaches click handlers to the title area and the dismiss
 * text. It keeps the clicked views so unbind can detach their listeners and clear every reference.
 */
package com.melvitra.kcwc.groupchat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GroupNotiDialogFrag_ViewBinding implements Unbinder {
  private GroupNotiDialogFrag target;

  private View notiTitleView;
  private View disMissView;

  @UiThread
  public GroupNotiDialogFrag_ViewBinding(final GroupNotiDialogFrag target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws if the layout lacks this id, and the description
    // string names the field and method in that error.
    View notiTitleRlView = Utils.findRequiredView(source, R.id.groupchat_notititleRl, "field 'mGroupchatNotititleRl' and method 'moreNotice'");
    target.mGroupchatNotititleRl = Utils.castView(notiTitleRlView, R.id.groupchat_notititleRl, "field 'mGroupchatNotititleRl'", RelativeLayout.class);
    // The view is kept here because unbind needs it to remove the listener after the fragment's
    // field is nulled.
    notiTitleView = notiTitleRlView;

    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a double tap does not start the notice screen twice.
    notiTitleRlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.moreNotice();
      }
    });
    target.mGroupnotiContTv = Utils.findRequiredViewAsType(source, R.id.groupnoti_contTv, "field 'mGroupnotiContTv'", TextView.class);
    View disMissTv = Utils.findRequiredView(source, R.id.groupnoti_disTv, "field 'mGroupnotiDisTv' and method 'disMiss'");
    target.mGroupnotiDisTv = Utils.castView(disMissTv, R.id.groupnoti_disTv, "field 'mGroupnotiDisTv'", TextView.class);
    disMissView = disMissTv;
    disMissTv.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.disMiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNotiDialogFrag _frag = target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // silently doing nothing.
    if (_frag == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _frag.mGroupchatNotititleRl = null;
    _frag.mGroupnotiContTv = null;
    _frag.mGroupnotiDisTv = null;

    // Listeners are removed so the views no longer point back at the fragment through the
    // anonymous click handlers.
    notiTitleView.setOnClickListener(null);
    notiTitleView = null;
    disMissView.setOnClickListener(null);
    disMissView = null;
  }
}
