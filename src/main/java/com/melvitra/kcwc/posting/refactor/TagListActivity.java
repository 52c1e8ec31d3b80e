/*
 * Lets the user pick a topic or tag and returns the chosen text as extra "data" with RESULT_OK.
 * Two TopicDataPresenter instances fill the same list: topicPresenter, attached to topicView,
 * loads topics when the search text is blank, and tagPresenter, attached to the activity, loads
 * tags for a non-blank keyword; whichever answers last sets the list adapter. Entries whose name
 * or title is in the app-wide "tags_data" list get a status icon. System topics open
 * CommonTagSettingActivity with the current exhibition's name and id, which onCreate takes from
 * the global context or fetches through ExhibitionDetailPrenter. A result can also arrive over
 * RxBus, keyed by this class's full name.
 */
package com.melvitra.kcwc.posting.refactor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ExhibitPlace;
import com.melvitra.kcwc.mvp.model.Exhibition;
import com.melvitra.kcwc.mvp.model.ExhibitionDetailModel;
import com.melvitra.kcwc.mvp.model.Image;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicSearchModel;
import com.melvitra.kcwc.mvp.presenter.ExhibitionDetailPrenter;
import com.melvitra.kcwc.mvp.presenter.TopicDataPresenter;
import com.melvitra.kcwc.mvp.view.ExhibitDetailView;
import com.melvitra.kcwc.mvp.view.TopicDataView;
import com.melvitra.kcwc.posting.CommonTagSettingActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ExRelativeLayout;
import com.melvitra.kcwc.view.FunctionView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择话题或标签的列表
 */

public class TagListActivity extends BaseActivity implements TopicDataView {
    protected EditText searchEdit;
    protected TextView cancelView;
    protected ListView listView;
    private TopicDataPresenter topicPresenter;  // 话题
    private TopicDataPresenter tagPresenter;  // 标签
    private RelativeLayout addTagLayout;
    private TextView addTagTv;
    private InputMethodManager inputMethodManager;
    /**
     * Written by isKeyboardOpen; keyboardShown is refreshed by the root layout's listener and read
     * by the cancel button and finishWithResult.
     */
    private int screenHeight;
    private int screenWidth;
    private int keyboardThreshold;
    private boolean keyboardShown;

    private String fromType;
    private String exhibitionName;
    private String exhibitionId;
    /**
     * Last trimmed search text; the add-tag row returns it as the new tag.
     */
    private String keyword = "";
    private ExhibitionDetailPrenter exhibitionPresenter;

    private boolean searching;  // 是否正在搜索

