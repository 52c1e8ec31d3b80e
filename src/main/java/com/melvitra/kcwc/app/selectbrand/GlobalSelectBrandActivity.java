/*
 * Lets the user pick brands from car and motorcycle tabs and returns them as an activity result.
 * Options arrive in the intent's "data" bundle, written by SelectBrandIntentBuilder.start and read
 * back through its static getters. setUpViews either builds the tabs straight from the requested
 * category, or asks BrandSelectPresenter which categories apply and builds them later in
 * showCategory. Each tab is a GlobalSelectBrandFragment page in the ViewPager. Submit gathers the
 * selected brands from every page, checks the count and finishes with buildResultIntent.
 */
package com.melvitra.kcwc.app.selectbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.app.selectbrand.presenter.BrandSelectPresenter;
import com.melvitra.kcwc.app.selectbrand.view.BrandSelectView;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

public class GlobalSelectBrandActivity extends BaseActivity {

    /**
     * Category values: 0 shows both tabs, 1 car only, 2 motorcycle only. setupTabs uses category -
     * 1 as an index into tabTitles.
     */
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_CAR = 1;
    public static final int LEVEL_MOTO = 2;

    public static final int MASK_BITS_28_30 = 0x70000000;
    public static final int FLAG_BIT_28 = 0x10000000;
    public static final int FLAG_BIT_29 = 0x20000000;
    public static final int FLAG_BIT_30 = 0x40000000;

    public static final int MODE_MULTI = 0x1;
    public static final int MODE_SERIES = 0x2;

    public static final int FLAG_BIT_2 = 0x4;
    public static final int FLAG_BIT_4 = 0x10;
    public static final int FLAG_BIT_5 = 0x20;
    public static final int FLAG_BIT_6 = 0x40;

    public static final int FLAG_BIT_8 = 0x100;
    public static final int FLAG_BIT_9 = 0x200;
    public static final int FLAG_BIT_10 = 0x400;

    public static final int FLAG_BIT_12 = 0x1000;
    public static final int FLAG_BIT_13 = 0x2000;
    public static final int FLAG_BIT_14 = 0x4000;

    public static final int MASK_BITS_12_14 = 0x7000;
    public static final int MASK_BITS_4_6 = 0x70;
    public static final int MASK_BITS_8_10 = 0x700;
    public static final int MASK_LOW_GROUPS = 0x7770;

    /**
     * Read from the bundle; 0, the value when the key is absent, means submitSelection applies no
     * upper limit.
     */
    private int maxCount;
    private View[]                     tabViews;
    /**
     * Order matches LEVEL_CAR - 1 and LEVEL_MOTO - 1. setupTabs shrinks it to one entry when a
     * single category is chosen.
     */
    private String tabTitles[] = new String[]{"汽车", "摩托车"};
    /**
     * One fragment per page, in page order. Submit and reset loop over it, so before tabs exist
     * they act on nothing.
     */
    private List<BaseFragment>         fragments = new ArrayList<>();

    @BindView(R.id.tab_car)
    TextView  tabCar;
    @BindView(R.id.tab_moto)
    TextView  tabMoto;
    @BindView(R.id.viewpager)
    ViewPager  viewpager;
    @BindView(R.id.btn_reset) View btnReset;
    @BindView(R.id.btn_submit) View btnSubmit;
    @BindView(R.id.tab_group) View tabGroup;

