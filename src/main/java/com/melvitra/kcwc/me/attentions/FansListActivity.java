/*
 * Shows a paged list of a user's fans and lets the viewer follow or unfollow each one from the
 * list. The user id comes from the launching intent. initViews wires both the refresh layout
 * trigger and FansListPresenter to listCallback, which fills the adapter with a header title
 * followed by users on page 1 and appends users on later pages. Row events from the adapter go to
 * one of two AttentionDataPresenter instances, chosen by the row's current relation, and their
 * view callbacks rewrite that row's relation and redraw it. A drop-down menu built from a string
 * array offers navigation shortcuts, and onDestroy detaches all three presenters.
 */
package com.melvitra.kcwc.me.attentions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.loader.FansListPresenter;
import com.melvitra.kcwc.me.attentions.callback.AttentionUserPage;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.IconMapUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MorePopupWindow;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 粉丝列表
 */
public class FansListActivity extends BaseActivity {
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    /**
     * Holds -1 when the intent has no "id" extra, which is what launch produces for any id of zero
     * or less; that -1 is passed to loadFansList unchanged.
     */
    private int userId;
    private List<AttentionDataModel.UserInfo> userInfoList = new ArrayList<AttentionDataModel.UserInfo>();

    /**
     * Its list mixes one String header at index 0 with UserInfo rows, so adapter positions run one
     * ahead of the user order.
     */
    AttentionAdapter adapter = new AttentionAdapter();

    /**
     * Inserted as the first adapter item each time page 1 loads.
     */
    String headerTitle = "全部粉丝";

