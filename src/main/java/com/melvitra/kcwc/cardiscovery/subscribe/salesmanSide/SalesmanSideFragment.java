/*
 * Paged, pull-to-refresh list of salesman-side appointment orders with a status filter and
 * deletion. updateData either consumes preset data once or asks Model.salerorderlist for the page
 * in mPageIndex, and bindData links each order back to this fragment before handing the list to
 * setData. Picking a filter and a successful delete both reset mPageIndex to 1 and call updateData
 * again, with the chosen status kept in model.order_status. initView must run before updateData,
 * because it creates the binding, the Model and the adapter that later calls use.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.databinding.SalesmanSideFragmentBinding;
import com.melvitra.kcwc.cardiscovery.subscribe.Model;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class SalesmanSideFragment extends BaseBGARefreshFragment {

    public interface OnCarListListener {
        void onCarListLoaded();
    }

    SalesmanSideFragmentBinding binding;
    MultiTypeAdapter adapter;
    OnCarListListener carListener;
    Model model;


    /**
     * Handed in before the first load; updateData shows it once and then clears it.
     */
    SalesOrderList presetData;
    /**
     * Built on first use in showStatusFilter and reused afterwards.
     */
    ChoosePopWindow statusPopWindow;

    public SalesmanSideFragment setPresetData(SalesOrderList presetData) {
        this.presetData = presetData;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_sell_man_side;
    }

    @Override
    public CharSequence getFragmentTitle() {
        return "预约到店订单";
    }

    @Override
    protected void updateData() {
        stopRefreshAll();
        if (presetData != null) {
            bindData(presetData);
            // Cleared so only the first call uses the preset; later refreshes and paging load from
            // the server.
            presetData = null;
            return;
        }
        showLoadingDialog();
        // The page number is sent as text, e.g. mPageIndex 2 becomes "2"; the page size was fixed
        // in initView.
        model.page = mPageIndex + "";
        model.salerorderlist(new ResultListener<SalesOrderList>() {


            @Override
            public void onText(String text) {
                ToastUtil.log("SalesmanSideFragment ", text);
                ToastUtil.show(getActivity(), "网络错误");
                stopRefreshAll();
                dismissLoadingDialog();
                binding.emptyText.setText("共0条数据");
            }


            @Override
            public void onValue(SalesOrderList value) {
                bindData(value);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void bindData(SalesOrderList value) {
        if (value == null) {
            return;
        }

        // Fires only when the response has is_car equal to 1 and a listener was set through
        // setCarListener.
        if (carListener != null && value.isCar == 1) {
            carListener.onCarListLoaded();
        }

        // Each order gets the shared itemListener and this fragment, which the row holder needs
        // for delete and for opening details.
        for (SalesOrderList.SalesOrder order : value.orders) {
            order.actionListener = itemListener;
            order.fragment = this;
        }

        // The total comes from the count field, not the list size, so it can exceed the rows on
        // one page, e.g. count 25 with 10 rows.
        binding.emptyText.setText("共" + value.totalCount + "条数据");

        setData(value.orders);
        ToastUtil.log("data.lists.size()", value.orders.size());

        stopRefreshAll();
        dismissLoadingDialog();
    }

    /**
     * One listener instance shared by every order; it only forwards to confirmDelete.
     */
    SalesManSideItemViewHolder.OrderActionListener itemListener = new SalesManSideItemViewHolder.OrderActionListener() {
        @Override
        public void onDeleteRequested(SalesOrderList.SalesOrder order) {
            confirmDelete(order);
        }
    };

    private void confirmDelete(final SalesOrderList.SalesOrder order) {

        NotifyDialog.newBuilder(getActivity())
                .setTitle("操作提示")
                .setMessage("你确定要删除该订单吗？")
                .setContent("确定")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request is sent only from the primary button's click, with
                        // the id as text.
                        model.delOrder(order.orderId + "", new ResultListener() {
                            @Override
                            public void onText(String text) {
                                ToastUtil.show(getActivity(), "网络错误，删除失败");
                            }

                            @Override
                            public void onValue(Object value) {
                                ToastUtil.show(getActivity(), "删除成功");
                                // After a delete the list restarts at page 1, so the rows and the
                                // count come from a fresh load.
                                mPageIndex = 1;
                                updateData();
                            }

                            @Override
                            public void onFailure(String error) {

                            }
                        });

                    }
                })
                .setSecondaryText((CharSequence) "取消")
                .build2()
                .show();
        ToastUtil.log("onClickUserInfo");
    }

    public SalesmanSideFragment setCarListener(OnCarListListener carListener) {
        this.carListener = carListener;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.bind(convertView);
        binding.setFragment(this);

        model = new Model(this);
        // Ten rows per page; updateData only changes the page number.
        model.pageSize = "10";

        // Runs before the adapter is built on items, so in debug builds the list starts with ten
        // empty orders, which bindOrder handles because their customer is null.
        fillPlaceholders();
        binding.loadingView.emptyText.setText("还没有订单");
        binding.loadingView.emptyTextView.setVisibility(View.GONE);
        adapter = new MultiTypeAdapter(items);
        // Registers the order row layout and holder before the adapter is attached to the list.
        SalesManSideItemViewHolder.register(adapter);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    /**
     * setIsEmpty and setHasData switch between the loading view and the list, so only one of them
     * is visible at a time.
     */
    @Override
    public void setIsEmpty() {
        binding.loadingView.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setHasData() {
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void fillPlaceholders() {
        if (!AppConfig.isDebug()) {
            return;
        }
        for (int i = 0; i < 10; i++) {
            items.add(new SalesOrderList.SalesOrder());
        }
    }

    public void showStatusFilter() {
        ToastUtil.log("SalesmanSideFragment onClickClass");
        // The popup and its six choices are built once; the first choice carries a null value,
        // which clears the status filter.
        if (statusPopWindow == null) {
            ArrayList<ChoosePopWindow.PopItem2> dataList = new ArrayList<>();
            dataList.add(new ChoosePopWindow.PopItem2("全部", null));
            dataList.add(new ChoosePopWindow.PopItem2("待确认", "0"));
            dataList.add(new ChoosePopWindow.PopItem2("待服务", "1"));
            dataList.add(new ChoosePopWindow.PopItem2("待评价", "2"));
            dataList.add(new ChoosePopWindow.PopItem2("已关闭", "3"));
            dataList.add(new ChoosePopWindow.PopItem2("已取消", "-1"));
            statusPopWindow = new ChoosePopWindow.Builder()
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object item) {
                            ChoosePopWindow.PopItem2 popItem2 = (ChoosePopWindow.PopItem2) item;
                            // The chosen value replaces the old filter and the header shows its
                            // title; paging restarts at 1 so the first page of the new filter is
                            // loaded.
                            model.order_status = popItem2.value;
                            binding.headerText.setText(popItem2.title);
                            ToastUtil.log(popItem2.value, popItem2.title);
                            mPageIndex = 1;
                            updateData();
                        }
                    })
                    .setActivity(getActivity())
                    .setData(dataList)
                    .build();
        }
        // Anchored to the header view with no gravity and zero offsets.
        statusPopWindow.showAtLocation(binding.headerText, Gravity.NO_GRAVITY, 0, 0);
    }
}
