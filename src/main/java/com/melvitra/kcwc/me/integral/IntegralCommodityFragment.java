/*
 * Lists goods bought with points, one page per presenter reply, and exchanges one piece of a
 * chosen good after a confirm dialog. updateData restarts at page 1 and a tap on the "more" view
 * advances mPageIndex; both then go through load, which subclasses override to fetch a different
 * list. The presenter answers through showData with either a goods page or an exchange result. A
 * successful exchange opens ConversionRecordActivity and reloads page 1. mLoadingMore marks a
 * pending next-page request so that showLoadingTasksError can step the page index back.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.IntegralConversionGoodDetailsBean;
import com.melvitra.kcwc.mvp.model.IntegralExchangeBean;
import com.melvitra.kcwc.mvp.presenter.IntegralMallPresenter;
import com.melvitra.kcwc.mvp.view.IntegralDataView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 积分兑换: the goods that points buy, a page at a time; a row's button exchanges one piece, and
 * the exchange record (where the pickup code or delivery address is kept) opens afterwards. The
 * points on sale (IntegralDiamondFragment) are listed the same way.
 */
public class IntegralCommodityFragment extends BaseFragment implements IntegralDataView {

    /**
     * Attached to this fragment in initView and detached in onDestroy; every request and reply of
     * the screen goes through it.
     */
    protected final IntegralMallPresenter presenter = new IntegralMallPresenter();
    protected PagedList rows;
    /**
     * True only between a tap on "more" and that page's reply or failure; it tells the error
     * handler whether mPageIndex was advanced.
     */
    protected boolean mLoadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_goods;
    }

    @Override
    protected void initView() {
        presenter.attachView(this);
        findList(R.id.integral_goods_list, R.id.integral_goods_empty, R.id.integral_goods_more);
    }

    /**
     * Reads the list, empty and more views from the inflated convertView, so it must run after the
     * layout exists; subclasses pass their own ids.
     */
    protected void findList(int list, int empty, int more) {
        rows = new PagedList(convertView, list, empty, more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index moves before the request, so showData renders the reply as this page;
                // on failure showLoadingTasksError undoes the step.
                mPageIndex++;
                mLoadingMore = true;
                load(mPageIndex);
            }
        });
    }

    /**
     * Hook for the list request; the first load and every next page both go through it, and
     * subclasses override it to fetch another list.
     */
    protected void load(int page) {
        presenter.getGoodsList(page);
    }

    @Override
    protected void updateData() {
        // Page 1 makes startPage clear the rows already shown, so a reload replaces the list
        // instead of appending to it.
        mPageIndex = 1;
        mLoadingMore = false;
        load(mPageIndex);
    }


    /**
     * Type 2 is shown as 银元; any other value, including 0, falls back to 金币.
     */
    private static String unit(int exchangeType) {
        return exchangeType == 2 ? "银元" : "金币";
    }

    private void confirmExchange(final IntegralConversionGoodDetailsBean.Details goods) {
        new AlertDialog.Builder(mContext)
                .setMessage("确定用" + goods.points + unit(goods.exchangeType) + "兑换" + goods.name + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("兑换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks for one piece of the good by id; the reply comes back to showData
                        // as an IntegralExchangeBean.
                        presenter.exchange(goods.id, 1);
                    }
                }).show();
    }

    @Override
    public void showData(Object o) {
        // Exchange replies are checked first because they carry no list; code 0 means success, and
        // any other code shows the server's msg.
        if (o instanceof IntegralExchangeBean) {
            IntegralExchangeBean bean = (IntegralExchangeBean) o;
            if (bean.code == 0) {
                ToastUtil.show(mContext, "兑换成功");
                ToastUtil.startActivity(mContext, ConversionRecordActivity.class);
                // Fetches the list again from page 1 after the exchange, so stock and button
                // states come from the server.
                updateData();
            } else {
                ToastUtil.show(mContext, bean.msg);
            }
            return;
        }
        // Any other reply type is ignored.
        if (!(o instanceof IntegralConversionGoodDetailsBean)) {
            return;
        }
        IntegralConversionGoodDetailsBean bean = (IntegralConversionGoodDetailsBean) o;
        mLoadingMore = false;
        rows.startPage(mPageIndex);
        // A null list counts as 0 rows, so on page 1 endPage shows the empty view and hides the
        // more view.
        int count = bean.list == null ? 0 : bean.list.size();
        for (int i = 0; i < count; i++) {
            final IntegralConversionGoodDetailsBean.Details goods = bean.list.get(i);
            View row = rows.addRow(R.layout.item_integral_goods);
            ((SimpleDraweeView) row.findViewById(R.id.integral_goods_cover))
                    .setImageURI(ImageUrlUtil.getSizedUrl(goods.cover, 270, 203));
            ((TextView) row.findViewById(R.id.integral_goods_name)).setText(goods.name);
            ((TextView) row.findViewById(R.id.integral_goods_points)).setText(goods.points + unit(goods.exchangeType));
            ((TextView) row.findViewById(R.id.integral_goods_stock)).setText("剩余" + goods.stock);
            TextView button = (TextView) row.findViewById(R.id.integral_goods_exchange);
            // A good with stock 0 or less gets a disabled button, so no exchange can be started
            // for it.
            button.setEnabled(goods.stock > 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmExchange(goods);
                }
            });
        }
        // A page shorter than mPageSize hides the more view. For example, with a page size of 10,
        // a reply of 10 rows keeps the view shown and a reply of 7 hides it.
        rows.endPage(count, mPageSize);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        dismissLoadingDialog();
        // Only a failed next-page request steps back. For example, a failed load of page 3 returns
        // the index to 2, so the next tap asks for page 3 again; a failed page 1 stays at 1.
        if (mLoadingMore && mPageIndex > 1) {
            mPageIndex--;
        }
        mLoadingMore = false;
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
