package com.melvitra.kcwc.me.message;

import android.view.View;

import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.util.UserUtil;

class MessageDrivingActivity$1$5 implements View.OnClickListener
{
  final MessageDrivingActivity$1 adapter;
  final MessageSystemListBean.DataList item;
  final CommonListAdapter.ViewHolder2 holder;

  MessageDrivingActivity$1$5(MessageDrivingActivity$1 adapter, MessageSystemListBean.DataList item, CommonListAdapter.ViewHolder2 holder)
  {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
  }
  
  @Override
  public void onClick(View view)
  {
    // Sends check value 1 (approve) for the urlId of the first jumplist entry, along with the
    // holder position.
    this.adapter.activity.presenter3.getCheck(UserUtil.getUserId(this.adapter.activity.getContext()), this.item.jumplist.get(0).urlId + "", 1, this.holder.getPosition());
  }
}
