/*
 * Runs the second step of a sale-listing form. It collects the goods type, vehicle, price,
 * purchase month, mileage or spec, phone, location and expiry, checks them, builds a parameter map
 * and passes it to a presenter to release a new listing or edit an existing one. Pickers and other
 * activities fill the form through onClick and onActivityResult. They store their choices in
 * fields such as goodsType, selectedCar, poiTip, buyYear and buyMonth, which buildParams reads
 * later. A location fix is requested when the views are set up, and release waits for one if none
 * has arrived. Presenter callbacks fill the form from server data, report results and finish the
 * host activity.
 */
package com.melvitra.kcwc.see.sale.release;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.PositionDataBoundListAdapter;
import com.melvitra.kcwc.databinding.ItemSingleTextDatepickerBinding;
import com.melvitra.kcwc.databinding.FragmentReleaseSaleTwoStepBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.entity.SingleTextSelectEntity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.FilterItem;
import com.melvitra.kcwc.mvp.model.ReleaseCarSaleModel;
import com.melvitra.kcwc.mvp.model.SaleCarInfoModel;
import com.melvitra.kcwc.mvp.presenter.RealeaseCarSalePresenter;
import com.melvitra.kcwc.mvp.view.ReleaseCarSaleView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.MoneyInputFilter;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance handles both a new release and an edit; submitRelease picks between them from
 * threadId and goodsId. The presenter reports back through the ReleaseCarSaleView methods below.
 */
public class ReleaseSaleTwoStepFragment extends DbBaseFragment<FragmentReleaseSaleTwoStepBinding> implements View.OnClickListener, ReleaseCarSaleView {
    /**
     * These request codes are passed to startActivityForResult and
     * SaleGoodsClassifyActivity.launch, and onActivityResult matches results against them.
     */
    public final static int REQUEST_SELECT_ADDRESS = 2005;
    public final static int REQUEST_SELECT_CLASSIFY = 2006;
    RealeaseCarSalePresenter presenter;
    NotifyDialog draftDialog;
    SaveDialog saveDialog;

    /**
     * Read from the arguments with -1 as the default. submitRelease edits only when both ids
     * differ from -1, and buildParams uses the host activity's model ids for any id left at -1.
     */
    int threadId;
    int goodsId;

    /**
     * Given to the expiry adapter so that its item bindings inflate with this component.
     */
    DataBindingComponent bindingComponent = new ImageBindingComponent(this);
    /**
     * Filled by the brand picker result or by getSaleInfoSuccess. buildParams reads brandId,
     * carSeriesId, carId and isMoto from it when type_mod is BRAND.
     */
    CarBean selectedCar; // 所属车辆
    /**
     * Replaced on every startLocation call and destroyed in onDestroy.
     */
    AMapLocationClient locationClient;

    /**
     * Its next_type decides which fields buildParams requires, and its title decides units,
     * layouts and the post-release screen.
     */
    FilterItem goodsType;
    /**
     * Stays null until the first location callback; a release tap while it is null waits for a
     * fix.
     */
    AMapLocation location;   //所在位置
    Tip poiTip;
    /**
     * Captured once in initViews. Both date pickers treat it as "now", so a screen left open keeps
     * the time at which it was created.
     */
    Calendar calendar;
    DatePicker datePicker;
    SingleTextSelectAdapter expireAdapter;
    /**
     * Created on the first expiry tap and reused on later taps.
     */
    ReleaseTimeOffDialog timePickerPopup;
    CacheSaleCarStepTwoData cacheData;
    /**
     * These strings are sent as buy_year and buy_month. The buy-date picker or the server info
     * sets them.
     */
    String buyYear;
    String buyMonth;

    /**
     * The ids go under "id" and "id2", which initViews reads back with -1 as the default.
     */
    public static ReleaseSaleTwoStepFragment newInstance(int threadId, int goodsId) {
        ReleaseSaleTwoStepFragment saleCarReleaseTwo = new ReleaseSaleTwoStepFragment();
        Bundle args = new Bundle();
        args.putInt("id", threadId);
        args.putInt("id2", goodsId);
        saleCarReleaseTwo.setArguments(args);
        return saleCarReleaseTwo;
    }

