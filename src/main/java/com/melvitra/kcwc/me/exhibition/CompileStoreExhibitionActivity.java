package com.melvitra.kcwc.me.exhibition;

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
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.patnewcar.Bean;
import com.melvitra.kcwc.me.patnewcar.NewCarBrandListsActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.StorJurisdictionBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.SponsorStreExhibitionPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.SponsorStoreExhibitionView;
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

import io.reactivex.disposables.Disposable;

/**
 * Edits (or, with "is_visible", only shows) a show car that SponsorStoreExhibitionActivity
 * submitted to an exhibition. Extras: "id" the user's level on the event (1: save only), "id2" the
 * show car id, "type" moto/car, "event_id". The car is loaded with getEditCar; model, colours and
 * images can be changed as when submitting, and getUpdate saves ("1") or publishes ("2") it.
 */
public class CompileStoreExhibitionActivity extends BaseActivity implements SponsorStoreExhibitionView {
    private static final int REQUEST_IMAGE_PICK = 1001;

    private LinearLayout carTypeLayout;
    private TextView typeView;
    private TextView titleView;
    private LinearLayout facadeLayout;
    private SimpleDraweeView facadeImageView;
    private LinearLayout facadeSelectLayout;
    private TextView facadeNameView;
    private RelativeLayout facadeContainer;
    private LinearLayout upholsteryLayout;
    private SimpleDraweeView upholsteryImageView;
    private LinearLayout upholsterySelectLayout;
    private TextView upholsteryNameView;
    private RelativeLayout upholsteryContainer;
    private TextView uploadingView;
    private TextView releaseView;

    private SponsorStreExhibitionPresenter presenter;
    private FileUploadPresenter uploadPresenter;
    private ProgressDialog progressDialog;
    private ColorSelectPopWindow colorPopup;

    private int authLevel;
    private String carId;
    private String vehicleType;
    private String eventId;
    private boolean viewOnly;

