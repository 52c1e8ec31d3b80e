/*
 * Shows one road-book join application and lets the viewer approve or refuse it. initViews reads
 * the application id from the intent, puts it on both request builders and fetches details.
 * showDetail fills the screen and only then creates the review callback, so neither approval nor
 * refusal is sent before details load. Approving posts status 1 and opens a result popup on
 * success. Refusing sets status 2, asks for a reason in a popup, posts it and closes the screen on
 * success.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityApplycheckBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.ApplydetailBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadApplyAgreeParamBuilder;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadApplyDetailParamBuilder;
import com.melvitra.kcwc.friend.carplay.roadbook.popup.RefuseReasonPopup;
import com.melvitra.kcwc.friend.carplay.roadbook.popup.RoadApplyCheckPopup;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

public class ApplyCheckActivity extends DbBaseActivity<ActivityApplycheckBinding> {

    private RoadApplyDetailParamBuilder detailParam;
    /**
     * Null until details load; both submit paths check it and send nothing while it is null.
     */
    private ResultListener agreeCallback;
    /**
     * Set by the detail request; showDetail and the result popup's reject action read it.
     */
    private ApplydetailBean applyDetail;
    /**
     * Carries the id, status and refuse reason for the review request. After success, its status
     * decides whether to show the result popup or close.
     */
    private RoadApplyAgreeParamBuilder agreeParam;
    /**
     * Built on the first successful approval and reused afterwards.
     */
    private RoadApplyCheckPopup resultDialog;
    private String applyId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_applycheck;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extra written by start(); both request builders are keyed on it.
        applyId = getIntent().getStringExtra("id");
        findViewById(R.id.split).setVisibility(View.GONE);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.road_applycheck_agreeBtn).setOnClickListener(this);
        findViewById(R.id.road_applycheck_disagreeBtn).setOnClickListener(this);
        // 审核
        agreeParam = new RoadApplyAgreeParamBuilder(this);
        agreeParam.setId(applyId);
        // 网络请求
        detailParam = new RoadApplyDetailParamBuilder(this);
        detailParam.setId(applyId);
        // Text messages and failures only toast, and the screen stays unfilled.
        detailParam.getRoadApplyDetail(new ResultListener<ApplydetailBean>() {
            @Override
            public void onText(String text) {
                ToastUtil.show(getContext(), text);
            }

            @Override
            public void onValue(ApplydetailBean value) {
                applyDetail = value;
                showDetail();
            }

            @Override
            public void onFailure(String reason) {
                ToastUtil.show(getContext(), reason);
            }
        });
    }

    private void showDetail() {
        binding.auditTv.setText(applyDetail.name);
        binding.titleTv.setText(applyDetail.address);
        ImageLoadUtil.loadImage(binding.avatarIv, applyDetail.logo, 103, 70);
        // Each count gets a unit and a label, and only the count-plus-unit part is tinted. For
        // example, if formatCount gives "12", the text is "12人打卡" with "12人" colored.
        String mp = ToastUtil.formatCount(applyDetail.punch_count) + "人";
        ViewUtil.setTextShow(binding.remarkTv, ViewUtil.getSpannableString(mp + "打卡", mp, new Object[] {
                new ForegroundColorSpan(mRes.getColor(R.color.text_color20_1))}));
        mp = ToastUtil.formatCount(applyDetail.imprint_count) + "条";
        ViewUtil.setTextShow(binding.submitTv, ViewUtil.getSpannableString(mp + "游记", mp, new Object[] {
                new ForegroundColorSpan(mRes.getColor(R.color.text_color20_1))}));
        mp = ToastUtil.formatCount(applyDetail.comment_count) + "条";
        ViewUtil.setTextShow(binding.timeTv, ViewUtil.getSpannableString(mp + "点评", mp, new Object[] {
                new ForegroundColorSpan(mRes.getColor(R.color.text_color20_1))}));
        // Adding to an empty string makes the int count text; an int passed straight to setText is
        // taken as a string resource id.
        binding.carNameTv.setText("" + applyDetail.complain_count);
        binding.tipTv.setText("" + applyDetail.unconfirmed_count);
        binding.statusTv.setText("" + applyDetail.forget_award_count);
        // A score that parseFloat reads as 0 shows five full stars and "5分". Otherwise the raw
        // score text is shown, and the stars are parsed from it with 5 as the fallback.
        if (ToastUtil.parseFloat(applyDetail.score, 0) == 0) {
            binding.ratingBar.setStar(5);
            binding.ruleTv.setText("5分");

        } else {
            binding.ruleTv.setText(applyDetail.score + "分");
            binding.ratingBar.setStar(ToastUtil.parseFloat(applyDetail.score, 5));
        }

        // Creating the callback only here means no review request can be sent before details are
        // on screen.
        agreeCallback = new ResultListener() {
            @Override
            public void onText(String text) {
                ToastUtil.show(getContext(), text);
                dismissLoadingDialog();
            }

            @Override
            public void onValue(Object value) {
                dismissLoadingDialog();
                // Status "1" is an approval, so the result popup follows; a refusal ("2") just
                // closes the screen.
                if ("1".equals(agreeParam.getStatus())) {
                    showResultDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(String reason) {
                // A failure only hides the loading dialog, so the screen stays open and the user
                // can try again.
                dismissLoadingDialog();
            }
        };
    }

    private void showResultDialog() {
        if (resultDialog == null) {
            resultDialog = new RoadApplyCheckPopup();
            resultDialog.setListener(new RoadApplyCheckPopup.ApplyCheckListener() {
                @Override
                public void onConfirm() {
                    // Dismisses the popup before finishing the activity.
                    resultDialog.popup.dismissPopup();
                    finish();
                }

                @Override
                public void onReject() {
                    // Opens the publish screen for this application's book, passing 1 as given,
                    // and then closes this screen.
                    PublishRoadBookOneActivity.start(mContext, applyDetail.book_id + "", 1);
                    finish();
                }
            });
        }
        resultDialog.create(this).show();
    }

    @Override
    protected void initMorePointActiondata() {


    }

    @Override
    protected void deleteAction(int postion) {


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.road_applycheck_agreeBtn:
                // 发送网络请求
                if (agreeCallback == null) {
                    break;
                }
                agreeParam.setStatus("1");// 同意
                showLoadingDialog();
                agreeParam.postApplycheck(agreeCallback);
                break;
            case R.id.road_applycheck_disagreeBtn:
                // Status is set before the reason popup opens. Submitting sets it again, so the
                // refusal carries "2" whatever happened in between.
                agreeParam.setStatus("2");// 拒绝
                // 显示原因的弹出框
                showRefuseDialog();
                break;
        }
    }

    private void showRefuseDialog() {
        new RefuseReasonPopup(mContext, new RefuseReasonPopup.RefuseListener() {

            @Override
            public void onSubmitReason(String reason) {
                // Submitting a reason before details load sends nothing.
                if (agreeCallback == null) {
                    return;
                }
                agreeParam.setStatus("2");
                showLoadingDialog();
                // The reason is attached just before posting, so each refusal carries the latest
                // text entered.
                agreeParam.setRefuse_reason(reason);
                agreeParam.postApplycheck(agreeCallback);
            }

            @Override
            public void onCancel() {

            }
        }).show(this);
    }

    /**
     * Puts the application id under the "id" extra that initViews reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ApplyCheckActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

}
