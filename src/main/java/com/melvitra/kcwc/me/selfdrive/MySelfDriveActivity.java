/*
 * Lists the signed-in user's self-drive trips page by page, with row buttons to edit a trip, open
 * its applicant list or delete it. Each load calls MySelfDrivePresenter.getMySelfDriveList with
 * the user token and the inherited mPageIndex and mPageSize, and the answer arrives in
 * showMySelfDrive. That callback clears dataList when mPageIndex is 1 and appends otherwise, so
 * every caller sets the page counter before asking. The adapter draws straight from dataList, so
 * notifyDataSetChanged after each response is what puts new rows on screen.
 */
package com.melvitra.kcwc.me.selfdrive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.PublishSelfDriveOneActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.MySelfDriveModel;
import com.melvitra.kcwc.mvp.presenter.MySelfDrivePresenter;
import com.melvitra.kcwc.mvp.view.MySelfDriveView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自驾游
 */
public class MySelfDriveActivity extends BaseActivity implements MySelfDriveView {
    /**
     * Shown instead of the list when the first page comes back empty; tapping it asks again for
     * the current page.
     */
    private TextView emptyTextView;
    /**
     * Shows the total count from the server response and is hidden when that count is zero or
     * below.
     */
    private TextView countTextView;
    private ListView listView;
    private CommonListAdapter<MySelfDriveModel.ListData> adapter;
    MySelfDrivePresenter presenter;
    /**
     * Backing list of the adapter; it is changed in place and never replaced, so the adapter keeps
     * seeing every update.
     */
    private ArrayList<MySelfDriveModel.ListData> dataList = new ArrayList<>();

