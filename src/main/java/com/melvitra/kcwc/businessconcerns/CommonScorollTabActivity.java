/*
 * Hosts a tab strip over a pager of fragments that subclasses fill in. setUpViews asks the
 * subclass once for its fragments and titles and wraps them in a FragmentPagerAdapter. It then
 * links the tab strip to the pager and forwards each later page selection to onTabChanged.
 * titleBarCallback runs the shared back handling first and then the subclass's own title bar
 * setup.
 */
package com.melvitra.kcwc.businessconcerns;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.view.FunctionView;

import java.util.List;

/**
 * A screen of scrollable tabs over pages of fragments: the subclass gives the fragments, their tab
 * titles and the title bar, and hears which tab is shown.
 */
public abstract class CommonScorollTabActivity extends BaseActivity {

    /**
     * Set in onCreate from getResources, for subclasses to read.
     */
    protected Resources resources;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    public abstract List<Fragment> getFragments();

    public abstract String[] getTabTitles();

    public abstract void setupTitleBar(ImageButton backButton, FunctionView actionView, TextView titleView);

    /** The tab at position is now shown. */
    public void onTabChanged(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        setContentView(R.layout.activity_common_scroll_tab);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        // The shared back handling is set up before the subclass hook, which receives the same
        // three views.
        backEvent(backBtn);
        setupTitleBar(backBtn, functionBtn, titleTv);
    }

    @Override
    protected void setUpViews() {
        tabLayout = (TabLayout) findViewById(R.id.common_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.common_tab_pager);
        final List<Fragment> fragments = getFragments();
        final String[] titles = getTabTitles();
        // Setting the limit to the page count keeps every created page alive while the user
        // swipes, so each fragment keeps its state between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles may be null or fewer than the fragments. With three fragments and two
                // titles, the third tab gets an empty label instead of an index error.
                return titles != null && position < titles.length ? titles[position] : "";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // This listener is added after the adapter, so the first page shown is not reported. Only
        // later selections, by swipe or by tab tap, reach onTabChanged.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabChanged(position);
            }
        });
    }
}
