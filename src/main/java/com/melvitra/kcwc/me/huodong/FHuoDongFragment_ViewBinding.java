/*
 * Wires the fragment's three bound view fields and the retry button's click to the fragment, and
 * undoes all of it on unbind. The constructor runs its parent's bindings first through super.
 * unbind clears this class's fields before calling super.unbind.
 */
package com.melvitra.kcwc.me.huodong;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.AbsDynamicFragment_ViewBinding;

public class FHuoDongFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
    private FHuoDongFragment target;

    private View emptyRefreshBtnView;

    @UiThread
    public FHuoDongFragment_ViewBinding(final FHuoDongFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup is required, so a layout missing any of these ids fails here rather than
        // later with a null field.
        target.homeContentLV = Utils.findRequiredViewAsType(source, R.id.home_contentLV, "field 'homeContentLV'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");
        target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout.class);
        // The button is kept in a field only so unbind can remove its listener; the debouncing
        // listener forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "method 'onViewClicked'");
        emptyRefreshBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FHuoDongFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.homeContentLV = null;
        target.mEmptyLayout = null;
        target.rlModulenameRefresh = null;

        emptyRefreshBtnView.setOnClickListener(null);
        emptyRefreshBtnView = null;

        super.unbind();
    }
}
