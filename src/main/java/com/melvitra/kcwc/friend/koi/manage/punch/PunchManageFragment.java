/*
 * Dialog listing the users who are authorized to punch, with a title showing how many there are
 * and rows that delete by swipe. initViews binds the layout, adds the empty-state row as an extra
 * adapter item and creates the KPModel; initData relies on this. initData then either schedules
 * demo data or requests page defaultPage. showPunchData attaches deleteListener to every returned
 * item before passing the list to showData. Deleting a row calls the model, removes the row and
 * decrements punchData.count, and the empty row appears once the count reaches zero. Picking staff
 * in ChoiceStaffFragment triggers refresh.
 */
package com.melvitra.kcwc.friend.koi.manage.punch;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.PunchManageFragmentBinding;
import com.melvitra.kcwc.friend.koi.manage.punch.choicestaff.ChoiceStaffFragment;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class PunchManageFragment extends BaseBGARDialogFragment {

    PunchManageFragmentBinding binding;
    KPModel model;
    ListAndCountBean<PunchManageItemViewHolder.PunchUserItem> punchData;
    /**
     * Kept in the adapter's extraItems, not in items, so clearing items leaves it in place; only
     * its visibility flag changes.
     */
    EmptyViewHolder.EmptyViewData emptyView = new EmptyViewHolder.EmptyViewData().setActionText("已授权列表为空").setVisible(false);
    /**
     * Set as deleteCallback on each loaded item. It uses model, items, adapter, binding and
     * punchData, so it only works after initViews and a successful load.
     */
    SuccessCallback<PunchManageItemViewHolder.PunchUserItem> deleteListener = new SuccessCallback<PunchManageItemViewHolder.PunchUserItem>() {
        @Override
        public void onSuccess(PunchManageItemViewHolder.PunchUserItem item) {
            deleteItem(item);
        }

        private void deleteItem(final PunchManageItemViewHolder.PunchUserItem item) {
            showLoadingDialog3();
            model.deletePunchAuth(item.authId + "", new ResultListener<Object>() {
                @Override
                public void onValue(Object value) {
                    dismissLoadingDialog3();
                    // The index is read before removal so notifyItemRemoved gets the row's old
                    // position. For example, deleting the third of five rows notifies index 2, and
                    // the title goes from 5 to 4.
                    final int i = items.indexOf(item);
                    items.remove(item);
                    adapter.notifyItemRemoved(i);
                    // The pre-decrement changes the stored count first, so both the title and the
                    // zero check use the new value.
                    ViewUtil.setTextShow(binding.punchTitleText, "已授权" + (--punchData.count) + "人");
                    if (punchData.count == 0) {
                        showEmpty();
                        // The empty row is bound again, now visible.
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onText(String text) {
                    // On failure the row and the count stay unchanged, and nothing is shown to the
                    // user here.
                    dismissLoadingDialog3();
                }

                @Override
                public void onFailure(String text) {
                }
            });
        }
    };


    /**
     * Counts demo reloads; it only ever increases and picks which demo result to show.
     */
    int reloadCount = 0;

    @Override
    protected void initData() {
        // Demo mode skips the network call entirely, so model.page is not set on that path.
        if (tryLoadDemoData()) {
            return;
        }
        // Every load starts from defaultPage, so only the first page is requested here.
        model.page = defaultPage + "";
        showLoadingDialog3();
        model.getRoadbookPunchList(new ResultListener<ListAndCountBean<PunchManageItemViewHolder.PunchUserItem>>() {
            @Override
            public void onValue(ListAndCountBean<PunchManageItemViewHolder.PunchUserItem> data) {
                showPunchData(data);
            }

            @Override
            public void onText(String text) {
                ToastUtil.showToast(getActivity(), text);
                // A failed request still goes through showPunchData so the loading dialog and the
                // refresh indicator are ended, and null is passed to showData.
                showPunchData(null);
            }

            @Override
            public void onFailure(String text) {
            }
        });
    }

    /**
     * Stores data as punchData, which the delete handler later decrements. On null, punchData
     * becomes null as well and the title keeps its previous text.
     */
    private void showPunchData(ListAndCountBean<PunchManageItemViewHolder.PunchUserItem> data) {
        this.punchData = data;
        dismissLoadingDialog3();
        endRefreshing();
        if (data == null) {
            showData((List) null);
            return;
        }
        ViewUtil.setTextShow(binding.punchTitleText, "已授权" + data.count + "人");
        // Attaching the callback here links each row's delete button to this fragment. The holder
        // checks for null, so an item without a callback ignores the confirming click.
        if (data.list != null) {
            for (PunchManageItemViewHolder.PunchUserItem item : data.list) {
                item.deleteCallback = deleteListener;
            }
        }
        showData(data.list);
    }


    public static void open(FragmentManager fragmentManager) {
        PunchManageFragment fragment = new PunchManageFragment();
        fragment.show(fragmentManager, "punchManageFragment");
    }

    @Override
    public void showEmpty() {
        // Clears only the backing list, leaving the extra empty row. The caller must notify the
        // adapter, as the delete handler does.
        items.clear();
        emptyView.setVisible(true);
    }

    @Override
    public void showContent() {
        emptyView.setVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_punch;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = DataBindingUtil.bind(rootView);
        binding.setPunchManageFragment(this);
        // The empty row goes into extraItems, outside items, so showEmpty can clear items without
        // removing it.
        adapter.extraItems.add(emptyView);
        binding.punchRecyclerView.setAdapter(adapter);
        model = new KPModel(this);
        // pageSize is the base class field; the model gets the same value as a string, here "10".
        pageSize = 10;
        model.pageSize = pageSize + "";
    }

    private boolean tryLoadDemoData() {
        if (!AppConfig.isDemoMode()) {
            return false;
        }
        ViewUtil.setTextShow(binding.punchTitleText, "已授权1人");
        showLoadingDialog3();
        // The one-second delay stands in for a request. The title is fixed at one person whatever
        // number of rows follows.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefreshing();
                dismissLoadingDialog3();
                reloadCount++;
                ToastUtil.log("RoadBookAuthFragment", reloadCount);
                // Every third run shows no data so the empty state can be seen: runs 1 and 2 show
                // five blank items, run 3 shows none, run 4 shows five again.
                if (reloadCount % 3 == 0) {
                    showData((List) null);
                } else {
                    ArrayList<PunchManageItemViewHolder.PunchUserItem> demo = new ArrayList<PunchManageItemViewHolder.PunchUserItem>();
                    demo.add(new PunchManageItemViewHolder.PunchUserItem());
                    demo.add(new PunchManageItemViewHolder.PunchUserItem());
                    demo.add(new PunchManageItemViewHolder.PunchUserItem());
                    demo.add(new PunchManageItemViewHolder.PunchUserItem());
                    demo.add(new PunchManageItemViewHolder.PunchUserItem());
                    showData(demo);
                }
            }
        }, 1000);
        return true;
    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        // Both row types must be registered here because the adapter holds user items and the
        // extra empty row.
        PunchManageItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        return adapter;
    }

    public void close() {
        dismiss();
    }

    public void openChoiceStaff() {
        // Once staff are chosen, the Boolean passed back is ignored and the list is always
        // reloaded.
        ChoiceStaffFragment.open(getFragmentManager(), new SuccessCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                onStaffChosen(value);
            }

            private void onStaffChosen(Boolean value) {
                refresh();
            }
        });
    }
}
