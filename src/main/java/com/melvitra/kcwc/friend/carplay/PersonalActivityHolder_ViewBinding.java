/*
 * Looks up each child view of a PersonalActivityHolder by its layout id inside a source view and
 * stores it in the matching field of the holder. unbind later clears those fields and drops the
 * holder. The target field is non-null only between construction and the first unbind call.
 */
package com.melvitra.kcwc.friend.carplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.pageTurn.ActivityPageView;

public class PersonalActivityHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private PersonalActivityHolder target;

  @UiThread
  public PersonalActivityHolder_ViewBinding(PersonalActivityHolder target) {
    // Searches the holder itself for the child views, which type-checks only because
    // PersonalActivityHolder is a View.
    this(target, target);
  }

  @UiThread
  public PersonalActivityHolder_ViewBinding(PersonalActivityHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, failing if the view
    // is absent or of another type; the quoted text names the field in that failure message.
    target.itemMonth =
        Utils.findRequiredViewAsType(source, R.id.item_month, "field 'itemMonth'", TextView.class);
    target.itemYear = Utils.findRequiredViewAsType(source, R.id.item_year, "field 'itemYear'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'itemTitle'",
        TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_activity_time, "field 'itemTime'",
        TextView.class);
    target.itemLocation = Utils.findRequiredViewAsType(source, R.id.item_activity_location,
        "field 'itemLocation'", TextView.class);
    target.itemSign =
        Utils.findRequiredViewAsType(source, R.id.item_activity_sign, "field 'itemSign'", TextView.class);
    target.itemLogo =
        Utils.findRequiredViewAsType(source, R.id.item_activity_logo, "field 'itemLogo'", ImageView.class);

    target.mPageView =
        Utils.findRequiredViewAsType(source, R.id.view_book_page, "field 'mPageView'", ActivityPageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivityHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The holder is copied to a local before this field is cleared, so a second unbind call meets
    // null and throws.
    this.target = null;

    target.itemMonth = null;
    target.itemYear = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.itemLocation = null;
    target.itemSign = null;
    target.itemLogo = null;
    target.mPageView = null;

  }
}
