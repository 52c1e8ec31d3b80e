/*
 * Lists a store's events. The store id from the launching intent is sent with the user's token to
 * StoreDataPresenter, which calls back into this view through showData, and showEvents binds the
 * result to a ListView. Each row shows the date range, a sized cover image, the title and an
 * optional address. A tap opens a detail screen chosen by the event's model value, and loading
 * state from the presenter is mirrored through the base activity's indicator.
 */
package com.melvitra.kcwc.see.dealer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.driving.driv.DrivingDetailsActivity;
import com.melvitra.kcwc.driving.please.PleasePlayDetailsActivity;
import com.melvitra.kcwc.mvp.model.StoreEventModel;
import com.melvitra.kcwc.mvp.presenter.StoreDataPresenter;
import com.melvitra.kcwc.mvp.view.StoreDataView;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreEventActivity extends BaseActivity implements AdapterView.OnItemClickListener, StoreDataView {
    @Override
    public void showData(Object t) {
        // The cast relies on the presenter delivering a List of StoreEventModel; any other payload
        // fails here with a ClassCastException.
        showEvents((List<StoreEventModel>) t);
    }

    private String storeId;
    private StoreDataPresenter presenter;

    @Override
    protected void setUpViews() {
        // Views are looked up before the request is made, so listView exists when results reach
        // showEvents.
        initViews();
        presenter = new StoreDataPresenter();
        presenter.attachView(this);
        presenter.getStoreEvents(storeId, UserUtil.getToken(mContext));
    }

    @Override
    protected void titleBarCallback(ImageButton leftbtn, FunctionView rightBtn, TextView middleView) {
        backEvent(leftbtn);
        middleView.setText("店铺活动列表");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read before the layout is set, so storeId already holds it when setUpViews
        // passes it to the presenter.
        storeId = getIntent().getStringExtra("id");
        super.setContentView(R.layout.activity_store_events);
    }

    public void showEvents(List<StoreEventModel> list) {
        // A new adapter is built on every call, so a later result replaces the rows instead of
        // adding to them.
        listView.setAdapter(new CommonListAdapter<StoreEventModel>(mContext, R.layout.store_event_list_item, list) {
            protected SimpleDraweeView coverImg;
            protected TextView timeTv;
            protected RelativeLayout contentLayout;
            protected ImageView statusImg;

            @Override
            public void convert(ViewHolder2 holder, StoreEventModel item) {
                statusImg = (ImageView) holder.findView(R.id.statusImg);
                contentLayout = (RelativeLayout) holder.findView(R.id.contentLayout);
                timeTv = (TextView) holder.findView(R.id.time);
                coverImg = (SimpleDraweeView) holder.findView(R.id.cover);
                timeTv.setText(item.beginDate + "    至    " + item.endDate);
                coverImg.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.logo, 270, 203)));
                // Only the row at position 0 gets text_color10 and every other row gets
                // text_color9; both branches set the color so a reused row view cannot keep the
                // other one.
                if (holder.getPosition() == 0)
                    timeTv.setTextColor(mRes.getColor(R.color.text_color10));
                else
                    timeTv.setTextColor(mRes.getColor(R.color.text_color9));
                RelativeLayout descLayout = (RelativeLayout) holder.findView(R.id.descLayout);
                TextView titleTv = (TextView) holder.findView(R.id.titleTv);
                TextView addressTv = (TextView) holder.findView(R.id.addressTv);
                // Concatenating with an empty string turns a null title into the text null rather
                // than passing null to setText.
                titleTv.setText("" + item.title);
                addressTv.setText(item.destination);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) descLayout.getLayoutParams();
                // An empty address, or one whose text contains null, hides the address line and
                // makes the description block 30dp high. Any other address is shown and the block
                // is 44dp, so a real destination always gets the taller block. Both branches set
                // height and visibility so a reused row is reset.
                if (TextUtils.isEmpty(item.destination) || item.destination.contains("null")) {
                    params.height = BitmapUtils.dip2px(context, 30.0F);
                    addressTv.setVisibility(View.GONE);
                } else {
                    params.height = BitmapUtils.dip2px(context, 44.0F);
                    addressTv.setVisibility(View.VISIBLE);
                }
                // The changed params are set back so the new height takes effect on the next
                // layout.
                descLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {
        // A failed load only hides the indicator; the list keeps what it showed before and no
        // error is displayed.
        showLoadingIndicator(false);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    protected ListView listView;

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        // This activity is the click listener, so every row tap reaches onItemClick.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The event is read from the current adapter, so it matches the rows bound by the last
        // showEvents call.
        StoreEventModel store = (StoreEventModel) parent.getAdapter().getItem(position);
        String model = store.model;
        Map params = new HashMap<>();
        params.put("id", "" + store.id);
        // cycle events open the driving detail screen and play events the play detail screen, each
        // with the event id as a string under id; any other model value, including null, does
        // nothing.
        if ("cycle".equals(model)) {
            ToastUtil.startActivity(mContext, params, DrivingDetailsActivity.class);
        } else if ("play".equals(model)) {
            ToastUtil.startActivity(mContext, params, PleasePlayDetailsActivity.class);
        }
    }
}
