/*
 * Shows the cars a store has on display. initView takes the store id from the fragment arguments
 * and asks DealerDataPresenter for them, and the presenter's showData callback hands a
 * StoreCarModel to showCars. showCars binds its list to a ListView with one row per car, showing
 * the name, exterior and interior color labels and images, and a coupon marker. It then sizes the
 * list and wires taps to open the car's detail screen with its id and name, and the presenter is
 * detached in onDestroy.
 */
package com.melvitra.kcwc.see.dealer;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonListAdapter;
import com.melvitra.kcwc.base.BaseFragment;
import com.melvitra.kcwc.mvp.model.StoreCarModel;
import com.melvitra.kcwc.mvp.presenter.DealerDataPresenter;
import com.melvitra.kcwc.mvp.view.DealerDataView;
import com.melvitra.kcwc.see.StoreShowCarDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

// 展出车辆
public class StoreExhibitionCarFragment extends BaseFragment implements DealerDataView {
    @Override
    public void showData(Object t) {
        // The cast relies on the presenter delivering a StoreCarModel; any other payload throws
        // ClassCastException here.
        showCars((StoreCarModel) t);
    }

    private String storeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_exhibition_car;
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments; without them getArguments returns null and
        // this throws, and a missing id key replaces the empty default with null.
        storeId = getArguments().getString("id");
        listView = (ListView) findView(R.id.list);
        presenter = new DealerDataPresenter();
        presenter.attachView(this);
        presenter.getShowCars(storeId);
    }

    private ListView listView;

    public void showCars(StoreCarModel store) {
        // The adapter wraps store.list afresh on each call, so a second result replaces the rows.
        CommonListAdapter<StoreCarModel.StoreCarBean> adapter = new CommonListAdapter<StoreCarModel.StoreCarBean>(mContext,
                R.layout.common_car_list_item, store.list) {
            protected TextView interiorTv;
            protected TextView appearanceTv;
            protected LinearLayout coverLayout;
            protected SimpleDraweeView cover2;
            protected SimpleDraweeView cover1;
            protected TextView nameTv;
            protected ImageView couponImg;

            @Override
            public void convert(ViewHolder2 holder, StoreCarModel.StoreCarBean item) {
                couponImg = (ImageView) holder.findView(R.id.couponImg);
                nameTv = (TextView) holder.findView(R.id.name);
                cover1 = (SimpleDraweeView) holder.findView(R.id.cover1);
                cover2 = (SimpleDraweeView) holder.findView(R.id.cover2);
                coverLayout = (LinearLayout) holder.findView(R.id.coverLayout);
                appearanceTv = (TextView) holder.findView(R.id.appearanceTv);
                interiorTv = (TextView) holder.findView(R.id.interiorTv);
                // Each label is built by inserting the color name into a format resource, before
                // the visibility check, so hidden labels still receive their text.
                String appearanceTxt = String.format(mRes.getString(R.string.color_tag1), item.appearanceColorName);
                String interiorTxt = String.format(mRes.getString(R.string.color_tag2), item.interiorColorName);
                // The value - - marks a missing color and hides that label; trimming first means a
                // padded value such as one with surrounding spaces hides it too. A null color name
                // throws here.
                if ("- -".equals(item.appearanceColorName.trim())) {
                    appearanceTv.setVisibility(View.GONE);
                } else {
                    appearanceTv.setVisibility(View.VISIBLE);
                }
                if ("- -".equals(item.interiorColorName.trim())) {
                    interiorTv.setVisibility(View.GONE);
                } else {
                    interiorTv.setVisibility(View.VISIBLE);
                }

                ToastUtil.setColoredText(mRes, appearanceTv, appearanceTxt, R.color.text_color12);
                ToastUtil.setColoredText(mRes, interiorTv, interiorTxt, R.color.text_color12);
                nameTv.setText(item.carName);
                // A benefit of 0 hides the coupon marker; any other value, negative ones included,
                // shows it.
                if (item.benefit == 0) {
                    couponImg.setVisibility(View.GONE);
                } else {
                    couponImg.setVisibility(View.VISIBLE);
                }
                // Both the exterior and interior images are requested at 270 by 203 through
                // ImageUrlUtil.
                cover1.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.appearanceImg, 270, 203)));
                cover2.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(item.interiorImg, 270, 203)));
            }
        };
        listView.setAdapter(adapter);
        // Called after setAdapter so the sizing works on this call's rows.
        ViewUtil.setListViewHeightBasedOnChildren2(listView);
        // The click listener is attached only once data arrives, so taps before the first showCars
        // do nothing.
        listView.setOnItemClickListener(itemClickListener);
    }

    private DealerDataPresenter presenter;

    /**
     * Loading and error callbacks do nothing, so a failed request leaves the list as it was with
     * no message.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showLoadingTasksError() {

    }

    /**
     * No refresh happens here; in this class the cars are requested only in initView.
     */
    @Override
    protected void updateData() {

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StoreCarModel.StoreCarBean car = (StoreCarModel.StoreCarBean) parent.getAdapter().getItem(
                    position);
            Map<String, Serializable> params = new HashMap<String, Serializable>();
            // The car id goes under id and its name under data3, both as Serializable values in
            // the launch parameters.
            params.put("id", car.id);
            params.put("data3", car.carName);
            ToastUtil.startActivity(mContext, params, StoreShowCarDetailActivity.class);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
