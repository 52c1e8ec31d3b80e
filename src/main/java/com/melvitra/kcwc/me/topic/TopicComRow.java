/*
 * Renders one topic item in a home-style list by inflating a layout that hosts a TopicRootView and
 * handing that view the item. HomeBaseRow drives the order: initChildViews inflates, bindListeners
 * looks up rootView, and updateViews binds the data and the click behaviour, so rootView exists
 * before it is used.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.HomeBaseRow;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;

public class TopicComRow  extends HomeBaseRow implements  View.OnClickListener{

    private TopicRootView rootView;

    public TopicComRow(Context context, HomeListItem data, BaseAdapter adapter, int position){
        super(context, data, adapter, position);
    }


    @Override
    protected void initChildViews() {
        inflater.inflate(R.layout.listitem_topic_com, this);
    }

    @Override
    protected void bindListeners() {
        rootView = findViewById(R.id.homecom_dynamic);
    }

    @Override
    protected void updateViews() {
        rootView.bindItem(data,position);
        // The callback is forwarded only once set; a row bound before setOnEventCallback is called
        // leaves the root view without it until the next update.
        if(eventCallback != null){
            rootView.setOnEventCallback(eventCallback);
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reference items, and items that ItemActionHelper does not handle, open the
                // dynamic detail screen.
                if (data.isReference()
                        || !ItemActionHelper.handleItemClick(getContext(), data)) {
                    DynamicDetailActivity.start(getContext(), data);
                }
            }
        });
    }

    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void onClick(View view) {
        // Needs setOnEventCallback to have been called first. Passes the clicked view's id along
        // with this row's position and item.
        eventCallback.onEvent(view.getId(),position,data);
    }
}
