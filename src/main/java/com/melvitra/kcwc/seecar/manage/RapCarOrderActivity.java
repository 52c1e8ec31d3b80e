/*
 * Lists open see-car requests and lets a salesman grab them from the list. onResume reloads the
 * first 50 requests each time the screen shows, so it refreshes after returning from a request or
 * the grabbed list. showHead fills the total count and showPreBuyList replaces the rows. A
 * successful grab removes its row locally and shows the popup. colorsOf is shared with
 * IRapSeecarActivity.
 */
package com.melvitra.kcwc.seecar.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.callback.ThrottledClickListener;
import com.melvitra.kcwc.mvp.model.Pagination;
import com.melvitra.kcwc.mvp.model.RapBuymotoModel;
import com.melvitra.kcwc.mvp.presenter.RapOrderMotoPresenter;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.mvp.view.RapOrderMotoView;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

/**
 * 抢单: the open see-car requests a salesman can grab. Grabbing one shows it in RapBuyOrderPopup
 * and moves it to the grabbed list (HasRapedOrderActivity, the title button); tapping a row opens
 * the request (IRapSeecarActivity).
 */
public class RapCarOrderActivity extends BaseActivity implements RapOrderMotoView {

    private RapOrderMotoPresenter presenter;
    private ListView listView;
    private TextView countView;
    private View emptyView;
    /**
     * A final list shared with the adapter; it is only refilled or trimmed, never replaced.
     */
    private final ArrayList<RapBuymotoModel.RapbuyItem> items = new ArrayList<>();
    private CommonListAdapter<RapBuymotoModel.RapbuyItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapcarorder);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionBtn, TextView titleTv) {
        backEvent(backBtn);
        if (titleTv != null) {
            titleTv.setText("抢单");
        }
        if (functionBtn != null) {
            // Clears the title button before adding the text, so it holds only this one label.
            functionBtn.removeAllViews();
            functionBtn.addColoredText("已抢单", R.color.text_color10);
            functionBtn.setOnClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    ToastUtil.startActivity(getContext(), HasRapedOrderActivity.class);
                }
            });
        }
    }

    @Override
    protected void setUpViews() {
        presenter = new RapOrderMotoPresenter();
        presenter.attachView(this);
        listView = (ListView) findViewById(R.id.raporder_lv);
        countView = (TextView) findViewById(R.id.raporder_count);
        emptyView = findViewById(R.id.raporder_empty);
        adapter = new CommonListAdapter<RapBuymotoModel.RapbuyItem>(this, items, R.layout.item_rapcarorder) {
            @Override
            public void convert(ViewHolder2 holder, final RapBuymotoModel.RapbuyItem item) {
                holder.setText3(R.id.rap_item_car, item.car_name);
                holder.setText3(R.id.rap_item_user, item.contact + "发出一条看车需求");
                holder.setText3(R.id.rap_item_address, item.one_city_name + "|" + item.two_city_name);
                holder.setText3(R.id.rap_item_color, colorsOf(item));
                holder.setText3(R.id.rap_item_time, item.create_time);
                holder.setText3(R.id.rap_item_count, item.offerCount + "人抢单");
                // A new listener is set on each bind, so a reused row view grabs the item it
                // currently shows.
                holder.findView(R.id.rap_item_btn).setOnClickListener(new ThrottledClickListener() {
                    @Override
                    protected void onThrottledClick(View v) {
                        grab(item);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps outside the loaded items are ignored.
                if (position < 0 || position >= items.size()) {
                    return;
                }
                Intent intent = new Intent(getContext(), IRapSeecarActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always page 1 with 50 per page, so at most 50 requests are listed, and each resume
        // reloads them.
        presenter.getRapOrderList(UserUtil.getToken(this), 1, 50);
    }

    /**
     * Empty parts are left out. For example, exterior "白" with a blank interior gives "外观: 白  "
     * with trailing spaces, and two blank names give "".
     */
    static String colorsOf(RapBuymotoModel.RapbuyItem item) {
        StringBuilder builder = new StringBuilder();
        if (!HtmlFontUtil.isBlankText(item.out_color_name)) {
            builder.append("外观: ").append(item.out_color_name).append("  ");
        }
        if (!HtmlFontUtil.isBlankText(item.in_color_name)) {
            builder.append("内饰: ").append(item.in_color_name);
        }
        return builder.toString();
    }

    private void grab(final RapBuymotoModel.RapbuyItem item) {
        presenter.rapOrder(UserUtil.getToken(this), item.id, new ReplyPresenter.Reply<Object>() {
            @Override
            public void onData(Object data) {
                // The grabbed row leaves this list right away, and the empty view shows if it was
                // the last one.
                item.offerCount++;
                items.remove(item);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                new RapBuyOrderPopup(getContext(), item).showAtLocation(listView, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void showHead(Pagination pagination) {
        // The total comes from the server's pagination, so it can be higher than the number of
        // rows loaded.
        countView.setText("共" + pagination.count + "条需求");
    }

    @Override
    public void showPreBuyList(ArrayList<RapBuymotoModel.RapbuyItem> list) {
        // Replaces all rows with the newly loaded page.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        ToastUtil.show(getContext(), "网络错误");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
