/*
 * Wires the views of the DynamicDetailNewActivity layout into that activity's @BindView fields and
 * sends clicks on back, title, avatar and askRl to its onViewClicked. The constructor finds each
 * required view under the root and casts it to the field type. It also stores the four clickable
 * views privately and attaches debouncing listeners. The one-argument form uses the decor view, so
 * setContentView must have run first. titleHeight is filled from the dimension resource. unbind
 * may run once: it nulls the target's view fields, then detaches and drops the stored click views.
 */
package com.melvitra.kcwc.posting.refactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.view.AvatarBadgeView;

public class DynamicDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what makes a repeated unbind throw.
   */
  private DynamicDetailNewActivity target;

  private View viewBtnBack;

  private View viewTvTitle;

  private View viewComAvatarIv;

  private View viewAskRl;

  @UiThread
  public DynamicDetailNewActivity_ViewBinding(DynamicDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailNewActivity_ViewBinding(final DynamicDetailNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws with this description naming the field and handler; castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // Debounced, so a quick burst of taps calls onViewClicked once; all four listeners forward to
    // the same switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutDynamic is cast to ImagesView to match the activity's field type; a layout with
    // another view class under this id throws here.
    target.layoutDynamic = Utils.findRequiredViewAsType(source, R.id.layout_dynamic, "field 'layoutDynamic'", ImagesView.class);
    target.commentRb = Utils.findRequiredViewAsType(source, R.id.commentRb, "field 'commentRb'", RadioButton.class);
    target.commentRg = Utils.findRequiredViewAsType(source, R.id.commentRg, "field 'commentRg'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.layoutTitleUser = Utils.findRequiredViewAsType(source, R.id.layout_title_user, "field 'layoutTitleUser'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.com_avatarIv, "field 'comAvatarIv' and method 'onViewClicked'");
    target.comAvatarIv = Utils.castView(view, R.id.com_avatarIv, "field 'comAvatarIv'", AvatarBadgeView.class);
    viewComAvatarIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    // askRl is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.askRl, "method 'onViewClicked'");
    viewAskRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Whole-pixel title bar height, used by the activity's app bar offset math.
    target.titleHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.layoutDynamic = null;
    target.commentRb = null;
    target.commentRg = null;
    target.frameLayout = null;
    target.layoutAppBar = null;
    target.layoutTitleUser = null;
    target.comAvatarIv = null;
    target.layoutLoading = null;

    // Listeners are removed through the stored views because the target's fields were nulled just
    // above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewComAvatarIv.setOnClickListener(null);
    viewComAvatarIv = null;
    viewAskRl.setOnClickListener(null);
    viewAskRl = null;
  }
}
