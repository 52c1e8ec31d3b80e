/*
 * Builds a fixed-height white row for a RecyclerView list that reports event code 3 to the
 * adapter's callback when tapped. Each constructor calls initView, which inflates the row layout
 * and binds its resources. bindData, reached through bind, only attaches the click listener.
 * setOnEventCallback stores the callback that the listener reads at click time.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */
public class GroupManagerAddBtnView extends ConstraintLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder<String>{

    /**
     * Row height in pixels, taken from the dimension resource by ButterKnife.bind; it stays 0
     * until initView has bound.
     */
    @BindDimen(R.dimen.dp50)
    int height;
    @BindColor(R.color.white)
    int c_bg;
    /**
     * Set by the adapter through setOnEventCallback and may be null, in which case taps do
     * nothing.
     */
    BaseRVAdapter.EventCallback eventCallback;


    @Override
    public void bind(String data, int pos, Object... payloads) {
        bindData(data, pos, payloads);
    }

    public GroupManagerAddBtnView(Context context) {
        super(context);
        initView();
    }

    public GroupManagerAddBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupManagerAddBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.item_group_manager_add_btn, this);
        // Binding has to come before the two calls below, because height and c_bg are filled only
        // here; in the other order the row would get height 0 and colour 0, which is transparent.
        ButterKnife.bind(this);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setBackgroundColor(c_bg);

    }

    /**
     * The data, position and payloads are ignored. Each bind replaces the click listener, and the
     * listener checks the callback when clicked, not when bound.
     */
    public void bindData(String data, int pos, Object... payloads) {


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(eventCallback != null){
                    eventCallback.onEvent(3);
                }

            }
        });

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }

}
