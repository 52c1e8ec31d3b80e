/*
 * List row view that inflates item_event_role into itself and binds its dot and title views. As a
 * BaseRVAdapter.ItemBinder, it shows an EventRoleDialog.RoleItem's text and colour. Every
 * constructor runs the same inflate-and-bind step.
 */
package com.melvitra.kcwc.friend.lottery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.view.dialog.EventRoleDialog;

public class EventRoleView extends LinearLayout implements BaseRVAdapter.ItemBinder {

    @BindView(R.id.item_point) View mItemPoint;
    @BindView(R.id.item_title) TextView mItemTitle;

    @Override
    public void bind(Object data, int position, Object... payloads) {
        // The data must be a RoleItem, or the cast throws ClassCastException.
        bindRole((EventRoleDialog.RoleItem) data, position, payloads);
    }

    public EventRoleView(Context context) {
        super(context);
        initView();
    }

    public EventRoleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EventRoleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's children to this view, so
        // ButterKnife.bind can find them afterwards.
        inflate(getContext(),R.layout.item_event_role,this);
        ButterKnife.bind(this);
    }

    public void bindRole(EventRoleDialog.RoleItem data, int position, Object... payloads){

        mItemTitle.setText(data.text);
        // colorRes serves as both the text colour and the dot's background resource; position and
        // payloads are not used.
        mItemTitle.setTextColor(getResources().getColor(data.colorRes));
        mItemPoint.setBackgroundResource(data.colorRes);
    }
}
