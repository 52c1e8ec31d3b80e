/*
 * Finds the title TextView and the five star views in a JustStarHolder row and assigns them to the
 * holder's fields. unbind nulls them again. findRequiredView throws if any of the six ids is
 * missing from the layout.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class JustStarHolder_ViewBinding implements Unbinder {
    private JustStarHolder target;

    @UiThread
    public JustStarHolder_ViewBinding(JustStarHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        // The list order star_0 to star_4 decides the index each star later gets as its tag.
        target.stars = Utils.listOf(new View[]{
            Utils.findRequiredView(source, R.id.star_0, "field \'stars\'"),
            Utils.findRequiredView(source, R.id.star_1, "field \'stars\'"),
            Utils.findRequiredView(source, R.id.star_2, "field \'stars\'"),
            Utils.findRequiredView(source, R.id.star_3, "field \'stars\'"),
            Utils.findRequiredView(source, R.id.star_4, "field \'stars\'")
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        JustStarHolder target = this.target;
        // A second unbind throws. The holder's fields are nulled only on the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.stars = null;
        }
    }
}
