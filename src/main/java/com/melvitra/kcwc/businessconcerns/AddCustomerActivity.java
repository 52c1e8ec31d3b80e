/*
 * Lets the user enter a name and phone, pick a group from a list fetched when the views are set
 * up, and then posts the new customer. The fetched groups fill the groups field; chooseGroup
 * builds its picker from that field and sets group, which submit reads. Both requests sit in one
 * CompositeDisposable that is cleared in onDestroy, so their replies are not handled after the
 * screen is gone.
 */
package com.melvitra.kcwc.businessconcerns;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.AddCustomerModel;
import com.melvitra.kcwc.mvp.model.FriendGroupingModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Adds a customer (name, phone, group) to the salesperson's customer list. On success the event
 * under this class's simple name makes BusinessAttentionActivity reload its list.
 */
public class AddCustomerActivity extends BaseActivity {

    private EditText nameEdit;
    private EditText telEdit;
    private TextView groupText;
    /**
     * Filled only by the group request. Stays empty until it answers, or for good if it fails.
     */
    private final List<FriendGroupingModel.ListItem> groups = new ArrayList<>();
    /**
     * Null until the user picks a group in the dialog.
     */
    private FriendGroupingModel.ListItem group;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("添加客户");
        }
    }

    @Override
    protected void setUpViews() {
        nameEdit = (EditText) findViewById(R.id.add_customer_name);
        telEdit = (EditText) findViewById(R.id.add_customer_tel);
        groupText = (TextView) findViewById(R.id.add_customer_group);
        groupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGroup();
            }
        });
        findViewById(R.id.add_customer_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The groups load as soon as the views exist. A reply with a non-zero code or no list
        // keeps the old list, which is empty at first. A failure only shows a toast, after which
        // the picker reports that there are no groups.
        disposables.add(ServiceFactory.getApiService().getFriendGroups(UserUtil.getToken(mContext))
                .compose(RxSchedulers.<FriendGroupingModel>applySchedulers())
                .subscribe(new Consumer<FriendGroupingModel>() {
                    @Override
                    public void accept(FriendGroupingModel model) throws Exception {
                        if (model.statusCode == 0 && model.list != null) {
                            groups.clear();
                            groups.addAll(model.list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show(mContext, "网络错误");
                    }
                }));
    }

    private void chooseGroup() {
        // While the groups have not arrived, or if there are none, the dialog is not opened.
        if (groups.isEmpty()) {
            ToastUtil.show(mContext, "暂无分组");
            return;
        }
        // The names are in the same order as groups, so the tapped index selects the matching
        // group.
        String[] names = new String[groups.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = groups.get(i).name;
        }
        new AlertDialog.Builder(mContext).setTitle("选择分组").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                group = groups.get(which);
                groupText.setText(group.name);
            }
        }).show();
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(mContext, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(mContext, "电话不能为空");
            return;
        }
        // The dialog is dismissed both on a reply and on an error.
        showLoadingDialog();
        // With no group chosen, 0 is sent as the group id.
        ServiceFactory.getAddCustomerService().addFriend(UserUtil.getToken(mContext), name, tel,
                group == null ? 0 : group.friendGroupId)
                .compose(RxSchedulers.<ResponseMessage<AddCustomerModel>>applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The disposable is added at subscribe time, so onDestroy can cancel a submit
                    // that is still in flight.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        disposables.add(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<AddCustomerModel>>() {
                    @Override
                    public void accept(ResponseMessage<AddCustomerModel> response) throws Exception {
                        dismissLoadingDialog();
                        // applySchedulers does not unwrap, so the whole ResponseMessage arrives
                        // and the status code is checked here. A non-zero code shows the server's
                        // message and keeps the screen open for another try.
                        if (response.statusCode == 0) {
                            ToastUtil.show(mContext, "添加成功");
                            // The event is keyed by the simple class name with the payload add; a
                            // listener has to subscribe under the same key to receive it.
                            RxBus.getInstance().dispatchEvent(AddCustomerActivity.class.getSimpleName(), "add");
                            finish();
                        } else {
                            ToastUtil.show(mContext, response.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingDialog();
                        ToastUtil.show(mContext, "网络错误");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending requests but leaves the container usable.
        disposables.clear();
        super.onDestroy();
    }
}
