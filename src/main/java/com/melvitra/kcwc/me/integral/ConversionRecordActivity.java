/*
 * Shows a paged list of points exchanges and serves as the base for other record screens, which
 * override recordTitle, load and the presenter callback they need. Each onResume starts again at
 * page 1. The more button advances mPageIndex and calls load, and the presenter answers through
 * RecordSucceed, which adds one row per record to PagedList. A failure steps mPageIndex back so
 * that the same page is asked for again.
 */
package com.melvitra.kcwc.me.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.WrapViewActivity;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseRecordListBean;
import com.melvitra.kcwc.mvp.model.IntegralRecordBean;
import com.melvitra.kcwc.mvp.model.OrgIntegralRecordListBean;
import com.melvitra.kcwc.mvp.presenter.OrgIntegralRecordPresenter;
import com.melvitra.kcwc.mvp.view.OrgIntegralRecordView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.IntegralRecordDetailPopup;

/**
 * 兑换记录: the goods I exchanged points for; a row opens its detail (pickup code, delivery
 * address, sign-in) in IntegralRecordDetailPopup. The purchase and order lists show their own
 * records, a page at a time, in the same list.
 */
public class ConversionRecordActivity extends WrapViewActivity<OrgIntegralRecordPresenter> implements OrgIntegralRecordView {

    /**
     * Wraps the list, its empty view and its more button from the layout; each page of results is
     * added to it between startPage and endPage.
     */
    protected PagedList rows;

    public ConversionRecordActivity() {
        super(new OrgIntegralRecordPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText(recordTitle());
        }
    }

    @Override
    protected void setUpViews() {
        // The page index moves forward before the request, so both the result and a failure see
        // the page being asked for.
        rows = new PagedList(getWindow().getDecorView(), R.id.integral_record_list, R.id.integral_record_empty,
                R.id.integral_record_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPageIndex++;
                        load(mPageIndex);
                    }
                });
    }

    protected String recordTitle() {
        return "兑换记录";
    }

    protected void load(int page) {
        presenter.getExchangeRecords(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the records each time the screen comes back to the front,
        // starting again from page 1.
        reload();
    }

    protected void reload() {
        mPageIndex = 1;
        load(mPageIndex);
    }

    @Override
    public void RecordSucceed(IntegralRecordBean recordBean) {
        rows.startPage(mPageIndex);
        // A null list is handled as an empty page.
        int count = recordBean.list == null ? 0 : recordBean.list.size();
        for (int i = 0; i < count; i++) {
            final IntegralRecordBean.Data data = recordBean.list.get(i);
            View row = rows.addRow(R.layout.item_integral_record);
            ((TextView) row.findViewById(R.id.integral_record_name)).setText(data.name + " ×" + data.num);
            ((TextView) row.findViewById(R.id.integral_record_points)).setText(
                    "-" + data.usePoints + (data.exchangeType == 2 ? "银元" : "金币"));
            ((TextView) row.findViewById(R.id.integral_record_time)).setText(data.createTime);
            ((TextView) row.findViewById(R.id.integral_record_status)).setText(data.receiveStatus == 2 ? "已领取" : "未领取");
            // The popup receives the whole record, which carries the detail shown for it.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntegralRecordDetailPopup(mContext, data).show(ConversionRecordActivity.this);
                }
            });
        }
        rows.endPage(count, mPageSize);
    }

    /**
     * Callbacks for other record kinds do nothing here; ConversionPurchaseRecordActivity supplies
     * PurchaseRecordSucceed.
     */
    @Override
    public void DatalistSucceed(OrgIntegralRecordListBean listBean) {
    }

    @Override
    public void PurchaseRecordSucceed(IntegralPurchaseRecordListBean recordBean) {
    }

    @Override
    public void dataListDefeated(String msg) {
        pageFailed();
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void showLoadingTasksError() {
        pageFailed();
        super.showLoadingTasksError();
    }

    /** A page that failed to load is asked for again by the next tap on "more". */
    private void pageFailed() {
        if (mPageIndex > 1) {
            mPageIndex--;
        }
    }
}
