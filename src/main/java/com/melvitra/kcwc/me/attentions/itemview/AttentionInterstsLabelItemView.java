/*
 * A full-width, fixed-height row that a BaseRVAdapter list binds to an interest label, with a
 * bottom-line background. Tapping the row reports event code 2 through the callback stored by
 * setOnEventCallback. bindLabel reads none of the label's fields; it only attaches the click
 * listener.
 */
package com.melvitra.kcwc.me.attentions.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.attentions.model.AttentionInterstsLabel;

public class AttentionInterstsLabelItemView extends RelativeLayout implements BaseRVAdapter
        .EventCallbackHost, BaseRVAdapter
        .ItemBinder {

    /**
     * Set by setOnEventCallback and read at click time, so a tap uses whichever callback was set
     * most recently.
     */
    BaseRVAdapter.EventCallback   eventCallback;

    @Override
    public void bind(Object data, int position, Object[] payload) {
        // Casts the generic adapter data to the label type; any other data type throws
        // ClassCastException.
        bindLabel((AttentionInterstsLabel) data, position, payload);
    }

    public AttentionInterstsLabelItemView(Context context) {
        super(context);
        initView();
    }

    public AttentionInterstsLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AttentionInterstsLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the row layout into this view itself, so the layout's children become children
        // of this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.item_attention_intersts_label, this);

        // Width fills the parent and height comes from the dp40 dimension resource, so every row
        // has the same height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp40)));
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.bg_bottom_line_grey);

    }

    public void bindLabel(AttentionInterstsLabel data, final int position, Object... payloads) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener is replaced on each bind, so a recycled row reports for its latest
               // binding; the position is captured but not sent with the event.
               eventCallback.onEvent(2);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback listener) {
        this.eventCallback = listener;
    }
}
