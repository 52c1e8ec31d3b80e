/*
 * Runs a form screen for creating or editing a group outing: cover image, type, times, head-count
 * limits, places, tags, cars and a rich-text introduction, with each chosen value held in the
 * activity's String and Tip fields. With an "id" extra, onCreate asks
 * CompilePleasePresenter.getEdit for the stored outing, and dataSucceed copies it into those
 * fields and views. Pickers and other screens report back through onActivityResult, onNewIntent
 * and onResume. Several of these exchanges go through the KPlayCarApp key-value store, so keys are
 * written before navigation and cleared after use or in onDestroy. submit checks the fields in a
 * fixed order, builds one of two parameter maps by type and sends it with presenter.getCreate;
 * dataListSucceed or dataListDefeated then reports the result.
 */
package com.melvitra.kcwc.driving.please;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.BrandListsActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.SponsorIntroduceActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.RichEditorEntity;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.me.myline.MyLineMainActivity;
import com.melvitra.kcwc.mvp.model.CarSelectBean;
import com.melvitra.kcwc.mvp.model.CompilePleaseBean;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.presenter.CompilePleasePresenter;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.CompilePleaseView;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.GeocodeUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.UISwitchButton;
import com.melvitra.kcwc.view.PhoneSelectPopWindow;
import com.melvitra.kcwc.view.link.TextLinkUtil;
import com.melvitra.kcwc.view.richeditor.MixedTextImageLayout;
import com.melvitra.kcwc.view.richeditor.SEditorData;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the CompilePleaseView for its own presenter. It also owns a separate FileUploadView for
 * the cover upload, so the two presenters' callbacks arrive on different objects.
 */
public class CompilePleasePlayActivity extends BaseActivity implements CompilePleaseView {


    /**
     * Request code for the image-preview result. onActivityResult reads its extras but nothing
     * else uses them.
     */
    public static final int REQUEST_IMAGE_ITEMS = 101;
    public static final int REQUEST_INTRODUCE = 1002;
    private static final int REQUEST_PICK_IMAGE = 1001;

    /**
     * Cap on selected topic tags. Both the topic-list result and the tag handed over in onResume
     * refuse to add once selectedTopics holds this many.
     */
    private static final int MAX_TAGS = 5;

    private RelativeLayout detailsLayout,titleLayout;
    private SimpleDraweeView coverImage;
    private LinearLayout hintPictureLayout,departLayout,destinationLayout,gatheringLayout,projectLayout,startTimeLayout,upperLimitLayout,abortLayout,requireLayout,labelLayout,drivingTestLayout,drivingTestListLayout,introduceLayout,departProjectLayout,endTimeLayout;

    private PhoneSelectPopWindow sceneTypePopup;
    private TextView typeText,gatheringText,departText,destinationText,startTimeText,upperLimitText,abortText,requireText,confirmButton,projectText,endTimeText;
    private TextView departBxText;
    private ImageView selectCoverImage;
    private LinearLayout sceneTypeLayout; // 活动类型选择栏
    /**
     * The address-picker request codes pick which of the three Tip fields, city fields and chosen
     * flags onActivityResult fills from SelectAddressActivity's result.
     */
    private final int REQUEST_DEPART = 1003;
    private final int REQUEST_DESTINATION = 1004;
    private final int REQUEST_GATHERING = 1005;
    /**
     * Rows shown by the scene-type popup. initSceneTypes fills it, and the id of the selected row
     * drives updateSection, submit's validation and the choice of parameter builder.
     */
    private List<DataItem> sceneTypes = new ArrayList<>();
    /**
     * Tags shown in tagsLayout and sent as "topic". It is filled from the loaded outing, the
     * topic-list result and the tag passed through KPlayCarApp in onResume.
     */
    private List<Topic> selectedTopics = new ArrayList<>();
    /**
     * Blocks of the introduction as text and image pairs. It is sent to SponsorIntroduceActivity
     * for editing and replaced wholesale by its result; submit serialises it into intro.
     */
    private ArrayList<SEditorData> editorDataList = new ArrayList<>();
    /**
     * Current outing type. It is never null after onCreate, because initSceneTypes sets a default
     * that dataSucceed or the popup may replace later.
     */
    private DataItem selectedSceneType;
    private FlowLayout tagsLayout;
    private RelativeLayout tagLayout;
    private TextView agreementText;
    private CheckBox licenseCheckBox;
    private MyListView carListView;
    private CommonListAdapter<CarSelectBean> carAdapter;

    private MixedTextImageLayout richContentLayout;
    private UISwitchButton ownerSwitch,approveSwitch;
    private EditText titleEdit;
    private FileUploadPresenter fileUploadPresenter;
    /**
     * The three places as address-search tips. They are null until picked or loaded, and the
     * parameter builders read their point, name, district and adcode.
     */
    private Tip departTip=null,destinationTip=null,gatheringTip=null;
    /**
     * Form values kept as strings, ready to drop into the request map. Empty means not yet set,
     * except needReview and onlyOwner, which hold "0" or "1" and follow the two switches.
     */
    private String coverUrl = "",limitMaxValue="",limitMaxDisplay="",limitMinValue="",otherCondition="",beginTime="",endTime="",deadlineTime="",budget="",intro="",needReview="0",onlyOwner="0",roadbookId="",roadbookTitle="",title="",topicJson="";
    private String startCity = "", destinationCity = "", gatheringCity = ""; /* 出发地、目的地、集结地城市 */

    private List<CarSelectBean> selectedCars = new ArrayList<>();
    private CompilePleasePresenter presenter;
    private String activityId="";
    /**
     * -1 means the matching Tip was rebuilt from loaded data and its text is in district; 1 means
     * the user picked it and its name is set. The builders use this to choose getName or
     * getDistrict.
     */
    private int departChosen = -1,destinationChosen = -1,gatheringChosen = -1;

    private ProgressDialog progressDialog = null;
    /**
     * Source of the location fields sent on submit: longitude, latitude, local_address and adcode.
     * Both parameter builders dereference pleaseBean.data, so it must be set before submit runs.
     */
    CompilePleaseBean pleaseBean;

