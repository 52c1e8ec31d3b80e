/*
 * Drives one screen that creates, edits or shows a new-car entry for an event, depending on the
 * from_type extra (1 new, 2 edit, 3 view). setUpViews binds the form and, in edit and view modes,
 * asks PublishNewCarPresenter for the stored entry, which comes back through publishView into
 * fillEditData. A car picked in NewCarBrandListsActivity is read back in onNewIntent from values
 * kept in KPlayCarApp. Each cover image goes from the image picker through onActivityResult to a
 * FileUploadPresenter, whose result lands in uploadView and is stored in the slot named by
 * coverIndex. Save and publish validate with checkInputs, then send buildPublishParams with status
 * "1" or "2"; on success the screen finishes.
 */
package com.melvitra.kcwc.me.patnewcar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarSelectBean;
import com.melvitra.kcwc.mvp.model.EditNewCarBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.PublishNewCarPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.PublishNewCarView;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishNewCarActivity extends BaseActivity {

    private LinearLayout carNameLl;

    private LinearLayout releaseTimeLl;

    private TextView carNameTv;

    private EditText newCarNameEt;

    private TextView releaseTimeTv;

    private EditText starEt;

    private RelativeLayout cover1Rl;

    private RelativeLayout cover1Layout;

    private SimpleDraweeView cover1Sdv;

    private TextView cover1HintTv;

    private TextView cover1Tv;

    private LinearLayout cover1Ll;

    private RelativeLayout cover2Rl;

    private RelativeLayout cover2Layout;

    private SimpleDraweeView cover2Sdv;

    private TextView cover2HintTv;

    private TextView cover2Tv;

    private LinearLayout cover2Ll;

    private RelativeLayout cover3Rl;

    private RelativeLayout cover3Layout;

    private SimpleDraweeView cover3Sdv;

    private TextView cover3HintTv;

    private TextView cover3Tv;

    private LinearLayout cover3Ll;

    private RelativeLayout cover4Rl;

    private RelativeLayout cover4Layout;

    private SimpleDraweeView cover4Sdv;

    private TextView cover4HintTv;

    private TextView cover4Tv;

    private LinearLayout cover4Ll;

    private LinearLayout bottomLl;

    private TextView uploadTv;

    private TextView releaseTv;

    private View diverLayout;

    private LinearLayout recordLl;

    private MyListView listView;

    private CommonListAdapter<EditNewCarBean.Detail.ActionLog> actionLogAdapter;

    /**
     * Backing list shared with actionLogAdapter; it is filled only in view mode, by fillEditData,
     * before the adapter is created.
     */
    private List<EditNewCarBean.Detail.ActionLog> actionLogs = new ArrayList<>();

    private FileUploadPresenter uploadPresenter;

    private ProgressDialog progressDialog = null;

    /**
     * Set in onDestroy so that upload callbacks arriving after the screen is gone no longer show
     * or dismiss progressDialog.
     */
    private boolean destroyed;

    private String title;

    /**
     * A value of 3 opens the read-only view; a missing extra gives -1, which matches no branch, so
     * no title is set and neither button sends anything.
     */
    private int fromType; // 1是新车, 2编辑

    /**
     * Taken from the "id" extra and sent as event_id; in edit and view modes fillEditData replaces
     * it with the stored entry's event id.
     */
    private String eventId;

    private String carType;

    /**
     * Taken from the "id2" extra; it is the entry fetched in edit and view modes and is sent as
     * "id" only in edit mode.
     */
    private int editId;

    /**
     * Taken from the "id3" extra; only the value 2 makes the publish button visible, so otherwise
     * only saving is offered.
     */
    private int releaseMode;

    PublishNewCarPresenter publishPresenter;

    /**
     * Sent as factory_id only when greater than 0, so the default 0 leaves it out of the request.
     */
    private int factoryId;

    /**
     * Sent as hall_id only when non-empty and not "0".
     */
    private String hallId;

    private String boothId;

    /**
     * Unlike factoryId, series and product ids are sent whenever they are 0 or more, so their
     * default 0 is sent when no car was chosen.
     */
    private int seriesId;

    private int productId;

    private String carName; // 车名

    private String newCarName; // 新车名称

    /**
     * Kept in the "yyyy-MM-dd HH:mm" form that currentTimeString and the time selector produce;
     * sent as release_time without further checks.
     */
    private String releaseTime; // 预计发布时间

    private String star;

    /**
     * Server paths for the four cover slots (1 atmosphere, 2 opening, 3 whole, 4 screen), set by
     * upload results or by fillEditData; each is sent only when non-empty.
     */
    private String picAtmosphere;

    private String picOpening;

    private String picWhole;

    private String picScreen;

    /**
     * Request code for the image picker; onActivityResult also requires
     * ImagePicker.RESULT_CODE_ITEMS before it uploads anything.
     */
    private static final int REQUEST_IMAGE_CODE = 1001;

    /**
     * Request code checked in onActivityResult for a returned Brand; that branch needs RESULT_OK
     * and a Parcelable under "data".
     */
    private static final int REQUEST_BRAND_CODE = 111;

    private int coverIndex; // 选中图片对应的封面位置 1-4

    /**
     * Snapshot of the chosen car; the ids sent in the request are copied from it into the separate
     * fields above.
     */
    private CarSelectBean selectedCar;

    private ScrollView scrollView;

    /**
     * Upload callbacks for cover images; every FileUploadPresenter created in uploadImageFile
     * reports here.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem dataItem) {
            handleUploadResult(dataItem);
        }

        // Only a result with code 0 is applied. The slot is chosen by coverIndex as it is when the
        // result arrives, i.e. the slot last tapped; for example coverIndex 3 hides the add prompt
        // cover3Ll, shows cover3Rl with the picture and stores the path in picWhole. Any other
        // code leaves the slot unchanged.
        public void handleUploadResult(DataItem dataItem) {
            if (dataItem.code == 0) {
                if (coverIndex == 1) {
                    cover1Ll.setVisibility(View.GONE);
                    cover1Rl.setVisibility(View.VISIBLE);
                    // The preview loads a 270 by 203 resized URL, while the raw path is what gets
                    // stored and sent.
                    cover1Sdv.setImageURI(Uri.parse(
                            ImageUrlUtil.getResizedUrl(dataItem.resp.data.path, 270, 203)));
                    picAtmosphere = dataItem.resp.data.path;
                } else if (coverIndex == 2) {
                    cover2Ll.setVisibility(View.GONE);
                    cover2Rl.setVisibility(View.VISIBLE);
                    cover2Sdv.setImageURI(Uri.parse(
                            ImageUrlUtil.getResizedUrl(dataItem.resp.data.path, 270, 203)));
                    picOpening = dataItem.resp.data.path;
                } else if (coverIndex == 3) {
                    cover3Ll.setVisibility(View.GONE);
                    cover3Rl.setVisibility(View.VISIBLE);
                    cover3Sdv.setImageURI(Uri.parse(
                            ImageUrlUtil.getResizedUrl(dataItem.resp.data.path, 270, 203)));
                    picWhole = dataItem.resp.data.path;
                } else if (coverIndex == 4) {
                    cover4Ll.setVisibility(View.GONE);
                    cover4Rl.setVisibility(View.VISIBLE);
                    cover4Sdv.setImageURI(Uri.parse(
                            ImageUrlUtil.getResizedUrl(dataItem.resp.data.path, 270, 203)));
                    picScreen = dataItem.resp.data.path;
                }
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Skips showing or dismissing once onDestroy has run, since the dialog belongs to this
            // activity's window.
            if (destroyed) {
                return;
            }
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

    /**
     * Presenter callbacks: both the create and edit success paths toast and close the screen,
     * while failures only toast the message and keep the form for another try.
     */
    PublishNewCarView publishView = new PublishNewCarView() {
        @Override
        public void showEditModel(EditNewCarBean bean) {
            fillEditData(bean);
        }

        @Override
        public void editUploadPublishSuccess() {
            ToastUtil.show(mContext, "操作成功");
            finish();
        }

        @Override
        public void editUploadPublishFail(String message) {
            ToastUtil.show(mContext, message);
        }

        @Override
        public void uploadPublishSuccess() {
            ToastUtil.show(mContext, "操作成功");
            finish();
        }

        @Override
        public void uploadPublishFail(String message) {
            ToastUtil.show(mContext, message);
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

    @Override
    protected void setUpViews() {
        // The presenter is attached before the mode switch below, because edit and view modes call
        // getEditNewCar at the end of this method.
        publishPresenter = new PublishNewCarPresenter();
        publishPresenter.attachView(publishView);

        // The dialog must exist before any upload starts, as uploadView uses it without a null
        // check.
        initProgressDialog();

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        carNameLl = (LinearLayout) findViewById(R.id.carNameLl);
        releaseTimeLl = (LinearLayout) findViewById(R.id.releaseTimeLl);

        carNameTv = (TextView) findViewById(R.id.carNameTv);
        newCarNameEt = (EditText) findViewById(R.id.newCarNameTv);
        releaseTimeTv = (TextView) findViewById(R.id.releaseTimeTv);
        starEt = (EditText) findViewById(R.id.starEt);

        // cover
        cover1Rl = (RelativeLayout) findViewById(R.id.cover1Rl);
        cover1Layout = (RelativeLayout) findViewById(R.id.cover1Layout);
        cover1Sdv = (SimpleDraweeView) findViewById(R.id.cover1Sdv);
        cover1HintTv = (TextView) findViewById(R.id.cover1HintTv);
        cover1Tv = (TextView) findViewById(R.id.cover1Tv);
        cover1Ll = (LinearLayout) findViewById(R.id.cover1Ll);

        cover2Rl = (RelativeLayout) findViewById(R.id.cover2Rl);
        cover2Layout = (RelativeLayout) findViewById(R.id.cover2Layout);
        cover2Sdv = (SimpleDraweeView) findViewById(R.id.cover2Sdv);
        cover2HintTv = (TextView) findViewById(R.id.cover2HintTv);
        cover2Tv = (TextView) findViewById(R.id.cover2Tv);
        cover2Ll = (LinearLayout) findViewById(R.id.cover2Ll);

        cover3Rl = (RelativeLayout) findViewById(R.id.cover3Rl);
        cover3Layout = (RelativeLayout) findViewById(R.id.cover3Layout);
        cover3Sdv = (SimpleDraweeView) findViewById(R.id.cover3Sdv);
        cover3HintTv = (TextView) findViewById(R.id.cover3HintTv);
        cover3Tv = (TextView) findViewById(R.id.cover3Tv);
        cover3Ll = (LinearLayout) findViewById(R.id.cover3Ll);

        cover4Rl = (RelativeLayout) findViewById(R.id.cover4Rl);
        cover4Layout = (RelativeLayout) findViewById(R.id.cover4Layout);
        cover4Sdv = (SimpleDraweeView) findViewById(R.id.cover4Sdv);
        cover4HintTv = (TextView) findViewById(R.id.cover4HintTv);
        cover4Tv = (TextView) findViewById(R.id.cover4Tv);
        cover4Ll = (LinearLayout) findViewById(R.id.cover4Ll);

        bottomLl = (LinearLayout) findViewById(R.id.bottomLl);
        uploadTv = (TextView) findViewById(R.id.uploadTv);
        releaseTv = (TextView) findViewById(R.id.releaseTv);

        diverLayout = findViewById(R.id.diverLayout); // 如果四张图片都没上传，则隐藏

        carNameLl.setOnClickListener(this);
        releaseTimeLl.setOnClickListener(this);
        cover1Rl.setOnClickListener(this);
        cover1Ll.setOnClickListener(this);

        cover2Rl.setOnClickListener(this);
        cover2Ll.setOnClickListener(this);

        cover3Rl.setOnClickListener(this);
        cover3Ll.setOnClickListener(this);

        cover4Rl.setOnClickListener(this);
        cover4Ll.setOnClickListener(this);

        uploadTv.setOnClickListener(this);
        releaseTv.setOnClickListener(this);

        recordLl = (LinearLayout) findViewById(R.id.recordLl);
        listView = (MyListView) findViewById(R.id.listView);

        // The publish button is shown only when releaseMode is 2; uploadTv (save) stays visible in
        // create and edit modes.
        releaseTv.setVisibility(releaseMode == 2 ? View.VISIBLE : View.GONE);

        // The price label's unit follows carType: "moto" uses 元, while "car" and any other or
        // missing type use 万.
        if (TextUtils.equals(carType, "car")) {
            TextView priceKey = (TextView) findViewById(R.id.price_key);
            priceKey.setText("指导价(万)");
        } else if (TextUtils.equals(carType, "moto")) {
            TextView priceKey = (TextView) findViewById(R.id.price_key);
            priceKey.setText("指导价(元)");
        } else {
            TextView priceKey = (TextView) findViewById(R.id.price_key);
            priceKey.setText("指导价(万)");
        }
        // fromType chooses the title and whether the stored entry is fetched; modes 2 and 3 both
        // load it, and the result is applied later in fillEditData.
        if (fromType == 1) {
            title = "拍新车";
            uploadTv.setEnabled(true);
            releaseTv.setEnabled(true);
        } else if (fromType == 2) {
            title = "编辑新车";
            uploadTv.setEnabled(true);
            releaseTv.setEnabled(true);
            publishPresenter.getEditNewCar(UserUtil.getToken(mContext), editId + "");
        } else if (fromType == 3) {
            title = "查看新车";
            // View mode disables every control inside the scroll view and hides the button bar, so
            // nothing can be picked, typed or sent.
            ViewUtil.setEnabled(scrollView, false);
            bottomLl.setVisibility(View.GONE);

            // The brand arrow and the cover hints and labels are hidden so the read-only page
            // shows no edit cues.
            findViewById(R.id.arrow_brand).setVisibility(View.INVISIBLE);
            cover1HintTv.setVisibility(View.GONE);
            cover2HintTv.setVisibility(View.GONE);
            cover3HintTv.setVisibility(View.GONE);
            cover4HintTv.setVisibility(View.GONE);
            cover1Tv.setVisibility(View.GONE);
            cover2Tv.setVisibility(View.GONE);
            cover3Tv.setVisibility(View.GONE);
            cover4Tv.setVisibility(View.GONE);
            publishPresenter.getEditNewCar(UserUtil.getToken(mContext), editId + "");
        }
    }

    /**
     * Shows the title text that setUpViews chose from fromType and wires the back button.
     */
    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView title) {
        backEvent(left);
        title.setText(this.title);
    }

    /**
     * setUpViews reads fromType, carType and releaseMode, so the starting Intent must carry these
     * extras; getIntExtra gives -1 for any missing int extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getIntExtra("from_type", -1);
        eventId = getIntent().getStringExtra("id");
        carType = getIntent().getStringExtra("type");
        editId = getIntent().getIntExtra("id2", -1);
        releaseMode = getIntent().getIntExtra("id3", -1);

        setContentView(R.layout.activity_publish_new_car);
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before super.onDestroy so any later loading callback from an upload
        // returns early.
        destroyed = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds the list adapter over actionLogs; each row shows realName, nickName in parentheses
     * and mark with no separator, for example "Li(li01)published", plus createTime in the time
     * field.
     */
    public void initActionLogAdapter() {
        actionLogAdapter = new CommonListAdapter<EditNewCarBean.Detail.ActionLog>(mContext,
                actionLogs, R.layout.publish_model_item) {
            @Override
            public void convert(ViewHolder2 holder, EditNewCarBean.Detail.ActionLog actionLog) {
                holder.setText3(R.id.contentTv, actionLog.realName + "(" + actionLog.nickName + ")"
                        + actionLog.mark);
                holder.setText3(R.id.timeTv, actionLog.createTime);
            }
        };

        listView.setAdapter(actionLogAdapter);
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its shared click handling, such as the title bar, still
        // runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.carNameLl:
                // Flags in the KPlayCarApp store tell the brand list this is not a comparison and
                // which screen asked; onNewIntent reads the chosen car back from the same store
                // when this screen is brought back with FLAG_ACTIVITY_CLEAR_TOP.
                KPlayCarApp.putValue("is_contrast", false);
                Map<String, Serializable> paramsMap = new HashMap<>();
                paramsMap.put("type", 1);
                paramsMap.put("is_jump", true);
                paramsMap.put("title", true);
                paramsMap.put("is_sep_brand", true);
                paramsMap.put("event_id", eventId);
                paramsMap.put("type", carType);

                KPlayCarApp.putValue("SponsorPlease", "PublishNewCarActivity");
                ToastUtil.startActivity(PublishNewCarActivity.this, paramsMap, NewCarBrandListsActivity.class);
                break;
            case R.id.releaseTimeLl:
                showTimeSelector();
                break;
            case R.id.cover1Rl:
            case R.id.cover1Ll:
                // coverIndex is set before the picker opens because the upload result is routed by
                // its value; single-select mode means one image per slot.
                coverIndex = 1;
                ImagePicker.getInstance().setMultiMode(false);
                Intent intent = new Intent(PublishNewCarActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_IMAGE_CODE);
                break;
            case R.id.cover2Rl:
            case R.id.cover2Ll:
                coverIndex = 2;
                ImagePicker.getInstance().setMultiMode(false);
                Intent intent2 = new Intent(PublishNewCarActivity.this, ImageGridActivity.class);
                startActivityForResult(intent2, REQUEST_IMAGE_CODE);
                break;
            case R.id.cover3Rl:
            case R.id.cover3Ll:
                coverIndex = 3;
                ImagePicker.getInstance().setMultiMode(false);
                Intent intent3 = new Intent(PublishNewCarActivity.this, ImageGridActivity.class);
                startActivityForResult(intent3, REQUEST_IMAGE_CODE);
                break;
            case R.id.cover4Rl:
            case R.id.cover4Ll:
                coverIndex = 4;
                ImagePicker.getInstance().setMultiMode(false);
                Intent intent4 = new Intent(PublishNewCarActivity.this, ImageGridActivity.class);
                startActivityForResult(intent4, REQUEST_IMAGE_CODE);
                break;

            case R.id.uploadTv:
                // checkInputs returns true when a required field is missing, so returning here
                // stops the request after its toast.
                if (checkInputs()) {
                    return;
                }

                // Status "1" saves; fromType 1 creates a new entry and fromType 2 updates editId,
                // while other modes send nothing.
                if (fromType == 1) {
                    publishPresenter.uploadPublish(buildPublishParams("1"));
                } else if (fromType == 2) {
                    publishPresenter.editUploadPublishNewCar(buildPublishParams("1"));
                }
                break;
            case R.id.releaseTv:
                if (checkInputs()) {
                    return;
                }

                // Same flow as saving but with status "2", which publishes the entry.
                if (fromType == 1) {
                    publishPresenter.uploadPublish(buildPublishParams("2"));
                } else if (fromType == 2) {
                    publishPresenter.editUploadPublishNewCar(buildPublishParams("2"));
                }
                break;
        }
    }

    /**
     * Returns true on the first missing required field, in order car, new car name and release
     * time, and toasts only that one; star, price and covers are optional.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(carNameTv.getText().toString())) {
            ToastUtil.show(mContext, "请选择关联车型");
            return true;
        }
        if (TextUtils.isEmpty(newCarNameEt.getText().toString())) {
            ToastUtil.show(mContext, "请填写新车名称");
            return true;
        }
        if (TextUtils.isEmpty(releaseTimeTv.getText().toString())) {
            ToastUtil.show(mContext, "请设置发布时间");
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an Intent carrying FLAG_ACTIVITY_CLEAR_TOP is treated as a car selection; other new
        // Intents are ignored.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            CarSelectBean carSelectBean = new CarSelectBean();
            carName = (String) KPlayCarApp.getValue("name");
            newCarName = carName;
            // With no name in the store nothing changes, so coming back without picking keeps the
            // earlier choice.
            if (TextUtil.isNotEmpty(carName)) {
                // The ids are read from the store as the selected product ("id"), series
                // ("carid"), firm, hall and booth, then copied through selectedCar into the fields
                // buildPublishParams sends.
                int id = (int) KPlayCarApp.getValue("id");
                int seriesId = (int) KPlayCarApp.getValue("carid");
                int mFirmId = (int) KPlayCarApp.getValue("mFirmId");
                String hallId = (String) KPlayCarApp.getValue("hallId");
                String boothId = (String) KPlayCarApp.getValue("boothId");
                carSelectBean.name = carName;
                carSelectBean.carId = id;
                carSelectBean.seriesId = seriesId;
                carSelectBean.mFirmId = mFirmId;
                carSelectBean.hallId = hallId;
                carSelectBean.boothId = boothId;
                selectedCar = carSelectBean;

                factoryId = selectedCar.mFirmId;
                this.hallId = selectedCar.hallId + "";
                this.boothId = selectedCar.boothId;
                this.seriesId = selectedCar.seriesId;
                this.productId = selectedCar.carId;

                Log.e("TAG", "carNameStr: " + carName);
                Log.e("TAG", "newCarNameStr: " + newCarName);
                Log.e("TAG", "boothId: " + selectedCar.boothId);
                Log.e("TAG", "factoryId: " + selectedCar.mFirmId);
                Log.e("TAG", "productId: " + selectedCar.carId);
                Log.e("TAG", "seriesId: " + selectedCar.seriesId);
                Log.e("TAG", "hallId: " + selectedCar.hallId);

                carNameTv.setText(carName);

                // The new car name is filled in only while the field is empty, so text the user
                // already typed is not overwritten by the selected car's name.
                if (TextUtils.isEmpty(newCarNameEt.getText().toString())) {
                    newCarNameEt.setText(newCarName);
                }
            }
        }
    }

    /**
     * Opens the minute-precision picker; when no time was chosen yet it starts at the current
     * minute, and a picked value updates both releaseTime and the label.
     */
    private void showTimeSelector() {
        if (TextUtils.isEmpty(releaseTime)) {
            releaseTime = currentTimeString();
        }
        TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String paramString) {
                Logger.debug("---time---" + paramString);
                releaseTime = paramString;
                releaseTimeTv.setText(releaseTime);
            }
        }, releaseTime, "2199-12-31 23:59");
        // The same releaseTime is given as the selected time so the wheels open at the current
        // choice rather than at a default.
        timeSelector.setSelectedTime(releaseTime);
        timeSelector.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                TimeSelector.SCROLLTYPE.MINUTE);
        timeSelector.show();
    }

    /**
     * Formats the current moment as a four-digit year, month and day followed by 24-hour hours and
     * minutes, in the device's default time zone, matching the format the selector returns.
     */
    public String currentTimeString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * Builds the save or publish request from the fields and the current form text; optional
     * values are added only when present. The token and event_id are always included, and "id"
     * only in edit mode so the server updates editId instead of creating an entry.
     */
    public Map<String, Serializable> buildPublishParams(String status) {
        Map<String, Serializable> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        if (fromType == 2) {
            map.put("id", editId);
        }
        map.put("event_id", eventId);
        if (factoryId > 0) {
            map.put("factory_id", factoryId);// 参展品牌ID
        }
        // A hall id of "0" counts as no hall; fillEditData turns a stored zero into exactly this
        // string.
        if (TextUtil.isNotEmpty(hallId) && !hallId.equals("0")) {
            map.put("hall_id", hallId);// 展馆id
        }
        if (TextUtil.isNotEmpty(boothId)) {
            map.put("booth_id", boothId);// 展位id
        }
        if (seriesId >= 0) {
            map.put("series_id", seriesId);// 参展车系 Id
        }
        if (productId >= 0) {
            map.put("product_id", productId);// 参展车型 Id
        }
        // The name and star are read from their EditTexts at send time, so edits made after a car
        // was picked are what get sent.
        newCarName = newCarNameEt.getText().toString();
        map.put("product_name", newCarName);// 新车名称
        map.put("release_time", releaseTime);// 预计发布时间
        star = starEt.getText().toString();
        if (TextUtil.isNotEmpty(star)) {
            map.put("star", star);
        }
        // The price field is read directly from the layout; it has no field of its own.
        EditText priceEt = (EditText) findViewById(R.id.price);
        String price = priceEt.getText().toString();
        if (TextUtil.isNotEmpty(price)) {
            String ss = "";
            // A trailing unit character is dropped when the text has more than one character and
            // contains 元, so "25元" is sent as "25"; plain "25" is sent as typed.
            if (price.length() > 1 && price.contains("元")) {
                ss = price.substring(0, price.length() - 1);
            } else {
                ss = price;
            }
            map.put("price", ss);
        }
        if (TextUtil.isNotEmpty(picAtmosphere)) {
            map.put("pic_atmosphere", picAtmosphere);
        }
        if (TextUtil.isNotEmpty(picOpening)) {
            map.put("pic_opening", picOpening);
        }
        if (TextUtil.isNotEmpty(picWhole)) {
            map.put("pic_whole", picWhole);
        }
        if (TextUtil.isNotEmpty(picScreen)) {
            map.put("pic_screen", picScreen);
        }
        // status is the value the caller passed in onClick: "1" from the save button, "2" from the
        // publish button.
        map.put("status", status); // 1保存 2发布
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are uploaded one by one; each upload is routed to the slot in coverIndex.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null
                && requestCode == REQUEST_IMAGE_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
                    .getSerializableExtra("extra_result_items");
            for (ImageItem imageItem : images) {
                uploadImage(imageItem);
            }
        }
        // A returned Brand sets only factoryId and hallId; the series, product and booth fields
        // keep whatever they held before.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_BRAND_CODE) {

            Brand brand = (Brand) data.getParcelableExtra("data");
            factoryId = brand.brandId;
            hallId = brand.hallId;

            carName = brand.brandName;
            newCarName = carName;
            carNameTv.setText(carName);
            // As in onNewIntent, the brand name is copied into the new car name only when that
            // field is still empty.
            if (TextUtils.isEmpty(newCarNameEt.getText().toString())) {
                newCarNameEt.setText(newCarName);
            }
            Log.e("TAG", "carNameStr: " + carName);
            Log.e("TAG", "newCarNameStr: " + newCarName);
            Log.e("TAG", "factoryId: " + brand.brandId);
            Log.e("TAG", "hallId: " + hallId);
        }
    }

    /**
     * Starts the upload for one picked image, using the path the picker stored on the item.
     */
    private void uploadImage(ImageItem image) {
        File imageFile = new File(image.path);
        uploadImageFile(imageFile, image);
    }

    /**
     * A new presenter is made for each image and attached to uploadView, so its result reaches
     * handleUploadResult; the image is compressed before upload, with "car" as the category
     * argument.
     */
    private void uploadImageFile(File imageFile, ImageItem image) {
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);
        uploadPresenter.uploadImgAfterCompress(image, "car");
    }

    /**
     * Created once in setUpViews and reused; uploadView shows and dismisses it around each upload.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        String message = "正在上传，请稍候...";
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Copies the fetched entry into the ids, labels, texts and covers. Numeric hall and booth ids
     * are stored as strings, so a stored zero becomes "0", which buildPublishParams leaves out for
     * the hall.
     */
    public void fillEditData(EditNewCarBean editNewCarBean) {
        eventId = editNewCarBean.detail.eventId + "";

        factoryId = editNewCarBean.detail.factoryId;
        hallId = editNewCarBean.detail.hallId + "";
        boothId = editNewCarBean.detail.boothId + "";
        seriesId = editNewCarBean.detail.seriesId;
        productId = editNewCarBean.detail.productId;
        if (editNewCarBean.detail.productId == 0) {
            newCarName = editNewCarBean.detail.productName;
            carName = newCarName;
        } else {
            newCarName = editNewCarBean.detail.productName;
            carName = newCarName;
        }
        // The car label joins the factory, series and car names with "-", skipping empty parts;
        // for example factory "A", series "B" and no car name gives "A-B".
        StringBuilder sb = new StringBuilder();
        sb.append(editNewCarBean.detail.factoryName);
        if (!TextUtils.isEmpty(editNewCarBean.detail.seriesName)) {
            sb.append("-");
            sb.append(editNewCarBean.detail.seriesName);
        }
        if (!TextUtils.isEmpty(editNewCarBean.detail.car_name)) {
            sb.append("-");
            sb.append(editNewCarBean.detail.car_name);
        }
        carNameTv.setText(sb.toString());
        newCarNameEt.setText(newCarName);

        releaseTime = editNewCarBean.detail.releaseTime;
        releaseTimeTv.setText(releaseTime);

        // selectedCar is rebuilt from the stored entry so it holds the same ids as the fields set
        // above.
        selectedCar = new CarSelectBean();
        selectedCar.name = editNewCarBean.detail.productName;
        selectedCar.carId = editNewCarBean.detail.productId;
        selectedCar.seriesId = editNewCarBean.detail.seriesId;
        selectedCar.mFirmId = editNewCarBean.detail.factoryId;
        selectedCar.hallId = editNewCarBean.detail.hallId + "";
        selectedCar.boothId = editNewCarBean.detail.boothId + "";

        // An empty star value shows a hint instead: "未知" in view mode, or the 2 to 30 character
        // guidance when editing.
        star = editNewCarBean.detail.star;
        if (TextUtil.isNotEmpty(star)) {
            starEt.setText(star);
        } else {
            if (fromType == 3) {
                starEt.setHint("未知");
            } else {
                starEt.setHint("2-30个字符");
            }
        }

        // An empty stored price leaves the field blank with an "未知" hint, in every mode.
        if (TextUtils.isEmpty(editNewCarBean.detail.price)) {
            EditText priceEt = ((EditText) findViewById(R.id.price));
            priceEt.setHint("未知");
        } else {
            ((EditText)findViewById(R.id.price)).setText(editNewCarBean.detail.price);
        }

        // A stored cover shows its resized image; an empty one hides the whole slot in view mode,
        // but otherwise shows the add prompt so a picture can be uploaded. The same rule repeats
        // for all four slots.
        picAtmosphere = editNewCarBean.detail.picAtmosphere;
        if (TextUtil.isNotEmpty(picAtmosphere)) {
            cover1Rl.setVisibility(View.VISIBLE);
            cover1Sdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(picAtmosphere, 270, 203)));
            cover1Ll.setVisibility(View.GONE);
        } else {
            if (fromType == 3) {
                cover1Layout.setVisibility(View.GONE);
            } else {
                cover1Rl.setVisibility(View.GONE);
                cover1Ll.setVisibility(View.VISIBLE);
            }
        }

        picOpening = editNewCarBean.detail.picOpening;
        if (TextUtil.isNotEmpty(picOpening)) {
            cover2Rl.setVisibility(View.VISIBLE);
            cover2Sdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(picOpening, 270, 203)));
            cover2Ll.setVisibility(View.GONE);
        } else {
            if (fromType == 3) {
                cover2Layout.setVisibility(View.GONE);
            } else {
                cover2Rl.setVisibility(View.GONE);
                cover2Ll.setVisibility(View.VISIBLE);
            }
        }

        picWhole = editNewCarBean.detail.picWhole;
        if (TextUtil.isNotEmpty(picWhole)) {
            cover3Rl.setVisibility(View.VISIBLE);
            cover3Sdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(picWhole, 270, 203)));
            cover3Ll.setVisibility(View.GONE);
        } else {
            if (fromType == 3) {
                cover3Layout.setVisibility(View.GONE);
            } else {
                cover3Rl.setVisibility(View.GONE);
                cover3Ll.setVisibility(View.VISIBLE);
            }
        }

        // The divider is hidden only in view mode with all four covers empty; it reads
        // detail.picScreen directly because the picScreen field is assigned only below.
        if (fromType == 3 && !TextUtil.isNotEmpty(picAtmosphere) && !TextUtil.isNotEmpty(picOpening)
                && !TextUtil.isNotEmpty(picWhole)
                && !TextUtil.isNotEmpty(editNewCarBean.detail.picScreen)) {
            diverLayout.setVisibility(View.GONE);
        }

        picScreen = editNewCarBean.detail.picScreen;
        if (TextUtil.isNotEmpty(picScreen)) {
            cover4Rl.setVisibility(View.VISIBLE);
            cover4Sdv.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(picScreen, 270, 203)));
            cover4Ll.setVisibility(View.GONE);
        } else {
            if (fromType == 3) {
                cover4Layout.setVisibility(View.GONE);
            } else {
                cover4Rl.setVisibility(View.GONE);
                cover4Ll.setVisibility(View.VISIBLE);
            }
        }

        // Action logs are shown only in view mode and only when there is at least one; they are
        // appended to actionLogs and the adapter is created then.
        List<EditNewCarBean.Detail.ActionLog> actionLogList = editNewCarBean.detail.actionLog;
        if (fromType == 3 && actionLogList.size() > 0) {
            actionLogs.addAll(actionLogList);
            recordLl.setVisibility(View.VISIBLE);
            initActionLogAdapter();
        }
    }
}
