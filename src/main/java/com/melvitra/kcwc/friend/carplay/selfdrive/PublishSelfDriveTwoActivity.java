/*
 * Runs the second step of publishing or editing a self-drive activity: an embedded web editor
 * holds the title and rich-text body, and the screen also collects a cover image, tags, a
 * visibility setting and a location, then sends everything through PublishSelfDrivePresenter.
 * setUpViews reads the step-one CacheSelfDriveModel ("data"), an EditSelfDriveModel ("data2"), an
 * activity id and a status from the intent. It refills the form from the edit model when the id is
 * set and not "0", and otherwise from a locally cached CacheSelfDriveTwoModel. Title and body are
 * not mirrored in fields; each publish, save or cache action reads them back from the editor with
 * two chained script calls before it builds its request. Picked images go to two
 * FileUploadPresenter instances: one view sets the cover and the other inserts the image into the
 * editor, and success paths finish both this screen and the step-one activity.
 */
package com.melvitra.kcwc.friend.carplay.selfdrive;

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
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.EditSelfDriveModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.PublishSelfDrivePresenter;
import com.melvitra.kcwc.mvp.presenter.SelfDriveSaveBoxPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.mvp.view.SelfDriveSaveBoxView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.posts.NestedWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自驾发布-2
 */
public class PublishSelfDriveTwoActivity extends BaseActivity implements RefreshListener, WebViewCallback,
        PublishSelfDriveView, ObserverRelativeLayout.KeyboardListener {

    /**
     * Every request code here must stay distinct because onActivityResult switches on it; this one
     * returns a Tip parcelable under "data" from SelectAddressActivity.
     */
    private static final int REQUEST_SELECT_ADDRESS = 2222; // 选择地址

    private NestedWebView mWebView;
    private ObservableScrollView mScrollView;

    private RelativeLayout mFormatBar;
    private RelativeLayout mFormatBar2;

    private LinearLayout mTagLayout; // 标签layout
    private FlowLayout mTagFlow; // 标签flow
    private LinearLayout mBottomLayout; // 底部layout

    private ImageView mCoverIv;
    private LinearLayout mCoverLayout;
    /**
     * Last value from onPageHeightChanged, in unscaled editor units; scrollToEditor multiplies it
     * by the web view scale.
     */
    private int mEditorOffset;
    private static final int REQUEST_PICK_IMAGE = 1001; // 内容图片选择
    private static final int REQUEST_SET_TAG = 1002; // 编辑标签
    private static final int REQUEST_PICK_COVER = 1003; // 封面选择
    private static final int REQUEST_PRIVACY = 0x2; // 选择隐私
    /**
     * Kept only so onDestroy can reset the crop type; ImagePicker.getInstance() gives one shared
     * instance for content and cover picks, so multi mode is set again before each launch.
     */
    private ImagePicker coverPicker;

    private FileUploadPresenter coverUploadPresenter;
    private FileUploadPresenter contentUploadPresenter;

    /**
     * Server path from a draft or the cover upload response, turned into a full URL with
     * ImageUrlUtil only for display; postActivity refuses to publish while it is empty.
     */
    private String coverUrl;// 封面图片url
    private SelfDriveSaveBoxPresenter saveBoxPresenter;
    private PublishSelfDrivePresenter publishPresenter;
    /**
     * Read only on the edit path, when activityId is set and not "0"; loadEditDraft and the edit
     * branches dereference it without a null check.
     */
    private EditSelfDriveModel editModel;
    /**
     * Step-one form data; postActivity and saveToEditBox read it and its recruit list
     * unconditionally, so the "data" extra must be present and recruit non-null.
     */
    private CacheSelfDriveModel cacheModel;
    /**
     * Reassigned whole in saveDraftToCache, so a new object is written to the local cache on every
     * save.
     */
    private CacheSelfDriveTwoModel cacheTwoModel;
    private String title;// 标题
    private String intro; // 内容
    protected RelativeLayout mPrivacyLayout; // 隐私
    /**
     * Indexed by mPrivacyType, so the icon order must match the meaning of values 0 to 3.
     */
    private int[] visibleIcons = new int[] {R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan, R.drawable.icon_simi};
    /**
     * The server uses one higher (1 to 4): requests send mPrivacyType + 1, and draft loads
     * subtract one.
     */
    private int mPrivacyType = 0; // 可见类型 0:100%公开 1:部分可见 2:不给谁看 3:自己可见 默认100%公开
    /**
     * Used only by types 1 and 2, where the label shows their nicknames and requests send their
     * ids.
     */
    private ArrayList<User> mVisibleFriends = new ArrayList<>(); // 可见好友
    protected TextView mPrivacyTypeText;
    /**
     * Labels indexed by mPrivacyType; refreshPrivacyLabel reads them only for types 0 and 3.
     */
    String[] mPrivacyTypes;
    protected ImageView mAddPictureBtn; // 添加图片按钮
    protected ImageView mAddSmileBtn; // 添加表情按钮
    protected ImageView mAddFontBtn; // 添加字号按钮
    protected ImageView mAddLinkBtn; // 添加链接按钮
    protected ImageView mResetAllBtn; // 重置所有按钮
    protected ImageView mAddMarkTagBtn; // 添加标签按钮
    protected View mPanelContainer;
    /**
     * toggleFormatButton walks this list so that at most one format button is selected.
     */
    private ArrayList<View> mFormatButtons = new ArrayList<>();
    private ImageView currentAddressIv;
    private LinearLayout currentAddressLl;
    private TextView currentAddressTv;
    private TextView addressNameTv;
    private String activityId;
    private ObserverRelativeLayout rootLayout;
    private TextView publishTv;
    private ImageButton closeIb;
    /**
     * Defaults to -1 when the intent has no "status"; 1 makes the close button show ExitDialog,
     * and in saveToEditBox -1 selects the draft-box request while any other value is sent as
     * status with an edit.
     */
    private int initialStatus;
    private SaveDialog saveDialog;
    private ExitDialog exitDialog;
    /**
     * Latitude, longitude and currentAddress are set and cleared together; requests include the
     * coordinates only when they hold valid text.
     */
    private String latitude;
    private String longitude;
    private String currentAddress;
    private RelativeLayout coverRl;
    /**
     * Tags shown in mTagFlow; the draft loaders replace this reference with the model's own list,
     * and each entry's type groups the names in the tags JSON.
     */
    private ArrayList<CommonModel> lists = new ArrayList<>();
    private Runnable mDraftLoader; // Fills the editor with the draft once the editor page has loaded.

    /**
     * Only inflates the layout; views and state are wired in setUpViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_self_drive_two);


    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView(mWebView);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseWebView(mWebView);
    }

    @Override
    protected void setUpViews() {
        // The casts need the extras to be these exact types; "data2" is only used on the edit
        // path.
        cacheModel = (CacheSelfDriveModel) getIntent().getSerializableExtra("data");
        editModel = (EditSelfDriveModel) getIntent().getSerializableExtra("data2");
        activityId = getIntent().getStringExtra("id");
        // -1 marks that the caller passed no status.
        initialStatus = getIntent().getIntExtra("status", -1);

        mPrivacyTypes = mRes.getStringArray(R.array.privacy_types);

        currentAddressIv = (ImageView) findViewById(R.id.currentAddressIv);
        currentAddressLl = (LinearLayout) findViewById(R.id.currentAddressLl);
        currentAddressTv = (TextView) findViewById(R.id.currentAddressTv);
        addressNameTv = (TextView) findViewById(R.id.addressNameTv);
        // All three address views go through onClick: the icon clears the location, the two texts
        // open the address picker.
        currentAddressIv.setOnClickListener(this);
        currentAddressTv.setOnClickListener(this);
        addressNameTv.setOnClickListener(this);

        rootLayout = (ObserverRelativeLayout) findViewById(R.id.rootLayout);
        publishTv = (TextView) findViewById(R.id.publishTv);
        closeIb = (ImageButton) findViewById(R.id.closeIb);
        coverRl = (RelativeLayout) findViewById(R.id.coverRl);
        mCoverLayout = (LinearLayout) findViewById(R.id.coverLl);
        mCoverIv = (ImageView) findViewById(R.id.coverIv);
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mWebView = (NestedWebView) findViewById(R.id.webView);
        // The bridge is handed this activity, which implements the WebViewCallback methods further
        // down (page height and title focus).
        mWebView.setJsCallbackReceiver(new WebViewBridge(this));
        mWebView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {
                mWebView.setTitleHint("活动名称（6~30字）");
                // The loader is copied and the field cleared before running, so a draft is written
                // into the editor at most once even if the page finishes loading again.
                if (mDraftLoader != null) {
                    Runnable loader = mDraftLoader;
                    mDraftLoader = null;
                    loader.run();
                }
            }
        });
        // The draft branches below only assign mDraftLoader; the editor contents are written when
        // the finish callback above fires.
        mWebView.loadEditor();
        mFormatBar = (RelativeLayout) findViewById(R.id.format_bar);
        mFormatBar2 = (RelativeLayout) findViewById(R.id.format_bar2);

        mAddPictureBtn = (ImageView) findViewById(R.id.add_picture_btn);
        mAddSmileBtn = (ImageView) findViewById(R.id.add_smile_btn);
        mAddFontBtn = (ImageView) findViewById(R.id.add_font_btn);
        mAddLinkBtn = (ImageView) findViewById(R.id.add_link_btn);
        mResetAllBtn = (ImageView) findViewById(R.id.reset_all_btn);
        mAddMarkTagBtn = (ImageView) findViewById(R.id.add_mark_tag_btn);
        mPanelContainer = findViewById(R.id.layout_pane_container);

        mFormatButtons.add(mAddPictureBtn);
        mFormatButtons.add(mAddSmileBtn);
        mFormatButtons.add(mAddFontBtn);
        mFormatButtons.add(mAddLinkBtn);
        mFormatButtons.add(mResetAllBtn);
        mFormatButtons.add(mAddMarkTagBtn);

        mAddPictureBtn.setOnClickListener(this);
        mAddSmileBtn.setOnClickListener(this);
        mAddFontBtn.setOnClickListener(this);
        mAddLinkBtn.setOnClickListener(this);
        mResetAllBtn.setOnClickListener(this);
        mAddMarkTagBtn.setOnClickListener(this);

        mBottomLayout = (LinearLayout) findViewById(R.id.bottomRl);
        mTagLayout = (LinearLayout) findViewById(R.id.activityTagLl); // 相关标签
        mTagFlow = (FlowLayout) findViewById(R.id.activityTagFl);
        // With lists still empty this draws only the add chip; addTopicTag then appends the topic
        // tag if one was passed.
        showTags(mTagFlow, lists);
        addTopicTag();


        mPrivacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        mPrivacyTypeText = (TextView) findViewById(R.id.privacyTypeTv);
        mPrivacyLayout.setOnClickListener(this);

        publishTv.setOnClickListener(this);
        closeIb.setOnClickListener(this);
        coverRl.setOnClickListener(this);

        // 编辑回显草稿箱
        if (TextUtil.isValidText(activityId) && !activityId.equals("0")) {
            // Same test as in titleBarCallback, postActivity and saveToEditBox: a set id other
            // than "0" means editing an existing activity.
            loadEditDraft();
        } else {
            // 正常流程第一次添加
            CacheSelfDriveTwoModel cache = (CacheSelfDriveTwoModel) UserUtil.readObject(mContext, "cacheSelfDriveTwo");
            if (cache != null) {
                cacheTwoModel = cache;
                loadCacheDraft();
            } else {
                // 初始化显示当前地址
                if (mGlobalContext != null) {
                    if (TextUtil.isValidText(mGlobalContext.getCurrentAddress())) {
                        currentAddressLl.setVisibility(View.VISIBLE);
                        addressNameTv.setVisibility(View.GONE);
                        currentAddress = mGlobalContext.getCurrentAddress();
                        currentAddressTv.setText(currentAddress);
                        // Coordinates come from static fields on KPlayCarApp rather than from
                        // mGlobalContext.
                        latitude = KPlayCarApp.currentLatitude;
                        longitude = KPlayCarApp.currentLongitude;
                    } else {
                        currentAddressLl.setVisibility(View.GONE);
                        addressNameTv.setVisibility(View.VISIBLE);
                    }
                }

                // A fresh model keeps cacheTwoModel non-null on this path; only the default type 0
                // icon is drawn, the label text is left as the layout sets it.
                cacheTwoModel = new CacheSelfDriveTwoModel();
                ViewUtil.canvasTextDrawLeft(mContext, visibleIcons[mPrivacyType], mPrivacyTypeText);
            }
        }

        // Each presenter gets its own view, so the presenter passed to uploadImage decides whether
        // a result becomes the cover or an editor image.
        coverUploadPresenter = new FileUploadPresenter();
        coverUploadPresenter.attachView(coverUploadView);

        contentUploadPresenter = new FileUploadPresenter();
        contentUploadPresenter.attachView(contentUploadView);

        publishPresenter = new PublishSelfDrivePresenter();
        publishPresenter.attachView(this);

        // Binds the second format bar to the editor's script helper; the toolbar object is not
        // stored.
        new FontToolbar(mFormatBar2, mWebView.getJsHelper());

    }

    /**
     * 草稿箱回显
     */
    private void loadEditDraft() {
        // 回显
        if (TextUtil.isValidText(editModel.cover)) {
            // The placeholder layout is hidden so the loaded cover image shows in its place.
            coverUrl = editModel.cover;
            mCoverLayout.setVisibility(View.GONE);
            Picasso.with(mContext).load(ImageUrlUtil.getImageUrl(coverUrl)).into(mCoverIv);
        } else {
            mCoverLayout.setVisibility(View.VISIBLE);
        }

        // The title and body are pushed once the editor page has finished loading.
        mDraftLoader = new Runnable() {
            @Override
            public void run() {
                if (TextUtil.isValidText(editModel.title)) {
                    title = editModel.title;
                    mWebView.setTitle(title);
                }
                if (TextUtil.isValidText(editModel.intro)) {
                    intro = editModel.intro;
                    mWebView.setHtml(intro);
                }
            }
        };

        if (editModel.tags != null && editModel.tags.size() > 0) {
            // lists now points at the model's own list, so the topic tag added earlier by
            // addTopicTag is dropped and later tag edits change this list in place.
            lists = editModel.tags;
            showTags(mTagFlow, lists);
        }

        // visible must be 1 to 4, because refreshPrivacyLabel indexes both arrays with the result;
        // visible 2 gives type 1.
        mPrivacyType = editModel.visible - 1;
        List<User> list = editModel.visibleFriends;
        mVisibleFriends.clear();
        if (list != null) {
            mVisibleFriends.addAll(list);
        }
        refreshPrivacyLabel();

        // The edit model keeps the place name in localAddress; with none, only the "choose
        // address" text is shown.
        if (TextUtil.isValidText(editModel.localAddress)) {
            currentAddressLl.setVisibility(View.VISIBLE);
            addressNameTv.setVisibility(View.GONE);
            currentAddress = editModel.localAddress;
            currentAddressTv.setText(currentAddress);
            latitude = editModel.latitude;
            longitude = editModel.longitude;
        } else {
            currentAddressLl.setVisibility(View.GONE);
            addressNameTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 正常添加草稿箱回显
     */
    private void loadCacheDraft() {
        // 回显
        if (TextUtil.isValidText(cacheTwoModel.cover)) {
            // Mirrors loadEditDraft, reading the locally cached second-step model instead.
            coverUrl = cacheTwoModel.cover;
            mCoverLayout.setVisibility(View.GONE);
            Picasso.with(mContext).load(ImageUrlUtil.getImageUrl(coverUrl)).into(mCoverIv);
        } else {
            mCoverLayout.setVisibility(View.VISIBLE);
        }

        // As in loadEditDraft, the cached title and body are written into the editor once the
        // editor page has finished loading.
        mDraftLoader = new Runnable() {
            @Override
            public void run() {
                if (TextUtil.isValidText(cacheTwoModel.title)) {
                    title = cacheTwoModel.title;
                    mWebView.setTitle(title);
                }
                if (TextUtil.isValidText(cacheTwoModel.intro)) {
                    intro = cacheTwoModel.intro;
                    mWebView.setHtml(intro);
                }
            }
        };

        if (cacheTwoModel.tags != null && cacheTwoModel.tags.size() > 0) {
            // As on the edit path, the cached list object itself becomes the working tag list.
            lists = cacheTwoModel.tags;
            showTags(mTagFlow, lists);
        }

        // A cached visible of 0 or less leaves mPrivacyType at its default 0 and does not redraw
        // the privacy label.
        if (cacheTwoModel.visible > 0) {
            mPrivacyType = cacheTwoModel.visible - 1;
            List<User> list = cacheTwoModel.visibleFriends;
            mVisibleFriends.clear();
            if (list != null) {
                mVisibleFriends.addAll(list);
            }
            refreshPrivacyLabel();
        }

        if (TextUtil.isValidText(cacheTwoModel.currentAddress)) {
            currentAddressLl.setVisibility(View.VISIBLE);
            addressNameTv.setVisibility(View.GONE);
            currentAddress = cacheTwoModel.currentAddress;
            currentAddressTv.setText(currentAddress);
            latitude = cacheTwoModel.latitude;
            longitude = cacheTwoModel.longitude;
        } else {
            currentAddressLl.setVisibility(View.GONE);
            addressNameTv.setVisibility(View.VISIBLE);
        }
    }

    private void addTopicTag() {
        // The topic is stored as a tag of type "activity_other", so postActivity sends it under
        // that key in the tags JSON.
        Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
        if(topic!=null){
            CommonModel model = new CommonModel();
            model.name = topic.name;
            model.title = topic.name;
            model.type = "activity_other";
            // Appended to whatever lists currently holds; REQUEST_SET_TAG clears the list before
            // calling this so the topic comes first.
            lists.add(model);
            showTags(mTagFlow, lists);
        }
    }

    @Override
    protected void titleBarCallback(ImageButton backButton, FunctionView functionView, TextView titleTextView) {
        // Back saves to the local cache and finishes in the script callback, not right away.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存到本地草稿
                saveDraftToCache();
            }
        });
        // The header text follows the same edit test used in setUpViews.
        if (TextUtil.isValidText(activityId) && !activityId.equals("0")) {
            titleTextView.setText("编辑活动");
        } else {
            titleTextView.setText("发布活动");
        }

        functionView.addTextViewWithColor("发布", R.color.bg_10, 15);
        // The header action and publishTv both lead to publishActivity.
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishActivity();
            }
        });
    }

    private void saveDraftToCache() {
        // 标题
        mWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                s = TextUtil.stripQuotesAndUnescape(s);
                s = TextUtil.decodeUnicodeEscapes(s);
                title = s;
                // 内容
                mWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        s = TextUtil.stripQuotesAndUnescape(s);
                        s = TextUtil.decodeUnicodeEscapes(s);
                        // 内容
                        intro = s;
                        // HTML entities in the body are unescaped before it is stored.
                        intro = TextUtil.unescapeHtml(intro);
                        cacheTwoModel = new CacheSelfDriveTwoModel();
                        cacheTwoModel.cover = coverUrl;
                        cacheTwoModel.intro = intro;
                        cacheTwoModel.title = title;
                        // Tags and visibleFriends are stored by reference to the live lists, not
                        // copied.
                        cacheTwoModel.tags = lists;
                        cacheTwoModel.visible = mPrivacyType + 1;
                        cacheTwoModel.visibleFriends = mVisibleFriends;
                        cacheTwoModel.latitude = latitude;
                        cacheTwoModel.longitude = longitude;
                        cacheTwoModel.currentAddress = currentAddress;

                        // Persisted under the key setUpViews reads, so the next visit restores
                        // this draft.
                        UserUtil.saveObject(mContext, cacheTwoModel, "cacheSelfDriveTwo");

                        Intent it = new Intent();
                        // The same model is also returned to the caller under "data" with
                        // RESULT_OK.
                        it.putExtra("data", cacheTwoModel);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_font_btn: // 字体
                // The button is toggled first, so isSelected below reflects the new state and the
                // font bar shows only while it is selected.
                toggleFormatButton(view);
                scrollToEditor();
                if (view.isSelected()) {
                    mFormatBar2.setVisibility(View.VISIBLE);
                } else {
                    mFormatBar2.setVisibility(View.GONE);
                }
                break;
            case R.id.add_smile_btn:
                // toggleFormatButton deselects the font button, which is why the font bar is
                // hidden here too.
                toggleFormatButton(view);
                mFormatBar2.setVisibility(View.GONE);
                mWebView.toggleEmojiPane(getSupportFragmentManager().beginTransaction(), mPanelContainer);
                break;
            case R.id.reset_all_btn:
                mWebView.undo();
                break;
            case R.id.add_picture_btn:
                // Shared picker instance switched to multi mode; results arrive under
                // REQUEST_PICK_IMAGE.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(true);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            case R.id.coverRl:
                // Single mode for the cover; the same shared instance is kept in coverPicker for
                // onDestroy.
                coverPicker = ImagePicker.getInstance();
                coverPicker.setMultiMode(false);
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent2, REQUEST_PICK_COVER);
                break;
            case R.id.privacyLayout:
                // 可见隐私
                Intent intent3 = new Intent();
                // Current type and friends are passed in; the privacy screen returns its choice
                // under the same two keys.
                intent3.putExtra("privacy_type", mPrivacyType);
                intent3.putParcelableArrayListExtra("friends_data", mVisibleFriends);
                intent3.setClass(this, PrivacyTypesActivity.class);
                startActivityForResult(intent3, REQUEST_PRIVACY);
                break;
            case R.id.publishTv:
                publishActivity();
                break;
            case R.id.closeIb:
                // Status 1 shows ExitDialog: onRefresh finishes both steps without saving,
                // onLoadMore only dismisses the dialog.
                if (initialStatus == 1) {
                    exitDialog = new ExitDialog(mContext, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            PublishSelfDriveOneActivity.currentInstance.finish();
                            finish();
                            exitDialog.dismiss();
                        }

                        @Override
                        public void onLoadMore() {
                            exitDialog.dismiss();
                        }
                    });
                    exitDialog.show();
                } else {
                    // SaveDialog receives this activity as listener; its onRefresh and onLoadMore
                    // at the end of this class save to the draft box or discard and close.
                    saveDialog = new SaveDialog(mContext, PublishSelfDriveTwoActivity.this);
                    saveDialog.show();
                }
                break;
            case R.id.currentAddressIv:
                // The location is cleared, so it is no longer saved or sent.
                currentAddress = null;
                latitude = null;
                longitude = null;
                currentAddressLl.setVisibility(View.GONE);
                addressNameTv.setVisibility(View.VISIBLE);
                break;
            case R.id.addressNameTv:
                // Both address texts open the same picker; the result is handled under
                // REQUEST_SELECT_ADDRESS.
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);
                break;
            case R.id.currentAddressTv:
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the whole flow from scratch on every call: one chip per tag shown as "#" plus its
     * name with a delete icon, then one trailing add chip.
     */
    public void showTags(FlowLayout flowLayout, ArrayList<CommonModel> lists) {
        flowLayout.removeAllViews();
        // Spacing values go to FlowLayout as given.
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            String tag = lists.get(i).name;
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
            contentTv.setTextColor(mRes.getColor(R.color.text_bg));
            contentTv.setBackgroundResource(R.drawable.shape_bg40);
            contentTv.setText("#" + tag);
            ImageView deleteIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
            deleteIv.setVisibility(View.VISIBLE);
            // The captured index is valid only until the list changes, which is why deletion
            // redraws everything and rebinds fresh indices.
            final int position = i;
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the field, not the parameter; each call in this class passes
                    // the field, so the two are the same list.
                    PublishSelfDriveTwoActivity.this.lists.remove(position);
                    showTags(mTagFlow, PublishSelfDriveTwoActivity.this.lists);
                }
            });
            flowLayout.addView(view);
        }

        // The trailing chip has no text and no delete icon, only the add background.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        ImageView deleteIv = (ImageView) view.findViewById(R.id.contentDeleteIv);
        deleteIv.setVisibility(View.GONE);
        contentTv.setBackgroundResource(R.drawable.icon_tag_add);
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Serializable> params = new HashMap<>();
                // Opens the tag editor with empty params; its returned list replaces all tags
                // except the topic tag.
                ToastUtil.startActivityForResult(PublishSelfDriveTwoActivity.this, params, SetActivityTagActivity.class, REQUEST_SET_TAG);
            }
        });
        flowLayout.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image grid answers with ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK, so both
        // codes are accepted for every request.
        if (RESULT_OK == resultCode || resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    if (data != null) {
                        // 选择内容图片
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                            for (ImageItem item : images) {
                                Logger.d("item:" + item.path);
                                // upload image
                                org.wordpress.android.util.helpers.MediaFile helper = new org.wordpress.android.util.helpers.MediaFile();
                                String uid = String.valueOf(System.currentTimeMillis());
                                helper.setMediaId(uid);
                                helper.setVideo(false);
                                // Each image is uploaded on its own; contentUploadView inserts it
                                // into the editor when its upload succeeds.
                                uploadImage(item.path,item, contentUploadPresenter);
                            }
                        }
                    } else {
                        ToastUtil.showToast(mContext, "没有数据");
                    }

                    break;
                case REQUEST_PICK_COVER:
                    // 选择封面图片
                    ArrayList<ImageItem> coverImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Single mode normally yields one item; if several arrive, each successful
                    // upload overwrites coverUrl, so the last response wins.
                    for (ImageItem item : coverImages) {
                        Logger.d("item:" + item.path);
                        // upload image
                        uploadImage(item.path,item, coverUploadPresenter);
                    }
                    break;
                case REQUEST_SET_TAG:
                    // clear() empties the list object in place, so a list taken from a draft model
                    // is emptied too; the topic tag is then re-added ahead of the returned tags.
                    lists.clear();
                    addTopicTag();
                    ArrayList<CommonModel> lists0 = (ArrayList<CommonModel>) data.getSerializableExtra("data");
                    lists.addAll(lists0);
                    showTags(mTagFlow, lists);
                    break;
                case REQUEST_PRIVACY:
                    // 可见隐私
                    mPrivacyType = data.getIntExtra("privacy_type", -1);
                    ArrayList<User> visibleFriends = data.getParcelableArrayListExtra("friends_data");
                    mVisibleFriends.clear();
                    if (visibleFriends != null) {
                        mVisibleFriends.addAll(visibleFriends);
                    }
                    refreshPrivacyLabel();
                    break;
                case REQUEST_SELECT_ADDRESS:
                    Tip tip = data.getParcelableExtra("data");
                    // Coordinates become strings by concatenation, e.g. 30.5 becomes "30.5", to
                    // match the string fields used in requests and the cache.
                    latitude = tip.getPoint().getLatitude() + "";
                    longitude = tip.getPoint().getLongitude() + "";
                    currentAddressLl.setVisibility(View.VISIBLE);
                    addressNameTv.setVisibility(View.GONE);
                    currentAddress = tip.getName();
                    currentAddressTv.setText(currentAddress);
                    break;
            }
        }
    }

    private void uploadImage(String path,final ImageItem item, FileUploadPresenter presenter) {
        // The presenter compresses the item and uploads it with the "thread" tag; its attached
        // view receives the result.
        presenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Upload callbacks that turn a response into the cover image.
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem dataItem) {
            handleResult(dataItem);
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

        public void handleResult(DataItem dataItem) {
            // Any non-zero code shows the server message and leaves the current cover unchanged.
            if (dataItem.code != 0) {
                ToastUtil.showToast(mContext, dataItem.msg + "");
                return;
            }
            PathItem pathItem = dataItem.resp.data;
            // Only the server path is stored; ImageUrlUtil expands it into a full URL for display
            // here and in the draft loaders.
            coverUrl = pathItem.path;
            mCoverLayout.setVisibility(View.GONE);
            Glide.with(mContext).load(ImageUrlUtil.getImageUrl(coverUrl)).into(mCoverIv);
        }
    };

    /**
     * Upload callbacks that turn a response into an image inside the editor body.
     */
    private FileUploadView<DataItem> contentUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem dataItem) {
            handleResult(dataItem);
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

        public void handleResult(DataItem dataItem) {
            ResponseMessage result = dataItem.resp;
            ResponseMessage<PathItem> result2 = result;
            // On code 0 the uploaded path goes straight into the editor through insertImage.
            if (dataItem.code == 0) {
                Logger.d("url:" + result2.data.path);
                insertImage(result2.data.path);
            } else {
                ToastUtil.showToast(mContext, dataItem.msg + "");
            }
        }
    };

    /**
     * Callbacks for saving to the draft box: success dismisses whichever dialog exists, then
     * closes step one and this screen.
     */
    private SelfDriveSaveBoxView saveBoxView = new SelfDriveSaveBoxView() {
        @Override
        public void saveSuccess() {
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            ToastUtil.showToast(mContext, "保存成功");
            PublishSelfDriveOneActivity.currentInstance.finish();
            finish();
        }

        @Override
        public void saveFail(String result) {
            ToastUtil.showToast(mContext, result);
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
     * For types 1 and 2 the label lists at most two friend nicknames joined by "、", with "..."
     * when the cap is reached; other types use the fixed label.
     */
    private void refreshPrivacyLabel() {
        String text = "";
        if (mPrivacyType == 1 || mPrivacyType == 2) {
            int size = 2;
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (User user : mVisibleFriends) {
                // Example: friends A, B, C give "A、B、", trimmed to "A、B" and then "A、B...";
                // exactly two friends also reach index 2 and get "...", one friend A gives "A",
                // none gives "".
                if (index == size) {
                    break;
                }
                sb.append(user.nickname + "、"); // 最多拼接2个
                index++;
            }
            text = sb.toString();
            if (text.length() > 0) {
                // Drops the trailing separator added after the last nickname.
                text = text.substring(0, text.length() - 1);
            }
            if (index == size) {
                text = text + "...";
            }
        } else {
            text = mPrivacyTypes[mPrivacyType];
        }
        mPrivacyTypeText.setText(text);
        // The icon is redrawn for every type so it always matches mPrivacyType.
        ViewUtil.canvasTextDrawLeft(mContext, visibleIcons[mPrivacyType], mPrivacyTypeText);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the base class's onDestroy runs.
        destoryWebView(mWebView);
        super.onDestroy();
        if (coverUploadPresenter != null) {
            coverUploadPresenter.detachView();
        }
        if (contentUploadPresenter != null) {
            contentUploadPresenter.detachView();
        }
        if (publishPresenter != null) {
            publishPresenter.detachView();
        }

        if (coverPicker != null) {
            // Resets the crop type on the shared picker instance used for the cover pick.
            coverPicker.setCropType(-1);
        }

        // Dialogs still showing are dismissed when the activity is destroyed.
        if (saveDialog != null)
            saveDialog.dismiss();
        if (exitDialog != null)
            exitDialog.dismiss();
    }

    private void insertImage(String path) {
        // Hands the uploaded path to the editor, which places the image in the body.
        mWebView.insertImage(path);
    }

    public void publishActivity() {
        // 标题
        mWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                s = TextUtil.stripQuotesAndUnescape(s);
                s = TextUtil.decodeUnicodeEscapes(s);
                if (!TextUtils.isEmpty(s)) {
                    title = s;
                    // 内容
                    final String title = s;
                    mWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            s = TextUtil.stripQuotesAndUnescape(s);
                            s = TextUtil.decodeUnicodeEscapes(s);
                            if (!TextUtils.isEmpty(s)) {
                                intro = s;
                                intro = TextUtil.unescapeHtml(intro);
                                postActivity(title, intro);
                            } else {
                                ToastUtil.showToast(mContext, "请填入内容");
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(mContext, "请输入标题");
                }
            }
        });
    }

    /**
     * Builds the form map and sends it; cover, title and intro are checked in that order, and any
     * missing one shows a toast and returns with nothing sent.
     */
    private void postActivity(String title, String intro) {
        Map<String, Serializable> params = new HashMap<>();
        // Times, deadline, need_review, scene_id and destination are put without validity checks,
        // unlike the optional fields.
        params.put("begin_time", cacheModel.beginTime);
        params.put("end_time", cacheModel.endTime);
        if (TextUtil.isValidText(cacheModel.budget))
            params.put("budget", cacheModel.budget);
        // The cover check comes after some fields are already in the map; that map is simply
        // discarded on return.
        if (TextUtil.isValidText(coverUrl)) {
            params.put("cover", coverUrl);
        } else {
            ToastUtil.showToast(mContext, "请上传封面图");
            return;
        }
        params.put("deadline_time", cacheModel.deadlineTime);
        int scene_id = cacheModel.scene_id;
        params.put("need_review", cacheModel.needReview);
        params.put("scene_id", cacheModel.scene_id);
        if (TextUtil.isValidText(cacheModel.start)) {
            params.put("start", cacheModel.start);
        }
        if (TextUtil.isValidText(cacheModel.startLatitude))
            params.put("start_latitude", cacheModel.startLatitude);
        if (TextUtil.isValidText(cacheModel.startLongitude)) {
            params.put("start_longitude", cacheModel.startLongitude);
        }
        if (TextUtil.isValidText(cacheModel.startArea)) {
            params.put("start_area", cacheModel.startArea);
        }
        if (TextUtil.isValidText(cacheModel.startCity)) {
            params.put("start_city", cacheModel.startCity);
        }
        if (TextUtil.isValidText(cacheModel.startDistrict)) {
            params.put("start_district", cacheModel.startDistrict);
        }
        if (TextUtil.isValidText(cacheModel.startProvince)) {
            params.put("start_province", cacheModel.startProvince);
        }
        params.put("destination", cacheModel.destination);
        if (TextUtil.isValidText(cacheModel.destLatitude)) {
            params.put("dest_latitude", cacheModel.destLatitude);
        }
        if (TextUtil.isValidText(cacheModel.destLongitude)) {
            params.put("dest_longitude", cacheModel.destLongitude);
        }
        if (TextUtil.isValidText(cacheModel.endArea)) {
            params.put("dest_area", cacheModel.endArea);
        }
        if (TextUtil.isValidText(cacheModel.endCity)) {
            params.put("dest_city", cacheModel.endCity);
        }
        if (TextUtil.isValidText(cacheModel.endDistrict)) {
            params.put("dest_district", cacheModel.endDistrict);
        }
        if (TextUtil.isValidText(cacheModel.endProvince)) {
            params.put("dest_province", cacheModel.endProvince);
        }
        if (TextUtil.isValidText(cacheModel.limitMax)) {
            params.put("limit_max", cacheModel.limitMax);
        }
        if (TextUtil.isValidText(cacheModel.sponsor)) {
            params.put("sponsor", cacheModel.sponsor);
            params.put("org_id", cacheModel.orgId);
        }
        if (TextUtil.isValidText(cacheModel.roadbookId)) {
            // The roadbook id is sent under both roadbook_id and line_id.
            params.put("roadbook_id", cacheModel.roadbookId);
            params.put("line_id", cacheModel.roadbookId);
        }
        ArrayList<SkillModel> checkedSkills = cacheModel.recruit;
        Gson gson = new Gson();
        // Selected skills are sent as one JSON array string only when the list is non-empty.
        if (checkedSkills.size() > 0) {
            String recruitJson = gson.toJson(checkedSkills);
            params.put("recruit", recruitJson);
        }
        // The int sum is computed before concatenation, e.g. type 2 gives 2 + 1 = 3 and then "3".
        params.put("visible", mPrivacyType + 1 + "");
        String friend_ids = "";
        // Only types 1 and 2 send friend ids; e.g. ids 5 and 9 give "5,", "5,9," and after
        // trimming "5,9", while types 0 and 3 send "".
        if (mPrivacyType != 0 && mPrivacyType != 3) {
            StringBuffer sb = new StringBuffer();
            for (User user : mVisibleFriends) {
                sb.append(user.id + ",");
            }
            friend_ids = sb.toString();
            if (friend_ids.length() > 0) {
                friend_ids = friend_ids.substring(0, friend_ids.length() - 1);
            }
        }

        params.put("friend_ids", friend_ids); // 部分可见和不给谁看微友id，用逗号分隔

        if (TextUtil.isValidText(title)) {
            params.put("title", title);
        } else {
            ToastUtil.showToast(mContext, "请填写标题");
            return;
        }
        if (TextUtil.isValidText(intro)) {
            params.put("intro", intro);
        } else {
            ToastUtil.showToast(mContext, "请填写活动介绍");
            return;
        }

        // 获取修改过后的标签
        if (lists.size() > 0) {
            Map<String, Object> tagsMap = new HashMap<>();
            ArrayList<String> keys = new ArrayList<>();
            for (int i = 0; i < lists.size(); i++) {
                if (!keys.contains(lists.get(i).type)) {
                    keys.add(lists.get(i).type);
                }
            }

            for (int i = 0; i < keys.size(); i++) {
                ArrayList<String> names = new ArrayList<>();
                for (int j = 0; j < lists.size(); j++) {
                    if (keys.get(i).equals(lists.get(j).type)) {
                        names.add(lists.get(j).name);
                    }
                }
                tagsMap.put(keys.get(i), names);
            }

            if (tagsMap.size() > 0) {
                String tagsJson = gson.toJson(tagsMap);
                params.put("tags", tagsJson);
            }
        }

        params.put("token", UserUtil.getToken(mContext));
        // scene_type is always "6" and status always "1" for this request.
        params.put("scene_type", "6");
        if (TextUtil.isValidText(latitude)) {
            params.put("latitude", latitude);
        }
        if (TextUtil.isValidText(longitude)) {
            params.put("longitude", longitude);
        }
        params.put("status", "1");

        // Editing adds model_id and id from editModel and uses the edit request; otherwise the
        // publish request is used, and the presenter reports back through this activity, attached
        // as its view in setUpViews.
        if (TextUtil.isValidText(activityId) && !activityId.equals("0")) {
            // 编辑
            params.put("model_id", editModel.modelId + "");
            params.put("id", editModel.id + "");
            publishPresenter.postEditSelfDrive(params);
        } else {
            // 发布
            publishPresenter.postPublishSelfDrive(params);
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onPageHeightChanged(int contentHeight) {
        // Stored for scrollToEditor, which converts it to a scroll position.
        mEditorOffset = contentHeight;
    }

    @Override
    public void onTitleFocusChanged(final boolean gainFocus) {
        // Posted to the scroll view so the visibility changes run on the UI thread's queue; focus
        // in the title hides both format bars, leaving it shows the main bar, and the font bar is
        // hidden either way.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (gainFocus) {
                    mFormatBar.setVisibility(View.GONE);
                    mFormatBar2.setVisibility(View.GONE);
                } else {
                    mFormatBar.setVisibility(View.VISIBLE);
                    mFormatBar2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onKeyboardStateChanged(boolean shown, int height) {
        // When the keyboard appears the emoji pane is closed and its button deselected so the two
        // do not show together; keyboard hiding changes nothing here.
        if (shown) {
            mAddSmileBtn.setSelected(false);
            mWebView.hideEmojiPane(getSupportFragmentManager().beginTransaction(), mPanelContainer);
            scrollToEditor();
        }
    }

    private void scrollToEditor() {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {

                int scale = (int) mWebView.getScale();
                System.out.println("scale:" + scale);

                // Editor offset in pixels within the scroll content, e.g. 400 units at scale 1.5
                // with the web view top at 200 gives 400 * 1.5 + 200 = 800.
                final int offset = (int) (mEditorOffset * mWebView.getScale()) + mWebView.getTop();

                Rect scrollBounds = new Rect();
                mScrollView.getLocalVisibleRect(scrollBounds);
                // Scrolls only when the offset lies outside the visible window less 16 px at the
                // bottom; the target puts the offset 16 dp above the bottom edge but never above
                // the scroll view's top, e.g. 800 - 600 + 48 = 248.
                if (!(mScrollView.getScrollY() <= offset && mScrollView.getScrollY() + scrollBounds.height() - 16 >= offset)) {
                    mScrollView.smoothScrollTo(0, Math.max(offset - scrollBounds.height() + BitmapUtils.dip2px(
                            PublishSelfDriveTwoActivity.this, 16), mScrollView.getTop()));
                } else {
                    // When the offset is already visible but the view is scrolled above its top,
                    // it snaps back to the top.
                    if (mScrollView.getScrollY() < mScrollView.getTop()) {
                        mScrollView.smoothScrollTo(0, mScrollView.getTop());
                    }
                }
            }
        });
    }

    private void toggleFormatButton(View view) {
        // Flips the clicked button, then clears every other one, so at most one format button is
        // selected.
        view.setSelected(!view.isSelected());
        Logger.d("view:" + view);
        for (View button : mFormatButtons) {
            if (button != view) {
                button.setSelected(false);
            }
        }
    }

    /**
     * 获取发布自驾活动缓存数据
     *
     * @param activityCacheModel
     */
    @Override
    public void getCacheSuccess(ActivityCacheModel activityCacheModel) {

    }

    /**
     * 获取发布自驾活动缓存数据失败
     *
     * @param result
     */
    @Override
    public void getCacheFail(String result) {

    }

    /**
     * 发布自驾活动成功
     */
    @Override
    public void showPublishSuccess() {
        // Removes both local step caches before closing, so neither step restores this activity
        // next time.
        UserUtil.removeObject(mContext, "cacheSelfDriveOne");
        UserUtil.removeObject(mContext, "cacheSelfDriveTwo");
        ToastUtil.showToast(mContext, "发布成功");
        // Step one is closed through its static currentInstance, so it must still be set when this
        // runs.
        PublishSelfDriveOneActivity.currentInstance.finish();
        finish();
    }

    /**
     * 发布自驾活动失败
     *
     * @param result
     */
    @Override
    public void showPublishFail(String result) {
        ToastUtil.showToast(mContext, result);
    }

    /**
     * 编辑自驾活动成功
     */
    @Override
    public void showEditSuccess() {
        // The save dialog may still be open here because saveToEditBox also uses postEditSelfDrive
        // when initialStatus is not -1.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }

        UserUtil.removeObject(mContext, "cacheSelfDriveOne");
        UserUtil.removeObject(mContext, "cacheSelfDriveTwo");
        ToastUtil.showToast(mContext, "发布成功");
        PublishSelfDriveOneActivity.currentInstance.finish();
        finish();
    }

    @Override
    public void showPublishSuccess(PublishEssayResult result) {

    }

    @Override
    public void showEditSuccess(PublishEssayResult result, boolean isEssay, boolean isUpdate) {

    }

    @Override
    public void showCreateCahceSuccess(ActivityReleaseModel data, boolean finish) {

    }

    @Override
    public void showCreateCahceFail(String result) {

    }

    /**
     * 编辑自驾活动失败
     *
     * @param result
     */
    @Override
    public void showEditFail(String result) {
        ToastUtil.showToast(mContext, result);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Forwards the presenter's loading state to the base activity's indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Same editor reads and field mapping as postActivity, but nothing is required: every field,
     * title and body included, is sent only when present.
     */
    private void saveToEditBox() {
        // 标题
        mWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                s = TextUtil.stripQuotesAndUnescape(s);
                s = TextUtil.decodeUnicodeEscapes(s);

                title = s;
                // 内容
                mWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        s = TextUtil.stripQuotesAndUnescape(s);
                        s = TextUtil.decodeUnicodeEscapes(s);

                        intro = s;
                        intro = TextUtil.unescapeHtml(intro);

                        Map<String, Serializable> params = new HashMap<>();
                        params.put("need_review", cacheModel.needReview);
                        // Start fields are sent as a group only when start is valid; destination
                        // fields follow the same rule.
                        if (TextUtil.isValidText(cacheModel.start)) {
                            params.put("start", cacheModel.start);
                            params.put("start_latitude", cacheModel.startLatitude);
                            params.put("start_longitude", cacheModel.startLongitude);
                            params.put("start_area", cacheModel.startArea);
                            params.put("start_city", cacheModel.startCity);
                            params.put("start_district", cacheModel.startDistrict);
                            params.put("start_province", cacheModel.startProvince);
                        }
                        if (TextUtil.isValidText(cacheModel.destination)) {
                            params.put("destination", cacheModel.destination);
                            params.put("dest_latitude", cacheModel.destLatitude);
                            params.put("dest_longitude", cacheModel.destLongitude);
                            params.put("dest_area", cacheModel.endArea);
                            params.put("dest_city", cacheModel.endCity);
                            params.put("dest_district", cacheModel.endDistrict);
                            params.put("dest_province", cacheModel.endProvince);
                        }
                        if (TextUtil.isValidText(cacheModel.beginTime)) {
                            params.put("begin_time", cacheModel.beginTime);
                        }
                        if (TextUtil.isValidText(cacheModel.endTime)) {
                            params.put("end_time", cacheModel.endTime);
                        }
                        if (TextUtil.isValidText(cacheModel.limitMax)) {
                            params.put("limit_max", cacheModel.limitMax);
                        }

                        if (TextUtil.isValidText(cacheModel.budget)) {
                            params.put("budget", cacheModel.budget);
                        }
                        if (TextUtil.isValidText(cacheModel.deadlineTime)) {
                            params.put("deadline_time", cacheModel.deadlineTime);
                        }

                        if (TextUtil.isValidText(cacheModel.sponsor)) {
                            params.put("sponsor", cacheModel.sponsor);
                            params.put("org_id", cacheModel.orgId);
                        }
                        // Unlike postActivity, a roadbook id of "0" is left out here.
                        if (TextUtil.isValidText(cacheModel.roadbookId) && !cacheModel.roadbookId.equals("0")) {
                            params.put("roadbook_id", cacheModel.roadbookId);
                            params.put("line_id", cacheModel.roadbookId);
                        }
                        if (cacheModel.recruit.size() > 0) {
                            ArrayList<SkillModel> checkedSkills = cacheModel.recruit;
                            String recruitJson = new Gson().toJson(checkedSkills);
                            params.put("recruit", recruitJson);
                        }

                        params.put("visible", mPrivacyType + 1 + "");
                        String friend_ids = "";
                        if (mPrivacyType != 0 && mPrivacyType != 3) {
                            StringBuffer sb = new StringBuffer();
                            for (User user : mVisibleFriends) {
                                sb.append(user.id + ",");
                            }
                            friend_ids = sb.toString();
                            if (friend_ids.length() > 0) {
                                friend_ids = friend_ids.substring(0, friend_ids.length() - 1);
                            }
                        }
                        params.put("friend_ids", friend_ids);

                        if (TextUtil.isValidText(coverUrl)) {
                            params.put("cover", coverUrl);
                        }
                        if (TextUtil.isValidText(title)) {
                            params.put("title", title);
                        }
                        if (TextUtil.isValidText(intro)) {
                            params.put("intro", intro);
                        }
                        if (lists.size() > 0) {
                            Map<String, Object> tagsMap = new HashMap<>();
                            ArrayList<String> keys = new ArrayList<>();
                            for (int i = 0; i < lists.size(); i++) {
                                if (!keys.contains(lists.get(i).type)) {
                                    keys.add(lists.get(i).type);
                                }
                            }

                            for (int i = 0; i < keys.size(); i++) {
                                ArrayList<String> names = new ArrayList<>();
                                for (int j = 0; j < lists.size(); j++) {
                                    if (keys.get(i).equals(lists.get(j).type)) {
                                        names.add(lists.get(j).name);
                                    }
                                }
                                tagsMap.put(keys.get(i), names);
                            }

                            if (tagsMap.size() > 0) {
                                String tagsJson = new Gson().toJson(tagsMap);
                                params.put("tags", tagsJson);
                            }
                        }
                        params.put("token", UserUtil.getToken(mContext));
                        params.put("scene_type", "6");
                        if (TextUtil.isValidText(latitude)) {
                            params.put("latitude", latitude);
                        }
                        if (TextUtil.isValidText(longitude)) {
                            params.put("longitude", longitude);
                        }
                        if (TextUtil.isValidText(activityId) && !activityId.equals("0")) {
                            params.put("model_id",editModel.modelId + "");
                            params.put("id", editModel.id + "");
                        }
                        // -1 (no status passed) saves to the draft box; any other status is put
                        // into the map as an Integer and sent with the edit request.
                        if (initialStatus == -1) {
                            publishPresenter.postEditBox(params);
                        } else {
                            params.put("status", initialStatus);
                            publishPresenter.postEditSelfDrive(params);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called back by SaveDialog, to which this activity was passed as listener; saves through
        // saveToEditBox.
        saveToEditBox();
    }

    @Override
    public void onLoadMore() {
        // Discards both local caches and closes both steps without saving anything.
        UserUtil.removeObject(mContext, "cacheSelfDriveOne");
        UserUtil.removeObject(mContext, "cacheSelfDriveTwo");
        PublishSelfDriveOneActivity.currentInstance.finish();
        finish();
    }
}
