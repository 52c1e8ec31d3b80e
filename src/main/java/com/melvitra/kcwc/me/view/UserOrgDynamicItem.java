/*
 * List item view that inflates an event layout into itself and binds a dynamic's HomeListItem into
 * the embedded PostEventRootView. The adapter supplies its event callback through
 * setOnEventCallback and the data through bind, which forwards to bindDynamic. The callback is
 * passed down to the child view during binding, so it must be set before binding. bindDynamic also
 * switches the pinned row, and the item and its button each show a toast when clicked.
 */
package com.melvitra.kcwc.me.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.PostEventRootView;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.util.ToastUtil;

public class UserOrgDynamicItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    HomeListItem item;
    @BindView(R.id.homeevent_dynamic)
    PostEventRootView homeeventDynamic;
    @BindView(R.id.homeevent_btn)
    TextView         homeeventBtn;
    @BindView(R.id.stick_ll)
    LinearLayout     mTop;

    private int position;
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object data, int position, Object[] args) {
        // Unchecked cast: data must be an IDynamic wrapping a HomeListItem, or a
        // ClassCastException is thrown here.
        bindDynamic((IDynamic<HomeListItem>) data,position,args);
    }

    public UserOrgDynamicItem(Context context) {
        super(context);
        initView();
    }

    public UserOrgDynamicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserOrgDynamicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.listitem_home_event, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // Reports the clicked view's id and the last bound position to the adapter's callback.
        eventCallback.onEvent(v.getId(),position);
    }

    public void bindDynamic(IDynamic<HomeListItem> data, final int position, Object... args) {
        this.position = position;
        item = data.getDynamic();
        homeeventDynamic.bindItem(item, position);
        homeeventDynamic.setOnEventCallback(eventCallback);
        // Any positive is_top shows the pinned row, and zero or a negative value hides it, so
        // recycled views are reset either way.
        if (item.is_top > 0) {
            mTop.setVisibility(View.VISIBLE);
        } else {
            mTop.setVisibility(View.GONE);
        }
        // Replaces the whole-item click listener on every bind; this class's own onClick is not
        // the one registered here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getContext(),"进入机构？");
            }
        });
    }


    @OnClick(R.id.homeevent_btn)
    public void onViewClicked() {
            ToastUtil.show(getContext(),"预约");
    }
}
