/*
 * A chat row that shows an appointment order, using the sending layout for viewType 1 and the
 * receiving layout otherwise. fillData maps the service type code to a title and to which views
 * are visible, writes each order field with a label and a placeholder when it is blank, and loads
 * the sender's avatar. The click handler routes by side and by order status, and the timestamp is
 * shown or hidden by comparing with the previous adapter item. The context must be a
 * FragmentActivity for the detail fragment to open.
 */
package com.melvitra.kcwc.imui.view;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.hyphenate.util.DateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;
import com.melvitra.kcwc.imui.BaseChatRow;
import com.melvitra.kcwc.imui.activity.SaleYuyueSeecarOrderActivity;
import com.melvitra.kcwc.mvp.model.NewMsgBean;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.Date;

/**
 * 聊天订单（发送与接收）
 */
public class ChatOrderSendRow extends BaseChatRow implements BaseRVAdapter.EventCallbackHost {

    private BaseRVAdapter adapter;

    @BindView(R.id.timestamp)
    TextView mTimestampTv;

    @BindView(R.id.iv_userhead)
    SimpleDraweeView mIvUserhead;

    @BindView(R.id.bubble)
    RelativeLayout mBubble;

    @BindView(R.id.msgorder_layoutcolor)
    View colorLayout;

    @BindView(R.id.msgorder_serviceTypeTv)
    TextView mMsgorderServiceTypeTv;// 服务类型

    @BindView(R.id.msgorder_serviceCar)
    TextView mMsgorderServiceCar;// 车型

    @BindView(R.id.msgorder_serviceColor)
    TextView mMsgorderServiceColor;// 颜色搭配

    @BindView(R.id.msgorder_serviceTime)
    TextView mMsgorderServiceTime;// 预约时间

    @BindView(R.id.msgorder_serviceRemark)
    TextView mMsgorderServiceRemark;// 备注

    @BindView(R.id.msgorder_serviceName)
    TextView mMsgorderServiceName;// 姓名

    @BindView(R.id.msgorder_servicePhone)
    TextView mMsgorderServicePhone;// 电话

    @BindView(R.id.msgorder_titleTv)
    TextView mMsgorderTitleTv;// 标题（预约看车/服务）

    @BindView(R.id.msgorder_buyTime)
    TextView mBuytime; // 购车时间

    @BindView(R.id.msgorder_drivedistance)
    TextView mDriveDistanceTv;// 行驶里程

    private int viewType;

