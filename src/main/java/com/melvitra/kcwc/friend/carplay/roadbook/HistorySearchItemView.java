/*
 * Shows a search record list as wrapping tags, one per record, each with the record's name and a
 * type icon. The adapter binds a SearchListModel, which triggers a full rebuild of the flow
 * layout, and supplies an event callback. Tapping a tag sends event 5 with that record and the
 * value 2. The flow layout is injected by ButterKnife after item_history_search is inflated.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SearchListModel;
import com.melvitra.kcwc.view.FlowLayout;

public class HistorySearchItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    @Override
    public void bind(Object item, int position, Object[] payloads) {
        bindModel((SearchListModel) item, position, payloads);
    }


    SearchListModel model;

    BaseRVAdapter.EventCallback eventCallback;

    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;
    public HistorySearchItemView(Context context) {
        super(context);
        initView();
    }

    public HistorySearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistorySearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(android.graphics.Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater.from(getContext()).inflate(R.layout.item_history_search,this);
        // Needs the inflate above to have run, since binding finds flow_layout among this view's
        // children.
        ButterKnife.bind(this);
    }


    public void bindModel(SearchListModel model, int rowPos, Object... payload) {
        this.model = model;
        // Requires a non-null model and searchRecordList, because renderTags dereferences both.
        renderTags();

    }

    private void renderTags(){
        // Clearing first stops tags from a previous model piling up when a recycled row is bound
        // again; an empty list leaves the layout empty.
        flowLayout.removeAllViews();
        flowLayout.setHorizontalSpacing(8);
        flowLayout.setVerticalSpacing(8);
        for (int i = 0, size = model.searchRecordList.size() ; i < size; i++) {

            String key = model.searchRecordList.get(i).name;

            final RoadBookItem item = model.searchRecordList.get(i);
            View tagLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_tag7, null, false);
            TextView views = (TextView) tagLayout.findViewById(R.id.name_tv);
            ImageView typeIc = (ImageView) tagLayout.findViewById(R.id.type_iv);
            views.setText(key);

            // icon by record type, address icon by default
            int resId = R.drawable.icon_address4;
            // Address and recommend records keep the address icon, and other records are tested in
            // the order store, coupon, topic, so a record matching none also keeps the address
            // icon. For example, a topic record that is neither address nor recommend type gets
            // icon_topic.
            if (!item.isAddressType() && !item.isRecommendType()) {
                if (item.isSeekNameType() || item.isOrgType()) {
                    resId = R.drawable.icon_store2;
                } else if (item.isSeekTitleType()) {
                    resId = R.drawable.icon_coupon3;
                } else if (item.isTopicType()) {
                    resId = R.drawable.icon_topic;
                }
            }
            typeIc.setImageResource(resId);


            // Copied into a final local so the anonymous listener can capture the index; the
            // record itself is read from the model field at tap time.
            final int position = i;
            tagLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before any callback is set is ignored.
                    if(eventCallback != null){
                        eventCallback.onEvent(5,model.searchRecordList.get(position),2);
                    }
                }
            });


            flowLayout.addView(tagLayout);
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }


}
