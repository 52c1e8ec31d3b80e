/*
 * Shows a customer's car-purchase intent and, in edit mode, lets the user change and save it.
 * initViews reads the customer id and edit flag, wires the listeners and calls loadBuyInfo, whose
 * result fillForm copies into the brand, car, colour and intentBuy fields and the bound views.
 * Picker activities for series, colour, licence city and purpose, plus an in-place time selector,
 * update those fields and labels, mostly through onActivityResult. When the host confirms,
 * saveBuyInfo builds one request from intentBuy, the picked values and the current view text, then
 * finishes the activity on success.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.FragmentCustomerIntentBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.BuyCarPurposeModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.IntentBuyModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.seecar.SeeCarColorActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays four listener roles: view clicks open the pickers, switch changes arrive in
 * onCheckedChanged, the host activity calls onEdited after another screen edits the intent, and it
 * calls onConfirm to save.
 */
public class CustomerIntentFragment extends DbBaseFragment<FragmentCustomerIntentBinding>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        CustomerFileActivity.EditResultListener, FragmentContainerActivity.ActionListener {
    /**
     * Request codes passed with each picker launch so onActivityResult can tell which picker
     * returned; all four must stay distinct.
     */
    static final int REQUEST_CAR = 1003;
    static final int REQUEST_CITY = 1004;
    static final int REQUEST_PURPOSE = 1005;
    static final int REQUEST_COLOR = 1006;
    /**
     * Customer id from the "id" argument; it is sent as user_id when loading and, if non-empty,
     * when saving.
     */
    String userId;
    /**
     * Brand and series shown in labelCity; set by fillForm from the loaded model or replaced by
     * the car picker result, and passed back to the picker as the current selection.
     */
    Brand brand;
    CarBean car;
    TimeSelector timeSelector;
    /**
     * Purposes last returned by the purpose picker, handed back to it on the next launch so
     * earlier choices can be shown.
     */
    ArrayList<BuyCarPurposeModel> purposes;
    /**
     * Model returned by loadBuyInfo; null until a load succeeds with data, and while null the
     * colour picker does nothing and the save omits org_id, id and the other model fields.
     */
    IntentBuyModel intentBuy;
    CarColor innerColor, outerColor;
    /**
     * Set only from the city picker result and sent as city_id; it stays 0 if no city was picked
     * during this screen's lifetime.
     */
    int cityId;
    /**
     * 客户是否可编辑
     */
    boolean editMode = false;

