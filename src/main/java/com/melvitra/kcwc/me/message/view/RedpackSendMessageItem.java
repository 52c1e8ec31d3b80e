/*
 * Notifies a red packet sender that someone claimed the packet, reusing the love-car notice
 * layout. bindItem fixes the title to "红包领取提醒", shows the time and builds the description from the
 * claimer's nickname. It also binds the delete toggle. A row tap opens RedpackJoinerActivity with
 * the message's source id. onClick passes a clicked view's id and the bound position to the
 * optional EventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageRedpackSendModel;
import com.melvitra.kcwc.redpack.RedpackJoinerActivity;
import com.melvitra.kcwc.util.SpanUtils;

/**
 * 领取红包条目的消息通知(发红包者接收到的消息)
 */

public class RedpackSendMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    private int                           position;
    private BaseRVAdapter.EventCallback   eventCallback;

    private TextView titleView;
    private TextView timeView;
    private TextView descView;

    @Override
    public void bind(Object dataObj, int position, Object[] o) {
        bindItem((MessageRedpackSendModel.RedpackSendMsgItem) dataObj, position,o);
    }

    public RedpackSendMessageItem(Context context) {
        super(context);
        initView();
    }

    public RedpackSendMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedpackSendMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is the shared notice layout, which is why every id below carries the
        // msglovecar_notice prefix.
        inflate(getContext(), R.layout.listitem_msglovecar_notice, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView)findViewById(R.id.msglovecar_notice_delete);

        titleView= (TextView) findViewById(R.id.msglovecar_notice_titleTv);
        timeView= (TextView) findViewById(R.id.msglovecar_notice_createTimeTv);
        descView= (TextView) findViewById(R.id.msglovecar_notice__descTv);
    }
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback=eventCallback;
    }

    @Override
    public void onClick(View v) {
        if(eventCallback!=null)eventCallback.onEvent(v.getId(),position);
    }

    public void bindItem(final MessageRedpackSendModel.RedpackSendMsgItem item, int position, Object... args) {
        this.position= position;
        titleView.setText("红包领取提醒");
        timeView.setText(item.create_time);
        // text_color10 is the base colour for the whole description; only the token passed below
        // gets the other colour.
        descView.setTextColor(getResources().getColor(R.color.text_color10));

        // Example: nickname "X" gives "X领取了你的红包。查看详情>>"; the middle phrase "领取了你的红包。" is the token
        // passed with text_color9.
        String signTip=item.nickname+"领取了你的红包。查看详情>>";
        SpannableString ss= SpanUtils.applyForegroundColorToken(getResources().getColor(R.color.text_color9),signTip,"领取了你的红包。");
        descView.setText(ss);

        bindDeleteRow(item,position,args);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh Intent and passes source_id under the key "id".
                Intent intent=new Intent(getContext(), RedpackJoinerActivity.class);
                intent.putExtra("id",item.source_id);
                getContext().startActivity(intent);
            }
        });
    }
}
