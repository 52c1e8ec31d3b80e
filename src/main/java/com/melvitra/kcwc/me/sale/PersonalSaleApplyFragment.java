/*
 * Shows the user's exhibition applications as a paged, pull-to-refresh list filtered by an event
 * status, and turns each item's action button into the next screen or request. initViews wires the
 * adapter, an anonymous PersonalSaleGoodsView attached to carPresenter, the remain presenter and
 * the filter popup, then asks for page 1. Every request goes through buildParams, which refills
 * the one shared queryParams map; the list callbacks later read its "page" entry to decide between
 * replacing and appending rows. Actions that need a booth check tag the item with userType and
 * call getRemain, and the two-argument showGetRemain branches on that tag to pick the screen.
 * Cancelling goes through a reason dialog and CancelApplyPresenter, and success reloads page 1
 * after a delay.
 */
package com.melvitra.kcwc.me.sale;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.PersonalSaleApplyAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.certificate.CertListActivity;
import com.melvitra.kcwc.databinding.FragmentPersonalSaleApplyBinding;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.model.GetRemainModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.model.PersonalSaleCarsApplyModel;
import com.melvitra.kcwc.mvp.presenter.CancelApplyPresenter;
import com.melvitra.kcwc.mvp.presenter.GetRemainPresenter;
import com.melvitra.kcwc.mvp.presenter.PersonalSaleCarPresenter;
import com.melvitra.kcwc.mvp.view.CancelApplyView;
import com.melvitra.kcwc.mvp.view.GetRemainView;
import com.melvitra.kcwc.mvp.view.PersonalSaleGoodsView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.see.sale.release.ExhibitionApplyActivity;
import com.melvitra.kcwc.see.sale.release.OrderPayActivity;
import com.melvitra.kcwc.see.sale.release.SelectExhibitionPosActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.NotitleContentOneBtnDialog;
import com.melvitra.kcwc.view.TitleContentListTwoBtnDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSaleApplyFragment extends DbBaseFragment<FragmentPersonalSaleApplyBinding>
    implements View.OnClickListener, CancelApplyView, GetRemainView {
    PersonalSaleApplyAdapter adapter;
    DataBindingComponent bindingCallback;
    /**
     * One map reused for every request: buildParams clears and refills it, so after any call its
     * "page" entry holds the page most recently requested.
     */
    HashMap<String, String> queryParams;
    /**
     * -1 means no status filter; the filter popup changes it and buildParams sends it as
     * event_status.
     */
    int eventStatus = -1;
    PersonalSaleCarPresenter carPresenter;
    GetRemainPresenter remainPresenter;
    MorePopupWindow morePopup;
    /**
     * Kept as fields so their own listeners can dismiss them.
     */
    TitleContentListTwoBtnDialog cancelDialog;
    NotitleContentOneBtnDialog remainDialog;

    public static PersonalSaleApplyFragment newInstance() {
        return new PersonalSaleApplyFragment();
    }

    /**
     * The binding component is created once per fragment and handed to the adapter in initViews.
     */
    public PersonalSaleApplyFragment() {
        bindingCallback = new ImageBindingComponent(this);
        this.queryParams = new HashMap<>();
    }

    @Nullable @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is attached by the framework, not
        // here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_apply,
            container, false);

        return binding.getRoot();
    }

    @Override protected void initViews() {
        binding.showsRefresh.setEnableRefresh(true);
        binding.showsRefresh.setEnableLoadMore(true);
        binding.showsClassify.setOnClickListener(this);

        adapter = new PersonalSaleApplyAdapter(bindingCallback, new PersonalSaleApplyAdapter.ApplyClickListener() {
            @Override public void onClick2(PersonalSaleCarsApplyModel.ListBean bean) {
                MyExhibitionInfoActivity.start(context,bean.id, "我的参展信息");
            }
        }, new PersonalSaleApplyAdapter.ApplyActionListener() {
            @Override public void onAction(PersonalSaleCarsApplyModel.ListBean item, int position, String act) {
                handleApplyAction(item, position, act);
            }
        });

        binding.showsList.setAdapter(adapter);

        // White 10dp gaps between rows, with no line before the first row or after the last.
        binding.showsList.addItemDecoration( new RecyclerViewItemDecoration.Builder(context)
            .color("#ffffff")
            .thickness(DensityUtil2.dp2px(context,10.0F))
            .lastLineVisible(false)
            .firstLineVisible(false).create());

        carPresenter = new PersonalSaleCarPresenter();
        PersonalSaleGoodsView carView = new PersonalSaleGoodsView() {
            // The raw response must be a PersonalSaleCarsApplyModel; any other type makes the cast
            // throw ClassCastException.
            @Override public List adaptData(Object data) {
                PersonalSaleCarsApplyModel model = (PersonalSaleCarsApplyModel) data;

                return convertApplyList(model);
            }


            @Override public void setLoadingIndicator(boolean active) {
                 setLoading(active);
            }

            // A failed request shows a toast, stops the spinner and ends the refresh or load-more
            // gesture as failed.
            @Override public void showLoadingTasksError() {

                ToastUtil.showToast(context, "网络失败");
                setLoading(false);
                setRefreshEnabled(false);
            }

            @Override public Context getContext() {
                return context;
            }

            // Builds fresh parameters for the requested page with the current eventStatus filter.
            @Override public void onRequst(int page) {

                carPresenter.getApplyLists(buildParams(queryParams,page));
            }

            // Hands the record-count label update to RxTasks.runTask instead of setting it
            // directly, then returns the model's list unchanged; for a count of 23 the label reads
            // "共23条记录".
            public List<PersonalSaleCarsApplyModel.ListBean> convertApplyList(PersonalSaleCarsApplyModel applyModel) {
                RxTasks.runTask(new Task<Object>() {
                    @Override public void execute() {
                        binding.showsCount.setText("共"+ applyModel.pagination.count+"条记录");
                    }
                });

                return applyModel.list;
            }

            // If the last requested page was "1" the adapter data is replaced; otherwise rows are
            // appended and only the new range is notified, e.g. 10 rows shown plus 10 returned
            // gives notifyItemRangeInserted(10, 10).
            @Override public void onSuccess(List allData, List data) {
                binding.contentEmpty.setVisibility(View.GONE);
                if (TextUtils.equals("1", queryParams.get("page"))) {
                    adapter.setData(allData);
                } else {
                    int insertStart = adapter.getItemCount();
                    adapter.getData().addAll(allData);
                    adapter.notifyItemRangeInserted(insertStart, allData.size());
                }
                setLoading(false);
                setRefreshEnabled(true);
            }

            @Override public void onFailed(String num, String msg) {

                ToastUtil.showToast(context, msg);
                setLoading(false);
                setRefreshEnabled(false);
            }

            // An empty page 1 clears the list and shows the empty view; an empty later page only
            // marks no more data, so load-more stops and the rows already shown stay.
            @Override public void onPageEmpty(int page,List data) {
                setRefreshEnabled(true);
                setLoading(false);
                if (TextUtils.equals("1", queryParams.get("page"))) {
                    adapter.resetData(null);
                    binding.contentEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.showsRefresh.setNoMoreData(true);
                }
            }

            // Hands this view and the refresh layout to SmartRefreshTrigger, which ties the pull
            // gestures to this view.
            @Override public void prepare() {
                new SmartRefreshTrigger(this, binding.showsRefresh);
            }
        };
        carPresenter.attachView(carView);

        // The first load is always page 1 with the default -1 filter, with the spinner already on.
        setLoading(true);
        carPresenter.getApplyLists(buildParams(queryParams,1));

        remainPresenter = new GetRemainPresenter();
        remainPresenter.attachView(this);

        setupFilterPopup();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shows_classify:
                // morePopup is only built at the end of initViews, so a click before then does
                // nothing.
                if (morePopup != null) {
                    morePopup.toggleDropDown(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * act must match a button label exactly. userType tags the item so showGetRemain knows where
     * to go after the booth check: 1 continues, 2 re-applies, 3 changes the time slot. params is
     * only filled for the car-certificate case.
     */
    private void handleApplyAction(PersonalSaleCarsApplyModel.ListBean item, int position, String act) {
        Map<String,Serializable> params = new HashMap<>();
        switch (act){
            case "继续申请":
                item.userType = 1;
                remainPresenter.getRemain(UserUtil.getToken(getContext()),item.event_id,item);

                break;
            case "重新申请":
                item.userType = 2;
                remainPresenter.getRemain(UserUtil.getToken(getContext()),item.event_id,item);

                break;
            case "取消参展":
                cancelDialog = new TitleContentListTwoBtnDialog(context);
                cancelDialog.setTitleText("请选择取消参展原因").setCancelText("取消").setConfirmText("确定")
                    .show();
                // Confirm needs a reason that passes TextUtil.isValidText; otherwise a toast asks
                // for one and the dialog stays open.
                cancelDialog.setCancelListener(new TitleContentListTwoBtnDialog.CancelListener() {
                    @Override public void onCancel(String cancelTxt) {
                         cancelDialog.dismiss();
                    }
                }).setConfirmListener(new TitleContentListTwoBtnDialog.ConfirmListener() {
                    @Override public void onConfirm(String confirmTxt) {
                        if (TextUtil.isValidText(confirmTxt)) {
                            // A new presenter per confirm, attached to this fragment so
                            // cancelSuccess or cancelFail come back here with that cancel's
                            // result.
                            CancelApplyPresenter applyPresenter = new CancelApplyPresenter();
                            applyPresenter.attachView(PersonalSaleApplyFragment.this);
                            applyPresenter
                                .cancelApply(UserUtil.getToken(getContext()), item.id, confirmTxt);
                            cancelDialog.dismiss();
                        } else {
                            ToastUtil.showToast(context, "请选择取消参展原因");
                        }
                    }
                });
                break;
            case "修改申请":

                // Status 2 goes through the booth check as a slot change; any other status opens
                // the apply screen directly in edit mode (id=2) with the item id under id3.
                if (item.status==2) {
                    item.userType=3;
                    remainPresenter.getRemain(UserUtil.getToken(getContext()),item.event_id,item);
                }else{
                    Intent intent=new Intent(getContext(), ExhibitionApplyActivity.class);
                    intent.putExtra("id3",item.id);
                    intent.putExtra("id",2);
                    startActivity(intent);
                }

                break;
            case "修改时段":
                item.userType = 3;
                remainPresenter.getRemain(UserUtil.getToken(getContext()),item.event_id,item);
                break;
            case "电子车证":

                // Integer.parseInt throws NumberFormatException if the stored user id string is
                // not numeric.
                params.put("id", Integer.parseInt(UserUtil.getUserIdString(context)));
                ToastUtil.startActivity(context,params, CertListActivity.class);
                break;

            case "参展指引":
                // After opening the guide, control falls into default, which does nothing more.
                MyExhibitionInfoActivity.start(context,item.id, "参展指引");

            default:
                break;
        }
    }



    /**
     * Clears and refills the caller's map and returns that same instance; eventStatus -1 and page
     * 2 give event_status "-1", page "2", pageSize "10" plus the token.
     */
    private Map<String,String> buildParams(HashMap<String, String> params,int pag) {
        params.clear();
        params.put("token", UserUtil.getToken(context));
        params.put("event_status", eventStatus + "");
        params.put("page", pag + "");
        params.put("pageSize", "10");
        return params;
    }

    /**
     * The flag is passed as the success result to both finishRefresh and finishLoadMore, ending
     * whichever gesture is running.
     */
    public void setRefreshEnabled(boolean toEnable) {
        binding.showsRefresh.finishRefresh(toEnable);
        binding.showsRefresh.finishLoadMore(toEnable);
    }

    /**
     * Left empty; booth results are handled by the overload that also receives the list item.
     */
    @Override public void showGetRemain(GetRemainModel getRemain) {

    }

    @Override
    public void showGetRemain(GetRemainModel model, PersonalSaleCarsApplyModel.ListBean mListBean) {
        // The booth count in model.data must be above 0 to continue; 0 or less opens a one-button
        // dialog saying no booths are left.
        if (model.data > 0) {
            if (mListBean.userType == 1) {
                // need_pay 1 sends the user to payment with the order number. Otherwise an item
                // with a valid apply_name goes to position selection, and one without goes to the
                // apply form in mode 1.
                if (mListBean.need_pay == 1) {
                    Intent intent = new Intent(getContext(), OrderPayActivity.class);
                    intent.putExtra("id", mListBean.order_sn);
                  //支付
                    intent.putExtra("id2", 1);
                    startActivity(intent);
                } else {
                    if (TextUtil.isValidText(mListBean.apply_name)) {
                        Intent intent = new Intent(getContext(), SelectExhibitionPosActivity.class);
                        intent.putExtra("id", mListBean.id);
                            intent.putExtra("name",-1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ExhibitionApplyActivity.class);
                        intent.putExtra("id3", mListBean.id);
                        intent.putExtra("id", 1);
                        startActivity(intent);
                    }
                }


            } else if (mListBean.userType == 2) {
                Intent intent = new Intent(getContext(), ExhibitionApplyActivity.class);
                intent.putExtra("name", mListBean.thread_id);
                intent.putExtra("id4", mListBean.event_id);
                //重新申请
                intent.putExtra("id", 3);
                startActivity(intent);

            }else if(mListBean.userType == 3) {
                Intent intent=new Intent(context, SelectExhibitionPosActivity.class);
                intent.putExtra("id",mListBean.id);
                startActivity(intent);
            }else{
                // Any other userType only logs and opens nothing.
                Logger.log("------item.userType-------" + mListBean.userType);
            }
        } else {
            remainDialog = new NotitleContentOneBtnDialog(getContext());
            remainDialog.setContent("该展会当前无剩余展位,\n请持续关注后续情况, \n有空余展位后可继续申请。");
            remainDialog.setListener(new NotitleContentOneBtnDialog.OkListener() {
                @Override public void onOk() {
                    remainDialog.dismiss();
                }
            });
            remainDialog.show();
        }
    }

    @Override public void cancelSuccess(String success) {
        // After 2000 ms a toast confirms the cancel and page 1 is reloaded with the current
        // filter, so the cancelled item's new state shows.
        RxTasks.runTaskDelayed(new Task<Object>() {
            @Override public void execute() {
                ToastUtil.showToast(getContext(), "取消参展成功");
                carPresenter.getApplyLists(buildParams(queryParams,1));
            }
        },2000L);

    }

    @Override public void cancelFail(String error) {
        ToastUtil.showToast(getContext(),error);
    }

    /**
     * Builds the popup from a string-array resource, with each entry as both title and name.
     * Picking one maps its title to an event_status code, updates the filter label and reloads
     * page 1.
     */
    private void setupFilterPopup() {

        String[] filterArry = resources.getStringArray(R.array.personal_sale_shows);
        List<MorePopupwindowBean> popupList = new ArrayList<>();


        for (String item : filterArry) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = item;
            bean.name = item;
            popupList.add(bean);
        }

        morePopup = new MorePopupWindow(getActivity(), popupList, new MorePopupWindow.MoreClickListener() {
            @Override public void moreOnClickListener(int position, MorePopupwindowBean item) {
                // Exact title match; for example "等待审核" gives 2, and any title not listed falls
                // back to -1 like "全部".
                if (TextUtils.equals(item.title,"全部")) {
                    eventStatus = -1;
                }else if (TextUtils.equals(item.title,"等待审核")){
                    eventStatus = 2;
                }else if (TextUtils.equals(item.title,"审核通过")){
                    eventStatus = 0;
                }else if (TextUtils.equals(item.title,"审核不通过")){
                    eventStatus = 1;
                } else if(TextUtils.equals(item.title,"申请未提交")){
                    eventStatus = 4;
                }else if (TextUtils.equals(item.title,"申请需修改")) {
                    eventStatus = 3;
                }else if (TextUtils.equals(item.title,"已取消参展")){
                    eventStatus = 6;
                }else if (TextUtils.equals(item.title,"展会结束")){
                    eventStatus = 5;
                }else {
                    eventStatus = -1;
                }
                binding.showsClassify.setText(item.title);
                carPresenter.getApplyLists(buildParams(queryParams,1));
            }
        });

    }

    /**
     * Loading callbacks for this fragment as the remain and cancel view; an error here only stops
     * the spinner, without a toast.
     */
    @Override public void setLoadingIndicator(boolean active) {
        setLoading(active);
    }

    @Override public void showLoadingTasksError() {
        setLoading(false);
    }

}
