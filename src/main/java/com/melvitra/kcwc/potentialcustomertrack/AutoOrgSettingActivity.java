/*
 * Shows and edits the automatic distribution settings: whether distribution is on, and which
 * organizations receive it for the selected event. At startup the event list loads, the first
 * event is selected, and findTitleViews fetches that event's status, which fills the count label,
 * event bar, switch and organization list. Toggling the switch posts the new status, and removing
 * an organization deletes it and then reloads. The shared fields page, eventId and skipSwitchEvent
 * shape each reload, and reloads also run from onResume and from RxBus posts under TAG.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.KeyAutoOrgAdapter;
import com.melvitra.kcwc.base.DbActivity;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.KeyOrgAutoSettingBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyAutoDistributionStatusModel;
import com.melvitra.kcwc.mvp.model.KeyEventModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.swipelistview.SwipeMenuManager;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自动分发设置
 */
public class AutoOrgSettingActivity extends DbActivity<KeyOrgAutoSettingBinding> implements View.OnClickListener {
    /**
     * Also serves as the RxBus topic key: it is observed in initViews and unregistered in
     * onDestroy, so any post under this key reloads the status.
     */
    public static final String TAG = "AutoOrgSettingActivity";
    /**
     * Only read in this class, so it stays 1 and every reload replaces the list rather than
     * appending to it.
     */
    int page = 1;
    KeyAutoOrgAdapter adapter;
    /**
     * Built once, in setupEventPicker, after the first non-empty event list arrives; while it is
     * null, tapping the event bar retries loadEventList.
     */
    ChoosePopWindow popWindow;
    /**
     * Holds the selected event's id as a string; while it is null or empty, findTitleViews sends
     * no event_id.
     */
    String eventId;
    /**
     * 是否跳过switch事件
     */
    boolean skipSwitchEvent = false;

