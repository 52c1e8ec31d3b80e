/*
 * Builds the top section of a car series detail screen from a CarSeriesDetailModel: factory info,
 * a horizontal row of colour swatches, an image banner with one page per colour, and the dealer
 * car row held by an OrgCarListHolder. Colour selection is shared state. selectedIndex and each
 * colour's isDefaultSelect flag drive the swatch tick, the title text, the banner page and the
 * dealer cars shown, and each change is reported through ColorSelectListener. initOrgCarList must
 * be called before bindCarSeries, because binding a non-empty colour list hands the series to
 * orgCarHolder and each selection shows cars through it. The other public methods are click
 * targets reached through binding.setPresenter(this); they open other screens for the series, its
 * brand or the selected colour.
 */
package com.melvitra.kcwc.cardiscovery.detail.view;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.cardiscovery.CarSeriesGalleryActivity;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.colorfind.CarColorFindActivity;
import com.melvitra.kcwc.cardiscovery.colorfind.bean.Model;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.cardiscovery.listpattern.CarDiscoveryListPatternActivity;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBannerBinding;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.GridSpacingItemDecoration;
import com.melvitra.kcwc.view.bannerview.BannerClickListener;
import com.melvitra.kcwc.view.bannerview.GlideImageViewLoader;
import com.melvitra.kcwc.view.cpfview.CircleColorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSeriesHeaderHolder extends AbstractBindingHolder<CarDiscoveryDetailBannerBinding, CarSeriesDetailModel> {



    /**
     * Receives the carSeriesColorId of the newly selected colour, as a decimal string, each time
     * selectColor runs.
     */
    public interface ColorSelectListener {
        void carColorSelectChange(String carSeriesColorId);
    }

    Activity activity;
    ColorSelectListener colorSelectListener;
    /**
     * Index into colorList of the colour to select once the banner has started; set by
     * initColorBanner and read by refreshBannerIndex.
     */
    int selectedIndex = 0;
    /**
     * Copy of the series' colours in display order; swatch i, banner page i + 1 and selectedIndex
     * all refer to the same element.
     */
    private List<CarSeriesDetailModel.ColorListBean> colorList = new ArrayList<>();
    private CommonAdapter<CarSeriesDetailModel.ColorListBean> colorAdapter;

    OrgCarListHolder orgCarHolder;

    public CarSeriesHeaderHolder(CarDiscoveryDetailBannerBinding merge) {
        super(merge);
    }

    /**
     * Creates the dealer car row for the given RecyclerView and returns this, so it can be chained
     * before bindCarSeries.
     */
    public CarSeriesHeaderHolder initOrgCarList(RecyclerView orgCarList) {
        this.orgCarHolder = new OrgCarListHolder(orgCarList);
        return this;
    }

    /**
     * When the series has no colours, the method returns before any colour, banner or factory view
     * is bound and before orgCarHolder receives the series. After that the order matters:
     * initColorList creates colorAdapter, and the selection posted by initColorBanner refreshes
     * it.
     */
    public void bindCarSeries(CarSeriesDetailModel carSeries, Activity activity, int carSeriesColorId, ColorSelectListener colorSelectListener) {
        super.bind(carSeries);
        binding.setPresenter(this);
        this.colorSelectListener = colorSelectListener;
        this.data = carSeries;
        this.activity = activity;
        colorList.clear();
        colorList.addAll(data.colorList);
        if (colorList.size() == 0) {
            return;
        }

        initColorList();
        initColorBanner(carSeriesColorId);
        bindFactoryInfo();
        orgCarHolder.setCarSeries(carSeries);
    }

    private void bindFactoryInfo() {
        // The logo goes into coverImage and the factory name into priceText. Each badge below
        // appears only when its data is present: countText for any threadGoods, indexText when
        // offer is 1, and dotsLayout plus the count in nameText when images_num is above 0.
        binding.coverImage.setImageURI(Uri.parse(ImageUrlUtil.getUrl(data.factoryLogo)));
        ViewUtil.setTextShow(binding.priceText, data.factoryName);
        ViewUtil.setVisible(!ListUtils.isListEmpty(data.threadGoods), binding.countText);
        ViewUtil.setVisible(data.offer == 1, binding.indexText);
        ViewUtil.setVisible(data.images_num > 0, binding.dotsLayout);
        ViewUtil.setTextShow(binding.nameText, "" + data.images_num);
    }

    private void initColorList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Each swatch paints its colour's comma-separated colorValue, so a value of "a,b" gives a
        // list of two entries and an empty value gives an empty list. The tick shows only on the
        // colour whose isDefaultSelect is 1.
        colorAdapter =
                new CommonAdapter<CarSeriesDetailModel.ColorListBean>(activity, R.layout.car_discovery_color_list_item, colorList) {
                    @Override
                    public void convert(ViewHolder holder, CarSeriesDetailModel.ColorListBean carColor) {
                        CircleColorView colorView = (CircleColorView) holder.findView(R.id.colorImg);
                        String[] colorStrings = new String[0];
                        if (!TextUtils.isEmpty(carColor.colorValue)) {
                            colorStrings = carColor.colorValue.split(",");
                        }
                        colorView.setColorString(new ArrayList<>(Arrays.asList(colorStrings)));
                        ImageView selectImg = (ImageView) holder.findView(R.id.selectImg);
                        if (carColor.isDefaultSelect == 1) {
                            selectImg.setVisibility(View.VISIBLE);
                        } else {
                            selectImg.setVisibility(View.GONE);
                        }
                    }
                };
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 0, true));
        // A single row laid out horizontally, which selectColor scrolls to the chosen swatch.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.recyclerView.setAdapter(colorAdapter);

    }

    private void initColorBanner(int carSeriesColorId) {
        List<String> images = new ArrayList<>();
        final int size = colorList.size();
        // A lone colour is always preselected, so its name reaches the title even if the model did
        // not flag it.
        if (size == 1) {
            colorList.get(0).isDefaultSelect = 1;
        }
        // Banner images follow colorList order. If several colours are flagged, each one
        // overwrites the title in turn, and the last flagged colour ends up as selectedIndex.
        for (int i = 0; i < size; i++) {
            CarSeriesDetailModel.ColorListBean car = colorList.get(i);
            images.add(ImageUrlUtil.getUrl(car.colorImg));
            if(car.isDefaultSelect == 1){
                selectedIndex = i;
                ViewUtil.setTextShow(binding.titleText, car.colorName);
            }
        }
        // A positive carSeriesColorId overrides the flag with the first colour that has that id.
        // With ids 11, 12 and 13, the first flagged and carSeriesColorId 13, selectedIndex ends at
        // 2. When no id matches, the flagged choice stays.
        if (carSeriesColorId > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                if (carSeriesColorId == colorList.get(i).carSeriesColorId) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // Posted, so the selection runs after this method has finished: by then the banner has its
        // images, has started and has the page listener below.
        binding.banner.post(() -> refreshBannerIndex());
        binding.banner.setShowIndicator(false);
        binding.banner.setImages(images).setImageLoader(new GlideImageViewLoader(ImageView.ScaleType.CENTER_CROP))
                .setOnBannerClickListener((BannerClickListener) position -> onBannerPageClick(position)).start();

        ToastUtil.log(new Object[]{"selectedIndex initActivity:", selectedIndex});
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Banner page positions are one ahead of colour indices. With 3 colours, pages 1
                // to 3 select colours 0 to 2, and pages 0 and 4 are ignored.
                if (position <= 0 || position > colorList.size()) {
                    return;
                }
                selectColor(position - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshBannerIndex() {
        selectColor(selectedIndex);
    }

    /**
     * Records the analytics event, then closes the hosting activity with a fade in place of the
     * default transition.
     */
    private void onBannerPageClick(int position) {
        AnalyticsEvents.trackEvent(activity, "TGF_CarPageCarDetailPicBackClick");
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void showOrgCarsForColor(int position) {
        // descText is shown only when this colour has dealer cars; this setting replaces the one
        // selectColor made from typeExist just before the call.
        List<CarSeriesDetailModel.OrgCarBean> cars = colorList.get(position).orgCarMap;
        ViewUtil.setVisible(!ListUtils.isListEmpty(cars), binding.descText);
        this.orgCarHolder.showOrgCars(cars);
    }

    /**
     * The central selection step, reached from the posted refreshBannerIndex and from banner page
     * changes. It moves the isDefaultSelect flag to position, then brings the swatches, title,
     * banner page, dealer cars and listener in line with it; position must be a valid index into
     * colorList.
     */
    private void selectColor(int position) {
        ToastUtil.log(new Object[]{"selectedIndex position:", position});
        final int size = colorList.size();
        for (int i = 0; i < size; i++) {
            if (i != position) {
                colorList.get(i).isDefaultSelect = 0;
            } else {
                colorList.get(position).isDefaultSelect = 1;
                ViewUtil.setTextShow(binding.titleText, colorList.get(position).colorName);
                binding.descText.setVisibility(colorList.get(position).typeExist == 1 ? View.VISIBLE : View.GONE);
            }
        }
        this.colorAdapter.notifyDataSetChanged();
        binding.recyclerView.scrollToPosition(position);
        // The banner page is position + 1, the same offset that onPageSelected removes.
        binding.banner.setCurrentItem(position + 1);

        //刷新车源列表
        showOrgCarsForColor(position);
        // Relies on the listener passed to bindCarSeries being non-null.
        this.colorSelectListener.carColorSelectChange(colorList.get(position).carSeriesColorId + "");
    }

    /**
     * Needs a numeric car_series_id, since Integer.valueOf throws NumberFormatException otherwise.
     * The 0 goes where OrgCarListHolder passes a specific car's orgCarId.
     */
    public void onStoreCarClick() {
        if (data == null || TextUtils.isEmpty(data.car_series_id)) {
            return;
        }
        AnalyticsEvents.trackEvent(activity, "TGF_CarPageCarDetailHavaCarClick");
        StoreCarActivity.startWithShowOrgCar(activity, 0,
                Integer.valueOf(data.car_series_id), data.vehicle_type, false);
    }

    public void onFilterClick() {
        if (data == null) {
            return;
        }
        // For vehicle types that VehicleTypes.isMoto accepts, no series id is set, so the filter
        // is not narrowed to this series.
        new DiscountsFilterActivity.FilterParams()
                .setBrandId(data.brand_id)
                .setSeriesId(VehicleTypes.isMoto(data.vehicle_type) ? null : data.car_series_id)
                .setCarModelLabel(data.brandName)
                .setPlatformType(data.vehicle_type).launch(activity);
    }

    public void onGalleryClick() {
        if (data == null || TextUtils.isEmpty(data.car_series_id)) {
            return;
        }
        // Needs the same numeric car_series_id as onStoreCarClick.
        CarSeriesGalleryActivity.start(activity, Integer.valueOf(data.car_series_id),
                data.carSeriesName, data.vehicle_type);
    }

    public void onSecondHandClick() {
        if (data == null) {
            return;
        }
        AnalyticsEvents.trackEvent(activity, "TGF_CarPageCarDetailSecondCarClick");
        // SaleListActivity receives the brand under the keys tag_brand_id and brand_name.
        Map<String, Serializable> param = new HashMap<>();
        param.put("tag_brand_id", data.brand_id);
        param.put("brand_name", data.brandName);
        ToastUtil.startActivity(activity, param, SaleListActivity.class);
    }

    public void onBrandClick() {
        if (data == null) {
            return;
        }
        CarDiscoveryListPatternActivity.startWithBrand(activity, data.brand_id,
                data.brandName, data.vehicle_type);
    }

    public void onColorFindClick() {
        if (data == null) {
            return;
        }
        // The colour name is read from titleText, which holds the selected colour's name once
        // selectColor has run.
        Model.Builder builder = new Model.Builder();
        builder.color_name(binding.titleText.getText().toString())
                .series_id(data.car_series_id)
                .vehicle_type(data.vehicle_type);
        CarColorFindActivity.start(activity, builder);
    }

    /**
     * The header binding's clicks (CarDetailBindingImpl), by the view each is bound to.
     * The factory logo and name open the brand's series.
     */
    public void onCancelClick() {
        onBrandClick();
    }

    /** The discount mark (shown when the series has offers) opens the discounts filter. */
    public void onShareClick() {
        onFilterClick();
    }

    /** The "store has this colour" mark opens the dealers' stock cars. */
    public void onFavClick() {
        onStoreCarClick();
    }

    /** The selected colour's name finds cars of that colour. */
    public void onBackClick() {
        onColorFindClick();
    }

    /** The owners' sales mark (shown when the series has second-hand goods) opens the sales list. */
    public void onConsultClick() {
        onSecondHandClick();
    }

}
