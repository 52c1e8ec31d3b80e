/*
 * Gives a system message row a comment text view that takes clicks and does nothing with them.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;

public class SystemSevenMessageItem extends BaseSevenMessageItem {
  public SystemSevenMessageItem(Context context) {
    super(context);
  }

  public SystemSevenMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SystemSevenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void bindExtra(final MessageAllModel model) {

    // 点击不做处理
    commentTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
  }
}
