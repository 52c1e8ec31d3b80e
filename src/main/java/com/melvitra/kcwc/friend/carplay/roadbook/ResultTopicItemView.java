/*
 * Shows a white, full-width row holding a topic title, used as a list item. bind casts its model
 * and hands it to bindModel, which writes the title, hides the second text line and attaches a
 * click listener to the whole row. A click reports the bound model through the callback set by
 * setOnEventCallback. Layout inflation and view binding happen once, in initView, which each
 * constructor calls.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.graphics.Color;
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
import com.melvitra.kcwc.mvp.model.RoadBookTopicModel;

/**
 * 分享标签Item 话题
 */

public class ResultTopicItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.address_name_tv)
    TextView    addressNameTv;
    @BindView(R.id.address_tv)
    TextView    addressTv;
    @BindView(R.id.divider)
    View        divider;
    /**
     * Stays null until setOnEventCallback is called; while null, clicks are ignored.
     */
    BaseRVAdapter.EventCallback eventCallback;
    RoadBookTopicModel topicModel;

    @Override
    public void bind(Object model, int position, Object[] objs) {
        // Throws ClassCastException if the model is not a RoadBookTopicModel.
        bindModel((RoadBookTopicModel) model, position, objs);
    }

    public ResultTopicItemView(Context context) {
        super(context);

        initView();
    }

    public ResultTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ResultTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, since the bound fields are looked up inside the
     * inflated layout.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_topic, this);
        ButterKnife.bind(this);
    }

    public void bindModel(final RoadBookTopicModel model, int position, Object... objs) {
        this.topicModel = model;
        addressNameTv.setText(topicModel.getTitle());
        // The second line is hidden on every bind, so only the title shows.
        addressTv.setVisibility(GONE);

        // Each bind replaces the listener, so a reused view reports its current model.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallback != null) {
                    // Sends event code 6, the model itself, and 6 again as an extra argument.
                    eventCallback.onEvent(6, model, 6);
                }
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
