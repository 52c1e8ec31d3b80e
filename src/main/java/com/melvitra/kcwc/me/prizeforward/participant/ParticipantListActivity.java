/*
 * Lists the participants of one activity in a paged, refreshable list that can be sorted and from
 * which participants can be kicked. listCallback ties the pieces together. RefreshLayoutTrigger
 * drives its page requests, onRequst writes the page into params and asks ParticipantListPresenter
 * to load, and results come back through toModels, onSuccess, onPageEmpty or onFailed. params
 * holds the activity id, sort and page shared by every request. A kick goes from an adapter event
 * to a confirmation dialog and then to presenter.submitOutText, and loadPage shows a success toast
 * and refreshes the list.
 */
package com.melvitra.kcwc.me.prizeforward.participant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantModel;
import com.melvitra.kcwc.me.prizeforward.participant.model.ParticipantPageData;
import com.melvitra.kcwc.me.prizeforward.participant.presenter.ParticipantListPresenter;
import com.melvitra.kcwc.me.prizeforward.participant.view.ParticipantListPresenter2;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

public class ParticipantListActivity
        extends BaseActivity {

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.btn_sort)
    TextView btnSort;
    @BindView(R.id.btn_sort_icon)
    ImageView btnSortIcon;
    @BindView(R.id.rv_participant)
    RecyclerView rvParticipant;
    @BindView(R.id.layout_refresh)
    BGARefreshLayout layoutRefresh;
    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    ParticipantListPresenter presenter;
    ParticipantListAdapter listAdapter;
    /**
     * Shared request parameters: the id is set once in initParams, the sort by applySort, and the
     * page by onRequst before each load.
     */
    ParticipantListPresenter.ParticipantListParams params;
    ChoosePopWindow sortPopWindow;

    String activityId;

    private ParticipantListPresenter2 listCallback = new ParticipantListPresenter2() {
        @Override
        public List adaptData(Object data) {
            // Casts the raw page result and routes it through the overridden toModels below.
            return toModels((ParticipantPageData)data);
        }
        @Override
        public void setLoadingIndicator(boolean active) {
            // Stops the refresh and load-more animations once loading ends, before passing the
            // flag on.
            if (!active) {
                stopRefreshAll();
            }

            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络加载失败");
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int page) {
            // The page is sent as a string; the same params object also carries the current sort
            // and activity id.
            params.setPage(""+page);
            presenter.loadList(params);
        }

        @Override
        public void onSuccess(List<ParticipantModel> pageList, List<ParticipantModel> modelList) {
            emptyLayout.setVisibility(View.GONE);

            // modelList is handed to the adapter as the full list to show, replacing the previous
            // one; pageList is not used here.
            listAdapter.setList(modelList);
            listAdapter.notifyDataSetChanged();
        }
        @Override
        public void onFailed(String code, String msg) {
            ToastUtil.show(mContext, msg);
            // The empty layout appears only when the first page fails; failures on later pages
            // only show a toast.
            if (curPage == 1){
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public List<ParticipantModel> toModels(ParticipantPageData pageData) {
            // Kick permission and total count are read from the first page only;
            // kicking_permissions == 1 enables the kick control for every row.
            if (getCurPage() == 1) {
                listAdapter.setKickingEnabled(pageData.kicking_permissions == 1);
                tvTotalCount.setText("共" +pageData.count+"条数据");
            }

            return super.toModels(pageData);
        }

        @Override
        public void onPageEmpty(int curPage, List<ParticipantModel> allList) {
            // An empty first page means there are no participants, while an empty later page means
            // the end of the list was reached.
            if (curPage == 1){
                emptyLayout.setVisibility(View.VISIBLE);
            }
            else{
                ToastUtil.show(mContext, "没有更多数据~");
                emptyLayout.setVisibility(View.GONE);
            }
        }
        @Override
        public void prepare() {

        }

        @Override
        public void refreshFilter(String type, String content) {
            ToastUtil.show(mContext, content);
        }

        @Override
        public void loadPage(int position, String msg) {
            ToastUtil.show(mContext, "踢出成功");
            // The whole list is refreshed rather than removing the row at position.
            listCallback.refresh();
        }
    };

    private void readIntentExtras() {
        Intent intent = getIntent();
        activityId = intent.getStringExtra("id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activityId must be read before initParams copies it into params.
        readIntentExtras();

        setContentView(R.layout.activity_participant_list);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        // The presenter, params and adapter must all exist before the applySort call at the end,
        // since it writes params and the refresh results reach listAdapter.
        presenter = new ParticipantListPresenter();
        presenter.bindView(listCallback);

        // The base class's mRefreshLayout field is pointed at the same layout, which is then given
        // the load-more footer.
        mRefreshLayout = layoutRefresh;
        new RefreshLayoutTrigger(
                layoutRefresh, listCallback);

        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        mRefreshLayout.setRefreshViewHolder(footerView);

        initParams();
        listAdapter = new ParticipantListAdapter();
        // A one-column grid, which lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvParticipant.setLayoutManager(layoutManager);
        rvParticipant.setAdapter(listAdapter);
        listAdapter.setEventCallback(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int type, Object... args) {
                // The event type is ignored; every event is treated as a kick request, with
                // args[0] the ParticipantModel and args[1] its position.
                confirmRemove((ParticipantModel)args[0], (int)args[1]);
            }
        });

        // Selects the forward-count sort by default and triggers the first load.
        applySort("按转发量", "2");
    }

    private void initParams() {
        params = new ParticipantListPresenter.ParticipantListParams();
        params.setId(activityId);
    }

    @OnClick({ R.id.btn_sort_icon, R.id.btn_sort })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sort_icon:
            case R.id.btn_sort:
                showSortPopup();
                break;
        }
    }

    private void showSortPopup() {
        // The popup is built once and reused. Its dismiss listener restores the drop-down icon
        // that showSortPopup swaps out when it shows the popup.
        if (sortPopWindow == null) {
            List<ChoosePopWindow.PopItem2> items = new ArrayList<>();
            // Each item pairs a label with the sort value that applySort stores in params.
            items.add(new ChoosePopWindow.PopItem2("按转发量", "2"));
            items.add(new ChoosePopWindow.PopItem2("按参与时间", "1"));

            sortPopWindow = new ChoosePopWindow.Builder()
                    .setResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object obj) {
                            ChoosePopWindow.PopItem2 item = (ChoosePopWindow.PopItem2)obj;
                            applySort(item.title, item.value);
                        }
                    })
                    .setContext(this)
                    .setItems(items)
                    .build();

            sortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    btnSortIcon.setImageResource(R.drawable.icon_activity_type_drop);
                }
            });
        }

        sortPopWindow.showAtLocation(btnSortIcon, Gravity.NO_GRAVITY,0,0);
        btnSortIcon.setImageResource(R.drawable.icon_friend_three);
    }

    /**
     * Updates the label, stores the sort code and reloads. It runs for the default sort and for
     * each pick, even one that repeats the current sort.
     */
    private void applySort(String txt, String value) {
        btnSort.setText(txt);
        params.setSort(value);
        listCallback.refresh();
    }

    @Override
    protected void titleBarCallback(ImageButton imgbtnLeft, FunctionView txtRight, TextView tvTitle) {
        backEvent(imgbtnLeft);
        tvTitle.setText("参与人列表");
        findViewById(R.id.split).setVisibility(View.GONE);
    }

    /**
     * The dialog's right button submits the kick with the typed reason; the left button's callback
     * does nothing.
     */
    private void confirmRemove(final ParticipantModel item, final int position) {
        RemoveParticipantDialog d = new RemoveParticipantDialog(this);

        d.setTitleText("踢出参与者")
            .setDescText("您确认需要踢出“" + item.nickname + "”吗？")
            .setActionListener(new RemoveParticipantDialog.ActionListener() {
                @Override
                public void onRightClick(String reason) {
                    removeParticipant(item, position, reason);
                }

                @Override
                public void onLeftClick() {

                }
            }).show();
    }

    private void removeParticipant(ParticipantModel item, int position, String reason) {
        // user_id is sent as a string, and position is passed through to the presenter unchanged.
        presenter.submitOutText(activityId, ""+item.user_id, reason, position);
    }

    private List<ParticipantModel> createPlaceholderList() {
        List<ParticipantModel> list = new ArrayList<>();

        // Builds 50 empty models.
        for (int i = 0; i < 50; i++) {
            ParticipantModel item = new ParticipantModel();
            list.add(item);
        }
        return list;
    }

    /**
     * The activity id is put under "id", the key readIntentExtras reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ParticipantListActivity.class);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }
}
