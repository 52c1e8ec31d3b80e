/*
 * Shows every comment for one coupon in a refreshable RecyclerView. onCreate reads the coupon id
 * and module type from the launching intent, attaches an anonymous presenter view and requests
 * comments. Presenter results flow through adaptData, which pulls the comment list out of a
 * CommentModel, into onSuccess or onPageEmpty, which edit the shared comments list and notify the
 * adapter. The adapter is assigned in setUpViews and wraps that same list, so it must exist before
 * any callback arrives.
 */
package com.melvitra.kcwc.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.coupon.Adapter.CouponEvallistAdapter;
import com.melvitra.kcwc.coupon.presenter.CouponCommentPresenter;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class CouponMoreEvalActivity extends BaseActivity {

    private RecyclerView recyclerView;

    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Comment> comments = new ArrayList<>();
    private CommonAdapter adapter;

    private CouponCommentPresenter presenter;

    private int couponId;
    private String moduleType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_moreeval);
        Intent intent = getIntent();
         // A missing "id" extra gives 0, and a missing "module_type" gives null.
         couponId = intent.getIntExtra("id", 0);
         moduleType = intent.getStringExtra("module_type");

        presenter = new CouponCommentPresenter();
        presenter.attachView(new MessageStorePresenterView() {
            @Override
            public List adaptData(Object data) {
                // Throws ClassCastException if the presenter delivers anything other than a
                // CommentModel.
                List<Comment> lists = extractComments((CommentModel) data);
                return lists;
            }

            @Override
            public void onRequst(int pager) {

            }

            public List<Comment> extractComments(CommentModel data) {
                return data.comments;
            }

            @Override
            public void onSuccess(List results, List origin) {

                // Page 1 is a fresh load, so old entries are dropped before appending; later pages
                // append to what is already shown.
                if( getCurPage() == 1)
                {
                    comments.clear();
                }


                comments.addAll(results);

                adapter.notifyDataSetChanged();
                // Passing false also stops any running refresh, which ends the pull-to-refresh
                // animation after a result.
                setLoadingIndicator(false);

            }

            @Override
            public void onFailed(String tag, String msg) {
                ToastUtil.show(mContext, msg);
                setLoadingIndicator(false);

            }

            @Override
            public void prepare() {

            }

            @Override
            public void setLoadingIndicator(boolean flag) {
                showLoadingIndicator(flag);
                if (!flag) {
                    stopRefreshAll();
                }
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                setLoadingIndicator(false);
            }

            @Override
            public void onPageEmpty(int curPage, List results) {
                super.onPageEmpty(curPage, results);
                setLoadingIndicator(false);
                // An empty first page clears stale comments, while an empty later page leaves the
                // loaded list untouched.
                if (curPage == 1) {
                    comments.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public Context getContext() {
                return mContext;
            }
        });

        // The int id is sent as a string, with the literal "car" as the third argument.
        presenter.loadComments(moduleType,couponId+"","car");
    }

    @Override
    protected void setUpViews() {
        recyclerView = (RecyclerView) findViewById(R.id.home_contentLV);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        // The load-more footer serves as the refresh layout's view holder.
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext,true);
        mRefreshLayout.setRefreshViewHolder(footerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));

        // Gets the same comments instance the presenter callbacks modify, not a copy.
        adapter = new CouponEvallistAdapter(getHostContext(), comments);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void titleBarCallback(ImageButton titleLeftIbtn, FunctionView fuctionView, TextView titleTv) {
        backEvent(titleLeftIbtn);
        titleTv.setText("全部评价");
    }

    public Context getHostContext() {
        return this;
    }

    /**
     * The extra keys must match those read in onCreate, or the activity falls back to id 0 and a
     * null module type.
     */
    public static void start(Context context, int couponId,String moduleType) {
        Intent intent = new Intent(context, CouponMoreEvalActivity.class);
        intent.putExtra("id",couponId);
        intent.putExtra("module_type",moduleType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches the anonymous view before the activity is torn down, since that view holds this
        // activity's list, adapter and context.
        presenter.detachView();
        super.onDestroy();
    }
}
