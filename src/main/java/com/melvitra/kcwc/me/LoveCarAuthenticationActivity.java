/*
 * Lets the user register or edit a car for verification: pick a brand and series, a plate prefix
 * and number, a driving-license photo and up to three car photos, then submit. setUpViews binds
 * the views and wires three presenters: two upload presenters, each attached to its own callback
 * object, and the verification presenter. For a record id passed in the "data" extra, it also asks
 * for the saved record, which showLoveCarData fills in and uses to lock or unlock the form. Picker
 * and brand-selection results come back through onActivityResult, which either starts uploads or
 * stores the chosen ids and names in fields. commitCar validates those fields and sends them, and
 * commitSuccess hands a CarModel built from the same fields back through setResult before
 * finishing.
 */
package com.melvitra.kcwc.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.LoveCarCommitModel;
import com.melvitra.kcwc.mvp.model.LoveCarDataModel;
import com.melvitra.kcwc.mvp.model.UserDetailDataModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.LoveCarAuthenticationPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.LoveCarAuthenticationView;
import com.melvitra.kcwc.util.BackgroundTaskExecutor;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.LicensePlateChecker;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CarNumWindow;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dragview.LoveCarAdapter;
import com.melvitra.kcwc.view.dragview.OnRecyclerItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 爱车认证Activity
 */
public class LoveCarAuthenticationActivity extends BaseActivity implements LoveCarAuthenticationView {

    //打开相册的请求值
    private final static int REQUEST_DRIVING_LICENSE = 1003;
    /**
     * Request code for the multi-photo picker. Its value is also compared against the result code
     * in onActivityResult to recognise any picker result, so changing it changes which results are
     * accepted.
     */
    private final static int REQUEST_PICTURES = 1004;

