/*
 * Bottom sheet showing the result of a lottery draw from a LotteryInfoModel passed as a serialized
 * argument. onViewCreated fills in the number of joiners, switches between the won and lost
 * layouts by is_lucky, fills the joiner and winner lists and wires the buttons. Close dismisses
 * the sheet. The share, create and see-all buttons send a LotteryInfoActivity.ResultClickType to
 * the listener set by the host, and do nothing while none is set.
 */
package com.melvitra.kcwc.friend.lottery;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.LotteryInfoJoinAdapter;
import com.melvitra.kcwc.adapter.LotteryInfoWinnerAdapter;
import com.melvitra.kcwc.databinding.FragmentLotteryResultBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.mvp.model.LotteryInfoModel;
import com.melvitra.kcwc.util.DensityUtil2;

public class LotteryResultFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    FragmentLotteryResultBinding binding;
    LotteryInfoWinnerAdapter winnerAdapter;
    LotteryInfoJoinAdapter joinAdapter;
    LotteryInfoModel model;
    /**
     * Held only in this field, not in the arguments, so the host must set it on each instance it
     * shows.
     */
    ResultClickListener resultListener;

    /**
     * The model travels in the arguments bundle under "data", so it must be Serializable.
     */
    public static LotteryResultFragment newInstance(LotteryInfoModel lotteryInfoModel) {
        LotteryResultFragment fragment = new LotteryResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", lotteryInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setResultClickListener(ResultClickListener resultListener) {
        this.resultListener = resultListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottery_result, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance always sets arguments. A null model returns early, so no text, lists or
        // click listeners are set up.
        model = (LotteryInfoModel) getArguments().getSerializable("data");
        if (model == null) {
            return;
        }
        binding.infoJoinNum.setText("本期已有" + model.join_nums + "人参与，");
        // An is_lucky of 1 shows the win headline and the win action frame with share and create.
        // Any other value shows the lose text and only the common create button. The status frame
        // is visible in both cases.
        if (model.is_lucky == 1) {
            binding.openStatusWinWord.setText("恭喜！您已中奖");
            binding.openStatusWinWord.setVisibility(View.VISIBLE);
            binding.openStatusLoseWord.setVisibility(View.GONE);
            binding.openStatusWinFrame.setVisibility(View.VISIBLE);
            binding.actionCommonCreate.setVisibility(View.GONE);
            binding.actionWinFrame.setVisibility(View.VISIBLE);
        } else {
            binding.openStatusWinWord.setVisibility(View.GONE);
            binding.openStatusLoseWord.setVisibility(View.VISIBLE);
            binding.openStatusWinFrame.setVisibility(View.VISIBLE);
            binding.actionWinFrame.setVisibility(View.GONE);
            binding.actionCommonCreate.setVisibility(View.VISIBLE);
        }
        binding.actionClose.setOnClickListener(this);
        binding.actionWinCreate.setOnClickListener(this);
        binding.actionWinShare.setOnClickListener(this);
        binding.actionCommonCreate.setOnClickListener(this);
        binding.actionAllJoinNum.setOnClickListener(this);

        // Both lists must be set up here, before the model's lists are put into their adapters
        // below.
        initJoinList();
        initWinnerList();

        // allJoinNumFrame is hidden when join_lists is null or empty.
        if (model != null && model.join_lists != null && !model.join_lists.isEmpty()) {
            joinAdapter.replaceItems(model.join_lists);
            binding.allJoinNumFrame.setVisibility(View.VISIBLE);
        } else {
            binding.allJoinNumFrame.setVisibility(View.GONE);
        }
        // With no winners, winnerAdapter is left as created, with null items.
        if (model != null && model.lucky_lists != null && !model.lucky_lists.isEmpty()) {
            winnerAdapter.replaceItems(model.lucky_lists);
        }
    }


    @Override
    public void onClick(View v) {
        // Both create buttons, the one in the win frame and the common one, send CREATE, and
        // see-all sends SEE_ALL.
        switch (v.getId()) {
            case R.id.action_close:
                dismissAllowingStateLoss();
                break;
            case R.id.action_win_share:
                if (resultListener != null) {
                    resultListener.onResultClick(LotteryInfoActivity.ResultClickType.SHARE);
                }
                break;
            case R.id.action_win_create:
                if (resultListener != null) {
                    resultListener.onResultClick(LotteryInfoActivity.ResultClickType.CREATE);
                }
                break;
            case R.id.action_common_create:
                if (resultListener != null) {
                    resultListener.onResultClick(LotteryInfoActivity.ResultClickType.CREATE);
                }
                break;
            case R.id.action_all_join_num:
                if (resultListener != null) {
                    resultListener.onResultClick(LotteryInfoActivity.ResultClickType.SEE_ALL);
                }
                break;
        }
    }

    private void initWinnerList() {
        winnerAdapter = new LotteryInfoWinnerAdapter(null, new LotteryInfoWinnerAdapter.OnWinnerClickListener() {
            @Override
            public void onWinnerClicked(LotteryInfoModel.LuckyListsBean winner) {
            }
        });
        binding.openStatusWinPerson.setAdapter(winnerAdapter);
        // As in the join-members screen, the lookup is installed only with a GridLayoutManager.
        // Spans are 12, 6, 4 or 3 by winner count, which is read on each call.
        RecyclerView.LayoutManager layoutManager = binding.openStatusWinPerson.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int winnerCount = winnerAdapter.getItemCount();
                    if (winnerCount == 1) {
                        return 12;
                    }
                    if (winnerCount == 2) {
                        return 6;
                    }
                    if (winnerCount == 3) {
                        return 4;
                    }
                    return 3;
                }
            });
        }
    }

    private void initJoinList() {
        joinAdapter = new LotteryInfoJoinAdapter(null, new LotteryInfoJoinAdapter.OnJoinPersonClickListener() {
            @Override
            public void onJoinPersonClicked(LotteryInfoModel.JoinListsBean joinPerson) {
            }
        });
        binding.joinMembers.setAdapter(joinAdapter);
        // Joiner rows are separated by white 7dp lines, with the first and last lines turned off.
        binding.joinMembers.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext()).setColor("#ffffff").setThickness(DensityUtil2.dip2px(getContext(), 7.0F)).setLastLineVisible(false).setFirstLineVisible(false).build());
    }

    /**
     * Implemented by the host to act on share, create and see-all taps.
     */
    public interface ResultClickListener {
        void onResultClick(LotteryInfoActivity.ResultClickType listener);
    }

}
