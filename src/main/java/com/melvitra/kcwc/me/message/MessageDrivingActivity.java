/*
 * Message screen for driving notices, built on MessageBaseActivity with its own layout and an
 * ApplyListPresenter for check requests. DrivingMessageAdapter binds each item's HTML content,
 * time, sender face, key/value list and delete mark. When an item has at least two jump entries,
 * it also shows a pair of buttons that send check 2 or 1 through presenter3, and dataCheckSucceed
 * then shows the matching toast. The listeners are static nested classes that hold the adapter,
 * which in turn holds the activity, and they reach presenter3, the context and the resources
 * through it. A link above the list opens the details for the first item's offerId.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.driving.driv.DrivingDetailsActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.ApplyListBean;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.presenter.ApplyListPresenter;
import com.melvitra.kcwc.mvp.view.ApplyView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDrivingActivity extends MessageBaseActivity implements ApplyView {

    /**
     * Created in initLayout and detached in onDestroy; the row buttons call getCheck on it.
     */
    ApplyListPresenter presenter3;
    private TextView gotoDetailText;

    @Override
    protected BaseAdapter createAdapter() {
        return new DrivingMessageAdapter(this, mContext, R.layout.listitem_msgcenter_driving, dataList);
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        super.initLayout(savedInstanceState);
        // The details link is looked up only after setContentView, because it lives in this
        // layout.
        setContentView(R.layout.activity_messagesdriving);
        presenter3 = new ApplyListPresenter();
        presenter3.attachView(this);
        gotoDetailText = (TextView) findViewById(R.id.messagedirving_gotodetailtv);
        // Clicks on the link go to this activity's onClick.
        gotoDetailText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.messagedirving_gotodetailtv) {
            if (dataList != null && dataList.size() != 0) {
                // Only the first item's offerId is used, and a null or empty list makes the click
                // do nothing. For example, offerId 58 is sent as the string "58" under the key
                // "id".
                String idText = "" + dataList.get(0).offerId;
                Map map = new HashMap();
                map.put("id", idText);
                ToastUtil.startActivity(mContext, map, DrivingDetailsActivity.class);
            }
        }
        // Runs for every click this activity handles, after super.onClick. The details link is
        // hidden while bottomDeleteLayout is visible and shown again once it is gone.
        if (bottomDeleteLayout.getVisibility() == View.GONE) {
            gotoDetailText.setVisibility(View.VISIBLE);
        } else {
            gotoDetailText.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing with the attach in initLayout.
        presenter3.detachView();
        super.onDestroy();
    }

    @Override
    public void dataListSucceed(ApplyListBean data) {

    }

    @Override
    public void dataFollowSucceed(int type, String data, String context) {

    }

    @Override
    public void dataFollowRelationSucceed(int type, String data) {

    }

    @Override
    public void dataCheckSucceed(int position, int check) {
        // check is 1 from ApproveListener and 2 from DisapproveListener; any value other than 1
        // gets the second toast.
        if (check == 1) {
            ToastUtil.show(getContext(), "批准成功");
        } else {
            ToastUtil.show(getContext(), "不批准参加活动成功");
        }

    }

    /**
     * Static, so it keeps no implicit outer reference; the activity is held explicitly and the
     * nested listeners use it for presenter3, the context and the resources.
     */
    static class DrivingMessageAdapter
        extends CommonListAdapter<MessageSystemListBean.DataList>
    {
        final MessageDrivingActivity activity;

        DrivingMessageAdapter(MessageDrivingActivity activity, Context context, int layoutId, List list)
        {
            super(context, layoutId, list);
            this.activity = activity;
        }

        @Override
        public void convert(CommonListAdapter.ViewHolder2 holder, MessageSystemListBean.DataList item)
        {
            // Assumes item.logo has at least one entry; an empty list throws here.
            MessageSystemListBean.Logo logo = item.logo.get(0);
            TextView contentText = (TextView)holder.findView(R.id.announcementtitle);
            // The content is parsed as HTML before display.
            contentText.setText(Html.fromHtml(item.content));
            contentText.setOnClickListener(new OpenDrivingDetailsListener(this, item));
            ((TextView)holder.findView(R.id.externaltime)).setText(item.createtime);
            SimpleDraweeView face = (SimpleDraweeView)holder.findView(R.id.externalhead);
            MyListView keyListView = (MyListView)holder.findView(R.id.keylistview);
            // The face image URL is requested at 144 by 144 through ImageUrlUtil.
            face.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(logo.linkUrl, 144, 144)));
            bindDeleteIcon(holder, item);
            face.setOnClickListener(new OpenSenderPageListener(this, item));
            // The key list is copied into a new list before it is
            // given to the nested adapter.
            if ((item.keylist != null) && (item.keylist.size() != 0))
            {
                keyListView.setVisibility(View.VISIBLE);
                List keys = new ArrayList<>();
                keys.addAll(item.keylist);
                keyListView.setAdapter(new KeyValueAdapter(this, this.context, R.layout.system_generaitem_item, keys));
            }
            else
            {
                keyListView.setVisibility(View.GONE);
            }
            // The button pair appears only with two or more jump entries. The listeners below are
            // set on every bind, but they can be tapped only while the pair is visible, which also
            // guarantees that jumplist.get(0) exists.
            if ((item.jumplist != null) && (item.jumplist.size() >= 2)) {
                holder.findView(R.id.doublelayout).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.doublelayout).setVisibility(View.GONE);
            }
            // The left button sends check 2 and the right button sends check 1.
            holder.findView(R.id.doublelayoutleft).setOnClickListener(new DisapproveListener(this, item, holder));
            holder.findView(R.id.doublelayoutright).setOnClickListener(new ApproveListener(this, item, holder));
        }

        /**
         * The icon shows the item's mark (yellow when marked, gray when not) and gets a fresh toggle
         * listener on each bind. It is shown only when item.isShow is set.
         */
        private void bindDeleteIcon(CommonListAdapter.ViewHolder2 holder, MessageSystemListBean.DataList item)
        {
            ImageView deleteIcon = (ImageView)holder.findView(R.id.delete);
            deleteIcon.setImageResource(item.isDelete ? R.drawable.btn_deletey : R.drawable.icon_deletagray);
            deleteIcon.setOnClickListener(new ToggleDeleteMarkListener(this, item, deleteIcon));
            if (item.isShow)
            {
                deleteIcon.setVisibility(View.VISIBLE);
                return;
            }
            deleteIcon.setVisibility(View.GONE);
        }

        /**
         * Acts only when item.type is 7, passing offerId as a string under "id"; taps on other
         * types are ignored.
         */
        static class OpenDrivingDetailsListener implements View.OnClickListener
        {
            final DrivingMessageAdapter adapter;
            final MessageSystemListBean.DataList item;

            OpenDrivingDetailsListener(DrivingMessageAdapter adapter, MessageSystemListBean.DataList item)
            {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View view)
            {
                if (this.item.type == 7)
                {
                    Map map = new HashMap<>();
                    map.put("id", "" + this.item.offerId);
                    ToastUtil.startActivity(view.getContext(), map, DrivingDetailsActivity.class);
                }
            }
        }

        static class OpenSenderPageListener implements View.OnClickListener
        {
            final DrivingMessageAdapter adapter;
            final MessageSystemListBean.DataList item;

            OpenSenderPageListener(DrivingMessageAdapter adapter, MessageSystemListBean.DataList item)
            {
                this.adapter = adapter;
                this.item = item;
            }

            @Override
            public void onClick(View view)
            {
                // A senderUid of 0 opens no page. Otherwise UserPageActivity gets the uid under
                // the "id" extra and is started from the activity rather than from the view's
                // context.
                if (this.item.senderUid == 0) {
                    return;
                }
                Intent intent = new Intent(this.adapter.activity.getContext(), UserPageActivity.class);
                intent.putExtra("id", this.item.senderUid);
                this.adapter.activity.startActivity(intent);
            }
        }

        /**
         * Binds one key/value pair per row; the key is recolored from the activity's resources and
         * the value keeps the layout's style.
         */
        static class KeyValueAdapter
            extends CommonListAdapter<MessageSystemListBean.Keylist>
        {
            final DrivingMessageAdapter adapter;

            KeyValueAdapter(DrivingMessageAdapter adapter, Context context, int layoutId, List list)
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

        static class DisapproveListener implements View.OnClickListener
        {
            final DrivingMessageAdapter adapter;
            final MessageSystemListBean.DataList item;
            final CommonListAdapter.ViewHolder2 holder;

            DisapproveListener(DrivingMessageAdapter adapter, MessageSystemListBean.DataList item, CommonListAdapter.ViewHolder2 holder)
            {
                this.adapter = adapter;
                this.item = item;
                this.holder = holder;
            }

            @Override
            public void onClick(View view)
            {
                // Sends the current user, the first jump entry's urlId as a string, and check 2.
                // The holder's position is read at click time, not at bind time.
                this.adapter.activity.presenter3.getCheck(UserUtil.getUserId(this.adapter.activity.getContext()), this.item.jumplist.get(0).urlId + "", 2, this.holder.getPosition());
            }
        }

        static class ApproveListener implements View.OnClickListener
        {
            final DrivingMessageAdapter adapter;
            final MessageSystemListBean.DataList item;
            final CommonListAdapter.ViewHolder2 holder;

            ApproveListener(DrivingMessageAdapter adapter, MessageSystemListBean.DataList item, CommonListAdapter.ViewHolder2 holder)
            {
                this.adapter = adapter;
                this.item = item;
                this.holder = holder;
            }

            @Override
            public void onClick(View view)
            {
                // Same request as DisapproveListener, but with check 1.
                this.adapter.activity.presenter3.getCheck(UserUtil.getUserId(this.adapter.activity.getContext()), this.item.jumplist.get(0).urlId + "", 1, this.holder.getPosition());
            }
        }

        static class ToggleDeleteMarkListener implements View.OnClickListener {
            final DrivingMessageAdapter adapter;
            final MessageSystemListBean.DataList item;
            final ImageView deleteIcon;

            ToggleDeleteMarkListener(DrivingMessageAdapter adapter, MessageSystemListBean.DataList item, ImageView deleteIcon) {
                this.adapter = adapter;
                this.item = item;
                this.deleteIcon = deleteIcon;
            }

            /**
             * Swaps the icon before flipping item.isDelete, and stores the flag on the item so
             * that bindDeleteIcon shows the same mark when the row is bound again.
             */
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
    }
}
