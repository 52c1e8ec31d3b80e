package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

import java.util.List;

/**
 * Nested adapter for one item's key/value pairs. The key text takes text_color14 from the hosting
 * activity's resources.
 */
class MessageDrivingActivity$1$3
  extends CommonListAdapter<MessageSystemListBean.Keylist>
{
  final MessageDrivingActivity$1 adapter;

  MessageDrivingActivity$1$3(MessageDrivingActivity$1 adapter, Context context, int layoutId, List list)
  {
    super(context, layoutId, list);
    this.adapter = adapter;
  }
  
  @Override
  public void convert(CommonListAdapter.ViewHolder2 holder, MessageSystemListBean.Keylist keylist)
  {
    TextView keyText = (TextView)holder.findView(R.id.key);
    TextView valueText = (TextView)holder.findView(R.id.val);
    keyText.setText(keylist.key);
    keyText.setTextColor(this.adapter.activity.getResources().getColor(R.color.text_color14));
    valueText.setText(keylist.val);
  }
}
