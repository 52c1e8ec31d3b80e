/*
 * Shows the cars behind one hot tag. A brand tag loads that brand's series, any other tag loads
 * the car list for its value, and a tap opens the series detail. The title, the adapter, the click
 * handler and the request all read the tag from the intent. onCreate therefore puts an empty
 * HotTag in its place when the extra is missing.
 */
package com.melvitra.kcwc.see;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.PresenterListActivity;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.HotTag;
import com.melvitra.kcwc.mvp.presenter.CarDataPresenter;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars of a hot search tag ("data": a HotTag): the models of a "series" tag, or the series of
 * a "brand" tag. A tap opens the car series.
 */
public class CustomizationCarActivity extends PresenterListActivity<CarDataPresenter> implements CarDataView<List<CarBean>> {

    private HotTag tag;
    private final List<CarBean> cars = new ArrayList<>();
    private CommonListAdapter<CarBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getIntent().getParcelableExtra("data");
        if (tag == null) {
            tag = new HotTag();
        }
        setContentView(R.layout.activity_customization_car);
    }

    @Override
    protected String titleText() {
        return tag.text;
    }

    private boolean isBrand() {
        return "brand".equals(tag.type);
    }

    @Override
    protected void setUpViews() {
        ListView listView = (ListView) findViewById(R.id.customization_list);
        adapter = new CommonListAdapter<CarBean>(this, R.layout.model_type_list_item, cars) {
            @Override
            public void convert(ViewHolder2 holder, CarBean item) {
                // A brand tag lists series, so the series name comes first; name is used when
                // seriesName is empty or the tag is not a brand.
                holder.setText3(R.id.carName, isBrand() && !TextUtils.isEmpty(item.seriesName) ? item.seriesName : item.name);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarBean car = cars.get(position);
                // For a brand tag a row is a series, so its own id is used when carSeriesId is 0
                // or less; for other tags only carSeriesId counts. For example, a brand row with
                // carSeriesId 0 and id 57 opens series 57.
                int seriesId = isBrand() ? (car.carSeriesId > 0 ? car.carSeriesId : car.id) : car.carSeriesId;
                // When neither id is positive, the tag's own value is passed as the series.
                String series = seriesId > 0 ? "" + seriesId : tag.value;
                CarDiscoveryDetailActivity.start(mContext, series, "car");
            }
        });
        presenter = new CarDataPresenter();
        presenter.attachView(this);
        // The brand request also sends the user token; the car list request takes only the tag
        // value.
        if (isBrand()) {
            presenter.getSeriesByBrand(tag.value, UserUtil.getToken(mContext), "car");
        } else {
            presenter.getCarList(tag.value);
        }
    }

    @Override
    public void showData(List<CarBean> list) {
        cars.clear();
        // The list is refilled in place, so the adapter keeps reading the same list object.
        cars.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
