/*
 * Hosts two list tabs, cars and motorcycles, in a pager under a custom title bar. The static
 * starters put a tab type, and optionally a brand id and name, into the intent. onCreate reads the
 * type, sets the layout and, after the title is laid out, makes it taller by the status bar
 * height. setUpViews builds the pager with CarListFragment at index 0 and MotoListFragment at
 * index 1, so TYPE_CAR and TYPE_MOTO also serve as page indices. The brand extras are read by
 * CarListBaseFragment.applyBrandFromIntent, not here.
 */
package com.melvitra.kcwc.cardiscovery.listpattern;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.util.Utils;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoPreloadViewPager;
import com.melvitra.kcwc.view.audiotrack.AudioTrackTabLayout;
import com.melvitra.kcwc.view.audiotrack.ViewPagerHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CarDiscoveryListPatternActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";
    /**
     * These values match the page order built in initPager: 0 for cars, 1 for motorcycles.
     */
    public static final int TYPE_CAR = 0; //汽车
    public static final int TYPE_MOTO = 1; //摩托车

    //带品牌信息的启动
    public static final String EXTRA_BRAND_STRING = "extra_brand_string";
    public static final String EXTRA_BRAND_NAME_STRING = "extra_brand_name_string";

    @BindView(R.id.title_bar_back)
    ImageButton titleBarBack;
    @BindView(R.id.car_list_tabBar)
    AudioTrackTabLayout carListTabBar;
    @BindView(R.id.car_list_find)
    ImageView carListFind;
    @BindView(R.id.car_vp)
    NoPreloadViewPager carVp;
    @BindView(R.id.title_root)
    View title_root;

    private static final int layoutRes = R.layout.activity_car_discovery_list;

    ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    BaseFragment currentFragment;//当前所属fragment;
    private int type; // 对应传递过来的type

    public static void start(Context context) {
        Intent starter = new Intent(context, CarDiscoveryListPatternActivity.class);
        context.startActivity(starter);
    }

    /**
     * type goes unchanged to setCurrentItem in initPager, so it should be TYPE_CAR or TYPE_MOTO.
     */
    public static void startWithType(Context context, int type) {
        Intent starter = new Intent(context, CarDiscoveryListPatternActivity.class);
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    /**
     * type is a string here: only an exact "moto" sets TYPE_MOTO. Any other value, null included,
     * leaves EXTRA_TYPE unset.
     */
    public static void startWithBrand(Context context, String id, String name,String type) {
        ToastUtil.show(new Object[]{"brandId ", id, " brandName:", name});
        Intent starter = new Intent(context, CarDiscoveryListPatternActivity.class);
        if( "moto".equals(type) ) {
            starter.putExtra(EXTRA_TYPE, TYPE_MOTO);
        }
        starter.putExtra(EXTRA_BRAND_STRING, id);
        starter.putExtra(EXTRA_BRAND_NAME_STRING, name);
        context.startActivity(starter);
    }

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate, so any use of isTitleBar inside the base onCreate already
        // sees false.
        isTitleBar = false;
        super.onCreate(savedInstanceState);
        // Gives -1 when the activity was started with start(), or with startWithBrand and a type
        // other than "moto".
        type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        setContentView(layoutRes);
        // Waits for a layout pass, because the title's height is 0 until the view is first
        // measured.
        title_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed before the height changes, so the status bar height is added once;
                // otherwise each later layout would grow the title again.
                title_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Only on API 21 and later, and only once the title has a measured height, does
                // the height grow by the value from Utils.getStatusHeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (title_root.getHeight() > 0) {
                        ViewGroup.LayoutParams lp = title_root.getLayoutParams();
                        lp.height += Utils.getStatusHeight((Context) CarDiscoveryListPatternActivity.this);
                        title_root.setLayoutParams(lp);
                    }
                }
            }
        });

    }

    @OnClick(R.id.car_list_find)
    public void onFindClick() {
        // The search screen is started for a result.
        new SearchActivity.SearchIntentBuilder().startActivityForResult(this);
    }

    @OnClick(R.id.title_bar_back)
    public void onBack() {
        finish();
    }



    @Override
    protected void setUpViews() {
        initPager();
    }

    @Override
    protected void titleBarCallback(ImageButton btnLeft, FunctionView fuvRight, TextView tvRight) {
    }

    private void initPager() {
        // The order of these adds fixes the page indices: cars at 0, motorcycles at 1.
        fragments.add(new CarListFragment());
        fragments.add(new MotoListFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

        carVp.setAdapter(adapter);
        // Only TYPE_MOTO picks the motorcycle fragment; any other type, -1 included, picks cars.
        if (type != TYPE_MOTO) {
            currentFragment = fragments.get(0);

        } else {
            currentFragment = fragments.get(1);
        }
        carListTabBar.setViewPager(new ViewPagerHelper(carVp));
        // The raw type is the page index: 0 shows cars, 1 shows motorcycles.
        carVp.setCurrentItem(type);
    }

    /**
     * Source-only int annotation that limits values to TYPE_CAR or TYPE_MOTO.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_CAR, TYPE_MOTO})
    public @interface PatternTypeDef {

    }
}
