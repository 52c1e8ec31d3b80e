/*
 * Renders one text chat message as a row, inflating a sent or received layout chosen by
 * messageType. Construction inflates the layout, finds the child views and wires their clicks: the
 * status icon resends the message, and the avatar opens the sender's profile on received rows.
 * fillData fills the row from the inherited message and position: linkified text, send-state
 * indicators, a group role label, the avatar and a timestamp. The adapter passed in serves two
 * purposes: fillData reads the previous item from it, and a resend refreshes this row through it.
 */
package com.melvitra.kcwc.imui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.hyphenate.util.DateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.TagBackgroundSpan;

import java.util.Date;

/**
 * 聊天文本消息行
 */

public class ChatTextRow extends BaseChatRow implements BaseRVAdapter.EventCallbackHost {

    /**
     * Only progressBar, statusView and timeView are null-checked in some paths, while messageText,
     * avatarView and tagView are used unchecked, so both layouts must contain those three ids.
     */
    private TextView   messageText;
    private TextView   timeView;
    private ProgressBar progressBar;
    private SimpleDraweeView avatarView;
    private ImageView  statusView;
    private TextView   tagView;

    /**
     * 1 selects the sent layout; any other value selects the received layout and enables the
     * avatar click.
     */
    protected int messageType;
    BaseRVAdapter.EventCallback eventCallback;
    private BaseRVAdapter       adapter;

    /**
     * init runs last, so messageType and adapter are already assigned when initRow reads
     * messageType.
     */
    public ChatTextRow(Context context, int messageType, BaseRVAdapter adapter) {

        super(context);
        this.messageType = messageType;
        this.adapter = adapter;
        init();
    }


    /** Inflates the row for its direction, then finds the views; initViews also sets the clicks. */
    private void init() {
        // initRow must inflate before initViews, or every findViewById lookup in initViews returns
        // null.
        initRow();
        initViews();
        initListeners();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initRow() {
        // sent message
        if (messageType == 1) {
            inflater.inflate(R.layout.seecar_row_sent_message, this);
        } else { // received message
            inflater.inflate(R.layout.seecar_row_received_message, this);
        }
        // Rows span the full parent width and size their height to the inflated content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initViews() {
        messageText = (TextView) findViewById(R.id.tv_chatcontent);
        timeView = (TextView) findViewById(R.id.timestamp);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        avatarView = (SimpleDraweeView) findViewById(R.id.iv_userhead);
        tagView = (TextView) findViewById(R.id.chattext_tagTv);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        statusView = (ImageView) findViewById(R.id.msg_status);

        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reads the row's message at click time, so it resends whatever message is
                    // bound when the icon is tapped.
                    resendMessage(message.mEMMessage);
                }

            });
        }

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageType != 1) {
                    // parseInt throws NumberFormatException if from_user_id is not a decimal
                    // integer.
                    UserPageActivity.start(getContext(), Integer.parseInt(message.fromUser.from_user_id));
                }
            }
        });
    }

    /**
     * Role 1 appends an administrator tag (管理员), role 2 a group-owner tag (群主), and role 3 shows
     * the bound message's nickname instead of name. Any other role leaves the text unchanged.
     * Example: name "Li" gives text "Li " (length 3), so the tag span covers 3..6.
     */
    public void setRoleLabel(TextView textView, int role, String name) {
        if (role == 1) {
            String text = name + " ";
            SpannableString spannableString = new SpannableString(text + "管理员");
            int        spanStart        = text.length();
            int        sapnEnd          = text.length() + "管理员".length();
            // The tag is drawn at 90% size on a coloured background; the exclusive flags keep text
            // inserted at either edge out of the span.
            spannableString.setSpan(new RelativeSizeSpan(0.9f), spanStart, sapnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TagBackgroundSpan(getResources().getColor(R.color.bg_31), Color.WHITE, getContext()), spanStart, sapnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (role == 2) {
            String text = name + " ";
            SpannableString spannableString = new SpannableString(text + "群主");
            int        spanStart        = text.length();
            int        sapnEnd          = text.length() + "群主".length();
            spannableString.setSpan(new RelativeSizeSpan(0.9f), spanStart, sapnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TagBackgroundSpan(getResources().getColor(R.color.bg_12), Color.WHITE, getContext()), spanStart, sapnEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else if (role == 3) {
            textView.setText(message.fromUser.from_nickname);
        }
    }

    /**
     * 更新消息发送状态
     */
    private void updateStatusVisibility(NewMsgBean.Status status) {

        // The choice rests on message.isSend, not on the status argument: 1 hides both views, 0
        // shows the retry icon, and any other value shows the spinner. Neither view is
        // null-checked here.
        if ((message.isSend == 1)) {
            progressBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        } else if (message.isSend == 0) {
            progressBar.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        }
    }

    public void resendMessage(final EMMessage message) {
        // The status is reset to CREATE before sendMessage, and the row at position is then
        // notified so it rebinds with the new state.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient client = EMClient.getInstance();
        client.chatManager().sendMessage(message);
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void fillData() {
        // The plain text is set first because linkifyUrls reads the TextView's current text; a
        // null result falls back to the unlinked content.
        messageText.setText(message.detail.detailContent);
        // 设置表情和url
        SpannableStringBuilder span = SpanUtils.linkifyUrls(messageText.getText(), (Activity) getContext());
        if (span == null) {
            span = new SpannableStringBuilder(message.detail.detailContent);
        }
        messageText.setText(span);
        // Own messages go through updateStatusVisibility, which assumes both views exist; the
        // other branch checks each view for null.
        if (message.getIsMySelf() == 1) {

            updateStatusVisibility(message.mStatus);
        } else {
            if (null != progressBar)
                progressBar.setVisibility(View.GONE);

            if (null != statusView)

            {
                if (message.isSend == 1) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                }
            }
        }
        // 群聊时显示身份标签
        if (message.group_id != 0) {
            // A non-zero group_id marks a group chat, where the sender's role tag is shown.
            setRoleLabel(tagView, message.fromUser.from_groupUserTag, message.fromUser.from_nickname);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // 设置头像
        String url = ImageUrlUtil.getImageUrl(message.fromUser.from_avatar);
        // The gender-based default image is set before the 72×72 load, so it shows while the
        // avatar loads or if loading fails.
        ViewUtil.setDefaultImgParamsByGender(avatarView, message.fromUser.from_sex);
        ImageLoadUtil.loadImage(avatarView, url, 72, 72);
        // 时间信息
        if (timeView != null) {
            // The first row always shows its time. Later rows compare with the item at position −
            // 1 and hide the time when DateUtils.isCloseEnough says the two are close. A null
            // previous item shows the time.
            if (position == 0) {
                String timestamp = MyDateUtils.getTimestampString(new Date(message.getCreateTime()));
                timeView.setText(timestamp);
                timeView.setVisibility(View.VISIBLE);

            } else {
                NewMsgBean prevMessage = (NewMsgBean) adapter.getItem(position - 1);
                if (prevMessage != null && (DateUtils.isCloseEnough(message.getCreateTime(), prevMessage.getCreateTime()))) {
                    timeView.setVisibility(View.GONE);
                } else {
                    String timestamp = MyDateUtils.getTimestampString(new Date(message.getCreateTime()));
                    timeView.setText(timestamp);
                    timeView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback o) {
        // Stores the callback supplied by the adapter host, replacing any earlier one.
        eventCallback = o;
    }


}
