/*
 * Shows one category of car-friend circles as a paged list with pull-up loading, and lets the user
 * follow or unfollow each circle. A CirclecateListPresenter fetches pages for categoryType and
 * categoryId, sending the user token and the app's latitude and longitude. Its results come back
 * through an anonymous CarfriendCircleBycarPresenterView, which merges them into the shared
 * circles list behind the adapter and switches between the empty view and the refresh layout.
 * Follow buttons go through a CircelAttentionPresenter that reports to this fragment, which flips
 * is_follow on matching circles and redraws. updateData and reloadFirstPage use categoryPresenter,
 * which initView creates.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.presenter.CircelAttentionPresenter;
import com.melvitra.kcwc.mvp.presenter.CirclecateListPresenter;
import com.melvitra.kcwc.mvp.view.CarfriendCircleBycarPresenterView;
import com.melvitra.kcwc.mvp.view.CircelAttentionPresenterView;
import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.pageloader.trigger.RefreshLayoutTrigger;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.EmptylayoutBtnView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.refresh.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary: 圈子分类列表
 * 集成功能：上拉加载更多
 */

public class CircleCatelistFrag extends BaseFragment implements CircelAttentionPresenterView, WrapView {

    // 标签索引
    public int tabIndex;
    private RecyclerView                     recyclerView;
    private CommonAdapter<CarfriendCircleModel.MyCircle> adapter;
    /**
     * Backing list handed to the adapter as this same instance, so every page callback and
     * attention callback changes it in place rather than replacing it.
     */
    private ArrayList<CarfriendCircleModel.MyCircle>     circles;
    private CirclecateListPresenter          categoryPresenter;
    private TextView                         messageView;
    private View  bottomHintView;
    private CarfriendCircleBycarPresenterView circleListView;
    private EmptylayoutBtnView emptyView;
    private CircelAttentionPresenter attentionPresenter;
    /**
     * Set by setUserVisibleHint once onCreate has run, and by initView when the "index" argument
     * equals tabIndex.
     */
    private boolean visibleToUser=false;

    /**
     * Category kind sent with every list request; categoryId goes out as text by string
     * concatenation, so the default 0 is sent as "0".
     */
    public String categoryType="city";

    public int categoryId=0 ;

    public String title = "同城";//desplay title

    @Override
    protected void updateData() {
        // Restarts paging at page 1; mPageSize is 20 once onCreate has run.
        mPageIndex = 1;
        categoryPresenter.getCircleCategoryList(UserUtil.getToken(getContext()), mPageIndex, mPageSize,
                mApp.getLatitude(),
                mApp.getLongitude(), categoryType, categoryId
                        + "");
    }

    @Override
    public CharSequence getFragmentTitle() {
        return  title;
    }

    /**
     * tabIndex defaults to 1, and the list exists before initView so the adapter can wrap it.
     */
    public CircleCatelistFrag() {
        tabIndex=1;
        circles = new ArrayList<>();
    }

    /**
     * Guards setUserVisibleHint, which can be called before onCreate; until then the visibility
     * flag is left as it is.
     */
    private boolean created =false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        // Page size used by every request this fragment makes.
        mPageSize=20;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    // 记录Fragment当前是否对用户可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreate the hint is passed to the superclass but not recorded here.
        if (! created){
            return;
        }
        if (isVisibleToUser) {
            /* 可见状态 */
            visibleToUser =true;
        } else{
            visibleToUser = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_circlecontent_catelist;
    }

