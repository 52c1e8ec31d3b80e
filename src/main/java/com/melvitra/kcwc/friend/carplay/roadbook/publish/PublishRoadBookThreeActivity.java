/*
 * Runs the last step of a road-book editor: a web-based rich-text editor, a cover image, a
 * location, privacy settings and attached links to places, organizations, coupons, topics and
 * location nodes. Search results arrive over RxBus and are inserted into the editor, and they are
 * also recorded in annexes or spotNodes. Saving and publishing follow the same chain. The bridge
 * prunes deleted attachments, the title and then the HTML are read back from the editor by script,
 * the values are copied into roadBook, and a parameter map is sent through RoadBookPresenter. The
 * presenter's showSuccess and showFail callbacks then decide, through the status, finishAfterSave
 * and exitAfterSave fields, whether to toast, open the prize page or finish all three steps
 * through the static instance fields of the earlier screens.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ImageClickListener;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.friend.carplay.roadbook.ImageEditorActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookItem;
import com.melvitra.kcwc.friend.carplay.roadbook.popup.FixRoadBookPopup;
import com.melvitra.kcwc.friend.carplay.roadbook.search.RBSearchActivity;
import com.melvitra.kcwc.friend.lottery.RoadBookPrizeSettingActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.AnnexModel;
import com.melvitra.kcwc.mvp.model.AnnexPlusModel;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.RoadBookModel;
import com.melvitra.kcwc.mvp.model.RoadbookNodeModel;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.RoadBookView;
import com.melvitra.kcwc.posting.TopicListActivity;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.DistanceUtils;
import com.melvitra.kcwc.util.GsonUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.posts.NestedWebView;
import com.melvitra.kcwc.view.posts.RoadbookInsertBridge;

import org.wordpress.android.util.helpers.MediaFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class PublishRoadBookThreeActivity extends BaseActivity implements RefreshListener, WebViewCallback, RoadBookView, ObserverRelativeLayout.KeyboardListener
{

    /**
     * Request code whose result is handled in onActivityResult by handleLocationResult.
     */
    public static final int REQUEST_LOCATION_NODE = 2334;

    private static final int REQUEST_ADDRESS = 2222;
    /**
     * Also used as the RxBus channel key. Search results come back through the subscription in
     * setUpViews rather than through onActivityResult, and the channel is unregistered in
     * onDestroy.
     */
    private static final int REQUEST_SEARCH = 2333;
    private static final int REQUEST_PRIVACY = 2;
    private static final int REQUEST_PICK_IMAGE = 1001;
    private static final int REQUEST_COVER_IMAGE = 1003;
    /**
     * Besides serving as a request code, this value is also accepted as a result code by the guard
     * in onActivityResult.
     */
    private static final int REQUEST_EDIT_IMAGE = 1004;
    /**
     * Labels loaded from resources and indexed by privacyType. They are shown only for types 0 and
     * 3.
     */
    String[] privacyTypes;
    RoadbookInsertBridge jsHelper;
    /**
     * Notified by AnnexAdapter after a row is deleted from annexes.
     */
    CommonAdapter<AnnexModel> annexAdapter;
    /**
     * Attachments of the road book. Filled from roadBook at load and from search results, pruned
     * by the bridge before every save, then written back with setAnnex and serialized as the
     * "annex" parameter.
     */
    List<AnnexModel> annexes = new ArrayList<>();
    protected ImageView resetAllBtn;
    protected ImageView addMarkTagBtn;
    protected View layoutPaneContainer;
    /**
     * 添加字体按钮
     */
    protected ImageView addFontBtn;
    /**
     * 添加链接按钮
     */
    protected ImageView addLinkBtn;
    /**
     * 添加表情按钮
     */
    protected ImageView addSmileBtn;
    /**
     * 添加图片按钮
     */
    protected ImageView addPictureBtn;
    /**
     * 隐私类型
     */
    protected RelativeLayout privacyLayout;
    protected TextView privacyTypeTv;
    private ObserverRelativeLayout rootLayout;
    private TextView publishTv;
    private ImageButton closeIb;
    private RelativeLayout coverRl;
    private LinearLayout coverLl;
    private ImageView coverIv;
    private RecyclerView recyclerView;
    private ObservableScrollView scrollView;
    private NestedWebView webView;
    private RelativeLayout formatBar;
    private RelativeLayout formatBar2;
    /**
     * Last height reported by onPageHeightChanged. scrollToEditor multiplies it by the web view
     * scale.
     */
    private int editorScrollHeight;
    private LinearLayout bottomRl;
    private ImagePicker imagePicker;
    private FileUploadPresenter coverPresenter;
    private FileUploadPresenter picturePresenter;
    /**
     * Server path of the cover, taken either from the existing road book or from a finished
     * upload. postRoadBook refuses to publish without it.
     */
    private String coverPath;

    private RoadBookPresenter roadBookPresenter;

    private RoadBookModel roadBook;
    private String latitude;
    private String longitude;
    private String currentAddress;
    private String title;
    private String content;

    private String roadBookId;
    /**
     * Taken from the intent, with -1 as the default. It chooses the close-button behaviour and the
     * branch in onSaveSuccess.
     */
    private int status;
    private SaveDialog saveDialog;
    private ExitDialog exitDialog;
    private String fromType;
    /**
     * Indexed by privacyType, so it has four entries matching types 0 to 3.
     */
    private int[] privacyIcons = {R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan, R.drawable.icon_simi};
    // 隐私设置
    private int privacyType = 0;
    private ArrayList<User> visibleFriends = new ArrayList<>();

    private ImageView currentAddressIv;
    private LinearLayout currentAddressLl;
    private TextView currentAddressTv;

    private TextView addressNameTv;
    private ArrayList<View> toolViews = new ArrayList<>();
    /**
     * Set when the close button opens the save dialog. onSaveSuccess then finishes the whole flow
     * and clears it.
     */
    private boolean exitAfterSave = false;
    /**
     * Location nodes keyed by node id, so a repeated id replaces the earlier entry. Seeded from
     * roadBook.spot and added to by search and location results. The keys are joined into the
     * "spot" parameter.
     */
    private HashMap<Integer,LocationNodeModel> spotNodes=new HashMap<>();
    /**
     * Handed to TopicListActivity through KPlayCarApp.putData when the tag tool is opened.
     */
    private List<Topic> topics = new ArrayList<>();

    /**
     * Cover upload result. On code 0 it stores the returned path, hides the empty-cover
     * placeholder and loads a thumbnail. Any other code only toasts the server message and leaves
     * coverPath as it was.
     */
    private FileUploadView<DataItem> coverUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem item) {
            if (0 != item.code) {
                ToastUtil.showToast(mContext, "" + item.msg);
                return;
            }
            PathItem data = item.resp.data;
            coverPath = data.path;
            coverLl.setVisibility(View.GONE);
            Log.e("TAG", "resultData: "+ImageUrlUtil.buildFullUrl(coverPath));
            Glide.with(mContext).load(ImageUrlUtil.buildCoverThumbUrl(coverPath)).into(coverIv);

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

    /**
     * Inline picture upload result. On success the uploaded path is inserted into the editor as an
     * image; on failure the message is toasted.
     */
    private FileUploadView<DataItem> pictureUploadView = new FileUploadView<DataItem>() {
        @Override
        public void resultData(DataItem item) {

            ResponseMessage resp = item.resp;
            if (0 == item.code) {
                Logger.debug("url:" + ((PathItem) resp.data).path);
                insertPicture(((PathItem) resp.data).path);
            } else {
                ToastUtil.showToast(mContext, "" + item.msg);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_road_book_three);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeWebView(webView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseWebView(webView);
    }

    /**
     * Starts the RxBus subscription first, so results from the search screen opened by the add and
     * link buttons are caught while this screen exists.
     */
    @Override
    protected void setUpViews() {

        RxBus.getInstance().observe(REQUEST_SEARCH).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                // Location nodes go into spotNodes and are inserted as a location link. Any other
                // result is treated as a RoadBookItem and cast.
                if(result instanceof LocationNodeModel){
                    LocationNodeModel nodeModel= (LocationNodeModel) result;
                    spotNodes.put(nodeModel.getId(),nodeModel);
                    jsHelper.insertLocationLink(nodeModel);

                }else {
                    RoadBookItem roadBookItem = (RoadBookItem) result;
                    // Maps the item kind to an attachment. Address and recommend items become
                    // "place" with id 0. Seek-name and org items become "organization", seek-title
                    // items become "coupon" and topic items become "topic", each with a parsed id.
                    // For example, a topic item with id "15" gives id 15 and type "topic". A
                    // non-numeric id makes Integer.valueOf throw.
                    String type = "";
                    int id = 0;
                    if (roadBookItem.isAddressType()) {
                        type = "place";
                    } else if (roadBookItem.isRecommendType()) {
                        type = "place";
                    } else if (roadBookItem.isSeekNameType() || roadBookItem.isOrgType()) {
                        id = Integer.valueOf(roadBookItem.getId());
                        type = "organization";
                    } else if (roadBookItem.isSeekTitleType()) {
                        id = Integer.valueOf(roadBookItem.getId());
                        type = "coupon";
                    } else if (roadBookItem.isTopicType()) {
                        id = Integer.valueOf(roadBookItem.getId());
                        type = "topic";
                    }
                    // 添加到附件列表
                    AnnexModel annex = new AnnexModel();
                    annex.setId(id);
                    annex.setType(type);
                    annex.setTitle(roadBookItem.getName());
                    annexes.add(annex);
                    //插入热点链接
                    jsHelper.insertRoadbookLink(roadBookItem);
                }
            }
        });

        // roadBook must be in the intent under "data", because fillRoadBookData reads it without a
        // null check.
        roadBook = (RoadBookModel) getIntent().getSerializableExtra("data");
        roadBookId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", -1);

        privacyTypes = mRes.getStringArray(R.array.privacy_types);

        currentAddressIv = (ImageView) findViewById(R.id.currentAddressIv);
        currentAddressLl = (LinearLayout) findViewById(R.id.currentAddressLl);
        currentAddressTv = (TextView) findViewById(R.id.currentAddressTv);
        addressNameTv = (TextView) findViewById(R.id.addressNameTv);
        findViewById(R.id.title_bar_save).setOnClickListener(this);
        currentAddressIv.setOnClickListener(this);
        currentAddressTv.setOnClickListener(this);
        addressNameTv.setOnClickListener(this);


        rootLayout = (ObserverRelativeLayout) findViewById(R.id.rootLayout);
        publishTv = (TextView) findViewById(R.id.publishTv);
        closeIb = (ImageButton) findViewById(R.id.closeIb);
        coverRl = (RelativeLayout) findViewById(R.id.coverRl);
        coverLl = (LinearLayout) findViewById(R.id.coverLl);
        coverIv = (ImageView) findViewById(R.id.coverIv);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        webView = (NestedWebView) findViewById(R.id.webView);
        // The bridge is created before any listener or fillRoadBookData, since those callbacks
        // call jsHelper.
        jsHelper = new RoadbookInsertBridge(webView);
        webView.setJsHelper(jsHelper);


        // fillRoadBookData sets another page listener afterwards. That one sets the same hint and
        // also loads the saved title, HTML and attachment state.
        webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {

                webView.setTitleHint("请输入标题（6～30字）");
            }
        });
        // Tapping an image in the editor opens the image editor with the image's url and id. The
        // edited result comes back under REQUEST_EDIT_IMAGE and replaces the image with that id.
        webView.setJsCallbackReceiver(new WebViewBridge(this,new ImageClickListener() {
            @Override
            public void onImageClick(String url, String id) {
                ImageEditorActivity.startForResult(PublishRoadBookThreeActivity.this,url,id,true,REQUEST_EDIT_IMAGE);
            }
        }));
        webView.loadEditor();

        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RBSearchActivity.start(PublishRoadBookThreeActivity.this, "constant_normal", true, REQUEST_SEARCH);
            }
        });


        formatBar = (RelativeLayout) findViewById(R.id.format_bar);
        formatBar2 = (RelativeLayout) findViewById(R.id.format_bar2);
        addPictureBtn = (ImageView) findViewById(R.id.add_picture_btn);
        addSmileBtn = (ImageView) findViewById(R.id.add_smile_btn);
        addFontBtn = (ImageView) findViewById(R.id.add_font_btn);
        addLinkBtn = (ImageView) findViewById(R.id.add_link_btn);
        resetAllBtn = (ImageView) findViewById(R.id.reset_all_btn);
        addMarkTagBtn = (ImageView) findViewById(R.id.add_mark_tag_btn);
        layoutPaneContainer = findViewById(R.id.layout_pane_container);

        // toggleToolSelection walks this list to clear every other tool, so at most one tool
        // button stays selected.
        toolViews.add(addPictureBtn);
        toolViews.add(addSmileBtn);
        toolViews.add(addFontBtn);
        toolViews.add(addLinkBtn);
        toolViews.add(resetAllBtn);
        toolViews.add(addMarkTagBtn);

        addLinkBtn.setVisibility(View.VISIBLE);

        findViewById(R.id.add_video_btn).setOnClickListener(this);
        addPictureBtn.setOnClickListener(this);
        addSmileBtn.setOnClickListener(this);
        addFontBtn.setOnClickListener(this);
        addLinkBtn.setOnClickListener(this);
        resetAllBtn.setOnClickListener(this);
        addMarkTagBtn.setOnClickListener(this);

        initEditorTools();
        bottomRl = (LinearLayout) findViewById(R.id.bottomRl);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacyLayout);
        privacyTypeTv = (TextView) findViewById(R.id.privacyTypeTv);


        privacyLayout.setOnClickListener(this);
        publishTv.setOnClickListener(this);
        closeIb.setOnClickListener(this);
        coverRl.setOnClickListener(this);

        // The road book is filled in before the new-book check. For a new book, an id that is
        // missing or "0", the current app location then replaces whatever address fillRoadBookData
        // set.
        fillRoadBookData();
        if(!TextUtil.isValidText(roadBookId) || "0".equals(roadBookId)) {
            if (mGlobalContext != null) {
                latitude           = KPlayCarApp.latitude;
                longitude          = KPlayCarApp.longitude;
                currentAddress     = mGlobalContext.getAddress();
                currentAddressTv.setText(currentAddress);
            }
            // For existing books refreshPrivacyLabel has already drawn this icon. New books get it
            // drawn here for the type parsed from roadBook.
            ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeTv);
        }


        // Each upload presenter is bound to its own view, so cover results and inline picture
        // results reach different handlers.
        coverPresenter = new FileUploadPresenter();
        coverPresenter.attachView(coverUploadView);
        picturePresenter = new FileUploadPresenter();
        picturePresenter.attachView(pictureUploadView);
        roadBookPresenter = new RoadBookPresenter();
        roadBookPresenter.attachView(this);

        // The toolbar is built on the second format bar using the editor's bridge. No reference to
        // it is kept here.
        FontToolbar fontToolbar = new FontToolbar(formatBar2, webView.getJsHelper());
    }

    private void initEditorTools() {



    }

    @Override
    protected void titleBarCallback(ImageButton imbtnBack, FunctionView functionView, TextView mTitle) {
        // Back saves without publishing. saveRoadBook(false) returns roadBook to the caller with
        // RESULT_OK and finishes, without any network call.
        imbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRoadBook(false);
                ToastUtil.hideSoftInput(getContext());
            }
        });
        // An id that is present and not "0" means an existing road book is being edited. This same
        // test chooses the title text here and adds the edit ids in buildRoadBookParams.
        if(TextUtil.isValidText(roadBookId) && !"0".equals(roadBookId)) {
            mTitle.setText("编辑路书");
        } else {
            mTitle.setText("发布路书");
        }
        functionView.addTextViewWithColor("发布", R.color.bg_10, 15);
        functionView.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                publishRoadBook();
                // Publishing ends with the finishAfterSave flag false. onSaveSuccess reads the
                // flag once the presenter reports success and takes the publish branch.
                finishAfterSave = false;
            }
        });
    }

    private void fillRoadBookData() {
        // An existing cover hides the placeholder and loads the full cover; without one the
        // placeholder stays visible for tapping.
        if(TextUtil.isValidText(roadBook.getCover())) {
            coverPath = roadBook.getCover();
            coverLl.setVisibility(View.GONE);
            Picasso.with(mContext).load(ImageUrlUtil.buildCoverUrl(coverPath)).into(coverIv);
        } else {
            coverLl.setVisibility(View.VISIBLE);
        }
        fillSpotNodes();
        // Title, HTML and attachment stats are pushed only once the editor page has finished
        // loading. annexes is filled at the end of this method, before that callback reads it.
        webView.setOnPageListner(new NestedWebView.PageFinishedListener() {
            @Override
            public void onPageFinished2() {

                webView.setTitleHint("请输入标题（6～30字）");

                if(TextUtil.isValidText(roadBook.getTitle())) {
                    title = roadBook.getTitle();
                    webView.setTitle(title);
                }
                if(TextUtil.isValidText(roadBook.getContent())) {
                    content = roadBook.getContent();
                    webView.setHtml(content);
                }

                // Organization attachments without a distance get one computed from the current
                // location to their coordinates. Entries that already have a distance keep it.
                for (AnnexModel annexModel : annexes) {
                    if ("organization".equals(annexModel.getType())) {
                        if (TextUtils.isEmpty(annexModel.distance)) {
                            String distance= DistanceUtils.distanceToPoint(KPlayCarApp.getCurrentLocation(), annexModel.latitude, annexModel.longitude);
                            annexModel.distance = distance;
                        }
                    }
                }
                jsHelper.updateElementStats(null, annexes);
            }
        });

        // A saved local address shows the address row with that text and its coordinates.
        // Otherwise the prompt view is shown instead.
        if(TextUtil.isValidText(roadBook.getLocalAddress())) {
            currentAddressLl.setVisibility(View.VISIBLE);
            addressNameTv.setVisibility(View.GONE);
            currentAddress     = roadBook.getLocalAddress();
            currentAddressTv.setText(currentAddress);
            latitude = roadBook.getLatitude();
            longitude = roadBook.getLongitude();
        } else {
            currentAddressLl.setVisibility(View.GONE);
            addressNameTv.setVisibility(View.VISIBLE);

        }

        // Converts the one-based visible value to privacyType, with 1 passed as the fallback. So
        // "1" or a fallback gives 0, and "4" gives 3.
        privacyType = ToastUtil.parseInt(roadBook.getVisible(), 1) - 1;
        List<User> friends = roadBook.getVisibleFriends();
        // Cleared before copying, so the list holds only the road book's own friends.
        visibleFriends.clear();
        if (friends != null) {
            visibleFriends.addAll(friends);
        }
        refreshPrivacyLabel();

        if (roadBook.getAnnex() != null && roadBook.getAnnex().size() > 0) {
            annexes.addAll(roadBook.getAnnex());
        }


    }

    /**
     * Rebuilds spotNodes from the comma-separated spot string, keeping only parts that are all
     * digits. Each kept part becomes a node model holding only its id. For example "12,ab,7" adds
     * keys 12 and 7, and " 7" with a space is skipped.
     */
    private void fillSpotNodes() {
        if(!TextUtils.isEmpty(roadBook.spot)){
           String[] nodes=roadBook.spot.split(",");
           for (String nodeId:nodes){
               if(TextUtils.isDigitsOnly(nodeId)){
                   RoadbookNodeModel nodeModel=new RoadbookNodeModel();
                   nodeModel.id=Integer.valueOf(nodeId);
                   spotNodes.put(nodeModel.id,nodeModel);
               }
           }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addressNameTv:
            case R.id.currentAddressTv:
                ToastUtil.startActivityForResult(this, null, SelectAddressActivity.class, REQUEST_ADDRESS);
                break;
            // Removing the address resets the coordinates to "0" and shows the prompt again.
            // currentAddress keeps its old text.
            case R.id.currentAddressIv:
                latitude = "0";
                longitude = "0";
                currentAddressLl.setVisibility(View.GONE);
                addressNameTv.setVisibility(View.VISIBLE);
                break;
            // Saves and posts with roadBook's own status. With finishAfterSave true, onSaveSuccess
            // only toasts unless exitAfterSave is also set.
            case R.id.title_bar_save:
                saveRoadBook(true);
                finishAfterSave = true;
                break;
            case R.id.publishTv:
                publishRoadBook();
                finishAfterSave = false;
                break;
            case R.id.closeIb:
                // With status 1 a confirm dialog is shown; confirming finishes all three steps.
                // Otherwise exitAfterSave is set and a save dialog opens with this activity as its
                // listener, whose onRefresh and onLoadMore handle the two choices.
                if (status == 1) {

                    exitDialog = new ExitDialog(mContext, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            exitDialog.dismiss();

                            PublishRoadBookOneActivity.instance.finish();
                            PublishRoadBookTwoActivity.instance.finish();
                            PublishRoadBookThreeActivity.this.finish();
                        }

                        @Override
                        public void onLoadMore() {
                            exitDialog.dismiss();
                        }
                    });
                    exitDialog.show();

                } else {
                    exitAfterSave = true;

                    saveDialog = new SaveDialog(mContext, this);
                    saveDialog.show();

                }
                break;
            case R.id.coverRl:
                // The cover uses single selection on the shared picker instance, so its result
                // holds one item.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setMultiMode(false);
                startActivityForResult(new Intent(this, ImageGridActivity.class),
                        REQUEST_COVER_IMAGE);
                break;
            case R.id.add_picture_btn:
                // Inline pictures use multi-select; each chosen image is uploaded separately.
                ImagePicker.getInstance().setMultiMode(true);
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICK_IMAGE);
                break;
            case R.id.add_smile_btn:
                // The selection is toggled before the emoji pane, and the font bar is hidden so
                // both bars never show together.
                toggleToolSelection(v);
                formatBar2.setVisibility(View.GONE);
                webView.toggleEmojiPane(getSupportFragmentManager().beginTransaction(), layoutPaneContainer);


                break;
            case R.id.add_font_btn:
                toggleToolSelection(v);
                scrollToEditor();
                // Reads the selection after the toggle. The first tap on the font button shows the
                // second format bar and the next tap hides it.
                if (v.isSelected()) {
                    formatBar2.setVisibility(View.VISIBLE);
                } else {
                    formatBar2.setVisibility(View.GONE);
                }
                break;

            case R.id.add_video_btn:
                webView.showAddVideoDialog();
                break;
            case R.id.reset_all_btn:
                webView.undo();
                break;
            case R.id.add_link_btn:
                RBSearchActivity.start(PublishRoadBookThreeActivity.this, "constant_normal", true, REQUEST_SEARCH);
                break;
            case R.id.add_mark_tag_btn:

                Map<String, Serializable> extra = new HashMap<>();
                // from_type is passed only when fromType is non-empty and not "topic". The current
                // topics are handed over through app data.
                if (!TextUtil.isEmpty(fromType) && !"topic".equals(fromType)) {
                    extra.put("from_type", fromType);
                }
                KPlayCarApp.putData("tags_data", topics);
                ToastUtil.startActivityForResult(this, extra, TopicListActivity.class, 1);
                break;
            case R.id.privacyLayout:
                // The privacy screen gets the current type and friend list, and returns both under
                // the same keys.
                Intent intent = new Intent();
                intent.putExtra("privacy_type", privacyType);
                intent.putParcelableArrayListExtra("friends_data", visibleFriends);
                intent.setClass(this, PrivacyTypesActivity.class);
                startActivityForResult(intent, REQUEST_PRIVACY);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues for RESULT_OK, or for a result code equal to REQUEST_EDIT_IMAGE's value. Every
        // other result code is ignored.
        if (RESULT_OK != resultCode && resultCode != REQUEST_EDIT_IMAGE) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADDRESS: // 当前地址
                Tip tip = data.getParcelableExtra("data");
                // Coordinates from the picked tip are kept as strings, because buildRoadBookParams
                // sends them as text.
                latitude = "" + tip.getPoint().getLatitude();
                longitude = "" + tip.getPoint().getLongitude();
                currentAddressLl.setVisibility(View.VISIBLE);
                addressNameTv.setVisibility(View.GONE);
                currentAddress = tip.getName();
                currentAddressTv.setText(currentAddress);
                break;
            case REQUEST_COVER_IMAGE:  // 上传封面
                // The picker returns its items under "extra_result_items". Each item is uploaded
                // with coverPresenter, so coverUploadView receives the result.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem imageItem : images) {
                    Logger.debug("item:" + imageItem.path);
                    uploadImage(imageItem.path, imageItem, coverPresenter);
                }
                break;
            case REQUEST_PICK_IMAGE: // 插入图片
                if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                    // Each picked image goes to picturePresenter, and pictureUploadView inserts it
                    // into the editor when its upload succeeds.
                    ArrayList<ImageItem> images2 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem imageItem : images2) {
                        Logger.debug("item:" + imageItem.path);
                        MediaFile media = new MediaFile();
                        media.setMediaId(String.valueOf(System.currentTimeMillis()));
                        media.setVideo(false);
                        uploadImage(imageItem.path, imageItem, picturePresenter);
                    }
                } else {
                    ToastUtil.showToast(mContext, "没有数据");
                }
                break;
            case REQUEST_PRIVACY:
                // The new type and friend list replace the old ones completely before the label is
                // redrawn.
                privacyType = data.getIntExtra("privacy_type", -1);
                ArrayList<User> result = data.getParcelableArrayListExtra("friends_data");
                visibleFriends.clear();
                if (result != null) {
                    visibleFriends.addAll(result);
                }
                refreshPrivacyLabel();
                break;

            case REQUEST_LOCATION_NODE:
                handleLocationResult(data);
                break;
            case REQUEST_EDIT_IMAGE:
                // The edited image's path and id replace the matching image in the editor.
                String path=data.getStringExtra("key_img");
                String id=data.getStringExtra("key_img_id");
                webView.replaceImage(id,path);
                break;
            default:
                break;
        }
    }

    private void handleLocationResult(Intent intent) {
        // A null intent is ignored. Otherwise the node is recorded in spotNodes, so it is sent in
        // "spot", and is attached to the image with the given id.
        if(intent==null){
            return;
        }
        String id=intent.getStringExtra("key_img_id");
        LocationNodeModel model= (LocationNodeModel) intent.getSerializableExtra("data");
        spotNodes.put(model.getId(),model);
        jsHelper.setImageLocation(id,model);
    }


    /**
     * Hands the picked item to the given presenter. The result then reaches whichever upload view
     * that presenter is attached to.
     */
    private void uploadImage(String file, ImageItem imageItem, FileUploadPresenter p) {
        p.uploadImgAfterCompress(imageItem, "thread");
    }


    /**
     * Types 1 and 2 list at most two friend nicknames, joined by the separator with the trailing
     * one removed. "..." is appended whenever two names were taken. Friends A, B, C give "A、B...",
     * exactly A and B also give "A、B...", and A alone gives "A". Types 0 and 3 use the resource
     * label.
     */
    private void refreshPrivacyLabel() {
        String privacyLabel = null;
        if (privacyType == 1 || privacyType == 2) {
            StringBuilder privacyBuffer = new StringBuilder();
            int count = 0;
            for (User friend : visibleFriends) {
                if (count == 2) {
                    break;
                }
                privacyBuffer.append(friend.nickname);
                privacyBuffer.append("、");
                count++;
            }
            privacyLabel = privacyBuffer.toString();
            if (privacyLabel.length() > 0) {
                privacyLabel = privacyLabel.substring(0, privacyLabel.length() - 1);
            }

            if (count == 2) {
                privacyLabel += "...";
            }
        } else {
            privacyLabel = privacyTypes[privacyType];
        }
        privacyTypeTv.setText(privacyLabel);
        ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeTv);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy. Then the RxBus channel is released so
        // search results stop reaching this instance.
        destoryWebView(webView);
        super.onDestroy();
        RxBus.getInstance().unregister(REQUEST_SEARCH);
        if (coverPresenter != null) {
            coverPresenter.detachView();
        }
        if (picturePresenter != null) {
            picturePresenter.detachView();
        }
        if (roadBookPresenter != null) {
            roadBookPresenter.detachView();
        }
        // ImagePicker is a shared instance, so the crop type set for it is reset here.
        if (imagePicker != null) {
            imagePicker.setCropType(-1);
        }
        // Open dialogs are dismissed so no window outlives the activity.
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        ToastUtil.hideSoftInput(mContext);

    }


    private void insertPicture(String url) {
        webView.insertImage(url);
    }


    public void publishRoadBook() {
        // Publishing is a chain of callbacks. Deleted attachments are pruned, the title is read,
        // and an empty title stops with a toast. Then the HTML is read, and an empty body stops
        // with a toast. Otherwise the values are copied into roadBook and posted with status "1".
        jsHelper.pruneDeletedAnnexes(spotNodes, annexes, new RoadbookInsertBridge.FilterDoneCallback() {
            @Override
            public void onFilterDone() {
                webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // The script result arrives as an escaped, quoted string. Unicode escapes
                        // are decoded first, and then the quotes are stripped and unescaped.
                        String rawTitle = TextUtil.decodeUnicodeEscapes(result);
                        final String cleanedTitle = TextUtil.stripQuotesAndUnescape(rawTitle);
                        if (TextUtils.isEmpty(cleanedTitle)) {
                            ToastUtil.showToast(mContext, "请输入标题");
                        } else {
                            title = cleanedTitle;
                            // 最新结果采用js方式得到
                            webView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    String content = TextUtil.decodeUnicodeEscapes(value);
                                    content = TextUtil.stripQuotesAndUnescape(content);

                                    if (!TextUtils.isEmpty(content)) {
                                        // The HTML is unescaped once more and kept in the field,
                                        // because postRoadBook checks this.content rather than its
                                        // argument.
                                        PublishRoadBookThreeActivity.this.content = TextUtil.unescapeHtml(content);
                                        fillRoadBookFields(title, PublishRoadBookThreeActivity.this.content);
                                        postRoadBook(cleanedTitle, PublishRoadBookThreeActivity.this.content);
                                    } else {
                                        ToastUtil.showToast(mContext, "请填入内容");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPositionChanged(int top) {
    }

    @Override
    public void onPageHeightChanged(int height) {
        // Stores the height for scrollToEditor to use.
        editorScrollHeight = height;
    }

    @Override
    public void onTitleFocusChanged(boolean focused) {
        final boolean hidden = focused;
        // The change is posted through scrollView so the bars are changed on the UI thread. A
        // focused title hides both bars; otherwise only the main bar shows.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (hidden) {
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
    public void onKeyboardStateChanged(boolean shown, int statusBarHeight) {

        // When the keyboard opens, the emoji pane is closed and its button deselected, so pane and
        // keyboard do not overlap. The editor is then scrolled into view.
        if (shown) {

            addSmileBtn.setSelected(false);
            webView.hideEmojiPane(getSupportFragmentManager().beginTransaction(), layoutPaneContainer);
            scrollToEditor();
        }

    }

    private void scrollToEditor() {
        // If the scroll position is above the web view's bottom, it scrolls to that bottom. For
        // example, top 200 and height 800 give 1000, and a scroll of 500 goes to 1000. Otherwise
        // it also adds the scaled cursor height and the bottom bar. Height 300 at scale 1.5 gives
        // 450, and with a 100-pixel bar it scrolls to 450 + 1000 + 100 = 1550.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scale = (int) webView.getScale();
                System.out.println("scale:" + scale);
                int cursorTop = (int) (editorScrollHeight * webView.getScale());
                if (Math.abs(scrollView.getScrollY()) < webView.getTop() + webView.getHeight()) {
                    scrollView.smoothScrollTo(0, webView.getTop() + webView.getHeight());
                } else {
                    scrollView.smoothScrollTo(0, cursorTop + webView.getTop() + webView.getHeight() + bottomRl.getHeight());
                }
            }
        });
    }

    private void toggleToolSelection(View view) {
        // Flips this tool and clears all others, so a second tap on the same tool deselects it.
        view.setSelected(!view.isSelected());
        Logger.debug("view:" + view);
        for (View tool : toolViews) {
            if (view != tool) {
                tool.setSelected(false);
            }
        }

    }

    /**
     * 设置加载状态，显示或者隐藏
     */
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

    @Override
    public void onRefresh() {
        // The save choice in the save dialog. It saves and posts with the flag set, and
        // exitAfterSave from the close button makes onSaveSuccess finish the flow.
        saveRoadBook(true);
        finishAfterSave = true;
    }

    @Override
    public void onLoadMore() {

        // The discard choice. It removes both cached steps and finishes every step, which needs
        // both static instance fields of the earlier screens to be set.
        UserUtil.removeCache(mContext, "cacheTestDriveTwo");

        UserUtil.removeCache(mContext, "cacheTestDriveOne");
        PublishRoadBookTwoActivity.instance.finish();
        PublishRoadBookOneActivity.instance.finish();
        finish();

    }

    // save and publish
    @Override
    public void showSuccess(SimpleJifenModel jifenModel) {
        // Keeps the returned id, so later saves count as edits and send model_id, id and line_id.
        savedId = jifenModel.id;
        roadBookId = "" + savedId;
        roadBook.setId(savedId);

        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }

        // A positive diff shows a popup and delays onSaveSuccess until it is dismissed. Otherwise
        // it runs at once.
        if (jifenModel.diff > 0) {
            new FixRoadBookPopup().setCount(jifenModel.diff)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            onSaveSuccess();

                        }
                    }).create(this).show();
        } else {
            onSaveSuccess();
        }
    }

    private void onSaveSuccess() {
        // A save from the button or dialog only toasts, and finishes the flow only when
        // exitAfterSave was set by the close button.
        if (finishAfterSave) {

            ToastUtil.showToast(mContext, "保存成功");
            finishAfterSave = false;
            if (exitAfterSave) {
                exitAfterSave = false;
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.instance.finish();
                PublishRoadBookThreeActivity.this.finish();
            }
        } else {

            // On publish, status 1 or 2 toasts and finishes all steps. Any other status, including
            // the default -1, opens the prize page before finishing.
            if (status == 1) {

                Logger.log("PublishRoadBookThreeActivity onSuccess 1");
                ToastUtil.showToast(mContext, "保存成功");
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.instance.finish();
                PublishRoadBookThreeActivity.this.finish();
            } else if (status == 2) {

                Logger.log("PublishRoadBookThreeActivity onSuccess 2");

                ToastUtil.showToast(mContext, "保存成功");
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.instance.finish();
                PublishRoadBookThreeActivity.this.finish();
            } else {
                openPrizePage();
                Logger.log("PublishRoadBookThreeActivity onSuccess 3");
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.instance.finish();
                PublishRoadBookThreeActivity.this.finish();
            }

        }
    }

    private void openPrizePage() {
        RoadBookPrizeSettingActivity.start(PublishRoadBookThreeActivity.this, roadBookId);
    }


    @Override
    public void showFail(String msg) {

        ToastUtil.showToast(mContext, msg);

    }

    @Override
    public void showJifenDialog(SimpleJifenModel.Point point) {

        // points is parsed with Integer.parseInt, so a non-numeric value throws. Dismissing the
        // popup opens the prize page and finishes all three steps.
        new PublishBuilder().setCount(Integer.parseInt(point.points)).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                openPrizePage();
                PublishRoadBookOneActivity.instance.finish();
                PublishRoadBookTwoActivity.instance.finish();
                PublishRoadBookThreeActivity.this.finish();
            }
        }).create(PublishRoadBookThreeActivity.this).show();

    }

    @Override
    public void setNetBackData(SimpleJifenModel data) {
        // A null result leaves savedId and roadBookId unchanged.
        if (data != null) {
            savedId = data.id;
            roadBookId = "" + savedId;
        }
    }


    /**
     * Joins tags and crowd, then groups the names by type in first-seen order. For example, tags
     * a:x and b:y with crowd a:z give {"a":["x","z"],"b":["y"]}, though key order follows the
     * HashMap. The result is an empty string when both lists are empty.
     */
    public String buildTagsJson() {
        String json = "";
        Map<String, List<String>> data = new HashMap<>();
        List<String> typeItems = new ArrayList<>();
        List<CommonModel> tempList = new ArrayList<>();
        tempList.addAll(roadBook.getTags());
        tempList.addAll(roadBook.getCrowd());
        for (int i = 0; i < tempList.size(); i++) {
            if (!typeItems.contains(tempList.get(i).type)) {
                typeItems.add(tempList.get(i).type);
            }
        }
        for (int k = 0; k < typeItems.size(); k++) {
            List<String> ids = new ArrayList<>();
            for (int j = 0; j < tempList.size(); j++) {
                if (typeItems.get(k).equals(tempList.get(j).type)) {
                    ids.add(tempList.get(j).name);
                }
            }
            data.put(typeItems.get(k), ids);
        }
        if (data.size() > 0) {
            json = new Gson().toJson(data);
        }
        return json;
    }

    private void postRoadBook(String title, String content) {
        // No cover stops the post. A missing title only shows a toast and does not return, and
        // missing content stops the post.
        if (!TextUtil.isValidText(coverPath)) {
            ToastUtil.showToast(mContext, "请上传封面图");
            return;
        }
        if (!TextUtil.isValidText(this.title)) {
            ToastUtil.showToast(mContext, "请填写标题");
        }
        if (!TextUtil.isValidText(this.content)) {
            ToastUtil.showToast(mContext, "请填写介绍");
            return;
        }
        Map<String, Serializable> params = buildRoadBookParams(title, content, "1");
        roadBookPresenter.postRoadBookDrive(params);

    }

    /**
     * Id returned by the last successful save.
     */
    private int savedId;

    /**
     * Chooses the branch taken in onSaveSuccess. It is true for saves from the button or dialog
     * and false for publishing.
     */
    private boolean finishAfterSave;

    private void saveRoadBook(final boolean publish) {
        // Runs the same prune-then-read chain as publishRoadBook, but without the empty-title or
        // empty-content checks.
        jsHelper.pruneDeletedAnnexes(spotNodes, annexes, new RoadbookInsertBridge.FilterDoneCallback() {
            @Override
            public void onFilterDone() {
                webView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String rawTitle = TextUtil.decodeUnicodeEscapes(value);
                        String cleanedTitle = TextUtil.stripQuotesAndUnescape(rawTitle);
                        title = cleanedTitle;
                        // 最新结果采用js方式得到
                        webView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                String content = TextUtil.decodeUnicodeEscapes(value);
                                content = TextUtil.stripQuotesAndUnescape(content);

                                PublishRoadBookThreeActivity.this.content = TextUtil.unescapeHtml(content);
                                fillRoadBookFields(title, PublishRoadBookThreeActivity.this.content);
                                // With publish true, it posts with roadBook's own status.
                                // Otherwise it returns the filled road book to the caller with
                                // RESULT_OK and finishes, sending nothing.
                                if (publish) {

                                    roadBookPresenter.postRoadBookDrive(buildRoadBookParams(title, PublishRoadBookThreeActivity.this.content, roadBook.getStatus() + ""));
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", roadBook);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void fillRoadBookFields(String title, String content) {
        roadBook.setTitle(title);
        roadBook.setContent(content);
        roadBook.setCover(coverPath);

        // Stores the type one-based. Friend ids are joined only for types 1 and 2, so ids 5 and 9
        // give "5,9". Types 0 and 3 store an empty string.
        roadBook.setVisible("" + (privacyType + 1));
        String idsStr = "";
        if (privacyType != 0 && privacyType != 3) {
            StringBuffer ids = new StringBuffer();
            for (User user : visibleFriends) {
                ids.append(user.id);
                ids.append(",");
            }
            idsStr = ids.toString();
            if (idsStr.length() > 0) {
                idsStr = idsStr.substring(0, idsStr.length() - 1);
            }
        }
        roadBook.setFriendIds(idsStr);
        roadBook.setVisibleFriends(visibleFriends);
        roadBook.setLatitude(latitude);
        roadBook.setLongitude(longitude);
        roadBook.setAnnex(annexes);

    }

    private Map<String, Serializable> buildRoadBookParams(String title, String content, String status) {
        Map<String, Serializable> params = new HashMap<>();


        // Destination fields are sent only when a destination exists, and then is_twitter is sent
        // as "1". Each sub-field is added only if it is non-empty.
        if (TextUtil.isValidText(roadBook.getDestination())) {
            params.put("hold", roadBook.getDestination());
            params.put("is_twitter", "1");
            if (TextUtil.isValidText(roadBook.getDestLatitude())) {
                params.put("hold_latitude", roadBook.getDestLatitude());
            }
            if (TextUtil.isValidText(roadBook.getDestLongitude())) {
                params.put("hold_longitude", roadBook.getDestLongitude());
            }
            if (TextUtil.isValidText(roadBook.getDestProvince())) {
                params.put("dest_province", roadBook.getDestProvince());
            }
            if (TextUtil.isValidText(roadBook.getDestCity())) {
                params.put("dest_city", roadBook.getDestCity());
            }
            if (TextUtil.isValidText(roadBook.getDestDistrict())) {
                params.put("dest_district", roadBook.getDestDistrict());
            }
            if (TextUtil.isValidText(roadBook.getDestArea())) {
                params.put("dest_area", roadBook.getDestArea());
            }
        }
        if (TextUtil.isValidText(roadBook.getBeginTime())) {
            params.put("begin_time", roadBook.getBeginTime());
        }
        if (TextUtil.isValidText(roadBook.getDays())) {
            params.put("days", roadBook.getDays());
        }

        if (TextUtil.isValidText(roadBook.getBudget())) {
            params.put("budget", roadBook.getBudget());
        }

        params.put("need_review", roadBook.getNeedReview());//是否审核

        // Tags are sent only when the tag list is non-empty and its JSON is non-empty. Crowd
        // entries appear only together with tags.
        if (roadBook.getTags() != null && roadBook.getTags().size() > 0 && TextUtil.isValidText(buildTagsJson())) {
            params.put("tags", buildTagsJson());
        }

        if (roadBook.getNodes() != null && roadBook.getNodes().size() > 0) {

            String nodesJson = GsonUtils.toJson2(roadBook.getNodes());

            params.put("nodes", nodesJson);
        }


        if (TextUtil.isValidText(roadBook.getTips())) {
            params.put("tips", roadBook.getTips());
        }


        params.put("visible", "" + (privacyType + 1));
        String idsStr = "";
        // friend_ids is always put. It stays empty unless there are friends and the type is 1 or
        // 2; then it holds the comma-joined ids.
        if (visibleFriends.size() > 0) {
            if (privacyType != 0 && privacyType != 3) {
                if (visibleFriends != null && visibleFriends.size() > 0) {
                    StringBuffer ids = new StringBuffer();
                    for (User user : visibleFriends) {
                        ids.append(user.id);
                        ids.append(",");
                    }
                    idsStr = ids.toString();
                    if (idsStr.length() > 0) {
                        idsStr = idsStr.substring(0, idsStr.length() - 1);
                    }
                }
            } else {
                idsStr = "";
            }
        }

        params.put("friend_ids", idsStr);
        if (TextUtil.isValidText(coverPath)) {
            params.put("cover", coverPath);
        }
        if (TextUtil.isValidText(title)) {

            params.put("title", title);
        }
        if (TextUtil.isValidText(content)) {
            params.put("content", content);
        }

        //annex
        if (annexes != null && annexes.size() > 0) {
            List<AnnexPlusModel> datas=new ArrayList<>();
            for (AnnexModel annexModel:annexes) {
                datas.add(new AnnexPlusModel(annexModel.getType(),annexModel.getId()));
            }
            params.put("annex", GsonUtils.toJson2(datas));
        }


        // Node ids are joined with commas in HashMap iteration order, so keys 3 and 8 may be sent
        // as "3,8" or "8,3".
        if (!spotNodes.isEmpty()){
            Set<Integer> keys=spotNodes.keySet();
            Iterator<Integer> iterator=keys.iterator();
            StringBuilder sb=new StringBuilder();
            while (iterator.hasNext()){
                sb.append(iterator.next());
                sb.append(",");
            }
            if(sb.length()>0){
                params.put("spot",sb.toString().substring(0,sb.length()-1));
            }


        }


        // Missing coordinates are sent as "0", the same value that clearing the address sets.
        if (TextUtil.isValidText(latitude)) {
            params.put("latitude", latitude);
        } else {
            params.put("latitude", "0");
        }
        if (TextUtil.isValidText(longitude)) {
            params.put("longitude", longitude);
        } else {
            params.put("longitude", "0");
        }

        params.put("token", UserUtil.getToken(mContext));
        // Only an existing road book, one whose id is present and not "0", sends its model, record
        // and line ids.
        if(TextUtil.isValidText(roadBookId) && !"0".equals(roadBookId)) {
            params.put("model_id", ""+roadBook.getModelId());
            params.put("id", ""+roadBook.getId());
            params.put("line_id", ""+roadBook.getLineId());
        }
        // The caller picks status: publishRoadBook passes "1", and saveRoadBook passes roadBook's
        // own status.
        params.put("status", status);
        return params;
    }

}
