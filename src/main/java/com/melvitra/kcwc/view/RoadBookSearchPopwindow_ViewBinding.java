/*
 * Fills a RoadBookSearchPopwindow's grid, gap view and two pixel dimensions from an inflated
 * layout, and clears the view fields on unbind.
 */
package com.melvitra.kcwc.view;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class RoadBookSearchPopwindow_ViewBinding implements Unbinder {
    private RoadBookSearchPopwindow target;

    @UiThread
    public RoadBookSearchPopwindow_ViewBinding(RoadBookSearchPopwindow target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the layout, naming the field in the
        // message.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.gap = Utils.findRequiredView(source, R.id.pop_gap, "field 'gap'");

        Resources res = source.getContext().getResources();
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
        target.dp60 = res.getDimensionPixelSize(R.dimen.dp60);

    }

    @CallSuper
    @Override
    public void unbind() {
        RoadBookSearchPopwindow target = this.target;
        // A second unbind throws because the first one clears the target; dimension fields are
        // plain ints and are left as they are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.gap = null;
    }
}
