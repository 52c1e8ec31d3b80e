/*
 * Shows an "eleven" style message row, with a title, a time, a content line and a sender avatar,
 * plus delete-row support. bind hands the model to updateView, which fills the views and then
 * calls setupItemClicks. That hook does nothing here, and subclasses can override it to add tap
 * handling.
 */
package com.melvitra.kcwc.me.message.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.message.SelectableItem;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.util.ImageLoadUtil;

/**
 * The annotated fields are filled by BaseElevenMessageItem_ViewBinding when ButterKnife.bind runs
 * in initViews.
 */
public class BaseElevenMessageItem extends MsgDelItemRow implements View.OnClickListener,
    BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.msgstore_titleTv)
    TextView   titleTv;
    @BindView(R.id.msgstore_avatarIv)
    SimpleDraweeView avatarIv;
    @BindView(R.id.externaltime)
     TextView mExternaltime;
    @BindView(R.id.msgstore_gotoTv)
    TextView gotoTv;
    @BindView(R.id.msgstore_contentTv)
    TextView contentTv;

    /**
     * Set by the adapter. onClick reports nothing while it is null.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    private int                         position;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        updateView ( (MessageAllModel) data, position, payloads );
    }

    public BaseElevenMessageItem(Context context) {
        super(context);
        initViews();
    }

    public BaseElevenMessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseElevenMessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflate first, then bind, since ButterKnife looks up the ids under this view. The delete
     * button is found by hand for the inherited delete-row logic.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.listitem_msgcenter_eleven, this);
        ButterKnife.bind(this);
        deleteButton = (ImageView) findViewById(R.id.msgstore_delete);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        if (eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    /**
     * The title shows the model's text and the content shows text1. The avatar is loaded at 36 by
     * 36 from send_user_avatar. The data must also be a SelectableItem for bindDeleteRow.
     */
    public void updateView(final  MessageAllModel data, int position, Object... payloads) {
        this.position = position;
        mExternaltime.setText ( data.create_time );
         titleTv.setText (data.text);
        contentTv.setText (data.text1);
        ImageLoadUtil.loadImage (avatarIv,data.send_user_avatar,36,36);


        bindDeleteRow((SelectableItem) data, position, payloads);
        setupItemClicks ( data );


    }

    /**
     * Runs after every bind. It is empty by default, so a row without an override has no tap
     * handling of its own.
     */
    protected void setupItemClicks(MessageAllModel data) {
    }

}
