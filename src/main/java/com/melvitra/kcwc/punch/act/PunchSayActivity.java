/*
 * Composes and submits a punch post tied to a store taken from PunchHolder. The user writes text
 * with a live count against 140, attaches a picture, picks up to five topic tags and may add links
 * or mentions. Pictures arrive either in an intent's extra_result_items or as path strings on the
 * RxBus channel keyed by PunchTwitterPicFrag; each bus path is uploaded through
 * FileUploadPresenter, and the upload result replaces a placeholder in imageItems. Child screens
 * report back through onActivityResult, which updates the store, topics, links and mentions.
 * submitPunch fills a PunchSayParamBuilder and, depending on the response, finishes with
 * RESULT_OK, opens PunchCostActivity, or first shows a points popup through the handler.
 */
package com.melvitra.kcwc.punch.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.RoadBookSignModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.posting.insertlink.InsertLinkPaneFragment;
import com.melvitra.kcwc.posting.insertlink.ShareLinkInserter;
import com.melvitra.kcwc.posting.keyboard.MentionHelper;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.frag.PunchTwitterPicFrag;
import com.melvitra.kcwc.punch.mvp.PunchSayParamBuilder;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 打卡信息动态发布
 */
public class PunchSayActivity extends BaseActivity implements TopicDataView {

