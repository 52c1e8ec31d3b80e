/*
 * Runs the first step of creating or editing a road book: the user picks a destination, start
 * time, day count, budget, suitable crowd, tags and a review switch. The page then either saves a
 * draft through RoadBookPresenter or hands a RoadBookModel to PublishRoadBookTwoActivity. An id
 * extra that is neither empty nor "0" puts the page in edit mode, where RoadBookEditPresenter
 * loads the stored book and fillFromModel copies it into the page's fields and views. Picker
 * results come back through onActivityResult, onIntentAction and popup callbacks, and they feed
 * both goNext, which checks them in order, and buildPublishParams, which builds the save request.
 * showSuccess records the id returned by a save, so later saves update the same book.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.locationnode.SelectLocationNodeActivity;
import com.melvitra.kcwc.callback.IntentCallback;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.jifenpop.builder.PublishBuilder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookSuitDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookTagDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadPublishNoteParamBuilder;
import com.melvitra.kcwc.friend.carplay.roadbook.promise.PublishRoadNotewebActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.LocationNodeModel;
import com.melvitra.kcwc.mvp.model.MapNodesModel;
import com.melvitra.kcwc.mvp.model.RoadBookModel;
import com.melvitra.kcwc.mvp.model.SimpleJifenModel;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.RoadBookEditPresenter;
import com.melvitra.kcwc.mvp.presenter.RoadBookPresenter;
import com.melvitra.kcwc.mvp.presenter.UserinfoPresenter;
import com.melvitra.kcwc.mvp.view.RoadBookEditView;
import com.melvitra.kcwc.mvp.view.RoadBookView;
import com.melvitra.kcwc.mvp.view.UserinfoPresenterView;
import com.melvitra.kcwc.util.GsonUtils;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SettingSelectedLayoutView;
import com.melvitra.kcwc.view.dialog.SaveDialog;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.BudgetPopupWindow;
import com.melvitra.kcwc.view.window.DayPopupWindow;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布路书页面1
 */
