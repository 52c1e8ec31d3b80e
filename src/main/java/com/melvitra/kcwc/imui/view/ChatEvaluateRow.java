/*
 * A chat row that asks the user to rate a service and shows any rating text and star count already
 * on the message. initViews inflates one fixed layout, binds the views and sets the prompt title
 * with an emoticon image; fillData then fills the rating and avatar from the inherited message. A
 * click opens the evaluation screen only while the message has no star rating above 0. The adapter
 * and the view type are stored from the constructor, and setOnEventCallback has an empty body.
 */
package com.melvitra.kcwc.imui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.imui.BaseChatRow;
import com.melvitra.kcwc.imui.activity.ServiceEvlActivity;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.ViewUtil;

/**
 * 评价
 */
public class ChatEvaluateRow extends BaseChatRow implements BaseRVAdapter.EventCallbackHost {

    private BaseRVAdapter adapter;

    @BindView(R.id.timestamp)
    TextView mTimestampTv;

    @BindView(R.id.iv_userhead)
    SimpleDraweeView userAvatrIV;

    @BindView(R.id.msgorder_titleTv)
    TextView msgorderTitleTv;

    @BindView(R.id.serviceEvl_textTv)
    TextView serviceEvlTextTv;

    @BindView(R.id.serviceEvl_starRb)
    RatingBar starRb;

    private int viewType;

    public ChatEvaluateRow(Context context, int viewType, BaseRVAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.viewType = viewType;
        // initRow runs after adapter and viewType are assigned, so both already hold their values
        // if the base class calls this class's overrides from there.
        initRow();
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {

    }

    @Override
    protected void initViews() {

        inflater.inflate(R.layout.chatrow_evaluatefrom_message, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow the inflate, because the bound ids exist only in the inflated
        // layout, and a required view that cannot be found makes the binding throw.
        ButterKnife.bind(this);

        // The prompt does not depend on the message, so it is set once here instead of in
        // fillData.
        SpannableString spannableString = SpanUtils.applyEmoticonImage(getContext(),
                "亲，请对我的服务给个评价吧[smile]", R.drawable.chat_niming);
        msgorderTitleTv.setText(spannableString);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void fillData() {

        // Text and stars are only written when present: empty text, or a star count of 0 or less,
        // leaves each view as it was before.
        if (!TextUtils.isEmpty(message.detail.detail_serviceEvaluate)) {
            serviceEvlTextTv.setText(message.detail.detail_serviceEvaluate);
        }

        if (message.detail.detail_serviceStar > 0) {
            starRb.setStar(message.detail.detail_serviceStar);
        }

        String url = ImageUrlUtil.getImageUrl(message.fromUser.from_avatar);
        // The gender-based default image is set before loading, so it stays visible while the
        // avatar is loading or if it cannot be loaded.
        ViewUtil.setDefaultImgParamsByGender(userAvatrIV, message.fromUser.from_sex);
        // The avatar is requested at 72 by 72 pixels.
        ImageLoadUtil.loadImage(userAvatrIV, url, 72, 72);

        // The listener reads the message field when clicked, not when set, so it acts on whatever
        // message is bound at the time of the click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // already rated: nothing to open
                if (message.detail.detail_serviceStar > 0) {
                    return;
                }
                // Passes the order id and the message id, so the evaluation screen can tie the
                // rating to this chat message.
                ServiceEvlActivity.startEvaluateWithMsg(getContext(),
                        message.detail.detail_serviceOrderId, message.msg_id);
            }
        });
    }

}
