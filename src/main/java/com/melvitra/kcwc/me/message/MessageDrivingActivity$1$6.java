package com.melvitra.kcwc.me.message;

import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;

/**
 * Marks or unmarks the item for deletion on each tap, showing a yellow icon when marked and a gray
 * one when not, as MessageBaseRow does.
 */
class MessageDrivingActivity$1$6 implements View.OnClickListener {
    final MessageDrivingActivity$1 adapter;
    final MessageSystemListBean.DataList item;
    final ImageView deleteIcon;

    MessageDrivingActivity$1$6(MessageDrivingActivity$1 adapter, MessageSystemListBean.DataList item, ImageView deleteIcon) {
        this.adapter = adapter;
        this.item = item;
        this.deleteIcon = deleteIcon;
    }

    @Override
    public void onClick(View view) {
        if (this.item.isDelete) {
            this.deleteIcon.setImageResource(R.drawable.icon_deletagray);
        } else {
            this.deleteIcon.setImageResource(R.drawable.btn_deletey);
        }
        this.item.isDelete = (!this.item.isDelete);
    }

}
