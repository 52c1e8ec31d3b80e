/*
 * Edits a store's basic info. On create it loads the current record through
 * StoreManagerHomePresenter, and showStoreManagerHome keeps that StoreManagerHomeModel in
 * homeModel and fills the cover, name, logo, phone and address views. Tapping the cover or logo
 * opens the image picker; the picked image is uploaded with FileUploadPresenter, and the returned
 * path lands in coverUrl or logoUrl as chosen by pickType. Picking an address writes location,
 * city and province straight into homeModel. The save button turns homeModel and the uploaded
 * paths into a parameter map and sends it through StoreBaseInfoPresenter, whose anonymous view
 * closes the screen on success.
 */
package com.melvitra.kcwc.me.storemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.StoreBaseInfoModel;
import com.melvitra.kcwc.mvp.model.StoreManagerHomeModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreBaseInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.StoreManagerHomePresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.StoreBaseInfoView;
import com.melvitra.kcwc.mvp.view.StoreManagerHomeView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoreBaseInfoActivity extends BaseActivity implements FileUploadView, StoreManagerHomeView {

    /**
     * Request codes for startActivityForResult: 1001 cover, 1002 logo, 1003 address. Each is
     * derived from the previous one so they stay distinct.
     */
    private final static int REQUEST_COVER = 1001;
    private final static int REQUEST_LOGO = REQUEST_COVER + 1;
    private final static int REQUEST_ADDRESS = REQUEST_LOGO + 1;

    /**
     * Last address picked in StoreSelectAddressActivity; its point supplies latitude and
     * longitude.
     */
    private Tip tip ;

    private ImagePicker imagePicker;
    private int storeId;


    private ImageView coverImage; // 店铺封面
    private SimpleDraweeView logoImage; // 店铺LOGO
    private TextView nameText; // 店铺名字
    private EditText phoneEdit; // 客服电话
    private TextView cityText, addressText; // 所在城市 店铺地址
    private LinearLayout addressLayout;// 选择地址
    private LinearLayout hintLayout,cityLayout; // 封面背景默认提示 选择城市
    private LinearLayout logoLayout; // 店铺LOGO



    /**
     * Relative paths as returned by the upload. coverUrl is seeded from the loaded record, and
     * buildParams fills either one from homeModel when it is empty, so an untouched image is
     * resent as its current path.
     */
    private String coverUrl;// 封面
    private String logoUrl; // logo

    private FileUploadPresenter uploadPresenter;

    /**
     * Upload callback from FileUploadPresenter; the result is routed by pickType.
     */
    @Override
    public void resultData(Object obj) {
        handleUploadResult((DataItem)obj);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView titleTxtView) {
        backEvent(leftBtn);
        titleTxtView.setText(R.string.store_base_info);
        rightBtn.addTextViewWithColor("保存", R.color.text_color5, 12);
        rightBtn.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                // homeModel is set only by showStoreManagerHome, so save clicks are ignored until
                // the load has returned.
                if (homeModel == null) {
                    return;
                }
                // Each save click builds a new presenter attached to baseInfoView, so the save
                // result goes to that anonymous view and not to this activity.
                baseInfoPresenter = new StoreBaseInfoPresenter();
                baseInfoPresenter.attachView(baseInfoView);
                baseInfoPresenter.getStoreBaseInfo(buildParams());

            }
        });
    }

    /**
     * Requires homeModel, which only showStoreManagerHome sets, so a save click before the load
     * finishes does nothing. A blank phone keeps the old number, and cover and logo fall back to
     * the current values, making new equal old when nothing was uploaded.
     */
    private Map<String,String> buildParams() {
        // Only a non-blank trimmed phone overwrites homeModel.tel; clearing the field keeps the
        // loaded number.
        if( TextUtil.isValidText(phoneEdit.getText().toString().trim())) {
            homeModel.tel=phoneEdit.getText().toString().trim();
        }
        if(! TextUtil.isValidText(coverUrl) ) {
            coverUrl=homeModel.banner;
        }
        homeModel.newBanner=coverUrl;
        if(! TextUtil.isValidText(logoUrl) ) {
            logoUrl=homeModel.orgLogo;
        }
        homeModel.newOrgLogo=logoUrl;


        // Every value becomes a string by concatenation, so cityId 5 becomes "5" and a null field
        // becomes the text "null". Both the old and the new logo and banner are sent.
        Map<String,String> map = new HashMap<String,String>();
        map.put("token", UserUtil.getToken(getContext()));
        map.put("id",""+storeId);
        map.put("logo",""+homeModel.newOrgLogo);
        map.put("oldlogo",""+homeModel.orgLogo);
        map.put("banner",""+homeModel.newBanner);
        map.put("oldbanner",""+homeModel.banner);
        map.put("province",""+homeModel.provinceId);
        map.put("city",""+homeModel.cityId);
        map.put("tel",""+homeModel.tel);
        map.put("address",""+homeModel.address);
        map.put("longitude",""+homeModel.longitude);
        map.put("latitude",""+homeModel.latitude);
        return map;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        // Defaults to -1 when no id extra is given; used both for loading and for saving.
        storeId = getIntent().getIntExtra("id",-1);

        setContentView(R.layout.activity_store_base_info);

        coverImage = (ImageView) findViewById(R.id.storeCoverSdv);
        nameText = (TextView) findViewById(R.id.nameEt);
        logoLayout = (LinearLayout)findViewById(R.id.storeLogoLl);
        logoImage = (SimpleDraweeView) findViewById(R.id.storeLogoSdv);
        phoneEdit = (EditText)findViewById(R.id.phoneEt);
        addressLayout = (LinearLayout) findViewById(R.id.addressLl);
        hintLayout = (LinearLayout) findViewById(R.id.hintLl);
        cityLayout = (LinearLayout) findViewById(R.id.cityLl);
        addressText = (TextView)findViewById(R.id.addressTv);
        cityText = (TextView)findViewById(R.id.cityTv);

        // The activity handles these clicks itself. onClick has cases only for the cover, the logo
        // layout and the address text; cityLayout and addressLayout fall to its default.
        coverImage.setOnClickListener(this);
        logoLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        addressText.setOnClickListener(this);

        homePresenter = new StoreManagerHomePresenter();
        homePresenter.attachView(this);
        // The load result comes back through showStoreManagerHome.
        homePresenter.getStoreManagerHome(storeId,UserUtil.getToken(mContext));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.storeCoverSdv:
                // Single-selection mode with a crop focus area of 270 by 203 dp, converted to
                // pixels by dip2px. The cover and logo branches differ only in crop type and
                // request code.
                imagePicker.setMultiMode(false);
                imagePicker.setCropType(3);
                ImagePicker.getInstance().setFocusWidth(BitmapUtils.dip2px(mContext,270));
                ImagePicker.getInstance().setFocusHeight(BitmapUtils.dip2px(mContext,203));
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_COVER);
                break;

            case R.id.storeLogoLl:
                imagePicker.setMultiMode(false);
                imagePicker.setCropType(-1);
                ImagePicker.getInstance().setFocusWidth(BitmapUtils.dip2px(mContext,270));
                ImagePicker.getInstance().setFocusHeight(BitmapUtils.dip2px(mContext,203));
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_LOGO);
                break;

            case R.id.addressTv:
                Intent intent2 = new Intent(getContext(),StoreSelectAddressActivity.class);
                startActivityForResult(intent2,REQUEST_ADDRESS);
                break;
            default:
                break;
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
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ImagePicker.getInstance returns one shared instance, so the crop type set for the cover
        // is put back to -1 here rather than carried over to the picker's next use.
        if (imagePicker != null) {
            imagePicker.setCropType(-1);
        }
    }

    /**
     * Set to 1 before a cover upload and 2 before a logo upload. handleUploadResult reads it when
     * the upload returns, so it decides which image the returned path belongs to.
     */
    private int pickType;

    public void handleUploadResult(DataItem data) {
        switch (pickType) {
            case 1:
                // The raw path is kept for saving, while getFullUrl builds the URL used for
                // display. The cover hint is hidden once an image is shown.
                coverUrl =data.resp.data.path;
                Picasso.with(mContext).load(ImageUrlUtil.getFullUrl(coverUrl)).into(coverImage);
                hintLayout.setVisibility(View.GONE);
                break;
            case 2:
                logoUrl = data.resp.data.path;
                logoImage.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(logoUrl)));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts either RESULT_OK or ImagePicker.RESULT_CODE_ITEMS; other result codes are
        // ignored for all three requests.
        if (RESULT_OK == resultCode || resultCode == ImagePicker.RESULT_CODE_ITEMS ) {
            switch(requestCode) {
                case REQUEST_COVER:
                    if (data != null && requestCode == REQUEST_COVER) {
                        // Picked items come back as a serializable list under extra_result_items.
                        // Each one is uploaded with pickType 1, so its result fills the cover.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


                        for (ImageItem item : images) {
                            pickType = 1;
                            uploadImage(item);
                        }

                    } else {
                        ToastUtil.showToast(mContext, "没有数据");
                    }

                    break;


                case REQUEST_LOGO:

                    if (data != null && requestCode == REQUEST_LOGO) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        for (ImageItem item : images) {
                            pickType = 2;
                            uploadImage(item);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "没有数据");
                    }
                    break;
                case REQUEST_ADDRESS:
                     // The address screen returns a Tip under data, the city id under id and the
                     // province id under id2; each id defaults to -1.
                     tip = (Tip) data.getParcelableExtra("data");
                    data.getStringExtra("data2");
                    int cityId = data.getIntExtra("id",-1);
                    int provinceId = data.getIntExtra("id2",-1);
                   // Without a loaded homeModel the picked address is dropped, since there is no
                   // record to keep it in.
                   if (homeModel == null) {
                       break;
                   }
                   // Coordinates are stored as strings, the form buildParams sends them in.
                   homeModel.latitude=""+tip.getPoint().getLatitude();
                    homeModel.longitude=""+tip.getPoint().getLongitude();
                    homeModel.address=tip.getName();
                    homeModel.cityId=cityId;
                    homeModel.provinceId=provinceId;
                   addressText.setText(homeModel.address);

                    break;

            }
        }

    }

    /**
     * A fresh FileUploadPresenter is attached for each upload; its result returns through
     * resultData.
     */
    private void uploadImage(ImageItem item) {
        File file = new File(item.path);
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(this);
        uploadPresenter.uploadImg(file, "store", "2", item);

    }

    StoreManagerHomePresenter homePresenter;
    StoreManagerHomeModel homeModel;

    @Override
    public void showStoreManagerHome(StoreManagerHomeModel model) {
        // A null model is ignored, which leaves homeModel unset and keeps save inactive.
        if(model==null) {
            return;
        }
        homeModel=model;
        // Seeding coverUrl here means a save without a new cover resends the loaded banner. The
        // hint layout shows only when there is no banner.
        coverUrl = homeModel.banner;
        if (TextUtil.isValidText(coverUrl)) {
            Picasso.with(mContext).load(ImageUrlUtil.getFullUrl(coverUrl)).into(coverImage);
            hintLayout.setVisibility(View.GONE);
        } else  {
            hintLayout.setVisibility(View.VISIBLE);
        }
        nameText.setText(homeModel.orgName);
        if (TextUtil.isValidText(homeModel.orgLogo)) {
            // The logo is requested resized to 144 by 144. logoUrl is not seeded here; buildParams
            // falls back to orgLogo instead.
            logoImage.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(homeModel.orgLogo,144,144)));
        }
        phoneEdit.setText(homeModel.tel);
        addressText.setText(homeModel.address);
    }

    StoreBaseInfoPresenter baseInfoPresenter;

    /**
     * Receives the save result. Success shows a toast and closes the screen; failure shows the
     * model's statusMessage and leaves the screen open for another try.
     */
    StoreBaseInfoView baseInfoView = new StoreBaseInfoView() {
        @Override
        public void showSuccess(StoreBaseInfoModel model) {
            ToastUtil.showToast(getContext(),"保存成功");
            finish();
        }

        @Override
        public void showFail(StoreBaseInfoModel model) {
            ToastUtil.showToast(getContext(),model.statusMessage);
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
            return StoreBaseInfoActivity.this;
        }
    };


}
