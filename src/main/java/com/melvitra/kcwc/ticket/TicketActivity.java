/*
 * Shows the user's tickets as two tabs, free tickets and my tickets, in a ViewPager driven by a
 * sliding tab strip. titleBarCallback wires the back button and sets the title. setUpViews reads
 * the starting tab from the launch intent, builds the pager with its fragments, links the strip,
 * selects the tab and then styles the strip. The static start method builds that intent, putting
 * the tab position under the same "index" key that setUpViews reads.
 */
package com.melvitra.kcwc.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.ticket.freeticket.FreeTicketFragment;
import com.melvitra.kcwc.ticket.myticket.MyTicketFragment;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的票
 */

public class TicketActivity extends BaseActivity {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private PagerAdapter pagerAdapter = null;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
    }

    @Override
    protected void titleBarCallback(ImageButton leftImage, FunctionView rightFunction, TextView titleView) {
        backEvent(leftImage);
        titleView.setText(R.string.tickets);
    }

    @Override
    protected void setUpViews() {

        intent = getIntent();
        // If there is no "index" extra, the default of 1 opens the second tab, MyTicketFragment.
        // An index of 0 selects FreeTicketFragment.
        int position = intent.getIntExtra("index", 1);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setBackgroundColor(mRes.getColor(R.color.white));

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setBackgroundColor(mRes.getColor(R.color.white));

        List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
        // The order in this list fixes the tab positions: 0 is the free-ticket list and 1 is my
        // tickets.
        fragmentList.add(new FreeTicketFragment());
        fragmentList.add(new MyTicketFragment());

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),
                fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // The strip is linked after the adapter is set, so it can read the pages from the pager.
        tabStrip.setViewPager(viewPager);
        // ViewPager clamps a position outside 0..1 to the nearest page. For example, an index of 5
        // shows tab 1.
        viewPager.setCurrentItem(position);

        initTabStrip();
    }

    private void initTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerPaddingTopBottom(12);

        // With a height of 0 the underline is not drawn, even though a color is set on the next
        // line.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.split_line_color));

        tabStrip.setIndicatorHeight(2);
        tabStrip.setIndicatorColorResource(R.color.tab_text_s_color);
        tabStrip.setTextSize(14);
        tabStrip.setSelectedTextColorResource(R.color.tab_text_s_color);
        tabStrip.setTextColorResource(R.color.text_color);
        tabStrip.setIndicatorMode(2);
    }

    public static void start(Context context, int position) {
        Intent starter = new Intent(context, TicketActivity.class);
        starter.putExtra("index", position);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the activity from a context that is not an
        // activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }
}
