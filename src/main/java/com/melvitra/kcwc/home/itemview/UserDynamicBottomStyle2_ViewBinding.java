/*
 * Connects UserDynamicBottomStyle2's view fields and click handling to the views inside source,
 * and undoes that in unbind. The constructor looks up each required view by id and type-checks it.
 * It attaches a debouncing listener to the four clickable views, forwarding to onViewClicked, and
 * keeps them in fields so unbind can detach them. unbind works only once and throws
 * IllegalStateException on a second call.
 */
package com.melvitra.kcwc.home.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyListView;

public class UserDynamicBottomStyle2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private UserDynamicBottomStyle2 target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View viewHomecomShareNumTv;

  private View viewHomecomLiketv;

  private View viewHomecomCommentv;

  private View viewEtComment;

  @UiThread
  public UserDynamicBottomStyle2_ViewBinding(UserDynamicBottomStyle2 target) {
    // The view binds to itself, as ButterKnife.bind(this) in the view's init does, so source is
    // the target.
    this(target, target);
  }

  @UiThread
  public UserDynamicBottomStyle2_ViewBinding(final UserDynamicBottomStyle2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, and the text names
    // the field in the error.
    target.rvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'rvPraise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.homecom_shareNumTv, "field 'homecomShareNumTv' and method 'onViewClicked'");
    target.homecomShareNumTv = Utils.castView(view, R.id.homecom_shareNumTv, "field 'homecomShareNumTv'", TextView.class);
    viewHomecomShareNumTv = view;
    // DebouncingOnClickListener ignores taps that follow too closely on one it just handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecom_liketv, "field 'homecomLiketv' and method 'onViewClicked'");
    target.homecomLiketv = Utils.castView(view, R.id.homecom_liketv, "field 'homecomLiketv'", TextView.class);
    viewHomecomLiketv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homecom_commentv, "field 'homecomCommentv' and method 'onViewClicked'");
    target.homecomCommentv = Utils.castView(view, R.id.homecom_commentv, "field 'homecomCommentv'", TextView.class);
    viewHomecomCommentv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", MyListView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.ivPraiseState = Utils.findRequiredViewAsType(source, R.id.iv_prase_state, "field 'ivPraiseState'", ImageView.class);
    // et_comment has no field, so only its click is wired and the target keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.et_comment, "method 'onViewClicked'");
    viewEtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resolved to whole pixels. The praise decoration reads it at layout time, after this
    // constructor has set it.
    target.praiseUserSpace = source.getContext().getResources().getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicBottomStyle2 target = this.target;
    // A second unbind fails here instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPraise = null;
    target.homecomShareNumTv = null;
    target.homecomLiketv = null;
    target.homecomCommentv = null;
    target.lvComment = null;
    target.tvCommentCount = null;
    target.ivPraiseState = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the target.
    this.viewHomecomShareNumTv.setOnClickListener(null);
    this.viewHomecomShareNumTv = null;
    this.viewHomecomLiketv.setOnClickListener(null);
    this.viewHomecomLiketv = null;
    this.viewHomecomCommentv.setOnClickListener(null);
    this.viewHomecomCommentv = null;
    this.viewEtComment.setOnClickListener(null);
    this.viewEtComment = null;
  }
}
