/*
 * Connects MyLikeActivity's radio group, view pager and back button to its layout, and undoes
 * those links in unbind.
 */
package com.melvitra.kcwc.me.mylike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.NoPreloadViewPager;

public class MyLikeActivity_ViewBinding implements Unbinder {
    private MyLikeActivity target;

    private View view2131296985;

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target) {
        // When no root view is given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
        this.target = target;

        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoPreloadViewPager.class);

        view2131296985 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // The debouncing listener drops quick repeat taps on back before calling onViewClicked.
        view2131296985.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.vp = null;

        // The listener is removed as well as the field, so the button no longer holds a listener
        // that calls into the activity.
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
    }
}
