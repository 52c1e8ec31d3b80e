/*
 * Shows an event post in a list row: the inflated PostEventRootView is filled through bindItem,
 * and an action button is styled from the media attachment's source_model. A callback handed in
 * through setOnEventCallback is stored, passed to the inner view on each update and used by
 * onClick for views without a tag.
 */
package com.melvitra.kcwc.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.PostEventRootView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 活动
 */

public class HomeEventRow extends HomeBaseRow implements View.OnClickListener {
    private PostEventRootView dynamicView;
    private TextView actionButton;
    private Resources resources;
    private BaseRVAdapter.EventCallback eventCallback;

    public HomeEventRow(Context context, HomeListItem data, BaseAdapter baseAdapter, int pos) {
        super(context, data, baseAdapter, pos);
        resources = context.getResources();
    }

    @Override
    protected void initChildViews() {
        inflater.inflate(R.layout.listitem_home_event, this);
    }

    @Override
    protected void bindListeners() {
        dynamicView = (PostEventRootView) findViewById(R.id.homeevent_dynamic);
        actionButton = (TextView) findViewById(R.id.homeevent_btn);
    }

    @Override
    protected void updateViews() {
        // data must also be an IDynamic, or this cast throws ClassCastException. The callback is
        // forwarded only when one is set, so setOnEventCallback has to run before updateViews for
        // the inner view to receive it.
        dynamicView.bindItem((IDynamic) data, position);
        if (null != eventCallback)
            dynamicView.setOnEventCallback(eventCallback);
        // The String switch compares with equals. event, eventNewCar, specialCar and
        // specialBenefit share one text and background, coupon, benefit and storeCar each get
        // their own, and any other model matches no case.
        switch (data.media.attache.source_model) {
        case "event":
        case "eventNewCar":
        case "specialCar":
        case "specialBenefit":
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("抢门票");
            actionButton.setBackgroundResource(R.drawable.rect_orange_radius17);
            break;
        case "coupon":
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("领取");
            actionButton.setBackgroundResource(R.drawable.rect_orange_radius17);
            break;
        case "benefit":
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("询价");
            actionButton.setBackgroundResource(R.drawable.rect_orange_radius17);
            break;
        case "storeCar":
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("预约");
            actionButton.setBackgroundResource(R.drawable.rect_blue_radius17);
            break;
        }

        actionButton.setVisibility(View.GONE);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        // Stored here and handed to the inner view on the next updateViews.
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        // A view tagged 1 that is the action button shows a 预约 toast, and any other tagged view
        // does nothing. Untagged views send their id and this row's position to the stored
        // callback.
        if (null != view.getTag()) {
            int tag = (int) view.getTag();
            if (tag == 1) {
                switch (view.getId()) {
                case R.id.homeevent_btn:
                    ToastUtil.show(context, "预约");
                    break;
                }
            }
        } else {
            eventCallback.onEvent(view.getId(), position);
        }

    }
}
