/*
 * Lists the salesperson's customer groups and lets them create or delete one. Every request goes
 * through the API service with the saved token and registers its subscription in disposables
 * through keep. Network errors go through the shared failed handler. Creating and deleting each
 * show a loading dialog. On success, both reload the whole list with loadGroups instead of editing
 * it locally, so the list shown comes from the server.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddCustomerModel;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The salesperson's customer groups: add a group (title button) and delete one (long press).
 */
public class ManageGroupActivity extends BaseActivity {

    /**
     * Groups in list order, kept parallel to the adapter's strings so a long-pressed position
     * finds its group.
     */
    private final List<FriendGroupingModel.ListItem> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;
    /**
     * Holds the subscriptions of all requests from this screen. It is cleared in onDestroy so no
     * reply is handled after that.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Passed to doOnSubscribe so each request adds itself to disposables when it starts.
     */
    private final Consumer<Disposable> keep = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            disposables.add(disposable);
        }
    };

    /**
     * Shared error handler: it hides the loading dialog and shows a network-error toast.
     */
    private final Consumer<Throwable> failed = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            dismissLoadingDialog();
            ToastUtil.show(mContext, "网络错误");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_group);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("分组管理");
        }
        if (functionBtn != null) {
            functionBtn.removeAllViews();
            functionBtn.addTextViewWithColor("新建", R.color.tv_1fb497, 15);
            functionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddDialog();
                }
            });
        }
    }

    @Override
    protected void setUpViews() {
        ListView listView = (ListView) findViewById(R.id.manage_group_list);
        emptyText = (TextView) findViewById(R.id.manage_group_empty);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmDelete(groups.get(position));
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
        loadGroups();
    }

    private void loadGroups() {
        ServiceFactory.getApiService().getFriendGroups(UserUtil.getToken(mContext))
                .compose(RxSchedulers.<FriendGroupingModel>applySchedulers())
                .doOnSubscribe(keep)
                .subscribe(new Consumer<FriendGroupingModel>() {
                    @Override
                    public void accept(FriendGroupingModel model) throws Exception {
                        // A non-zero status shows the server's message and leaves the previous
                        // list untouched.
                        if (model.statusCode != 0) {
                            ToastUtil.show(mContext, model.statusMessage);
                            return;
                        }
                        // Both lists are cleared and then refilled in the same loop so their
                        // positions match. A null list leaves both empty and shows the empty view.
                        groups.clear();
                        adapter.clear();
                        if (model.list != null) {
                            groups.addAll(model.list);
                            for (FriendGroupingModel.ListItem item : model.list) {
                                adapter.add(item.name);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, failed);
    }

    private void showAddDialog() {
        // A new input is made for each dialog and read when the positive button is pressed.
        final EditText input = new EditText(mContext);
        input.setHint("分组名称");
        new AlertDialog.Builder(mContext).setTitle("新建分组").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = input.getText().toString().trim();
                        // An empty or all-space name only shows a toast. The dialog still closes,
                        // because AlertDialog buttons dismiss it after the click.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.show(mContext, "请输入分组名称");
                            return;
                        }
                        addGroup(name);
                    }
                }).show();
    }

    private void addGroup(String name) {
        // The dialog is hidden again either by the success handler or by failed.
        showLoadingDialog();
        ServiceFactory.getApiService().createFriendGroup(UserUtil.getToken(mContext), name)
                .compose(RxSchedulers.<ResponseMessage<Object>>applySchedulers())
                .doOnSubscribe(keep)
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> response) throws Exception {
                        dismissLoadingDialog();
                        if (response.statusCode == 0) {
                            ToastUtil.show(mContext, "添加成功");
                            // Reloads from the server, so the new group appears with the fields
                            // the server gives it.
                            loadGroups();
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, failed);
    }

    private void confirmDelete(final FriendGroupingModel.ListItem group) {
        // Deleting needs a confirmation that names the group.
        new AlertDialog.Builder(mContext).setMessage("删除分组“" + group.name + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGroup(group);
                    }
                }).show();
    }

    private void deleteGroup(FriendGroupingModel.ListItem group) {
        showLoadingDialog();
        // Deleting uses a separate service and is keyed by the group's friendGroupId.
        ServiceFactory.getDeleteGroupService().deleteGroup(UserUtil.getToken(mContext), group.friendGroupId)
                .compose(RxSchedulers.<AddCustomerModel>applySchedulers())
                .doOnSubscribe(keep)
                .subscribe(new Consumer<AddCustomerModel>() {
                    @Override
                    public void accept(AddCustomerModel response) throws Exception {
                        dismissLoadingDialog();
                        if (response.statusCode == 0) {
                            ToastUtil.show(mContext, "删除成功");
                            loadGroups();
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, failed);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every pending request, so no handler touches the views after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
