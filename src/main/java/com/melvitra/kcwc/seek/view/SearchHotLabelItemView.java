/*
 * A vertical, full-width row for hot search labels, with its height taken from the dp45 dimension
 * resource. init inflates the layout and then binds, which fills the height field, before it
 * builds layout params from that height. bindData only records the model. setOnEventCallback
 * stores the adapter's callback in eventCallback.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class SearchHotLabelItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindDimen(R.dimen.dp45)
    int height;

    SearchLabelModel model;

    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object model, int position, Object[] extras) {
        // The cast throws ClassCastException if the adapter supplies anything other than a
        // SearchLabelModel.
        bindData((SearchLabelModel) model, position, extras);
    }

    public SearchHotLabelItemView(Context context) {
        super(context);
        init();
    }

    public SearchHotLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHotLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_label_hot, this);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind. Before binding, height is still 0, and the row
        // would get a layout height of zero pixels.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));


    }


    public void bindData(final SearchLabelModel model, int position, Object... extras) {
        this.model = model;
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }


}
