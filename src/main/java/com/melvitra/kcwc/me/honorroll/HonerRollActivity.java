/*
 * Honor-roll home screen that builds ten entry tiles from the index-aligned names and icons arrays
 * and shows them through HonerHomeAdapter. A tapped tile is routed to HonerScoreRankingActivity
 * with a tab id chosen by matching the tile's name. The help button opens the rule page, and the
 * more button logs an analytics event and shows a share popup. That popup comes from a
 * ShareBuilder created at the end of initViews by initMorePointActiondata, which onClick then
 * reuses with a fresh URL.
 */
package com.melvitra.kcwc.me.honorroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.HonerHomeAdapter;
import com.melvitra.kcwc.base.DbBaseActivity;
import com.melvitra.kcwc.databinding.HonerHomeBinding2;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.see.basefragment.ShareBuilder;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HonerRollActivity extends DbBaseActivity<HonerHomeBinding2> {
    /**
     * Created in initMorePointActiondata; each "more" click reuses it after replacing its URL.
     */
    ShareBuilder shareBuilder;
    private HonerHomeAdapter adapter;
    private List<DataItem> items = new ArrayList<>();
    /**
     * names and icons are paired by position in buildItems, and openItem maps names back to tab
     * ids by the same positions, so reordering one array changes both the tiles and their routing.
     */
    private String[] names = {"积分排行", "最in销售", "推广明星", "拓展达人", "活动领袖", "关系大师", "影响力", "省钱高手", "最美展车",
            "最具价值群"};
    private int[] icons = {R.drawable.btn_honer_jifen, R.drawable.btn_honer_sale, R.drawable.btn_honer_star,
            R.drawable.btn_honer_explore, R.drawable.btn_honer_leader, R.drawable.btn_honer_relationship,
            R.drawable.btn_honer_xyl, R.drawable.btn_honer_money, R.drawable.btn_honer_shoper,
            R.drawable.btn_honer_values};

    /**
     * 列头时间
     */
    private Calendar calendar;

    /**
     * 启动荣誉榜-主页面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HonerRollActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_me_honer_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Read once here; the header shows its year followed by two spaces and the app name.
        calendar = Calendar.getInstance();


        binding.titleFunctionMore.addImage(R.drawable.icon_honer_more, ImageView.ScaleType.CENTER_INSIDE);
        binding.titleFunctionHelp.addImage(R.drawable.icon_honer_help, ImageView.ScaleType.CENTER_INSIDE);
        /**
         * 设置标题
         */
        binding.honerTopYear.setText(calendar.get(Calendar.YEAR) + "  " + "示例应用");
        binding.titleFunctionMore.setOnClickListener(this);
        binding.titleFunctionHelp.setOnClickListener(this);

        buildItems();
        // Tile clicks are forwarded to openItem; the tile list is supplied with setItems after the
        // adapter is attached.
        adapter = new HonerHomeAdapter(null, new HonerHomeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(DataItem item) {
                openItem(item);
            }
        });
        binding.honerRolls.setAdapter(adapter);
        adapter.setItems(items);
        initMorePointActiondata();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_function_help:
                RuleActivity.openRuleByType(mContext, 14);
                break;

            case R.id.title_function_more:
                AnalyticsEvents.trackEvent(getContext(), "TGF_RoadBookDetailMoreClick");
                // getAwardForwardUrl replaces the ranking URL set when the builder was created,
                // just before the popup is shown.
                shareBuilder.setUrl(getAwardForwardUrl()).show(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initMorePointActiondata() {
        // 底部PoPup的点赞/评论/分享数据
        String[] honerpointclickValues = mRes.getStringArray(R.array.global_navother_values_honer);

        // Popup actions come from a string-array resource, and the default share URL is the same
        // ranking URL that defaultShareUrl returns.
        shareBuilder = new ShareBuilder().setActions(honerpointclickValues).setUrl(ShareUrls.myRankingUrl(mContext))
                .setDescription("示例应用，您身边的超级汽车社区。超越平凡生活，共建美好场景！").setTitle("荣誉榜单-示例应用");
    }

    @Override
    protected void deleteAction(int blogId) {

    }

    /**
     * 列表项点击事件
     *
     * @param item
     */
    public void openItem(DataItem item) {
        // tabId starts at 0, and a name that matches none of the ten entries is passed on as 0;
        // for example "推广明星" is names[2] and maps to tab 5.
        int tabId = 0;
        if (TextUtils.equals(item.name, names[0])) {
            tabId = 4;
        } else if (TextUtils.equals(item.name, names[1])) {
            tabId = 10;
        } else if (TextUtils.equals(item.name, names[2])) {
            tabId = 5;
        } else if (TextUtils.equals(item.name, names[3])) {
            tabId = 9;
        } else if (TextUtils.equals(item.name, names[4])) {
            tabId = 3;
        } else if (TextUtils.equals(item.name, names[5])) {
            tabId = 2;
        } else if (TextUtils.equals(item.name, names[6])) {
            tabId = 7;
        } else if (TextUtils.equals(item.name, names[7])) {
            tabId = 1;
        } else if (TextUtils.equals(item.name, names[8])) {
            tabId = 6;
        } else if (TextUtils.equals(item.name, names[9])) {
            tabId = 8;
        }
        // Tab 8, the "最具价值群" entry, only shows a "not yet available" toast instead of opening a
        // ranking page.
        if (tabId == 8) {
            ToastUtil.show(mContext, "暂未开通");
        } else {
            HonerScoreRankingActivity.start(mContext, tabId, item);
        }

    }

    @Override
    protected void setUpViews() {
        // Only logs; all view setup for this screen happens in initViews.
        Logger.d("-------dev-setUpViews-----");

    }

    @Override
    protected void titleBarCallback(ImageButton mBackBtn, FunctionView func, TextView titleView) {
        Logger.d("-------dev-titleBarCallback-----");
        backEvent(mBackBtn);
        titleView.setText("荣誉榜单");
    }

    /**
     * 构建榜单入口数据
     */
    public void buildItems() {
        // Clearing first keeps repeated calls from duplicating tiles; ids are 1-based positions,
        // and the loop runs over icons.length, so names must be at least that long.
        items.clear();
        for (int i = 0; i < icons.length; i++) {
            DataItem item = new DataItem();
            item.id = i + 1;
            item.iconRes = icons[i];
            item.name = names[i];
            items.add(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        icons = null;
        names = null;
    }

    @Override
    public String defaultShareUrl() {
        return ShareUrls.myRankingUrl(mContext);
    }

    @Override
    public boolean isAwardForwardEnable() {
        return true;
    }
}
