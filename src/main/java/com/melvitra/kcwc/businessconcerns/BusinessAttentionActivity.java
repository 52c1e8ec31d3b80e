/*
 * Shows a paged list of followed users ("friends") that can be filtered by a search keyword or a
 * chosen group, and lets the user follow or unfollow each one. Every list request goes through
 * reloadFriendList or a direct getFriendList call, both of which build the query from the shared
 * presenterBuilder. Replies arrive in showFriendList, which uses the shared pageIndex to decide
 * whether to replace or append to the friends list. Follow and unfollow results come back through
 * two separate AttentionView callbacks, and both of them reload page 1. The group popup is built
 * once, from the first grouping result delivered to showGrouping.
 */
package com.melvitra.kcwc.businessconcerns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.databinding.ActivityBusinessAttentionBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.FriendListModel;
import com.melvitra.kcwc.mvp.model.MorePopupwindowBean;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.mvp.presenter.BusinessAttentionPresenter;
import com.melvitra.kcwc.mvp.view.AttentionView;
import com.melvitra.kcwc.mvp.view.BusinessAttentionView;
import com.melvitra.kcwc.potentialcustomertrack.CustomerInfoActivity;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MorePopupWindow;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller acting as the click listener for the title text and as the view that
 * BusinessAttentionPresenter reports its grouping and friend-list results to.
 */
