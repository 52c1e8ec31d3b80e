/*
 * Fills a GroupPop's two list fields and two pixel sizes from the given content view, and clears
 * the list fields again on unbind.
 */
package com.melvitra.kcwc.businessconcerns;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * Binds the two group lists and the two dimensions of a GroupPop from its content view.
 * unbind() clears the views again.
 */
public class GroupPop_ViewBinding implements Unbinder {

    private GroupPop target;

    @UiThread
    public GroupPop_ViewBinding(GroupPop target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or is not a RecyclerView. The quoted
        // field names are used only in that error message.
        target.mPersonalGroup = Utils.findRequiredViewAsType(source, R.id.personal_group, "field 'mPersonalGroup'", RecyclerView.class);
        target.mSysGroup = Utils.findRequiredViewAsType(source, R.id.sys_group, "field 'mSysGroup'", RecyclerView.class);

        Resources res = source.getContext().getResources();
        // Dimensions are read as whole pixels for the current screen density.
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp15);
        target.dp60 = res.getDimensionPixelSize(R.dimen.dp60);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupPop target = this.target;
        // A second unbind throws, since target is already null. Only the two lists are cleared;
        // the pixel sizes stay on the GroupPop.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPersonalGroup = null;
        target.mSysGroup = null;
    }
}
