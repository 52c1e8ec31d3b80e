/*
 * Shows a points account: its balance and a paged log. Type 1 asks for the signed-in user's
 * account and type 2 for the organisation orgId's. onResume loads page 1, the more button asks for
 * the page after mPageIndex, and DatalistSucceed shows the balance and adds the rows. mPageIndex
 * moves only when a page arrives, so after a failure the next tap asks for the same page.
 * Subclasses can change the extras, the action button and the row tap through readExtras,
 * actionText, onAction and onItemClick.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.OrgIntegralListBean;
import com.melvitra.kcwc.mvp.presenter.OrgIntegralPresenter;
import com.melvitra.kcwc.mvp.view.OrgIntegralView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 我的积分: the points balance and its log, a page at a time, with the way to the points mall and
 * the rules. type 1 is the signed-in user's account, type 2 the organisation orgId's.
 */
public class IntegralActivity extends WrapViewActivity<OrgIntegralPresenter> implements OrgIntegralView {

    protected int type = 1;
    protected String orgId = "";
    /**
     * The balance from the latest response, refreshed with every page received and readable by
     * subclasses.
     */
    protected int balance;
    private TextView balanceView;
    private PagedList rows;
    /**
     * Page of the latest request, copied into mPageIndex only when its data arrives.
     */
    private int requestedPage;

    public IntegralActivity() {
        super(new OrgIntegralPresenter());
    }

    public static void start(Context context, int type, int orgId) {
        Intent intent = new Intent(context, IntegralActivity.class);
        intent.putExtra("type", type);
        // A negative orgId becomes an empty id, as used for the user's own account; readExtras
        // likewise turns a missing id into an empty string.
        intent.putExtra("id", orgId < 0 ? "" : String.valueOf(orgId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras(getIntent());
        setContentView(R.layout.activity_integral);
    }

    protected void readExtras(Intent intent) {
        // Without extras the screen shows the user's own account: type 1 with an empty orgId.
        type = intent.getIntExtra("type", 1);
        String id = intent.getStringExtra("id");
        orgId = id == null ? "" : id;
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText(type == 2 ? "机构积分" : "我的积分");
        }
    }

    @Override
    protected void setUpViews() {
        balanceView = (TextView) findViewById(R.id.integral_balance);
        TextView actionView = (TextView) findViewById(R.id.integral_action);
        TextView ruleView = (TextView) findViewById(R.id.integral_rule);
        actionView.setText(actionText());
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleActivity.openRuleByType(mContext, 0);
            }
        });
        rows = new PagedList(getWindow().getDecorView(), R.id.integral_list, R.id.integral_empty, R.id.integral_more,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the next page without moving mPageIndex yet.
                        load(mPageIndex + 1);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting again at page 1 on each resume refreshes the balance and the log whenever the
        // screen comes back to the front.
        load(1);
    }

    protected String actionText() {
        return "积分兑换";
    }

    /** The action button: the points mall for a user. */
    protected void onAction() {
        IntegralConversionActivity.start(mContext);
    }

    /** A tap on a log row; a user's log has no detail screen. */
    protected void onItemClick(OrgIntegralListBean.Item item) {
    }

    private void load(int page) {
        requestedPage = page;
        presenter.getPointsList(type, orgId, page);
    }

    @Override
    public void DatalistSucceed(OrgIntegralListBean bean) {
        mPageIndex = requestedPage;
        // Every page, not only the first, carries the balance, so the shown value follows the
        // latest response.
        balance = bean.points;
        balanceView.setText(String.valueOf(bean.points));
        rows.startPage(mPageIndex);
        int count = bean.list == null ? 0 : bean.list.size();
        for (int i = 0; i < count; i++) {
            final OrgIntegralListBean.Item item = bean.list.get(i);
            View row = rows.addRow(R.layout.item_integral_log);
            ((TextView) row.findViewById(R.id.integral_log_title)).setText(item.title);
            ((TextView) row.findViewById(R.id.integral_log_time)).setText(item.createTime);
            TextView pointsView = (TextView) row.findViewById(R.id.integral_log_points);
            // pay 2 is shown as a deduction, with a minus sign and text_color10; any other value
            // is shown as a gain, with a plus and text_color20.
            pointsView.setText((item.pay == 2 ? "-" : "+") + item.points);
            pointsView.setTextColor(mRes.getColor(item.pay == 2 ? R.color.text_color10 : R.color.text_color20));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
        }
        rows.endPage(count, mPageSize);
    }

    @Override
    public void dataListDefeated(String msg) {
        // A failed page leaves mPageIndex and the list as they were.
        ToastUtil.show(mContext, msg);
    }
}
