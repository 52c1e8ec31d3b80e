/*
 * Makes each entry in a system message's link list open the page named by that link's source_type
 * and source_id.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.PushJumpUtils;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;

import java.util.ArrayList;

public class SystemNineMessageItem extends BaseNineMessageItem {
  public SystemNineMessageItem(Context context) {
    super(context);
  }

  public SystemNineMessageItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SystemNineMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Holds the link list from the latest bind. It is read when an entry is tapped, so the position
   * indexes into the most recently bound model.
   */
  private ArrayList<MessageAllModel.Linkurl> linkUrls;

  @Override protected void bindExtra(final MessageAllModel model) {
    linkUrls = model.linkurlS;

    linkListView.setOnItemClickListener(new MyNestFullListView.OnItemClickListener() {
      @Override public void onItemClick(MyNestFullListView parent, View view, int position) {
        // The tap position is used directly as an index, so the list view's entries must follow
        // linkurlS order. For example, tapping the third entry reads linkUrls.get(2).
        MessageAllModel.Linkurl linkurl = linkUrls.get(position);
        MessageAllModel.Extra  extra = linkurl.extra;
        // The boolean result is not used, so a type the jump helper does not handle leads to no
        // further action here.
        PushJumpUtils.jumpToPageFromString(extra.source_type,getContext(),extra.source_id);

      }
    });
  }
}
