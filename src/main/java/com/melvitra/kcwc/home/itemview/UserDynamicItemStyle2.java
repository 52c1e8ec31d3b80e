/*
 * Renders one entry of a user's dynamic list: a post body in PostRootView, a pinned marker and the
 * UserDynamicBottomStyle2 strip. The bound item and its position are passed on to both child
 * views. The event callback given to setOnEventCallback reaches the children only during bindData,
 * so it must be set before binding. Tapping the entry opens the detail screen directly for
 * referenced items; otherwise it opens it only when ItemActionHelper.handleItemClick returns
 * false.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;

/**
 * @描述 : 个人主页动态列表页
 */

public class UserDynamicItemStyle2 extends LinearLayout implements View.OnClickListener, BaseRVAdapter.Bindable, BaseRVAdapter.EventSource {

    @BindView(R.id.homecom_dynamic)      PostRootView       mLayoutDynamic;
    @BindView(R.id.stick_ll)             LinearLayout       mTop;
    @BindView(R.id.layout_bottom)        UserDynamicBottomStyle2 layoutBottom;
    private BaseRVAdapter.EventCallback eventCallback;
    HomeListItem dynamicItem;
    private int position;

    /**
     * Unchecked cast: a dataholder that is not an IDynamic throws ClassCastException.
     */
    @Override public void bind(Object dataholder, int position, Object[] customView) {
        bindData((IDynamic<HomeListItem>) (dataholder), position, customView);

    }

    public UserDynamicItemStyle2(Context context) {
        super(context);
        init();
    }

    public UserDynamicItemStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserDynamicItemStyle2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_dynamic_wrapper_style2, this);
        // Full width with content height, set on the view itself, so an instance created without
        // layout params still fills its row.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override public void onClick(View v) {
        eventCallback.onEvent(v.getId(), position);
    }

    public void bindData(IDynamic<HomeListItem> data, int position, Object... custom) {
        this.position = position;
        dynamicItem = data.getDynamic();

        mLayoutDynamic.bindData(dynamicItem, position);
        layoutBottom.bindData(dynamicItem,position);

        // The callback is forwarded only when already set; binding earlier leaves the children
        // with whatever callback they held before.
        if(eventCallback != null) {
            mLayoutDynamic.setOnEventCallback(eventCallback);
            layoutBottom.setOnEventCallback(eventCallback);
        }
        // Any is_top above 0 shows the pinned marker; 0 or less hides it with GONE.
        if (dynamicItem.is_top > 0) {
            mTop.setVisibility(VISIBLE);
        } else {
            mTop.setVisibility(GONE);
        }

        // Each bind replaces the previous listener. The listener reads the dynamicItem field when
        // tapped, so it follows the latest bind.
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                //引用的item无需判断
                if (dynamicItem.isReference()){
                    DynamicDetailActivity.start(getContext(), dynamicItem);
                    return;
                }
                if(!ItemActionHelper.handleItemClick(getContext(),dynamicItem)) {
                    DynamicDetailActivity.start(getContext(), dynamicItem);
                }
            }
        });
    }

}
