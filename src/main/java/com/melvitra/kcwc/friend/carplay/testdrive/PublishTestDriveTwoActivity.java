/*
 * Second step of a test-drive form: it collects a cover image, a rich-text title and body from a
 * WebView editor, a visibility setting with chosen friends, and an optional location, then sends
 * them to the server together with first-step fields carried in cacheModel. setUpViews fills the
 * form from an existing record in edit mode, otherwise from a locally stored draft, otherwise from
 * the app's current location. Two FileUploadPresenter instances keep image results apart: cover
 * uploads set coverUrl, and content uploads insert an image into the editor. Publishing, draft
 * saving and server saving each read the title and then the HTML through two nested script
 * callbacks before building parameters. A finished flow closes both this screen and
 * PublishTestDriveOneActivity through that class's static instance.
 */
package com.melvitra.kcwc.friend.carplay.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.Picasso;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.CacheSelfDriveTwoModel;
import com.melvitra.kcwc.mvp.model.CacheTestDriveModel;
import com.melvitra.kcwc.mvp.model.CarBeanPlus;
import com.melvitra.kcwc.mvp.model.EditTestDriveModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.PublishTestDrivePresenter;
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
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.posts.NestedWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RefreshListener so it can be handed to SaveDialog; onRefresh then submits to the
 * server and onLoadMore discards the drafts. It also receives editor events as a WebViewCallback
 * and publish results as a PublishSelfDriveView.
 */
