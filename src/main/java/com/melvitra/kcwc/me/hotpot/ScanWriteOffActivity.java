/*
 * Lists write-off records page by page in a RecyclerView and offers a button that opens the QR
 * scanner. One listener both asks for pages and shows their outcome. PageChangeInRecyclerView and
 * refresh drive onRequst, which calls ScanWriteOffPresenter.loadPage. The presenter's results
 * return through onSuccess, onFailed or onPageEmpty, which switch between the list and the empty
 * layout. onResume refreshes, so the list reloads each time the screen comes back, for example
 * after scanning.
 */
package com.melvitra.kcwc.me.hotpot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.ActivityScanWriteoffBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;
import com.melvitra.kcwc.me.hotpot.presenter.ScanWriteOffPresenter;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffListener;
import com.melvitra.kcwc.pageloader.trigger.PageChangeInRecyclerView;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 扫码核销列表
 */
public class ScanWriteOffActivity extends DbBaseActivity<ActivityScanWriteoffBinding> {
    ScanWriteOffAdapter adapter;
    private ScanWriteOffPresenter presenter;
    /**
     * Shared by the presenter, the paging trigger and the retry button, so every load goes through
     * the same callbacks.
     */
    private ScanWriteOffListener listener = new ScanWriteOffListener() {
        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(mContext, "网络不给力~");
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public void onRequst(int curpage) {
            // Passes along the page number chosen by the paging logic; presenter must already be
            // attached.
            presenter.loadPage(curpage);
        }

        @Override
        public void onSuccess(List<ScanWriteOffModel.Item> onwerDatas, List<ScanWriteOffModel.Item> allDatas) {
            // Replaces the adapter's rows with allDatas and redraws them all, then hides the empty
            // layout.
            adapter.setList(allDatas);
            adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
        }

        @Override
        public void onFailed(String msg, String uiType) {
            // When the first page fails, the list is swapped for the empty layout with its retry
            // button. When a later page fails, the rows already shown stay and only a toast
            // appears.
            if (curPage == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(mContext, "网络不给力~");
            }
        }

        @Override
        public void onPageEmpty(int currPage, List<ScanWriteOffModel.Item> onwerDatas) {
            // For example, an empty page 1 shows the empty layout, while an empty page 3 only
            // toasts "没有更多了".
            if (currPage == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(mContext, "没有更多了");
            }
        }

        @Override
        public void prepare() {
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, ScanWriteOffActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initMorePointActiondata() {

    }

    @Override
    protected void deleteAction(int id) {

    }

    @Override
    protected void titleBarCallback(ImageButton drawrable, FunctionView fvTitlebarImageAction, TextView text) {
        backEvent(drawrable);
        text.setText("扫码核销");
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scan_writeoff;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        binding.scannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the scanner without waiting for a result; when the user returns, onResume
                // refreshes the list.
                startActivity(new Intent(getContext(), ScannerCodeActivity.class));
            }
        });

        // The presenter is created and attached before any refresh can happen, because onRequst
        // calls presenter.loadPage.
        presenter = new ScanWriteOffPresenter();
        presenter.attachView(listener);

        // Not stored here; it connects scrolling in this RecyclerView to the listener's paging.
        new PageChangeInRecyclerView(binding.recyclerView, listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds transparent 10dp gaps between rows, with no gap above the first row or below the
        // last.
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(mContext).color("#00ffffff")
                .thickness(DensityUtil2.dp2px(mContext, 10.0F)).firstLineVisible(false).lastLineVisible(false).build());
        // The adapter must be set before results arrive, since onSuccess writes into it.
        adapter = new ScanWriteOffAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.emptyDataBinding.emptyText.setText("暂无数据");
        binding.emptyDataBinding.emptyRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty layout restarts loading through the same listener.
                listener.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter goes to destoryPresenter before the superclass tears the activity down.
        destoryPresenter(presenter);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the scanner shows current records.
        listener.refresh();
    }
}
