/*
 * Shows the signed-in user's own events as a headed list, with a second list of friends' or
 * suggested events fed from the same response. PersonalActivityPresenter loads pages through the
 * anonymous PersonalActivityView: model() splits each response into the own-event rows and the
 * follow list, and the callbacks then fill the wrappers or show the empty layout. Every request
 * reads the shared requestParams map, which buildRequestParams clears and refills in place, so its
 * "page" entry always holds the page last asked for. Row buttons go to other screens or to a
 * confirm dialog, and PersonalActivityActionPresenter reports back through the ActivityActionView
 * callbacks.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.FriendActivityAdapter;
import com.melvitra.kcwc.adapter.PersonalActivityAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.base.lvwrapper.HeaderAndFooterViewWrapper;
import com.melvitra.kcwc.databinding.ActivityPersonalEventsBinding;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.mvp.presenter.ActivityEventsTypePresenter;
import com.melvitra.kcwc.mvp.presenter.PersonalActivityActionPresenter;
import com.melvitra.kcwc.mvp.presenter.PersonalActivityPresenter;
import com.melvitra.kcwc.mvp.view.ActivityActionView;
import com.melvitra.kcwc.mvp.view.PersonalActivityView;
import com.melvitra.kcwc.pageloader.trigger.SmartRefreshTrigger;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.DropDownGrid;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.TitleContentTwoBtnDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人活动列表
 */

