/*
 * Shows the user's red packets in a paged, pull-to-refresh list and lets the user filter it by
 * kind, start creating a new one of a chosen kind, take one off or put it back on sale, and delete
 * one. Two presenters drive it. The list presenter fetches pages for the current redpackType and
 * reports to an anonymous page view that fills the shared redpackList. The action presenter
 * reports on/off results back to this activity through showSetRepackSuccess. Row clicks arrive
 * through itemEventCallback; deletion goes through RedpackDelParamBuilder. The adapter holds the
 * same redpackList object, so each change the activity makes to it is followed by
 * notifyDataSetChanged.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.RedpackManageListModel;
import com.melvitra.kcwc.mvp.presenter.ActionOnRedpackPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackManageListPresenter;
import com.melvitra.kcwc.mvp.view.ActionOnRedpackView;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.redpack.mvp.RedpackDelParamBuilder;
import com.melvitra.kcwc.redpack.view.RedpackManageItemRow;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NotitleContentDialog;
import com.melvitra.kcwc.view.ActionSelectPopup;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ActionOnRedpackView so that actionPresenter can report on/off results here. Clicks on
 * the title-bar button and the filter bar are handled in onClick.
 */
public class RedpackManageListActivity extends BaseActivity implements ActionOnRedpackView {
    private RecyclerView recyclerView;
    private RedpackManageListPresenter listPresenter;
    /**
     * The adapter is given this same list object in initAdapter. A page-1 result replaces its
     * contents and later pages append, so it must never be reassigned.
     */
    private ArrayList<RedpackManageListModel.RedpackItem> redpackList = new ArrayList<>();
    private TextView countTv;
    private ActionSelectPopup typePopup;
    /**
     * Offers the three kinds for creation. Their ids match the redpackType codes and the branches
     * in onClick.
     */
    private List<DataItem> typeItems = new ArrayList<>();
    /**
     * Holds an "all" entry with id 0 followed by the type entries. loadFilterItems refills this
     * same object in place, because filterPopup was built with it.
     */
    private List<DataItem> filterItems = new ArrayList<>();
    private TextView filterTitleTv;
    /**
     * Sent with every list request. Only a different choice in the filter popup changes it.
     */
    private int redpackType = 0; // 0:全部，1:现金红包，2:代金券红包,3:门票红包
    private ActionSelectPopup filterPopup;
    private ImageView rightBtn;
    private ActionOnRedpackPresenter actionPresenter;
    /**
     * Used only to confirm taking a red packet off sale. Its listener is replaced on every use.
     */
    private NotitleContentDialog confirmDialog;
    private TextView emptyTv;


    @Override
    protected void setUpViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.redpack_managelistlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mRefreshLayout is an inherited field. Both prepare and stopRefreshAll use it.
        this.mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        delParamBuilder = new RedpackDelParamBuilder(this);
        LoadMoreFooterView refreshHolder = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(refreshHolder);
        confirmDialog = new NotitleContentDialog(getContext());
        // Asks whether to take the red packet off sale. It is not used for deletion.
        confirmDialog.setContent("是否确认下架红包？");

        countTv = (TextView) findViewById(R.id.redpack_countTv);
        listPresenter = new RedpackManageListPresenter();
        actionPresenter = new ActionOnRedpackPresenter();
        actionPresenter.attachView(this);
        findViewById(R.id.redpack_fitler).setOnClickListener(this);
        filterTitleTv = ((TextView) findViewById(R.id.filterTitle));
        filterTitleTv.setText("全部");
        filterPopup = new ActionSelectPopup(getContext(), filterItems);
        emptyTv = (TextView) findViewById(R.id.msgTv2);

