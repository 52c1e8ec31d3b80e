/*
 * Lists the store's evaluations in two tabs, unreplied and replied, paging them through
 * StoreEvaluateManagerPresenter and a pull-to-refresh layout. Every request goes through
 * load(page), which stores the page in mPageIndex first. showEvaluateList then uses that value to
 * decide whether to replace or append. Switching tabs, pulling down and coming back to the
 * activity all reload page 1 of the current tab, so an answer sent from another screen shows up on
 * return. Only rows in the unreplied tab open the reply screen.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerModel;
import com.melvitra.kcwc.mvp.presenter.StoreEvaluateManagerPresenter;
import com.melvitra.kcwc.mvp.view.StoreEvaluateManagerView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * The store's evaluations (store back-office "评价管理"), unreplied (type 0) or replied (type 1).
 * An unreplied one is answered in BatchOneResponseActivity; "批量回复" answers several at once.
 */
public class StoreEvaluateManagerActivity extends BaseActivity implements StoreEvaluateManagerView {

    /**
     * Tab values, also sent as the type parameter of the list request.
     */
    private static final int TYPE_UNREPLIED = 0;
    private static final int TYPE_REPLIED = 1;

    private StoreEvaluateManagerPresenter presenter;
    private final List<StoreEvaluateManagerModel.Data> evaluateList = new ArrayList<>();
    private CommonListAdapter<StoreEvaluateManagerModel.Data> adapter;
    private TextView unrepliedTab, repliedTab, emptyText;
    /**
     * The tab currently shown; load reads it for every request, including load-more.
     */
    private int evaluateType = TYPE_UNREPLIED;

    private final BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Pull-down always restarts at page 1, which makes showEvaluateList clear the list.
            load(1);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The next page is the stored mPageIndex + 1, e.g. page 3 after pages 1 and 2;
            // mPageIndex itself only changes inside load.
            load(mPageIndex + 1);
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_evaluate_manager);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText("评价管理");
        functionView.addTextViewWithColor("批量回复", R.color.white, 12);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the batch reply screen with no extras.
                startActivity(new Intent(getContext(), BatchReplyActivity.class));
            }
        });
    }

    @Override
    protected void setUpViews() {
        initRefreshLayout(refreshListener);
        unrepliedTab = (TextView) findViewById(R.id.evaluate_tab_unreplied);
        repliedTab = (TextView) findViewById(R.id.evaluate_tab_replied);
        emptyText = (TextView) findViewById(R.id.evaluate_empty);
        unrepliedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TYPE_UNREPLIED);
            }
        });
        repliedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TYPE_REPLIED);
            }
        });
        ListView listView = (ListView) findViewById(R.id.evaluate_list);
        adapter = new CommonListAdapter<StoreEvaluateManagerModel.Data>(getContext(), R.layout.store_evaluate_manager_item2, evaluateList) {
            @Override
            public void convert(ViewHolder2 holder, StoreEvaluateManagerModel.Data item) {
                holder.setText3(R.id.nickNameTv, item.nickname);
                holder.setText3(R.id.timeTv, item.createTime);
                // Fills the string resource's format arguments with the three star values in the
                // order star, starShop, starService.
                holder.setText3(R.id.serviceEnvironmentTv, String.format(mRes.getString(R.string.evaluate_service_environment_plus),
                        item.star, item.starShop, item.starService));
                holder.setText3(R.id.commentContentTv, item.text);
                // The image views of the shared item layout are always hidden in this list.
                holder.findView(R.id.customImageView).setVisibility(View.GONE);
                holder.findView(R.id.nineGridLayout).setVisibility(View.GONE);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replied rows do nothing, and so does any position beyond the loaded items.
                if (evaluateType != TYPE_UNREPLIED || position >= evaluateList.size()) {
                    return;
                }
                StoreEvaluateManagerModel.Data item = evaluateList.get(position);
                Intent intent = new Intent(getContext(), BatchOneResponseActivity.class);
                // The reply screen gets the id with a leading comma and the nickname with a
                // leading @, e.g. id 57 and nickname abc become ",57" and "@abc".
                intent.putExtra("id", "," + item.id);
                intent.putExtra("name", "@" + item.nickname);
                startActivity(intent);
            }
        });
        presenter = new StoreEvaluateManagerPresenter();
        presenter.attachView(this);
        // Must follow attachView, because it calls load and therefore the presenter.
        switchType(TYPE_UNREPLIED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity comes back from being stopped.
        load(1);
    }

    private void switchType(int type) {
        // evaluateType is set before load so the request asks for the newly chosen tab.
        evaluateType = type;
        unrepliedTab.setSelected(type == TYPE_UNREPLIED);
        repliedTab.setSelected(type == TYPE_REPLIED);
        load(1);
    }

    private void load(int page) {
        // Stored before the request so that showEvaluateList, when the response arrives, knows
        // which page it holds.
        mPageIndex = page;
        presenter.getEvaluateList(UserUtil.getToken(getContext()), evaluateType, mPageIndex, mPageSize);
    }

    @Override
    public void showEvaluateList(StoreEvaluateManagerModel model) {
        stopRefreshAll();
        // Page 1 replaces the list and later pages append. A null model or null data leaves the
        // list as it was, apart from that clear.
        if (mPageIndex == 1) {
            evaluateList.clear();
        }
        if (model != null && model.data != null) {
            evaluateList.addAll(model.data);
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(evaluateList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // On failure only the refresh and load-more indicators are stopped; the shown list stays
        // as it was.
        stopRefreshAll();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter no longer holds the destroyed activity
        // as its view.
        presenter.detachView();
        super.onDestroy();
    }
}
