/*
 * Looks up each of TopicRootView's eleven bound views by id in a source view, fills the target's
 * fields and the margins dimension, and on unbind nulls those view fields and drops the target.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class TopicRootView_ViewBinding implements Unbinder {
  private TopicRootView target;

  @UiThread
  public TopicRootView_ViewBinding(TopicRootView target) {
    // With one argument the view itself is the source, so lookups search its own inflated
    // layout_topic_root.
    this(target, target);
  }

  @UiThread
  public TopicRootView_ViewBinding(TopicRootView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids fails at construction.
    target.comAvatarIv = Utils.findRequiredViewAsType(source, R.id.com_avatarIv, "field 'comAvatarIv'", AvatarBadgeView.class);
    target.comNicknameTv = Utils.findRequiredViewAsType(source, R.id.com_nicknameTv, "field 'comNicknameTv'", TextView.class);
    target.comSexIv = Utils.findRequiredViewAsType(source, R.id.com_sexIv, "field 'comSexIv'", ImageView.class);
    target.comAgeTv = Utils.findRequiredViewAsType(source, R.id.com_ageTv, "field 'comAgeTv'", TextView.class);
    target.comModelIv = Utils.findRequiredViewAsType(source, R.id.com_modelIv, "field 'comModelIv'", ImageView.class);
    target.comBrandLogoIv = Utils.findRequiredViewAsType(source, R.id.com_brandLogoIv, "field 'comBrandLogoIv'", SimpleDraweeView.class);
    target.comTimeTv = Utils.findRequiredViewAsType(source, R.id.com_timeTv, "field 'comTimeTv'", TextView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.comContTv = Utils.findRequiredViewAsType(source, R.id.com_contTv, "field 'comContTv'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", FrameLayout.class);
    // sexLayout is a plain View, so only its presence is checked, not its type.
    target.sexLayout = Utils.findRequiredView(source, R.id.com_sexLayout, "field 'sexLayout'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // margins is the pixel size of dp10, which refresh uses for the child's top margin and, at
    // level 2, its side margins.
    target.margins = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRootView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view fields are null, so bindItem must not run on this target again; margins
    // keeps its value.
    target.comAvatarIv = null;
    target.comNicknameTv = null;
    target.comSexIv = null;
    target.comAgeTv = null;
    target.comModelIv = null;
    target.comBrandLogoIv = null;
    target.comTimeTv = null;
    target.topIv = null;
    target.comContTv = null;
    target.layoutMiddle = null;
    target.sexLayout = null;
  }
}
