/*
 * List item that shows one text label. The adapter passes a String to bind, which forwards it to
 * bindText, and bindText writes it into the TextView that ButterKnife binds in initView. The event
 * callback is stored but this class never invokes it.
 */
package com.melvitra.kcwc.me.attentions.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;

public class AttentionLabelItemView extends FrameLayout implements BaseRVAdapter
        .EventCallbackHost, BaseRVAdapter
        .ItemBinder {

    @BindView (R.id.tv_label)
    TextView             tvLabel;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object data, int position, Object[] payload) {
        // Data must be a String, or the cast throws; position and payloads are accepted but
        // bindText does not use them.
        bindText((String) data, position, payload);
    }

    public AttentionLabelItemView(Context context) {
        super(context);
        initView();
    }

    public AttentionLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AttentionLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_label, this);

        // Must run after inflation so tv_label already exists in this view's hierarchy when the
        // binding looks it up.
        ButterKnife.bind(this);
    }

    public void bindText(String data, final int position, Object... payloads) {
        this.tvLabel.setText(data);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback listener) {
        this.eventCallback = listener;
    }
}
