/*
 * Lists the applications to join one road book, under that book's title and cover. The book id
 * comes from the intent. initViews builds the adapter over a shared list, and every onResume
 * reloads that list from the server. The screen then switches between the header and an empty
 * view. Tapping a row opens ApplyCheckActivity for that application, so returning from a review
 * reloads the list.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.ActivityBookapplylistBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.ApplydetailBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadApplyBean;
import com.melvitra.kcwc.friend.carplay.roadbook.mvp.RoadApplylistParamBuilder;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class BookApplylistActivity extends DbBaseActivity<ActivityBookapplylistBinding> {

    private TextView titleText;
    /**
     * The adapter holds this exact list. It is cleared and refilled in place, never replaced, so
     * notifyDataSetChanged shows the new rows.
     */
    private ArrayList<ApplydetailBean> applyList = new ArrayList<ApplydetailBean>();
    private CommonAdapter adapter;
    private RoadApplylistParamBuilder listParam;
    /**
     * Despite its name, it is sent to the list request as the book id.
     */
    private String applyId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bookapplylist;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        applyId = getIntent().getStringExtra("id");
        listParam = new RoadApplylistParamBuilder(this);
        listParam.setBook_id(applyId);

        adapter =
        new CommonAdapter<ApplydetailBean>(getContext(), R.layout.item_roadbook_applylist,
                applyList) {
            @Override
            public void convert(ViewHolder holder, ApplydetailBean itemModel) {
                holder.setText2(R.id.titleTv, (CharSequence) itemModel.name);
                holder.setText2(R.id.adderssTv, (CharSequence) itemModel.address);
                ImageLoadUtil.loadImage((SimpleDraweeView) holder.findView(R.id.coverSdv),
                        itemModel.logo, 105, 70);
            }
        };
        adapter.setItemListener(new ItemEventListener<ApplydetailBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ApplydetailBean data, int position) {
                // Passes the application's own id as a string, and ApplyCheckActivity reads it as
                // its "id" extra.
                ApplyCheckActivity.start(getContext(), "" + data.id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ApplydetailBean data, int position) {
                return false;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Loading here instead of in initViews refetches the list every time the screen returns to
        // the front, such as after handling an application.
        super.onResume();
        // 发送网络请求
        listParam.getRoadApplyList(new ResultListener<RoadApplyBean>() {
            // Messages and failures are ignored, so the previous list stays on screen.
            @Override
            public void onText(String text) {

            }

            @Override
            public void onValue(RoadApplyBean value) {
                // Clearing before adding stops rows from repeating on each resume.
                applyList.clear();
                if (!ListUtils.isListEmpty(value.apply_lists)) {
                    applyList.addAll(value.apply_lists);
                }
                binding.subtitleText.setText(value.book.title);
                ImageLoadUtil.loadImage(binding.avatar, value.book.cover, 105, 70);
                adapter.notifyDataSetChanged();
                // An empty result hides the header and shows the empty view; a non-empty one hides
                // the empty view and shows the header.
                if (ListUtils.isListEmpty(applyList)) {
                    binding.headerText.setVisibility(View.GONE);
                    binding.emptyTitleContent.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyTitleContent.setVisibility(View.GONE);
                    binding.headerText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    @Override
    protected void setUpViews() {
        // Sets up the title bar that the layout provides; its back button is handled in onClick.
        titleText = (TextView) findViewById(R.id.title_bar_text);
        findViewById(R.id.title_bar_back).setOnClickListener(this);
        findViewById(R.id.split).setVisibility(View.GONE);
        titleText.setText("申请加入路书");

    }

    @Override
    protected void titleBarCallback(ImageButton ib, FunctionView fv, TextView tv) {
    }

    @Override
    protected void initMorePointActiondata() {


    }

    @Override
    protected void deleteAction(int postion) {


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    /**
     * Puts the book id under the "id" extra that initViews reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BookApplylistActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

}
