/*
 * Shows a dialog of lottery-ticket records as a list. initViews binds the layout, attaches the
 * shared adapter and creates the KoiModel with a page size of 10; initData relies on binding and
 * model from that step. initData resets the page and then either fakes a response after a delay
 * (mock mode) or calls model.codebilllists. Both paths end by hiding the loading dialog, ending
 * the refresh and handing a list or null to showData. showEmpty and showContent swap a single
 * empty-view footer in and out of the adapter.
 */
package com.melvitra.kcwc.friend.koi.manage.quan;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARDialogFragment;
import com.melvitra.kcwc.databinding.QuanRecordAuthBinding;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.KoiModel;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Describs: 抽奖券 记录 页面
 */

public class QuanRecordFragment extends BaseBGARDialogFragment {
    QuanRecordAuthBinding binding;
    KoiModel model;
    /**
     * Counts mock loads so that every third one returns null to exercise the empty state: loads 1
     * and 2 produce seven rows, load 3 produces null, and load 4 produces rows again.
     */
    int requestCount = 0;
    /**
     * Footer item that showEmpty places in the adapter, configured visible with the "no records"
     * text.
     */
    EmptyViewHolder.EmptyViewData emptyConfig = new EmptyViewHolder.EmptyViewData().setVisible(true).setActionText(
        "暂无抽奖券记录");

    public static void open(FragmentManager fragmentManager) {

        // Each call creates a new instance and shows it under the fixed tag "quanRecordFragment".
        new QuanRecordFragment().show(fragmentManager, "quanRecordFragment");
    }

    @Override
    protected void initData() {
        // Every load starts from the base class's defaultPage, so a refresh never continues from
        // an earlier page value.
        model.page = String.valueOf(defaultPage);

        // In mock mode the network call is skipped entirely and loadMockData delivers the result
        // asynchronously.
        if (loadMockData()) return;

        model.codebilllists(new ResultListener<ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem>>() {
            @Override
            public void onText(String s) {
                // Error text from the model is treated as an empty result, so the loading dialog
                // and refresh indicator are still cleared before the toast appears.
                showResult(null);
                ToastUtil.show(getActivity(), s);
            }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void onValue(ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem> result) {

                showResult(result);

            }
        });
    }

    private boolean loadMockData() {
        if (!AppConfig.isMockMode()) return false;
        showLoadingDialog3();
        // The fake result is posted on the root view with a 500 ms delay so that the loading
        // dialog is visible briefly, as it would be for a real request.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog3();
                endRefreshing();
                requestCount++;
                if (requestCount % 3 == 0) {
                    showData(null);
                    return;
                }

                List<QuanRecordItemViewHolder.QuanRecordItem> list = new ArrayList();
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                list.add(new QuanRecordItemViewHolder.QuanRecordItem());
                showData(list);
            }
        }, 500);

        return true;
    }

    /**
     * Single exit point for real responses; a null bean and a bean's list both go to showData, so
     * callers need not check for null first.
     */
    private void
        showResult(ListAndCountBean<QuanRecordItemViewHolder.QuanRecordItem> data) {
        dismissLoadingDialog3();
        endRefreshing();
        if (data == null) {
            showData(null);
            return;
        }
        showData(data.list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_koi_manage_auth_quan_rc;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The binding must exist before carList can receive the adapter on the next lines.
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);
        binding.carList.setAdapter(adapter);
        // The model is built here rather than in a field initializer because it needs the attached
        // fragment; pageSize is sent as the string "10".
        model = new KoiModel(this);
        model.pageSize = "10";
    }

    @Override
    public MultiTypeAdapter createAdapter(MultiTypeAdapter adapter) {
        // Both row types must be registered, or the adapter cannot render record items or the
        // empty footer.
        QuanRecordItemViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        return adapter;
    }

    @Override
    public void showEmpty() {
        // Clearing the footers before adding emptyConfig keeps exactly one empty footer, even when
        // showEmpty is called repeatedly.
        items.clear();
        adapter.footers.clear();
        adapter.footers.add(emptyConfig);
    }

    @Override
    public void showContent() {
        // Removes the empty footer so it does not trail after real rows.
        adapter.footers.clear();
    }

    public void dismissDialog() {
        dismiss();
    }
}
