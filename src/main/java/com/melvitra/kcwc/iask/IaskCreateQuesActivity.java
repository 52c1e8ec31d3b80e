/*
 * Lets the user compose and publish a question from text, a category, tags, an optional car,
 * uploaded images, a publish-type toggle and a visibility setting, sending them all as one
 * parameter map through IaskcreatePresenter. The category, brand/series, privacy and image pickers
 * each return through onActivityResult, which writes into fields that the publish click handler
 * reads later. Picked images are uploaded one at a time through FileUploadPresenter; only
 * successful server responses are kept, and their paths are later joined into the images
 * parameter. An expert passed in the intent changes the header and addresses the question to that
 * user, and a topic passed in the intent becomes a preset tag. On success the presenter callbacks
 * close the screen with RESULT_OK, either at once or after the points popup is dismissed.
 */
package com.melvitra.kcwc.iask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.IaskcreatePresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.IaskcreatePresenterView;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SeeMoreLayoutView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * iASK 提问
 */
public class IaskCreateQuesActivity extends BaseActivity implements IntentCallback,
        IaskcreatePresenterView {

    private SeeMoreLayoutView typeLayout; // 提问类型
    private SeeMoreLayoutView carNameLayout; // 提问车系名字
    private CarBean selectedCar; // 选择的车辆

    private IaskcreatePresenter createPresenter;
    private GridView imageGrid;

    /**
     * Request code for the category screen; its result sets categoryId and the text of the type
     * row.
     */
    private final int typeRequestCode = 102;
    private FlowLayout tagLayout;
    private EditText contentInput;
    private TextView wordCountTv;

    /**
     * Sent as cate_id; starts at 1, and a category result without an id also falls back to 1.
     */
    private int categoryId = 1;

    private ImageUploadAdapter imageAdapter;

    /**
     * Sent as the "type" parameter; the status icon toggles it between 0 and 1, and asking an
     * expert forces it to 1.
     */
    private int publishType = 0;
    private ImageView statusIv;

    /**
     * Set to the size of the latest picker batch, before any of its uploads finish.
     */
    private int imageCount = 0;

    private static final int REQUEST_CODE_IMAGE_PICKER = 1001;

    /**
     * Holds only uploads whose response had code 0, in the order they completed; its size sets the
     * picker limit and the index of the trailing add cell in the grid.
     */
    private List<DataItem> selectedImages = new ArrayList<DataItem>();
    /**
     * -1 means no expert; initExpertHeader reads the real value from the intent during title bar
     * setup.
     */
    private int expertId = -1;
    public static final String EXTRA_EXPERT_ID = "extra_data_expert_id_int";
    public static final String EXTRA_EXPERT_ICON_URL = "extra_data_expert_icon_url_string";
    public static final String EXTRA_EXPERT_NAME = "extra_data_expert_name_string";
    private String expertIconUrl;
    private String expertName;
    private FileUploadPresenter uploadPresenter;

    /**
     * Tags drawn in the flow layout and serialized by buildTagJson; the tag dialog result replaces
     * the whole list.
     */
    private ArrayList<CommonModel> tags = new ArrayList<CommonModel>();
    /**
     * Stays 0 when no topic was passed, and 0 is never sent as topic.
     */
    int topicId;

    /**
     * Index into privacyTypes; it is sent as visible = privacyType + 1, so 0 goes out as 1. Types
     * 1 and 2 carry a friend list.
     */
    private int privacyType = 0;
    private RelativeLayout privacyLayout;
    private TextView privacyTitleTv;
    private static final int REQUEST_CODE_PRIVACY = 0x02;
    private TextView privacyTypeTv;
    /**
     * Friends picked on the privacy screen; their ids become friend_ids for privacy types 1 and 2.
     */
    private ArrayList<User> friends = new ArrayList<User>();

    /**
     * Loaded from resources in onCreate and indexed by privacyType for the non-friend types.
     */
    String[] privacyTypes;
    private int[] privacyIcons = new int[] {R.drawable.icon_gongkai, R.drawable.icon_bufen,
            R.drawable.icon_bukan, R.drawable.icon_simi};

    private int unusedCounter = 0;
    private static final int LIMIT_CODE = 127;
    /**
     * Upper bound on images per question; openImagePicker subtracts the images already uploaded.
     */
    private int maxImageCount = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iask_createques);
        privacyTypes = mRes.getStringArray(R.array.privacy_types);
    }

    /**
     * For types 1 and 2 shows at most two nicknames joined by "、", adding "..." once two are
     * taken. Friends A, B, C give "A、B..."; exactly two friends also give "A、B...". Any other type
     * shows its name from the resource array.
     */
    private void updatePrivacyText() {
        String privacyDesc;
        if (privacyType == 1 || privacyType == 2) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (User it : friends) {
                if (count == 2) {
                    break;
                }
                builder.append(it.nickname).append("、");
                count++;
            }
            privacyDesc = builder.toString();
            // Drops the trailing separator; the check keeps an empty friend list from failing
            // here.
            if (privacyDesc.length() > 0) {
                privacyDesc = privacyDesc.substring(0, privacyDesc.length() - 1);
            }
            if (count == 2) {
                privacyDesc += "...";
            }
        } else {
            privacyDesc = privacyTypes[privacyType];
        }
        privacyTypeTv.setText(privacyDesc);
    }

    /**
     * Passes the current type and friends so the privacy screen opens on the current choice; the
     * reply arrives under REQUEST_CODE_PRIVACY.
     */
    private void openPrivacySettings() {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", privacyType);
        intent.putParcelableArrayListExtra("friends_data", friends);
        intent.setClass(this, PrivacyTypesActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PRIVACY);
    }

    @Override
    protected void setUpViews() {

        tagLayout = (FlowLayout) findViewById(R.id.tagFl);
        // Draws the initial list with only the add button; applyTopic may add a tag and draw
        // again.
        renderTags(tagLayout, tags);

        // Must run after tagLayout is found, because it redraws into that layout.
        applyTopic();

        contentInput = (EditText) findViewById(R.id.input_textEd);
        wordCountTv = (TextView) findViewById(R.id.iaskanswer_textCountTv);

        typeLayout = (SeeMoreLayoutView) findViewById(R.id.iask_createques_typelv);
        typeLayout.setOnClickListener(this);

        carNameLayout = (SeeMoreLayoutView) findViewById(R.id.iask_createques_carnamelv);
        findViewById(R.id.iask_createques_carnamelv).setOnClickListener(this);


        // The question presenter reports back to this activity, and the upload presenter reports
        // to the separate uploadView listener.
        createPresenter = new IaskcreatePresenter();
        createPresenter.attachView(this);

        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);

        statusIv = (ImageView) findViewById(R.id.setting_statusiv);
        statusIv.setOnClickListener(this);

        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyLayout.setOnClickListener(this);
        imageGrid = (GridView) findViewById(R.id.iaskanswer_GV);
        privacyTitleTv = (TextView) findViewById(R.id.privacyTitle);
        privacyTypeTv = (TextView) findViewById(R.id.privacyTypeTv);

        imageAdapter = new ImageUploadAdapter(selectedImages, getContext());
        imageGrid.setAdapter(imageAdapter);

        // Removes the image at the tapped index and refreshes the grid; the picker limit grows by
        // one again.
        imageAdapter.setOnDeleteListener(new ImageUploadAdapter.OnUploadDeleteListener() {

            @Override
            public void onDelete(int position) {
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });

        // With two images, position 2 is the add cell and opens the picker; taps on the image
        // cells do nothing.
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 最后一位，添加图标
                if (i == selectedImages.size()) {
                    openImagePicker();
                }
            }
        });

        contentInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 300, e.g. "12/300"; the watcher only displays
                // the count and does not cut the text.
                wordCountTv.setText(s.toString().length() + "/" + 300);
            }
        });
    }


    /**
     * Groups tag names by their type into a JSON object. Tags (brand,"A"), (activity_other,"T"),
     * (brand,"B") give {"brand":["A","B"],"activity_other":["T"]}, with key order set by HashMap.
     * No tags gives an empty string.
     */
    public String buildTagJson() {

        String json = "";

        Map<String, Object> mapTag = new HashMap<String, Object>();

        List<String> typeTag = new ArrayList<String>();

        List<CommonModel> tag = new ArrayList<CommonModel>();
        tag.addAll(this.tags);

        // Collects each distinct type once, in first-seen order.
        for (int i = 0; i < tag.size(); i++) {
            if (typeTag.contains(tag.get(i).type) == false) {
                typeTag.add(tag.get(i).type);
            }
        }

        // For each type, gathers the names of all tags with that type.
        for (int i = 0; i < typeTag.size(); i++) {

            List<String> tmp = new ArrayList<String>();

            for (int k = 0; k < tag.size(); k++) {

                if (typeTag.get(i).equals(tag.get(k).type)) {
                    tmp.add(tag.get(k).name);
                }
            }
            mapTag.put(typeTag.get(i), tmp);
        }

        if (mapTag.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(mapTag);
        }

        return json;
    }

    /**
     * A topic from startWithTopic becomes a tag of type "activity_other" with its name as both
     * name and title, and its id is kept for the topic parameter.
     */
    private void applyTopic() {
        Topic topicData = (Topic) getIntent().getSerializableExtra("key_topic");
        if (topicData != null) {
            CommonModel tmp = new CommonModel();
            tmp.name = topicData.name;
            tmp.title = topicData.name;// 标签名字
            topicId = topicData.id;
            tmp.type = "activity_other";
            tags.add(tmp);
            renderTags(tagLayout, tags);
        }
    }

    @Override
    public void onIntentAction(String action, Intent data) {
        // Callback from the tag dialog: the "data2" extra replaces the tag list, and the flow
        // layout is redrawn from it.
        tags = (ArrayList<CommonModel>) data.getSerializableExtra("data2");
        renderTags(tagLayout, tags);
    }

    /**
     * Rebuilds the layout from scratch on every call. Each tag's delete icon removes its captured
     * index and redraws, so the captured indices always match the freshly built views.
     */
    public void renderTags(final FlowLayout layout, final ArrayList<CommonModel> dataList) {
        layout.removeAllViews();
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);

        final int count = dataList.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            final CommonModel current = dataList.get(index);
            String tag = current.name;
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView tagContentTv = (TextView) tagView.findViewById(R.id.contentTv);
            tagContentTv.setBackgroundResource(R.drawable.shape_bg37);
            tagContentTv.setText(tag);

            ImageView tagDeleteIv = (ImageView) tagView.findViewById(R.id.contentDeleteIv);
            tagDeleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataList.remove(index);
                    renderTags(layout, dataList);
                }
            });
            layout.addView(tagView);
        }

        // The add button is appended only while the list has at most 10 tags; at 11 or more it is
        // left off.
        if (count <= 10) {
            View tagView = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView tagContentTv = (TextView) tagView.findViewById(R.id.contentTv);
            tagContentTv.setBackgroundResource(R.drawable.icon_tag_add);

            ImageView tagDeleteIv = (ImageView) tagView.findViewById(R.id.contentDeleteIv);
            tagDeleteIv.setVisibility(View.GONE);
            tagContentTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog gets the current tags and reports back through onIntentAction,
                    // because this activity is its callback.
                    IaskTagDialogFragment fragment = IaskTagDialogFragment.newInstance("设置问答标签",
                            "ask", tags);
                    fragment.setTargetFragment(null, 4002);
                    fragment.setCallback(IaskCreateQuesActivity.this);
                    fragment.show(getSupportFragmentManager(), IaskTagDialogFragment.class.getSimpleName());
                }

            });
            layout.addView(tagView);
        }
    }

    private void openImagePicker() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setMultiMode(true);
        // The limit is the remaining slots: with a maximum of 3 and 1 image uploaded, 2 more can
        // be picked.
        ImagePicker.getInstance().setSelectLimit(maxImageCount - selectedImages.size());
        int surplus = maxImageCount - selectedImages.size();
        // With no slots left, only a toast appears and the picker is not opened.
        if (surplus != 0) {
            Intent intent;
            intent = new Intent(getContext(), ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER);
        } else {
            ToastUtil.show(mContext, "您已经选择了" + maxImageCount + "张图片");
        }
    }

    @Override
    public void onClick(View v) {
        // Sends each clickable view to its sub-screen or toggle; picker results are handled in
        // onActivityResult by request code.
        switch (v.getId()) {
            case R.id.iask_createques_typelv: // 问题类型
                Intent intent = new Intent(getContext(), IaskCreateTypeActivity.class);
                intent.putExtra("id", categoryId);
                startActivityForResult(intent, typeRequestCode);
                break;
            case R.id.iask_createques_carnamelv: // 车系
                // The brand/series picker result is matched by this same request code, 3498, in
                // onActivityResult.
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                        .setRequestCode(3498).setLevel(1073741831)
                        .start(); // 品牌与车系
                break;

            case R.id.setting_statusiv: // 状态
                // Flips publishType between 0 and 1 and swaps the icon to match.
                if (publishType == 0) {
                    publishType = 1;
                    statusIv.setImageResource(R.drawable.btnset_selected);
                } else {
                    publishType = 0;
                    statusIv.setImageResource(R.drawable.btnset_normal);
                }
                break;
            case R.id.privacyLayout:
                openPrivacySettings();
                break;
            // These two views get this listener only when an expert was passed; the click opens
            // that expert's user page.
            case R.id.iask_createques_expert_icon:
            case R.id.title_bar_text:
                if (expertId != -1) {
                    Intent intent3 = new Intent();
                    intent3.setClass(getContext(), UserPageActivity.class);
                    intent3.putExtra("id", expertId);
                    getContext().startActivity(intent3);
                }
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, final FunctionView functionView,
            TextView rightBTn) {

        // initExpertHeader runs here, before any publish click, so expertId and publishType are
        // already set when the map is built.
        backEvent(backBtn);
        initExpertHeader(rightBTn);
        TextView rightBtn = (TextView) findViewById(R.id.title_rightBtn);
        rightBtn.setText("发布");
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String content = contentInput.getText().toString();
                // Blank content stops publishing before any parameter is built.
                if (HtmlFontUtil.isBlankText(content)) {
                    ToastUtil.show(getContext(), "请输入内容");
                    return;
                }

                Map<String, String> queryMap = new HashMap<String, String>();

                queryMap.put("token", UserUtil.getToken(getContext()));
                queryMap.put("content", content);
                queryMap.put("cate_id", categoryId + "");
                queryMap.put("longitude", mApp.getLongitude());
                queryMap.put("latitude", mApp.getLatitude());
                if (topicId != 0) {
                    queryMap.put("topic", topicId + "");
                }

                // Joins upload paths with commas and drops the last one, e.g. "p1,p2"; the images
                // key is left out when nothing was uploaded.
                if (selectedImages.size() != 0) {

                    StringBuilder sb = new StringBuilder();

                    for (DataItem item : selectedImages) {
                        sb.append(item.resp.data.path).append(",");
                    }
                    queryMap.put("images", sb.toString().substring(0, sb.toString().length() - 1));
                }

                queryMap.put("type", publishType + "");

                // All three car ids come from the chosen CarBean; with no selection, none of them
                // is sent.
                if (selectedCar != null) {
                    queryMap.put("car_id", selectedCar.id + "");
                    queryMap.put("car_series_id", selectedCar.seriesId + "");
                    queryMap.put("brand_id", selectedCar.factoryId + "");
                }

                queryMap.put("visible", String.valueOf(privacyType + 1));
                String visib = "";
                // Friend ids are collected only for types 1 and 2; every other type sends
                // friend_ids as an empty string.
                if (privacyType != 0 && privacyType != 3) {
                    StringBuffer sb = new StringBuffer();
                    for (User friend : friends) {
                        sb.append(friend.id).append(",");
                    }
                    visib = sb.toString();
                    if (visib.length() > 0) visib = visib.substring(0, visib.length() - 1);
                }
                queryMap.put("friend_ids", visib);
                if (expertId != -1) {

                    queryMap.put("to_user_id", String.valueOf(expertId));
                }

                // An empty string when no tags exist.
                queryMap.put("tag", buildTagJson());
                createPresenter.postIaskCreate(queryMap);
            }
        });
    }

    /**
     * Reads the expert from the intent; without one the title is just "我要问" and no expert views
     * are shown.
     */
    private void initExpertHeader(TextView pageTitleBtn) {
        expertId = getIntent().getIntExtra(EXTRA_EXPERT_ID, -1);
        if (expertId == -1) {
            pageTitleBtn.setText("我要问");
            return;
        }

        expertIconUrl = getIntent().getStringExtra(EXTRA_EXPERT_ICON_URL);
        expertName = getIntent().getStringExtra(EXTRA_EXPERT_NAME);

        // A question to an expert starts with publishType 1, which the status icon can still flip.
        publishType = 1;

        findViewById(R.id.just_ask_to_expert).setVisibility(View.GONE);
        findViewById(R.id.title_bar_text_head).setVisibility(View.VISIBLE);

        if (!HtmlFontUtil.isBlankText(expertIconUrl)) {
            SimpleDraweeView simpleDraweeView =
                    (SimpleDraweeView) findViewById(R.id.iask_createques_expert_icon);
            simpleDraweeView.setVisibility(View.VISIBLE);
            // Requests the avatar resized to 144×144.
            simpleDraweeView.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(expertIconUrl, 144, 144)));
            simpleDraweeView.setOnClickListener(this);
        }

        // The title becomes " name 提问" and can be clicked to open the expert page.
        if (!HtmlFontUtil.isBlankText(expertName)) {
            pageTitleBtn.setText(new StringBuffer().append(" ").append(expertName).append(" ")
                    .append("提问").toString());
            pageTitleBtn.setOnClickListener(this);
        }
    }

    @Override
    public void showCreateQuesSuccess(SimpleJifenModel item) {
        ToastUtil.show(getContext(), "创建成功");

        setResult(RESULT_OK);

        finish();

    }

    @Override
    public void showCreateQuesFailed(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void showJiFenDialog(final SimpleJifenModel item) {

        // Shows the first points entry; its points string must parse as an integer. Dismissing the
        // popup returns RESULT_OK and closes the screen.
        SimpleJifenModel.Point point = item.points.get(0);

        PublishBuilder pb = new PublishBuilder();
        pb.setPoints(Integer.parseInt(point.points))
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setResult(RESULT_OK);

                        finish();
                    }
                })
                .setContext(this).show();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category and privacy results count only with RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == typeRequestCode) {
                if (data != null) {
                    categoryId = data.getIntExtra("id", 1);
                    typeLayout.setDesc(data.getStringExtra("name"));
                }
            } else if (REQUEST_CODE_PRIVACY == requestCode) {
                // Reads the privacy type from the reply and replaces the friend list with the
                // returned one, or leaves it empty.
                privacyType = data.getIntExtra("privacy_type", -1);
                ArrayList<User> userData = data.getParcelableArrayListExtra("friends_data");
                friends.clear();
                if (userData != null) friends.addAll(userData);
                updatePrivacyText();
            }
        }

        // The brand picker is checked whatever the result code; only missing data skips it.
        if (3498 == requestCode) {

            if (data == null) {
                return;
            }

            Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
            // Prefers a specific car, then a series, and falls back to the "不限" label when neither
            // was picked.
            selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle);

            if (selectedCar == null) {
                selectedCar = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
                if (selectedCar == null) {
                    carNameLayout.setDesc("不限");
                } else {
                    showCarName(selectedCar);
                }
            } else {
                CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedSeries(bundle);
                // Fills in a missing series id from the series selection so that car_series_id is
                // not sent as 0.
                if (selectedCar.seriesId == 0 && carBean != null && carBean.seriesId != 0) {
                    selectedCar.seriesId = carBean.seriesId;
                }
                showCarName(selectedCar);
            }
        }

        // image picker.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_IMAGE_PICKER) {
                if (data != null) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    imageCount = images.size();
                    // Each picked image is compressed and uploaded on its own; it joins the grid
                    // only when its upload succeeds.
                    for (ImageItem item : images) {
                        uploadImage(item);
                    }
                }
            }
        }
    }

    /**
     * Builds the label from the most specific non-zero id. A car id gives brand-series-name; for
     * motorcycles brand-series, or brand-name when the series is empty. A series id gives
     * brand-series, a brand id gives the brand (or the series if the brand is empty), and
     * otherwise "不限". Fields are read from selectedCar, which every caller passes in.
     */
    private void showCarName(CarBean carBean) {

        if (carBean.id != 0) {
            if (carBean.isMoto()) {
                carNameLayout.setDesc(nullToEmpty(selectedCar.brandName) + "-"
                        + (TextUtils.isEmpty(nullToEmpty(selectedCar.seriesName)) ? selectedCar.name : nullToEmpty(selectedCar.seriesName)));
            } else {
                carNameLayout.setDesc(nullToEmpty(selectedCar.brandName) + "-"
                        + nullToEmpty(selectedCar.seriesName) + "-" + selectedCar.name);
            }
        } else if (carBean.seriesId != 0) {
            carNameLayout.setDesc(nullToEmpty(selectedCar.brandName) + "-" + selectedCar.seriesName);


        } else if (carBean.brandId != 0) {

            carNameLayout.setDesc((TextUtils.isEmpty(selectedCar.brandName) ? selectedCar.seriesName
                    : selectedCar.brandName));

        } else {
            carNameLayout.setDesc("不限");
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either becomes "".
     */
    private String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Listener for the upload presenter; each result it receives is one finished image upload.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView() {

        @Override
        public void resultData(Object o) {
            addUploadedImage((DataItem) o);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public void addUploadedImage(DataItem data) {
            // Code 0 means success, and the image is added to the grid; any other code shows the
            // server message.
            if (data.code == 0) {
                selectedImages.add(data);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(mContext, data.msg + "");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Compresses, then uploads with the fixed "thread" argument; the result arrives in
     * uploadView.resultData.
     */
    private void uploadImage(ImageItem data) {
        uploadPresenter.uploadImgAfterCompress(data, "thread");
    }


    /**
     * Extras are added only for valid input: an id above 0 and a non-blank url or name. An absent
     * id is read back as -1, meaning no expert.
     */
    public static void startWithExpert(Context context, int expertId, String iconUrl,
            String name) {
        Intent intent = new Intent(context, IaskCreateQuesActivity.class);
        if (expertId > 0) {
            intent.putExtra(EXTRA_EXPERT_ID, expertId);
        }
        if (!HtmlFontUtil.isBlankText(iconUrl)) {
            intent.putExtra(EXTRA_EXPERT_ICON_URL, iconUrl);
        }
        if (!HtmlFontUtil.isBlankText(name)) {
            intent.putExtra(EXTRA_EXPERT_NAME, name);
        }
        context.startActivity(intent);
    }

    /**
     * The topic is read back by applyTopic under "key_topic" when the views are set up.
     */
    public static void startWithTopic(Context context, Topic topicData) {
        Intent intent = new Intent(context, IaskCreateQuesActivity.class);
        intent.putExtra("key_topic", (Serializable) topicData);
        context.startActivity(intent);
    }


    /**
     * Starts the screen for a result under request code 2561, so the caller receives the RESULT_OK
     * set on success.
     */
    public static void startSkipPublish(Activity activity, boolean skipPublishDynamic) {
        Intent intent = new Intent(activity, IaskCreateQuesActivity.class);
        intent.putExtra("key_skip_publish_dynamic", skipPublishDynamic);
        activity.startActivityForResult(intent, 2561);
    }
}
