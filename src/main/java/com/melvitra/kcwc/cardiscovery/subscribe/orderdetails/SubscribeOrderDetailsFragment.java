/*
 * Dialog that shows one booking order as a sectioned list and offers cancel, navigate and call
 * actions on it. showByFragment and showByManager set the order id before show. initViews then
 * copies that id into a new Model, builds a MultiTypeAdapter over the shared items list, where
 * String entries are section titles and TextItem entries are rows, and requests the order. A
 * successful reply is stored in orderDetails and rebuilds items through initRefreshLayout. An
 * error reply shows a toast and closes the dialog. The actions check orderDetails first, because
 * it stays null until the reply arrives.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.orderdetails;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.FragmentSubscribeOrderDetailBinding;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class SubscribeOrderDetailsFragment extends BaseDialogFragment {
    FragmentSubscribeOrderDetailBinding binding;
    MultiTypeAdapter adapter;
    /**
     * final, so the adapter built over it in initViews keeps referring to this same instance while
     * it is cleared and refilled.
     */
    final ArrayList items = new ArrayList();
    Model model;
    /**
     * Stays null until getorderdetail succeeds; the action methods use it to tell whether data is
     * loaded.
     */
    OrderDetails orderDetails;
    String orderId;

    public static void showByFragment(Fragment fragment, String id) {
        SubscribeOrderDetailsFragment detailsFragment = new SubscribeOrderDetailsFragment();
        detailsFragment.setOrderId(id);
        detailsFragment.show(fragment.getFragmentManager(), "SubscribeOrderDetailsFragment");
    }

    public static void showByManager(FragmentManager manager, String id) {
        SubscribeOrderDetailsFragment detailsFragment = new SubscribeOrderDetailsFragment();
        detailsFragment.setOrderId(id);
        detailsFragment.show(manager, "SubscribeOrderDetailsFragment");
    }

    public static void launch(Context context) {
    }

    /**
     * Must be called before the views are created, because initViews copies orderId into the model
     * only once; a later call does not change the requested order.
     */
    public void setOrderId(String id) {
        orderId = id;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_order_detail;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        // Debug builds fill items with sample rows first, and initRefreshLayout clears them when
        // the real reply arrives.
        addDemoItems();
        model = new Model(getActivity());
        model.order_id = orderId;
        binding.setFragment(this);
        binding.orderInfo.getRoot().setVisibility(View.GONE);
        binding.orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiTypeAdapter(items);
        // The two holders cast their items to TextItem and String, so items must hold only those
        // two types.
        ItemTextViewHolder.register(adapter);
        TitleTextViewHolder.register(adapter);
        binding.orderList.setAdapter(adapter);
        setupToolbar();

        model.getorderdetail(new ResultListener<OrderDetails>() {
            @Override
            public void onValue(OrderDetails value) {
                initRefreshLayout(value);
            }

            @Override
            public void onText(String text) {
                // Any non-zero status or transport error lands here. The toast always says the
                // order does not exist, the real text goes only to the log, and the dialog closes.
                ToastUtil.showToast(getActivity(), "订单不存在");
                ToastUtil.log("getorderdetail", text);
                dismiss();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Rebuilds the whole list from a reply: a section title, booking rows chosen by isCars, then
     * the fixed booking, service and order rows. addItem drops blank values, so rows appear and
     * disappear with the data. orgInfo, salerInfo and customerInfo are read without checks, so the
     * reply must carry them; only chatSalerInfo may be absent.
     */
    private void initRefreshLayout(OrderDetails details) {
        ToastUtil.log("showData");
        orderDetails = details;
        // Clearing first removes the debug sample rows and any earlier result, so a repeated call
        // does not duplicate sections.
        items.clear();
        items.add("预约信息");
        if (details.isCars == 1) {
            showIntentInfo(details);
        } else if (details.isCars == 2) {
            showCarInfo(details);
        } else {
            showDefaultInfo(details);
        }

        addItem("预约时间", details.bookTime);
        addItem("姓名", details.linkMan);
        addItem("电话", details.linkPhone);
        addItem("备注", details.remarks);

        items.add("服务信息");
        addItem("店铺", details.orgInfo.orgName);
        addItem("地址", details.orgInfo.address);
        addItem("服务人", details.salerInfo.nickname);

        if (details.chatSalerInfo != null && !HtmlFontUtil.isBlankText(details.chatSalerInfo.nickname)) {
            addItem("中间人", details.chatSalerInfo.nickname);
        }
        // 服务人为当前用户时隐藏
        if (details.salerInfo.userId == UserUtil.getUserId(getContext())) {
            binding.orderPrice.setVisibility(View.GONE);
        } else {
            binding.orderPrice.setVisibility(View.VISIBLE);
        }

        items.add("订单信息");
        addItem("服务码", details.orderSn);
        addItem("下单日期", details.createTime);
        addItem("下单人", details.customerInfo.nickname);
        addItem("完成时间", details.checkTime);

        ViewUtil.setTextShow(binding.submit, details.status);

        // The adapter was built over items, so a full refresh is enough after rebuilding the list
        // in place.
        binding.orderList.getAdapter().notifyDataSetChanged();

        // orderTitle is hidden for orderStatus 3, 2 or -1 and is never shown again here, so a
        // later reply with another status leaves it hidden.
        if (details.orderStatus == 3 || details.orderStatus == 2 || details.orderStatus == -1) {
            ViewUtil.setGone(binding.orderTitle);
        }
    }

    private void showDefaultInfo(OrderDetails details) {
    }

    /**
     * The placeholders keep the purchase-month and mileage rows when those values are blank, since
     * addItem would otherwise drop them. The type and car rows still disappear when blank.
     */
    private void showCarInfo(OrderDetails details) {
        addItem("类型", details.managementType);
        addItem("车型", details.carName);
        if (HtmlFontUtil.isBlankText(details.buyCarTime)) {
            addItem("购车年月", "--");
        } else {
            addItem("购车年月", details.buyCarTime);
        }
        if (HtmlFontUtil.isBlankText(details.mileage)) {
            addItem("行驶里程", "--万公里");
        } else {
            addItem("行驶里程", details.mileage);
        }
    }

    /**
     * Builds one colour value from the exterior and interior names. Exterior A and interior B give
     * 外观/A;内饰/B, interior B alone gives 内饰/B, and neither gives --, which keeps the row instead of
     * letting addItem drop it.
     */
    private void showIntentInfo(OrderDetails details) {
        addItem("服务类型", details.managementType);
        addItem("意向车型", details.carName);

        String colorShow = null;
        if (details.colorOut != null && !HtmlFontUtil.isBlankText(details.colorOut.colorName)) {
            colorShow = "外观/" + details.colorOut.colorName;
        }
        if (details.colorIn != null && !HtmlFontUtil.isBlankText(details.colorIn.colorName)) {
            if (colorShow != null) {
                colorShow = colorShow + ";";
            } else {
                // Starting from an empty string avoids a leading separator when there is no
                // exterior part.
                colorShow = "";
            }
            colorShow = colorShow + "内饰/" + details.colorIn.colorName;
        }
        if (HtmlFontUtil.isBlankText(colorShow)) {
            colorShow = "--";
        }
        addItem("颜色", colorShow);
    }

    /**
     * A blank value yields no row at all. Titles go through ViewUtil.formatText with 4 before they
     * are wrapped in a TextItem.
     */
    private void addItem(String title, String value) {
        if (HtmlFontUtil.isBlankText(value)) {
            return;
        }
        items.add(new ItemTextViewHolder.TextItem(ViewUtil.formatText(title, 4), value));
    }

    private void setupToolbar() {
        binding.orderActions.titleFunctionBtn0.setVisibility(View.GONE);
        binding.orderActions.titleBarText.setText("预约服务订单详情");
        binding.orderActions.titleBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.orderActions.titleFunctionBtn.setVisibility(View.GONE);
    }

    /**
     * Returns silently until details are loaded. On success it shows a toast and closes the
     * dialog. Any other outcome, including a server status message, shows the same network-error
     * toast and keeps the dialog open.
     */
    public void cancelOrder() {
        ToastUtil.log("onClicKCancel");
        if (orderDetails == null) {
            return;
        }
        model.cancelorder(new ResultListener<Object>() {
            @Override
            public void onValue(Object value) {
                ToastUtil.showToast(getActivity(), "取消成功");
                dismiss();
            }

            @Override
            public void onText(String text) {
                ToastUtil.showToast(getActivity(), "网络错误");
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Needs both the loaded details and orgInfo. The coordinates pass through as the server's
     * strings, latitude before longitude.
     */
    public void navigate() {
        ToastUtil.log("onClicKNavigation");
        if (orderDetails == null || orderDetails.orgInfo == null) {
            return;
        }
        LocationPreviewActivity.start(getActivity(), orderDetails.orgInfo.latitude, orderDetails.orgInfo.longitude, orderDetails.orgInfo.orgName, orderDetails.orgInfo.address);
    }

    /**
     * Dials the order's linkPhone, not the store or staff tel. Before the order loads, or when the
     * number is blank, it only shows a toast.
     */
    public void contact() {
        ToastUtil.log("onClicKContact");
        if (orderDetails == null || HtmlFontUtil.isBlankText(orderDetails.linkPhone)) {
            ToastUtil.showToast(getActivity(), "电话号码为空，无法拨打");
            return;
        }
        PhoneUtil2.callPhone(getActivity(), orderDetails.linkPhone);
    }

    public void showStatus() {
        ToastUtil.log("onClicKStatus");
    }

    /**
     * Adds sample rows in debug builds only, shown until the reply replaces them. They skip
     * addItem, so their titles keep their own spacing.
     */
    private void addDemoItems() {
        if (!AppConfig.isDebug()) {
            return;
        }
        items.add("预约信息");

        items.add(new ItemTextViewHolder.TextItem("车   型", "一汽大众奥迪A6L"));
        items.add(new ItemTextViewHolder.TextItem("颜   色", "外观/经典黑；内饰/经典红"));
        items.add(new ItemTextViewHolder.TextItem("备   注", "这是备注备注这是备注备注这是备这是备注\n备注这是备注备注这是备注备注这是备注备\n注这是备注备注这是备注备注"));

        items.add("服务信息");
        items.add(new ItemTextViewHolder.TextItem("店   铺", "一汽大众奥迪A6L"));
        items.add(new ItemTextViewHolder.TextItem("地   址", "一汽大众奥迪A6L"));
        items.add(new ItemTextViewHolder.TextItem("服务人", "一汽大众奥迪A6L"));

        items.add("订单信息");
        items.add(new ItemTextViewHolder.TextItem("车型", "一汽大众奥迪A6L"));
        items.add(new ItemTextViewHolder.TextItem("车型", "一汽大众奥迪A6L"));
        items.add(new ItemTextViewHolder.TextItem("车型", "一汽大众奥迪A6L"));
    }
}
