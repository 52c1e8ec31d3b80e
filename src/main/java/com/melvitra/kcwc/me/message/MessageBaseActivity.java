/*
 * Base screen for a paged list of system messages, with an edit mode for deleting selected
 * messages and clearing all of them. setUpViews reads type, event_id and source_id from the
 * intent, attaches a MessageSystemPresenter and requests the current page. Results come back
 * through the MessageSystemListView callbacks, chiefly StatisticsListSucceed, which merges each
 * page into dataList. Each item's isShow and isDelete flags carry the edit mode and the selection.
 * openDetail routes a message to a detail screen by its model string, and subclasses supply the
 * adapter through createAdapter.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.DrivingDetailsActivity;
import com.melvitra.kcwc.driving.driv.ListviewHint;
import com.melvitra.kcwc.driving.please.PleasePlayDetailsActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.MessagePrivateListBean;
import com.melvitra.kcwc.mvp.model.MessageSystemListBean;
import com.melvitra.kcwc.mvp.presenter.MessageSystemPresenter;
import com.melvitra.kcwc.mvp.view.MessageSystemListView;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.LoginoutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MessageBaseActivity extends BaseActivity implements MessageSystemListView {
    private MessageSystemPresenter presenter;
    protected BaseAdapter adapter;

    /**
     * Holds every loaded page in order; a page-1 response clears it first, and later pages are
     * appended.
     */
    List<MessageSystemListBean.DataList> dataList = new ArrayList<>();
    private ListView listView;
    protected LinearLayout bottomDeleteLayout;
    private TextView deleteButton;
    private TextView emptyButton;
    protected TextView emptyView;
    private LoginoutDialog clearDialog;
    private LoginoutDialog deleteDialog;
    private boolean refreshing;
    /**
     * Footer placed at the end of the list once a later page comes back empty; pull-to-refresh
     * removes it again.
     */
    private ListviewHint footerHint;

    /**
     * Filter sent with every list, clear and delete request, read from the intent's "type" extra
     * in setUpViews.
     */
    String type = "";
    /**
     * Defaults to 0 when the "event_id" extra is absent; sourceId does the same for "source_id",
     * and both are sent with every list request.
     */
    int eventId = 0;
    private int sourceId;

    @Override
    protected void titleBarCallback(ImageButton b, FunctionView f, TextView titleView) {
        backEvent(b);
        titleView.setText(getIntent().getStringExtra("name"));
        f.setImageResource(R.drawable.icon_delete3);
        f.setOnClickListener(this);
    }

    @Override
    protected void setUpViews() {
        initRefreshLayout(refreshListener);

        type = getIntent().getStringExtra("type");
        eventId = getIntent().getIntExtra("event_id", 0);
        sourceId = getIntent().getIntExtra("source_id", 0);

        presenter = new MessageSystemPresenter();
        presenter.attachView(this);


        listView = (ListView) findViewById(R.id.list);
        bottomDeleteLayout = (LinearLayout) findViewById(R.id.bottomdelete);
        deleteButton = (TextView) findViewById(R.id.delete);
        emptyButton = (TextView) findViewById(R.id.empty);
        emptyView = (TextView) findViewById(R.id.msgTv2);

        deleteButton.setOnClickListener(this);
        emptyButton.setOnClickListener(this);

        // Must run before listView.setAdapter below, since the subclass supplies the adapter that
        // every notifyDataSetChanged call refreshes.
        adapter = createAdapter();

        clearDialog = new LoginoutDialog(getContext());
        clearDialog.setCancelText("确定清空");
        clearDialog.setOkText("我再想想");
        clearDialog.setTitleText("清空消息");
        clearDialog.setContentText("确定清空消息吗？");
        // Here onCancel performs the clear and onOk only dismisses, so the cancel-side button is
        // the confirming one.
        clearDialog.setListener(new LoginoutDialog.LoginoutListener() {
            @Override
            public void onOk() {
                clearDialog.dismiss();
            }

            @Override
            public void onCancel() {
                clearMessages();
                clearDialog.dismiss();
            }
        });

        deleteDialog = new LoginoutDialog(getContext());
        deleteDialog.setCancelText("确定删除");
        deleteDialog.setOkText("我再想想");
        deleteDialog.setTitleText("删除消息");
        deleteDialog.setContentText("确定删除选中的消息吗？");
        // Same arrangement as the clear dialog: onCancel deletes the selected messages and onOk
        // just closes.
        deleteDialog.setListener(new LoginoutDialog.LoginoutListener() {
            @Override
            public void onOk() {
                deleteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                deleteSelected();
                deleteDialog.dismiss();
            }
        });

        listView.setAdapter(adapter);

        footerHint = new ListviewHint(mContext);

        // Initial request for page mPageIndex; its result arrives in StatisticsListSucceed.
        presenter.getAppStatistics(UserUtil.getToken(mContext), type, mPageIndex,eventId,sourceId);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_function_btn:
                // Each item's isShow flag is flipped individually rather than set to one shared
                // value.
                Iterator i = dataList.iterator();
                while (i.hasNext()) {
                    MessageSystemListBean.DataList bean = (MessageSystemListBean.DataList) i.next();

                    if (bean.isShow) {
                        bean.isShow = false;
                    } else {
                        bean.isShow = true;
                    }
                }
                // The bottom delete bar follows the first item's flag; with an empty list it stays
                // hidden.
                if (!dataList.isEmpty() && dataList.get(0).isShow) {
                    bottomDeleteLayout.setVisibility(View.VISIBLE);

                } else {
                    bottomDeleteLayout.setVisibility(View.GONE);

                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                deleteDialog.show();
                break;
            case R.id.empty:
                clearDialog.show();
                break;
        }
    }

    /**
     * Ids are collected only to check that the list is not empty; the clear request itself carries
     * just the token and type.
     */
    private void clearMessages() {
        List<String> clearId = new ArrayList<>();
        Iterator i = dataList.iterator();
        while (i.hasNext()) {
            MessageSystemListBean.DataList bean = (MessageSystemListBean.DataList) i.next();
            clearId.add(bean.id + "");
        }
        if (clearId.size() != 0) {
            presenter.getEmptymessage(UserUtil.getToken(mContext), type);
        } else {
            ToastUtil.show(mContext, "请选择删除对象");
        }
    }

    private void deleteSelected() {
        List<String> deleteId = new ArrayList<>();
        Iterator i = dataList.iterator();
        while (i.hasNext()) {
            MessageSystemListBean.DataList bean = (MessageSystemListBean.DataList) i.next();
            if (bean.isDelete) {
                deleteId.add(bean.id + "");
            }
        }

        // Ids of items with isDelete set are sent as a JSON array of strings, so ids 4 and 7
        // become ["4","7"].
        if (deleteId.size() != 0) {
            Gson gson = new Gson();
            String json = gson.toJson(deleteId);
            presenter.getDelmessage(UserUtil.getToken(mContext), json, type);
        } else {
            ToastUtil.show(mContext, "请选择删除对象");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(savedInstanceState);
    }

    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_systemmessages);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if(active) {
            showLoadingDialog();
        } else {
            stopRefreshAll();
            dismissLoadingDialog();
        }

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void StatisticsListSucceed(MessageSystemListBean listBean) {


        stopRefreshAll();

        // A page-1 response (initial load, pull-to-refresh, or after a delete) replaces the list,
        // while later pages append.
        if(mPageIndex == 1){
            dataList.clear();
        }
        refreshing = false;
        // An empty later page marks the end: the footer hint is removed and then re-added, so it
        // appears once at the bottom instead of stacking.
        if(listBean.data.lists == null || listBean.data.lists.size() == 0){
            if(mPageIndex != 1){
                // footview 已经显示没有更多了
                listView.removeFooterView(footerHint);
                listView.addFooterView(footerHint);
            }

        }

        if (listBean.data.lists != null) {
            dataList.addAll(listBean.data.lists);
        }


        adapter.notifyDataSetChanged();
        // With nothing loaded, the empty text is shown and the function button is hidden, so edit
        // mode cannot be entered on an empty list.
        if (dataList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mFunctionBtn.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mFunctionBtn.setVisibility(View.VISIBLE);
        }

        // Any load while in edit mode leaves edit mode: every item's isShow is reset and the
        // delete bar closes.
        if (bottomDeleteLayout.getVisibility() == View.VISIBLE) {
            Iterator i = dataList.iterator();
            while (i.hasNext()) {
                MessageSystemListBean.DataList bean = (MessageSystemListBean.DataList) i.next();

                bean.isShow = false;

            }
            bottomDeleteLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void PrivateListSucceed(MessagePrivateListBean listBean) {

    }

    @Override
    public void DeleteSucceed(BaseArryBean baseBean) {

        // Closes the delete bar, then reloads from page 1; that response replaces dataList, which
        // drops the deleted items.
        bottomDeleteLayout.setVisibility(View.GONE);

        // After a delete, the list is fetched again from page 1.
        mPageIndex = 1;
        presenter.getAppStatistics(UserUtil.getToken(mContext), type, mPageIndex,eventId,sourceId);

    }

    @Override
    public void dataListDefeated(String erroMessage) {

        // Failures are only shown as a toast; the list and edit state stay as they were.
        ToastUtil.show(mContext, erroMessage);

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shared by pull-to-refresh and load-more; it requests whatever page mPageIndex currently
     * holds.
     */
    public void loadData() {
        presenter.getAppStatistics(UserUtil.getToken(mContext), type, mPageIndex,eventId,sourceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in setUpViews.
        presenter.detachView();
    }

    BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout b) {
            // Pull-to-refresh restarts at page 1 and removes the end-of-list footer, since more
            // pages may exist again.
            mPageIndex = 1;
            refreshing = true;
            listView.removeFooterView(footerHint);
            loadData();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout b) {
            // Load-more advances the page before requesting it, for example from page 1 to page 2.
            mPageIndex++;
            loadData();
            return false;
        }
    };



    /**
     * Each known model opens its own detail screen with postingid as the id; words, evaluate and
     * mastersay share EssayDetailActivity, and any other model only shows a toast. model must not
     * be null, because the first check calls equals on it.
     */
    public void openDetail(MessageSystemListBean.DataList dataList) {
        Map<String, String> param = new HashMap<>();
        if (dataList.model.equals("goods")) {
            param.put("id", dataList.postingid + "");
            ToastUtil.startActivity(mContext, param, SaleDetailActivity.class);

        } else if (dataList.model.equals("play")) {
            param.put("id", dataList.postingid + "");
            ToastUtil.startActivity(mContext, param, PleasePlayDetailsActivity.class);


        } else if (dataList.model.equals("cycle")) {
            param.put("id", dataList.postingid + "");
            ToastUtil.startActivity(mContext, param, DrivingDetailsActivity.class);

        }
        else if (dataList.model.equals("words")) {

            EssayDetailActivity.start(mContext,dataList.postingid);


        }
        else if (dataList.model.equals("evaluate")) {

            EssayDetailActivity.start(mContext,dataList.postingid);



        }
        else if (dataList.model.equals("roadbook")) {

            RoadBookDetailActivity.start(mContext,dataList.postingid);



        }
        else if (dataList.model.equals("mood")) {
            param.put("id", dataList.postingid + "");
            ToastUtil.startActivity(mContext,param, DynamicDetailActivity.class);


        } else if ("mastersay".equalsIgnoreCase(dataList.model)) {
            // 大师说
            EssayDetailActivity.start(mContext,dataList.postingid);
        }else {
            ToastUtil.show(mContext, "正在开发中");
        }
    }

    /**
     * Called once in setUpViews, before the dialogs are built and before the list view receives
     * the adapter.
     */
    protected abstract BaseAdapter createAdapter();
}