    /**
     * Made visible while the plate-prefix popup is open, and hidden again when a prefix is
     * selected or the popup is dismissed.
     */
    @BindView(R.id.place_holder)
    View mPlaceHolder;//占位布局
    @BindView(R.id.carNumRl)
    RelativeLayout carNumRl;
    /**
     * Created in setUpViews and recreated if null on the plate click; message 1 scrolls the form
     * to its bottom.
     */
    private ScrollHandler handler;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.car_status_iv)
    ImageView carStatusIv;
    @BindView(R.id.car_status_tv)
    TextView carStatusTv;
    @BindView(R.id.success_status_tv)
    TextView successStatusTv;
    @BindView(R.id.car_status_ll)
    LinearLayout carStatusLl;

    @BindView(R.id.car_name_ll)
    RelativeLayout carNameRl;
    @BindView(R.id.car_name)
    LinearLayout carNameLl;
    @BindView(R.id.car_name_iv)
    ImageView carNameIv;

    @BindView(R.id.car_name_tv)
    TextView carNameTv;
    /**
     * Brand name followed by series and/or car name, joined by single spaces. For example, brand
     * "A" and series "S" give "A S". It is only written when something was appended.
     */
    private String carNameText;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.car_iv)
    ImageView carIv;
    @BindView(R.id.filter_title)
    TextView filterTitle;
    @BindView(R.id.filter_img)
    ImageView filterImg;
    @BindView(R.id.car_num_tv)
    TextView carNumTv;
    @BindView(R.id.license_et)
    EditText licenseEt;
    @BindView(R.id.driving_license_sdv)
    SimpleDraweeView drivingLicenseSdv;
    @BindView(R.id.driving_license_rl)
    RelativeLayout drivingLicenseRl;
    @BindView(R.id.picture_recycler_view)
    RecyclerView pictureRecyclerView;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.button_ll)
    LinearLayout buttonLl;

    @BindView(R.id.commit_btn)
    CustomTextView commitBtn;


    @BindView(R.id.not_commit_btn)
    CustomTextView notCommitBtn;
    /**
     * Two separate upload presenters, so each result goes to its own callback: license uploads
     * replace drivingLicensePath, while picture uploads append to pictureList.
     */
    private FileUploadPresenter drivingLicenseUploadPresenter;
    private FileUploadPresenter pictureUploadPresenter;
    private String drivingLicensePath;
    private String placeholderText;

    private LoveCarAuthenticationPresenter loveCarPresenter;


    private LoveCarAdapter carAdapter;
    /**
     * Uploaded photo paths, shown by carAdapter and joined with commas at commit. openImagePicker
     * counts its remaining picker slots from this list's size.
     */
    private List<String> pictureList = new ArrayList<>();

    private Brand selectedBrand = null ;
    private CarBean selectedCar = null ;
    /**
     * Record id from the launching intent, 0 when the extra is absent. A value above zero triggers
     * loading the saved record, and the value is always sent as the first commit argument.
     */
    private int carIdFromIntent;
    /**
     * For a motorcycle, the chosen series id goes into carId and carSeriesId is cleared. For a
     * four-wheel car, carId is "0" and the series id goes into carSeriesId. commitCar needs at
     * least one of the two to be valid text.
     */
    private String carId;//车id
    private String carSeriesId;
    private String carName;
    private String seriesName;
    private String coverUrl;
    private String brandId;
    private String brandLogo;
    private String brandName;
    /**
     * Set from the loaded record. passStatus only changes the status banner and the form's locking
     * when this is 1; it stays 0 on a new entry.
     */
    private int needPass;

    /**
     * Callback for car-photo uploads. A response code of 0 appends the returned path and refreshes
     * the grid; any other code shows the response message as a toast.
     */
    private FileUploadView<DataItem> pictureUploadView = new FileUploadView() {

        @Override
        public void resultData(Object data) {
            DataItem dataItem = (DataItem) data;
            if (dataItem.code == 0) {
                pictureList.add(dataItem.resp.data.path);
                carAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(mContext, "" + dataItem.msg);
            }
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
    };

    /**
     * Callback for the driving-license upload. It does not check the response code; a valid
     * returned path replaces the previous one, loads a 259x178 preview and hides both hint views.
     * Loading and error calls are ignored.
     */
    private FileUploadView<DataItem> drivingLicenseUploadView = new FileUploadView() {

        @Override
        public void resultData(Object data) {
            DataItem dataItem = (DataItem) data;
            PathItem pathItem = dataItem.resp.data;
            drivingLicensePath = pathItem.path;
            if (TextUtil.isValidText(drivingLicensePath)) {
                Glide.with(mContext).load(ImageUrlUtil.getResizedUrl(drivingLicensePath, 259, 178)).into(drivingLicenseSdv);
                drivingLicenseHint.setVisibility(View.GONE);
                drivingLicenseHintRl.setVisibility(View.GONE);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };
    @BindView(R.id.driving_license_hint)
    TextView drivingLicenseHint;
    @BindView(R.id.driving_license_hint_rl)
    RelativeLayout drivingLicenseHintRl;
    /**
     * Review status from the loaded record. It stays -1 until a record is shown, so onViewClicked
     * never blocks a new entry.
     */
    private int passStatus = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car_authentication);
    }

    @Override
    protected void setUpViews() {
        // 0 when no "data" extra is present, meaning a new entry with nothing to load.
        carIdFromIntent = getIntent().getIntExtra("data", 0);
        TextView xieyiTv = (TextView) findViewById(R.id.expertadd_xieyiTv);
        String pre ="提交表示同意";
        String highlight = "《易途认证服务协议》";
        // Only the highlighted agreement title inside the combined sentence gets the text_color10
        // colour. Tapping the view opens rule type 1.
        xieyiTv.setText(SpanUtils.applyForegroundColorToken(mRes.getColor(R.color.text_color10) ,pre+highlight,highlight));
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleActivity.openRuleByType(getContext(), 1);
            }
        });
        handler = new ScrollHandler(this);
        // Binding must come before initPictureRecycler and the licenseEt call below, since both
        // use bound fields.
        ButterKnife.bind(this);
        initPictureRecycler();
        // Plain text input at first; showLoveCarData may later switch it to TYPE_NULL so the plate
        // cannot be edited.
        licenseEt.setInputType(InputType.TYPE_CLASS_TEXT);

        drivingLicenseUploadPresenter = new FileUploadPresenter();
        drivingLicenseUploadPresenter.attachView(drivingLicenseUploadView);
        pictureUploadPresenter = new FileUploadPresenter();
        pictureUploadPresenter.attachView(pictureUploadView);

        loveCarPresenter = new LoveCarAuthenticationPresenter();
        loveCarPresenter.attachView(this);
        // Only an existing record is fetched, and the presenter answers through showLoveCarData.
        if (carIdFromIntent > 0) {
            loveCarPresenter.getLoveCarData(UserUtil.getToken(mContext), carIdFromIntent + "");
        }
    }

    /**
     * 初始化Recycler
     */
    private void initPictureRecycler() {
        // Nested scrolling is turned off so the three-column grid scrolls with the surrounding
        // ScrollView.
        pictureRecyclerView.setNestedScrollingEnabled(false);
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        carAdapter = new LoveCarAdapter(pictureList, mContext);
        carAdapter.setOnItemClickListener(new LoveCarAdapter.LoveCarItemListener() {
            @Override
            public void onDeleteClick(int position) {
                // The position comes from the adapter's delete callback and indexes pictureList
                // directly before the grid is refreshed.
                pictureList.remove(position);
                carAdapter.notifyDataSetChanged();
            }
        });
        pictureRecyclerView.setAdapter(carAdapter);
        pictureRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(pictureRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only a tap at the position equal to the list size, one past the last photo,
                // opens the picker; taps on photos do nothing. For example, with two photos,
                // position 2 opens it.
                if (vh.getLayoutPosition() == pictureList.size()) {
                    openImagePicker();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView funcView, TextView titleTV) {
        backEvent(leftButton);
    }


    /**
     * 添加图片
     */
    public void openImagePicker() {
        ImagePicker.getInstance().setMultiMode(true);
        // The limit is the number of remaining slots, e.g. one photo leaves 2. At three photos the
        // picker is not started and a toast is shown instead.
        ImagePicker.getInstance().setSelectLimit(3 - pictureList.size());
        if (3 - pictureList.size() != 0) {
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICTURES);  //多选
        } else ToastUtil.show(mContext, "您已经选择了3张图片");
    }

    @OnClick({R.id.driving_license_rl, R.id.car_name, R.id.commit_btn, R.id.car_name_ll,R.id.not_commit_btn})
    public void onViewClicked(View view) {
        // All these clicks are ignored when passStatus is 1, or when needPass is 1 and passStatus
        // is 0. A rejected record (passStatus 2) or a new entry (-1) stays editable.
        if (passStatus == 1 || (needPass == 1 && passStatus == 0)) {
            return;
        }
        switch (view.getId()) {
            case R.id.driving_license_rl:
                //选择行驶证图片
                ImagePicker.getInstance().setMultiMode(false);
                // Single-select picker for the license photo; its result is handled under
                // REQUEST_DRIVING_LICENSE.
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_DRIVING_LICENSE);
                break;
            case R.id.car_name:
                // Shows the placeholder and queues a scroll to the bottom, then opens the prefix
                // popup starting from the current prefix text. A selection writes the prefix into
                // filterTitle.
                mPlaceHolder.setVisibility(View.VISIBLE);
                if (handler == null) handler = new ScrollHandler(this);
                handler.sendEmptyMessage(1);
                final CarNumWindow carNumWindow = new CarNumWindow(this, filterTitle.getText().toString().trim());
                carNumWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mPlaceHolder.setVisibility(View.GONE);
                    }
                });

                carNumWindow.setOnSelectListener(new CarNumWindow.OnSelectListener() {
                    @Override
                    public void onSelect(String s) {
                        filterTitle.setText(s);
                        carNumWindow.dismiss();
                        mPlaceHolder.setVisibility(View.GONE);

                    }
                });

                carNumWindow.show(this);

                break;
            case R.id.car_name_ll:
                //选择车
                if (selectedBrand == null || selectedCar == null) {
                    // Without both a previous brand and a previous series, the selector starts
                    // with nothing chosen; otherwise it is opened with them preselected.
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                            .setLevel(536870912)
                            .start();
                } else {
                    new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                            .setLevel(536870912)
                            .addBrand(selectedBrand)
                            .setSelectedSeries(selectedCar)
                            .start();
                }
                break;
            case R.id.commit_btn:
                // The commit button sends isDrift "1" and the other button sends "0"; both go
                // through the same validation in commitCar.
                commitCar("1");
                //上传认证以及照片信息
                break;
            case R.id.not_commit_btn:
                commitCar("0");
                break;
        }

    }

    private void commitCar(String isDrift) {
        // Each path is prefixed with a comma, so ["a","b"] gives ",a,b", and the substring(1)
        // below sends "a,b". An empty list leaves length 0 and shows the photo prompt instead.
        StringBuffer images = new StringBuffer();
        for (String s : pictureList) {
            images.append(",");
            images.append(s);
        }
        if (images.length() > 0) {
            Log.e("TAG", "commit: " + images.toString());
            // Checks run in order: photos, then a car choice, then the license photo, then both
            // plate parts, then LicensePlateChecker. The first failure stops the commit;
            // LicensePlateChecker reports its own message.
            if (TextUtil.isValidText(carSeriesId) || TextUtil.isValidText(carId)) {
                if (!TextUtil.isValidText(drivingLicensePath)) {
                    ToastUtil.show(mContext, "请上传您的行驶证件");
                    return;
                }
                if (!TextUtil.isValidText(licenseEt.getText().toString()) || !TextUtil.isValidText(filterTitle.getText().toString())) {
                    ToastUtil.show(mContext, "请输入您的车牌号");
                    return;
                }

                if (!LicensePlateChecker.check(this, licenseEt.getText().toString())) {
                    return;
                }
                // carIdFromIntent goes first, so a loaded record is submitted with its id and a
                // new one with "0". filterTitle holds the plate prefix and licenseEt holds the
                // rest of the plate.
                loveCarPresenter.postCommit(carIdFromIntent+"",UserUtil.getToken(mContext), images.toString().substring(1, images.length()), carId, carSeriesId,
                        drivingLicensePath, filterTitle.getText().toString(), licenseEt.getText().toString(),isDrift);
            } else {
                ToastUtil.show(mContext, "请选择认证车型");
            }
        } else {
            ToastUtil.show(mContext, "请上传验证照片");
        }
    }


    /**
     * 上传显示压缩后图片
     */
    private void uploadImage(ImageItem imageItem, FileUploadPresenter uploadPresenter) {
        // Compression and upload happen in the presenter. The result returns through whichever
        // callback object that presenter is attached to.
        uploadPresenter.uploadImgAfterCompress(imageItem, "thread");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by a result code equal to REQUEST_PICTURES and then split
        // by request code. Brand selection is read only with RESULT_OK and request code 3500.
        if (resultCode == REQUEST_PICTURES) {
            if (requestCode == REQUEST_DRIVING_LICENSE) {

                // Every returned item is uploaded to the license presenter, and each successful
                // upload replaces drivingLicensePath.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem item : images) {
                    uploadImage(item, drivingLicenseUploadPresenter);
                }
            } else if (requestCode == REQUEST_PICTURES) {
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //线程池处理多个图片
                BackgroundTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The photos are uploaded one after another inside a single task on the
                        // background executor, not on the main thread.
                        for (ImageItem item : images) {
                            uploadImage(item, pictureUploadPresenter);
                        }
                    }
                });
            }
        } else if (resultCode == RESULT_OK && 3500 == requestCode) {
            // Brand and series come from the selector bundle; only the series object drives the
            // fields set below.
            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
            selectedBrand = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getFirstBrand(bundle);
            selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
            GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle);
            StringBuffer nameBuffer = new StringBuffer();
            // When no series comes back, the earlier ids, images and name are left as they were.
            if (selectedCar != null){
                // The two branches differ only in where the series id and name go. For a series
                // with id 12, a motorcycle gives carId "12" and carSeriesId "", while a car gives
                // carId "0" and carSeriesId "12".
                if(selectedCar.isMoto()){//摩托车
                    //品牌id
                    brandId = selectedCar.factoryId+"";
                    brandLogo = selectedCar.factoryLogo;
                    if (TextUtil.isValidText(brandLogo)) {
                        brandIv.setImageDrawable(null);
                        Glide.with(mContext).load(ImageUrlUtil.getResizedUrl(brandLogo, 43, 31)).into(brandIv);
                    } else {
                        brandIv.setImageResource(R.drawable.icon_brand_hint);
                    }
                    brandName = selectedCar.brandName;
                    nameBuffer.append(brandName);
                    //车型ID
                    carSeriesId = "";
                    carId = selectedCar.carSeriesId+"";
                    coverUrl = selectedCar.seriesLogo;

                    if (TextUtil.isValidText(coverUrl)) {
                        carIv.setImageDrawable(null);
                        Glide.with(mContext).load(ImageUrlUtil.getCarCoverUrl(coverUrl)).into(carIv);
                    } else {
                        carIv.setImageResource(R.drawable.icon_car_hint);
                    }

                    // seriesName is cleared so that commitSuccess picks carName as the model name.
                    seriesName = "";
                    carName = selectedCar.seriesName;
                    nameBuffer.append(" "+carName);
                }else{//四轮车

                    //品牌id
                    brandId = selectedCar.factoryId+"";
                    brandLogo = selectedCar.factoryLogo;
                    if (TextUtil.isValidText(brandLogo)) {
                        brandIv.setImageDrawable(null);
                        Glide.with(mContext).load(ImageUrlUtil.getResizedUrl(brandLogo, 43, 31)).into(brandIv);
                    } else {
                        brandIv.setImageResource(R.drawable.icon_brand_hint);
                    }
                    brandName = selectedCar.brandName;
                    nameBuffer.append(brandName);
                    //车型ID
                    carId = "0";
                    carSeriesId = selectedCar.carSeriesId+"";
                    coverUrl = selectedCar.seriesLogo;
                    if (TextUtil.isValidText(coverUrl)) {
                        carIv.setImageDrawable(null);
                        Glide.with(mContext).load(ImageUrlUtil.getCarCoverUrl(coverUrl)).into(carIv);
                    } else {
                        carIv.setImageResource(R.drawable.icon_car_hint);
                    }
                    // carName is cleared so that commitSuccess picks seriesName as the model name.
                    carName = "";
                    seriesName = selectedCar.seriesName;
                    nameBuffer.append(" "+seriesName);
                }
            }

            // The label only changes when something was appended.
            if (nameBuffer.length() > 0) {
                carNameText = nameBuffer.toString();
                carNameTv.setText(carNameText);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching each presenter and clearing its field drops the presenter's link to this
        // activity or its callback object once the screen is gone.
        if (drivingLicenseUploadPresenter != null) {
            drivingLicenseUploadPresenter.detachView();
            drivingLicenseUploadPresenter = null;
        }

        if (pictureUploadPresenter != null) {
            pictureUploadPresenter.detachView();
            pictureUploadPresenter = null;
        }

        if (loveCarPresenter != null) {
            loveCarPresenter.detachView();
            loveCarPresenter = null;
        }
    }

    @Override
    public void commitSuccess(LoveCarCommitModel data ,String isPass) {
        // A null response does nothing and leaves the screen open.
        if (data != null) {
            Intent intent = new Intent();
            UserDetailDataModel.CarModel model = new UserDetailDataModel.CarModel();
            // isPass is always 0 on the returned model. needPass comes from the isPass string and
            // brandId from the stored field, and both are parsed with Integer.parseInt, so a
            // non-numeric or null value throws.
            model.isPass = 0;
            Log.e("TAG", "commitSuccess: "+isPass);
            model.needPass = Integer.parseInt(isPass);
            model.brandId = Integer.parseInt(brandId);
            model.brandLogo = brandLogo;
            model.brandName = brandName;
            // Ids are only copied when they parse above zero. So a four-wheel car's carId "0" or a
            // motorcycle's empty carSeriesId leaves that model field at its default.
            if (TextUtil.isValidText(carSeriesId) && Double.parseDouble(carSeriesId) > 0) {
                model.carSeriesId = Integer.parseInt(carSeriesId);
            }

            if (TextUtil.isValidText(carId) && Double.parseDouble(carId) > 0) {
                model.carId = Integer.parseInt(carId);
            }
            model.cover = coverUrl;
            model.id = data.userCarId;
            // The model name prefers seriesName, then carName, and is empty when neither is valid.
            model.name = TextUtil.isValidText(seriesName)?seriesName:TextUtil.isValidText(carName)?carName:"";
            intent.putExtra("data", model);
            // The caller receives RESULT_OK with the model under "data", and the screen then
            // closes.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void showLoveCarData(LoveCarDataModel data) {
        // A null record leaves the form unchanged.
        if (data == null) return;
        // Saved photos are appended to whatever is already in pictureList rather than replacing
        // it.
        if (data.getCarPhoto().size() > 0) {
            for (String s : data.getCarPhoto()) {
                pictureList.add(s);
            }
            carAdapter.notifyDataSetChanged();
        }
        StringBuffer nameBuffer = new StringBuffer();
        //品牌id
        if (data.getBrand() != null) {
            brandId = data.getBrand().getId() + "";
            brandLogo = data.getBrand().getLogo();
            if (TextUtil.isValidText(brandLogo)) {
                brandIv.setImageDrawable(null);
                Glide.with(mContext).load(ImageUrlUtil.getResizedUrl(brandLogo, 43, 31)).into(brandIv);
            } else {
                brandIv.setImageResource(R.drawable.icon_brand_hint);
            }
            brandName = data.getBrand().getName();
            nameBuffer.append(brandName);
        }
        //车型ID
        if (data.getCarSeries() != null) {
            // When both series and car are present, the car's cover is loaded last and replaces
            // the series cover. The name gets brand, series and car in that order. Names that are
            // invalid or equal to "--" are skipped.
            carSeriesId = data.getCarSeries().getId() + "";
            coverUrl = data.getCarSeries().getCoverOut();
            if (TextUtil.isValidText(coverUrl)) {
                carIv.setImageDrawable(null);
                Glide.with(mContext).load(ImageUrlUtil.getCarCoverUrl(coverUrl)).into(carIv);
            } else {
                carIv.setImageResource(R.drawable.icon_car_hint);
            }
            if (TextUtil.isValidText(data.getCarSeries().getName()) && !data.getCarSeries().getName().equals("--")) {
                seriesName = data.getCarSeries().getName();
                nameBuffer.append(" " + seriesName);
            }

        }
        //车款id
        if (data.getCar() != null) {
            carId = data.getCar().getId() + "";
            coverUrl = data.getCar().getCover();
            if (TextUtil.isValidText(coverUrl)) {
                carIv.setImageDrawable(null);
                Glide.with(mContext).load(ImageUrlUtil.getCarCoverUrl(coverUrl)).into(carIv);
            } else {
                carIv.setImageResource(R.drawable.icon_car_hint);
            }
            if (TextUtil.isValidText(data.getCar().getName()) && !data.getCar().getName().equals("--")) {
                carName = data.getCar().getName();
                nameBuffer.append(" " + carName);
            }
        }

        if (nameBuffer.length() > 0) {
            carNameText = nameBuffer.toString();
            carNameTv.setText(carNameText);
        }

        //行驶证信息
        drivingLicensePath = data.getDrivingLicense();
        // Uses the same preview and hint hiding as after a license upload.
        if (TextUtil.isValidText(drivingLicensePath)) {
            Glide.with(mContext).load(ImageUrlUtil.getResizedUrl(drivingLicensePath, 259, 178)).into(drivingLicenseSdv);
            drivingLicenseHint.setVisibility(View.GONE);
            drivingLicenseHintRl.setVisibility(View.GONE);
        }
        //车牌头
        filterTitle.setText(data.getLicenseHeader());
        //车牌
        licenseEt.setText(data.getLicenseCode());

        // Stored before the branch below; these two values also decide whether onViewClicked
        // ignores clicks.
        passStatus = data.getIsPass();
        needPass = data.getNeedPass();

        if (needPass == 1) {
            // Status 1: shows the success banner and calls setEditMode(true) on the photo adapter.
            // It also hides the car-name arrow, turns off plate input and hides the whole button
            // row.
            if (passStatus == 1) {
                carStatusLl.setVisibility(View.VISIBLE);
                carStatusIv.setImageResource(R.drawable.icon_pay_success);
                carStatusTv.setText("恭喜您，车辆认证已通过审核！");
                carAdapter.setEditMode(true);
                carNameIv.setVisibility(View.GONE);
                licenseEt.setInputType(InputType.TYPE_NULL);
                licenseEt.setLongClickable(false);
                licenseEt.setTextIsSelectable(false);
                buttonLl.setVisibility(View.GONE);
            } else if (passStatus == 2) {
                carStatusLl.setVisibility(View.VISIBLE);
                carStatusIv.setImageResource(R.drawable.icon_pay_failure);
                String s = data.getPassRemark();
                // The remark is added only when valid; for example, remark "R" gives the rejection
                // text followed by "，原因是R" before "，请重新提交". The form stays editable in this case.
                s = TextUtil.isValidText(s) ? "，原因是" + s : "";
                carStatusTv.setText("您的车辆认证未通过审核" + s + "，请重新提交");
            } else if (passStatus == 0) {
                licenseEt.setInputType(InputType.TYPE_NULL);
                licenseEt.setLongClickable(false);
                licenseEt.setClickable(false);
                licenseEt.setTextIsSelectable(false);
                carAdapter.setEditMode(true);
                carStatusLl.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                notCommitBtn.setText("审核中");
            }
        } else {
            // When needPass is not 1, the banner is hidden whatever passStatus is.
            carStatusLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Shares the activity's loading indicator with the photo upload callback.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load only hides the indicator and shows no message.
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Runs on the thread that created it, which is the main thread in setUpViews and
     * onViewClicked. handleMessage does nothing once the weakly referenced activity has been
     * collected.
     */
    class ScrollHandler extends Handler {
        WeakReference<Activity> activityRef;

        public ScrollHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only message 1 is handled; other values are ignored.
            switch (msg.what) {
                case 1:
                    //滚动到最底部
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
            }
        }
    }

    /**
     * Opens the screen for a record id stored under "data"; 0 or less opens an empty form.
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start it.
     */
    public static void start(Context context, int carId) {
        Intent starter = new Intent(context, LoveCarAuthenticationActivity.class);
        starter.putExtra("data", carId);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
