/*
 * Assigns the five @BindView fields of a BaseFourtteenMessageItem by id under a root view and
 * nulls them on unbind. The one-argument constructor searches the item itself. A missing id, or a
 * view of another type, makes the lookup throw an exception that names the field.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class BaseFourtteenMessageItem_ViewBinding implements Unbinder {
    private BaseFourtteenMessageItem target;

    @UiThread
    public BaseFourtteenMessageItem_ViewBinding(BaseFourtteenMessageItem target) {
        this(target, target);
    }

    @UiThread
    public BaseFourtteenMessageItem_ViewBinding(BaseFourtteenMessageItem target, View source) {
        this.target = target;

        // deleteButton is not bound here; BaseFourtteenMessageItem finds it by id in its own
        // initView.
        target.mMsghudongTitleTv = Utils.findRequiredViewAsType(source, R.id.msghudong_titleTv, "field 'mMsghudongTitleTv'", TextView.class);
        target.mMsghudongDescTv = Utils.findRequiredViewAsType(source, R.id.msghudong_descTv, "field 'mMsghudongDescTv'", TextView.class);
        target.mMsghudongCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.msghudong_createTimeTv, "field 'mMsghudongCreateTimeTv'", TextView.class);
        target.mMsghudongCoverIv = Utils.findRequiredViewAsType(source, R.id.msghudong_coverIv, "field 'mMsghudongCoverIv'", SimpleDraweeView.class);
        target.mMsghudongTipIv = Utils.findRequiredViewAsType(source, R.id.msghudong_tipIv, "field 'mMsghudongTipIv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFourtteenMessageItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw "Bindings already cleared." rather
        // than null the fields again.
        this.target = null;

        target.mMsghudongTitleTv = null;
        target.mMsghudongDescTv = null;
        target.mMsghudongCreateTimeTv = null;
        target.mMsghudongCoverIv = null;
        target.mMsghudongTipIv = null;
    }
}
