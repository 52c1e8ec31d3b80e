package com.melvitra.kcwc.me.dealerbalance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.AccountBillModel;
import com.melvitra.kcwc.mvp.model.BalanceStatementModel;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 对账: the wallet's bill of one month, its income and outlay totals and its trades; the arrows
 * step to the month before or after (not past the current month).
 */
public class CheckingAccountActivity extends BaseActivity implements MyWalletView {

    private final MyWalletPresenter presenter = new MyWalletPresenter();
    private final Calendar month = Calendar.getInstance();
    private TextView monthView;
    private TextView incomeView;
    private TextView expendView;
    private LinearLayout listLayout;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        setContentView(R.layout.activity_checking_account);
        load();
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("对账");
        }
    }

    @Override
    protected void setUpViews() {
        monthView = (TextView) findViewById(R.id.bill_month);
        incomeView = (TextView) findViewById(R.id.bill_income);
        expendView = (TextView) findViewById(R.id.bill_expend);
        listLayout = (LinearLayout) findViewById(R.id.bill_list);
        emptyView = findViewById(R.id.bill_empty);
        findViewById(R.id.bill_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                load();
            }
        });
        findViewById(R.id.bill_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                if (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                        < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
                    month.add(Calendar.MONTH, 1);
                    load();
                }
            }
        });
    }

    private String monthText() {
        return String.format(Locale.CHINA, "%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private void load() {
        monthView.setText(monthText());
        presenter.getAccountBill(UserUtil.getUid(this), monthText());
    }

    @Override
    public void showData(Object obj) {
        if (!(obj instanceof AccountBillModel)) {
            return;
        }
        AccountBillModel bill = (AccountBillModel) obj;
        incomeView.setText("收入：￥" + (bill.income == null ? "0" : bill.income));
        expendView.setText("支出：￥" + (bill.expend == null ? "0" : bill.expend));
        listLayout.removeAllViews();
        int count = bill.list == null ? 0 : bill.list.size();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < count; i++) {
            BalanceStatementModel.StatementItem item = bill.list.get(i);
            View row = inflater.inflate(R.layout.item_balance_statement, listLayout, false);
            ((TextView) row.findViewById(R.id.statement_type)).setText(item.actType);
            ((TextView) row.findViewById(R.id.statement_remarks)).setText(item.remarks);
            ((TextView) row.findViewById(R.id.statement_time)).setText(item.createTime);
            ((TextView) row.findViewById(R.id.statement_money)).setText((item.flag == 1 ? "+" : "-") + item.money);
            listLayout.addView(row);
        }
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
