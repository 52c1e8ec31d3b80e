package com.melvitra.kcwc.me.message;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

class MessageDrivingActivity$1$2 implements View.OnClickListener
{
  final MessageDrivingActivity$1 adapter;
  final MessageSystemListBean.DataList item;

  MessageDrivingActivity$1$2(MessageDrivingActivity$1 adapter, MessageSystemListBean.DataList item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onClick(View view)
  {
    // A senderUid of 0 means there is no sender profile, so the tap does nothing. Otherwise the
    // profile page is opened with that id.
    if (this.item.senderUid == 0) {
      return;
    }
    Intent intent = new Intent(this.adapter.activity.getContext(), UserPageActivity.class);
    intent.putExtra("id", this.item.senderUid);
    this.adapter.activity.startActivity(intent);
  }
}