    @Override
    protected void initView() {
        // A fragment whose "index" argument matches tabIndex (1 unless changed) counts as visible
        // from the start, without waiting for setUserVisibleHint.
        if(getArguments() !=null &&  getArguments().getInt("index") == tabIndex){
            visibleToUser =true;
        }
        Logger.log("categoryType=="+categoryType + " id" +categoryId );
        mRefreshLayout = (BGARefreshLayout) findView(R.id.layout_refresh);
        emptyView = (EmptylayoutBtnView) findView(R.id.circle_emptyTv);
        LoadMoreFooterView footerView = new LoadMoreFooterView(mContext, true);
        // The footer view drives the pull-to-load appearance of the refresh layout.
        mRefreshLayout.setRefreshViewHolder(footerView);

         // Receives list results from categoryPresenter and turns them into changes to circles and
         // the visible views.
         circleListView = new CarfriendCircleBycarPresenterView() {
            @Override
            public List adaptData(Object data) {
                // The presenter hands back untyped data; it is cast to a circle list and passed
                // through unchanged.
                return convertList((ArrayList<CarfriendCircleModel.MyCircle>) data);
            }

            @Override
            public void onRequst(int page) {
                // Called with the page the loader wants next; the request carries the same token,
                // location and category filters as updateData.
                categoryPresenter.getCircleCategoryList(UserUtil.getToken(getContext()), page, mPageSize, mApp.getLatitude(),
                        mApp.getLongitude(), categoryType, categoryId
                                +"" );
            }

            public List<CarfriendCircleModel.MyCircle> convertList(ArrayList<CarfriendCircleModel.MyCircle> data) {
                return data;
            }

            @Override
            public void onSuccess(List data, List totalData) {
                stopRefreshAll();
                // Page 1 replaces the list and later pages append: 20 rows from page 1 followed by
                // 20 from page 2 leave 40 rows.
                if(getCurPage() ==1 ){
                    circles.clear();
                }
                circles.addAll(data);
                adapter.notifyDataSetChanged();
                // With no rows at all the empty view takes the place of the refresh layout, so the
                // list is hidden.
                if(circles.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String message_code, String msg) {
                // Refresh state is stopped first so the spinner does not stay on after a failed
                // request.
                stopRefreshAll();
                ToastUtil.show(mContext, msg);
            }

            @Override
            public void onPageEmpty(int page, List data) {
                stopRefreshAll();
                // Only an empty first page clears the list; an empty later page keeps the rows
                // already shown. After the clear the list is empty, so this path shows the empty
                // view.
                if (page == 1) {//第一页没数据
                    circles.clear();
                    adapter.notifyDataSetChanged();
                    if (circles.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void prepare() {
                // Ties mRefreshLayout to this view through a RefreshLayoutTrigger; mRefreshLayout
                // is found above, before prepare is called.
                new RefreshLayoutTrigger(mRefreshLayout, this);
            }

            @Override
            public Context getContext() {
                // Returns the host activity, which is null while the fragment is not attached.
                return getActivity();
            }

            @Override
            public void setLoadingIndicator(boolean active) {
                showLoadingIndicator(active);
            }

            @Override
            public void showLoadingTasksError() {
                ToastUtil.show(mContext, "网络失败");
                showLoadingIndicator(false);
            }
        };
        // The view is attached to the presenter before prepare wires the refresh layout to it.
        categoryPresenter = new CirclecateListPresenter();
        categoryPresenter.attachView(circleListView);
        circleListView.prepare();

        // Follow and unfollow results are reported to this fragment's attention callbacks.
        attentionPresenter = new CircelAttentionPresenter();
        attentionPresenter.attachView(this);

        bottomHintView = View.inflate(getContext(),R.layout.bottom_hint_layout,null);
        recyclerView =  (RecyclerView)findView(R.id.rv_common);
        messageView =  (TextView)findView(R.id.msgTv2);
        initRecyclerView();

    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(), R.layout.listitem_circle_bycar, circles) {
            @Override
            public void convert(ViewHolder holder, final CarfriendCircleModel.MyCircle item) {
                // The cover is loaded resized to 62 by 62.
                ImageLoadUtil.loadResizedImage(holder.<SimpleDraweeView>findView(R.id.circlebycar_avatarIv), item.cover, 62, 62);

                ((TextView) holder.findView(R.id.circlebycar_titleTv)).setText(item.title);
                // A fan count of exactly "0" shows a blank; any other value, such as "15", shows
                // as "15人".
                if("0".equals(item.fans_num)){
                    holder.setText2(R.id.circlebycar_fannumTv, " ");
                }else{
                    holder.setText2(R.id.circlebycar_fannumTv, item.fans_num +"人");
                }

                holder.setText2(R.id.circlebycar_introTv, item.intro);

                ImageView fellowBtn = holder.findView(R.id.circlebycar_fellowBtn);

                // The icon shows the current follow state; it changes only after a success
                // callback updates is_follow and the adapter redraws.
                if(item.is_follow == 1){
                    fellowBtn.setImageResource(R.drawable.btn_yguanzbu) ;
                }else{
                    fellowBtn.setImageResource(R.drawable.guanzhu) ;
                }
                fellowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice uses is_follow at click time: a followed circle sends an
                        // unfollow, any other a follow, both keyed by the id as text.
                        if(item.is_follow == 1){
                            attentionPresenter.postTopicCancelAttention(UserUtil.getToken(CircleCatelistFrag.this.getContext()),""+item.id);
                        }else {
                            attentionPresenter.postTopicAttention(UserUtil.getToken(CircleCatelistFrag.this.getContext()),""+item.id);
                        }

                    }
                });

                FlowLayout tagLayout = holder.findView(R.id.circlebycar_tagflowFl);
                // Rows are recycled, so the tag layout is cleared before adding a child; without
                // this, children would pile up on each rebind.
                tagLayout.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View childView = layoutInflater.inflate(R.layout.listitem_circle_bycar, null, false);
                tagLayout.addView(childView);
            }
        };
        adapter.setItemListener(new ItemEventListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                // The position indexes circles directly, the same list the adapter shows.
                TopicCommonDetailActivity.launch(CircleCatelistFrag.this.getContext(),circles.get(position).id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * Requests page 1 straight through the presenter, without resetting mPageIndex as updateData
     * does.
     */
    public void reloadFirstPage() {
        categoryPresenter.getCircleCategoryList(UserUtil.getToken(getContext()), 1, mPageSize, mApp.getLatitude(),
                mApp.getLongitude(), categoryType, categoryId
                        +"");
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached so their pending results no longer reach this fragment.
        categoryPresenter.detachView();        // 销毁时解除与view的绑定
        attentionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void attentionSuccess(String id) {
        // Matches by comparing the id as text with the reported id, so every row with that id is
        // marked followed; an id not in the list changes nothing.
        for (CarfriendCircleModel.MyCircle circle : circles){
            if(("" +circle.id).equals(id)){
                circle.is_follow =1;
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void attentionFailed(String source) {

    }

    @Override
    public void cancelAttentionFailed(String reason) {

    }

    @Override
    public void cancelAttentionSuccess(String id) {
        // Same matching as attentionSuccess, setting matched rows back to not followed before
        // redrawing.
        for (CarfriendCircleModel.MyCircle circle : circles){
            if(("" +circle.id).equals(id)){
                circle.is_follow =0;
            }
        }
        adapter.notifyDataSetChanged();

    }
}
