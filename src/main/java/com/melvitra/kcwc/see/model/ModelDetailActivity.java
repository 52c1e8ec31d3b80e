/*
 * Shows the detail screen for one exhibition model, identified by an int id carried in the
 * launching Intent. setUpViews hides the header views and builds a two-page ViewPager: a
 * LocaleSceneFragment and a ModelStorageFragment given the id. It then links the tab strip and
 * asks BeautyDetailPresenter for the detail. The presenter's showHead callback hands the result to
 * setData, which fills and reveals the header and filters the scene page by the model's topic. The
 * loaded result is kept in mModel; the click handlers and share() do nothing until it holds a
 * value.
 */
package com.melvitra.kcwc.see.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.BeautyDetailModel;
import com.melvitra.kcwc.mvp.presenter.BeautyDetailPresenter;
import com.melvitra.kcwc.mvp.view.BeautyDetailView;
import com.melvitra.kcwc.see.basefragment.LocaleSceneFragment;
import com.melvitra.kcwc.see.basefragment.PostSelectWindow;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ModelDetailActivity extends BaseActivity {

    private static final int LAYOUT_ID = R.layout.activity_model_detail;

    @BindView(R.id.title_bar_back)
    ImageButton titleBarBack;
    @BindView(R.id.new_car_detail_title_icon)
    SimpleDraweeView newCarDetailTitleIcon;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;
    @BindView(R.id.title_function_btn0)
    ImageView titleFunctionBtn0;
    @BindView(R.id.title_function_btn)
    FunctionView titleFunctionBtn;
    @BindView(R.id.title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.model_detail_head_icon)
    SimpleDraweeView modelDetailHeadIcon;
    @BindView(R.id.model_detail_zhuye)
    CustomTextView modelDetailZhuye;
    @BindView(R.id.model_detail_head_name)
    TextView modelDetailHeadName;
    @BindView(R.id.model_detail_head_addr)
    TextView modelDetailHeadAddr;
    @BindView(R.id.model_detail_head_height)
    TextView modelDetailHeadHeight;
    @BindView(R.id.model_detail_head_san_wei)
    TextView modelDetailHeadSanWei;
    @BindView(R.id.model_detail_head_jiang)
    TextView modelDetailHeadJiang;
    @BindView(R.id.model_detail_head_vendor_icon)
    SimpleDraweeView modelDetailHeadVendorIcon;
    @BindView(R.id.model_detail_head_root)
    ConstraintLayout modelDetailHeadRoot;
    @BindView(R.id.model_detail_viewpager)
    ViewPager modelDetailViewpager;
    @BindView(R.id.model_detail_fabu)
    View modelDetailFabu;
    @BindView(R.id.model_detail_layout_tabs)
    PagerSlidingTabStrip modelDetailLayoutTabs;

    /**
     * Stays -1 when the Intent carries no id, because getIntExtra is given the same default.
     */
    private int mModelId = -1;/*模特id*/

    /**
     * Kept as a field so setData can filter this page once the topic id is known.
     */
    LocaleSceneFragment mLocaleSceneFragment;

    /**
     * 模型类
     */
    BeautyDetailModel mModel;

    /**
     * 进入详情页，加载详情模型数据
     */
    public final static String EXTRA_MODEL_ID_INT = "id";

    /**
     * 启动详情页
     *
     * @param aModelId 详情页id
     */
    public static void invoke(Context context, int aModelId) {
        Intent intent = new Intent(context, ModelDetailActivity.class);
        intent.putExtra(EXTRA_MODEL_ID_INT, aModelId);
        // NEW_TASK lets a non-Activity Context, such as an application context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获取详情页Intent
     */
    public static Intent getIntent(Context context, int aModelId) {
        // Builds the same Intent as invoke but leaves starting it to the caller.
        Intent intent = new Intent(context, ModelDetailActivity.class);
        intent.putExtra(EXTRA_MODEL_ID_INT, aModelId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Reading the extra before super.onCreate means mModelId already holds the id, or -1, when
        // any base-class setup runs.
        mModelId = getIntent().getIntExtra(EXTRA_MODEL_ID_INT, -1);
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
    }

    @Override protected void setUpViews() {
        initViewState();

        List<BaseFragment> fragments = new ArrayList<BaseFragment>();

        mLocaleSceneFragment = new LocaleSceneFragment();

        fragments.add(mLocaleSceneFragment);
        BaseFragment fragment2 =
                new ModelStorageFragment().setModelId(mModelId);
        fragments.add(fragment2);

        modelDetailViewpager.setAdapter(
                new MyPagerAdapter(getSupportFragmentManager(), fragments));

        modelDetailLayoutTabs.setViewPager(modelDetailViewpager);
        // Must run after mLocaleSceneFragment is assigned, since setData calls filterByTopic on
        // it.
        getData(mModelId);
    }

    /**
     * 初始化控件显示状态
     */
    private void initViewState() {
        // Hides the header until data arrives. setData reveals the root, but the vendor icon stays
        // hidden unless brandLogo is non-blank.
        titleFunctionBtn0.setVisibility(View.GONE);

        newCarDetailTitleIcon.setVisibility(View.GONE);//隐藏标题logo

        modelDetailHeadName.setVisibility(View.GONE);//模特名字
        modelDetailZhuye.setVisibility(View.GONE);//个人主页按钮
        modelDetailHeadAddr.setVisibility(View.GONE);//展台地址
        modelDetailHeadHeight.setVisibility(View.GONE);/*身高*/
        modelDetailHeadSanWei.setVisibility(View.GONE);
        modelDetailHeadJiang.setVisibility(View.GONE);
        modelDetailHeadVendorIcon.setVisibility(View.GONE);
        modelDetailHeadRoot.setVisibility(View.GONE);

    }

    /**
     * 获取详情页数据
     *
     * @param aModelId 详情页id
     */
    private void getData(int aModelId) {
        BeautyDetailPresenter presenter = new BeautyDetailPresenter();
        // The loading and error callbacks do nothing, so on failure the header simply stays
        // hidden.
        presenter.attachView(new BeautyDetailView() {
            @Override public void setLoadingIndicator(boolean active) {

            }

            @Override public void showHead(BeautyDetailModel aResult) {
                setData(aResult);
            }

            @Override public void showLoadingTasksError() {
            }

            @Override public Context getContext() {
                return ModelDetailActivity.this.mContext;
            }
        });
        presenter.getBeautyDetail(aModelId, UserUtil.getUserId(mContext), 1, 1);
    }

    /*
      设置详情页数据
     */
    private void setData(BeautyDetailModel aModel) {
        // Assigned before the null check, so a null result clears any earlier model and turns the
        // click and share handlers into no-ops.
        mModel = aModel;
        if (aModel == null) {
            return;
        }
        // The homepage button is shown only for a positive id, the same test onZhuYeClick applies
        // before navigating.
        modelDetailZhuye.setVisibility(aModel.id > 0 ? View.VISIBLE : View.GONE);
        if (!HtmlFontUtil.isBlankText(mModel.name)) {
            // With a blank name the title keeps the text set in titleBarCallback.
            titleBarText.setText("展会模特-" + mModel.name);
        }
        modelDetailHeadRoot.setVisibility(View.VISIBLE);
        /*模特名字*/
        ViewUtil.setTextShow(modelDetailHeadName, aModel.name);
        /*展台地址*/
        ViewUtil.setTextShow(modelDetailHeadAddr, aModel.boothName , "/" , mModel.hallName);
        /*模特身高*/
        String height = "身 高：不详";
        // A positive height such as 172 gives "身 高：172cm". Zero or a negative value keeps the "不详"
        // text.
        if (aModel.height > 0) {
            height = "身 高：" + String.valueOf(aModel.height) + "cm";
        }
        ViewUtil.setTextShow(modelDetailHeadHeight, height);
        /*三围，胸/腰/臀*/
        if (aModel.bust > 0 && aModel.waist > 0 && aModel.hipline > 0) {
            // All three measures must be positive. For example, 86, 60 and 88 give "86/60/88"; if
            // any one is zero or less, the "不详" branch is used.
            String sanWei = aModel.bust+ "/" + aModel.waist + "/" + aModel.hipline;
            ViewUtil.setTextShow(modelDetailHeadSanWei, "三 围：", sanWei);
        } else {
            ViewUtil.setTextShow(modelDetailHeadSanWei, "三 围：不详");
        }

        ViewUtil.setTextShow(modelDetailHeadJiang, "奖 项：", aModel.prize);

        /*品牌logo*/
        if (!HtmlFontUtil.isBlankText(aModel.brandLogo)) {
            // The logo is requested at 240 by 240 through ImageUrlUtil before it is shown.
            modelDetailHeadVendorIcon.setImageURI(Uri.parse(
                    ImageUrlUtil.buildResizedUrl(aModel.brandLogo, 240, 240)));
            modelDetailHeadVendorIcon.setVisibility(View.VISIBLE);
        }

        /*头像*/
        if (!HtmlFontUtil.isBlankText(aModel.cover)) {
            // A blank cover leaves the avatar view without a new image.
            modelDetailHeadIcon.setImageURI(
                    Uri.parse(ImageUrlUtil.buildResizedUrl(aModel.cover, 240, 240)));
        }

        // Without a topic the scene page is left unfiltered.
        if (mModel.topic != null) {
            mLocaleSceneFragment.filterByTopic(mModel.topic.id);
        }
    }

    /**
     * 个人主页点击事件
     */
    @OnClick({ R.id.model_detail_head_icon, R.id.model_detail_zhuye })
    public void onZhuYeClick() {
        // Bound to both the avatar and the homepage button. It ignores taps before data loads or
        // when the id is not positive.
        if (mModel == null || mModel.id <= 0) {
            return;
        }
        UserPageActivity.start(this, mModel.id);

    }

    /**
     * 发布现场按钮点击事件，弹框窗口
     */
    @OnClick(R.id.model_detail_fabu)
    public void onFaBuClick() {
        // The post window needs both the topic id and the topic title, so it cannot open without a
        // topic.
        if (mModel == null || mModel.topic == null) {
            return;
        }

        PostSelectWindow window = new PostSelectWindow(this, mModel.topic.id, mModel.topic.title);
        // Anchored to the post button's window at the bottom, with zero offsets.
        window.showAtLocation(modelDetailFabu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the default title, which setData later replaces when a name is present. It wires the
     * back button and turns the right-hand button into the share trigger.
     */
    @Override protected void titleBarCallback(ImageButton left, FunctionView right,
            TextView middle) {
        middle.setText("展会模特");
        backEvent(left);
        right.setImageResource(R.drawable.icon_more);
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                share();
            }
        });
    }

    @Override protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * 分享，点击更多出现分享界面
     */
    private void share() {
        // Tapping share before the detail has loaded does nothing.
        if (mModel == null) {
            return;
        }
        // For example, event_name "E" and name "N" give "E-现场车模图赏-N".
        String title = mModel.event_name + "-现场车模图赏-" + mModel.name;

        // The share id is the launch id mModelId, not mModel.id.
        new ShareBuilder().setId(mModelId)
                .setUrl(getAwardForwardUrl())
                .setTitle(title)
                .setContent("车模很俏，现场来撩！更多现场车模图赏，尽在示例App！")
                .setDescription("车模很俏，现场来撩！更多现场车模图赏，尽在示例App！")
                .setImageUrl(mModel.cover)
                .setNavValues(mRes.getStringArray(R.array.global_nav_values5))
                .setSource("eventModel")
                .setCategory("model")
                .setLinkType("link")
                .setStyle(2)
                .setShareData(mModel.share_data)
                .show(this);

    }

    @Override public String defaultShareUrl() {
        // Built from the launch id, so it is available even before the detail loads.
        return ShareUrls.eventModelShowUrl(mContext, mModelId);
    }

    /**
     * 是否开启转发
     */
    @Override
    public boolean isAwardForwardEnable() {
        // Returns true unconditionally for this screen.
        return true;
    }
}
