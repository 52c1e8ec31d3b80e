/*
 * Shows the details of one newly launched car, identified by the int id in the EXTRA_ID extra (-1
 * when absent). setUpViews hides the header, builds a two-page pager (LocaleSceneFragment and a
 * MapStorageFragment for this car) and requests the gallery through ENCModel. showGallery then
 * fills the header, filters the scene page by the event topic and collects product ids. It takes
 * them straight from productId, or loads the series' car list through CarDataPresenter.
 * galleryModel and productIds are shared state read by the publish, configuration and share
 * handlers, and these do nothing or warn until the gallery has loaded. A failed gallery request
 * shows a toast and closes the screen after 500 ms.
 */
package com.melvitra.kcwc.see.car;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.MyDateUtils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarGalleryModel;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.see.OwnerContrastGoListActivity;
import com.melvitra.kcwc.see.basefragment.LocaleSceneFragment;
import com.melvitra.kcwc.see.basefragment.PostSelectWindow;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新车详情页面
 */
public class NewCarDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the car id; readers fall back to -1 when it is missing.
     */
    public static final String   EXTRA_ID = "id" ;
    private static final int     layoutResId = R.layout.activity_new_car_detail ;
    @BindView(R.id.title_bar_back)
    ImageButton                  titleBarBack ;
    @BindView(R.id.new_car_detail_title_icon)
    SimpleDraweeView             newCarDetailTitleIcon ;
    @BindView(R.id.title_bar_text)
    TextView                     titleBarText ;
    @BindView(R.id.title_function_btn)
    FunctionView                 titleFunctionBtn ;
    @BindView(R.id.title_layout)
    ConstraintLayout             titleLayout ;
    @BindView(R.id.new_car_detail_head_icon)
    SimpleDraweeView             newCarDetailHeadIcon ;
    @BindView(R.id.new_car_detail_head_car_name)
    TextView                     newCarDetailHeadCarName ;
    @BindView(R.id.new_car_detail_head_price_title)
    TextView                     newCarDetailHeadPriceTitle ;
    @BindView(R.id.new_car_detail_head_price_content)
    TextView                     newCarDetailHeadPriceContent ;
    @BindView(R.id.new_car_detail_head_addr)
    TextView                     newCarDetailHeadAddr ;
    @BindView(R.id.new_car_detail_head_guest)
    TextView                     newCarDetailHeadGuest ;
    @BindView(R.id.new_car_detail_head_root)
    ConstraintLayout             newCarDetailHeadRoot ;
    @BindView(R.id.more)
    View more ;
    @BindView(R.id.title_function_btn0)
    View peizhi ;
    @BindView(R.id.new_car_detail_layout_tabs)
    PagerSlidingTabStrip         newCarDetailLayoutTabs ;
    @BindView(R.id.new_car_detail_viewpager)
    ViewPager                    newCarDetailViewpager ;
    @BindView(R.id.new_car_detail_zhibo)
    FloatingActionButton         newCarDetailZhibo ;
    @BindView(R.id.new_car_detail_fabu)
    View                         newCarDetailFabu ;

    LocaleSceneFragment          sceneFragment ;

    ENCModel                     model ;

    CarDataPresenter             carDataPresenter ;

    private CarGalleryModel      galleryModel ;
    /**
     * -1 until a loaded gallery carries a topic; exposed through getTopicId.
     */
    int                          topicId         = -1;
    int                          carId           = -1;
    /**
     * Comma-separated product ids, e.g. "101,102"; sent as "ids" to the configuration comparison
     * screen, and an empty value disables that click.
     */
    StringBuilder productIds = new StringBuilder();

    public static void start(Context context, int carId) {
        Intent mIntent = new Intent(context, NewCarDetailsActivity.class);
        mIntent.putExtra(EXTRA_ID, carId);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a context that is not an Activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    public static Intent createIntent(Context context, int carId) {
        Intent mIntent = new Intent(context, NewCarDetailsActivity.class);
        mIntent.putExtra(EXTRA_ID, carId);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        carId = getIntent().getIntExtra(EXTRA_ID, -1);
        setContentView(R.layout.activity_new_car_detail);
        // The gallery is fetched as a single page of up to 50 entries; loadGallery copies these
        // values into the model as strings.
        mPageIndex = 1;
        mPageSize = 50;
    }

    public int getTopicId() {
        return topicId;
    }

    @Override
    protected void setUpViews() {

        initHeadViews();
        List bannerLists = new ArrayList();

        // Kept in a field because showGallery later calls filterByTopic on this same instance.
        sceneFragment = new LocaleSceneFragment();
        bannerLists.add(sceneFragment);
        // The fragment is not yet added here, so setCarId only records the id.
        bannerLists.add(new MapStorageFragment().setCarId(carId));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), bannerLists);
        newCarDetailViewpager.setAdapter(mAdapter);
        newCarDetailLayoutTabs.setViewPager(newCarDetailViewpager);
        loadGallery(carId);
    }

    @Override
    protected void titleBarCallback(ImageButton backbtn, FunctionView functionView, TextView textView) {
        backEvent(backbtn);
        functionView.addImage(R.drawable.icon_right_black, ImageView.ScaleType.CENTER);
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    private void loadGallery(int carId) {
        // The model is created once and reused, so its page fields are simply overwritten on each
        // load.
        if (model == null) {
            model = new ENCModel(this);
        }
        model.page = "" + mPageIndex;
        model.pageSize = "" + mPageSize;

        showLoadingDialog();
        // Success closes the loading dialog and fills the header; any non-success response or
        // error reaches onText instead.
        model.newCarGallery("" + carId, new ResultListener<CarGalleryModel>() {

            @Override
            public void onValue(CarGalleryModel carGallery) {
                dismissLoadingDialog();

                showGallery(carGallery);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog();
                ToastUtil.showToast(NewCarDetailsActivity.this, text);

                // finish is posted on the decor view 500 ms later, so the toast is shown and then
                // the screen closes on any failed gallery load.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }

    private void initHeadViews() {
        newCarDetailHeadCarName.setVisibility(View.GONE);
        newCarDetailHeadPriceTitle.setVisibility(View.GONE);
        newCarDetailHeadAddr.setVisibility(View.GONE);
        newCarDetailHeadGuest.setVisibility(View.GONE);
        newCarDetailZhibo.setVisibility(View.GONE);
        // The publish button is shown only when a car id was supplied.
        newCarDetailFabu.setVisibility(carId == -1 ? View.GONE : View.VISIBLE);

        // The whole header stays hidden until showGallery receives a non-null model.
        newCarDetailHeadRoot.setVisibility(View.GONE);

        ViewUtil.setGone(more, peizhi);
    }

    private void showGallery(CarGalleryModel model) {
        // Stored before the null check, so a null response resets galleryModel and the click
        // handlers return early.
        this.galleryModel = model;
        if (model == null) {
            return;
        }
        initAwardForwardBuz();
        // A topic both sets topicId and narrows the scene tab to that topic; without a topic
        // topicId keeps its previous value.
        if (model.topic != null) {
            topicId = model.topic.idX;
            sceneFragment.filterByTopic(topicId);
        }
        newCarDetailHeadRoot.setVisibility(View.VISIBLE);
        if (!HtmlFontUtil.isBlankText(model.logo)) {
            newCarDetailTitleIcon.setVisibility(View.VISIBLE);
            newCarDetailTitleIcon.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(model.logo, 210, 140)));
        }
        ViewUtil.setTextShow(titleBarText, model.brandName);

        ViewUtil.setTextShow(newCarDetailHeadCarName, model.newCarName);

        ViewUtil.setTextShow(newCarDetailHeadPriceContent, model.guidePrice, newCarDetailHeadPriceTitle);

        String addr = model.boothName;

        // The slash is added only after a non-blank booth, e.g. booth "A12" and hall "Hall 3" give
        // "A12/Hall 3 <time>发布"; a null booth or hall becomes "".
        if (!HtmlFontUtil.isBlankText(addr)) {
            addr += "/";
        }

        addr = emptyIfNull(addr) + emptyIfNull(model.hallName) + " " + MyDateUtils.getTimestampMinString(emptyIfNull(model.releaseTime)) + "发布";
        ViewUtil.setTextShow(newCarDetailHeadAddr, addr);

        if (!HtmlFontUtil.isBlankText(model.star)) {

            ViewUtil.setTextShow(newCarDetailHeadGuest, "嘉宾：" + model.star);
        }

        if (!HtmlFontUtil.isBlankText(model.newcarCover)) {
            newCarDetailHeadIcon.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(model.newcarCover, 360, 360)));
        }

        // A positive productId is used directly and shows the configuration entry; otherwise a
        // positive seriesId loads the series' cars, whose ids fill productIds asynchronously.
        if (galleryModel.productId > 0) {
            productIds.append(galleryModel.productId);
            more.setVisibility(View.VISIBLE);
        } else if (galleryModel.seriesId > 0) {
            loadCarList("" + galleryModel.seriesId);
        }

    }

    private String emptyIfNull(String src) {
        return src == null ? "" : src;
    }

    @OnClick(R.id.new_car_detail_fabu) public void onFaBuClick() {

        // Posting needs the gallery's topic id and title, so before a gallery with a topic has
        // loaded the click is ignored.
        if (galleryModel == null || galleryModel.topic == null) {
            return;
        }

        PostSelectWindow mWindow = new PostSelectWindow(this, galleryModel.topic.idX,
                galleryModel.topic.title);
        mWindow.showAtLocation(newCarDetailFabu, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.title_function_btn0, R.id.new_car_detail_head_root}) public void onPeiZhiClick() {

        if (galleryModel == null) {
            return;
        }

        // Without any collected product id there is nothing to compare, so the configuration
        // screen is not opened.
        if (HtmlFontUtil.isBlankText(productIds.toString())) {
            return;
        }

        AnalyticsEvents.trackEvent(this, "TGF_CarPageCarDetailConfigClick");

        HashMap<String, Serializable> map = new HashMap<>();
        map.put("ids", productIds.toString());
        map.put("title", "参数配置");
        ToastUtil.launchWithParams(mContext, map, OwnerContrastGoListActivity.class);
    }

    private void share() {
        if (galleryModel == null) {
            ToastUtil.showToast(mContext, "数据加载失败！");
            return;
        }

        // The title joins brand, car name and event name, e.g. brand "X", car "Y", event "Z" give
        // "XY新车发布-Z".
        String title = galleryModel.brandName + galleryModel.newCarName + "新车发布-" + galleryModel.eventName;
        new ShareBuilder().title(title)
            .imageUrl(galleryModel.logo)
            .type("eventNewCar")
            .eventId(galleryModel.eventId)
            .linkUrl(getAwardForwardUrl())
            .description("更多新车发布，尽在示例应用！")
            .objectId(carId)
            .linkType("link")
            .text("更多新车发布，尽在示例应用！")
            .sourceKey("newcar")
            .shareData(galleryModel.shareData)
            .platform(2)
            .show(this);
    }

    private void loadCarList(String id) {
        // The presenter and its view are created on the first call only; later calls reuse them
        // and just request another list.
        if (carDataPresenter == null) {
            carDataPresenter = new CarDataPresenter();
            carDataPresenter.attachView(new CarDataView() {

                public void showCarList(List<CarBean> list) {
                    if (null != list && list.size() != 0) {
                        more.setVisibility(View.VISIBLE);
                        // productIds is rebuilt from scratch; ids of 0 or less are skipped and a
                        // comma goes only between kept ids, e.g. ids 5, 0, 7 give "5,7".
                        productIds = new StringBuilder();
                        for (CarBean bean : list) {
                            if (bean.id > 0){
                                if (!HtmlFontUtil.isBlankText(productIds.toString())){
                                    productIds.append(",");
                                }
                                productIds.append(bean.id);
                            }
                        }
                    }
                }

            @Override
            public void showData(Object data) {
                showCarList((List<CarBean>) data);
            }

                @Override
                public void setLoadingIndicator(boolean active) {

                }

                @Override
                public void showLoadingTasksError() {

                }

                @Override
                public Context getContext() {
                    return NewCarDetailsActivity.this;
                }
            });
        }
            carDataPresenter.getCarList(id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if loadCarList ran, hence the null check before detaching.
        if (carDataPresenter != null) {
            carDataPresenter.detachView();
        }
    }

    @Override
    public String defaultShareUrl() {
        // No share URL exists until the gallery has loaded.
        if (galleryModel == null) {
            return null;
        }
        return ShareUrls.newCarPicUrl(this, galleryModel.brandId, galleryModel.eventId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
