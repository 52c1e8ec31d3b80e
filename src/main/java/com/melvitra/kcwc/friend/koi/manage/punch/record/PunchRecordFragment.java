/*
 * Dialog that lists punch records with a summary header and an empty-state footer, on top of a
 * refreshable list base. `createAdapter` registers the three row types, and `initViews` attaches
 * the header, footer, adapter and month picker. Each resume calls `refresh`, and `initData`
 * answers after 500 ms. On every third load it passes nothing to `showData`, otherwise five record
 * items. `showEmpty` and `showContent` switch the footer's visibility.
 */
package com.melvitra.kcwc.friend.koi.manage.punch.record;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.MonthPicker;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.PunchRecordFragmentBinding;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchRecordFragment extends BaseBGARDialogFragment {

    public static void open(FragmentManager fm) {
        // The tag lets the fragment manager find this dialog again after it is shown.
        PunchRecordFragment   fragment = new PunchRecordFragment()   ; ;
        fragment.show(fm,"punchRecordFragment");
    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {

        // Registers the three row types this adapter holds: empty footer, header and record.
        EmptyViewHolder.register(adapter);

        PRFHeadViewHolder.register(adapter);
        PRFViewHolder.register(adapter);
        return adapter;
    }


    /**
     * Starts hidden and lives in the footer list, so `showEmpty` and `showContent` only flip its
     * visibility.
     */
    EmptyViewHolder.EmptyViewData   emptyItem = new EmptyViewHolder.EmptyViewData().setText("打卡记录为空").setVisible(false);
    PRFHeadViewHolder.HeadItem headItem = new PRFHeadViewHolder.HeadItem();
    @Override
    protected void initData() {

        showLoadingDialog3();
        // The result is posted 500 ms later on the root view, and then both the loading dialog and
        // the refresh indicator are closed.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog3();
                endRefreshing();
                // The counter grows by one on each load, so loads 1 and 2 show five rows, load 3
                // shows the empty state, and the cycle repeats.
                pageCount ++;
                if(pageCount % 3 ==0) {
                    showData(null);
                }else{
                    ArrayList<PRFViewHolder.ItemData> items = new ArrayList<>() ;
                    items.add(new PRFViewHolder.ItemData() );
                    items.add(new PRFViewHolder.ItemData() );
                    items.add(new PRFViewHolder.ItemData() );
                    items.add(new PRFViewHolder.ItemData() );
                    items.add(new PRFViewHolder.ItemData() );

                    showData(items);
                }

            }
        }, 500);
    }
    /**
     * Kept for the fragment's lifetime, so the cycle continues across refreshes and resumes.
     */
    int pageCount = 0;
    PunchRecordFragmentBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_punch_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the dialog returns to the foreground, which also advances `pageCount`.
        refresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        // Header and footer are added once here, separate from the items list that loads refill.
        adapter.footerItems.add(emptyItem);
        adapter.headerItems.add(headItem);
        binding.recyclerView.setAdapter(adapter);

        // Month picker in the title bar, starting at today's start with a forward range of 100 and
        // a backward range of 0; the chosen month is only logged.
        MonthPicker.builder()
                .setBinding(binding.titleBar)
               .setSelectedDate( DateTimeUtils.todayStart() )
               .setForwardRange(100)
                .setBackwardRange(0)
               .setCallback(new SuccessCallback<MonthPicker.MonthResult>() {
                   @Override
                   public void onSuccess(MonthPicker.MonthResult monthResult) {
                        ToastUtil.log("TimeMonthSelect ",monthResult);
                   }
               }).build();

    }

    @Override
    public void showEmpty() {
        // The record items are cleared and the footer row is revealed.
        items.clear();
        emptyItem.setVisible(true);
    }
    public void close(){
        dismiss();
    }

    @Override
    public void showContent() {
        // Only the footer's visibility changes; the items are left as `showData` set them.
        emptyItem.setVisible(false);
    }
}