    /**
     * Drives pull-to-refresh and load-more; presenter is only read when a gesture fires, so it
     * needs to exist by then, not when this field is built.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            // Resetting to page 1 makes showMySelfDrive clear the old rows before it adds the
            // fresh ones.
            mPageIndex = 1;
            presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // The page advances before the request, so page 2 follows page 1, and the answer is
            // appended because mPageIndex is no longer 1.
            mPageIndex++;
            presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
            return false;
        }
    };

    @Override
    protected void setUpViews() {
        initRefreshLayout(refreshListener);
        emptyTextView = (TextView) findViewById(R.id.emptyTv);
        countTextView = (TextView) findViewById(R.id.countTv);
        emptyTextView.setOnClickListener(this);

        initListView();

        // attachView runs before the first request so the answer has a view to reach, and the
        // adapter already exists for showMySelfDrive to notify.
        presenter = new MySelfDrivePresenter();
        presenter.attachView(this);
        presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from page 1, so the response replaces the rows already shown.
        mPageIndex = 1;
        presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listView);
        // Row position i indexes dataList directly, and the tapped trip's id goes to the detail
        // screen under the key "id".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, Serializable> bundle = new HashMap<>();
                bundle.put("id", dataList.get(i).id);
                ToastUtil.startActivityWithParams(mContext, bundle, SelfDriveDetailActivity.class);
            }
        });

        // convert runs for each row shown; every field is either written or hidden on each call
        // because row views may be reused for other items.
        adapter = new CommonListAdapter<MySelfDriveModel.ListData>(mContext, R.layout.item_my_self_drive, dataList) {
            @Override
            public void convert(ViewHolder2 holder, final MySelfDriveModel.ListData data) {
                TextView titleTextView = (TextView) holder.findView(R.id.titleTv);
                // An empty or invalid title hides the view rather than leaving text from an
                // earlier item.
                if (TextUtil.isValidText(data.title)) {
                    titleTextView.setVisibility(View.VISIBLE);
                    titleTextView.setText(data.title);
                } else {
                    titleTextView.setVisibility(View.GONE);
                }

                //活动日期
                TextView dateRangeTv = (TextView) holder.findView(R.id.dateRangeTv);
                String dateRange = "";
                // The range is built when either end is present, and a missing end is left blank:
                // begin B with no end gives "B-", while both missing gives "" and the view is
                // hidden.
                if (TextUtil.isValidText(data.beginTime) || TextUtil.isValidText(data.endTime)) {
                    dateRange = (TextUtil.isValidText(data.beginTime) ? data.beginTime : "") + "-"
                            + (TextUtil.isValidText(data.endTime) ? data.endTime : "");
                }

                if (TextUtil.isValidText(dateRange)) {
                    dateRangeTv.setVisibility(View.VISIBLE);
                    dateRangeTv.setText(dateRange);
                } else {
                    dateRangeTv.setVisibility(View.GONE);
                }

                TextView addressTv = (TextView) holder.findView(R.id.addressTv);
                if (TextUtil.isValidText(data.destination)) {
                    addressTv.setVisibility(View.VISIBLE);
                    addressTv.setText(data.destination);
                } else {
                    addressTv.setVisibility(View.GONE);
                }

                // A limitMax of 0 means no cap, so 3 applicants show as "3/不限", while a cap of 20
                // shows "3/20".
                if (data.limitMax == 0) {
                    holder.setText3(R.id.numTv, data.applyNum + "/" + "不限");
                } else {
                    holder.setText3(R.id.numTv, data.applyNum + "/" + data.limitMax);
                }

                // Requests the cover at 360 by 360 through ImageUrlUtil.
                holder.loadImage(R.id.coverSdv, ImageUrlUtil.getSizedImageUrl(data.cover, 360, 360));

                TextView statusTextView = (TextView) holder.findView(R.id.statusTv);
                int status = data.activityStatus;
                String activityStatusButton=data.activityStatusButton;
                // Status 2 replaces the server-provided button label with the draft label "草稿".
                if (data.status==2){
                    statusTextView.setText("草稿");
                }else{
                    statusTextView.setText(activityStatusButton);
                }

                // Maps each action label that may appear in statusButton to its icon; the same
                // label text is what the click handler switches on.
                Map<String, Integer> map = new HashMap<>();
                map.put("编辑", R.drawable.icon_edit);
                map.put("审核", R.drawable.icon_verify);
                map.put("群聊", R.drawable.icon_chat);
                map.put("删除", R.drawable.icon_chat);

                List<String> statusButton = data.statusButton;
                LinearLayout btnLl = (LinearLayout) holder.findView(R.id.btnLl);
                // Buttons are added to btnLl on every bind, so clearing first stops a reused row
                // from keeping the previous item's buttons; an empty statusButton leaves the row
                // with none.
                btnLl.removeAllViews();
                if(statusButton.size()<=0){
                    return;
                }
                for (int i = 0; i<statusButton.size(); i++){
                    // Each label gets its own inflated button; attachToRoot is false, so it joins
                    // btnLl only through the addView at the end of the loop.
                    View view = LayoutInflater.from(context).inflate(R.layout.button_layout, btnLl, false);
                    LinearLayout buttonLl = (LinearLayout) view.findViewById(R.id.buttonLl);
                    final TextView buttonTextView = (TextView) view.findViewById(R.id.buttonTv);
                    ImageView buttonIconImageView = (ImageView) view.findViewById(R.id.buttonIcon);
                    buttonIconImageView.setImageResource(map.get(statusButton.get(i)));
                    buttonTextView.setText(statusButton.get(i));
                    buttonLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The action is chosen from the button's text at click time, and data
                            // is the final item captured for this row.
                            String btnText = buttonTextView.getText().toString();
                            if (btnText.equals("编辑")) {
                                Map<String, Serializable> bundle = new HashMap<>();
                                // Edit passes the id as a string, plus the trip status, to the
                                // publish screen.
                                bundle.put("id", "" + data.id);
                                bundle.put("status", data.status);
                                ToastUtil.startActivityWithParams(context, bundle, PublishSelfDriveOneActivity.class);
                            } else if(btnText.equals("审核")){
                                Map<String, Serializable> bundle = new HashMap<>();
                                bundle.put("id", "" + data.id);
                                // The applicant list opens only for a logged-in user; otherwise
                                // the tap does nothing.
                                if(UserUtil.isLogin(context)){
                                    ToastUtil.startActivityWithParams(context, bundle, ApplyListActivity.class);
                                }

                            } else if (btnText.equals("群聊")) {
                                //群聊
                            } else if (btnText.equals("删除")) {
                                //删除
                                presenter.deleteSaveBox(UserUtil.getToken(context), "" + data.id);
                            }
                        }
                    });
                    btnLl.addView(view);
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton backIb, FunctionView clearIb, TextView titleTv) {
        backEvent(backIb);
        titleTv.setText(R.string.self_drive);
        // Turns the title bar's right button into an add icon that opens the publish screen with
        // no parameters.
        clearIb.setImageResource(R.drawable.icon_right_add);
        clearIb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(mContext, PublishSelfDriveOneActivity.class);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_drive);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.emptyTv:
                // Retries with the current mPageIndex; after an empty first page that is 1, so a
                // non-empty answer replaces the empty view.
                presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
                break;
        }
    }


    @Override
    public void showMySelfDrive(MySelfDriveModel model) {
        // Refresh and load-more indicators stop before the null check, so a null model still ends
        // the spinner.
        stopRefreshAll();
        if (model == null) {
            return;
        }
        if(model.count > 0){
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText("共" + model.count + "条记录");
        } else {
            countTextView.setVisibility(View.GONE);
        }

        // Only page 1 decides between the list and the empty view; later pages just append, and an
        // empty later page adds nothing.
        if (mPageIndex == 1) {
            dataList.clear();
            if (model.list.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                dataList.addAll(model.list);
            } else {
                // With the whole refresh layout gone, pull-to-refresh is out of reach until a
                // non-empty page 1 arrives through onResume, a delete or the empty-view tap.
                mRefreshLayout.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            dataList.addAll(model.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast(mContext, "删除成功");

        // After a delete the list restarts from page 1, so the removed trip drops out and the
        // count is refreshed.
        mPageIndex = 1;
        presenter.getMySelfDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        // Returns the inherited mContext, the same context used for every request.
        return mContext;
    }
}