public class PublishRoadBookOneActivity extends BaseActivity implements RefreshListener, IntentCallback,
        RoadBookEditView, RoadBookView, UserinfoPresenterView {
    /**
     * Set in setUpViews; the later steps and the notice page finish this page through it. SaveDialog
     * gets this page itself as its listener, so the dialog's callbacks arrive in onRefresh and
     * onLoadMore below.
     */
    public static PublishRoadBookOneActivity instance;
    private final static int REQUEST_CODE_TOPIC = 1234;
    /**
     * Request code for the location node picker; onActivityResult reads its LocationNodeModel
     * under the "data" extra.
     */
    private final static int REQUEST_CODE_LOCATION = 1112;
    /**
     * Selected tags and crowd items. onIntentAction replaces both lists whole, fillFromModel
     * appends to them, and buildTagsJson sends them together under the tags key.
     */
    private ArrayList<CommonModel> tags = new ArrayList<>();
    private ArrayList<CommonModel> crowd = new ArrayList<>();
    private String roadBookId; // 路书id
    private int roadBookStatus; // 路书状态
    private SaveDialog saveDialog;
    private ExitDialog exitDialog;
    private UserinfoPresenter userinfoPresenter;
    private String orgName;
    private int orgId;
    private RoadPublishNoteParamBuilder noteParamBuilder;
    /**
     * Shared cache whose road book id onResume uses when this page has no id of its own.
     */
    private RoadBookCache roadBookCache;
    /**
     * Set only by onRefresh. It makes showSuccess close the page once the save succeeds.
     */
    boolean finishAfterSave;
    private LinearLayout endAddressLayout;
    private LinearLayout startTimeLayout;
    private LinearLayout dayLayout;
    private LinearLayout budgetLayout;
    private LinearLayout suitLayout;
    private TextView endAddressText;
    private TextView startTimeText;
    private TextView dayText;
    private TextView budgetText;
    private TextView suitText;
    private TextView nextText;
    private FlowLayout tagLayout;
    private SettingSelectedLayoutView verifyLayout; // 是否需要审核
    private BudgetPopupWindow budgetDialog;
    private DayPopupWindow dayPopup;
    private RoadBookPresenter roadBookPresenter;
    private RoadBookEditPresenter roadBookEditPresenter;
    /**
     * In edit mode this stays null until showEditSuccess delivers the stored book; otherwise it
     * starts as an empty model. Every save and goNext need it, and a result from step two can
     * replace it.
     */
    private RoadBookModel roadBookModel;

    private String beginTime;
    private String days;
    private String crowdNames;// 适合人群名字
    private String budget;
    /**
     * Province and district are cleared by each location pick and are filled only from a loaded
     * model.
     */
    private String destProvince = "";
    private String destCity = "";
    private String destDistrict = "";
    private String destArea = "";
    /**
     * Destination and coordinates stay null until a location is picked or loaded. A blank
     * destLatitude is what stops the title-bar next button.
     */
    private String destination, destLatitude, destLongitude;

    /**
     * Registers this page with the shared RoadBookCache, whose road book id onResume reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_road_book_one);
        roadBookCache = RoadBookCache.getInstance();
        roadBookCache.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the cached id only when the page has none, meaning roadBookId parsed with default
        // 0 gives 0. For example, a null id with a cached 57 makes roadBookId "57", which then
        // enables the edit-mode id fields in buildPublishParams.
        if (ToastUtil.parseInt(roadBookId, 0) == 0 && roadBookCache.getRoadBookId() !=0) {
            roadBookId = roadBookCache.getRoadBookId() + "";
        }

    }

    @Override
    protected void setUpViews() {
        instance = this;
        // Reads the extras written by start(). Status defaults to -1 when absent, and only status
        // 1 selects the exit dialog over the save dialog on back.
        roadBookId = getIntent().getStringExtra("id");
        roadBookStatus = getIntent().getIntExtra("status", -1);
        endAddressLayout = (LinearLayout) findViewById(R.id.endAddressLl);
        endAddressText = (TextView) findViewById(R.id.endAddressTv);

        startTimeLayout = (LinearLayout) findViewById(R.id.startTimeLl);
        startTimeText = (TextView) findViewById(R.id.startTimeTv);

        dayLayout = (LinearLayout) findViewById(R.id.dayLl);
        dayText = (TextView) findViewById(R.id.dayTv);
        budgetLayout = (LinearLayout) findViewById(R.id.budgetLl);
        budgetText = (TextView) findViewById(R.id.budgetTv);
        suitLayout = (LinearLayout) findViewById(R.id.suitLl);
        suitText = (TextView) findViewById(R.id.suitTv);
        tagLayout = (FlowLayout) findViewById(R.id.tagFl);

        // Draws the tag row with just the add chip; loadTopicTag redraws it if the intent carries
        // a topic.
        renderTags(tagLayout, tags);
        loadTopicTag();
        verifyLayout = (SettingSelectedLayoutView) findViewById(R.id.verifyLayout);
        verifyLayout.setOnChangelistener(new SettingSelectedLayoutView.OnChangeListener() {
            @Override
            public void onChange() {
                verifyLayout.setStatus(verifyLayout.getStauts());
            }
        });

        nextText = (TextView) findViewById(R.id.nextTv);
        // The title bar save view, the address, time, day, budget and suit rows and the next
        // button all route to onClick below.
        findViewById(R.id.title_bar_save).setOnClickListener(this);

        endAddressLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        dayLayout.setOnClickListener(this);
        budgetLayout.setOnClickListener(this);
        suitLayout.setOnClickListener(this);
        nextText.setOnClickListener(this);

        // Saves from the title bar and from onRefresh both go through this presenter, with this
        // page attached as its view.
        roadBookPresenter = new RoadBookPresenter();
        roadBookPresenter.attachView(this);
        // Edit mode means a non-empty id other than "0"; the stored road book is fetched and
        // fillFromModel runs when it returns. Until then roadBookModel stays null in this mode,
        // and saving or going on does nothing.
        if (TextUtil.isValidText(roadBookId)&& !"0".equals(roadBookId)) {
            roadBookEditPresenter = new RoadBookEditPresenter();
            roadBookEditPresenter.attachView(this);
            // The reply arrives in showEditSuccess, which fills the page through fillFromModel.
            roadBookEditPresenter.getRoadBookEdit(UserUtil.getToken(mContext), roadBookId);
        } else {
            roadBookModel = new RoadBookModel();
        }
        // Fetches publishing-notice data with a loading dialog shown over the page, and each of
        // the three callbacks dismisses it. A status of 0 in the returned map opens the notice web
        // page, and any other status leaves the page as it is.
        noteParamBuilder = new RoadPublishNoteParamBuilder(this);
        showLoadingDialog();
        noteParamBuilder.getRoadBookPublishNote(new ResultListener<HashMap<String, String>>() {
            @Override
            public void onText(String error) {
                dismissLoadingDialog();
            }

            @Override
            public void onValue(HashMap<String, String> map) {
                dismissLoadingDialog();
                if(ToastUtil.toInt( map.get("status"))==0){
                    PublishRoadNotewebActivity.start(getContext());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissLoadingDialog();
                // A failed fetch only shows its error text; the page stays usable.
                ToastUtil.show(mContext, error);

            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton mleftImageButton, FunctionView rightFunction, TextView mTitleTextView) {
        mleftImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page counts as untouched only when destination, time, days, crowd names and
                // budget are all blank and there are no tags. In that case back just closes the
                // page.
                if (!TextUtil.isValidText(destination) && !TextUtil.isValidText(beginTime) && !TextUtil.isValidText(days)
                    && !TextUtil.isValidText(crowdNames) && !TextUtil.isValidText(budget) && tags.size() <= 0) {
                    PublishRoadBookOneActivity.this.finish();
                } else {
                    // Status 1 gets an exit prompt with no save choice: its onRefresh closes the
                    // page and its onLoadMore only closes the prompt. Every other status,
                    // including the default -1, gets SaveDialog.
                    if (roadBookStatus == 1) {
                        exitDialog = new ExitDialog(mContext, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                exitDialog.dismiss();
                                PublishRoadBookOneActivity.this.finish();
                            }

                            @Override
                            public void onLoadMore() {
                                exitDialog.dismiss();
                            }
                        });
                        exitDialog.show();

                    } else {
                        saveDialog = new SaveDialog(mContext, PublishRoadBookOneActivity.this);
                        saveDialog.show();
                    }
                }

            }

        });
        // This right-hand text acts as a second next button.
        rightFunction.addTextViewWithColor("下一步", R.color.bg_10, 15);
        // Uses the same edit-mode test as setUpViews, so the title matches whether a stored book
        // is being loaded.
        if (TextUtil.isValidText(roadBookId)&& !"0".equals(roadBookId)) {
            mTitleTextView.setText("编辑路书");
        } else {
            mTitleTextView.setText("发布路书");
        }

        // Unlike the bottom next button, this one first requires destination coordinates.
        // destLatitude is set only by the location picker or by fillFromModel, so without them a
        // toast is shown and goNext does not run.
        rightFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HtmlFontUtil.isBlankText(destLatitude)) {
                    ToastUtil.show(getContext(), "选的目的地无详细地址请重新选择");
                } else {
                    goNext();
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.endAddressLl:
            // Opens the location node picker. Its result arrives in onActivityResult under
            // REQUEST_CODE_LOCATION.
            new SelectLocationNodeActivity.IntentBuilder().setRequestCode(REQUEST_CODE_LOCATION).startForResult(this);
            break;
        case R.id.startTimeLl:
            String time ;
            // The picker is seeded with the previously chosen time, or with the current time in
            // the same minute format when none is chosen. The picked value is stored in beginTime
            // and shown.
            if (TextUtil.isValidText(beginTime)) {
                time = beginTime;
            }else{
                time = currentDateTime();
            }
            TimeSelector selector = new TimeSelector(this, new TimeSelector.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(String s) {
                    beginTime = s;
                    startTimeText.setText(s);
                }
            }, time, "2199-12-31 23:59");
            selector.setSelectedTime(time);
            
            selector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY,
                    TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
            selector.show();

            break;
        case R.id.dayLl:
            showDayDialog();
            break;
        case R.id.budgetLl:
            showBudgetDialog();
            break;
        case R.id.suitLl:
            // Passes the current crowd list under "data2" and gives this page as the result
            // callback. onIntentAction handles the road_book_suit action by replacing crowd from
            // the intent.
            RoadBookSuitDialogFragment suitDialogFragment = new RoadBookSuitDialogFragment();
            suitDialogFragment.setResultCallback(this);
            Bundle bundleSuit = new Bundle();
            bundleSuit.putSerializable("data2", crowd);
            suitDialogFragment.setArguments(bundleSuit);
            suitDialogFragment.setTargetFragment(null, 4003);
            suitDialogFragment.show(getSupportFragmentManager(), RoadBookSuitDialogFragment.class.getSimpleName());
            break;
        case R.id.nextTv:

            // Runs the same checks as the title-bar next button, without its coordinates check.
            goNext();

            break;
        case R.id.title_bar_save:
            // In edit mode roadBookModel is null until the stored book arrives, so a save tapped
            // before then does nothing. buildPublishParams reads the model throughout.
            if (roadBookModel != null) {
                roadBookPresenter.postRoadBookDrive(buildPublishParams());
            }
            break;
        default:
            break;
        }
    }

    /**
     * Turns an optional Topic extra into a tag of type activity_other, using the topic name as
     * both name and title, and redraws the row. With no topic the tag list is left untouched.
     */
    private void loadTopicTag() {
        Topic topic = (Topic) getIntent().getSerializableExtra("key_topic");
        if (topic != null) {
            CommonModel topicModel = new CommonModel();
            topicModel.name = topic.name;
            topicModel.title = topic.name;
            topicModel.type = "activity_other";
            tags.add(topicModel);
            renderTags(tagLayout, tags);
        }

    }

    /**
     * 显示预算选择框
     */
    private void showBudgetDialog() {

        // The popup is created on first use and reused afterwards. A confirmed price of "0" shows
        // the free label while budget still stores "0"; any other value, e.g. "300", is shown and
        // stored as given. Cancel changes nothing.
        if (budgetDialog == null) {
            budgetDialog = new BudgetPopupWindow(getContext(), new BudgetPopupWindow.BudgetCallback() {


                @Override
                public void onConfirm(String price) {
                    if (price.equals("0")) {
                        budgetText.setText("免费");
                    }else{
                        budgetText.setText(price);
                    }
                    budget = price;
                }

                @Override
                public void onCancel() {

                }
            });

        }
        budgetDialog.show(this);
    }

    /**
     * 显示天数选择框
     */
    private void showDayDialog() {
        // The popup is created once and reused. A confirmed value is shown and stored in days
        // exactly as the popup returns it, and cancel changes nothing.
        if (dayPopup == null) {
            dayPopup = new DayPopupWindow(getContext(), new DayPopupWindow.DayCallback() {
                @Override
                public void onConfirm(String days) {
                    dayText.setText(days);
                    PublishRoadBookOneActivity.this.days = days;
                }

                @Override
                public void onCancel() {

                }
            });
        }
        dayPopup.show(this);

    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd HH:mm in the default locale and time
     * zone, so seconds are dropped. The time picker uses it as its starting value when no
     * beginTime is chosen.
     */
    public String currentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateString = format.format(currentTime);

        return dateString;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or second step leaves
        // every field unchanged.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_LOCATION == requestCode) {
                // City, name, address, coordinates and org id are replaced; destProvince and
                // destDistrict are cleared, since the picked node does not supply them.
                LocationNodeModel model = (LocationNodeModel) data.getSerializableExtra("data");
                destProvince = "";
                destDistrict = "";
                destCity = model.getCity();
                destination = model.getName();
                destArea = model.getAddress();
                // Coordinates are kept as strings built by concatenation. The non-empty
                // destLatitude set here is what the title-bar next button checks.
                destLatitude = model.getLatitude() + "";
                destLongitude = model.getLongitude() + "";
                orgId = model.getOrg_id();
                endAddressText.setText(model.getCity() + " · " + model.getName());
            }  else if (requestCode == 4004) {
                RoadBookModel model = (RoadBookModel) data.getSerializableExtra("data");
                if (model != null) {
                    roadBookModel = model;
                }
            }
        }
    }

    /**
     * Joins crowd names with commas, e.g. ["A", "B"] gives "A,B". When crowd is empty, crowdNames
     * becomes empty.
     */
    public void updateCrowdText() {
        // Appends each name followed by a comma, then drops the final character. Also writes the
        // result to suitText; onIntentAction calls this after replacing crowd.
        StringBuffer stringBuffer = new StringBuffer();
        for (CommonModel m : crowd) {
            stringBuffer.append(m.name);
            stringBuffer.append(",");

        }
        if (stringBuffer.length() > 0) {
            crowdNames = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
        } else {
            crowdNames = "";
        }
        suitText.setText(crowdNames);
    }

    /**
     * 渲染标签列表
     */
    public void renderTags(final FlowLayout layout, final ArrayList<CommonModel> dataset) {
        // Rebuilds the whole row on each call: all views are removed, then one chip is added per
        // item, plus at most one add chip.
        layout.removeAllViews();
        // 设置相应的 间距
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);
        final int size = dataset.size();
        for (int i = 0; i < size; i++) {
            String name = dataset.get(i).name;
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTv);
            contentTextView.setBackgroundResource(R.drawable.shape_bg37);
            contentTextView.setText(name);
            // Each delete icon captures its item's position at build time, removes that position
            // from dataset, and redraws the row so the remaining chips get fresh positions. For
            // example, deleting index 1 of three tags leaves two chips at indexes 0 and 1.
            final int index = i;
            ImageView deleteImage = (ImageView) view.findViewById(R.id.contentDeleteIv);
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataset.remove(index);
                    renderTags(layout, dataset);
                }
            });
            layout.addView(view);
        }
        // The add chip appears while there are at most 10 items: 10 tags show it, 11 do not. It
        // reuses the chip layout with the text and delete icon hidden and the add icon shown.
        if (size <= 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_tag2, null, false);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTv);
            ImageView addImage = (ImageView) view.findViewById(R.id.addIv);

            ImageView deleteImage = (ImageView) view.findViewById(R.id.contentDeleteIv);
            deleteImage.setVisibility(View.GONE);
            contentTextView.setVisibility(View.GONE);
            addImage.setVisibility(View.VISIBLE);
            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag dialog receives the current tags list under "data2" and, when a
                    // model exists, its id. onIntentAction handles the road_book_tag reply.
                    RoadBookTagDialogFragment suitDialogFragment = new RoadBookTagDialogFragment();
                    suitDialogFragment.setResultCallback(PublishRoadBookOneActivity.this);
                    Bundle bundleTag = new Bundle();
                    bundleTag.putSerializable("data2", tags);
                    if (roadBookModel != null) {
                        bundleTag.putInt("id", roadBookModel.getId());
                    }
                    suitDialogFragment.setArguments(bundleTag);
                    suitDialogFragment.setTargetFragment(null, 4002);
                    suitDialogFragment.show(getSupportFragmentManager(), RoadBookTagDialogFragment.class.getSimpleName());
                }
            });
            layout.addView(view);

        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the lazily created popups and the save dialog, then detaches the presenters.
        // The edit presenter exists only in edit mode, which is why it has a null check.
        super.onDestroy();
        if (dayPopup != null) {
            dayPopup.dismiss();
            dayPopup = null;
        }
        if (budgetDialog != null) {
            budgetDialog.dismiss();
            budgetDialog = null;
        }
        if (saveDialog != null) {
            saveDialog.dismiss();
            saveDialog = null;
        }
        if (roadBookPresenter != null) {
            roadBookPresenter.detachView();
        }

        if (roadBookEditPresenter != null) {
            roadBookEditPresenter.detachView();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * Groups the names in tags and crowd by their type field and serializes the resulting
     * type-to-names map with Gson. Types are collected in order of appearance, and each type then
     * gathers its names, tags before crowd. For example, tags x and z of type a plus crowd y of
     * type b give {"a":["x","z"],"b":["y"]}, with key order following the HashMap. With no items
     * at all the result is empty, and buildPublishParams then leaves tags out.
     */
    public String buildTagsJson() {
        String roadBookTag = "";
        Map<String, List<String>> roadBookMap = new HashMap<>();
        List<String> currType = new ArrayList<>();
        List<CommonModel> allTag = new ArrayList<>();
        allTag.addAll(tags);
        allTag.addAll(crowd);
        for (int j = 0; j < allTag.size(); j++) {
            if (!currType.contains(allTag.get(j).type)) {
                currType.add(allTag.get(j).type);
            }
        }

        for (int i = 0; i < currType.size(); i++) {
            List<String> tagList = new ArrayList<>();
            for (int j = 0; j < allTag.size(); j++) {
                if (currType.get(i).equals(allTag.get(j).type)) {
                    tagList.add(allTag.get(j).name);
                }
            }
            roadBookMap.put(currType.get(i), tagList);
        }

        if (roadBookMap.size() > 0) {
            roadBookTag = new Gson().toJson(roadBookMap);
        }

        return roadBookTag;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onRefresh() {
        if (roadBookModel == null) {
            return;
        }
        finishAfterSave = true;
        roadBookPresenter.postRoadBookDrive(buildPublishParams());
    }

    @Override
    public void onLoadMore() {
        finish();

    }

    @Override
    public void showUserInfo(Account.UserInfo userInfo) {

        // Overwrites orgId, which the location picker also sets. orgId is sent as org_id and
        // copied into the model by goNext.
        orgId = userInfo.org_id;
        orgName = userInfo.org_name;
    }

    @Override
    public void getUserInfoFailed(String error) {

    }

    private void goNext() {


        // Nothing happens until a model exists; in edit mode that means the stored book has
        // arrived.
        if (roadBookModel == null) {
            return;
        }
        // Copies a known id into the model, including one set by showSuccess after a draft save or
        // taken from the cache in onResume. The fields are then checked in a fixed order:
        // destination, time, days, crowd, budget, tags. The first missing one shows its toast and
        // stops; only when all pass does step two start.
        if (!HtmlFontUtil.isBlankText(roadBookId)) {
            roadBookModel.setId(ToastUtil.toInt(roadBookId));
        }
        // 第一步设置目的地，出行时间，出行天数，适合人群，人均预算
        if (TextUtil.isValidText(destination)) {
            // Destination fields and orgId are written to the model before the later checks, so a
            // run that stops at a later check still leaves them on the model.
            roadBookModel.setDestination(destination);
            roadBookModel.setDestLatitude(destLatitude);
            roadBookModel.setDestLongitude(destLongitude);
            roadBookModel.setDestArea(destArea);
            roadBookModel.setDestCity(destCity);
            roadBookModel.setDestDistrict(destDistrict);
            roadBookModel.setDestProvince(destProvince);
            roadBookModel.setOrgId(orgId);
            // Keeps the model's day nodes when the first one is non-null. Otherwise it creates one
            // empty node for day 1, so step two always gets at least one node.
            if (TextUtil.isValidText(beginTime) && TextUtil.isValidText(days)) {
                List<MapNodesModel> nodes = new ArrayList<>();
                nodes.clear();
                roadBookModel.setBeginTime(beginTime);
                roadBookModel.setDays(days);
                if (roadBookModel.getNodes().size() > 0 && roadBookModel.getNodes().get(0) != null) {

                    nodes.addAll(roadBookModel.getNodes());
                } else {
                    MapNodesModel nodesModel = new MapNodesModel();
                    nodesModel.setDate(String.valueOf(1));
                    nodesModel.setData(new ArrayList<>());
                    nodes.add(nodesModel);
                }

                if (nodes.size() > 0) {
                    roadBookModel.setNodes(nodes);
                }
            } else {
                // Time is checked before days, so with both missing only the time toast appears.
                if (!TextUtil.isValidText(beginTime)) {
                    ToastUtil.show(mContext, "请选择出行时间");
                    return;
                } else if (!TextUtil.isValidText(days)) {
                    ToastUtil.show(mContext, "请选择出行天数");
                    return;
                }

            }
            if (TextUtil.isValidText(crowdNames)) {
                roadBookModel.setCrowd(crowd);
                if (TextUtil.isValidText(budget)) {
                    roadBookModel.setBudget(budget);
                    // need_review is stored as 1 when the switch is on and 0 otherwise.
                    roadBookModel.setNeedReview(verifyLayout.getStauts() ? 1 : 0);
                    if (tags.size() > 0) {
                        roadBookModel.setTags(tags);
                        Intent intent = new Intent(mContext, PublishRoadBookTwoActivity.class);
                        // The id and status extras are added only in edit mode. The whole model
                        // travels as "data" and comes back under request code 4004.
                        if (TextUtil.isValidText(roadBookId)&& !"0".equals(roadBookId)) {
                            intent.putExtra("id", roadBookId);
                            intent.putExtra("status", roadBookStatus);
                        }
                        intent.putExtra("data", roadBookModel);
                        startActivityForResult(intent, 4004);
                    } else {
                        ToastUtil.show(mContext, "请选择路书标签");
                    }

                } else {
                    ToastUtil.show(mContext, "请选择人均费用");
                }

            } else {
                ToastUtil.show(mContext, "请选择适合人群");
            }

        } else {
            ToastUtil.show(mContext, "请选择目的地");
        }
    }

    /**
     * Copies a loaded road book into the page, making it roadBookModel. Each field is copied only
     * when it holds a value, so blank fields keep the page's current values.
     */
    private void fillFromModel(RoadBookModel model) {

        roadBookModel = model;
        // Only a needReview of 1 turns the switch on; any other value leaves the switch as it is.
        if(roadBookModel.getNeedReview() ==1){
            verifyLayout.setStatus(true);
        }
        // Destination sub-fields are read only when a destination exists. The label shows "city ·
        // name" when a city is present, and just the name otherwise.
        if (TextUtil.isValidText(roadBookModel.getDestination())) {
            destination = roadBookModel.getDestination();
            if (TextUtil.isValidText(destination)) {
                if (TextUtil.isValidText(roadBookModel.getDestCity())) {
                    endAddressText.setText(roadBookModel.getDestCity() + " · " + destination);
                } else {
                    endAddressText.setText(destination);
                }
            }

            if (TextUtil.isValidText(roadBookModel.getDestArea())) {
                destArea = roadBookModel.getDestArea();
            }
            if (TextUtil.isValidText(roadBookModel.getDestCity())) {
                destCity = roadBookModel.getDestCity();
            }
            if (TextUtil.isValidText(roadBookModel.getDestProvince())) {
                destProvince = roadBookModel.getDestProvince();
            }
            if (TextUtil.isValidText(roadBookModel.getDestDistrict())) {
                destDistrict = roadBookModel.getDestDistrict();
            }
            if (TextUtil.isValidText(roadBookModel.getDestLatitude())) {
                destLatitude = roadBookModel.getDestLatitude();
            }
            if (TextUtil.isValidText(roadBookModel.getDestLongitude())) {
                destLongitude = roadBookModel.getDestLongitude();
            }

        }
        if (TextUtil.isValidText(roadBookModel.getBeginTime())) {
            beginTime = roadBookModel.getBeginTime();
            startTimeText.setText(beginTime);
        }
        // A day count that parses to zero, e.g. "0" or "0.0", is treated as unset, so goNext still
        // asks for days.
        if (TextUtil.isValidText(roadBookModel.getDays())&& Double.parseDouble(roadBookModel.getDays()) != 0) {
            days = roadBookModel.getDays();
            dayText.setText(days);
        }

        // A positive budget is shown as it is. Zero becomes "0" with the free label. A negative
        // value leaves budget unset.
        if (TextUtil.isValidText(roadBookModel.getBudget())) {

            if (Double.parseDouble(roadBookModel.getBudget()) > 0) {
                budget = roadBookModel.getBudget()+"";
                budgetText.setText(budget);
            } else if (Double.parseDouble(roadBookModel.getBudget()) == 0) {
                budget ="0";
                budgetText.setText("免费");
            }

        }
        // Tags and crowd are appended to the current lists rather than swapped in. crowdNames is
        // joined the same way as in updateCrowdText.
        if (roadBookModel.getTags() != null && (roadBookModel.getTags().size() > 0)) {
            tags.addAll(roadBookModel.getTags());
            renderTags(tagLayout, tags);
        }

        if (roadBookModel.getCrowd() != null && (roadBookModel.getCrowd().size() > 0)) {
            crowd.addAll(roadBookModel.getCrowd());

            StringBuffer stringBuffer = new StringBuffer();
            for (CommonModel m : crowd) {
                stringBuffer.append(m.name);
                stringBuffer.append(",");
            }
            if (stringBuffer.length() > 0) {
                crowdNames = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                suitText.setText(crowdNames);
            }

        }
    }

    @Override
    public void onIntentAction(String action, Intent intent) {

        // The dialog fragments return whole new lists, so the fields are replaced, not merged.
        // Redrawing the tag row after the swap makes its delete handlers act on the new list.
        if (action.equals("road_book_suit")) {
            crowd = (ArrayList<CommonModel>) intent.getSerializableExtra("data2");
            updateCrowdText();
        } else if (action.equals("road_book_tag")) {
            tags = (ArrayList<CommonModel>) intent.getSerializableExtra("data2");
            renderTags(tagLayout, tags);
        }
    }

    @Override
    public void showEditSuccess(RoadBookModel model) {
        // Receives the stored book requested in setUpViews.
        fillFromModel(model);
    }

    @Override
    public void showSuccess(SimpleJifenModel model) {
        // Stores the returned id in both roadBookId and the model, so the next save counts as edit
        // mode and sends id, model_id and line_id. For example, a first draft saved as id 57 makes
        // later saves send id "57".
        int roadBookId = model.id;
        this.roadBookId = roadBookId + "";
        roadBookModel.setId(roadBookId);
        ToastUtil.show(mContext, "保存成功");
        // Only the onRefresh path closes the page after saving, and the flag is cleared
        // afterwards.
        if (finishAfterSave) {
            this.finish();
            finishAfterSave = false;
        }

    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void showJifenDialog(SimpleJifenModel.Point model) {
        // Shows a points popup with the count parsed as an int from model.points; dismissing it
        // closes the page.
        new PublishBuilder().setCount(Integer.parseInt(model.points)).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PublishRoadBookOneActivity.this.finish();
            }
        }).setContext(PublishRoadBookOneActivity.this).show();

    }

    @Override
    public void setNetBackData(SimpleJifenModel model) {

    }

    /**
     * Builds the save request from the page fields and from roadBookModel, which must be non-null;
     * both callers check this. Page fields are sent only when non-empty, while org_id,
     * need_review, token and status are always sent. As a side effect it writes beginTime, days
     * and nodes into the model, using goNext's default of one empty node when the model has none.
     */
    private Map<String, Serializable> buildPublishParams() {
        Map<String, Serializable> param = new HashMap<>();
        // Coordinates, city and area are sent only along with a destination.
        if (TextUtil.isValidText(destination)) {
            param.put("hold", destination);
            if (TextUtil.isValidText(destLatitude)) {
                param.put("hold_latitude", destLatitude);
            }
            if (TextUtil.isValidText(destLongitude)) {
                param.put("hold_longitude", destLongitude);
            }
            if (TextUtil.isValidText(destCity)) {
                param.put("dest_city", destCity);
            }
            if (TextUtil.isValidText(destArea)) {
                param.put("dest_area", destArea);
            }
        }
        if (TextUtil.isValidText(beginTime)) {
            param.put("begin_time", beginTime);
        }
        if (TextUtil.isValidText(days)) {
            param.put("days", days);
        }
        if (TextUtil.isValidText(budget)) {
            param.put("budget", budget);
        }
        param.put("org_id", orgId);
        param.put("need_review", verifyLayout.getStauts() ? 1 : 0);

        if (TextUtil.isValidText(buildTagsJson())) {
            param.put("tags", buildTagsJson());
        }
        if (TextUtil.isValidText(beginTime) && TextUtil.isValidText(days)) {
            List<MapNodesModel> nodes = new ArrayList<>();
            nodes.clear();
            roadBookModel.setBeginTime(beginTime);
            roadBookModel.setDays(days);
            if (roadBookModel.getNodes().size() > 0) {
                nodes.addAll(roadBookModel.getNodes());
            } else {
                MapNodesModel nodesModel = new MapNodesModel();
                nodesModel.setDate(String.valueOf(1));
                nodesModel.setData(new ArrayList<>());
                nodes.add(nodesModel);
            }
            if (nodes.size() > 0) {
                roadBookModel.setNodes(nodes);
                param.put("nodes", GsonUtils.toJson2(roadBookModel.getNodes()));
            }

        }
        if (TextUtil.isValidText(roadBookModel.getTips())) {

            param.put("tips", roadBookModel.getTips());
        }
        if (roadBookModel.getVisible() != null) {
            param.put("visible", roadBookModel.getVisible() + "");
        }

        // Friend ids are sent only when visible is set and parses to neither 1 nor 4: "2" sends
        // them, "1" does not. The ids are joined with commas, so users 5 and 9 give "5,9".
        if (roadBookModel.getVisible() != null && Double.parseDouble(roadBookModel.getVisible()) - 1 != 0
            && Double.parseDouble(roadBookModel.getVisible()) - 1 != 3) {

            if (roadBookModel.getVisibleFriends() != null && roadBookModel.getVisibleFriends().size() > 0) {

                StringBuffer friendIds = new StringBuffer();
                for (User m : roadBookModel.getVisibleFriends()) {
                    friendIds.append(m.id);
                    friendIds.append(",");
                }
                String fiendStr = friendIds.toString();
                if (fiendStr.length() > 0) {
                    param.put("friend_ids", fiendStr.substring(0, fiendStr.length() - 1));
                }

            }
        }
        if (TextUtil.isValidText(roadBookModel.getCover())) {

            param.put("cover", roadBookModel.getCover());
        }
        if (TextUtil.isValidText(roadBookModel.getTitle())) {
            param.put("title", roadBookModel.getTitle());
        }
        if (TextUtil.isValidText(roadBookModel.getContent())) {

            param.put("content", roadBookModel.getContent());
        }
        if (roadBookModel.getAnnex() != null && roadBookModel.getAnnex().size() > 0) {

            param.put("annex", GsonUtils.toJson2(roadBookModel.getAnnex()));
        }
        param.put("token", UserUtil.getToken(mContext));
        if (TextUtil.isValidText(roadBookModel.getLatitude())) {

            param.put("latitude", roadBookModel.getLatitude());
        }
        if (TextUtil.isValidText(roadBookModel.getLongitude())) {

            param.put("longitude", roadBookModel.getLongitude());
        }
        // In edit mode, or once the book has been saved, the three id fields are added from the
        // model.
        if (TextUtil.isValidText(roadBookId)&& !"0".equals(roadBookId)) {
            param.put("model_id", roadBookModel.getModelId() + "");
            param.put("id", roadBookModel.getId() + "");
            param.put("line_id", roadBookModel.getLineId() + "");
        }
        // status comes from the model, not from the status extra.
        param.put("status", roadBookModel.getStatus());
        return param;
    }

    /**
     * Launches this page with the id and status extras that setUpViews reads. A null, empty or "0"
     * id starts a new road book instead of editing one.
     */
    public static void start(Context context, String roadBookId, int status) {
        Intent intent = new Intent(context, PublishRoadBookOneActivity.class);
        intent.putExtra("id", roadBookId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }



}
