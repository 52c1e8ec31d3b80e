/*
 * Shows live streams from a ComprehensiveModel as a swipeable ViewPager of cards under a fixed
 * label, as a row of a BaseRVAdapter. bind casts the item to a ComprehensiveModel and calls
 * bindData. bindData inflates one empty card per entry in live_video.list into pageViews and
 * installs a new PagerAdapter. That adapter fills a card with the entry at the same index only
 * when the pager creates that page. pageViews and model are shared between bindData and the
 * adapter, so their indices must stay aligned.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.ScalePageTransformer;

import java.util.ArrayList;

/**
 * 直播
 */
public class HomeRecommendLiveView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @Override
    public void bind(Object item, int position, Object[] args) {
        // The cast is unchecked, so the host adapter must give this view only ComprehensiveModel
        // items.
        bindData((ComprehensiveModel) item, position, args);
    }

    BaseRVAdapter.EventCallback eventCallback;

    ComprehensiveModel model;
    /**
     * Filled from the dp3 dimension resource, in pixels, by the generated binding.
     */
    @BindDimen(R.dimen.dp3)
    int dp1;

    /**
     * One card per live entry, in the same order as model.live_video.list. The pager adds and
     * removes these same view objects rather than creating new ones.
     */
    ArrayList<View> pageViews = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.label)
    TextView label;

    public HomeRecommendLiveView(Context context) {
        super(context);
        init();
    }

    public HomeRecommendLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRecommendLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Shared by all three constructors. Binding must follow the inflate, because the pager and
     * label are children that the inflate adds.
     */
    private void init() {
        setBackgroundColor(Color.WHITE);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        int dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.dp30);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_live, this);

        ButterKnife.bind(this);
        setPadding(0, dp15, 0, dp30);

        // The label is set once here rather than per bind, so every model shows the same heading.
        label.setText("正在直播");


        // Pages are spaced dp10 pixels apart. Two pages on each side of the current one stay
        // attached, and ScalePageTransformer is applied to each page as it scrolls.
        viewPager.setPageMargin(dp10);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new ScalePageTransformer());
    }

    public void bindData(ComprehensiveModel model, int position, Object... args) {

        this.model = model;

        // Cleared first so a rebind does not keep cards from the previous model. A list of 4
        // entries yields exactly 4 cards, and a null live_video or list throws here.
        pageViews.clear();
        for (int i = 0; i < this.model.live_video.list.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_recommend_live, null);
            pageViews.add(view);
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Matches the list size as it was at bind time.
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the view itself as the page key, so comparing by
                // identity is enough.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // The card leaves the pager but stays in pageViews, and it is re-added if that
                // page is created again.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View itemView = pageViews.get(position);

                // Card contents are filled each time the page is created, not in bindData.
                ComprehensiveModel.Live live = model.live_video.list.get(position);

                ImageView ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
                TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                SimpleDraweeView ivAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                ImageView ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);

                // The cover is resized to 330 by 220. If loading fails the default cover shows,
                // and dontAnimate skips the fade-in.
                Glide.with(getContext())
                        .load(ImageUrlUtil.getResizedUrl(live.cover,330,220))
                        .error(R.drawable.img_default_cover)
                        .dontAnimate()
                        .into(ivCover);
                tvTitle.setText(live.title);
                tvName.setText(live.title);
                // Appends a fixed suffix to the viewer count, so a member_num of 120 shows as
                // 120人观看.
                tvDesc.setText(live.member_num + "人观看");

                // The avatar loads through Fresco's SimpleDraweeView from a 100 by 100 resized URL
                // parsed into a Uri.
                ivAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(live.avater, 100, 100)));

                // 给ViewPager添加内容
                container.addView(itemView);

                return itemView;
            }

        });
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
    }
}
