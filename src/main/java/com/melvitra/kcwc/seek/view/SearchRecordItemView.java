/*
 * One row of the search history list, showing a saved record's name. bind forwards the adapter's
 * model to bindData, which shows the name and makes a tap on the row raise event 3 with that name.
 * The delete button is routed by the ViewBinding class to onViewClicked, which removes the record
 * by id through SearchHistoryDao and raises event 1. Both handlers read the model field when the
 * click happens, so they act on the record bound most recently.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.seek.SearchHistoryDao;
import com.melvitra.kcwc.seek.model.SearchRecord;

public class SearchRecordItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder{


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.divider)
    View divider;

    @BindColor(R.color.bg_10)
    int c_highLight;

    SearchRecord model;

    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(Object model, int position, Object[] extras) {
        bindData((SearchRecord) model, position,extras);
    }

    public SearchRecordItemView(Context context) {
        super(context);
        init();
    }

    public SearchRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setBackgroundColor(Color.WHITE);
        // Layout params are set here so the row is full width and dp45 tall even before the list
        // attaches it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp45)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_record, this);
        ButterKnife.bind(this);
    }




    public void bindData(final SearchRecord model , int position, Object... extras){
        this.model = model;
        title.setText(model.name);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventCallback != null){
                    // Reads the field rather than the captured parameter, so a recycled row
                    // reports the record bound most recently.
                    eventCallback.onEvent(3,SearchRecordItemView.this.model.name);
                }
            }
        });
    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Precondition: bindData must already have run, because model.id is read here.
        SearchHistoryDao.getInstance().deleteById( model.id);
        // Uses the same event code the clear-all row sends after its deletion.
        if(eventCallback != null){
            eventCallback.onEvent(1);
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
