/*
 * Shows one store search result as a clickable row with its name and address. The constructors
 * give the row full width and content height, inflate the store layout and bind the views.
 * bindData writes both texts and sets a listener that passes the store to the adapter callback. It
 * shares its layout with RecommendStoreItemView but binds a SeekDetailsBean.DataList instead of a
 * RoadBookOrgModel.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;

public class ResultStoreItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{
    public ResultStoreItemView(Context context) {
        super(context);
        initView();
    }

    public ResultStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultStoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    SeekDetailsBean.DataList store;
    @BindView(R.id.address_name_tv) TextView addressNameTv;
    @BindView(R.id.address_tv) TextView addressTv;
    @BindView(R.id.divider) View divider;

    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_store, this);
        ButterKnife.bind(this);
    }

    public void bindData(final SeekDetailsBean.DataList data, int position, Object... args) {
        this.store = data;
        addressNameTv.setText(store.name);
        // Unlike the other rows here, this one fills the address view rather than hiding it.
        addressTv.setText(store.address);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends event 6, the store and the extra argument 3; the null check makes taps
                // before a callback is set do nothing.
                if(eventCallback!=null)eventCallback.onEvent(6, data, 3);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        // The cast fails with a ClassCastException for any other item type.
        bindData((SeekDetailsBean.DataList) data, position, args);
    }
}
