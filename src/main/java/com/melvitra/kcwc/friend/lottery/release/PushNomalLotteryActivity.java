/*
 * Runs a two-page form for creating or editing a lottery. A ViewPager holds a first fragment for
 * the main settings and a second fragment that reports back through onSubmit. The title-bar action
 * validates page one and moves on, or on page two submits for publishing; the save and close
 * buttons submit a draft instead. Both fragments are built with the same LotteryCachaModel
 * instance, and the submitted model goes to PushLotteryPresenter. isPublish and isClosing are set
 * before each submit and decide what pushLotterySuccess does. When an "id" extra is present,
 * LotteryInfoPresenter loads that lottery and fills both fragments.
 */
package com.melvitra.kcwc.friend.lottery.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityPushLotteryBinding;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.mvp.model.PushLotteryResponse;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.presenter.LotteryInfoPresenter;
import com.melvitra.kcwc.mvp.presenter.PushLotteryPresenter;
import com.melvitra.kcwc.mvp.view.LotteryInfoView;
import com.melvitra.kcwc.mvp.view.PushLotteryView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.ExitDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.SaveDialog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 正常抽奖发布
 */

public class PushNomalLotteryActivity extends DbActivity<ActivityPushLotteryBinding> implements View.OnClickListener, PushLotteryTwoFragment.OnSubmitListener
        , LotteryInfoView, PushLotteryView {


    /**
     * 抽奖信息获取
     */
    LotteryInfoPresenter lotteryInfoPresenter;
    /**
     * 发布
     */
    PushLotteryPresenter pushPresenter;
    PushNomalLotteryOneFragment oneFragment;
    PushLotteryTwoFragment twoFragment;

    CommonPageAdapter pageAdapter;
    FunctionView functionView;
    /**
     * Replaced by collectCacheModel and by onSubmit, so after a submit it may be a different
     * object from the one the fragments were built with.
     */
    LotteryCachaModel lotteryModel;

    /**
     * Overwritten in initViews by getStringExtra, which gives null when the activity was started
     * without a "title" extra.
     */
    String title = "";
    /**
     * Created on the first submit and reused; only its model is swapped on each push.
     */
    PushLotteryPresenter.Builder pushBuilder;


    /**
     * Starts with no extras, so lotteryId stays null, status becomes -1 and no existing lottery is
     * loaded.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PushNomalLotteryActivity.class);
        context.startActivity(intent);
    }

    public static void launchWithTitle(Context context, String title) {
        Intent intent = new Intent(context, PushNomalLotteryActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The id triggers loading an existing lottery in initViews; status and topic are only stored
     * in fields by the code here.
     */
    public static void launchWithTopic(Context context, String id,int status, Topic topic) {
        Intent intent = new Intent(context, PushNomalLotteryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status",status);
        intent.putExtra("key_topic", (Serializable) topic);
        context.startActivity(intent);
    }

    /**
     * 抽奖ID
     */
    String lotteryId;
    /**
     * Mirrors the pager page (0 or 1) so the title-bar click knows whether to validate or to
     * publish.
     */
    int pageIndex = 0;

    Topic topic;
    int status;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_push_lottery;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.titleBarClose.setOnClickListener(this);
        binding.titleBarSave.setOnClickListener(this);
        binding.titleBarBack.setOnClickListener(this);
        // Back is hidden on page one and shown only after moving to page two.
        binding.titleBarBack.setVisibility(View.GONE);
        lotteryModel = new LotteryCachaModel();
        // Resets the app-wide "SPONSORIS" value to false each time the form opens.
        KPlayCarApp.putValue("SPONSORIS", false);
        lotteryId = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", -1);
        topic = (Topic) getIntent().getSerializableExtra("key_topic");
        title = getIntent().getStringExtra("title");

        // List order fixes the page indexes: 0 is the first fragment and 1 the second, which
        // onPageSelected, onBackPressed and the title-bar click rely on.
        ArrayList<Fragment> list = new ArrayList<>();
        oneFragment = PushNomalLotteryOneFragment.newInstance(lotteryModel);
        twoFragment = PushLotteryTwoFragment.newInstance(lotteryModel,title);
        // Without this listener, submit on the second fragment would never reach onSubmit and
        // nothing would be pushed.
        twoFragment.setOnSubmitListener(this);
        list.add(oneFragment);
        list.add(twoFragment);
        pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), list);
        binding.releaseVp.setAdapter(pageAdapter);

        binding.releaseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also runs for swipes, so pageIndex stays in step however the page changes.
                pageIndex = position;
                if (position == 0 && functionView != null) {
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg35);
                }
                // Page two turns the action into the publish label and shows back; any other page
                // restores the next-step label and hides back.
                if (position == 1) {
                    functionView.removeAllViews();
                    functionView.addTextViewWithColor("发布",
                            R.color.bg_10,15);
                    binding.stepTwoIndex.setBackgroundResource(R.drawable.shape_bg29);
                    binding.titleBarBack.setVisibility(View.VISIBLE);
                } else {
                    functionView.removeAllViews();
                    functionView.addColoredText("下一步",
                            R.color.tv_1fb497);
                    binding.titleBarBack.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // pageIndex is still 0 here, so the form always opens on page one.
        binding.releaseVp.setCurrentItem(pageIndex);

        pushPresenter = new PushLotteryPresenter();
        pushPresenter.attachView(this);
        // Only an edit launch carries an id; for a new lottery lotteryInfoPresenter stays null.
        if (!TextUtils.isEmpty(lotteryId)) {
            lotteryInfoPresenter = new LotteryInfoPresenter();
            lotteryInfoPresenter.attachView(this);
            lotteryInfoPresenter.getLotteryInfo(lotteryId, UserUtil.getToken(context));
        }
    }

    @Override
    protected void setupTitleBar(ImageButton mBackImgBtn, FunctionView mFunctionView, TextView mTitleTv) {
        // Kept so onPageSelected can swap the action label when the page changes.
        functionView = mFunctionView;
        mTitleTv.setText("发布抽奖活动");
        functionView.removeAllViews();
        functionView.addColoredText("下一步",
                R.color.tv_1fb497);
        // One click handler whose meaning depends on pageIndex.
        functionView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (pageIndex == 0) {
                    // Takes a fresh model from page one before validating, so the checks see what
                    // the user entered.
                    lotteryModel = oneFragment.collectCacheModel();
                    lotteryModel.logParams();
                    if (checkLotteryParams()) {
                        // Advances only when every required field passes; otherwise a toast from
                        // checkLotteryParams explains what is missing.
                        pageIndex = 1;
                        binding.releaseVp.setCurrentItem(pageIndex);
                    }
                } else {
                    // Publish path: is_fb 1 and isPublish true, then the fragment calls back into
                    // onSubmit. Publishing passes false to submit; both draft paths pass true.
                    isPublish = true;
                    lotteryModel.is_fb = 1;
                    twoFragment.submit(false);
                }
            }
        });
    }

    @Override
    public void getLotteryInfoSuccess(LotteryInfoModel model) {
        // Null checks guard against the info reply arriving when a fragment field is not set.
        if (oneFragment != null) {
            oneFragment.fillFromLotteryInfo(model);
        }
        if (twoFragment != null) {
            twoFragment.fillFromInfo(model);
        }
    }

    @Override
    public void getLotteryFail(String msg) {
        ToastUtil.show(getContext(), msg);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                onBackPressed();
                break;
            case R.id.title_bar_close:
                // Set first so that a successful draft save from the dialog finishes the activity.
                isClosing = true;
                // On page one, an empty model only asks to confirm leaving; otherwise the user
                // chooses between saving a draft and leaving.
                if (binding.releaseVp == null || binding.releaseVp.getCurrentItem() == 0) {
                    if (lotteryModel.allIsEmpty()) {
                        exitDialog = new ExitDialog(context, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                // onRefresh confirms leaving through onBackPressed, which exits
                                // because the pager is on page one; onLoadMore only dismisses.
                                exitDialog.dismiss();
                                onBackPressed();
                            }

                            @Override
                            public void onLoadMore() {
                                exitDialog.dismiss();
                            }
                        });
                        exitDialog.show();
                    } else {
                        saveDialog = new SaveDialog(context, new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                lotteryModel.is_fb = 0;
                                isPublish = false;
                                lotteryModel = oneFragment.collectCacheModel();
                                lotteryModel.logParams();
                                // Attaches the id of the lottery being edited, or of one saved
                                // earlier, so the draft refers to it.
                                if (!TextUtils.isEmpty(lotteryId)){
                                    lotteryModel.lottery_id = lotteryId;
                                }
                                twoFragment.submit(true);
                            }

                            @Override
                            public void onLoadMore() {
                                if (exitDialog != null) {
                                    exitDialog.dismiss();
                                }
                                finish();
                            }
                        });
                        saveDialog.show();
                    }
                } else {
                    // On page two the save-or-leave dialog appears even if the form is empty.
                    saveDialog = new SaveDialog(context, new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            lotteryModel.is_fb = 0;
                            isPublish = false;
                            lotteryModel = oneFragment.collectCacheModel();
                            lotteryModel.logParams();
                            if (!TextUtils.isEmpty(lotteryId)){
                                lotteryModel.lottery_id = lotteryId;
                            }
                            twoFragment.submit(true);
                        }

                        @Override
                        public void onLoadMore() {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            finish();
                        }
                    });
                    saveDialog.show();
                }
                break;
            case R.id.title_bar_save:
                lotteryModel.is_fb = 0;
                isPublish = false;
                // A plain save keeps the activity open after success, unlike a save through the
                // close dialog.
                isClosing = false;
                lotteryModel = oneFragment.collectCacheModel();
                lotteryModel.logParams();
                twoFragment.submit(true);
                break;

        }
    }

    /**
     * Defaults to publishing; every submit path sets it first. It decides whether onSubmit
     * requires a title and what success does.
     */
    boolean isPublish = true;

    @Override
    public void onSubmit(LotteryCachaModel model) {
        lotteryModel = model;
        lotteryModel.logParams();
        if (isPublish) {
            if (!findTitleViews()) {
                return;
            }
        }

        if (lotteryModel.allIsEmpty()) {
            ToastUtil.show(getContext(), "不能全部为空");
            return;
        }
        if (!TextUtils.isEmpty(lotteryId)){
            lotteryModel.lottery_id = lotteryId;
        }
        if (pushBuilder == null) {
            pushBuilder = new PushLotteryPresenter.Builder(UserUtil.getToken(context));
        }
        pushBuilder.setModel(model);
        pushPresenter.pushLottery(pushBuilder.build());
    }

    /**
     * 是否关闭
     */
    boolean isClosing = false;
    SaveDialog saveDialog;
    ExitDialog exitDialog;

    @Override
    public void pushLotterySuccess(PushLotteryResponse response) {
        ToastUtil.show(getContext(), isPublish ? "发布成功" : "保存草稿成功");
        this.lotteryId = "" + response.id;
        lotteryModel.lottery_id = lotteryId;
        if (isPublish) {
            LotteryInfoActivity.launch(getContext(), "" + response.id);
            finish();
        } else {
            if (isClosing) {
                finish();
            }
        }
    }

    @Override
    public void pushLotteryFail(String msg) {
        ToastUtil.show(getContext(), msg);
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
        if (binding.releaseVp != null && binding.releaseVp.getCurrentItem() != 0) {
            pageIndex = 0;
            binding.releaseVp.setCurrentItem(pageIndex);
            return;
        }

        super.onBackPressed();
    }

    /**
     * 发布时检测输入信息完整度
     */
    public boolean findTitleViews() {
        if (TextUtils.isEmpty(lotteryModel.title)) {
            ToastUtil.show(getContext(), "标题不能为空");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. Type 2 also
     * needs route books and participation actions; every type needs a gift package, an open time
     * and a winner count. For example, type 2 with books and a package but no actions stops at the
     * actions toast.
     */
    public boolean checkLotteryParams() {
        //        表单必填值 lottery_type是活动类型，设置参与活动的路书只有lottery_type类型为2的时候才有
        Log.e("---lottery_type---",""+lotteryModel.lottery_type);
        if (lotteryModel.lottery_type == 2) {
            if (lotteryModel.mSelectBooks == null || lotteryModel.mSelectBooks.isEmpty()) {
                ToastUtil.show(getContext(), "设置参与活动的路书");
                return false;
            }
            if (lotteryModel.mSelectCoupons == null || lotteryModel.mSelectCoupons.isEmpty()) {
                ToastUtil.show(getContext(), "设置礼包");
                return false;
            }
            if (lotteryModel.mSelectActions == null || lotteryModel.mSelectActions.isEmpty()) {
                ToastUtil.show(getContext(), "参与动作不能为空");
                return false;
            }
            if (TextUtils.isEmpty(lotteryModel.openTime)) {
                ToastUtil.show(getContext(), "开奖时间不能为空");
                return false;
            }
            // A minimum participant count is required only when openConditionType is 1.
            if (lotteryModel.openConditionType == 1) {
                if (TextUtils.isEmpty(lotteryModel.openNumLimit)) {
                    ToastUtil.show(getContext(), "开奖人数下限不能为空");
                    return false;
                }
            }
            if (TextUtils.isEmpty(lotteryModel.priceNum)) {
                ToastUtil.show(getContext(), "中奖人数不能为空");
                return false;
            }
        } else {
            if (lotteryModel.mSelectCoupons == null || lotteryModel.mSelectCoupons.isEmpty()) {
                ToastUtil.show(getContext(), "设置礼包");
                return false;
            }
            if (TextUtils.isEmpty(lotteryModel.openTime)) {
                ToastUtil.show(getContext(), "开奖时间不能为空");
                return false;
            }
            if (lotteryModel.openConditionType == 1) {
                if (TextUtils.isEmpty(lotteryModel.openNumLimit)) {
                    ToastUtil.show(getContext(), "开奖人数下限不能为空");
                    return false;
                }
            }
            if (TextUtils.isEmpty(lotteryModel.priceNum)) {
                ToastUtil.show(getContext(), "中奖人数不能为空");
                return false;
            }
        }
        return true;
    }


}
