/*
 * Binds the search box, the search label, the member list, the index bar with its letter hint and
 * the content frame to SelectGroupMembersActivity. It sets no click listeners, because the
 * title-bar finish button is wired in the activity's own code. Each lookup fails while binding if
 * its id is missing or the view has a different type.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;

public class SelectGroupMembersActivity_ViewBinding implements Unbinder {
    private SelectGroupMembersActivity target;

    @UiThread
    public SelectGroupMembersActivity_ViewBinding(SelectGroupMembersActivity target) {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGroupMembersActivity_ViewBinding(SelectGroupMembersActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGroupMembersActivity target = this.target;
        // unbind may run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.etSearch = null;
        target.tvSearch = null;
        target.rv = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.layoutContent = null;
    }
}
