/*
 * Row view for one hot-search entry in a BaseRVAdapter list. The adapter calls bind, which shows
 * the entry's position-prefixed title and its count, then installs a click listener that reports
 * the title through the callback the adapter set with setOnEventCallback. The bound model is kept
 * in a field, so a click reports whichever entry was bound last.
 */
package com.melvitra.kcwc.seek.view;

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
import com.melvitra.kcwc.mvp.model.HotSearchModel;

public class HotSearchItemView extends RelativeLayout implements
        BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    BaseRVAdapter.EventCallback eventCallback;
    HotSearchModel model;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_hot_count)
    TextView tvHotCount;
    @BindView(R.id.divider)
    View divider;

    public HotSearchItemView(Context context) {
        super(context);
        initView();
    }

    public HotSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HotSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        // The row has a fixed height of the dp45 dimension at full parent width. ButterKnife.bind
        // must come after the inflate because it looks up the inflated child views.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp45)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_hot, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object obj, int position, Object[] args) {
        bindData((HotSearchModel) obj, position, args);
    }


    public void bindData(HotSearchModel bean, int position, Object... obj) {
        this.model = bean;
        // Shows the position and title joined by a dot; for example, n_pos 3 and title "SUV" give
        // "3.SUV".
        title.setText(bean.n_pos + "." + bean.title);
        // Appending "" turns the number into text; passing an int to setText would be read as a
        // string resource id.
        tvHotCount.setText(bean.number + "");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventCallback != null) {
                    // event type 3: item click, carries the hot search title
                    eventCallback.onEvent(3, model.title);
                }
            }
        });

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }
}
