/*
 * Shows a user's followed-people list with pull-to-refresh paging, lets each row be followed or
 * unfollowed, and opens related screens from rows and the title-bar menu. setUpViews creates three
 * presenters, binds each to its callback object and requests page 1. AttentionListPresenter
 * reports to pageCallback, which appends each page to the adapter's list; page 1 is prefixed with
 * the allLabel string. Follow requests go through dataPresenter and unfollow requests through
 * cancelPresenter. Their callbacks change the tapped row's relation by list position and redraw
 * only that row. onDestroy detaches all three presenters.
 */
package com.melvitra.kcwc.me.attentions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.callback.AttentionDataView;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserListPage;
import com.melvitra.kcwc.me.attentions.loader.AttentionCancelPresenter;
import com.melvitra.kcwc.me.attentions.loader.AttentionListPresenter;
import com.melvitra.kcwc.me.attentions.model.AttentionInterstsLabel;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.IconMapUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoadView;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 关注列表
 */

public class AttentionListActivity extends BaseActivity {

    /**
     * 打开可能感兴趣的人列表的请求码
     */
    public static final int REQUEST_LOCAL_ATTENTION = 3001;


    /**
     * Filled from the layout by AttentionListActivity_ViewBinding, which fails if any of these ids
     * is missing.
     */
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.layout_refresh)
    BGARefreshLayout layoutRefresh;
    @BindView(R.id.loadView)
    LoadView loadView;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;


    /**
     * The adapter's list mixes the allLabel String, the interestsLabel header and UserInfo rows,
     * so positions reported by row events count the header and label items too.
     */
    AttentionAdapter adapter = new AttentionAdapter();


    private MorePopupWindow    moreMenu;
    /**
     * 全部标签
     */
    String           allLabel      = "全部关注";
    /**
     * Reused across calls: initMoreMenu clears it before refilling it.
     */
    private ArrayList<MorePopupwindowBean> moreMenuBeans = new ArrayList<>();

    private AttentionListPresenter listPresenter;
    private AttentionCancelPresenter cancelPresenter;

    /**
     * Holds -1 when the launching intent carries no "id" extra.
     */
    private int userId;

    /**
     * The extra is only added for a positive id, so start(context, 0) reaches onCreate without an
     * extra and userId becomes -1.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent();
        intent.setClass(context, AttentionListActivity.class);
        if (userId > 0) {
            intent.putExtra("id", userId);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so userId is already set when the list setup requests data.
        userId = getIntent().getIntExtra("id", -1);
        super.setContentView(R.layout.activity_attention_list);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        initMoreMenu();
        // The base class's refresh field must point at this layout before the header view and the
        // trigger are attached to it.
        mRefreshLayout = layoutRefresh;
        // 2.设置下拉刷新头部
        LoadMoreFooterView refreshViewHolder = new LoadMoreFooterView(mContext, true);
        // 设置下拉刷新和上拉加载更多的风格 					
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Connects the refresh layout's gestures to pageCallback, whose onRequst loads the
        // requested page for userId.
        new RefreshLayoutTrigger(mRefreshLayout, pageCallback);
        // A grid with one column lays rows out as a plain vertical list.
        GridLayoutManager    lmanager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL,
                false);
        rvFriends.setLayoutManager(lmanager);
        // Starts with an empty list, so the adapter's getList() returns a list that onSuccess and
        // showUsers can add to.
        adapter.setList(new ArrayList());
        rvFriends.setAdapter(adapter);
        listPresenter = new AttentionListPresenter();
        // Binding happens before loadAttentionList so that the page-1 result reaches pageCallback.
        listPresenter.bindView(pageCallback);
        listPresenter.loadAttentionList(userId, 1);
        dataPresenter = new AttentionDataPresenter();
        dataPresenter.attachView(attentionCallback);

        cancelPresenter = new AttentionCancelPresenter();
        cancelPresenter.bindView(cancelCallback);


        // Row events carry the position in obj[0] and the item in obj[1]. Type 1 toggles follow,
        // type 2 opens the people-of-interest list, and type 5 opens the tapped user's page.
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int typeId, Object... obj) {
                if (typeId == 1) {
                    AttentionDataModel.UserInfo item = (AttentionDataModel.UserInfo) obj[1];
                    //数据处理
                    String relation = item.relation;
                    // An empty relation or any value other than already_concern and mutual_concern
                    // sends a follow request. For example, not_concern goes to execAttention,
                    // while mutual_concern goes to cancelAttention.
                    if (!TextUtils.isEmpty(relation)) {
                        if ("already_concern".equals(relation) || "mutual_concern".equals(relation)) {
                            // The position is passed along so that the cancel callback can find
                            // and redraw the same row.
                            cancelPresenter.cancelAttention("" + item.id, UserUtil.getToken(mContext), (int) obj[0]);
                        } else {
                            dataPresenter.execAttention("" + item.id, UserUtil.getToken(mContext), (int) obj[0]);
                        }
                    }else{
                        dataPresenter.execAttention("" + item.id, UserUtil.getToken(mContext), (int) obj[0]);
                    }

                } else if (typeId == 2) {
                    //点击进入关注标签的好友列表界面
                    Map<String, Serializable> bundle = new HashMap<>();

                    // Extras for LocalAttentionListActivity. It is opened for a result with
                    // REQUEST_LOCAL_ATTENTION, so onActivityResult can reload this list.
                    bundle.put("id", userId);
                    bundle.put("data", "您可能感兴趣的人");
                    bundle.put("type", 2);
                    ToastUtil.startActivityForResultWithParams(AttentionListActivity.this, bundle, LocalAttentionListActivity.class, REQUEST_LOCAL_ATTENTION);
                } else if (typeId == 5) {
                    //用户点击
                    int                       pos      = (int) obj[0];
                    AttentionDataModel.UserInfo userInfo = (AttentionDataModel.UserInfo) obj[1];
                    // pos is passed on to the user page together with the user id.
                    UserPageActivity.start(AttentionListActivity.this, userInfo.id, pos);
                }

            }
        });
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView
            titleView) {
        backEvent(leftBtn);
        rightView.addImage(R.drawable.icon_honer_more, ImageView.ScaleType.CENTER_INSIDE);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is built in initMoreMenu, which setUpViews calls, and it drops down
                // anchored to the tapped icon.
                moreMenu.toggleDropDown(v);
            }
        });
        titleView.setText("关注");
    }

    /**
     * Description 初始化更多菜单
     */

    private void initMoreMenu() {
        // Titles come from a string array. Each icon is looked up in the icon map by title, and
        // each entry's id is its index in the array.
        String[]                   name = mRes.getStringArray(R.array.global_navother_values_care);
        Map<String, Integer>       map  = IconMapUtil.getIconMap();
        int                        len  = name.length;
        MorePopupwindowBean        bean;
        ArrayList<MorePopupwindowBean> itemList = this.moreMenuBeans;
        itemList.clear();
        for (int i = 0; i < len; i++) {
            bean = new MorePopupwindowBean();
            bean.title = name[i];
            bean.icon = map.get(name[i]);
            bean.id = i;
            itemList.add(bean);

        }
        moreMenu = new MorePopupWindow(this, itemList, new MorePopupWindow.MoreClickListener() {

            @Override
            public void moreOnClickListener(int idx, MorePopupwindowBean bean) {
                // Dispatches by title text, so each case string must match an entry of the string
                // array exactly; any other title does nothing. Scan and feedback open only when
                // UserUtil.checkLogin passes.
                switch (bean.title) {
                    case "首页":
                        ToastUtil.toMainTab(mContext, 0);
                        break;
                    case "消息":
                        MainActivity.startWithAction(mContext, "action_to_main_msg");
                        break;
                    case "扫一扫":
                        if (UserUtil.checkLogin(mContext)) {
                            startActivity(new Intent(mContext, ScannerCodeActivity.class));
                        }
                        break;
                    case "反馈":
                        if (UserUtil.checkLogin(mContext)) {
                            ToastUtil.startActivity(mContext, FanKuiActivity.class);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the interests list returned RESULT_OK for this request code; other
        // results leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOCAL_ATTENTION) {
            if (pageCallback != null) {
                pageCallback.refresh();
            }
        }
    }


    /**
     * 列表回调函数
     */
    AttentionUserListPage pageCallback = new AttentionUserListPage() {

        @Override
        public List adaptData(AttentionDataModel input) {
            // The list field of the response is passed on unchanged, so it may be null.
            return extractUsers(input);
        }

        @Override
        public void onRequst(int page) {
            //请求数据
            listPresenter.loadAttentionList(userId, page);
        }

        @Override
        public void onSuccess(List<AttentionDataModel.UserInfo> users, List<AttentionDataModel.UserInfo>
                attentionUsers) {
            stopRefreshAll();
            emptyLayout.setVisibility(View.GONE);
            // On page 1, allLabel goes in ahead of the users and the first entry of attentionUsers
            // is flagged as the start of its group. Later pages only append users after the rows
            // already shown.
            if (getCurPage() == 1) {
                adapter.getList().add(allLabel);
                adapter.getList().addAll(users);

                if (attentionUsers != null && attentionUsers.size() > 0) {
                    //标记分组的第一条
                    attentionUsers.get(0).native_is_group_first = true;
                }


            } else {
                adapter.getList().addAll(users);
            }
            // Redraws the whole list, since a page adds many rows at once.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPageEmpty(int curPage, List<AttentionDataModel.UserInfo> users) {
            stopRefreshAll();

            // The empty layout appears only for page 1 with no rows in the adapter. Any other
            // empty page shows a "no more" toast instead.
            if (curPage == 1 && adapter.getItemCount() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToast(mContext, "没有更多了");
            }
        }

        @Override
        public void onFailed(String errorcode, String message) {
            // Ends the refresh animation before showing the server's message, so a failure never
            // leaves the spinner running.
            stopRefreshAll();
            ToastUtil.showToast(mContext, message);
        }


        @Override
        public void showUsers(List<AttentionDataModel.UserInfo> careUsers) {
            // Rebuilds the list from scratch: the interests header, then at most three users. For
            // example, five users give the header plus the first three. A null or empty list
            // leaves the adapter empty.
            adapter.getList().clear();
            if (!ListUtils.isListEmpty(careUsers)) {
                // Flagging the first user marks the start of this group.
                careUsers.get(0).native_is_group_first = true;
                adapter.getList().add(interestsLabel);

                if (careUsers.size() <= 3) {
                    adapter.getList().addAll(careUsers);
                } else {
                    adapter.getList().addAll(careUsers.subList(0, 3));
                }

            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            // Both loading callbacks route to the base class's loading indicator; an error also
            // hides it.
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.showToast(mContext, "网络失败");
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * A single shared instance serves as the header item each time showUsers rebuilds the list.
     */
    AttentionInterstsLabel interestsLabel = new AttentionInterstsLabel();

    private AttentionDataPresenter dataPresenter;


    List<AttentionDataModel.UserInfo> extractUsers(AttentionDataModel result) {
        return result.list;
    }

    /**
     * 关注操作回调
     */
    AttentionView<Integer> attentionCallback = new AttentionView<Integer>() {

        @Override
        public void showAddAttention(Integer input) {
            showAttentionAdded(input);
        }

        @Override
        public void showCancelAttention(Integer input) {
            showAttentionCancelled(input);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return mContext;
        }


        // index is the adapter position sent with execAttention, and the item there is cast to
        // UserInfo. Setting already_concern means the next tap on this row sends an unfollow
        // request.
        public void showAttentionAdded(Integer index) {
            ToastUtil.showToast(mContext, "您已添加关注");
            AttentionDataModel.UserInfo item = (AttentionDataModel.UserInfo) adapter.getItem
                    (index);
            item.relation = "already_concern";
            adapter.notifyItemChanged(index);
        }

        // Left empty: unfollow results arrive through cancelCallback.onItemClick instead.
        public void showAttentionCancelled(Integer index) {

        }
    };

    /**
     * 关注操作回调
     */
    AttentionDataView<String> cancelCallback = new AttentionDataView<String>() {

        // Left empty: this callback only handles unfollow results, through onItemClick.
        @Override
        public void showAddAttention(Object input) {
        }

        @Override
        public void showCancelAttention(Object input) {
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        // index is the adapter position passed to cancelAttention.
        @Override
        public void onItemClick(String result, int index) {
            //取消关注：
            ToastUtil.showToast(mContext, "您已取消关注");
            AttentionDataModel.UserInfo item = (AttentionDataModel.UserInfo) adapter.getItem
                    (index);
            // not_concern makes the next tap on this row send a follow request again.
            item.relation = "not_concern";
            adapter.notifyItemChanged(index);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private AdapterView.OnItemClickListener onUserItemClickListener =
            new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AttentionDataModel.UserInfo item = (AttentionDataModel.UserInfo) parent
                            .getAdapter().getItem(position);
                    //数据处理
                    Map<String, Serializable> bundle = new HashMap<>();
                    bundle.put("id", item.id); //用户ID
                    ToastUtil.startActivityWithParams(mContext, bundle, UserPageActivity.class);
                }
            };
    private AdapterView.OnItemClickListener onLabelItemClickListener =
            new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    AttentionDataModel.UserInfo item = (AttentionDataModel.UserInfo) parent
                            .getAdapter().getItem(position);
                    //数据处理
                    Map<String, Serializable> bundle = new HashMap<>();
                    bundle.put("id", item.id); //用户ID
                    ToastUtil.startActivityWithParams(mContext, bundle, UserPageActivity.class);
                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached from its callback. The null checks cover presenters that were
        // never created.
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        if (dataPresenter != null) {
            dataPresenter.detachView();
        }

        if (cancelPresenter != null) {
            cancelPresenter.detachView();
        }


    }
}
