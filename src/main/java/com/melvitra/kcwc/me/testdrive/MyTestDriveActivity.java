/*
 * Shows a page-by-page list of test drives fetched with the user's token, with pull-to-refresh,
 * load-more and per-row action buttons. Requests go to MyTestDrivePresenter, and results come back
 * through the MyTestDriveView callbacks, mainly showMyTestDrive. The inherited mPageIndex is
 * shared by onResume, the refresh delegate, the empty-view click and deleteSuccess, and
 * showMyTestDrive reads it to decide whether to replace dataList or append to it. The presenter is
 * only created in setUpViews, so every path that requests data depends on setUpViews having run
 * first.
 */
package com.melvitra.kcwc.me.testdrive;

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
import com.melvitra.kcwc.friend.carplay.testdrive.PublishTestDriveOneActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.MyTestDriveModel;
import com.melvitra.kcwc.mvp.presenter.MyTestDrivePresenter;
import com.melvitra.kcwc.mvp.view.MyTestDriveView;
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

public class MyTestDriveActivity extends BaseActivity implements MyTestDriveView {

    /**
     * Shown in place of the refresh layout when page 1 comes back with no rows. Clicking it
     * re-requests the current page through onClick.
     */
    private TextView       emptyTextView;
    /**
     * Shows the server's total as "共N条记录". It is hidden when the count is zero or less.
     */
    private TextView       countTextView;
    private ListView       listView;
    /**
     * Backing list handed to the adapter. showMyTestDrive clears it or appends to it, and row
     * clicks index into it by position, so it must change only together with notifyDataSetChanged.
     */
    private ArrayList<MyTestDriveModel.ListData> dataList = new ArrayList<>();
    private CommonListAdapter<MyTestDriveModel.ListData> myAdapter;
    /**
     * Created and attached in setUpViews. onResume, the refresh delegate, the empty-view click and
     * the row buttons all call it.
     */
    MyTestDrivePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_drive);
    }

    /**
     * The right-hand add icon opens PublishTestDriveOneActivity with no extras, unlike the row's
     * edit button, which passes id and status.
     */
    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView mFunctionView,
            TextView mTitleTextView) {
        backEvent(mBackBtn);
        mTitleTextView.setText(R.string.test_drive);

        mFunctionView.setImageResource(R.drawable.icon_right_add);

        mFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivity(mContext, PublishTestDriveOneActivity.class);
            }
        });
    }

    @Override
    protected void setUpViews() {
        // refreshListener is a field initializer, so it is already set before any lifecycle method
        // runs.
        initRefreshLayout(refreshListener);
        emptyTextView = (TextView) findViewById(R.id.emptyTv);
        countTextView = (TextView) findViewById(R.id.countTv);
        // Routes empty-view taps to this activity's onClick override.
        emptyTextView.setOnClickListener(this);
        initListView();
        presenter = new MyTestDrivePresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume and restarts at page 1, so the response replaces dataList.
        mPageIndex = 1;
        presenter.getMyTestDriveList(UserUtil.getToken(mContext),mPageIndex,mPageSize);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Serializable> infoMap = new HashMap<>();
                // The detail screen receives the tapped row's id under the key "id".
                infoMap.put("id", dataList.get(position).id);
                ToastUtil.startActivityWithData(mContext, infoMap, TestDriveDetailActivity.class);
            }
        });

        // convert runs for every row shown, and row views are reused, so each field below sets its
        // visibility both ways rather than only when data is present.
        myAdapter = new CommonListAdapter<MyTestDriveModel.ListData>(mContext, R.layout.item_my_self_drive,
                dataList) {
            @Override
            public void convert(ViewHolder2 helper, final MyTestDriveModel.ListData data) {
                final TextView titleTv = (TextView) helper.findView(R.id.titleTv);
                if (TextUtil.isValidText(data.title)) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(data.title);
                } else {
                    titleTv.setVisibility(View.GONE);
                }

                TextView dateRangeTv = (TextView) helper.findView(R.id.dateRangeTv);
                // With beginTime B and endTime null, this gives "B-". With both null or invalid,
                // it stays empty and the date view is hidden.
                String dateRange = "";

                if (TextUtil.isValidText(data.beginTime) || TextUtil.isValidText(data.endTime)) {
                    dateRange = (data.beginTime == null ? "" : data.beginTime) + "-" + (data.endTime == null ? "" : data.endTime);
                }

                if (TextUtil.isValidText(dateRange)) {
                    dateRangeTv.setVisibility(View.VISIBLE);
                    dateRangeTv.setText(dateRange);
                } else {
                    dateRangeTv.setVisibility(View.GONE);
                }

                TextView addressTv = (TextView) helper.findView(R.id.addressTv);
                if (TextUtil.isValidText(data.rendezvous)) {
                    addressTv.setVisibility(View.VISIBLE);
                    addressTv.setText(data.rendezvous);
                } else {
                    addressTv.setVisibility(View.GONE);
                }

                // limitMax 0 means no cap. For example, applyNum 3 with limitMax 0 shows "3/不限",
                // and with limitMax 10 shows "3/10".
                if(data.limitMax == 0){
                    helper.setText3(R.id.numTv, data.applyNum + "/" + "不限");
                } else {
                    helper.setText3(R.id.numTv, data.applyNum + "/" + data.limitMax);
                }

                // Requests the cover image at 360×360.
                helper.loadImage(R.id.coverSdv, ImageUrlUtil.getSizedImageUrl(data.cover, 360, 360));

                TextView statusTv =  (TextView)helper.findView(R.id.statusTv);
                int currentTime = data.activityStatus;
                String statusButton = data.activityStatusButton;

                // A status of 2 replaces the server's status label with the draft label.
                if(data.status == 2){//草稿
                    statusButton = "草稿";
                }

                statusTv.setText(statusButton);

                // Icons are looked up by the exact button label text, so labels in statusButton
                // must match these keys.
                Map<String,Integer> imageMap = new HashMap<>();
                imageMap.put("编辑",R.drawable.icon_edit);
                imageMap.put("审核",R.drawable.icon_verify);
                imageMap.put("群聊",R.drawable.icon_chat);
                imageMap.put("删除",R.drawable.icon_chat);

                final List<String> statusButtonList = data.statusButton;

                final LinearLayout btnLl = (LinearLayout) helper.findView(R.id.btnLl);
                // Reused rows still hold the buttons from their previous item, so without this
                // call buttons would pile up across rows.
                btnLl.removeAllViews();

                // An empty button list leaves the row with no buttons once the old ones are
                // cleared.
                if(statusButtonList.size() <= 0){
                    return ;
                }

                for (int i = 0; i < statusButtonList.size(); i++) {
                    // Inflating against btnLl with attachToRoot false gives the button btnLl's
                    // layout params. It is attached explicitly by addView below.
                    View templetView = LayoutInflater.from(context).inflate(R.layout.button_layout, btnLl, false);
                    LinearLayout buttonLl = (LinearLayout)templetView.findViewById(R.id.buttonLl);
                    final TextView buttonTv = (TextView) templetView.findViewById(R.id.buttonTv);
                    ImageView buttonIcon = (ImageView) templetView.findViewById(R.id.buttonIcon);
                    int imageID = imageMap.get(statusButtonList.get(i));
                    buttonIcon.setImageResource(imageID);
                    buttonTv.setText(statusButtonList.get(i));

                    buttonLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The action is chosen by the button's label text, so the labels here
                            // must match the ones used for the icons.
                            String btnStatus = buttonTv.getText().toString();

                            if(btnStatus.equals("编辑")){//编辑
                                Map<String, Serializable> infoMap = new HashMap<>();
                                // id is passed here as a String, while the row click passes the
                                // raw id. The status goes along with it.
                                infoMap.put("id", "" + data.id);
                                infoMap.put("status", data.status);
                                ToastUtil.startActivityWithData(context ,infoMap,PublishTestDriveOneActivity.class);
                            } else if(btnStatus.equals("审核")){//审核

                                Map<String, Serializable> infoMap = new HashMap<>();
                                infoMap.put("id", "" + data.id);
                                // The applicant list opens only when the user is logged in.
                                // Otherwise the tap does nothing.
                                if(UserUtil.isLogin(context)) {
                                    ToastUtil.startActivityWithData(context, infoMap, ApplyListActivity.class);
                                }

                            } else if(btnStatus.equals("群聊")) {//群聊

                            } else if(btnStatus.equals("删除")){//删除
                                // On success the presenter calls deleteSuccess, which reloads page
                                // 1. On failure deleteFail shows the message.
                                presenter.deleteSaveBox(UserUtil.getToken(context),data.id+"");
                            }
                        }
                    });
                    btnLl.addView(templetView);
                }
            }
        };

        listView.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Retries with the current mPageIndex rather than resetting it to 1.
        if(v.getId() == R.id.emptyTv){
            presenter.getMyTestDriveList(UserUtil.getToken(mContext),mPageIndex,mPageSize);
        }

    }

    @Override
    public void showMyTestDrive(MyTestDriveModel data) {
        // Refresh and load-more indicators stop before the null check, so they stop even when no
        // data arrives.
        stopRefreshAll();
        if (data == null) return;
        int count = data.count;
        if(count > 0){
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText("共"+count+"条记录");
        } else {
            countTextView.setVisibility(View.GONE);
        }
        // Page 1 replaces the list and toggles between the list and the empty view. Later pages
        // only append, so an empty later page changes nothing visible.
        if (mPageIndex == 1) {
            dataList.clear();
            if (data.list.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                dataList.addAll(data.list);
            } else {
                mRefreshLayout.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            dataList.addAll(data.list);
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast(mContext,"删除成功");
        // Resetting to page 1 makes the response replace dataList, which removes the deleted row.
        mPageIndex = 1;
        presenter.getMyTestDriveList(UserUtil.getToken(mContext),mPageIndex,mPageSize);
    }

    @Override
    public void deleteFail(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }


    /**
     * Pull-down reloads from page 1. Load-more increments mPageIndex before the request, so each
     * call asks for the next page.
     */
    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            mPageIndex = 1;
            presenter.getMyTestDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            mPageIndex++;
            presenter.getMyTestDriveList(UserUtil.getToken(mContext), mPageIndex, mPageSize);
            return false;
        }
    };
}
