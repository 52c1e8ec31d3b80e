/*
 * Deprecated screen that shows one CategoryDynamicFragment page per category filter in a tabbed
 * ViewPager. start or startWithSelectedCategory pass the category model and an optional
 * preselected filter as intent extras. setUpViews asks CategoryListPresenter for the categories,
 * and its showFilters callback builds the pages and opens the tab matching the preselection.
 * Choices made in the category dialog arrive over RxBus under that dialog's simple class name and
 * move the pager to the matching tab. Filters match when both args.type and args.value are equal,
 * and the bus key is unregistered in onDestroy.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.home.presenter.CategoryListPresenter;
import com.melvitra.kcwc.home.view.SquareFilterView;
import com.melvitra.kcwc.mvp.model.HomeSquareFilterModel;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CategoryDynamicActivity extends BaseActivity implements SquareFilterView {

    @BindView(R.id.tab_bar)
    PagerSlidingTabStrip tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    HomeSquareFilterModel                 category; // 全局分类数据
    ArrayList<HomeSquareFilterModel.FilterItem>        filterItems;  // 分类的可选项
    /**
     * Once showCategoryPages finds a match, it replaces this value with the instance from the
     * loaded list.
     */
    HomeSquareFilterModel.FilterItem selectedFilterItem; // 当前点中的分类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so both fields are filled before any base-class
        // setup that runs inside it.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_dynamic);
    }


    CategoryListPresenter presenter;
    private void loadIntentExtras() {
        Intent intent = getIntent();
        category = (HomeSquareFilterModel) intent.getSerializableExtra("key_category");
        selectedFilterItem = (HomeSquareFilterModel.FilterItem) intent.getSerializableExtra("key_selected_category");
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void setUpViews() {
        // The view is set before loadCategories so that results can come back through the
        // SquareFilterView methods of this class.
        presenter = new CategoryListPresenter();
        presenter.setView(this);
        presenter.loadCategories();

        // Only FilterItem objects on this channel change the tab; any other object type is
        // ignored.
        RxBus.getInstance().observe(RecommendCategoryDialogFragment.class.getSimpleName()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(o instanceof HomeSquareFilterModel.FilterItem) {
                    selectedFilterItem = ((HomeSquareFilterModel.FilterItem) o);
                    selectCategory(selectedFilterItem);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(RecommendCategoryDialogFragment.class.getSimpleName());
        super.onDestroy();
    }

    private void selectTab(int index){
        viewpager.setCurrentItem(index);
    }

    /**
     * Linear search on args.type and args.value. Nothing happens before the filters are loaded,
     * when the selection is null, or when no filter matches. For example, a selection equal to the
     * third filter moves the pager to index 2.
     */
    private void selectCategory(HomeSquareFilterModel.FilterItem selectedFilterItem) {
        if (ListUtils.isEmpty(filterItems) || selectedFilterItem == null) {
            return;
        }
        for (int i = 0; i < filterItems.size(); i++) {
            HomeSquareFilterModel.FilterItem filterItem = filterItems.get(i);
            if (TextUtils.equals(selectedFilterItem.args.type, filterItem.args.type)
                    && TextUtils.equals(selectedFilterItem.args.value, filterItem.args.value)) {
                selectTab(i);
                return;
            }
        }
    }


    /**
     * Builds one page per filter, titled with the filter's text, and records the index of the
     * filter equal to the preselection. With no match, selectedIndex keeps its earlier value,
     * which is 0 on first load.
     */
    private void showCategoryPages(List<HomeSquareFilterModel.FilterItem> filterItems) {
        List fragmentList = new ArrayList<>();
        int index = 0;
        for (HomeSquareFilterModel.FilterItem filterItem : filterItems) {
            if (selectedFilterItem != null
                    && TextUtils.equals(selectedFilterItem.args.type, filterItem.args.type)
                    && TextUtils.equals(selectedFilterItem.args.value, filterItem.args.value)) {
                selectedFilterItem = filterItem;
                selectedIndex = index;
            }
            CategoryDynamicFragment categoryDynamicFragment = CategoryDynamicFragment.newInstance(filterItem);
            categoryDynamicFragment.setFragmentTitle(filterItem.text);
            fragmentList.add(categoryDynamicFragment);
            index++;
        }
        // The tab strip is bound after the pager has its adapter, and only then does the pager
        // jump to the selected tab.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabBar.setViewPager(viewpager);
        viewpager.setCurrentItem(selectedIndex);
    }

    /**
     * Tab opened after the pages are built; 0 unless a preselected filter was matched.
     */
    int selectedIndex = 0;

    @Override
    protected void titleBarCallback(ImageButton leftBtn, FunctionView rightView, TextView titleTv) {

        backEvent(leftBtn);

        titleTv.setText("分类阅读");
        rightView.setImageResource(R.drawable.icon_home_recommend_search);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchActivity.SearchIntentBuilder().startActivity(mContext);
            }
        });

        // Hides the split view for this screen.
        findViewById(R.id.split).setVisibility(View.GONE);
    }


    @OnClick(R.id.btn_more_category)
    public void onViewClicked() {
        // Opens the category dialog with the full model; its pick comes back through the RxBus
        // subscription set up in setUpViews.
        RecommendCategoryDialogFragment.newInstanceWithJump(category, false).show(getSupportFragmentManager(), "category_fragment");
    }

    /**
     * No selected-category extra is passed, so the pager opens on the first tab.
     */
    public static void start(Context context, HomeSquareFilterModel category) {
        Intent intent = new Intent(context, CategoryDynamicActivity.class);
        intent.putExtra("key_category", category);
        context.startActivity(intent);
    }

    public static void startWithSelectedCategory(Context context, HomeSquareFilterModel category, HomeSquareFilterModel.FilterItem selectedCategory) {
        Intent intent = new Intent(context, CategoryDynamicActivity.class);
        intent.putExtra("key_category", category);
        intent.putExtra("key_selected_category", selectedCategory);
        context.startActivity(intent);
    }


    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(mContext, "网络开小差~");
    }


    @Override
    public void showFilters(ArrayList<HomeSquareFilterModel.FilterItem> filters) {
        this.filterItems = filters;
        showCategoryPages(filters);
    }

    @Override
    public void showTitle(String title) {
        // The title is only shown as a toast; the title bar keeps its fixed text.
        ToastUtil.show(mContext, title);
    }

    @Override
    public Context getContext() {
        return mContext;
    }
}
