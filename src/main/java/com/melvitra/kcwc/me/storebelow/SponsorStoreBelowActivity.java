package com.melvitra.kcwc.me.storebelow;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.BrandListsActivity;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.exhibition.SponsorStoreExhibitionActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.StoreBelowUpBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.LoadingObserver;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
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
 * publish ("2") it with StoreBelowService.getCreate. The pictures' upload, the colour popup and
 * the success are the exhibition screen's. Extras: "id" the user's level (1: save only,
 * the default), "type" moto/car (the store's type without it), which the brand picker is given.
 */
public class SponsorStoreBelowActivity extends SponsorStoreExhibitionActivity {

    /**
     * The model being written, its ids and names; its colours, pictures and status are the
     * exhibition screen's fields, which its upload, colour popup and success callbacks fill.
     */
    protected StoreBelowUpBean car = new StoreBelowUpBean();

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText("发起店下");
        titleTv.setTextSize(16);
    }

    /** Not the exhibition's: that one asks for the event rights and shows the event's name. */
    @Override
    protected void setUpViews() {
        if (TextUtils.isEmpty(vehicleType)) {
            // The store's own: merchant_type 2 is a motorbike dealer.
            Account account = UserUtil.getAccount(this);
            vehicleType = account != null && account.org != null && account.org.merchantType == 2 ? "moto" : "car";
        }
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(imageUploadView);
        initProgressDialog();

        typeView = (TextView) findViewById(R.id.type);
        titleView = (TextView) findViewById(R.id.title);
        facadeImageView = (SimpleDraweeView) findViewById(R.id.facadeimage);
        facadeSelectLayout = (LinearLayout) findViewById(R.id.facadeselect);
        facadeNameView = (TextView) findViewById(R.id.facadename);
        facadeContainer = (RelativeLayout) findViewById(R.id.facadelay);
        upholsteryLayout = (LinearLayout) findViewById(R.id.upholstery);
        upholsteryImageView = (SimpleDraweeView) findViewById(R.id.upholsteryimage);
        upholsterySelectLayout = (LinearLayout) findViewById(R.id.upholsteryselect);
        upholsteryNameView = (TextView) findViewById(R.id.upholsteryname);
        upholsteryContainer = (RelativeLayout) findViewById(R.id.upholsterylay);
        findViewById(R.id.hinttext).setVisibility(View.VISIBLE);
        findViewById(R.id.uploading).setVisibility(View.VISIBLE);
        findViewById(R.id.release).setVisibility(authLevel == 1 ? View.GONE : View.VISIBLE);
        showVehicleType();
        int[] clickable = {R.id.facadelayout, R.id.facadeselect, R.id.upholstery, R.id.upholsteryselect,
                R.id.car_type, R.id.uploading, R.id.release, R.id.facadelay, R.id.upholsterylay};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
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

    /** Colours, the model and the request are this screen's; the pictures and buttons the exhibition's. */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facadelayout:
                isExteriorPick = true;
                requestColors(TextUtils.equals(vehicleType, "moto") ? "whole" : "out");
                break;
            case R.id.upholstery:
                isExteriorPick = false;
                requestColors("in");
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
                super.onClick(v);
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
                new LoadingObserver<List<CarColor>>(this) {
                    @Override
                    protected void onData(List<CarColor> data) {
                        dataColourSucceed(data);
                    }
                });
    }

    /** Model, exterior colour and picture, then for cars the interior colour and picture. */
    @Override
    public void submitExhibition() {
        boolean interior = TextUtils.equals(vehicleType, "car");
        String missing = !hasModel() ? "车型"
                : !TextUtil.isValidText(nameOf(selectedExteriorColor)) ? "外观颜色"
                : TextUtils.isEmpty(facadeImagePath) ? "外观图片"
                : interior && !TextUtil.isValidText(nameOf(selectedInteriorColor)) ? "内饰颜色"
                : interior && TextUtils.isEmpty(interiorImagePath) ? "内饰图片" : null;
        if (missing != null) {
            ToastUtil.showToast(mContext, "请选择" + missing);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("car_id", car.carId);
        params.put("car_name", car.carName);
        params.put("series_id", car.seriesId);
        params.put("series_name", car.series_name);
        params.put("factory_id", car.factoryId);
        params.put("vehicle_type", vehicleType);
        params.put("appearance_color_name", nameOf(selectedExteriorColor));
        params.put("appearance_color_value", selectedExteriorColor == null ? "" : textOf(selectedExteriorColor.colours));
        params.put("appearance_img", facadeImagePath);
        params.put("interior_color_name", nameOf(selectedInteriorColor));
        params.put("interior_color_value", selectedInteriorColor == null ? "" : textOf(selectedInteriorColor.colours));
        params.put("interior_img", interiorImagePath);
        params.put("status", uploadStatus);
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

    /**
     * The model picked in the brand, series and model screens comes back with CLEAR_TOP: "id" the
     * model (0 for "不限车型"), "carid" the series, "mFirmId" the brand, "name" the full name, "type"
     * the model's vehicle type. A new model resets the colours, which belong to the old one. The
     * exhibition's onNewIntent is not called: it reads a model from the KPlayCarApp values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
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
        selectedExteriorColor = selectedInteriorColor = null;
        showColors();
    }

    protected void showColors() {
        showColor(facadeNameView, nameOf(selectedExteriorColor));
        showColor(upholsteryNameView, nameOf(selectedInteriorColor));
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

    /** Shows the loaded car's colours and pictures, as the colour popup and the upload show new ones. */
    protected void showLoaded(String outerName, String outerValue, String outerImg, String innerName, String innerValue, String innerImg) {
        selectedExteriorColor = color(outerName, outerValue);
        selectedInteriorColor = color(innerName, innerValue);
        facadeImagePath = textOf(outerImg);
        interiorImagePath = textOf(innerImg);
        showColors();
        if (!TextUtils.isEmpty(facadeImagePath)) {
            facadeSelectLayout.setVisibility(View.GONE);
            facadeContainer.setVisibility(View.VISIBLE);
            facadeImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(facadeImagePath, 270, 203)));
        }
        if (!TextUtils.isEmpty(interiorImagePath)) {
            upholsterySelectLayout.setVisibility(View.GONE);
            upholsteryContainer.setVisibility(View.VISIBLE);
            upholsteryImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(interiorImagePath, 270, 203)));
        }
    }

    private static DataItem color(String name, String value) {
        DataItem item = new DataItem();
        item.name = name;
        item.colours = value;
        return item;
    }

    private static String nameOf(DataItem color) {
        return color == null ? "" : textOf(color.name);
    }

    protected static String textOf(String text) {
        return text == null ? "" : text;
    }
}
