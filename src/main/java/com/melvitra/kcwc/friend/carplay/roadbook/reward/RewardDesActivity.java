/*
 * Shows a reward roadbook detail screen as a refreshable, paged list. The first row is a header
 * holding the RewardDetail, followed by one row per roadbook item. onCreate creates the binding,
 * sets up the RecyclerView, and fills a Model with the id from the launch Intent. updateData
 * requests the page for the current mPageIndex, and showRewardDetail stops the refresh and passes
 * the items to the base class's setData. The base class then calls setIsEmpty or setHasData, which
 * add or remove an empty-state footer.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.reward;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBGARefreshActivity;
import com.melvitra.kcwc.common.EmptyViewHolder;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityRewardBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardDialogFragment;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 赏金路书详情页
 *
 */
public class RewardDesActivity extends BaseBGARefreshActivity {

    public final static String EXTRA_ID_INT = "extra_id_int";
    ActivityRewardBinding binding;


    /**
     * Negative ids are dropped without opening anything; an id of 0 still starts the screen.
     */
    public static void start(Context mContext, int id) {
        if (id < 0) return;
        Intent intent = new Intent(mContext, RewardDesActivity.class);
        intent.putExtra(EXTRA_ID_INT, id);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initRecyclerView, which reads binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setActivity(this);
        initRecyclerView();

        model = new Model(this);
        // A missing extra defaults to 0. The id is sent as a string, e.g. 42 becomes "42".
        model.id = getIntent().getIntExtra(EXTRA_ID_INT, 0) + "";
        model.pageSize = mPageSize+"";
        // The model must be built before this call, because updateData writes model.page.
        updateData();
    }

    int layoutId = R.layout.activity_reward;
    Model model;


    int itemSpacing;

    private void initRecyclerView() {

        // With dp15 as the spacing, each item below the first gets 15dp of padding on its left and
        // right and 45dp below it.
        itemSpacing = (int) getResources().getDimension(R.dimen.dp15);
        binding.recyclerView.setAdapter(multiTypeAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 gets no offset, so the first row sits flush with the list edges.
                if (parent.getChildAdapterPosition(view) == 0) {
                    return;
                }
                outRect.set(itemSpacing, 0, itemSpacing, itemSpacing * 3);
            }
        });
    }


    EmptyViewHolder.EmptyViewData emptyData = new EmptyViewHolder.EmptyViewData()
            .setText("暂无赏金路书")
            .setVisible(true);

    @Override
    public MultiTypeAdapter injectAdapter(MultiTypeAdapter adapter) {
        RewardItemViewHolder.register(adapter);
        RewardHeadViewHolder.register(adapter);
        EmptyViewHolder.register(adapter);
        return adapter;
    }

    @Override
    public void updateData() {

        // The page number is copied at request time, so a refresh or load-more that changes
        // mPageIndex first gets the matching page.
        model.page = mPageIndex + "";
        model.getRewardDetail(new ResultListener<RewardDetail>() {
            @Override
            public void onValue(RewardDetail value) {
                showRewardDetail(value);
            }

            @Override
            public void onFailure(String reason) {

            }

            @Override
            public void onText(String message) {
                ToastUtil.log("getRewardDetail onError", message);

                // An error still passes through showRewardDetail with null, so the refresh
                // indicator stops and setData receives null.
                showRewardDetail(null);
            }
        });




    }

    private void showRewardDetail(RewardDetail detail) {
        stopRefreshAll();
        // The header is replaced only on page 1. A later page, e.g. page 2, leaves the header from
        // page 1 in place and only adds items.
        if (mPageIndex == 1 && detail != null) {
            multiTypeAdapter.headers.clear();
            multiTypeAdapter.headers.add(detail);
        }
        setData(detail != null ? detail.bookLists : null);
    }

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightFunView, TextView titleTv) {

    }

    @Override
    public void setIsEmpty() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The contains check stops repeated empty results from stacking several copies of the
        // empty footer.
        if (multiTypeAdapter.footers.contains(emptyData)) return;
        multiTypeAdapter.footers.add(emptyData);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHasData() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Clearing removes every footer, including the empty-state one.
        multiTypeAdapter.footers.clear();
        multiTypeAdapter.notifyDataSetChanged();
    }

    //---------- SingleClick ----------


    public void onBackClick() {
        finish();
    }

    public void onClickMyReward() {
        ToastUtil.log("onClickMyReward");
        // The dialog opens only when checkLogin reports a logged-in user.
        if (UserUtil.checkLogin(this)) {
            MyRewardDialogFragment.showFromActivity(this);
        }

    }


}
