/*
 * Binds the gallery activity's five tab views, pager and tab container by id onto its fields, and
 * routes clicks on every tab to onTabsClicked. The constructor must run after the layout is set,
 * since each lookup fails when its id is absent. unbind then clears the fields and click listeners
 * once and rejects a second call.
 */
package com.melvitra.kcwc.cardiscovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class CarSeriesGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private CarSeriesGalleryActivity target;

    /**
     * Tab views are kept so unbind can remove the click listeners added to them.
     */
    private View tab1View;

    private View tab2View;

    private View tab3View;

    private View tab4View;

    private View tab5View;

    @UiThread
    public CarSeriesGalleryActivity_ViewBinding(CarSeriesGalleryActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarSeriesGalleryActivity_ViewBinding(final CarSeriesGalleryActivity target, View source
    ) {
        this.target = target;

        View view;
        // The description string names the field and method, and appears in the error when the
        // view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onTabsClicked'");
        target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", TextView.class);
        tab1View = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession after one has
        // been delivered, so a fast double tap reaches onTabsClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onTabsClicked'");
        target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", TextView.class);
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onTabsClicked'");
        target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", TextView.class);
        tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onTabsClicked'");
        target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", TextView.class);
        tab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'onTabsClicked'");
        target.tab5 = Utils.castView(view, R.id.tab5, "field 'tab5'", TextView.class);
        tab5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabsClicked(p0);
            }
        });
        // The pager and tab container get no listeners, so they are only looked up and cast.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSeriesGalleryActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab4 = null;
        target.tab5 = null;
        target.viewpager = null;
        target.layoutTabs = null;


        // Listeners are removed so the tab views no longer call into the activity after unbinding.
        tab1View.setOnClickListener(null);
        tab1View = null;

        tab2View.setOnClickListener(null);
        tab2View = null;

        tab3View.setOnClickListener(null);
        tab3View = null;

        tab4View.setOnClickListener(null);
        tab4View = null;

        tab5View.setOnClickListener(null);
        tab5View = null;
    }
}
