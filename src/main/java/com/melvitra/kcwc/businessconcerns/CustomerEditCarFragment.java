/*
 * Shows and edits one customer's car purchase record. initViews fills the form from an optional
 * IntentBuyModel taken from the arguments and seeds brand, carBean and color from it. onClick
 * opens pickers for car, color, dates and salesperson, and onActivityResult writes each pick back
 * into those fields and into the views. When the host confirms, onConfirm runs saveBuyInfo, which
 * merges the stored model with the current form and picks into one request map, posts it, and on
 * success sets RESULT_OK and finishes the activity. The picked brand, carBean, color and
 * salerModel are the state shared between the pickers and the save.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.FragmentCustomerCarFileBinding;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AskPriceSalersModel;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.IntentBuyModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.potentialcustomertrack.SendSalersActivity;
import com.melvitra.kcwc.seecar.SeeCarColorActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CustomerEditCarFragment extends DbBaseFragment<FragmentCustomerCarFileBinding> implements View.OnClickListener , CompoundButton.OnCheckedChangeListener,FragmentContainerActivity.ActionListener {
    IntentBuyModel buyModel;

    String customerId, orgId;
    /**
     * Puts the customer id, org id, optional model and editing flag into the arguments under the
     * keys that initViews reads back. A null model is left out, so the form starts blank.
     */
    public static CustomerEditCarFragment newInstance(IntentBuyModel buyModel,String userId,String orgId, boolean isEditing) {
        CustomerEditCarFragment newInstance = new CustomerEditCarFragment();
        Bundle args = new Bundle();
        args.putString("id", userId);
        args.putString("id2", orgId);
        if (null != buyModel) {
            args.putSerializable("data", buyModel);
        }
        args.putBoolean("type", isEditing);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_car_file, container, false);
        return binding.getRoot();
    }

    /**
     * Stays false when no arguments are present, which leaves the form read-only through
     * binding.setEnabled.
     */
    boolean isEditing = false;

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
           this.customerId = bundle.getString("id");
           this.orgId = bundle.getString("id2");
            buyModel = (IntentBuyModel) bundle.getSerializable("data");
            isEditing = bundle.getBoolean("type", false);
        }
        // The layout's enabled state follows the edit flag, so the flag has to be read from the
        // arguments before this line.
        binding.setEnabled(isEditing);
        if (null != buyModel) {
            binding.valueCarBuy.setText(buyModel.car_name);
            binding.valueColorBuy.setText(buyModel.out_color_name);
            // nums is shown in both the hint and the edit text, but saveBuyInfo reads the count
            // back from remarkEdit only.
            binding.remarkHint.setText("" + buyModel.nums);
            binding.remarkEdit.setText("" + buyModel.nums);
            // Only an is_finance value of 1 checks the switch; any other value shows the negative
            // label and leaves the switch unchecked.
            binding.remarkLabel.setText(buyModel.is_finance == 1 ? "是" : "否");
            binding.enableSwitch.setChecked(buyModel.is_finance == 1 ? true : false);
            binding.valueTakeTime.setText(buyModel.take_time);
            binding.valueBookTime.setText(buyModel.sign_time);
            // Shows the first non-empty value of name and nickname, and otherwise falls back to
            // the phone number even when that is empty.
            binding.valueSaler.setText(
                    !TextUtils.isEmpty(buyModel.saler_name) ? buyModel.saler_name :
                            !TextUtils.isEmpty(buyModel.saler_nickname) ? buyModel.saler_nickname : buyModel.saler_tel);

            // Rebuilds the picker selections from the stored model. This lets the brand picker
            // open preselected and lets saveBuyInfo save without the user picking a car or color
            // again. carBean gets car_id as both carId and id, and car_name as both of its names.
            brand = new Brand();
            brand.brandName = buyModel.factory_name;
            brand.brandId = buyModel.car_brand_id;
            carBean = new CarBean();
            carBean.carSeriesId = buyModel.car_series_id;
            carBean.carId = buyModel.car_id;
            carBean.id = buyModel.car_id;
            carBean.seriesName = buyModel.car_name;
            carBean.carName = buyModel.car_name;
            color = new CarColor();
            color.id = buyModel.out_color_id;
            color.name = buyModel.out_color_name;
        }
        binding.carBuyLayout.setOnClickListener(this);
        binding.colorBuyLayout.setOnClickListener(this);
        binding.numLayout.setOnClickListener(this);
        binding.takeTimeLayout.setOnClickListener(this);
        binding.bookTimeLayout.setOnClickListener(this);
        binding.salerLayout.setOnClickListener(this);
        binding.enableSwitch.setOnCheckedChangeListener(this);


        // The scroll view takes focus before its children and asks for focus on every touch. The
        // listener returns false so the touch still scrolls, and touching outside an edit text
        // moves focus away from it.
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the brand picker seeded with the current brand and series. The category is 1
            // for merchant type 1 and 2 for any other type, and the result comes back under
            // REQUEST_BRAND.
            case R.id.action_car_buy: // 车
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                        .setLevel(536870912)
                        .setMultiMode(false)
                        .setOrgId(UserUtil.getLoginUser(context).userInfo.org_id)
                        .setCategory(UserUtil.getLoginUser(context).org.merchantType == 1 ? 1 : 2)
                        .setRequestCode(REQUEST_BRAND)
                        .addBrand(brand)
                        .setSelectedSeries(carBean)
                        .start();
                break;
            case R.id.action_color_buy: // 颜色
                // The color screen needs the model's platform and ids, so it opens only after a
                // stored record or a brand pick has supplied a model.
                if (null == buyModel) return;
                Intent intent = new Intent(getContext(), SeeCarColorActivity.class);
                intent.putExtra("key_category", "moto".equals(buyModel.platformType) ? true : false);
                // A car_id of 0 means only a series is known, as after a brand pick. In that case
                // the color screen gets the series id and type true; otherwise it gets the car id
                // and type false.
                boolean levelCar = buyModel.car_id != 0 ? false : true;
                if (levelCar) {
                    intent.putExtra("id", buyModel.car_series_id);
                }
                else {
                    intent.putExtra("id", buyModel.car_id);
                }
                if (null != color) intent.putExtra("data2", color);
                intent.putExtra("type", levelCar);
                startActivityForResult(intent, REQUEST_COLOR);
                break;
            case R.id.action_take_time:
                String takeValue = binding.valueTakeTime.getText().toString();
                // An empty field or the all-zero placeholder date falls back to the current time.
                if (TextUtils.isEmpty(takeValue) || TextUtils.equals(takeValue, "0000-00-00")) {
                    takeValue = getCurrentTime();
                }
                // The selector is built once and then reused. Its lower bound is fixed at the time
                // of that first creation, so later openings keep that earlier bound.
                if (null == takeTimeSelector) {
                    final String[] startTime = {getCurrentTime()};
                    takeTimeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            binding.valueTakeTime.setText(time);
                        }
                    }, startTime[0], "2199-12-31 23:59");
                    takeTimeSelector.setScrollType(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                            TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                }

                // The selector is given a full timestamp. A date-only value gets midnight
                // appended, while a value that already has a colon passes through unchanged, such
                // as the minute-precision current time.
                String s1 = takeValue;
                if (!takeValue.contains(":")) {
                    s1 = takeValue + " 00:00:00";
                }
                takeTimeSelector.setCurrentTime(s1);
                takeTimeSelector.show();
                break;
            case R.id.action_book_time:
                // Same flow as the take time, with a separate selector that writes into the sign
                // time field.
                String bookValue = binding.valueBookTime.getText().toString();
                if (TextUtils.isEmpty(bookValue) || TextUtils.equals(bookValue, "0000-00-00")) {
                    bookValue = getCurrentTime();
                }
                if (null == signTimeSelector) {
                    final String[] startTime = {getCurrentTime()};
                    signTimeSelector = new TimeSelector(context, new TimeSelector.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            binding.valueBookTime.setText(time);
                        }
                    }, startTime[0], "2199-12-31 23:59");
                    signTimeSelector.setScrollType(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                            TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                }

                String s = bookValue;
                if (!bookValue.contains(":")) {
                    s = bookValue + " 00:00:00";
                }
                signTimeSelector.setCurrentTime(s);
                signTimeSelector.show();
                break;
            case R.id.action_saler:
                // The chosen salesperson comes back under REQUEST_SALER as an AskPriceSalersModel
                // in the "data" extra.
                SendSalersActivity.startForResultWithTitle(this, null, false, "选择销售人员", REQUEST_SALER);
                break;
        }
    }

    TimeSelector takeTimeSelector, signTimeSelector;

    /**
     * Formats the device clock in the default locale and time zone as year-month-day
     * hours:minutes. Because the result contains a colon, callers never append a midnight time to
     * it.
     */
    public String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = format.format(new Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * Request codes that let onActivityResult tell the salesperson, brand and color pickers apart.
     */
    static final int REQUEST_SALER = 1002;
    static final int REQUEST_BRAND = 1003;
    static final int REQUEST_COLOR = 1006;
    Brand brand;
    CarBean carBean;
    CarColor color;
    AskPriceSalersModel salerModel;

    @Override
    public void onConfirm() {
        saveBuyInfo();
    }

    public void saveBuyInfo() {
        // carBean is set only from a stored model or a brand pick. A new record with no car chosen
        // therefore returns here without a request or a loading dialog.
        if (null == carBean) return;
        showLoadingDialog2();
        // Values are layered in order: the stored model first, then customer, car and org, then a
        // picked color overriding the model's color, then the live form fields, and finally the
        // salesperson if one was picked.
        Map<String, Serializable> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        if (null != buyModel) {
            // An id of 0 is not sent, so the request carries an id only when the model has a
            // non-zero one.
            if (buyModel.id != 0) {
                params.put("id", buyModel.id);
            }
            params.put("city_id", buyModel.license_city_id);
            params.put("license_city", buyModel.license_city);
            params.put("is_replacement", buyModel.is_replacement);
            params.put("is_first", buyModel.is_first);
            params.put("remarks", buyModel.mark);
            params.put("purpose", buyModel.purpose);
            params.put("purchase_budge_max", buyModel.maxPrice);
            params.put("purchase_budge_min", buyModel.minPrice);
            params.put("bek_time", buyModel.bek_time);
            params.put("out_color_id", buyModel.out_color_id);
            params.put("out_color_name", buyModel.out_color_name);
        }
        if (!TextUtils.isEmpty(customerId))
            params.put("user_id", customerId);
        params.put("car_id", carBean.id);
        params.put("org_id", orgId);
        params.put("car_series_id", carBean.carSeriesId);

        if (null != color) {
            params.put("out_color_id", color.id);
            params.put("out_color_name", color.name);
        }
        // Financing, count and both times are read from the views rather than the model, so the
        // user's edits are what get sent.
        params.put("is_finance", binding.enableSwitch.isChecked() ? 1 : 0);
        params.put("nums", binding.remarkEdit.getText().toString());
        params.put("take_time", binding.valueTakeTime.getText().toString());
        params.put("sign_time", binding.valueBookTime.getText().toString());

        if (null != salerModel) {
            params.put("sign_saler_id", salerModel.id);
        }
        // Null values are replaced with empty strings. Replacing the value of an existing key does
        // not change the key set, so this does not disturb the iteration.
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                params.put(key,"");
            }
        }

        // The subscription is handed to addDisposable when it starts. The loading dialog is
        // dismissed on both the success path and the error path.
        ServiceFactory.getApiService().savebuyinfo(params).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<Object>>() {
            @Override
            public void accept(ResponseMessage<Object> entity) throws Exception {
                dismissLoadingDialog2();
                // A statusCode of 0 counts as success: the host activity gets RESULT_OK and
                // closes. Any other code shows the server's message and keeps the form open.
                if (entity.statusCode == 0) {
                    ToastUtil.show(context, "操作成功");
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.show(context, entity.statusMessage);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissLoadingDialog2();
                ToastUtil.show(context, "网络错误");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SALER:
                    // When the extra is missing, the view keeps its old text and only a log line
                    // is written, but salerModel is set to null, so saveBuyInfo sends no
                    // sign_saler_id.
                    salerModel = (AskPriceSalersModel) data.getSerializableExtra("data");
                    if (null != salerModel) {
                        binding.valueSaler.setText(TextUtils.isEmpty(salerModel.real_name) ? salerModel.nickname : salerModel.real_name);
                    }
                    else Log.e("--mSalersModel--", "---");
                    break;
                case REQUEST_BRAND:
                    // brand and carBean are dereferenced below without null checks, so the picker
                    // has to return both a brand and a series.
                    Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                    brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
                    carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);

                    binding.valueCarBuy.setText(brand.brandName + "  " + carBean.seriesName);
                    ToastUtil.debug(brand);
                    ToastUtil.debug(brand.toString());
                    ToastUtil.debug(carBean);
                    ToastUtil.debug(carBean.toString());

                    // A brand pick creates a model if none exists, so the color picker can open
                    // afterwards. Resetting car_id to 0 makes that picker look colors up by
                    // series.
                    if(null  == buyModel){
                        buyModel = new IntentBuyModel();
                    }
                    buyModel.platformType = brand.vehicleType;
                    buyModel.car_id = 0;
                    buyModel.car_series_id = carBean.carSeriesId;
                    buyModel.car_brand_id = brand.brandId;
                    break;
                case REQUEST_COLOR:
                    // A null extra keeps the old label but clears color, so saveBuyInfo then falls
                    // back to the model's color.
                    color = data.getParcelableExtra("data2");
                    if (null != color) {
                        binding.valueColorBuy.setText(color.name);
                    }
                    break;
            }
        }
    }
}
