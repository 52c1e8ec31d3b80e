/*
 * Shows a single text label row in a BaseRVAdapter list. bind() casts the item to LabelModel, and
 * bindData() copies its title into tvLabel. ButterKnife fills tvLabel when initView() inflates
 * item_add_friend_label into this FrameLayout.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.addfriend.model.LabelModel;

public class AddFriendLabelItemView extends FrameLayout implements BaseRVAdapter.Bindable, BaseRVAdapter.EventCallbackHolder {

    BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.tv_label)
    TextView tvLabel;

    @Override
    public void bind(Object item, int position, Object... payloads) {
        // Any item that is not a LabelModel throws ClassCastException here, so the adapter must
        // pair this view only with LabelModel items.
        bindData((LabelModel) item, position, payloads);
    }

    public AddFriendLabelItemView(Context context) {
        super(context);
        initView();
    }

    public AddFriendLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddFriendLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_label,this);
        // Must run after inflate so that tv_label exists and can be found.
        ButterKnife.bind(this);
    }

    public void bindData(LabelModel item, int position, Object... payloads) {
        tvLabel.setText(item.title);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
