/*
 * Dialog that lists a thread's month lotteries and returns the one the user taps. newInstance
 * packs the thread id, the preselected lottery id and a request code into arguments, and onCreate
 * unpacks them. initViews then binds a LotteryListPresenter to the callback and asks it to load by
 * thread. The loaded list goes to showLotteries, which marks the preselected item and builds the
 * adapter. A tap sends the chosen bean through RxBus under the request code and closes the dialog.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.friend.lottery.model.LotteryListModel;
import com.melvitra.kcwc.friend.lottery.presenter.LotteryListPresenter;
import com.melvitra.kcwc.friend.lottery.view.LotteryListView;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.List;

/**
 * 抽奖选择dialog(月中奖)
 */
public class SelectMonthLotteryDialogFragment extends BaseDialogFragment {

    private static final String KEY_SELECTED_LOTTERIES = "key_selected_ids";
    private static final String KEY_REQUEST_CODE       = "key_rx_request_code";
    private static final String KEY_THREAD_ID          = "thread_id";

    /**
     * A negative value means the caller wants no result back, so a tap only closes the dialog.
     */
    private int                               requestCode = -1;
    protected LotteryListPresenter            presenter;
    /**
     * Holds a single lottery id; 0 means nothing is preselected.
     */
    private          int                      selectedIds;
    private          int                      threadId;
    private          CommonListAdapter<LotteryListModel.LotteryBean> lotteryAdapter;

    /**
     * 读取启动参数：请求码、选中的id、帖子id
     */
    private void readArguments() {
        // With no arguments bundle, the defaults stay: requestCode -1, selectedIds 0 and threadId
        // 0.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        requestCode = bundle.getInt(KEY_REQUEST_CODE, -1);
        selectedIds = bundle.getInt(KEY_SELECTED_LOTTERIES, 0);
        threadId = bundle.getInt(KEY_THREAD_ID, 0);
    }

    @BindView(R.id.list)
    ListView list;

    /**
     * The presenter reports through this object. The loading and error hooks are empty, messages
     * become toasts, and a loaded list goes to showLotteries.
     */
    private LotteryListView lotteryCallback = new LotteryListView() {
        @Override
        public void setLoadingIndicator(boolean active) {

        }

        @Override
        public void showMessage(String message) {
            ToastUtil.show(context, message);
        }

        @Override
        public void showLoadingTasksError() {

        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void showLotteryList(List<LotteryListModel.LotteryBean> list) {
            showLotteries(list);
        }
    };

    /**
     * 列表项点击，选中抽奖
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped bean is flagged as selected before it is sent, so the receiver gets it
            // already marked.
            LotteryListModel.LotteryBean lottery = (LotteryListModel.LotteryBean) parent.getAdapter().getItem(position);
            lottery.n_isSelected = true;
            onLotterySelected(lottery);
        }
    };


    private void onLotterySelected(LotteryListModel.LotteryBean value) {
        if (value == null) {
            return;
        }

        // Both branches close the dialog, but only a non-negative request code sends the bean
        // through RxBus first.
        if (requestCode < 0) {
            dismissAllowingStateLoss();
        } else {
            RxBus.getInstance().dispatchEvent(requestCode, value);
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here so that threadId and selectedIds are set before initViews starts
        // the load.
        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_select_lottery;
    }


    @Override
    public void onDestroy() {
        // Detaches the presenter so a load that finishes late does not call back into a destroyed
        // dialog.
        detachPresenter(presenter);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        list.setOnItemClickListener(itemClickListener);

        // Create the presenter
        presenter = new LotteryListPresenter();
        presenter.bindView(lotteryCallback);
        // The thread id comes from the arguments; it stays 0 if none were supplied.
        presenter.loadByThreadType1(threadId);
    }


    private void showLotteries(List<LotteryListModel.LotteryBean> dataList) {
        // Only a positive id marks an item. For example, with selectedIds 12, only the item whose
        // id is 12 shows the check icon.
        if (selectedIds > 0) {
            for (LotteryListModel.LotteryBean item : dataList) {
                if (item.id == selectedIds) {
                    item.n_isSelected = true;
                }
            }
        }

        // A new adapter is built for every loaded list and replaces the previous one on the
        // ListView.
        lotteryAdapter = new CommonListAdapter<LotteryListModel.LotteryBean>(context, dataList, R.layout.item_headline_category) {
            protected ImageView checkIcon;
            protected TextView contentText;
            protected TextView titleText;

            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, LotteryListModel.LotteryBean item) {
                titleText = (TextView) holder.findView(R.id.title);
                contentText = (TextView) holder.findView(R.id.content);
                checkIcon = (ImageView) holder.findView(R.id.checkIv);

                // The row title joins the item's year and month with the 年 and 月 suffixes; the
                // content line is always hidden.
                titleText.setText(item.year + "年" + item.month + "月");
                contentText.setVisibility(View.GONE);
                if (item.n_isSelected) {
                    checkIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked
                    // rows line up.
                    checkIcon.setVisibility(View.INVISIBLE);
                }
            }
        };
        list.setAdapter(lotteryAdapter);
    }

    /**
     * 构建{@link SelectMonthLotteryDialogFragment}新的示例
     *
     * @param requestCode       请求码，用户分发通知选中的item
     * @param selectedLotteries selected ids
     * @return
     */
    public static SelectMonthLotteryDialogFragment newInstance(int threadId, int selectedLotteries, int requestCode) {
        SelectMonthLotteryDialogFragment fragment = new SelectMonthLotteryDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_SELECTED_LOTTERIES, selectedLotteries);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        bundle.putInt(KEY_THREAD_ID, threadId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 显示{@link SelectMonthLotteryDialogFragment}的静态方法
     *
     * @param fragmentManager   {@link FragmentManager}依赖
     * @param requestCode       请求码，用户分发通知选中的item
     * @param selectedLotteries selected ids
     */
    public static void showDialog(FragmentManager fragmentManager, int threadId, int selectedLotteries, int requestCode) {
        // The simple class name is used as the fragment tag.
        SelectMonthLotteryDialogFragment dialog = SelectMonthLotteryDialogFragment.newInstance(threadId, selectedLotteries, requestCode);
        dialog.show(fragmentManager, SelectMonthLotteryDialogFragment.class.getSimpleName());
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
