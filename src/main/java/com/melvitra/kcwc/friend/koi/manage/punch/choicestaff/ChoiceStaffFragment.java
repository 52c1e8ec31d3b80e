/*
 * Shows the organisation's users as a selectable list in a dialog, so checked users can be added
 * through `KPModel.addPunchAuth`. `initViews` builds the adapter, the search bar and `punchModel`.
 * `initData` then loads users, either from `getOrgUser` or, in demo mode, from a sample list. Two
 * fields hold the data: `staffList` keeps the full loaded list, and `staffItems` holds the rows
 * shown now. The keyword filter and the submit step both read `staffList`, and tapping a row flips
 * `checked` on the shared item object. Every dismiss reports `true` to the callback passed to
 * `open`.
 */
package com.melvitra.kcwc.friend.koi.manage.punch.choicestaff;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SearchBar;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.databinding.ChoiceStaffFragmentBinding;
import com.melvitra.kcwc.friend.koi.manage.punch.KPModel;
import com.melvitra.kcwc.friend.koi.manage.punch.PunchManageItemViewHolder;
import com.melvitra.kcwc.see.view.IndexBarHelper;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceStaffFragment extends BaseDialogFragment {
    ChoiceStaffFragmentBinding binding;
    KPModel punchModel ;
    /**
     * Single row shown in place of the list when a load or a filter yields nothing; the same
     * instance is re-added on each empty render.
     */
    EmptyViewHolder.EmptyViewData emptyItem = new EmptyViewHolder.EmptyViewData().setText("当前没有可以添加的员工").setVisible(true);
    HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter();
    /**
     * Full list from the last load, kept apart from the rendered rows so that clearing a search
     * can restore every user.
     */
    List<PunchManageItemViewHolder.PunchUserItem> staffList ;
    /**
     * Rows currently rendered, in adapter order, so `indexOf` here gives the position to refresh
     * after a toggle.
     */
    ArrayList<PunchManageItemViewHolder.PunchUserItem> staffItems = new ArrayList<>();
    SuccessCallback<Boolean> resultCallback;

    /**
     * The callback is stored before `show` so that whatever path later calls `dismiss` can report
     * to it.
     */
    public static void open(FragmentManager fm,SuccessCallback<Boolean> resultCallback){
        ChoiceStaffFragment   fragment = new ChoiceStaffFragment()   ; ;
        fragment.resultCallback = resultCallback;
        fragment.show(fm,"choiceStaffFragment");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_punch_choise_staff;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        punchModel = new KPModel(this);
        // Both row types must be registered before `setAdapter`, or user items and the empty row
        // would have no holder to bind them.
        ChoiceStaffFragmentItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        // Tapping a user row toggles its checkbox state instead of opening anything.
        adapter.setItemClickListener(PunchManageItemViewHolder.PunchUserItem.class, new HeaderAndFooterAdapter.ItemClickListener<PunchManageItemViewHolder.PunchUserItem>() {
            @Override
            public void onClick(PunchManageItemViewHolder.PunchUserItem d) {
                toggleSelection(d);
            }
        });
        binding.carListRv.setAdapter(adapter);

        SearchBar.builder(binding.searchBar)
                .setHint("搜索")
                .setCallback(new SuccessCallback<String>() {
                    @Override
                    public void onSuccess(String keyword) {
                        ToastUtil.log("ChoiceStaffFragment", keyword);
                        // The keyword from the search bar is filtered in memory; no request is
                        // made.
                        filterStaff(keyword);
                    }
                }).build();

    }

    /**
     * Running count of checked users, kept in step with each toggle rather than recounted from the
     * list.
     */
    private int selectedCount = 0;

    private void toggleSelection(PunchManageItemViewHolder.PunchUserItem item) {
        // The count is adjusted from the old state before it is flipped: with 2 selected, tapping
        // a checked row gives 1, and the title reads "确定(1)"; at 0 the plain label returns.
        selectedCount = item.checked ? (selectedCount - 1) : (selectedCount + 1);
        item.checked = !item.checked;
        // Only the tapped row is rebound, which shows or hides its select mark.
        adapter.notifyItemChanged(staffItems.indexOf(item));
        String showText = selectedCount > 0 ? "确定" + "(" + selectedCount + ")" : "确定";
        ViewUtil.setTextShow(binding.titleBarText, showText);
    }
    /**
     * In demo mode, alternates between sample data and the empty state on each load.
     */
    private boolean showDemoIfNeeded() {
        if (!AppConfig.isDemoMode()) return false;
        // The counter is bumped on every load, so loads alternate: an odd count shows eight sample
        // users and an even count shows the empty state.
        AppConfig.demoCount++;
        if (AppConfig.demoCount % 2 == 0) {
            showStaff (null);
            return true;
        }
        List<PunchManageItemViewHolder.PunchUserItem> sampleList = new ArrayList<>();
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        sampleList.add(new PunchManageItemViewHolder.PunchUserItem().withCurrentUsername());
        // The sample list is stored as the full list, so search and submit work on it as on loaded
        // data.
        staffList = sampleList;
        showStaff (sampleList);
        return true;
    }

    public void close() {
        dismiss();
    }

    /**
     * 从已加载的staffList在内存中按关键词过滤
     */
    private void filterStaff(String keyword) {
        // A blank keyword restores the whole loaded list, passing `false` so the search bar stays
        // as it is.
        if (HtmlFontUtil.isBlankText(keyword)) {
            renderStaff(staffList, false);
            return;
        }
        // With nothing loaded there is nothing to filter, and the current rows are left untouched.
        if (ListUtils.isListEmpty(staffList)) {
            return;
        }
        // Emits one filtered list through `HttpClientUtil.subscribe`; each kept item is the same
        // object as in `staffList`, so checked states survive filtering.
        HttpClientUtil.subscribe(new Observable<ArrayList<PunchManageItemViewHolder.PunchUserItem>>() {
            @Override
            protected void subscribeActual(Observer<? super ArrayList<PunchManageItemViewHolder.PunchUserItem>> observer) {
                ArrayList<PunchManageItemViewHolder.PunchUserItem> result = new ArrayList<>();
                for (PunchManageItemViewHolder.PunchUserItem item : staffList) {
                    if (item.matchesKeyword(keyword)) {
                        result.add(item);
                    }
                }
                observer.onNext(result);
            }
        }, new Observer<ArrayList<PunchManageItemViewHolder.PunchUserItem>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<PunchManageItemViewHolder.PunchUserItem> arrayList) {
                // Rendered with `updateHeader` false, so a search with no matches shows the empty
                // row but keeps the search bar visible for another query.
                renderStaff(arrayList, false);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reused across submits; its length is reset at the start of each one.
     */
    StringBuilder selectedIds = new StringBuilder();
    public void submitSelection(){
        selectedIds.setLength(0);
        ArrayList<PunchManageItemViewHolder.PunchUserItem> selectedUser = new ArrayList<PunchManageItemViewHolder.PunchUserItem>();
        // The full loaded list is walked, so checked rows hidden by a search are still sent.
        for (PunchManageItemViewHolder.PunchUserItem commentItem : staffList != null ? staffList : staffItems) {
            if (commentItem.checked) {
                // A comma is placed before every id except the first, so checked ids 5 and 9 give
                // "5,9".
                if(!HtmlFontUtil.isBlankText(selectedIds.toString())){
                    selectedIds.append(",");
                }
                selectedIds.append(commentItem.authId);

                selectedUser.add(commentItem);
            }
        }
        // With nothing checked, the user is prompted and no request is sent.
        if(ListUtils.isListEmpty(selectedUser)){
            ToastUtil.showToast(getActivity(), "请选择");
            return;
        }
        showLoadingDialog3();
        // On success, `dismiss` runs, which also fires `resultCallback`. A text reply only shows
        // the message and leaves the dialog open for another try.
        punchModel.addPunchAuth(selectedIds.toString(), new ResultListener<Object>() {
            @Override
            public void onValue(Object model) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity(), "添加成功");
                dismiss();
            }

            @Override
            public void onText(String message) {
                dismissLoadingDialog3();
                ToastUtil.showToast(getActivity(), message);
            }

            @Override
            public void onFailure(String errorInfo) {

            }
        });


    }

    @Override
    protected void initData() {
        // Demo mode fills the list itself and skips the loading dialog and the request.
        if (showDemoIfNeeded()) return;
        showLoadingDialog3();
        punchModel.getOrgUser(new ResultListener<List<PunchManageItemViewHolder.PunchUserItem>>() {
            @Override
            public void onValue(List<PunchManageItemViewHolder.PunchUserItem> model) {
                // The full list is stored before rendering so that later filters and the submit
                // can read it.
                staffList = model;
                showStaff (model);
            }

            @Override
            public void onText(String message) {
                // A text reply is treated as no users, which shows the empty state and hides the
                // search bar.
                showStaff (null);

            }

            @Override
            public void onFailure(String errorInfo) {

            }
        });
    }

    /**
     * This path is used for full loads; it passes `true` so an empty result also hides the index
     * bar and the search bar.
     */
    private void showStaff(List<PunchManageItemViewHolder.PunchUserItem> staffList) {
        renderStaff(staffList, true);
    }

    private void renderStaff(List<PunchManageItemViewHolder.PunchUserItem> staffList, boolean updateHeader) {
        ToastUtil.log("ChoiceStaffFragment  showData1111",staffList== null? "null" : staffList.size());
        // Every render, filtered or not, closes the loading dialog.
        dismissLoadingDialog3();
        staffItems.clear();
        // Both lists are cleared first, so a re-render never leaves rows from the previous one.
        adapter.getDataList().clear();
        if(ListUtils.isListEmpty(staffList)){
            adapter.getDataList().add(emptyItem);
            adapter.notifyDataSetChanged();
            if (updateHeader) {
                ViewUtil.setGone(binding.topLine, binding.searchBar.getRoot());
            }
            return;
        }

        staffItems.addAll(staffList);
        // A non-empty list always makes the index bar and search bar visible again, undoing any
        // hide from an earlier empty load.
        ViewUtil.setVisible(binding.topLine, binding.searchBar.getRoot());

        // The index bar is built over `staffItems` and tied to the recycler, so letter taps scroll
        // the visible rows; suspension headers are off.
        IndexBarHelper.builder()
                .setDataList(staffItems)
                .setSuspensionEnabled(false)
                .setIndexBar((IndexBar) binding.topLine)
                .setRecyclerView(binding.carListRv)
                .build().refresh();
        ToastUtil.log("ChoiceStaffFragment  showData22222",staffItems== null? "null" : staffItems.size());

        adapter.getDataList().addAll(staffItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if ( resultCallback != null){
            resultCallback.onSuccess(true);
        }

    }
}
