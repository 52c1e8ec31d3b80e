/*
 * Renders one message-center row with an avatar, a title, optional secondary text, a description,
 * a time, a key/value content list and a list of link names, on top of the delete row from
 * MsgDelItemRow. Every constructor runs initView, which inflates the layout and looks up the views
 * once. Adapters call bind, which casts the item to MessageAllModel and forwards it to bindData.
 * bindData fills the text fields, then runs bindContent, bindLinks and finally bindDeleteRow. The
 * position it stores is what onClick reports, together with the clicked view id, to the callback
 * given through setOnEventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.JpushMessageRouter;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.view.nestlistview.MyNestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseTweMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    private Context context;
    private MyNestFullListView contentListView;
    protected MyNestFullListView linkListView;
    private SimpleDraweeView avatarView;
    protected TextView titleView;
    private TextView descView;
    private TextView timeView;
    private BaseRVAdapter.EventCallback eventListener;
    private int position;
    private MessageAllModel messageModel;
    private TextView text1View;

    @Override
    public void bind(Object item, int position, Object[] payload) {
        bindData((MessageAllModel) item, position, payload);
    }

    public BaseTweMessageItem(Context context) {
        super(context);
        initView();
    }

    public BaseTweMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseTweMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgcenter_twelve, this);

        // Fills the inherited deleteButton field from this layout's delete view so the delete-row
        // logic has a button to work with.
        deleteButton = (ImageView) findViewById(R.id.delete);
        context = getContext();
        descView = (TextView) findViewById(R.id.announcementtitle);
        text1View = (TextView) findViewById(R.id.announcementtext1);
        titleView = (TextView) findViewById(R.id.announcementname);
        timeView = (TextView) findViewById(R.id.announcementtime);
        contentListView = (MyNestFullListView) findViewById(R.id.keylistview);
        linkListView = (MyNestFullListView) findViewById(R.id.eightclick_lv);
        avatarView = (SimpleDraweeView) findViewById(R.id.msgtwelve_avatarIv);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventListener = callback;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported until setOnEventCallback has been called. The position sent is the
        // one from the most recent bindData.
        if (eventListener != null) {
            eventListener.onEvent(v.getId(), position);
        }
    }

    public void bindData(final MessageAllModel model, int position, Object... payload) {
        this.position = position;
        this.messageModel = model;

        // Template 12 shows the avatar and uses the sender's nickname as the title. Every other
        // template hides the avatar and shows model.title instead.
        if(model.template_id==12){
            avatarView.setVisibility(VISIBLE);
            titleView.setText(model.send_user_nickname);
        }else {
            avatarView.setVisibility(GONE);
            titleView.setText(model.title);
        }

        // TextUtils.isEmpty treats null as empty, so a null or empty text1 hides the view rather
        // than showing a blank line.
        if (TextUtils.isEmpty(model.text1)) {
            text1View.setVisibility(GONE);
        } else {
            text1View.setVisibility(VISIBLE);
            text1View.setText(model.text1);
        }

        descView.setText(model.text);
        timeView.setText(model.create_time);
        // The avatar is loaded at 34x34 even when the branch above has hidden it.
        ImageLoadUtil.displayImage(avatarView,model.send_user_avatar,34,34);
        bindContent(model);
        bindLinks(model);
        bindDeleteRow(model, position, payload);
    }

    /**
     * Protected so subclasses can replace the link binding. The avatar click listener below is set
     * here too, so an override that skips super loses it.
     */
    protected void bindLinks(final MessageAllModel model) {

        // 点击头像
        View.OnClickListener listener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the model carries avatarurl, the click is routed through
                // JpushMessageRouter; otherwise it opens the sender's user page by send_user_id.
                MessageAllModel.Extra avatarurl = model.avatarurl;
                if(avatarurl !=null){
                    JpushMessageRouter.openSourcePage(getContext(),avatarurl);
                }else{
                    UserPageActivity.start(getContext(),model.send_user_id);
                }
            }
        };
        avatarView.setOnClickListener(listener);
        // The title shares the avatar's listener, so it stays clickable under templates where the
        // avatar is hidden.
        titleView.setOnClickListener(listener);

        // A null or empty link list hides the list and returns early. The click listeners above
        // are set before this check, so they apply either way.
        if (model.linkurlS == null || model.linkurlS.size() == 0) {
            linkListView.setVisibility(View.GONE);
            return;
        }
        linkListView.setVisibility(View.VISIBLE);
        // The adapter gets its own ArrayList holding the model's link entries rather than the
        // model's list itself.
        List<MessageAllModel.Linkurl> linkurlSs = new ArrayList<MessageAllModel.Linkurl>();
        linkurlSs.addAll(model.linkurlS);
        linkListView.setAdapter(new NestListAdapter<MessageAllModel.Linkurl>(R.layout.listitem_message_linkurl, linkurlSs) {
            @Override
            public void bindItem(int position, MessageAllModel.Linkurl item, NestViewHolder holder) {
                holder.setText(R.id.link_titleTv, (CharSequence) item.name);
            }
        });
    }

    private void bindContent(final MessageAllModel model) {

        // Same rule as the links: a null or empty content list hides the view.
        if (model.content == null || model.content.size() == 0) {
            contentListView.setVisibility(View.GONE);
            return;
        }
        contentListView.setVisibility(View.VISIBLE);
        List<MessageAllModel.Content> newList = new ArrayList<>();
        newList.addAll(model.content);

        NestListAdapter listAdapterInfo = new NestListAdapter<MessageAllModel.Content>(R.layout.system_generaitem_item, newList) {
            @Override
            public void bindItem(int position, MessageAllModel.Content item, NestViewHolder holder) {
                TextView key = (TextView) holder.getView(R.id.key);
                TextView val = (TextView) holder.getView(R.id.val);
                key.setTextColor(context.getResources().getColor(R.color.text_color14));
                // Each entry shows as a key with a full-width colon appended, next to its value;
                // key "Price" and val "10" display as "Price：" and "10".
                key.setText(item.key + "：");
                val.setText(item.val);
            }
        };
        contentListView.setAdapter(listAdapterInfo);
    }
}
