/*
 * Shows the picture gallery for one exhibition car. A header gives the brand, series and product,
 * price, and booth and hall, above two tabs: a scene tab and a picture tab for the same id.
 * setUpViews hides the header parts, builds the pager and asks MotorshowPresenter for page 1 of
 * size 10. showMotorshow fills the header, keeps the record for the share, publish and
 * configuration handlers, and collects car ids. The ids come either straight from productId or
 * from a series car list fetched with CarDataPresenter. The configuration click passes the
 * comma-joined ids to the comparison list, and onDestroy detaches both presenters.
 */
package com.melvitra.kcwc.see.exhibitoncar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.imui.ImRecordSender;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.presenter.MotorshowPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.see.OwnerContrastGoListActivity;
import com.melvitra.kcwc.see.basefragment.LocaleSceneFragment;
import com.melvitra.kcwc.see.basefragment.PostSelectWindow;
import com.melvitra.kcwc.share.CommonBoardShare2;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.share.channel.ForwardFactory;
import com.melvitra.kcwc.share.event.SendToFriendsListener;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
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
 * Description :图库
 */
public class BrandModelsGalleryActivity extends BaseActivity {


    /**
     * Kept so showMotorshow can filter the scene tab by the record's topic.
     */
    LocaleSceneFragment sceneFragment;
    /**
     * Null until loadCarList runs for a series, which is why onDestroy checks it.
     */
    CarDataPresenter carDataPresenter;
    public static final String EXTRA_ID = "id";
    private static final int layoutId = R.layout.activity_brand_models_gallery;
    /**
     * Bound by ButterKnife, which is turned on because isButterKnifeEnable returns true.
     */
    @BindView(R.id.title_bar_back)
    ImageButton titleBarBack;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.title_function_btn)
    FunctionView titleFunctionBtn;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.more)
    View more;
    @BindView(R.id.new_car_detail_head_icon)
    SimpleDraweeView newCarDetailHeadIcon;
    @BindView(R.id.new_car_detail_head_car_name)
    TextView newCarDetailHeadCarName;
    @BindView(R.id.new_car_detail_head_price_title)
    TextView newCarDetailHeadPriceTitle;
    @BindView(R.id.new_car_detail_head_addr)
    TextView newCarDetailHeadAddr;
    @BindView(R.id.new_car_detail_head_price_content)
    TextView newCarDetailHeadPriceContent;
    @BindView(R.id.new_car_detail_title_icon)
    SimpleDraweeView newCarDetailTitleIcon;
    @BindView(R.id.new_car_detail_head_root)
    ConstraintLayout newCarDetailHeadRoot;
    @BindView(R.id.new_car_detail_layout_tabs)
    PagerSlidingTabStrip newCarDetailLayoutTabs;
    @BindView(R.id.new_car_detail_viewpager)
    ViewPager newCarDetailViewpager;
    @BindView(R.id.new_car_detail_fabu)
    View newCarDetailFabu;
    @BindView(R.id.new_car_detail_zhibo)
    FloatingActionButton newCarDetailZhibo;

    private int showId;
    private MotorshowPresenter presenter;

    /**
     * 启动Activity
     */
    public static void start(Context context, int showId) {
        Intent intent = new Intent(context, BrandModelsGalleryActivity.class);
        intent.putExtra(EXTRA_ID, showId);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, int showId) {
        Intent intent = new Intent(context, BrandModelsGalleryActivity.class);
        intent.putExtra(EXTRA_ID, showId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before setContentView. A missing extra gives -1, and initViews then hides the
        // publish button.
        showId = getIntent().getIntExtra(EXTRA_ID, -1);

        setContentView(layoutId);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionBtn, TextView titleTv) {
        backEvent(btnBack);
        titleTv.setText("展车图库");
        functionBtn.setImageResource(R.drawable.icon_more);
        functionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMotorshow();


            }
        });

    }


    @Override
    protected void setUpViews() {

        initViews();
        // Tab order follows list order: the scene fragment first, then the picture fragment.
        presenter = new MotorshowPresenter();
        List<BaseFragment> list = new ArrayList<BaseFragment>();
        sceneFragment = new LocaleSceneFragment();
        list.add(sceneFragment);
        // The picture tab receives showId as its car id, the same id sent to loadGallery.
        list.add(new ExhibitionCarDetailPicFragment().setCarId(showId));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list);
        newCarDetailViewpager.setAdapter(adapter);
        newCarDetailLayoutTabs.setViewPager(newCarDetailViewpager);

        loadGallery(showId);
    }

    private void loadGallery(int id) {
        // Failure and text replies are ignored, so the header stays hidden and motorshow stays
        // null. Sharing then shows the load-failed toast.
        presenter.loadGallery(id, 1, 10, UserUtil.getCityId(mContext), new ResultListener<Motorshow>() {
            @Override
            public void onValue(Motorshow motorshow) {
                showMotorshow(motorshow);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onText(String message) {
            }
        });


    }

    private void showMotorshow(Motorshow motorshow) {
        // Stored and passed to initAwardForwardBuz before the null check, so the forward setup
        // sees the current record; defaultShareUrl returns null while it is null.
        this.motorshow = motorshow;
        initAwardForwardBuz();
        if (motorshow == null) {
            return;
        }
        // The header root becomes visible only once a record exists; initViews hid it.
        newCarDetailHeadRoot.setVisibility(View.VISIBLE);
        if (!HtmlFontUtil.isBlankText(motorshow.brandLogo)) {
            newCarDetailTitleIcon.setVisibility(View.VISIBLE);
            // The brand logo is shown only when it is non-blank, resized to 360 by 360.
            newCarDetailTitleIcon.setImageURI(ImageUrlUtil.getResizedUrl(motorshow.brandLogo, 360, 360));
        }
        ViewUtil.setTextShow(titleBarText, motorshow.brandName);
        ViewUtil.setTextShow(newCarDetailHeadCarName, motorshow.seriesName, "-", motorshow.productName);

        ViewUtil.setTextShow(newCarDetailHeadPriceContent, motorshow.guidePrice, newCarDetailHeadPriceTitle);
        // For boothName null and hallName "H1" the text is "/H1"; nonNull keeps a null from
        // printing as "null".
        String addr = nonNull(motorshow.boothName) + "/" + nonNull(motorshow.hallName);

        ViewUtil.setTextShow(newCarDetailHeadAddr, addr);

        if (!HtmlFontUtil.isBlankText(motorshow.appearanceImg)) {
            newCarDetailHeadIcon.setImageURI(ImageUrlUtil.getResizedUrl(motorshow.appearanceImg, 225, 150));
        }

        // A positive productId gives a single id at once, and otherwise a positive seriesId
        // fetches the list. With neither, carIds stays empty, more stays invisible and the
        // configuration click returns early.
        if (this.motorshow.productId > 0) {
            carIds.append(this.motorshow.productId);
            more.setVisibility(View.VISIBLE);
        } else if (this.motorshow.seriesId > 0) {
            loadCarList(this.motorshow.seriesId + "");
        }


        if (motorshow.topic != null) {
            // The scene tab is narrowed to this record's topic.
            sceneFragment.filterByTopic(motorshow.topic.idX);
        }
    }

    private String nonNull(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    private void initViews() {
        // Header parts stay hidden until showMotorshow reveals what it has data for.
        ViewUtil.setGone(newCarDetailHeadCarName, newCarDetailHeadPriceTitle, newCarDetailHeadAddr, newCarDetailZhibo, newCarDetailHeadRoot);
        newCarDetailFabu.setVisibility(showId == -1 ? View.GONE : View.VISIBLE);

        // INVISIBLE keeps the button's space in the layout while the car ids are still unknown.
        more.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.new_car_detail_fabu)
    public void onFaBuClick() {
        // Publishing needs the loaded topic, whose id and title go to the post window anchored at
        // the bottom.
        if (motorshow == null || motorshow.topic == null) {
            return;
        }
        (new PostSelectWindow(BrandModelsGalleryActivity.this, motorshow.topic.idX, motorshow.topic.title))
                .showAtLocation(newCarDetailFabu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Comma-joined car ids for the configuration screen, set from productId or rebuilt from the
     * series list.
     */
    StringBuilder carIds = new StringBuilder();

    /**
     * Tapping the header root opens the configuration screen just like the more button.
     */
    @OnClick({R.id.more, R.id.new_car_detail_head_root})
    public void onPeiZhiClick() {
        if (motorshow == null) {
            return;
        }
        // Nothing opens until at least one car id has been collected.
        if (HtmlFontUtil.isBlankText(carIds.toString())) {
            return;
        }
        //参数配置
        AnalyticsEvents.trackEvent(this, "TGF_CarPageCarDetailConfigClick");
        HashMap<String, Serializable> map = new HashMap<>();
        // The target activity receives the ids under "ids" and its title under "title" through
        // ToastUtil.startActivity.
        map.put("ids", carIds.toString());
        map.put("title", "参数配置");
        ToastUtil.startActivity(mContext, map, OwnerContrastGoListActivity.class);
    }

    private Motorshow motorshow;

    private void shareMotorshow() {
        if (motorshow == null) {
            ToastUtil.showToast(mContext, "数据加载失败！");
            return;
        }
        // With eventName "E", brandName "B", a blank seriesName and productName "P", the title is
        // "E-现场展车图赏-B-P"; blank parts drop out together with their dash.
        String title = motorshow.eventName + "-现场展车图赏" + "-" + (HtmlFontUtil.isBlankText(motorshow.brandName) ? "" : motorshow.brandName)
                + (HtmlFontUtil.isBlankText(motorshow.seriesName) ? "" : "-" + motorshow.seriesName) + (HtmlFontUtil.isBlankText(motorshow.productName) ? "" : "-" + motorshow.productName);
        String detailDesc = "更多现场展车图赏，尽在看车玩车！";
        String shareurl = getAwardForwardUrl();
        // The brand logo serves as the share image.
        String shareImageUrl = ImageUrlUtil.toFullUrl(motorshow.brandLogo);

        String[] shareTargets = mRes.getStringArray(R.array.global_nav_values5);

        ShareFactory.createShare(CommonBoardShare2.class)
                .setShareTargets(shareTargets)
                .shareLinkWithImageUrl(this, shareurl, title, detailDesc, shareImageUrl
                        , new CommonBoardShare2.BoardAction() {
                            @Override
                            public void run() {

                                ForwardFactory.newOrgForward().setShareData(motorshow.share_data).forward(mContext);

                            }
                        }, new SendToFriendsListener() {
                            @Override
                            public void sendToFriends() {

                                // The friend share sends the forward URL with link type
                                // event_brand and the show id.
                                new ImRecordSender().setIgnoredParam(getAwardForwardUrl()).setDetailIdInt(showId).setDetailLinkType("event_brand")
                                        .start(mContext);


                            }
                        }

                );

    }

    @Override
    public String defaultShareUrl() {
        if (motorshow == null) {
            return null;
        }
        // Built from the loaded record's id and eventId rather than from showId.
        return ShareUrls.eventBrandCarShowUrl(mContext, motorshow.id, motorshow.eventId);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The car-data presenter exists only if a series lookup ran.
        if (carDataPresenter != null) {

            carDataPresenter.detachView();
        }
    }


    private void loadCarList(String series) {
        // Created and attached on the first call only; later calls reuse the same presenter and
        // view.
        if (null == carDataPresenter) {
            carDataPresenter = new CarDataPresenter();
            carDataPresenter.attachView(new CarDataView() {
                @Override
                public void showData(Object variantList) {
                    // The result is cast unchecked to a list of CarBean.
                    List<CarBean> list = (List<CarBean>) variantList;
                    showCarList(list);
                }

                @Override
                public void setLoadingIndicator(boolean active) {

                }

                @Override
                public void showLoadingTasksError() {

                }

                public void showCarList(List<CarBean> list) {
                    // An empty result leaves more hidden and carIds unchanged.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    more.setVisibility(View.VISIBLE);

                    // Rebuilt on each result, so ids from an earlier reply are not kept.
                    carIds = new StringBuilder();

                    for (CarBean c :
                            list) {
                        // Ids of 0 or below are skipped, and a comma is added only once something
                        // has been written. For example, ids 12, 0 and 15 give "12,15".
                        if (c.id > 0) {
                            if (!HtmlFontUtil.isBlankText(carIds.toString())) {
                                carIds.append(",");
                            }
                            carIds.append(c.id);

                        }


                    }

                }

                @Override
                public Context getContext() {
                    return BrandModelsGalleryActivity.this;
                }
            });
        }

        // The series id is sent as a string; the reply arrives in showData above.
        carDataPresenter.getCarList(series);


    }
}