    /**
     * Rebuilds the popup rows from scratch, so calling it again does not duplicate them. The first
     * row, with id -1, is the prompt row, and rows 1 to 3 are the real types. It also resets the
     * selection to the test-drive type with id 1, which dataSucceed falls back on when the server
     * type is not recognised.
     */
    public void initSceneTypes(){
        sceneTypes.clear();
        DataItem data = new DataItem();
        data.id=-1;
        data.name = "选择类型";
        data.title = "test_drive";
        sceneTypes.add(data);

        data = new DataItem();
        data.id=1;
        data.name = "试乘试驾";
        data.title = "test_drive";
        sceneTypes.add(data);

        data = new DataItem();
        data.id=2;
        data.name = "车主自驾";
        data.title = "self_drive";
        sceneTypes.add(data);

        data = new DataItem();
        data.id=3;
        data.name = "其它";
        data.title = "other";
        sceneTypes.add(data);

        selectedSceneType = new DataItem();
        selectedSceneType.id = 1;
        selectedSceneType.name = "试乘试驾";
        selectedSceneType.title = "test_drive";
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionButton, TextView titleTextView) {
        titleTextView.setText(R.string.sponsorplease);
        titleTextView.setTextColor(getResources().getColor(R.color.text_color14));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in the title bar goes through the same confirmation dialog as the hardware
                // back key, so the form is only left by confirming.
                showExitDialog();
            }
        });
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only handles re-entry when the car-selection flow brings this screen back to the top
        // with FLAG_ACTIVITY_CLEAR_TOP; other new intents are ignored.
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
        {
            int brandid = intent.getIntExtra("id", -1);
            String brand = intent.getStringExtra(" manufacturername");
            String serise = intent.getStringExtra("seriesname");   //车系
            String cartype = intent.getStringExtra("name");     //车型
            int carid = intent.getIntExtra("id", -1);
            CarSelectBean car = new CarSelectBean();
            // With no valid brand text the intent adds nothing. The name joins brand and series,
            // plus the model when the "id" extra is present: brand "A", series "B" and model "C"
            // give "ABC".
            if (TextUtil.isValidText(brand)) {
                if(brandid != -1){
                    car.name = brand + serise + cartype;
                }else {
                    car.name = brand + serise;
                }
                car.carId = carid;

                // Cars are unique by carId. Picking a car already in the list only shows a toast,
                // so the list and the submitted car_id never repeat an id.
                boolean isExist = false;
                for(CarSelectBean selectCarInfo : selectedCars){
                    if(selectCarInfo.carId == car.carId){
                        isExist = true;
                        break;
                    }
                }
                if(isExist){
                    ToastUtil.show(mContext,"您已加入过该车型");
                }else {
                    selectedCars.add(car);
                    carAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsorplease);
        // Seeds the flag to false. onResume casts this value to boolean, so it must hold a value
        // before the first onResume.
        KPlayCarApp.putValue("SPONSORIS", false);
        Intent intent = getIntent();
        // When this extra is null, the block at the end of onCreate turns it into "", and "id" is
        // still sent with an empty value.
        activityId = intent.getStringExtra("id");
        // Must run before any click or dataSucceed, because those read selectedSceneType and
        // sceneTypes.
        initSceneTypes();
        fileUploadPresenter = new FileUploadPresenter();
        // Attaches the upload callback object, which is built as a field initializer and so
        // already exists here.
        fileUploadPresenter.attachView(fileUploadView);
        presenter = new CompilePleasePresenter();
        presenter.attachView(this);
        ownerSwitch = (UISwitchButton)findViewById(R.id.owner);
        approveSwitch = (UISwitchButton)findViewById(R.id.approve);
        ownerSwitch.setChecked(false);
        approveSwitch.setChecked(false);
        hintPictureLayout = (LinearLayout)findViewById(R.id.hintpicture);
        coverImage = (SimpleDraweeView)findViewById(R.id.drivdetails_cover);
        detailsLayout = (RelativeLayout)findViewById(R.id.drivdetailslay);
        titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
        selectCoverImage = (ImageView)findViewById(R.id.select_cover);
        sceneTypeLayout = (LinearLayout)findViewById(R.id.scene_type);
        departLayout = (LinearLayout)findViewById(R.id.sponsord_depart);
        destinationLayout = (LinearLayout)findViewById(R.id.sponsord_destination);
        gatheringLayout = (LinearLayout)findViewById(R.id.sponsord_gathering);
        projectLayout = (LinearLayout)findViewById(R.id.sponsord_project);
        startTimeLayout = (LinearLayout)findViewById(R.id.starttime);
        upperLimitLayout = (LinearLayout)findViewById(R.id.upperlimit);
        abortLayout = (LinearLayout)findViewById(R.id.abort);
        requireLayout = (LinearLayout)findViewById(R.id.require);
        labelLayout = (LinearLayout)findViewById(R.id.label);
        drivingTestLayout = (LinearLayout)findViewById(R.id.drivingtestlayout);
        drivingTestListLayout = (LinearLayout)findViewById(R.id.drivingtestlayoutlist);
        departBxText = (TextView)findViewById(R.id.sponsord_depart_bx);
        typeText = (TextView)findViewById(R.id.type);
        tagsLayout = (FlowLayout) findViewById(R.id.tagLists);
        // Spacing of 5 dp, turned into pixels for the screen's density.
        tagsLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5));
        tagsLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5));
        tagLayout = (RelativeLayout) findViewById(R.id.tagLayout);
        agreementText = (TextView)findViewById(R.id.agreement_text);
        introduceLayout = (LinearLayout)findViewById(R.id.introduce);
        departProjectLayout = (LinearLayout)findViewById(R.id.departproject);

        richContentLayout = (MixedTextImageLayout) findViewById(R.id.richContentLayout);
        gatheringText = (TextView)findViewById(R.id.gatheringtext);
        departText = (TextView)findViewById(R.id.departtext);
        destinationText = (TextView)findViewById(R.id.destinationtext);
        startTimeText = (TextView)findViewById(R.id.starttimetext);
        upperLimitText = (TextView)findViewById(R.id.upperlimittext);
        abortText = (TextView)findViewById(R.id.aborttext);
        requireText = (TextView)findViewById(R.id.requiretext);
        projectText = (TextView)findViewById(R.id.projecttext);
        confirmButton = (TextView)findViewById(R.id.confirm);
        titleEdit = (EditText)findViewById(R.id.title);
        carListView = (MyListView)findViewById(R.id.drivingtestlist);
        endTimeLayout = (LinearLayout)findViewById(R.id.endtime);
        endTimeText = (TextView)findViewById(R.id.endtimetext);
        licenseCheckBox = (CheckBox)findViewById(R.id.checkBox_license);

        // Creates the dialog the upload callbacks show and dismiss. It must exist before any cover
        // is picked, because setLoadingIndicator calls it directly.
        initProgressDialog();

        hintPictureLayout.setOnClickListener(this);
        selectCoverImage.setOnClickListener(this);
        sceneTypeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        upperLimitLayout.setOnClickListener(this);
        abortLayout.setOnClickListener(this);
        requireLayout.setOnClickListener(this);
        labelLayout.setOnClickListener(this);
        introduceLayout.setOnClickListener(this);
        departLayout.setOnClickListener(this);
        destinationLayout.setOnClickListener(this);
        gatheringLayout.setOnClickListener(this);
        projectLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        drivingTestLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        // The adapter wraps selectedCars itself rather than a copy, so adding to or removing from
        // that list followed by notifyDataSetChanged refreshes the rows.
        carAdapter = new CommonListAdapter<CarSelectBean>(mContext, R.layout.sponsor_car_item, selectedCars) {
            @Override
            public void convert(ViewHolder2 helper, CarSelectBean item) {
                // The row position is captured when the row is bound. The delete icon removes that
                // index from selectedCars, and the refresh rebinds every row with new positions.
                final int position = helper.getPosition();
                TextView nameTv = (TextView) helper.findView(R.id.name);
                ImageView imageView = (ImageView) helper.findView(R.id.img);
                nameTv.setText(item.name);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedCars.remove(position);
                        carAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        carListView.setAdapter(carAdapter);

        String signbusiness = " 活动协议";
        // Turns the agreement label into a link that opens the signing rules. Whether submit sends
        // anything depends on licenseCheckBox, not on this link.
        ViewUtil.link(signbusiness, agreementText, new TextLinkUtil.LinkClickListener() {
            @Override
            public void onLinkClick(Object data, String text) {
                RuleActivity.openSignRule2(mContext);
            }
        },mRes.getColor(R.color.text_color6),true);

        // Keeps onlyOwner in step with the switch as "1" or "0". dataSucceed sets both the field
        // and the switch, so they agree after loading too.
        ownerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    onlyOwner = "1";
                }else {
                    onlyOwner = "0";
                }
            }
        });

        approveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    needReview = "1";
                }else {
                    needReview = "0";
                }
            }
        });
        // The form is filled asynchronously in dataSucceed. pleaseBean stays null until then, and
        // both param builders read pleaseBean.data. If loading fails, dataDefeated closes the
        // screen. Without an id (SponsorPleasePlayActivity) the form is a new outing: nothing is
        // loaded and it is placed at the user's location.
        if (TextUtils.isEmpty(activityId)) {
            activityId = "";
            pleaseBean = new CompilePleaseBean();
            pleaseBean.data = new CompilePleaseBean.Data();
            pleaseBean.data.longitude = KPlayCarApp.longitude;
            pleaseBean.data.latitude = KPlayCarApp.latitude;
            pleaseBean.data.localAddress = mGlobalContext == null ? "" : mGlobalContext.getLocalAddress();
            pleaseBean.data.adcode = mGlobalContext == null ? "" : mGlobalContext.adcode;
        } else {
            presenter.getEdit(UserUtil.getToken(mContext),activityId);
        }
    }

    /**
     * Shows the car list only for type 1 and the depart and route section only for type 2, and
     * hides both for type 3. Any other id, such as the -1 prompt row, leaves visibility unchanged.
     */
    public void updateSection(int sceneTypeId) {
        switch (sceneTypeId) {
            case 1:
                drivingTestListLayout.setVisibility(View.VISIBLE);
                departProjectLayout.setVisibility(View.GONE);
                break;
            case 2:
                drivingTestListLayout.setVisibility(View.GONE);
                departProjectLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                drivingTestListLayout.setVisibility(View.GONE);
                departProjectLayout.setVisibility(View.GONE);
                break;
        }
    }

    //封面图上传结果回调
    private FileUploadView<DataItem> fileUploadView = new FileUploadView<DataItem>() {
        // Cover upload results come here from FileUploadPresenter.
        @Override
        public void resultData(DataItem data) {
            handleUploadResult(data);
        }

        public void handleUploadResult(DataItem data) {
            // A code of 0 means success. The raw path is kept in coverUrl for submission, while
            // the image view loads a 540x270 sized URL built from it. On failure the server
            // message is shown and the previous cover stays.
            if (data.code == 0) {
                hintPictureLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);
                coverUrl = data.resp.data.path;
                coverImage.setImageURI(Uri.parse(ImageUrlUtil.buildSizedUrl(data.resp.data.path, 540, 270)));
            } else {
                ToastUtil.show(mContext, "" + data.msg);
            }
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Reuses the upload spinner made in initProgressDialog, separate from the base class
            // indicator that the presenter callbacks use.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加封面
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_PICK_IMAGE) {
            // The picker is set to single mode before it opens, and each returned item is
            // compressed and uploaded in turn.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            for (ImageItem imageitem : images) {
                uploadImage(imageitem);
            }
        }

        if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_IMAGE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        }
        // Request code 1 is the topic-list screen started from the label row. The tag is refused
        // once there are five, but the tag views are rebuilt either way.
        if (1 == requestCode && resultCode == RESULT_OK) {
            Topic topicItem = data.getParcelableExtra("data");
            if (selectedTopics.size() >= MAX_TAGS) {
                ToastUtil.show(mContext, "最多只能添加5个标签");
            } else {
                selectedTopics.add(topicItem);
            }
            showTags(selectedTopics);
        }
        if (REQUEST_INTRODUCE == requestCode && resultCode == RESULT_OK) {
            // The introduction editor returns the whole edited list, so the old blocks are cleared
            // before the new ones are copied in.
            RichEditorEntity editorDatas = data.getParcelableExtra("data");
            editorDataList.clear();
            editorDataList.addAll(editorDatas.mEditorDatas);
            showEditorContent(editorDataList);
        }
        if (REQUEST_DEPART == requestCode && resultCode == RESULT_OK) {
            // "data" carries the chosen Tip and "data2" a city string. That city is provisional,
            // because the reverse geocode below overwrites it when its result comes back non-null.
            departTip = ((Tip) data.getParcelableExtra("data"));
            startCity = data.getStringExtra("data2");
            // The reverse geocode takes latitude first, then longitude.
            double[] latlng = {departTip.getPoint().getLatitude(),departTip.getPoint().getLongitude()};
            GeocodeUtil.reverseGeocode(mContext,latlng, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        startCity = regeocodeResult.getRegeocodeAddress().getCity();
                    }
                }
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            // Marks the Tip as user-picked, so buildCreateParams sends its name instead of its
            // district. The label shows district followed by name, and updateSubmitState runs the
            // form check again.
            departChosen = 1;
            departText.setText(departTip.getDistrict() + departTip.getName());
            departText.setTextColor(getResources().getColor(R.color.text_color14));
            updateSubmitState();
        }
        if (REQUEST_DESTINATION == requestCode && resultCode == RESULT_OK) {
            // Same steps as the depart branch, applied to the destination fields.
            destinationTip = ((Tip) data.getParcelableExtra("data"));
            destinationCity = data.getStringExtra("data2");
            double[] latlng = {destinationTip.getPoint().getLatitude(),destinationTip.getPoint().getLongitude()};
            GeocodeUtil.reverseGeocode(mContext,latlng, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        destinationCity = regeocodeResult.getRegeocodeAddress().getCity();
                    }
                }
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            destinationChosen = 1;
            destinationText.setText(destinationTip.getDistrict() + destinationTip.getName());
            destinationText.setTextColor(getResources().getColor(R.color.text_color14));
            updateSubmitState();
        }
        if (REQUEST_GATHERING == requestCode && resultCode == RESULT_OK) {
            // Same steps as the depart branch, applied to the gathering place, which every type
            // needs.
            gatheringTip = ((Tip) data.getParcelableExtra("data"));
            gatheringCity = data.getStringExtra("data2");
            double[] latlng = {gatheringTip.getPoint().getLatitude(),gatheringTip.getPoint().getLongitude()};
            GeocodeUtil.reverseGeocode(mContext,latlng, new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (regeocodeResult != null) {
                        gatheringCity = regeocodeResult.getRegeocodeAddress().getCity();
                    }
                }
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
            gatheringChosen = 1;
            gatheringText.setText(gatheringTip.getDistrict() + gatheringTip.getName());
            gatheringText.setTextColor(getResources().getColor(R.color.text_color14));
            updateSubmitState();
        }
    }

    /**
     * 添加二次编辑窗口的内容
     *
     * @param dataList
     */
    private void showEditorContent(List<SEditorData> dataList) {
        // The layout is cleared first so repeated calls do not stack content. An empty or null
        // list leaves it blank. A block may add a text view, an image view or both, text first.
        richContentLayout.removeAllViews();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (SEditorData itemData : dataList) {
            String inputStr = itemData.inputStr;
            String imagePath = itemData.imageUrl;
            if (!TextUtils.isEmpty(inputStr)) {
                richContentLayout.appendTextView(inputStr);
            }
            if (!TextUtils.isEmpty(imagePath)) {
                richContentLayout.appendImageView(this, ImageUrlUtil.buildImageUrl(imagePath));
            }
        }
    }

    private void uploadImage(ImageItem imageitem) {
        // "thread" is the upload category passed to the presenter; the result arrives in
        // fileUploadView.
        fileUploadPresenter.uploadImgAfterCompress(imageitem, "thread");
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.select_cover:
            case R.id.hintpicture:
                {
                    // Single mode limits the picker to one cover image.
                    ImagePicker.getInstance().setMultiMode(false);
                    Intent intent = new Intent(CompilePleasePlayActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
                break;
            case R.id.introduce:
                {
                    Intent intent = new Intent();
                    // Sends the current blocks so the editor opens with the existing introduction.
                    intent.putParcelableArrayListExtra("data", editorDataList);
                    intent.setClass(CompilePleasePlayActivity.this, SponsorIntroduceActivity.class);
                    startActivityForResult(intent, REQUEST_INTRODUCE);
                }
                break;
            case R.id.scene_type:
                // A new popup is made on each tap. The selection is only taken when the popup is
                // dismissed after a confirm, so dismissing without confirming keeps the old type.
                sceneTypePopup = new PhoneSelectPopWindow(mContext, sceneTypes);
                sceneTypePopup.showAtBottom(CompilePleasePlayActivity.this);
                sceneTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DataItem selectedSceneTyped;
                        selectedSceneTyped = sceneTypePopup.getSelectedItem();
                        if (selectedSceneTyped != null && sceneTypePopup.isConfirmed()) {
                            selectedSceneType = selectedSceneTyped;
                            typeText.setText(selectedSceneType.name);
                            updateSection(selectedSceneType.id);
                        }
                    }
                });
                break;
            case R.id.sponsord_depart:
                // Each address row starts the same picker with its own request code, and
                // onActivityResult routes the result by that code.
                ToastUtil.startActivityForResult(CompilePleasePlayActivity.this, null, SelectAddressActivity.class, REQUEST_DEPART);
                break;
            case R.id.sponsord_destination:
                ToastUtil.startActivityForResult(CompilePleasePlayActivity.this, null, SelectAddressActivity.class, REQUEST_DESTINATION);
                break;
            case R.id.sponsord_gathering:
                ToastUtil.startActivityForResult(CompilePleasePlayActivity.this, null, SelectAddressActivity.class, REQUEST_GATHERING);
                break;
            case R.id.sponsord_project:
                {
                    Map<String, Serializable> map = new HashMap<>();
                    // Opens the route list with type "1". The chosen route comes back through the
                    // SPONSORIS, SPONSOR and ROADBOOKTITLE values that onResume reads.
                    map.put("type", "1");
                    ToastUtil.startActivity(CompilePleasePlayActivity.this, map, MyLineMainActivity.class);
                }
                break;
            case R.id.starttime:
                // The picker starts at the stored begin time, or at the current minute when none
                // is set. Its upper bound uses the same "yyyy-MM-dd HH:mm" pattern as
                // getCurrentTime.
                String itemTime="";
                if (TextUtil.isValidText(beginTime)){
                    itemTime = beginTime;
                }else {
                    itemTime = getCurrentTime();
                }
                // The callback stores the string exactly as the selector returns it, and that
                // string is what submit sends as begin_time.
                TimeSelector timer = new TimeSelector(CompilePleasePlayActivity.this, new TimeSelector.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String selectTime) {
                        beginTime = selectTime;
                        startTimeText.setText(selectTime);
                        startTimeText.setTextColor(getResources().getColor(R.color.text_color14));
                        updateSubmitState();
                    }
                }, itemTime, "2199-12-31 23:59");
                timer.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY,TimeSelector.SCROLLTYPE.HOUR,TimeSelector.SCROLLTYPE.MINUTE);
                timer.show();
                break;
            case R.id.endtime:
                {
                    // The end time follows the same pattern as the start time, stored in endTime.
                    String itemTime2="";
                    if (TextUtil.isValidText(endTime)){
                        itemTime2 = endTime;
                    }else {
                        itemTime2 = getCurrentTime();
                    }
                    TimeSelector timer2_time = new TimeSelector(CompilePleasePlayActivity.this, new TimeSelector.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelected(String selectTime) {
                            endTime = selectTime;
                            endTimeText.setText(selectTime);
                            endTimeText.setTextColor(getResources().getColor(R.color.text_color14));
                            updateSubmitState();
                        }
                    }, itemTime2, "2199-12-31 23:59");
                    timer2_time.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY,TimeSelector.SCROLLTYPE.HOUR,TimeSelector.SCROLLTYPE.MINUTE);
                    timer2_time.show();
                }
                break;
            case R.id.upperlimit:
                showLimitDialog();
                break;
            case R.id.abort:
                {
                    // The signup deadline follows the same pattern, stored in deadlineTime.
                    String itemTime2=""; /* 报名截止 */
                    if (TextUtil.isValidText(deadlineTime)){
                        itemTime2 = deadlineTime;
                    }else {
                        itemTime2 = getCurrentTime();
                    }
                    TimeSelector timer_time = new TimeSelector(CompilePleasePlayActivity.this, new TimeSelector.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelected(String selectTime) {
                            deadlineTime = selectTime;
                            abortText.setText(selectTime);
                            abortText.setTextColor(getResources().getColor(R.color.text_color14));
                            updateSubmitState();
                        }
                    }, itemTime2, "2199-12-31 23:59");
                    timer_time.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR,TimeSelector.SCROLLTYPE.MONTH,TimeSelector.SCROLLTYPE.DAY,TimeSelector.SCROLLTYPE.HOUR,TimeSelector.SCROLLTYPE.MINUTE);
                    timer_time.show();
                }
                break;
            case R.id.require:
                showRequireDialog();
                break;
            case R.id.confirm:
                submit();
                break;
            case R.id.label:
                // Hands the current tags to the topic list through the global store. The result
                // comes back through onActivityResult with request code 1.
                KPlayCarApp.putValue("tags_data", selectedTopics);
                ToastUtil.startActivityForResult(CompilePleasePlayActivity.this, null, TopicListActivity.class, 1);
                break;
            case R.id.drivingtestlayout:
                // Options for the brand list. The chosen car comes back to onNewIntent.
                Map<String,Serializable> maps = new HashMap<>();
                maps.put("is_sep_brand",false);
                maps.put("type", 1);
                maps.put("is_jump", true);
                // This marker (this screen's name) is set for the car-selection flow and removed in
                // onDestroy.
                KPlayCarApp.putValue("SponsorPlease", getClass().getSimpleName());
                ToastUtil.startActivity(CompilePleasePlayActivity.this, maps,BrandListsActivity.class);
                break;
        }
    }

    public String getCurrentTime() {
        // Formats the current time down to the minute, so the time pickers start at the present
        // when no value is stored yet.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String data_str = sdf.format(new Date(System.currentTimeMillis()));
        return  data_str;
    }
    public void showLimitDialog() {
        // The dialog shows the stored limits, and a stored maximum of "0" appears as an empty box,
        // meaning no upper limit.
        View dialogView = View.inflate(mContext, R.layout.dialog_limitedtext, null);

        final EditText max_ed = (EditText) dialogView.findViewById(R.id.limit_max);
        final EditText min_ed = (EditText) dialogView.findViewById(R.id.limit_min);

        if (!HtmlFontUtil.isBlankText(limitMinValue)) {
            min_ed.setText(limitMinValue);
        }
        if (!HtmlFontUtil.isBlankText(limitMaxValue)) {
            if(!limitMaxValue.equals("0")){
                max_ed.setText(limitMaxValue);
            }else {
                max_ed.setText("");
            }
        }

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView).show();

        TextView inviteView = (TextView) dialogView.findViewById(R.id.appltlist_item_enddiary);
        TextView applyView = (TextView) dialogView.findViewById(R.id.appltlist_item_endgroup);

        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String max = "";
                // An empty or "0" maximum becomes "0", meaning unlimited. Any other value is
                // parsed as an int and refused above 10000.
                if(max_ed.getText().toString().trim().equals("")||max_ed.getText().toString().trim().equals("0")){
                    max= "0";
                }else {
                    max = max_ed.getText().toString().trim();
                    if(Integer.parseInt(max)>10000){
                        ToastUtil.show(mContext,"输入上限最多为10000");
                        return;
                    }
                }

                // The minimum is required. With an unlimited maximum it must be at most 10000;
                // otherwise it must not exceed the maximum. For example, a maximum of 20 and a
                // minimum of 25 is refused, and the fields keep their old values.
                if (!min_ed.getText().toString().trim().equals("")) {
                    String min = min_ed.getText().toString().trim();
                    if(Integer.parseInt(max)==0){
                        if(Integer.parseInt(min)>10000){
                            ToastUtil.show(mContext,"输入下限最多为10000");
                            return;
                        }
                    }else {
                        if(Integer.parseInt(min)>Integer.parseInt(max)){
                            ToastUtil.show(mContext,"下限不能高于上限");
                            return;
                        }
                    }
                }else {
                    ToastUtil.show(mContext,"请输入参与最少人数");
                    return;
                }
                // The fields are written only after every check passes. limitMaxDisplay turns "0"
                // into "不限", so a minimum of 3 with no maximum shows "3/不限".
                if(max_ed.getText().toString().trim().equals("")||max_ed.getText().toString().trim().equals("0")){
                    limitMaxValue = "0";
                    limitMaxDisplay = "不限";
                }else {
                    limitMaxValue = max_ed.getText().toString().trim();
                    limitMaxDisplay = max_ed.getText().toString().trim();
                }
                limitMinValue = min_ed.getText().toString().trim();

                upperLimitText.setText(limitMinValue+"/"+limitMaxDisplay);
                upperLimitText.setTextColor(getResources().getColor(R.color.text_color14));
                updateSubmitState();
                dialog.dismiss();
            }
        });
    }

    public void showRequireDialog() {
        // Text entry for the other signup requirements, filled with the current otherCondition.
        View dialogView = View.inflate(mContext, R.layout.dialog_textedtext, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edtext);
        TextView title = (TextView)dialogView.findViewById(R.id.title);
        title.setText("请输入其他报名要求");
        if(otherCondition!=null){
            editText.setText(otherCondition);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialogView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                otherCondition = editText.getText().toString().trim();
                // Confirming with an empty box stores "" and puts the placeholder text and colour
                // back.
                if (!otherCondition.equals("")){
                    requireText.setText(otherCondition);
                    requireText.setTextColor(getResources().getColor(R.color.text_color14));
                }else {
                    requireText.setText("请输入");
                    requireText.setTextColor(getResources().getColor(R.color.text_content_color));
                }
            }
        })
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.show();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕高度的一半
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);
    }

    public void showBudgetDialog() {
        // Edits the budget field. No handler in this class calls it, and neither parameter builder
        // sends budget.
        View dialogView = View.inflate(mContext, R.layout.dialog_edtext, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edtext);
        TextView title = (TextView)dialogView.findViewById(R.id.title);
        title.setText("请输入人均预算(元)");
        if (HtmlFontUtil.isBlankText(budget)) {
            editText.setText("");
        } else {
            editText.setText(budget);
        }
        new AlertDialog.Builder(this).setView(dialogView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                budget = editText.getText().toString().trim();
                if (budget.equals("")) {
                }
            }
        })
                .setNegativeButton("取消", null).show();
    }

    private void showTags(List<Topic> tags) {
        // Rebuilds every tag view from the list. The container's tag holds the topic id and the
        // delete icon's tag holds the container, so the icon can find both the view and the id.
        tagsLayout.removeAllViews();
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            Topic itemTag = tags.get(i);
            View tagContainer = LayoutInflater.from(mContext).inflate(R.layout.text_tag_item2, tagsLayout, false);
            tagContainer.setTag(itemTag.id);
            tagsLayout.addView(tagContainer);
            TextView tagName = (TextView) tagContainer.findViewById(R.id.name);
            tagName.setText("" + itemTag.title);
            tagName.setTag(itemTag.id);
            ImageView imageView = (ImageView) tagContainer.findViewById(R.id.img);
            imageView.setTag(tagContainer);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = (View) v.getTag();
                    // Removes the view and then the matching topic from selectedTopics by the id
                    // parsed from the container's tag.
                    tagsLayout.removeViewInLayout(view);
                    tagsLayout.invalidate();
                    removeTag(Integer.parseInt(view.getTag().toString()));
                }
            });
        }
    }

    public void submit() {
        // Checks the form in a fixed order and stops at the first failure with a toast. Cover
        // first, then title, begin, end, limits and deadline, then the places the chosen type
        // needs, then the introduction and the agreement.
        List<String> tags = new ArrayList<>();
        List<String> carList = new ArrayList<>();
        String car_id = "";
        Gson gson = new Gson();
        for (Topic item : selectedTopics) {
            tags.add(item.id + "");
        }
        if (TextUtil.isValidText(coverUrl)) {
            if (TextUtil.isValidText(titleEdit.getText().toString().trim())) {
                title = titleEdit.getText().toString().trim();
            } else {
                ToastUtil.show(mContext, "请填写活动名称");
                return;
            }
            if (TextUtil.isValidText(beginTime)) {
            } else {
                ToastUtil.show(mContext, "请选择开始时间");
                return;
            }
            if (TextUtil.isValidText(endTime)) {
            } else {
                ToastUtil.show(mContext, "请选择结束时间");
                return;
            }
            if (TextUtil.isValidText(limitMaxValue)&& TextUtil.isValidText(limitMinValue)) {

            } else {
                ToastUtil.show(mContext, "请输入人数限制");
                return;
            }
            if (TextUtil.isValidText(deadlineTime)) {
            } else {
                ToastUtil.show(mContext, "请选择报名截止时间");
                return;
            }
            // Type 2 needs a city and a point for each of depart, destination and gathering. Types
            // 1 and other ids need only the gathering place.
            if (selectedSceneType.id == 2) {
                if (!TextUtil.isValidText(startCity)) {
                    ToastUtil.show(mContext, "请选择开始地点");
                    return;
                }
                if(departTip.getPoint()==null){
                    ToastUtil.show(mContext, "结束地址错误请重选开始地点");
                    return;
                }
                if (!TextUtil.isValidText(destinationCity)) {
                    ToastUtil.show(mContext, "请选择结束地点");
                    return;
                }
                if(destinationTip.getPoint()==null){
                    ToastUtil.show(mContext, "开始地址错误请重选开始地点");
                    return;
                }
                if (!TextUtil.isValidText(gatheringCity)) {
                    ToastUtil.show(mContext, "请选择集结地");
                    return;
                }
                if(gatheringTip.getPoint()==null){
                    ToastUtil.show(mContext, "集结地址错误请重选开始地点");
                    return;
                }
            } else if (selectedSceneType.id == 1) {
                if (!TextUtil.isValidText(gatheringCity)) {
                    ToastUtil.show(mContext, "请选择集结地");
                    return;
                }
                if(gatheringTip.getPoint()==null){
                    ToastUtil.show(mContext, "集结地址错误请重选开始地点");
                    return;
                }
                // Only type 1 sends cars. They are sent as a JSON array of id strings, so carIds
                // 12 and 34 give ["12","34"]. For every other type, or with no cars, car_id stays
                // "".
                if (selectedCars.size() != 0) {
                    for (CarSelectBean car : selectedCars) {
                        carList.add(car.carId + "");
                    }
                    car_id = gson.toJson(carList);
                }
            } else {
                if (!TextUtil.isValidText(gatheringCity)) {
                    ToastUtil.show(mContext, "请选择集结地");
                    return;
                }
                if(gatheringTip.getPoint()==null){
                    ToastUtil.show(mContext, "集结地址错误请重选开始地点");
                    return;
                }
            }
        } else {
            ToastUtil.show(mContext, "请选择封面图");
            return;
        }
        if (editorDataList.size() == 0) {
            ToastUtil.show(mContext, "请编辑活动介绍");
            return;
        } else {
            // The key "mEditorDatas" matches the one dataSucceed reads back when an outing is
            // loaded for editing.
            Map<String, List<SEditorData>> map = new HashMap<>();
            map.put("mEditorDatas", editorDataList);
            intro = gson.toJson(map);
        }
        // Tag ids are sent as a JSON array of strings, so ids 5 and 9 give ["5","9"]. The empty
        // introduction case has already returned above, so this always runs at this point.
        if (editorDataList.size() != 0) {
            topicJson = gson.toJson(tags);
        }
        // Nothing is sent until the agreement box is ticked. The indicator shown here is hidden
        // again in dataListSucceed or dataListDefeated.
        if (licenseCheckBox.isChecked()) {
            setLoadingIndicator(true);
            // Type 2 needs the full route map. Every other type sends the gathering-only map with
            // empty route fields.
            if (selectedSceneType.id == 2) {
                presenter.getCreate(buildCreateParams(car_id));
            } else {
                presenter.getCreate(buildRendezvousParams(car_id));
            }
        } else {
            ToastUtil.show(mContext, "请查看活动协议并同意");
        }
    }

    // 完整参数（自驾）
    private Map<String, String> buildCreateParams(String carList) {
        // A loaded Tip has no name and carries its text in district, while a picked Tip has a
        // name. The chosen flags tell the two apart.
        String tmp_dest = destinationChosen!=-1? destinationTip.getName():destinationTip.getDistrict();
        String tmp_start = departChosen!=-1? departTip.getName():departTip.getDistrict();
        String tmp_gathering = gatheringChosen!=-1? gatheringTip.getName():gatheringTip.getDistrict();

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("begin_time", beginTime);
        params.put("end_time", endTime);
        params.put("deadline_time", deadlineTime);
        params.put("cover", coverUrl);
        params.put("intro",intro);
        params.put("limit_max", limitMaxValue);
        params.put("limit_min", limitMinValue);
        params.put("need_review",needReview);
        params.put("only_owner", onlyOwner);
        params.put("other_condition", otherCondition);
        params.put("roadbook_id", roadbookId);
        // The numeric type id is sent, such as "2", not the type string that dataSucceed reads
        // from the server.
        params.put("type", selectedSceneType.id + "");
        params.put("title", title);
        params.put("topic", topicJson);
        params.put("dest_city", destinationCity);
        params.put("dest_latitude", destinationTip.getPoint().getLatitude()+ "");
        params.put("dest_longitude", destinationTip.getPoint().getLongitude()+"");
        params.put("destination", tmp_dest);
        params.put("start", tmp_start);
        params.put("start_city", startCity);
        params.put("start_latitude", departTip.getPoint().getLatitude()+"");
        params.put("start_longitude", departTip.getPoint().getLongitude()+"");
        params.put("car_id", carList);
        params.put("rend_latitude", gatheringTip.getPoint().getLatitude()+"");
        params.put("rend_longitude", gatheringTip.getPoint().getLongitude()+"");
        params.put("rendezvous", tmp_gathering);
        params.put("rend_city", gatheringCity);
        params.put("start_adcode", departTip.getAdcode());
        params.put("dest_adcode", destinationTip.getAdcode());
        params.put("rend_adcode", gatheringTip.getAdcode());
        // These come from pleaseBean: the stored outing when editing, or the location captured in
        // onCreate for a new one.
        params.put("longitude", pleaseBean.data.longitude);
        params.put("latitude", pleaseBean.data.latitude);
        params.put("local_address", pleaseBean.data.localAddress);
        params.put("adcode", pleaseBean.data.adcode);
        // An empty id means a new outing; a non-empty id updates the loaded one.
        params.put("id", activityId);
        return params;
    }

    // 完整参数（试乘试驾 / 其它）
    private Map<String, String> buildRendezvousParams(String carList) {
        // Only the gathering place is needed here, and it uses the same name-or-district choice as
        // buildCreateParams.
        String tmp_gathering = gatheringChosen!=-1? gatheringTip.getName():gatheringTip.getDistrict();

        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(mContext));
        params.put("begin_time", beginTime);
        params.put("end_time", endTime);
        params.put("deadline_time", deadlineTime);
        params.put("cover", coverUrl);
        params.put("intro",intro);
        params.put("limit_max", limitMaxValue);
        params.put("limit_min", limitMinValue);
        params.put("need_review",needReview);
        params.put("only_owner", onlyOwner);
        params.put("other_condition", otherCondition);
        params.put("roadbook_id", roadbookId);
        params.put("type", selectedSceneType.id + "");
        params.put("title", title);
        params.put("topic", topicJson);
        /* 出发/目的地城市等默认值都是空 */
        params.put("dest_city", "");
        params.put("dest_latitude", "");
        params.put("dest_longitude", "");
        params.put("destination", "");
        params.put("start", "");
        params.put("start_city", "");
        params.put("start_latitude", "");
        params.put("start_longitude", "");

        params.put("car_id", carList);
        // This builder reads only gatheringTip, so departTip and destinationTip may still be null
        // for these types.
        params.put("rend_latitude", gatheringTip.getPoint().getLatitude()+"");
        params.put("rend_longitude", gatheringTip.getPoint().getLongitude()+"");
        params.put("rendezvous", tmp_gathering);
        params.put("rend_city", gatheringCity);
        /* 出发/目的地adcode等默认值都是空 */
        params.put("start_adcode", "");
        params.put("dest_adcode", "");
        params.put("rend_adcode", gatheringTip.getAdcode());
        params.put("longitude", pleaseBean.data.longitude);
        params.put("latitude", pleaseBean.data.latitude);
        params.put("local_address", pleaseBean.data.localAddress);
        params.put("adcode", pleaseBean.data.adcode);
        params.put("id", activityId);
        return params;
    }

    private void removeTag(int id) {
        // Loops over a copy while removing from selectedTopics, and stops after the first match,
        // so one entry with that id is dropped.
        List<Topic> topics = new ArrayList<>();
        for (Topic item : selectedTopics) {
            topics.add(item);
        }
        for (Topic item : topics) {
            if (id == item.id) {
                selectedTopics.remove(item);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /* 获取来自话题页的标签选择 */
        TopicTagDataModel topicTagDataModel = (TopicTagDataModel) KPlayCarApp.getValue("sys_tag_model_value");
        // A tag chosen from the topic pages is passed in through the global store. It is added
        // once, unless five are already held or the id is already present.
        if (topicTagDataModel != null) {
            Topic item = new Topic();
            item.id = topicTagDataModel.id;
            item.title = topicTagDataModel.title;

            boolean isExist = false;
            if (selectedTopics.size() >= MAX_TAGS) {
                ToastUtil.show(mContext, "最多只能添加5个标签");
            } else {
                for (Topic tag : selectedTopics) {
                    if (tag.id == item.id) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    selectedTopics.add(item);
                    showTags(selectedTopics);
                } else {
                    ToastUtil.show(mContext, "您已添加了该标签");
                }
            }
            // The value is removed once used, so a later onResume does not add it again.
            KPlayCarApp.removeValue("sys_tag_model_value");
        }
        // The tag row is shown or hidden here and in dataSucceed, based on whether any tags are
        // held.
        if (selectedTopics.size()>0){
            tagLayout.setVisibility(View.VISIBLE);
        }else {
            tagLayout.setVisibility(View.GONE);
        }
        // Set to true when a route has been chosen. Its id and title are then copied into the
        // form, and the flag is reset so the values are applied only once.
        if ((boolean)(KPlayCarApp.getValue("SPONSORIS"))) {
            ToastUtil.show(mContext, (String) (KPlayCarApp.getValue("SPONSOR")));
            roadbookId = (String) KPlayCarApp.getValue("SPONSOR");
            roadbookTitle = (String) KPlayCarApp.getValue("ROADBOOKTITLE");
            projectText.setText(roadbookTitle);
            projectText.setTextColor(getResources().getColor(R.color.text_color14));
            KPlayCarApp.putValue("SPONSORIS", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global keys this screen wrote or read, so a later instance does not see a
        // stale route or the car-flow marker.
        KPlayCarApp.removeValue("SPONSORIS");
        KPlayCarApp.removeValue("SPONSOR");
        KPlayCarApp.removeValue("SponsorPlease");
        if (fileUploadPresenter != null) {
            fileUploadPresenter.detachView();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void dataListSucceed() {
        // Submission succeeded, so the indicator is hidden and the screen closes.
        setLoadingIndicator(false);
        ToastUtil.show(mContext, "修改成功");
        finish();
    }

    @Override
    public void dataSucceed(CompilePleaseBean data) {
        // Keeps the loaded bean, because its location fields are sent again on submit. A missing
        // cover keeps the placeholder layout.
        pleaseBean = data;
        CompilePleaseBean.Data dataList = data.data;
        if(dataList.cover != null){
            hintPictureLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
            coverUrl = dataList.cover;
            coverImage.setImageURI(Uri.parse(ImageUrlUtil.buildSizedUrl(dataList.cover, 540, 270)));
        }
        titleEdit.setText(dataList.title);
        // Maps the server's type string to the local id, name and section visibility. An unknown
        // string shows a toast and keeps the test-drive default set in initSceneTypes.
        if(pleaseBean.data.type.equals("test_drive")){
            selectedSceneType = new DataItem();
            selectedSceneType.id = 1;
            selectedSceneType.name = "试乘试驾";
            selectedSceneType.title = "test_drive";
            typeText.setText(selectedSceneType.name);
            updateSection(selectedSceneType.id);
        }else if(pleaseBean.data.type.equals("self_drive")){
            selectedSceneType = new DataItem();
            selectedSceneType.id=2;
            selectedSceneType.name = "车主自驾";
            selectedSceneType.title = "self_drive";
            typeText.setText(selectedSceneType.name);
            updateSection(selectedSceneType.id);
        }else if(pleaseBean.data.type.equals("other")){
            selectedSceneType = new DataItem();
            selectedSceneType.id=3;
            selectedSceneType.name = "其它";
            selectedSceneType.title = "other";
            typeText.setText(selectedSceneType.name);
            updateSection(selectedSceneType.id);
        }else {
            ToastUtil.show(mContext, "系统异常");
        }
        // Only type 2 rebuilds depart and destination. The stored place text goes into district,
        // which is what the builders read while the chosen flags are -1.
        if(selectedSceneType.id == 2){

            departTip = new Tip();
            departTip.setAdcode(dataList.startAdcode);
            departTip.setDistrict(dataList.start);
            departTip.setPostion(new LatLonPoint(dataList.startLatitude, dataList.startLongitude));
            startCity = dataList.startCity;
            departText.setText(departTip.getDistrict());
            departText.setTextColor(getResources().getColor(R.color.text_color14));

            destinationTip = new Tip();
            destinationTip.setAdcode(dataList.destAdcode);
            destinationTip.setDistrict(dataList.destination);
            destinationTip.setPostion(new LatLonPoint(dataList.destLatitude, dataList.destLongitude));
            destinationCity = dataList.destCity;
            destinationText.setText(destinationTip.getDistrict());
            destinationText.setTextColor(getResources().getColor(R.color.text_color14));
        }
        // The gathering place is rebuilt for every type.
        gatheringTip = new Tip();
        gatheringTip.setAdcode(dataList.rendAdcode);
        gatheringTip.setDistrict(dataList.rendezvous);
        gatheringTip.setPostion(new LatLonPoint(dataList.rendLatitude, dataList.rendLongitude));
        gatheringCity = dataList.rendCity;
        // Reset to -1 because none of the rebuilt Tips has a name, so the builders must use
        // getDistrict until the user picks a new place.
        departChosen = -1;
        destinationChosen = -1;
        gatheringChosen = -1;

        gatheringText.setText(gatheringTip.getDistrict());
        gatheringText.setTextColor(getResources().getColor(R.color.text_color14));
        // A roadbookId of 0 means no route is attached, and the route fields stay empty.
        if (dataList.roadbookId != 0) {
            roadbookId = dataList.roadbookId + "";
            roadbookTitle = dataList.roadbookTitle;
            projectText.setText(roadbookTitle);
            projectText.setTextColor(getResources().getColor(R.color.text_color14));
        }
        // Server times are formatted through DateUtil into the strings shown and later resent.
        endTime = DateUtil.formatDateTime(dataList.endTime);
        endTimeText.setText(endTime);
        endTimeText.setTextColor(getResources().getColor(R.color.text_color14));
        beginTime = DateUtil.formatDateTime(dataList.beginTime);
        startTimeText.setText(beginTime);
        startTimeText.setTextColor(getResources().getColor(R.color.text_color14));
        // Limits become strings, and a maximum of 0 shows as unlimited. A minimum of 2 with a
        // maximum of 0 shows "2/不限" and is sent back as "0".
        limitMinValue = dataList.limitMin + "";
        //如果限制最大的值为0，那么显示为不限
        limitMaxValue = dataList.limitMax +"";
        if(dataList.limitMax == 0){
            upperLimitText.setText(limitMinValue+"/不限");
        }else {
            upperLimitText.setText(limitMinValue+"/"+limitMaxValue);
        }
        upperLimitText.setTextColor(getResources().getColor(R.color.text_color14));
        deadlineTime = DateUtil.formatDateTime(dataList.deadlineTime);
        abortText.setText(deadlineTime);
        abortText.setTextColor(getResources().getColor(R.color.text_color14));
        if (dataList.onlyOwner ==1){
            onlyOwner = "1";
            ownerSwitch.setChecked(true);
        }else {
            onlyOwner = "0";
            ownerSwitch.setChecked(false);
        }
        if (dataList.needReview==1){
            needReview = "1";
            approveSwitch.setChecked(true);
        }else {
            needReview = "0";
            approveSwitch.setChecked(false);
        }

        // Both the field and the label take the stored text as is, even when it is empty.
        otherCondition = dataList.otherCondition;
        requireText.setText(otherCondition);
        requireText.setTextColor(getResources().getColor(R.color.text_color14));

        List<CompilePleaseBean.TopicList> listTags = dataList.topicList;
        // Loaded topics are appended to selectedTopics with no duplicate check or cap.
        for (CompilePleaseBean.TopicList topicList : listTags){
            Topic item = new Topic();
            item.id = topicList.id;
            item.title = topicList.title;
            selectedTopics.add(item);
        }
        if (selectedTopics.size()>0){
            tagLayout.setVisibility(View.VISIBLE);
        }else {
            tagLayout.setVisibility(View.GONE);
        }
        showTags(selectedTopics);

        String editorStr = dataList.intro;
        List<SEditorData> list = new ArrayList<SEditorData>();
        // The introduction is stored as JSON with a "mEditorDatas" array whose objects hold
        // imagePath, imageUrl and inputStr, the same shape submit writes with Gson.
        JSONObject jUser = (JSONObject) JSON.parse(editorStr);
        JSONArray array = jUser.getJSONArray("mEditorDatas");
        for (int i = 0; i < array.size(); i++) {
            SEditorData editorData = new SEditorData();
            JSONObject activityObj = (JSONObject) array.get(i);
            editorData.setImagePath(activityObj.getString("imagePath"));
            editorData.setImageUrl(activityObj.getString("imageUrl"));
            editorData.setInputStr(activityObj.getString("inputStr"));
            list.add(editorData);
        }
        // Loaded blocks are appended to editorDataList and then drawn.
        editorDataList.addAll(list);
        showEditorContent(editorDataList);

        List<CompilePleaseBean.CarList> carList = dataList.carList;
        // Loaded cars are appended as name and id pairs, and the adapter refreshes once at the
        // end.
        if(carList != null && carList.size()!= 0){
            for (CompilePleaseBean.CarList cars :carList){
                CarSelectBean car = new CarSelectBean();
                car.name = cars.carName;
                car.carId = cars.id;
                selectedCars.add(car);
            }
            carAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dataListDefeated(String errorMsg) {
        // Submission failed, so the indicator is hidden and the form stays open for another try.
        setLoadingIndicator(false);
        ToastUtil.show(mContext, errorMsg);
    }

    @Override
    public void dataDefeated(String errorMsg) {
        // Loading the outing to edit failed, so the screen closes.
        ToastUtil.show(mContext, errorMsg);
        finish();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Presenter callbacks use the base class indicator, not the upload ProgressDialog.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private void showExitDialog() {
        // Exit confirmation: the image and the first button only dismiss the dialog, and the
        // second button closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.driving_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        ImageView image = (ImageView) dialogView.findViewById(R.id.img);
        TextView inviteView = (TextView) dialogView.findViewById(R.id.appltlist_item_enddiary);
        TextView applyView = (TextView) dialogView.findViewById(R.id.appltlist_item_endgroup);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        // Sizes the dialog to 300 dp square, set after show.
        dialog.getWindow().setLayout(BitmapUtils.dip2px(mContext, 300), BitmapUtils.dip2px(mContext, 300));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键弹出退出确认框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false after showing the dialog keeps the back key from reaching the
            // default handler, so the screen closes only through the dialog.
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 校验表单是否填写完整
     */
    public void updateSubmitState() {
        // Runs the same checks as submit, in the same order, without toasts, and returns at the
        // first missing value. Ids 6 and 7 check depart and destination; any other id checks the
        // gathering place.
        if (TextUtil.isValidText(coverUrl)) {

        } else {
            return;
        }
        if (TextUtil.isValidText(titleEdit.getText().toString().trim())) {
        } else {
            return;
        }

        if (TextUtil.isValidText(beginTime)) {
        } else {
            return;
        }

        if (TextUtil.isValidText(endTime)) {
        } else {
            return;
        }

        if (TextUtil.isValidText(limitMaxValue) && TextUtil.isValidText(limitMinValue)) {

        } else {
            return;
        }
        if (TextUtil.isValidText(deadlineTime)) {
        } else {
            return;
        }
        if (selectedSceneType.id == 6 || selectedSceneType.id == 7) {
            if (!TextUtil.isValidText(startCity)) {
                return;
            }
            if(departTip.getPoint()==null){
                return;
            }
            if (!TextUtil.isValidText(destinationCity)) {
                return;
            }
            if(destinationTip.getPoint()==null){
                return;
            }
        } else {
            if (!TextUtil.isValidText(gatheringCity)) {
                return;
            }
            if(gatheringTip.getPoint()==null){
                return;
            }
        }
        if (editorDataList.size() == 0) {
            return;
        }

    }
}
