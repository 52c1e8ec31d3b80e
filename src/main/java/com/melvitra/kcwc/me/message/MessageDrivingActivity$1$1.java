package com.melvitra.kcwc.me.message;

import android.view.View;

import com.melvitra.kcwc.driving.driv.DrivingDetailsActivity;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

class MessageDrivingActivity$1$1 implements View.OnClickListener
{
  final MessageDrivingActivity$1 adapter;
  final MessageSystemListBean.DataList item;

  MessageDrivingActivity$1$1(MessageDrivingActivity$1 adapter, MessageSystemListBean.DataList item)
  {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public void onClick(View view)
  {
    // Only type 7 items open the driving details page, keyed by offerId as a string. Taps on other
    // types are ignored.
    if (this.item.type == 7)
    {
      Map map = new HashMap<>();
      map.put("id", "" + this.item.offerId);
      ToastUtil.startActivity(view.getContext(), map, DrivingDetailsActivity.class);
    }
  }
}
