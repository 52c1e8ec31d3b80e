/*
 * Supplies a BaseSixMessageItem whose content-binding step is left empty, so this row type binds
 * nothing from the model in that step.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.melvitra.kcwc.mvp.model.MessageAllModel;

public class ZanSixMessageItem extends BaseSixMessageItem {
  public ZanSixMessageItem(Context context) {
    super(context);
  }

  public ZanSixMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ZanSixMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Overridden with an empty body, so whatever the base class would bind in this step does not
   * happen for this type.
   */
  @Override protected void bindContent(MessageAllModel model) {
  }
}
