/*
 * Renders a fixed heading row for recommended labels inside a recycler adapter. Each constructor
 * inflates the row layout into this view and binds its title and clear button. bindData then keeps
 * the label, greys the title, sets a heading text that does not depend on the data and hides the
 * clear button. The adapter can hand over an event callback, which this row stores but never
 * fires.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class RecommendLabelItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder{
    public RecommendLabelItemView(Context context) {
        super(context);
        initView();
    }

    public RecommendLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    SearchLabelModel label;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.clear_tv) TextView clearTv;
    @BindColor(R.color.voucher_gray) int c_text;
    BaseRVAdapter.EventCallback eventCallback;
    private void initView() {
        // Inflation must come before ButterKnife.bind, because the binding requires title and
        // clear_tv to exist and throws otherwise.
        LayoutInflater.from(getContext()).inflate(R.layout.item_history_label, this);
        setBackgroundColor(0xFFFFFFFF);
        ButterKnife.bind(this);
    }

    public void bindData(SearchLabelModel data, int position, Object... args) {
        this.label = data;
        title.setTextColor(c_text);
        title.setText("推荐标签");
        clearTv.setVisibility(GONE);
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public void bind(Object data, int position, Object[]args) {
        bindData((SearchLabelModel) data, position, args);
    }
}
