/*
 * Shows one chat message carrying a goods or car card: sender avatar, a price or text line, title,
 * wide cover and an optional time header. The constructor keeps the send/receive row type and the
 * list adapter, then calls initRow(). initViews inflates the matching layout and binds the views.
 * fillData fills them from the current message and sets a click handler that opens a screen chosen
 * by the message's link type.
 */
package com.melvitra.kcwc.imui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.hyphenate.util.DateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.Date;

public class ChatGoodsRow extends BaseChatRow implements BaseRVAdapter.EventCallbackHost {
    @BindView(R.id.msggoods__timestampTv)
    TextView mTimestampTv;
    @BindView(R.id.msggoods__avatarIv)
    SimpleDraweeView mIvUserhead;
    @BindView(R.id.msggoods__priceTv)
    TextView mMsgdetailPriceTv;
    @BindView(R.id.msggoods_xunjia)
    TextView xunjiaIcon;
    @BindView(R.id.msggoods__contentTv)
    TextView mMsgdetailTitleTv;
    @BindView(R.id.msggoods__coverIv)
    SimpleDraweeView mMsgdetailCoverIv;
    /**
     * 1 selects the send layout; any other value selects the receive layout.
     */
    protected int rowType;

    private BaseRVAdapter adapter;

    public ChatGoodsRow(Context context, int rowType, BaseRVAdapter adapter) {
        super(context);
        // Both fields are assigned before initRow() so they hold real values once it runs;
        // initViews reads rowType and fillData reads adapter, while anything run inside
        // super(context) would still see 0 and null.
        this.rowType = rowType;
        this.adapter = adapter;
        initRow();
    }

    @Override
    protected void initListeners() {



    }

    @Override
    protected void initViews() {
        if (rowType == 1) {
            inflater.inflate(R.layout.chatrow_sendgoods_messagenew, this);
        } else {
            inflater.inflate(R.layout.chatrow_recgoods_message, this);
        }

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Binding must follow inflation, since the annotated views exist only after the layout is
        // added to this row.
        ButterKnife.bind(this);
    }

    @Override
    protected void fillData() {
        String url = ImageUrlUtil.getAvatarUrl(message.fromUser.from_avatar);

        ViewUtil.setDefaultImgParamsByGender(mIvUserhead, message.fromUser.from_sex);
        ImageLoadUtil.loadAvatar(mIvUserhead, url, 72, 72);
        // For "goods" the content is shown as a price, e.g. "199" becomes "￥199", and the xunjia
        // view is hidden; any other type shows the content unchanged in another colour with the
        // xunjia view visible.
        if (message.detail.detailLinkType.equals("goods")) {//商品
            mMsgdetailPriceTv.setTextColor(resources.getColor(R.color.text_color20_1));
            mMsgdetailPriceTv.setText("￥" + message.detail.detailContent);
            xunjiaIcon.setVisibility(View.GONE);
        } else {
            mMsgdetailPriceTv.setTextColor(resources.getColor(R.color.text_color17));
            mMsgdetailPriceTv.setText(message.detail.detailContent);
            xunjiaIcon.setVisibility(View.VISIBLE);
        }
        mMsgdetailTitleTv.setText(message.detail.detailTitle);
        ImageLoadUtil.loadCover(mMsgdetailCoverIv, message.detail.detailCover, 488, 274);

        // The header shows for position 0, when the previous item is null, or when
        // DateUtils.isCloseEnough rejects the two creation times; otherwise it is hidden so nearby
        // messages share one header.
        if (mTimestampTv != null) {
            if (position == 0) {
                mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                mTimestampTv.setVisibility(View.VISIBLE);
            } else {
                NewMsgBean prevMessage = (NewMsgBean) adapter.getItem(position - 1);
                if (prevMessage == null || !DateUtils.isCloseEnough(message.getCreateTime(), prevMessage.getCreateTime())) {
                    mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                    mTimestampTv.setVisibility(View.VISIBLE);
                } else {
                    mTimestampTv.setVisibility(View.GONE);
                }

            }
        }

        // The listener reads message at tap time, so a row rebound to another message opens that
        // message's target; each fillData call replaces the previous listener.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.detail.detailLinkType.equals("car")) {
                    // A "moto" car passes detailId twice, other cars pass detailHelpId as the
                    // second id; concatenation turns each id into a string, e.g. 42 becomes "42".
                    if("moto".equals(message.detail.detailStyle)){
                        CarDiscoveryDetailActivity.startWithColor(getContext(), ""+ message.detail.detailId,
                                ""+message.detail.detailId, ""+message.detail.detail_color_id,
                                message.detail.detailStyle);
                    }else {
                        CarDiscoveryDetailActivity.startWithColor(getContext(), ""+ message.detail.detailId,
                                ""+message.detail.detailHelpId, ""+message.detail.detail_color_id,
                                message.detail.detailStyle);
                    }

                } else if (message.detail.detailLinkType.equals("storeCar")) {
                    StoreCarActivity.startByOrgIdText(getContext(),message.detail.detailId);

                }else {
                    // Every other link type goes to the generic module opener with the raw type
                    // and id.
                    GotoModuleUtils.openEventNewsModuleById(getContext(),message.detail.detailLinkType, message.detail.detailId);
                }

            }
        });


    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {

    }

}
