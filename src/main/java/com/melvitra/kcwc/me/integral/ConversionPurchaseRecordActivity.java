/*
 * Lists points purchases, taking the paging, list rows, reload on resume and error handling from
 * ConversionRecordActivity. It changes only the title, the request and how a row is filled. Each
 * purchase row shows the price, the points added with their kind, the time and whether it is paid.
 */
package com.melvitra.kcwc.me.integral;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseRecordListBean;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 购买记录: the points I bought, paid or not; unpaid ones are paid in IntegralOrderListActivity.
 */
public class ConversionPurchaseRecordActivity extends ConversionRecordActivity {

    @Override
    protected String recordTitle() {
        return "购买记录";
    }

    @Override
    protected void load(int page) {
        // Asks for purchase records with an empty first argument; the presenter answers through
        // PurchaseRecordSucceed rather than RecordSucceed.
        presenter.getPurchaseRecords("", page);
    }

    @Override
    public void PurchaseRecordSucceed(IntegralPurchaseRecordListBean recordBean) {
        rows.startPage(mPageIndex);
        int count = recordBean.list == null ? 0 : recordBean.list.size();
        for (int i = 0; i < count; i++) {
            final IntegralPurchaseRecordListBean.Item item = recordBean.list.get(i);
            View row = rows.addRow(R.layout.item_integral_record);
            ((TextView) row.findViewById(R.id.integral_record_name)).setText("￥" + item.price);
            ((TextView) row.findViewById(R.id.integral_record_points)).setText(
                    "+" + item.points + (item.pointType == 2 ? "银元" : "金币"));
            ((TextView) row.findViewById(R.id.integral_record_time)).setText(item.createTime);
            ((TextView) row.findViewById(R.id.integral_record_status)).setText(item.payStatus == 1 ? "已支付" : "待支付");
            // Only unpaid rows react to a tap; paid rows get no listener.
            if (item.payStatus != 1) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.startActivity(mContext, IntegralOrderListActivity.class);
                    }
                });
            }
        }
        rows.endPage(count, mPageSize);
    }
}
