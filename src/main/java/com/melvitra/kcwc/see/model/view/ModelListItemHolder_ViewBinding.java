/*
 * Connects the holder's fields to the views of one row and routes avatar taps to onZhuYeClick.
 * unbind undoes both steps. The constructor looks up every id in source, and ButterKnife's
 * required lookups throw when a view is missing or of the wrong type. The avatar view is kept
 * apart so that unbind can detach its listener after the holder's fields are cleared.
 */
package com.melvitra.kcwc.see.model.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class ModelListItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private ModelListItemHolder target;

  /**
   * Avatar view, still reachable here after the holder's field is nulled, so its listener can be
   * removed.
   */
  private View modelIconView;

  @UiThread
  public ModelListItemHolder_ViewBinding(final ModelListItemHolder target, View source) {
    this.target = target;

    View view;
    target.brandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'brandIcon'", SimpleDraweeView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.hallName = Utils.findRequiredViewAsType(source, R.id.hall_name, "field 'hallName'", TextView.class);
    target.modelCover = Utils.findRequiredViewAsType(source, R.id.model_cover, "field 'modelCover'", SimpleDraweeView.class);
    // Lookup and cast are separate because the same view also gets a listener; the description
    // names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.model_icon, "field 'modelIcon' and method 'onZhuYeClick'");
    target.modelIcon = Utils.castView(view, R.id.model_icon, "field 'modelIcon'", SimpleDraweeView.class);
    modelIconView = view;
    // The debouncing listener drops rapid repeat taps before they reach onZhuYeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZhuYeClick();
      }
    });
    target.modelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'modelName'", TextView.class);
    target.genderImg = Utils.findRequiredViewAsType(source, R.id.genderImg, "field 'genderImg'", ImageView.class);
    target.yeartext = Utils.findRequiredViewAsType(source, R.id.yeartext, "field 'yeartext'", TextView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelListItemHolder target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandIcon = null;
    target.brandName = null;
    target.hallName = null;
    target.modelCover = null;
    target.modelIcon = null;
    target.modelName = null;
    target.genderImg = null;
    target.yeartext = null;
    target.sexLayout = null;

    // Removing the listener stops the avatar view from keeping the holder reachable through the
    // anonymous listener.
    modelIconView.setOnClickListener(null);
    modelIconView = null;
  }
}
