/*
 * Shows a topic screen with a row of type tabs, a header of recommended topics, and a paged list
 * of hot topics below it. setUpViews builds the list and header, attaches the presenter and asks
 * it only for the tab types. showTopicTile then draws the tabs, picks the first type and starts
 * page 1 through onRefresh. Tab switches, pull-to-refresh and load-more all go through
 * getTopicListNew with topicType, mPageIndex and mPageSize, and the presenter answers through
 * showTopicList and setLoadingIndicator.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.RefreshListener;
import com.melvitra.kcwc.mvp.model.TopicListModel;
import com.melvitra.kcwc.mvp.model.TopicTypeModel;
import com.melvitra.kcwc.mvp.presenter.TopicListNewPresenter;
import com.melvitra.kcwc.mvp.view.TopicListNewView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.SmoothListView.SmoothListView;
import com.melvitra.kcwc.view.TopicDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新的话题列表页面Activity
 */

public class TopicListActivity extends BaseActivity implements TopicListNewView,SmoothListView.RefreshListener {

    /**
     * Made visible only when both the recommended list and the hot list are empty after a
     * response.
     */
    private LinearLayout emptyLayout;
    private TopicListNewPresenter presenter;
    private RadioGroup typeGroup;
    /**
     * Type key of the checked tab, sent with every page request; it stays null until
     * renderTypeTabs has run at least once.
     */
    private String topicType;
    private SmoothListView smoothListView;
    /**
     * Tab models from the last showTopicTile call; tab index i maps to typeList.get(i) and to
     * RadioButton id i.
     */
    private List<TopicTypeModel> typeList = new ArrayList<>();
    /**
     * Recommended topics of the current type. Every page-1 response replaces them, and they are
     * drawn as plain views inside the list header rather than through the adapter.
     */
    private List<TopicListModel.ListData> recList = new ArrayList<>();
    /**
     * Hot topics across all loaded pages: page 1 clears the list and later pages append to it. It
     * is handed to topicAdapter in initListView and afterwards only changed in place, never
     * reassigned.
     */
    private List<TopicListModel.ListData> hotList = new ArrayList<>();
    private LinearLayout recommendLayout;
    private CommonListAdapter<TopicListModel.ListData> topicAdapter;
    private TextView hotTv;
    /**
     * Kept in a field so onDestroy can dismiss the dialog shown to non-VIP users if it is still
     * open.
     */
    private TopicDialog topicDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list2);
    }

    @Override
    protected void setUpViews() {
        ImageButton searchIb = (ImageButton) findViewById(R.id.searchIb);
        ImageButton addIb = (ImageButton) findViewById(R.id.addIb);
        // Set before any request, since onRefresh and onLoadMore send mPageSize with every page.
        mPageSize = 10;
        smoothListView = (SmoothListView) findViewById(R.id.smoothListView);
        smoothListView.setRefreshEnable(true);
        smoothListView.setSmoothListViewListener(this);
        smoothListView.setLoadMoreEnable(true);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLl);
        typeGroup= (RadioGroup) findViewById(R.id.titleRG);
        // initListView adds the header to smoothListView, so it must run after smoothListView has
        // been found.
        initListView();
        searchIb.setOnClickListener(this);
        addIb.setOnClickListener(this);
        presenter=new TopicListNewPresenter();
        // The view must be attached before getTopicTitle, whose answer arrives through
        // showTopicTile.
        presenter.attachView(this);
        presenter.getTopicTitle(UserUtil.getToken(mContext),mGlobalContext.getLongitude(),mGlobalContext.getLatitude());
    }



    /**
     * Rebuilds the tabs from typeList, one equal-width RadioButton per type, with its index as id
     * and its TopicTypeModel as tag. Tab 0 starts bold and checked, and topicType takes its type.
     * typeList must not be empty, because typeList.get(0) is read without a check.
     */
    private void renderTypeTabs() {
        typeGroup.setVisibility(View.VISIBLE);
        typeGroup.removeAllViews();
        for (int i = 0; i < typeList.size(); i++) {

            View convertView=LayoutInflater.from(mContext).inflate(R.layout.item_type,null,false);
            RadioButton rb = (RadioButton)convertView.findViewById(R.id.titleNameTv);// 用于显示Tab标题的RadioButton
            TextPaint paint = rb.getPaint();
            if (i==0){
                //中等
                paint.setFakeBoldText(true);
            }else {
                //正常
                paint.setFakeBoldText(false);
            }
            rb.setTag(typeList.get(i));
            // The id equals the index, which is how the listener finds each button with
            // group.findViewById(i1) and compares it with the checked id.
            rb.setId(i);
            rb.setText(typeList.get(i).name);
            // Width 0 with weight 1 splits the group's width evenly; for example, four types give
            // four quarter-width tabs.
            rb.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f));
            typeGroup.addView(convertView);
        }

        // The first tab is checked before the listener is set, so this check does not start a
        // load. showTopicTile calls onRefresh itself.
        typeGroup.check(0);
        topicType=typeList.get(0).type;
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Walks every child index, bolds the button whose id equals the checked id i and
                // unbolds all the others.
                for (int i1 = 0; i1 < group.getChildCount(); i1++) {
                    RadioButton rb = (RadioButton)group.findViewById(i1);
                    TextPaint textPaint = rb.getPaint();
                    Log.e("TAG", "i1: "+i1+" i:"+i );
                    if (i==i1){
                        //中等
                        Log.e("TAG", "onCheckedChanged: " );
                        // i is already the checked id, so this check does not fire the listener a
                        // second time.
                        typeGroup.check(i);
                        textPaint.setFakeBoldText(true);
                        TopicTypeModel tag = (TopicTypeModel) rb.getTag();
                        // The new type is stored before onRefresh so that page 1 is requested for
                        // the tab just chosen.
                        topicType=tag.type;
                        onRefresh();
                    }else{
                        //正常
                        Log.e("TAG", "onCheckedChanged1: " );
                        textPaint.setFakeBoldText(false);
                    }
                }
            }
        });
    }

    /**
     * Redraws recList as one inflated item_common row per topic inside the header, showing the
     * recommend mark only when isPosid is 1. Old rows are removed first, so repeated calls do not
     * duplicate rows.
     */
    private void renderRecommendList() {
        recommendLayout.removeAllViews();
        for (int i = 0; i < recList.size(); i++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_common,null,false);
            LinearLayout allLayout=(LinearLayout) view.findViewById(R.id.topicAllLl);
            ImageView recommendIv=(ImageView) view.findViewById(R.id.recommendIv);
            SimpleDraweeView coverSdv=(SimpleDraweeView) view.findViewById(R.id.coverSdv);
            TextView titleTv=(TextView) view.findViewById(R.id.titleTv);
            TextView postingNumTv=(TextView) view.findViewById(R.id.postingNumTv);
            TextView attentionNumTv=(TextView) view.findViewById(R.id.attentionNumTv);
            TopicListModel.ListData listData = recList.get(i);
            if (listData.isPosid==1){
                recommendIv.setVisibility(View.VISIBLE);
            }else{
                recommendIv.setVisibility(View.GONE);
            }
            coverSdv.setImageURI(ImageUrlUtil.getFullUrl(listData.cover));
            titleTv.setText("#"+listData.title+"#");
            // A count of zero or less hides the label; for example, threadNum 12 shows "12人发帖" and
            // 0 shows nothing.
            if (listData.threadNum>0){
                postingNumTv.setVisibility(View.VISIBLE);
                postingNumTv.setText(listData.threadNum +"人发帖");
            }else{
                postingNumTv.setVisibility(View.GONE);
            }
            if (listData.fansNum>0){
                attentionNumTv.setVisibility(View.VISIBLE);
                attentionNumTv.setText(listData.fansNum +"人关注");
            }else{
                attentionNumTv.setVisibility(View.GONE);
            }
            // Copied into a final local so the click listener can look up the same row when
            // tapped.
            final int index=i;
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // recList is read at click time; it stays in step with the rows because
                    // recList is only changed right before this method redraws them all.
                    TopicListModel.ListData listData = recList.get(index);
                    Map<String,Serializable> params=new HashMap<>();
                    params.put("id",listData.id);
                    ToastUtil.startNewActivity(mContext,params,TopicCommonDetailActivity.class);
                }
            });

            //重新添加
            recommendLayout.addView(view);
        }
    }

    /**
     * Adds the header that holds the recommendation block and the hot title, then binds hotList to
     * an adapter that reuses the item_common layout. This must run before any response arrives,
     * since showTopicList writes into recommendLayout and hotTv.
     */
    private void initListView() {

        // Inflated with the list as parent but not attached, so list layout params apply while
        // addHeaderView does the attaching.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.topic_head, smoothListView, false);
        recommendLayout= (LinearLayout) headerView.findViewById(R.id.topicRecommendLl);
        hotTv= (TextView) headerView.findViewById(R.id.hotTv);
        smoothListView.addHeaderView(headerView);

        topicAdapter = new CommonListAdapter<TopicListModel.ListData>(mContext, R.layout.item_common, hotList) {
            @Override
            public void convert(ViewHolder2 holder, TopicListModel.ListData item) {
                ImageView recommendIv=(ImageView) holder.findView(R.id.recommendIv);
                SimpleDraweeView coverSdv=(SimpleDraweeView) holder.findView(R.id.coverSdv);
                // Hot rows never show the recommend mark, unlike header rows, where isPosid
                // decides.
                recommendIv.setVisibility(View.GONE);
                coverSdv.setImageURI(ImageUrlUtil.getFullUrl(item.cover));
                holder.setText(R.id.titleTv,"#"+item.title+"#");
                TextView postingNumTv=(TextView) holder.findView(R.id.postingNumTv);
                TextView attentionNumTv=(TextView) holder.findView(R.id.attentionNumTv);
                if (item.threadNum>0){
                    postingNumTv.setVisibility(View.VISIBLE);
                    postingNumTv.setText(item.threadNum +"人发帖");
                }else{
                    postingNumTv.setVisibility(View.GONE);
                }
                if (item.fansNum>0){
                    attentionNumTv.setVisibility(View.VISIBLE);
                    attentionNumTv.setText(item.fansNum +"人关注");
                }else{
                    attentionNumTv.setVisibility(View.GONE);
                }
            }
        };

        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first two list positions are treated as rows before the adapter's data, so
                // subtracting 2 gives a hotList index. For example, position 2 opens
                // hotList.get(0), while taps on the leading rows give a negative index and are
                // ignored.
                position-=2;
                if (position>=0&&position<hotList.size()){
                    Map<String,Serializable> params=new HashMap<>();
                    params.put("id",hotList.get(position).id);
                    ToastUtil.startNewActivity(mContext,params,TopicCommonDetailActivity.class);
                }
            }
        });
        smoothListView.setAdapter(topicAdapter);
    }


    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView funcView, TextView tvTitle) {
        backEvent(leftImgBtn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addIb:
                // When the user is not logged in, the add button does nothing.
                if (UserUtil.isLogin(mContext)) {
                    // VIP users (isVip 1) go straight to topic creation; all other users see
                    // TopicDialog, whose callbacks are empty.
                    if (UserUtil.getAccount(mContext).userInfo.isVip==1){
                        //创建话题
                        ToastUtil.startNewActivity(mContext,CreateTopicActivity.class);
                    }else {
                        topicDialog = new TopicDialog(mContext, new RefreshListener() {
                            @Override
                            public void onRefresh() {

                            }

                            @Override
                            public void onLoadMore() {

                            }
                        });
                        topicDialog.show();
                    }
                }
                break;
            case R.id.searchIb:
                ToastUtil.startNewActivity(this,TopicSearchActivity.class);
                break;
            default:
        }

    }

    /**
     * Applies one page of results. On page 1 it clears hotList, replaces recList, redraws the
     * header and turns load-more back on unless the page has no hot topics; every page then
     * appends its hot topics. Example: page 1 with 0 hot and 3 recommended hides the hot title,
     * stops load-more and keeps the empty view hidden.
     */
    @Override
    public void showTopicList(TopicListModel data) {
        if (mPageIndex==1){
            hotList.clear();
            // Turned on again first, because an earlier tab or an empty result may have switched
            // load-more off; the check below switches it off when there is nothing to page.
            smoothListView.setLoadMoreEnable(true);
            hotTv.setVisibility(View.VISIBLE);
            if (data.list.hotList==null||data.list.hotList.size()==0){
                hotTv.setVisibility(View.GONE);
                smoothListView.setLoadMoreEnable(false);
            }
            recList.clear();
            if (data.list.recList!=null){
                recList.addAll(data.list.recList);
            }
            renderRecommendList();
        }
        // A null hot list is skipped, so such a page leaves the rows as they were.
        if (data.list.hotList!=null){
            hotList.addAll(data.list.hotList);
        }
        topicAdapter.notifyDataSetChanged();
        if (hotList.size()<=0&&recList.size()<=0){
            //没有数据显示空视图
            smoothListView.setLoadMoreEnable(false);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the tab models with the received list. With at least one type it draws the tabs and
     * loads page 1 of the first type; with none it hides the tab row and requests no topics.
     */
    @Override
    public void showTopicTile(List<TopicTypeModel> data) {
        typeList.clear();
        typeList.addAll(data);
        if (typeList.size()>0){
            renderTypeTabs();
            onRefresh();
        }else{
            typeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * When loading ends, this also stops both the refresh and load-more animations, whichever of
     * them started the request.
     */
    @Override
    public void setLoadingIndicator(boolean loading) {
        showLoadingIndicator(loading);
        if (!loading){
            smoothListView.stopRefresh();
            smoothListView.stopLoadMore();
        }

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Resets to page 1 and requests it for the current topicType. Old rows are cleared only when
     * the answer reaches showTopicList, so the previous list stays visible while loading.
     */
    @Override
    public void onRefresh() {
        mPageIndex=1;
        presenter.getTopicListNew(UserUtil.getToken(mContext),topicType,mPageIndex,mPageSize);
    }

    /**
     * mPageIndex is advanced before the request, so showTopicList sees a value above 1 and appends
     * instead of resetting.
     */
    @Override
    public void onLoadMore() {
        mPageIndex++;
        presenter.getTopicListNew(UserUtil.getToken(mContext),topicType,mPageIndex,mPageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left attached to a destroyed activity.
        if (topicDialog!=null){
            topicDialog.dismiss();
        }
    }
}