    /**
     * Reuses the caller's intent when one is given and only retargets it to this class, so extras
     * the caller set, such as key_topic or extra_result_items, reach onCreate. A null intent is
     * replaced by a fresh one.
     */
    public static void startWithIntent(Activity activity, Intent intent, int requestCode) {
        if (intent != null) {
            intent.setClass(activity, PunchSayActivity.class);
        } else {
            intent = new Intent(activity, PunchSayActivity.class);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant of startWithIntent: because the fragment starts the activity, the result is
     * delivered to the fragment's onActivityResult.
     */
    public static void startWithIntentFromFragment(Fragment fragment, Intent intent,
                                                   int requestCode) {
        if (intent != null) {
            intent.setClass(fragment.getActivity(), PunchSayActivity.class);
        } else {
            intent = new Intent(fragment.getActivity(), PunchSayActivity.class);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts with an empty intent, so no topic, picture or link is preset.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PunchSayActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PunchSayActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn, TextView resultBtn) {

    }

    private FileUploadPresenter uploadPresenter;

    private TopicDataPresenter topicPresenter;

    private static final int REQUEST_TOPIC = 1001;

    private static final int REQUEST_LOCATION = 1111;

    private static final int TAG_MODE = 2;
    /**
     * Limit checked in selectTopic; once five topics are chosen, a further one is rejected with a
     * toast.
     */
    private static final int MAX_TOPIC_COUNT = 5;

    private EditText contentEdit;
    private TextView countText;
    private ImageView labelButton;
    private FlowLayout tagFlowLayout;
    private RelativeLayout tagContainer;
    private ImageView selectImage;
    private ImageView uploadImage;
    private ImageView addLinkButton;
    private TextView locationNameText;
    private View panelContainer;
    private ViewGroup linkRoot;

    private PoiItem poiItem;
    /**
     * Holds the submit response while the points popup is pending; showPointsPopup and its dismiss
     * listener read status, confirm_id and consume_amount from it.
     */
    private RoadBookSignModel signModel;

    private TextView cancelText;
    private TextView titleFunctionText;

    /**
     * Receives the submit parameters field by field in submitPunch before bookPunchSay sends them.
     */
    private PunchSayParamBuilder paramBuilder;

    /**
     * Store whose name is displayed. It is read from PunchHolder's second store at creation and
     * again after the store is re-picked.
     */
    private PunchStoreBean punchStore;

    private ShareLinkInserter linkHelper;

    protected  KPlayCarApp app;

    /**
     * Binds the link inserter to linkRoot and applies any link carried by the starting intent.
     * initViews later attaches and applies again on the same instance.
     */
    protected void initLinkHelper() {

        linkHelper = new ShareLinkInserter();
        linkHelper.attachTo(linkRoot, this);
        linkHelper.applyLinkFromIntent(getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isTitleBar is cleared before super.onCreate runs, so it is already false during the base
        // class's creation.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        initLinkHelper();
        // punchStore has to be set before initViews, because showLocationName reads its name.
        punchStore = PunchHolder.getSecondStore();
        setContentView(R.layout.activity_punche_say);
        app = (KPlayCarApp) getApplication();
        initViews();
        // Built after initViews; uploadView shows and dismisses this dialog, so it must exist
        // before any upload starts.
        initProgressDialog();
        uploadPresenter = new FileUploadPresenter();
        uploadPresenter.attachView(uploadView);
        paramBuilder = new PunchSayParamBuilder(this);
        topicPresenter = new TopicDataPresenter();
        topicPresenter.attachView(this);
        // The link pane is attached to panelContainer by the add-link button and detached by a tap
        // in the text field; it is given linkHelper as its selection provider.
        linkPaneFragment = new InsertLinkPaneFragment();
        linkPaneFragment.setSelectionProvider(linkHelper);
        fragmentManager = getSupportFragmentManager();
        // Pictures passed in by the starter are handled the same way as a picker result with
        // request code 103.
        handlePickedImages(getIntent());
        // Each object posted on the PunchTwitterPicFrag channel is cast to a file path. The path
        // gets a placeholder DataItem whose id equals the ImageItem's SelectNumber, which is 1
        // here, and is then uploaded; handleUploadResult later swaps the placeholder for the
        // server result. onDestroy unregisters this channel.
        RxBus.getInstance().observe(PunchTwitterPicFrag.class)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        Logger.log("register");
                        String string = (String) s;
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = string;
                        imageItem.SelectNumber = 1;
                        DataItem dataItem=new DataItem();
                        dataItem.id=imageItem.SelectNumber;
                        imageItems.add(dataItem);
                        uploadImage(imageItem);
                    }
                });
    }

    /**
     * Looks up the views, routes most clicks to this activity's onClick, shows the store name,
     * preselects a topic from the intent and installs the text counter. The submit button goes
     * through ThrottledClickListener, and submitPunch also guards itself with the submitting flag.
     */
    private void initViews() {
        textBgColor = getResources().getColor(R.color.text_bg);
        contentEdit = (EditText) findViewById(R.id.edtext);
        findViewById(R.id.punchsay_relocBtn).setOnClickListener(this);
        countText = (TextView) findViewById(R.id.edtextnumber);
        locationNameText = (TextView) findViewById(R.id.punchsay_locnameTv);
        labelButton = (ImageView) findViewById(R.id.label);
        tagFlowLayout = (FlowLayout) findViewById(R.id.tagLists);
        selectImage = (ImageView) findViewById(R.id.selectimage);
        cancelText = (TextView) findViewById(R.id.cancel);
        titleFunctionText = (TextView) findViewById(R.id.title_function_btn);
        tagContainer = (RelativeLayout) findViewById(R.id.tagLayout);
        uploadImage = (ImageView) findViewById(R.id.punchsay_upiv);
        uploadImage.setOnClickListener(this);
        panelContainer = findViewById(R.id.layout_panel_container);

        linkRoot = (ViewGroup) findViewById(R.id.layout_link_root);
        addLinkButton = (ImageView) findViewById(R.id.btn_add_link);

        // Tag spacing is 5 dp both ways, converted to pixels.
        tagFlowLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5));
        tagFlowLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5));

        labelButton.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        titleFunctionText.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {

                submitPunch();
            }
        });
        addLinkButton.setOnClickListener(this);
        findViewById(R.id.btn_add_at).setOnClickListener(this);

        showLocationName();
        loadTopicFromIntent();

        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the trimmed text: "  hi  " gives 2 and is shown as "2/140", with
                // the leading "2" highlighted in textBgColor. Blank or whitespace-only text clears
                // the counter.
                if (s.toString().trim().length() == 0) {
                    countText.setText("");
                } else {
                    int textNumber = s.toString().trim().length();
                    String text = textNumber + "/" + 140;
                    String prefixNumberText = String.valueOf(textNumber);
                    countText.setText(TextUtil.highlightKeywordColor(text, prefixNumberText, textBgColor));
                }

            }
        });

        contentEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping into the text field detaches the link pane that the add-link button
                // attaches.
                linkPaneFragment.detach(fragmentManager.beginTransaction(), panelContainer);
            }
        });

        linkHelper.attachTo(linkRoot, this);
        linkHelper.applyLinkFromIntent(getIntent());
    }

    private void loadTopicFromIntent() {

        // A Topic passed under key_topic is preselected, subject to the same five-topic limit.
        Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
        if (topic != null) {
            selectTopic(topic);
        }
    }

    private void showLocationName() {

        locationNameText.setText(punchStore.name);
    }

    /**
     * Adds the topic only if no selected topic has the same id, so picking an already chosen topic
     * leaves the list unchanged.
     */
    private void addTopic(Topic topic) {

        boolean contained = false;
        for (Topic topic1 : selectedTopics) {
            if (topic1.id == topic.id) {
                contained = true;
                break;
            }
        }
        if (!contained) {
            selectedTopics.add(topic);
        }
    }

    private void selectTopic(Topic topic) {

        // At five topics a toast is shown and nothing is added; the tag row is rebuilt either way.
        if (selectedTopics.size() >= MAX_TOPIC_COUNT) {
            ToastUtil.showToast(mContext, "最多只能添加5个标签");
        } else {
            addTopic(topic);
        }
        refreshTopicTags(selectedTopics);
    }

    public void openQuickPost() {

        PunchQuickPostActivity.startForResult(this);
    }

    /**
     * Acts only on intents carrying extra_result_items. Earlier image entries are cleared,
     * PunchTwitterPicFrag is shown with the first path, and that path is recorded in PunchHolder.
     * Only the first picture is compressed with Luban and shown as the thumbnail.
     */
    private void handlePickedImages(Intent data) {

        if (data != null && data.hasExtra("extra_result_items")) {
            // 返回已选择的图片数据
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
                    .getSerializableExtra("extra_result_items");
            selectedCount = images.size();
            imageItems.clear();
            PunchTwitterPicFrag.showForActivity(this, images.get(0).path);
            PunchHolder.setPunchCode(images.get(0).path);
            // Compress the first picture off the main thread, then show it as thumbnail
            Observable.just(new File(images.get(0).path)).observeOn(Schedulers.io()).map(new Function<File, File>() {
                @Override
                public File apply(File file) throws Exception {
                    return compressFile(file);
                }

                // An IOException yields null, which ends the stream in the error consumer,
                // leaving the previous thumbnail in place.
                private File compressFile(File file) throws Exception {

                    try {
                        return top.zibin.luban.Luban.with(PunchSayActivity.this).load(file).get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {

                            // Runs on the main thread because of the second observeOn, so Glide
                            // can load into the ImageView.
                            showThumbnail((File) o);

                        }

                        private void showThumbnail(File file) throws Exception {
                            if (file != null) {
                                Glide.with(getContext()).load(file.getAbsolutePath()).dontAnimate()
                                        .into(uploadImage);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

        }
    }

    /**
     * Link insertion pane, created in onCreate and attached to or detached from panelContainer
     * through transactions from fragmentManager.
     */
    InsertLinkPaneFragment linkPaneFragment;

    FragmentManager fragmentManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results update the pictures, store or topics. The link and mention
        // helpers are passed every result afterwards, whatever its code.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // 103 carries picked pictures in extra_result_items.
                case 103:
                    handlePickedImages(data);
                    break;
                // A re-picked store replaces punchStore and sets locationChanged, which stops
                // submitPunch from sending the first store's activity_id.
                case PunchHolder.REQUEST_CODE_PUNCH_STORE:

                    punchStore = PunchHolder.getSecondStore();
                    locationNameText.setText(punchStore.name);// 显示修改后的门店名称
                    locationChanged = true;
                    break;
                // 1 is the request code used when the tag button opens TopicListActivity. The
                // returned title is copied into name because the tag row displays name.
                case 1:
                    Topic topic = data.getParcelableExtra("data");
                    topic.name = topic.title;
                    selectTopic(topic);
                    break;
            }
        }
        if (REQUEST_LOCATION == requestCode && resultCode == RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
        }

        linkHelper.onLinkActivityResult(requestCode, resultCode, data);
        MentionHelper.insertContactsResult(contentEdit, requestCode, resultCode, data);
    }

    /**
     * Entries for attached pictures. Placeholders are added from bus paths and later replaced by
     * upload results; submitPunch needs at least one entry and sends the paths of those that have
     * a resp.
     */
    private List<DataItem> imageItems = new ArrayList<>();
    private int maxPicCount = 9;
    private int selectedCount = 0;
    int textBgColor;
    /**
     * Chosen topics, unique by id and at most five; refreshTopicTags turns them into tag views.
     */
    private List<Topic> selectedTopics = new ArrayList<Topic>();

    /**
     * The result comes back asynchronously through uploadView.resultData, which hands it to
     * handleUploadResult.
     */
    private void uploadImage(ImageItem item) {

        uploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Rebuilds all tag views from scratch. Each row keeps its Topic as its tag and each delete
     * button keeps its row, so a delete click removes that row and the topic with the same id,
     * then hides the tag area if none are left. The area is made visible here even for an empty
     * list.
     */
    private void refreshTopicTags(List<Topic> location) {

        tagFlowLayout.removeAllViews();
        tagContainer.setVisibility(View.VISIBLE);
        int length = location.size();
        for (int i = 0; i < length; i++) {
            final Topic item = location.get(i);
            View view = LayoutInflater
                    .from(mContext)
                    .inflate(R.layout.text_tag_item6, tagFlowLayout, false);
            view.setTag(item);
            tagFlowLayout.addView(view);
            TextView tagScreenView = (TextView) view.findViewById(R.id.name);
            tagScreenView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0,
                    0);

            tagScreenView.setText("" + item.name);
            tagScreenView.setTag(item);

            ImageView deleteButton = (ImageView) view.findViewById(R.id.img);
            deleteButton.setTag(view);
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    View deleteView = (View) v.getTag();
                    tagFlowLayout.removeViewInLayout(deleteView);
                    tagFlowLayout.requestLayout();
                    removeTopic(((Topic) deleteView.getTag()).id);
                    if (selectedTopics.size() <= 0) {
                        tagContainer.setVisibility(View.GONE);
                    } else {
                        tagContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Loops over a copy so that removing from selectedTopics does not disturb the iteration; only
     * the first topic with the id is removed.
     */
    private void removeTopic(int id) {

        List<Topic> topics = new ArrayList<Topic>();
        for (Topic topic : selectedTopics) {
            topics.add(topic);
        }
        for (Topic topic : topics) {
            if (topic.id == id) {
                selectedTopics.remove(topic);
                break;
            }
        }
    }

    public void showPublishResult(PublishEssayResult result) {

        showPublishPointsTip(result.points, "发布成功");
    }
    private boolean locationChanged = false;
    /**
     * Receives upload callbacks from uploadPresenter. The progress dialog follows the loading
     * indicator, and a task error dismisses it.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {

        @Override
        public void resultData(DataItem t) {

            handleUploadResult(t);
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

        public void handleUploadResult(DataItem result) {

            // Code 0 is treated as success, and result.id is the 1-based position of the
            // placeholder. With one placeholder of id 1, a result with id 1 passes size 1 >= 1 and
            // get(0).id == 1, so index 0 is replaced. A result whose position or id does not match
            // is dropped; a non-zero code shows the returned msg.
            if (result.code == 0) {

                if (imageItems.size() >= result.id && imageItems.get(result.id - 1).id
                        == result.id) {

                    imageItems.set(result.id - 1, result);
                }
            } else {
                ToastUtil.showToast(PunchSayActivity.this.mContext, result.msg + "");
            }
        }

        @Override
        public Context getContext() {

            return PunchSayActivity.this.mContext;
        }
    };

    private ProgressDialog progressDialog = null;

    /**
     * TopicDataView callback: the object is cast to PublishEssayResult, and its points feed the
     * success tip.
     */
    @Override
    public void showData(Object o) {

        PublishEssayResult result = (PublishEssayResult) o;
        showPublishResult(result);
    }

    @Override
    public void setLoadingIndicator(boolean active) {

        // Delegates to the base class's loading indicator, not to the upload progress dialog.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

        ToastUtil.showToast(mContext, "系统异常");
    }

    @Override
    public Context getContext() {

        return mContext;
    }

    private void initProgressDialog() {

        progressDialog = new ProgressDialog(mContext);

        progressDialog.setMessage("正在上传，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * A topic found in the app-wide store under sys_tag_model_value is selected on each resume and
     * then removed, so it is applied only once.
     */
    @Override
    protected void onResume() {

        super.onResume();
        TopicTagDataModel model = (TopicTagDataModel) KPlayCarApp
                .getValue("sys_tag_model_value");

        if (model != null) {

            Topic topic = new Topic();
            topic.id = model.id;
            topic.title = model.title;
            topic.name = model.title;
            selectTopic(topic);
            KPlayCarApp.removeValue("sys_tag_model_value");
        }

    }

    /**
     * super.onClick runs first, and then the click is routed by view id.
     */
    @Override
    public void onClick(View v) {

        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_add_link:
                ToastUtil.hideSoftInput(contentEdit);
                linkPaneFragment.attach(fragmentManager.beginTransaction(), panelContainer);
                break;
            case R.id.btn_add_at:
                MentionHelper.startContactPicker(this);
                break;
            case R.id.punchsay_upiv:
                openQuickPost();
                break;
            case R.id.label:
                // The current topics are put in the app-wide store under tags_data before
                // TopicListActivity opens with request code 1, which case 1 in onActivityResult
                // handles.
                KPlayCarApp.putValue("tags_data", selectedTopics);
                ToastUtil.startActivityForResult(this, null, TopicListActivity.class, 1);
                break;
            case R.id.cancel:
                // The screen closes at once only when there are no image entries, the trimmed text
                // is empty and no topics are chosen. Anything else brings up the discard dialog.
                if (imageItems.size() == 0) {
                    if (HtmlFontUtil.isEmpty(contentEdit.getText().toString().trim())) {
                        if (selectedTopics.size() == 0) {
                            finish();
                        } else {
                            showDiscardDialog();
                        }
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    showDiscardDialog();
                }
                break;
            case R.id.punchsay_relocBtn:
                // Re-picking the store opens PunchActivity, seeded with PunchHolder's current
                // store when there is one.
                if (PunchHolder.getCurrentStore() == null) {
                    PunchActivity.startPunchForResult(this);
                } else {
                    PunchActivity.startPunchForResultWithStore(this, PunchHolder.getCurrentStore());
                }
                break;

        }
    }

    // 提交信息
    boolean submitting = false;

    /**
     * Guarded by submitting, so a call made while a request is pending returns at once. The flag
     * is reset when no picture is attached, in onText and in onValue.
     */
    private void submitPunch() {
        if (submitting) {
            return;
        }

        showLoadingDialog();
        submitting = true;
        if (imageItems.size() == 0) {
            ToastUtil.showToast(getContext(), "请上传图片");
            dismissLoadingDialog();
            submitting = false;
        } else {
            // Empty text is replaced with a fixed default content string.
            if (HtmlFontUtil.isEmpty(contentEdit.getText().toString().trim())) {
                paramBuilder.setContent("分享打卡");
            } else {
                paramBuilder.setContent(contentEdit.getText().toString().trim());
            }
            // The coordinates and node_id come from PunchHolder's second store, the same store
            // whose name is displayed.
            paramBuilder.setLat(PunchHolder.getSecondStore().latitude);
            paramBuilder.setLng(PunchHolder.getSecondStore().longitude);
            // Topic ids are joined with commas and the trailing comma is dropped: ids 3 and 7 give
            // "3,7", and no topics give an empty string.
            StringBuffer stringBuffer = new StringBuffer();
            for (Topic topic : selectedTopics) {
                stringBuffer.append(topic.id);
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }

            String signtopic = stringBuffer.toString();
            paramBuilder.setTopic(signtopic);
            StringBuffer recoveryDatas = new StringBuffer();
            // Only entries with a resp, that is finished uploads, contribute their server path;
            // placeholders are skipped. Two uploaded paths a and b give "a,b".
            for (DataItem item : imageItems) {
                if (item.resp != null) {
                    String url = item.resp.data.path;
                    recoveryDatas.append(url);
                    recoveryDatas.append(",");
                }

            }
            if (recoveryDatas.length() > 0) {
                recoveryDatas.deleteCharAt(recoveryDatas.length() - 1);
            }
            String urls = recoveryDatas.toString();
            paramBuilder.setCover(urls);
            paramBuilder.setNode_id(PunchHolder.getSecondStore().id+"");
            // The first store's activity_id is sent only when the store was not re-picked on this
            // screen.
            if (!locationChanged && PunchHolder.getFirstStore() != null) {
                paramBuilder.setActivity_id(PunchHolder.getFirstStore().activity_id);
            }
            Logger.log("PunchSayActivity 7");
            paramBuilder.bookPunchSay(new ResultListener<RoadBookSignModel>() {

                @Override
                public void onText(String text) {
                    Logger.log("PunchSayActivity 6");
                    dismissLoadingDialog();
                    submitting = false;
                }

                @Override
                public void onValue(RoadBookSignModel data) {
                    dismissLoadingDialog();
                    Logger.log("PunchSayActivity 5");
                    // Without points the screen finishes at once with RESULT_OK, opening
                    // PunchCostActivity first when status is "1". With points, the response is
                    // kept and the popup is shown through the handler.
                    if (data == null || data.points == null || data.points.isEmpty()) {

                        if (data != null && "1".equals(data.status)) {
                            Logger.log("PunchSayActivity 2");
                            PunchCostActivity.start(PunchSayActivity.this,data.confirm_id,data.consume_amount);
                            PunchSayActivity.this.setResult(RESULT_OK);
                            PunchSayActivity.this.finish();
                        } else {
                            Logger.log("PunchSayActivity 3");
                            PunchSayActivity.this.setResult(RESULT_OK);
                            PunchSayActivity.this.finish();
                        }

                    } else {
                        signModel = data;
                        handler.sendEmptyMessage(1);
                    }
                    submitting = false;
                }

                @Override
                public void onFailure(String error) {
                    // A failure is only logged here.
                    Logger.log("PunchSayActivity 4");
                }
            });

        }

    }

    /**
     * The popup shows the first points entry parsed as an int. On dismissal, the same status check
     * as in onValue decides whether PunchCostActivity opens, and then the screen finishes with
     * RESULT_OK.
     */
    private void showPointsPopup() {
        Logger.log("PunchSayActivity 8");

        PublishBuilder builder = new PublishBuilder();
        builder.setCount(Integer.parseInt(signModel.points.get(0).points))
                .setDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Logger.log("PunchSayActivity 1");
                        if("1".equals(signModel.status)){
                            PunchCostActivity.start(PunchSayActivity.this,signModel.confirm_id,signModel.consume_amount);
                        }
                        PunchSayActivity.this.setResult(RESULT_OK);
                        PunchSayActivity.this.finish();
                    }
                })
                .create(PunchSayActivity.this)
                .show();
    }

    /**
     * Created without an explicit Looper during activity construction, so it runs on the main
     * thread; message 1 from the submit callback opens the popup there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showPointsPopup();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back uses the same discard check as the cancel button. For Back, super.onKeyDown is not
        // called, so closing depends only on finish() or the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (imageItems.size() == 0) {
                if (HtmlFontUtil.isEmpty(contentEdit.getText().toString().trim())) {
                    if (selectedTopics.size() == 0) {
                        finish();
                    } else {
                        showDiscardDialog();
                    }
                } else {
                    showDiscardDialog();
                }
            } else {
                showDiscardDialog();
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a custom dialog sized to 300×300 dp after show(). The img icon and the
     * appltlist_item_enddiary text only dismiss it, while appltlist_item_endgroup finishes the
     * activity.
     */
    private void showDiscardDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.driving_dialog, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();

        ImageView cancelButton = (ImageView) layout.findViewById(R.id.img);
        TextView showText = (TextView) layout.findViewById(R.id.title);
        showText.setText("是否放弃打卡？");
        TextView confirmButton = (TextView) layout.findViewById(R.id.appltlist_item_enddiary);
        TextView cancelTextView = (TextView) layout.findViewById(R.id.appltlist_item_endgroup);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        dialog.getWindow()
                .setLayout(BitmapUtils.dip2px(mContext, 300),
                        BitmapUtils.dip2px(mContext, 300));
    }
    @Override
    protected void onDestroy() {
        // Unregisters the PunchTwitterPicFrag bus channel that onCreate subscribes to.
        RxBus.getInstance().unregister(PunchTwitterPicFrag.class);

        super.onDestroy();
    }
}
