/*
 * Drives a two-page wizard for creating or editing a prize-forward post. A ViewPager holds a
 * step-one and a step-two fragment. The title bar's function button checks step one before moving
 * on, then asks step two for its content so it can be published. Step two reports back through its
 * content listener, which leads to a draft save, a publish or the exit check. Two CreateNetModel
 * instances are shared: draftModel is the one edited and submitted, and originModel keeps the
 * loaded values so they can be compared when leaving. When an id is passed in, loadPayInfo fetches
 * the existing post and fills both fragments, and a successful publish opens the payment screen.
 */
package com.melvitra.kcwc.me.prizeforward.create;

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

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonPageAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CreatePrizeForwardBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.me.prizeforward.create.differ.BeanDiffer;
import com.melvitra.kcwc.me.prizeforward.create.differ.FieldInfo;
import com.melvitra.kcwc.me.prizeforward.create.differ.ObjectDiffer;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateNetModel;
import com.melvitra.kcwc.me.prizeforward.create.model.CreateRespModel;
import com.melvitra.kcwc.me.prizeforward.create.model.PFInfoModel;
import com.melvitra.kcwc.view.ExitConfirmDialog;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class CreatePrizeForwardActivity extends DbActivity<CreatePrizeForwardBinding> implements View.OnClickListener {

    /**
     * 草稿
     */
    public static final int STATUS_DRAFT = 2;

    /**
     * 发布
     */
    public static final int STATUS_PUBLISH = 3;

    private Fragment stepOneFragment;

    private Fragment stepTwoFragment;

    /**
     * 切换
     */
    private CommonPageAdapter pagerAdapter;

    private FunctionView functionView;

    /**
     * 草稿箱接口数据相关类
     */
    private CreateNetModel draftModel;

    /**
     *原始参数，Bean转Json
     */
    private CreateNetModel originModel;

    /**
     * 保存草稿对话框
     */
    private NotifyDialog saveDialog;

    /**
     * 退出对话框
     */
    private ExitConfirmDialog exitDialog;

    /**
     * 帖子id
     */
    private String activityId = "";

    /**
     * Set from the boolean "type" extra. When true, loadPayInfo leaves draftModel.id unset and
     * submitActivity always overwrites draftModel.status with the requested status.
     */
    private boolean isEditMode = false;


    /**
     * Starts the screen with no "id" extra, so activityId ends up null, loadPayInfo skips the
     * fetch and the form starts empty.
     */
    public static void initScreenSize(Context context) {
        Intent intent = new Intent(context, CreatePrizeForwardActivity.class);
        context.startActivity(intent);
    }

    public static void startWithId(Context context, String id) {
        Intent intent = new Intent(context, CreatePrizeForwardActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The type flag becomes isEditMode; with the same id, true loads the post without copying the
     * id into draftModel.
     */
    public static void startWithIdAndType(Context context, String id, boolean type) {
        Intent intent = new Intent(context, CreatePrizeForwardActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 获取加载的原始数据
     */
    public CreateNetModel findTitleViews() {
        // Returns the snapshot filled by fillOriginModel, which keeps its freshly constructed
        // values when no id was given.
        return originModel;
    }

    /**
     * 获取正在编辑的数据
     */
    public CreateNetModel getDraftModel() {
        return draftModel;
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_create_prize_forward;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // the later TextUtils.isEmpty checks treat null and empty alike.
        activityId = getIntent().getStringExtra("id");
        isEditMode = getIntent().getBooleanExtra("type",false);
        // Both models are created before any listener or fetch uses them, and they are exposed
        // through getDraftModel and findTitleViews.
        this.draftModel = new CreateNetModel(this);
        this.originModel = new CreateNetModel(this);

        binding.titleHelpText.setOnClickListener(this);
        binding.titleSaveButton.setOnClickListener(this);

        List<Fragment> pages = new ArrayList<>();
        stepOneFragment = CreatePFOneFragment.newInstance();
        stepTwoFragment = CreatePFTwoFragment.newInstance();

        ((CreatePFTwoFragment) stepTwoFragment).setContentListener(new CreatePFTwoFragment.OnContentReadyListener() {
            @Override
            public void onContentReady(boolean isDraft, boolean isExit) {

                Logger.d("-----isDraft-----" + isDraft);

                // Exit is checked before the draft flag, so a report with both flags set goes to
                // the change check instead of saving.
                if (isExit) {//退出
                    confirmExitOrFinish();
                } else if (isDraft) {//保存形草稿
                    submitActivity(STATUS_DRAFT);
                } else {//发布
                    submitActivity(STATUS_PUBLISH);
                }
            }
        });

        pages.add(stepOneFragment);
        pages.add(stepTwoFragment);
        pagerAdapter = new CommonPageAdapter(getSupportFragmentManager(), pages);
        binding.releaseViewPager.setAdapter(pagerAdapter);
        binding.releaseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // The function button label is rebuilt on every page change, "next" on page 0 and
                // "publish" on page 1, to match what its click handler does on that page.
                functionView.removeAllViews();
                functionView.addColoredText(position == 0 ? "下一步" : "发布", R.color.tv_1fb497);

                // titleSaveButton is 规则 (title_bar_help); its word stands beside it in the same frame, so the frame goes with it.
                ((View) binding.titleSaveButton.getParent()).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                binding.titleHelpText.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

                if (position == 1) {
                    Log.e("--mNetModelu----", draftModel.url + "");
                    Log.e("--mNetModelt----", draftModel.title + "");
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Called last, after both fragments exist, because a successful fetch fills them directly.
        loadPayInfo();
    }


    @Override
    protected void setupTitleBar(ImageButton titleNavigatorButton, final FunctionView functionView, TextView titleText) {
        titleNavigatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.functionView = functionView;
        titleText.setText("有奖转发发布");

        // Starts with the page-0 label; onPageSelected swaps it later.
        functionView.removeAllViews();
        functionView.addColoredText("下一步", R.color.tv_1fb497);

        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On page 0, an empty string from isStepOneFinish means step one is complete;
                // otherwise the string is shown as the error and the page stays. On page 1,
                // fetchContent(false) asks step two for its content as a publish request.
                if (binding.releaseViewPager.getCurrentItem() == 0) {

                    //step1->step2
                    stepOneFragment.setUserVisibleHint(false);
                    String error = draftModel.isStepOneFinish();
                    if (!TextUtils.isEmpty(error)) {
                        showToast(error);
                    } else {
                        binding.releaseViewPager.setCurrentItem(1);
                    }
                } else {
                    //step2->publish
                    ((CreatePFTwoFragment) stepTwoFragment).fetchContent(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_help:
                RuleActivity.openRuleByType(context, 18);
                break;
            case R.id.title_bar_save:
                // The confirm dialog is built on first use and then reused; its primary button
                // leads to confirmSaveDraft.
                if (saveDialog == null) {
                    saveDialog = NotifyDialog.newBuilder(this).setMessage("确认保存为草稿？").setContent("是").setPrimaryListener(view1 -> confirmSaveDraft(view1)).setSecondaryText("暂不").build2();
                }
                saveDialog.show();
                break;
        }
    }

    /**
     * 确认保存
     *
     * @param view
     */
    private void confirmSaveDraft(View view) {
        // Guarded because the dialog exists only after the save button was tapped once.
        // fetchContent(true) is the draft request, as opposed to the false used for publishing.
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
        ((CreatePFTwoFragment) stepTwoFragment).fetchContent(true);
    }

    /**
     * 提交活动数据到后台
     *
     * @param status 2草稿 3发布
     */
    private void submitActivity(final int status) {
        showLoadingDialog();

        // is_publish is set only for an existing post: "1" when publishing, "0" for a draft.
        if(!TextUtils.isEmpty(activityId)){
            draftModel.is_publish = (status == STATUS_PUBLISH ? "1" : "0");
        }

        // A new post, an existing post whose status was never loaded, or edit mode always takes
        // the requested status.
        if (TextUtils.isEmpty(activityId) || TextUtils.isEmpty(draftModel.status) || isEditMode) {
            draftModel.status = status + "";
        }

        // Otherwise a loaded post keeps its status, with one exception traced here: a loaded "2"
        // becomes "3" on publish, while a loaded "5" stays "5". Saving a draft keeps whatever
        // status was loaded, and only is_publish says "0".
        if (!TextUtils.isEmpty(activityId) && (status == STATUS_PUBLISH) && !TextUtils.isEmpty(draftModel.status) && !TextUtils.equals(draftModel.status,"5")) {
            draftModel.status = status + "";//草稿--发布
        }

        draftModel.activityCreate(new ResultListener<CreateRespModel>() {
            @Override
            public void onValue(CreateRespModel value) {
                // A draft save just closes the screen; publishing passes the response's data to
                // the payment screen before closing.
                dismissLoading(0);
                if (status == STATUS_DRAFT) {
                    showToast("保存草稿成功");
                    finish();
                } else {
                    //跳转付款界面
                    CreatePFPayActivity.start(context, value.data);
                    finish();
                }
            }

            @Override
            public void onText(String txt) {
                // A text reply hides the loading dialog and shows the message, and the screen
                // stays open with the form as it was.
                dismissLoadingDelayed();
                showToast(txt);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


    /**
     * 获取支付信息
     */
    private void loadPayInfo() {
        // Only an existing post is fetched. Outside edit mode its id is copied into draftModel,
        // while edit mode leaves draftModel.id unset.
        if (!TextUtils.isEmpty(activityId)) {
            if (!isEditMode) {
                this.draftModel.id = activityId;
            }
            showLoadingDialog();
            draftModel.getPayInfo(activityId, new ResultListener<PFInfoModel>() {

                @Override
                public void onValue(PFInfoModel value) {
                    dismissLoadingDelayed();

                    // The loaded status is stored first, since submitActivity decides on it. The
                    // same data then goes into originModel, step one's form and step two's
                    // display.
                    draftModel.status = value.status+"";
                    fillOriginModel(value);
                    ((CreatePFOneFragment) stepOneFragment).fillForm(value);
                    ((CreatePFTwoFragment) stepTwoFragment).showPFInfo(value);
                }

                @Override
                public void onText(String txt) {
                    // Any text reply closes the screen, so editing never starts without the loaded
                    // data.
                    showToast(txt);
                    dismissLoadingDelayed();
                    CreatePrizeForwardActivity.this.finish();
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
    }

    private void fillOriginModel(PFInfoModel value) {

        // Copies only these fields so BeanDiffer can compare this snapshot with draftModel when
        // leaving; org_id is concatenated into a string.
        originModel.url = value.url;
        originModel.title = value.title;
        originModel.url_MD5 = value.url_MD5;
        originModel.s_time = value.s_time;
        originModel.e_time = value.e_time;
        originModel.org_id = value.org_id+"";
        originModel.type = value.type;
        originModel.content = value.content;

        // rule_sub is stored as Gson JSON, so it matches only if draftModel holds the same JSON
        // text. When it is absent, the field keeps its initial value.
        if (value.rule_sub != null) {
            Gson gson = new Gson();
            originModel.rule_sub = gson.toJson(value.rule_sub);
        }

    }

    private void confirmExitOrFinish(){

        // The diff list is only logged; the decision below rests on isEquivalent alone.
        ObjectDiffer differ = new BeanDiffer();
        boolean equal = differ.isEquivalent(originModel,draftModel);

        Logger.d("------equal----"+equal);

        List<FieldInfo> fieldList = differ.diff(originModel,draftModel);
        for (FieldInfo fieldInfo: fieldList) {
            Logger.d("------fieldInfo----"+fieldInfo.toString());
        }

        if(!differ.isEquivalent(originModel,draftModel)){

            // The exit dialog is built once and reused. Saving a draft from it uses
            // fetchContent(true), like the title-bar save.
            if(exitDialog == null){
                ExitConfirmDialog.Builder builder = new ExitConfirmDialog.Builder().setShowButtons(true).setPositiveText("保存草稿").setNegativeText("退出").setListener(new ExitConfirmDialog.ExitDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        //保存草稿
                        ((CreatePFTwoFragment) stepTwoFragment).fetchContent(true);
                    }

                    @Override
                    public void onNegativeClick() {
                        exitDialog.dismiss();
                        // super.onBackPressed skips this class's override, which would otherwise
                        // start the content fetch and this check again.
                        CreatePrizeForwardActivity.super.onBackPressed();
                    }

                    @Override
                    public void onItemClick(DataItem dataItem) {
                    }
                });

                exitDialog = builder.build(this.context);
            }

            exitDialog.show(this);
        }else{
            // Nothing changed, so the screen closes without asking.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from page 1 returns to page 0 instead of leaving.
        if (binding.releaseViewPager != null && binding.releaseViewPager.getCurrentItem() != 0) {
            binding.releaseViewPager.setCurrentItem(0);
        } else {
            // On page 0, step two is asked for its content with both flags true. A report with
            // isExit set reaches confirmExitOrFinish through the content listener.
            stepOneFragment.setUserVisibleHint(false);
            ((CreatePFTwoFragment) stepTwoFragment).fetchContentAndNotify(true, true);
        }
    }

}
