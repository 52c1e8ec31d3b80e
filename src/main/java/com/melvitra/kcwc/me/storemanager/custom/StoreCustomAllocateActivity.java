/*
 * Shows the customer's current assignment rows and management log, and lets the user open the
 * allocation screen or relieve a saler from the customer. onCreate reads the "id" and "id2" extras
 * and builds two adapters over belongDetails and manageList. It then attaches BelongLogPresenter
 * and requests the log, which arrives in showBelongLog and refills those same lists. A relieve
 * goes through a confirmation dialog and a separate CustomRelieveAllocatePresenter, whose success
 * callback requests the log again. onResume requests it too, so a first start issues two requests.
 */
package com.melvitra.kcwc.me.storemanager.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.BelongLogModel;
import com.melvitra.kcwc.mvp.presenter.BelongLogPresenter;
import com.melvitra.kcwc.mvp.presenter.CustomRelieveAllocatePresenter;
import com.melvitra.kcwc.mvp.view.BelongLogView;
import com.melvitra.kcwc.mvp.view.CustomRelieveAllocateView;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyListView;
import com.melvitra.kcwc.view.NoTitleContentTwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户分配
 */

public class StoreCustomAllocateActivity extends BaseActivity implements BelongLogView{
    /**
     * Created and attached in onCreate, which runs before onResume and before any relieve
     * callback, so both can call it.
     */
    BelongLogPresenter belongLogPresenter;

    private LinearLayout currentBelongLayout;

    private LinearLayout manageLogLayout;
    private MyListView manageLogListView;
    private MyListView belongListView;

    private CommonListAdapter<BelongLogModel.Detail> belongAdapter;
    private CommonListAdapter<BelongLogModel.ManageList> manageAdapter;

    private Button allocateButton;

    /**
     * Handed to belongAdapter at construction; showBelongLog clears and refills this same object
     * instead of assigning a new list.
     */
    private List<BelongLogModel.Detail> belongDetails = new ArrayList<BelongLogModel.Detail>();
    /**
     * Handed to manageAdapter in the same way as belongDetails and refilled in place by
     * showBelongLog.
     */
    private List<BelongLogModel.ManageList> manageList = new ArrayList<BelongLogModel.ManageList>();

    /**
     * Set together with customerName by a row's relieve click, just before showRelieveDialog reads
     * both to build its message.
     */
    private String salerName;
    private String customerName;


