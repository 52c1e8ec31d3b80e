/*
 * Shows a dialog listing lottery-code records for one thread, with a month-period selector and a
 * keyword search. initViews first loads the thread's periods through RBModel, then picks one, and
 * that sets PrizeModel.lottery_id and triggers a refresh. initData reads that id to fetch records,
 * and showList passes them to the inherited showData. Mock mode swaps the network fetch for
 * locally built records. The dialog closes itself after a short delay when the period list fails
 * to load or comes back empty.
 */
package com.melvitra.kcwc.friend.koi.manage.prizewinrc;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SearchBar;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.PrizeWinRcFragmentBinding;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.RBModel;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.PeriodOption;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PrizeWinRcFragment extends BaseBGARDialogFragment {

    public static void open(FragmentManager fm, String aid, String lotteryId) {
        PrizeWinRcFragment f = new PrizeWinRcFragment();
        // The fragment is created before this check, but when ToastUtil.toInt(aid) is not positive
        // it is never shown.
        if (ToastUtil.toInt(aid) <= 0) {
            return;
        }
        f.threadId = aid;
        f.lotteryId = lotteryId;
        f.show(fm, "prizeWinRcFragment");
    }

    public String threadId;
    public String lotteryId;
    PrizeWinRcFragmentBinding binding;
    PrizeModel model;
    RBModel roadBookModel;
    ChoosePopWindow popWindow;

    @Override
    protected void initData() {
        // In mock mode the fake load replaces the network call entirely.
        if (loadMockData())
            return;

        // Stops with no request until a positive lottery id has been set, for example by
        // selectRoadBook after the period list arrives.
        if (ToastUtil.toInt(model.lottery_id) <= 0) {
            return;
        }

        model.page = "" + defaultPage;
        showLoadingDialog3();
        model.codelists(new ResultListener<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>>() {

            @Override
            public void onText(String text) {
                ToastUtil.show(getActivity(), text);
                // On any error text the list is shown as empty, which also ends the loading and
                // refreshing indicators.
                showList((ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>) null);
            }

            @Override
            public void onValue(ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord> entity) {
                showList(entity);
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });

    }

    private void showList(ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord> entity) {
        // The loading dialog and pull-to-refresh state are cleared before the null check, so both
        // paths end them.
        dismissLoadingDialog3();
        endRefreshing();

        if (entity == null) {
            showData(null);
            return;
        }
        showData(entity.list);
    }

    /**
     * Counts mock loads only, so the third, sixth, ninth load and so on produce an empty list.
     */
    int refreshCount = 0;
    private boolean loadMockData() {
        if (!AppConfig.isMockMode()) {
            return false;
        }
        showLoadingDialog3();
        // A 500 ms delay stands in for network latency; the first and second loads each show seven
        // default-constructed records, and the third shows the empty state.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog3();
                endRefreshing();
                refreshCount++;

                // every third refresh shows the empty state
                if (refreshCount % 3 == 0) {
                    showData(null);
                    return;
                }

                List<PrizeWinRcItemViewHolder.PrizeWinRecord> list = new ArrayList<>();
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());
                list.add(new PrizeWinRcItemViewHolder.PrizeWinRecord());

                showData(list);
            }
        }, 500);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_prize_win_rc;
    }

    @Override
    public void showEmpty() {
        // Clearing the items before showing the empty holder keeps old records from appearing
        // alongside the empty message.
        items.clear();
        emptyHolder.setVisible(true);
    }

    @Override
    public void showContent() {
        emptyHolder.setVisible(false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = DataBindingUtil.bind(rootView);
        binding.setPrizeWinRcFragment(this);

        model = new PrizeModel(this);
        model.pageSize = "10";
        model.lottery_id = lotteryId;
        model.thread_id = threadId;
        // The previous and next month buttons stay disabled, so a period can be chosen only from
        // the popup.
        binding.monthSelectBinding.prevButton.setEnabled(false);
        binding.monthSelectBinding.nextButton.setEnabled(false);
        adapter.items.add(emptyHolder);
        binding.prizeRecyclerView.setAdapter(adapter);
        binding.monthSelectBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        SearchBar.builder(binding.searchBinding)
                .setHint("请输入用户昵称、券码")
                .setCallback(new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String keyword) {
                        ToastUtil.log(getActivity(), keyword);
                        // A new keyword replaces the previous one in the model, then the list is
                        // refreshed.
                        model.keyword = keyword;
                        refresh();
                    }
                })
                .build();

        showLoadingDialog3();
        roadBookModel = new RBModel(this);
        // Records cannot be fetched until a period is known, so the period list is loaded first
        // and its result decides which lottery id is used.
        roadBookModel.getIndexLists(threadId, new ResultListener<ListAndCountBean<PeriodOption>>() {
            @Override
            public void onText(String text) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), text);
                // When loading fails, the message is shown and the dialog dismisses itself after
                // 500 ms, long enough for the toast to appear.
                getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                },500);
            }

            @Override
            public void onValue(ListAndCountBean<PeriodOption> entity) {
                dismissLoadingDialog3();
                showRoadBookList(entity);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * An empty period list closes the dialog after 500 ms. Otherwise the root and month selector
     * are made visible, the popup is built, and a period is selected. The popup exists only after
     * this step, which is why showPopWindow checks for null.
     */
    private void showRoadBookList(ListAndCountBean<PeriodOption> entity) {
        dismissLoadingDialog3();
        if (entity == null || ListUtils.isListEmpty(entity.list)){
            ToastUtil.show(getActivity(), "当前活动暂无锦鲤详情");
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },500);
            return;
        }
        ViewUtil.setVisible(binding.getRoot());
        ViewUtil.setVisible(binding.monthSelectBinding.getRoot());
        popWindow = new ChoosePopWindow.Builder()
                .setListener(new ChoosePopWindow.OnResultListener() {
                    @Override
                    public void onResult(Object obj) {
                        PeriodOption option = (PeriodOption) obj;
                        selectRoadBook(option);
                    }
                }).setContext(getActivity())
                .setData(entity.list)
                .build();

        // This local shadows the field and holds its parsed value. For example, lotteryId "12"
        // with option ids 10 and 12 selects 12, while "0" or an id not in the list falls through
        // to the first option.
        int lotteryId = ToastUtil.toInt(this.lotteryId);
        if (lotteryId > 0) {
            for (PeriodOption option : entity.list) {
                if (option.id == lotteryId) {
                    selectRoadBook(option);
                    return;
                }
            }
        }
        selectRoadBook(entity.list.get(0));
    }

    private void selectRoadBook(PeriodOption option) {
        // The label is built as year, a hyphen, then month, for example 2020-5 when the month has
        // no leading zero.
        binding.monthSelectBinding.monthText.setText(option.year + "-" + option.month);
        // Changing the period replaces lottery_id while the keyword is kept, so a search stays in
        // effect across periods.
        model.lottery_id = String.valueOf(option.id);
        refresh();
    }

    public void showPopWindow() {
        // The popup is null until the period list has loaded, so taps before then are ignored.
        if (popWindow == null) return;
        popWindow.showAtLocation(binding.backButton, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        PrizeWinRcItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        return adapter;
    }

    /**
     * The empty holder starts hidden; initViews adds it to the adapter and showEmpty or
     * showContent toggles it.
     */
    EmptyViewHolder.EmptyViewData emptyHolder = new EmptyViewHolder.EmptyViewData().setText("暂无抽奖券记录").setVisible(false);

    public void close() {
        dismiss();
    }
}
