/*
 * ButterKnife unbinder for GroupManagerAddBtnView that copies the white colour and the 50dp
 * dimension, converted to pixels, into the view's c_bg and height fields. Only resources are
 * bound, so every constructor ends in the Context one and unbind has nothing to release.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.melvitra.kcwc.R;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */

public class GroupManagerAddBtnView_ViewBinding implements Unbinder {

    @UiThread
    public GroupManagerAddBtnView_ViewBinding(GroupManagerAddBtnView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public GroupManagerAddBtnView_ViewBinding(GroupManagerAddBtnView target, View source) {
        // Deprecated form that uses only the source view's context.
        this(target, source.getContext());
    }

    @UiThread
    public GroupManagerAddBtnView_ViewBinding(GroupManagerAddBtnView target, Context context) {
        Resources res = context.getResources();
        target.c_bg = ContextCompat.getColor(context, R.color.white);
        target.height = res.getDimensionPixelSize(R.dimen.dp50);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