    /**
     * Only showExhibitionList does work here; the other callbacks are empty.
     */
    private ExhibitDetailView exhibitView = new ExhibitDetailView() {
        @Override
        public void showHead(ExhibitionDetailModel model) {

        }

        @Override
        public void showMenu(List<ExhibitionDetailModel.MenuItem> menuItems) {

        }

        @Override
        public void showBanner(ArrayList<Image> lunbotuList) {

        }


        @Override
        public void showPlaceList(ArrayList<ExhibitPlace> placeList) {

        }

        @Override
        public void showPlink(ArrayList<String> plinkList, int num) {

        }

        @Override
        public void showJump() {

        }

        @Override
        public void showExhibitionList(ArrayList<Exhibition> list) {
            // The first exhibition in the list is used; an empty list leaves exhibitionName unset,
            // so system-topic taps keep showing the waiting toast.
            if (list.size() > 0) {
                Exhibition exhibition = list.get(0);
                exhibitionName = exhibition.name;
                // The numeric id is turned into a String, since it is later put into a map of
                // extras next to the name.
                exhibitionId = "" + exhibition.id;
                Logger.log((Object) ("eventName:" + exhibitionName + ",eventId:" + exhibitionId));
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
    protected void titleBarCallback(ImageButton btn, FunctionView mFunctionButton, TextView titleTextView) {

    }

    @Override
    protected void setUpViews() {
        // The findViewById lookups in initViews need activity_topic_list, which onCreate sets.
        initViews();
        tagPresenter = new TopicDataPresenter();
        tagPresenter.attachView(this);

        topicPresenter = new TopicDataPresenter();
        topicPresenter.attachView(topicView);
        // The first load uses the empty keyword, the same request afterTextChanged sends for blank
        // search text.
        topicPresenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext), 0);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (!keyboardShown) {
                    finish();
                } else {
                    // With the keyboard up, cancel clears the search instead of closing. setText
                    // also fires searchWatcher, and the topic list for the blank text is reloaded.
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    keyword = "";
                    searchEdit.setText("");
                }
                break;
            case R.id.addTagLayout:
                // Returns whatever the user typed as a new tag.
                finishWithResult(keyword);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-empty from_type means the exhibition is taken straight from
        // mGlobalContext.currentExhibition.
        fromType = getIntent().getStringExtra("from_type");
        Logger.logMessage("fromType:" + fromType);

        // A "key_data" value of "exhibition_param" also selects the global exhibition, and the
        // value is removed so that it applies only once.
        String tempData = (String) KPlayCarApp.getValue("key_data");

        if (!TextUtils.isEmpty(fromType)) {
            exhibitionName = mGlobalContext.currentExhibition.name;
            exhibitionId = "" + mGlobalContext.currentExhibition.id;
        } else {
            if ("exhibition_param".equals(tempData)) {
                exhibitionName = mGlobalContext.currentExhibition.name;
                exhibitionId = "" + mGlobalContext.currentExhibition.id;
                KPlayCarApp.removeValue("key_data");
            } else { // 展会信息需要从网络获取
                // Until showExhibitionList fills exhibitionName, tapping a system topic shows a
                // toast instead of opening the next screen.
                exhibitionPresenter = new ExhibitionDetailPrenter();
                exhibitionPresenter.attachView(exhibitView);
                Map<String, String> params = buildExhibitionParams();
                exhibitionPresenter.getExhibitionList(params);
            }
        }

        super.setContentView(R.layout.activity_topic_list);
        isTitleBar = false;

        // 选择话题或标签事件
        RxBus.getInstance().observe(TagListActivity.class.getName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object data) throws Exception {
                // The event is cast to String, so a non-String event throws ClassCastException
                // here.
                finishWithResult((String) data);
            }
        });
    }


    /**
     * Asks for page 1 with a page size of 9999, for the user's token and the global adcode; only
     * the first exhibition returned is used.
     */
    private Map<String, String> buildExhibitionParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pagecount", "9999");
        params.put("token", UserUtil.getToken(mContext));
        params.put("adcode", mGlobalContext.adcode);
        return params;
    }


    @Override
    public void showData(Object data) {
        // Called by tagPresenter, so the data is the tag list for the current keyword.
        showTags((List<Tag>) data);
    }


    public void showTags(List<Tag> topics) {
        // Tag results hide the add-tag row and clear the searching flag.
        addTagLayout.setVisibility(View.GONE);
            searching = false;
            markSelectedTags(topics);
            CommonListAdapter<Tag> adapter = new CommonListAdapter<Tag>(mContext, R.layout.select_topic_item, topics) {
                @Override
                public void convert(ViewHolder2 holder, Tag data) {
                    SimpleDraweeView topicNameImage = (SimpleDraweeView) holder.findView(R.id.image);
                    topicNameImage.setVisibility(View.GONE);
                    TextView topicName = (TextView) holder.findView(R.id.topicName);
                    topicName.setText(data.name);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topicName.getLayoutParams();
                    ImageView statusImage = (ImageView) holder.findView(R.id.statusImage);
                    // A selected row shows the status icon and widens the name's right margin from
                    // 10dp to 25dp, leaving room for the icon.
                    if (data.isSelected) {
                        statusImage.setVisibility(View.VISIBLE);
                        layoutParams.setMargins(BitmapUtils.dip2px(context, 10), 0, BitmapUtils.dip2px(context, 25), 0);
                    } else {
                        layoutParams.setMargins(BitmapUtils.dip2px(context, 10), 0, BitmapUtils.dip2px(context, 10), 0);
                        statusImage.setVisibility(View.GONE);
                    }
                }
            };
            listView.setAdapter(adapter);
    }

    /**
     * 将已经选择过的标签标志一下
     */
    private void markSelectedTags(List<Tag> topics) {
        List<String> selectedTags = (List<String>) KPlayCarApp.getValue("tags_data");
        if (selectedTags != null && selectedTags.size() > 0) {
            for (String tag : selectedTags) {
                for (Tag topic : topics) {
                    if (tag.equals(topic.name)) {
                        topic.isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * Receives topicPresenter's results; the rows match showTags but add a cover image and compare
     * by title.
     */
    TopicDataView<TopicSearchModel> topicView = new TopicDataView() {
        @Override
        public void showData(Object data) {
            showTopics((TopicSearchModel) data);
        }


        public void showTopics(TopicSearchModel topicList) {
            List<Topic> topics = topicList.list;
            markSelectedTopics(topics);
            CommonListAdapter<Topic> adapter = new CommonListAdapter<Topic>(mContext, R.layout.select_topic_item, topics) {
                @Override
                public void convert(ViewHolder2 holder, Topic data) {
                    SimpleDraweeView topicNameImage = (SimpleDraweeView) holder.findView(R.id.image);
                    // The cover is requested through ImageUrlUtil at 144 by 144.
                    topicNameImage.setImageURI(Uri.parse(ImageUrlUtil.getImageUrl(data.cover, 144, 144)));
                    TextView topicName = (TextView) holder.findView(R.id.topicName);
                    topicName.setText(data.title);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topicName.getLayoutParams();
                    ImageView statusImage = (ImageView) holder.findView(R.id.statusImage);
                    if (data.isSelected) {
                        statusImage.setVisibility(View.VISIBLE);
                        layoutParams.setMargins(BitmapUtils.dip2px(context, 10), 0, BitmapUtils.dip2px(context, 25), 0);
                    } else {
                        layoutParams.setMargins(BitmapUtils.dip2px(context, 10), 0, BitmapUtils.dip2px(context, 10), 0);
                        statusImage.setVisibility(View.GONE);
                    }
                }
            };
            listView.setAdapter(adapter);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return null;
        }
    };

    /**
     * 将已经选择过的话题标志一下
     */
    private void markSelectedTopics(List<Topic> topics) {
        List<String> selectedTopics = (List<String>) KPlayCarApp.getValue("tags_data");
        if (selectedTopics != null && selectedTopics.size() > 0) {
            for (String topicTitle : selectedTopics) {
                for (Topic topic : topics) {
                    if (topicTitle.equals(topic.title)) {
                        topic.isSelected = true;
                    }
                }
            }
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's item type tells which list is showing: Tag rows come from a search,
            // any other item is treated as a Topic.
            Object object = parent.getAdapter().getItem(position);
            if(object instanceof Tag){
                Tag data = (Tag) object;
                finishWithResult(data.name);
            }else{
                Topic data = (Topic) parent.getAdapter().getItem(position);
                if (data.isSystem == 1) {// 如果是系统自动生成的话题
                    String model = data.model;
                    Map<String, Serializable> data1 = new HashMap<String, Serializable>();
                    // Only "showCar", "model" and "newCar" pass through unchanged; any other model
                    // becomes an empty tag_type.
                    switch (model) {
                        case "showCar":
                            model = "showCar";
                            break;
                        case "model":  // 车型
                            model = "model";
                            break;
                        case "newCar":
                            model = "newCar";
                            break;
                        default:
                            model = "";
                            break;
                    }
                    // An empty name means the exhibition is still loading, so the next screen
                    // would get no exhibition.
                    if (TextUtils.isEmpty(exhibitionName)) {
                        ToastUtil.showToast(mContext, "正在获取展会信息，请稍候!");
                    } else {
                        data1.put("tag_type", model);
                        data1.put("id", exhibitionId);
                        data1.put("data", exhibitionName);
                        // This screen stays open; no result is returned for a system topic here.
                        ToastUtil.startActivity(mContext, data1, CommonTagSettingActivity.class);
                    }
                } else {
                    // Ordinary topics return their title, in the same way a tag returns its name.
                    finishWithResult(data.title);
                }
            }

        }
    };

    private void initViews() {

        searchEdit = (EditText) findViewById(R.id.etSearch);
        cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        addTagLayout = (RelativeLayout) findViewById(R.id.addTagLayout);
        addTagTv = (TextView) findViewById(R.id.addTagTv);
        addTagLayout.setOnClickListener(this);
        searchEdit.addTextChangedListener(searchWatcher);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);

        addTagLayout.setVisibility(View.GONE);

        final ExRelativeLayout rootView = (ExRelativeLayout) findViewById(R.id.rootView);
        // The flag is recomputed each time the layout reports a keyboard change, so cancel and
        // finishWithResult read its latest state.
        rootView.setSoftKeyboardListener(new ExRelativeLayout.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChanged() {
                keyboardShown = isKeyboardOpen(rootView);
            }
        });
    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            searching = true;
            // Input is trimmed, so "  car " searches tags for "car", while text made only of
            // spaces reloads the topic list.
            keyword = s.toString().trim();
            if (HtmlFontUtil.isBlankText(keyword)) {
                searching = false;
                topicPresenter.loadTopicsListV2(keyword, UserUtil.getToken(mContext), 0);
            } else {
                searching = true;
                tagPresenter.getTags(keyword, UserUtil.getToken(mContext));
            }
        }
    };

    /**
     * The keyboard counts as open when the root view's bottom is more than a third of the screen
     * height below the visible frame's bottom. On a 1920-pixel screen the threshold is 640: a
     * visible bottom of 1100 gives 820 and true, and 1800 gives 120 and false.
     */
    private boolean isKeyboardOpen(View rootView) {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        keyboardThreshold = screenHeight / 3;
        int rootViewHeight = rootView.getBottom();
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);  //获取当前界面可视部分
        return rootViewHeight - rect.bottom > keyboardThreshold;
    }

    private void finishWithResult(String tagData) {
        // The keyboard is hidden only when it was tracked as open, before the screen closes.
        if (keyboardShown) {
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        Intent intent = new Intent();
        intent.putExtra("data", tagData);
        setResult(RESULT_OK, intent);
        finish();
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

    @Override
    protected void onDestroy() {
        // Presenters are null-checked because exhibitionPresenter exists only when the exhibition
        // had to be fetched.
        RxBus.getInstance().unregister(TagListActivity.class.getName());
        super.onDestroy();
        if (tagPresenter != null) {
            tagPresenter.detachView();
        }
        if (topicPresenter != null) {
            topicPresenter.detachView();
        }
        if (exhibitionPresenter != null) {
            exhibitionPresenter.detachView();
        }
    }
}
