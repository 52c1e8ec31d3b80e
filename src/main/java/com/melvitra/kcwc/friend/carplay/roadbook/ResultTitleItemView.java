/*
 * Shows a white, full-width row with a horizontal strip of selectable tabs taken from a
 * ResultTitleModel. bind casts its model and hands it to bindModel, which builds a fresh
 * CommonAdapter over the model's resultTitleBeanList and installs it on rvTabs. The selection
 * lives in the beans' isSelect flags, which the click handler changes in place, so the model
 * itself keeps the chosen tab. After a change the handler redraws the strip and reports the new
 * tab's type through the callback set by setOnEventCallback.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ResultTitleModel;

public class ResultTitleItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.rv_tabs)
    RecyclerView   rvTabs;

    @BindView(R.id.divider)
    View           divider;
    /**
     * Set only through setOnEventCallback; while null, clicks still move the selection but nothing
     * is reported.
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Kept so click listeners read the list of the model bound most recently; each bindModel call
     * replaces it.
     */
    ResultTitleModel titleModel;

    @Override
    public void bind(Object model, int position, Object[] objs) {
        // Throws ClassCastException if the adapter passes anything other than a ResultTitleModel.
        bindModel((ResultTitleModel) model, position, objs);
    }

    public ResultTitleItemView(Context context) {
        super(context);
        initView();
    }

    public ResultTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResultTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating must come before ButterKnife.bind, which looks up rv_tabs and divider inside this
     * view; rvTabs stays null until then, so the layout manager is set last.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.item_result_title, this);
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabs.setLayoutManager(layoutManager);
    }

    /**
     * dataModel must be non-null, since its list is read at once; every call installs a new
     * adapter and drops the old one.
     */
    public void bindModel(final ResultTitleModel dataModel, int position, Object... objs) {
        this.titleModel = dataModel;
        CommonAdapter commonAdapter = new CommonAdapter<ResultTitleModel.ResultTitleBean>(getContext(), R.layout
                .item_search_result_tab, titleModel.resultTitleBeanList) {
            @Override
            public void convert(final ViewHolder holder, final ResultTitleModel.ResultTitleBean item) {

                // Captured at bind time and used later by this item's click listener to index the
                // shared list.
                final int position = holder.getPosition();

                View selectlayout = holder.findView(R.id.selectlayout);
                TextView name = (TextView) holder.findView(R.id.name);
                TextView select = (TextView) holder.findView(R.id.select);


                name.setText(item.name);
                // One flag drives both the select marker's visibility and the name's selected
                // state, so they always agree.
                if (item.isSelect) {
                    select.setVisibility(VISIBLE);
                    name.setSelected(true);
                } else {
                    select.setVisibility(GONE);
                    name.setSelected(false);
                }

                selectlayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clicking the tab that is already selected does nothing: no redraw and no
                        // event.
                        if (!titleModel.resultTitleBeanList.get(position).isSelect) {
                            // Clearing every flag keeps one tab selected; flags [true, false,
                            // false] and a click on index 2 give [false, false, true].
                            for (ResultTitleModel.ResultTitleBean item: titleModel.resultTitleBeanList){
                                item.isSelect = false;
                            }
                            titleModel.resultTitleBeanList.get(position).isSelect = true;
                            // A full refresh re-runs convert for both the old and new tab, so both
                            // redraw.
                            rvTabs.getAdapter().notifyDataSetChanged();
                           if (eventCallback!=null){
                               Log.e("TAG", "onCheckedChanged: "+titleModel.resultTitleBeanList.get(position).type );
                               // Sends event code 4 with the newly selected tab's type.
                               eventCallback.onEvent(4,titleModel.resultTitleBeanList.get(position).type);
                           }
                        }
                    }
                });
            }
        };

        rvTabs.setAdapter(commonAdapter);

    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }
}