    @BindView(R.id.fans_refreshlayout)
    BGARefreshLayout mBGARefreshLayout;
    private FansListPresenter attentionLoader;
    private AttentionDataPresenter attentionPresenter;
    private AttentionDataPresenter cancelPresenter;
    /**
     * Created in initMoreMenu; the title bar click handler reads it only when clicked, so it
     * relies on initMoreMenu having run by then.
     */
    private MorePopupWindow moreMenu;
    private ArrayList<MorePopupwindowBean> moreMenuItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getIntExtra("id", -1);
        super.setContentView(R.layout.activity_fans_list);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        initViews();
    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView funcView, TextView titleView) {
        backEvent(leftButton);
        funcView.addImage(R.drawable.icon_honer_more, ImageView.ScaleType.CENTER_INSIDE);
        funcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMenu.toggleDropDown(v);
            }
        });
        // The more button is added and wired but left hidden, so the menu cannot be opened from
        // here while it stays INVISIBLE.
        funcView.setVisibility(View.INVISIBLE);
        titleView.setText("粉丝");
    }

    /**
     * Serves two roles: the view bound to FansListPresenter and the paging callback given to
     * RefreshLayoutTrigger, which calls onRequst with the page it wants.
     */
    AttentionUserPage listCallback = new AttentionUserPage() {

        @Override
        public List adaptData(AttentionDataModel object) {
            AttentionDataModel res = object;
            return extractUserList(res);
        }

        @Override
        public void onRequst(int page) {
            attentionLoader.loadFansList(userId, page);
        }

        public List<AttentionDataModel.UserInfo> extractUserList(AttentionDataModel res) {
            return res.list;
        }

        @Override
        public void onSuccess(List<AttentionDataModel.UserInfo> newData, List<AttentionDataModel.UserInfo> allDatas) {
            emptyLayout.setVisibility(View.GONE);
            stopRefreshAll();
            // Page 1 replaces everything: clear, header, then the new users; a first page of 10
            // users gives 11 adapter items.
            if (getCurPage() == 1) {
                adapter.getList().clear();
                adapter.getList().add(headerTitle);
                adapter.getList().addAll(newData);
                // The group-first flag goes on the first user of allDatas, not newData, and is
                // skipped when allDatas is null or empty.
                if (allDatas != null && allDatas.size() > 0) {
                    allDatas.get(0).native_is_group_first = true;
                }

            } else {
                // Later pages append without adding another header.
                adapter.getList().addAll(newData);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPageEmpty(int curPage, List<AttentionDataModel.UserInfo> newData) {
            stopRefreshAll();
            // Only an empty first page clears the list and shows the empty layout; an empty later
            // page leaves the loaded rows and just shows a toast.
            if (curPage == 1 && ListUtils.isListEmpty(newData)) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToast(mContext, "没有更多了");
            }
        }

        @Override
        public void onFailed(String errorType, String msg) {
            stopRefreshAll();
            ToastUtil.showToast(mContext, msg);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            // Unlike onFailed, this path also turns the loading indicator off.
            stopRefreshAll();
            ToastUtil.showToast(mContext, "网络失败");
            showLoadingIndicator(false);
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    private void initViews() {
        initMoreMenu();
        // Hands the bound layout to the inherited mRefreshLayout field, which the next lines
        // configure.
        mRefreshLayout = mBGARefreshLayout;
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        // A span count of 1 makes the grid a plain single-column vertical list.
        rvFriends.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // A fresh list must be in place before onSuccess or onPageEmpty call adapter.getList().
        adapter.setList(new ArrayList());
        rvFriends.setAdapter(adapter);

        // The trigger is not kept in a field; it links pull and load-more gestures on the layout
        // to listCallback.
        new RefreshLayoutTrigger(mRefreshLayout, listCallback);

        attentionLoader = new FansListPresenter();
        attentionLoader.bindView(listCallback);
        // The first page is requested right away, before the follow presenters are attached.
        attentionLoader.loadFansList(userId, 1);
        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(addAttentionView);
        cancelPresenter = new AttentionDataPresenter();
        cancelPresenter.attachView(cancelAttentionView);
        adapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int what, Object... args) {
                // For event 1, args[0] is the row position and args[1] its UserInfo. A relation of
                // already_concern or mutual_concern sends an unfollow; any other value, including
                // null or empty, sends a follow.
                if (what == 1) {
                    AttentionDataModel.UserInfo user = (AttentionDataModel.UserInfo) args[1];
                    String relation = user.relation;
                    if (!TextUtils.isEmpty(relation)) {
                        if ("already_concern".equals(relation) || "mutual_concern".equals(relation)) {
                            cancelPresenter.cancelAttention("" + user.userId, UserUtil.getToken(mContext), (int) args[0]);
                        } else {
                            attentionPresenter.execAttention("" + user.userId, UserUtil.getToken(mContext), (int) args[0]);
                        }
                    } else {
                        attentionPresenter.execAttention("" + user.userId, UserUtil.getToken(mContext), (int) args[0]);
                    }
                } else if (what == 5) {
                    AttentionDataModel.UserInfo info = (AttentionDataModel.UserInfo) args[1];
                    UserPageActivity.startForResult(FansListActivity.this, info.userId, (int) args[0]);
                }
            }
        });
    }

    /**
     * Receives follow results; only showAddAttention acts, and the cancel path is ignored because
     * cancels go through cancelAttentionView.
     */
    AttentionView<Integer> addAttentionView = new AttentionView<Integer>() {


        @Override
        public void showAddAttention(Integer attentionBean) {
            markFollowed(attentionBean);
        }

        @Override
        public void showCancelAttention(Integer attention) {
            ignoreCancel(attention);
        }

        // Casts the item at the given position to UserInfo, so the position must never be 0, where
        // the header String sits.
        public void markFollowed(Integer position) {
            ToastUtil.showToast(mContext, "您已添加关注");
            ((AttentionDataModel.UserInfo) adapter.getItem(position)).relation = "mutual_concern";
            adapter.notifyItemChanged(position);
        }

        public void ignoreCancel(Integer attention) {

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
    };

    // 取消关注
    AttentionView<Integer> cancelAttentionView = new AttentionView<Integer>() {

        @Override
        public void showAddAttention(Integer attentionBean) {
            ignoreAdd(attentionBean);
        }

        @Override
        public void showCancelAttention(Integer attention) {
            markUnfollowed(attention);
        }

        public void ignoreAdd(Integer position) {

        }

        // Sets not_concern, so the next tap on this row takes the follow branch in the event
        // callback.
        public void markUnfollowed(Integer position) {
            ToastUtil.showToast(mContext, "您已取消关注");
            ((AttentionDataModel.UserInfo) adapter.getItem(position)).relation = "not_concern";
            adapter.notifyItemChanged(position);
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
    };

    /**
     * 初始化更多弹出窗
     */
    private void initMoreMenu() {
        // Each menu item gets its array index as id and an icon looked up by its title in the icon
        // map.
        String[] values = mRes.getStringArray(R.array.global_navother_values_care);
        Map<String, Integer> iconObj = IconMapUtil.getIconMap();
        int len = values.length;

        moreMenuItems.clear();
        for (int i = 0; i < len; i++) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = values[i];
            bean.icon = iconObj.get(values[i]);
            bean.id = i;
            moreMenuItems.add(bean);
        }
        moreMenu = new MorePopupWindow(this, moreMenuItems, new MorePopupWindow.MoreClickListener() {
            @Override
            public void moreOnClickListener(int id, MorePopupwindowBean menuItem) {

                // Dispatches on the title text, so a title in the array that matches no case does
                // nothing when tapped.
                switch (menuItem.title) {

                    case "首页":
                        ToastUtil.toMainPage(mContext, 0);
                        break;
                    case "消息":
                        MainActivity.launchWithAction(mContext, "action_to_main_msg");
                        break;
                    case "扫一扫":
                        // Scan and feedback open only when checkLogin returns true; home and
                        // messages need no login.
                        if (UserUtil.checkLogin(mContext)) {
                            startActivity(new Intent(mContext, ScannerCodeActivity.class));
                        }
                        break;
                    case "反馈":
                        if (UserUtil.checkLogin(mContext)) {
                            ToastUtil.startActivity(mContext, FanKuiActivity.class);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Adds the id extra only when it is positive; otherwise the activity reads -1.
     */
    public static void launch(Context mContext, int id) {
        Intent intent = new Intent(mContext, FansListActivity.class);
        if (id > 0) {
            intent.putExtra("id", id);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is null-checked because initViews creates them, and it may not have run.
        if (attentionLoader != null) {
            attentionLoader.detachView();
        }
        if (attentionPresenter != null) {
            attentionPresenter.detachView();
        }
        if (cancelPresenter != null) {
            cancelPresenter.detachView();
        }
    }
}
