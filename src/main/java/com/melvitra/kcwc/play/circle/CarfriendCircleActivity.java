/*
 * Builds the car-friend circle home screen from three separate presenter requests started in
 * onCreate: banners, the home model (my, hot and city circles plus categories) and interest tags.
 * Each presenter calls back into one show method, which stores the data and rebuilds the matching
 * section, hiding it when the data is empty. setUpViews binds the views and drag-more rows that
 * those callbacks fill. Click handlers route to circle detail, search and category pages, and
 * onDestroy detaches all three presenters.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.BannerNewModel;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.presenter.BannerNewPresenter;
import com.melvitra.kcwc.mvp.presenter.CarfriendCircleHomePresenter;
import com.melvitra.kcwc.mvp.presenter.CarfriendInterestPresenter;
import com.melvitra.kcwc.mvp.view.BannerNewPresenterView;
import com.melvitra.kcwc.mvp.view.CarfriendCircleHomePresenterView;
import com.melvitra.kcwc.mvp.view.CarfriendInterestPresenterView;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyGridView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageCornerLoader;
import com.melvitra.kcwc.view.horizonalmore.DragMoreConfig;
import com.melvitra.kcwc.view.horizonalmore.HorizontalDragMoreView;
import com.melvitra.kcwc.view.horizonalmore.OnMoreClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarfriendCircleActivity extends BaseActivity implements BannerNewPresenterView,
        CarfriendCircleHomePresenterView, CarfriendInterestPresenterView, BannerClickListener {

    private Banner bannerView;
    private BannerNewPresenter bannerPresenter;
    /**
     * Kept after showBannerView so OnBannerClick can map a clicked position back to its banner
     * entry.
     */
    List<BannerNewModel.Data> banners;

    private CarfriendCircleHomePresenter homePresenter;
    /**
     * The last home response; the circle adapters, loadCategories and the category click handler
     * all read their lists from it.
     */
    private CarfriendCircleModel circleModel;
    private RecyclerView myCircleRv;
    private RecyclerView hotCircleRv;
    private RecyclerView cityCircleRv;
    private MyGridView categoryGrid;

    private CarfriendInterestPresenter interestPresenter;
    private FlowLayout tagFlowLayout;

    private View myMoreBtn;
    private HorizontalDragMoreView myCircleMore;
    private HorizontalDragMoreView hotCircleMore;
    private HorizontalDragMoreView cityCircleMore;
    private RelativeLayout myCircleLayout;
    private View cityLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carfirendcircle);

        // Each presenter is attached before its request is sent, so its response has a view to
        // report to. The three requests run independently and may finish in any order.
        bannerPresenter = new BannerNewPresenter();
        bannerPresenter.attachView(this);
        bannerPresenter.getBanner("CAR_FRIEND_COMMUNITY");//banner 位

        homePresenter = new CarfriendCircleHomePresenter();
        homePresenter.attachView(this);
        // The home request sends the stored user token plus the app's user id and token, with the
        // id converted to a string.
        homePresenter.getCarfriendCircleHome(UserUtil.getUserToken(getContext()), String.valueOf(mApp.getUserId()), mApp.getToken());

        interestPresenter = new CarfriendInterestPresenter();
        interestPresenter.attachView(this);
        interestPresenter.getCarfriendCircleInterest(UserUtil.getUserToken(getContext()));
    }

    @Override
    protected void setUpViews() {
        // The show callbacks write into these views, so they depend on this binding having run
        // before any response arrives.
        bannerView = (Banner) findViewById(R.id.carfriend_circle_banner);
        myMoreBtn = findViewById(R.id.carfriend_circle_mymoreBtn);
        tagFlowLayout = (FlowLayout) findViewById(R.id.carfriend_circle_tagflowFl);
        cityLayout = findViewById(R.id.city_layoutRl);
        myCircleLayout = (RelativeLayout) findViewById(R.id.carfriend_mycircle_catelayout);

        // Every button registered here is handled by the shared onClick switch below.
        myMoreBtn.setOnClickListener(this);
        findViewById(R.id.carfriend_circle_tagRefreshBtn).setOnClickListener(this);
        findViewById(R.id.carfriend_circle_hotmoreBtn).setOnClickListener(this);
        findViewById(R.id.carfriend_circle_citymoreBtn).setOnClickListener(this);
        findViewById(R.id.carfriend_circle_moreCateBtn).setOnClickListener(this);

        myCircleRv = (RecyclerView) findViewById(R.id.carfriend_circle_myRv);
        myCircleMore = (HorizontalDragMoreView) findViewById(R.id.carfriend_circle_myRvMore);

        // Dragging past the end of the horizontal list fires onMoreClick, which opens the same
        // page as the my-circles more button.
        myCircleMore.setConfig(new DragMoreConfig())
                .setOnMoreClickListener(new OnMoreClickListener() {
                    @Override
                    public void onMoreClick() {
                        MyCarfriendCircleActivity.launch(getContext());
                        // Collapsing after the launch resets the dragged-out row so it slides back
                        // when the user returns.
                        myCircleMore.collapse();//脱手跳回来时滑动。
                    }
                });

        hotCircleRv = (RecyclerView) findViewById(R.id.carfriend_circle_hotRv);
        hotCircleMore = (HorizontalDragMoreView) findViewById(R.id.carfriend_circle_hotMore);
        // Drag-more on the hot row opens the car-series circle page, the same target as the hot
        // more button.
        hotCircleMore.setConfig(new DragMoreConfig())
                .setOnMoreClickListener(new OnMoreClickListener() {
                    @Override
                    public void onMoreClick() {
                        CircleByCarseriesActivity.start(getContext());
                        hotCircleMore.collapse();
                    }
                });

        cityCircleRv = (RecyclerView) findViewById(R.id.carfriend_circle_cityRv);

        categoryGrid = (MyGridView) findViewById(R.id.carfriend_circle_cateGv);

        cityCircleMore = (HorizontalDragMoreView) findViewById(R.id.carfriend_circle_cityMore);
        // Drag-more on the city row opens the category list, the same target as the city more
        // button.
        cityCircleMore.setConfig(new DragMoreConfig())
                .setOnMoreClickListener(new OnMoreClickListener() {
                    @Override
                    public void onMoreClick() {
                        CircleCategorylistActivity.start(getContext());
                        cityCircleMore.collapse();
                    }
                });
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView rightImage, TextView titleTv) {

        // The title reads "车友圈"; the right-hand icon is turned into a search entry that opens
        // CircleSearchActivity.
        titleTv.setText("车友圈");

        backEvent(backBtn);
        //跳搜索页
        rightImage.setImageResource(R.drawable.carfriend_circlesearch);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleSearchActivity.start(getContext());
            }
        });
    }

    public static void start(Context context){
        Intent intent = new Intent(context, CarfriendCircleActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Unmatched ids fall to default, so other views
        // using this listener are left to BaseActivity.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.carfriend_circle_mymoreBtn:
                MyCarfriendCircleActivity.launch(getContext());
                break;
            case R.id.carfriend_circle_tagRefreshBtn:
                // Refresh re-sends the interest request only; showInterestlist clears the old tags
                // before adding new ones, so repeated taps replace the tags instead of stacking
                // them.
                interestPresenter.getCarfriendCircleInterest(UserUtil.getUserToken(getContext()));
                break;
            case R.id.carfriend_circle_hotmoreBtn:
                CircleByCarseriesActivity.start(getContext());
                break;
            // The city more button and the more-category button both open the full category list.
            case R.id.carfriend_circle_citymoreBtn:
                CircleCategorylistActivity.start(getContext());
                break;

            case R.id.carfriend_circle_moreCateBtn:
                CircleCategorylistActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    private void loadMyCircles(){
        myCircleRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        // Builds a new adapter on every home response instead of updating the old one, so each
        // refresh rebuilds the row from circleModel.
        myCircleRv.setAdapter(new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(), R.layout.listitem_carfriend_mycircle, circleModel.mMyCircleList) {
            @Override
            public void convert(ViewHolder viewHolder, final CarfriendCircleModel.MyCircle circle) {
                SimpleDraweeView avatariv = viewHolder.findView(R.id.avatariv);
                TextView msgnumTv = viewHolder.findView(R.id.msgnumTv);
                // Badge rule: 0 hides the count, 1 to 99 shows the number, and anything above
                // shows "99+". For example, 5 shows "5" and 150 shows "99+".
                if(circle.msgNum == 0){
                    msgnumTv.setVisibility(View.GONE);
                }else{
                    msgnumTv.setVisibility(View.VISIBLE);
                    if(circle.msgNum > 99){
                        msgnumTv.setText("99+");
                    }else {
                        msgnumTv.setText(circle.msgNum+"");
                    }
                }
                ImageLoadUtil.loadImage(avatariv, circle.cover, 62, 62);
                viewHolder.setText2(R.id.title_tv,circle.title);
                viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each item opens the topic detail page for its own circle id, captured
                        // through the final parameter.
                        TopicCommonDetailActivity.launch(getContext(),circle.id);
                    }
                });
            }
        });
        // An empty list hides both the section layout and its drag-more row. A non-empty list
        // re-shows them together with the recycler, so a later response with data brings the
        // section back.
        if(circleModel.mMyCircleList.size() == 0){
            myCircleLayout.setVisibility(View.GONE);
            myCircleMore.setVisibility(View.GONE);
        }else{
            myCircleLayout.setVisibility(View.VISIBLE);
            myCircleRv.setVisibility(View.VISIBLE);
            myCircleMore.setVisibility(View.VISIBLE);
        }
    }

    private void loadHotCircles(){

        hotCircleRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // The hot and city rows share one item layout and bind the same fields: a 62x62 avatar, a
        // 150x225 cover image and the circle title.
        hotCircleRv.setAdapter(new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(), R.layout.listitem_carfriend_hotcricle, circleModel.mHotCircleList) {
            @Override
            public void convert(ViewHolder viewHolder, final CarfriendCircleModel.MyCircle circle) {
                viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TopicCommonDetailActivity.launch(getContext(),circle.id);
                    }
                });
                SimpleDraweeView hotcircle_avatarIv = viewHolder.findView(R.id.hotcircle_avatarIv);
                SimpleDraweeView hotcircle_coverIv = viewHolder.findView(R.id.hotcircle_coverIv);

                ImageLoadUtil.loadImage(hotcircle_avatarIv, circle.cover, 62, 62);
                ImageLoadUtil.loadImage(hotcircle_coverIv, circle.bcImage, 150, 225);
                viewHolder.setText2(R.id.hotcircle_nameTv,circle.title);
            }
        });

    }

    private void loadCityCircles(){
        // Visibility is decided before the adapter is attached, and both null and empty city lists
        // hide the city section.
        if(circleModel.mCityCircleList == null || circleModel.mCityCircleList.size() == 0){
            cityLayout.setVisibility(View.GONE);
        }else{
            cityLayout.setVisibility(View.VISIBLE);
        }

        cityCircleRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        cityCircleRv.setAdapter(new CommonAdapter<CarfriendCircleModel.MyCircle>(getContext(), R.layout.listitem_carfriend_hotcricle, circleModel.mCityCircleList) {
            @Override
            public void convert(ViewHolder viewHolder, final CarfriendCircleModel.MyCircle circle) {
                viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TopicCommonDetailActivity.launch(getContext(),circle.id);
                    }
                });
                SimpleDraweeView hotcircle_avatarIv = viewHolder.findView(R.id.hotcircle_avatarIv);
                SimpleDraweeView hotcircle_coverIv = viewHolder.findView(R.id.hotcircle_coverIv);

                ImageLoadUtil.loadImage(hotcircle_avatarIv, circle.cover, 62, 62);
                ImageLoadUtil.loadImage(hotcircle_coverIv, circle.bcImage, 150, 225);
                viewHolder.setText2(R.id.hotcircle_nameTv, circle.title);
            }
        });
    }

    @Override
    public Context getContext() {
        // The activity itself is the context the presenters and adapters use.
        return this;
    }

    @Override
    public void showBannerView(List<BannerNewModel.Data> banners) {
        // The list is stored before the banner is redrawn, so OnBannerClick always indexes the
        // most recently shown banners.
        this.banners = banners;
        updateBanner();
    }
    private void updateBanner() {

        // A null or empty list hides the banner. Otherwise each entry's image is turned into a
        // 750x240 thumbnail URL in list order, so image i matches banners.get(i).
        if (banners != null && banners.size() != 0) {
            bannerView.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (int i = 0; i < banners.size(); ++i) {
                images.add(ImageUrlUtil.getThumbnailUrl(banners.get(i).image, 750,240));

            }
            // Corners are rounded with 5 on each of the four corners. The activity is the click
            // listener, which ties clicks back to OnBannerClick.
            bannerView.setImages(images)
                    .setImageLoader(new GlideImageCornerLoader(5, 5, 5, 5))
                    .setOnBannerClickListener(this)
                    .start();
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Every banner click logs the same analytics event, whichever banner was tapped.
        AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageFocusTopAdvClick");
        // The reported position is treated as one greater than the list index, so position 1 opens
        // banners.get(0) and position 3 opens banners.get(2).
        banners.get(position - 1).onClick(this);
    }

    @Override
    protected void onDestroy() {
        // The presenters are detached before super.onDestroy, so responses that arrive after the
        // screen closes are no longer delivered to its views.
        bannerPresenter.detachView();
        homePresenter.detachView();
        interestPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showInterestlist(ArrayList<CarfriendCircleModel.Interest> interestlist) {
        // A null or empty interest list hides the tag area; otherwise old tag views are removed
        // and the area is rebuilt from scratch.
        if(interestlist == null || interestlist.size() == 0) {
            tagFlowLayout.setVisibility(View.GONE);
        }else {

            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.removeAllViews();
            tagFlowLayout.setHorizontalSpacing(8);
            tagFlowLayout.setVerticalSpacing(8);
            for (int i = 0; i < interestlist.size(); i++) {
                final CarfriendCircleModel.Interest interest = interestlist.get(i);
                // Each tag is inflated from its own layout without a parent and added to the
                // FlowLayout, which arranges the tags with 8 horizontal and 8 vertical spacing.
                View view = LayoutInflater.from(mContext).inflate(R.layout.carfriend_circletag, null, false);
                CustomTextView tagcontentTv = (CustomTextView) view.findViewById(R.id.carfriend_circle_tagcontentTv);
                ImageView bgIv = (ImageView) view.findViewById(R.id.carfriend_circle_bgIv);

                tagcontentTv.setText(interest.title);
                // interest.color must be a string that Color.parseColor accepts, such as
                // "#RRGGBB". The same color fills the text background and tints the background
                // image.
                tagcontentTv.setSolidColor(Color.parseColor(interest.color));
                bgIv.setColorFilter(Color.parseColor(interest.color));

                tagcontentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tag's text opens the topic detail page for that interest's id.
                        TopicCommonDetailActivity.launch(getContext(),interest.id);
                    }
                });
                tagFlowLayout.addView(view);
            }
        }
    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void showCarFriendHome(CarfriendCircleModel circleModel) {
        // The model is stored before the four loaders run, because each one reads its list from
        // this field. My circles are drawn first, then categories, hot circles and city circles.
        this.circleModel = circleModel;
        loadMyCircles();
        loadCategories();
        loadHotCircles();
        loadCityCircles();
    }

    private void loadCategories(){
        // Each grid cell shows the category icon, resolved to a full URL through ImageUrlUtil, and
        // the category name.
        categoryGrid.setAdapter(new CommonListAdapter<CarfriendCircleModel.Category>(getContext(),R.layout.girditem_circle_cate,circleModel.mCategoryList) {
            @Override
            public void convert(ViewHolder2 holder2, CarfriendCircleModel.Category category) {
                SimpleDraweeView coverIv = (SimpleDraweeView) holder2.findView(R.id.circlecate_coverIv);
                coverIv.setImageURI(Uri.parse(ImageUrlUtil.getFullUrl(category.icon)));
                holder2.setText3(R.id.circlecate_titleTv,category.name);
            }
        });

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View adapter, int postion, long l) {
                // The clicked position indexes circleModel.mCategoryList directly, which matches
                // the adapter because both read the same list.
                CarfriendCircleModel.Category category = circleModel.mCategoryList.get(postion);
                //按车系跳转
                if(category.type.equals("car")){
                    CircleByCarseriesActivity.start(getContext());
                }else {
                    CircleCategorylistActivity.startWithCategory(getContext(),category.type,category.id);
                }

            }
        });

    }
}
