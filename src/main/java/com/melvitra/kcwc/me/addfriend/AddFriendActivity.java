/*
 * Add-friend screen with three tabs (interest, discover, contacts) in a ViewPager, plus buttons to
 * close, search, show the user's own QR code and scan a code. isButterKnifeEnable returns true, so
 * views are injected into the @BindView fields. setUpViews then builds the fragments, the titled
 * adapter and the tab-strip style. When a result with request code 9002 comes back OK, each tab
 * fragment is notified through ActionCallback.onClick.
 */
package com.melvitra.kcwc.me.addfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.me.MyQCodeActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.btn_close) ImageView btnClose;
    @BindView(R.id.btn_search) ImageView btnSearch;
    @BindView(R.id.btn_qrcode) ImageView btnQrcode;
    @BindView(R.id.btn_scan) ImageView btnScan;
    @BindView(R.id.layout_title_bar) LinearLayout layoutTitleBar;
    @BindView(R.id.tab_bar) PagerSlidingTabStrip tabBar;
    @BindView(R.id.content_container) ViewPager contentContainer;

    private List<BaseFragment> fragments;

    /**
     * Title order must match the order in which fragments are added in setUpViews.
     */
    private String[] tabTitles = {"兴趣", "发现", "通讯录"};

    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    @Override
    protected void titleBarCallback(ImageButton btnBack, FunctionView functionView, TextView subTv) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
    }

    @Override
    protected void setUpViews() {

        // List order is tab order: index 0 interest, 1 discover, 2 contacts.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new FriendInterestFragment()); // 兴趣
        fragments.add(new FriendDiscoverFragment()); // 发现
        fragments.add(new FriendContactsFragment()); // 通讯录
        PagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        contentContainer.setAdapter(adapter);
        // The strip is attached after the adapter so it can read the page count and titles.
        tabBar.setViewPager(contentContainer);

        initTabBar();
    }

    private void initTabBar() {
        tabBar.setShouldExpand(true);
        tabBar.setDividerPaddingTopBottom(12);
        // Underline height is 0, so the underline color set next is not visible.
        tabBar.setUnderlineHeight(0);
        tabBar.setUnderlineColor(getResources().getColor(R.color.text_color73));
        tabBar.setIndicatorHeight(2);
        tabBar.setTabPaddingLeftRight(10);
        tabBar.setIndicatorColorResource(R.color.text_color73);
        tabBar.setTextSize(16);
        tabBar.setSelectedTextColorResource(R.color.text_color73);
        tabBar.setTextColorResource(R.color.text_color15);
    }

    @OnClick({R.id.btn_search, R.id.btn_qrcode, R.id.btn_close, R.id.btn_scan}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close: // 关闭
                finish();
                break;
            case R.id.btn_search: // 搜索
                SearchFriendsActivity.start(this);
                break;
            case R.id.btn_qrcode: // 我的二维码
                // The QR code screen receives the logged-in account's id, avatar and nickname as
                // extras.
                Account account = UserUtil.getAccount(this);
                Intent intent1 = new Intent();
                intent1.putExtra("id", account.userInfo.id);
                intent1.putExtra("data", account.userInfo.avatar);
                intent1.putExtra("name", account.userInfo.nickName);
                intent1.setClass(mContext, MyQCodeActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_scan: // 扫一扫
                startActivity(new Intent(mContext, ScannerCodeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Every fragment in the list is cast to ActionCallback, so each tab fragment must
            // implement it.
            if (requestCode == 9002) {
                for (BaseFragment frag :
                        fragments) {
                    ((ActionCallback) frag).onClick();
                }
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }
	
	
}
