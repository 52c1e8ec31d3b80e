/*
 * Shows circle categories as swipeable tabs, one list fragment per category, once the category
 * presenter returns them. A category passed in the launch intent, or one chosen later in a
 * category picker, is matched by type and id to move the pager to its tab. A city chosen in the
 * city picker relabels the city text and reloads the first tab with an id taken from that result.
 * The "hot_city" value set before opening the city picker is removed in onDestroy.
 */
package com.melvitra.kcwc.play.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.mvp.model.CarfriendCircleModel;
import com.melvitra.kcwc.mvp.presenter.CircleCategoryPresenter;
import com.melvitra.kcwc.mvp.view.CircleCategoryPresenterView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CircleCategorylistActivity extends BaseActivity implements CircleCategoryPresenterView {


    private CircleCategoryPresenter presenter;

    /**
     * Built in category order, so fragment i is the page for categories.get(i).
     */
    private List<CircleCatelistFrag> fragments = new ArrayList<>();

    private MyPagerAdapter pagerAdapter;

    private PagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    private TextView cityTv;

    /**
     * The two request codes tell the category picker's result apart from the city picker's in
     * onActivityResult.
     */
    private final static int REQUEST_SELECT_CATEGORY = 300;


    private final static int REQUEST_SELECT_CITY = 100;

    /**
     * Matched against categories by both type and id; it comes from the launch intent or the
     * category picker.
     */
    private CarfriendCircleModel.Category selectedCategory;

    /**
     * Filled by showCircleCates and passed to the category picker; while it is empty the picker
     * does not open.
     */
    ArrayList<CarfriendCircleModel.Category> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlecategorylist);
        presenter = new CircleCategoryPresenter();
        presenter.attachView(this);
        // Attach comes before the request so the reply can reach showCircleCates.
        presenter.getCategory();

    }


    @Override
    protected void setUpViews() {
        // The shared title bar is turned off; this layout's own back button is wired below.
        isTitleBar = false;
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        cityTv = (TextView) findViewById(R.id.circlelsit_cityTv);
        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paired with KPlayCarApp.removeValue("hot_city") in onDestroy.
                KPlayCarApp.putValue("hot_city", "noHot");
                Intent intent = new Intent(mContext, SelectCityActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CITY);
            }
        });


        // Uses this activity as listener, so the tap is handled in onClick.
        findViewById(R.id.recmdread_iv).setOnClickListener(this);
        backEvent(findViewById(R.id.title_bar_back));

    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView functionImg, TextView functionText) {

    }

    @Override
    public void failed(String message) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.recmdread_iv) {
            if (categories.size() > 0) {
                // Passes the current tab index so the picker can mark the category now shown.
                SelectCircleCateActivity.launchForResult(this, categories, viewPager.getCurrentItem(), REQUEST_SELECT_CATEGORY);
            }
        }

    }

    //数据加载到这里
    @Override
    public void showCircleCates(ArrayList<CarfriendCircleModel.Category> results) {
        categories.clear();
        categories.addAll(results);
        for (int i = 0; i < results.size(); i++) {
            CarfriendCircleModel.Category category = results.get(i);
            CircleCatelistFrag frag = new CircleCatelistFrag();
            frag.categoryType = category.type;
            frag.categoryId = category.id;
            frag.title = category.name;
            // tabIndex counts from one, so the first category gets 1.
            frag.tabIndex = i + 1;
            fragments.add(frag);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        configTabStrip();

        // Read only after the pager has pages, so the scroll below can find the matching index.
        selectedCategory = (CarfriendCircleModel.Category) getIntent().getParcelableExtra("key_essay_category");

        scrollToSelectedCategory();


    }

    /**
     * 滚动到指定的Tabcategory
     */
    private void scrollToSelectedCategory() {
        if (selectedCategory != null) {
            for (int i = 0; i < categories.size(); i++) {
                CarfriendCircleModel.Category category = categories.get(i);
                // Needs both type and id to match; a category with the right id but another type
                // is passed over, and with no match the pager stays where it is.
                if (selectedCategory.type.equals(category.type) && category.id == selectedCategory.id) {
                    viewPager.setCurrentItem(i, true);
                    break;
                }
            }

        } else {
            // With nothing selected the pager shows the first tab.
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Only type and id are set, since scrollToSelectedCategory compares just those two fields.
     */
    public static void startWithCategory(Context context, String categoryType, int categoryId) {
        Intent intent = new Intent(context, CircleCategorylistActivity.class);
        CarfriendCircleModel.Category category = new CarfriendCircleModel.Category();
        category.type = categoryType;
        category.id = categoryId;
        intent.putExtra("key_essay_category", category);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CircleCategorylistActivity.class);
        context.startActivity(starter);
    }



    private void configTabStrip() {
        tabStrip.setShouldExpand(false);// 充满屏幕
        tabStrip.setDividerPaddingTopBottom(12);// 设置分割线头尾距离
        tabStrip.setUnderlineHeight(0); // 低部线条高度
        tabStrip.setUnderlineColor(getResources().getColor(R.color.text_color73));
        tabStrip.setIndicatorHeight(2);// 指示块高度
        tabStrip.setTabPaddingLeftRight(10);// 标签横向间距
        tabStrip.setIndicatorColorResource(R.color.text_color73);// 滑块颜色
        tabStrip.setTextSize(16);// 标题字号
        tabStrip.setSelectedTextColorResource(R.color.text_color73); // 滑块当前色
        tabStrip.setTextColorResource(R.color.text_color15);// 文字当前色
        tabStrip.setIndicatorMode(2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQUEST_SELECT_CATEGORY) {
            // The category picker returns its choice under "data", and the pager then scrolls to
            // it like the launch selection.
            selectedCategory = (CarfriendCircleModel.Category) data.getParcelableExtra("data");
            scrollToSelectedCategory();
        }
        if (requestCode == REQUEST_SELECT_CITY) {
            String name = data.getStringExtra("data");
            cityTv.setText(name);
            // The city result overwrites the first fragment's categoryId with the "data3" extra,
            // which must be numeric. That first tab is then shown and reloaded from page one. When
            // no fragments exist yet, only the city name is updated.
            if (!fragments.isEmpty()) {
                fragments.get(0).categoryId = Integer.parseInt(data.getStringExtra("data3"));
                viewPager.setCurrentItem(0, true);
                fragments.get(0).reloadFirstPage();
            }
        }


    }


    @Override
    protected void onDestroy() {
        presenter.detachView();
        // Removes the "hot_city" value set before opening the city picker.
        KPlayCarApp.removeValue("hot_city");
        super.onDestroy();
    }

}
