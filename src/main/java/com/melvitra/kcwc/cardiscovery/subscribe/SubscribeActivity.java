/*
 * Hosts the appointment screen, a ViewPager of fragments whose set depends on login state,
 * AppConfig.MODE and the EXTRA_TYPE intent extra. onCreate binds the layout and calls
 * setupContent. setupContent first adds mode fragments, then either adds the user-side fragment
 * directly or requests the salesman order list and adds a SalesmanSideFragment when the reply
 * arrives. The title bar's text action opens a QR dialog. Its function button opens a scanner
 * whose result is passed to Model.checkorder.
 */
package com.melvitra.kcwc.cardiscovery.subscribe;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.cardiscovery.subscribe.qiangdan.QiangDanFragment;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesOrderList;
import com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide.SalesmanSideFragment;
import com.melvitra.kcwc.cardiscovery.subscribe.userside.SubscribeUserSideFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.SubscribeBinding;
import com.melvitra.kcwc.qrcode.ScanQrCodeFragment;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 预约到店服务
 */

public class SubscribeActivity extends BaseActivity {

    /**
     * Any value other than TYPE_USER, including a missing extra, takes the salesman path in
     * setupContent.
     */
    public static final String EXTRA_TYPE = "extra_type_string";

    /**
     * The type argument is put into the intent as EXTRA_TYPE.
     */
    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    public static void startUserSide(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_USER);
        context.startActivity(intent);
    }

    public static void startSalesmanSide(Context context) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_SALES);
        context.startActivity(intent);
    }

    public static final String TYPE_USER = "user";
    public static final String TYPE_SALES = "sales";

    MyPagerAdapter pagerAdapter;

    SubscribeBinding binding;
    int layoutId = R.layout.activity_subscribe;
    /**
     * Shared by addFragmentsForMode, setupContent and the salesman callbacks; the adapter receives
     * this same list and is refreshed through setFragments after late additions.
     */
    final ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupContent, which reads many of its views.
        binding = (SubscribeBinding) DataBindingUtil.setContentView(this, layoutId);
        setupContent();
    }


    private void setupContent() {
        // Runs before the type branch, so mode fragments come first in the pager; when logged out
        // it adds nothing.
        addFragmentsForMode();
        // The empty layout starts hidden and becomes visible only through showEmptyView on the
        // error path.
        binding.emptyDataLayout.getRoot().setVisibility(View.GONE);
        ViewUtil.setTextShow(binding.emptyDataLayout.emptyText,"暂无预约到店服务");

        String userType = getIntent().getStringExtra(EXTRA_TYPE);
        // Calling equals on the constant is null-safe, so a missing extra falls through to the
        // salesman branch.
        if (TYPE_USER.equals(userType)) {
            fragments.add(new SubscribeUserSideFragment());
            binding.layoutTabs.setVisibility(View.GONE);
            binding.titleBar.titleBarText.setText("预约服务");
            binding.titleBar.titleFunctionBtn0.setVisibility(View.GONE);
        } else {
            final Model model = new Model(SubscribeActivity.this);
            showLoadingDialog();
            // The reply arrives asynchronously. Both callbacks use pagerAdapter, which is assigned
            // only at the end of setupContent, so they depend on the reply arriving after this
            // method returns.
            model.salerorderlist(new ResultListener<SalesOrderList>() {
                @Override
                public void onValue(SalesOrderList data) {
                    dismissLoadingDialog();
                    if (data != null && data.isCar == 1) {
                        fragments.add(new SalesmanSideFragment().setPresetData(data));
                    } else {
                        fragments.add(new SalesmanSideFragment().setPresetData(data));
                    }
                    // Tabs show only with two or more pages. For example, MODE%3 == 2 while logged
                    // in gives QiangDan plus Salesman, and one more Salesman here makes three
                    // pages, so the tabs are visible. When logged out, this gives one page and
                    // hidden tabs.
                    ViewUtil.setVisible((fragments.size() > 1), binding.layoutTabs);
                    pagerAdapter.setFragments(fragments);

                }

                @Override
                public void onText(String errorMsg) {
                    // The empty view hides the pager and tabs, yet a fragment is still added and
                    // handed to the adapter.
                    showEmptyView();
                    dismissLoadingDialog();
                    fragments.add(new SalesmanSideFragment());

                    binding.layoutTabs.setVisibility(View.GONE);
                    pagerAdapter.setFragments(fragments);

                }

                @Override
                public void onFailure(String msg) {

                }
            });
            binding.titleBar.titleBarText.setText("预约到店");
            binding.titleBar.titleFunctionBtn0.setImageResource(R.drawable.icon_scan_yellow);
            binding.titleBar.titleFunctionBtn0.setVisibility(View.VISIBLE);

        }

        // Built over the same fragments list, so later setFragments calls refresh it with
        // additions made by the callbacks.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.layoutTabs.setViewPager(binding.viewPager);
        binding.titleBar.titleFunctionBtn.setVisibility(View.GONE);
        binding.titleBar.newCarDetailTitleIcon.setVisibility(View.GONE);


    }

    private void showEmptyView() {
        binding.emptyDataLayout.getRoot().setVisibility(View.VISIBLE);
        binding.layoutTabs.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
    }

    @Override
    protected void titleBarCallback(ImageButton titleBarBack, FunctionView titleBarFunction, TextView titleBarTextAction) {

        backEvent(titleBarBack);
        titleBarTextAction.setText("预约服务");
        titleBarTextAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSalesQrCode();
            }
        });
        titleBarFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
    }

    /**
     * Created lazily by startScan and kept separate from the local Model that setupContent uses.
     */
    Model model;

    private void startScan() {
        if(model == null){
            model = new Model(SubscribeActivity.this);
        }
        ScanQrCodeFragment.show(getSupportFragmentManager(), new ResultListener<String>() {
            @Override
            public void onValue(String data) {
                handleScanResult(data);
            }

            @Override
            public void onText(String errorMsg) {
                ToastUtil.show(SubscribeActivity.this,"扫码失败");
            }

            @Override
            public void onFailure(String msg) {

            }

            public void handleScanResult(String code) {
                ToastUtil.log("二维码：：：", code);
                // The decoded QR text is sent as order_id; the outcome is reported only by a
                // toast.
                model.checkorder(code, new ResultListener<Object>() {
                    @Override
                    public void onValue(Object data) {
                        ToastUtil.show(SubscribeActivity.this,"核销成功");

                    }

                    @Override
                    public void onText(String errorMsg) {
                        ToastUtil.show(SubscribeActivity.this,"核销失败");
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

            }
        }, null);

    }

    private void showSalesQrCode() {
        // Logged-out users get no dialog.
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        // The fourth argument becomes the QR content, because SubscribeQrCodeDialog.bindView
        // encodes imageUrl.
        new SubscribeQrCodeDialog(
                "销售姓名",
                "机构",
                "sadfsdf",
                "http://img1.imgtn.bdimg.com/it/u=3184725220,1179305695&fm=11&gp=0.jpg")
                .create(this).show();
    }

    private void addFragmentsForMode() {
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        // Java's % keeps the sign, so a negative MODE gives -1 or -2 and reaches default, adding
        // nothing; MODE 5 gives 2 and adds two fragments.
        switch (AppConfig.MODE % 3) {
            case 0:
                fragments.add(new SubscribeUserSideFragment());
                break;
            case 1:
                fragments.add(new SalesmanSideFragment());
                break;
            case 2:
                fragments.add(new QiangDanFragment());
                fragments.add(new SalesmanSideFragment());
                break;
            default:
                break;
        }
    }
}
