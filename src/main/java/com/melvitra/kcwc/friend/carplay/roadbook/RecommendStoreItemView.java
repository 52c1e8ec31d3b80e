/*
 * Shows one organisation as a clickable row in a recycler list and reports taps through an adapter
 * callback. Construction sizes the row to full width and content height, inflates the store layout
 * and binds its views. bindData then writes the name, hides the address line and installs a click
 * listener. The callback may be set before or after binding, since the listener reads it only when
 * tapped.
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
import com.melvitra.kcwc.mvp.model.RoadBookOrgModel;

public class RecommendStoreItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{

    public RecommendStoreItemView(Context context) {
        super(context);
        initView();
    }

    public RecommendStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendStoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    RoadBookOrgModel org;
    @BindView(R.id.address_name_tv) TextView addressNameTv;
    @BindView(R.id.address_tv) TextView addressTv;
    @BindView(R.id.divider) View divider;

    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run before ButterKnife.bind, which fails if any of the three bound ids is missing
        // from the layout.
        LayoutInflater.from(getContext()).inflate(R.layout.item_store, this);
        ButterKnife.bind(this);
    }

    public void bindData(final RoadBookOrgModel data, int position, Object... args) {
        this.org = data;
        addressNameTv.setText(org.getName());
        addressTv.setVisibility(GONE);
        // A new listener replaces the old one on each bind, so a recycled row reports the data it
        // shows now; with no callback set a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventCallback!=null)eventCallback.onEvent(5, data);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        bindData((RoadBookOrgModel) data, position, args);
    }
}
