/*
 * Shows the comments for one item in a list, with a panel in place of the list when there are
 * none. The adapter shares this fragment's list, and a wrapper around it adds a clickable footer
 * that opens the full comment screen for itemId and targetName. The presenter is attached in the
 * constructor. A successful activity result asks it to reload, and the reply comes back through
 * showDatas to refresh the shared list, the footer and the visibility.
 */
package com.melvitra.kcwc.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.commonWrapper.HeaderAndFooterWrapper;
import com.melvitra.kcwc.coupon.Adapter.CouponEvallistAdapter;
import com.melvitra.kcwc.mvp.model.Comment;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.presenter.CommentListPresenter;
import com.melvitra.kcwc.mvp.view.CommentListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CouponEvaluateFrag extends BaseFragment implements CommentListView {

    private RecyclerView                recyclerView;
    private View                        emptyView;
    private HeaderAndFooterWrapper      headerAndFooterWrapper;
    private CouponEvallistAdapter       adapter;
    private List<Comment>               comments = new ArrayList<>();
    private final CommentListPresenter  presenter;
    private int                         itemId;
    private String                      targetName;

    @Override
    protected void updateData() {


    }

    public CouponEvaluateFrag() {
        // With no arguments the list starts empty, the id is 0 and the target is null.
        this(null, 0, null);
    }

    public CouponEvaluateFrag(List<Comment> datas, int id, String target) {
        // The given list is copied into this fragment's own list, so a null or empty argument just
        // leaves it empty.
        if (datas != null && datas.size() != 0) {
            comments.clear();
            comments.addAll(datas);
        }
        itemId = id;
        targetName = target;

        // The presenter is created here rather than in initView, so it exists before any view
        // does.
        presenter = new CommentListPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.frag_couponeval;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.comment_lv);
        emptyView = findView(R.id.emptyLayout);
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(headerAndFooterWrapper);
        // Exactly one of the empty panel and the list is visible, chosen from the comments passed
        // to the constructor.
        if (comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The footer appears only above two comments; for example, three comments add it and two
        // do not.
        if (comments.size() > 2) {
            addMoreFooter();
        }
    }

    private void initAdapter() {
        // The adapter receives this same list instance, so the clear and addAll in showComments
        // change what it displays without a new adapter.
        adapter = new CouponEvallistAdapter(getActivity(), comments);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
    }

    private void addMoreFooter() {
        // Old footers are cleared first, so repeated calls leave a single footer.
        headerAndFooterWrapper.clearFootViews();
        View view = getLayoutInflater().inflate(R.layout.footer_coupon_eval, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponMoreEvalActivity.start(getContext(), itemId, targetName);
            }
        });
        headerAndFooterWrapper.addFootView(view);
        headerAndFooterWrapper.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            // The id is turned into text by string concatenation, so item 42 is sent as "42", with
            // the fixed type "car".
            presenter.loadCommentList(targetName, itemId + "", "car");
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showDatas(Object datas) {
        // Any reply that is not a CommentModel throws a ClassCastException here.
        showComments(((CommentModel) datas).comments);
    }

    /**
     * This needs initView to have run first, because it uses the wrapper and both views without
     * null checks.
     */
    public void showComments(List<Comment> data) {
        comments.clear();
        comments.addAll(data);
        if (comments.size() > 2) {
            addMoreFooter();
        } else {
            // With two comments or fewer, any earlier footer is removed.
            headerAndFooterWrapper.clearFootViews();
        }
        if (comments == null || comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            headerAndFooterWrapper.notifyDataSetChanged();

        }
    }

    @Override
    public void showLoadingTasksError() {

    }
}
