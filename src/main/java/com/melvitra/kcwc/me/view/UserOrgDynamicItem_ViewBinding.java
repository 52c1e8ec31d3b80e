/*
 * Connects UserOrgDynamicItem's annotated fields to views found under a source view and routes the
 * button's clicks to onViewClicked. The constructor looks up all three views, and unbind releases
 * them again. unbind may run only once, because it throws when the target has already been
 * cleared.
 */
package com.melvitra.kcwc.me.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostEventRootView;

public class UserOrgDynamicItem_ViewBinding implements Unbinder {
    private UserOrgDynamicItem target;

    private View buttonView;

    @UiThread
    public UserOrgDynamicItem_ViewBinding(UserOrgDynamicItem target) {
        // With no separate source, the views are looked up inside the target itself.
        this(target, target);
    }

    @UiThread
    public UserOrgDynamicItem_ViewBinding(final UserOrgDynamicItem target, View source) {
        this.target = target;

        // The required lookups throw when an id is missing or the view has another type, naming
        // the field in the message.
        target.homeeventDynamic = Utils.findRequiredViewAsType(source, R.id.homeevent_dynamic, "field 'homeeventDynamic'", PostEventRootView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.homeevent_btn, "field 'homeeventBtn' and method 'onViewClicked'");
        target.homeeventBtn = Utils.castView(view, R.id.homeevent_btn, "field 'homeeventBtn'", TextView.class);
        this.buttonView = view;
        // DebouncingOnClickListener drops clicks that follow in quick succession, so onViewClicked
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        
        target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserOrgDynamicItem target = this.target;
        if(target != null) {
            this.target = null;

            target.homeeventDynamic = null;
            target.homeeventBtn = null;
            target.mTop = null;
            
            // Detaches the click listener as well, so the button no longer refers back to the
            // target.
            this.buttonView.setOnClickListener(null);
            this.buttonView = null;
        }else{
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
