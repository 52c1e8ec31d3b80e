/*
 * A list row for one factory: its name as a title and a nested list of its car series, each with
 * cover image, name and price. bind casts the data to SelectSeriesModel and rebuilds the nested
 * list's adapter and click listener, so a reused row shows and reports the series it currently
 * holds. A tap on a nested item hands the row position and that SeriesItem to the callback
 * installed by setOnEventCallback.
 */
package com.melvitra.kcwc.imui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.imui.bean.SelectSeriesModel;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;
import com.melvitra.kcwc.view.nestlistview.NestListAdapter;
import com.melvitra.kcwc.view.nestlistview.NestViewHolder;

public class SelectSeriesViewHolder
         extends LinearLayout
        implements BaseRVAdapter.Bindable,BaseRVAdapter.CallbackReceiver {
    public SelectSeriesViewHolder(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void bind(Object data, int position, Object... extraData) {
        bindSeries((SelectSeriesModel) data,position, extraData);
    }

    public SelectSeriesViewHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectSeriesViewHolder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Inflates the title layout, which holds both the title text and the nested list, into
        // this layout.
        View.inflate(this.context, R.layout.listitem_carfriend_title, this);
        titleView = (TextView) this.findViewById(R.id.carfriend_titleTv);
        listView = (NestFullListView) this.findViewById(R.id.carfriend_innerLv);
    }

    private TextView            titleView;
    private NestFullListView    listView;
    private Context context;
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void bindSeries(final SelectSeriesModel series,final int position, Object... extraData) {
        titleView.setText(series.mFactoryName);

        // A new adapter on every bind, using listitem_selectcar_series for each entry of
        // series.lists.
        listView.setAdapter(new NestListAdapter<SelectSeriesModel.SeriesItem>(R.layout.listitem_selectcar_series, series.lists) {
            @Override
            public void onBind(int position, SelectSeriesModel.SeriesItem item, NestViewHolder holder) {
                ImageLoadUtil.loadSizedImage((SimpleDraweeView) holder.getView(R.id.series_coverIv), item.mCover, 90, 60);
                TextView titleView = (TextView) holder.getView(R.id.series_nameTV);
                titleView.setText(item.mName);

                TextView priceTV = (TextView) holder.getView(R.id.series_priceTV);
                priceTV.setText(item.mPrice);
            }
        });

        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int index) {
                // index is the tapped entry's place in series.lists, so the lookup yields the same
                // item onBind showed there.
                SelectSeriesModel.SeriesItem mItem = series.lists.get(index);

               // Reports the outer row position with the item; there is no null check here, so a
               // callback must be set before any item is tapped.
               eventCallback.onEvent(position,mItem);
            }
        });
    }
}
