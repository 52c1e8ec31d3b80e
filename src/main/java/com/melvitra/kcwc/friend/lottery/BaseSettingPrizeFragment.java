/*
 * Abstract base for the prize-setting screens: it asks the server for the lottery ID of the month,
 * quarter or year zone, loads that lottery's prize list, keeps the entries that match the user's
 * organisation and installs a SettingPrizeAdapter on the subclass's RecyclerView. Subclasses
 * supply the thread ID, prize type, RecyclerView and item listener. They receive results through
 * onLotteryInfoLoaded, onLotteryIdReady and showPrizeList. When the creator has not yet picked a
 * city, a city-selection dialog is prepared; choosing a city posts it to the server and reloads
 * the lottery. The fields lotteryId, cityId, isCreator and selectedCity carry state between these
 * steps, and every request registers its subscription through addDisposable.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.melvitra.kcwc.adapter.LotterySelectCityAdapter;
import com.melvitra.kcwc.adapter.SettingPrizeAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.honorroll.base.ImageBindingComponent;
import com.melvitra.kcwc.me.honorroll.base.RxTasks;
import com.melvitra.kcwc.me.honorroll.base.Task;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.EventIDInfoModel;
import com.melvitra.kcwc.mvp.model.EventSalerPrizeModel;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.PosterSettingModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.dialog.LotteryCitySelectDialog;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSettingPrizeFragment<DB extends ViewDataBinding> extends DbBaseFragment<DB> {

    /**
     * Passed to LotterySelectCityAdapter so the city grid can bind its items through
     * ImageBindingComponent.
     */
    DataBindingComponent bindingCallback = new ImageBindingComponent(this);
    int pageNumber;
    int pageSize;
    NotifyDialog.Builder noticeDialog;
    public LotteryInfoListener lotteryInfoListener;
    /**
     * Set to true when the roadbook's create_by equals the current user ID, and later passed as
     * isPoster to setupPrizeList. There it decides whether the default coupon is added and which
     * list the adapter gets.
     */
    boolean isCreator = false;
    LotteryCitySelectDialog.Builder cityDialogBuilder;
    LotteryCitySelectDialog cityDialog;
    LotterySelectCityAdapter cityAdapter;
    SettingPrizeAdapter prizeAdapter;

    int lotteryId; //活动ID
    /**
     * A value below 1 means no city is chosen yet; showCitySelectorOnDismiss does nothing once
     * this is above 0.
     */
    int cityId = 0;   // 城市ID
    /**
     * Each constant maps to request parameters in loadLotteryForType: MONTH sends type 6 with
     * lottery_type 1, QUARTER sends type 5 with lottery_type 2 plus city_id, and YEAR sends type 6
     * with lottery_type 3.
     */
    public enum TYPE {MONTH, QUARTER, YEAR}

    @Override
    protected void initViews() {

        Log.e("---parent--", "-initview---");
    }

    /**
     * Sent as thread_id in both the lottery-ID and prize-list requests.
     */
    abstract String getThreadId();

    /**
     * Called after a successful lottery-ID response with non-null data, once the prize-list
     * request for that ID has been started.
     */
    abstract void onLotteryInfoLoaded(EventIDInfoModel info);

    protected void loadLottery(TYPE type, int cityId) {

        // cityId is stored before the request is built because the QUARTER branch reads it.
        this.cityId = cityId;
        loadLotteryForType(type);
    }

    // 申请获取月区，季区，年区ID
    protected void loadLotteryForType(TYPE type) {

        // The loading dialog is shown before validation, so every early return below must dismiss
        // it again.
        showLoadingDialog2();

        Map map = new HashMap();
        map.put("token", UserUtil.getToken(context));
        map.put("is_need_detail", "1");
        map.put("thread_id", !TextUtils.isEmpty(getThreadId()) ? getThreadId() : "");
        Log.e("---thread_id--", "----" + map.get("thread_id"));

        switch (type) {

            case QUARTER:
                map.put("type", "5");
                map.put("lottery_type", "2");
                // A quarter zone needs a city: with cityId 0 the dialog is dismissed and no
                // request is sent.
                if (cityId < 1) {
                    dismissLoadingDialog2();
                    return;
                }
                map.put("city_id", "" + cityId);
                break;
            case MONTH:
                map.put("type", "6");
                map.put("lottery_type", "1");
                break;
            case YEAR:
                map.put("type", "6");
                map.put("lottery_type", "3");
                break;
        }

        // ioToMain delivers the response on the main thread, so the callbacks below can touch
        // views and dialogs directly.
        ServiceFactory.getApiService()
                .getlotteryid(map)
                .compose(RxSchedulers.<ResponseMessage<EventIDInfoModel>>ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<EventIDInfoModel>>() {
                    @Override
                    public void accept(ResponseMessage<EventIDInfoModel> info) throws Exception {

                        dismissLoadingDialog2();
                        // A statusCode of 0 means success; any other value only shows
                        // statusMessage as a toast.
                        if (info.statusCode == 0) {

                            if (info.data != null) {
                                // Saved so that setLotteryCity can send it as the id of the
                                // lottery whose city is being set.
                                lotteryId = info.data.lottery_id;
                                // 有抽奖ID
                                if (info.data.lottery_id != 0) {

                                   // 没有发起者，只加载奖区
                                    if (info.data.detail == null || info.data.detail.roadbook == null) {

                                        // Without roadbook detail, the creator check is skipped,
                                        // and isCreator keeps whatever value it already had.
                                        loadPrizeList("" + info.data.lottery_id);
                                    } else if (info.data.detail.roadbook.create_by == UserUtil.getUserId(context)) { // 发起者加载奖区和设置选择的城市

                                        isCreator = true;
                                        // For a logged-in creator, the host activity's typeFlag
                                        // can override the match: a true typeFlag makes isCreator
                                        // false. The cast requires the host to be a
                                        // RoadBookPrizeSettingActivity.
                                        if (UserUtil.isLoggedIn(context)) {

                                            RoadBookPrizeSettingActivity activity = (RoadBookPrizeSettingActivity) getActivity();
                                            if (activity != null) {

                                                isCreator = !activity.typeFlag;
                                            }
                                        }
                                        loadPrizeList("" + info.data.lottery_id);
                                    } else {
                                        loadPrizeList("" + info.data.lottery_id);
                                    }

                                    if (info.data.detail != null) {
                                        // Overwrites the locally chosen city with the server's
                                        // value, including 0 when no city is set yet.
                                        cityId = info.data.detail.city_id;

                                        // 发起者尚未选择城市时显示城市选择框
                                        if (info.data.detail.city_id < 1 && isCreator &&
                                                info.data.detail.city_lists != null &&
                                                !info.data.detail.city_lists.isEmpty() &&
                                                info.data.detail.city_lists.size() > 0) {

                                            showCitySelectDialog(info.data.detail.city_lists);
                                        }
                                    }
                                } else {
                                    // With lottery_id 0, loadPrizeList returns at once because it
                                    // rejects the ID "0".
                                    loadPrizeList("" + info.data.lottery_id);
                                }
                                onLotteryInfoLoaded(info.data);
                            }
                        } else {
                            ToastUtil.show(context, info.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        onNetworkError(throwable);
                    }
                });
    }

    public interface LotteryInfoListener {

        void onLotteryInfoLoaded(EventIDInfoModel info);
    }

    /**
     * Receives lottery_info.price_coupon from the prize-list response.
     */
    abstract void onLotteryIdReady(String lottery_id);

    protected void showNoticeDialog() {

        // The builder is created once and reused; each call builds and shows a new dialog from it.
        if (noticeDialog == null)
            noticeDialog = NotifyDialog.newBuilder(context).setTitle("提示").
                    setMessage("当前路书存在跨区，路书发起人尚未选择加入的路书锦鲤季奖区域，请稍后再来~~")
                    .setContent("我知道了");
        noticeDialog.build2().show();
    }

    // 设置城市选择对话框
    private void showCitySelectDialog(List<DataItem> list) {

        // Only the first call creates the adapter and builder. A later call with a different list
        // keeps the cities from the first call.
        if (cityDialogBuilder == null) {
            cityAdapter = new LotterySelectCityAdapter(bindingCallback, new LotterySelectCityAdapter.OnCitySelectedListener() {
                @Override
                public void onCitySelected(DataItem item, int position) {
                    // Tapping a city posts it at once through setLotteryCity; the Yes button path
                    // does the same but first requires a selection.
                    selectedCity = item;
                    cityAdapter.selectPosition(position);
                    setLotteryCity(selectedCity);
                }
            });
            cityAdapter.replaceItems(list);
            cityDialogBuilder = new LotteryCitySelectDialog.Builder(context).setLayoutManager(new GridLayoutManager(context, 2))
                    .setAdapter(cityAdapter).setCloseVisible(true).setYesVisible(false).setNoVisible(false).setListener(new LotteryCitySelectDialog.ChoiceListener() {
                        @Override
                        public void onYes() {

                            if (selectedCity == null) {
                                ToastUtil.show(context, "请选择");
                                return;
                            }
                            setLotteryCity(selectedCity);
                        }

                        @Override
                        public void onNo() {
                            dismissLoadingDialog2();
                        }
                    });
        }
    }

    /**
     * Shared between the adapter's selection callback and the dialog's onYes handler.
     */
    DataItem selectedCity;

    protected void showCitySelectorOnDismiss() {

        // The dialog is built lazily from the builder. If showCitySelectDialog has not run, the
        // builder is null and nothing is shown.
        if (cityId > 0) return;
        dismissLoadingDialog2();
        if (cityDialog == null && cityDialogBuilder != null)
            cityDialog = cityDialogBuilder.build();
        if (cityDialog != null) {
            cityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    Logger.debug("--------onDismiss-------------");
                    // The loading dialog is dismissed through a delayed task after the city dialog
                    // closes, rather than directly in onDismiss.
                    RxTasks.runTaskDelayed(new Task<Object>() {
                        @Override
                        public void execute() {
                            dismissLoadingDialog2();
                            Logger.debug("------doOnUIThread--onDismiss-------------");
                        }
                    },2L);
                }
            });
            cityDialog.show();
        }
    }

    /**
     * Takes the city list from the host activity's eventInfo instead of a server response, then
     * builds and shows the dialog the same way.
     */
    protected void showCitySelectorFromActivity() {
        RoadBookPrizeSettingActivity activity = (RoadBookPrizeSettingActivity) getActivity();
        if (activity != null && activity.eventInfo != null && activity.eventInfo.detail != null && activity.eventInfo.detail.city_lists != null) {

            showCitySelectDialog(activity.eventInfo.detail.city_lists);
            if (cityDialog == null && cityDialogBuilder != null)
                cityDialog = cityDialogBuilder.build();
            if (cityDialog != null) {
                cityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        RxTasks.runTaskDelayed(new Task<Object>() {
                            @Override
                            public void execute() {
                                dismissLoadingDialog2();
                            }
                        }, 2L);

                    }
                });
                cityDialog.show();
            }
        }
    }

    // 设置城市
    private void setLotteryCity(DataItem selectedCity) {
        // Sends token, the saved lotteryId and the city's id. On success, the lottery is reloaded
        // for the current prize type with the new city, which sets cityId so the selector is not
        // offered again.
        showLoadingDialog2();
        Map<String, Serializable> map = new HashMap<>();
        map.put("token", UserUtil.getToken(context));
        map.put("id", lotteryId);
        map.put("city_id", selectedCity.id);
        ServiceFactory.getApiService()
                .setlotterycity(map)
                .compose(RxSchedulers.<ResponseMessage<Object[]>>ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object[]>>() {
                    @Override
                    public void accept(ResponseMessage<Object[]> info) throws Exception {

                        dismissLoadingDialog2();
                        if (info.statusCode == 0) {
                            ToastUtil.show(context, "操作成功");
                            loadLottery(getPrizeType(), selectedCity.id);
                        } else {
                            ToastUtil.show(context, info.statusMessage);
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
     * RecyclerView that loadPrizeList hands to setupPrizeList.
     */
    abstract RecyclerView getPrizeRecyclerView();

    abstract TYPE getPrizeType();

    /**
     * Listener passed to every SettingPrizeAdapter created in setupPrizeList.
     */
    abstract SettingPrizeAdapter.PrizeActionListener getPrizeItemListener();

    // 设置奖品列表
    protected void setupPrizeList(RecyclerView recyclerView, List<EventSalerPrizeModel.ListBean> data,boolean isPoster) {

        // Keeps only items whose id string equals the current user's org id; for example, org id
        // 12 keeps an item with id "12".
        List<EventSalerPrizeModel.ListBean> list = new ArrayList<>();
        if (data != null && !data.isEmpty() && data.size()>0) {

            // Reads the current user's org before the isLoggedIn check below.
            Log.e("--org.id-", "" + UserUtil.getCurrentUser(context).org.id);
            for (EventSalerPrizeModel.ListBean item : data) {

                // A null coupon list is replaced with an empty one so that addDefaultCoupon and
                // the size log can use it.
                if(item.coupon_lists == null)item.coupon_lists = new ArrayList<>();
                // When not in poster mode, each item gets a default coupon with id 0 appended.
                if(!isPoster)addDefaultCoupon(item.coupon_lists);

                    if (UserUtil.isLoggedIn(context)) {

                        if (TextUtils.equals("" + UserUtil.getCurrentUser(context).org.id, item.id)) {
                            list.add(item);
                        }
                    }
            }
            for (EventSalerPrizeModel.ListBean item : data) {
                Log.e("--size-", "" + item.coupon_lists.size());
            }
        }

        // The subclass receives the filtered list even when nothing matched.
        showPrizeList(list);

        Log.e("1--isPoster-", "" + isPoster);
        Log.e("1--isPoster-", "" + !UserUtil.isLoggedIn(context));
        // In poster mode with no matching item, the adapter shows the full server list; otherwise
        // it shows the filtered list.
        if (isPoster && list.isEmpty()) {

            prizeAdapter = new SettingPrizeAdapter(context, data, isPoster, getPrizeItemListener());
        } else {

            prizeAdapter = new SettingPrizeAdapter(context, list, isPoster, getPrizeItemListener());
        }
        recyclerView.setAdapter(prizeAdapter);
        prizeAdapter.notifyDataSetChanged();
    }

    /**
     * The duplicate check goes through ListBean.equals. Whether a repeated call adds a second id-0
     * coupon therefore depends on that method.
     */
    protected void addDefaultCoupon(List<LotteryCouponModel.ListBean> coupons) {
        LotteryCouponModel.ListBean defaultCoupon = new LotteryCouponModel.ListBean();
        defaultCoupon.id = 0;
        if(!coupons.contains(defaultCoupon))
            coupons.add(defaultCoupon);
    }

    abstract void showPrizeList(List<EventSalerPrizeModel.ListBean> list);

    // 获取当前奖区列表
    protected void loadPrizeList(String lottery_id) {

        // An empty ID or "0" sends no request.
        if(TextUtils.isEmpty(lottery_id) || TextUtils.equals(lottery_id,"0"))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(context));
        map.put("id", lottery_id);
        map.put("thread_id", getThreadId());
        ServiceFactory.getApiService()
                .lotteryprizelists(map)
                .compose(RxSchedulers.<ResponseMessage<EventSalerPrizeModel>>ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<EventSalerPrizeModel>>() {
                    @Override
                    public void accept(ResponseMessage<EventSalerPrizeModel> info) throws Exception {

                        if (info.statusCode == 0) {

                            if (info.data != null) {

                                if(info.data.lottery_info !=null){
                                    onLotteryIdReady(info.data.lottery_info.price_coupon);
                                }
                                // An empty or missing list leaves the current adapter in place;
                                // isCreator is passed as poster mode.
                                if (info.data.list != null && !info.data.list.isEmpty())
                                    setupPrizeList(getPrizeRecyclerView(), info.data.list,isCreator);
                            }
                        } else {
                            ToastUtil.show(context, info.statusMessage);
                        }

                        // Runs after both the success and the status-error outcome.
                        dismissLoadingDialog2();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onNetworkError(throwable);
                    }
                });
    }

    public String currentDateTimeText() {

        // Minute precision in the default locale and time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(new Date(System.currentTimeMillis()));
    }

    // 添加奖品
    protected void addPrize(Map map) {

        showLoadingDialog2();
        ServiceFactory.getApiService()
                .addprize(map)
                .compose(RxSchedulers.<ResponseMessage<Object[]>>ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<Object[]>>() {
                    @Override
                    public void accept(ResponseMessage<Object[]> info) throws Exception {

                        dismissLoadingDialog2();
                        if (info.statusCode == 0) {

                            ToastUtil.show(context, "操作成功");
                            getActivity().finish();
                        } else {
                            ToastUtil.show(context, info.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        onNetworkError(throwable);
                    }
                });
    }

    // 保存活动设置
    protected void saveEventSetting(Map map) {

        showLoadingDialog2();
        ServiceFactory.getApiService()
                .eventSetting(map)
                .compose(RxSchedulers.<ResponseMessage<PosterSettingModel>>ioToMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        addDisposable(disposable);
                    }
                })
                .subscribe(new Consumer<ResponseMessage<PosterSettingModel>>() {
                    @Override
                    public void accept(ResponseMessage<PosterSettingModel> info) throws Exception {

                        dismissLoadingDialog2();
                        if (info.statusCode == 0) {

                            ToastUtil.show(context, "操作成功");
                            getActivity().finish();
                        } else {
                            ToastUtil.show(context, info.statusMessage);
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
     * Must run after setupPrizeList has assigned prizeAdapter.
     */
    public void refreshPrizeAdapter()
    {
        prizeAdapter.notifyDataSetChanged();
    }
}
