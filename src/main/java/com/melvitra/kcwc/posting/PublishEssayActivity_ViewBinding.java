/*
 * Connects PublishEssayActivity to its inflated layout by looking up each view by resource id,
 * storing it in the matching activity field, and attaching click listeners. Every listener
 * forwards to the same target.onViewClicked(View), so the activity has to tell the ten clickable
 * views apart itself. The constructor must run after the layout exists, because each lookup is
 * required and fails when an id is absent. unbind() reverses the wiring, and it may run only once
 * per binding.
 */
package com.melvitra.kcwc.posting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

public class PublishEssayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), and that null is how a repeated unbind is detected.
   */
  private PublishEssayActivity target;

  /**
   * These fields and the nine below hold the views that received listeners, so unbind() can detach
   * them, including cancel and add_video_btn, which have no activity field.
   */
  private View layoutCategoryView;

  private View privacyLayoutView;

  private View addPictureBtnView;

  private View addSmileBtnView;

  private View addFontBtnView;

  private View addLinkBtnView;

  private View resetAllBtnView;

  private View addMarkTagBtnView;

  private View cancelView;

  private View addVideoBtnView;

  @UiThread
  public PublishEssayActivity_ViewBinding(PublishEssayActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEssayActivity_ViewBinding(final PublishEssayActivity target, View source) {
    this.target = target;

    // Reused scratch reference: it holds each clickable view long enough to assign the field, keep
    // the view and attach the listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
    target.titleFunctionBtn = Utils.findRequiredViewAsType(source, R.id.title_function_btn, "field 'titleFunctionBtn'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // Found and cast in two steps because the same uncast view is also kept and given a listener;
    // the description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'layoutCategory' and method 'onViewClicked'");
    target.layoutCategory = Utils.castView(view, R.id.layout_category, "field 'layoutCategory'", RelativeLayout.class);
    layoutCategoryView = view;
    // The debouncing listener drops a further click until the current one has been handled and
    // clicks are re-enabled on the main thread, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each anonymous listener captures target, so while a listener is attached the view keeps
        // the activity reachable.
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View with no type check, unlike the typed lookups around it.
    target.placeholder = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NestedWebView.class);
    target.mTagCarLayout = Utils.findRequiredViewAsType(source, R.id.tag_car_Lists, "field 'mTagCarLayout'", FlowLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLists, "field 'mTagLayout'", FlowLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mAddressNameTv = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'mAddressNameTv'", TextView.class);
    target.mPositionName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mPositionName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'mAddressLayout'", LinearLayout.class);
    target.postionLayout = Utils.findRequiredViewAsType(source, R.id.postionLayout, "field 'postionLayout'", LinearLayout.class);
    target.privacyTypeTv = Utils.findRequiredViewAsType(source, R.id.privacyTypeTv, "field 'privacyTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacyLayout, "field 'privacyLayout' and method 'onViewClicked'");
    target.privacyLayout = Utils.castView(view, R.id.privacyLayout, "field 'privacyLayout'", RelativeLayout.class);
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'layoutBottomBar'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootView'", ObserverRelativeLayout.class);
    target.fmtLayout1 = Utils.findRequiredViewAsType(source, R.id.format_bar, "field 'fmtLayout1'", RelativeLayout.class);
    target.fmtLayout2 = Utils.findRequiredViewAsType(source, R.id.format_bar2, "field 'fmtLayout2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_picture_btn, "field 'addPictureBtn' and method 'onViewClicked'");
    target.addPictureBtn = Utils.castView(view, R.id.add_picture_btn, "field 'addPictureBtn'", ImageView.class);
    addPictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_smile_btn, "field 'addSmileBtn' and method 'onViewClicked'");
    target.addSmileBtn = Utils.castView(view, R.id.add_smile_btn, "field 'addSmileBtn'", ImageView.class);
    addSmileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_font_btn, "field 'addFontBtn' and method 'onViewClicked'");
    target.addFontBtn = Utils.castView(view, R.id.add_font_btn, "field 'addFontBtn'", ImageView.class);
    addFontBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_link_btn, "field 'addLinkBtn' and method 'onViewClicked'");
    target.addLinkBtn = Utils.castView(view, R.id.add_link_btn, "field 'addLinkBtn'", ImageView.class);
    addLinkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_all_btn, "field 'resetAllBtn' and method 'onViewClicked'");
    target.resetAllBtn = Utils.castView(view, R.id.reset_all_btn, "field 'resetAllBtn'", ImageView.class);
    resetAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_mark_tag_btn, "field 'addMarkTagBtn' and method 'onViewClicked'");
    target.addMarkTagBtn = Utils.castView(view, R.id.add_mark_tag_btn, "field 'addMarkTagBtn'", ImageView.class);
    addMarkTagBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPaneContainer = Utils.findRequiredView(source, R.id.layout_pane_container, "field 'layoutPaneContainer'");
    // No activity field receives this view; only the listener is wired, so cancelView is the sole
    // remaining handle for removing it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as cancel: listener only, no field in the activity.
    view = Utils.findRequiredView(source, R.id.add_video_btn, "method 'onViewClicked'");
    addVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first while the fields of the activity are
    // still reachable.
    PublishEssayActivity target = this.target;
    // A second call, or a call after a failed first one, throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, the binding is already marked
    // as unbound.
    this.target = null;

    // After this block the activity's view fields are null, so any activity code that touches them
    // after unbinding must handle null.
    target.titleBarText = null;
    target.titleFunctionBtn = null;
    target.tvCategory = null;
    target.layoutCategory = null;
    target.placeholder = null;
    target.mWebView = null;
    target.mTagCarLayout = null;
    target.mTagLayout = null;
    target.root = null;
    target.mScrollView = null;
    target.mAddressNameTv = null;
    target.mPositionName = null;
    target.img = null;
    target.mAddressLayout = null;
    target.postionLayout = null;
    target.privacyTypeTv = null;
    target.privacyLayout = null;
    target.layoutBottomBar = null;
    target.rootView = null;
    target.fmtLayout1 = null;
    target.fmtLayout2 = null;
    target.addPictureBtn = null;
    target.addSmileBtn = null;
    target.addFontBtn = null;
    target.addLinkBtn = null;
    target.resetAllBtn = null;
    target.addMarkTagBtn = null;
    target.layoutPaneContainer = null;

    // Detaching each listener breaks the view-to-activity reference the listener holds; the order
    // here matches the order the listeners were attached.
    layoutCategoryView.setOnClickListener(null);
    layoutCategoryView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    addPictureBtnView.setOnClickListener(null);
    addPictureBtnView = null;
    addSmileBtnView.setOnClickListener(null);
    addSmileBtnView = null;
    addFontBtnView.setOnClickListener(null);
    addFontBtnView = null;
    addLinkBtnView.setOnClickListener(null);
    addLinkBtnView = null;
    resetAllBtnView.setOnClickListener(null);
    resetAllBtnView = null;
    addMarkTagBtnView.setOnClickListener(null);
    addMarkTagBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addVideoBtnView.setOnClickListener(null);
    addVideoBtnView = null;
  }
}
