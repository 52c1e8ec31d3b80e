package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for driving messages, built on listitem_msgcenter_driving.
 */
class MessageDrivingActivity$1
  extends CommonListAdapter<MessageSystemListBean.DataList>
{
  final MessageDrivingActivity activity;

  MessageDrivingActivity$1(MessageDrivingActivity activity, Context context, int layoutId, List list)
  {
    super(context, layoutId, list);
    this.activity = activity;
  }
  
  @Override
  public void convert(CommonListAdapter.ViewHolder2 holder, MessageSystemListBean.DataList item)
  {
    // Requires logo to have at least one entry. The first logo is the avatar, requested at 144 by
    // 144.
    MessageSystemListBean.Logo logo = item.logo.get(0);
    TextView contentText = (TextView)holder.findView(R.id.announcementtitle);
    contentText.setText(Html.fromHtml(item.content));
    // Listeners are created on every convert so they capture the item currently bound to the
    // recycled view.
    contentText.setOnClickListener(new MessageDrivingActivity$1$1(this, item));
    ((TextView)holder.findView(R.id.externaltime)).setText(item.createtime);
    SimpleDraweeView face = (SimpleDraweeView)holder.findView(R.id.externalhead);
    MyListView keyListView = (MyListView)holder.findView(R.id.keylistview);
    face.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(logo.linkUrl, 144, 144)));
    bindDeleteIcon(holder, item);
    face.setOnClickListener(new MessageDrivingActivity$1$2(this, item));
    // Visibility 0 is VISIBLE and 8 is GONE. The key list is copied into a new list before it is
    // given to the nested adapter.
    if ((item.keylist != null) && (item.keylist.size() != 0))
    {
      keyListView.setVisibility(0);
      List keys = new ArrayList<>();
      keys.addAll(item.keylist);
      keyListView.setAdapter(new MessageDrivingActivity$1$3(this, this.context, R.layout.system_generaitem_item, keys));
    }
    else
    {
      keyListView.setVisibility(8);
    }
    // The two-button bar shows only when there are at least two jump entries, although both
    // buttons read only the first entry.
    if ((item.jumplist != null) && (item.jumplist.size() >= 2)) {
      holder.findView(R.id.doublelayout).setVisibility(0);
    } else {
      holder.findView(R.id.doublelayout).setVisibility(8);
    }
    holder.findView(R.id.doublelayoutleft).setOnClickListener(new MessageDrivingActivity$1$4(this, item, holder));
    holder.findView(R.id.doublelayoutright).setOnClickListener(new MessageDrivingActivity$1$5(this, item, holder));
  }
  
  /**
   * The icon shows the item's mark (yellow when marked, gray when not) and gets a fresh toggle
   * listener on each bind. It is shown only when item.isShow is set.
   */
  private void bindDeleteIcon(CommonListAdapter.ViewHolder2 holder, MessageSystemListBean.DataList item)
  {
    ImageView deleteIcon = (ImageView)holder.findView(R.id.delete);
    deleteIcon.setImageResource(item.isDelete ? R.drawable.btn_deletey : R.drawable.icon_deletagray);
    deleteIcon.setOnClickListener(new MessageDrivingActivity$1$6(this, item, deleteIcon));
    if (item.isShow)
    {
      deleteIcon.setVisibility(0);
      return;
    }
    deleteIcon.setVisibility(8);
  }
}