public class BusinessAttentionActivity
        extends DbActivity<ActivityBusinessAttentionBinding>
        implements View.OnClickListener, BusinessAttentionView {
    /**
     * Null until showGrouping delivers the first grouping list, so onClick checks it before
     * toggling.
     */
    GroupPop                         groupPop;
    /**
     * Shared request parameters (token, keyword, group id, page); search, group selection and the
     * attention callbacks all change it before a request is sent.
     */
    BusinessAttentionPresenter.Builder presenterBuilder;
    private BusinessAttentionPresenter presenter;
    /**
     * 当前选择分组
     */
    FriendGroupingModel.ListItem selectedGroup;

    /**
     * Entries for the "more" popup, filled by findTitleViews; their positions 0, 1 and 2 are what
     * the switch in setupTitleBar acts on.
     */
    List<MorePopupwindowBean> moreItems = new ArrayList<>();
    /**
     * Backing list for friendAdapter; it is cleared and refilled in place, and the adapter keeps
     * this same instance.
     */
    ArrayList<FriendListModel.ListItem> friends = new ArrayList<>();
    private CommonListAdapter               friendAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Number of the next page to request; it is reset to 1 for a fresh load and only advanced when
     * a reply has items.
     */
    private int                             pageIndex    = 1;
    /**
     * Guards showGroupPop so the popup is built only once, however many grouping replies arrive.
     */
    boolean                                 groupPopCreated = false;
    /**
     * Sends follow requests; its results go to attentionView.
     */
    private AttentionDataPresenter attentionPresenter;

    /**
     * Sends unfollow requests; its results go to integerAttentionView.
     */
    private AttentionDataPresenter cancelPresenter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_business_attention;
    }






    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTouchToHideKeyboard(true);
        presenterBuilder = new BusinessAttentionPresenter.Builder(
                UserUtil.getToken(context));
        // Each event posted under AddCustomerActivity's simple name reloads from page 1; onDestroy
        // unregisters the same key.
        RxBus.getInstance().observe(AddCustomerActivity.class.getSimpleName())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event)
                            throws Exception {
                        // Setting pageIndex back to 1 makes showFriendList clear the old rows
                        // before adding the new ones.
                        pageIndex = 1;
                        reloadFriendList();
                    }
                });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                reloadFriendList();
            }
        });

        // Load-more keeps the current pageIndex, which already points past the last non-empty page
        // received.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reloadFriendList();
            }
        });


        binding.searchInput.setOnEditorActionListener(new TextView
                .OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The key event can be null for soft-keyboard actions, so the search key is
                // checked only when an event is present.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH))
                           ) {
                    String keyword = v.getText().toString();
                    // clearParm is called before the keyword is set, and the keyword is then sent
                    // with page 1.
                    presenterBuilder.clearParm().name(keyword);
                    pageIndex = 1;
                    reloadFriendList();
                    // Returning true consumes the search action; any other action returns false so
                    // the default handling still runs.
                    return true;
                }
                return false;
            }
        });

        binding.emptyText.setOnClickListener(this);

        // The presenter is attached before the first requests, so its replies can reach this view.
        presenter = new BusinessAttentionPresenter();
        presenter.attachView(this);
        presenter.getGroupingList(UserUtil.getToken(this));
        // The first page is requested here; showFriendList builds the adapter when that reply
        // arrives.
        presenterBuilder.page("" + pageIndex);
        presenter.getFriendList(presenterBuilder.build());
        // The adapter only exists here if a reply has already built it; otherwise showFriendList
        // attaches it later.
        if (friendAdapter != null) {
            binding.listView.setAdapter(friendAdapter);
            binding.listView.setOnItemClickListener(itemClickListener);
        }

        findTitleViews();

        // The back icon is hidden; its listener only matters if the icon is shown again somewhere
        // else.
        binding.backIcon.setVisibility(View.GONE);
        binding.backIcon.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                ToastUtil.startActivity(context, FriendSeekActivity.class);
            }
        });

        attentionPresenter = new AttentionDataPresenter();
        attentionPresenter.attachView(attentionView);

        cancelPresenter = new AttentionDataPresenter();
        cancelPresenter.attachView(integerAttentionView);
    }

    /**
     * Handles follow results: after a successful follow it reloads page 1, without the loading
     * dialog that reloadFriendList would show.
     */
    AttentionView<Object> attentionView =   new AttentionView<Object>() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void showAddAttention(Object object) {

            ToastUtil.showToast(context, "您已添加关注");
            pageIndex = 1;
            // clearParm is called before page "1" is set, and no keyword or group id is set again
            // here.
            presenterBuilder.clearParm().page("1");
            presenter.getFriendList(presenterBuilder.build());

        }

        @Override
        public void showCancelAttention(Object object) {
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }
    };


    /**
     * Handles unfollow results; each callback casts its argument to Integer and passes it on to a
     * named helper.
     */
    AttentionView<Integer> integerAttentionView =   new AttentionView() {
        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void showAddAttention(Object object) {
            onAddSuccess((Integer) object);
        }

        @Override
        public void showCancelAttention(Object object) {
            onCancelSuccess((Integer) object);
        }

        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showLoadingTasksError() {

        }

        public void onAddSuccess(Integer data) {

        }

        // Mirrors the follow success path: a toast, then a reload of page 1.
        public void onCancelSuccess(Integer data) {
            ToastUtil.showToast(context, "您已取消关注");
            pageIndex = 1;
            presenterBuilder.clearParm().page("1");
            presenter.getFriendList(presenterBuilder.build());
        }


    };




    @Override
    public void onClick(View v) {
        // Only a view whose id is title_bar_text does anything here; every other id falls through.
        switch (v.getId()) {

            case R.id.title_bar_text:
                hideKeyboard(this);
                // Before the first grouping reply arrives, groupPop is null, so only the arrow
                // icon is reset.
                if (groupPop != null) {
                    groupPop.toggle(v);
                    // The current selection is passed to the popup on every toggle, so it
                    // highlights the group chosen last.
                    groupPop.setSelected(selectedGroup);
                    // The arrow icon follows the popup state after the toggle: the drop-down icon
                    // while it is showing, the normal one once it is closed.
                    if (groupPop.isShowing()) {
                        binding.rightIcon.setImageResource(R.drawable.filter_drop_down_r);
                    } else {
                        binding.rightIcon.setImageResource(R.drawable.fitler_drop_down_n);
                    }
                } else {
                    binding.rightIcon.setImageResource(R.drawable.fitler_drop_down_n);
                }
                break;

            default:
                break;
        }
    }






    /**
     * Ends both the pull-to-refresh and load-more animations, passing act as the success flag;
     * true on data, false on error.
     */
    private void setRefreshEnabled(boolean act) {
        binding.refreshLayout.finishRefresh(act);
        binding.refreshLayout.finishLoadMore(act);
    }

    /**
     * Pairs each string from custom_manager_values with the icon at the same index to build the
     * "more" menu.
     */
    public void findTitleViews() {

        String[] more = resources.getStringArray(R.array.custom_manager_values);

        int length = more.length;
        // There are three icons, so the string array must not have more than three entries, or
        // icons[i] goes out of bounds.
        int []icons = new int[] { R.drawable.icon_customer_manage_add,  R.drawable
                .icon_customer_manager_group,  R.drawable
                .icon_customer_manage};
        // The beans are appended to moreItems, so calling this method again would add the entries
        // twice.
        for (int i = 0; i < length; i++) {
            MorePopupwindowBean bean = new MorePopupwindowBean();
            bean.title = more[i];
            bean.icon = icons[i];
            moreItems.add(bean);
        }

    }


    private void showGroupPop(final ArrayList<FriendGroupingModel.ListItem>
                                      dataList, final ArrayList<FriendGroupingModel.ListItem> selectedList) {
        // Later grouping replies are ignored, so the popup keeps the items from the first one.
        if (groupPopCreated) {
            return;
        }
        groupPop = GroupPop.builder(context).setItemListener(new GroupPop.OnItemSelectListener() {
            @Override
            public void onItemSelected(GroupPop.ShowableItem item) {
                // The selected item is cast back to a grouping entry, as the popup was given
                // FriendGroupingModel items.
                selectedGroup = (FriendGroupingModel.ListItem) item;
                binding.emptyText.setText(selectedGroup.name);
                // Choosing a group empties the search box, and clearParm is called before the
                // group id is set, so the request carries the group id alone.
                binding.searchInput.setText("");
                presenterBuilder.clearParm().friend_group_id
                        ("" + selectedGroup.friendGroupId);

                // 切换分组后从第一页重新加载
                pageIndex = 1;
                reloadFriendList();
            }
        }).setSysItems(dataList).setPersonalItems(selectedList).setSelectedItem(selectedGroup).setSpanCount(4)
                .setDismissCallback(new GroupPop.OnDismissCallback() {
                    @Override
                    public void onDismiss() {
                        binding.rightIcon.setImageResource(R.drawable.fitler_drop_down_n);
                    }
                }).setBackgroundColor(R.color.white)
                .setTextColorNormal(R.color.pop_black_white_selectoy).build();
        groupPopCreated = true;
    }

    @Override
    public void showGrouping(ArrayList<FriendGroupingModel
            .ListItem> data) {
        // The same list is passed as both the system and the personal items of the popup.
        showGroupPop(data, data);
    }

    @Override
    public void showFriendList(ArrayList<FriendListModel
            .ListItem> data) {
        // Called for every page, whether it is a refresh or a load-more.
        dismissLoadingDelayed();

        setRefreshEnabled(true); // 加载成功启用刷新

        binding.listView.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.GONE);

        // Page 1 means a fresh load, so earlier rows are dropped before the new ones are added.
        if (pageIndex == 1) {// 刷新
            friends.clear();
        }

        // Only a non-empty reply advances pageIndex. For example, page 1 returns 20 rows, so
        // friends holds 20 and pageIndex becomes 2. If page 2 then returns nothing, pageIndex
        // stays 2 and the list is left unchanged.
        if (data != null && data.size() != 0) {
            friends.addAll(data);
            pageIndex++;
        }

        // If the list is still empty after merging, the toolbar is shown in place of the list
        // view.
        if (friends.size() == 0) {
            binding.listView.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
        }
        // 直接更新adapter，不用创建；
        if (friendAdapter != null) {
            // The adapter holds the same friends instance, so a notify is enough to show the new
            // rows.
            friendAdapter.notifyDataSetChanged();
        } else {
            initAdapter();
            binding.listView.setAdapter(friendAdapter);
            binding.listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Builds the row click handler and the adapter over friends; showFriendList calls it on the
     * first reply.
     */
    public void initAdapter() {

        itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                // 跳转到客户详情
                int userId = friends.get(position).userId;
                // The position indexes friends directly, the same list the adapter shows.
                CustomerInfoActivity.start(context, "" + userId);
            }
        };

        friendAdapter = new CommonListAdapter<FriendListModel.ListItem>
                (BusinessAttentionActivity.this, friends, R.layout.friend_list_item) {

            @Override public void convert(ViewHolder2 helper, final FriendListModel.ListItem item) {

                AvatarBadgeView aromAbv = (AvatarBadgeView)
                        helper.findView(R.id.headerImgLayout);
                aromAbv.setAvatarUrl(item.avatar);

                // vipType values 0 to 3 each pick a badge style; any other value calls none of
                // these methods.
                if (item.vipType == 0) {
                    aromAbv.hideGender();
                } else if (item.vipType == 1) {
                    aromAbv.showVipOrange();
                } else if (item.vipType == 2) {
                    aromAbv.showVipBlue();
                } else if (item.vipType == 3) {
                    aromAbv.showVipRed();
                }

                aromAbv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserPageActivity.start(BusinessAttentionActivity.this.getContext(), item.userId);
                    }
                });

                ImageView toSexIv = (ImageView) helper.findView(R.id
                        .com_sexIv);
                TextView toAgeTv = (TextView) helper.findView(R.id
                        .com_ageTv);
                LinearLayout toSexBgLayout = (LinearLayout) helper
                        .findView(R.id.com_sexLayout);

                // The sex text is parsed as a number: "1" or "1.0" gives the man icon, any other
                // number the woman icon, and text that is not a number makes parseDouble throw.
                if (Double.parseDouble(item.sex) == 1.0) {
                    toSexIv.setImageResource(R.drawable.icon_friend_man);
                    toSexBgLayout.setBackgroundResource(R.drawable
                                                                .shape_bg50);
                } else {
                    toSexIv.setImageResource(R.drawable.icon_friend_woman);
                    toSexBgLayout.setBackgroundResource(R.drawable
                                                                .shape_bg10);
                }

                // The age text is shown only when the age is positive.
                if (item.age > 0) {
                    toAgeTv.setText("" + item.age);
                } else {
                    toAgeTv.setText("");
                }

                helper.setText3(R.id.item_nickname, item.name);
                helper.setText3(R.id.item_source, item.source);

                // 关注
                CustomTextView concernBtn  = (CustomTextView) helper.findView(R.id.item_relation);
                // The status is captured when the row is bound, so the click below acts on the
                // value as it was when this row was drawn.
                final String   followStatus = item.followStatus;

                // An empty status and "not_concern" get the same "follow" style; any other
                // unrecognised value changes none of the button's settings.
                if (TextUtils.isEmpty(followStatus)) {
                    concernBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow, 0, 0, 0);
                    concernBtn.setStrokeColorAndWidth(R.color.text_color68);
                    concernBtn.setText("关注");
                    concernBtn.setTextColor(getResources().getColor(R.color.text_color68));
                } else if ("already_concern".equals(followStatus)) { // 已关注
                    concernBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow, 0, 0, 0);
                    concernBtn.setStrokeColorAndWidth(R.color.divider2);
                    concernBtn.setText("已关注");
                    concernBtn.setTextColor(getResources().getColor(R.color.text_color));
                } else if ("mutual_concern".equals(followStatus)) { // 互相关注
                    concernBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_each_follow, 0, 0, 0);
                    concernBtn.setStrokeColorAndWidth(R.color.divider2);
                    concernBtn.setText("互相关注");
                    concernBtn.setTextColor(getResources().getColor(R.color.text_color));
                } else if ("not_concern".equals(followStatus)) { // 未关注
                    concernBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow, 0, 0, 0);
                    concernBtn.setStrokeColorAndWidth(R.color.text_color68);
                    concernBtn.setText("关注");
                    concernBtn.setTextColor(getResources().getColor(R.color.text_color68));
                }

                // 操作关注/取消关注
                concernBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only "already_concern" and "mutual_concern" send an unfollow. Every
                        // other status, including an empty one, sends a follow.
                        if (!TextUtils.isEmpty(followStatus)) {
                            if ("already_concern".equals(followStatus) || "mutual_concern".equals(followStatus) ) {
                                cancelPresenter.cancelAttention("" + item.userId, UserUtil.getToken(context));
                                return;
                            }
                        }
                        attentionPresenter.execAttention("" + item.userId, UserUtil.getToken(context));
                    }
                });

                View diverView = helper.findView(R.id.diver_view);
                // The divider is hidden under the last row only. For example, with 5 friends it is
                // hidden at position 4.
                if (helper.getPosition() == friends.size() - 1) {
                    diverView.setVisibility(View.GONE);
                } else{
                    diverView.setVisibility(View.VISIBLE);
                }
            }
        };

    }


    /**
     * Sends the current pageIndex, so the same method serves both refresh (after a reset to 1) and
     * load-more.
     */
    public void reloadFriendList() {
            showLoadingDialog();
            presenterBuilder.page("" + pageIndex);
            presenter.getFriendList(presenterBuilder.build());
    }



    @Override
    protected void setupTitleBar(ImageButton goBack, FunctionView goMore, TextView title) {

        setBackClickListener(goBack);
        title.setTextSize(18);
        // The existing content of goMore is removed before its single add icon is set.
        goMore.removeAllViews();
        goMore.setImageResource(R.drawable.icon_car_feiend_add);
        goMore.setOnClickListener(new ThrottledClickListener() {
            @Override protected void onThrottledClick(View view) {
                new MorePopupWindow(BusinessAttentionActivity.this, moreItems, new MorePopupWindow.MoreClickListener() {
                    @Override
                    public void moreOnClickListener(int position, MorePopupwindowBean bean) {
                        // The positions match the order in which findTitleViews added the menu
                        // entries.
                        switch (position) {
                            case 0:
                                ToastUtil.startActivity(BusinessAttentionActivity.this, AddCustomerActivity.class);
                                break;
                            case 1:
                                ToastUtil.startActivity(BusinessAttentionActivity.this, FriendGroupingActivity.class);
                                break;
                            case 2:
                                ToastUtil.startActivity(BusinessAttentionActivity.this, ManageGroupActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                }).toggleDropDown(goMore);
            }
        });

    }

    /**
     * Passes the presenter's loading state straight through to showLoading.
     */
    @Override public void setLoadingIndicator(boolean active) {
        if (active) {
            showLoading(true);
        } else {
            showLoading(false);
        }
    }

    /**
     * On a failed load, both refresh animations end with the failure flag.
     */
    @Override public void showLoadingTasksError() {
        setRefreshEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters under the same key that initViews observed, then detaches all three
        // presenters and sets them to null.
        RxBus.getInstance().unregister(AddCustomerActivity.class.getSimpleName());
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        if (attentionPresenter != null) {
            attentionPresenter.detachView();
            attentionPresenter = null;
        }
        if (cancelPresenter != null) {
            cancelPresenter.detachView();
            cancelPresenter = null;
        }
    }

    /**
     * Starts this screen. FLAG_ACTIVITY_NEW_TASK lets the given context be one that is not an
     * Activity.
     */
    public static void initScreenSize(Context context) {
        Intent intent = new Intent(context, BusinessAttentionActivity
                .class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
