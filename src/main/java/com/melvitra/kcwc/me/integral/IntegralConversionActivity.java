/*
 * Hosts two integral panels in one content container and reads an item id and an org id from the
 * launching intent. setUpViews wires the tab, record and back clicks, then adds the commodity
 * fragment as the first visible panel. Each tab click lazily creates its fragment and passes it to
 * switchFragment, which hides the current fragment and adds or shows the target in a single
 * transaction. selectedTab remembers the active tab, so the record button opens the matching
 * history screen.
 */
package com.melvitra.kcwc.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * 积分兑换
 */

public class IntegralConversionActivity extends BaseActivity {

    BaseFragment diamondFragment;
    BaseFragment commodityFragment;

    /**
     * 积分兑换
     */
    private TextView conversionTab;

    /**
     * 积分交易
     */
    private TextView dealTab;

    /**
     * 返回按钮
     */
    private ImageButton titleBarBack;

    /**
     * 积分兑换或购买记录
     */
    private TextView recordView;


    /**
     * 传入的商品id
     */
    public int itemId = -1;

    /**
     * 1 is the conversion tab and 2 the deal tab. It starts at 1 to match the commodity fragment
     * that is shown first.
     */
    private int selectedTab = 1;
    private int orgId;
    public static void start(Context context){
        context.startActivity(new Intent(context , IntegralConversionActivity.class));
    }

    public int getOrgId() {
        return orgId;
    }

    @Override
    public void onCreate(Bundle arg0) {
        isTitleBar = false;
        super.onCreate(arg0);
        Intent intent = getIntent();
        itemId = intent.getIntExtra("id", -1);
        // Holds -1 when the intent has no org_id extra. The same applies to itemId.
        orgId = intent.getIntExtra("org_id", -1);
        setContentView(R.layout.activity_integralconversion);

    }


    @Override
    protected void setUpViews() {
        conversionTab = (TextView) findViewById(R.id.integralconversion);
        dealTab = (TextView) findViewById(R.id.integraldeal);
        // The deal tab is hidden at setup. Its click branch, and so the diamond fragment, can only
        // be reached if the tab is made visible again.
        dealTab.setVisibility(View.GONE);
        titleBarBack = (ImageButton) findViewById(R.id.title_bar_back);
        recordView = (TextView) findViewById(R.id.record);
        conversionTab.setOnClickListener(this);
        dealTab.setOnClickListener(this);
        titleBarBack.setOnClickListener(this);
        recordView.setOnClickListener(this);

        // This also sets currentFragment, which switchFragment hides on the first tab change.
        ensureCommodityFragment();

    }

    @Override
    protected void titleBarCallback(ImageButton switchBtn, FunctionView functionView,
                                    TextView title) {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.integralconversion:
                //积分兑换
                conversionTab.setTextColor(getResources().getColor(R.color.tab_text_s_color));
                dealTab.setTextColor(getResources().getColor(R.color.text_bg));
                showCommodityFragment();
                selectedTab =1;
                break;
            case R.id.integraldeal:
                //积分交易
                dealTab.setTextColor(getResources().getColor(R.color.tab_text_s_color));
                dealTab.setBackgroundResource(R.drawable.button_integralcut_rightwhite_bg);
                conversionTab.setTextColor(getResources().getColor(R.color.text_bg));
                showDiamondFragment();
                selectedTab =2;
                break;
            case R.id.record:
            	// 显示积分兑换或者购买记录
                if (selectedTab==1) {
                    ToastUtil.startActivity(mContext, ConversionRecordActivity.class);
                }else {
                    ToastUtil.startActivity(mContext, ConversionPurchaseRecordActivity.class);
                }
                break;
            case R.id.title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    BaseFragment currentFragment;

    public void showDiamondFragment() {
        if (diamondFragment == null) {
            diamondFragment = new IntegralDiamondFragment();
        }
        // Each call starts a new transaction. switchFragment commits it, or drops it unused when
        // the target is already showing.
        switchFragment(getSupportFragmentManager().beginTransaction(), diamondFragment);
        currentFragment = diamondFragment;
    }

    public void showCommodityFragment() {
        if (commodityFragment == null) {
            commodityFragment = new IntegralCommodityFragment();
        }
        switchFragment(getSupportFragmentManager().beginTransaction(), commodityFragment);
        currentFragment = commodityFragment;

    }

    private void ensureCommodityFragment() {
        if (commodityFragment == null) {
            commodityFragment = new IntegralCommodityFragment();
        }

        // The isAdded guard stops a repeated call from adding the same fragment to the container
        // twice.
        if (!commodityFragment.isAdded()) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_layout, commodityFragment).commit();
            currentFragment = commodityFragment;
        }
    }

    private void switchFragment(FragmentTransaction transaction,
            BaseFragment targetFragment)
    {
        // Tapping the tab that is already active returns here, so nothing changes on screen.
        if (currentFragment==targetFragment)return;
        // Trace: on the first deal tap the diamond fragment is not yet added, so the commodity
        // fragment is hidden and the diamond fragment is added. A later conversion tap finds the
        // commodity fragment already added, so it hides the diamond fragment and shows the
        // commodity fragment. Both fragments are kept alive.
        if (!targetFragment.isAdded()) {

            transaction.hide(currentFragment).add(R.id.content_layout, targetFragment).commit();

        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();

        }
        currentFragment = targetFragment;
    }

}
