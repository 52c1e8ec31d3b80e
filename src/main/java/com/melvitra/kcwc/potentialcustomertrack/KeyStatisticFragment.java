/*
 * Shows one lead type's statistics for a month: totals, effectiveness, losses, averages, and two
 * sales rankings switched by a child tab bar. initViews reads the event id and lead type from the
 * arguments, sets up the ranking lists and tabs, and calls loadStatistics. onFilterChanged from
 * the activity and an event choice from the popup each update the stored filters and call it
 * again. On statusCode 0, bindStatistics fills the views, rebuilds both rankings and notifies the
 * optional model and stats listeners. For the event type, loadEventList also fetches events to
 * build a choice popup.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.databinding.KeyStatisticBinding2;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.KeyEventModel;
import com.melvitra.kcwc.mvp.model.KeyStatisticModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.tablayout.TabLayout;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyStatisticFragment extends DbBaseFragment<KeyStatisticBinding2>
        implements
            KeyStatisticActivity.FilterChangeListener {
    public String                            latentType;                                        // public, jike, xunjia or event
    /**
     * Sent as event_id when not empty. It starts from the "id" argument and is replaced by the id
     * of the event chosen in the popup.
     */
    public String                            eventId;
    BaseRVAdapter                                dealRankAdapter;
    /**
     * Area code from the activity filter, sent as area_id when not empty.
     */
    String                                       areaId;
    /**
     * Month from the activity as year-MM. It is null until the first onFilterChanged, so the first
     * load goes out without a date.
     */
    String                                       date;
    BaseRVAdapter                                robRankAdapter;
    StatsUpdateListener                          statsListener;
    ModelListener                                modelListener;
    /**
     * Built once from the first non-empty event list. While it is null, a tap on the event frame
     * loads the list again.
     */
    ChoosePopWindow                              eventPopup;
    String[]                                     childTabTitles;
    /**
     * Stores the event id under "id" and the lead type under "type". The activity passes an empty
     * id, so event_id is left out of requests until an event is chosen.
     */
    public static KeyStatisticFragment newInstance(String eventId, String type) {
        KeyStatisticFragment fragment = new KeyStatisticFragment();
        Bundle args = new Bundle();
        args.putString("id", eventId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setModelListener(ModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void setStatsListener(StatsUpdateListener statsListener) {
        this.statsListener = statsListener;
    }

    @Override
    public void onFilterChanged(String areaId, String date) {
        this.areaId = areaId;
        this.date = date;
        loadStatistics();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_key_statistic, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        eventId = getArguments().getString("id");
        latentType = getArguments().getString("type");
        initDealRankList();
        initRobRankList();
        setupTabs(null);
        // Only the event type fetches the event list and wires the frame that opens the popup;
        // loadEventList sets the frame's visibility.
        if(TextUtils.equals(latentType,"event")){
            loadEventList();
            binding.actionEventFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventPopup!=null){
                        if(!eventPopup.isShowing()){
                            eventPopup.showAtLocation(binding.actionEventFrame,0,0,0);
                        }
                    }else{
                        loadEventList();
                    }
                }
            });


        }

        // The first load runs with only the arguments' filters, because the activity's area and
        // date arrive later through onFilterChanged.
        loadStatistics();
        // The scroll container takes focus before its children
        binding.contentScroll.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.contentScroll.setFocusable(true);
        binding.contentScroll.setFocusableInTouchMode(true);
        // Touching the scroll area moves focus to the container. Returning false leaves the event
        // unconsumed, so scrolling still works.
        binding.contentScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    /**
     * Rebuilds the child tabs from tabs_key_statistic_child. Selecting the first tab shows the rob
     * ranking, and selecting any other tab shows the deal ranking.
     */
    private void setupTabs(KeyStatisticModel data) {
        childTabTitles = resources.getStringArray(R.array.tabs_key_statistic_child);
        binding.childTab.removeAllTabs();
        for (int i = 0; i < childTabTitles.length; i++) {
            TabLayout.Tab tab = binding.childTab.newTab();
            TextView tabView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.tabview_favourite, null, false);
            tabView.setText(childTabTitles[i]);
            tab.setCustomView(tabView);
            binding.childTab.addTab(tab);
        }
        binding.childTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                if (tab.getPosition() == 0) {
                    binding.dealRank.setVisibility(View.GONE);
                    binding.robRank.setVisibility(View.VISIBLE);
                } else {
                    binding.robRank.setVisibility(View.GONE);
                    binding.dealRank.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tabs were added before the listener, so the already-selected tab is styled here
        // directly.
        updateTabStyle(binding.childTab.getTabAt(binding.childTab.getSelectedTabPosition()), true);
    }

    private void bindStatistics(KeyStatisticModel data) {
        // A null payload leaves the previous numbers in place and notifies no listener.
        if (null == data) {
            return;
        }
        binding.v1Total.setText(data.total_num);
        binding.v1WaitRob.setText(data.wait_rob_num);
        binding.v1WaitDeal.setText(data.wait_sure_num);
        binding.v1Dealed.setText(data.have_done_num);
        // effective_percent gets a percent sign appended, so 45 shows as 45%.
        binding.v2Present.setText(data.effective_percent + "%");
        binding.v2Used.setText(data.effective_num);
        binding.v2Unused.setText(data.no_effective_num);
        binding.v2Unmarked.setText(data.nomark_effective_num);
        binding.v3Total.setText(data.lost_total_num);
        binding.v3Unget.setText(data.lost_num1);
        binding.v3Undeal.setText(data.lost_num2);
        // The averages are cast to int, which drops any fractional part: 3.7 shows as 3.
        binding.v4Rob.setText(String.valueOf((int) data.ave_rob));
        binding.v4Deal.setText(String.valueOf((int) data.ave_sure));
        // Rankings are rebuilt before the listeners run, so the listeners are called after every
        // view is filled.
        updateRobRank(data);
        updateDealRank(data);

        if (modelListener != null) {
            modelListener.onModelLoaded(data);
        }
        if (statsListener != null) {
            statsListener.onStatsUpdated(data);
        }
    }

    private void initRobRankList() {
        // Each row is a RankTabView tagged "rob"; the deal list does the same with "deal".
        robRankAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RankTabView view = new RankTabView(parent.getContext());
                view.type = "rob";
                return new CommonHolder(view);
            }
        };
        binding.robRankList.setAdapter(robRankAdapter);
    }

    private void initDealRankList() {
        dealRankAdapter = new BaseRVAdapter() {
            @Override
            public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RankTabView view = new RankTabView(parent.getContext());
                view.type = "deal";
                return new CommonHolder(view);
            }
        };
        binding.dealRankList.setAdapter(dealRankAdapter);
    }

    /**
     * Prepends a header row whose fields hold column labels, then adds the server rows, so three
     * salespeople give four rows. With a null or empty list the adapter gets an empty list and no
     * header appears.
     */
    public void updateDealRank(KeyStatisticModel whole) {
        List<KeyStatisticModel.SalerSureSortBean> salerlist = new ArrayList<>();
        if (whole.saler_sure_sort != null && !whole.saler_sure_sort.isEmpty()
                && whole.saler_sure_sort.size() > 0) {
            KeyStatisticModel.SalerSureSortBean sell = new KeyStatisticModel.SalerSureSortBean();
            sell.saler = "销售";
            sell.count = "处理量";
            sell.percent = "处理率";
            sell.avg_time = "处理速率";
            salerlist.add(sell);
            salerlist.addAll(whole.saler_sure_sort);
        }
        dealRankAdapter.setList(salerlist);
        dealRankAdapter.notifyDataSetChanged();
    }

    /**
     * Works like updateDealRank, but for saler_rob_sort, and its header leaves percent unset.
     */
    public void updateRobRank(KeyStatisticModel whole) {
        List<KeyStatisticModel.SalerSureSortBean> salerlist = new ArrayList<>();
        if (whole.saler_rob_sort != null && !whole.saler_rob_sort.isEmpty()
                && whole.saler_rob_sort.size() > 0) {
            KeyStatisticModel.SalerSureSortBean sell = new KeyStatisticModel.SalerSureSortBean();
            sell.saler = "销售";
            sell.count = "抢单量";
            sell.avg_time = "抢单速率";
            salerlist.add(sell);
            salerlist.addAll(whole.saler_rob_sort);
        }
        robRankAdapter.setList(salerlist);
        robRankAdapter.notifyDataSetChanged();
    }

    private void loadStatistics() {
        // The loading dialog is dismissed in both the success handler and the error handler.
        showLoadingDialog2();
        Map<String, String> param = new HashMap<>();
        // The token is always sent. Each filter is added only when non-empty, so an unset filter
        // is omitted rather than sent as an empty value.
        param.put("token", UserUtil.getToken(context));
        if (!TextUtils.isEmpty(eventId)) {
            param.put("event_id", eventId);
        }
        if (!TextUtils.isEmpty(latentType)) {
            param.put("latent_type", latentType);
        }
        if (!TextUtils.isEmpty(areaId)) {
            param.put("area_id", areaId);
        }
        if (!TextUtils.isEmpty(date)) {
            param.put("date", date);
        }
        // The Disposable is passed to addDisposable when the subscription starts, before any
        // response arrives.
        ServiceFactory.getApiService().statistics(param).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<KeyStatisticModel>>() {
                    @Override
                    public void accept(ResponseMessage<KeyStatisticModel> keyStatisticModelResponseMessage) throws Exception {
                        dismissLoadingDialog2();
                        // statusCode 0 is treated as success. Any other code shows the server's
                        // statusMessage as a toast and leaves the views unchanged.
                        if (keyStatisticModelResponseMessage.statusCode == 0) {
                            bindStatistics(keyStatisticModelResponseMessage.data);
                        } else {
                            ToastUtil.showToast(context, keyStatisticModelResponseMessage.statusMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing failures print the stack trace and show a fixed error
                        // message.
                        dismissLoadingDialog2();
                        throwable.printStackTrace();
                        ToastUtil.showToast(context, "网络错误");
                    }
                });
    }
    /**
     * Fetches the event list with only the token. A non-empty list builds the popup and shows the
     * event frame, an empty or null list hides the frame, and a non-zero status or an error
     * changes nothing.
     */
    private void loadEventList(){
        Map<String, String> param = new HashMap<>();
        param.put("token", UserUtil.getToken(context));
        ServiceFactory.getApiService().eventlist(param).compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                }).subscribe(new Consumer<ResponseMessage<List<KeyEventModel>>>() {
            @Override
            public void accept(ResponseMessage<List<KeyEventModel>> responseMessage) throws Exception {
                if (responseMessage.statusCode == 0) {
                    if(responseMessage.data!=null&&!responseMessage.data.isEmpty()&&responseMessage.data.size()>0) {
                        showEventPopup(responseMessage.data);
                        binding.actionEventFrame.setVisibility(View.VISIBLE);
                    }else{
                        binding.actionEventFrame.setVisibility(View.GONE);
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
     * Builds the popup only on the first call, and later lists don't replace it. It doesn't show
     * the popup; the event frame's click does that.
     */
    private void showEventPopup(List<KeyEventModel> datas){
       if(eventPopup==null){
           eventPopup = new ChoosePopWindow.Builder().setOnResultListener(new ChoosePopWindow.OnResultListener() {
               @Override
               public void onResult(Object obj) {
                   // The chosen item is cast to KeyEventModel. Its id becomes the event filter and
                   // its name goes to vEventName, then statistics reload.
                   KeyEventModel data = (KeyEventModel) obj;
                   eventId = data.id+"";
                   binding.vEventName.setText(data.name);
                   loadStatistics();
               }
           }).setActivity(getActivity()).setData(datas).build();
       }
    }

    /*
    * 修改Tab的样式
    * @param tab
    * @param isSelected
    */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Applies the same styling as the activity's tabs, but a tab whose view has no
        // favourite_tab child is skipped.
        if (isSelected) {
            TextView tabItem = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            if (tabItem != null) {
                tabItem.setTextColor(resources.getColor(R.color.tv_333333));
                tabItem.setTextAppearance(context, R.style.TabTextBoldStyle);
            }
        } else {
            TextView tabItem = (TextView) tab.getCustomView().findViewById(R.id.favourite_tab);
            if (tabItem != null) {
                tabItem.setTextColor(resources.getColor(R.color.tv_666666));
                tabItem.setTextAppearance(context, R.style.TabTextNormalStyle);
            }
        }
    }
    /**
     * Optional callback set through setModelListener and called after each successful bind with
     * the loaded model.
     */
    public interface ModelListener {
        void onModelLoaded(KeyStatisticModel model);
    }
    /**
     * Called right after ModelListener on each successful bind, with the same model.
     */
    public interface StatsUpdateListener {
        void onStatsUpdated(KeyStatisticModel model);
    }

}