    /**
     * Starts this screen with no extras; all of its state comes from the server once it opens.
     */
    public static void initScreenSize(Context context) {
        Intent intent = new Intent(context, AutoOrgSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_key_org_auto_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.barEventName.setOnClickListener(this);
        binding.actionAddOrg.setOnClickListener(this);
        binding.switchAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One programmatic setChecked from findTitleViews is absorbed here, and the flag
                // is reset so that later user taps reach setDispenseStatus.
                if (skipSwitchEvent) {
                    skipSwitchEvent = false;
                } else {
                    setDispenseStatus(isChecked);
                }
            }
        });

        // The adapter starts with no items; only actions with remove set to true are handled, and
        // any other action is ignored.
        adapter = new KeyAutoOrgAdapter(null, new KeyAutoOrgAdapter.OrgActionListener() {
            @Override
            public void onOrgAction(KeyAutoDistributionStatusModel.OrgInfoBean orgInfoBean, boolean remove) {
                if (remove) {
                    removeOrg(orgInfoBean.id);
                }
            }
        });
        binding.orgList.setAdapter(adapter);
        binding.orgList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .setColor("#eeeeee")
                .setDividerHeight(DensityUtil2.dipToPx(context, 1.0F))
                .setMarginLeft(DensityUtil2.dipToPx(context, 15.0F))
                .setShowFirstDivider(false)
                .setShowLastDivider(true)
                .build());
        // On success this selects the first event and triggers findTitleViews; it runs without a
        // loading dialog.
        loadEventList();

        // Each emission reloads the status on the main thread; this subscription is paired with
        // unregister(TAG) in onDestroy.
        RxBus.getInstance().observe(TAG).compose(RxSchedulers.<Object>ioToMainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                findTitleViews();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch too, before the event list has arrived, so the first status request
        // can go out without an event_id; a second request follows once setupEventPicker sets
        // eventId.
        findTitleViews();
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(TAG);
        super.onDestroy();
    }

    /**
     * 修改分发状态
     */
    private void setDispenseStatus(final boolean isSelect) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        // Sends "1" for on and "0" for off.
        params.put("dispense_status", isSelect ? "1" : "0");
        ServiceFactory.getApiService().settingdispense(params)
                .compose(RxSchedulers.<ResponseMessage<Object>>ioToMainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> responseMessage) throws Exception {
                        dismissLoadingDelayed();
                        // A statusCode of 0 means success; any other code shows the server's
                        // message as a toast.
                        if (responseMessage.statusCode == 0) {
                            ToastUtil.show(context, "操作成功");
                        } else {
                            ToastUtil.show(context, responseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }
                });
    }

    private void removeOrg(String orgId) {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("org_id", orgId);
        ServiceFactory.getApiService().deleteOrg(params)
                .compose(RxSchedulers.<ResponseMessage<Object>>ioToMainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> responseMessage) throws Exception {
                        dismissLoadingDelayed();
                        // Open swipe menus are closed whether or not the delete succeeded.
                        SwipeMenuManager.getInstance().closeAllMenus();
                        if (responseMessage.statusCode == 0) {
                            ToastUtil.show(context, "操作成功");
                            // Reloads after a successful delete so that the count label and the
                            // list match the server.
                            findTitleViews();
                        } else {
                            ToastUtil.show(context, responseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }
                });
    }

    @Override
    protected void setupTitleBar(ImageButton mLeftImgBtn, FunctionView mFunctionView, TextView mTitleText) {
        setBackClickListener(mLeftImgBtn);
        mTitleText.setText("自动分发设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows the existing picker unless it is already open; if no picker exists yet,
            // reloading the events builds one.
            case R.id.bar_event_name:
                if (null != popWindow) {
                    if (!popWindow.isShowing()) {
                        popWindow.showAtLocation(binding.barEventName, Gravity.NO_GRAVITY, 0, 0);
                    }
                } else {
                    loadEventList();
                }
                break;
            // Opens organization selection with a null argument; the list is refreshed on return
            // by onResume or by an RxBus post.
            case R.id.acton_add_org:
                KeyDistributionSelectOrgActivity.startForResultFromContext(context, null);
                break;
        }
    }

    /**
     * Fetches distribution status for the current page and event, then updates the count, event
     * bar, switch and organization list.
     */
    private void findTitleViews() {
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        params.put("page", "" + page);
        if (!TextUtils.isEmpty(eventId)) {
            params.put("event_id", eventId);
        }
        ServiceFactory.getApiService().getdispensestatus(params)
                .compose(RxSchedulers.<ResponseMessage<KeyAutoDistributionStatusModel>>ioToMainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<KeyAutoDistributionStatusModel>>() {
                    @Override
                    public void accept(ResponseMessage<KeyAutoDistributionStatusModel> message) throws Exception {
                        dismissLoadingDelayed();
                        if (message.statusCode == 0) {
                            if (null != message.data) {
                                // The count comes from the server rather than from the list size.
                                binding.dataCount.setText("已添加" + message.data.count + "自动分发机构");
                                if (!TextUtils.isEmpty(message.data.def_event)) {//有默认活动
                                    // The server's default event name replaces any name set by
                                    // setupEventPicker or the picker; when it is empty the bar is
                                    // hidden, and the picker entry is hidden with it.
                                    binding.barEventName.setText(message.data.def_event);
                                    binding.barEventName.setVisibility(View.VISIBLE);
                                } else {
                                    binding.barEventName.setVisibility(View.GONE);
                                }
                                // Only is_dispense == 1 turns the switch on; any other value turns
                                // it off.
                                boolean dispense = message.data.is_dispense == 1 ? true : false;
                                // setChecked only notifies the listener when the state really changes
                                skipSwitchEvent = binding.switchAuto.isChecked() != dispense;
                                // Example: the switch is off and the server reports 1, so
                                // skipSwitchEvent becomes true, setChecked(true) fires the
                                // listener, and the listener clears the flag without posting to
                                // the server. If the states already match, the flag stays false
                                // and no callback fires.
                                binding.switchAuto.setChecked(dispense);
                                if (null != message.data.org_info && !message.data.org_info.isEmpty() && message.data.org_info.size() > 0) {
                                    binding.emptyContent.setVisibility(View.GONE);
                                    if (page == 1) {
                                        adapter.replaceItems(message.data.org_info);
                                    } else {
                                        adapter.appendItems(message.data.org_info);
                                    }
                                } else {
                                    // An empty result on page 1 clears the list and shows the
                                    // empty view; on a later page the loaded items would be kept.
                                    if (page == 1) {
                                        adapter.replaceItems(null);
                                        binding.emptyContent.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {
                                // With no data at all, page 1 is cleared and the event bar is
                                // hidden as well; the count label and the switch keep their
                                // earlier values.
                                if (page == 1) {
                                    adapter.replaceItems(null);
                                    binding.barEventName.setVisibility(View.GONE);
                                    binding.emptyContent.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero status leaves every view as it was and only shows the
                            // message.
                            ToastUtil.show(context, message.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }
                });
    }

    /**
     * Requests the events available to this token. A failure is only printed and a non-zero status
     * is ignored, so popWindow stays null and the next tap on the event bar retries.
     */
    private void loadEventList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserUtil.getToken(context));
        ServiceFactory.getApiService().eventlist(params)
                .compose(RxSchedulers.<ResponseMessage<List<KeyEventModel>>>ioToMainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<List<KeyEventModel>>>() {
                    @Override
                    public void accept(ResponseMessage<List<KeyEventModel>> listResponseMessage) throws Exception {
                        if (listResponseMessage.statusCode == 0) {
                            // Only a non-empty list reaches setupEventPicker, so the picker is
                            // never built from an empty list.
                            if (null != listResponseMessage.data && !listResponseMessage.data.isEmpty() && listResponseMessage.data.size() > 0) {
                                setupEventPicker(listResponseMessage.data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Selects the first event and reloads its status. The picker is created only on the first
     * call, so a later call updates the selection but leaves the picker with its original items.
     */
    private void setupEventPicker(List<KeyEventModel> eventModel) {
        if (null != eventModel && !eventModel.isEmpty() && eventModel.size() > 0) {
            // The id is turned into a string so it can be sent as the event_id parameter.
            eventId = "" + eventModel.get(0).id;
            binding.barEventName.setText(eventModel.get(0).name);
            findTitleViews();
        }
        if (null == popWindow) {
            popWindow = new ChoosePopWindow.Builder()
                    .setOnResultListener(new ChoosePopWindow.OnResultListener() {
                        @Override
                        public void onResult(Object o) {
                            // The cast expects one of the KeyEventModel items passed to setItems;
                            // choosing one sets it as the current event and reloads.
                            KeyEventModel bean = (KeyEventModel) o;
                            eventId = "" + bean.id;
                            binding.barEventName.setText(bean.name);
                            findTitleViews();
                        }
                    })
                    .setContext(this)
                    .setItems(eventModel)
                    .build();
        }
    }
}
