/*
 * A fragment showing a refreshable list whose header holds a banner and a row of category labels,
 * plus a filter radio group. initView looks up the views and sets up the SmoothListView for
 * pull-to-refresh and load-more with this fragment as listener. initHeader then inflates and
 * attaches the header and installs a scroll listener that toggles the filter group's visibility.
 * Picking a filter calls onRefresh, which resets page to 1 and sets needsRefresh, while onLoadMore
 * advances page. Category label clicks reach onClick after BaseFragment's own handling.
 */
package com.melvitra.kcwc.selectcar;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.SmoothListView.SmoothListView;
import com.melvitra.kcwc.view.bannerview.Banner;
import com.melvitra.kcwc.view.bannerview.GlideImageLoader;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCarFragment  extends BaseFragment implements RadioGroup.OnCheckedChangeListener, SmoothListView.RefreshListener,BannerClickListener {
    private RadioGroup filterRadioGroup;
    private RadioButton allRadio,selfDriveRadio,testDriveRadio,roadBookRadio;
    private SmoothListView smoothListView;
    private View headerView;
    /**
     * Starts at 0 and is recomputed from 40dp on each scroll event once categoryLayout is set.
     */
    private float headerOffset;
    private boolean needsRefresh;//是否刷新数据标识
    private List<String> bannerImages;
    private Banner banner;
    private LinearLayout categoryLayout;

    private boolean filterVisible = true;
    /**
     * Counts from 1. onRefresh resets it and onLoadMore adds one, so a refresh followed by two
     * load-mores gives 3.
     */
    private int page = 1;
    private int pageSize = 10;//每页数量


    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_play;
    }

    @Override
    protected void initView() {
        filterRadioGroup = (RadioGroup) findView(R.id.filterTagRG);
        allRadio = (RadioButton) findView(R.id.allRb);
        selfDriveRadio = (RadioButton) findView(R.id.selfDriveRb);
        testDriveRadio = (RadioButton) findView(R.id.testDriveRb);
        roadBookRadio = (RadioButton) findView(R.id.roadBookRb);
        smoothListView = (SmoothListView) findView(R.id.smoothListView);
        smoothListView.setRefreshEnable(true);//开启刷新
        smoothListView.setLoadMoreEnable(false);
        smoothListView.setSmoothListViewListener(this);//设置刷新监听器
        // Load-more is disabled two lines above and enabled here, so it ends up enabled.
        smoothListView.setLoadMoreEnable(true);
        // The listener is attached only after the radio buttons are looked up, since
        // onCheckedChanged uses them.
        filterRadioGroup.setOnCheckedChangeListener(this);
        initHeader();
    }

    private void initHeader() {
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without adding it; addHeaderView adds it below.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.head_layout, smoothListView, false);
        banner = (Banner) headerView.findViewById(R.id.bannerView);
        categoryLayout = (LinearLayout) headerView.findViewById(R.id.categoryLl);
        /***********************分类标签********************************************************************/
        TextView serviceTv = (TextView) categoryLayout.findViewById(R.id.serviceTv),//服务
                couponTv = (TextView) categoryLayout.findViewById(R.id.couponTv)//优惠券
                ,askTv = (TextView) categoryLayout.findViewById(R.id.askTv)//提问
                ,redPacketTv = (TextView) categoryLayout.findViewById(R.id.redPacketTv)//红包
                ,rewardTv = (TextView) categoryLayout.findViewById(R.id.rewardTv);//悬赏

        // Clicks go to this fragment's onClick, which dispatches on each label's id.
        serviceTv.setOnClickListener(this);
        couponTv.setOnClickListener(this);
        askTv.setOnClickListener(this);
        redPacketTv.setOnClickListener(this);
        rewardTv.setOnClickListener(this);

        // The header occupies a list position, so the firstVisibleItem values in the scroll
        // listener count it.
        smoothListView.addHeaderView(headerView);//添加头部
        smoothListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (categoryLayout != null) {
                    headerOffset = DensityUtil2.dpToPx(mContext,40);
                }
                // With a non-negative offset, the filter group stays hidden while any of positions
                // 0 to 3 is at the top. For example, firstVisibleItem 3 hides it and 4 shows it. A
                // negative offset shows it regardless of position.
                if (!(headerOffset < 0) && firstVisibleItem < 4) {
                    filterRadioGroup.setVisibility(View.GONE);
                    filterVisible = true;
                } else {
                    filterRadioGroup.setVisibility(View.VISIBLE);
                    if (filterVisible) {
                    }
                }
            }
        });
        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }


    private void initBanner() {
        // Returns early when the image list is null or empty, leaving the banner unconfigured.
        if (null==bannerImages||  bannerImages.size() == 0) {
            return;
        }
        ArrayList imageList = new ArrayList<>();
        for (int i = 0; i < bannerImages.size(); ++i) {
        }

        // The setters chain on the banner, with start last so the images, loader and click
        // listener are in place before it runs.
        banner
                .setImages(imageList)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerClickListener(this)
                .start();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every filter choice resets paging through onRefresh before checking its button.
        // setChecked on a button that is already checked does not fire this listener again.
        switch (checkedId){
            case R.id.allRb:
                onRefresh();
                allRadio.setChecked(true);
                break;
            case R.id.roadBookRb:
                onRefresh();
                roadBookRadio.setChecked(true);
                break;
            case R.id.selfDriveRb:
                onRefresh();
                selfDriveRadio.setChecked(true);
                break;
            case R.id.testDriveRb:
                onRefresh();
                testDriveRadio.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // super runs first, so BaseFragment handles the click before the category switch does.
        super.onClick(view);
        switch (view.getId()){
            case R.id.serviceTv:
                Log.e("TAG", "onClick: ");
                break;
            case R.id.couponTv:
                Log.e("TAG", "onClick: ");
                break;
            case R.id.askTv:
                Log.e("TAG", "onClick: ");
                break;
            case R.id.redPacketTv:
                Log.e("TAG", "onClick: ");
                break;
            case R.id.rewardTv:
                Log.e("TAG", "onClick: ");
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Returning to the first page and setting needsRefresh marks that the list data should be
        // reloaded from the start.
        page=1;
        needsRefresh = true;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
      // Moves to the next page. Only onRefresh sets page back to 1.
      page++;
    }

}
