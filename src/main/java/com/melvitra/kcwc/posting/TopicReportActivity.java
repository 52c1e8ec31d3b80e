/*
 * Files a report against one resource. onCreate settles the target id and type from the extras
 * before the layout is set. setUpViews offers the reasons as a single-choice list. submit checks
 * its inputs, fills a ReportModel and posts it. The screen closes only on a value reply; text and
 * failure replies show a toast and leave it open for another try.
 */
package com.melvitra.kcwc.posting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.api.report.ReportModel;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 举报: reports a post, comment, activity, topic or user. The extras say what: "id" (the
 * resource), "title" (shown at the top), "module_type" (the resource type; "is_user" true reports
 * a user). The user picks a reason, may add a description, and the report goes to
 * report/report/add through ReportModel.
 */
public class TopicReportActivity extends BaseActivity {

    /** The reasons offered; the reason's position + 1 is sent as "type". */
    private static final String[] REASONS = {"垃圾广告", "色情低俗", "违法违规", "人身攻击", "虚假信息", "抄袭侵权", "其他"};

    private ListView reasonList;
    private EditText contentEt;

    /**
     * Taken from the first non-empty of "id", "resource_id" and "source_id"; null if none is set,
     * which submit rejects.
     */
    private String resourceId;
    /**
     * Never empty after onCreate: "user", the first non-empty type extra, or "thread" as the
     * default.
     */
    private String resourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are tried in order, so "id" wins when more than one is set.
        resourceId = firstExtra("id", "resource_id", "source_id");
        boolean isUser = getIntent().getBooleanExtra("is_user", false);
        // "is_user" true overrides any type extra.
        resourceType = isUser ? "user" : firstExtra("module_type", "resource_type", "model");
        if (TextUtils.isEmpty(resourceType)) {
            resourceType = "thread";
        }
        setContentView(R.layout.activity_topic_report);
    }

    /**
     * Reads extras of any type through toString, so an int extra 42 gives "42". Empty values are
     * skipped. Returns null when there are no extras or no key gives a non-empty value.
     */
    private String firstExtra(String... keys) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : keys) {
            Object value = extras.get(key);
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                return value.toString();
            }
        }
        return null;
    }

    @Override
    protected void setUpViews() {
        TextView titleTv = (TextView) findViewById(R.id.report_titleTv);
        String title = getIntent().getStringExtra("title");
        titleTv.setText(title == null ? "" : title);
        reasonList = (ListView) findViewById(R.id.report_reasonLv);
        // Single choice keeps at most one reason checked. getCheckedItemPosition returns
        // INVALID_POSITION until one is tapped.
        reasonList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        reasonList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, REASONS));
        contentEt = (EditText) findViewById(R.id.report_contentEt);
        findViewById(R.id.report_submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTV) {
        backEvent(backBtn);
        if (titleTV != null) {
            titleTV.setText("举报");
        }
    }

    private void submit() {
        // A user who is not logged in sends nothing.
        if (!UserUtil.checkLogin(this)) {
            return;
        }
        int position = reasonList.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            ToastUtil.showToast(this, "请选择举报原因");
            return;
        }
        String content = contentEt.getText().toString().trim();
        // The last reason, 其他, is the only one that needs a written description.
        if (position == REASONS.length - 1 && TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请详细描述举报理由");
            return;
        }
        // A missing target is only caught here, at submit time, after the reason checks.
        if (TextUtils.isEmpty(resourceId)) {
            ToastUtil.showToast(this, "举报对象不存在");
            return;
        }
        ReportModel model = new ReportModel(this);
        model.resource_id = resourceId;
        model.resource_type = resourceType;
        model.vehicle_type = "car";
        // The reason is sent as its one-based position: 人身攻击 at index 3 goes as "4".
        model.type = String.valueOf(position + 1);
        // An empty description falls back to the reason text, so content is never sent empty.
        model.content = TextUtils.isEmpty(content) ? REASONS[position] : content;
        showLoadingDialog();
        model.reportAdd(new ResultListener<Object>() {
            @Override
            public void onValue(Object value) {
                dismissLoadingDialog();
                ToastUtil.showToast(getContext(), "举报成功，我们会尽快处理");
                finish();
            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog();
                ToastUtil.showToast(getContext(), text);
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                // An empty failure message falls back to 举报失败.
                ToastUtil.showToast(getContext(), TextUtils.isEmpty(message) ? "举报失败" : message);
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
