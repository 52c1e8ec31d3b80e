/*
 * Runs a form for creating or editing a lottery and sends it to the server as a publish or a
 * draft. Before each submit, model is refreshed from page one. onSubmit validates it and passes it
 * to PushLotteryPresenter. pushLotterySuccess then opens the lottery's detail screen, stays, or
 * closes. isPublish and exitRequested are set by the action that starts a submit and read when the
 * result returns. When launched with an id, the existing lottery is loaded into both fragments.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.databinding.ActivityPushLotteryBinding;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.PushLotteryResponse;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.presenter.LotteryInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.PushLotteryPresenter;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.mvp.view.PushLotteryView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two-page release wizard. Both fragments are created with the same LotteryCachaModel. Page two
 * hands its result back through onSubmit, which sends it either as a publish or as a draft.
 */
public class PushLotteryActivity extends DbActivity<ActivityPushLotteryBinding> implements View.OnClickListener, PushLotteryTwoFragment.OnSubmitListener, LotteryInfoView,PushLotteryView {
    /**
     * Tracks the ViewPager position. The title-bar action and onBackPressed branch on it.
     */
    int currentPage = 0;
    /**
     * Both fragments receive the first instance. Later it is replaced by
     * oneFragment.collectModel() before submits and by the model handed to onSubmit.
     */
    LotteryCachaModel model;
    PushLotteryOneFragment oneFragment;
    PushLotteryTwoFragment twoFragment;
    SaveDialog saveDialog;

    ExitDialog exitDialog;
    FunctionView functionView;

    PushLotteryPresenter presenter;
    PushLotteryPresenter.Builder builder;
    LotteryInfoPresenter infoPresenter;

    CommonPageAdapter pagerAdapter;

    String title = "";
    String lotteryId;
    Topic topic;
    boolean sponsorMode = false;

    /**
     * True for a publish, false for a draft. onSubmit reads it to require a title, and
     * pushLotterySuccess reads it to pick the toast and the follow-up.
     */
    boolean isPublish = true;

    int status;