    /**
     * From the "id" extra, or -1 when absent; sent with every log request and forwarded as "id" to
     * CustomerBelongActivity.
     */
    private int belongId;
    private int friendId;
    private int customerId;
    /**
     * Replaced by a new instance on each confirmed relieve.
     */
    private CustomRelieveAllocatePresenter relievePresenter;

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton imgBtnBack, FunctionView functionView, TextView tvTitle) {
        backEvent(imgBtnBack);
        tvTitle.setText(R.string.store_cutsom_allocate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras become -1 and are passed on unchanged; no check rejects them here.
        belongId = getIntent().getIntExtra("id",-1);
        friendId = getIntent().getIntExtra("id2",-1);

        setContentView(R.layout.activity_store_custom_allocate);

        currentBelongLayout = (LinearLayout) findViewById(R.id.currentBelongLl);

        manageLogLayout = (LinearLayout) findViewById(R.id.manageLogLl);
        manageLogListView = (MyListView) findViewById(R.id.manageLogListView);
        belongListView = (MyListView) findViewById(R.id.belongListView);
        allocateButton = (Button) findViewById(R.id.customAllocateBtn);
        // Forwards the activity-level ids, not any row's values, to the allocation screen.
        allocateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,CustomerBelongActivity.class);
                intent.putExtra("id",belongId);
                intent.putExtra("id2",friendId);
                startActivity(intent);
            }
        });

        // Adapters are set up before the presenter request so that showBelongLog finds them ready
        // to notify.
        initBelongList();
        initManageLog();
        belongLogPresenter = new BelongLogPresenter();
        belongLogPresenter.attachView(this);
        belongLogPresenter.getBelongLog(UserUtil.getUserToken(mContext),belongId);

    }

    private void initManageLog() {
        // Each log row shows only the entry's text and creation time.
        manageAdapter = new CommonListAdapter<BelongLogModel.ManageList>(this,R.layout.manage_log_item,manageList) {
            @Override
            public void convert(ViewHolder2 holder, BelongLogModel.ManageList item) {
                holder.setText3(R.id.actionTv,item.text);
                holder.setText3(R.id.timeTv,item.createTime);
            }
        };

        manageLogListView.setAdapter(manageAdapter);
    }

    private void initBelongList() {
        belongAdapter = new CommonListAdapter<BelongLogModel.Detail>(this,R.layout.belong_item,belongDetails) {
            @Override
            public void convert(ViewHolder2 holder, final BelongLogModel.Detail item) {
                holder.setText3(R.id.nameTv,item.realName);
                TextView nickName = (TextView) holder.findView(R.id.nickNameTv);
                // The position is wrapped in parentheses, e.g. "Manager" becomes "(Manager)"; an
                // invalid position hides the view instead of showing "()".
                if (TextUtil.isValidText(item.position)){
                    nickName.setVisibility(View.VISIBLE);
                    nickName.setText("(" + item.position + ")");
                }else {
                    nickName.setVisibility(View.GONE);
                }
                holder.setText3(R.id.fromTv,"来源："+item.sourceType);
                holder.setText3(R.id.timeTv,item.createTime);

                TextView relieveTv = (TextView) holder.findView(R.id.relieveTv);
                 // The relieve click uses the row's own friend id. The allocate button keeps
                 // reading the activity-level friendId.
                 final int rowFriendId = item.friendId;
                relieveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The names are stored in fields because showRelieveDialog builds its text
                        // from them rather than from its parameters.
                        salerName = item.realName;
                        customerName = item.customer.realName;
                        showRelieveDialog(item.salerId,rowFriendId);
                    }
                });
            }
        };

        belongListView.setAdapter(belongAdapter);

    }

    /**
     * Receives the relieve result; on success it reloads the log so the relieved row disappears
     * from the list.
     */
    CustomRelieveAllocateView relieveView = new CustomRelieveAllocateView() {
        @Override
        public void relieveAllocateSuccess() {
            ToastUtil.showToast(mContext,"解除成功");
            belongLogPresenter.getBelongLog(UserUtil.getUserToken(mContext),belongId);
        }

        @Override
        public void relieveAllocateFail(String msg) {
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
    };

    /**
     * The friendId parameter shadows the field, so the request uses the row's value. Ids are
     * turned into strings and sent friend id first: friendId 12 and salerId 7 are sent as "12" and
     * "7".
     */
    public void showRelieveDialog(final int salerId, final int friendId){
        new NoTitleContentTwoBtnDialog(StoreCustomAllocateActivity.this).setTitleText("")
                .setContentText("确定解除"+salerName+"对客户"+customerName+"的商务管理关系吗？")
                .setCancelText("我再想想").setSureText("确定")
                .setCancelListener(new NoTitleContentTwoBtnDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }).setSureListener(new NoTitleContentTwoBtnDialog.SureListener() {
            @Override
            public void onSure() {
                // A new presenter is attached to relieveView on every confirm; cancelling sends
                // nothing.
                relievePresenter = new CustomRelieveAllocatePresenter();
                relievePresenter.attachView(relieveView);
                relievePresenter.relieveAllocate(UserUtil.getUserToken(mContext),
                        ""+friendId,""+salerId);
            }
        }).show();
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

    @Override
    public void showBelongLog(BelongLogModel model) {
        manageList.clear();

        // Each section's layout is hidden when its list is null or empty and shown with the new
        // entries otherwise.
        if (model.manageList ==null || model.manageList.size() == 0){
            manageLogLayout.setVisibility(View.GONE);
        }else {
            manageLogLayout.setVisibility(View.VISIBLE);
            manageList.addAll(model.manageList);
            manageAdapter.notifyDataSetChanged();
        }

        belongDetails.clear();

        if (model.detail ==null || model.detail.size() == 0){
            currentBelongLayout.setVisibility(View.GONE);
        }else {
            currentBelongLayout.setVisibility(View.VISIBLE);
            belongDetails.addAll(model.detail);
            belongAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so changes made in CustomerBelongActivity appear when the user
        // comes back.
        belongLogPresenter.getBelongLog(UserUtil.getUserToken(mContext),belongId);

    }
}
