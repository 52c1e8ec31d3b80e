/*
 * Renders one topic row in the comprehensive search results: a rounded cover, the title wrapped in
 * # marks, and post and follower counts. Constructors inflate the layout, bind the fields, and
 * then set the corner radius. The adapter calls bind, which stores the thread and fills the views.
 * A click on the row opens the topic detail for that thread's id.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.SearchComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class SRComprehensivevTopicItemView extends FrameLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @BindView(R.id.iv_pic)
    OvalImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_thread)
    TextView tvThread;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.divider)
    View divider;
    /**
     * 1dp in pixels, applied once in init as the corner radius of the cover.
     */
    @BindDimen(R.dimen.dp1)
    int img_radius;
    /**
     * 事件回调
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Thread from the latest bind. The count text and the click handler both read this field.
     */
    SearchComprehensiveModel.Thread thread;
    TextView subtitleView;

    public SRComprehensivevTopicItemView(Context context) {
        super(context);
        init();
    }

    public SRComprehensivevTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SRComprehensivevTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(0xffffffff);
        LayoutInflater.from(getContext())
                .inflate(R.layout.item_search_result_comprehensive_topic, this);
        ButterKnife.bind(this);
        // Has to come after ButterKnife.bind, since that call sets both ivPic and img_radius.
        ivPic.setRadius(img_radius);
    }

    public void bindData(SearchComprehensiveModel.Thread data, int index, Object... extra) {
        this.thread = data;
        if (index == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // Loads the full cover URL without animation and shows the default cover if loading fails.
        Glide.with(getContext()).load(ImageUrlUtil.getFullUrl(data.cover)).error(R.drawable.img_default_cover)
                .dontAnimate().into(ivPic);
        tvTitle.setText("#" + data.title + "#");
        // Each count goes through TextUtil.formatWanCount before the posts or follow label is
        // appended.
        tvThread.setText(TextUtil.formatWanCount(thread.twitter_num) + "帖子");
        tvFollow.setText(TextUtil.formatWanCount(thread.fans_num) + "关注");

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TopicCommonDetailActivity.class);
                intent.putExtra("id", thread.id);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bind(Object o, int position, Object[] extra) {
        // The item must be a SearchComprehensiveModel.Thread, or the cast throws a
        // ClassCastException.
        bindData((SearchComprehensiveModel.Thread) o, position, extra);
    }

    /**
     * 增加事件回调
     *
     * @param host
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback host) {
        this.eventCallback = host;
    }

}
