/*
 * Hosts five liked-content tabs in a NoPreloadViewPager kept in step with a RadioGroup. Pages 0 to
 * 4 hold BuyFragment, PleasePlayFragment, CarFragment, FriendFragment and PostFragment, and radio
 * buttons rb0 to rb4 match them by position. A page change checks its button, and checking a
 * button moves the pager. invoke starts the screen on a chosen tab through the myLike extra, which
 * setExtra reads.
 */
package com.melvitra.kcwc.me.mylike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends BaseActivity {

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    NoPreloadViewPager vp;
    private BuyFragment mFragment0;
    private PleasePlayFragment mFragment1;
    private CarFragment mFragment2;
    private FriendFragment mFragment3;
    private PostFragment mFragment4;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The tab to open first, taken from the myLike extra; it is 0 when the extra is absent.
     */
    int initPosition = 0;


    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so initPosition is set before the base class starts creating
        // the screen.
        setExtra();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like);
    }

    @Override
    protected void setUpViews() {

        mFragment0 = new BuyFragment();
        mFragment1 = new PleasePlayFragment();
        mFragment2 = new CarFragment();
        mFragment3 = new FriendFragment();
        mFragment4 = new PostFragment();

        // Clearing first keeps the list at exactly five fragments if setUpViews runs again.
        fragments.clear();
        fragments.add(mFragment0);
        fragments.add(mFragment1);
        fragments.add(mFragment2);
        fragments.add(mFragment3);
        fragments.add(mFragment4);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        vp.setOnPageChangeListener(new NoPreloadViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // p starts at rb0, so a position outside 0 to 4 checks the first button.
                int p = R.id.rb0;
                switch (position) {
                    case 0:
                        p = R.id.rb0;
                        break;
                    case 1:
                        p = R.id.rb1;
                        break;
                    case 2:
                        p = R.id.rb2;
                        break;
                    case 3:
                        p = R.id.rb3;
                        break;
                    case 4:
                        p = R.id.rb4;
                        break;

                }
                // When this changes the checked button, the listener below runs and asks for the
                // page that is already shown.
                rg.check(p);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // An unknown id leaves p at 0, which moves to the first page.
            int p = 0;
            switch (checkedId) {
                case R.id.rb0:
                    p = 0;
                    break;
                case R.id.rb1:
                    p = 1;
                    break;
                case R.id.rb2:
                    p = 2;
                    break;
                case R.id.rb3:
                    p = 3;
                    break;
                case R.id.rb4:
                    p = 4;
                    break;
            }
            vp.setCurrentItem(p, true);
        });
        // An initPosition of 3, for example, opens FriendFragment.
        vp.setCurrentItem(initPosition, true);

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                AnalyticsEvents.trackEvent(this, "TGF_TrendDetailBackClick");
                finish();
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton ib_nav, FunctionView btn_right_second, TextView tv_title) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    private void setExtra() {
        // The key must match the one that invoke writes.
        initPosition = getIntent().getIntExtra("myLike", 0);
    }

    /**
     * position is a page index from 0 to 4; invoke(context, 2) opens CarFragment.
     */
    public static void invoke(Context context, int position) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        intent.putExtra("myLike", position);
        context.startActivity(intent);
    }
}
