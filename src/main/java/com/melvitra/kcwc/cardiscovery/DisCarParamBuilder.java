/*
 * Collects car search filters in chainable fields, turns them into request parameters, and runs
 * the car discovery and series list requests. getFilterBack rebuilds a builder from the extras a
 * filter screen returns and keeps only the first choice in each filter list. getSelectedFilters
 * packs the current choices back into a Bundle for that screen. Selected brands live in brandList
 * and are joined into brand_ids only when buildParamsMap runs, so each fetch sends the brands as
 * they stand at call time. Both fetch methods give their ResultListener either a result value or a
 * message text.
 */
package com.melvitra.kcwc.cardiscovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.cardiscovery.listpattern.CarFilterCondParser;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.CarDiscoveryModel;
import com.melvitra.kcwc.mvp.model.CarFilterCond;
import com.melvitra.kcwc.mvp.model.HotTag;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SeriesModel;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fields typed TextValuePair hold a request value together with a display label; their string form
 * is the value alone.
 */
public class DisCarParamBuilder extends BaseModel {




    public String token;// 令牌
    public String page;// 页码
    public String pageSize;// 每页显示条数
    public String new_energy;// 是否是新能源车，1：是新能源车
    /**
     * Derived from brandList in buildBrandIds just before the parameters are built.
     */
    public TextValuePair brand_ids;// 品牌编号，多个以逗号分割
    public TextValuePair tag_id;// 标签编号
    public TextValuePair price_range_key;// 价格区间键
    public String price_range_max;// 价格区间最大值
    public String price_range_min;// 价格区间最小值
    public TextValuePair seat_num_range_key;// 座位数键
    public String from;// 来源
    public String vehicle_type;// 车辆类型
    public TextValuePair battery_range_key; //续航里程
    public String wheel; //车轮数量
    public TextValuePair cc_range_key; // 排量
    public DisCarParamBuilder(Fragment fragment) {
        super(fragment);
    }

    @Override
    public HashMap<String, String> buildParamsMap() {
        // Refreshes brand_ids from brandList first, so the parameter map sees the current brand
        // selection.
        buildBrandIds();

        return super.buildParamsMap();
    }


    /**
     * Every setter stores its argument and returns this, so calls can be chained.
     */
    public DisCarParamBuilder token(String token) {
        this.token = token;

        return this;
    }

    public DisCarParamBuilder new_energy(String new_energy) {
        this.new_energy = new_energy;

        return this;
    }

    public DisCarParamBuilder page(String page) {
        this.page = page;

        return this;
    }

    public DisCarParamBuilder pageSize(String pageSize) {
        this.pageSize = pageSize;

        return this;
    }

    public DisCarParamBuilder from(String from) {
        this.from = from;

        return this;
    }

    /**
     * transient keeps the list out of Java serialization; requests see the brands only through
     * brand_ids.
     */
    public transient ArrayList<TextValuePair> brandList = new ArrayList<>();

    /**
     * Removes every pair whose value equals the given id, so duplicates go too; pairs with a null
     * value are kept.
     */
    public DisCarParamBuilder delete_brand_ids(String brand_ids) {
        Iterator<TextValuePair> iterator = brandList.iterator();
        while (iterator.hasNext()) {
            TextValuePair item = iterator.next();
            if (item.value != null && item.value.equals(brand_ids)) {
                iterator.remove();
            }
        }

        return this;
    }

    /**
     * There is no duplicate check: the same brand added twice is joined twice, as in "2,2".
     */
    public DisCarParamBuilder add_brand_ids(TextValuePair brand_id) {
        this.brandList.add(brand_id);

        return this;
    }

    public DisCarParamBuilder price_range_key(TextValuePair price_range_key) {
        this.price_range_key = price_range_key;

        return this;
    }

    public DisCarParamBuilder price_range_max(String price_range_max) {
        this.price_range_max = price_range_max;

        return this;
    }

    public DisCarParamBuilder price_range_min(String price_range_min) {
        this.price_range_min = price_range_min;

        return this;
    }

    public DisCarParamBuilder seat_num_range_key(TextValuePair seat_num_range_key) {
        this.seat_num_range_key = seat_num_range_key;

        return this;
    }

    /**
     * The string form uses the key as both value and label.
     */
    public DisCarParamBuilder seat_num_range_key(String seat_num_range_key) {
        this.seat_num_range_key = new TextValuePair(seat_num_range_key,seat_num_range_key);

        return this;
    }

    public DisCarParamBuilder tag_id(TextValuePair tag_id) {
        this.tag_id = tag_id;

        return this;
    }
    public DisCarParamBuilder tag_id(String tag_id) {
        this.tag_id = new TextValuePair(tag_id,tag_id);

        return this;
    }
    public DisCarParamBuilder vehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;

