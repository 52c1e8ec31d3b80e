/*
 * Loads the wallet statement through MyWalletPresenter a page at a time and appends one row per
 * trade to a plain LinearLayout. onCreate asks for page 1 and the "更多" view asks for mPageIndex +
 * 1. load records the page in mPageIndex before sending, and showData reads it back to decide
 * whether to clear the list first. addRows is static so CheckingAccountActivity can draw its bill
 * rows with the same row layout.
 */
package com.melvitra.kcwc.me.dealerbalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.BalanceStatementModel;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's statement (明细): each trade with its kind, remark, time and amount (flag 1 income,
 * otherwise outlay), a page at a time; "更多" loads the next page.
 */
public class BalanceStatementActivity extends WrapViewActivity<MyWalletPresenter> implements MyWalletView {

    private LinearLayout listLayout;
    private TextView moreView;
    private View emptyView;

    public BalanceStatementActivity() {
        super(new MyWalletPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_statement);
        // The first page is requested only after the layout is set, because showData writes into
        // the list, empty and more views.
        load(1);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("明细");
        }
    }

    @Override
    protected void setUpViews() {
        listLayout = (LinearLayout) findViewById(R.id.statement_list);
        emptyView = findViewById(R.id.statement_empty);
        moreView = (TextView) findViewById(R.id.statement_more);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the page after the last one requested; load stored that number before
                // its answer came back.
                load(mPageIndex + 1);
            }
        });
    }

    private void load(int page) {
        // Stored before the request so showData can tell a first page, which clears the list, from
        // a later one, which appends.
        mPageIndex = page;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtil.getUid(this));
        params.put("token", UserUtil.getToken(this));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(mPageSize));
        presenter.getBalanceStatements(params);
    }

    @Override
    public void showData(Object obj) {
        if (!(obj instanceof BalanceStatementModel)) {
            return;
        }
        BalanceStatementModel model = (BalanceStatementModel) obj;
        // Only page 1 drops the earlier rows; later pages are added below them.
        if (mPageIndex == 1) {
            listLayout.removeAllViews();
        }
        int count = addRows(listLayout, model.list);
        // The empty view follows the whole list, not just this page, so an empty later page still
        // hides it while earlier rows remain.
        emptyView.setVisibility(listLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // A page as full as mPageSize may have more after it, so "更多" stays; a shorter page hides
        // it. If mPageSize were 10, a page of 10 rows keeps it and a page of 7 hides it; a last
        // page of exactly 10 still shows it, and the next tap then adds no rows.
        moreView.setVisibility(count >= mPageSize ? View.VISIBLE : View.GONE);
    }

    /** Adds a row to list for each trade (kind, remark, time, +/- amount); gives their count. */
    static int addRows(LinearLayout list, List<BalanceStatementModel.StatementItem> items) {
        // A null list counts as zero rows, so nothing is added and 0 is returned.
        int count = items == null ? 0 : items.size();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (int i = 0; i < count; i++) {
            BalanceStatementModel.StatementItem item = items.get(i);
            // Inflated against the list so its layout params apply, but attached only by addView
            // below. The amount gets "+" for flag 1 and "-" for any other flag, in front of the
            // text as received, e.g. flag 1 with "50.00" shows "+50.00".
            View row = inflater.inflate(R.layout.item_balance_statement, list, false);
            ((TextView) row.findViewById(R.id.statement_type)).setText(item.actType);
            ((TextView) row.findViewById(R.id.statement_remarks)).setText(item.remarks);
            ((TextView) row.findViewById(R.id.statement_time)).setText(item.createTime);
            ((TextView) row.findViewById(R.id.statement_money)).setText((item.flag == 1 ? "+" : "-") + item.money);
            list.addView(row);
        }
        return count;
    }
}
