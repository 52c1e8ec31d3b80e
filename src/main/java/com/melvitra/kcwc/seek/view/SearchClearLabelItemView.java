/*
 * A list row that offers to clear the whole search history. The adapter passes each model to bind,
 * which forwards it to bindData. bindData sets the fixed label and its color, then installs a
 * click listener. That listener deletes every record through SearchHistoryDao and raises event 1
 * on the callback stored by setOnEventCallback. Each constructor inflates the layout before
 * binding, so the title view exists when it is looked up.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.graphics.Color;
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
import com.melvitra.kcwc.seek.SearchHistoryDao;
import com.melvitra.kcwc.seek.model.SearchLabelModel;

public class SearchClearLabelItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder{


    @BindView(R.id.title)
    TextView title;

    @BindColor(R.color.text_bg)
    int c_text;

    SearchLabelModel model;

    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object model, int position, Object[] extras) {
        // The cast throws ClassCastException if the adapter supplies anything other than a
        // SearchLabelModel.
        bindData((SearchLabelModel) model, position,extras);
    }

    public SearchClearLabelItemView(Context context) {
        super(context);
        init();
    }

    public SearchClearLabelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchClearLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_label_all_record, this);
        setBackgroundColor(Color.WHITE);
        // Binding must follow inflate: the binding requires R.id.title to be present and throws if
        // the layout is not yet in the hierarchy.
        ButterKnife.bind(this);

    }


    public void bindData(final SearchLabelModel model , int position, Object... extras){
        this.model = model;
        title.setTextColor(c_text);
        // The label is fixed text, so the bound model does not change what the row shows.
        title.setText("清除全部记录");
        // Each bind replaces the previous listener, so a recycled row keeps a single handler.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryDao.getInstance().deleteAll();
                // The callback is optional. With none set, the history is still deleted but nobody
                // is notified.
                if(eventCallback != null){
                    eventCallback.onEvent(1);
                }
            }
        });
    }



    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
