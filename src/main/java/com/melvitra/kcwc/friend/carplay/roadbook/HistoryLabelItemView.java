/*
 * Shows a header row for history labels, with a fixed title and a clear action, built from
 * item_history_label. The views and the text colour are injected by ButterKnife after inflation.
 * Binding a model stores it, colours and titles the header, and wires the clear tap to send event
 * 3 through the callback the adapter sets.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class HistoryLabelItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @Override
    public void bind(Object item, int position, Object[] payloads) {
        bindModel((SearchLabelModel) item, position, payloads);
    }


    SearchLabelModel model;

    BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.clear_tv)
    TextView clearTv;

    @BindColor(R.color.text_bg)
    int c_text;

    public HistoryLabelItemView(Context context) {
        super(context);
        initView();
    }

    public HistoryLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistoryLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_history_label, this);
        setBackgroundColor(android.graphics.Color.WHITE);
        // Must run after inflate, because binding looks up the title and clear views by id and
        // fails if they are not yet children.
        ButterKnife.bind(this);
    }


    public void bindModel(SearchLabelModel model, int rowPos, Object... payload) {
        this.model = model;
        title.setTextColor(c_text);
        title.setText("历史标签");

        // The listener calls eventCallback with no null check, so setOnEventCallback must have run
        // before the user taps clear; each re-bind just replaces the listener.
        clearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(3);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