public class PublishTestDriveTwoActivity extends BaseActivity
        implements RefreshListener, WebViewCallback, PublishSelfDriveView,
        ObserverRelativeLayout.KeyboardListener {

    /**
     * Request codes that onActivityResult switches on; selectAddressRequestCode, declared further
     * down, is the fourth.
     */
    private final static int pictureRequestCode = 1001;
    private final static int privacyRequestCode = 2;
    private final static int coverRequestCode = 1003;

    private ImagePicker imagePicker;
    private FileUploadPresenter coverUploadPresenter;
    private FileUploadPresenter contentUploadPresenter;

    /**
     * Server path of the cover, set by a cover upload or copied from the edit record or draft;
     * ImageUrlUtil.getImageUrl turns it into a loadable address, and submitPublish refuses to send
     * without it.
     */
    private String coverUrl; // 封面图
    /**
     * Existing record read from the "data2" extra; it is used only in edit mode, where it supplies
     * the form values and the model_id and id parameters.
     */
    private EditTestDriveModel editModel;
    /**
     * First-step fields read from the "data" extra; every submission copies its review flag,
     * times, destination and recruit cars into the request.
     */
    private CacheTestDriveModel cacheModel;
    /**
     * Persisted under the key "cacheTestDriveTwo" by saveDraft and read back in setUpViews when
     * not editing.
     */
    private CacheSelfDriveTwoModel draftModel; // 草稿箱实体
    private PublishTestDrivePresenter publishPresenter; // 发布Presenter
    /**
     * Latitude and longitude are kept as strings; they become null when the user clears the
     * location and are then left out of submissions.
     */
    private String latitude; // 纬度
    private String longitude; // 经度
    private String currentAddress; // 当前地点
    private String title;
    private String intro;
    /**
     * Edit mode holds only when this id is valid text and not "0"; setUpViews, titleBarCallback,
     * submitPublish and submitEdit all repeat that test.
     */
    private String testDriveId; // 试驾id
    /**
     * Defaults to -1 when the intent has no "status" extra. A value of 1 makes the close button
     * show ExitDialog instead of SaveDialog, and in submitEdit -1 selects postEditBox.
     */
    private int status;
    private SaveDialog saveDialog; // 保存弹窗
    private ExitDialog exitDialog; // 退出弹窗
    protected RelativeLayout privacyLayout;
    private ObservableScrollView scrollView;
    private NestedWebView webView;

    protected TextView privacyTypeText;
    /**
     * Labels indexed by privacyType, shown for the types that do not list friend names.
     */
    String[] privacyTypes;
    private static final int selectAddressRequestCode = 2222;

    /**
     * Icons indexed by privacyType 0 to 3; the server's "visible" value is privacyType + 1, so 1
     * to 4.
     */
    private int[] privacyIcons = new int[] {R.drawable.icon_gongkai, R.drawable.icon_bufen,
            R.drawable.icon_bukan, R.drawable.icon_simi};
    /**
     * Index into privacyTypes and privacyIcons. Types 1 and 2 show and send selectedFriends; types
     * 0 and 3 send an empty friend_ids.
     */
    private int privacyType = 0;
    /**
     * This list is cleared and refilled rather than replaced, and saveDraft stores this same list
     * object in the draft.
     */
    private ArrayList<User> selectedFriends = new ArrayList<>();
    private RelativeLayout formatBar, formatBar2;
    protected ImageView addPictureBtn;
    protected ImageView addSmileBtn;
    protected ImageView addFontBtn;
    protected ImageView addLinkBtn;
    protected ImageView resetAllBtn;
    protected ImageView addMarkTagBtn;
    protected View layoutPaneContainer;
    /**
     * Group of editor toolbar buttons that toggleFormatButton treats as tabs, with at most one
     * left selected.
     */
    private ArrayList<View> formatButtons = new ArrayList<View>();
    private ImageView currentAddressIcon;
    private LinearLayout currentAddressLayout;
    private TextView currentAddressText;
    private TextView addressNameText;
    private ObserverRelativeLayout rootLayout;
    private TextView publishText;
    private ImageButton closeButton;
    private RelativeLayout coverLayout;
    private LinearLayout coverContainer;
    private ImageView coverImage;
    private LinearLayout bottomLayout;
    /**
     * Height reported by the editor page through onPageHeightChanged; scrollToEditor multiplies it
     * by the WebView scale.
     */
    private int keyboardHeight;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here; views are looked up and wired in setUpViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_test_drive_two);
    }

    @Override
    protected void setUpViews() {
        // Intent extras are read before any view setup because the fill methods below depend on
        // them.
        cacheModel = (CacheTestDriveModel) this.getIntent().getSerializableExtra("data");
        editModel = (EditTestDriveModel) this.getIntent().getSerializableExtra("data2");
        testDriveId = getIntent().getStringExtra("id");
        // Missing "status" gives -1, which later chooses postEditBox in submitEdit.
        status = getIntent().getIntExtra("status", -1);
        privacyTypes = mRes.getStringArray(R.array.privacy_types);
        currentAddressIcon = (ImageView) findViewById(R.id.currentAddressIv);
        currentAddressLayout = (LinearLayout) findViewById(R.id.currentAddressLl);
        currentAddressText = (TextView) findViewById(R.id.currentAddressTv);
        addressNameText = (TextView) findViewById(R.id.addressNameTv);

        currentAddressIcon.setOnClickListener(this);
        currentAddressText.setOnClickListener(this);
        addressNameText.setOnClickListener(this);

        rootLayout = (ObserverRelativeLayout) findViewById(R.id.rootLayout);
        publishText = (TextView) findViewById(R.id.publishTv);
        closeButton = (ImageButton) findViewById(R.id.closeIb);
        coverLayout = (RelativeLayout) findViewById(R.id.coverRl);
        coverContainer = (LinearLayout) findViewById(R.id.coverLl);
        coverImage = (ImageView) findViewById(R.id.coverIv);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        webView = (NestedWebView) findViewById(R.id.webView);
        // The bridge delivers editor JavaScript events to this activity's WebViewCallback methods,
        // and loadEditor starts loading the editor page that fillEditData and fillDraftData later
        // write into.
        webView.setJsCallbackReceiver(new WebViewBridge(this));
        webView.loadEditor();
        formatBar = (RelativeLayout) findViewById(R.id.format_bar);
        formatBar2 = (RelativeLayout) findViewById(R.id.format_bar2);
        addPictureBtn = (ImageView) findViewById(R.id.add_picture_btn);
        addSmileBtn = (ImageView) findViewById(R.id.add_smile_btn);
        addFontBtn = (ImageView) findViewById(R.id.add_font_btn);
        addLinkBtn = (ImageView) findViewById(R.id.add_link_btn);
        resetAllBtn = (ImageView) findViewById(R.id.reset_all_btn);
        addMarkTagBtn = (ImageView) findViewById(R.id.add_mark_tag_btn);
        layoutPaneContainer = findViewById(R.id.layout_pane_container);
        // Registration order here does not matter; the list exists only so toggleFormatButton can
        // deselect the other buttons.
        formatButtons.add(addPictureBtn);
        formatButtons.add(addSmileBtn);
        formatButtons.add(addFontBtn);
        formatButtons.add(addLinkBtn);
        formatButtons.add(resetAllBtn);
        formatButtons.add(addMarkTagBtn);
        addPictureBtn.setOnClickListener(this);
        addSmileBtn.setOnClickListener(this);
        addFontBtn.setOnClickListener(this);
        addLinkBtn.setOnClickListener(this);
        resetAllBtn.setOnClickListener(this);
        addMarkTagBtn.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(R.id.bottomRl);

        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyTypeText = (TextView) findViewById(R.id.privacyTypeTv);

        privacyLayout.setOnClickListener(this);
        publishText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        coverLayout.setOnClickListener(this);

        // Choice of source for the form: a valid non-"0" id loads the edit record; otherwise a
        // stored draft is used if one exists; otherwise a blank form is started at the current
        // location. For example, an id of "0" falls through to the draft check.
        if (TextUtil.isValidText(testDriveId) && !"0".equals(testDriveId)) {
            fillEditData();
        } else {
            // This local shadows the field, which is assigned only when a stored draft exists.
            CacheSelfDriveTwoModel draftModel = (CacheSelfDriveTwoModel) UserUtil
                    .readObject(this.mContext, "cacheTestDriveTwo");
            if (draftModel != null) {
                this.draftModel = draftModel;
                fillDraftData();
            } else {
                // Blank form: coordinates come from the static KPlayCarApp values and the address
                // text from the global context, when that context exists.
                if (null != mGlobalContext) {
                    latitude = KPlayCarApp.latitude;
                    longitude = KPlayCarApp.longitude;
                    currentAddress = mGlobalContext.getCurrentAddress();
                    currentAddressText.setText(currentAddress);
                }
                // Only the icon for the default type 0 is drawn here; updateFriendsLabel is not
                // called on this path, so the label text stays as the layout set it.
                this.draftModel = new CacheSelfDriveTwoModel();
                ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType],
                        privacyTypeText);
            }
        }

        // Separate presenters so a cover result reaches coverUploadCallback and a body image
        // result reaches contentUploadCallback.
        coverUploadPresenter = new FileUploadPresenter();
        coverUploadPresenter.attachView(coverUploadCallback);
        contentUploadPresenter = new FileUploadPresenter();
        contentUploadPresenter.attachView(contentUploadCallback);

        publishPresenter = new PublishTestDrivePresenter();
        publishPresenter.attachView(this);

        // The font toolbar sends formatting commands to the editor through the WebView's
        // JavaScript helper and lives inside formatBar2.
        new FontToolbar(formatBar2, webView.getJsHelper());
    }

    private void fillEditData() {
        // A stored cover hides the "add cover" placeholder and loads the image; without one the
        // placeholder stays visible.
        if (TextUtil.isValidText(editModel.cover)) {
            coverUrl = editModel.cover;
            coverContainer.setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(ImageUrlUtil.getImageUrl(coverUrl)).into(coverImage);
        } else {
            coverContainer.setVisibility(View.VISIBLE);
        }

        // Title and body are written 1000 ms later on the WebView's queue rather than at once; the
        // delay is fixed and is not tied to a ready signal from the editor page.
        webView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (TextUtil.isValidText(editModel.title)) {
                    title = editModel.title;
                    webView.setTitle(title);
                }
                if (TextUtil.isValidText(editModel.intro)) {
                    intro = editModel.intro;
                    webView.setHtml(intro);
                }
            }
        }, 1000);

        // Server visibility 1 to 4 becomes privacyType 0 to 3, for example visible 2 gives type 1,
        // a friends-list type.
        privacyType = editModel.visible - 1;

        // Friends are copied into the existing list, and a null list leaves it empty, before the
        // label is rebuilt.
        List<User> users = editModel.visibleFriends;
        selectedFriends.clear();
        if (users != null) {
            selectedFriends.addAll(users);
        }
        updateFriendsLabel();
        // With a stored address the address row is shown and the placeholder hidden, and the
        // coordinates are taken from the record; without one the placeholder stays.
        if (TextUtil.isValidText(editModel.localAddress)) {
            currentAddressLayout.setVisibility(View.VISIBLE);
            addressNameText.setVisibility(View.GONE);
            currentAddress = editModel.localAddress;
            currentAddressText.setText(currentAddress);
            latitude = editModel.latitude;
            longitude = editModel.longitude;
        } else {
            currentAddressLayout.setVisibility(View.GONE);
            addressNameText.setVisibility(View.VISIBLE);
        }
    }

    private void fillDraftData() {
        // Same cover and editor handling as fillEditData, but the values come from the local
        // draft.
        if (TextUtil.isValidText(draftModel.cover)) {
            coverUrl = draftModel.cover;
            coverContainer.setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(ImageUrlUtil.getImageUrl(coverUrl)).into(coverImage);
        } else {
            coverContainer.setVisibility(View.VISIBLE);
        }

        webView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (TextUtil.isValidText(draftModel.title)) {
                    title = draftModel.title;
                    webView.setTitle(title);
                }
                if (TextUtil.isValidText(draftModel.intro)) {
                    intro = draftModel.intro;
                    webView.setHtml(intro);
                }
            }
        }, 1000);
        // A draft whose visible is not above 0 keeps the default privacy type 0 and leaves the
        // friends label untouched.
        if (draftModel.visible > 0) {
            privacyType = draftModel.visible - 1;

            List<User> users = draftModel.visibleFriends;
            selectedFriends.clear();
            if (users != null) {
                selectedFriends.addAll(users);
            }
            updateFriendsLabel();
        }

        // Location is copied even when the draft holds nulls, and the visibility of the address
        // row and placeholder is not changed here.
        latitude = draftModel.latitude;
        longitude = draftModel.longitude;
        currentAddress = draftModel.currentAddress;
        currentAddressText.setText(currentAddress);
    }

    @Override
    protected void titleBarCallback(final ImageButton backBtn, FunctionView functionView,
            TextView titleTxt) {
        // Back saves the form as a local draft and closes the screen instead of closing it
        // directly.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
        // The title shows "edit" wording in edit mode and "publish" wording otherwise, using the
        // same id test as setUpViews.
        if (TextUtil.isValidText(testDriveId) && !"0".equals(testDriveId)) {
            titleTxt.setText("编辑试驾信息");
        } else {
            titleTxt.setText("发布试驾信息");
        }
        // The title bar's text button does the same as publishTv: it starts publish().
        functionView.addTextViewWithColor("发布", R.color.bg_10, 15);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publish();
            }
        });
    }

    private void saveDraft() {
        // Reads the title and then the HTML through two chained script callbacks. Each raw result
        // is stripped of quotes, unescaped, and has its unicode escapes decoded, and the HTML is
        // entity-unescaped as well. Nothing is validated here, so an empty title is stored as it
        // is.
        webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String titleStr) {
                        titleStr = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(
                                titleStr));
                        title = titleStr;
                        // The HTML is requested only inside the title callback, so the draft below
                        // is built after both values have arrived.
                        webView.evaluateScriptWithCallback("zss_editor.getHTML();",
                                new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String htmlStr) {
                                        htmlStr = TextUtil
                                                .decodeUnicodeEscapes(TextUtil
                                                        .stripQuotesAndUnescape(htmlStr));
                                        intro = TextUtil.unescapeHtml(htmlStr);
                                        // A new draft object replaces the one loaded earlier;
                                        // visible is stored as privacyType + 1 to match the server
                                        // scale that fillDraftData reverses.
                                        draftModel = new CacheSelfDriveTwoModel();
                                        draftModel.cover = coverUrl;
                                        draftModel.intro = intro;
                                        draftModel.title = title;
                                        draftModel.visible = privacyType + 1;
                                        draftModel.visibleFriends = selectedFriends;
                                        draftModel.latitude = latitude;
                                        draftModel.longitude = longitude;
                                        draftModel.currentAddress = currentAddress;
                                        // The draft is written under "cacheTestDriveTwo" and also
                                        // returned to the caller as the "data" extra before the
                                        // screen finishes.
                                        UserUtil.saveObject(mContext, draftModel,
                                                "cacheTestDriveTwo");
                                        Intent intent = new Intent();
                                        intent.putExtra("data", draftModel);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the click first, then the ids below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_picture_btn:
                // 图片
                ImagePicker.getInstance().setMultiMode(true);
                Intent intent = new Intent(PublishTestDriveTwoActivity.this,
                        ImageGridActivity.class);
                startActivityForResult(intent, pictureRequestCode);
                break;
            case R.id.add_smile_btn:
                // 表情
                toggleFormatButton(v);
                formatBar2.setVisibility(View.GONE);
                webView.toggleEmojiPane(this.getSupportFragmentManager()
                        .beginTransaction(), layoutPaneContainer);
                break;
            case R.id.add_font_btn:
                // The font bar's visibility follows the font button's new selection state after
                // the toggle.
                toggleFormatButton(v);
                scrollToEditor();
                if (v.isSelected()) {
                    formatBar2.setVisibility(View.VISIBLE);
                } else {
                    formatBar2.setVisibility(View.GONE);
                }
                break;
            case R.id.reset_all_btn:
                // The reset button calls undo on the editor.
                webView.undo();
                break;
            case R.id.closeIb:
                // With status 1, ExitDialog's onRefresh closes both steps without saving and its
                // onLoadMore only dismisses; any other status opens SaveDialog with this activity
                // as its listener, handled in onRefresh and onLoadMore below.
                if (status == 1) {
                    exitDialog = new ExitDialog(mContext, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            PublishTestDriveOneActivity.instance.finish();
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
                    saveDialog = new SaveDialog(mContext, this);
                    saveDialog.show();
                }
                break;
            case R.id.publishTv:
                publish();
                break;
            case R.id.coverRl:
                // The picker is kept in a field so onDestroy can reset the crop type that is set
                // here on the shared instance.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                imagePicker.setCropType(1);
                Intent coverIntent = new Intent(PublishTestDriveTwoActivity.this,
                        ImageGridActivity.class);
                startActivityForResult(coverIntent, coverRequestCode);
                break;
            // The location is cleared, so it is no longer saved or sent.
            case R.id.currentAddressIv:
                currentAddress = null;
                latitude = null;
                longitude = null;
                currentAddressLayout.setVisibility(View.GONE);
                addressNameText.setVisibility(View.VISIBLE);
                break;
            case R.id.currentAddressTv:
            case R.id.addressNameTv:
                // Opens SelectAddressActivity for a result handled under selectAddressRequestCode.
                ToastUtil.startForResult(PublishTestDriveTwoActivity.this, null, SelectAddressActivity.class, selectAddressRequestCode);
                break;
            case R.id.privacyLayout:
                // The current privacy type and friends go to PrivacyTypesActivity, and its result
                // comes back under privacyRequestCode.
                Intent privacyIntent = new Intent();
                privacyIntent.putExtra("privacy_type", privacyType);
                privacyIntent.putParcelableArrayListExtra("friends_data", selectedFriends);
                privacyIntent.setClass(this, PrivacyTypesActivity.class);
                startActivityForResult(privacyIntent, privacyRequestCode);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked") @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are accepted for RESULT_OK or for the image picker's own result code, because
        // the picker returns images with RESULT_CODE_ITEMS.
        if (RESULT_OK == resultCode || resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
            case privacyRequestCode:
                // Replaces the privacy type and the friend list with the returned values, then
                // redraws the label and icon.
                privacyType = data.getIntExtra("privacy_type", -1);
                ArrayList<User> users = data.getParcelableArrayListExtra("friends_data");
                selectedFriends.clear();
                if (users != null) {
                    selectedFriends.addAll(users);
                }
                updateFriendsLabel();
                break;

            case pictureRequestCode:
                if (data == null) {
                    ToastUtil.show(mContext, "没有数据");
                } else if (data != null && requestCode == pictureRequestCode) {
                    // Each picked image is compressed and uploaded on its own through the content
                    // presenter, so each successful response inserts one image into the editor.
                    ArrayList<ImageItem> files = (ArrayList<ImageItem>) data
                            .getSerializableExtra("extra_result_items");
                    for (ImageItem imageItem : files) {
                        Logger.d("item:" + imageItem.path);
                        org.wordpress.android.util.helpers.MediaFile item =
                                new org.wordpress.android.util.helpers.MediaFile();
                        item.setMediaId(String.valueOf(System.currentTimeMillis()));
                        item.setVideo(false);
                        uploadImage(imageItem.path, imageItem, contentUploadPresenter);
                    }
                }
                break;
            case coverRequestCode:
                // Cover selection runs in single mode; if several items arrive, each is uploaded
                // and each successful response overwrites coverUrl.
                ArrayList<ImageItem> coverFiles = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                for (ImageItem imageItem : coverFiles) {
                    Logger.d("item:" + imageItem.path);
                    uploadImage(imageItem.path, imageItem, coverUploadPresenter);
                }
                break;
            case selectAddressRequestCode:
                // The AMap Tip supplies the point and name; coordinates are turned into strings by
                // concatenation, and the address row replaces the placeholder.
                Tip result = data.getParcelableExtra("data");
                latitude = result.getPoint().getLatitude() + "";
                longitude = result.getPoint().getLongitude() + "";
                currentAddressLayout.setVisibility(View.VISIBLE);
                addressNameText.setVisibility(View.GONE);
                currentAddress = result.getName();
                currentAddressText.setText(currentAddress);
                break;
            default:
                break;
            }
        }
    }

    private void uploadImage(String imgFile, ImageItem item,
            FileUploadPresenter uploadPresenter) {
        // Only the item and the presenter are used; the upload is sent with the "thread" tag after
        // compression.
        uploadPresenter.uploadImgAfterCompress(item, "thread");
    }

    /**
     * Callback for cover uploads; a response with a nonzero code shows its message and keeps the
     * previous cover.
     */
    private FileUploadView<DataItem> coverUploadCallback = new FileUploadView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) {
            ;
        }

        @Override
        public void resultData(DataItem response) {
            handleCoverResult(response);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showLoadingTasksError() {
            ;
        }

        public void handleCoverResult(DataItem i) {
            if (i.code != 0) {
                ToastUtil.show(mContext, i.msg + "");
                return;
            }
            PathItem pathItem = i.resp.data;
            // On success the returned path becomes coverUrl, the placeholder is hidden and the
            // image is loaded through Glide.
            coverUrl = pathItem.path;
            coverContainer.setVisibility(View.GONE);
            Glide.with(mContext).load(ImageUrlUtil.getImageUrl(coverUrl)).into(coverImage);
        }
    };

    /**
     * Callback for body image uploads; a successful response inserts the returned path into the
     * editor, and a failure shows the response message.
     */
    private FileUploadView<DataItem> contentUploadCallback = new FileUploadView<DataItem>() {

        @Override
        public void setLoadingIndicator(boolean active) {
            ;
        }

        @Override
        public void resultData(DataItem response) {
            handleContentResult(response);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void showLoadingTasksError() {
            ;
        }

        public void handleContentResult(DataItem d) {
            ResponseMessage resp = d.resp;
            if (d.code == 0) {
                Logger.d("url:" + ((PathItem) resp.data).path);
                insertImage(((PathItem) resp.data).path);
            } else {
                ToastUtil.show(mContext, d.msg + "");
            }
        }
    };

    private void updateFriendsLabel() {
        // Types 1 and 2 show up to two friend nicknames joined by "、" with the trailing separator
        // removed, and add "..." once two names are taken. Friends A, B, C give "A、B..."; exactly
        // A and B also give "A、B..."; only A gives "A"; none gives "". Other types show
        // privacyTypes[privacyType]. The icon is redrawn in every case.
        String label;
        if (privacyType == 1 || privacyType == 2) {
            StringBuilder users = new StringBuilder();
            int count = 0;
            for (User user : selectedFriends) {
                users.append(user.nickname);
                users.append("、");
                count++;
                if (count == 2) {
                    break;
                }
            }
            label = users.toString();
            if (label.length() > 0) {
                label = label.substring(0,
                        label.length() - 1);
            }
            if (count == 2) {
                label = label + "...";
            }
        } else {
            label = privacyTypes[privacyType];
        }
        privacyTypeText.setText(label);
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeText);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the editor WebView through the base class
        // helpers.
        pauseWebView(webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebView(webView);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down first. The three presenters are then detached from their views,
        // the crop type set for the cover picker is reset to -1 on the shared picker, open dialogs
        // are dismissed and pending toasts are cancelled.
        destoryWebView(webView);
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
        if (null != imagePicker) {
            imagePicker.setCropType(-1);
        }
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        ToastUtil.cancel(mContext);
    }

    private void insertImage(final String url) {
        // Inserts an uploaded image path into the editor body.
        webView.insertImage(url);
    }

    public void publish() {
        // Reads the title, then the HTML, and checks each after decoding: an empty title or an
        // empty body shows a prompt and stops; otherwise submitPublish sends the form.
        webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String titleStr) {
                        titleStr = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(
                                titleStr));
                        if (!TextUtils.isEmpty(titleStr)) {
                            title = titleStr;
                            // A final copy is needed because the inner callback below captures the
                            // title.
                            final String title = titleStr;
                            webView.evaluateScriptWithCallback("zss_editor.getHTML();",
                                    new ValueCallback<String>() {

                                        @Override
                                        public void onReceiveValue(String htmlStr) {
                                            htmlStr = TextUtil.decodeUnicodeEscapes(
                                                    TextUtil.stripQuotesAndUnescape(htmlStr));
                                            if (!TextUtils.isEmpty(htmlStr)) {
                                                intro = TextUtil.unescapeHtml(htmlStr);
                                                submitPublish(title, intro);
                                            } else {
                                                ToastUtil.show(mContext, "请填入内容");
                                            }
                                        }
                                    });
                        } else {
                            ToastUtil.show(mContext, "请输入标题");
                        }
                    }
                });
    }

    private void submitPublish(String title, String intro) {
        // Builds the publish request. First-step fields that are optional are added only when they
        // are valid text, while the review flag and the three times are always put. Cover, title
        // and intro are required in that order, and the first one absent shows a prompt and
        // returns before any request is sent.
        Map params = new HashMap<>();
        params.put("need_review", cacheModel.needReview);
        if (TextUtil.isValidText(cacheModel.destination)) {
            params.put("rendezvous", cacheModel.destination);
        }
        if (TextUtil.isValidText(cacheModel.destLatitude)) {
            params.put("rend_latitude", cacheModel.destLatitude);
        }
        if (TextUtil.isValidText(cacheModel.destLongitude)) {
            params.put("rend_longitude", cacheModel.destLongitude);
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
        params.put("begin_time", cacheModel.beginTime);
        params.put("end_time", cacheModel.endTime);
        params.put("deadline_time", cacheModel.deadlineTime);
        if (TextUtil.isValidText(cacheModel.sponsor)) {
            params.put("sponsor", cacheModel.sponsor);
        }
        if (null != cacheModel.recruit && cacheModel.recruit.size() > 0) {
            List<CarBeanPlus> recruits = cacheModel.recruit;
            StringBuffer sb = new StringBuffer();
            // Every series id is followed by a comma and the last one is kept, for example ids 12
            // and 34 give "12,34,".
            for (CarBeanPlus recruit : recruits) {
                sb.append("" + recruit.seriesId);
                sb.append(",");
            }
            params.put("car_id", sb.toString());
        }
        params.put("visible", (privacyType + 1) + "");
        String friendIds = "";
        // Friend ids are sent only for types 1 and 2, with the trailing comma removed, for example
        // ids 5 and 9 give "5,9"; other types send an empty string.
        if (privacyType != 0 && privacyType != 3) {
            StringBuffer sb = new StringBuffer();
            for (User user : selectedFriends) {
                sb.append(user.id);
                sb.append(",");
            }
            friendIds = sb.toString();
            if (friendIds.length() > 0) {
                friendIds = friendIds.substring(0, friendIds.length() - 1);
            }
        }
        params.put("friend_ids", friendIds);
        if (TextUtil.isValidText(coverUrl)) {
            params.put("cover", coverUrl);
        } else {
            ToastUtil.show(mContext, "请上传封面图");
            return;
        }
        if (TextUtil.isValidText(title)) {
            params.put("title", title);
        } else {
            ToastUtil.show(mContext, "请填写标题");
            return;
        }
        if (TextUtil.isValidText(intro)) {
            params.put("intro", intro);
        } else {
            ToastUtil.show(mContext, "请填写活动介绍");
            return;
        }
        params.put("token", UserUtil.getToken(mContext));
        if (TextUtil.isValidText(latitude)) {
            params.put("latitude", latitude);
        }
        if (TextUtil.isValidText(longitude)) {
            params.put("longitude", longitude);
        }
        // Publishing always sends status "1"; edit mode adds the record's model_id and id and
        // posts an edit, and otherwise a new record is posted.
        params.put("status", "1");
        if (TextUtil.isValidText(testDriveId) && !"0".equals(testDriveId)) {
            params.put("model_id", editModel.modelId + "");
            params.put("id", editModel.id + "");
            publishPresenter.postEditTestDrive(params);
        } else {
            publishPresenter.postPublishTestDrive(params);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // Position changes from the editor are ignored.
        ;
    }

    @Override
    public void onPageHeightChanged(int h) {
        // The height the editor page reports is stored for scrollToEditor.
        keyboardHeight = h;
    }

    @Override
    public void onTitleFocusChanged(final boolean focused) {
        // Posted to scrollView so the bar changes run on the UI thread. Title focus hides both
        // bars, and body focus shows the main format bar and hides the font bar.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                if (focused) {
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
    public void onChange(boolean open, int offset) {
        // Only the keyboard opening is handled: the emoji button is deselected, the emoji pane is
        // hidden and the view scrolls to the editor.
        if (open) {
            addSmileBtn.setSelected(false);
            webView.hideEmojiPane(this.getSupportFragmentManager()
                    .beginTransaction(), layoutPaneContainer);
            scrollToEditor();
        }
    }

    private void scrollToEditor() {
        // If the current scroll is above the WebView's bottom edge, the view scrolls to that edge;
        // otherwise it scrolls to the edge plus the scaled keyboard height plus the bottom bar.
        // For example, with top 200 and height 800, scrollY 500 scrolls to 1000; with scrollY
        // 1200, height 300, scale 1.5 and a 100 px bottom bar, it scrolls to 450 + 200 + 800 + 100
        // = 1550.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                int scale = (int) webView.getScale();
                System.out.println("scale:" + scale);
                int keyboard = (int) (keyboardHeight * webView.getScale());
                if (Math.abs(scrollView.getScrollY()) < (webView.getTop() + webView.getHeight())) {
                    scrollView.smoothScrollTo(0,
                            webView.getTop() + webView.getHeight());
                } else {
                    scrollView.smoothScrollTo(0,
                            (keyboard
                                    + webView.getTop()
                                    + webView.getHeight() + bottomLayout
                                    .getHeight()));
                }
            }
        });
    }

    private void toggleFormatButton(View view) {
        // The tapped button flips its selection and every other format button is deselected.
        view.setSelected(!view.isSelected());
        Logger.d("view:" + view);
        for (View tabButton : formatButtons) {
            if (tabButton != view) {
                tabButton.setSelected(false);
            }
        }
    }

    @Override
    public void showPublishSuccess(PublishEssayResult response) {
        ;
    }

    @Override
    public void showEditSuccess(PublishEssayResult response, boolean modifyForPassed,
            boolean preview) {
        ;
    }

    @Override
    public void getCacheSuccess(ActivityCacheModel response) {
        ;
    }

    @Override
    public void getCacheFail(String errorMessage) {
        ;
    }

    @Override
    public void showCreateCahceSuccess(ActivityReleaseModel response, boolean preview) {
        ;
    }

    @Override
    public void showCreateCahceFail(String errorMessage) {
        ;
    }

    @Override
    public void showPublishSuccess() {
        // After a successful new publish, a toast is shown and both the first-step screen and this
        // one are closed.
        ToastUtil.show(mContext, "发布成功");
        PublishTestDriveOneActivity.instance.finish();
        finish();
    }

    @Override
    public void showPublishFail(String errorMessage) {
        ToastUtil.show(mContext, errorMessage);
    }

    @Override
    public void showEditSuccess() {
        // The save dialog is dismissed if it is still showing, because an edit can be started from
        // it through onRefresh.
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        ToastUtil.show(mContext, "发布成功");
        PublishTestDriveOneActivity.instance.finish();
        finish();
    }

    @Override
    public void showEditFail(String errorMessage) {
        ToastUtil.show(mContext, errorMessage);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading state is shown through the base class indicator.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Callback for saving to the server's draft box. On success it dismisses both dialogs, removes
     * both local draft keys and closes both steps; on failure it shows the message.
     */
    private SelfDriveSaveBoxView saveBoxCallback = new SelfDriveSaveBoxView() {

        @Override
        public void saveSuccess() {
            if (saveDialog != null) {
                saveDialog.dismiss();
            }
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
            ToastUtil.show(mContext, "保存成功");
            UserUtil.removeObject(mContext, "cacheTestDriveTwo");
            UserUtil.removeObject(mContext, "cacheTestDriveOne");
            PublishTestDriveOneActivity.instance.finish();
            finish();
        }

        @Override
        public void saveFail(String errorMessage) {
            ToastUtil.show(mContext, errorMessage);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ;
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private void submitEdit() {
        // Like publish, but nothing is validated: an absent cover, title or intro is simply left
        // out. The rendezvous point and the four destination fields are all sent together whenever
        // destination is valid, and the times and limits are added only when they are valid text.
        webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();",
                new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String titleStr) {
                        titleStr = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(
                                titleStr));
                        title = titleStr;
                        webView.evaluateScriptWithCallback("zss_editor.getHTML();",
                                new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String htmlStr) {
                                        htmlStr = TextUtil
                                                .decodeUnicodeEscapes(TextUtil
                                                        .stripQuotesAndUnescape(htmlStr));
                                        intro = TextUtil.unescapeHtml(htmlStr);
                                        Map params = new HashMap<>();
                                        params.put("need_review", cacheModel.needReview);
                                        if (TextUtil.isValidText(cacheModel.destination)) {
                                            params.put("rendezvous", cacheModel.destination);
                                            params.put("rend_latitude", cacheModel.destLatitude);
                                            params.put("rend_longitude", cacheModel.destLongitude);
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
                                        if (TextUtil.isValidText(cacheModel.deadlineTime)) {
                                            params.put("deadline_time", cacheModel.deadlineTime);
                                        }
                                        if (TextUtil.isValidText(cacheModel.sponsor)) {
                                            params.put("sponsor", cacheModel.sponsor);
                                        }
                                        if (null != cacheModel.recruit
                                                && cacheModel.recruit.size() > 0) {
                                            List<CarBeanPlus> recruits = cacheModel.recruit;
                                            StringBuffer sb = new StringBuffer();
                                            for (CarBeanPlus recruit : recruits) {
                                                sb.append("" + recruit.seriesId);
                                                sb.append(",");
                                            }
                                            params.put("car_id", sb.toString());
                                        }
                                        params.put("visible", (privacyType + 1) + "");
                                        String friendIds = "";
                                        if (privacyType != 0 && privacyType != 3) {
                                            StringBuffer sb = new StringBuffer();
                                            for (User user : selectedFriends) {
                                                sb.append(user.id);
                                                sb.append(",");
                                            }
                                            friendIds = sb.toString();
                                            if (friendIds.length() > 0) {
                                                friendIds = friendIds.substring(0,
                                                        friendIds.length() - 1);
                                            }
                                        }
                                        params.put("friend_ids", friendIds);
                                        if (TextUtil.isValidText(coverUrl)) {
                                            params.put("cover", coverUrl);
                                        }
                                        if (TextUtil.isValidText(title)) {
                                            params.put("title", title);
                                        }
                                        if (TextUtil.isValidText(intro)) {
                                            params.put("intro", intro);
                                        }
                                        params.put("token", UserUtil.getToken(mContext));
                                        if (TextUtil.isValidText(latitude)) {
                                            params.put("latitude", latitude);
                                        }
                                        if (TextUtil.isValidText(longitude)) {
                                            params.put("longitude", longitude);
                                        }
                                        // Edit mode adds the record's model_id and id, as in
                                        // submitPublish.
                                        if (TextUtil.isValidText(testDriveId) && !"0".equals(testDriveId)) {
                                            params.put("model_id", editModel.modelId + "");
                                            params.put("id", editModel.id + "");
                                        }
                                        // A status of -1, meaning no status extra was given, posts
                                        // to the draft box without a status parameter; any other
                                        // value is sent as an integer and posted as an edit.
                                        if (status == -1) {
                                            publishPresenter.postEditBox(params);
                                        } else {
                                            params.put("status", status);
                                            publishPresenter.postEditTestDrive(params);
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void onRefresh() {
        submitEdit();
    }

    @Override
    public void onLoadMore() {
        UserUtil.removeObject(mContext, "cacheTestDriveTwo");
        UserUtil.removeObject(mContext, "cacheTestDriveOne");
        PublishTestDriveOneActivity.instance.finish();
        finish();
    }
}
