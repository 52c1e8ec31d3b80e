/*
 * Lists the sales staff of one store. setUpViews builds the adapter over salers and calls
 * loadSalers, which fetches the store's sales list through ShopApi and refills salers. A tap on a
 * person with a positive userId opens their sales home page. The request's subscription goes into
 * a CompositeDisposable, and onDestroy clears it, so a late response is dropped after the screen
 * closes.
 */
package com.melvitra.kcwc.see.dealer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.see.shop.contactus.ContactUsInfo;
import com.melvitra.kcwc.see.shop.contactus.view.SalesListViewHolder;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The sales staff of one store ("id": the store's org id), from the store's sales list. A tap
 * opens the salesperson's home card.
 */
public class SalespersonListActivity extends BaseActivity {

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SalespersonListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String orgId;
    /**
     * The adapter reads this list directly; onNext refills it in place and never replaces it.
     */
    private final List<SalesListViewHolder.SalesPerson> salers = new ArrayList<>();
    private CommonListAdapter<SalesListViewHolder.SalesPerson> adapter;
    private TextView emptyView;
    /**
     * Collects the request's Disposable in onSubscribe; onDestroy clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the activity starts without the extra; it is passed to the request as
        // it is.
        orgId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_salesperson_list);
    }

    @Override
    protected void titleBarCallback(ImageButton back, FunctionView function, TextView title) {
        backEvent(back);
        if (title != null) {
            title.setText("销售顾问");
        }
    }

    @Override
    protected void setUpViews() {
        emptyView = (TextView) findViewById(R.id.salesperson_empty);
        ListView listView = (ListView) findViewById(R.id.salesperson_list);
        adapter = new CommonListAdapter<SalesListViewHolder.SalesPerson>(this, R.layout.item_salesperson, salers) {
            @Override
            public void convert(ViewHolder2 holder, SalesListViewHolder.SalesPerson item) {
                holder.loadImageSafely(R.id.salesperson_avatar, item.avatarUrl);
                holder.setText3(R.id.salesperson_name, item.nickname);
                // A null rating shows as 服务0分; any other rating is shown as received, so "4.8"
                // gives 服务4.8分.
                holder.setText3(R.id.salesperson_star, "服务" + (item.starRating == null ? "0" : item.starRating) + "分");
                holder.setText3(R.id.salesperson_words, item.slogan);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SalesListViewHolder.SalesPerson person = salers.get(position);
                // A person without a positive user id has no page to open, so the tap is ignored.
                if (person.userId > 0) {
                    GotoModuleUtils.showSalesHomePage(getSupportFragmentManager(), person.userId);
                }
            }
        });
        loadSalers();
    }

    private void loadSalers() {
        // Turned off again in onComplete or onError.
        showLoadingIndicator(true);
        HttpClientUtil.subscribe(ShopApi.getService().getSalerList(orgId, UserUtil.getToken(mContext)),
                new Observer<ResponseMessage<ContactUsInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<ContactUsInfo> value) {
                        // Cleared first, so a failed status also empties the list and brings up
                        // the empty view.
                        salers.clear();
                        if (value.statusCode == 0 && value.data != null && value.data.salers != null) {
                            salers.addAll(value.data.salers);
                        } else if (value.statusCode != 0) {
                            // A non-zero status shows the server's message; status 0 with no data
                            // just leaves the list empty.
                            ToastUtil.show(mContext, value.statusMessage);
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(salers.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingIndicator(false);
                        // On an error salers keeps its previous contents, and the empty view is
                        // still made visible.
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the indicator after a successful response.
                        showLoadingIndicator(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending request, so its callbacks no longer reach the views after
        // destruction.
        disposables.clear();
        super.onDestroy();
    }
}
