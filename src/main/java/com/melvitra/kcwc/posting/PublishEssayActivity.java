/*
 * Drives a rich-text headline editor in which the user writes a title and HTML body in a WebView
 * and attaches a location, a privacy scope, a column (category), up to five topic tags and up to
 * five car tags. The result is sent through EssayPresenter as a new post, an update or a draft. In
 * edit or draft mode, DraftPresenter loads the existing post and fillFromDetail copies it into the
 * fields and the editor. Picker activities hand their picks back through onActivityResult. Saving
 * and leaving both read the title, then the body, from the editor through chained script callbacks
 * before deciding what to do. selectedTopics, selectedCarNames and carBeans are shared by the tag
 * views, the pickers and submitEssay, and must be changed together.
 */
package com.melvitra.kcwc.posting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.callback.WebViewBridge;
import com.melvitra.kcwc.callback.WebViewCallback;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.entity.PathItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.HeadlineCategoryModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaveEssayDraftResult;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.model.TopicTagDataModel;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.insertlink.ShareLinkInserter;
import com.melvitra.kcwc.posting.presenter.DraftPresenter;
import com.melvitra.kcwc.posting.presenter.EssayPresenter;
import com.melvitra.kcwc.posting.publish.PublishEssayView;
import com.melvitra.kcwc.posting.publish.TopicDetailView;
import com.melvitra.kcwc.posting.refactor.FontToolbar;
import com.melvitra.kcwc.posting.refactor.HeadlineCategoryActivity;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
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
 * Editor events such as title focus and cursor height arrive through WebViewCallback. Keyboard
 * show and hide events come from rootView through KeyboardListener, which is registered in
 * setUpViews.
 */
public class PublishEssayActivity extends BaseActivity implements WebViewCallback, ObserverRelativeLayout.KeyboardListener {

  @BindView(R.id.root_layout) ObserverRelativeLayout rootView;
  @BindView(R.id.tagLists) FlowLayout mTagLayout;
  @BindView(R.id.tag_car_Lists) FlowLayout mTagCarLayout ;

  @BindView(R.id.layout_pane_container) View layoutPaneContainer;

