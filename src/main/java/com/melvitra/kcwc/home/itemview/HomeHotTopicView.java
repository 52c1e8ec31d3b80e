/*
 * Shows a white card with a hot-topics label, a horizontal carousel of topic cards, and a more
 * button that carries the total topic count. The constructors inflate the shared
 * recommend-community layout, bind the views, and set up the horizontal layout manager and item
 * spacing once. Each bindModel call then builds a new CommonAdapter over model.topic.list and
 * replaces the RecyclerView's adapter. Tapping a card records an analytics event and opens that
 * topic's detail screen with a transition from the tapped view. The button opens the topic list.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.me.topic.TopicListActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class HomeHotTopicView extends RelativeLayout implements  BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {

    ComprehensiveModel model;

    /**
     * Corner radius in pixels for each cover image, filled from R.dimen.dp4 at binding time.
     */
    @BindDimen(R.dimen.dp4)
    int          dp1;

    BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.rv_community)
    RecyclerView rv;
    @BindView(R.id.label)
    TextView        label;
    @BindView(R.id.btn_more)
    TextView        btnMore;

    @Override
    public void bind(ComprehensiveModel data, int position, Object... params) {
     bindModel(data,position,params);
    }

    public HomeHotTopicView(Context context) {
        super(context);
        initView();
    }

    public HomeHotTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeHotTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * The spacing decoration is added here rather than in bindModel. RecyclerView keeps every
     * added decoration, so adding one on each bind would stack the gaps. The same padding value
     * serves as both vertical padding and item spacing.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);
        this.setPadding(0, padding, 0, padding);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalSpaceDecoration(padding));
        label.setText("热议话题");

    }

    /**
     * data.topic must be non-null, because both the button text and the list read it. For example,
     * topic.num 12 gives the button text "全部12条". A fresh adapter is built on every bind, so item
     * views are rebuilt rather than updated.
     */
    public void bindModel(final ComprehensiveModel data, int position, Object... params) {
        model = data;
        btnMore.setText("全部"+data.topic.num+"条");

        final CommonAdapter<ComprehensiveModel.Topic>  adapter = new CommonAdapter<ComprehensiveModel.Topic> (getContext(),R.layout.item_home_hot_topic,model.topic.list) {
            @Override
            public void convert(ViewHolder h, ComprehensiveModel.Topic topic) {
                OvalImageView ivCover     =     h.findView(R.id.iv_cover);
                ivCover.setRadius(dp1);
                // Requests a 320x160 variant of the cover through ImageUrlUtil. The default cover
                // shows while the image loads, and center-crop fills the rounded view.
                Glide.with(HomeHotTopicView.this.getContext()).load(ImageUrlUtil.getImageUrlH(topic.cover,320,160)).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(ivCover);
                h.setText2(R.id.tv_title,topic.title);
                // Builds text such as "8人参与" from party_member_num.
                h.setText2(R.id.tv_count,topic.party_member_num + "人参与");
            }
        };


        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.Topic>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.Topic item, int position) {
                handleItemClick(parent,view,item,position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Topic item, int position) {
                return handleItemLongClick(parent,view,item,position);
            }

            // The tapped card view is passed on so the detail screen can animate from it.
            public void handleItemClick(ViewGroup parent, View view, final ComprehensiveModel.Topic item, int position) {
                AnalyticsEvents.trackEvent( getContext(),"TGF_MainPageHotHotTopicsClick");
                TopicCommonDetailActivity.launchWithTransition( getContext(),item.id,view);

            }

            // Returning false leaves long presses unconsumed.
            public boolean handleItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Topic item, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCb) {
        this.eventCallback = eventCb;
    }

    /**
     * Opens TopicListActivity through ToastUtil.startActivity.
     */
    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        ToastUtil.startActivity(getContext(), TopicListActivity.class);
    }
}
