/*
 * Binding for RedpackManageItemRow. The constructor looks up each of the eight @BindView ids in a
 * source view and stores the typed view in the row's matching package-private field. unbind clears
 * those fields and its own target, so it works only once. Its ids and fields must match the row's
 * @BindView annotations.
 */
package com.melvitra.kcwc.redpack.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class RedpackManageItemRow_ViewBinding implements Unbinder {
    private RedpackManageItemRow target;

    @UiThread
    public RedpackManageItemRow_ViewBinding(RedpackManageItemRow target) {
        // Uses the row itself as the view to search.
        this(target, target);
    }

    @UiThread
    public RedpackManageItemRow_ViewBinding(RedpackManageItemRow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error message.
        target.redpackName = Utils.findRequiredViewAsType(source, R.id.redpack_name, "field 'redpackName'", TextView.class);
        target.redpackEdiv = Utils.findRequiredViewAsType(source, R.id.redpack_ediv, "field 'redpackEdiv'", ImageView.class);
        target.redpackCreatetime = Utils.findRequiredViewAsType(source, R.id.redpack_createtime, "field 'redpackCreatetime'", TextView.class);
        target.redpackJoinnums = Utils.findRequiredViewAsType(source, R.id.redpack_joinnums, "field 'redpackJoinnums'", TextView.class);
        target.redpackErcodeiv = Utils.findRequiredViewAsType(source, R.id.redpack_ercodeiv, "field 'redpackErcodeiv'", ImageView.class);
        target.redpackCandeliv = Utils.findRequiredViewAsType(source, R.id.redpack_deliv, "field 'redpackCandeliv'", ImageView.class);
        target.redpackIsonbtn = Utils.findRequiredViewAsType(source, R.id.redpack_isonbtn, "field 'redpackIsonbtn'", ImageView.class);
        target.redpackCheckstatusTv = Utils.findRequiredViewAsType(source, R.id.redpack_checkstatusTv, "field 'redpackCheckstatusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedpackManageItemRow target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redpackName = null;
        target.redpackEdiv = null;
        target.redpackCreatetime = null;
        target.redpackJoinnums = null;
        target.redpackErcodeiv = null;
        target.redpackCandeliv = null;
        target.redpackIsonbtn = null;
        target.redpackCheckstatusTv = null;
    }
}
