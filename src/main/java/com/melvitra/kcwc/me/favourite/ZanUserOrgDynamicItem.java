/*
 * Row view that ZanAdapter uses for items with a positive org_id. It inflates the
 * listitem_home_event layout, binds its views with ButterKnife and hands the item to the embedded
 * PostEventRootView. On each bind it also sets the pin marker and a row tap listener that shows a
 * toast. The homeevent_btn tap reaches onViewClicked through the @OnClick binding, not through a
 * listener set here.
 */
package com.melvitra.kcwc.me.favourite;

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
import com.melvitra.kcwc.util.ToastUtil;

public class ZanUserOrgDynamicItem extends LinearLayout implements View.OnClickListener ,BaseRVAdapter.EventCallbackHost ,BaseRVAdapter.ItemBinder{
    /**
     * onClick dereferences this, so it must be set before onClick runs.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    @BindView(R.id.homeevent_dynamic)
    PostEventRootView         homeeventDynamic;
    @BindView(R.id.homeevent_btn)
    TextView                  homeeventBtn;
    @BindView(R.id.stick_ll)
    LinearLayout              mTop;

    /**
     * Position from the latest bind, sent by onClick along with the view id.
     */
    private int position;

    @Override
    public void bind(Object data, int position, Object[] payloads) {
        bindData(((HomeListItem) data), position, payloads);
    }


    public ZanUserOrgDynamicItem(Context context) {
        super(context);
        initView();

    }

    public ZanUserOrgDynamicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ZanUserOrgDynamicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        // Inflation must come before ButterKnife.bind, which needs homeevent_btn and the other ids
        // to exist.
        inflate(getContext(), R.layout.listitem_home_event, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onClick(View v) {
        eventCallback.onEvent(v.getId(),position);
    }

    public void bindData(final HomeListItem item,int position,Object ... payloads) {
        this.position = position;

        homeeventDynamic.bindItem(item, position);

        // A positive is_top shows the pin marker; zero or below hides it.
        if (item.is_top > 0) {
            mTop.setVisibility(VISIBLE);
        } else {
            mTop.setVisibility(GONE);
        }
        // Replaced on every bind, so a recycled view's row listener belongs to its current item.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "进入机构？");
            }
        });

    }

    /**
     * Called through the binding's debouncing listener on homeevent_btn.
     */
    @OnClick(R.id.homeevent_btn)

    public void onViewClicked() {
        ToastUtil.showToast(getContext(),"预约");
    }
}