        initAdapter();
        // The list presenter is attached to this object, so page requests and results for the list
        // all pass through it.
        MessageStorePresenterView pageRequest = new MessageStorePresenterView<RedpackManageListModel, RedpackManageListModel.RedpackItem>() {

            @Override
            public List<RedpackManageListModel.RedpackItem> adaptData(RedpackManageListModel data) {
                return parseRedpackList(data);
            }

            @Override
            public void onRequst(int page) {
                // Requests the given page with the user's token and the filter in effect at the
                // time of the call.
                listPresenter.getRedpackList(UserUtil.getToken(getContext()), redpackType, page);

            }


            // Updates the header count from the response's count field as a side effect, then
            // returns the response's list unchanged.
            public List<RedpackManageListModel.RedpackItem> parseRedpackList(RedpackManageListModel result) {
                showRedpackCount(result.count);
                return result.list;
            }


            @Override
            public void onSuccess(List data, List others) {
                // Page 1 replaces the rows and later pages append. For example, after switching
                // the filter, page 1 drops the old kind's rows and page 2 adds to the new ones.
                if (getCurPage() <= 1) {
                    redpackList.clear();
                }
                redpackList.addAll(data);
                adapter.notifyDataSetChanged();
                // adapter.getList() is redpackList itself, so the hint follows what was just
                // loaded.
                if (adapter.getList() == null || adapter.getList().size() == 0) {
                    emptyTv.setVisibility(View.VISIBLE);
                } else {
                    emptyTv.setVisibility(View.GONE);
                }
                setLoadingIndicator(false);
            }

            @Override
            public void onFailed(String tag, String data) {
                ToastUtil.showToast(mContext, data);
                setLoadingIndicator(false);
            }

            @Override
            public void prepare() {
                // Hands the refresh layout and this view to RefreshLayoutTrigger. The trigger
                // object is not kept here.
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                // Turning the indicator off also ends the pull-to-refresh and load-more animations
                // through stopRefreshAll.
                RedpackManageListActivity.this.showLoadingIndicator(active);
                if (!active) {
                    RedpackManageListActivity.this.stopRefreshAll();
                }
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.showToast(mContext, "网络失败");
                setLoadingIndicator(false);
            }

            @Override
            public void onPageEmpty(int page, List data) {
                super.onPageEmpty(page, data);
                setLoadingIndicator(false);
                // An empty first page means the current filter has no red packets, so the old rows
                // are dropped and the hint is shown. An empty later page keeps the rows already
                // loaded.
                if (page <= 1) {
                    redpackList.clear();
                    adapter.notifyDataSetChanged();

                    if (adapter.getList() == null || adapter.getList().size() == 0) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }
                } else {
                    if (page >= 1) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        };
        listPresenter.attachView(pageRequest);


        // action is the id of the clicked control in the row, and objs[0] is that row's
        // RedpackItem.
        itemEventCallback = new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int action, Object... objs) {
                if (action == R.id.redpack_deliv) {
                    // 删除红包
                    confirmDelete(objs[0]);
                } else if (action == R.id.redpack_isonbtn) {
                    toggleRedpackOn(objs[0]);
                }
            }
        };
    }

    /**
     * Status 2 blocks both directions with a toast naming the blocked action. A red packet that is
     * on is taken off (0) only after confirmation, while one that is off is put on (1) at once.
     * The outcome returns through showSetRepackSuccess.
     */
    private void toggleRedpackOn(Object obj) {
        final RedpackManageListModel.RedpackItem redpackItem = (RedpackManageListModel.RedpackItem) obj;
        if (((RedpackManageListModel.RedpackItem) obj).status == 2) {
            // 过期不能上下架
            String action = ((RedpackManageListModel.RedpackItem) obj).is_on == 1 ? "下架" : "上架";
            ToastUtil.showToast(getContext(), "活动时间已结束，不能" + action);
            return;
        }
        if (redpackItem.is_on == 1) {
            // The listener is set again on every call so that onOk acts on the red packet tapped
            // this time, not on an earlier one.
            confirmDialog.setListener(new NotitleContentDialog.OkCancelListener() {
                @Override
                public void onOk() {
                    actionPresenter.setRedpackOn(UserUtil.getToken(getContext()), redpackItem.id, 0);
                    confirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        } else {
            actionPresenter.setRedpackOn(UserUtil.getToken(getContext()), redpackItem.id, 1);
        }

    }

    private RedpackDelParamBuilder delParamBuilder;

    /**
     * Shows a confirm dialog. On confirm, it sends the int id as a string through delParamBuilder.
     * On success, the id returned by the response decides which row is removed.
     */
    private void confirmDelete(Object obj) {

        final RedpackManageListModel.RedpackItem item = (RedpackManageListModel.RedpackItem) obj;
        NotifyDialog.newBuilder(this)
                .setMessage("确认删除红包吗？")
                .setContent("确定")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确认删除
                        delParamBuilder.setId(item.id + "");
                        delParamBuilder.redpackDel(new ResultListener() {
                            @Override
                            public void onText(String msg) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onValue(Object obj) {
                                dismissLoadingDialog();
                                // The value is expected to be the deleted id as a String.
                                // removeRedpack matches it against each item's id turned into a
                                // string.
                                String responseId = (String) obj;
                                // 更新列表
                                removeRedpack(responseId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                showLoadingDialog();
                            }
                        });
                    }
                })
                .setSecondaryText("取消")
                .build2()
                .show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with the current filter every time the screen comes back, for example
        // after returning from one of the create screens.
        listPresenter.getRedpackList(UserUtil.getToken(getContext()), redpackType, 1);
    }

    @Override
    protected void titleBarCallback(ImageButton left, FunctionView center, TextView right) {
        View backBtn = findViewById(R.id.title_bar_back);
        backEvent(backBtn);

        // The right-hand button opens the popup for choosing which kind of red packet to create.
        rightBtn = (ImageView) findViewById(R.id.title_rightBtn);

        rightBtn.setOnClickListener(this);
        // Order matters. loadFilterItems copies typeItems, so running it first would leave the
        // filter with only the "all" entry.
        loadTypeItems();
        loadFilterItems();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackmanagelist);
    }

    /**
     * Adds the kinds in display order cash, ticket, coupon, while their ids are 1, 3, 2. Menu
     * position and id therefore differ.
     */
    public void loadTypeItems() {
        typeItems.clear();
        DataItem dataItem = new DataItem();
        dataItem.id = 1;
        dataItem.name = "现金红包";
        typeItems.add(dataItem);
        dataItem = new DataItem();
        dataItem.id = 3;
        dataItem.name = "门票红包";
        typeItems.add(dataItem);
        dataItem = new DataItem();
        dataItem.id = 2;
        dataItem.name = "代金券红包";
        typeItems.add(dataItem);
    }

    public void loadFilterItems() {
        filterItems.clear();
        DataItem dataItem = new DataItem();
        dataItem.id = 0;
        dataItem.name = "全部";
        filterItems.add(dataItem);

        filterItems.addAll(typeItems);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_rightBtn:
                // A new popup is built on each click. Its dismiss listener reads the selection,
                // and isItemChosen separates a real choice from closing the popup without one.
                typePopup = new ActionSelectPopup(mContext, typeItems);
                typePopup.show(RedpackManageListActivity.this);
                typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DataItem item = typePopup.getSelectedItem();
                        if (item != null && typePopup.isItemChosen()) {
                            // Maps id 1 to the cash screen, 2 to the coupon screen and 3 to the
                            // ticket screen.
                            if (item.id == 1) {
                                // 创建现金红包
                                Intent intent = new Intent(getContext(), RedpackCashActivity.class);
                                startActivity(intent);
                            } else if (item.id == 2) {
                                //  创建代金券红包
                                Intent intent = new Intent(getContext(), RedpackCouponCreateActivity.class);
                                startActivity(intent);
                            } else if (item.id == 3) {
                                //  创建门票红包
                                Intent intent = new Intent(getContext(), RedpackTicketCreateActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
                break;
            case R.id.redpack_fitler:
                filterPopup.show(RedpackManageListActivity.this);
                filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DataItem item = filterPopup.getSelectedItem();
                        // Choosing the filter already in effect does nothing. For example, picking
                        // "all" while redpackType is 0 sends no request and leaves the title as it
                        // is.
                        if (item != null && filterPopup.isItemChosen() && item.id != redpackType) {
                            redpackType = item.id;
                            // 加载
                            listPresenter.getRedpackList(UserUtil.getToken(getContext()), redpackType, 1);
                            filterTitleTv.setText(item.name);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Unlike the page view's version, this one does not stop the refresh layout's animations.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private BaseRVAdapter.EventCallback itemEventCallback;

    private BaseRVAdapter adapter;

    public void initAdapter() {
        // Each new row receives whatever itemEventCallback holds when the row is created, and
        // raises the delete and on/off events from it.
        adapter = new BaseRVAdapter() {

            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RedpackManageItemRow itemRow = new RedpackManageItemRow(RedpackManageListActivity.this.getContext());

                itemRow.setOnEventCallback(itemEventCallback);
                return new CommonHolder(itemRow);
            }
        };
        adapter.setList(redpackList);

        recyclerView.setAdapter(adapter);

    }

    public void showRedpackCount(int count) {
        // For a count of 5 the text reads 共5条记录, with the 5 colored #e12c0e through HtmlFontUtil.
        countTv.setText(Html.fromHtml("共" + HtmlFontUtil.colorFontInt("#e12c0e", count) + "条记录"));
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached before super.onDestroy so that late results no longer reach
        // this activity's views.
        listPresenter.detachView();
        actionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showSetRepackSuccess(int redpackid) {
        // 更新列表
        for (RedpackManageListModel.RedpackItem item : redpackList) {
            if (item.id == redpackid) {
                if (item.is_on == 1) {
                    item.is_on = 0;
                    ToastUtil.showToast(getContext(), "红包已经下架");
                } else {
                    item.is_on = 1;
                    ToastUtil.showToast(getContext(), "红包已经上架");
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Compares as strings, so "42" matches an item whose id is 42. Only the first match is
     * removed, through the iterator, and then the loop stops.
     */
    public void removeRedpack(String rediId) {
        Iterator<RedpackManageListModel.RedpackItem> ite = redpackList.iterator();
        while (ite.hasNext()) {
            RedpackManageListModel.RedpackItem item = ite.next();
            if (rediId.equals(item.id + "")) {
                ite.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
