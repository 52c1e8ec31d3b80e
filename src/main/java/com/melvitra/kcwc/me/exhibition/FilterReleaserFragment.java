/*
 * Shows the reviewUser entries of the filter model as a single-choice ListView. A tap marks the
 * tapped DataItem as selected, passes items and that entry to the inherited singleChecked,
 * refreshes the rows and sends the entry to mCallback when one is set. initView must run before
 * setData, because bindModel needs the adapter that setupAdapter creates.
 */
package com.melvitra.kcwc.me.exhibition;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.StoreExhibitionFilterModel;

import java.util.ArrayList;

@Deprecated
 public class FilterReleaserFragment extends StoreExhibitionBaseFragment {

    private ListView listView;
    /**
     * Backing list of the adapter. bindModel refills it in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<DataItem> items = new ArrayList<DataItem>();
    private CommonListAdapter<DataItem> adapter;
    /**
     * The listener reads the row from parent's adapter, which is the adapter that setupAdapter
     * installs along with this listener.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Adapter adapter = parent.getAdapter();
            DataItem selectedEntity = (DataItem) adapter.getItem(position);
            selectedEntity.isSelected = true;
            singleChecked(items,selectedEntity);
            // The outer-class qualifier is needed because the local variable adapter hides the
            // field of the same name.
            FilterReleaserFragment.this.adapter.notifyDataSetChanged();
            // With no callback set, the tap only changes what the list shows.
            if(mCallback!=null){
                mCallback.accept(selectedEntity);
            }
        }
    };

    @Override
    public void setData(Object model) {
        StoreExhibitionFilterModel filterModel = (StoreExhibitionFilterModel) model;
        bindModel(filterModel);
    }

    @Override
    protected void updateData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_store_exhibition_releaser;
    }

    @Override
    protected void initView() {
        listView = (ListView) findView(R.id.list);

        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new CommonListAdapter<DataItem>(mContext, R.layout.common_list_item2, items) {
            @Override
            public void convert(ViewHolder2 holder, DataItem entity) {

                TextView titleTv = (TextView) holder.findView(R.id.title);
                ImageView selectedImg = (ImageView) holder.findView(R.id.select_status_img);
                // Both branches set the tick and the colour because ListView reuses row views, so
                // a recycled row would keep the old state.
                if(entity.isSelected)
                {
                    selectedImg.setVisibility(View.VISIBLE);
                    titleTv.setTextColor(mRes.getColor(R.color.tab_text_s_color));
                }
                else {
                    selectedImg.setVisibility(View.GONE);
                    titleTv.setTextColor(mRes.getColor(R.color.text_color12));
                }
                titleTv.setText(entity.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    public void bindModel(StoreExhibitionFilterModel model) {
        // The list is cleared and refilled, so each call replaces what was shown before. If
        // model.reviewUser is null, ArrayList.addAll throws a NullPointerException.
        items.clear();
        items.addAll(model.reviewUser);
        adapter.notifyDataSetChanged();
    }
}