public class PersonalEventActivity extends DbBaseActivity<ActivityPersonalEventsBinding> implements View.OnClickListener
        , ActivityActionView {
    PersonalActivityPresenter activityPresenter;
    ActivityEventsTypePresenter typePresenter;
    PersonalActivityView<PersonalActivityModel.ListBean, PersonalActivityModel> activityView;
    PersonalActivityActionPresenter actionPresenter;
    PersonalActivityAdapter personalAdapter;
    HeaderAndFooterViewWrapper personalWrapper;
    FriendActivityAdapter friendAdapter;
    HeaderAndFooterViewWrapper friendWrapper;
    /**
     * One map instance is reused for every request; later code reads its "page" entry to decide
     * how a response is shown.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    SmartRefreshTrigger loadTrigger;
    TitleContentTwoBtnDialog confirmDialog;
    TextView countText;
    TextView typeText;
    TextView friendPlayText;

    /**
     * Built once, from the first response's scene list, so tapping the type header does nothing
     * until a load has succeeded.
     */
    DropDownGrid typeDropDown;
    /**
     * Stays null until the user picks a type, so the drop-down first opens with nothing
     * preselected.
     */
    ActivityEventsTypeModel selectedType;
    /**
     * Sent as scene_id; 0 is what the first request and onRestart send until a type is chosen.
     */
    int selectedTypeId = 0;
    /**
     * Set by initTypeDropDown so that later responses do not rebuild the drop-down or rename its
     * entries again.
     */
    boolean typeFilterReady = false;

    View headerView;

    List<PersonalActivityModel.FollowListsBean> followLists;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonalEventActivity.class));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_events;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before the first getPersonalActivity call, since onSuccess and the footer click
        // read "page" from this map.
        requestParams = buildRequestParams(requestParams, 1, selectedTypeId);
        findViewById(R.id.split).setVisibility(View.GONE);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.createActivityTv.setOnClickListener(this);

        personalAdapter = new PersonalActivityAdapter(null, new PersonalActivityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PersonalActivityModel.ListBean item, int position) {
                // A row in status 2 whose status name is the draft label opens nothing; every
                // other row opens its detail page by id.
                if (item.status == 2 && TextUtils.equals(item.status_name, "草稿")) {
                } else {
                    SelfDriveDetailActivity.startWithId(mContext, item.id);
                }

            }
        }, new PersonalActivityAdapter.ActionListener() {
            @Override
            public void onAction(PersonalActivityModel.ListBean item, int postion, String action) {

                // The adapter reports a position within its own items, so the header count is
                // added to get the wrapper position; OnActivityDeleteSuccess subtracts it again.
                handleItemAction(item, postion + personalWrapper.getHeaderCount(), action);

            }
        });
        personalWrapper = new HeaderAndFooterViewWrapper(personalAdapter);
        // Clears headers before the one header is added, so the wrapper's header count stays at
        // one.
        personalWrapper.clearHeaders();

        headerView = getLayoutInflater().inflate(R.layout.header_personal_activity, null);
        countText = (TextView) headerView.findViewById(R.id.header_personal_count);
        typeText = (TextView) headerView.findViewById(R.id.header_personal_type);
        // The type label itself is the click target; onClick matches this id to open the type
        // drop-down.
        headerView.findViewById(R.id.header_personal_type).setOnClickListener(this);
        personalWrapper.addHeaderView(headerView);
        binding.personalActivityRv.setAdapter(personalWrapper);

        friendAdapter = new FriendActivityAdapter(null, new FriendActivityAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick(PersonalActivityModel.FollowListsBean item, int position) {
                SelfDriveDetailActivity.startWithId(mContext, item.id);
            }
        });
        friendWrapper = new HeaderAndFooterViewWrapper(friendAdapter);
        friendWrapper.clearHeaders();

        View friendHeaderView = getLayoutInflater().inflate(R.layout.header_friend_activity, null);
        friendPlayText = (TextView) friendHeaderView.findViewById(R.id.header_friend_play);
        friendWrapper.addHeaderView(friendHeaderView);

        // Like the header, the single "more" footer routes to ActivityFilterActivity through
        // onClick.
        friendWrapper.clearFooters();
        View friendFooterView = getLayoutInflater().inflate(R.layout.footer_friend_activity, null);
        friendWrapper.addFooterView(friendFooterView);
        friendFooterView.findViewById(R.id.activity_friend_more).setOnClickListener(this);

        binding.friendActivityRv.setAdapter(friendWrapper);


        activityView = new PersonalActivityView<PersonalActivityModel.ListBean, PersonalActivityModel>() {
            @Override
            public List adaptData(PersonalActivityModel onePermission) {
                return model(onePermission);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.showToast(mContext, "网络失败");
                showLoadingIndicator(false);
                setRefreshing(false);
            }

            @Override
            public Context getContext() {
                return mContext;
            }

            @Override
            public void onRequst(int tag) {
                // Paging requests rebuild the shared map with the trigger's page number and the
                // current type id.
                requestParams = buildRequestParams(requestParams, tag, selectedTypeId);
                activityPresenter.getPersonalActivity(requestParams);
            }

            // Runs on each response: stores the follow list, or an empty list when the field is
            // null, and returns data.list as the page's own-event rows.
            public List<PersonalActivityModel.ListBean> model(final PersonalActivityModel data) {
                if (data.follow_lists != null) {
                    followLists = data.follow_lists;
                } else {
                    followLists = Collections.emptyList();
                }
                // Header text, the drop-down and the friend list are updated through
                // RxTasks.runTask instead of directly in this callback.
                RxTasks.runTask(new Task<Object>() {
                    @Override
                    public void execute() {
                        countText.setText("共" + data.count + "条数据");
                        initTypeDropDown(data.scene);
                        // Type 0 titles the side list as friends playing; any other type titles it
                        // as suggestions.
                        if (data.type == 0) {
                            friendPlayText.setText("好友正在玩");
                        } else {
                            friendPlayText.setText("猜你喜欢");
                        }
                        friendWrapper.setItems(followLists);
                        friendWrapper.notifyDataSetChanged();
                    }
                });
                return data.list;
            }

            @Override
            public void onSuccess(final List items, List tagdata) {
                headerView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                // Removes any earlier footer before adding a new one, so repeated loads leave one
                // footer, not several.
                personalWrapper.clearFooters();
                View personalFooterView = getLayoutInflater().inflate(R.layout.footer_personal_activity, null);
                personalWrapper.addFooterView(personalFooterView);

                personalFooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.debug("------更多被点击----");

                        // Parsed at click time, so it is the page of the latest request, not the
                        // one this listener was built for.
                        int curPage = Integer.parseInt(requestParams.get("page"));
                        // While fewer than five rows are shown, the click appends this response's
                        // captured items locally; from five rows on it asks the presenter for the
                        // next page.
                        if (personalWrapper.getItems().size() < 5) {
                            Logger.debug("------更多被点击--curPage--" + items.size());
                            int curSize = personalWrapper.getItems().size();
                            personalWrapper.addItems(items);
                            personalWrapper.notifyDataSetChanged();

                        } else {
                            onRequst(curPage + 1);
                        }

                    }
                });

                // On page 1 only four rows are shown at first and the footer stays; e.g. 7 items
                // give 4 rows plus the footer, while 3 items give 3 rows and the footer is
                // removed.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    if (items != null && !items.isEmpty() && items.size() > 4) {
                        List<PersonalActivityModel.ListBean> tempList = new ArrayList<>();
                        // Copies the raw list into a typed ArrayList so the first four can be
                        // taken as a sublist view.
                        tempList.addAll(items);
                        personalWrapper.addItems(tempList.subList(0, 4));
                    } else {
                        personalWrapper.clearFooters();
                        personalWrapper.addItems(items);
                    }

                } else {
                    personalWrapper.removeItems(items);
                }

                showLoadingIndicator(false);
                // finishRefresh and finishLoadMore read this flag as success, so a successful load
                // passes true.
                setRefreshing(true);
            }

            @Override
            public void onFailed(String errorcode, String msg) {
                ToastUtil.showToast(mContext, msg);
                showLoadingIndicator(false);
                setRefreshing(false);
                // A failed load empties the list and shows the empty layout, whichever page was
                // asked for.
                personalWrapper.setItems((List) null);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageEmpty(int p, List items) {
                setRefreshing(true);
                showLoadingIndicator(false);
                personalWrapper.clearFooters();
                // An empty first page means the user has no events; an empty later page only marks
                // the refresh layout as having no more data.
                if (TextUtils.equals("1", requestParams.get("page"))) {
                    personalWrapper.setItems((List) null);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void prepare() {
                // Created when the presenter prepares the view; it links this view to
                // refreshLayout for pull and load-more.
                loadTrigger = new SmartRefreshTrigger(this, binding.refreshLayout);
            }
        };
        activityPresenter = new PersonalActivityPresenter();
        activityPresenter.attachView(activityView);
        // The first load uses page 1 and scene_id 0, as set at the top of this method.
        activityPresenter.getPersonalActivity(requestParams);
        showLoadingIndicator(true);

        actionPresenter = new PersonalActivityActionPresenter();
        actionPresenter.attachView(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the current map when the user returns, so edits made on other screens show
        // up; it keeps the last page and type asked for.
        if (activityPresenter != null) {
            activityPresenter.getPersonalActivity(requestParams);

        }
    }

    /**
     * Actions are the button labels as strings; an unknown label, or the live label, does nothing.
     * The position is a wrapper position that is passed on to the action callbacks.
     */
    private void handleItemAction(PersonalActivityModel.ListBean item, int postion, String action) {
        Map params = new HashMap<>();
        switch (action) {
            case "群聊":
                GroupChatActivity.start(mContext, item.group_id);
                break;
            case "证":
                GotoModuleUtils.openCheckin(getContext(), item.id);
                break;
            case "审核":
            case "报名人审核":
                params.put("id", item.id + "");
                // Opens the applicant review list only for a signed-in user; otherwise the tap
                // does nothing.
                if (UserUtil.isLogin(mContext))
                    ApplyListActivity.start(mContext, item.id + "", item.scene_id + "");
                break;
            case "领票":
                // Ticket screens get their parameters through the map, keyed by id, data and
                // data2, with the event's source id, not its own id.
                params.put("id", item.source_id);
                params.put("data", item.title);
                params.put("data2", item.cover);
                ToastUtil.gotoActivity(getContext(), params, PreRegistrationActivity.class);
                break;
            case "买票":
                params.put("id", item.source_id);
                ToastUtil.gotoActivity(getContext(), params, PurchaseTicketActivity.class);

                break;
            case "直播":
                break;
            case "编辑":
                // Opens the release screen in edit mode with the event id and current status;
                // onClick and the title bar use "0" and -1 to create a new event.
                ReleaseActEventActivity.launch(mContext, item.id + "", item.status, null);
                break;
            case "删除":
                // Delete, cancel-event and cancel-sign-up all confirm first; the action label is
                // passed on so onConfirm can pick the matching presenter call.
                showConfirmDialog("删除", item.id + "", postion, "提示", "确认删除帖子吗？", "取消", "确定");
                break;
            case "取消活动":
                showConfirmDialog("取消活动", item.id + "", postion, "提示", "确认取消活动吗？", "取消", "确定");
                break;
            case "取消报名":
                showConfirmDialog("取消报名", item.id + "", postion, "提示", "确认取消活动报名吗？", "取消", "确定");
                break;
            default:
                break;


        }
    }

    /**
     * @param title    提示
     * @param content  内容
     * @param cancel   取消
     * @param confirm  确定
     */
    private void showConfirmDialog(final String action, final String targetId, final int position, String title,
                                   String content, String cancel, String confirm) {
        // A new dialog is made on each call, so its listeners capture this action, target id and
        // position.
        confirmDialog = null;
        confirmDialog = new TitleContentTwoBtnDialog(mContext);
        confirmDialog.setTitleText(title).setContentText(content).setCancelText(cancel).setConfirmText(confirm)
                .setCancelListener(new TitleContentTwoBtnDialog.CancelListener() {

                    @Override
                    public void onCancel() {
                    }
                }).setConfirmListener(new TitleContentTwoBtnDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Each branch sends the current token with the id and position; the presenter
                // answers through the matching success or failure callback below.
                if (TextUtils.equals(action, "删除")) {
                    actionPresenter.deleteActivity(UserUtil.getToken(mContext), targetId, position);
                } else if (TextUtils.equals(action, "取消活动")) {
                    actionPresenter.cancelActivity(UserUtil.getToken(mContext), targetId, position);
                } else if (TextUtils.equals(action, "取消报名")) {
                    actionPresenter.cancelActivityApply(UserUtil.getToken(mContext), targetId, position);
                }

            }
        }).show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_create_activity:
                ReleaseActEventActivity.launch(mContext, "0", -1, null);
                break;
            case R.id.header_personal_type:
                // The drop-down exists only after initTypeDropDown has run on a loaded response;
                // before that the tap is ignored.
                if (typeDropDown != null) {
                    typeDropDown.showAsDropDown(v);
                    // Marks the stored choice after showing it, so the grid highlights the current
                    // filter.
                    typeDropDown.setSelectedItem(selectedType);
                }
                break;
            case R.id.activity_friend_more://更多
                ActivityFilterActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void deleteAction(int p) {

    }

    //    取消报名
    @Override
    public void OnApplyCancelSuccess(Object data, int position) {
        ToastUtil.showToast(mContext, "取消报名成功");
        // A cancelled sign-up may change the row's buttons and status, so the whole list is
        // reloaded instead of one row being edited.
        activityView.refresh();
    }

    //    取消报名
    @Override
    public void OnApplyCancelFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    //    取消活动
    @Override
    public void OnActivityCancelSuccess(Object data, int position) {
        ToastUtil.showToast(mContext, "取消活动成功");
        // As with a cancelled sign-up, the whole list is reloaded to show the new state.
        activityView.refresh();
    }

    //    取消活动
    @Override
    public void OnActivityCancelFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void OnActivityDeleteSuccess(Object data, int position) {
        Logger.debug("--------删除成功-position----" + position);
        ToastUtil.showToast(mContext, "删除成功");
        // The position arrives as a wrapper position, so the header count is subtracted for the
        // item list, while notifyItemRemoved takes the wrapper position; e.g. with one header, the
        // first row arrives as 1, removes item 0 and notifies row 1.
        personalWrapper.getItems().remove(position - personalWrapper.getHeaderCount());
        personalWrapper.notifyItemRemoved(position);
        if (countText != null)
            countText.setText("共" + personalWrapper.getItems().size() + "条数据");
        // When the last row goes, the header is hidden and the empty layout shown, matching the
        // state of an empty first page.
        if (personalWrapper.getItems().size() == 0) {
            headerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    //    删除
    @Override
    public void OnActivityDeleteFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView more, TextView title) {
        backEvent(back);
        title.setText("我的活动");
        more.removeAllViews();
        more.setImageResource(R.drawable.icon_add);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseActEventActivity.launch(mContext, "0", -1, null);
            }
        });
    }

    @Override
    protected void initMorePointActiondata() {
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations, with the flag as their success
     * result.
     */
    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.finishRefresh(refreshing);
        binding.refreshLayout.finishLoadMore(refreshing);
    }

    /**
     * Clears the given map and refills it, then returns the same instance; e.g. page 2 with type 5
     * gives scene_id "5", page "2", pageSize "10" plus token, lat and lng.
     */
    public HashMap<String, String> buildRequestParams(HashMap<String, String> params, int page, int typeId) {
        params.clear();
        params.put("scene_id", typeId + "");
        params.put("page", page + "");
        params.put("pageSize", 10 + "");
        params.put("token", UserUtil.getToken(mContext));
        params.put("lat", mGlobalContext.getLatitude());
        params.put("lng", mGlobalContext.getLongitude());
        return params;
    }

    /**
     * Runs once because of typeFilterReady; the list is cast to ArrayList, so the model must hold
     * its scenes in an ArrayList.
     */
    private void initTypeDropDown(List<ActivityEventsTypeModel> data) {
        if (typeFilterReady) {
            return;
        }

        for (ActivityEventsTypeModel eventsTypeModel : data) {
            // The "all" entry is renamed in the model objects themselves, so the drop-down and the
            // header label both show the longer title.
            if (TextUtils.equals("全部", eventsTypeModel.title)) {
                eventsTypeModel.title = "全部类型";
            }

        }

        typeDropDown = DropDownGrid.builder(mContext).setOnItemSelectedListener(new DropDownGrid.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DropDownGrid.ShowItem selectedItem) {
                ActivityEventsTypeModel select = (ActivityEventsTypeModel) selectedItem;
                typeText.setText(select.title);
                // Clears the shown rows at once so rows of the old type do not stay visible while
                // page 1 of the new type loads.
                personalWrapper.getItems().clear();
                personalWrapper.notifyDataSetChanged();
                selectedType = select;
                selectedTypeId = select.id;
                // A new type restarts paging at page 1 and writes that into the shared map, so
                // later paging and onRestart use it too.
                activityPresenter.getPersonalActivity(buildRequestParams(requestParams, 1, selectedTypeId));
            }
        }).setItems((ArrayList<ActivityEventsTypeModel>) data).setSelectedItem(selectedType).setSpanCount(4)
                .setOnDismissListener(new DropDownGrid.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).setMultiSelect(false).setBackgroundColorRes(R.color.white)
                .setTextColorRes(R.color.pop_black_white_selectoy).build();

        typeFilterReady = true;
    }

}
