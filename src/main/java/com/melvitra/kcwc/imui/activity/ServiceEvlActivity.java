/*
 * Collects a star rating, one quick-review tag and an optional remark for an online-service
 * resource, then posts them. setUpViews reads the resource id and optional message id from the
 * launching intent and asks the presenter for the discussion. The presenter's showEvaluate
 * callback fills fastItems, which refreshFastItems turns into tag views. The rating listener keeps
 * score, tag clicks flip is_choose inside fastItems, and submitEvaluate copies both into
 * evaluateBuilder before posting and finishing on success.
 */
package com.melvitra.kcwc.imui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.imui.bean.Discussiondetail;
import com.melvitra.kcwc.imui.bean.PostOnlineEvaluateBuilder;
import com.melvitra.kcwc.imui.model.GetOnlineEvalPresenter;
import com.melvitra.kcwc.imui.model.GetOnlineEvalView;
import com.melvitra.kcwc.imui.view.OnlineServiceEvaluateView;
import com.melvitra.kcwc.util.GsonUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class ServiceEvlActivity extends BaseActivity implements GetOnlineEvalView {
    private RatingBar ratingBar;
    private FlowLayout tagLayout;
    private ArrayList<PostOnlineEvaluateBuilder.FastItem> pendingFastItems = new ArrayList<>();
    /**
     * Quick-review tags from the server. The is_choose flag on each item is the selection state,
     * and the whole list, chosen or not, is what gets submitted.
     */
    private ArrayList<PostOnlineEvaluateBuilder.FastItem> fastItems = new ArrayList<>();
    private EditText remarkEdit;
    private TextView limitText;
    private String userId;

    /**
     * Whole-star rating from the rating bar; 0 means nothing has been rated yet and blocks
     * submission.
     */
    private int score;

    private int resourceId;
    private PostOnlineEvaluateBuilder evaluateBuilder;
    private TextView tipText;
    private GetOnlineEvalPresenter presenter;

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Tip texts indexed by score minus one, so the five entries match ratings 1 to 5.
     */
    private String[] ratingTexts = new String[]{
            "非常不满意，各方面都很差", "不满意，比较差", "一般，需要改善", "比较满意，但仍可改善", "非常满意，无可挑剔"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceevl);
        evaluateBuilder.setIs_anonymous("1");
        evaluateBuilder.setModule("onlineservice");
    }

    @Override
    protected void setUpViews() {
        presenter = new GetOnlineEvalPresenter();
        presenter.attachView(this);
        evaluateBuilder = new PostOnlineEvaluateBuilder(this);
        Intent intent = getIntent();
        userId = UserUtil.getUserIdString(getContext());
        // A missing extra falls back to 0; both launchers put this extra as an int.
        resourceId = intent.getIntExtra("id", 0);

        // Only present when started through startEvaluateWithMsg; a blank value leaves the message
        // id off the builder.
        String originalMsgId = intent.getStringExtra("id2");
        // The result arrives through showEvaluate, which builds the tag views; until then
        // fastItems is empty and submit refuses.
        presenter.getOnlineDiscussion(userId, resourceId);
        evaluateBuilder.setResource_id(resourceId + "");
        if (!HtmlFontUtil.isBlankText(originalMsgId)) {
            evaluateBuilder.setMsgId(originalMsgId + "");
        }
        ratingBar = (RatingBar) findViewById(R.id.serviceEvl_starRb);
        tagLayout = (FlowLayout) findViewById(R.id.serviceEvl_flowLayout);
        remarkEdit = (EditText) findViewById(R.id.serviceEvl_remarkET);
        limitText = (TextView) findViewById(R.id.serviceEvl_limmittv);
        findViewById(R.id.serviceEvl_submittv).setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.serviceEvl_tiptv);

        tagLayout.setVerticalSpacing((int) getResources().getDimension(R.dimen.dp5));
        tagLayout.setHorizontalSpacing((int) getResources().getDimension(R.dimen.dp10));

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so 2.5 stars become score 2 and show ratingTexts[1]. A
                // rating of 0 clears the tip instead of indexing -1.
                score = (int) ratingCount;
                tipText.setText(score > 0 ? ratingTexts[score - 1] : "");
            }
        });

        bindRemarkCounter();
    }

    /**
     * Shows the remark length against a fixed 100 in limitText after every edit.
     */
    private void bindRemarkCounter() {

        TextWatcher textWatcher = new TextWatcher() {


            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The count is taken from the sequence captured in beforeTextChanged, not from s.
                limitText.setText(lastText.length() + "/100");
            }
        };
        remarkEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView functionView, TextView titleTv) {
        backEvent(leftBtn);
        titleTv.setText("服务评价");
        findViewById(R.id.split).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the submit button is dispatched; setUpViews registered
        // this activity as that button's listener.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.serviceEvl_submittv:
                submitEvaluate();
                break;
        }
    }

    // 提交评价
    private void submitEvaluate() {
        // Validation order is rating first, then a chosen tag. Each shows a toast and returns
        // before anything is posted.
        if (score == 0) {
            ToastUtil.show(getContext(), "请给评分");
            return;
        }
        evaluateBuilder.setStar(score + "");
        boolean hasNotChecked = true;
        // Any item with is_choose 1 satisfies the check; an empty list leaves hasNotChecked true.
        for (int i = 0; i < fastItems.size(); i++) {
            if (fastItems.get(i).is_choose == 1) {
                hasNotChecked = false;
            }
        }
        if (hasNotChecked) {
            ToastUtil.show(getContext(), "请选择一个评价");
            return;
        }
        // Serializes the full list including unchosen items, so the server receives each tag's
        // is_choose flag.
        String fastWordStr = GsonUtils.toJson2(fastItems);
        evaluateBuilder.setFast_words(fastWordStr);
        evaluateBuilder.setText(remarkEdit.getText().toString());
        // onValue and onText dismiss the dialog, and only success finishes the activity.
        showLoadingDialog();
        evaluateBuilder.postEvaluate(new ResultListener() {
            @Override
            public void onValue(Object obj) {
                dismissLoadingDialog();
                ToastUtil.show(getContext(), "评价完成");
                finish();
            }

            @Override
            public void onText(String errMsg) {
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String action) {

            }
        });
    }

    /**
     * Launches without an id2 extra, so no message id is attached.
     */
    @Deprecated
    public static void startEvaluate(Context context, int id) {
        Intent intent = new Intent(context, ServiceEvlActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 评价一条消息
     * @param context
     * @param id 资源id
     * @param originMsgId 消息id
     */
    public static void startEvaluateWithMsg(Context context, int id, String originMsgId) {
        Intent intent = new Intent(context, ServiceEvlActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("id2", originMsgId);
        context.startActivity(intent);
    }

    @Override
    public void showEvaluate(Discussiondetail eval) {
        // Replaces rather than appends, so a repeated callback does not duplicate tags.
        fastItems.clear();
        fastItems.addAll(eval.comment_data.fast_words);
        refreshFastItems();

    }

    /**
     * Rebuilds every tag view from fastItems on each call. Clicks change the list and call back
     * here, so the views always mirror is_choose.
     */
    private void refreshFastItems() {
        tagLayout.removeAllViews();
        for (int i = 0; i < fastItems.size(); i++) {
            PostOnlineEvaluateBuilder.FastItem item = fastItems.get(i);
            OnlineServiceEvaluateView evaluateView = new OnlineServiceEvaluateView(getContext());

            evaluateView.setCompoundDrawablePadding((int) getContext().getResources().getDimension(R.dimen.dp15));
            evaluateView.setPadding((int) getContext().getResources().getDimension(R.dimen.dp10), 0, 0, 0);
            evaluateView.setGravity(Gravity.CENTER);
            evaluateView.setText(item.text);
            // is_nice picks the good or bad icon set; is_choose picks the selected or unselected
            // style.
            if (item.is_nice == 1) {
                evaluateView.loadGoodIcons();
            } else {
                evaluateView.loadBadIcons();
            }
            if (item.is_choose == 1) {
                evaluateView.setSelectedStyle();
            } else {
                evaluateView.setUnselectedStyle();
            }


            // The tag is the loop index i, which the click handler uses as the position in
            // fastItems.
            evaluateView.setOnClickListener(new TaggedClickListener(i) {
                @Override
                protected void onTaggedClick(View view, int tag) {
                    // Single-select toggle: the tapped item flips and every other item resets to
                    // 0. With flags [0,1,0], tapping index 2 gives [0,0,1], and tapping index 2
                    // again gives [0,0,0].
                    for (int j = 0; j < fastItems.size(); j++) {

                        if (j == tag) {
                            fastItems.get(j).is_choose = fastItems.get(tag).is_choose == 1 ? 0 : 1;
                        } else {
                            fastItems.get(j).is_choose = 0;
                        }

                    }
                    // Redraws from scratch, which also replaces the view that was just clicked.
                    refreshFastItems();
                }
            });
            tagLayout.addView(evaluateView);
        }
    }
}
