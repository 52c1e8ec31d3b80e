/*
 * Shows the detail of one points-exchange record in a bottom popup and lets the user change the
 * delivery address or confirm receipt. createView binds every field from the record, then picks
 * the status text and which pickup rows show from receiveStatus, productType and received, in that
 * order, so later checks override earlier ones. Confirming receipt goes through an
 * IntegralDataPresenter attached to an anonymous IntegralDataView whose showData switches the
 * display to received. Address edits open ModificationAddressActivity with the record's fields in
 * a map.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.integral.ModificationAddressActivity;
import com.melvitra.kcwc.mvp.model.IntegralConversionGoodDetailsBean;
import com.melvitra.kcwc.mvp.model.IntegralRecordBean;
import com.melvitra.kcwc.mvp.presenter.IntegralDataPresenter;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分记录详情
 */
public class IntegralRecordDetailPopup extends BottomPushPopupWindow<IntegralRecordBean.Data> {
    /**
     * Bound in createView; the click listeners read it when tapped, not when created.
     */
    private IntegralRecordBean.Data data;
    private OnDetailsSelectedListener detailsListener;

    private ImageView backButton;// 返回
    private SimpleDraweeView icon;// 照片
    private TextView nameText;// 名称

    protected LinearLayout layoutReceiveYard;
    protected TextView tvReceiveYard;
    protected TextView tvReceiveAddress;// 领取地址
    protected LinearLayout addAddressLayout;
    protected LinearLayout addressLayout;
    protected LinearLayout recipientsLayout;
    protected TextView tvRecipients;// 收件人
    protected TextView tvConsigneeAddress;// 收件人地址

    protected LinearLayout modificationLayout;
    protected LinearLayout pickupMethodLayout;// 领取方式
    private TextView unitPriceText;// 单价
    private TextView numText;// 次数
    private TextView totalPriceText;// 总价
    private TextView timeText;// 时间
    private TextView conditionText;// 状态
    private TextView signInText;// 签收

    String unitLabel = "";
    private boolean isLoading = false;
    private IntegralDataPresenter presenter;
    /**
     * Assigned only after super returns; the sign-in listener reads it on a later tap, by which
     * time it is set.
     */
    private Context hostContext;

    public IntegralRecordDetailPopup(Context context, IntegralRecordBean.Data data) {
        super(context, data);
        this.hostContext = context;
    }

    private IntegralDataView dataView = null;

    /**
     * Must run before presenter.attachView, since dataView starts null. Only showData has an
     * effect: it hides the sign-in button and shows the received status in the default color,
     * while the error and loading callbacks do nothing.
     */
    private void initDataView() {
        dataView = new IntegralDataView() {

            @Override
            public void showLoadingTasksError() {

            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void setLoadingIndicator(boolean active) {

            }

            @Override
            public void showData(Object data) {
                signInText.setVisibility(View.GONE);
                conditionText.setText("已领取");
                conditionText.setTextColor(context.getResources().getColor(R.color.text_def));
            }
        };

    }

    @Override
    protected View createView(final IntegralRecordBean.Data item) {
        this.data = item;
        presenter = new IntegralDataPresenter();

        View view = View.inflate(context, R.layout.integralconversion_good_recorddetails, null);
        initDataView();
        presenter.attachView(dataView);
        icon = (SimpleDraweeView) view.findViewById(R.id.icon);
        backButton = (ImageView) view.findViewById(R.id.back);
        nameText = (TextView) view.findViewById(R.id.name);

        layoutReceiveYard = (LinearLayout) view.findViewById(R.id.receiveyardlayout);
        tvReceiveYard = (TextView) view.findViewById(R.id.receiveyard);
        tvReceiveAddress = (TextView) view.findViewById(R.id.receiveaddress);
        addAddressLayout = (LinearLayout) view.findViewById(R.id.add_address);
        addressLayout = (LinearLayout) view.findViewById(R.id.addresslayout);

        recipientsLayout = (LinearLayout) view.findViewById(R.id.recipientslayout);
        tvRecipients = (TextView) view.findViewById(R.id.recipients);
        tvConsigneeAddress = (TextView) view.findViewById(R.id.consigneeaddress);

        modificationLayout = (LinearLayout) view.findViewById(R.id.modification);
        pickupMethodLayout = (LinearLayout) view.findViewById(R.id.pickupmethod);
        unitPriceText = (TextView) view.findViewById(R.id.unitprice);
        numText = (TextView) view.findViewById(R.id.num);
        totalPriceText = (TextView) view.findViewById(R.id.totalprices);
        timeText = (TextView) view.findViewById(R.id.time);
        conditionText = (TextView) view.findViewById(R.id.condition);
        signInText = (TextView) view.findViewById(R.id.signInTv);

        icon.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(data.cover, 270, 203)));

        nameText.setText(data.name);

