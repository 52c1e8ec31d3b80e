/*
 * Renders a message-center row with the message text, a name line, a timestamp and an optional
 * reply line, above the delete-row behavior of MsgDelItemRow. Constructors inflate
 * listitem_msgcenter_seven into this view and cache its children; bind forwards to fillData, which
 * fills the texts, sets up the reply, calls the subclass's bindExtra and ends with bindDeleteRow.
 * onClick passes the clicked view id and the last bound position to the registered EventCallback.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.TextUtil;

public abstract class BaseSevenMessageItem extends MsgDelItemRow implements View.OnClickListener , BaseRVAdapter.EventCallbackHost , BaseRVAdapter.ItemBinder {
    private TextView contentTv;
    private TextView nameTv;
    private TextView timeTv;
    protected TextView commentTv;
    private Context context;
    private BaseRVAdapter.EventCallback eventCallback;
    private int position;
    private MessageAllModel model;
    private MessageAllModel.Comment comment;


    @Override
    public void bind(Object item, int position, Object[] payload) {
        fillData((MessageAllModel) item, position, payload);
    }

    public BaseSevenMessageItem(Context context) {
        super(context);
        initViews();
    }
    public BaseSevenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public BaseSevenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
    private void initViews() {
        inflate(getContext(), R.layout.listitem_msgcenter_seven,this);
        // deleteButton is an inherited MsgDelItemRow field and must point at this layout's delete
        // view before bindDeleteRow runs.
        deleteButton = findViewById(R.id.delete);
        context = getContext();
        contentTv = findViewById(R.id.announcementtitle);
        nameTv = findViewById(R.id.announcementname);
        timeTv = findViewById(R.id.announcementtime);
        commentTv = findViewById(R.id.msgseven_commemtTv);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        if (null != eventCallback) {
            eventCallback.onEvent(view.getId(), position);
        }
    }

    public void fillData(final MessageAllModel item, int position, Object... payloads) {
        this.position = position;
        model = item;
        String sysStr = item.text;
        // The secondary text goes on its own line: text "A" with text1 "B" shows "A\nB", while
        // null or empty text1 shows text alone.
        if (TextUtils.isEmpty(item.text1)) {
            contentTv.setText(item.text);
        } else {
            contentTv.setText(sysStr + "\n" + item.text1);
        }
        nameTv.setText(item.title);
        timeTv.setText(item.create_time);


        comment = item.mComment;
        // Null or empty commentText hides the reply line; otherwise the line is shown and drawn by
        // TextUtil.showReplyText from the commenter's nickname and comment text.
        if(TextUtils.isEmpty(comment.commentText)){
            commentTv.setVisibility(View.GONE);
        }else{
            commentTv.setVisibility(View.VISIBLE);
            TextUtil.showReplyText(commentTv, comment.userNickname, null, comment.commentText, new BaseRVAdapter.EventCallback() {
                // Event id 0 from the reply text opens the commenter's user page by
                // comment.user_id; other ids do nothing.
                @Override
                public void onEvent(int eventId, Object... args) {
                    if (0 == eventId) {
                        int from = (Integer) args[0];
                        UserPageActivity.start(getContext(), comment.user_id);
                    }
                }
            }, false);
        }
        bindExtra(item);
        bindDeleteRow((SelectableItem) item, position, payloads);
    }

    protected abstract void bindExtra(MessageAllModel item);

}
