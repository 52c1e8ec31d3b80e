/*
 * Lists a store's evaluations that have not been replied to, lets the user tick several, and opens
 * BatchOneResponseActivity with their ids and nicknames. Pages are requested through
 * StoreEvaluateManagerPresenter with the user token, evaluateType and the current page index.
 * Results arrive in showEvaluateList, which filters them into evaluateList, the same list the
 * adapter renders. Selection lives on each Data item's isSelect flag and is changed by the
 * title-bar select-all control and by row taps; both keep batchReplyButton's enabled state and
 * color in step. Pull-to-refresh and onResume restart at page 1, and load-more advances one page.
 */
package com.melvitra.kcwc.me.storemanager.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerModel;
import com.melvitra.kcwc.mvp.presenter.StoreEvaluateManagerPresenter;
import com.melvitra.kcwc.mvp.view.StoreEvaluateManagerView;
import com.melvitra.kcwc.see.BigPhotoPageActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.home.CustomImageView;
import com.melvitra.kcwc.view.home.NineGridlayout;

import java.util.ArrayList;
import java.util.List;

public class BatchReplyActivity extends BaseActivity implements StoreEvaluateManagerView {
    
    private ListView                                       listView;
    private CommonListAdapter<StoreEvaluateManagerModel.Data>    adapter;
    /**
     * Shared by the adapter, the click handlers and showEvaluateList; it only ever receives items
     * whose isReply is 0.
     */
    private List<StoreEvaluateManagerModel.Data> evaluateList = new ArrayList<>();
    /**
     * Toggled only by the select-all control, where it decides whether the next press clears or
     * sets every row.
     */
    private boolean                                        allSelected;
    private StoreEvaluateManagerPresenter presenter;
    /**
     * Passed unchanged as the type argument of every getEvaluateList call.
     */
    private int evaluateType = 0;
    private Button                                         batchReplyButton;
    private boolean isRefreshing;

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshListener = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
            isRefreshing = true;
            // Going back to 1 makes showEvaluateList clear the list before adding the fresh
            // results, rather than appending them.
            mPageIndex = 1;
            presenter.getEvaluateList(UserUtil.getToken(getContext()),evaluateType,mPageIndex,mPageSize);
        }
        
        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
            // Incremented before the request, so after page 1 the call asks for page 2 and
            // showEvaluateList appends its rows.
            mPageIndex++;
            presenter.getEvaluateList(UserUtil.getToken(getContext()),evaluateType,mPageIndex,mPageSize);
            return false;
        }
    };
    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTv) {
        backEvent(backBtn);
        titleTv.setText(R.string.batch_reply);
        functionView.addTextViewWithColor("全选", R.color.white, 12);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows loaded, the press changes nothing, not even the button or the flag.
                if (evaluateList.size()==0){
                    return;
                }
                // When already all selected, every row is cleared and the button is disabled and
                // greyed; otherwise every row is ticked and the button enabled.
                if (allSelected) {
                    for (int i = 0; i < evaluateList.size(); i++) {
                        evaluateList.get(i).setSelect(false);
                        adapter.notifyDataSetChanged();
                    }
                    allSelected = false;
                    batchReplyButton.setEnabled(false);
                    batchReplyButton.setBackgroundResource(R.color.btn_gray_normal);
                } else {
                    for (int i = 0; i < evaluateList.size(); i++) {
                        evaluateList.get(i).setSelect(true);
                        adapter.notifyDataSetChanged();
                    }
                    allSelected = true;
                    batchReplyButton.setEnabled(true);
                    batchReplyButton.setBackgroundResource(R.color.btn_select_color);

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_batch_reply);

        // refreshListener receives the pull-down and load-more events that drive paging.
        initRefreshLayout(refreshListener);
        batchReplyButton = (Button) findViewById(R.id.batchReplyBtn);// 批量回复按钮
        listView = (ListView) findViewById(R.id.listView);
        // Binds each Data item to a row, and redraws whenever notifyDataSetChanged is called after
        // a selection or list change.
        adapter = new CommonListAdapter<StoreEvaluateManagerModel.Data>(getContext(), R.layout.store_evaluate_manager_item2, evaluateList) {
            @Override
            public void convert(final ViewHolder2 holder,final StoreEvaluateManagerModel.Data item) {
                holder.setText3(R.id.nickNameTv, item.nickname);
                holder.setText3(R.id.timeTv, item.createTime);

                TextView serviceEnvironmentTv = (TextView) holder.findView(R.id.serviceEnvironmentTv);
                // Fills the format string with three values in order: star, starShop, starService;
                // setColorText then applies text_color18 to the result.
                String evaluate = String.format(mRes.getString(R.string.evaluate_service_environment_plus), item.star, item.starShop, item.starService);
                ToastUtil.setColorText(mRes,evaluate,serviceEnvironmentTv,R.color.text_color18);
                holder.setText3(R.id.commentContentTv, item.text);
                CustomImageView customImageView = (CustomImageView) holder.findView(R.id.customImageView);
                NineGridlayout nineGridLayout = (NineGridlayout) holder.findView(R.id.nineGridLayout);
                // Zero images hide both views. One image shows a single thumbnail sized 144 by
                // 144, and two or more use the nine-grid. A tap opens BigPhotoPageActivity with
                // the full image list and the index tapped, 0 for the single view.
                if (item.img.size() == 0) {
                    customImageView.setVisibility(View.GONE);
                    nineGridLayout.setVisibility(View.GONE);
                } else if (item.img.size() == 1) {
                    customImageView.setVisibility(View.VISIBLE);
                    nineGridLayout.setVisibility(View.GONE);
                    customImageView.setImageUrl(ImageUrlUtil.getSizedUrl(item.img.get(0),144,144));
                    customImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BigPhotoPageActivity.class);
                            intent.putStringArrayListExtra("key_imgs",item.img);
                            intent.putExtra("index",0);
                            startActivity(intent);
                        }
                    });
                } else if(item.img.size()>1){
                    customImageView.setVisibility(View.GONE);
                    nineGridLayout.setVisibility(View.VISIBLE);
                    nineGridLayout.setImagesData(item.img);
                    nineGridLayout.setOnItemClickListerer(new NineGridlayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(context, BigPhotoPageActivity.class);
                            intent.putStringArrayListExtra("key_imgs",item.img);
                            intent.putExtra("index",position);
                            startActivity(intent);
                        }
                    });
                }
                if (TextUtil.isNotEmpty(item.orderSn)) {
                    holder.setText3(R.id.orderNumTv, "我要看预约编号：" + item.orderSn);
                }
                if (TextUtil.isNotEmpty(item.salename)) {
                    holder.setText3(R.id.robPeopleTv, "抢单人：" + item.salename);
                }

                ImageView commentIv = (ImageView) holder.findView(R.id.commentIv);
                // The icon mirrors isSelect, so every selection change only needs a data change
                // plus notifyDataSetChanged.
                if(item.isSelect) {
                    commentIv.setBackgroundResource(R.drawable.icon_store_s);
                }else{
                    commentIv.setBackgroundResource(R.drawable.icon_store_n);
                }

                }
        };

        listView.setAdapter(adapter);
        //点击列表
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping flips the row; the button is disabled only when no selected rows remain.
                if (evaluateList.get(position).isSelect) {
                    evaluateList.get(position).setSelect(false);
                    // Scans the whole list after clearing this row; with rows 2 and 5 ticked,
                    // unticking 2 still finds 5 and leaves the button enabled.
                    boolean anySelected = false;
                    for (StoreEvaluateManagerModel.Data data : evaluateList) {
                        if (data.isSelect) {
                            anySelected = true;
                        }
                    }
                    if (!anySelected) {
                        batchReplyButton.setEnabled(false);
                        batchReplyButton.setBackgroundResource(R.color.btn_gray_normal);
                    }
                } else {
                    evaluateList.get(position).setSelect(true);
                    batchReplyButton.setEnabled(true);
                    batchReplyButton.setBackgroundResource(R.color.btn_select_color);
                }
                adapter.notifyDataSetChanged();

            }
        });

        //批量回复按钮
        batchReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected row adds a leading separator, so ids 5 and 9 with nicknames a and
                // b give ",5,9" and "@a@b".
                StringBuffer pids = new StringBuffer();
                StringBuffer names = new StringBuffer();
                for (int i = 0; i < evaluateList.size(); i++) {
                    if (evaluateList.get(i).isSelect){
                        pids.append(",");
                        pids.append(evaluateList.get(i).id);
                        names.append("@");
                        names.append(evaluateList.get(i).nickname);
                    }
                }
                // The two joined strings are passed as the "id" and "name" extras.
                Intent intent1 = new Intent(BatchReplyActivity.this,BatchOneResponseActivity.class);
                intent1.putExtra("id",pids.toString());
                intent1.putExtra("name",names.toString());
                startActivity(intent1);
            }
        });

        // The view is attached before the first request so that the result can reach
        // showEvaluateList.
        presenter = new StoreEvaluateManagerPresenter();
        presenter.attachView(this);
        presenter.getEvaluateList(UserUtil.getToken(getContext()),evaluateType,mPageIndex,mPageSize);

    }

    @Override
    public void showEvaluateList(StoreEvaluateManagerModel model) {
        // Ends any running refresh or load-more animation before the list changes.
        stopRefreshAll();
        // Page 1 replaces the list; later pages append to it.
        if (mPageIndex==1){evaluateList.clear();}
        //批量回复只能回复未回复的评论
        for(StoreEvaluateManagerModel.Data data:model.data){
            // The filter runs after paging, so a page can add fewer rows than mPageSize, or none.
            if(data.isReply==0){
                evaluateList.add(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on each return. This replaces the list and drops evaluations that
        // were answered in the meantime.
        mPageIndex = 1;
        presenter.getEvaluateList(UserUtil.getToken(getContext()),evaluateType,mPageIndex,mPageSize);
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        showLoadingIndicator(loading);
    }

    /**
     * Load failures show nothing here, and the list keeps its current rows.
     */
    @Override
    public void showLoadingTasksError() {}

    @Override
    public Context getContext() {
        // The presenter and UserUtil receive the activity itself as their context.
        return this;
    }
}
