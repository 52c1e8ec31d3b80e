/*
 * Lists one address search result as a clickable row that shows the name and, when present, the
 * address line. The constructors size the row, inflate its layout and bind the views. bindData
 * fills them and installs a listener that passes the address to the adapter's event callback. The
 * callback is read at tap time, so it can be set before or after binding.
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
import com.melvitra.kcwc.mvp.model.RoadBookAddressModel;
import com.melvitra.kcwc.util.TextUtil;

public class ResultAddressItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{
    public ResultAddressItemView(Context context) {
        super(context);
        initView();
    }

    public ResultAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultAddressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    RoadBookAddressModel address;
    @BindView(R.id.address_name_tv) TextView addressNameTv;
    @BindView(R.id.address_tv) TextView addressTv;
    @BindView(R.id.divider) View divider;

    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_recommend, this);
        ButterKnife.bind(this);
    }

    public void bindData(final RoadBookAddressModel data, int position, Object... args) {
        this.address = data;
        addressNameTv.setText(address.getName());
        // Both branches set visibility, so a recycled row that once hid the address shows it again
        // for the next item; text that TextUtil.isValidText rejects hides the line.
        if(TextUtil.isValidText(address.getAddress())) {
            addressTv.setVisibility(VISIBLE);
            addressTv.setText(address.getAddress());
        }else addressTv.setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends event 6 with the bound address and the extra argument 2; nothing happens
                // while no callback is set.
                if(eventCallback!=null)eventCallback.onEvent(6, data, 2);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        bindData((RoadBookAddressModel) data, position, args);
    }
}
