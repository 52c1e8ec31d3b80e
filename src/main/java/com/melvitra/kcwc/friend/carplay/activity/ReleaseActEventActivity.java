/*
 * Drives a two-page form for creating or editing an event. The first page collects times, places,
 * fee and car data, and the second collects cover, title, text and tags. The right title-bar
 * button moves from page one to page two and then publishes. Values from each page are merged into
 * one shared EventCacheModel, turned into flat string maps and sent through
 * PublishSelfDrivePresenter, whose replies arrive in the view methods here. When an id other than
 * "0" is passed in, the stored activity is fetched first, fills both fragments and is edited by
 * later saves; otherwise the first draft save creates a record whose ids later saves reuse.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.databinding.ReleaseActivityBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityLimitCarBean;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.User;
import com.melvitra.kcwc.mvp.presenter.PublishSelfDrivePresenter;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.posting.insertlink.ShareLinkInserter;
import com.melvitra.kcwc.util.DateUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the two fragments in a ViewPager and serves both as the page-two fragment's listener and
 * as the presenter's view, so save and publish requests and the server replies to them all pass
 * through this class.
 */
public class ReleaseActEventActivity extends DbBaseActivity<ReleaseActivityBinding>
        implements View.OnClickListener, ReleaseActivityTwo1112Fragment.ReleaseListener, PublishSelfDriveView {

    public static final String TAG = "ReleaseActEvent";

    /**
     * First-page fragment; its collectCacheModel output is validated and merged before the pager
     * may move on, and is also read when leaving or saving from page one.
     */
    ReleaseActivityOne1112Fragment fragmentOne;
    /**
     * Second-page fragment; this activity is registered as its listener, and its publish(isCache,
     * finish) is called from the title bar, the save button and the save dialog.
     */
    ReleaseActivityTwo1112Fragment fragmentTwo;

    CommonPageAdapter pageAdapter;

    /**
     * Accumulated form data handed to both fragments at creation; mergeModel copies set page
     * values into it and both parameter builders read from it.
     */
    EventCacheModel eventModel;

    /**
     * Page the pager shows, kept current by onPageSelected; the right title-bar button reads it to
     * choose between moving forward and publishing.
     */
    int pageIndex = 0;// 当前页

    /**
     * Right-hand title-bar view, assigned in titleBarCallback; its label is swapped on each page
     * change.
     */
    FunctionView functionView;

    /**
     * Dialog shown by confirmExit when there is content to save; kept as a field so the
     * edit-success callbacks can dismiss it if it is still showing.
     */
    SaveDialog saveDialog;

    /**
     * Dialog shown by confirmExit when there is nothing to save; the save dialog's discard action
     * also dismisses it when present.
     */
    ExitDialog exitDialog;
    PublishSelfDrivePresenter presenter;

    /**
     * Id of the record being edited, read from the "id" extra; null when started through
     * launchForResult, and replaced by the new draft id after the first draft save succeeds.
     */
    String activityId;
    /**
     * Record status: -1 when no status extra was given, which selects the new-record path in
     * submit and on the save button; otherwise the passed value, later replaced by the server
     * value once the cache loads. A value of 2 makes a non-draft edit return a link result.
     */
    int status;
    /**
     * Stored record returned by getActivityCache; null until getCacheSuccess runs, and while null
     * any save or publish on an existing record only shows a toast.
     */
    ActivityCacheModel serverCache;

    /**
     * Topic passed in by launch and forwarded to the second-page fragment.
     */
    Topic topic;

    /**
     * Starts a fresh form for a result; no id or status is put, so initViews reads a null id and
     * status -1 and the new-record path is taken. The result is set in
     * showPublishSuccess(PublishEssayResult) as a link intent.
     */
    public static void launchForResult(Activity context, boolean skipPublishDynamic, int requestCode) {
        Intent intent = new Intent(context, ReleaseActEventActivity.class);
        intent.putExtra("key_skip_publish_dynamic", skipPublishDynamic);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the form for an existing record; the id and status drive the cache fetch in initViews
     * and the edit path in submit, and the topic is read back under the same key.
     */
    public static void launch(Context context, String id, int status,Topic topic) {
        Intent intent = new Intent(context, ReleaseActEventActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("key_topic", (Serializable) topic);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_release_activity;
    }

    /**
     * Reads the launch extras, builds both fragments over the shared eventModel, wires the pager
     * and the presenter, and starts the cache fetch for an existing id. The page-change listener
     * uses functionView, which titleBarCallback assigns.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The close button is only used on page two, so it starts hidden and onPageSelected shows
        // it there.
        binding.titleBarClose.setVisibility(View.GONE);
        binding.titleBarClose.setOnClickListener(this);
        binding.titleBarSave.setOnClickListener(this);

        // Resets this app-wide value to false every time the form opens, before the fragments are
        // created.
        KPlayCarApp.putValue("SPONSORIS", false);
        activityId = getIntent().getStringExtra("id");
        // -1 is the default when no status extra was put, and it marks the new-record path.
        status = getIntent().getIntExtra("status", -1);
        topic = (Topic) getIntent().getSerializableExtra("key_topic");
        eventModel = new EventCacheModel();
        ArrayList<Fragment> list = new ArrayList<>();
        fragmentOne = ReleaseActivityOne1112Fragment.newInstance(eventModel,activityId,status);
        fragmentTwo = ReleaseActivityTwo1112Fragment.newInstance(eventModel, topic,activityId,status);

        // Registers this activity so the second page's submit requests arrive in submit below.
        fragmentTwo.setListener(this);
        list.add(fragmentOne);
        list.add(fragmentTwo);
        pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), list);
        binding.releaseViewPager.setAdapter(pageAdapter);
        binding.releaseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            // Keeps pageIndex in step with the pager and switches the title bar between the two
            // steps.
            @Override
            public void onPageSelected(int position) {
                pageIndex = position; //当前页面position
                //回到第一页时重置步骤条背景
                if (position == 0 && functionView != null) {
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg35);
                }
                // On page two the right button shows the publish label and the close button
                // appears; on page one the next-step label returns and close is hidden again.
                if (position == 1) {// 说明是第二部分
                    binding.titleBarClose.setVisibility(View.VISIBLE);

                    functionView.removeAllViews();
                    functionView.addTextViewWithColor("发布", R.color.bg_10, 15);
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg29);
                } else {
                    binding.titleBarClose.setVisibility(View.GONE);
                    functionView.removeAllViews();
                    functionView.addColoredText("下一步", R.color.tv_1fb497);
                }
            }
        });
        // pageIndex is still 0 here, so the form always opens on page one.
        binding.releaseViewPager.setCurrentItem(pageIndex);
        presenter = new PublishSelfDrivePresenter();
        presenter.attachView(this);
        // An empty id or "0" means nothing is stored yet, so no fetch is made and serverCache
        // stays null.
        if(!TextUtils.isEmpty(activityId) && !TextUtils.equals(activityId,"0")){
            presenter.getActivityCache(activityId, UserUtil.getToken(mContext));
        }
    }

    /**
     * Handles a save or publish request from the second page. The page-two model is merged first;
     * isCache then picks draft saving or publishing, and status picks between the new-record path
     * and the existing-record path. The new-record path creates a record or edits the draft
     * created earlier in this session, and the existing-record path edits using the serverCache
     * ids. Publishing first runs the page-two checks on the passed model and stops with a toast
     * when any check fails.
     */
    @Override
    public void submit(EventCacheModel model, boolean isCache, boolean finishAfterManage) {
        // Merging before any branch means the maps built below include the second page's latest
        // values.
        mergeModel(model,true);
        if(isCache){
            if (status == -1) {
                // A draft created earlier in this session has both ids set by
                // showCreateCahceSuccess, so this save edits that draft with status "2" instead of
                // creating another.
                if(releaseModel != null && !TextUtils.isEmpty(releaseModel.id) && !TextUtils.isEmpty(releaseModel.model_id)) {
                    Map<String, String> params = buildDraftParams(eventModel);
                    params.put("id", "" + releaseModel.id);
                    params.put("model_id", "" + releaseModel.model_id);
                    params.put("status", "2");
                    presenter.postOrEditDraft(params, isCache, finishAfterManage);
                }else{
                    Map<String, String> params = buildDraftParams(eventModel);
                    // First draft save for a new record; on success showCreateCahceSuccess stores
                    // the returned ids for later saves.
                    presenter.createDraft(params,finishAfterManage);
                }
            }else{
                // The existing-record path needs the ids of the fetched record; until
                // getCacheSuccess has run, only a toast is shown and nothing is sent.
                if (serverCache == null) {
                    ToastUtil.show(mContext, "数据正在初始化中");
                } else {
                    Map<String, String> params = buildDraftParams(eventModel);
                    params.put("id", "" + serverCache.id);
                    params.put("model_id", "" + serverCache.model_id);
                    // A draft save keeps the stored record's own status, while publishing below
                    // sends "1".
                    params.put("status", "" + serverCache.status);
                    presenter.postOrEditDraft(params, isCache, finishAfterManage);
                }
            }
        }else{
            // validateModel returns true when a check fails, so the request is built only when all
            // page-two checks pass.
            if(!validateModel(model,true)) {
                if (status == -1) {
                    if(releaseModel != null && !TextUtils.isEmpty(releaseModel.id) && !TextUtils.isEmpty(releaseModel.model_id)) {
                        Map<String, String> params = buildDraftParams(eventModel);
                        params.put("id", "" + releaseModel.id);
                        params.put("model_id", "" + releaseModel.model_id);
                        // Publishing a draft created in this session edits it with status "1" and
                        // always asks to finish afterwards.
                        params.put("status", "1");
                        presenter.postOrEditDraft(params, isCache, true);
                    }else{
                        // With no earlier draft, publishing builds the publish map from eventModel
                        // and creates the activity in one call.
                        Map<String, String> params = buildPublishParams();
                        presenter.postCreateActivity(params);
                    }
                } else {
                    if (serverCache == null) {
                        ToastUtil.show(mContext, "数据正在初始化中");
                    } else {
                        Map<String, String> params = buildDraftParams(eventModel);
                        params.put("id", "" + serverCache.id);
                        params.put("model_id", "" + serverCache.model_id);
                        params.put("status", "1");
                        presenter.postOrEditDraft(params, isCache, true);
                    }
                }
            }
        }
    }

    /**
     * Called by the base class with the title-bar views; it stores the right view and sets its
     * click action. On page one the click validates and merges the first page and moves to page
     * two only when every check passes. On page two it asks the fragment to publish without
     * caching and without finishing.
     */
    @Override
    protected void titleBarCallback(ImageButton leftView, FunctionView rightView,
            TextView titleView) {
        super.titleBarCallback(leftView, rightView, titleView);
        leftView.setOnClickListener(this);
        functionView = rightView;
        titleView.setText("发布活动");
        functionView.removeAllViews();
        functionView.addColoredText("下一步", R.color.tv_1fb497);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (pageIndex == 0) {
                    EventCacheModel model = fragmentOne.collectCacheModel();
                    // validateModel(model, false) runs the page-one checks and shows the first
                    // failing message; for example, a null signUpTip shows a toast and the pager
                    // stays on page one.
                    if (!validateModel(model,false)) {
                        mergeModel(model,false);
                        binding.releaseViewPager.setCurrentItem(1);
                    }
                } else {
                    fragmentTwo.publish(false, false);
                }
            }
        });
    }

    /**
     * Routes the title bar's back, close and save buttons. Back on page two returns to page one
     * through onBackPressed, and back on page one offers to save or leave. Save on page two goes
     * through the fragment. Save on page one posts a new record's draft here directly, and for an
     * existing record it goes through confirmExit without finishing.
     */
    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        if (id == R.id.title_bar_back) {
            if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0) {
                onBackPressed();
            } else {
                EventCacheModel model = fragmentOne.collectCacheModel();
                confirmExit(model, false, true);
            }

        } else if (id == R.id.title_bar_close) {
            // A null model with publishStep true always counts as content in hasContent, so close
            // always shows the save dialog.
            confirmExit(null, true, true);

        } else if (id == R.id.title_bar_save) {
            if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0) {
                fragmentTwo.publish(true, false);
            } else {
                EventCacheModel model = fragmentOne.collectCacheModel();
                if (status == -1) {
                    // Merged as page-one data so the draft map below includes what was just
                    // collected.
                    mergeModel(model, false);
                    if(releaseModel != null &&!TextUtils.isEmpty(releaseModel.id) && !TextUtils.isEmpty(releaseModel.model_id)) {
                        Map<String, String> params = buildDraftParams(eventModel);
                        params.put("id", "" + releaseModel.id);
                        params.put("model_id", "" + releaseModel.model_id);
                        params.put("status", "2");
                        presenter.postOrEditDraft(params, true, false);
                    }else{
                        Map<String, String> params = buildDraftParams(eventModel);
                        presenter.createDraft(params,false);
                    }
                }else {
                    // For an existing record, saving on page one goes through the same dialog as
                    // leaving, with finish false so the screen stays open afterwards.
                    confirmExit(model, false, false);
                }
            }
        }

    }

    /**
     * @param publishStep true发布那一步保存草稿,false首页那一步保存草稿
     * @param finish 保存后是否结束ui
     */
    public void confirmExit(EventCacheModel model, boolean publishStep, boolean finish) {
        // hasContent picks the dialog: if any value was entered, the save dialog offers to keep or
        // drop it; otherwise the exit dialog only asks whether to leave.
        if (hasContent(model, publishStep)) {
            saveDialog = new SaveDialog(mContext, new RefreshListener() {

                // Discard choice: closes any exit dialog, removes the two locally cached values
                // and finishes without saving.
                @Override
                public void onLoadMore() {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                    }
                    UserUtil.removeValue(mContext, "cacheSelfDriveOne");
                    UserUtil.removeValue(mContext, "cacheSelfDriveTwo");
                    finish();
                }

                // Save choice: merges the model into eventModel as the matching page, then asks
                // the second page to save as a draft, finishing afterwards only when finish is
                // true.
                @Override
                public void onRefresh() {
                    mergeModel(model, publishStep);
                    fragmentTwo.publish(true, finish);
                }
            });
            saveDialog.show();
        } else {
            exitDialog = new ExitDialog(mContext, new RefreshListener() {

                // Stay on the screen.
                @Override
                public void onLoadMore() {
                    exitDialog.dismiss();
                }

                // Leave: on page one onBackPressed falls through to the default back action.
                @Override
                public void onRefresh() {

                    exitDialog.dismiss();
                    onBackPressed();
                }
            });
            exitDialog.show();
        }
    }

    /**
     * Stores the fetched record, adopts its status for the later submit branches and lets each
     * fragment fill its fields from it.
     */
    @Override
    public void getCacheSuccess(ActivityCacheModel model) {
        serverCache = model;
        // Once this replaces the launch status, the server value decides later choices, for
        // example whether a non-draft edit returns a link result when the status is 2.
        status = serverCache.status;
        if(fragmentOne != null){
            fragmentOne.fillFromActivity(serverCache);
        }
        if(fragmentTwo != null){
            fragmentTwo.populateFromCache(serverCache);
        }
    }

    @Override
    public void getCacheFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    /**
     * Result of the first draft save for a new record; once it holds an id and a model_id, submit
     * and the save button edit this draft instead of creating another.
     */
    ActivityReleaseModel releaseModel;
    /**
     * Success callback of createDraft: keeps the returned ids, takes the new id as activityId and
     * finishes only when the request asked for it.
     */
    @Override
    public void showCreateCahceSuccess(ActivityReleaseModel model,boolean finish) {
        this.releaseModel = model;
        this.saveSuccess = true;
        activityId = releaseModel.id; //如果之前没有id的话 会走到这里返回草稿返回的新id
        ToastUtil.show(mContext, "保存草稿成功");
        if(finish){
            finish();
        }
    }

    @Override
    public void showCreateCahceFail(String errorInfo) {
        this.saveSuccess = false;
        ToastUtil.show(mContext, errorInfo);
    }

    /**
     * Back from page two returns to page one; only on page one does the default back action run.
     */
    @Override
    public void onBackPressed() {
        if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0) {
            binding.releaseViewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plain publish success: removes the same two cached values as the discard action, then closes
     * with no result.
     */
    @Override
    public void showPublishSuccess() {
        UserUtil.removeValue(mContext, "cacheSelfDriveOne");
        UserUtil.removeValue(mContext, "cacheSelfDriveTwo");
        ToastUtil.show(mContext, "发布成功");
        finish();
    }

    @Override
    public void showPublishFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    /**
     * Shows the points popup, and once it is dismissed returns RESULT_OK with a link intent built
     * from the new id, which a caller started through launchForResult receives.
     */
    @Override
    public void showPublishSuccess(final PublishEssayResult result) {

        showPublishPointsTip(result.points, "发布成功", new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setResult(RESULT_OK, ShareLinkInserter.createLinkIntent(ReleaseActEventActivity.this, result.id, "activity"));
                finish();
            }
        });
    }
    /**
     * Set true by draft and edit successes and false by their failures.
     */
    boolean saveSuccess = false;
    /**
     * Edit success with points: dismisses a save dialog that is still showing and waits for the
     * points popup to close. A non-draft edit of a record with status 2 then sets a link result
     * built from activityId. It finishes when finish was asked or the edit was not a draft save,
     * so a draft save with finish false keeps the form open.
     */
    @Override
    public void showEditSuccess(final PublishEssayResult result, final boolean isDraftEdit, final boolean finish) {
        this.saveSuccess = true;
        ToastUtil.show(mContext, "编辑成功");
        if(saveDialog!= null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
        showPublishPointsTip(result.points, "编辑成功", new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(status == 2 && !isDraftEdit){
                    try{
                        // activityId is a string and must parse as an int; a parse failure is
                        // caught and printed, and the finish check below still runs.
                        ReleaseActEventActivity.this.setResult(RESULT_OK, ShareLinkInserter.createLinkIntent(ReleaseActEventActivity.this, Integer.parseInt(activityId), "activity"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                if(finish || !isDraftEdit){
                    finish();
                }
            }
        });
    }

    /**
     * Plain edit success: the same toast and dialog cleanup as above, but it finishes at once and
     * sets no result.
     */
    @Override
    public void showEditSuccess() {
        this.saveSuccess = true;
        ToastUtil.show(mContext, "编辑成功");
        if(saveDialog!= null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
        finish();
    }

    @Override
    public void showEditFail(String msg) {
        this.saveSuccess = false;
        ToastUtil.show(mContext, msg);
    }

    /**
     * Also calls showLoadingIndicator so the visible indicator follows the presenter's loading
     * state.
     */
    @Override
    public void setLoadingIndicator(boolean show) {
        super.setLoadingIndicator(show);
        showLoadingIndicator(show);
    }

    /**
     * After the base handling of a failed load, the indicator is hidden.
     */
    @Override
    public void showLoadingTasksError() {
        super.showLoadingTasksError();
        showLoadingIndicator(false);
    }




    //草稿
    public Map<String, String> buildDraftParams(EventCacheModel model) {
        // Draft map in which every field is optional, so most values are put only when present.
        // token, car_id, is_master, org_id, visible, friend_ids, need_review, longitude and
        // latitude are always put, with empty strings where nothing is set. Each model field goes
        // under the key written here, for example title as begin_time and cover as end_time.
        Map<String, String> params = new HashMap<>();

        params.put("token",UserUtil.getToken(mContext));

        // 开始时间
        if(!TextUtils.isEmpty(model.title)) {
            params.put("begin_time", model.title);
        }

        // 结束时间
        if(!TextUtils.isEmpty(model.cover)) {
            params.put("end_time", model.cover);
        }

        // 活动类型
        if(model.eventType != null) {
            params.put("scene_type", "" + model.eventType.id);
        }

        // 出发地
        if(model.startTip != null){
            // The start area is sent both as start_area and as start.
            params.put("start_province", model.startTip.province);
            params.put("start_city", model.startTip.city);
            params.put("start_district", model.startTip.district);
            params.put("start_area", model.startTip.area);
            params.put("start", model.startTip.area);
            if( model.startTip.point != null){
                params.put("start_latitude", "" + model.startTip.point.latitude);
                params.put("start_longitude", "" + model.startTip.point.longitude);
            }
        }

        // 目的地
        if(model.endTip != null){
            params.put("dest_province", model.endTip.province);
            params.put("dest_city", model.endTip.city);
            params.put("dest_district", model.endTip.district);
            params.put("dest_area", model.endTip.area);
            // hold is set from the end area here, but the sign-up block below can replace it.
            params.put("hold", model.endTip.area);
            if(model.endTip.point != null){
                params.put("hold_latitude", "" + model.endTip.point.latitude);
                params.put("hold_longitude", "" + model.endTip.point.longitude);
            }
        }

        // 路线
        if(!TextUtils.isEmpty(model.date)) {
            // The same date value fills both line_id and roadbook_id.
            params.put("line_id", model.date);
            params.put("roadbook_id", model.date);
        }

        // 参与车型
        if (model.cars != null && !model.cars.isEmpty() && model.cars.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int size = model.cars.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    sb.append(model.cars.get(i).name);
                }else {
                    sb.append(model.cars.get(i).name);
                    sb.append(",");
                }
            }
            params.put("car_id", sb.toString());
        }else{
            params.put("car_id", "");
        }

        // One Gson instance serialises the car list and the skills below; status is sent as
        // is_master.
        Gson _gson = new Gson();
        // 团长队长
        params.put("is_master",""+model.status);

        // 爱车
        if (model.status == 1 && model.carList != null && !model.carList.isEmpty() && model.carList.size() > 0 ) {
            // Only when status is 1 are the owned cars converted, each CarBean into an
            // ActivityLimitCarBean. The JSON list is sent as master_car only if at least one bean
            // remains.
            List<ActivityLimitCarBean> cars = new ArrayList<>();
            for (CarBean bean : model.carList) {
                // A bean with no series is treated as brand-level: its factory id is zeroed and
                // the brand name becomes its name. This changes the bean held in carList itself.
                if(bean.carSeriesId == 0){
                    bean.factoryId = 0;
                    bean.seriesName = bean.brandName;
                }if(!TextUtils.isEmpty(bean.seriesName) && bean.brandId != 0){
                    // Beans still without a name after that step, or with brand id 0, are skipped.
                    ActivityLimitCarBean limitCarBean = new ActivityLimitCarBean();
                    limitCarBean.brand_id ="" + bean.brandId;
                    limitCarBean.factory_id ="" + bean.factoryId;
                    limitCarBean.car_series_id ="" + bean.carSeriesId;
                    limitCarBean.name = bean.seriesName;
                    limitCarBean.vehicle_type = bean.vehicle_type;
                    // The logo comes from the most specific level that is set: a series above 0
                    // uses the series logo, else a factory above 0 uses the factory logo, else the
                    // brand logo. For example, series 0 and factory 0 give the brand logo; an
                    // empty result falls back to the bean's own logo.
                    if(bean.carSeriesId > 0) {
                        limitCarBean.logo = bean.seriesLogo;
                    }else if(bean.factoryId > 0) {
                        limitCarBean.logo = bean.factoryLogo;
                    }else if(bean.brandId > 0){
                        limitCarBean.logo = bean.brandLogo;
                    }else{
                        limitCarBean.logo = bean.brandLogo;
                    }
                    if( TextUtils.isEmpty(limitCarBean.logo) && !TextUtils.isEmpty(bean.logo)){
                        limitCarBean.logo = bean.logo;
                    }
                    cars.add(limitCarBean);
                }
            }
            if(!cars.isEmpty() && cars.size() > 0) {
                String carstr = _gson.toJson(cars);
                params.put("master_car",carstr);
            }
        }

        // 技能
        if (model.skills != null && !model.skills.isEmpty() && model.skills.size() > 0) {
            // Skills are sent as a JSON array under recruit.
            String skillStr = _gson.toJson(model.skills);
            params.put("recruit", skillStr);
        }

        //报名地点目的地
        if(model.signUpTip != null){
            // Because this runs after the destination block, when both locations are set, hold,
            // dest_city and the hold coordinates come from the sign-up location.
            params.put("hold", model.signUpTip.area);
            params.put("dest_city", model.signUpTip.city);
            if(model.signUpTip.point != null) {
                params.put("hold_latitude", "" + model.signUpTip.point.latitude);
                params.put("hold_longitude", "" + model.signUpTip.point.longitude);
            }
        }
        //集合人数
        if(!TextUtils.isEmpty(model.location)) {
            // location is sent as limit_max, startDate as budget, endDate as deadline_time and
            // description as sponsor.
            params.put("limit_max", model.location);
        }
        //活动费用
        if(!TextUtils.isEmpty(model.startDate)) {
            params.put("budget", model.startDate);
        }
        //截止时间
        if(!TextUtils.isEmpty(model.endDate)) {
            params.put("deadline_time", model.endDate);
        }
        //主办方
        if(!TextUtils.isEmpty(model.description)) {
            params.put("sponsor", model.description);
        }
        //所属机构
        params.put("org_id", "" + model.maxCount);
        // visible is sortOrder plus one, so sortOrder 0 sends "1"; org_id above is always sent
        // from maxCount.
        params.put("visible", "" + (model.sortOrder+1));

        // User ids are joined with commas and the trailing comma is cut off, so ids 5 and 9 give
        // "5,9," and then "5,9". With no users an empty string is sent, and here sortOrder does
        // not clear the list.
        String friend_ids = "";

        if (model.users != null && !model.users.isEmpty() && model.users.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (User user : model.users) {
                sb.append(user.id);
                sb.append(",");
            }
            friend_ids = sb.toString();
            if (friend_ids.length() > 0) {
                friend_ids = friend_ids.substring(0, friend_ids.length() - 1);
            }
        }

        params.put("friend_ids", friend_ids);
        // joinCount is sent as need_review.
        params.put("need_review", ""+model.joinCount);

        //标题
        if(!TextUtils.isEmpty(model.city)) {
            // city is sent as title, remark as intro and weekday as cover.
            params.put("title", model.city);
        }
        //介绍
        if(!TextUtils.isEmpty(model.remark)) {
            params.put("intro", model.remark);
        }
        //封面
        if(!TextUtils.isEmpty(model.weekday)) {
            params.put("cover", model.weekday);
        }
        //定位
        String longitude = "";
        // Both coordinates are sent as empty strings unless the tip has a point.
        String latitude = "";
        if(model.tip != null && model.tip.point != null) {
            longitude = ""+model.tip.point.longitude;
            latitude = ""+model.tip.point.latitude;
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // 拼凑tags标签
        ArrayList<CommonModel> tags = model.commonItems;
        // Groups tag names by type into a JSON object: items (x, a), (y, b) and (x, c) give x with
        // [a, c] and y with [b]. The map is a HashMap, so key order in the JSON is not fixed.
        if (tags != null && !tags.isEmpty() && tags.size() > 0) {
            Map<String, List<String>> tagsMap = new HashMap<>();
            List<String> tagKeys = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                if (!tagKeys.contains(tags.get(i).type)) {
                    tagKeys.add(tags.get(i).type);
                }
            }
            for (int j = 0; j < tagKeys.size(); j++) {
                List<String> tagsStrs = new ArrayList<>();
                for (int n = 0; n < tags.size(); n++) {
                    if (tagKeys.get(j).equals(tags.get(n).type)) {
                        tagsStrs.add(tags.get(n).name);
                    }
                }
                tagsMap.put(tagKeys.get(j), tagsStrs);
            }

            if (tagsMap.size() > 0) {
                Gson gson = new Gson();
                String tagsStr = gson.toJson(tagsMap);
                params.put("tags", tagsStr);
            }
        }

        return params;
    }
    //发布
    public Map<String, String> buildPublishParams() {
        // Publish map built from eventModel after both pages have passed validation. Unlike the
        // draft map, it puts the times, limit, deadline, sponsor, title, intro and cover without
        // emptiness checks. It reads the locations and their points without null checks, so those
        // must be set when it runs.
        Map<String, String> params = new HashMap<>();
        params.put("token",UserUtil.getToken(mContext));
        // 开始时间
        params.put("begin_time", eventModel.title);
        // 结束时间
        params.put("end_time", eventModel.cover);
        // 活动类型
        if(eventModel.eventType != null) {
            // Type id 4 also sends the start and destination details; for that type startTip, its
            // point and endTip must be set.
            params.put("scene_type", "" + eventModel.eventType.id);
            if (eventModel.eventType.id == 4) {// 多传出发地、目的地信息
                // 出发地
                params.put("start_province", eventModel.startTip.province);
                params.put("start_city", eventModel.startTip.city);
                params.put("start_district", eventModel.startTip.district);
                params.put("start_area", eventModel.startTip.area);
                params.put("start", eventModel.startTip.area);
                params.put("start_latitude", "" + eventModel.startTip.point.latitude);
                params.put("start_longitude", "" + eventModel.startTip.point.longitude);
                // 目的地
                params.put("dest_province", eventModel.endTip.province);
                params.put("dest_city", eventModel.endTip.city);
                params.put("dest_district", eventModel.endTip.district);
                params.put("dest_area", eventModel.endTip.area);
                if(!TextUtils.isEmpty(eventModel.date)) {
                    params.put("line_id", eventModel.date);
                    params.put("roadbook_id", eventModel.date);
                }
            }
        }
        // 路书id
        if(!TextUtils.isEmpty(eventModel.date)) {
            params.put("line_id", eventModel.date);
            params.put("roadbook_id", eventModel.date);
        }
        // 参与车型
        if (eventModel.cars != null && !eventModel.cars.isEmpty() && eventModel.cars.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int size = eventModel.cars.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    sb.append(eventModel.cars.get(i).name);
                }else {
                    sb.append(eventModel.cars.get(i).name);
                    sb.append(",");
                }
            }
            params.put("car_id", sb.toString());
        }else{
            params.put("car_id", "");
        }
        Gson _gson = new Gson();
        // 团长队长
        params.put("is_master",""+eventModel.status);
        // 爱车
        if (eventModel.status == 1 && eventModel.carList != null && !eventModel.carList.isEmpty() && eventModel.carList.size() > 0 ) {
            // Same conversion as in the draft map, including the change made to beans without a
            // series.
            List<ActivityLimitCarBean> cars = new ArrayList<>();
            for (CarBean bean : eventModel.carList) {
                if(bean.carSeriesId == 0){
                    bean.factoryId = 0;
                    bean.seriesName = bean.brandName;
                }if(!TextUtils.isEmpty(bean.seriesName) && bean.brandId != 0){
                    ActivityLimitCarBean limitCarBean = new ActivityLimitCarBean();
                    limitCarBean.brand_id ="" + bean.brandId;
                    limitCarBean.factory_id ="" + bean.factoryId;
                    limitCarBean.car_series_id ="" + bean.carSeriesId;
                    limitCarBean.name = bean.seriesName;
                    limitCarBean.vehicle_type = bean.vehicle_type;
                    if(bean.carSeriesId > 0) {
                        limitCarBean.logo = bean.seriesLogo;
                    }else if(bean.factoryId > 0) {
                        limitCarBean.logo = bean.factoryLogo;
                    }else if(bean.brandId > 0){
                        limitCarBean.logo = bean.brandLogo;
                    }else{
                        limitCarBean.logo = bean.brandLogo;
                    }
                    if( TextUtils.isEmpty(limitCarBean.logo) && !TextUtils.isEmpty(bean.logo)){
                        limitCarBean.logo = bean.logo;
                    }
                    cars.add(limitCarBean);
                }
            }
            if(!cars.isEmpty() && cars.size() > 0) {
                String carstr = _gson.toJson(cars);
                params.put("master_car",carstr);
            }
        }

        // 技能
        if (eventModel.skills != null && !eventModel.skills.isEmpty() && eventModel.skills.size() > 0) {
            String skillStr = _gson.toJson(eventModel.skills);
            params.put("recruit", skillStr);
        }

        //报名地点目的地
        params.put("hold", eventModel.signUpTip.area);
        // The sign-up location supplies hold, dest_city and the hold coordinates; both it and its
        // point must be non-null here.
        params.put("dest_city", eventModel.signUpTip.city);
        params.put("hold_latitude", "" + eventModel.signUpTip.point.latitude);
        params.put("hold_longitude", "" + eventModel.signUpTip.point.longitude);
        //集合人数
        params.put("limit_max", eventModel.location);
        //活动费用
        if(!TextUtils.isEmpty(eventModel.startDate)){
            params.put("budget", eventModel.startDate);
        }
        //截止时间
        params.put("deadline_time", eventModel.endDate);
        //主办方
        params.put("sponsor", eventModel.description);
        //所属机构
        params.put("org_id", "" + eventModel.maxCount);

        // visible is sortOrder plus one, as in the draft map.
        params.put("visible", "" + (eventModel.sortOrder+1));

        String friend_ids = "";

        // sortOrder 0 or 3 sends no ids even when users are selected; any other value joins the
        // user ids as the draft map does.
        if(eventModel.sortOrder == 0 || eventModel.sortOrder==3){
            //允许所有人查看 向所有人推送
            friend_ids = "";
        }else if (eventModel.users != null && !eventModel.users.isEmpty() && eventModel.users.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (User user : eventModel.users) {
                sb.append(user.id);
                sb.append(",");
            }
            friend_ids = sb.toString();
            if (friend_ids.length() > 0) {
                friend_ids = friend_ids.substring(0, friend_ids.length() - 1);
            }
        }

        params.put("friend_ids", friend_ids);
        // joinCount is sent as need_review.
        params.put("need_review", ""+eventModel.joinCount);

        //标题
        params.put("title", eventModel.city);
        //介绍
        params.put("intro", eventModel.remark);
        //封面
        params.put("cover", eventModel.weekday);
        //定位
        String longitude = "";
        String latitude = "";
        if(eventModel.tip != null && eventModel.tip.point != null) {
            longitude = ""+eventModel.tip.point.longitude;
            latitude = ""+eventModel.tip.point.latitude;
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // 拼凑tags标签
        ArrayList<CommonModel> tags = eventModel.commonItems;
        // Same grouping of tags by type as in the draft map.
        if (tags != null && !tags.isEmpty() && tags.size() > 0) {
            Map<String, List<String>> tagsMap = new HashMap<>();
            List<String> tagKeys = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                if (!tagKeys.contains(tags.get(i).type)) {
                    tagKeys.add(tags.get(i).type);
                }
            }
            for (int j = 0; j < tagKeys.size(); j++) {
                List<String> tagsStrs = new ArrayList<>();
                for (int n = 0; n < tags.size(); n++) {
                    if (tagKeys.get(j).equals(tags.get(n).type)) {
                        tagsStrs.add(tags.get(n).name);
                    }
                }
                tagsMap.put(tagKeys.get(j), tagsStrs);
            }

            if (tagsMap.size() > 0) {
                Gson gson = new Gson();
                String tagsStr = gson.toJson(tagsMap);
                params.put("tags", tagsStr);
            }
        }

        return params;
    }

    /**
     * Returns true when a check fails, after showing its message, and false when all checks pass;
     * a null model fails with no message. Page one requires the sign-up location, meeting time,
     * end time, fee and deadline, then checks their order. Page two requires cover, title, intro
     * and at least one tag.
     */
    private boolean validateModel(EventCacheModel model,boolean isSecondStep) {
        long currentTimeStamp = System.currentTimeMillis();
        if(model != null){
            if(!isSecondStep){//第一页
                if (model.signUpTip == null) {//目的地
                    ToastUtil.show(mContext, "请选择目的地");
                    return true;
                }
                if (TextUtils.isEmpty(model.title)) {//开始
                    ToastUtil.show(mContext, "请选择集合时间");
                    return true;
                }
                if (TextUtils.isEmpty(model.cover)) {//结束
                    ToastUtil.show(mContext, "请选择结束时间");
                    return true;
                }
                if (TextUtils.isEmpty(model.startDate)) {//费用
                    ToastUtil.show(mContext, "请填写活动费用");
                    return true;
                }
                if (TextUtils.isEmpty(model.endDate)) {//报名截止时间
                    ToastUtil.show(mContext, "请选择报名截止时间");
                    return true;
                }
                // The three time strings become millisecond values so they can be compared with
                // each other and with the current time.
                long startTime = DateUtil.toTimeMillis(model.title); //集合时间
                long endTime = DateUtil.toTimeMillis(model.cover); //结束时间
                long deadTime = DateUtil.toTimeMillis(model.endDate); //报名截止时间
                //保证时间的合理性
                if(deadTime<startTime && startTime < endTime){
                    if(startTime < currentTimeStamp){
                        ToastUtil.show(mContext, "集合时间不能小于当前时间");
                        return true;
                    }else{
                        if(endTime < currentTimeStamp){
                            ToastUtil.show(mContext, "结束时间不能小于当前时间");
                            return true;
                        }else{
                            if(deadTime < currentTimeStamp){
                                ToastUtil.show(mContext, "截止时间不能小于当前时间");
                                return true;
                            }
                        }
                    }
                }else{
                    // A meeting time at or after the end is reported first; otherwise the deadline
                    // must be at or after the meeting time.
                    if(startTime>=endTime){
                        ToastUtil.show(mContext, "集合时间不能大于等于结束时间");
                        return true;
                    }else if(deadTime >= startTime){
                        ToastUtil.show(mContext, "截止时间不能大于等于集合时间");
                        return true;
                    }
                }
            }else{//第二页
                if (TextUtils.isEmpty(model.weekday)) {
                    ToastUtil.show(mContext, "请上传封面图");
                    return true;
                }
                if (TextUtils.isEmpty(model.city)) {
                    ToastUtil.show(mContext, "请填写标题");
                    return true;
                }
                if (TextUtils.isEmpty(model.remark)) {
                    ToastUtil.show(mContext, "请填写活动介绍");
                    return true;
                }
                // A null or empty tag list fails.
                if (model.commonItems == null || model.commonItems.isEmpty()
                        || model.commonItems.size() < 1) {
                    ToastUtil.show(mContext, "请选择活动标签");
                    return true;
                }
            }
        }else{
            return true;
        }
        return false;
    }

    /**
     * Reports whether the given page holds any entered value, which picks the save or the exit
     * dialog. Page one checks type, places, times, limit, fee, skills and deadline. Page two
     * checks cover, title, intro, tags and cars. A null model counts as content only for page two.
     */
    private boolean hasContent(EventCacheModel model, boolean isSecondStep) {
        if(model!=null) {
            if (!isSecondStep) {
                if (model.eventType != null) {
                    return true;
                } else if (model.startTip != null) {
                    return true;
                } else if (model.endTip != null) {
                    return true;
                } else if (model.signUpTip != null) {
                    return true;
                } else if (!TextUtils.isEmpty(model.title)) {
                    return true;
                } else if (!TextUtils.isEmpty(model.cover)) {
                    return true;
                } else if (!TextUtils.isEmpty(model.location)) {
                    return true;
                } else if (!TextUtils.isEmpty(model.startDate)) {
                    return true;
                } else if (model.skills != null && !model.skills.isEmpty()
                        && model.skills.size() > 0) {
                    return true;
                } else if (!TextUtils.isEmpty(model.endDate)) {
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(model.weekday)) {
                    return true;
                } else if (!TextUtils.isEmpty(model.city)) {
                    return true;
                } else if (!TextUtils.isEmpty(model.remark)) {
                    return true;
                } else if (model.commonItems != null && !model.commonItems.isEmpty()
                        && model.commonItems.size() > 0) {
                    return true;
                } else if (model.cars != null && !model.cars.isEmpty() && model.cars.size() > 0) {
                    return true;
                }
            }
        }else if(isSecondStep){
            return true;
        }
        return false;
    }

    /**
     * Copies a page's set values into eventModel. Empty strings, null objects, empty lists and -1
     * for joinCount or status leave the earlier value, so a blank field cannot erase data merged
     * before. isSecondStep picks which fields are copied, and cars is taken from either page.
     */
    public void mergeModel(EventCacheModel model, boolean isSecondStep) {
        if(model!=null) {
            if (!isSecondStep) {
                if (model.eventType != null) {
                    eventModel.eventType = model.eventType;
                }
                if (model.startTip != null) {
                    eventModel.startTip = model.startTip;
                }
                if (model.endTip != null) {
                    eventModel.endTip = model.endTip;
                }
                if (model.signUpTip != null) {
                    eventModel.signUpTip = model.signUpTip;
                }
                if (!TextUtils.isEmpty(model.date)) {
                    eventModel.date = model.date;
                }
                if (!TextUtils.isEmpty(model.endDate)) {
                    eventModel.endDate = model.endDate;
                }
                if (!TextUtils.isEmpty(model.cover)) {
                    eventModel.cover = model.cover;
                }
                if (!TextUtils.isEmpty(model.title)) {
                    eventModel.title = model.title;
                }

                if (!TextUtils.isEmpty(model.startDate)) {
                    eventModel.startDate = model.startDate;
                }
                if (!TextUtils.isEmpty(model.time)) {
                    eventModel.time = model.time;
                }

                if (!TextUtils.isEmpty(model.description)) {
                    eventModel.description = model.description;
                }
                if (!TextUtils.isEmpty(model.location)) {
                    eventModel.location = model.location;
                }
                if (model.joinCount != -1) {
                    eventModel.joinCount = model.joinCount;
                }
                if (model.status != -1) {
                    eventModel.status = model.status;
                }

                if (model.carList != null && !model.carList.isEmpty()
                        && model.carList.size() > 0) {
                    eventModel.carList = model.carList;
                }
                if (model.cars != null && !model.cars.isEmpty()
                        && model.cars.size() > 0) {
                    eventModel.cars = model.cars;
                }
                if (model.skills != null && !model.skills.isEmpty() && model.skills.size() > 0) {
                    eventModel.skills = model.skills;
                }
            } else {
                if (!TextUtils.isEmpty(model.weekday)) {
                    eventModel.weekday = model.weekday;
                }
                if (!TextUtils.isEmpty(model.remark)) {
                    eventModel.remark = model.remark;
                }
                if (!TextUtils.isEmpty(model.city)) {
                    eventModel.city = model.city;
                }
                if (model.tip != null) {
                    eventModel.tip = model.tip;
                }

                // sortOrder is copied with no check, so page two's value always replaces the
                // earlier one, 0 included.
                eventModel.sortOrder =  model.sortOrder;

                if (model.commonItems != null && !model.commonItems.isEmpty()
                        && model.commonItems.size() > 0) {
                    eventModel.commonItems = model.commonItems;
                }
                if (model.users != null && !model.users.isEmpty()
                        && model.users.size() > 0) {
                    eventModel.users = model.users;
                }
                if (model.cars != null && !model.cars.isEmpty()
                        && model.cars.size() > 0) {
                    eventModel.cars = model.cars;
                }

            }
        }else{
            // A null model is only logged, and eventModel stays unchanged.
            Logger.log("---------返回model数据null-----");
        }
    }

    /**
     * Empty, so nothing happens for any position on this screen.
     */
    @Override
    protected void deleteAction(int position) {

    }

    /**
     * Empty, so no extra data is set up here.
     */
    @Override
    protected void initMorePointActiondata() {
    }
}
