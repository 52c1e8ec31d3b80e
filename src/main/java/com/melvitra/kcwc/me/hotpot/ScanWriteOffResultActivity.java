/*
 * Shows the result of writing off a scanned ticket, then lists related records. onCreate reads the
 * scanned text from the id extra and asks ScanWriteOffResultPresenter to write it off. The
 * presenter answers through showTicket or showTicketError; each sets the header, stores a result
 * string in scanResult and calls refresh. ScanWriteOffResultLoader loads the list through the
 * listener: onRequst sends the token and scanResult, and the callbacks switch between the list and
 * the empty layout.
 */
package com.melvitra.kcwc.me.hotpot;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.ActivityScanWriteOffResultBinding;
import com.melvitra.kcwc.me.honorroll.base.RecyclerViewItemDecoration;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;
import com.melvitra.kcwc.me.hotpot.presenter.ScanWriteOffResultLoader;
import com.melvitra.kcwc.me.hotpot.presenter.ScanWriteOffResultPresenter;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffResultListener;
import com.melvitra.kcwc.me.hotpot.view.ScanWriteOffResultView;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * 扫码结果显示
 * 1.处理并显示扫码结果
 * 2.显示列表
 */
public class ScanWriteOffResultActivity extends BaseActivity implements ScanWriteOffResultView{

    /**
     * Stays null until showTicket or showTicketError sets it, and onRequst sends it to the
     * loader.
     */
    String scanResult;
    ScanWriteOffResultAdapter adapter;
    private ScanWriteOffResultPresenter presenter;
    private ActivityScanWriteOffResultBinding binding;

    private ScanWriteOffResultLoader loader;
    /**
     * Callback object bound to the loader; it handles only the record list, while the activity
     * itself serves as the presenter's view.
     */
    private ScanWriteOffResultListener listener = new ScanWriteOffResultListener() {
        // Left empty, so list loads show no spinner; only the write-off call shows one, through
        // the activity's own setLoadingIndicator.
        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showLoadingTasksError() {
            ToastUtil.show(ScanWriteOffResultActivity.this,"网络加载出问题");
        }

        @Override
        public Context getContext() {
            return ScanWriteOffResultActivity.this;
        }

        @Override
        public void onRequst(int curpage) {
            // The page number is not passed on; every request carries just the token and the
            // current scanResult.
            loader.loadWriteOffList(UserUtil.getToken(ScanWriteOffResultActivity.this),scanResult);
        }

        @Override
        public void onSuccess(List<ScanWriteOffResultModel.Item> onwerDatas, List<ScanWriteOffResultModel.Item> allDatas) {
            // Replaces all rows with allDatas and hides the empty layout.
            adapter.setList(allDatas);
            adapter.notifyDataSetChanged();
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFailed(String msg, String uiType) {
            // A first-page failure shows the empty layout; a later one toasts uiType rather than
            // msg.
            if (curPage == 1){
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }else {
                ToastUtil.show(ScanWriteOffResultActivity.this,uiType);
            }
        }

        @Override
        public void onPageEmpty(int currPage, List<ScanWriteOffResultModel.Item> onwerDatas) {
            // For example, an empty page 1 shows the empty layout, while an empty page 2 only
            // toasts "没有更多了".
            if (currPage == 1){
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }else {
                ToastUtil.show(ScanWriteOffResultActivity.this,"没有更多了");
            }
        }

        @Override
        public void prepare() {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first, because the click listeners and list setup below use it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_scan_write_off_result);
        presenter = new ScanWriteOffResultPresenter();
        // The presenter and the loader are two objects: the presenter writes off the ticket and
        // calls back to this activity, while the loader fetches the list and calls back to
        // listener.
        presenter.attachView(this);

        loader = new ScanWriteOffResultLoader();
        loader.bindView(listener);

        binding.emptyMessageText.setText("暂无数据");
        // The back button and continueText both just finish this screen.
        binding.emptyRefreshText.setOnClickListener(this::onRefreshClick);
        binding.backButton.setOnClickListener(this::onFinishClick);
        binding.continueText.setOnClickListener(this::onBackClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new RecyclerViewItemDecoration.Builder(this).color("#00ffffff")
                .thickness(DensityUtil2.dp2px(this, 10.0F)).firstLineVisible(false).lastLineVisible(false).build());
        adapter = new ScanWriteOffResultAdapter();
        binding.recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // This local variable shadows the field; the field is set only later, by showTicket or
        // showTicketError.
        String scanResult = intent.getStringExtra("id");

        // The list stays unloaded until a write-off callback or the empty view's retry calls
        // refresh.
        presenter.writeOffTicket(UserUtil.getToken(getContext()),scanResult);

    }

    private void onRefreshClick(View v) {
        listener.refresh();
    }

    private void onFinishClick(View v) {
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTicket(String resilt) {
        binding.titleText.setText("扫码成功");
        binding.scanResultText.setText("扫码成功");
        binding.scanResultImage.setImageResource(R.drawable.icon_pay_success);

        // Stored before refresh, so the list request that follows carries this result.
        this.scanResult = resilt;
        listener.refresh();
    }

    @Override
    public void showTicketError(String resultText,String result ) {
        binding.titleText.setText("扫码失败");
        binding.scanResultText.setText("扫码失败，请重新扫码");
        binding.scanResultImage.setImageResource(R.drawable.icon_pay_failure);

        // A failed write-off still refreshes the list, using result as scanResult.
        this.scanResult = result;
        listener.refresh();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Spinner for the write-off call only.
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext,"网络不给力，请重新核销");
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton drawrable, FunctionView fvTitlebarImageAction, TextView text) {
        
    }

    @Override
    protected void onDestroy() {
        // Both are released, because each holds a callback that references this activity.
        destoryPresenter(presenter);
        destoryPresenter(loader);
        super.onDestroy();
    }

    /**
     * Passes the scanned text under the id extra that onCreate reads.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context,ScanWriteOffResultActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

}