    /**
     * The tab view drawn as selected; onPageSelected keeps it in step with the pager page.
     */
    View       currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_select_brand);

        // The intent must carry the "data" bundle, because every getter calls a method on it.
        maxCount = SelectBrandIntentBuilder.getMultiMaxCount(SelectBrandIntentBuilder.extractBundle(getIntent()));
    }

    BrandSelectPresenter brandPresenter;

    @Override
    protected void onDestroy() {
        destoryPresenter(brandPresenter);
        super.onDestroy();
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        // Attached before any load so that showCategory and the loading callbacks reach this
        // activity.
        brandPresenter = new BrandSelectPresenter();
        brandPresenter.attachView(presenterView);

        // Both values are 0 when absent, so a bundle without them goes to setupTabs(0) and shows
        // both tabs.
        int category = SelectBrandIntentBuilder.getCategory(SelectBrandIntentBuilder.extractBundle(getIntent()));
        int orgId = SelectBrandIntentBuilder.getOrgId(SelectBrandIntentBuilder.extractBundle(getIntent()));
        // On this path tabs and tabViews stay unset, and fragments empty, until the presenter
        // answers through showCategory. Anything that reads tabs or tabViews must not run before
        // then.
        if(category == LEVEL_ALL && orgId > 0 && SelectBrandIntentBuilder.getAutoShowTab(SelectBrandIntentBuilder.extractBundle(getIntent()))) {
            // 进入需要自动展示tab界面
            brandPresenter.setOrgId(orgId);
            brandPresenter.loadCategory();
        }else {
            // On this path the tabs are built synchronously, before the buttons are configured.
            setupTabs(category);
        }

        // 多选模式显示重置和提交按钮
        boolean isMulti = SelectBrandIntentBuilder.isMultiMode(SelectBrandIntentBuilder.extractBundle(getIntent()));
        if(isMulti) {
            btnReset.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }else {
            btnReset.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Always highlights the first tab view; with a single category that is the only one.
     */
    private void selectDefaultTab() {
        currentTab = tabViews[0];
        currentTab.setSelected(true);
    }

    private void setupTabs(int category) {
        // Example: category 2 keeps only tabTitles[1], leaving a one-element array; category 0
        // keeps both titles.
        if(category > 0) {
            tabTitles = new String[] {tabTitles[category - 1]};
        }
        // Replaces the list rather than adding to it, so a later call does not keep old pages.
        fragments = new ArrayList<>();
        if(category == LEVEL_CAR) {
            fragments.add(GlobalSelectBrandFragment.newInstance(GlobalSelectBrandActivity.LEVEL_CAR));
            tabViews = new View[] {tabCar};
            tabGroup.setVisibility(View.GONE);
        }else if(category == LEVEL_MOTO) {
            fragments.add(GlobalSelectBrandFragment.newInstance(GlobalSelectBrandActivity.LEVEL_MOTO));
            tabViews = new View[] {tabMoto};
            tabGroup.setVisibility(View.GONE);
        }else {
            fragments.add(GlobalSelectBrandFragment.newInstance(GlobalSelectBrandActivity.LEVEL_CAR));
            fragments.add(GlobalSelectBrandFragment.newInstance(GlobalSelectBrandActivity.LEVEL_MOTO));
            tabViews = new View[] {tabCar, tabMoto};
            tabGroup.setVisibility(View.VISIBLE);
        }
        // fragments and tabTitles have the same length on every branch, one title per page.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        // Each call to setupTabs adds another listener to the same pager.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes tabViews, which holds one view per page, so the page and the
                // highlighted tab line up.
                currentTab.setSelected(false);
                currentTab = tabViews[position];
                currentTab.setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the adapter is set; the pager starts on page 0, which matches tabViews[0].
        selectDefaultTab();
    }

    @Override
    protected void titleBarCallback(ImageButton imageButton, FunctionView functionView, TextView textView) {
    }



    @OnClick({R.id.btn_close, R.id.btn_reset, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Close and back both post "GlobalSelectBrandActivityClose" on RxBus before
                // finishing; a submit finishes without posting it.
                RxBus.getInstance().dispatchEvent("GlobalSelectBrandActivityClose","close");
                finish();
                break;
            case R.id.btn_reset:
                resetSelection();
                break;
            case R.id.btn_submit:
                submitSelection();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tab_car, R.id.tab_moto})
    public void onTabClicked(View view) {
        // Tapping the tab that is already selected does nothing. Otherwise the page change fires
        // onPageSelected, which moves the highlight.
        if(currentTab == view) {
            return;
        }
        switch (view.getId()) {
            case R.id.tab_car:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tab_moto:
                // Page 1 exists only when both tabs are built; with a single category the tab
                // group is hidden.
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Example: with maxCount 3 and four brands selected across pages, a toast is shown and the
     * screen stays open; with maxCount 0 any non-empty selection is returned.
     */
    private void submitSelection() {
        ArrayList<Brand> brands = new ArrayList<>();
        for(BaseFragment baseFragment : fragments) {
            ArrayList<Brand> selectedBrands = ((GlobalSelectBrandFragment)baseFragment).getSelectedBrands();
            brands.addAll(selectedBrands);
        }
        if(ListUtils.isListEmpty(brands)) {
            ToastUtil.show(this, "请选择品牌");
            return;
        }
        if(maxCount > 0 && brands.size() > maxCount) {
            ToastUtil.show(this, "您选择的品牌不能超过" + maxCount + "个");
            return;
        }

        // Only the brand list is set on this builder, so the result bundle carries just
        // key_selected_brands.
        Intent result = new SelectBrandIntentBuilder(this).setSelectedBrands(brands).buildResultIntent();
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Clearing is left to each page's presenter.
     */
    private void resetSelection() {
        for(BaseFragment baseFragment : fragments) {
            ((GlobalSelectBrandFragment)baseFragment).resetSelection();
        }
    }

    /**
     * Receives the presenter's results on the auto-tab path.
     */
    private BrandSelectView presenterView = new BrandSelectView() {
        @Override
        public void showCategory(int tag) {
            // 第一位为汽车,第二位为摩托车,都没有则全部展示
            int category = LEVEL_MOTO;
            // Bit 1 is checked first, so a tag of 3 gives car only. A tag of 2 gives motorcycle,
            // and 0 or 4 gives both tabs.
            if((tag & 1) == 1) {
                category = LEVEL_CAR;
            }else if((tag & 2) != 2) {
                category = LEVEL_ALL;
            }
            // 创建tab
            setupTabs(category);
        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);
        }

        @Override
        public void showLoadingTasksError() {
            // On this error showCategory never runs, so no tabs or pages are built and fragments
            // stays empty.
            showLoadingIndicator(false);
            ToastUtil.show(mContext,"网络不给力~");
        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a screen launched with request code 3500 returns OK, its data becomes this activity's
        // result and this screen finishes too.
        SelectBrandIntentBuilder.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        RxBus.getInstance().dispatchEvent("GlobalSelectBrandActivityClose","close");
        super.onBackPressed();
    }

    /**
     * Collects options with chained setters, then start() packs them into a Bundle under the
     * "data" extra and launches for a result. buildResultIntent packs the selection for the return
     * trip, and the static getters read either bundle back.
     */
    public static class SelectBrandIntentBuilder {
        Activity activity;
        Fragment fragment;
        /**
         * Defaults to 3500, the same value isResultOk compares against.
         */
        int requestCode;

        boolean multiMode;
        ArrayList<Brand> selectedBrands;
        int multiMaxCount;

        CarBean selectedCar;

        int level;
        int category;
        int orgId;
        boolean autoShowTab;
        /**
         * Defaults to true in initDefaults and is always written to the bundle.
         */
        boolean hasHotBrand;
        /** Intent flags (Intent.FLAG_ACTIVITY_*) added to the starting intent; 0 adds none. */
        int flags;

        public SelectBrandIntentBuilder(Activity activity) {
            this.activity = activity;
            initDefaults();
        }

        /**
         * The activity comes from fragment.getActivity(), so the fragment must be attached.
         * start() then launches from the fragment, and the result arrives in the fragment's
         * onActivityResult.
         */
        public SelectBrandIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            this.activity = fragment.getActivity();
            initDefaults();
        }

        private void initDefaults() {
            requestCode = 3500;
            hasHotBrand = true;
        }

        public SelectBrandIntentBuilder setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public SelectBrandIntentBuilder setSelectedBrands(ArrayList<Brand> selectedBrands) {
            this.selectedBrands = selectedBrands;
            return this;
        }

        /**
         * Replaces any earlier list with a one-element list rather than appending to it.
         */
        public SelectBrandIntentBuilder addBrand(Brand brand) {
            selectedBrands = new ArrayList<>();
            selectedBrands.add(brand);
            return this;
        }

        CarBean selectedSeries;
        public SelectBrandIntentBuilder setSelectedSeries(CarBean selectedSeries) {
            this.selectedSeries = selectedSeries;
            return this;
        }

        public SelectBrandIntentBuilder setSelectedCar(CarBean selectedCar) {
            this.selectedCar = selectedCar;
            return this;
        }

        public SelectBrandIntentBuilder setCategory(int category) {
            this.category = category;
            return this;
        }

        public SelectBrandIntentBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public SelectBrandIntentBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public SelectBrandIntentBuilder setOrgId(int orgId) {
            this.orgId = orgId;
            return this;
        }

        public SelectBrandIntentBuilder setAutoShowTab(boolean autoShowTab) {
            this.autoShowTab = autoShowTab;
            return this;
        }

        public SelectBrandIntentBuilder setHasHotBrand(boolean hasHotBrand) {
            this.hasHotBrand = hasHotBrand;
            return this;
        }

        public SelectBrandIntentBuilder setMultiMaxCount(int multiMaxCount) {
            this.multiMaxCount = multiMaxCount;
            return this;
        }

        public SelectBrandIntentBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, GlobalSelectBrandActivity.class);

            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_multi_mode", multiMode);
            bundle.putBoolean("key_has_hot_brand", hasHotBrand);
            bundle.putInt("key_category", category);
            bundle.putInt("key_level", level);
            bundle.putInt("key_org_id", orgId);
            bundle.putBoolean("key_auto_show_tab", autoShowTab);
            // Written only in multi mode with a positive count; otherwise getMultiMaxCount reads
            // 0.
            if(multiMode && multiMaxCount > 0) {
                bundle.putInt("key_multi_brand_max_count", multiMaxCount);
            }

            // Null or empty lists are left out, so getSelectedBrands returns null for them rather
            // than an empty list.
            if(!ListUtils.isListEmpty(selectedBrands)) {
                bundle.putParcelableArrayList("key_selected_brands", selectedBrands);
            }

            if(selectedSeries != null) {
                bundle.putParcelable("key_selected_series", selectedSeries);
            }

            if(selectedCar != null) {
                bundle.putParcelable("key_selected_car", selectedCar);
            }

            intent.putExtra("data", bundle);
            if (flags != 0) {
                intent.addFlags(flags);
            }
            // A fragment caller is preferred as the launcher, so the result is delivered to the
            // fragment.
            if(fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            }else {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Uses the same selection keys as start() but none of the option keys, so getCategory and
         * the like read 0 or false from a result bundle.
         */
        public Intent buildResultIntent() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if(!ListUtils.isListEmpty(selectedBrands)) {
                bundle.putParcelableArrayList("key_selected_brands", selectedBrands);
            }

            if(selectedSeries != null) {
                bundle.putParcelable("key_selected_series", selectedSeries);
            }

            if(selectedCar != null) {
                bundle.putParcelable("key_selected_car", selectedCar);
            }
            intent.putExtra("data", bundle);
            return intent;
        }

        public static Bundle extractBundle(Intent data) {
            return data.getBundleExtra("data");
        }

        public static ArrayList<Brand> getSelectedBrands(Bundle bundle) {
            return bundle.getParcelableArrayList("key_selected_brands");
        }

        /**
         * Returns null when the list is missing or empty.
         */
        public static Brand getFirstBrand(Bundle bundle) {
            ArrayList<Brand> brands = bundle.getParcelableArrayList("key_selected_brands");
            if(ListUtils.isListEmpty(brands)) {
                return null;
            }
            return brands.get(0);
        }

        public static CarBean getSelectedSeries(Bundle bundle) {
            return bundle.getParcelable("key_selected_series");
        }

        public static CarBean getSelectedCar(Bundle bundle) {
            return bundle.getParcelable("key_selected_car");
        }

        public static int getCategory(Bundle bundle) {
            return bundle.getInt("key_category");
        }

        public static int getLevel(Bundle bundle) {
            return bundle.getInt("key_level");
        }

        public static int getOrgId(Bundle bundle) {
            return bundle.getInt("key_org_id");
        }

        public static boolean getAutoShowTab(Bundle bundle) {
            // Gives false explicitly; the other getters rely on the Bundle defaults of 0 and
            // false.
            return bundle.getBoolean("key_auto_show_tab", false);
        }

        public static int getMultiMaxCount(Bundle bundle) {
            return bundle.getInt("key_multi_brand_max_count");
        }

        public static boolean isMultiMode(Bundle bundle) {
            return bundle.getBoolean("key_is_multi_mode");
        }

        public static boolean hasHotBrand(Bundle bundle) {
            return bundle.getBoolean("key_has_hot_brand");
        }

        /**
         * Passes data on unchanged as the result, so the caller sees the inner screen's bundle.
         */
        public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if(isResultOk(requestCode, resultCode, data)) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }

        public static void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
            if(isResultOk(requestCode, resultCode, data)) {
                fragment.getActivity().setResult(Activity.RESULT_OK, data);
                fragment.getActivity().finish();
            }
        }

        /**
         * Only the request and result codes are checked; data may be null and still pass.
         */
        public static boolean isResultOk(int requestCode, int resultCode, Intent data) {
            return requestCode == 3500 && resultCode == Activity.RESULT_OK;
        }
    }

}
