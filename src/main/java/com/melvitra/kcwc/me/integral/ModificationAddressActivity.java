/*
 * Lets the user edit a delivery address and save it to the server, then returns the saved values
 * to the screen that opened it. onCreate reads the current address from intent extras and fills
 * the form. When the phone is missing it uses the account's phone, and when a region part is
 * missing it uses a fixed default. Tapping the region row opens an area picker whose callback
 * overwrites the shared province, city, county and fullRegion fields. The title-bar save button
 * checks the form, builds a parameter map and passes it to the presenter. showData gets the reply
 * and, on status 0, returns the edited values under the same extra keys the screen was opened
 * with.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.task.AreaPicker;
import com.melvitra.kcwc.mvp.model.IntegralExchangeSucceedBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.IntegralConversionSucceedPresenter;
import com.melvitra.kcwc.mvp.view.IntegralConversionSucceedView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.PhoneUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.Map;

public class ModificationAddressActivity extends BaseActivity implements IntegralConversionSucceedView {
    private EditText         nameEdit;
    private EditText         telEdit;
    private LinearLayout     cityLayout;
    private EditText         addressEdit;
    private TextView         cityText;
    /**
     * Holds the combined "province/city/county" label. Save checks only this field to decide
     * whether a region was chosen, so it must change together with the three parts below.
     */
    private String           fullRegion = "";
    /**
     * Comes from the "id" extra and is sent unchanged as the "id" parameter; it is null if the
     * extra is absent.
     */
    private String 			addressId  = "";
    private String receiverName;
    private String detailAddress ;
    private String telNumber ;
    /**
     * These three parts are sent to the server and returned to the caller. onCreate sets them from
     * extras or defaults, and the picker may replace them later.
     */
    private String province="";
    private String cityName="";
    private String countyName="";
    /**
     * Created and attached in onCreate, so a save tap depends on onCreate having run. Replies
     * arrive through the view callbacks at the end of this class.
     */
    IntegralConversionSucceedPresenter presenter;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView funcImg1, TextView titleTxt) {
        backEvent(leftImg);
        titleTxt.setText("设置收件地址");
        funcImg1.addTextViewWithColor("保存", R.color.bg_10,15);
        // The checks run in order and stop at the first failure with a toast: name, phone present,
        // phone format, region, then detail address. The request is sent only when all pass.
        funcImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //保存
                if( HtmlFontUtil.isBlankText(nameEdit.getText().toString().trim()) ) {
                    ToastUtil.show(mContext, "请输入收件人姓名");
                    return ;
                }
                if( HtmlFontUtil.isBlankText(telEdit.getText().toString().trim()) ) {
                    ToastUtil.show(mContext, "请输入收件人电话");
                    return ;
                }
                if( !PhoneUtil.isMobileNumber(telEdit.getText().toString().trim()) ) {
                    ToastUtil.show(mContext, "请输入正确的手机号码");
                    return ;
                }
                if( HtmlFontUtil.isBlankText(fullRegion) ) {
                    ToastUtil.show(mContext, "请选择省市县");
                    return ;
                }
                if( HtmlFontUtil.isBlankText(addressEdit.getText().toString().trim()) ) {
                    ToastUtil.show(mContext, "请输入详细地址");
                    return ;
                }
                presenter.getEditAddress(buildEditParams());
            }
        });
    }

    @Override
    public void finish() {
        // Hides the keyboard for all three edit fields before closing, both on back and after a
        // successful save.
        ToastUtil.hideKeyboard(nameEdit);
        ToastUtil.hideKeyboard(telEdit);
        ToastUtil.hideKeyboard(addressEdit);
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_modificationaddress);
        Intent intent = getIntent();

         // Generic keys "data" to "data5" carry name, detail, province, city and county. showData
         // writes the same keys back for the caller.
         addressId = intent.getStringExtra("id");
         receiverName = intent.getStringExtra("data");
         detailAddress = intent.getStringExtra("data2");
         province = intent.getStringExtra("data3");
         cityName = intent.getStringExtra("data4");
         countyName = intent.getStringExtra("data5");
         telNumber = intent.getStringExtra("tel");
        presenter = new IntegralConversionSucceedPresenter();
        presenter.attachView(this);
        cityLayout = (LinearLayout) findViewById(R.id.city);
        cityText = (TextView) findViewById(R.id.citytext);
        nameEdit = (EditText) findViewById(R.id.name);
        telEdit = (EditText) findViewById(R.id.tel);
        addressEdit = (EditText) findViewById(R.id.detailedaddress);

        // With no phone passed in, the logged-in account's phone fills the field.
        if (TextUtils.isEmpty(telNumber)){
            telNumber = UserUtil.getAccount(mContext).userInfo.tel;
        }
        telEdit.setText(telNumber);
        if (!TextUtils.isEmpty(receiverName)){
            nameEdit.setText(receiverName);
        }
        if (!TextUtils.isEmpty(detailAddress)){
            addressEdit.setText(detailAddress);
        }

        // Each empty part gets its own default, so the label and request always have three parts.
        // A partly filled region keeps the parts it was given.
        if (TextUtils.isEmpty(province)) province = "重庆市";
        if (TextUtils.isEmpty(cityName)) cityName = "重庆市";
        if (TextUtils.isEmpty(countyName)) countyName = "九龙坡区";

        cityText.setText(province+"/" +
                cityName + "/" +
                countyName);
        // Copies the label just shown, such as "A/B/C", so a form whose region is never touched
        // still passes the region check.
        fullRegion = cityText.getText().toString();

        // The activity is the click listener; onClick routes taps on the region row to the picker.
        cityLayout.setOnClickListener(this);
    }

    /**
     * Text values are trimmed the same way as in validation. The region is sent from the three
     * stored fields, not parsed from the label.
     */
    private Map<String, String> buildEditParams() {

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("nickname", nameEdit.getText().toString().trim());
        params.put("tel", telEdit.getText().toString().trim());
        params.put("id", addressId);
        params.put("province", province);
        params.put("city", cityName);
        params.put("region", countyName);
        params.put("detail", addressEdit.getText().toString().trim());
        return params;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if( v.getId() == R.id.city ) {
            showAreaPicker();
        }
    }

    private void showAreaPicker() {
        AreaPicker picker = new AreaPicker(this);
        picker.setHideProvince(false);
        picker.setHideCounty(false);
        picker.setCallback(new AreaPicker.OnAreaSelectedListener() {
            @Override
            public void onAreaInitFailed() {
                ToastUtil.show(mContext, "数据初始化失败");
            }

            @Override
            public void onAreaPicked(Province province, City city, County county) {
                StringBuilder sb = new StringBuilder();
                // With no county, a toast shows the province and city names and nothing stored
                // changes, so the earlier region stays in effect.
                if( null == county ) {
                    ToastUtil.show(mContext, province.getAreaName()+city.getAreaName());
                } else {
                    sb.append(province.getAreaName())
                            .append("/")
                            .append(city.getAreaName())
                            .append("/")
                            .append(county.getAreaName());
                    // The label and the three parts are updated together so the request matches
                    // what the user sees.
                    ModificationAddressActivity.this.province = province.getAreaName();
                    ModificationAddressActivity.this.cityName = city.getAreaName();
                    ModificationAddressActivity.this.countyName = county.getAreaName();
                    String text = sb.toString();
                    ModificationAddressActivity.this.cityText.setText(text);
                    fullRegion = text;

                }
            }

        });
        // Passes the current parts so the picker can start from the stored region.
        picker.execute(province, cityName, countyName);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "系统异常");
    }

    @Override
    public void DataBuyProductSucceed(IntegralExchangeSucceedBean list) {

    }

    @Override
    public void dataListDefeated(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void showData(ResponseMessage<Object> data) {
        // Only status 0 counts as success and closes the screen with RESULT_OK. Any other status
        // shows the server's message and keeps the form open for another try.
        if (data.statusCode == 0){
            Intent intent = new Intent();
            intent.putExtra("data", nameEdit.getText().toString().trim());
            intent.putExtra("data2", addressEdit.getText().toString().trim());
            intent.putExtra("data3", province);
            intent.putExtra("data4", cityName);
            intent.putExtra("data5",countyName);
            intent.putExtra("tel",telEdit.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ToastUtil.show(mContext,data.statusMessage);
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
