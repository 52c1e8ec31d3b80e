/*
 * Binds the five views of a FriendInterestFragment layout into that fragment's fields and later
 * clears them. The constructor finds each view by id under the given root view and casts it to the
 * field's type, and unbind sets the same fields back to null.
 */
package com.melvitra.kcwc.me.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class FriendInterestFragment_ViewBinding implements Unbinder {
    private FriendInterestFragment target;

    @UiThread
    public FriendInterestFragment_ViewBinding(FriendInterestFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under source or the view has a different type;
        // the quoted field name goes into the error message.
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FriendInterestFragment target = this.target;
        // target is cleared right after this check, so calling unbind a second time always hits
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFriends = null;
        target.layoutRefresh = null;
        target.loadView = null;
        target.layoutContent = null;
        target.emptyLayout = null;
    }
}