    /**
     * Builds a fresh cache object from the current widgets and fields, saves it under
     * "cacheSaleCarTwo" and returns it; each call replaces the cacheData field. restoreCacheData
     * writes each cache field back to the same widget it was read from, so the field-to-widget
     * pairing only has to agree between these two methods. showReleaseResult deletes this key
     * after a successful release.
     */
    public CacheSaleCarStepTwoData collectCacheData(boolean clear, boolean isDraft) {
        cacheData = new CacheSaleCarStepTwoData();
        cacheData.filterItem = this.goodsType;
        cacheData.brandName = binding.priceValue.getText().toString();
        cacheData.selectedCar = this.selectedCar;
        cacheData.price = binding.goodsBuyTimeValue.getText().toString();
        cacheData.mileage = binding.mileValue.getText().toString();
        cacheData.color = binding.brandAddressText.getText().toString();
        cacheData.location = binding.goodsSpec.getText().toString();
        cacheData.contactPhone = binding.ownerPhone.getText().toString();
        cacheData.locationTip = this.poiTip;
        cacheData.description = binding.goodsOffTimeValue.getText().toString();
        cacheData.seriesName = binding.priceUnitText.getText().toString();
        cacheData.coverImage = buyYear;
        cacheData.remark = buyMonth;
        UserUtil.saveObject(context, cacheData, "cacheSaleCarTwo");
        return cacheData;
    }


    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other method goes through binding, so it must be inflated here before any of them
        // runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_two_step, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        calendar = Calendar.getInstance();
        // justForLocation is true, so the first fix is only stored and nothing is submitted.
        startLocation(true);

        // The form is pre-filled with the stored user phone only when one exists; otherwise the
        // field keeps its layout text.
        String phone = UserUtil.getPhone(context);
        if (!TextUtils.isEmpty(phone)) {
            binding.ownerPhone.setText(phone);
        }

        // Release starts enabled. The checkbox listener below then mirrors each change of the
        // checked state into the button.
        binding.releaseButton.setEnabled(true);
        binding.classifyLayout.setOnClickListener(this);
        binding.brandLayout.setOnClickListener(this);
        binding.carTypeLayout.setOnClickListener(this);
        binding.goodsLocationLayout.setOnClickListener(this);
        binding.goodsBuyTimeLayout.setOnClickListener(this);
        binding.goodsOffTimeLayout.setOnClickListener(this);
        binding.acceptLayout.setOnClickListener(this);
        binding.releaseButton.setOnClickListener(this);

        // Price and mileage share the same money filter. Choosing a classify later can change the
        // price input type.
        binding.priceValue.setFilters(new InputFilter[]{new MoneyInputFilter()});
        binding.mileValue.setFilters(new InputFilter[]{new MoneyInputFilter()});

