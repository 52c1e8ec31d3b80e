/*
 * Shows one month's bill from MyWalletPresenter.getAccountBill, asked for with the user id and the
 * month text from monthText. The month Calendar starts at the current time and is the only state
 * the arrows change; each change calls load, which updates the label and requests that month.
 * showData fills in the two totals and reuses BalanceStatementActivity.addRows for the trades,
 * replacing all rows on every answer.
 */
package com.melvitra.kcwc.me.dealerbalance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.AccountBillModel;
import com.melvitra.kcwc.mvp.presenter.MyWalletPresenter;
import com.melvitra.kcwc.mvp.view.MyWalletView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 对账: the wallet's bill of one month, its income and outlay totals and its trades; the arrows
 * step to the month before or after (not past the current month).
 */
public class CheckingAccountActivity extends WrapViewActivity<MyWalletPresenter> implements MyWalletView {

    /**
     * Shared by both arrows and monthText; Calendar.add carries into the year, so stepping back
     * from January gives December of the year before.
     */
    private final Calendar month = Calendar.getInstance();
    private TextView monthView;
    private TextView incomeView;
    private TextView expendView;
    private LinearLayout listLayout;
    private View emptyView;

    public CheckingAccountActivity() {
        super(new MyWalletPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                // There is no lower bound; any earlier month can be requested.
                month.add(Calendar.MONTH, -1);
                load();
            }
        });
        findViewById(R.id.bill_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // Months are compared as year * 12 + month so a year change counts correctly:
                // December of one year is year*12+11 and January of the next is year*12+12, so the
                // step is allowed. Moving forward stops once the shown month equals the current
                // one.
                if (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                        < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)) {
                    month.add(Calendar.MONTH, 1);
                    load();
                }
            }
        });
    }

    private String monthText() {
        // Calendar.MONTH counts from 0, hence the + 1; %02d pads to two digits, so month index 2
        // prints as "03".
        return String.format(Locale.CHINA, "%d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    private void load() {
        monthView.setText(monthText());
        // The label changes at once, while the old totals and rows stay until showData replaces
        // them.
        presenter.getAccountBill(UserUtil.getUid(this), monthText());
    }

    @Override
    public void showData(Object obj) {
        if (!(obj instanceof AccountBillModel)) {
            return;
        }
        AccountBillModel bill = (AccountBillModel) obj;
        // A missing total is shown as 0 instead of the text "null".
        incomeView.setText("收入：￥" + (bill.income == null ? "0" : bill.income));
        expendView.setText("支出：￥" + (bill.expend == null ? "0" : bill.expend));
        // Cleared every time, as each answer holds the whole month rather than a page.
        listLayout.removeAllViews();
        int count = BalanceStatementActivity.addRows(listLayout, bill.list);
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
