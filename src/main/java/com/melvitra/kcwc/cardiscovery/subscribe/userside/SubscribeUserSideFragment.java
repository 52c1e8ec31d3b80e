/*
 * Shows the user's store-visit bookings as a paged list with a service-type filter, a total-count
 * label and a delete action on each order. initView builds the Model, the binding and a
 * MultiTypeAdapter over the inherited items list, then fetches the filter options once. updateData
 * is the one reload path: it writes mPageIndex into model.page and requests the list. Choosing a
 * filter and deleting an order both reset mPageIndex to 1 before they call it. Each returned order
 * is given this fragment and the shared itemListener, so its row can open details or ask here for
 * deletion.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.userside;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshFragment;
import com.melvitra.kcwc.databinding.SubscribeUserSideFragmentBinding;
import com.melvitra.kcwc.cardiscovery.subscribe.Model;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.seecar.CommitCarOrderActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SubscribeUserSideFragment extends BaseBGARefreshFragment {
    @Override
    public CharSequence getFragmentTitle() {
        return "预约服务";
    }

    private int layoutId = R.layout.fragment_subscribe_user_side;
    SubscribeUserSideFragmentBinding binding;
    MultiTypeAdapter adapter;
    Model model;
    /**
     * Stays null until getmanagementtype returns a non-empty list, and showCategoryPicker does
     * nothing while it is null.
     */
    ArrayList<ChoosePopWindow.PopItem2> categoryOptions;
    /**
     * Built the first time the picker opens and reused after that, so it keeps the options list it
     * was built with.
     */
    ChoosePopWindow popWindow;
    /**
     * One listener is shared by every order in updateData, so a delete tap on any row comes back
     * here as a confirmation dialog.
     */
    UserSideItemViewHolder.ItemActionListener itemListener = new UserSideItemViewHolder.ItemActionListener() {
        @Override
        public void onItemAction(UserSideListResult.UserSideOrder item) {
            confirmDelete(item);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        model = new Model(getActivity());
        // The page size is a string, as model.page is in updateData; each page holds ten rows.
        model.pageSize = "10";
        binding = DataBindingUtil.bind(convertView);
        binding.setFragment(this);
        adapter = new MultiTypeAdapter(items);
        // The row holder has to be registered with the adapter before any order can be bound.
        UserSideItemViewHolder.register(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Runs only once per view, so a failed or empty answer leaves the filter picker inert.
        loadCategoryOptions();
        binding.mEmptyDataLayout.setEmptyViewHolder(new EmptyViewHolder(binding.mEmptyDataLayout.getRoot()));
        // The empty state's action text also works as a button: tapping it opens the booking form
        // through openCommitOrder.
        binding.mEmptyDataLayout.getEmptyViewHolder().setData(
                new EmptyViewHolder.EmptyViewData().setActionText("暂无预约到店服务").setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommitOrder();
                    }
                }));
    }


    private void loadCategoryOptions() {
        model.getmanagementtype(new ResultListener<List<String>>() {
            @Override
            public void onText(String errorText) {

            }

            @Override
            public void onValue(List<String> list) {
                // A null or empty list returns early and leaves categoryOptions null rather than
                // empty, which is the case showCategoryPicker checks.
                if (list == null || list.size() == 0) {
                    return;
                }
                categoryOptions = new ArrayList<ChoosePopWindow.PopItem2>();
                for (String item : list) {
                    // Each option uses the same string for its label and its value, so the filter
                    // value stored in the model equals the text shown.
                    categoryOptions.add(new ChoosePopWindow.PopItem2(item, item));
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    } // end func

    public void openCommitOrder() {
        CommitCarOrderActivity.start(getActivity());
    }

    public void showCategoryPicker() {
        ToastUtil.log(" SubscribeUserSideFragment onClickClass");
        if (categoryOptions == null) {
            return;
        }
        if (popWindow == null) {
            popWindow =
                    new ChoosePopWindow.Builder().setResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            ChoosePopWindow.PopItem2 item = (ChoosePopWindow.PopItem2) obj;
                            // The chosen value becomes the filter for the next request. Choosing
                            // "全部" still stores "全部" as the value; only the label goes back to
                            // "服务类型".
                            model.managementtype = item.value;
                            binding.actionText.setText(item.text);
                            if ("全部".equals(item.value)) {
                                binding.actionText.setText("服务类型");
                            }
                            ToastUtil.log(item.value, item.text);
                            // A new filter starts again from the first page.
                            mPageIndex = 1;
                            updateData();
                        }
                    }).setActivity(getActivity()).setItems(categoryOptions).build();
        }
        // The window is placed relative to actionText with no offset.
        popWindow.showAtLocation(binding.actionText, Gravity.NO_GRAVITY, 0, 0);
    } // end func

    private void confirmDelete(final UserSideListResult.UserSideOrder item) { // 删除预约单
        ToastUtil.log("onClickUserInfo");
        NotifyDialog.newBuilder(getActivity())
                .setTitle("操作提示")
                .setMessage("你确定要删除该订单吗？")
                .setContent("确定")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderId is an int, and the "" prefix turns it into the string delOrder
                        // takes, so 57 becomes "57".
                        model.delOrder("" + item.orderId, new ResultListener() {
                            @Override
                            public void onText(String errorText) {
                                ToastUtil.showToast(getActivity(), "网络错误，删除失败");
                            }

                            @Override
                            public void onValue(Object o) {
                                ToastUtil.showToast(getActivity(), "删除成功");
                                // After a delete the list restarts at page 1, so the removed order
                                // is gone and the count is fetched again.
                                mPageIndex = 1;
                                updateData();
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                    }
                })
                .setSecondaryText("取消")
                .build2().show();
    } // end func

    @Override
    public void setIsEmpty() {
        // The empty layout and the recycler view are shown one at a time; setHasData does the
        // reverse.
        binding.mEmptyDataLayout.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setHasData() {
        binding.mEmptyDataLayout.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFinished() {
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void updateData() {
        showLoadingDialog();
        // Ends any pull-to-refresh before the request. Both result branches call it again, along
        // with dismissing the loading dialog.
        stopRefreshAll();
        // The page is sent as a string, so mPageIndex 3 becomes "3".
        model.page = "" + mPageIndex;
        model.getUserSideList(new ResultListener<UserSideListResult>() {
            @Override
            public void onText(String errorText) {
                ToastUtil.showToast(getActivity(), "网络错误");
                ToastUtil.log("getUserSideList", errorText);
                // On an error the count label reads zero, but the rows already shown are left as
                // they are.
                binding.count.setText("共0条数据");
                dismissLoadingDialog();
                stopRefreshAll();
            }

            @Override
            public void onValue(UserSideListResult data) {
                // In debug builds this fills items with ten blank orders before the real orders go
                // to setData.
                fillPlaceholderItems();
                for (UserSideListResult.UserSideOrder item : data.orders) {
                    // Rows need these back references: the fragment to open details and
                    // itemListener to delete.
                    item.fragment = SubscribeUserSideFragment.this;
                    item.itemListener = itemListener;
                }
                // totalCount comes from the server's "count" and covers all pages; 23 shows
                // "共23条数据" on any page.
                binding.count.setText("共" + data.totalCount + "条数据");
                ToastUtil.log("getUserSideList data.lists.size()", data.orders.size());
                setData(data.orders);
                dismissLoadingDialog();
                stopRefreshAll();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    } // end fun

    @Override
    protected int getLayoutId() {
        return layoutId;
    }

    /**
     * Acts only when AppConfig.isDebug() is true. It clears items and adds ten default
     * UserSideOrder objects, and their orderId of 0 makes the row hide its icon view.
     */
    private void fillPlaceholderItems(){
        if(!AppConfig.isDebug()){
            return;
        }
        items.clear();
        for(int i=0; i < 10; i++) {
            items.add(new UserSideListResult.UserSideOrder());
        }
    }

}// end class
