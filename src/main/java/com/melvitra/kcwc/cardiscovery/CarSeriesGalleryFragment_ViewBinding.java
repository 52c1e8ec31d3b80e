/*
 * Binds the gallery fragment's grid, loading view, content container and empty layout from its
 * inflated view onto the fragment's fields. Each lookup fails if its id is missing or the view has
 * another type. unbind clears the fields once and throws on a second call.
 */
package com.melvitra.kcwc.cardiscovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class CarSeriesGalleryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CarSeriesGalleryFragment target;

  @UiThread
  public CarSeriesGalleryFragment_ViewBinding(CarSeriesGalleryFragment target, View source) {
    this.target = target;

    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesGalleryFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvPics = null;
    target.loadView = null;
    target.layoutContent = null;
    target.emptyLayout = null;
  }
}