    /**
     * A type of 1 selects the sending layout; any other value selects the receiving layout.
     */
    public ChatOrderSendRow(Activity context, int type, BaseRVAdapter adapter) {
        super(context);
        this.adapter = adapter;
        this.viewType = type;
        initRow();
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {

    }

    @Override
    protected void initViews() {

        // Reads viewType, which the constructor sets before calling initRow.
        if (viewType == 1) {
            inflater.inflate(R.layout.chatrow_sendorder_message, this);
        } else {
            inflater.inflate(R.layout.chatrow_fromorder_message, this);
        }

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void fillData() {

        // Both views are first hidden and then shown per type code: 1 shows the colour block and
        // the car, 2 shows only the car, and 3 or any other code shows neither. The title is left
        // unchanged for codes other than 1, 2 and 3.
        colorLayout.setVisibility(GONE);
        mMsgorderServiceCar.setVisibility(GONE);

        if (message.detail.detail_serviceTypeEnName == 1) {
            colorLayout.setVisibility(VISIBLE);
            mMsgorderTitleTv.setText("预约看车订单");
            mMsgorderServiceCar.setVisibility(VISIBLE);

        } else if (message.detail.detail_serviceTypeEnName == 2) {
            mMsgorderTitleTv.setText("预约服务订单");
            mMsgorderServiceCar.setVisibility(VISIBLE);

        } else if (message.detail.detail_serviceTypeEnName == 3) {
            mMsgorderTitleTv.setText("预约服务订单");

        }

        // When the buy time is empty the line is hidden instead of showing an empty label.
        if (TextUtils.isEmpty(message.detail.detail_serviceBuyTime)) {
            mBuytime.setVisibility(GONE);
        } else {
            mBuytime.setVisibility(VISIBLE);
            mBuytime.setText("购车年月:" + message.detail.detail_serviceBuyTime);
        }

        // Mileage shows only when it is not blank and not the literal "0": "0" hides the line,
        // while "12000" shows "行驶里程:12000".
        if (!HtmlFontUtil.isBlankText(message.detail.detail_serviceMileage) && !"0".equals(message.detail.detail_serviceMileage)) {
            mDriveDistanceTv.setVisibility(VISIBLE);
            mDriveDistanceTv.setText("行驶里程:" + message.detail.detail_serviceMileage);
        } else {
            mDriveDistanceTv.setVisibility(GONE);
        }

        mMsgorderServiceTypeTv.setText("服务类型：" + message.detail.detail_serviceType);
        mMsgorderServiceCar.setText("车型：" + message.detail.detail_serviceCar);

        // The exterior line is always written; the interior is added on a second line only when it
        // is not empty, so a message with both shows two lines.
        StringBuilder color = new StringBuilder();
        color.append("外观：" + message.detail.detail_serviceOutColor);

        if (!TextUtils.isEmpty(message.detail.detail_serviceInColor)) {
            color.append("\n内饰：" + message.detail.detail_serviceInColor);
        }

        mMsgorderServiceColor.setText(color.toString());

        mMsgorderServiceTime.setText("预约时间：" + message.detail.detail_serviceTime);

        // A blank remark shows the label "备注：未填写", with only the "未填写" part tinted text_color17.
        if (HtmlFontUtil.isBlankText(message.detail.detail_serviceRemark)) {
            ViewUtil.setTextShow(
                    mMsgorderServiceRemark,
                    ViewUtil.getSpannableString("备注：未填写", "未填写",
                            new ForegroundColorSpan(getResources().getColor(R.color.text_color17))));
        } else {
            mMsgorderServiceRemark.setText("备注：" + message.detail.detail_serviceRemark);
        }

        // Same placeholder rule as the remark, applied to the name field.
        if (HtmlFontUtil.isBlankText(message.detail.detail_serviceName)) {
            ViewUtil.setTextShow(
                    mMsgorderServiceName,
                    ViewUtil.getSpannableString("姓名：未填写", "未填写",
                            new ForegroundColorSpan(getResources().getColor(R.color.text_color17))));
        } else {
            mMsgorderServiceName.setText("姓名：" + message.detail.detail_serviceName);
        }

        // Phone is written without a blank check, so an empty value shows the label alone.
        mMsgorderServicePhone.setText("电话：" + message.detail.detail_servicePhone);

        String url = ImageUrlUtil.getImageUrl(message.fromUser.from_avatar);
        ViewUtil.setDefaultImgParamsByGender(mIvUserhead, message.fromUser.from_sex);
        ImageLoadUtil.loadImage(mIvUserhead, url, 72, 72);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sender side: status 0 opens SaleYuyueSeecarOrderActivity, and any other status
                // opens the detail fragment. Receiver side: status 0 does nothing, and other
                // statuses open the detail fragment.
                if (viewType == 1) {
                    // 发送方

                    if (message.detail.detail_serviceStatus == 0) {
                        SaleYuyueSeecarOrderActivity.start(getContext(),
                                message.detail.detail_serviceOrderId + "");
                    } else {
                        openSubscribeDetail();
                    }
                } else {
                    if (message.detail.detail_serviceStatus != 0) {
                        openSubscribeDetail();
                    }
                }
            }

            private void openSubscribeDetail() {
                SubscribeOrderDetailsFragment
                        .showByManager(((FragmentActivity) getContext()).getSupportFragmentManager(),
                                message.detail.detail_serviceOrderId + "");
            }
        });

        if (mTimestampTv != null) {
            // The first item always shows its timestamp, since there is no earlier message to
            // compare with.
            if (position == 0) {
                mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                mTimestampTv.setVisibility(View.VISIBLE);
            } else {
                // hide the timestamp when it is close enough to the previous message's
                NewMsgBean prevMessage = (NewMsgBean) adapter.getItem(position - 1);

                // The cast assumes the adapter holds NewMsgBean items; a null previous item falls
                // through to showing the timestamp.
                if (prevMessage != null && DateUtils.isCloseEnough(message.getCreateTime(), prevMessage.getCreateTime())) {
                    mTimestampTv.setVisibility(View.GONE);
                } else {
                    mTimestampTv.setText(MyDateUtils.getTimestampString(new Date(message.getCreateTime())));
                    mTimestampTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
