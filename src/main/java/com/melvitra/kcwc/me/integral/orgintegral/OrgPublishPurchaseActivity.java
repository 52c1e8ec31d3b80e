/*
 * Lets an organisation publish an offer to sell points. The user picks a point type and a listing
 * duration from bottom popups, enters a quantity and a price, accepts the agreement and submits.
 * onCreate builds the two option lists, reads the available balance from the launching intent and
 * wires up the views. onClick checks the form and hands buildParams() to the presenter, whose
 * callbacks either show a toast on failure or close the screen on success. The selected type and
 * time items and the balance are shared by the popups, the checks and the request, so the option
 * lists must exist before any popup or buildParams call reads them.
 */
package com.melvitra.kcwc.me.integral.orgintegral;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.presenter.IntegralPublishPresenter;
import com.melvitra.kcwc.mvp.view.IntegralPublishView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PhoneSelectPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgPublishPurchaseActivity extends BaseActivity implements IntegralPublishView {
    private LinearLayout typeLayout;
    private LinearLayout timeLayout;
    private TextView typeName;
    private TextView balanceView;
    private EditText priceEdit;
    private EditText numEdit;
    private TextView timeView;
    private TextView confirmView;
    private CheckBox licenseCheckBox;

    private PhoneSelectPopWindow typePopup;
    private PhoneSelectPopWindow timePopup;

    private List<DataItem> typeItems = new ArrayList<>();
    private List<DataItem> timeItems = new ArrayList<>();

    private DataItem selectedType;
    private DataItem selectedTime;
    IntegralPublishPresenter presenter;
    int balance = 0;

    /**
     * Index 0 is a placeholder with id -1. The default selection skips it and takes index 1, so a
     * request sent without ever opening the popup carries point_type 3.
     */
    public void initTypeItems() {
        typeItems.clear();

        DataItem dataItem = new DataItem();
        dataItem.id = -1;
        dataItem.name = "选择类型";
        typeItems.add(dataItem);

        DataItem dataItem1 = new DataItem();
        dataItem1.id = 3;
        dataItem1.name = "钻石";
        typeItems.add(dataItem1);

        selectedType = typeItems.get(1);
    }

    /**
     * Each entry's id is sent as unsale by buildParams, so choosing the "15天" entry sends "15".
     * The default is index 1 (id 7), just past the placeholder at index 0.
     */
    public void initTimeItems() {
        timeItems.clear();

        DataItem dataItem = new DataItem();
        dataItem.id = -1;
        dataItem.name = "选择时间";
        timeItems.add(dataItem);

        DataItem timeItem = new DataItem();
        timeItem.id = 7;
        timeItem.name = "7天";
        timeItems.add(timeItem);

        DataItem timeItem4 = new DataItem();
        timeItem4.id = 15;
        timeItem4.name = "15天";
        timeItems.add(timeItem4);

        DataItem timeItem3 = new DataItem();
        timeItem3.id = 30;
        timeItem3.name = "一个月";
        timeItems.add(timeItem3);

        DataItem dataItem1 = new DataItem();
        dataItem1.id = 90;
        dataItem1.name = "3个月";
        timeItems.add(dataItem1);

        selectedTime = timeItems.get(1);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionButton, TextView titleText) {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
                finish();
            }
        });
        titleText.setText("发布积分出售信息");
    }

    private void clearInputs() {
        ToastUtil.clearEditText(numEdit);
        ToastUtil.clearEditText(priceEdit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orgintegral_publishpurchase);
        // The option lists and default selections are built first because the popups and
        // buildParams read them. The balance extra falls back to 0 when it is absent, and then any
        // positive quantity fails the balance check.
        initTypeItems();
        initTimeItems();
        balance = getIntent().getIntExtra("data", 0);
        // The presenter is attached before the confirm listener is set, so a submit can only reach
        // it once it holds this view for its callbacks.
        presenter = new IntegralPublishPresenter();
        presenter.attachView(this);
        typeLayout = (LinearLayout) findViewById(R.id.type);
        timeLayout = (LinearLayout) findViewById(R.id.timelayout);
        typeName = (TextView) findViewById(R.id.typename);
        balanceView = (TextView) findViewById(R.id.balance);
        priceEdit = (EditText) findViewById(R.id.price);
        numEdit = (EditText) findViewById(R.id.num);

        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Returning null keeps the typed text, returning "" drops it, and any other value replaces
        // it.
        priceEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                //判断是否输入了小数点

                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // The substring starts at the point, so a length of 3 means two decimals are
                // already present. With "12.34" the tail is ".34" and any further input is
                // refused, which caps the price at two decimal places.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String string = dest.toString().substring(index);
                    if (string.length() == 3) {
                        return "";
                    }
                }
                //输入数字太大，拒绝接受输入
                if (dest.toString().length() > 16) {
                    return "";
                }
                return null;
            }
        }});
        timeView = (TextView) findViewById(R.id.time);
        confirmView = (TextView) findViewById(R.id.confirm);
        findViewById(R.id.agreement_text).setOnClickListener(this);
        licenseCheckBox = (CheckBox) findViewById(R.id.checkBox_license);
        typeLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        balanceView.setText("余额（" + balance + ")");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agreement_text:
                RuleActivity.openRuleByType(mContext, 5);
                break;
            case R.id.confirm:
                // The checks run in order: quantity, price, agreement, then balance. The first one
                // that fails shows its toast and returns before any request is made.
                if (HtmlFontUtil.isBlankText(numEdit.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请输入出售数量");
                    return;
                }
                if (HtmlFontUtil.isBlankText(priceEdit.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请输入出售价格");
                    return;
                }
                if (!licenseCheckBox.isChecked()) {
                    ToastUtil.showToast(mContext, "请同意积分出售信息协议");
                    return;
                }
                int num = Integer.parseInt(numEdit.getText().toString().trim());
                // A quantity equal to the balance is accepted. With a balance of 100, a quantity
                // of 100 passes and 101 is refused.
                if (balance < num) {
                    ToastUtil.showToast(mContext, "超出余额");
                    return;
                }
                presenter.getPointsOrgReceiveList(buildParams());
                break;
            case R.id.timelayout:
                // A new popup is built on each tap. The dismiss listener copies the choice into
                // selectedTime only when the popup reports a confirmed, non-null selection, so
                // cancelling keeps the previous time.
                timePopup = new PhoneSelectPopWindow(mContext, timeItems);
                timePopup.showAtBottom(this);
                timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DataItem selectedItem = timePopup.getSelectedItem();
                        if (selectedItem != null) {
                            if (timePopup.isConfirmed()) {
                                selectedTime = selectedItem;
                                timeView.setText(selectedTime.name);
                            }
                        }
                    }
                });
                break;
            case R.id.type:
                // This follows the time popup's pattern: a confirmed choice replaces selectedType
                // and refreshes both the type label and the balance label.
                typePopup = new PhoneSelectPopWindow(mContext, typeItems);
                typePopup.showAtBottom(this);
                typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DataItem selectedItem = typePopup.getSelectedItem();
                        if (selectedItem != null) {
                            if (typePopup.isConfirmed()) {
                                selectedType = selectedItem;
                                typeName.setText(selectedType.name);
                                balanceView.setText("余额（" + balance + ")");
                            }
                        }
                    }
                });
                break;
        }
    }

    private Map<String, String> buildParams() {

        // All values are strings, and the ids become text by concatenation. The defaults give
        // point_type "3" and unsale "7", and vehicle_type is always "car".
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("price", priceEdit.getText().toString().trim());
        map.put("point_type", selectedType.id + "");
        map.put("points", numEdit.getText().toString().trim());
        map.put("unsale", selectedTime.id + "");
        map.put("vehicle_type", "car");

        return map;
    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.showToast(mContext, "系统异常");
    }

    /**
     * A successful publish closes the screen through the overridden finish, which also empties
     * both inputs.
     */
    @Override
    public void DataSucceed(BaseArryBean obj) {
        ToastUtil.showToast(mContext, "发布成功");
        finish();
    }

    @Override
    public void dataListDefeated(String strMsg) {
        ToastUtil.showToast(mContext, strMsg);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void finish() {
        ToastUtil.clearEditText(numEdit);
        ToastUtil.clearEditText(priceEdit);
        super.finish();
    }
}