    /**
     * Puts the customer id under "id" and the edit flag under "type"; initViews reads both back
     * from these keys, so they must stay in step.
     */
    public static CustomerIntentFragment newInstance(String id, boolean edit) {
        CustomerIntentFragment fragment = new CustomerIntentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("type", edit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_intent, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {

        // Without arguments userId stays null and editMode stays false, so the form is read-only.
        Bundle bundle = getArguments();
        if (null != bundle) {
            userId = bundle.getString("id");
            editMode = bundle.getBoolean("type", false);
        }
        // Gives the layout the edit flag for its bindings; onClick also checks editMode, so clicks
        // do nothing when it is false.
        binding.setEditable(editMode);
        binding.actionCar.setOnClickListener(this);
        binding.actionColor.setOnClickListener(this);
        binding.actionCity.setOnClickListener(this);
        binding.actionBook.setOnClickListener(this);
        binding.actionUse.setOnClickListener(this);
        binding.switchPrivate.setOnCheckedChangeListener(this);
        binding.switchNotify.setOnCheckedChangeListener(this);
        binding.switchRecommend.setOnCheckedChangeListener(this);

        // Counts characters in the remarks box: the text in editMinPrice is sent as remarks and
        // filled from the model's mark. After each change valueCar shows the length, for example
        // "12/100"; past 100 characters only a toast appears and the text is not cut.
        binding.editMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.valueCar.setText(s.length() + "/100");
                if (s.length() > 100) {
                    ToastUtil.show(context, "最多输入100字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the saved intent once the views are wired, because fillForm writes straight into
        // the binding.
        loadBuyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onEdited(Object data) {
        Log.e("-SS3--", "onActivityResult");

        if (data instanceof FragmentContainerActivity.TYPE) {
            Log.e("-SS4--", "onActivityResult");

            FragmentContainerActivity.TYPE type = (FragmentContainerActivity.TYPE) data;
            if (type == FragmentContainerActivity.TYPE.EDIT_BUY_INTENT) {
                loadBuyInfo();
                Log.e("-SS5--", "onActivityResult");

            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();


    }

    @Override
    public void onConfirm() {
        saveBuyInfo();
    }

    /**
     * Sends the form to savebuyinfo; with no car selected it returns before showing the loader, so
     * nothing is sent. Values from intentBuy come first and are then overwritten by the current
     * switches and view text where keys repeat.
     */
    public void saveBuyInfo() {
        if (null == car) {
            return;
        }
        showLoadingDialog2();
        Map<String, Serializable> options = new HashMap<>();
        options.put("token", UserUtil.getToken(context));
        if (null != intentBuy) {
            options.put("org_id", intentBuy.org_id);
            // An id of 0 is not sent, so the request carries no id key in that case.
            if (intentBuy.id != 0) {
                options.put("id", (intentBuy.id));
            }
            // This value is replaced below by the switchRecommend state, which is what is sent as
            // is_finance.
            options.put("is_finance", intentBuy.is_finance);
            options.put("nums", intentBuy.nums);
            options.put("take_time", intentBuy.take_time);
            options.put("sign_time", intentBuy.sign_time);
            options.put("sign_saler_id", intentBuy.sign_saler_id);
        }

        if (!TextUtils.isEmpty(userId)) {
            options.put("user_id", userId);
        }
        options.put("car_id", car.carId);
        options.put("car_series_id", car.carSeriesId);
        if (null != outerColor) {
            options.put("out_color_name", outerColor.name);
            options.put("out_color_id", outerColor.id);
        }
        // Switches map to flags as 1 when checked and 0 otherwise: switchRecommend to is_finance,
        // switchNotify to is_replacement, switchPrivate to is_first, matching how fillForm sets
        // them.
        options.put("is_finance", binding.switchRecommend.isChecked() ? 1 : 0);
        options.put("is_replacement", binding.switchNotify.isChecked() ? 1 : 0);
        options.put("is_first", binding.switchPrivate.isChecked() ? 1 : 0);

        // Fields come from views whose names differ from their use: editMinPrice holds remarks,
        // labelUse the licence city, editBook the minimum budget, editMaxPrice the maximum budget
        // and labelColor the time picked with the time selector.
        options.put("remarks", binding.editMinPrice.getText().toString());
        options.put("purpose", binding.valueUse.getText().toString());
        options.put("license_city", binding.labelUse.getText().toString());
        options.put("city_id", cityId);
        options.put("purchase_budge_max", binding.editMaxPrice.getText().toString());
        options.put("purchase_budge_min", binding.editBook.getText().toString());
        options.put("bek_time", binding.labelColor.getText().toString());


        // null values are sent as empty strings
        for (String key : options.keySet()) {
            // Replacing the value of a key already present is not a structural change to the
            // HashMap, so doing it while iterating keySet does not break the loop. Example: with
            // outerColor.name null, out_color_name is sent as "".
            if (null == options.get(key)) {
                options.put(key, "");
            }
        }
        // The subscription is passed to the base class's addDisposable before it starts.
        ServiceFactory.getApiService().savebuyinfo(options).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<Object>>() {
            @Override
            public void accept(ResponseMessage<Object> response) throws Exception {
                dismissLoadingDialog2();

                // Status 0 counts as success: the host activity gets RESULT_OK and is finished;
                // any other status shows the server's message and leaves the form open.
                if (response.statusCode == 0) {
                    ToastUtil.show(context, "操作成功");
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.show(context, response.statusMessage);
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
    public void onClick(View v) {
        // In read-only mode every click is ignored, including the pickers below.
        if (!editMode) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_car:
                GlobalSelectBrandActivity.SelectBrandIntentBuilder intentBuilder =
                        new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this);

                // Single-selection brand/series picker for the staff member's org; category is 1
                // when the account's merchant type is 1 and 2 otherwise, and the current brand and
                // car are preselected. Its result comes back under REQUEST_CAR.
                intentBuilder.setLevel(536870912)
                        .setMultiMode(false)
                        .setOrgId(UserUtil.getAccount(context).userInfo.org_id)
                        .setRequestCode(REQUEST_CAR)
                        .setCategory(UserUtil.getAccount(context).org.merchantType ==1 ? 1:2)
                        .addBrand(this.brand).setSelectedSeries(car).start();

                break;
            case R.id.action_color:
                // The colour picker needs the loaded model for its platform type and ids, so
                // nothing opens before a successful load.
                if (null == intentBuy) {
                    return;
                }
                Intent intent = new Intent(getContext(), SeeCarColorActivity.class);
                intent.putExtra("key_category", "moto".equals(intentBuy.platformType));
                // A car_id of 0 means the intent names only a series. Example: car_id 0,
                // car_series_id 0 and car.seriesId 57 send id 57 with type true; car_id 12 sends
                // id 12 with type false.
                boolean isSeries = intentBuy.car_id == 0;
                if (isSeries) {
                    intent.putExtra("id", intentBuy.car_series_id == 0 && null != car ? car.seriesId
                            : intentBuy.car_series_id);
                } else {
                    intent.putExtra("id", intentBuy.car_id);
                }
                if (null != innerColor) {
                    intent.putExtra("data", innerColor);
                }
                if (null != outerColor) {
                    intent.putExtra("data2", outerColor);
                }
                // Neither a car nor a series id is known, so the picker is not opened.
                if (intent.getIntExtra("id", 0) == 0) {
                    return;
                }
                intent.putExtra("type", isSeries);
                startActivityForResult(intent, REQUEST_COLOR);
                break;
            case R.id.action_city:
                // Passes the licence city currently shown so the city picker can start from it.
                SelectCityActivity.start(this, binding.labelUse.getText().toString(),
                        REQUEST_CITY);

                break;
            case R.id.action_book:
                String time = binding.labelColor.getText().toString();
                // An empty label or the all-zero timestamp falls back to the current time as the
                // selector's starting value.
                if (TextUtils.isEmpty(time) || TextUtils.equals(time, "0000-00-00 00:00:00")) {
                    time = getCurrentTime();
                }
                // The selector is created once and reused; its lower bound is the time at creation
                // and its upper bound fixed, and the picked string goes into labelColor, later
                // sent as bek_time.
                if (null == timeSelector) {
                    timeSelector = new TimeSelector(context,
                            new TimeSelector.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelected(String ld) {
                                    binding.labelColor.setText(ld);
                                }
                            }, getCurrentTime(), "2199-12-31 23:59");
                    timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                                    TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                                    TimeSelector.SCROLLTYPE.MINUTE);

                }

                timeSelector.setDefaultTime(time);
                timeSelector.show();

                break;
            case R.id.action_use:
                FragmentContainerActivity.startWithPurposes(this, purposes,
                        FragmentContainerActivity.TYPE.BUY_PURPOSE, REQUEST_PURPOSE);
                break;
        }
    }

    /**
     * Formats the current time to minutes as "yyyy-MM-dd HH:mm", the same shape the time selector
     * uses for its bounds.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so fields keep their previous values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAR:
                    Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                            .extractBundle(data);
                    this.brand = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                            .getFirstBrand(bundle);
                    this.car = GlobalSelectBrandActivity.SelectBrandIntentBuilder
                            .getSelectedSeries(bundle);
                    // After a new series is picked, car_id is cleared and the series id stored, so
                    // the colour picker switches to series mode for that series.
                    if (null != intentBuy) {
                        intentBuy.car_id = 0;
                        intentBuy.car_series_id = car.seriesId;
                    }
                    binding.labelCity.setText(brand.brandName + "  " + car.seriesName);
                    ToastUtil.print(this.brand);
                    ToastUtil.print(this.brand.toString());
                    ToastUtil.print(this.car);
                    ToastUtil.print(this.car.toString());
                    break;
                case REQUEST_CITY:
                    // The city picker returns the name under "data" and a Brand under "data2"
                    // whose id is kept as cityId; only the name is shown.
                    String city = data.getStringExtra("data");
                    Brand brand = data.getParcelableExtra("data2");
                    cityId = brand.id;
                    Logger.debug("----city_id----" + cityId);
                    Logger.debug("----brand----" + brand.adcode);

                    binding.labelUse.setText(city);

                    break;
                case REQUEST_PURPOSE:
                    purposes = (ArrayList<BuyCarPurposeModel>) data.getSerializableExtra("data");
                    // An empty or missing selection returns early, keeping the old label text,
                    // although purposes has already been replaced.
                    if (null == purposes || purposes.isEmpty() || purposes.size() <= 0) {
                        return;
                    }
                    // Joins names with full-width commas and drops the trailing one: names A and B
                    // build "A，B，", which becomes "A，B".
                    StringBuilder nameBuilder = new StringBuilder();
                    for (BuyCarPurposeModel model : purposes) {
                        nameBuilder.append(model.name);
                        nameBuilder.append("，");
                    }
                    String value = nameBuilder.toString();
                    if (value.endsWith("，")) {
                        value = value.substring(0, value.length() - 1);
                    }
                    binding.valueUse.setText(value);
                    break;
                case REQUEST_COLOR:
                    // Both colours are replaced, even with null; only the outer colour's name is
                    // shown, and saveBuyInfo sends only the outer colour.
                    innerColor = data.getParcelableExtra("data");
                    outerColor = data.getParcelableExtra("data2");
                    if (null != outerColor) {
                        binding.labelBook.setText(outerColor.name);
                    }


                    break;
            }
        }
    }

    /**
     * Copies the loaded model into the fields used by the pickers and by saveBuyInfo, then into
     * the views. A null model only clears the series label and leaves intentBuy, car and the
     * colours as they were.
     */
    private void fillForm(IntentBuyModel model) {
        if (null == model) {
            binding.labelCity.setText("");
            return;
        }
        this.intentBuy = model;
        // Rebuilt from the model so a later save has a car even if the user never opens the car
        // picker.
        brand = new Brand();
        brand.brandName = model.factory_name;
        brand.brandId = model.car_brand_id;
        car = new CarBean();
        car.carSeriesId = model.car_series_id;
        car.carId = model.car_id;
        car.seriesName = car.carName = model.car_name;
        outerColor = new CarColor();
        outerColor.id = intentBuy.out_color_id;
        outerColor.name = intentBuy.out_color_name;
        innerColor = new CarColor();
        innerColor.id = intentBuy.in_color_id;
        innerColor.name = intentBuy.in_color_name;
        // Shows the update time with its source name, for example "更新于 <create_time> 客户在线服务" for
        // resource "3"; with no time the label is hidden only in read-only mode.
        if (!HtmlFontUtil.isBlankText(model.create_time)) {
            binding.labelCar.setText("更新于 " + model.create_time + " " + "客户"+getResourceName(model.resource));
            binding.labelCar.setVisibility(View.VISIBLE);
        } else if (!editMode) {
            binding.labelCar.setVisibility(View.GONE);
        }
        // Budget summary in units of 万: minPrice "10" and an empty maxPrice give "10万 — ".
        if (!TextUtils.isEmpty(model.minPrice) || !TextUtils.isEmpty(model.maxPrice)) {
            binding.valueBook.setText((TextUtils.isEmpty(model.minPrice) ? "" : model.minPrice + "万")
                    + " — " + (TextUtils.isEmpty(model.maxPrice) ? "" : model.maxPrice + "万"));
        }

        binding.editBook.setText(model.minPrice);
        binding.editMaxPrice.setText(model.maxPrice);

        if (!TextUtils.isEmpty(model.factory_name) || !TextUtils.isEmpty(model.car_name)) {
            binding.labelCity.setText(model.factory_name + "  " + model.car_name);
        }

        // In read-only mode the series label is hidden when both brand name and car name are
        // blank.
        if (!editMode) {
            if (HtmlFontUtil.isBlankText(model.factory_name)
                    && HtmlFontUtil.isBlankText(model.car_name)) {
                binding.labelCity.setVisibility(View.GONE);
            } else {
                binding.labelCity.setVisibility(View.VISIBLE);
            }
        }
        // An outer colour id of 0 is shown as "全部" instead of a name.
        binding.labelBook.setText(model.out_color_id == 0 ? "全部" : model.out_color_name);
        binding.labelUse.setText(model.license_city);
        // Each flag sets both a read-only text ("是" when non-zero, "不是" when 0) and the matching
        // switch used in edit mode.
        binding.labelMarkHint.setText(model.is_first == 0 ? "不是" : "是");
        binding.switchPrivate.setChecked(model.is_first != 0);
        binding.labelMaxPrice.setText(model.is_finance == 0 ? "不是" : "是");
        binding.switchRecommend.setChecked(model.is_finance != 0);
        binding.labelMinPrice.setText(model.is_replacement == 0 ? "不是" : "是");
        binding.switchNotify.setChecked(model.is_replacement != 0);
        binding.valueUse.setText(model.purpose);
        binding.labelColor.setText(model.arrive_time);
        // The model's mark fills both the read-only text and the remarks box, so an unchanged save
        // sends it back as remarks.
        binding.valueColor.setText(model.mark);
        binding.editMinPrice.setText(model.mark);

    }

    /**
     * Maps a resource code from "1" to "5" to its source label; a blank or unknown code gives an
     * empty string.
     */
    public String getResourceName(String resource){
        if(HtmlFontUtil.isBlankText(resource)){
            return "";
        }
        String name = "";
        //1.报名信息2.询价线索3.在线服务4.机构编辑5.平台更新
        switch (resource){
            case "1":
                name = "报名信息";
                break;
            case "2":
                name = "询价线索";
                break;
            case "3":
                name = "在线服务";
                break;
            case "4":
                name = "机构编辑";
                break;
            case "5":
                name = "平台更新";
                break;
        }
        return name;
    }

    /**
     * Fetches the intent for userId, which may be null, and on status 0 passes the data, possibly
     * null, to fillForm. Other statuses and network errors only show a toast and keep the form as
     * it was.
     */
    public void loadBuyInfo() {
        showLoadingDialog2();
        Map<String, String> options = new HashMap<>();
        options.put("token", UserUtil.getToken(context));
        options.put("user_id", userId);
        ServiceFactory.getApiService().getbuyinfo(options).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<IntentBuyModel>>() {
            @Override
            public void accept(ResponseMessage<IntentBuyModel> response) throws Exception {
                dismissLoadingDialog2();

                if (response.statusCode == 0) {
                    fillForm(response.data);
                } else {
                    ToastUtil.show(context, response.statusMessage);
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



}
