/*
 * Connects FriendFragment's annotated fields and its refresh button to views in the inflated
 * layout, and undoes those links in unbind. The superclass constructor runs first and binds
 * AbsDynamicFragment's own fields.
 */
package com.melvitra.kcwc.me.mylike;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.AbsDynamicFragment_ViewBinding;

public class FriendFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {

    private FriendFragment target;
    /**
     * Holds the refresh button so that unbind can remove its listener.
     */
    private View view2131298372;

    @UiThread
    public FriendFragment_ViewBinding(FriendFragment target, View view) {
        super(target, view);
        this.target = target;

        target.homeContentLV = Utils.findRequiredViewAsType(view, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredView(view, R.id.emptylayout, "field 'mEmptyLayout'");
        target.rlModulenameRefresh = Utils.findRequiredViewAsType(view, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);

        view2131298372 = Utils.findRequiredView(view, R.id.empty_refreshbtn, "method 'onViewClicked'");
        // The debouncing listener drops quick repeat taps before calling onViewClicked.
        view2131298372.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FriendFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeContentLV = null;
        target.mEmptyLayout = null;
        target.rlModulenameRefresh = null;

        view2131298372.setOnClickListener(null);
        view2131298372 = null;

        // The superclass unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