        binding.priceValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint sits over the field and shows only while the price text is empty.
                if (TextUtils.isEmpty(s)) {
                    binding.priceValueHint.setVisibility(View.VISIBLE);
                } else {
                    binding.priceValueHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.acceptCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.releaseButton.setEnabled(isChecked);
            }
        });


        // Choosing the custom entry opens the date-time picker, which fills the expiry text
        // itself. Any other entry copies its title straight into the expiry text, and buildParams
        // later maps that text back to a failure_time_type code. The popup is dismissed in both
        // cases.
        expireAdapter = new SingleTextSelectAdapter(bindingComponent, new SingleTextSelectAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(SingleTextSelectEntity entity) {
                if (TextUtils.equals("自定义", entity.title)) {
                    showDateTimePicker();
                } else {
                    binding.goodsOffTimeValue.setText(entity.title);
                }
                if (timePickerPopup != null && timePickerPopup.isShowing()) {
                    timePickerPopup.dismiss();
                }
            }
        });

        // Turns each string of the expire_items array into an unselected entity and loads the
        // whole list into the adapter in one call. observeOn comes before map, so the mapping,
        // toList and setItems all run on the main thread. The subscription is passed to
        // addDisposable.
        Flowable.fromArray(resources.getStringArray(R.array.expire_items)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, SingleTextSelectEntity>() {
                    @Override
                    public SingleTextSelectEntity apply(String s) throws Exception {
                        SingleTextSelectEntity entity = new SingleTextSelectEntity();
                        entity.isSelected = false;
                        entity.title = s;
                        return entity;
                    }
                }).toList().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribe(new Consumer<List<SingleTextSelectEntity>>() {
            @Override
            public void accept(List<SingleTextSelectEntity> singleTextSelectEntities) throws Exception {
                expireAdapter.setItems(singleTextSelectEntities);
            }
        });

        // The presenter is attached before any click can reach submitRelease, which calls it.
        presenter = new RealeaseCarSalePresenter();
        presenter.attachView(this);
        // getArguments is assumed non-null, as it is when the fragment is built through
        // newInstance.
        threadId = getArguments().getInt("id", -1);
        goodsId = getArguments().getInt("id2", -1);
        if (threadId != -1) {
            int id = goodsId;
        }
    }

    /**
     * A null cache leaves the form untouched. Only goodsType, selectedCar and locationTip are
     * null-checked before being read, while the text fields are set as they are.
     */
    private void restoreCacheData(CacheSaleCarStepTwoData cacheData) {
        if (cacheData == null) {
            return;
        }
        this.selectedCar = cacheData.selectedCar;
        this.goodsType = cacheData.filterItem;
        this.poiTip = cacheData.locationTip;
        if (this.goodsType != null)
            binding.classifyNameText.setText(this.goodsType.title);
        binding.priceValue.setText(cacheData.brandName);
        binding.priceUnitText.setText(cacheData.seriesName);
        if (cacheData.selectedCar != null)
            binding.carTypeText.setText(cacheData.selectedCar.name);
        binding.goodsBuyTimeValue.setText(cacheData.price);
        binding.mileValue.setText(cacheData.mileage);
        binding.brandAddressText.setText(cacheData.color);
        binding.goodsSpec.setText(cacheData.location);
        binding.ownerPhone.setText(cacheData.contactPhone);
        if (cacheData.locationTip != null)
            binding.goodsLocationText.setText(cacheData.locationTip.getName());
        binding.goodsOffTimeValue.setText(cacheData.description);
    }

    @Override
    public void onClick(View v) {
        // Each case either opens a picker or activity whose result comes back through
        // onActivityResult, or submits the form.
        switch (v.getId()) {
            case R.id.aboutSale:
                RuleActivity.openRuleByType(context, 12);
                break;
            case R.id.sale_classify_relayout:
                //发布类型
                SaleGoodsClassifyActivity.launch(this, REQUEST_SELECT_CLASSIFY);
                break;
            case R.id.sale_brand_relayout:
                //所在省份
                SelectCityActivity.start(this);
                break;
            case R.id.sale_chexing_relayout:
                //车型
                String goodsType = binding.classifyNameText.getText().toString().trim();
                if (TextUtils.equals("汽车", goodsType)) {
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this).setCategory(1).setLevel(1073741824).setRequestCode(3498).start();
                } else if (TextUtils.equals("摩托", goodsType)) {
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this).setCategory(1).setLevel(1073741824).setRequestCode(3498).start();
                }
                break;
            case R.id.sale_goods_buy_time:
                //购买年限
                showBuyDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                break;
            case R.id.sale_goods_off_time:
                // 下架时间
                if (timePickerPopup == null) {
                    timePickerPopup = new ReleaseTimeOffDialog(getActivity(), expireAdapter);
                    timePickerPopup.initContent();
                    timePickerPopup.show();
                } else {
                    if (!timePickerPopup.isShowing()) {
                        timePickerPopup.show();
                    }
                }
                break;
            case R.id.sale_goods_location_relayout:
                //所在位置
                startActivityForResult(new Intent(context, SelectAddressActivity.class), REQUEST_SELECT_ADDRESS);
                break;
            case R.id.sale_goods_release:
                //车源发布
                Logger.d("--------发布-------");
                // With no fix yet, a new location request starts with justForLocation false. Its
                // callback calls submitRelease, so the tap is not lost but is submitted once the
                // fix arrives.
                if (location == null) {
                    startLocation(false);
                    return;
                }
                submitRelease();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override
    public void getSaleInfoSuccess(SaleCarInfoModel info) {
        // Fills the fields and widgets from the server listing. It reuses any existing
        // selectedCar, poiTip and goodsType objects and overwrites only the parts the server
        // supplies.
        if (info == null) {
            return;
        }
        if (selectedCar == null) {
            selectedCar = new CarBean();
        }
        if (info.goods != null && info.goods.car != null) {
            selectedCar.id = info.goods.car.id;
            // carId is set as well as id because buildParams sends carId as car_id.
            selectedCar.carId = info.goods.car.id;
            selectedCar.name = info.goods.car.name;
            selectedCar.carSeriesId = info.goods.car.car_series_id;
            binding.carTypeText.setText(info.goods.car.name);
        }
        if (info.goods != null && info.goods.brand != null) {
            selectedCar.brandId = info.goods.brand.id;
            selectedCar.brandName = info.goods.brand.name;
            selectedCar.vehicle_type = info.goods.brand.vehicle_type;
        }
        if (info.goods != null && info.goods.series != null) {
            selectedCar.seriesId = info.goods.series.id;
            // This block runs after the car block, so the series id replaces the car's
            // car_series_id whenever both are present.
            selectedCar.carSeriesId = info.goods.series.id;
            selectedCar.seriesName = info.goods.series.name;
        }

        // The label joins the non-empty parts with "-". For example, brand "A", series "B" and an
        // empty name give "A-B".
        binding.carTypeText.setText(selectedCar.brandName
                + (TextUtils.isEmpty(selectedCar.seriesName) ? "" : ("-" + selectedCar.seriesName))
                + (TextUtils.isEmpty(selectedCar.name) ? "" : ("-" + selectedCar.name)));

        if (poiTip == null) {
            poiTip = new Tip();
        }
        if (goodsType == null) {
            goodsType = new FilterItem();
        }
        if (info.goods != null) {
            // The numbers are stored as strings for buildParams; a buy_year of 2018 becomes
            // "2018".
            buyYear = "" + info.goods.buy_year;
            buyMonth = "" + info.goods.buy_month;
            poiTip.setName(info.goods.area);
            poiTip.setAddress(info.goods.area);
            goodsType.id = info.goods.goods_type;
            goodsType.next_type = info.goods.type_mod;
            goodsType.name = info.goods.goods_type_name;
            if (goodsType != null) {
                binding.classifyNameText.setText(info.goods.goods_type_name);
            }
            binding.priceValue.setText("" + info.goods.price);
            // goods_type 4 gets the 万元 unit label and every other type gets 元.
            binding.priceUnitText.setText(info.goods.goods_type == 4 ? "万元" : "元");
            // This text uses the "年-" separator, while the picker writes year and month without
            // the dash.
            binding.goodsBuyTimeValue.setText(info.goods.buy_year + "年-" + info.goods.buy_month + "月");
            binding.mileValue.setText(info.goods.road_haul);
            binding.goodsSpec.setText(info.goods.spec);
            binding.ownerPhone.setText(info.goods.phone);
            binding.goodsLocationText.setText(info.goods.area);
            // Codes 0, 1 and 2 map to the preset labels that buildParams maps back to the same
            // codes. Code 31 shows the stored custom time. Any other code leaves the expiry text
            // unchanged.
            if (info.goods.failure_time_type == 0) {
                binding.goodsOffTimeValue.setText("一周后");
            } else if (info.goods.failure_time_type == 1) {
                binding.goodsOffTimeValue.setText("15天后");
            } else if (info.goods.failure_time_type == 2) {
                binding.goodsOffTimeValue.setText("一个月后");
            } else if (info.goods.failure_time_type == 31) {
                binding.goodsOffTimeValue.setText(info.goods.failure_time);
            }
        }
    }

    @Override
    public void getSaleInfoFail(int code, String message) {

    }

    @Override
    public void editFail(int code, String message, boolean isDraft) {
        // Both paths show the server message. A failed draft edit also closes the screen.
        ToastUtil.show(context, message);
        if (isDraft) {
            getActivity().finish();
        }
    }

    @Override
    public void releaseFail(int code, String message, boolean isDraft) {
        ToastUtil.show(context, message);
    }

    @Override
    public void editSuccess(ReleaseCarSaleModel model, boolean isDraft) {
        // A draft save shows a notice and finishes the activity when the notice is dismissed. A
        // normal edit goes through the same result path as a release.
        if (isDraft) {
            draftDialog = NotifyDialog.newBuilder(getActivity()).setTitle("提示").setMessage("已保存为草稿！").setContent("知道了").build2();
            draftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getActivity().finish();
                }
            });
            if (!draftDialog.isShowing()) {
                draftDialog.show();
            }
        } else {
            showReleaseResult(model);
        }
    }

    @Override
    public void releaseSuccess(ReleaseCarSaleModel model, boolean isDraft) {
        showReleaseResult(model);
    }

    /**
     * 显示发布结果
     */
    private void showReleaseResult(ReleaseCarSaleModel model) {
        // Both cached steps are removed, so a later form starts without restored data.
        UserUtil.removeObject(context, "cacheSaleCarOne");
        UserUtil.removeObject(context, "cacheSaleCarTwo");
        ToastUtil.show(context, "发布成功");
        // goodsType must be non-null here. buildParams refuses to build parameters without it, so
        // any submission from this fragment meets that. Every branch finishes the activity; only a
        // vehicle listing whose model has has_event equal to 1 opens AskShowActivity first.
        if (TextUtils.equals("汽车", goodsType.title) || TextUtils.equals("摩托车", goodsType.title) || TextUtils.equals("摩托", goodsType.title)) {

            if (model.has_event == 1) {
                AskShowActivity.start(getActivity(), model.thread_id, model.goods_id);
                getActivity().finish();
            } else {
                getActivity().finish();
            }

        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showLoadingTasksError() {
        // On a task error the loading dialog is closed and nothing else is done.
        dismissLoadingDialog2();
    }

    private void submitRelease() {
        // A null map means validation failed and a toast has already been shown, so nothing is
        // sent.
        Map<String, String> params = buildParams();
        if (params == null) {
            return;
        }
        // Editing needs both ids from the arguments. The false argument marks a normal submission,
        // not a draft.
        if (threadId != -1 && goodsId != -1) {
            presenter.editSaleCarAction(params, false);
        } else {
            presenter.doReleaseAction(params, false);
        }
    }

    /**
     * Every call destroys the previous client, creates a new one and replaces locationClient.
     * The client stops after its first callback; with justForLocation false, that callback calls
     * submitRelease.
     */
    private void startLocation(final boolean justForLocation) {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = GeocodeUtil.createLocationClient(context);
        // The callback captures this client, not the field, so it stops the client that fired even
        // after a later call has replaced locationClient.
        final AMapLocationClient client = locationClient;
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.d("-------------onLocationChanged--------------");
                // Location updates stop after the first fix, so each request gives at most one
                // callback and, for a release, one submission.
                client.stopLocation();
                location = aMapLocation;
                if (!justForLocation) {
                    submitRelease();
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The client is released and the field cleared before the base class tears the fragment
        // down.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * build params
     */
    public Map<String, String> buildParams() {
        // Assumes the host is ReleaseCarSaleActivity; any other host causes a ClassCastException.
        // Its model supplies thread_id and goods_id when the arguments did not.
        ReleaseCarSaleActivity activity = (ReleaseCarSaleActivity) getActivity();
        ReleaseCarSaleModel saleModel = activity.getRelease();
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("token", UserUtil.getToken(context));
        params.put("step", "2");
        params.put("thread_id", threadId != -1 ? "" + threadId : saleModel.thread_id);
        params.put("goods_id", goodsId != -1 ? "" + goodsId : saleModel.goods_id);
        // Without a fix, longitude and latitude are sent as "0".
        params.put("longitude", location == null ? "0" : ("" + location.getLongitude()));
        params.put("latitude", location == null ? "0" : ("" + location.getLatitude()));
        // 转让类型
        params.put("goods_type", goodsType == null ? "" : ("" + goodsType.id));
        // next_type becomes type_mod, and the value "BRAND" selects the vehicle branch below.
        params.put("type_mod", goodsType == null ? "" : (goodsType.next_type));
        String selectedTime = binding.goodsOffTimeValue.getText().toString();
        // The expiry text maps to a code: "15天后" gives "1", while a custom time from the date-time
        // picker, or any unmatched text including an empty one, gives "3".
        String type = TextUtils.equals(selectedTime, "一周后") ? "0"
                : TextUtils.equals(selectedTime, "15天后") ? "1"
                : TextUtils.equals(selectedTime, "一个月后") ? "2" : "3";
        params.put("failure_time_type", type);

        // Parameters are put into the map before the checks run. Any failed check returns null, so
        // a half-filled map is dropped. The checks run in order: price, goods type, branch fields,
        // then phone.
        if (TextUtils.isEmpty(binding.priceValue.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入价格");
            return null;
        }
        if (goodsType == null) {
            ToastUtil.show(getActivity(), "请选择车型");
            return null;
        }

        // The raw expiry text is sent as failure_time only for code "3".
        if (TextUtils.equals("3", params.get("failure_time_type"))) {
            params.put("failure_time", selectedTime);
        }
        // selectedCar is set by the vehicle picker or getSaleInfoSuccess. buyYear and buyMonth come
        // from the buy-date picker or from server info.
        if (TextUtils.equals("BRAND", params.get("type_mod"))) {
            // A vehicle listing needs a chosen vehicle before its ids can be read.
            if (selectedCar == null) {
                ToastUtil.show(getActivity(), "请选择车型");
                return null;
            }
            params.put("brand_id", "" + selectedCar.brandId);
            params.put("buy_year", buyYear);
            params.put("buy_month", buyMonth);
            // The vehicle kind is taken from selectedCar.isMoto.
            params.put("motor_type", selectedCar.isMoto()?"moto":"car");

            params.put("car_series_id", "" + selectedCar.carSeriesId);
            params.put("car_id", "" + selectedCar.carId);
            params.put("road_haul", "" + binding.mileValue.getText().toString());

            // Purchase month and mileage are required only for vehicle listings.
            if (TextUtils.isEmpty(binding.goodsBuyTimeValue.getText().toString())) {
                ToastUtil.show(getActivity(), "请选择购买年月");
                return null;
            }
            if (TextUtils.isEmpty(binding.mileValue.getText().toString())) {
                ToastUtil.show(getActivity(), "请输入行驶里程");
                return null;
            }
        } else {
            // All other listings require a spec instead.
            params.put("spec", "" + binding.goodsSpec.getText().toString());
            if (TextUtils.isEmpty(binding.goodsSpec.getText().toString())) {
                ToastUtil.show(getActivity(), "请输入相关规格");
                return null;
            }
        }

        String phone = binding.ownerPhone.getText().toString();
        // The length test uses the trimmed text, but the untrimmed text is what goes into params
        // as phone.
        if (!TextUtils.isEmpty(phone) && phone.trim().length() == 11) {
            params.put("price", binding.priceValue.getText().toString());
            params.put("phone", phone);
            params.put("local_address", binding.goodsLocationText.getText().toString());

            Logger.d("----mSelectCar.toString-----" + (selectedCar == null ? "" : selectedCar.toString()));
            // Each parameter is logged once the form is valid.
            for (String key : params.keySet()) {
                // the token is not written to the log
                Logger.d("---key-----" + key + "---value-------" + (TextUtils.equals("token", key) ? "***" : params.get(key)));
            }
        } else {
            ToastUtil.show(getActivity(), "请输入正确的手机号");
            return null;
        }

        if (TextUtils.isEmpty(binding.ownerPhone.getText().toString())) {
            ToastUtil.show(getActivity(), "请输入联系电话");
            return null;
        }
        return params;
    }

    /**
     * 自定义下架时间
     */
    private void showDateTimePicker() {
        // Years run from the current year to 20 years ahead, and the picker opens on the current
        // date and time. The picked value is written as year-month-day hour:minute. buildParams
        // maps this text to code "3" and sends it as failure_time.
        DateTimePicker dp = new DateTimePicker(getActivity(), 3);
        dp.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        dp.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        dp.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                StringBuilder builder = new StringBuilder();
                builder.append(year).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute);
                String selectValue = builder.toString();
                binding.goodsOffTimeValue.setText(selectValue);
            }
        });
        dp.show();
    }

    /**
     * select location
     */
    private void showCityPicker() {
        // Loads the province tree from the city.json asset and writes the pick as
        // "province,city,county" into the address text. Any failure while reading or parsing is
        // printed, and no picker is shown.
        try {
            ArrayList<Province> data = new ArrayList<Province>();
            String json = cn.qqtheme.framework.util.ConvertUtils.toString(getActivity().getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, Province.class));

            cn.qqtheme.framework.picker.AddressPicker picker = new cn.qqtheme.framework.picker.AddressPicker(
                    getActivity(), data);
            picker.setSelectedItem("重庆市",
                    "重庆市", "九龙坡区");
            picker.setOnAddressPickListener(new cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    String tx = province.getAreaName() + "," + city.getAreaName() + "," + county.getAreaName();
                    binding.brandAddressText.setText(tx);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 购买年月
     */
    private void showBuyDatePicker(int year, int monthOfYear) {
        // Months can be picked from January 1900 up to the current month. The picked strings go
        // into buyYear and buyMonth, which buildParams sends, and the label reads like "2018年6月".
        datePicker = new DatePicker(getActivity(), 1);
        datePicker.setOffset(2);
        datePicker.setRangeStart(1900, 1);
        datePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        datePicker.setSelectedItem(year, monthOfYear);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                StringBuilder builder = new StringBuilder();
                builder.append(year).append("年").append(month).append("月");
                String selectValue = builder.toString();
                buyYear = year;
                buyMonth = month;
                binding.goodsBuyTimeValue.setText(selectValue);
            }
        });
        datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int position, String year) {
                // The title combines the wheel that moved with the current value of the other
                // wheel.
                datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth());
            }

            @Override
            public void onMonthWheeled(int position, String month) {
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month);
            }

            // Day changes are ignored; only the year and month are shown and stored.
            @Override
            public void onDayWheeled(int hour, String minutes) {

            }
        });
        datePicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever their request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The brand picker result is used only when it includes both a series and a car;
                // otherwise nothing changes.
                case 3498:
                    Bundle extras = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                    Brand selectedBrand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(extras);
                    CarBean selectedSeries = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(extras);
                    CarBean selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(extras);
                    if (selectedCar != null && selectedSeries != null) {
                        Logger.d("---selectedSeries.isMoto()--" + selectedSeries.isMoto());
                        Logger.d("---selectedSeries.vehicle_type()--" + selectedSeries.vehicle_type);
                        if (selectedSeries.isMoto()) {
                            // For a motorcycle, the vehicle is updated only when a brand came
                            // back. The series is cleared to 0 and an empty name, and the label
                            // becomes brand and car joined by a space; brand "X" and car "Y" give
                            // "X Y".
                            if (selectedBrand != null) {
                                if (this.selectedCar != null) {
                                    this.selectedCar.vehicle_type = selectedSeries.vehicle_type;
                                    this.selectedCar.id = selectedCar.id;
                                    this.selectedCar.carSeriesId = 0;
                                    this.selectedCar.seriesName = "";
                                    this.selectedCar.name = selectedCar.brandName + " " + selectedCar.name;
                                } else {
                                    this.selectedCar = new CarBean();
                                    this.selectedCar.vehicle_type = selectedSeries.vehicle_type;
                                    this.selectedCar.id = selectedCar.id;
                                    this.selectedCar.carSeriesId = 0;
                                    this.selectedCar.seriesName = "";
                                    this.selectedCar.name = selectedCar.brandName + " " + selectedCar.name;
                                }
                            }
                        } else {
                            // For other vehicles, the series id and name are copied from the
                            // selected series.
                            if (this.selectedCar != null) {
                                this.selectedCar.vehicle_type = selectedSeries.vehicle_type;
                                this.selectedCar.id = selectedCar.id;
                                this.selectedCar.carSeriesId = selectedSeries.carSeriesId;
                                this.selectedCar.seriesName = selectedSeries.seriesName;
                                this.selectedCar.name = selectedCar.name;
                            } else {
                                this.selectedCar = new CarBean();
                                this.selectedCar.vehicle_type = selectedSeries.vehicle_type;
                                this.selectedCar.id = selectedCar.id;
                                this.selectedCar.carSeriesId = selectedSeries.carSeriesId;
                                this.selectedCar.seriesName = selectedSeries.seriesName;
                                this.selectedCar.name = selectedCar.name;
                            }
                        }
                        // The vehicle can still be null only when the motorcycle branch had no
                        // brand and no earlier vehicle existed.
                        if (this.selectedCar == null) {
                            break;
                        }
                        // buildParams sends carId and brandId as car_id and brand_id.
                        this.selectedCar.carId = selectedCar.id;
                        // The brand id comes from the brand result when there is one, and from the
                        // series otherwise.
                        this.selectedCar.brandId = selectedBrand != null ? selectedBrand.brandId : selectedSeries.brandId;
                        Logger.d("----mSelectCar.toString-----" + this.selectedCar.toString());
                        binding.carTypeText.setText(this.selectedCar.name);
                    }
                    break;
                case REQUEST_SELECT_ADDRESS:
                    // The address screen returns a Tip under "data" and an optional province under
                    // "data2". The label joins province, district and name with "·", and leaves
                    // out the province when it is empty. The Tip is read without a null check.
                    Tip tip = data.getParcelableExtra("data");
                    this.poiTip = tip;
                    String provice = data.getStringExtra("data2");
                    if (!TextUtils.isEmpty(provice)) {
                        binding.goodsLocationText.setText(provice + "·" + tip.getDistrict() + "·" + tip.getName());
                    } else {
                        binding.goodsLocationText.setText(tip.getDistrict() + "·" + tip.getName());
                    }
                    Logger.d("-------tip-getAddress----" + tip.getAddress() + "--getName--" + tip.getName());
                    break;
                case 3224:
                    // The city result is decoded by SelectCityActivity, and only the province is
                    // shown.
                    SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
                        @Override
                        public void onResult(String province, String city) {
                            binding.brandAddressText.setText(province);
                        }
                    });
                    break;
                case REQUEST_SELECT_CLASSIFY:
                    //发布类型
                    goodsType = data.getParcelableExtra("temp_key");
                    binding.classifyNameText.setText(goodsType.title);
                    if (TextUtils.equals("汽车", goodsType.title)) {
                        binding.priceUnitText.setText("万元");
                        binding.priceValueHint.setText("输入0表示面议，0.00");
                        binding.priceValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        binding.priceValue.setFilters(new InputFilter[]{new MoneyInputFilter()});
                        binding.brandLayout.setVisibility(View.GONE);

                    } else {
                        binding.priceUnitText.setText("元");
                        binding.priceValueHint.setText("输入0表示面议，0");
                        binding.priceValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        binding.brandLayout.setVisibility(View.VISIBLE);
                    }

                    // The three vehicle titles show the vehicle field group and hide the spec
                    // group, and all other titles do the opposite.
                    if (TextUtils.equals("汽车", goodsType.title) || TextUtils.equals("摩托车", goodsType.title) || TextUtils.equals("摩托", goodsType.title)) {
                        binding.goodsInfoOtherLayout.setVisibility(View.GONE);
                        binding.goodsInfoCarLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.goodsInfoCarLayout.setVisibility(View.GONE);
                        binding.goodsInfoOtherLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the expiry choices inside the time-off popup and reports a tapped item through
     * ItemSelectListener. Both comparison hooks return false, so no two items are ever reported as
     * the same item or as having equal contents.
     */
    private static class SingleTextSelectAdapter extends PositionDataBoundListAdapter<SingleTextSelectEntity, ItemSingleTextDatepickerBinding> {

        final DataBindingComponent bindingComponent;
        final ItemSelectListener itemSelectListener;

        public SingleTextSelectAdapter(DataBindingComponent bindingComponent, ItemSelectListener itemSelectListener) {
            this.bindingComponent = bindingComponent;
            this.itemSelectListener = itemSelectListener;
        }

        @Override
        protected boolean areItemsTheSame2(SingleTextSelectEntity oldItem, SingleTextSelectEntity newItem) {
            return false;
        }

        @Override
        protected ItemSingleTextDatepickerBinding createBinding(ViewGroup parent) {
            // Inflates with the binding component when one was given, and with the default
            // component otherwise.
            ItemSingleTextDatepickerBinding binding;
            if (bindingComponent != null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_single_text_for_datepicker, parent, false, bindingComponent);
            } else {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_single_text_for_datepicker, parent, false);
            }
            // The click handler reads the item bound at the moment of the tap, so a reused row
            // reports its current entity. Taps before any item is bound are ignored.
            final ItemSingleTextDatepickerBinding itemBinding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleTextSelectEntity entity = itemBinding.getItem();
                    if (itemSelectListener != null && entity != null) {
                        itemSelectListener.onItemSelected(entity);
                    }
                }
            });
            return binding;
        }

        @Override
        protected boolean areContentsTheSame2(SingleTextSelectEntity oldItem, SingleTextSelectEntity newItem) {
            return false;
        }

        @Override
        protected void onBindItem(ItemSingleTextDatepickerBinding binding, SingleTextSelectEntity item, int position) {
            // Binding only sets the item, and the layout renders it from there.
            binding.setItem(item);
        }

        /**
         * Called with the tapped entity from the row's click handler.
         */
        public interface ItemSelectListener {
            void onItemSelected(SingleTextSelectEntity item);
        }
    }
}
