/*
 * Looks up the child views of a PostEventRootView by id and stores each in the matching field of
 * that view, along with one color read from resources. Unbind clears those view fields again. The
 * one-argument constructor searches the view's own hierarchy, while the two-argument form lets
 * another root view supply the children. The constructor has to run before the view reads its
 * fields. Unbind may run only once, because it nulls the stored target first, so a second call
 * finds nothing to clear.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class PostEventRootView_ViewBinding implements Unbinder {
    /**
     * The view whose fields are filled; it is kept until unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private PostEventRootView target;

    @UiThread
    public PostEventRootView_ViewBinding(PostEventRootView target) {
        // Using the target as its own source means every id is resolved inside the layout already
        // inflated into the view.
        this(target, target);
    }

    @UiThread
    public PostEventRootView_ViewBinding(PostEventRootView target, View source) {
        this.target = target;
        // Each lookup throws an exception whose message carries the quoted field description when
        // the id is absent under source or the found view is not of the given class, so a layout
        // lacking any of these ids fails here at construction rather than at first use.
        target.mHomeeventAvatarIv = Utils.findRequiredViewAsType(source, R.id.homeevent_avatarIv, "field 'mHomeeventAvatarIv'", AvatarBadgeView.class);
        target.homeeventCoverIv = Utils.findRequiredViewAsType(source, R.id.homeevent_coverIv, "field 'homeeventCoverIv'", SimpleDraweeView.class);
        target.mHomeeventNicknameTv = Utils.findRequiredViewAsType(source, R.id.homeevent_nicknameTv, "field 'mHomeeventNicknameTv'", TextView.class);
        target.mHomeeventTimeTv = Utils.findRequiredViewAsType(source, R.id.homeevent_timeTv, "field 'mHomeeventTimeTv'", TextView.class);
        target.mHomeeventAddfellowTv = Utils.findRequiredViewAsType(source, R.id.homeevent_addfellowTv, "field 'mHomeeventAddfellowTv'", TextView.class);
        target.mHomeeventContTv = Utils.findRequiredViewAsType(source, R.id.homeevent_contTv, "field 'mHomeeventContTv'", TextView.class);
        target.mhomeeventLoctv = Utils.findRequiredViewAsType(source, R.id.homeevent_loctv, "field 'mhomeeventLoctv'", TextView.class);
        target.mhomeeventStartv = Utils.findRequiredViewAsType(source, R.id.homeevent_startv, "field 'mhomeeventStartv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.homeevent_starttimetv, "field 'startTimeTv'", TextView.class);
        target.colorNameTv = Utils.findRequiredViewAsType(source, R.id.homeevent_colorNameTv, "field 'colorNameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.homeevent_TypeTv, "field 'typeTv'", TextView.class);
        target.colorIv = Utils.findRequiredViewAsType(source, R.id.homeevent_colorIv, "field 'colorIv'", ImageView.class);
        target.colorLayout = Utils.findRequiredViewAsType(source, R.id.homeevent_colorLayout, "field 'colorLayout'", RelativeLayout.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.homeevent_priceLayout, "field 'priceLayout'", LinearLayout.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.homeevent_priceTv, "field 'priceTv'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.homeevent_attrGV, "field 'gridView'", GridView.class);
        target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.homeevent_priceNumTv, "field 'priceNumTv'", TextView.class);
        target.mHomeeventBtn = Utils.findRequiredViewAsType(source, R.id.homeevent_btn2, "field 'mHomeeventBtn'", TextView.class);
        // The color is resolved once, through the source view's context, and stored as a plain int
        // rather than looked up each time it is needed.
        target.c_orange = ContextCompat.getColor(source.getContext(), R.color.text_color68);
    }

    /**
     * Subclasses that override unbind must call this version so the target is released and the
     * fields cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostEventRootView target = this.target;
        // Reading the field into a local and nulling it before clearing makes a second call throw
        // here instead of repeating the work on a released view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the target no longer points at its child views after
        // unbind.
        target.mHomeeventAvatarIv = null;
        target.homeeventCoverIv = null;
        target.mHomeeventNicknameTv = null;
        target.mHomeeventTimeTv = null;
        target.mHomeeventAddfellowTv = null;
        target.mHomeeventContTv = null;
        target.mhomeeventLoctv = null;
        target.mhomeeventStartv = null;
        target.startTimeTv = null;
        target.colorNameTv = null;
        target.typeTv = null;
        target.colorIv = null;
        target.colorLayout = null;
        target.priceLayout = null;
        target.priceTv = null;
        target.gridView = null;
        target.priceNumTv = null;
        target.mHomeeventBtn = null;
    }
}
