/*
 * Reuses the parent's paging and presenter with the sale layout and getSaleList, and renders
 * IntegralDiamondListBean pages of points offered for sale. A buy tap calls presenter.buyPoints. A
 * successful IntegralPurchaseBean reply opens IntegralOrderListActivity, where the new order is
 * paid.
 */
package com.melvitra.kcwc.me.integral;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.IntegralDiamondListBean;
import com.melvitra.kcwc.mvp.model.IntegralPurchaseBean;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 积分交易: the points that others put on sale; buying one makes an unpaid order, paid in the
 * order list (IntegralOrderListActivity).
 */
public class IntegralDiamondFragment extends IntegralCommodityFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_sale;
    }

    @Override
    protected void initView() {
        // Replaces the parent's initView entirely, so this method attaches the presenter itself
        // and binds the sale ids.
        presenter.attachView(this);
        findList(R.id.integral_sale_list, R.id.integral_sale_empty, R.id.integral_sale_more);
    }

    @Override
    protected void load(int page) {
        presenter.getSaleList(page);
    }

    @Override
    public void showData(Object o) {
        if (o instanceof IntegralPurchaseBean) {
            IntegralPurchaseBean bean = (IntegralPurchaseBean) o;
            // Success needs both code 0 and a non-null data; otherwise the server's msg is shown
            // and no screen opens.
            if (bean.code == 0 && bean.data != null) {
                ToastUtil.startActivity(mContext, IntegralOrderListActivity.class);
            } else {
                ToastUtil.show(mContext, bean.msg);
            }
            return;
        }
        if (!(o instanceof IntegralDiamondListBean)) {
            return;
        }
        IntegralDiamondListBean bean = (IntegralDiamondListBean) o;
        // Cleared before the code check, so a rejected page also ends the pending next-page state
        // while the rows and mPageIndex stay as they are.
        mLoadingMore = false;
        if (bean.code != 0) {
            ToastUtil.show(mContext, bean.msg);
            return;
        }
        rows.startPage(mPageIndex);
        // A null data or a null list both count as zero rows.
        int count = bean.data == null || bean.data.list == null ? 0 : bean.data.list.size();
        for (int i = 0; i < count; i++) {
            final IntegralDiamondListBean.DataList item = bean.data.list.get(i);
            View row = rows.addRow(R.layout.item_integral_sale);
            ((TextView) row.findViewById(R.id.integral_sale_points)).setText(item.points + (item.pointType == 2 ? "银元" : "金币"));
            ((TextView) row.findViewById(R.id.integral_sale_price)).setText("￥" + item.price);
            ((TextView) row.findViewById(R.id.integral_sale_seller)).setText(item.nickname);
            TextView button = (TextView) row.findViewById(R.id.integral_sale_buy);
            // sale_status 1 is sold.
            button.setEnabled(item.saleStatus == 0);
            // The label and the enabled state both follow saleStatus: 0 shows 购买 and can be
            // tapped, and any other value shows 已售.
            button.setText(item.saleStatus == 0 ? "购买" : "已售");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on sold rows as well, but a disabled button receives no
                    // clicks.
                    presenter.buyPoints(item.id);
                }
            });
        }
        rows.endPage(count, mPageSize);
    }
}
