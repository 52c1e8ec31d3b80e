/*
 * Connects FriendContactsFragment's annotated view fields to the views in its inflated layout and
 * sends clicks on the import button to onViewClicked. The constructor looks up every view by its
 * id. unbind clears the fields and the click listener, and it may run only once.
 */
package com.melvitra.kcwc.me.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class FriendContactsFragment_ViewBinding implements Unbinder {
  private FriendContactsFragment target;

  private View importContactsView;

  @UiThread
  public FriendContactsFragment_ViewBinding(final FriendContactsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id or the view has another type, so a
    // mismatched layout fails at binding time and not later when the field is used.
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.layoutTipInputContacts = Utils.findRequiredViewAsType(source, R.id.layout_tip_input_contacts, "field 'layoutTipInputContacts'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_import_contacts, "method 'onViewClicked'");
    importContactsView = view;
    // The debouncing listener drops clicks that follow each other too quickly, so a double tap
    // starts a single permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendContactsFragment target = this.target;
    // The target is cleared on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to views that belong to the
    // layout being released.
    target.rvFriends = null;
    target.loadView = null;
    target.layoutContent = null;
    target.emptyLayout = null;
    target.layoutTipInputContacts = null;

    importContactsView.setOnClickListener(null);
    importContactsView = null;
  }
}
