package com.melvitra.kcwc.me.storebelow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.BrandListsActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StoreBelowUpBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ColorSelectPopWindow;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 发起店下: adds a car that the user's store shows, as SponsorStoreExhibitionActivity does for an
 * exhibition (its show cars are edited in CompileStoreExhibitionActivity, stores' cars in
 * CompileStoreBelowActivity). Pick a model (brand list, series, model; the pick comes back in onNewIntent), an
 * exterior colour and picture, and for cars an interior colour and picture, then save ("1") or
 * publish ("2") it with StoreBelowService.getCreate. Extras: "id" the user's level (1: save only,
 * the default), "type" moto/car (the store's type without it), which the brand picker is given.
 */
public class SponsorStoreBelowActivity extends BaseActivity {
    private static final int REQUEST_IMAGE_PICK = 1001;

    private LinearLayout carTypeLayout;
    protected TextView typeView;
    protected TextView titleView;
    private LinearLayout facadeLayout;
    private SimpleDraweeView facadeImageView;
    private LinearLayout facadeSelectLayout;
    private TextView facadeNameView;
    private RelativeLayout facadeContainer;
    protected LinearLayout upholsteryLayout;
    private SimpleDraweeView upholsteryImageView;
    private LinearLayout upholsterySelectLayout;
    private TextView upholsteryNameView;
    private RelativeLayout upholsteryContainer;
    private TextView uploadingView;
    private TextView releaseView;

    private FileUploadPresenter uploadPresenter;
    private ProgressDialog progressDialog;
    private ColorSelectPopWindow colorPopup;

    private int authLevel;
    /** moto or car; the picked model's type replaces it. */
    protected String vehicleType;
    /** The car being written: model, colours and pictures, all "" until chosen. */
    protected StoreBelowUpBean car = new StoreBelowUpBean();
    private boolean isFacadeSelection = true;
    private boolean isExteriorPick = true;
    private String uploadStatus = "";

    private FileUploadView<DataItem> imageUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem data) {
            if (data.code != 0) {
                return;
            }
            if (isFacadeSelection) {
                car.appearanceImg = data.resp.data.path;
            } else {
                car.interiorImg = data.resp.data.path;
            }
            showImages();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }

        @Override
        public void showLoadingTasksError() {
            progressDialog.dismiss();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authLevel = getIntent().getIntExtra("id", 1);
        vehicleType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(vehicleType)) {
            // The store's own: merchant_type 2 is a motorbike dealer.
            Account account = UserUtil.getAccount(this);
            vehicleType = account != null && account.org != null && account.org.merchantType == 2 ? "moto" : "car";
        }
        car.carId = car.seriesId = car.factoryId = car.carName = car.series_name = "";
        car.appearanceColorName = car.appearanceColorValue = car.appearanceImg = "";
        car.interiorColorName = car.interiorColorValue = car.interiorImg = "";
        setContentView(R.layout.activity_sponsor_storeexhibition);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText("发起店下");
        titleTv.setTextSize(16);
    }

    @Override
    protected void setUpViews() {
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(imageUploadView);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        carTypeLayout = (LinearLayout) findViewById(R.id.car_type);
        typeView = (TextView) findViewById(R.id.type);
        titleView = (TextView) findViewById(R.id.title);
        facadeLayout = (LinearLayout) findViewById(R.id.facadelayout);
        facadeImageView = (SimpleDraweeView) findViewById(R.id.facadeimage);
        facadeSelectLayout = (LinearLayout) findViewById(R.id.facadeselect);
        facadeNameView = (TextView) findViewById(R.id.facadename);
        facadeContainer = (RelativeLayout) findViewById(R.id.facadelay);
        upholsteryLayout = (LinearLayout) findViewById(R.id.upholstery);
        upholsteryImageView = (SimpleDraweeView) findViewById(R.id.upholsteryimage);
        upholsterySelectLayout = (LinearLayout) findViewById(R.id.upholsteryselect);
        upholsteryNameView = (TextView) findViewById(R.id.upholsteryname);
        upholsteryContainer = (RelativeLayout) findViewById(R.id.upholsterylay);
        uploadingView = (TextView) findViewById(R.id.uploading);
        releaseView = (TextView) findViewById(R.id.release);
        findViewById(R.id.hinttext).setVisibility(View.VISIBLE);

        uploadingView.setVisibility(View.VISIBLE);
        releaseView.setVisibility(authLevel == 1 ? View.GONE : View.VISIBLE);
        showVehicleType();
        View[] clickable = {facadeLayout, facadeSelectLayout, upholsteryLayout, upholsterySelectLayout,
                carTypeLayout, uploadingView, releaseView, facadeContainer, upholsteryContainer};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
    }

    /** Motorbikes have no interior: the two pictures are then the front and the side. */
    protected void showVehicleType() {
        boolean moto = TextUtils.equals(vehicleType, "moto");
        upholsteryLayout.setVisibility(moto ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.hint_outer)).setText(moto ? "请上传正面图片" : "请上传外观图片");
        ((TextView) findViewById(R.id.hint_inner)).setText(moto ? "请上传侧面图片" : "请上传内饰图片");
    }

    protected boolean hasModel() {
        return TextUtil.isValidText(car.seriesId) && !"0".equals(car.seriesId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.facadelayout:
                isExteriorPick = true;
                requestColors(TextUtils.equals(vehicleType, "moto") ? "whole" : "out");
                break;
            case R.id.upholstery:
                isExteriorPick = false;
                requestColors("in");
                break;
            case R.id.facadelay:
            case R.id.facadeselect:
                isFacadeSelection = true;
                pickImage();
                break;
            case R.id.upholsterylay:
            case R.id.upholsteryselect:
                isFacadeSelection = false;
                pickImage();
                break;
            case R.id.uploading:
                uploadStatus = "1";
                submit();
                break;
            case R.id.release:
                uploadStatus = "2";
                submit();
                break;
            case R.id.car_type:
                // The pickers bring the model back to the screen this value names (onNewIntent).
                Map<String, Serializable> maps = new HashMap<>();
                maps.put("type", 1);
                maps.put("is_jump", true);
                maps.put("title", true);
                maps.put("vehicle_type", vehicleType);
                KPlayCarApp.putValue("SponsorPlease", getClass().getSimpleName());
                ToastUtil.startActivity(this, maps, BrandListsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Colours are listed per model, or per series when the model is "不限" (car id 0). Motorbikes
     * have one "whole" category.
     */
    private void requestColors(String category) {
        if (!hasModel()) {
            ToastUtil.showToast(mContext, "请先选择车型");
            return;
        }
        boolean bySeries = !TextUtil.isValidText(car.carId) || "0".equals(car.carId);
        String id = bySeries ? car.seriesId : car.carId;
        String type = TextUtils.equals(vehicleType, "moto") ? "moto" : (bySeries ? "car_series" : "car");
        String vehicle = TextUtils.equals(vehicleType, "moto") ? "moto" : "car";
        HttpClientUtil.subscribe(ServiceFactory.getStoreExhibitionService().getCarCategoryColors(id, type, vehicle, category),
                new HttpClientUtil.EmptyObserver<ResponseMessage<List<CarColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(ResponseMessage<List<CarColor>> response) {
                        if (response.statusCode == 0 && response.data != null) {
                            dataColourSucceed(response.data);
                        } else {
                            dataListDefeated(response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingIndicator(false);
                        dataListDefeated("网络异常，稍候再试！");
                    }

                    @Override
                    public void onComplete() {
                        showLoadingIndicator(false);
                    }
                });
    }

    private void pickImage() {
        ImagePicker.getInstance().setMultiMode(false);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_IMAGE_PICK);
    }

    /** Model, exterior colour and picture, then for cars the interior colour and picture. */
    private void submit() {
        if (!hasModel()) {
            ToastUtil.showToast(mContext, "请选择车型");
            return;
        }
        if (!TextUtil.isValidText(car.appearanceColorName)) {
            ToastUtil.showToast(mContext, "请选择外观颜色");
            return;
        }
        if (TextUtils.isEmpty(car.appearanceImg)) {
            ToastUtil.showToast(mContext, "请选择外观图片");
            return;
        }
        if (TextUtils.equals(vehicleType, "car")) {
            if (!TextUtil.isValidText(car.interiorColorName)) {
                ToastUtil.showToast(mContext, "请选择内饰颜色");
                return;
            }
            if (TextUtils.isEmpty(car.interiorImg)) {
                ToastUtil.showToast(mContext, "请选择内饰图片");
                return;
            }
        }
        car.status = uploadStatus;
        car.vehicle_type = vehicleType;
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("car_id", car.carId);
        params.put("car_name", car.carName);
        params.put("series_id", car.seriesId);
        params.put("series_name", car.series_name);
        params.put("factory_id", car.factoryId);
        params.put("vehicle_type", car.vehicle_type);
        params.put("appearance_color_name", car.appearanceColorName);
        params.put("appearance_color_value", car.appearanceColorValue);
        params.put("appearance_img", car.appearanceImg);
        params.put("interior_color_name", car.interiorColorName);
        params.put("interior_color_value", car.interiorColorValue);
        params.put("interior_img", car.interiorImg);
        params.put("status", car.status);
        HttpClientUtil.subscribe(save(params), new HttpClientUtil.EmptyObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingIndicator(true);
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.code == 0) {
                    dataSucceed(bean);
                } else {
                    dataListDefeated(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingIndicator(false);
                dataListDefeated("网络异常，稍候再试！");
            }

            @Override
            public void onComplete() {
                showLoadingIndicator(false);
            }
        });
    }

    /** Sends the car: a new one here, CompileStoreBelowActivity updates its own. */
    protected Observable<BaseBean> save(Map<String, String> params) {
        return ServiceFactory.getStoreBelowService().getCreate(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004 && data != null && requestCode == REQUEST_IMAGE_PICK) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem imageItem : images) {
                uploadPresenter.uploadImgAfterCompress(imageItem, "avatar");
            }
        }
    }

    /**
     * The model picked in the brand, series and model screens comes back with CLEAR_TOP: "id" the
     * model (0 for "不限车型"), "carid" the series, "mFirmId" the brand, "name" the full name, "type"
     * the model's vehicle type. A new model resets the colours, which belong to the old one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            onModelPicked(intent);
        }
    }

    protected void onModelPicked(Intent intent) {
        String name = intent.getStringExtra("name");
        if (!TextUtil.isValidText(name)) {
            return;
        }
        car.carId = String.valueOf(intent.getIntExtra("id", 0));
        car.seriesId = String.valueOf(intent.getIntExtra("carid", 0));
        car.factoryId = String.valueOf(intent.getIntExtra("mFirmId", 0));
        car.carName = name.trim();
        car.series_name = textOf(intent.getStringExtra("seriesname"));
        String type = intent.getStringExtra("type");
        if (TextUtil.isValidText(type)) {
            vehicleType = type;
            showVehicleType();
        }
        typeView.setText(car.carName);
        typeView.setTextColor(getResources().getColor(R.color.text_color14));
        car.appearanceColorName = car.appearanceColorValue = car.interiorColorName = car.interiorColorValue = "";
        showColors();
    }

    protected void showColors() {
        showColor(facadeNameView, car.appearanceColorName);
        showColor(upholsteryNameView, car.interiorColorName);
    }

    private void showColor(TextView view, String name) {
        if (TextUtil.isValidText(name)) {
            view.setText(name);
            view.setTextColor(getResources().getColor(R.color.text_color14));
        } else {
            view.setText("请选择");
            view.setTextColor(getResources().getColor(R.color.text_content_color));
        }
    }

    protected void showImages() {
        if (!TextUtils.isEmpty(car.appearanceImg)) {
            facadeSelectLayout.setVisibility(View.GONE);
            facadeContainer.setVisibility(View.VISIBLE);
            facadeImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(car.appearanceImg, 270, 203)));
        }
        if (!TextUtils.isEmpty(car.interiorImg)) {
            upholsterySelectLayout.setVisibility(View.GONE);
            upholsteryContainer.setVisibility(View.VISIBLE);
            upholsteryImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(car.interiorImg, 270, 203)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KPlayCarApp.removeValue("SponsorPlease");
        destoryPresenter(uploadPresenter);
    }

    public void dataSucceed(BaseBean data) {
        ToastUtil.showToast(mContext, "1".equals(uploadStatus) ? "上传成功" : "发布成功");
        finish();
    }

    public void dataColourSucceed(List<CarColor> carColors) {
        List<DataItem> colorItems = new ArrayList<>();
        for (CarColor carColor : carColors) {
            DataItem dataItem = new DataItem();
            dataItem.name = carColor.name;
            dataItem.id = carColor.id;
            dataItem.colours = carColor.value;
            dataItem.nickname = carColor.type;
            colorItems.add(dataItem);
        }
        colorPopup = new ColorSelectPopWindow(mContext, colorItems);
        colorPopup.showAtBottom(this);
        colorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem data = colorPopup.getSelectedItem();
                if (data == null || !colorPopup.isConfirmed()) {
                    return;
                }
                if (isExteriorPick) {
                    car.appearanceColorName = data.name;
                    car.appearanceColorValue = textOf(data.colours);
                } else {
                    car.interiorColorName = data.name;
                    car.interiorColorValue = textOf(data.colours);
                }
                showColors();
            }
        });
    }

    public void dataListDefeated(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    public void showLoadingTasksError() {
    }

    public Context getContext() {
        return mContext;
    }

    protected static String textOf(String text) {
        return text == null ? "" : text;
    }
}
