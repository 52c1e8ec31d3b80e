/*
 * Binds the three view fields of BaseDynamicFragment by id, on top of the parent class's bindings,
 * and clears them again on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and names the field in its message. unbind nulls the target first, so a second
 * call throws IllegalStateException; it then nulls each field before the parent clears its own.
 */
package com.melvitra.kcwc.see.shop.dynamic;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.AbsDynamicFragment_ViewBinding;

public class BaseDynamicFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {

    private BaseDynamicFragment target;

    @UiThread
    public BaseDynamicFragment_ViewBinding(BaseDynamicFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);

        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", RelativeLayout.class);

        target.tvNoDataTip = Utils.findRequiredViewAsType(source, R.id.tv_no_data_tip, "field 'tvNoDataTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseDynamicFragment target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        target.rvDynamic = null;

        target.emptyLayout = null;

        target.tvNoDataTip = null;

        super.unbind();
    }
}