        return this;
    }

    public DisCarParamBuilder cc_range_key(TextValuePair key) {
        this.cc_range_key = key;

        return this;
    }
    public DisCarParamBuilder battery_range_key(TextValuePair key) {
        this.battery_range_key = key;

        return this;
    }
    public DisCarParamBuilder wheel(String wheel) {
        this.wheel = wheel;

        return this;
    }

    /**
     * Joins the non-blank brand values with commas, so values "2", blank and "3" give "2,3". An
     * empty list clears brand_ids, while a list whose values are all blank leaves brand_ids as it
     * was.
     */
    private void buildBrandIds(){
        if (brandList==null||brandList.size()==0){
            brand_ids=null;
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // 以逗号拼接品牌编号，如 2,3
        for (TextValuePair item : brandList) {
            if (HtmlFontUtil.isBlankText(item.value)){
                continue;
            }
            // A comma is added only after something has been written, so the result never starts
            // with a comma.
            if (!HtmlFontUtil.isBlankText(stringBuilder.toString())){
                stringBuilder.append(",");
            }
            // Appending the pair uses its toString, which writes only the value.
            stringBuilder.append(item);
        }

        if (HtmlFontUtil.isBlankText(stringBuilder.toString())){
            return;
        }
        brand_ids=new TextValuePair(stringBuilder.toString(),stringBuilder.toString());

    }

    /**
     * Packs the current choices under the Bundle keys a filter screen reads. A null map is
     * replaced by the default filters from CarFilterCondParser.parseMainFilterJson. The tag goes
     * in as a HotTag only when tag_id is set. Brands always go in, possibly as an empty list. The
     * new-energy flag is true only for the string "1", and the multiple-selection flag is always
     * false.
     */
    public Bundle getSelectedFilters(HashMap<String, ArrayList<CarFilterCond>> selectedFilters) {

        if (selectedFilters == null) {
            selectedFilters = CarFilterCondParser.parseMainFilterJson();
        }

        android.os.Bundle bundle = new android.os.Bundle();

        if (tag_id!=null){
            HotTag seed_hottag = new HotTag();
            seed_hottag.text = tag_id.text;
            seed_hottag.value = tag_id.value;
            bundle.putParcelable("key_selected_hot_tag", seed_hottag);
        }


        bundle.putParcelableArrayList("key_selected_brands", getSelectBrand());
        bundle.putSerializable("key_selected_filters", selectedFilters);
        bundle.putBoolean("key_selected_is_new_energy", "1".equals(new_energy));
        bundle.putBoolean("extra_setismultiple_string", false);
        return bundle;
    }

    /**
     * Pair of a request value and a display label. The constructor takes the value first and the
     * text second, the reverse of the field order, so new TextValuePair("5", "SUV") has value "5".
     */
    public static class TextValuePair{
        public String text;
        public String value;

        public TextValuePair(String value, String text) {
            this.text = text;
            this.value = value;
        }

        @Override
        public String toString() {
            // A null value prints as the empty string, so joining and string concatenation never
            // write "null".
            return value==null?"":value;
        }
    }

    /**
     * Turns brandList into Brand objects for the filter screen. Each value must parse as an
     * integer, or Integer.valueOf throws.
     */
    private ArrayList<Brand> getSelectBrand(){
        ArrayList<Brand> selected_brand = new ArrayList<>();

        if (brandList != null) {

            for (TextValuePair item : brandList) {
                Brand brand = new Brand();
                brand.brandId = Integer.valueOf(item.value);
                brand.brandName = item.text;

                selected_brand.add(brand);
            }
        }

        return  selected_brand;
    }


    /**
     * A null intent gives an empty builder with from left unset. Otherwise the
     * "key_selected_filters" extra must be present, because its map is read without a check. Only
     * the first entry of each filter list is used, and from is set to "1".
     */
    public static DisCarParamBuilder getFilterBack(Intent data,Fragment fragment) {

        DisCarParamBuilder disCarParamBuilder = new DisCarParamBuilder(fragment);
        //根据回传对disCarParam进行赋值
        if (data == null) {
            return disCarParamBuilder;
        }
        HashMap<String, ArrayList<CarFilterCond>> selectedFilters = (HashMap<String, ArrayList<CarFilterCond>>) data.getSerializableExtra("key_selected_filters");
        ArrayList<Brand> selectedBrands = null;

        if (data.hasExtra("key_selected_brands")) {
            selectedBrands = data.getParcelableArrayListExtra("key_selected_brands");
        }

        if (data.getBooleanExtra("key_selected_is_new_energy", false)){
            disCarParamBuilder.new_energy("1");
        }

        ArrayList<CarFilterCond> filterUsage_list = selectedFilters.get("key_selected_filters_usage");
        ArrayList<CarFilterCond> filterSeats_list = selectedFilters.get("key_selected_filters_seats");
        ArrayList<CarFilterCond> filterPrice_list = selectedFilters.get("key_selected_filters_price");

        if (!ListUtils.isListEmpty(filterUsage_list)){//用途
            // The usage choice becomes the tag, with its key as the value and its desc as the
            // label.
            disCarParamBuilder.tag_id(new TextValuePair(filterUsage_list.get(0).key+"",filterUsage_list.get(0).desc));
        }
        disCarParamBuilder.brandList.clear();
        //品牌
        if (!ListUtils.isListEmpty(selectedBrands)){
            for (Brand brand:selectedBrands){
                disCarParamBuilder.add_brand_ids(new TextValuePair(brand.brandId+"",brand.brandName));
            }
        }

        if (!ListUtils.isListEmpty(filterSeats_list)){
            // The seat label comes from getShowString rather than desc.
            disCarParamBuilder.seat_num_range_key(new TextValuePair(filterSeats_list.get(0).key+"",filterSeats_list.get(0).getShowString()));
        }

        if (!ListUtils.isListEmpty(filterPrice_list)){
            CarFilterCond price = filterPrice_list.get(0);
                // Math.min with MAX_VALUE leaves price.min unchanged. Math.max raises a negative
                // max to 0, so -1 becomes 0. A max of 0 marks an open-ended range.
                int price_min = Math.min(price.min, Integer.MAX_VALUE);
                int price_max = Math.max(price.max, 0);
            // A positive key is a preset range sent by key with a label; min 10 and max 20 gives
            // "10-20万" and min 100 with no max "100万以上". Any other key sends min and max as
            // separate strings, with max left out when there is none.
            if (price.key>0){
                String value=price_max > 0 ? price_min + "-" + price_max + "万" : price_min + "万以上";
                disCarParamBuilder.price_range_key(new TextValuePair(price.key+"",value));
            }else {
                disCarParamBuilder.price_range_min(price_min+"");
                disCarParamBuilder.price_range_max(price_max > 0 ? price_max+"" : null);
            }
        }

        ArrayList<CarFilterCond> cc_list = selectedFilters.get("key_selected_filters_cc");//排量
        ArrayList<CarFilterCond> mileage_list = selectedFilters.get("key_selected_filters_mileage");//续航
        ArrayList<CarFilterCond> wheel_list = selectedFilters.get("key_selected_filters_wheel");//车轮

        if (!ListUtils.isListEmpty(wheel_list)){
            // The wheel filter sends wheel_num, not the condition's key.
            disCarParamBuilder.wheel(wheel_list.get(0).wheel_num+"");
        }

        if (!ListUtils.isListEmpty(mileage_list)){
            // The mileage and displacement filters send only their key, with an empty label.
            disCarParamBuilder.battery_range_key(new TextValuePair(mileage_list.get(0).key+"",""));
        }

        if (!ListUtils.isListEmpty(cc_list)){
            disCarParamBuilder.cc_range_key(new TextValuePair(cc_list.get(0).key+"",""));
        }

        disCarParamBuilder.from("1");
        return disCarParamBuilder;
    }

    /**
     * Sends the parameter map to the car discovery service and hands the disposable to
     * addSubscription. A transport error gives the listener a fixed network-error text and passes
     * the message to ToastUtil.log.
     */
    public void getCarDiscoveryData(ResultListener<CarDiscoveryModel> listener) {
        Observable<ResponseMessage<CarDiscoveryModel>>result = ServiceFactory.getCarDiscoveryService().getCarDiscoveryData(buildParamsMap());
        HttpClientUtil.subscribe(result, new Observer<ResponseMessage<CarDiscoveryModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CarDiscoveryModel> value) {
                deliverCarDiscovery(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText("网络错误");
                ToastUtil.log("getCarDiscoveryData error", e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // Status 0 with data calls onValue, status 0 with null data sends a fixed empty-data
            // text, and any other status forwards statusMessage. Each response triggers exactly
            // one of onValue or onText.
            public void deliverCarDiscovery(ResponseMessage<CarDiscoveryModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(responseMessage.data);
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }
        });




    }

    /**
     * Follows the same flow as getCarDiscoveryData, but against the vehicle service's series list,
     * and delivers a SeriesModel.
     */
    public void getSeriesList(ResultListener<SeriesModel> resultListener){
        Observable<ResponseMessage<SeriesModel>> result = ServiceFactory.getVehicleService().getSeriesList(buildParamsMap());
        HttpClientUtil.subscribe(result,new io.reactivex.Observer<ResponseMessage<SeriesModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<SeriesModel> value) {
                deliverSeriesList(value);
            }

            @Override
            public void onError(Throwable e) {
                resultListener.onText("网络错误");
                ToastUtil.log("getSeriesList error", e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // Uses the same status rules as deliverCarDiscovery: status 0 with data goes to
            // onValue, while null data or a nonzero status sends text.
            public void deliverSeriesList(ResponseMessage<SeriesModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    if (responseMessage.data == null) {
                        resultListener.onText("网络错误，数据为空");
                        return;
                    }
                    resultListener.onValue(responseMessage.data);
                } else {
                    resultListener.onText(responseMessage.statusMessage);
                }
            }
        });
    }


}