    /** The car as loaded; the edits below replace its fields when saved. */
    private Bean.ListBean car;
    private String selectedCarId = "";
    private String selectedCarName = "";
    private String selectedSeriesId = "";
    private String selectedSeriesName = "";
    private String factoryId = "";
    private String hallId = "";
    private String boothId = "";
    private String exteriorColorName = "";
    private String exteriorColorValue = "";
    private String interiorColorName = "";
    private String interiorColorValue = "";
    private String facadeImagePath = "";
    private String interiorImagePath = "";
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
                facadeImagePath = data.resp.data.path;
            } else {
                interiorImagePath = data.resp.data.path;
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
        carId = String.valueOf(getIntent().getIntExtra("id2", -1));
        vehicleType = getIntent().getStringExtra("type");
        eventId = getIntent().getStringExtra("event_id");
        viewOnly = getIntent().getBooleanExtra("is_visible", false);
        setContentView(R.layout.activity_sponsor_storeexhibition);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn, TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText(viewOnly ? "展车详情" : "编辑展车");
        titleTv.setTextSize(16);
    }

    @Override
    protected void setUpViews() {
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(imageUploadView);
        presenter = new SponsorStreExhibitionPresenter();
        presenter.attachView(this);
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
        findViewById(R.id.hinttext).setVisibility(View.GONE);

        if (viewOnly) {
            uploadingView.setVisibility(View.GONE);
            releaseView.setVisibility(View.GONE);
        } else {
            uploadingView.setVisibility(View.VISIBLE);
            releaseView.setVisibility(authLevel == 1 ? View.GONE : View.VISIBLE);
            View[] clickable = {facadeLayout, facadeSelectLayout, upholsteryLayout, upholsterySelectLayout,
                    carTypeLayout, uploadingView, releaseView, facadeContainer, upholsteryContainer};
            for (View view : clickable) {
                view.setOnClickListener(this);
            }
        }
        loadCar();
    }

    private void loadCar() {
        HttpClientUtil.subscribe(ServiceFactory.getStoreExhibitionService().getEditCar(UserUtil.getToken(mContext), carId),
                new HttpClientUtil.EmptyObserver<ResponseMessage<Bean.ListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(ResponseMessage<Bean.ListBean> response) {
                        if (response.statusCode == 0 && response.data != null) {
                            showCar(response.data);
                        } else {
                            ToastUtil.showToast(mContext, response.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingIndicator(false);
                        ToastUtil.showToast(mContext, "网络异常，稍候再试！");
                    }

                    @Override
                    public void onComplete() {
                        showLoadingIndicator(false);
                    }
                });
    }

    private void showCar(Bean.ListBean data) {
        car = data;
        if (TextUtils.isEmpty(vehicleType)) {
            vehicleType = data.vehicle_type;
        }
        selectedCarId = data.productId + "";
        selectedCarName = textOf(data.newCarName);
        selectedSeriesId = data.seriesId + "";
        selectedSeriesName = textOf(data.seriesName);
        factoryId = data.factoryId + "";
        exteriorColorName = textOf(data.appearance_color_name);
        exteriorColorValue = textOf(data.appearance_color_value);
        interiorColorName = textOf(data.interior_color_name);
        interiorColorValue = textOf(data.interior_color_value);
        facadeImagePath = textOf(data.appearance_img);
        interiorImagePath = textOf(data.interior_img);

        titleView.setText(data.hall_name);
        typeView.setText(TextUtil.isValidText(selectedCarName) ? selectedCarName : selectedSeriesName);
        typeView.setTextColor(getResources().getColor(R.color.text_color14));
        if (TextUtils.equals(vehicleType, "moto")) {
            upholsteryLayout.setVisibility(View.GONE);
        }
        showColor(facadeNameView, exteriorColorName);
        showColor(upholsteryNameView, interiorColorName);
        showImages();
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

    private void showImages() {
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (car == null) {
            return;
        }
        boolean moto = TextUtils.equals(vehicleType, "moto");
        // As when submitting: a car id of 0 means only a series was chosen.
        boolean bySeries = TextUtils.isEmpty(selectedCarId) || "0".equals(selectedCarId);
        String id = bySeries ? selectedSeriesId : selectedCarId;
        switch (v.getId()) {
            case R.id.facadelayout:
                isExteriorPick = true;
                if (moto) {
                    presenter.getCarCategoryColors(id, "moto", "moto", "whole");
                } else {
                    presenter.getCarCategoryColors(id, bySeries ? "car_series" : "car", "car", "out");
                }
                break;
            case R.id.upholstery:
                isExteriorPick = false;
                presenter.getCarCategoryColors(id, bySeries ? "car_series" : "car", "car", "in");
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
                KPlayCarApp.putValue("is_contrast", false);
                Map<String, Serializable> maps = new HashMap<>();
                maps.put("is_jump", true);
                maps.put("title", true);
                maps.put("is_sep_brand", true);
                maps.put("event_id", eventId);
                maps.put("type", vehicleType);
                KPlayCarApp.putValue("SponsorPlease", "CompileStoreExhibitionActivity");
                ToastUtil.startActivity(this, maps, NewCarBrandListsActivity.class);
                break;
            default:
                break;
        }
    }

    private void pickImage() {
        ImagePicker.getInstance().setMultiMode(false);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_IMAGE_PICK);
    }

    private void submit() {
        if (!TextUtil.isValidText(exteriorColorName)) {
            ToastUtil.showToast(mContext, "请选择外观颜色");
            return;
        }
        if (TextUtils.isEmpty(facadeImagePath)) {
            ToastUtil.showToast(mContext, "请选择外观图片");
            return;
        }
        if (TextUtils.equals(vehicleType, "car")) {
            if (!TextUtil.isValidText(interiorColorName)) {
                ToastUtil.showToast(mContext, "请选择内饰颜色");
                return;
            }
            if (TextUtils.isEmpty(interiorImagePath)) {
                ToastUtil.showToast(mContext, "请选择内饰图片");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("id", carId);
        params.put("car_id", selectedCarId);
        params.put("car_name", selectedCarName);
        params.put("series_id", selectedSeriesId);
        params.put("series_name", selectedSeriesName);
        params.put("factory_id", factoryId);
        params.put("hall_id", hallId);
        params.put("booth_id", boothId);
        params.put("event_id", eventId == null ? "" : eventId);
        params.put("appearance_color_name", exteriorColorName);
        params.put("appearance_color_value", exteriorColorValue);
        params.put("appearance_img", facadeImagePath);
        params.put("interior_color_name", interiorColorName);
        params.put("interior_color_value", interiorColorValue);
        params.put("interior_img", interiorImagePath);
        params.put("status", uploadStatus);
        params.put("vehicle_type", vehicleType == null ? "" : vehicleType);
        HttpClientUtil.subscribe(ServiceFactory.getStoreExhibitionService().getUpdate(params),
                new HttpClientUtil.EmptyObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingIndicator(true);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.code == 0) {
                            dataSucceed(bean);
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);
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
     * The model picked in the brand/series/model screens comes back with CLEAR_TOP; its ids are in
     * the KPlayCarApp value store as for SponsorStoreExhibitionActivity. A new model resets the
     * colours, which belong to the old one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            return;
        }
        String name = (String) KPlayCarApp.getValue("name");
        if (!TextUtil.isNotEmpty(name)) {
            return;
        }
        selectedCarId = "" + KPlayCarApp.getValue("id");
        selectedSeriesId = "" + KPlayCarApp.getValue("carid");
        factoryId = "" + KPlayCarApp.getValue("mFirmId");
        hallId = (String) KPlayCarApp.getValue("hallId");
        boothId = (String) KPlayCarApp.getValue("boothId");
        selectedCarName = textOf(intent.getStringExtra("name"));
        selectedSeriesName = textOf(intent.getStringExtra("seriesname"));
        typeView.setText(name);
        exteriorColorName = exteriorColorValue = interiorColorName = interiorColorValue = "";
        showColor(facadeNameView, exteriorColorName);
        showColor(upholsteryNameView, interiorColorName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KPlayCarApp.removeValue("SponsorPlease");
        destoryPresenter(uploadPresenter);
        destoryPresenter(presenter);
    }

    @Override
    public void dataSucceed(BaseBean data) {
        ToastUtil.showToast(mContext, "1".equals(uploadStatus) ? "上传成功" : "发布成功");
        finish();
    }

    @Override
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
                    exteriorColorName = data.name;
                    exteriorColorValue = data.colours + "";
                    showColor(facadeNameView, exteriorColorName);
                } else {
                    interiorColorName = data.name;
                    interiorColorValue = data.colours + "";
                    showColor(upholsteryNameView, interiorColorName);
                }
            }
        });
    }

    @Override
    public void dataJurisdictionSucceed(StorJurisdictionBean data) {
        authLevel = data.data.auth;
    }

    @Override
    public void dataListDefeated(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private static String textOf(String text) {
        return text == null ? "" : text;
    }
}
