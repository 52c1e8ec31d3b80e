/*
 * Routes taps on a system message's link entries to a page. Each tap first goes through the
 * push-jump mapping. Types that mapping does not handle go to the event/news module opener.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.PushJumpUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

public class SystemTenMessageItem extends BaseTenMessageItem {
  public SystemTenMessageItem(Context context) {
    super(context);
  }

  public SystemTenMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SystemTenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void bindExtra(final MessageAllModel model) {
    linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
      @Override public void onItemClick(MyNestFullListView parent, View view, int position) {
        // Reads the model captured at bind time, so each listener stays tied to the message it was
        // set for. The position indexes model.linkurlS directly.
        MessageAllModel.Extra extra = model.linkurlS.get(position).extra;
        // ret tells whether the push-jump mapping handled the type. When it is false, the fallback
        // below runs, so an unhandled type still gets a second chance to open a page.
        boolean ret = PushJumpUtils.jumpToPageFromString(extra.source_type,getContext(),extra.source_id);
        if (!ret){
          // 未处理的类型交给通用模块跳转
          GotoModuleUtils.openEventNewsModuleById(getContext(),extra.source_type,extra.source_id);
        }
      }
    });
  }
}
