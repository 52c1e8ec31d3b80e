/*
 * Shows one organisation dynamic in the search results by handing a HomeListItem to a
 * PostEventRootView, toggling a top marker, and showing toasts on taps. setOnEventCallback should
 * come before bindData, because bindData passes the stored callback on to the child view at that
 * moment.
 */
package com.melvitra.kcwc.seek.view;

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

public class SROrgDynamicItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Position from the last bind, sent with the view id when onClick forwards an event.
     */
    private int position;
    HomeListItem item;

    @BindView(R.id.homeevent_dynamic)
    PostEventRootView homeeventDynamic;
    @BindView(R.id.homeevent_btn)
    TextView homeeventBtn;
    @BindView(R.id.stick_ll)
    LinearLayout mTop;

    public SROrgDynamicItem(Context context) {
        super(context);
        initView();
    }

    public SROrgDynamicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SROrgDynamicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // View.inflate with this as the root attaches the layout's children to this layout before
        // ButterKnife looks them up.
        View.inflate(getContext(), R.layout.listitem_home_event, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View view) {
        // Forwards the clicked view's id and the stored position; eventCallback must have been set
        // first.
        eventCallback.onEvent(view.getId(), position);
    }

    @OnClick(R.id.homeevent_btn)
    public void onViewClicked() {
        ToastUtil.showToast(getContext(),"预约");

    }


    public void bindData(IDynamic<HomeListItem> dynamic, int position, Object... args) {
        this.position = position;
        item = dynamic.getDynamic();
        homeeventDynamic.bindItem(item, position);
        homeeventDynamic.setOnEventCallback(eventCallback);
        // A positive is_top shows the top marker, and 0 or below hides it, which resets a reused
        // row.
        if (item.is_top > 0) {
            mTop.setVisibility(VISIBLE);
        } else {
            mTop.setVisibility(GONE);
        }
        // Each bind sets a fresh row listener that only shows a toast.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(getContext(), "进入机构？");
            }
        });

    }

    @Override
    public void bind(Object dynamicItem, int position, Object... args) {
        // Casts to IDynamic; an argument of another type throws ClassCastException before bindData
        // runs.
        bindData((IDynamic<HomeListItem>) dynamicItem, position, args);

    }
}
