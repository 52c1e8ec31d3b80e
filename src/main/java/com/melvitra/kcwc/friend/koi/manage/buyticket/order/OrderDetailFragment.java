/*
 * Shows one order in a dialog and lets the user pay for it. open hands in the OrderInfo before the
 * dialog is shown, and initViews lists the order's fields as text rows, builds the payment channel
 * list with the first channel preselected, and creates the payment callback. Tapping a channel
 * moves the single selection and updates selectedPay, and onClickBuy then calls submitPay.
 * submitPay asks KBModel for payment data that fits the channel type, stores it in the channel and
 * starts the payment with payListener. Every payment result dismisses the dialog, and every result
 * except success also reopens BuyTicketAns with the chosen channel.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket.order;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.OrderDetailBinding;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketAns;
import com.melvitra.kcwc.friend.koi.manage.buyticket.KBModel;
import com.melvitra.kcwc.mvp.model.OrderPayParam;
import com.melvitra.kcwc.pay.a.AlipayChannel;
import com.melvitra.kcwc.pay.a.PayChannel;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.pay.PayChannelList;
import com.melvitra.kcwc.pay.PayChannelManager;
import com.melvitra.kcwc.ticket.OrderListActivity;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFragment extends BaseDialogFragment {
    OrderDetailBinding binding;
    KBModel model;
    int paddingPx;
    OrderInfo order;
    /**
     * Holds the order text rows; JustOneTextHolder must be registered on it before any row is
     * bound.
     */
    HeaderAndFooterAdapter adapter=new HeaderAndFooterAdapter();
    /**
     * Created at the end of initViews and passed to both payOrder calls, so results from either
     * channel arrive here.
     */
    private PayChannel.PayCallback payListener;
    //选中的支付方式
    private PayChannel selectedPay;
    /**
     * Source of the channels in the list; setupPayWays replaces it with a new PayChannelManager
     * each time it runs.
     */
    private PayChannelList payManager;


    /**
     * The order is set before show() because initViews reads its fields straight away; without
     * one the dialog closes there.
     */
    public static void open(FragmentManager fragmentManager, OrderInfo order){
        OrderDetailFragment frag=new OrderDetailFragment();
        frag.order=order;
        frag.setAllowStateLoss(true);
        frag.show(fragmentManager,"OrderDetailFragment");
    }
    @Override
    protected void initData() {

    }
    public void closeDialog(){
        this.dismiss();
    }
    public void onClickBuy(){
        // selectedPay is null when the manager offered no channels, and a buy tap then does
        // nothing.
        ToastUtil.log("OrderDetailFragment onClickBuy",selectedPay==null);
        if(selectedPay==null) return;
        submitPay();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.order_detail;
    }

    @Override
    protected void initViews() {
        ToastUtil.log("payResult other",this.hashCode(),getActivity().hashCode(),this.hashCode());
        // Binds the already inflated rootView and hands this fragment to the layout's binding
        // variable.
        binding= DataBindingUtil.bind(rootView);
        paddingPx =  ToastUtil.dp2px(getActivity(), 20f);
        binding.setOrderDetailFragment(this);
        model=new KBModel(this);
        // A dialog recreated by the framework has no order, and only closes.
        if (order == null) {
            dismiss();
            return;
        }
        // The text row type is registered before any TextItem is added, so the adapter can bind
        // each one.
        JustOneTextHolder.register(adapter);
        // Each addText call appends one row in the order written; prices are the raw server
        // strings behind a currency sign, so amount "99.00" gives "应付: ￥99.00".
        addText("订单编号: "+ order.orderSn);
        addText("订单名称: "+ order.orderTitle);
        addText("商品名称: "+ order.goodsName);
        addText("单价: ￥"+ order.price);
        addText("数量: "+ order.count);
        addText("应付: ￥"+ order.amount);
        addText("抵扣: -￥"+ order.amountDiscount);

        // Only the "￥amount" part of the total line gets the color span; with amount "99.00" the
        // span covers "￥99.00" and the label keeps the default color.
        addText(ViewUtil.getSpannableString("订单总价: ￥"+ order.amount,"￥"+ order.amount,new ForegroundColorSpan(0xffff7f2c)));

        // The adapter is attached after all rows are already in its list, so no change notice is
        // needed.
        binding.recyclerView.setAdapter(adapter);

        setupPayWays();

        // Failure, cancel and any other result show a message, reopen BuyTicketAns with the
        // channel that was used and close this dialog; success only shows a message and closes.
        payListener = new PayChannel.PayCallback()
        {
            @Override public void onFailure(PayChannel channel, Object param0)
            {
                ToastUtil.log("payResult onError",channel.getLabel(),param0,getActivity().hashCode(),OrderDetailFragment.this.hashCode());
                ToastUtil.show(getActivity(),"支付出错");
                BuyTicketAns.open(getFragmentManager(), selectedPay);
                dismiss();
            }

            @Override public void onSuccess(PayChannel channel, Object param)
            {
                ToastUtil.log("payResult onSuccess", channel.getLabel(), param,getActivity().hashCode(),OrderDetailFragment.this.hashCode());
                ToastUtil.show(getActivity(), "支付成功");
                dismiss();
            }

            @Override public void onCancel(PayChannel channel, Object param0)
            {
                ToastUtil.log("payResult onCancel",channel.getLabel(),param0,getActivity().hashCode(),OrderDetailFragment.this.hashCode(),Thread.currentThread().getName(),Thread.currentThread().getId());
                ToastUtil.show(getActivity(), "已取消支付");
                BuyTicketAns.open(getFragmentManager(), selectedPay);
                dismiss();
            }

            @Override
            public void onOtherResult(PayChannel channel, Object param0) {
                ToastUtil.log("payResult other",channel.getLabel(),param0,getActivity().hashCode(),OrderDetailFragment.this.hashCode());
                ToastUtil.show(getActivity(), "支付异常");
                BuyTicketAns.open(getFragmentManager(), selectedPay);
                dismiss();
            }
        };
    }
    /**
     * Makes one PayWayItem per channel and preselects the first, so with two channels item 0 is
     * marked and selectedPay is its channel; with none, nothing is selected.
     */
    private void setupPayWays()
    {
        payManager = new PayChannelManager();
        final List<OrderListActivity.PayWayItem> payWayItemList = new ArrayList<>();

        int channelSize = payManager.getChannels().size();
        for (int i = 0; i < channelSize; i++)
        {
            OrderListActivity.PayWayItem payWayItem = new OrderListActivity.PayWayItem();
            payWayItem.payChannel = payManager.getChannels().get(i);
            payWayItemList.add(payWayItem);
        }
        if (channelSize > 0)
        {
            payWayItemList.get(0).selected = true;
            selectedPay = payWayItemList.get(0).payChannel;
        }
        // Each row shows the channel's icon and label; the selection image shows only on the
        // selected item, and the divider is hidden on the last row, so with two channels row 1 has
        // none.
        CommonListAdapter<OrderListActivity.PayWayItem> payWayAdapter = new CommonListAdapter<OrderListActivity.PayWayItem>(context, payWayItemList, R.layout.order_pay_byway_list_item)
        {
            // These view fields are overwritten on every convert call and only hold the row being
            // bound.
            ImageView payWayIcon;
            TextView  titleTv;

            ImageView selectImg;
            View      splitView;

            @Override
            public void convert(CommonListAdapter.ViewHolder2 holder, OrderListActivity.PayWayItem item)
            {
                payWayIcon = (ImageView) holder.findView(R.id.payByWayIcon);
                titleTv = (TextView) holder.findView(R.id.titleTv);

                payWayIcon.setImageResource(item.payChannel.getIconRes());
                titleTv.setText(item.payChannel.getLabel());


                selectImg = (ImageView) holder.findView(R.id.selectImg);
                splitView = holder.findView(R.id.split);

                if (item.selected)
                {
                    selectImg.setVisibility(View.VISIBLE);
                } else
                {
                    selectImg.setVisibility(View.GONE);
                }

                if (holder.getPosition() == (getCount() - 1)) splitView.setVisibility(View.GONE);
                else splitView.setVisibility(View.VISIBLE);
            }
        };
        binding.listView.setAdapter(payWayAdapter);
        // Tapping keeps a single selection: every item is cleared except the tapped one, so
        // tapping position 1 of [selected, unselected] gives [unselected, selected] and makes
        // channel 1 the selectedPay; the list is then redrawn.
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final List<OrderListActivity.PayWayItem> data = ((CommonListAdapter) parent.getAdapter()).getItems();
                int channelSize=data.size();
                for (int i = 0; i < channelSize; i++) {
                    if (position == i) {
                        data.get(i).selected = true;
                        selectedPay = data.get(i).payChannel;
                    } else data.get(i).selected = false;
                }
                ((CommonListAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends a row without notifying the adapter; rows are only added while initViews builds the
     * dialog, before the adapter is attached.
     */
    private void addText(CharSequence txt) {
        adapter.getItems().add(new JustOneTextHolder.TextItem(txt));
    }


    private void submitPay() {
        // Goes on only while the selected channel holds no order info, as judged by
        // HtmlFontUtil.isBlankObject; a channel that already holds some returns here with no
        // request.
        if (!HtmlFontUtil.isBlankObject(selectedPay.getOrderInfo())) return;

        // The request depends on the channel type; a channel that is neither WeChatPayChannel nor
        // AlipayChannel starts no payment.
        if (selectedPay instanceof WeChatPayChannel) {
            // The loading dialog is hidden again in onText or onValue.
            showLoadingDialog3();

            // The order id goes to the model as a string, for example 1203 as "1203"; the returned
            // OrderPayParam is written into the channel, and payOrder reads it back through
            // getOrderInfo.
            model.getWxayapi(order.orderId+"", new ResultListener<OrderPayParam>() {
                @Override
                public void onText(String s) {
                    // A text reply ends the attempt: the message is shown and no payment starts.
                    dismissLoadingDialog3();
                    ToastUtil.show(getActivity(), s);
                }

                @Override
                public void onValue(OrderPayParam orderPayParam) {
                    dismissLoadingDialog3();
                    ((WeChatPayChannel)selectedPay).serializeParam(orderPayParam);
                    selectedPay.payOrder(getActivity(), selectedPay.getOrderInfo(), payListener);
                }

                @Override
                public void onFailure(String s) {
                }
            });
        }
        else if (selectedPay instanceof AlipayChannel) {
            showLoadingDialog3();
            // Same flow for Alipay, except that the server reply is a plain string, which is set
            // as the channel's order info before payOrder.
            model.getalipayapi(order.orderId+"", new ResultListener<String>() {
                public void onText(String s) {
                    dismissLoadingDialog3();
                    ToastUtil.show(getActivity(), s);
                }

                @Override
                public void onValue(String s) {
                    onAlipayOrder(s);
                }

                public void onAlipayOrder(String orderInfo) {
                    dismissLoadingDialog3();
                    ((AlipayChannel) selectedPay).setOrderInfo(orderInfo);
                    selectedPay.payOrder(getActivity(), selectedPay.getOrderInfo(), payListener);
                }


                @Override
                public void onFailure(String s) {
                }
            });
        }
    }
}
