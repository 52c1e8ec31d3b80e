/*
 * Presents one stop from search results as a clickable row showing its name. Each constructor
 * sizes the row, inflates the stop layout and binds its views. bindData stores the item, writes
 * the name, hides the address line and replaces the click listener, which forwards the item to the
 * adapter callback.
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

public class ResultStopItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{
    public ResultStopItemView(Context context) {
        super(context);
        initView();
    }

    public ResultStopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultStopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    SeekDetailsBean.DataList stop;
    @BindView(R.id.address_name_tv) TextView addressNameTv;
    @BindView(R.id.address_tv) TextView addressTv;
    @BindView(R.id.divider) View divider;

    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_stop, this);
        ButterKnife.bind(this);
    }

    public void bindData(final SeekDetailsBean.DataList data, int position, Object... args) {
        this.stop = data;
        // Reads the name field, while ResultCouponItemView reads title from the same DataList
        // type.
        addressNameTv.setText(stop.name);
        addressTv.setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires event 6 with the stop and the extra argument 4 only when a callback is
                // set; the listener captures this bind's data, so each rebind installs a fresh
                // one.
                if(eventCallback!=null)eventCallback.onEvent(6, data, 4);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        // The callback is only stored here; the listener reads it on each tap.
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        bindData((SeekDetailsBean.DataList) data, position, args);
    }
}
