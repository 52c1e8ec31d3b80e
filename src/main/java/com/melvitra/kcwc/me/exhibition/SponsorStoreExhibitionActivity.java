/*
 * Collects one vehicle entry for an exhibition and submits it with status 1 from the uploading
 * button or status 2 from the release button. The user picks a model on a brand list screen, then
 * an exterior color and photo and, for cars, an interior color and photo. Clicks in onClick either
 * ask SponsorStreExhibitionPresenter for a color list or open the image picker. Colors come back
 * through dataColourSucceed, and picked images go to FileUploadPresenter, whose result arrives in
 * imageUploadView. The chosen model returns through onNewIntent from values stored on KPlayCarApp,
 * and submitExhibition checks the shared fields and packs them into a StoreBelowUpBean.
 */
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
import com.melvitra.kcwc.me.patnewcar.NewCarBrandListsActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.BaseBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.CarSelectBean;
import com.melvitra.kcwc.mvp.model.StorJurisdictionBean;
import com.melvitra.kcwc.mvp.model.StoreBelowUpBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.SponsorStreExhibitionPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.SponsorStoreExhibitionView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ColorSelectPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SponsorStoreExhibitionActivity extends BaseActivity implements
                SponsorStoreExhibitionView {
    /**
     * Request code for ImageGridActivity; onActivityResult only uploads results that carry this
     * code.
     */
    private static final int REQUEST_IMAGE_PICK = 1001;
    private RelativeLayout titleBarLayout;
    private LinearLayout carTypeLayout;
    protected TextView typeView;
    protected TextView titleView;

    private LinearLayout facadeLayout;
    protected SimpleDraweeView facadeImageView;
    protected LinearLayout facadeSelectLayout;
    protected TextView facadeNameView;
    protected RelativeLayout facadeContainer;

    protected LinearLayout upholsteryLayout;
    protected SimpleDraweeView upholsteryImageView;
    protected LinearLayout upholsterySelectLayout;
    protected TextView upholsteryNameView;
    protected RelativeLayout upholsteryContainer;

    private TextView uploadingView;
    private TextView releaseView;

    private TextView hintTextView;
    private TextView outerHintView;
    private TextView innerHintView;

    /**
     * Decides which photo slot, exterior or interior, the next finished upload fills; it is set in
     * onClick just before the picker opens.
     */
    private boolean isFacadeSelection = true;

    /**
     * Server path of the uploaded exterior photo as returned by the upload; an empty string means
     * no photo yet, which submitExhibition rejects.
     */
    protected String facadeImagePath = "";
    protected String interiorImagePath = "";

    private SponsorStreExhibitionPresenter presenter;
    protected FileUploadPresenter uploadPresenter;

    private List<DataItem> colorItems = new ArrayList<>();
    private ColorSelectPopWindow colorPopup;
    /**
     * Decides which color slot the color popup writes on dismiss; it is kept apart from
     * isFacadeSelection because color and image requests finish independently.
     */
    protected boolean isExteriorPick = true;

    private CarSelectBean selectedCar = null;
    protected DataItem selectedExteriorColor = null;
    protected DataItem selectedInteriorColor = null;

    /**
     * Submission status sent with the bean, "1" from the uploading button or "2" from release;
     * dataSucceed also reads it to pick the success toast.
     */
    protected String uploadStatus = "";

    private String eventId = "";

    private String eventName = "";

    private ProgressDialog progressDialog = null;

    /**
     * Receives the FileUploadPresenter callbacks and drives progressDialog, so initProgressDialog
     * must run before any upload starts.
     */
    protected FileUploadView<DataItem> imageUploadView = new FileUploadView<DataItem>() {

        @Override
        public void resultData(DataItem data) {
            handleUploadResult(data);
        }

        public void handleUploadResult(DataItem data){
            // Only code 0 is handled; any other result leaves the slot and its stored path
            // unchanged.
            if (data.code == 0) {
                if(isFacadeSelection) {
                    // Hides the empty picker placeholder and shows the image container, showing a
                    // resized 270 by 203 URL while keeping the raw path for submission.
                    facadeSelectLayout.setVisibility(View.GONE);
                    facadeContainer.setVisibility(View.VISIBLE);
                    facadeImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(
                            data.resp.data.path, 270, 203)));
                    facadeImagePath = data.resp.data.path;
                }else {
                    upholsterySelectLayout.setVisibility(View.GONE);
                    upholsteryContainer.setVisibility(View.VISIBLE);
                    upholsteryImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(
                            data.resp.data.path, 270, 203)));
                    interiorImagePath = data.resp.data.path;
                }
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            if (active) {
                // progressDialog is created in setUpViews, so this depends on setUpViews having
                // run first.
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

    /**
     * Read from the "id" extra with a default of 1; dataJurisdictionSucceed overwrites it later,
     * but setUpViews has already used it to choose the buttons.
     */
    protected int authLevel;

    protected String vehicleType;

    @Override
    protected void setUpViews() {
        // Both presenters are attached before any request, because the getAdd call at the end of
        // this method reports back through this activity.
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(imageUploadView);
        presenter = new SponsorStreExhibitionPresenter();
        presenter.attachView(this);
        initProgressDialog();
        titleBarLayout = (RelativeLayout) findViewById(R.id.titleBar);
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
        hintTextView = (TextView) findViewById(R.id.hinttext);
        outerHintView = (TextView) findViewById(R.id.hint_outer);
        innerHintView = (TextView) findViewById(R.id.hint_inner);
        // The uploading button is shown in both branches; only level 1 hides the release button.
        if (authLevel == 1){
            uploadingView.setVisibility(View.VISIBLE);
            releaseView.setVisibility(View.GONE);
        }else {
            uploadingView.setVisibility(View.VISIBLE);
            releaseView.setVisibility(View.VISIBLE);
        }
        // Motorcycles have no interior section, so the second hint asks for a side photo; the
        // interior layout is hidden, but its photo slot and container listeners stay in place.
        if( TextUtils.equals(vehicleType,"moto")){
            upholsteryLayout.setVisibility(View.GONE);
            outerHintView.setText("请上传正面图片");
            innerHintView.setText("请上传侧面图片");
        }else {
            outerHintView.setText("请上传外观图片");
            innerHintView.setText("请上传内饰图片");
        }
        hintTextView.setVisibility(View.VISIBLE);
        facadeLayout.setOnClickListener(this);
        facadeSelectLayout.setOnClickListener(this);
        upholsteryLayout.setOnClickListener(this);
        upholsterySelectLayout.setOnClickListener(this);
        carTypeLayout.setOnClickListener(this);
        uploadingView.setOnClickListener(this);
        releaseView.setOnClickListener(this);
        facadeContainer.setOnClickListener(this);
        upholsteryContainer.setOnClickListener(this);
        presenter.getAdd(UserUtil.getToken(mContext));
        titleView.setText(eventName);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImg, FunctionView rightBtn,
                                    TextView titleTv) {
        backEvent(leftImg);
        titleTv.setText(R.string.sponsorstoreexhibition);
        titleTv.setTextSize(16);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // authLevel, eventId, eventName and vehicleType are all read by setUpViews, so they are
        // set before the content view.
        authLevel = getIntent().getIntExtra("id",1);
        eventId =  getIntent().getStringExtra("data");
        eventName = getIntent().getStringExtra("data2");
        vehicleType = getIntent().getStringExtra("type"); // moto = 摩托车  car = 车
        setContentView(R.layout.activity_sponsor_storeexhibition);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.facadelayout:
                // Color lists depend on the chosen model, so a toast asks for a model first.
                if(selectedCar == null){
                    ToastUtil.showToast(mContext, "请先选择车型");
                    return;
                }
                isExteriorPick = true;
                if(TextUtils.equals(vehicleType, "moto")){
                    // A carId of 0 means only a series was chosen, so the series id is sent
                    // instead; for example carId 0 and seriesId 57 give getCarCategoryColors("57",
                    // "moto", "moto", "whole").
                    if(selectedCar.carId == 0) {
                        presenter.getCarCategoryColors("" + selectedCar.seriesId, "moto","moto", "whole");
                    }else {
                        presenter.getCarCategoryColors("" + selectedCar.carId, "moto","moto", "whole");
                    }
                }else {
                    // Cars use target "car_series" with the series id or "car" with the car id,
                    // and always ask for the "out" palette here.
                    if(selectedCar.carId == 0) {
                        presenter.getCarCategoryColors("" + selectedCar.seriesId, "car_series","car", "out");
                    }else {
                        presenter.getCarCategoryColors("" + selectedCar.carId, "car","car", "out");
                    }
                }
            break;
        case R.id.upholstery:
                if(selectedCar == null){
                    ToastUtil.showToast(mContext, "请先选择车型");
                    return;
                }
                // The interior request is always sent with type "car" and scope "in", even for
                // motorcycles, though their interior layout is hidden.
                isExteriorPick = false;
                if(selectedCar.carId == 0) {
                    presenter.getCarCategoryColors("" + selectedCar.seriesId, "car_series","car", "in");
                }else {
                    presenter.getCarCategoryColors("" + selectedCar.carId, "car","car", "in");
                }

            break;
        case R.id.facadelay:
        case R.id.facadeselect:
            // Both the placeholder and the filled container reopen the picker, so tapping an
            // existing photo replaces it once the new upload succeeds.
            isFacadeSelection = true;
            // Single mode is set on the shared ImagePicker instance before each launch, because
            // the setting outlives this screen.
            ImagePicker.getInstance().setMultiMode(false);
            Intent intentFacade = new Intent(SponsorStoreExhibitionActivity.this
                    , ImageGridActivity.class);
            startActivityForResult(intentFacade, REQUEST_IMAGE_PICK);
            break;
        case R.id.upholsterylay:
        case R.id.upholsteryselect:
            isFacadeSelection = false;
            ImagePicker.getInstance().setMultiMode(false);
            Intent intentInterior = new Intent(SponsorStoreExhibitionActivity.this
                    , ImageGridActivity.class);
            startActivityForResult(intentInterior, REQUEST_IMAGE_PICK);
            break;
        case R.id.uploading:
            uploadStatus = "1";
            submitExhibition();
            break;
        case R.id.release:
            uploadStatus = "2";
            submitExhibition();
            break;
        case R.id.car_type:
            // Sets app-wide flags read by the model picker screen; "SponsorPlease" names this
            // screen as the caller and is removed again in onDestroy.
            KPlayCarApp.putValue("is_contrast", false);
            Map<String, Serializable> maps = new HashMap<>();
            // "type" is first 1 and is replaced by vehicleType before launch, so the picker never
            // gets 1 when it starts.
            maps.put("type", 1);
            maps.put("is_jump", true);
            maps.put("title", true);
            maps.put("is_sep_brand", true);
            // Without an event id the model picker is not opened and a toast reports the missing
            // id.
            if(!HtmlFontUtil.isBlankText(eventId)) {
                maps.put("event_id", eventId);
                maps.put("type", vehicleType);
                KPlayCarApp.putValue("SponsorPlease", "SponsorStoreExhibitionActivity");
                ToastUtil.startActivity(this, maps, NewCarBrandListsActivity.class);
            }else {
                ToastUtil.showToast(mContext,"没有获取到展会ID");
            }
            break;
        default:
            break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the caller marker set in the car_type branch and detaches both presenters so late
        // callbacks do not reach this destroyed screen.
        KPlayCarApp.removeValue("SponsorPlease");
        if(uploadPresenter != null)uploadPresenter.detachView();
        if(presenter != null)presenter.detachView();
    }
    protected void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Checks run in screen order and stop at the first gap with a toast: model, exterior color,
     * exterior photo, then for "car" only the interior color and photo, then the event id.
     */
    public void submitExhibition(){
        StoreBelowUpBean storeBelowUpBean = new StoreBelowUpBean();
        if(selectedCar == null) {
            ToastUtil.showToast(mContext, "请选择车型");
            return;
        }
        if(selectedExteriorColor == null){
            ToastUtil.showToast(mContext, "请选择外观颜色");
            return;
        }
        if(HtmlFontUtil.isBlankText(facadeImagePath)){
            ToastUtil.showToast(mContext, "请选择外观图片");
            return;
        }
        if(TextUtils.equals(vehicleType, "car")) {
            if(selectedInteriorColor == null){
                ToastUtil.showToast(mContext, "请选择内饰颜色");
                return;
            }
            if(HtmlFontUtil.isBlankText(interiorImagePath)){
                ToastUtil.showToast(mContext, "请选择内饰图片");
                return;
            }
        }
        // An empty event id sends the getAdd request again and stops this submission; eventId
        // itself is not changed here.
        if(TextUtils.isEmpty(eventId)){
            ToastUtil.showToast(mContext, "系统异常请稍后再试");
            presenter.getAdd(UserUtil.getToken(mContext));
            return;
        }

        // Numbers and text are turned into strings by appending "", so a null name becomes the
        // text "null".
        storeBelowUpBean.carId = selectedCar.carId + "";
        storeBelowUpBean.seriesId = selectedCar.seriesId + "";
        storeBelowUpBean.carName = selectedCar.name + "";
        storeBelowUpBean.series_name = selectedCar.series_name + "";
        storeBelowUpBean.appearanceColorName = selectedExteriorColor.name + "";
        storeBelowUpBean.appearanceColorValue = selectedExteriorColor.colours + "";
        storeBelowUpBean.appearanceImg = facadeImagePath;
        storeBelowUpBean.interiorImg = interiorImagePath;
        // Interior color fields are set only for "car"; the interior image path is sent for every
        // vehicle type, empty if none was uploaded.
        if(TextUtils.equals(vehicleType, "car")){
            if(selectedInteriorColor != null) {
                storeBelowUpBean.interiorColorName = selectedInteriorColor.name;
                storeBelowUpBean.interiorColorValue = selectedInteriorColor.colours + "";
            }
        }
        storeBelowUpBean.status = uploadStatus;
        storeBelowUpBean.factoryId = selectedCar.mFirmId + "";
        storeBelowUpBean.boothId = selectedCar.boothId + "";
        storeBelowUpBean.eventId = eventId + "";
        storeBelowUpBean.hallId = selectedCar.hallId + "";
        storeBelowUpBean.vehicle_type = vehicleType;
        // For motorcycles the series id is also sent as product_id.
        if(TextUtils.equals(vehicleType, "moto")){
            storeBelowUpBean.product_id = "" + selectedCar.seriesId;
        }
        Logger.log("--------storeBelowUpBean.name-------" + storeBelowUpBean.carName);
        Logger.log("--------storeBelowUpBean.series_name-------" + storeBelowUpBean.series_name);
        presenter.getCreate(UserUtil.getToken(mContext), storeBelowUpBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its own result code, not RESULT_OK, so a cancelled pick uploads
        // nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_IMAGE_PICK) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Each returned item is uploaded, and every result lands in the slot chosen by
                // isFacadeSelection at launch time.
                for (ImageItem imageItem : images) {
                    uploadImage(imageItem);
                }
            }
        }
    }

    private void uploadImage(ImageItem imageItem) {
        // Compresses and uploads the picked image under the "avatar" category; the result comes
        // back through imageUploadView.
        uploadPresenter.uploadImgAfterCompress(imageItem, "avatar");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with FLAG_ACTIVITY_CLEAR_TOP count as a return from the model picker.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            CarSelectBean carSelectBean = new CarSelectBean();
            // The shown name comes from the "name" value on KPlayCarApp, while name and series
            // name for the bean come from intent extras.
            String serie_name = (String) KPlayCarApp.getValue("name");
            carSelectBean.name = intent.getStringExtra("name");
            carSelectBean.series_name = intent.getStringExtra("seriesname");
            Logger.log("--------carSelectBean.name-------" + carSelectBean.name);
            Logger.log("--------carSelectBean.series_name-------" + carSelectBean.series_name);
            // The ids are read from KPlayCarApp only when that stored name is non-empty; "id"
            // fills carId and "carid" fills seriesId.
            if (TextUtil.isNotEmpty(serie_name)) {
                int id =(int)KPlayCarApp.getValue("id");
                int carid =(int)KPlayCarApp.getValue("carid");
                int mFirmId =(int)KPlayCarApp.getValue("mFirmId");
                String hallId =(String)KPlayCarApp.getValue("hallId");
                String boothId =(String)KPlayCarApp.getValue("boothId");
                carSelectBean.carId = id;
                carSelectBean.seriesId = carid;
                carSelectBean.mFirmId = mFirmId;
                carSelectBean.hallId = hallId;
                carSelectBean.boothId = boothId;
                this.selectedCar = carSelectBean;
                typeView.setTextColor(getResources().getColor(
                        R.color.text_color14));
                typeView.setText(serie_name);
                // Both colors are reset because the palettes belong to the previous model; the
                // uploaded photos are kept.
                selectedExteriorColor = null;
                facadeNameView.setText("请选择");
                facadeNameView.setTextColor(getResources().getColor(R.color.text_content_color));
                selectedInteriorColor = null;
                upholsteryNameView.setText("请选择");
                upholsteryNameView.setTextColor(getResources().getColor(R.color.text_content_color));
            }
            // Photos already uploaded are drawn again from their stored paths at the same 270 by
            // 203 size.
            if(!TextUtils.isEmpty(facadeImagePath)){
                facadeImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(
                        facadeImagePath, 270, 203)));
            }
            if(!TextUtils.isEmpty(interiorImagePath)){
                upholsteryImageView.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(
                        interiorImagePath, 270, 203)));
            }
        }
    }

    @Override
    public void dataSucceed(BaseBean data) {

        // Any status other than "1" shows the release message, and the screen then closes.
        if(uploadStatus.equals("1")){
            ToastUtil.showToast(mContext, "上传成功");
        }else {
            ToastUtil.showToast(mContext, "发布成功");
        }
        finish();
    }

    @Override
    public void dataColourSucceed(List<CarColor> carColors) {
        // The list is rebuilt on each response, mapping the color value to colours and its type to
        // nickname.
        colorItems.clear();
        for(CarColor carColor : carColors){
            DataItem dataItem = new DataItem();
            dataItem.name = carColor.name;
            dataItem.id = carColor.id;
            dataItem.colours = carColor.value;
            dataItem.nickname = carColor.type;
            colorItems.add(dataItem);
        }

        // A new popup is created per response, and its dismiss listener reads isExteriorPick at
        // dismiss time to choose the slot.
        colorPopup = new ColorSelectPopWindow(mContext, colorItems);
        colorPopup.showAtBottom(this);
        colorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DataItem data = colorPopup.getSelectedItem();
                // A dismiss without a selected item or without confirmation leaves the current
                // color unchanged.
                if(data == null || !colorPopup.isConfirmed()){
                    return;
                }
                if(isExteriorPick) {
                    selectedExteriorColor = data;
                    facadeNameView.setText(data.name);
                    facadeNameView.setTextColor(getResources().getColor(
                            R.color.text_color14));
                }else {
                    selectedInteriorColor = data;
                    upholsteryNameView.setText(data.name);
                    upholsteryNameView.setTextColor(getResources().getColor(
                            R.color.text_color14));
                }
            }
        });
    }

    @Override
    public void dataJurisdictionSucceed(StorJurisdictionBean data) {
        // Only the stored level changes; the buttons set in setUpViews are not updated here.
        authLevel = data.data.auth;
    }

    @Override
    public void dataListDefeated(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Screen requests use the base class indicator; progressDialog is only for image uploads.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
