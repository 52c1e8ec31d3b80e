/*
 * Shows one chat message carrying a link card (title, text, small cover, sender avatar and
 * optional time header) and routes a tap to the screen named by the message's link type.
 * Construction stores the row type and adapter, then calls initRow(); initViews inflates the send
 * or receive layout and binds views. fillData fills them and installs a click listener that hands
 * the current link type and prize_forward value to dispatchLinkAction. That method checks the type
 * against fixed strings in order and calls ModuleNavigator, the ticket or coupon screens, or a
 * generic fallback; buildAwardForwardParam wraps prize_forward as an extra for many of those
 * routes.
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
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.Date;

public class ChatLinkRow extends BaseChatRow implements BaseRVAdapter.EventCallbackHost {

    @BindView(R.id.timestamp)
    TextView mTimestampTv;
    @BindView(R.id.iv_userhead)
    SimpleDraweeView mIvUserhead;
    @BindView(R.id.msgdetail_titleTv)
    TextView mMsgdetailTitleTv;
    @BindView(R.id.msgdetail_contentTv)
    TextView mMsgdetailContentTv;
    @BindView(R.id.msgdetail_coverIv)
    SimpleDraweeView mMsgdetailCoverIv;
    /**
     * 1 picks the send layout, any other value the receive layout.
     */
    protected int rowType;

    /**
     * Only read to fetch the previous item for the time-header check.
     */
    private BaseRVAdapter adapter;

    public ChatLinkRow(Context context, int rowType, BaseRVAdapter adapter) {
        super(context);
        this.rowType = rowType;
        // Assigned before initRow() so both fields hold real values once it runs; anything
        // executed inside super(context) would still see 0 and null.
        this.adapter = adapter;
        initRow();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        if (rowType == 1) {
            inflater.inflate(R.layout.chatrow_sendlink_message, this);
        } else {
            inflater.inflate(R.layout.chatrow_reclink_message, this);
        }

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Binding after inflation, because the bound views exist only once the chosen layout is
        // attached.
        ButterKnife.bind(this);
    }

    @Override
    protected void fillData() {
        String url = ImageUrlUtil.getAvatarUrl(message.fromUser.from_avatar);
        ViewUtil.setDefaultImgParamsByGender(mIvUserhead, message.fromUser.from_sex);
        ImageLoadUtil.loadAvatar(mIvUserhead, url, 72, 72);

        mMsgdetailTitleTv.setText(message.detail.detailTitle);
        mMsgdetailContentTv.setText(message.detail.detailContent);
        // Cover loads at 44 by 44, a thumbnail beside the text.
        ImageLoadUtil.loadCover(mMsgdetailCoverIv, message.detail.detailCover, 44, 44);

        // Header shows for position 0, when the previous item is null, or when
        // DateUtils.isCloseEnough rejects the two creation times; otherwise it is hidden.
        if (mTimestampTv != null) {
            if (position == 0) {
                mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                mTimestampTv.setVisibility(View.VISIBLE);
            } else {
                // The cast requires the previous adapter item to be a NewMsgBean.
                NewMsgBean prevMessage = (NewMsgBean) adapter.getItem(position - 1);
                if (prevMessage == null || !DateUtils.isCloseEnough(message.getCreateTime(), prevMessage.getCreateTime())) {
                    mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                    mTimestampTv.setVisibility(View.VISIBLE);
                } else {
                    mTimestampTv.setVisibility(View.GONE);
                }

            }
        }

        // Values are read when tapped, so a rebound row dispatches the current message's link.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchLinkAction(message.detail.detailLinkType, message.prize_forward);
            }
        });
    }

    /**
     * Comparisons are case-sensitive and the first match wins, so "SPECIAL_LIST" and "special"
     * take different routes; a type matching no branch reaches the generic opener at the end.
     */
    private void dispatchLinkAction(String linkType, String prizeForward){
        if (linkType.equals("ticket")) {
            // 门票页面 0我申请的门票 1 我购买的门票
            TicketActivity.start(getContext(), 0);
        } else if (linkType.equals("buy_ticket")) {//购票成功
            TicketActivity.start(context, 1);
        } else if (linkType.equals("apply_ticket")) {//申请门票通过
            TicketActivity.start(context, 0);
        } else if (linkType.equals("special")) {//展会优惠
            // Uses the overload with the forward extra; "special_car" below calls the one without
            // it.
            ModuleNavigator.openExhibitionDiscountDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("give_coupon")) {//卡券赠送
            MyCouponActivity.launchAtFirstTab(context);
        } else if (linkType.equals("event_brand")) {//展会品牌/车型 详细
            // Two routes take a numeric id, so detailId passes through ToastUtil.toInt first.
            ModuleNavigator.openExhibitDetail(context, ToastUtil.toInt(message.detail.detailId), buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("ask")) {//问答
            ModuleNavigator.openComAskDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("expert_ask")) {//车型问答
            ModuleNavigator.openExpertAskDetail(context, ToastUtil.toInt(message.detail.detailId),buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("SPECIAL_LIST")) {
            // This route passes the title and cover in addition to the id.
            ModuleNavigator.openFindDiscountList(context, message.detail.detailId, message.detail.detailTitle,message.detail.detailCover,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("model_list")) {//展会车型列表
            ModuleNavigator.openModelList(context, message.detail.detailId);
        } else if (linkType.equals("newcar_list")) {//新车汇列表
            ModuleNavigator.openNewCarList(context, message.detail.detailId);
        } else if (linkType.equals("event_brand_list")) {//品牌列表 --》 展会车型列表
            ModuleNavigator.openBrandModels(context, message.detail.detailId, "", "", 0);
        } else if (linkType.equals("coupon_detail")) {//卡券详情
            ModuleNavigator.openCouponDetail(context, message.detail.detailId);
        } else if (linkType.equals("special_car")) {//车型优惠详情
            ModuleNavigator.openExhibitionDiscountDetail(context, message.detail.detailId);
        } else if (linkType.equals("store_carList")) {//车商源车列表
            // The five store types share openShop and differ only in the number passed, 1 to 5, as
            // listed in each branch.
            ModuleNavigator.openShop(context, message.detail.detailId, 1,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("store_timelineList")) {//车商动态列表
            ModuleNavigator.openShop(context, message.detail.detailId, 2,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("store_discountList")) {//车商优惠活动列表
            ModuleNavigator.openShop(context, message.detail.detailId, 4,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("store_actList")) {//车商线下活动列表
            ModuleNavigator.openShop(context, message.detail.detailId, 3,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("store_contactUs")) {//车商联系我们
            ModuleNavigator.openShop(context, message.detail.detailId, 5,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("limit_time")) {//限时促销详情
            ModuleNavigator.openLimitDiscountDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        } else if (linkType.equals("koubei")) {//口碑
            ModuleNavigator.openPraiseDetailFromString(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if (linkType.equals("event_news")){//展会头条
            ModuleNavigator.openExhibitNewsDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if("mastersay".equals(linkType) || "headline".equals(linkType) || "evaluate".equals(linkType)){//大师说、点评头条
            ModuleNavigator.openEssayDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if ("twitter".equals(linkType)){//动态详情
            ModuleNavigator.openDynamicDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if ("topic".equals(linkType)){//话题
            ModuleNavigator.openTopicDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if ("cycle".equals(linkType)){//自驾游详情
            ModuleNavigator.openSelfDriveDetail(context, message.detail.detailId,buildAwardForwardParam(prizeForward));
        }else if("awardForward".equals(linkType)){
            ModuleNavigator.openPFReplyInfo(context,message.detail.detailId,buildAwardForwardParam(prizeForward));
        }
        else {//其他
            // The fallback forwards the raw type and id to the generic module opener.
            GotoModuleUtils.openEventNewsModuleById(getContext(),linkType, message.detail.detailId);

        }
    }

    /**
     * Wraps the given value under the key "key_award_forward_url" as an extra; the value is passed
     * through unchanged.
     */
    public static ModuleNavigator.ExtraArg buildAwardForwardParam(String awardForwardUrl){
        return ModuleNavigator.createExtra("key_award_forward_url", awardForwardUrl);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {

    }

}