        numText.setText("×" + data.num);
        // Any exchangeType other than 1 or 2 leaves unitLabel as it was, empty at first, so prices
        // show as bare numbers. Example: singlePoints 50 with type 1 displays 50 followed by the
        // gold-coin label.
        if (data.exchangeType == 1) {
            unitLabel = "金币";
        } else if (data.exchangeType == 2) {
            unitLabel = "银元";
        }

        unitPriceText.setText(data.singlePoints + unitLabel);
        totalPriceText.setText(data.usePoints + unitLabel);
        timeText.setText(data.createTime);
        // Status 1 shows not-received and the address modification row; 2 shows received and hides
        // that row; any other value leaves both as laid out.
        if (data.receiveStatus == 1) {
            conditionText.setText("未领取");
            conditionText.setTextColor(context.getResources().getColor(R.color.text_selected));
            modificationLayout.setVisibility(View.VISIBLE);
        } else if (data.receiveStatus == 2) {
            conditionText.setTextColor(context.getResources().getColor(R.color.sevicecity_tilefontopen));
            conditionText.setText("已领取");
            modificationLayout.setVisibility(View.GONE);
        }

        // Type 1 shows the pickup section with the code row only when code is not blank; type 2
        // shows it with the recipient row instead; any other type hides the section.
        switch (data.productType) {
        default:
            pickupMethodLayout.setVisibility(View.GONE);
            break;
        case 1:
            if (!HtmlFontUtil.isBlankText(data.code)) {
                pickupMethodLayout.setVisibility(View.VISIBLE);
                layoutReceiveYard.setVisibility(View.VISIBLE);
                recipientsLayout.setVisibility(View.GONE);
            }else{
                pickupMethodLayout.setVisibility(View.GONE);
            }

            break;
        case 2:
            pickupMethodLayout.setVisibility(View.VISIBLE);
            layoutReceiveYard.setVisibility(View.GONE);
            recipientsLayout.setVisibility(View.VISIBLE);
            break;
        }

        // Runs after the receiveStatus check, so for productType 2 the status text and color set
        // here replace the earlier ones: received 0 is unshipped, 1 is shipped and offers sign-in,
        // 2 is signed for. Other types always hide sign-in.
        if (data.productType == 2) {
            if (data.received == 0) {
                // 未发货
                signInText.setVisibility(View.GONE);
                conditionText.setText("未发货");
                conditionText.setTextColor(context.getResources().getColor(R.color.text_selected));
            } else if (data.received == 1) {
                // 已发货
                signInText.setVisibility(View.VISIBLE);
                conditionText.setText("未领取");
                conditionText.setTextColor(context.getResources().getColor(R.color.text_selected));
                signInText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the record id as a string with the user's token; the display
                        // changes only if the presenter calls showData.
                        presenter.signIn("" + item.id, UserUtil.getToken(hostContext));
                    }
                });

            } else if (data.received == 2) {
                // 已签收
                signInText.setVisibility(View.GONE);
                conditionText.setText("已领取");
                conditionText.setTextColor(context.getResources().getColor(R.color.text_def));
            }
        } else {
            signInText.setVisibility(View.GONE);
        }

        tvReceiveYard.setText(data.code);
        if (!TextUtils.isEmpty(data.nickname)) {
            // Nickname then tel in brackets, so A and 123 become A(123); an empty nickname blanks
            // the whole line even when tel is set.
            tvRecipients.setText(data.nickname + "(" + data.tel + ")");
        } else {
            tvRecipients.setText("");
        }

        tvReceiveAddress.setText(data.province + "");
        if (!TextUtils.isEmpty(data.detail)) {
            // Parts are joined with no separator, and only when detail is non-empty; otherwise the
            // line is blank.
            tvConsigneeAddress.setText(data.province + data.city + data.region + data.detail);
        } else {
            tvConsigneeAddress.setText("");
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        modificationLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Packs the current recipient and address fields under these keys and starts the
                // activity for result with request code 1; the cast requires context to be an
                // Activity.
                Map map = new HashMap<>();
                map.put("id", "" + data.id);
                map.put("data", data.nickname);
                map.put("data2", data.detail);
                map.put("tel", data.tel);
                map.put("data3", data.province);
                map.put("data4", data.city);
                map.put("data5", data.region);
                ToastUtil.startActivityForResult((Activity) context, map, ModificationAddressActivity.class, 1);

            }
        });
        // 添加地址
        addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the record id and starts the activity without expecting a result.
                Map map = new HashMap<>();
                map.put("id", "" + data.id);
                ToastUtil.startActivity(context, map, ModificationAddressActivity.class);
            }
        });

        return view;
    }

    /**
     * Callback carrying a details entry and its list position; detailsListener is declared with
     * this type.
     */
    public interface OnDetailsSelectedListener {
        void onDetailsSelected(IntegralConversionGoodDetailsBean.Details details, int position);
    }

    /**
     * 返回
     */
    public void back() {
        // Gives callers the same close action as the back button.
        dismiss();
    }
}