    /**
     * Set when the close button starts a save, so a successful draft also closes the screen. The
     * save button clears it, so the screen stays open.
     */
    boolean exitRequested = false;

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_push_lottery;
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, PushLotteryActivity.class));
    }

    public static void startWithTitle(Context context, String topicTitle) {
        Intent intent = new Intent(context, PushLotteryActivity.class);
        intent.putExtra("title", topicTitle);
        context.startActivity(intent);
    }

    /**
     * A non-empty id makes initViews load that lottery, and every later submit carries it as
     * lottery_id.
     */
    public static void startWithTopic(Context context, String lotteryId, int status, Topic topic) {
        Intent intent = new Intent(context, PushLotteryActivity.class);
        intent.putExtra("id", lotteryId);
        intent.putExtra("status", status);
        intent.putExtra("key_topic", (Serializable) topic);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        binding.titleBarClose.setOnClickListener(this);
        binding.titleBarSave.setOnClickListener(this);
        binding.titleBarBack.setOnClickListener(this);
        binding.titleBarBack.setVisibility(View.GONE);
        model = new LotteryCachaModel();
        // Resets the app-wide "SPONSORIS" flag to false each time this screen is set up.
        KPlayCarApp.putValue("SPONSORIS", Boolean.valueOf(false));
        lotteryId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status",-1);
        topic = (Topic) getIntent().getSerializableExtra("key_topic");
        // Null unless started through startWithTitle; it is handed to page two as is.
        title = getIntent().getStringExtra("title");
        ArrayList<Fragment> fragments = new ArrayList<>();
        oneFragment = PushLotteryOneFragment.newInstance(model);
        twoFragment = PushLotteryTwoFragment.newInstance(model, title);
        twoFragment.setOnSubmitListener(this);


        fragments.add(oneFragment);
        fragments.add(twoFragment);
        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), fragments);
        binding.releaseVp.setAdapter(pagerAdapter);
        binding.releaseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page two turns the action into the publish button, marks the second step and
                // shows the back button. Any other page restores the next-step action and hides
                // back.
                currentPage = position;
                if (position == 0 && functionView != null) {
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg35);
                }
                if (position == 1) {
                    functionView.removeAllViews();
                    functionView.addTextViewWithColor("发布", R.color.bg_10, 15);
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg29);
                    binding.titleBarBack.setVisibility(View.VISIBLE);
                } else {
                    functionView.removeAllViews();
                    functionView.addColoredText("下一步", R.color.tv_1fb497);
                    binding.titleBarBack.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // currentPage is still 0 here, so the form opens on page one.
        binding.releaseVp.setCurrentItem(currentPage);

        presenter = new PushLotteryPresenter();
        presenter.attachView(this);



        // Only editing loads existing data. The id goes onto the model first, so a submit made
        // before the info arrives still carries it.
        if (!TextUtils.isEmpty(lotteryId)){
            model.lottery_id = lotteryId;
            infoPresenter = new LotteryInfoPresenter();
            infoPresenter.attachView(this);
            infoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));
        }

    }

    @Override
    protected void setupTitleBar(ImageButton backButton, final FunctionView functionView, TextView titleTv) {

        this.functionView = functionView;
        titleTv.setText("发布抽奖活动");
        this.functionView.removeAllViews();
        this.functionView.addColoredText("下一步", R.color.tv_1fb497);
        this.functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On page one, the fields are collected and checked with isPublishValid, and the
                // pager moves to page two only if they pass. On page two, the action starts a
                // publish.
                if (currentPage == 0){
                    model = oneFragment.collectModel();
                    model.logParams();
                    if (isPublishValid()){
                        currentPage = 1;
                        binding.releaseVp.setCurrentItem(currentPage);
                        twoFragment.refreshTitle();
                    }
                }else {
                    // Must be set before submit, because onSubmit and pushLotterySuccess read
                    // it when the model comes back.
                    isPublish = true;
                    model.is_fb = 1;
                    twoFragment.submit(false);
                }

            }
        });
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_bar_close:
                exitRequested = true;
                // On page two, closing always offers to save a draft. On page one, an empty model
                // gets a plain exit confirmation and a filled one gets the save offer.
                if (binding.releaseVp != null && binding.releaseVp.getCurrentItem() != 0) {
                    saveDialog = new SaveDialog(context, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Saving a draft: collect page one, keep any known id, and let page
                            // two submit with the draft flag. exitRequested, set above, makes a
                            // successful save finish the screen.
                            model.is_fb = 0;
                            isPublish = false;
                            model = oneFragment.collectModel();
                            model.logParams();
                            if (!TextUtils.isEmpty(lotteryId)){
                                model.lottery_id = lotteryId;
                            }
                            twoFragment.submit(true);
                        }

                        @Override
                        public void onLoadMore() {
                            if (null != exitDialog) {
                                exitDialog.dismiss();
                            }

                            finish();
                        }
                    });
                    saveDialog.show();
                } else {
                    // allIsEmpty checks the model as last collected or first created, not what the
                    // fields show at this moment.
                    if (model.allIsEmpty()){
                        exitDialog = new ExitDialog(context, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Confirming the exit goes through onBackPressed. On page one that
                                // falls through to the normal back behaviour.
                                exitDialog.dismiss();
                                onBackPressed();
                            }

                            @Override
                            public void onLoadMore() {
                                exitDialog.dismiss();
                            }
                        });
                        exitDialog.show();
                    }else{
                        saveDialog = new SaveDialog(context, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                model.is_fb = 0;
                                isPublish = false;
                                model = oneFragment.collectModel();
                                model.logParams();
                                if (!TextUtils.isEmpty(lotteryId)){
                                    model.lottery_id = lotteryId;
                                }
                                twoFragment.submit(true);
                            }

                            @Override
                            public void onLoadMore() {
                                if (null != exitDialog) {
                                    exitDialog.dismiss();
                                }

                                finish();
                            }
                        });
                        saveDialog.show();
                    }
                }
                break;

            case R.id.title_bar_save:
                // Saves a draft but keeps the screen open, because exitRequested is cleared.
                model.is_fb = 0;
                isPublish = false;
                exitRequested = false;
                model = oneFragment.collectModel();
                model.logParams();
                // lotteryId is not set on the model here; onSubmit adds it when the model comes
                // back.
                twoFragment.submit(true);
                break;

            case R.id.title_bar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSubmit(LotteryCachaModel model) {
        // The returned model becomes current, so later validation and saves use it.
        this.model = model;
        this.model.logParams();
        // Once lotteryId is known, from the launch or from an earlier successful push, each submit
        // carries it.
        if (!TextUtils.isEmpty(lotteryId)){
            this.model.lottery_id = lotteryId;
            model.lottery_id = lotteryId;
        }
        // Only a publish needs a title. Neither a publish nor a draft may be entirely empty.
        if (isPublish){
            if (!isTitleValid()){
                return;
            }
        }

        if (this.model.allIsEmpty()){
            ToastUtil.show(getContext(),"不能全部为空");
            return;
        }

        // One builder is created with the token and reused; setModel swaps its model before each
        // build.
        if (builder == null) {
            builder = new PushLotteryPresenter.Builder(UserUtil.getToken(context));
        }
        builder.setModel(model);
        presenter.pushLottery(builder.build());
    }

    @Override
    public void getLotteryInfoSuccess(LotteryInfoModel infoModel) {

        // The same info goes to both pages, and each is filled only if it exists.
        if (oneFragment != null){
            oneFragment.fillLotteryInfo(infoModel);
        }

        if (twoFragment != null){
            twoFragment.fillFromInfo(infoModel);
        }


    }
    @Override
    public void getLotteryFail(String errorMessage) {
        ToastUtil.show(getContext(), errorMessage);
    }

    @Override
    public void pushLotterySuccess(PushLotteryResponse response) {
        ToastUtil.show(getContext(), isPublish ? "发布成功" : "保存草稿成功");
        // Example: a first draft save returning id 42 sets lotteryId to "42", so the next publish
        // or save from this screen sends lottery_id "42".
        lotteryId = "" + response.id;
        model.lottery_id = lotteryId;
        // A publish opens the lottery's detail screen and closes this one. A draft closes the
        // screen only when the close button started it.
        if (isPublish){
            LotteryInfoActivity.launch(getContext(),"" + response.id);
            finish();
        }else {
            if (exitRequested){
                finish();
            }
        }
    }

    @Override
    public void pushLotteryFail(String errorMessage) {
        ToastUtil.show(getContext(), errorMessage);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoading(active);
    }

    @Override
    public void showLoadingTasksError() {
        showLoading(false);
        ToastUtil.show(getContext(), "网络错误");
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onBackPressed() {
        // Back on page two returns to page one instead of leaving.
        if (binding.releaseVp != null && binding.releaseVp.getCurrentItem() != 0) {
            currentPage = 0;
            binding.releaseVp.setCurrentItem(currentPage);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Called only for publishes, from onSubmit.
     */
    public boolean isTitleValid(){

        if (TextUtils.isEmpty(model.title)){
            ToastUtil.show(getContext(),"标题不能为空");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast. Both branches require
     * coupons, an open time, a participant lower limit when openConditionType is 1, and a winner
     * count. lottery_type 2 also requires road books, checked first, and participation actions,
     * checked after coupons.
     */
    public boolean isPublishValid(){

        if (model.lottery_type ==2){
            if (model.mSelectBooks == null || model.mSelectBooks.isEmpty()){
                ToastUtil.show(getContext(),"设置参与活动的路书");
                return false;
            }
            if (model.mSelectCoupons == null || model.mSelectCoupons.isEmpty()){
                ToastUtil.show(getContext(),"设置礼包");
                return false;
            }

            if (model.mSelectActions == null || model.mSelectActions.isEmpty()){
                ToastUtil.show(getContext(),"参与动作不能为空");
                return false;
            }

            if (TextUtils.isEmpty(model.openTime)){
                ToastUtil.show(getContext(),"开奖时间不能为空");
                return false;
            }

            if (model.openConditionType == 1 && TextUtils.isEmpty(model.openNumLimit)){
                ToastUtil.show(getContext(),"开奖人数下限不能为空");
                return false;
            }

            if (TextUtils.isEmpty(model.priceNum)){
                ToastUtil.show(getContext(),"中奖人数不能为空");
                return false;
            }
        }else {

            if (model.mSelectCoupons == null || model.mSelectCoupons.isEmpty()){
                ToastUtil.show(getContext(),"设置礼包");
                return false;
            }
            if (TextUtils.isEmpty(model.openTime)){
                ToastUtil.show(getContext(),"开奖时间不能为空");
                return false;
            }

            if (model.openConditionType == 1 && TextUtils.isEmpty(model.openNumLimit)){
                ToastUtil.show(getContext(),"开奖人数下限不能为空");
                return false;
            }

            if (TextUtils.isEmpty(model.priceNum)){
                ToastUtil.show(getContext(),"中奖人数不能为空");
                return false;
            }
        }
        return true;
    }




}
