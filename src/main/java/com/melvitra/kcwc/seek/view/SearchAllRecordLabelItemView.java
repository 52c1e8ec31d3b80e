/*
 * A plain white list row whose only behavior is a tap. The tap reports event code 2 to the
 * callback the adapter registers through setOnEventCallback. bind stores the SearchLabelModel and
 * resets the listener; nothing on screen depends on the data.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class SearchAllRecordLabelItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Stored on each bind but not read anywhere in this class.
     */
    SearchLabelModel data;
    /**
     * Set by the adapter; until it is set, taps do nothing.
     */
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void bind(Object itemData, int position, Object[] payloads) {
        // Unchecked cast: the adapter must pass SearchLabelModel items.
        bindData((SearchLabelModel) itemData, position, payloads);
    }

    public SearchAllRecordLabelItemView(Context context) {
        super(context);
        initView();
    }

    public SearchAllRecordLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchAllRecordLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the row layout into this view, paints it white and runs ButterKnife.bind on the
     * result.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_label_all_record, this);
        setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this);
    }
        /**
         * position and payloads are ignored; each call only stores the item and replaces the click
         * listener.
         */
        public void bindData(SearchLabelModel data, int position, Object... payloads) {
        this.data = data;

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes the tap a no-op; otherwise event code 2 is sent with no
                // payload.
                if (eventCallback != null) {
                    eventCallback.onEvent(2);
                }
            }
        });
    }
}
