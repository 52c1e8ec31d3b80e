/*
 * Row for a received red packet message, showing an avatar, a title, a time and a description that
 * ends in a coloured status tag. initView inflates the layout and fetches the views by id,
 * including deleteButton for the base class. bindItem fills the views, picks the tag from is_open,
 * delegates the delete toggle to bindDeleteRow and installs a row listener. That listener never
 * navigates; it only shows a toast saying whether the packet is open. onClick forwards a clicked
 * view's id and the last bound position to any registered EventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.MessageRedpackGetModel;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;

/**
 * 领取红包条目
 */

public class RedpackGetMessageItem extends MsgDelItemRow implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Set on each bindItem call and reported by onClick; it goes stale if the row is reused
     * without a rebind.
     */
    private int position;
    private BaseRVAdapter.EventCallback eventCallback;

    private AvatarBadgeView avatarView;
    private TextView titleView;
    private TextView timeView;
    private TextView tipsView;
    private TextView descView;

    @Override
    public void bind(Object dataObj, int position, Object[] o) {
        bindItem((MessageRedpackGetModel.RedpackGetMsgItem) dataObj, position, o);
    }

    public RedpackGetMessageItem(Context context) {
        super(context);
        initView();
    }

    public RedpackGetMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RedpackGetMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.listitem_msgredpack_store, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msgredapack_store_delete);
        avatarView = (AvatarBadgeView) findViewById(R.id.msgredapack_store_avatarIv);
        titleView = (TextView) findViewById(R.id.msgredapack_store_titleTv);
        timeView = (TextView) findViewById(R.id.msgredapack_store_createTimeTv);
        tipsView = (TextView) findViewById(R.id.msgredapack_store__tipsTv);
        descView = (TextView) findViewById(R.id.msgredapack_store__descTv);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback != null)
            eventCallback.onEvent(v.getId(), position);
    }

    public void bindItem(final MessageRedpackGetModel.RedpackGetMsgItem item, int position, Object... args) {
        this.position = position;
        avatarView.setAvatarUrl(item.logo);

        titleView.setText(item.title);
        timeView.setText(item.create_time);

        // is_open equal to 1 appends "(已领取)" and passes it to SpanUtils as the token, with colour
        // text_color2. Any other value appends "领取红包>>" with colour text_color10. Example: desc
        // "abc" with is_open 1 gives "abc(已领取)", with "(已领取)" as the token.
        if (item.is_open == 1) {
            String tails = item.desc + "(已领取)";
            SpannableString ss = SpanUtils.applyForegroundColorToken(
                    getResources().getColor(R.color.text_color2), tails, "(已领取)");
            descView.setText(ss);

        } else {
            String tails = item.desc + "领取红包>>";

            SpannableString ss = SpanUtils.applyForegroundColorToken(
                    getResources().getColor(R.color.text_color10), tails, "领取红包>>");
            descView.setText(ss);
        }

        // Delete state is bound after the content, using the same args the adapter gave to bind.
        bindDeleteRow(item, position, args);

        // The row tap reads the same is_open flag and only toasts "红包已开" for 1, or "红包未开" for any
        // other value.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.is_open == 1) {
                    //红包已开
                    ToastUtil.showToast(getContext(),"红包已开");
                } else {
                    //红包未开
                    ToastUtil.showToast(getContext(),"红包未开");
                }

            }
        });
    }
}
