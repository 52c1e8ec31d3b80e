/*
 * Asks the user to confirm which of the stores found at the current location to punch in at.
 * initViews copies PunchHolder's shared store list, picks the header text by list size, and binds
 * the stores to a list. A tap either returns the store as the activity result when "is_result" is
 * set, or opens PunchQuickPostActivity. In both cases the store is then saved with
 * PunchHolder.setSecondStore and the screen closes.
 */
package com.melvitra.kcwc.punch.frag;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseFragment;
import com.melvitra.kcwc.databinding.ActivityManydestpunchBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewSpaceItemDecoration;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchQuickPostActivity;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;
import com.melvitra.kcwc.util.DensityUtil2;

import java.util.ArrayList;

public class ManyDestpunchFrag extends DbBaseFragment<ActivityManydestpunchBinding> implements View.OnClickListener {

    private Intent intent;
    private ArrayList<PunchStoreBean> stores = new ArrayList<PunchStoreBean>();

    /**
     * Read from the host activity's "is_result" extra; decides whether a picked store is handed
     * back or forwarded.
     */
    private boolean fromResult;

    @Override public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_manydestpunch, container, false);
        return binding.getRoot();
    }

    @Override protected void initViews() {

        intent = getActivity().getIntent();

        fromResult = intent.getBooleanExtra("is_result", false);
        stores.clear();
        stores.addAll(PunchHolder.getStoreList());

        binding.titleBar.split.setVisibility(View.GONE);
        // Clicks on the title-bar back button are routed to this fragment's onClick.
        rootView.findViewById(R.id.title_bar_back).setOnClickListener(this);
        binding.destList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.destDesc.setOnClickListener(this);
        // Two decorations are stacked on the list: this one for spacing, and a second one below
        // that draws 15 dp white dividers, showing the last divider but not the first.
        binding.destList.addItemDecoration(new RecyclerViewSpaceItemDecoration
                .Builder(getContext())
                .setSpanCount(DensityUtil2.dp2px(context, 15f))
                .build());

        // Only a list of exactly one store gets the singular message; any other size, including an
        // empty list, gets the several-stores text.
        if (stores.size() == 1) {
            binding.backText.setText("检测到您当前定位地址有1家店铺，请确认打卡店铺");
        } else {
            binding.backText.setText("检测到您当前定位地址有多家店铺，请确认打卡店铺");
        }
        binding.destList.addItemDecoration(new RecyclerViewItemDecoration.Builder(context)
                .color("#ffffff")
                .thickness(DensityUtil2.dp2px(context, 15f))
                .firstLineVisible(false).lastLineVisible(true)
                .create());
        CommonAdapter adapter = new CommonAdapter<PunchStoreBean>(getContext(), R.layout.listitem_manydest_punch, stores) {
            @Override
            public void convert(ViewHolder holder, PunchStoreBean model) {
                holder.setText2(R.id.nameTv, model.name);

            }
        };
        adapter.setItemListener(new ItemEventListener<PunchStoreBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View v, PunchStoreBean model, int position) {

                // Both branches go on to record the store and finish the activity, so the screen
                // never stays open after a pick.
                if (fromResult) {
                    Intent mData = new Intent();
                    mData.putExtra("data", model);
                    getActivity().setResult(Activity.RESULT_OK, mData);
                } else {

                    PunchQuickPostActivity.start(getContext(), model);
                }

                // Saved after the branch so that PunchCostFrag, which reads
                // PunchHolder.getSecondStore, sees the picked store in either case.
                PunchHolder.setSecondStore(model);

                getActivity().finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, PunchStoreBean model, int position) {
                return false;
            }
        });
        binding.destList.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // The two back controls share one case and both just finish; any other id passes through
        // the switch with no action.
        switch (v.getId()) {

            case R.id.destmanypuch_backTv:
            case R.id.title_bar_back:
                getActivity().finish();
                break;
        }
    }


}
