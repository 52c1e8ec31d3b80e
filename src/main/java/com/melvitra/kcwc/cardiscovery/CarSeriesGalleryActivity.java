/*
 * Hosts a five-tab photo gallery for one vehicle series, with each tab a CarSeriesGalleryFragment
 * for one image type. The series id, title and vehicle type come from the launching intent built
 * by start. The vehicle type picks the tab titles and sets the static tabTitles and tabTypes,
 * which the fragments also read. Page changes keep the highlighted tab in step with the ViewPager
 * and show the title bar's color control only on the first page for motorcycles, or on the first
 * two pages otherwise. Tapping that control asks the current fragment to choose a color.
 */
package com.melvitra.kcwc.cardiscovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系图库
 */
public class CarSeriesGalleryActivity extends BaseActivity {
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab4)
    TextView tab4;
    @BindView(R.id.tab5)
    TextView tab5;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_tabs)
    ViewGroup layoutTabs;
    /**
     * Tab view currently marked selected; it is compared with a clicked tab so repeat taps are
     * ignored.
     */
    View selectedTab;

    int seriesId;
    String type;

    public static final String titlesExterior[] = { "外观", "内饰", "现场", "店内", "官方" };
    public static final String typesExterior[] = { "ext", "ins", "event", "storecar", "official" };
    public static final String titlesWhole[] = { "整车", "局部", "现场", "店内", "官方" };
    public static final String typesWhole[] = { "ext", "ins", "event", "storecar", "official" };
    /**
     * These are static, so each setUpViews call overwrites them for every fragment. Both title
     * sets map to the same five type codes, so tabTypes[0] is "ext" either way.
     */
    public static String tabTitles[];
    public static String tabTypes[];

    List<BaseFragment> fragments;
    String title;
    int currentPage = 0;
    FunctionView functionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type and title are already set if the base
        // creation path calls setUpViews or titleBarCallback.
        readIntentExtras();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_series_gallery);
        ButterKnife.bind(this);
    }

    private void readIntentExtras() {
        seriesId = getIntent().getIntExtra("series_id", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }
    /**
     * Package-visible accessor used by the gallery fragments to request pictures for this series;
     * it returns 0 when the launching intent had no series_id.
     */
    int getSeriesId() {
        return seriesId;
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        if(VehicleTypes.isMoto(type)) {
            tabTitles = titlesWhole;
            tabTypes = typesWhole;
        } else {
            tabTitles = titlesExterior;
            tabTypes = typesExterior;
        }
        // Indexed alongside tabTitles, which has five entries to match these five views.
        TextView[] tabs = { tab1, tab2, tab3, tab4, tab5 };

        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(CarSeriesGalleryFragment.newInstance(tabTypes[i]));
            tabs[i].setText(tabTitles[i]);
        }
        viewpager.setAdapter(
                new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if(selectedTab!=null) {
                    selectedTab.setSelected(false);
                }
                // Relies on the children of layoutTabs being tab1 to tab5 in page order.
                selectedTab = layoutTabs.getChildAt(position);
                selectedTab.setSelected(true);
                // 颜色筛选只在前面的标签页显示
                if(position > (VehicleTypes.isMoto(type) ? 0 : 1)) {
                    functionView.setVisibility(View.INVISIBLE);
                } else {
                    functionView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is shown at start without a page-selected callback, so tab1 is marked here by
        // hand.
        resetTabSelection();
    }

    private void resetTabSelection() {
        currentPage = 0;
        selectedTab = tab1;
        selectedTab.setSelected(true);
    }

    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView mFunctionView, TextView mTitleTextView) {
        mFunctionView.addColoredText("颜色", R.color.bg_10);
        ViewGroup.LayoutParams lp = mFunctionView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFunctionView.setLayoutParams(lp);
        this.functionView = mFunctionView;

        backEvent(mBackBtn);
        mTitleTextView.setText(title);

        mFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pages 0 and 1 open the color chooser; taps on later pages do nothing.
                if(currentPage < 2) {
                    CarSeriesGalleryFragment fragment =
                            (CarSeriesGalleryFragment) fragments.get(currentPage);
                    fragment.chooseColor();
                }
            }
        });
    }

    @OnClick({ R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5 })
    public void onTabsClicked(View v) {
        // A tap on the tab that is already selected does nothing. Otherwise, moving the pager
        // fires onPageSelected, which updates the highlight.
        if(selectedTab == v) {
            return;
        }
        switch (v.getId()) {
            case R.id.tab1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tab3:
                viewpager.setCurrentItem(2);
                break;
            case R.id.tab4:
                viewpager.setCurrentItem(3);
                break;
            case R.id.tab5:
                viewpager.setCurrentItem(4);
                break;
        }
    }

    /**
     * The extra keys here must match those read in readIntentExtras.
     */
    public static void start(Context context, int seriesId, String title, String type) {
        Intent intent = new Intent(context, CarSeriesGalleryActivity.class);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
