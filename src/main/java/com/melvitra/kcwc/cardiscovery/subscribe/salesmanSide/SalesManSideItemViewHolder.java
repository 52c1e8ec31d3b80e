/*
 * Renders one salesman-side appointment order as a list row and turns the row's clicks into
 * navigation or a delete request. register adds the row layout and this holder to a
 * MultiTypeAdapter; the adapter then calls bind with each SalesOrder, which bindOrder stores in
 * the order field and writes into the data-bound views. The layout reaches the onClick methods
 * through the holder set as the binding's item, and each one reads the stored order, so it acts on
 * whatever was bound last. Deletion is not done here: it is handed to the order's actionListener,
 * which the owning fragment attaches.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.salesmanSide;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SalesManSideItemBinding;
import com.melvitra.kcwc.cardiscovery.subscribe.orderdetails.SubscribeOrderDetailsFragment;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.imui.activity.SaleYuyueSeecarOrderActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.PhoneUtil2;
import com.melvitra.kcwc.util.ToastUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class SalesManSideItemViewHolder extends BaseMultiTypeViewHolder {

    SalesManSideItemBinding binding;
    SalesOrderList.SalesOrder order;

    @Override
    public void bind(Object model) {
        // The adapter passes the list element as it is, so only SalesOrder items may be routed to
        // this holder or the cast fails.
        bindOrder((SalesOrderList.SalesOrder) model);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_subscribe_sales_side_item, SalesManSideItemViewHolder.class);
    }

    public SalesManSideItemViewHolder(View itemView) {
        super(itemView);
        // The generated binding class must match the layout passed to inject in register.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindOrder(SalesOrderList.SalesOrder order) {
        ToastUtil.log("bind   ");
        this.order = order;

        // for onClick
        binding.setItem(this);

        // The holder is set as the item before this check, so a row bound to null still forwards
        // clicks, and each handler then returns early.
        if (order == null) {
            return;
        }

        // A new header holder is built over the included view on every bind that has a customer.
        // The extra badge shows only when vipFlag is exactly 1.
        if (order.customer != null) {
            UserHeadViewHolder userHeadViewHolder = (UserHeadViewHolder) new UserHeadViewHolder(binding.userHeadInclude.getRoot())
                    .bindNew( new UserHeadViewHolder.UserHeadViewBean()
                            .setAvatarUrl(order.customer.avatarUrl)
                            .setShowExtra(order.customer.vipFlag == 1)
                            .setUserId(order.customer.userId));
            binding.userHeadInclude.setViewHolder(userHeadViewHolder);
        }

        // Labelled fields pass their prefix before the value to setTextShow; the nickname falls
        // back to an empty string when there is no customer.
        ViewUtil.setTextShow(binding.timeText, "订单编号：NO", order.orderSn);
        ViewUtil.setTextShow(binding.remarkText, order.orderStatus);
        ViewUtil.setTextShow(binding.subscribeTimeText, order.customer != null ? order.customer.nickname : "");
        ViewUtil.setTextShow(binding.serveClassText, "类型：", order.managementType);
        ViewUtil.setTextShow(binding.nameText, "车型：", order.carSeriesTitle);
        ViewUtil.setTextShow(binding.carTypeText, "预约时间：", order.bookTime);
        ViewUtil.setTextShow(binding.orderNumText, "备注：", order.remarks);
    }

    @Override
    public void clearViewState() {

    }

    public void onClickDetail() {
        ToastUtil.log("onClickDetail");
        if (order == null) {
            return;
        }
        // The fragment comes from SalesmanSideFragment.bindData; the id becomes text by
        // concatenation, e.g. 42 becomes "42".
        SubscribeOrderDetailsFragment.showByFragment(order.fragment, "" + order.orderId);
    }

    public void onClickStatus() {
        ToastUtil.log("onClickStatus");
        if (order == null) {
            return;
        }
        // Only an order whose status text equals this literal opens SaleYuyueSeecarOrderActivity;
        // for any other status the click does nothing.
        if ("待确认".equals(order.orderStatus)) {
            SaleYuyueSeecarOrderActivity.start(itemView.getContext(), "" + order.orderId);
        }
    }

    public void onClickSendMsg() {
        ToastUtil.log("onClickSendMsg");
        if (order == null || order.customer == null) {
            return;
        }
        PrivateMsgActivity.startChatWithSaler(itemView.getContext(), "" + order.customer.userId);
    }

    public void onClickCallTell() {
        ToastUtil.log("onClickCallTell");
        if (order == null) {
            return;
        }
        PhoneUtil2.callPhone(itemView.getContext(), order.customer.phone);
    }

    public void onClickDelete() {
        ToastUtil.log("onClickDelete");
        //删除订单操作
        if (order == null || order.actionListener == null) {
            return;
        }
        // What happens next is up to the listener; in SalesmanSideFragment it shows a confirmation
        // dialog before any request is sent.
        order.actionListener.onDeleteRequested(order);

    }

    public void onClickAvatar() {
        if (order != null && order.customer != null) {
            UserPageActivity.start(itemView.getContext(), order.customer.userId);
        }
    }

    /**
     * Implemented by the fragment that owns the list and stored on each order, so a row can ask
     * for deletion without a reference to that fragment.
     */
    public interface OrderActionListener {
        void onDeleteRequested(SalesOrderList.SalesOrder order);
    }
}
