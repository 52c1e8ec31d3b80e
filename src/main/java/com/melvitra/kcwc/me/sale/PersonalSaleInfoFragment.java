/*
 * Shows the signed-in user's own sale posts in a paged pull-to-refresh list that can be filtered
 * by status, with action buttons on each item. initViews wires the adapter, an anonymous
 * PersonalSaleGoodsView attached to PersonalSaleCarPresenter, the action presenter and the filter
 * popup, and onResume then asks for page 1. Every request is built by buildParams, which clears
 * and refills the shared requestParams map. The view callbacks read that map's "page" entry to
 * decide whether a response replaces the list or extends it. Item buttons are dispatched by their
 * title in handleAction. Delete and take-down results return through the PersonalSaleActionView
 * callbacks carrying the item's list position.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PersonalSaleGoodsAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.FragmentPersonalSaleInfoBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarListModel;
import com.melvitra.kcwc.mvp.presenter.PersonalSaleActionPresenter;
import com.melvitra.kcwc.mvp.presenter.PersonalSaleCarPresenter;
import com.melvitra.kcwc.mvp.view.PersonalSaleActionView;
import com.melvitra.kcwc.mvp.view.PersonalSaleGoodsView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.see.sale.CarSaleContactActivity;
import com.melvitra.kcwc.see.sale.release.AskShowActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseCarSaleActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;
import com.melvitra.kcwc.view.MorePopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSaleInfoFragment extends DbBaseFragment<FragmentPersonalSaleInfoBinding>
        implements View.OnClickListener, PersonalSaleActionView {
    /**
     * Image-aware binding component handed to the adapter, so item layouts bound through it can
     * load images.
     */
    DataBindingComponent adapterHelper = new ImageBindingComponent(this);
    PersonalSaleCarPresenter goodsPresenter;
    PersonalSaleGoodsAdapter goodsAdapter;
    MorePopupWindow classifyPopup;

    /**
     * Shared by every list request: buildParams clears and refills it each time, so it always
     * holds the parameters of the most recent request, and onSuccess and onPageEmpty compare its
     * "page" value with "1".
     */
    HashMap<String, String> requestParams = new HashMap<>();
    // 过滤状态
    int statusFilter = -1;
    PersonalSaleActionPresenter actionPresenter; // 删除等接口
    TitleContentTwoBtnDialog confirmDialog;
    /**
     * A new dialog is created each time "帖子下架" is chosen. The confirm and cancel listeners dismiss
     * through this field, so they close the dialog created last.
     */
    TitleContentListTwoBtnDialog unshelveDialog; // 下架原因列表

    public static PersonalSaleInfoFragment newInstance() {
        return new PersonalSaleInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_info, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.goodsClassify.setOnClickListener(this);

        goodsAdapter = new PersonalSaleGoodsAdapter(adapterHelper,
                /** 查看详情 **/
                new PersonalSaleGoodsAdapter.GoodsClickListener() {
                    @Override
                    public void onClick3(PersonalSaleCarListModel.ListBean item) {
                        // Only items whose thread_status is not 2 open the detail screen; for
                        // those the item id is passed on.
                        if (item.thread_status != 2) {
                            SaleDetailActivity.start(context, item.id);
                        }
                    }
                },

                new PersonalSaleGoodsAdapter.GoodsActionListener() {
                    @Override
                    public void onAction(PersonalSaleCarListModel.ListBean item, int position,
                            String actionTitle) {
                        handleAction(item, position, actionTitle);
                    }
                });

        binding.goodsList.setAdapter(goodsAdapter);
        // White 10dp gaps between items, drawn only between rows and not above the first or below
        // the last.
        binding.goodsList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff").thickness(DensityUtil2.dp2px(context, 10.0F)).firstLineVisible(false)
                .lastLineVisible(false).create());


        goodsPresenter = new PersonalSaleCarPresenter();
        // Paging contract for the presenter: onRequst issues a request, adaptData turns the
        // response into a list, and one of onSuccess, onPageEmpty, onFailed or
        // showLoadingTasksError reports the outcome.
        PersonalSaleGoodsView preview = new PersonalSaleGoodsView() {
            @Override
            public List adaptData(Object data) {
                PersonalSaleCarListModel model = (PersonalSaleCarListModel) data;
                return extractList(model);
            }

            /**
             * requst the desired page data.
             *
             * @param pageNo
             */
            @Override
            public void onRequst(int pageNo) {
                // Building the params for pageNo also stores pageNo as "page" in requestParams,
                // which is what the result callbacks later check.
                goodsPresenter.getGoods(buildParams(requestParams, pageNo));
            }

            public List<PersonalSaleCarListModel.ListBean> extractList(PersonalSaleCarListModel model) {
                // The record count (pagination.count, the total and not this page's size) is set
                // inside a Task run through RxTasks, while the list itself is returned right away.
                RxTasks.runTask(new Task<Object>() {
                    @Override
                    public void execute() {
                        binding.goodsCount.setText("共" + model.pagination.count + "条记录");
                    }
                });

                return model.list;
            }

            @Override
            public void onSuccess(List models, List adaptResult) {
                binding.contentEmpty.setVisibility(View.GONE);
                // A page-1 response replaces the data. Any other page is appended, and only the
                // new range is notified. For example, with 10 rows shown and 10 more arriving,
                // insertStart is 10 and rows 10 to 19 are inserted.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    // 刷新
                    goodsAdapter.setData(models);
                } else {
                    // 加载更多
                    int insertStart = goodsAdapter.getItemCount();
                    goodsAdapter.getData().addAll(models);
                    goodsAdapter.notifyItemRangeInserted(insertStart, models.size());
                }
                setLoading(false);
                setRefreshEnabled(true);
            }

            @Override
            public void onFailed(String msg, String errorData) {
                ToastUtil.showToast(context, errorData);
                setLoading(false);
                // Failures show errorData rather than msg, and close the refresh or load-more with
                // false.
                setRefreshEnabled(false);
            }

            @Override
            public void onPageEmpty(int returnResult, List results) {
                setRefreshEnabled(true);
                setLoading(false);
                // An empty first page clears the list and shows the empty view. An empty later
                // page keeps the rows and marks the refresh layout as having no more data.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    goodsAdapter.resetData(null);
                    binding.contentEmpty.setVisibility(View.VISIBLE);

                } else {
                    binding.goodsRefresh.setNoMoreData(true);
                }

            }

            /**
             * 绑定刷新控件的分页触发
             */
            @Override
            public void prepare() {
                new SmartRefreshTrigger(this, binding.goodsRefresh);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.showToast(context, "网络失败");
                setLoading(false);
                setRefreshEnabled(false);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                setLoading(active);

            }

            @Override
            public Context getContext() {
                return context;
            }
        };

        goodsPresenter.attachView(preview);
        // The loading indicator is switched on here; the first request is sent from onResume.
        setLoading(true);
        actionPresenter = new PersonalSaleActionPresenter();
        actionPresenter.attachView(this);

        setupClassifyPopup();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1 with the current filter, and onSuccess then replaces the
        // adapter data. The null check skips the request while initViews has not created the
        // presenter.
        if (goodsPresenter != null) {
            goodsPresenter.getGoods(buildParams(requestParams, 1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_classify:
                if (classifyPopup != null) {
                    classifyPopup.toggleDropDown(v);
                }
                break;
        }
    }

    /**
     * 列表条目按钮处理
     */

    private void handleAction(PersonalSaleCarListModel.ListBean item, int position,
            String actionTitle) {
        HashMap params;
        // Titles must match the adapter's button text exactly; an unmatched title does nothing.
        // "重新发布" and "编辑" open the same release screen with the same arguments.
        switch (actionTitle) {
            case "申请参展":
                AskShowActivity.start(getActivity(), "" + item.id, "" + item.model_id);
                break;
            case "联系人":
                Map<String, Serializable> datas = new HashMap<String, Serializable>();
                datas.put("id", item.id);
                datas.put("title", item.title);
                // The contact screen receives the post id and title as Serializable extras.
                ToastUtil.startActivity(context, datas, CarSaleContactActivity.class);
                break;
            case "重新发布":
                ReleaseCarSaleActivity.start(context, item.id, item.model_id, 0);
                break;
            case "删除帖子":


                // 删除接口
                params = new HashMap();
                params.put("thread_id", "" + item.id);
                params.put("token", UserUtil.getToken(context));
                // The adapter position travels with the request and comes back as the params of
                // getActionDeleteThread.
                actionPresenter.deleteTopic(params, position);
                break;
            case "编辑":
                ReleaseCarSaleActivity.start(context, item.id, item.model_id, 0);
                break;
            case "帖子下架":
                unshelveDialog = new TitleContentListTwoBtnDialog(context);
                unshelveDialog.setTitleText("请选择下架原因");
                unshelveDialog.initReasonList().setConfirmListener(new TitleContentListTwoBtnDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String c) {
                        // Confirm needs a valid reason text. Without one, the dialog stays open
                        // and a toast asks for a reason.
                        if (TextUtil.isValidText(c)) {
                            actionPresenter.unShelve("" + item.id, UserUtil.getToken(context), c,
                                    position);
                            unshelveDialog.dismiss();
                        } else {
                            ToastUtil.showToast(context, "请选择下架原因");
                        }

                    }
                }).setCancelListener(new TitleContentListTwoBtnDialog.CancelListener() {
                    @Override
                    public void onCancel(String s) {
                        unshelveDialog.dismiss();
                    }
                }).show();


                break;
        }
    }

    @Override
    public void getActionDeleteThread(Object params) {
        // After a delete, the row stays in the list. It is marked with is_grounding 0 and
        // thread_status 0 and redrawn in place, so the position must still point at the same row.
        int position = (Integer) params;
        goodsAdapter.getData().get(position).is_grounding = 0;// 帖子下架
        goodsAdapter.getData().get(position).thread_status = 0;
        goodsAdapter.notifyItemChanged(position);

        ToastUtil.showToast(context, "删除成功!");

    }


    @Override
    public void getActionOffShift(List<String> offShelfReason, Object params) {

        // A take-down only clears is_grounding on the row at the returned position; thread_status
        // is left unchanged.
        int position = (Integer) params;
        goodsAdapter.getData().get(position).is_grounding = 0;// 帖子下架
        goodsAdapter.notifyItemChanged(position);

        ToastUtil.showToast(context, "下架成功");

    }



    @Override
    public void getApplyListSuccess(Object result) {
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {
    }


    private void setupClassifyPopup() {

        // Popup entries come from the personal_sale_goods string array, and each string is used as
        // both title and name. Selection matches on the title text.
        String[] sales = resources.getStringArray(R.array.personal_sale_goods);
        List<MorePopupwindowBean> titles = new ArrayList<>();
        for (String it : sales) {
            MorePopupwindowBean entity = new MorePopupwindowBean();
            entity.title = it;
            entity.name = it;
            titles.add(entity);
        }

        classifyPopup = new MorePopupWindow(getActivity(), titles,
                new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int position, MorePopupwindowBean data) {


                        // Maps the chosen label to the "status" value sent with the request: 全部
                        // gives -1, 上架 1, 已下架 0, 已删除 2, 草稿 3, and any other label -1. For example,
                        // picking "已下架" relabels the button and requests page 1 with status "0".
                        if (TextUtils.equals(data.title, "全部")) {
                            statusFilter = -1;
                        } else if (TextUtils.equals(data.title, "上架")) {
                            statusFilter = 1;
                        } else if (TextUtils.equals(data.title, "已下架")) {
                            statusFilter = 0;
                        } else if (TextUtils.equals(data.title, "已删除")) {
                            statusFilter = 2;
                        } else if (TextUtils.equals(data.title, "草稿")) {
                            statusFilter = 3;
                        } else {
                            statusFilter = -1;
                        }
                        binding.goodsClassify.setText(data.title);

                        goodsPresenter.getGoods(buildParams(requestParams, 1));
                    }
                });

    }

    /**
     * Clears and refills the given map and returns that same object. With statusFilter 1 and page
     * 3, it holds token, status "1", page "3" and pageSize "10".
     */
    private Map<String, String> buildParams(HashMap<String, String> params, int page) {
        params.clear();
        params.put("token", UserUtil.getToken(context));
        params.put("status", "" + statusFilter);
        params.put("page", "" + page);
        params.put("pageSize", "10");
        return params;
    }

    /**
     * Passes the flag to both finishRefresh and finishLoadMore, so whichever of the two is running
     * gets closed.
     */
    public void setRefreshEnabled(boolean enable) {
        binding.goodsRefresh.finishRefresh(enable);
        binding.goodsRefresh.finishLoadMore(enable);
    }
}
