/*
 * Displays one coupon search result as a tappable row holding only its title. Construction fixes
 * the row's size, inflates the coupon layout and binds the views. bindData writes the title, hides
 * the address line and sets a listener that hands the coupon to the adapter callback.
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

public class ResultCouponItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder{
    public ResultCouponItemView(Context context) {
        super(context);
        initView();
    }

    public ResultCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    SeekDetailsBean.DataList coupon;
    @BindView(R.id.address_name_tv) TextView addressNameTv;
    @BindView(R.id.address_tv) TextView addressTv;
    @BindView(R.id.divider) View divider;

    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        setBackgroundColor(0xFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflation has to come before ButterKnife.bind, which throws if address_name_tv,
        // address_tv or divider is absent.
        LayoutInflater.from(getContext()).inflate(R.layout.item_coupon, this);
        ButterKnife.bind(this);
    }

    public void bindData(final SeekDetailsBean.DataList data, int position, Object... args) {
        this.coupon = data;
        // A null title leaves the name view empty.
        addressNameTv.setText(coupon.title);
        addressTv.setVisibility(GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes event 6, the coupon and the extra argument 5; the callback is read at tap
                // time and skipped when unset.
                if(eventCallback!=null)eventCallback.onEvent(6, data, 5);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        // Any data other than a SeekDetailsBean.DataList fails this cast.
        bindData((SeekDetailsBean.DataList) data, position, args);
    }
}