  @BindView(R.id.webView) NestedWebView mWebView;


  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.addressLayout)
  LinearLayout mAddressLayout;
  @BindView(R.id.addressName)
  TextView mAddressNameTv;

  @BindView(R.id.name)
  TextView mPositionName;
  @BindView(R.id.postionLayout)
  LinearLayout postionLayout;


  @BindView(R.id.tv_category)
  TextView tvCategory;
  @BindView(R.id.layout_category)
  RelativeLayout layoutCategory;

  @BindView(R.id.scrollView)
  ScrollView mScrollView;

  @BindView(R.id.layout_bottom_bar) LinearLayout layoutBottomBar;

  @BindView(R.id.add_picture_btn) ImageView addPictureBtn;
  @BindView(R.id.add_smile_btn) ImageView addSmileBtn;
  @BindView(R.id.add_font_btn) ImageView addFontBtn;
  @BindView(R.id.add_link_btn) ImageView addLinkBtn;
  @BindView(R.id.reset_all_btn) ImageView resetAllBtn;
  @BindView(R.id.add_mark_tag_btn) ImageView addMarkTagBtn;

  @BindView(R.id.title_bar_text) TextView titleBarText;
  @BindView(R.id.title_function_btn) TextView titleFunctionBtn;

  @BindView(R.id.format_bar) RelativeLayout fmtLayout1;
  @BindView(R.id.format_bar2) RelativeLayout fmtLayout2;


  @BindView(R.id.placeholder) View placeholder;
  @BindView(R.id.privacyLayout) RelativeLayout privacyLayout ;
  @BindView(R.id.privacyTypeTv) TextView privacyTypeTv;
  @BindView(R.id.root) LinearLayout root;


  /**
   * Holds the six bottom-bar buttons so toggleToolbarButton can keep at most one of them selected.
   */
  private ArrayList<View> toolbarButtons = new ArrayList<>();

  /**
   * Topics shown as tag chips, unique by id and capped at MAX_TAGS by addTopicWithLimit.
   * submitEssay sends their ids, comma-joined, as the topic parameter.
   */
  private List<Topic> selectedTopics = new ArrayList();

  /**
   * Car tag display names, unique by string. The carBeans map below is keyed by these same names
   * and gives the ids that submitEssay sends. When a name is removed from this list, its carBeans
   * entry has to go too, as the chip remove handler and setCategory do.
   */
  private List<String> selectedCarNames = new ArrayList();
  // 车id
  private HashMap<String, CarBean> carBeans = new HashMap<>();

  /**
   * Coordinates are kept as strings. An empty or null value leaves the longitude or latitude
   * parameter out of the submit map.
   */
  private String latitude = "";
  private String longitude = "";

  /**
   * Sent as the id parameter only when editing or reopening a draft, so the server updates that
   * post.
   */
  private String threadId = "";
  private boolean isEditMode;
  private boolean isDraft;
  private HeadlineCategoryModel category;
  /**
   * Display names for the privacy types, indexed by privacyType and loaded in readIntentExtras.
   */
  String[] privacyTypeNames;

  /**
   * One icon per privacy type, indexed by privacyType from 0 to 3, so it has four entries even
   * though only three constants are declared here.
   */
  private int[] privacyIcons = new int[] {R.drawable.icon_gongkai, R.drawable.icon_bufen, //
          R.drawable.icon_bukan, R.drawable.icon_simi};
  // 广播范围：0-公开；1-部份可见；2-部份不可见；3-私秘；
  public static final int PRIVACY_PUBLIC = 0;
  public static final int PRIVACY_PARTIAL = 1;
  public static final int PRIVACY_PRIVATE = 2;
  /**
   * Shared cap for topic tags and car tags. refreshCarTags writes the same limit as a literal 5
   * when deciding whether to show its add chip.
   */
  private static final int MAX_TAGS = 5;

  // 地址
  private String address = "";

  // 广播范围
  private int privacyType = PRIVACY_PUBLIC;

  // 好友数据
  private ArrayList<User> visibleFriends = new ArrayList<>();
  private TopicDataPresenter topicPresenter;
  /**
   * Set in onResume before createTag is requested, so the next topic from topicDataView is
   * appended to the current tags instead of replacing them all.
   */
  private boolean pendingTagSelect = false;
  /**
   * Topics passed in at launch. putNoShowTopics reports any of them the user has removed.
   */
  private List<Topic> initialTopics = new ArrayList<>();
  /**
   * Request codes used by this screen. The topic picker (1) and column picker (3) use bare
   * literals in onViewClicked, openCategoryPicker and onActivityResult.
   */
  private static final int REQUEST_SELECT_ADDRESS = 1111;
  private static final int REQUEST_PICTURE = 1001;
  private static final int REQUEST_PRIVACY = 2;

  /**
   * Extras are read before setContentView, so the mode flags and privacyTypeNames are ready before
   * the layout and its views are set up.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readIntentExtras();
    setContentView(R.layout.activity_publish_essay);
  }


  @Override protected void onPause() {
    super.onPause();
    pauseWebView(mWebView);
  }

  @Override protected void onDestroy() {
    // Presenters are destroyed before the WebView and before the base class tears down, so late
    // presenter callbacks don't reach a destroyed editor.
    destoryPresenter(essayPresenter);
    destoryPresenter(draftPresenter);
    destoryPresenter(topicPresenter);
    destoryPresenter(fileUploadPresenter);
    destoryWebView(mWebView);
    super.onDestroy();
  }


  private void readIntentExtras() {
    isTitleBar = false;
    privacyTypeNames = mRes.getStringArray(R.array.privacy_types);
    Intent intent = getIntent();
    // Missing extras fall back to false for the flags and to null for the strings. For a new post,
    // initAddressViews then replaces lat and lng with the global location.
    isEditMode = intent.getBooleanExtra("edit_topic", false);
    isDraft = intent.getBooleanExtra("key_is_draft", false);
    threadId = intent.getStringExtra("thread_id");
    latitude = intent.getStringExtra("lat");
    longitude = intent.getStringExtra("lng");
  }

  @Override protected boolean isButterKnifeEnable() {
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    resumeWebView(mWebView);
    // Another screen can leave a tag model in the app-wide temp store. It is turned into a
    // createTag request and removed straight away, so each stored model is processed only once.
    // topicPresenter is created in setUpViews, so it must exist before this runs.
    TopicTagDataModel dataModel =
            (TopicTagDataModel) KPlayCarApp.getTempValue("sys_tag_model_value");// 获取临时数据
    if (dataModel != null) {
      pendingTagSelect = true;
      topicPresenter.createTag(dataModel.id + "", dataModel.fromType, UserUtil.getToken(mContext));
      KPlayCarApp.removeTempValue("sys_tag_model_value");
    }

    if (selectedTopics.size() > 0) {
      mTagLayout.setVisibility(View.VISIBLE);
    } else {
      mTagLayout.setVisibility(View.GONE);
    }

    // Rebuilding the car row here brings the add chip back in line with the current number of car
    // tags.
    if (isSpecialCategory(category)) {
      refreshCarTags(selectedCarNames);
    }
  }

  /**
   * The "evaluate" and "masterSay" column models are the ones that show the car tag row and that
   * require at least one car tag before publishing.
   */
  private boolean isSpecialCategory(HeadlineCategoryModel category){
    if(category == null){
      return false;
    }
    return "evaluate".equals(category.model) || "masterSay".equals(category.model);
  }

  @Override protected void setUpViews() {
    rootView.setKeyboardListener(this);
    mTagLayout.setVerticalSpacing(BitmapUtils.dp2px(mContext, 5f));
    mTagLayout.setHorizontalSpacing(BitmapUtils.dp2px(mContext, 5f));

    mTagCarLayout.setVerticalSpacing(BitmapUtils.dp2px(mContext, 5f));
    mTagCarLayout.setHorizontalSpacing(BitmapUtils.dp2px(mContext, 5f));

    toolbarButtons.add(addPictureBtn);
    toolbarButtons.add(addSmileBtn);
    toolbarButtons.add(addFontBtn);
    toolbarButtons.add(addLinkBtn);
    toolbarButtons.add(resetAllBtn);
    toolbarButtons.add(addMarkTagBtn);

    // Binds the second format bar to the editor's JS helper, so font buttons act on the WebView
    // content.
    new FontToolbar(fmtLayout2, mWebView.getJsHelper());

    ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeTv);

    initAddressViews();

    loadInitialTopic();

    // Saving is wrapped in ThrottledClickListener with a 1000 interval, and it always calls
    // validateAndSubmit with draft set to false.
    titleFunctionBtn.setOnClickListener(new ThrottledClickListener(1000) {
      @Override protected void onThrottledClick(View v) {
        saveEssay();
      }
    });

    // Presenters are created and given their views before the editor loads and before any detail
    // request, because fillFromDetail and the upload callbacks depend on them.
    fileUploadPresenter = new FileUploadPresenter();
    fileUploadPresenter.attachView(fileUploadView);
    essayPresenter = new EssayPresenter();
    essayPresenter.setView(publishCallback);
    draftPresenter = new DraftPresenter();
    draftPresenter.setView(detailCallback);
    topicPresenter = new TopicDataPresenter();
    topicPresenter.attachView(topicDataView);
    mWebView.setJsCallbackReceiver(new WebViewBridge(this));
    mWebView.loadEditor();


    // Edit mode and draft mode both fetch the existing post by threadId. Only edit mode changes
    // the title bar to the editing labels and renames the save button.
    if (isEditMode) {// 编辑模式
      titleBarText.setText("编辑头条");
      titleFunctionBtn.setText("重新发布");
      draftPresenter.loadTopicDetail(threadId, longitude, latitude);
    } else {
      titleBarText.setText("发布头条");
      if (isDraft) {
        draftPresenter.loadTopicDetail(threadId, longitude, latitude);
      }
    }

  }

  private void initAddressViews() {

    // Only a brand-new post starts at the device's current location. Edits and drafts keep the
    // extras, and their address is filled in later by fillFromDetail.
    if (!isEditMode && !isDraft) {
      latitude = mGlobalContext.getLatitude();
      longitude = mGlobalContext.getLongitude();
      address = mGlobalContext.getAddress()+"";
      mPositionName.setText(address);
    }

    mPositionName.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ToastUtil.startActivityForResult(PublishEssayActivity.this, null, SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);
      }
    });

    // Clearing all three location fields makes submitEssay leave out longitude and latitude and
    // send an empty local_address.
    img.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mAddressLayout.setVisibility(View.GONE);
        mAddressNameTv.setVisibility(View.VISIBLE);

        longitude = "";
        latitude = "";
        address = "";
      }
    });

    mAddressNameTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ToastUtil.startActivityForResult(PublishEssayActivity.this, null, SelectAddressActivity.class, REQUEST_SELECT_ADDRESS);
      }
    });
  }

  /**
   * A topic passed in at launch becomes the first chip, and it is also recorded in initialTopics
   * so that removing it can be reported as no_show_topic.
   */
  private void loadInitialTopic() {
    Topic topic = (Topic) this.getIntent().getSerializableExtra("key_topic");
    if (topic != null) {
      initialTopics.add(topic);
      addTopicWithLimit(topic);
    }
  }

  @Override protected void titleBarCallback(ImageButton leftBtn, FunctionView rightBtn,
          TextView centerTv) {

  }

  /**
   * For the two friend-list types, the label lists at most two nicknames joined by the separator,
   * and "..." is added once the loop has counted two. For friends A, B and C the label is
   * "A、B..."; for A and B alone it is also "A、B..."; for A alone it is "A"; with no friends it is
   * empty. The last character is trimmed to drop the trailing separator.
   */
  private void refreshPrivacyText() {
    String text;
    if (privacyType == PRIVACY_PARTIAL || privacyType == PRIVACY_PRIVATE) {
      StringBuilder sb = new StringBuilder();
      int i = 0;
      for (User user : visibleFriends) {
        if (i == 2) {
          break;
        }
        sb.append(user.nickname).append("、");
        i++;
      }
      text = sb.toString();
      if (text.length() > 0) {
        text = text.substring(0, text.length() - 1);
      }
      if (i == 2) {
        text = text + "...";
      }
    } else {
      // The public type and type 3 show the type name from the string array instead of friend
      // names.
      text = privacyTypeNames[privacyType];
    }
    privacyTypeTv.setText(text);
    ViewUtil.canvasTextDrawLeft(mContext, privacyIcons[privacyType], privacyTypeTv);
  }

  /**
   * Sends the current type and friend list so the privacy screen opens in its present state. Its
   * result is read in the request-code-2 branch of onActivityResult.
   */
  private void openPrivacySettings() {
    Intent intent = new Intent();
    intent.putExtra("privacy_type", privacyType);
    intent.putParcelableArrayListExtra("friends_data", visibleFriends);
    intent.setClass(this, PrivacyTypesActivity.class);
    startActivityForResult(intent, REQUEST_PRIVACY);
  }

  /**
   * 0 lets the user pick any column, 1 opens the picker through startForResultWithHeadline, and 2
   * locks the column. While no column is set, edits and drafts allow any column.
   */
  private int getCategoryType() {
    if (isEditMode) {
      if (category == null) {
        return 0;
      }
      if ("words".equals(category.model)) {
        return 1;
      }
      return 2;
    } else {
      if (isDraft) {
        if (category == null) {
          return 0;
        }
        if ("words".equals(category.model)) {
          return 1;
        }
        return 2;
      }
      return 0;
    }
  }

  /**
   * Maps the result of getCategoryType to an action: open a free column picker, open the picker in
   * its headline variant, or show a toast refusing the change. Both pickers return with request
   * code 3.
   */
  private void openCategoryPicker() {
    int categoryType = getCategoryType();
    if (categoryType == 0) {
      HeadlineCategoryActivity.startForResult(this, category, 3);
    } else if (categoryType == 1) {
      HeadlineCategoryActivity.startForResultWithHeadline(this, category, true, 3);
    } else {
      ToastUtil.show(PublishEssayActivity.this, "您不能修改栏目!");
    }
  }

  
  /**
   * Skips names already in the list, using String equality, so the same car label is never shown
   * twice.
   */
  private void addUniqueString(String name, List<String> list) {
    if (list.contains(name)) {
      return;
    }
    list.add(name);
  }

  /**
   * Topics count as duplicates when their ids match, whatever their names are.
   */
  private void addTopicIfAbsent(Topic topic) {
    for (Topic t : selectedTopics) {
      if (t.id == topic.id) {
        return;
      }
    }
    selectedTopics.add(topic);
  }

  /**
   * The cap is checked before the duplicate check, so with five tags even a topic that is already
   * present triggers the limit toast. The chips are rebuilt in every case.
   */
  private void addTopicWithLimit(Topic topic) {
    if (selectedTopics.size() >= MAX_TAGS) {
      ToastUtil.show(mContext, "最多只能添加5个标签");
    } else {
      addTopicIfAbsent(topic);
    }
    refreshTopicTags(selectedTopics);
  }

  /**
   * Same limit-then-dedupe order as addTopicWithLimit, applied to car names. The car row is always
   * rebuilt afterwards.
   */
  private void addCarWithLimit(String name, List list) {
    if (list.size() >= MAX_TAGS) {
      ToastUtil.show(mContext, "最多只能添加5个标签");
    } else {
      addUniqueString(name, list);
    }
    refreshCarTags(list);
  }

  /**
   * Rebuilds every topic chip from scratch and makes the row visible. Each chip view carries its
   * Topic as a tag, and its remove icon carries the chip view, so the click handler can find both.
   */
  private void refreshTopicTags(final List<Topic> tagArray) {
    mTagLayout.removeAllViews();
    mTagLayout.setVisibility(View.VISIBLE);
    final int count = tagArray.size();
    // 重新布局
    for (int i = 0; i < count; i++) {
      Topic data = tagArray.get(i);
      View itemView =
              LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, null, false);
      itemView.setTag(data);
      mTagLayout.addView(itemView);
      TextView textView = (TextView) itemView.findViewById(R.id.name);
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq, 0, 0, 0);
      textView.setCompoundDrawablePadding(10);
      textView.setGravity(Gravity.CENTER_VERTICAL);
      textView.setText(data.name + "");
      textView.setTag(data);
      ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
      imageView.setTag(itemView);
      // Removal takes the chip out of the layout in place and drops the topic by id without
      // rebuilding. Callers here pass selectedTopics as tagArray, so the empty check sees the
      // removal and hides the row.
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          View tagView = (View) view.getTag();
          mTagLayout.removeViewInLayout(tagView);
          mTagLayout.requestLayout();
          Topic model = (Topic) tagView.getTag();
          removeTopicById(model.id);
          if (tagArray.size() == 0) {
            mTagLayout.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  /**
   * Rebuilds the car chips. Each chip view is tagged with its name string, and that string is the
   * key into selectedCarNames and carBeans.
   */
  private void refreshCarTags(final List<String> tagArray) {
    mTagCarLayout.removeAllViews();
    mTagCarLayout.setVisibility(View.VISIBLE);
    final int count = tagArray.size();
    // 重新布局
    for (int i = 0; i < count; i++) {
      String data = tagArray.get(i);
      View itemView =
              LayoutInflater.from(mContext).inflate(R.layout.text_tag_item6, null, false);
      itemView.setTag(data);
      mTagCarLayout.addView(itemView);
      TextView textView = (TextView) itemView.findViewById(R.id.name);
      textView.setText(data);
      textView.setTag(data);
      textView.setCompoundDrawablePadding(10);
      textView.setGravity(Gravity.CENTER_VERTICAL);
      textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_chebq, 0, 0, 0);
      ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
      imageView.setTag(itemView);
      // Removes the name, rebuilds the row, then drops the matching carBeans entry, which keeps
      // the list and the map in step.
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          View tagView = (View) view.getTag();
          removeCarName(tagView.getTag().toString(), selectedCarNames);
          refreshCarTags(selectedCarNames);
          carBeans.remove(tagView.getTag().toString());
        }
      });
    }

    // The add chip appears only while fewer than five car tags exist. Tapping it opens the brand
    // picker, whose pick comes back through onActivityResult.
    if (tagArray.size() < 5) {
      View itemView =
              LayoutInflater.from(mContext).inflate(R.layout.text_tag_item12, null, false);
      TextView textView = (TextView) itemView.findViewById(R.id.name);
      textView.setText("添加车标签");
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          new GlobalSelectBrandActivity.SelectBrandIntentBuilder(PublishEssayActivity.this)//
                  .setLevel(1073741828)//
                  .start();
        }
      });
      mTagCarLayout.addView(itemView);
    }

  }

  /**
   * Iterates over a copy of the list so removing from selectedTopics does not disturb the loop.
   * Only the first topic with the matching id is removed.
   */
  private void removeTopicById(int id) {
    List<Topic> topics = new ArrayList();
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

  private void removeCarName(String name, List<String> list) {
    list.remove(name);
  }



  /**
   * Puts the uploaded image's URL into the editor as an image.
   */
  private void insertHtml(String url) {
    mWebView.insertImage(url);
  }

  private FileUploadPresenter fileUploadPresenter;

  /**
   * Receives upload results from fileUploadPresenter. Each picked image produces one result.
   */
  private FileUploadView<DataItem> fileUploadView = new FileUploadView<DataItem>() {

    @Override public void resultData(DataItem entity) {
      handleUploadResult(entity);
    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    synchronized public void handleUploadResult(DataItem entity) {
      ResponseMessage message = entity.resp;
      // A code of 0 means success, and the path from the response is inserted into the body. Any
      // other code shows the entity's message as a toast.
      if (entity.code == 0) {
        Logger.debug("url:" + ((PathItem) message.data).path);
        insertHtml(((PathItem) message.data).path);
      } else {
        ToastUtil.show(mContext, "" + entity.msg);
      }
    }

    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
      return mContext;
    }
  };

  /**
   * Only the item is uploaded, compressed first and labelled with the "thread" type.
   */
  private void uploadImage(String tag, ImageItem item, FileUploadPresenter presenter) {
    presenter.uploadImgAfterCompress(item, "thread");
  }

  /**
   * Flips the tapped button and clears every other one, so at most one toolbar button stays
   * selected.
   */
  private void toggleToolbarButton(View button) {
    button.setSelected(!button.isSelected());
    Logger.debug("view:" + button);
    for (View btn : toolbarButtons) {
      if (btn != button) {
        btn.setSelected(false);
      }
    }
  }

  @OnClick({R.id.add_picture_btn, R.id.add_smile_btn, R.id.add_font_btn, R.id.add_link_btn,
          R.id.reset_all_btn, R.id.add_mark_tag_btn, R.id.layout_category, R.id.add_video_btn,
          R.id.cancel, R.id.privacyLayout }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_category:// 头条栏目
        openCategoryPicker();
        break;
      // Multi-select is switched on before the picker opens. The picked images come back with
      // REQUEST_PICTURE.
      case R.id.add_picture_btn:
        ImagePicker.getInstance().setMultiMode(true);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_PICTURE);
        break;
      // Closes the font bar before toggling the emoji pane, so the two panels are never open
      // together.
      case R.id.add_smile_btn:
        toggleToolbarButton(view);
        fmtLayout2.setVisibility(View.GONE);
        mWebView.toggleEmojiPane(getSupportFragmentManager().beginTransaction(),
                layoutPaneContainer);
        break;
      // Whether the font bar is shown follows the button's state after the toggle. It is scrolled
      // to the cursor first so the editing point stays in view.
      case R.id.add_font_btn:
        toggleToolbarButton(view);
        scrollToCursor();
        if (view.isSelected()) {
          fmtLayout2.setVisibility(View.VISIBLE);
        } else {
          fmtLayout2.setVisibility(View.GONE);
        }
        break;
      case R.id.reset_all_btn:
        mWebView.undo();
        break;
      // The current topics are handed to the topic list screen through the app temp store under
      // "tags_data". The intent map is empty, and the pick returns with request code 1.
      case R.id.add_mark_tag_btn:
        Map<String, Serializable> param = new HashMap<>();
        KPlayCarApp.putTempValue("tags_data", selectedTopics);
        ToastUtil.startActivityForResult(this, param, TopicListActivity.class, 1);
        break;

      case R.id.add_video_btn:
        mWebView.showAddVideoDialog();
        break;

      case R.id.cancel:
        onBackPressed();
        break;

      case R.id.privacyLayout:
        openPrivacySettings();
        break;

      default:
        break;
    }
  }

  /**
   * Copies a loaded post into the screen. Address, privacy, topics, car tags, body, title and
   * column are each set from the model, and tag rows are shown or hidden to match.
   */
  private void fillFromDetail(TopicDetailModel model) {
    address = model.address;
    mPositionName.setText(address);

    // The server value runs from 1 upward while privacyType starts at 0. For example, visible 3
    // becomes type 2. A value of 0 or less leaves the default public type.
    if (model.visible > 0) {
      privacyType = model.visible - 1;
      ArrayList<User> visibleModels = model.visibleFriends;
      visibleFriends.clear();
      if (visibleModels != null) {
        visibleFriends.addAll(visibleModels);
      }
      refreshPrivacyText();
    }

    // Topics go through the same cap and dedupe as user picks, so any beyond five are dropped with
    // a toast.
    for (Topic topic : model.topic) {
      addTopicWithLimit(topic);
    }


    if (selectedTopics.size() > 0) {
      mTagLayout.setVisibility(View.VISIBLE);
    } else {
      mTagLayout.setVisibility(View.GONE);
    }

    // car_series and cars are read as parallel lists: the i-th series name is paired with the i-th
    // car's brand, series and car ids. cars must therefore have at least as many entries as
    // car_series.
    for (int i=0 ;i < model.car_series.size() ;i++) {
      Topic carModel = model.car_series.get(i) ;
      addCarWithLimit(carModel.name , selectedCarNames);

      CarBean car = new CarBean() ;
      TopicDetailModel.CarModel carModel1 = model.cars.get(i) ;
      car.brandId = carModel1.brand.id ;
      car.carSeriesId = carModel1.series.id ;
      car.id = carModel1.car.id ;
      this.carBeans.put(carModel.name ,car) ;
    }
    if(selectedCarNames.size() > 0){
       mTagCarLayout.setVisibility(View.VISIBLE);
    }else{
       mTagCarLayout.setVisibility(View.GONE);
    }

    // The body and title are pushed into the editor, where the save and exit checks read them back
    // later.
    mWebView.setHtml(model.getContent());
    mWebView.setTitle(model.title);
    // A column is rebuilt only when the post has a positive column id. Otherwise category stays
    // null, and publishing will ask for a column.
    if (model.word_column_id > 0) {
      category = new HeadlineCategoryModel();
      category.id = model.word_column_id;
      category.model = model.model;
      category.title = model.word_column_title;
      tvCategory.setText(category.title);
    }


    // This final visibility check depends on the column just rebuilt, and it overrides the earlier
    // one that was based on the tag count.
    if(isSpecialCategory(category)){
      mTagCarLayout.setVisibility(View.VISIBLE);
    }else{
      mTagCarLayout.setVisibility(View.GONE);
    }

  }

  /**
   * Applies a column chosen in the picker and shows its title.
   */
  private void setCategory(HeadlineCategoryModel c) {
    tvCategory.setText(c.title);

     // 选择的栏目 与原先的栏目不同时，选择清空选中车系列
     if(category != null && TextUtils.equals(category.model , c.model) == false && ListUtils.isListEmpty(selectedCarNames) == false){
        // Reached only when there was a previous column, its model differs from the new one, and
        // car tags exist. For example, switching from "evaluate" to "words" drops every car tag
        // and its ids. A first pick, with category still null, keeps them.
        carBeans.clear();
        selectedCarNames.clear();
        refreshCarTags(selectedCarNames);
     }

    // The car row is shown only for the two car-tag column models.
    category = c;
    if(isSpecialCategory(category)){
      mTagCarLayout.setVisibility(View.VISIBLE);
    }else{
      mTagCarLayout.setVisibility(View.GONE);
    }

  }

  private TopicDetailView detailCallback = new TopicDetailView() {
    @Override public void showTopicDetail(TopicDetailModel data) {
      fillFromDetail(data);
    }

    @Override public void showError(String msg) {
      ToastUtil.show(mContext, msg);
    }

    @Override public void setLoadingIndicator(boolean active) {
      showLoadingIndicator(active);
    }

    @Override public void showLoadingTasksError() {
      dismissLoadingDialog();
    }

    @Override public Context getContext() {
      return mContext;
    }
  };

  /**
   * Gives the essay type passed to ShareLinkInserter after publishing. "masterSay" is matched
   * case-insensitively and "evaluate" exactly, and every other model, or no column at all, maps to
   * "words".
   */
  private String getEssayType() {
    if (category != null) {
      if ("masterSay".equalsIgnoreCase(category.model)) {
        return "masterSay";
      } else if ("evaluate".equals(category.model)) {
        return "evaluate";
      } else {
        return "words";
      }
    } else {
      return "words";
    }
  }

  /**
   * Handles presenter outcomes for drafts, publishing and updating. Each success path sets
   * RESULT_OK and finishes the screen.
   */
  private PublishEssayView publishCallback = new PublishEssayView() {
    @Override public void onSaveDraftSuccess(SaveEssayDraftResult data) {
      setResult(RESULT_OK);
      ToastUtil.show(PublishEssayActivity.this, "保存成功");
      finish();
    }

    @Override public void onPublishSuccess(final PublishEssayResult data) {

      // A new post shows the points tip first and only finishes when that tip is dismissed. It
      // also starts ShareLinkInserter with the new id and type, and puts that result intent into
      // the returned result. An edit finishes immediately with a toast.
      if (!isEditMode) {
        showPublishPointsTip(data.points, "发布成功", new PopupWindow.OnDismissListener() {
          @Override public void onDismiss() {
            Intent resultIntent = new Intent();
            ShareLinkInserter.launchReleaseWithLink(PublishEssayActivity.this, resultIntent,
                    data.id, getEssayType());
            setResult(RESULT_OK, resultIntent);
            KPlayCarApp.refreshAfterPublish();
            finish();
          }
        });
      } else {
        setResult(RESULT_OK);
        ToastUtil.show(PublishEssayActivity.this, "编辑成功");
        KPlayCarApp.refreshAfterPublish();
        finish();
      }
    }

    // Follows the same tip, then share, then finish sequence as a new post, whatever the mode.
    @Override public void onPublishComplete(final PublishEssayResult data) {
      showPublishPointsTip(data.points, "发布成功", new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          Intent resultIntent = new Intent();
          ShareLinkInserter.launchReleaseWithLink(PublishEssayActivity.this, resultIntent,
                  data.id, getEssayType());
          setResult(RESULT_OK, resultIntent);
          KPlayCarApp.refreshAfterPublish();
          finish();
        }
      });
    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
      return mContext;
    }
  };

  /**
   * Image picks are detected by the picker's own result code, which is checked before the
   * RESULT_OK branches below.
   */
  @Override public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
    super.onActivityResult(_requestCode, _resultCode, _data);
    if (_resultCode == ImagePicker.RESULT_CODE_ITEMS && _data != null) {

      if (_requestCode == REQUEST_PICTURE) {
        ArrayList<ImageItem> items =
                (ArrayList<ImageItem>) _data.getSerializableExtra("extra_result_items");
        // Each selected image starts its own upload. Results arrive one by one in fileUploadView
        // and are inserted in the order they complete.
        for (ImageItem item : items) {
          Logger.debug("item:" + item.path);
          org.wordpress.android.util.helpers.MediaFile uploadTask = new org.wordpress.android.util.helpers.MediaFile();
          uploadTask.setMediaId(String.valueOf(System.currentTimeMillis()));
          uploadTask.setVideo(false);
          uploadImage(item.path, item, fileUploadPresenter);
        }
      }

    }

    if (_resultCode == RESULT_OK) {
      // Request code 3 comes from both column pickers started in openCategoryPicker.
      if(3 == _requestCode){
        setCategory((HeadlineCategoryModel) _data.getSerializableExtra("key_category"));
      }else if (1 == _requestCode) {// 话题
        // Returned topics carry their text in title, which is copied into name because the chips
        // display name.
        Topic topic = _data.getParcelableExtra("data");
        topic.name = topic.title;
        addTopicWithLimit(topic);
      } else if (2 == _requestCode) {// 广播范围
        // The type and friend list replace the current ones, and the label and icon are refreshed
        // together.
        this.privacyType = _data.getIntExtra("privacy_type", -1);
        ArrayList<User> visible = _data.getParcelableArrayListExtra("friends_data");
        this.visibleFriends.clear();
        if (visible != null) {
          this.visibleFriends.addAll(visible);
        }
        refreshPrivacyText();
      } else if (REQUEST_SELECT_ADDRESS == _requestCode) {
        // A picked place sets the coordinates as strings and the address name, then brings back
        // the address row that the clear button hid.
        Tip tip = _data.getParcelableExtra("data");
        this.latitude = tip.getPoint().getLatitude() + "";
        this.longitude = tip.getPoint().getLongitude() + "";
        this.address = tip.getName();
        this.mPositionName.setText(address);
        mAddressLayout.setVisibility(View.VISIBLE);
        mAddressNameTv.setVisibility(View.GONE);
      } else if (3500 == _requestCode) {
        CarBean carModel = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(
                GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(_data));
        // Builds the label from whichever ids are non-zero: the brand name, then the series name
        // plus a space (skipped when isMoto() is true), then the car name. With brand B, series S
        // and model M the label is "BS M"; with only a brand it is "B".
        StringBuilder sb = new StringBuilder();
        if(carModel.brandId != 0){
          sb.append(carModel.brandName);
        }
        if(carModel.isMoto() == false && carModel.carSeriesId != 0) {
          sb.append(carModel.seriesName);
          sb.append(" ");
        }
        if (carModel.id != 0) {
          sb.append(carModel.name);
        }
        // The bean is stored under its label, which selectedCarNames and the chips also use, so
        // submitEssay can find its ids later.
        if(carBeans.size() <= 5){
          carBeans.put(sb.toString() , carModel) ;
        }

        addCarWithLimit(sb.toString(),selectedCarNames);
      }
    }
  }

  private EssayPresenter essayPresenter;
  private DraftPresenter draftPresenter;

  @Override public void onPositionChanged(int position) {

  }

  private int cursorTop;

  /**
   * Holds the cursor's vertical position in page units, as last reported by the editor.
   * scrollToCursor scales it into scroll coordinates.
   */
  @Override public void onPageHeightChanged(int newTop) {
    cursorTop = newTop;
  }

  /**
   * Posted through mScrollView so the visibility changes run on the UI thread. When the title has
   * focus both format bars are hidden; when the body has focus the first bar returns and the font
   * bar is closed.
   */
  @Override public void onTitleFocusChanged(final boolean hasFocus) {
    Logger.info("onTitleFocusChanged----hasFocus=" + hasFocus);
    mScrollView.post(new Runnable() {
      @Override public void run() {
        if (hasFocus) {
          fmtLayout1.setVisibility(View.GONE);
          fmtLayout2.setVisibility(View.GONE);
        } else {
          fmtLayout1.setVisibility(View.VISIBLE);
          fmtLayout2.setVisibility(View.GONE);
        }
      }
    });
  }

  private void saveEssay() {
    validateAndSubmit(false);
  }

  /**
   * Reads the title, then, only if it passes, the HTML body, each through its own script callback.
   * For drafts the empty checks are skipped, so an empty draft can still be saved.
   */
  public void validateAndSubmit(final boolean draft) {
    mWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
      @Override public void onReceiveValue(String s) {
        handleTitle(s);
      }

      public void handleTitle(String s) {
        // Each script result goes through stripQuotesAndUnescape and then decodeUnicodeEscapes
        // before it is tested for emptiness.
        final String title = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(s));
        if (!draft && TextUtils.isEmpty(title)) {
          ToastUtil.show(mContext, "请输入标题");
        } else {
          mWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
            @Override public void onReceiveValue(String s) {
              handleHtml(s);
            }

            public void handleHtml(String s) {
              String content = TextUtil.decodeUnicodeEscapes(TextUtil.stripQuotesAndUnescape(s));
              if (!draft && TextUtils.isEmpty(content)) {
                ToastUtil.show(mContext, "请填入内容");
              } else {
                // Only the body is also passed through unescapeHtml before it is submitted.
                submitEssay(title, TextUtil.unescapeHtml(content), draft);
              }
            }
          });
        }
      }
    });

  }

  /**
   * Builds the flat string map for the presenter. Column and car-tag requirements apply only to
   * real submits, not drafts.
   */
  private void submitEssay(String title, String content, boolean draft) {
    if(draft == false && category == null){
      ToastUtil.show(this, "请选择栏目");
      return;
    }

    // A special column cannot be published without at least one car tag.
    if(draft == false && ListUtils.isListEmpty(selectedCarNames)&&  isSpecialCategory(category)){
      ToastUtil.show(this, "请选择车标签");
      return;
    }
    Map<String, String> param = new HashMap<>();

    // Topic ids are comma-joined and the trailing comma is trimmed. Ids 3 and 8 give "3,8", and no
    // topics give an empty string.
    StringBuffer tagIds = new StringBuffer();
    for (Topic tag : selectedTopics) {
      tagIds.append(tag.id).append(",");
    }

    String tagsStr = tagIds.toString();
    if (tagsStr.length() > 0) {
      tagsStr = tagsStr.substring(0, tagsStr.length() - 1);
    }

    StringBuffer carIds = new StringBuffer() ;  //  车款id
    StringBuffer carSeriesIds = new StringBuffer() ;// 车系列id

    // Each label adds its car id to cars when that id is positive, and its series id to series
    // otherwise. For example, A with id 12 and B with id 0 and series 7 give cars "12" and series
    // "7". Labels without a bean are skipped.
    for (String carName: selectedCarNames ) {
      CarBean car = this.carBeans.get(carName) ;
      if(car != null){
        if(car.id > 0){
          carIds.append(car.id).append(",");
        }else{
          carSeriesIds.append(car.carSeriesId).append(",") ;
        }
      }
    }

    String carIdsStr = carIds.toString() ;
    if(carIdsStr.length() > 0){
      carIdsStr = carIdsStr.substring(0, carIdsStr.length() - 1);
    }

    String carSeriesIdsStr = carSeriesIds.toString();
    if(carSeriesIdsStr.length() > 0){
      carSeriesIdsStr = carSeriesIdsStr.substring(0 ,carSeriesIdsStr.length() -1) ;
    }


    Logger.log((Object) ("发帖内容:" + content + ",latitude:" + latitude + ",longitude" + longitude));
    param.put("title", title);
    param.put("content", content);
    // Coordinates are sent only when present. local_address is always sent, even when it is empty.
    if (!TextUtils.isEmpty(longitude)) {
      param.put("longitude", longitude);
    }
    if (!TextUtils.isEmpty(latitude)) {
      param.put("latitude", latitude);
    }
    param.put("local_address", this.address);
    param.put("topic", tagsStr);
    putNoShowTopics(param);
    param.put("token", UserUtil.getToken(mContext));
    // The id parameter marks an update of an existing post or draft.
    if (isEditMode || isDraft) {
      param.put("id", threadId);
    }
    if(category != null) {
      param.put("word_column_id", category.id + "");
      param.put("model", category.model);
    }
    // Converts back to the server's numbering, which starts at 1. The public type 0 is sent as
    // "1".
    param.put("visible", (this.privacyType + 1)+"");
    String friendIds = "";
    // Types 0 and 3 send no friends. The other types send the user ids, comma-joined.
    if(privacyType == 0 || privacyType == 3){
      friendIds = "";
    }else {
      StringBuffer idsBuffer = new StringBuffer();
      for (User user : visibleFriends) {
        idsBuffer.append(user.id).append(",");
      }
      friendIds = idsBuffer.toString();
      if(friendIds.length() > 0){
        friendIds = friendIds.substring(0, friendIds.length() - 1) ;
      }
    }
    param.put("friend_ids" ,friendIds) ; // 选中的广播好友id，英文逗号隔开

    param.put("series" ,carSeriesIdsStr) ; //车系列车ID
    param.put("cars" ,carIdsStr) ; // 车型车Id

    // Drafts always go to saveDraft. Otherwise an existing post or draft is updated, and a fresh
    // one is published.
    if (draft) {
      essayPresenter.saveDraft(param);
    } else {
      if (isEditMode || isDraft) {
        essayPresenter.updateEssay(param);
      } else {
        essayPresenter.publishEssay(param);
      }
    }
  }

  /**
   * Collects the ids of launch topics the user has removed, such as initial [4] with selected []
   * giving "4". The parameter is left out when nothing was removed or no launch topic exists.
   */
  private void putNoShowTopics(Map<String, String> map) {
    if (ListUtils.isListEmpty(initialTopics)) {
      return;
    }
    StringBuffer buffer = new StringBuffer();
    for (Topic topic : initialTopics) {
      boolean found = false;
      for (Topic curr : selectedTopics) {
        if (topic.id == curr.id) {
          found = true;
          break;
        }
      }
      if (!found) {
        buffer.append(topic.id);
        buffer.append(",");
      }
    }

    if (buffer.length() == 0) {
      return;
    }
    map.put("no_show_topic", trimTrailingComma(buffer.toString()));
  }

  /**
   * Drops the final character, which callers here always build as a comma. An empty string is
   * returned unchanged.
   */
  private String trimTrailingComma(String string) {
    if (string.length() > 0) {
      string = string.substring(0, string.length() - 1);
    }
    return string;
  }

  /**
   * Makes the root minimum-height adjustment run only on the first keyboard show.
   */
  private boolean firstLayoutPass = true;

  @Override public void onKeyboardStateChanged(boolean isShow, final int keyboardHeight) {

    if (isShow) {
      if (firstLayoutPass) {
        firstLayoutPass = false;

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        // Sets the minimum height to the placeholder's top plus the visible window height minus
        // 72dp. This leaves enough content below the placeholder for scrollToCursor's scroll to
        // placeholder.getTop() to take effect.
        int minHeight = placeholder.getTop() + rect.height() - BitmapUtils.dp2px(this, 72f);
        this.root.setMinimumHeight(minHeight);
      }
      // When the keyboard appears, the emoji pane is closed and its button deselected, and then
      // the view scrolls to the cursor.
      this.addSmileBtn.setSelected(false);
      mWebView.hideEmojiPane(getSupportFragmentManager().beginTransaction(), layoutPaneContainer);
      scrollToCursor();
    }
  }

  /**
   * Posted so that it measures after the current layout pass. The local scale variable is only
   * printed.
   */
  private void scrollToCursor() {
    mScrollView.post(new Runnable() {
      @Override public void run() {
        int scale = (int) mWebView.getScale();
        System.out.println("scale:" + scale);
        // Converts the editor cursor into scroll-view coordinates. For example, cursorTop 500 at
        // scale 2 with the WebView's top at 300 gives 1300.
        int currentY = (int) (cursorTop * mWebView.getScale()) + mWebView.getTop();
        Rect outRect = new Rect();
        mScrollView.getLocalVisibleRect(outRect);
        // The cursor counts as visible when it lies between the scroll offset and the visible
        // bottom less 16px. In that case the scroll only makes sure it is at least at the
        // placeholder's top.
        if (mScrollView.getScrollY() <= currentY
                && mScrollView.getScrollY() + outRect.height() - 16 >= currentY) {// all visiable
          if (mScrollView.getScrollY() < placeholder.getTop()) {
            mScrollView.smoothScrollTo(0, placeholder.getTop());
          }
        } else {
          // Otherwise it scrolls so the cursor sits 24dp above the bottom edge, but never above
          // the placeholder. With currentY 1300, a visible height of 800, 24dp of 72px and a
          // placeholder top of 400, the target is max(572, 400) = 572.
          int sum = currentY - (outRect.height()) + BitmapUtils.dp2px(mContext, 24f);// 滚动距离=Y-可视高度
          sum = Math.max(sum, placeholder.getTop());
          mScrollView.smoothScrollTo(0, sum);
        }
      }
    });
  }

  /**
   * In edit mode the dialog only confirms discarding the changes. In all other cases, drafts
   * included, it offers to save a draft through validateAndSubmit(true) or to leave without
   * saving.
   */
  private void showExitDialog() {
    CommonDialog dialog = new CommonDialog(this);
    if (isEditMode) {
      dialog.setContent("是否放弃" + (isEditMode ? "编辑" : "发布") + "？");
      dialog.setPositiveText("确定").setNegativeText("我再想想").setPositiveClickListener(new CommonDialog.OnDialogClickListener() {
        @Override public void onClick() {
          finish();
        }
      });
    } else {
      dialog.setContent("尚未发布，是否保存到草稿箱").setShowClose(true);
      dialog.setPositiveText("保存草稿").setNegativeText("不保存草稿").setPositiveClickListener(new CommonDialog.OnDialogClickListener() {
        @Override public void onClick() {
          validateAndSubmit(true);
        }
      }).setNegativeClickListener(new CommonDialog.OnDialogClickListener() {
        @Override public void onClick() {
          finish();
        }
      });
    }
    dialog.show();
  }

  /**
   * While true, back presses go through confirmExit. confirmExit sets it to false once it finds
   * nothing to keep, so the next call reaches the default back handling.
   */
  private boolean backInterceptEnabled = true;

  @Override public void onBackPressed() {
    if (backInterceptEnabled) {
      confirmExit();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Checks the in-memory state first (car tags, topics, column) and only asks the editor for the
   * title and body when all of these are empty. Any content found opens the exit dialog.
   */
  private void confirmExit() {
    if (!ListUtils.isListEmpty(selectedCarNames)) {
      showExitDialog();
      return;
    }
    if (!ListUtils.isListEmpty(selectedTopics)) {
      showExitDialog();
      return;
    }
    if (category != null) {
      showExitDialog();
      return;
    }

    mWebView.evaluateScriptWithCallback("zss_editor.kcwc_getTitle();", new ValueCallback<String>() {
      @Override public void onReceiveValue(String s) {
        handleTitle(s);
      }

      public void handleTitle(String s) {
        String title = TextUtil.stripQuotesAndUnescape(s);
        title = TextUtil.decodeUnicodeEscapes(title);
        if (!TextUtils.isEmpty(title)) {
          showExitDialog();
        } else {
          mWebView.evaluateScriptWithCallback("zss_editor.getHTML();", new ValueCallback<String>() {
            @Override public void onReceiveValue(String s) {
              handleHtml(s);
            }

            public void handleHtml(String s) {
              String content = TextUtil.stripQuotesAndUnescape(s);
              content = TextUtil.decodeUnicodeEscapes(content);
              if (!TextUtils.isEmpty(content)) {
                showExitDialog();
              } else {// 没有内容直接退出
                // With nothing to lose, interception is turned off and onBackPressed is called
                // again, which now takes the default path and leaves the screen.
                backInterceptEnabled = false;
                onBackPressed();
              }
            }
          });
        }
      }
    });
  }

  /**
   * Uses a default builder, so no draft, edit or thread id is set. The new-task flag lets a
   * context that is not an Activity start the screen.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PublishEssayActivity.class);
    new LaunchBuilder().fillIntent(intent);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Collects the extras that readIntentExtras and loadInitialTopic read, and starts the activity
   * with them.
   */
  public static class LaunchBuilder {

    public boolean editTopic;

    public boolean draft;

    public boolean skipPublishDynamic;

    public String threadId;

    public int requestCode;

    /**
     * Defaults to the app's current coordinates, captured when the builder is constructed.
     */
    public String latitude = KPlayCarApp.getInstance().getLatitude();
    public String longitude = KPlayCarApp.getInstance().getLongitude();

    public Topic topic;

    public LaunchBuilder setEditTopic(boolean value) {
      editTopic = value;
      return this;
    }

    public LaunchBuilder setDraft(boolean value) {
      draft = value;
      return this;
    }

    public LaunchBuilder setSkipPublishDynamic(boolean value) {
      skipPublishDynamic = value;
      return this;
    }

    public LaunchBuilder setThreadId(int value) {
      threadId = String.valueOf(value);
      return this;
    }

    public LaunchBuilder setThreadId(String value) {
      threadId = value;
      return this;
    }

    public LaunchBuilder setTopic(Topic topic) {
      this.topic = topic;
      return this;
    }

    public LaunchBuilder setLatitude(String latitude) {
      this.latitude = latitude;
      return this;
    }

    public LaunchBuilder setLongitude(String longitude) {
      this.longitude = longitude;
      return this;
    }

    public LaunchBuilder setRequestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }

    /**
     * Writes every field as an extra under the keys this activity reads. The topic is added as a
     * Serializable, which is how loadInitialTopic reads it back.
     */
    public Intent fillIntent(Intent intent) {
      intent.putExtra("thread_id", threadId + "");
      intent.putExtra("key_is_draft", draft);
      intent.putExtra("edit_topic", editTopic);
      intent.putExtra("lat", latitude);
      intent.putExtra("lng", longitude);
      intent.putExtra("key_topic", (Serializable) topic);
      intent.putExtra("key_skip_publish_dynamic", skipPublishDynamic);
      return intent;
    }

    public void start(Context context) {
      Intent intent = new Intent(context, PublishEssayActivity.class);
      fillIntent(intent);
      context.startActivity(intent);
    }

    /**
     * Both startForResult variants use requestCode, which is 0 unless setRequestCode was called.
     */
    public void startForResult(Activity activity) {
      Intent intent = new Intent(activity, PublishEssayActivity.class);
      fillIntent(intent);
      activity.startActivityForResult(intent, requestCode);
    }

    public void startForResult(Fragment fragment) {
      Intent intent = new Intent(fragment.getActivity(), PublishEssayActivity.class);
      fillIntent(intent);
      fragment.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Receives the topic produced by topicPresenter, which onResume asks for through createTag.
   */
  private TopicDataView<Topic> topicDataView = new TopicDataView<Topic>() {

    public void handleTopicData(Topic topic) {
      topic.name = topic.title;
      // A pending pick is added under the five-tag cap. Without one, this topic replaces every
      // current tag.
      if (pendingTagSelect) {
        addTopicWithLimit(topic);
        pendingTagSelect = false;
      } else {
        selectedTopics.clear();
        selectedTopics.add(topic);
        refreshTopicTags(selectedTopics);
      }
    }

    @Override public void showData(Topic data) {
      handleTopicData(data);
    }

    @Override public void setLoadingIndicator(boolean active) {

    }

    @Override public void showLoadingTasksError() {

    }

    @Override public Context getContext() {
      return mContext;
    }
  };
}
