/*
 * Shows a dialog listing the road books the user has joined. It uses a multi-type adapter that
 * holds either the fetched items or a single empty-state header. initViews binds the layout,
 * registers both view holders, attaches the adapter and creates the model. initData then asks the
 * model for the items and routes every result through showList. In mock mode, placeholder items
 * replace the request entirely.
 */
package com.melvitra.kcwc.friend.koi.manage.takepartinroadbook;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.RoadListBinding;
import com.melvitra.kcwc.friend.koi.manage.KoiModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TakePartInBookListFragment extends BaseDialogFragment {

    RoadListBinding binding;
    KoiModel model;

    /**
     * Reused as the lone header whenever the list is empty; it is created visible so the empty
     * state shows as soon as it is added.
     */
    EmptyViewHolder.EmptyViewData emptyData = new EmptyViewHolder.EmptyViewData().setText("暂无参与路书").setVisible(true);
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();


    /**
     * Uses the class's simple name as the fragment tag.
     */
    public static void show(FragmentManager fragmentManager) {
        TakePartInBookListFragment fragment = new TakePartInBookListFragment();
        fragment.show(fragmentManager, TakePartInBookListFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_road_list;
    }

    @Override
    protected void initData() {

        // In mock mode the list is already filled with placeholders, so no request is made.
        if (isMock()) {
            return;
        }

        // Relies on model, which initViews creates, so initViews must have run first. The loading
        // dialog is dismissed on text and value results only.
        model.getlotteryRoadbook(new ResultListener<List<TakePartInBookListItemViewHolder.RoadBookItem>>() {
            @Override
            public void onText(String prompt) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(), prompt);
                // A text result still replaces the list, leaving only the empty state.
                showList(null);
            }

            @Override
            public void onValue(List<TakePartInBookListItemViewHolder.RoadBookItem> items) {
                dismissLoadingDialog3();

                showList(items);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void showList(List<TakePartInBookListItemViewHolder.RoadBookItem> items) {

        // Both lists are cleared first, so repeated calls do not stack entries, such as the mock
        // fill in initViews followed by the one in initData.
        adapter.headers.clear();
        adapter.getItems().clear();

        // Null and empty input take the same branch: one empty-state header, no items and the
        // count view hidden. Eight mock items give no header, eight items and a visible count.
        if (ListUtils.isListEmpty(items)) {
            adapter.headers.add(emptyData);
            ViewUtil.setGone(binding.count);
        } else {

            ViewUtil.setVisible(binding.count);
            adapter.getItems().addAll(items);
        }


        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {

        binding = DataBindingUtil.bind(rootView);

        binding.setFragment(this);

        TakePartInBookListItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);

        // Fills the adapter with placeholders in mock mode; the boolean result is not needed here.
        isMock();

        binding.carListRv.setAdapter(adapter);


        model = new KoiModel(this);
    }

    // In mock mode, fills the list with placeholder items and returns true.
    private boolean isMock() {
        if (!AppConfig.isMock()) {
            return false;
        }

        ArrayList<TakePartInBookListItemViewHolder.RoadBookItem> items = new ArrayList<>();

        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());
        items.add(new TakePartInBookListItemViewHolder.RoadBookItem());

        showList(items);

        return true;
    }


    public void close() {
        dismiss();
    }


}
