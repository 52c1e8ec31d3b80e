/*
 * Runs the screen for writing a new headline post, editing a published one or resuming a draft. A
 * WebView-based rich-text editor holds the title and body, while native views hold the cover
 * image, category, topic tags, location and visibility settings. Intent extras decide the mode,
 * and in edit or draft mode a TopicDataPresenter fetches the stored post, which fillFromDetail
 * copies into the views and fields. Picker activities and image uploads report back through
 * onActivityResult and the presenter view callbacks, which update shared fields such as coverUrl,
 * category, selectedTopics, visibleFriends, privacyType and the location strings. Publishing and
 * saving a draft both go through savePost, which reads the title and then the HTML from the editor
 * by asynchronous script calls before buildPostParams validates the fields and sends the request.
 * The back key runs a similar check to decide whether to offer the discard or save-draft dialog.
 */
package com.melvitra.kcwc.posting.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaveEssayDraftResult;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicDetailForHeadlineModel;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.view.AutoHeightByWidthLayout;
import com.melvitra.kcwc.view.CommonDialog;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：发帖子
 *
 */
public class PostingActivity extends BaseActivity implements WebViewCallback,
        ObserverRelativeLayout.KeyboardListener {

    /**
     * Request code for PrivacyTypesActivity, matched in onActivityResult; the topic list and
     * category picker use the literal codes 1 and 3 instead.
     */
    private static final int REQUEST_PRIVACY = 0x02;
    protected ObserverRelativeLayout rootLayout;
    protected TextView titleBarText;
    protected RelativeLayout titleLayout;
    protected View titleDivider;
    protected RelativeLayout titleBar;
    protected LinearLayout contentRoot;
    protected ImageView addPictureButton;
    protected ImageView addSmileButton;
    protected ImageView addFontButton;
    protected ImageView addLinkButton;
    protected ImageView resetAllButton;
    protected ImageView addMarkTagButton;
    protected View paneContainer;
    protected ImageView locationImage;
    protected ImageView addressIcon;
    protected LinearLayout positionLayout;
    protected TextView privacyTitle;
    protected TextView privacyTypeText;
    protected ImageView moreIcon;
    protected RelativeLayout privacyLayout;
    protected ImageView coverImage;
    protected TextView categoryText;
    protected View categoryLayout;
    protected View placeholder;
    protected View placeholderBottom;
    protected AutoHeightByWidthLayout coverLayout;
    protected View bottomBar;
    protected RelativeLayout toolbarLayout;
    protected TextView titleFunctionButton;
    protected TextView cancelButton;
    protected TextView subtitleText;
    private RelativeLayout formatBar;
    private RelativeLayout formatBar2;
    /**
     * Rich-text editor that holds both the title and the body; its content is only read back
     * through asynchronous script calls in savePost and handleBackPress.
     */
    private NestedWebView editorWebView;
    private ScrollView scrollView;
    /**
     * The six toolbar buttons, filled in bindViews, which toggleFormatButton treats as a group
     * where at most one stays selected.
     */
    private ArrayList<View> formatButtons = new ArrayList<>();

    public static final String DEFAULT_VALUE = "123";
    private static final int REQUEST_IMAGE = 1001;
    private static final int REQUEST_COVER_IMAGE = 1002;
    /**
     * Upper bound on selectedTopics, enforced by addTopicTag; a sixth topic is refused with a
     * toast.
     */
    private static final int MAX_TOPICS = 5;

    @Override
    protected void setUpViews() {
        // Views must be bound before FontToolbar is created, because it is handed formatBar2 and
        // the editor's JS helper, both of which bindViews sets.
        bindViews();
        new FontToolbar(formatBar2, editorWebView.getJsHelper());
    }

    @Override
    protected void titleBarCallback(ImageButton rightImg, FunctionView settingImg,
            TextView rightTv) {

    }

    /**
     * Two separate upload presenters let each response be routed by its attached view: body images
     * go to imageUploadView and into the editor, cover images go to coverUploadView and loadCover.
     */
    private FileUploadPresenter imageUploadPresenter;
    private FileUploadPresenter coverUploadPresenter;

    /**
     * Cursor position in the editor page's own coordinates, as last reported by
     * onPageHeightChanged; scrollToEditor multiplies it by the WebView's scale.
     */
    private int editorCursorY;
    /**
     * Server URL of the uploaded or loaded cover; a non-empty value is required to publish and
     * counts as unsaved work in handleBackPress.
     */
    String coverUrl;
    /**
     * Labels for the visibility types, indexed by privacyType in the same way as privacyIcons.
     */
    String[] privacyTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTitleBar = false;
        privacyTypes = mRes.getStringArray(R.array.privacy_types);
        isTitleBar = false;

        // The extras are copied into fields because bindViews, initLocationViews and
        // buildPostParams read isEditTopic, isDraft, rideId, rideAddress, threadId and the
        // coordinates; absent int extras become -1 and absent booleans become false.
        Intent intent = getIntent();
        rideAddress = intent.getStringExtra("ride_address");
        parentId = intent.getStringExtra("id");
        fromId = intent.getIntExtra("from_id", -1);
        fromType = intent.getStringExtra("from_type");
        rideId = intent.getIntExtra("ride_id", -1);
        isEditTopic = intent.getBooleanExtra("edit_topic", false);
        isDraft = intent.getBooleanExtra("key_is_draft", false);
        threadId = intent.getStringExtra("thread_id");
        // In edit and draft mode these coordinates are passed to getTopicDetails; for a new post
        // initLocationViews replaces them with the location held by mGlobalContext.
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lng");

        super.setContentView(R.layout.activity_refactor_posting);

    }

    private TextView locationNameText;

    private TextView addressNameText;
    private LinearLayout addressLayout;
    private FlowLayout tagFlowLayout;
    private RelativeLayout tagLayout;
    private TextView tagHintText;

    /**
     * Looks up every view, routes most button clicks to this activity's onClick and creates the
     * five presenters with their callback views. It then starts loading: the editor page is loaded
     * and, in edit or draft mode, the stored post is requested by threadId.
     */
    private void bindViews() {
        rootLayout = (ObserverRelativeLayout) findViewById(R.id.root_layout);
        coverLayout = (AutoHeightByWidthLayout) findViewById(R.id.layout_cover);
        bottomBar = findViewById(R.id.layout_bottom_bar);
        // Keyboard show and hide events arrive in onKeyboardStateChanged, which sets the content
        // height and scrolls to the cursor.
        rootLayout.setKeyboardListener(this);
        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        titleBarText = (TextView) findViewById(R.id.title_bar_text);
        titleFunctionButton = (TextView) findViewById(R.id.title_function_btn);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleDivider = findViewById(R.id.split);
        titleBar = (RelativeLayout) findViewById(R.id.titleBar);

        contentRoot = (LinearLayout) findViewById(R.id.root);
        addPictureButton = (ImageView) findViewById(R.id.add_picture_btn);
        addSmileButton = (ImageView) findViewById(R.id.add_smile_btn);
        addFontButton = (ImageView) findViewById(R.id.add_font_btn);
        addLinkButton = (ImageView) findViewById(R.id.add_link_btn);
        resetAllButton = (ImageView) findViewById(R.id.reset_all_btn);
        addMarkTagButton = (ImageView) findViewById(R.id.add_mark_tag_btn);
        paneContainer = findViewById(R.id.layout_pane_container);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        categoryLayout = findViewById(R.id.layout_category);
        placeholder = findViewById(R.id.placeholder);
        placeholderBottom = findViewById(R.id.placeholder_bottom);
        categoryLayout.setOnClickListener(this);
        categoryText = (TextView) findViewById(R.id.tv_category);
        coverImage.setOnClickListener(this);
        tagLayout = (RelativeLayout) findViewById(R.id.tagLayout);
        tagFlowLayout = (FlowLayout) findViewById(R.id.tagLists);
        addressNameText = (TextView) findViewById(R.id.addressName);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        locationNameText = (TextView) findViewById(R.id.name);
        // Chip spacing of 5dp in both directions, converted with BitmapUtils.dip2px before being
        // handed to the FlowLayout.
        tagFlowLayout.setVerticalSpacing(BitmapUtils.dip2px(mContext, 5));
        tagFlowLayout.setHorizontalSpacing(BitmapUtils.dip2px(mContext, 5));

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        editorWebView = (NestedWebView) findViewById(R.id.webView);
        formatBar = (RelativeLayout) findViewById(R.id.format_bar);
        formatBar2 = (RelativeLayout) findViewById(R.id.format_bar2);

        // Collected so that toggleFormatButton can deselect every other toolbar button when one of
        // them is pressed.
        formatButtons.add(addPictureButton);
        formatButtons.add(addSmileButton);
        formatButtons.add(addFontButton);
        formatButtons.add(addLinkButton);
        formatButtons.add(resetAllButton);
        formatButtons.add(addMarkTagButton);

        addPictureButton.setOnClickListener(this);
        addSmileButton.setOnClickListener(this);
        addFontButton.setOnClickListener(this);
        addLinkButton.setOnClickListener(this);
        resetAllButton.setOnClickListener(this);
        addMarkTagButton.setOnClickListener(this);

        // Each presenter is paired with its own view object, so the callback that receives a
        // response decides what that response means.
        imageUploadPresenter = new FileUploadPresenter();
        imageUploadPresenter.attachView(imageUploadView);

        coverUploadPresenter = new FileUploadPresenter();
        coverUploadPresenter.attachView(coverUploadView);

        topicPresenter = new TopicDataPresenter();
        topicPresenter.attachView(publishView);

        topicDetailPresenter = new TopicDataPresenter();
        topicDetailPresenter.attachView(topicDetailView);

        tagPresenter = new TopicDataPresenter();
        tagPresenter.attachView(tagView);

        locationImage = (ImageView) findViewById(R.id.locationImg);
        addressIcon = (ImageView) findViewById(R.id.img);
        positionLayout = (LinearLayout) findViewById(R.id.postionLayout);
        privacyTitle = (TextView) findViewById(R.id.privacyTitle);
        privacyTypeText = (TextView) findViewById(R.id.privacyTypeTv);
        moreIcon = (ImageView) findViewById(R.id.moreIcon);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyLayout.setOnClickListener(this);
        // Shows the icon for the starting privacyType of 0 before any saved setting is loaded;
        // updatePrivacyText repaints it later.
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);

        // initLocationViews depends on isEditTopic, isDraft, rideId and rideAddress already set in
        // onCreate; loadTopicFromIntent may add a preselected topic.
        initLocationViews();
        loadTopicFromIntent();

        //此处使用ThrottledClickListener处理 submitPost()多次提交
        titleFunctionButton.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            protected void onThrottledClick(View v) {
                // submitPost runs savePost(false), so a title, a body, a cover and a category must
                // all be present before any request is sent.
                submitPost();
            }
        });

        // Script callbacks from the editor page, such as title focus and cursor height changes,
        // reach this activity's WebViewCallback methods through the bridge.
        editorWebView.setJsCallbackReceiver(new WebViewBridge(this));
        editorWebView.loadEditor();

        // Edit mode also relabels the title bar and the submit button; both edit and draft fetch
        // the stored post, which topicDetailView passes to fillFromDetail.
        if (isEditTopic) {
            titleBarText.setText("编辑头条");
            titleFunctionButton.setText("重新发布");
            topicDetailPresenter.getTopicDetails(threadId, longitude, latitude,
                    UserUtil.getToken(mContext));
        } else if (isDraft) {
            topicDetailPresenter.getTopicDetails(threadId, longitude, latitude,
                    UserUtil.getToken(mContext));
        }

    }

    /**
     * Adds a topic passed by the caller under key_topic as the first tag, subject to the same
     * limit and duplicate check as any other tag.
     */
    private void loadTopicFromIntent() {
        Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
        if (topic != null) {
            addTopicTag(topic);
        }
    }

    private String rideAddress;

    private TopicDataPresenter topicPresenter;

    /**
     * 提交帖子
     */
    private void submitPost() {
        savePost(false);
    }

    private static final int REQUEST_SELECT_ADDRESS = 1111;

    private Map<String, String> pendingParams;

    {
        pendingParams = new HashMap<String, String>();
    }

    /**
     * Validates the non-text fields, flattens the post state into request parameters and sends
     * them. It returns null without sending when a publish lacks a cover or a category, and
     * otherwise returns the map that was sent. Drafts skip both checks, so a draft may go out with
     * no cover and no word_column_id.
     */
    private Map<String, String> buildPostParams(String postTitle, String content, boolean saveAsDraft) {
        if (!saveAsDraft && TextUtils.isEmpty(coverUrl)) {
            ToastUtil.show(this, "请选择封面");
            return null;
        }
        if (!saveAsDraft && category == null) {
            ToastUtil.show(this, "请选择栏目");
            return null;
        }
        Map<String, String> params = new HashMap<>();

        // Joins topic ids with commas and trims the trailing one: ids 3 and 17 give "3,17". No
        // topics give an empty string, which is still sent as topic.
        StringBuffer sb = new StringBuffer();
        for (Topic t : selectedTopics) {
            sb.append(t.id);
            sb.append(",");
        }
        String idString = sb.toString();
        if (idString.length() > 0) {
            idString = idString.substring(0, idString.length() - 1);
        }

        Logger.log("发帖内容:" + content + ",latitude:" + latitude + ",longitude" + longitude);
        params.put("title", postTitle);
        params.put("content", content);
        // Coordinates are left out when empty, which is the state after the user clears the
        // location; local_address is sent even when it is empty.
        if (!TextUtils.isEmpty(longitude)) {
            params.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            params.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            params.put("cover", coverUrl);
        }
        params.put("local_address", localAddress);
        params.put("topic", idString);
        if (category != null) {
            params.put("word_column_id", "" + category.id);
        }
        params.put("token", UserUtil.getToken(mContext));

        // Only edit and draft requests name the existing post by id; a new post has no id yet.
        if (isEditTopic || isDraft) {
            params.put("id", threadId);
        }
        if (rideId != -1) {
            params.put("ride_id", "" + rideId);
        }
        if (!TextUtils.isEmpty(parentId)) {
            params.put("parent_id", parentId);
        }

        // The server's visibility value is privacyType plus one, so types 0 to 3 become 1 to 4;
        // fillFromDetail reverses this with visible - 1.
        params.put("visible", "" + (privacyType + 1));
        String ids = "";
        // Types 0 and 3 carry no friend list. Types 1 and 2 send the selected friends' ids joined
        // the same way as the topic ids, so friends 8 and 42 give "8,42".
        if (privacyType == 0 || privacyType == 3) {
            ids = "";
        } else {
            // concat visible friend ids
            StringBuffer friendIdsString = new StringBuffer();
            for (User friend : visibleFriends) {
                friendIdsString.append(friend.id);
                friendIdsString.append(",");
            }
            ids = friendIdsString.toString();
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }

        params.put("friend_ids", ids);

        // A draft save always uses saveDraftTopic, even for an existing post. Otherwise an
        // existing post (edit or draft) is updated with editTopic, and only a fresh post uses
        // createNewTopic. All three go through topicPresenter, whose attached view is publishView.
        if (saveAsDraft) {
            topicPresenter.saveDraftTopic(params);
        } else if (isEditTopic || isDraft) {
            topicPresenter.editTopic(params);
        } else {
            topicPresenter.createNewTopic(params);
        }

        return params;
    }

    private String parentId = "";

    private int fromId;

    private String fromType;

    /**
     * -1 means the post is not tied to a ride; any other value is sent as ride_id, and
     * initLocationViews shows the intent's data text as the location.
     */
    private int rideId = -1;

    /**
     * Id of the stored post, used to fetch its details and, in edit or draft mode, sent as id.
     */
    private String threadId = "";

    private String longitude = "";

    private String latitude = "";

    private boolean isEditTopic, isDraft;

    /**
     * 填入标题、内容和图片等
     */
    private void fillFromDetail(TopicDetailForHeadlineModel detail) {

        localAddress = detail.address;
        locationNameText.setText(localAddress);

        // A visible value of 0 or less leaves the default public setting in place; otherwise
        // values 1 to 4 map back to privacyType 0 to 3.
        if (detail.visible > 0) {
            privacyType = detail.visible - 1;

            ArrayList<User> friends = detail.visibleFriends;
            visibleFriends.clear();
            if (friends != null) {
                visibleFriends.addAll(friends);
            }

            updatePrivacyText();
        }

        // Expects a non-null topic list; each entry goes through addTopicTag, so a duplicate id is
        // dropped.
        for (Topic topic : detail.topic) {
            addTopicTag(topic);
        }

        if (selectedTopics.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        loadCover(detail.cover);
        // setHtml and setTitle push the stored content into the editor page, and savePost later
        // reads it back by script.
        editorWebView.setHtml(detail.content);
        editorWebView.setTitle(detail.title);

        // A column id of 0 or less means no category, so category stays null and publishing will
        // ask for one; otherwise a minimal model is built from the id and title alone.
        if (detail.word_column_id > 0) {
            category = new HeadlineCategoryModel();
            category.id = detail.word_column_id;
            category.title = detail.word_column_title;
            categoryText.setText(category.title);
        }
    }

    private TopicDataPresenter topicDetailPresenter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_picture_btn:
                ImagePicker.getInstance().setMultiMode(true);
                Intent intent1 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_IMAGE);
                break;
            // The current selection is handed to TopicListActivity through the app-wide value
            // store under tags_data instead of the intent. fromType is forwarded unless it is
            // blank or "topic", and the chosen topic comes back under request code 1.
            case R.id.add_mark_tag_btn: {
                Map<String, Serializable> data = new HashMap<String, Serializable>();
                if (!HtmlFontUtil.isBlankText(fromType) && !"topic".equals(fromType)) {
                    data.put("from_type", fromType);
                }

                KPlayCarApp.putValue("tags_data", selectedTopics);
                ToastUtil.startActivityForResult(this, data, TopicListActivity.class, 1);
                break;
            }
            // The emoji pane and the font bar share the space above the keyboard, so opening
            // emojis hides formatBar2 while the smile button's selected state flips.
            case R.id.add_smile_btn:
                toggleFormatButton(v);
                formatBar2.setVisibility(View.GONE);
                editorWebView.toggleEmojiPane(getSupportFragmentManager().beginTransaction(),
                        paneContainer);
                break;
            // The font bar follows the button's new selected state; scrolling first keeps the
            // cursor in view once the bar takes up space.
            case R.id.add_font_btn: {
                toggleFormatButton(v);
                scrollToEditor();
                if (v.isSelected()) {
                    formatBar2.setVisibility(View.VISIBLE);
                } else {
                    formatBar2.setVisibility(View.GONE);
                }

                break;
            }
            // Covers are picked one at a time and cropped, with the crop type value passed to
            // ImagePicker as is; the result comes back under REQUEST_COVER_IMAGE.
            case R.id.iv_cover: {
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
                ImagePicker.getInstance().setCropType(6);
                Intent intent = new Intent(PostingActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_COVER_IMAGE);
                break;
            }

            // Cancel goes through onBackPressed, so it gets the same unsaved-work check as the
            // back key.
            case R.id.cancel:
                onBackPressed();
                break;

            case R.id.reset_all_btn:
                editorWebView.undo();
                break;

            case R.id.privacyLayout:
                openPrivacySettings();
                break;

            case R.id.layout_category:
                openCategoryPicker();
                break;

            default:
                break;
        }

    }

    /**
     * 切换功能按钮状态
     *
     * @param btn
     */
    private void toggleFormatButton(View btn) {
        boolean selected = !btn.isSelected();
        btn.setSelected(selected);
        Logger.debug("view:" + btn);
        for (View view : formatButtons) {
            if (view != btn) {
                view.setSelected(false);
            }
        }
    }

    private TopicDataPresenter tagPresenter;
    /**
     * Receives the result of create, edit and save-draft requests from topicPresenter. RESULT_OK
     * is set first, so the caller sees success whichever branch runs.
     */
    private TopicDataView<Object> publishView = new TopicDataView<Object>() {

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(Object data) {
            setResult(RESULT_OK);
            // A fresh publish that returns PublishEssayResult shows the points tip instead of
            // finishing here; a draft save or any other result shows a toast and closes the
            // screen.
            if (!isEditTopic && data instanceof PublishEssayResult) {
                PublishEssayResult resultModel = (PublishEssayResult) data;
                showPublishPointsTip(resultModel.points, isEditTopic ? "编辑成功" : "发布成功");

            } else if (data instanceof SaveEssayDraftResult) {
                ToastUtil.show(PostingActivity.this, "保存成功");
                finish();
            } else {
                ToastUtil.show(PostingActivity.this, isEditTopic ? "编辑成功" : "发布成功");
                finish();
            }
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
     * Receives the stored post requested in edit or draft mode. The data must be a
     * TopicDetailForHeadlineModel, because handleDetail casts to that type before filling the
     * views.
     */
    private TopicDataView<TopicDetailModel> topicDetailView = new TopicDataView() {

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showData(Object data) {
            handleDetail((TopicDetailModel) data);
        }

        void handleDetail(TopicDetailModel result) {
            fillFromDetail((TopicDetailForHeadlineModel) result);
        }

        @Override
        public void showLoadingTasksError() {
            dismissLoadingDialog();
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Receives each body-image upload. A code of 0 means resp.data holds a PathItem whose path is
     * inserted into the editor; any other code shows the server's message.
     */
    private FileUploadView<DataItem> imageUploadView = new FileUploadView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void resultData(Object data) {
            handleUploadResult((DataItem) data);
        }

        // Synchronized on this view object, so upload results are handled one at a time even when
        // several images were picked.
        synchronized void handleUploadResult(DataItem result) {
            ResponseMessage resp = result.resp;
            if (result.code == 0) {
                Logger.debug("url:" + ((PathItem) resp.data).path);
                loadEditorContent(((PathItem) resp.data).path);
            } else {
                ToastUtil.show(mContext, "" + result.msg);
            }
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
     * Works like imageUploadView, except that a successful path becomes the cover through
     * loadCover, which also sets coverUrl for publishing.
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void resultData(Object data) {
            handleCoverUploadResult((DataItem) data);
        }

        public synchronized void handleCoverUploadResult(DataItem result) {
            ResponseMessage resp = result.resp;
            if (result.code == 0) {
                Logger.debug("url:" + ((PathItem) resp.data).path);
                loadCover(((PathItem) resp.data).path);
            } else {
                ToastUtil.show(mContext, "" + result.msg);
            }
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
     * Set by onResume when a tag arrives through the app-wide store, and cleared by tagView once
     * that tag has been added.
     */
    private boolean awaitingTagResult = false;
    /**
     * Receives the topic created by tagPresenter.createTag.
     */
    private TopicDataView<Topic> tagView = new TopicDataView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showData(Object data) {
            handleTagResult((Topic) data);
        }

        // The topic's title is copied to name because the tag chips display name. When onResume
        // asked for this topic, it is added to the current selection under the usual limit;
        // otherwise it replaces the whole selection.
        void handleTagResult(Topic result) {
            result.name = result.title;
            if (awaitingTagResult) {
                tagLayout.setVisibility(View.VISIBLE);
                addTopicTag(result);
                awaitingTagResult = false;
            } else {
                selectedTopics.clear();
                selectedTopics.add(result);
                tagLayout.setVisibility(View.VISIBLE);
                showTopicTags(selectedTopics);
            }
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private HeadlineCategoryModel category;

    /**
     * Topics chosen for the post, at most MAX_TOPICS and unique by id; showTopicTags draws its
     * chips from this same list, and their delete buttons remove from it.
     */
    private List<Topic> selectedTopics = new ArrayList<>();

    /**
     * Icons for visibility types 0 to 3, in the same order as privacyTypes; privacyType indexes
     * both arrays, so it has to stay within 0 to 3.
     */
    private int[] privacyIcons;
    {
        privacyIcons = new int[] { R.drawable.icon_gongkai, R.drawable.icon_bufen,
                R.drawable.icon_bukan, R.drawable.icon_simi, };

    }

    /**
     * Adds a topic unless the selection is already full or already holds the same id, then redraws
     * every chip either way. With five topics selected, a sixth only shows the limit toast, and
     * the chips are redrawn unchanged.
     */
    private void addTopicTag(Topic result) {

        if (selectedTopics.size() >= MAX_TOPICS) {
            ToastUtil.show(mContext, "最多只能添加" + MAX_TOPICS + "个标签");
        } else {
            addTopicIfAbsent(result);
        }

        showTopicTags(selectedTopics);
    }

    /**
     * Rebuilds the chip row from scratch. Each chip view carries its Topic as its tag, and its
     * delete image carries the chip view, so the click handler can find both without indexes.
     */
    private void showTopicTags(final List<Topic> topics) {

        tagFlowLayout.removeAllViews();
        tagLayout.setVisibility(View.VISIBLE);

        for (int i = 0, si = topics.size(); i < si; i++) {
            final Topic topic = topics.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, null, false);
            view.setTag(topic);
            tagFlowLayout.addView(view);
            TextView tv = (TextView) view.findViewById(R.id.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0, 0);
            tv.setCompoundDrawablePadding(10);
            tv.setText("" + topic.name);
            tv.setTag(topic);
            ImageView deleteImg = (ImageView) view.findViewById(R.id.img);
            deleteImg.setTag(view);
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the chip without a full relayout pass, then drops the topic by id.
                    // Every caller passes selectedTopics itself, so topics.size() already reflects
                    // the removal, and the row hides when the last chip goes.
                    View tagview = (View) view.getTag();
                    tagFlowLayout.removeViewInLayout(tagview);
                    tagFlowLayout.invalidate();

                    removeTopicById(((Topic) tagview.getTag()).id);
                    if (topics.size() == 0) {
                        tagLayout.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * Removes only the first selected topic with this id, scanning a copy of the list; because
     * addTopicIfAbsent keeps ids unique, that is the only match.
     */
    private void removeTopicById(int id) {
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

    /**
     * Ignores a topic whose id is already selected; the id is the only identity used, so a second
     * object with the same id is dropped.
     */
    private void addTopicIfAbsent(Topic result) {
        for (Topic topic : selectedTopics) {
            if (topic.id == result.id) {
                return;// find exist one
            }
        }
        selectedTopics.add(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 选择图片
            //添加图片返回
            if (data != null && requestCode == REQUEST_IMAGE) {
                // Each picked image is compressed and uploaded separately through
                // imageUploadPresenter. Each successful upload inserts one image into the editor
                // when its response arrives, so the order follows the responses.
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                for (ImageItem imageItem : imageList) {
                    Logger.debug("item:" + imageItem.path);
                    org.wordpress.android.util.helpers.MediaFile photo = new org.wordpress.android.util.helpers.MediaFile();
                    photo.setMediaId(String.valueOf(System.currentTimeMillis()));
                    photo.setVideo(false);
                    uploadImage(imageItem.path, imageItem, imageUploadPresenter);
                }
                //封面图片返回
            } else if (data != null && requestCode == REQUEST_COVER_IMAGE) {
                // The cover picker runs in single mode, so the list normally holds one image; if
                // more came back, each would upload, and the last response to succeed would set
                // the cover.
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                for (ImageItem imageItem : imageList) {
                    Logger.debug("item:" + imageItem.path);
                    uploadImage(imageItem.path, imageItem, coverUploadPresenter);
                }
            }

        }
        if (resultCode == RESULT_OK) {

            // Request code 3 comes from openCategoryPicker; the returned model replaces the
            // category and its label.
            if (3 == requestCode) {//选择栏目
                HeadlineCategoryModel category = (HeadlineCategoryModel) data
                        .getSerializableExtra("key_category");
                categoryText.setText(category.title);
                this.category = category;
            }
            //话题选择返回
            else if (1 == requestCode) {
                // Request code 1 comes from the topic list; the chosen topic's title becomes its
                // chip text, and it is added under the limit and duplicate rules.
                Topic topic = (Topic) data.getParcelableExtra("data");
                topic.name = topic.title;
                addTopicTag(topic);
            } else if (REQUEST_PRIVACY == requestCode) {
                //隐私设置返回
                privacyType = data.getIntExtra("privacy_type", -1);
                // The friend list is replaced rather than merged, and a missing list leaves it
                // empty; updatePrivacyText then shows the new type and names.
                ArrayList<User> users = data.getParcelableArrayListExtra("friends_data");
                visibleFriends.clear();
                if (users != null) {
                    visibleFriends.addAll(users);
                }

                updatePrivacyText();
            } else if (REQUEST_SELECT_ADDRESS == requestCode) {
                //选择地点返回
                Tip tip = (Tip) data.getParcelableExtra("data");
                // Coordinates are stored as decimal strings for buildPostParams; showing
                // addressLayout and hiding addressNameText switches the row back to showing the
                // chosen place.
                latitude = "" + tip.getPoint().getLatitude();
                longitude = "" + tip.getPoint().getLongitude();
                localAddress = tip.getName();
                locationNameText.setText(localAddress);

                addressLayout.setVisibility(View.VISIBLE);
                addressNameText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new post starts from the current location held by mGlobalContext, or from the ride address
     * when one was passed. Edit and draft posts keep their stored address, which fillFromDetail
     * writes later. Both address views open SelectAddressActivity under REQUEST_SELECT_ADDRESS.
     */
    private void initLocationViews() {
        if (!isEditTopic && !isDraft) {
            latitude = mGlobalContext.getLatitude();
            longitude = mGlobalContext.getLongitude();
            if (rideAddress != null) {
                localAddress = rideAddress;
            } else {
                localAddress = mGlobalContext.getAddress() + "";
            }

            locationNameText.setText(localAddress);
        }

        // For a ride post the location label shows the intent's data text instead, while
        // localAddress keeps the value set above.
        if (rideId != -1) {
            // 组局
            String data = getIntent().getStringExtra("data");
            locationNameText.setText("" + data);
        }

        locationNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivityForResult(PostingActivity.this, null, SelectAddressActivity.class,
                        REQUEST_SELECT_ADDRESS);
            }
        });
        // Clearing the location empties the coordinates and the address, so buildPostParams leaves
        // out latitude and longitude and sends an empty local_address.
        ImageView closeImage = (ImageView) findViewById(R.id.img);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressLayout.setVisibility(View.GONE);
                addressNameText.setVisibility(View.VISIBLE);
                longitude = "";
                latitude = "";
                localAddress = "";
            }
        });
        addressNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.startActivityForResult(PostingActivity.this, null, SelectAddressActivity.class,
                        REQUEST_SELECT_ADDRESS);
            }
        });
    }

    private String localAddress = "";

    private int privacyType = 0;

    /**
     * Friends who may see the post when privacyType is 1 or 2; their ids go into friend_ids, and
     * up to two nicknames are shown.
     */
    private ArrayList<User> visibleFriends = new ArrayList<>();

    /**
     * 更新可见性（隐私）的内容
     */
    private void updatePrivacyText() {
        String privacyText;

        if (privacyType == 1 || privacyType == 2) {
            // list the nicknames of the first two selected friends
            StringBuilder privacyTextBuf = new StringBuilder();
            int max = 2;
            int current = 0;
            for (final User user : visibleFriends) {
                privacyTextBuf.append(user.nickname);
                privacyTextBuf.append("、");
                current++;
                if (current == max) {
                    break;
                }
            }
            privacyText = privacyTextBuf.toString();
            if (privacyText.length() > 0) {
                privacyText = privacyText.substring(0, privacyText.length() - 1);// 最后一个分隔符去掉
            }

            if (current == max) {
                privacyText += "...";
            }

        } else {
            privacyText = privacyTypes[privacyType];
        }

        privacyTypeText.setText(privacyText);

        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }

    /**
     * 加载封面
     */
    private void loadCover(String url) {
        coverUrl = url;
        String imgUrlTmp = ImageUrlUtil.formatImageUrl(coverUrl);
        Glide.with(this).load(imgUrlTmp).asBitmap().centerCrop().into(coverImage);
    }

    /**
     * Inserts an uploaded image's server path into the editor body.
     */
    private void loadEditorContent(String path) {
        editorWebView.insertImage(path);
    }

    /**
     * Only the ImageItem is used: the presenter compresses it and uploads it with the "thread"
     * value, and the response goes to whichever view that presenter was attached to.
     */
    private void uploadImage(String path, ImageItem item, FileUploadPresenter uploadPresenter) {
        uploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Passes the current type and friends so the settings screen starts from them; the result
     * comes back under REQUEST_PRIVACY.
     */
    private void openPrivacySettings() {
        Intent intent = new Intent();
        intent.putExtra("privacy_type", privacyType);
        intent.putParcelableArrayListExtra("friends_data", visibleFriends);

        intent.setClass(this, PrivacyTypesActivity.class);
        startActivityForResult(intent, REQUEST_PRIVACY);
    }

    /**
     * Opens the category list with the current choice; the result comes back under request code 3.
     */
    private void openCategoryPicker() {
        HeadlineCategoryActivity.startForResult(this, this.category, 3);
    }

    @Override
    protected void onResume() {
        super.onResume();

        TopicTagDataModel tagDataModel = (TopicTagDataModel) KPlayCarApp
                .getValue("sys_tag_model_value");
        if (tagDataModel != null) {
            awaitingTagResult = true;
            // load tag data
            tagPresenter.createTag("" + tagDataModel.id, tagDataModel.fromType,
                    UserUtil.getToken(mContext));
            KPlayCarApp.removeValue("sys_tag_model_value");
        }

        if (selectedTopics.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the title and then the HTML from the editor page through two chained asynchronous
     * script calls, so nothing is sent until both values have arrived. Each value has its quotes
     * stripped, is unescaped and has its unicode escapes decoded before use.
     */
    public void savePost(final boolean isDraft) {
        editorWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handleTitleValue(value);
                    }

                    void handleTitleValue(String value) {
                        final String postTitle = TextUtil
                                .decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(value));

                        // Publishing stops with a toast when the title is empty; a draft may have
                        // an empty title.
                        if (!isDraft && TextUtils.isEmpty(postTitle)) {
                            ToastUtil.show(PostingActivity.this, "请输入标题");
                        } else {
                            editorWebView.evaluateScriptWithCallback("zss_editor.getHTML();",

                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            handleHtmlValue(value);
                                        }

                                        void handleHtmlValue(String value) {
                                            String originContent = TextUtil
                                                    .decodeUnicodeEscapes(TextUtil
                                                            .stripQuotesAndUnescape(value));

                                            // An empty body also blocks publishing but not a
                                            // draft. The body is HTML-unescaped once more before
                                            // buildPostParams, which runs its own cover and
                                            // category checks.
                                            if (!isDraft && TextUtils.isEmpty(originContent)) {
                                                ToastUtil.show(PostingActivity.this, "请填入内容");
                                            } else {
                                                String content = TextUtil
                                                        .unescapeHtml(originContent);
                                                buildPostParams(postTitle, content, isDraft);
                                            }

                                        }
                                    }

                            );
                        }
                    }
                }

        );
    }

    /**
     * scrollView之上的布局高度 是否第一次
     */
    private boolean isFirstLayout = true;

    @Override
    public void onPositionChanged(int cursorTop) {

    }

    @Override
    public void onPageHeightChanged(final int cursorY) {
        this.editorCursorY = cursorY;
    }

    @Override
    public void onTitleFocusChanged(boolean hasFocus) {
        Logger.info("onTitleFocusChanged----hasFocus=" + hasFocus);
        final boolean finalHasFocus = hasFocus;
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                if (finalHasFocus) {
                    formatBar.setVisibility(View.GONE);
                    formatBar2.setVisibility(View.GONE);
                } else {
                    formatBar.setVisibility(View.VISIBLE);
                    formatBar2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int keyBordHeight) {
        if (visible) {
            // Happens on the first appearance only. The content gets a minimum height of
            // placeholder's top plus the visible window height minus 72dp. With a placeholder top
            // of 300, a visible height of 1200 and 72dp equal to 216 pixels, the minimum is 1284.
            if (isFirstLayout) {
                isFirstLayout = false;
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int titleBarHeight = placeholder.getTop() + r.height()
                        - BitmapUtils.dip2px(PostingActivity.this, 72);
                contentRoot.setMinimumHeight(titleBarHeight);
            }

            addSmileButton.setSelected(false);
            editorWebView.hideEmojiPane(getSupportFragmentManager().beginTransaction(), paneContainer);

            scrollToEditor();
        }
    }

    /**
     * 跳转到编辑器光标位置
     */
    private void scrollToEditor() {
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scale = (int) editorWebView.getScale();
                System.out.println("scale:" + scale);
                int cursorTop = (int) (editorCursorY * editorWebView.getScale())
                        + editorWebView.getTop();

                Rect visibleRect = new Rect();
                scrollView.getLocalVisibleRect(visibleRect);

                if (scrollView.getScrollY() > cursorTop
                        || (scrollView.getScrollY() + visibleRect.height() - 16) < cursorTop) {
                    scrollView.smoothScrollTo(0, Math.max(
                            cursorTop - visibleRect.height()
                                    + BitmapUtils.dip2px(PostingActivity.this, 16),
                            placeholder.getTop()));
                } else {
                    if (scrollView.getScrollY() < placeholder.getTop()) {
                        scrollView.smoothScrollTo(0, placeholder.getTop());
                    }
                }
            }

        });
    }

    /**
     * Opens a stored post by id, as a draft when isDraft is true. edit_topic is not set, so
     * isEditTopic stays false, and a non-draft call fetches no details and behaves as a new post.
     */
    public static void startForResult(Activity context, int threadId, boolean isDraft, int requestCode) {
        Intent intent = new Intent(context, PostingActivity.class);
        intent.putExtra("thread_id", "" + threadId);
        intent.putExtra("key_is_draft", isDraft);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * In edit mode the dialog only confirms leaving, finishing on the top button. Otherwise it
     * offers to save a draft, which goes through savePost(true) and publishView, or to leave
     * without saving.
     */
    private void showDiscardDialog() {
        final CommonDialog dialog = new CommonDialog(this);

        if (isEditTopic) {
            dialog.setMessageText(
                    "是否放弃" + (isEditTopic ? "编辑" : "发布") + "头条？"
            ).setTopButtonText("确定")
                    .setBottomButtonText("我再想想")
                    .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });

        } else {
            dialog.setMessageText("尚未发布，是否保存到草稿箱")
                    .setCloseButtonVisible(true)
                    .setTopButtonText("保存草稿")
                    .setBottomButtonText("不保存草稿")
                    .setTopClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onClick() {
                            savePost(true);
                        }
                    }).setBottomClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }

        dialog.show();
    }

    /**
     * Stays true until handleBackPress finds nothing worth keeping; it is then cleared, so the
     * repeated onBackPressed takes the default path.
     */
    private boolean confirmExit = true;

    @Override
    public void onBackPressed() {
        if (confirmExit) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Checks for unsaved work from cheapest to costliest: cover, category and topics first, then
     * the editor title and body through asynchronous script calls. Any non-empty item shows
     * showDiscardDialog. Only when all are empty does it clear confirmExit and call onBackPressed
     * again to leave normally.
     */
    private void handleBackPress() {
        if (!TextUtils.isEmpty(coverUrl)) {
            showDiscardDialog();
        } else if (category != null) {
            showDiscardDialog();
        } else if (!ListUtils.isListEmpty(selectedTopics)) {
            showDiscardDialog();
        } else {
            editorWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            handleTitleValue(value);
                        }

                        void handleTitleValue(String value) {
                            final String postTitle = TextUtil
                                    .decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(
                                            value));

                            if (!TextUtils.isEmpty(postTitle)) {
                                showDiscardDialog();
                            } else {
                                editorWebView.evaluateScriptWithCallback(
                                        "zss_editor.getHTML();",

                                        new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                handleHtmlValue(value);
                                            }

                                            void handleHtmlValue(String value) {
                                                String originContent = TextUtil
                                                        .decodeUnicodeEscapes(TextUtil
                                                                .stripQuotesAndUnescape(value));

                                                if (!TextUtils.isEmpty(originContent)) {
                                                    showDiscardDialog();
                                                } else {
                                                    confirmExit = false;
                                                    onBackPressed();
                                                }

                                            }
                                        }

                                );
                            }
                        }
                    }

            );

        }
    }


}
