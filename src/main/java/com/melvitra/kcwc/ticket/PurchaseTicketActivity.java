/*
 * Lists the ticket classes the presenter returns for one show id, keeps at most one of them
 * selected, and turns that selection into an order for a single ticket. onCreate reads the id,
 * builds the list and asks the presenter for tickets; showBuyTickets refills the shared tickets
 * list, preselects the first class in stock and refreshes the total. The selected flag on each
 * TicketBean is the only record of the choice, so selectedTicket, showTotal, submitOrder and
 * generateOrderSuccess each rescan the list for it. Once the presenter reports an order id,
 * OrderListActivity is started for a result, and this screen closes only if that result says the
 * order was paid.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.ActivityPurchaseTicketBinding;
import com.melvitra.kcwc.mvp.model.BuyTicketModel;
import com.melvitra.kcwc.mvp.presenter.BuyTicketlPresenter;
import com.melvitra.kcwc.mvp.view.BuyTicketView;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Buy show tickets: the ticket classes of one show or event (extra "id"), one chosen; "提交订单"
 * creates the order and OrderListActivity pays it.
 */
public class PurchaseTicketActivity extends BaseActivity implements BuyTicketView {

    /**
     * Request code for the payment screen; onActivityResult matches on it to tell the payment
     * result apart from any other result.
     */
    private static final int REQUEST_PAY = 1;

    private ActivityPurchaseTicketBinding binding;
    /**
     * Attached in onCreate after the list exists and detached in onDestroy, before super.
     */
    private final BuyTicketlPresenter presenter = new BuyTicketlPresenter();
    /**
     * Backing list of the adapter; being final, it is cleared and refilled in place, so the
     * adapter always holds the current contents.
     */
    private final List<BuyTicketModel.TicketBean> tickets = new ArrayList<>();
    private CommonAdapter<BuyTicketModel.TicketBean> adapter;
    private String activityId;
    private String eventName;

    /**
     * The id travels as a String extra, e.g. 42 becomes "42"; starting an activity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PurchaseTicketActivity.class);
        intent.putExtra("id", String.valueOf(id));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, int id) {
        start(context, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read as a plain Object, so a non-String value still works through
        // String.valueOf; a missing extra or missing extras leave activityId empty rather than
        // null.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        activityId = id == null ? "" : String.valueOf(id);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_ticket);
        binding.setPurchaseTicketActivity(this);
        // The adapter has to exist before loading starts, because showBuyTickets calls
        // adapter.notifyDataSetChanged.
        initList();
        presenter.attachView(this);
        presenter.loadTickets(activityId, "0", "");
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("购票");
        }
    }

    private void initList() {
        binding.ticketList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BuyTicketModel.TicketBean>(this, R.layout.item_purchase_ticket, tickets) {
            @Override
            public void convert(ViewHolder holder, final BuyTicketModel.TicketBean item) {
                ((TextView) holder.findView(R.id.purchase_ticket_name)).setText(item.name);
                ((TextView) holder.findView(R.id.purchase_ticket_price)).setText("￥" + item.price);
                ((TextView) holder.findView(R.id.purchase_ticket_remarks)).setText(
                        item.stock <= 0 ? "已售罄" : item.remarks);
                holder.getItemView().setSelected(item.selected);
                // Tapping a class marks it and unmarks every other one, so exactly one stays
                // selected; a sold-out class (stock 0 or less) ignores the tap.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.stock <= 0) {
                            return;
                        }
                        for (BuyTicketModel.TicketBean t : tickets) {
                            t.selected = t == item;
                        }
                        // The whole list is redrawn because the row that lost its selection
                        // changes too.
                        adapter.notifyDataSetChanged();
                        showTotal();
                    }
                });
            }
        };
        binding.ticketList.setAdapter(adapter);
        binding.submitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    /**
     * Returns the first ticket flagged selected, or null when none is, e.g. when the list is empty
     * or every class is sold out.
     */
    private BuyTicketModel.TicketBean selectedTicket() {
        for (BuyTicketModel.TicketBean t : tickets) {
            if (t.selected) {
                return t;
            }
        }
        return null;
    }

    /**
     * The total is the price of the one selected ticket, since an order holds one ticket; with
     * nothing selected it reads ￥0 and submitting is disabled.
     */
    private void showTotal() {
        BuyTicketModel.TicketBean t = selectedTicket();
        binding.totalTv.setText(t == null ? "￥0" : "￥" + t.price);
        binding.submitOrder.setEnabled(t != null);
    }

    @Override
    public void showBuyTickets(BuyTicketModel model) {
        // A null model leaves the screen as it is.
        if (model == null) {
            return;
        }
        eventName = model.name;
        binding.senseName.setText(model.name);
        if (!TextUtils.isEmpty(model.cover)) {
            binding.img.setImageURI(ImageUrlUtil.getImageUrl(model.cover));
        }
        if (!TextUtils.isEmpty(model.rule)) {
            binding.llweb.setVisibility(View.VISIBLE);
            // The rule HTML is loaded as data with no base URL; when there are no rules the whole
            // block is hidden.
            binding.web.loadDataWithBaseURL(null, model.rule, "text/html", "utf-8", null);
        } else {
            binding.llweb.setVisibility(View.GONE);
        }
        tickets.clear();
        if (model.tickets != null) {
            tickets.addAll(model.tickets);
        }
        // Preselects the first class in stock: stocks [0, 5, 3] select the second, and all zero
        // select nothing, which leaves submit disabled.
        for (BuyTicketModel.TicketBean t : tickets) {
            if (t.stock > 0) {
                t.selected = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
        showTotal();
    }

    private void submitOrder() {
        BuyTicketModel.TicketBean t = selectedTicket();
        // Nothing is sent without a selection, and nothing is sent when checkLogin returns false.
        if (t == null || !UserUtil.checkLogin(this)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("activity_id", activityId);
        params.put("ticket_id", t.id);
        // One ticket of the selected class per order.
        params.put("num", 1);
        presenter.createOrder(params);
    }

    @Override
    public void generateOrderSuccess(String orderId) {
        // The title joins the event name and the ticket name with a space, e.g. "Show A" and "VIP"
        // give "Show A VIP"; the price falls back to "0" if nothing is selected.
        BuyTicketModel.TicketBean t = selectedTicket();
        OrderListActivity.startForResult(this, orderId,
                (eventName == null ? "" : eventName) + (t == null ? "" : " " + t.name),
                t == null ? "0" : t.price, REQUEST_PAY);
    }

    @Override
    public void generateOrderFailure(String message) {
        ToastUtil.show(mContext, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the payment screen returned RESULT_OK and isPaid confirms payment;
        // otherwise the user stays on this screen.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK && OrderListActivity.isPaid(data)) {
            finish();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // Hides the indicator before showing the network-failure toast.
        showLoadingIndicator(false);
        ToastUtil.show(mContext, "网络失败");
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
