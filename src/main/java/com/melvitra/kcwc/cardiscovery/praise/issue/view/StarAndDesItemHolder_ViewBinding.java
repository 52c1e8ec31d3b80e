/*
 * Finds the title TextView, the content EditText and the five star views in a StarAndDesItemHolder
 * row and assigns them to the holder's fields. unbind nulls them again, and a second unbind
 * throws. findRequiredViewAsType throws if an id is missing or its view has another type, so
 * content must be an EditText.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class StarAndDesItemHolder_ViewBinding implements Unbinder {
    private StarAndDesItemHolder target;

    @UiThread
    public StarAndDesItemHolder_ViewBinding(StarAndDesItemHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field \'title\'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field \'content\'", EditText.class);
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
        StarAndDesItemHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.content = null;
            target.stars = null;
        }
    }
}
