/*
 * Dialog fragment for a purchase enquiry about one vehicle. Its parameters travel as a
 * BuyCarParams object serialised to JSON in the arguments and read back in onCreate. initViews
 * then fills a request Model and a CarBuyInfo, loads saved enquiry data and shows colour, licence
 * city and name rows plus the user's phone. Picker activities report back through
 * onActivityResult, which updates the model and may reload that data. onSendClick checks the city
 * and name, posts the enquiry and passes the result to applyResult, which picks the next screen;
 * closing before send is tapped cancels the submission.
 */
package com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.SelectCarModelActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseDialogFragment;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.SubMiModel;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.TitleAndTextViewHolder;
import com.melvitra.kcwc.common.ValueCallback2;
import com.melvitra.kcwc.databinding.BuyCarAskBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.window.ChoosePopWindow;

import java.io.IOException;
import java.util.ArrayList;

public class BuyCarAskFragment extends BaseDialogFragment {

    HeaderAndFooterAdapter            rowAdapter = new HeaderAndFooterAdapter();
    TitleAndTextViewHolder.TitleAndTextBean colorRow;
    TitleAndTextViewHolder.TitleAndTextBean cityRow;
    TitleAndTextViewHolder.TitleAndTextBean nameRow;
    /**
     * Starts from the launch parameters and is replaced whole by the server copy in
     * applyBuyCarInfo; refreshRows reads the row texts from it.
     */
    CarBuyInfo                        buyCarInfo;
    /**
     * Built on the first colour tap and reused afterwards.
     */
    ChoosePopWindow                   colorPopWindow;
    /**
     * Holds the request fields as strings; ids are turned into text, so an id of 0 becomes "0",
     * except car_id, which initViews may leave null.
     */
    Model              model;
    BuyCarParams carParams;
    BuyCarAskBinding                  binding;

    /**
     * If the parameters fail to serialise, the exception is printed and the fragment is still
     * shown, only without the "data" argument.
     */
    public static void show3(FragmentManager fm, BuyCarParams params) {
        BuyCarAskFragment fragment = new BuyCarAskFragment();

        Bundle bundle = new Bundle();
        try {
            bundle.putString("data", new ObjectMapper().writeValueAsString(params));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);

        fragment.show(fm, "buyCarAskFragment");
    }

     /**
      * Jackson copies these public fields to and from JSON. A field added here reaches the
      * fragment only if Jackson can read and write it.
      * getTypeCode() is written too but has no field to read back, so unknown keys are skipped.
      */
     @JsonIgnoreProperties(ignoreUnknown = true)
     public static class BuyCarParams {
         public int seriesId;
         public int carId;
         public int brandId;
         public int salerId;
         public int cityId;
         public int seriesCode;
         public int colorId;
         public String linkName;

         /**
          * The type stays 1 unless a setter changes it.
          */
         public int type = 1;


         public BuyCarParams setType(int type) {
             this.type = type;
             return this;
         }

         public BuyCarParams setTypeByName(String typeString) {
             this.type = VehicleTypes.toTypeId(typeString);
             return this;
         }

         public BuyCarParams setSeriesId(int seriesId) {
             this.seriesId = seriesId;
             return this;
         }

         /**
          * The string is turned into a number by ToastUtil.parseInt, as in setBrandIdByString.
          */
         public BuyCarParams setSeriesIdByString(String seriesId){
             this.seriesId = ToastUtil.parseInt(seriesId);
             return this;
         }

         public BuyCarParams setCarId(int carId) {
             this.carId = carId;
             return this;
         }

         public BuyCarParams setBrandIdByString(String brandIdString){
             this.brandId = ToastUtil.parseInt(brandIdString);
             return this;
         }

         public BuyCarParams setBrandId(int brandId) {
             this.brandId = brandId;
             return this;
         }

         public BuyCarParams setLinkName(String linkName) {
             this.linkName = linkName;
             return this;
         }

         public BuyCarParams setSalerId(int salerId) {
             this.salerId = salerId;
             return this;
         }

         public BuyCarParams setColorIdValue(int colorId) {
             this.colorId = colorId;
             return this;
         }

         public BuyCarParams setCityIdValue(int cityId) {
             this.cityId = cityId;
             return this;
         }

         public BuyCarParams setSeriesCode(int seriesCode) {
             this.seriesCode = seriesCode;
             return this;
         }

         public BuyCarParams seriesId(int seriesId) {
             return setSeriesId(seriesId);
         }

         /**
          * The motorcycle series id travels as seriesCode, since show() clears seriesId for moto
          * types; 0 for a car series.
          */
         public BuyCarParams motoSeriesId(int motoSeriesId) {
             return setSeriesCode(motoSeriesId);
         }

         public BuyCarParams colorId(int colorId) {
             return setColorIdValue(colorId);
         }

         /** The exterior colour's name, shown with colorId (held in linkName, as setLinkName does). */
         public BuyCarParams colorName(String colorName) {
             return setLinkName(colorName);
         }

         public BuyCarParams vehicleTypeId(int vehicleTypeId) {
             return setType(vehicleTypeId);
         }

         /**
          * Maps type 1 to 1 and type 2 to 2; any other type gives 0.
          */
         public int getTypeCode() {
             switch (type) {
                 case 1:
                     return 1;
                 case 2:
                     return 2;
             }
             return 0;
         }

         public void show(FragmentManager fm) {
            if(VehicleTypes.isMotoTypeId(type)){ // series id is cleared for moto types
                seriesId = 0;
            }
             // The parameters are serialised only here, so the fragment reads back the seriesId as
             // it stands after the clearing above.
             show3(fm, this);
         }
     }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fragment uses default parameters, with type 1 and every id 0, and
        // skips JSON parsing.
        Bundle bundle = getArguments();

        if (bundle == null) {
            carParams = new BuyCarParams();
            return;
        }

        String data = bundle.getString("data");
        this.setAllowStateLoss(true);
         ToastUtil.log(new Object[]{"BuyCarAskFragment", data});

        try {
            // Reads the JSON written by show3 back into a new BuyCarParams.
            carParams = new ObjectMapper().readValue(data, BuyCarParams.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_car_ask;
    }

    /**
     * Set when send is tapped; dismiss() cancels the pending submission only while this is still
     * false.
     */
    boolean submitted= false;
    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(rootView);
        binding.setFragment(this);


        String hintWord = "《个人信息保护声明》";

        // Only the bracketed statement title inside the sentence gets the coloured span.
        ViewUtil.setTextShow(binding.titleNameText,ViewUtil.getSpannableString("点击提交即视为同意《个人信息保护声明》", hintWord, new ForegroundColorSpan(0xff1fb497)));
        TitleAndTextViewHolder.register(rowAdapter);
        binding.recyclerView.setAdapter(rowAdapter);

        model = new Model(getActivity());
        model.car_series_id = carParams.seriesId + "";
        // A car id that is not positive leaves car_id null instead of "0": carId 0 gives null,
        // while carId 35 gives "35".
        model.car_id = carParams.carId > 0 ? carParams.carId + "" : null;
        model.org_id = carParams.brandId + "";
        model.saler_id = carParams.salerId + "";


        buyCarInfo = new CarBuyInfo();
        buyCarInfo.linkPhone = UserUtil.getUserPhone(getActivity());
        buyCarInfo.outColorId = carParams.colorId;
        buyCarInfo.outColorName = carParams.linkName;
        // out_color_id first takes the launch colour; refreshRows replaces it only with a positive
        // colour id.
        model.out_color_id = buyCarInfo.outColorId + "";
        // The rows are built from the launch data before any network answer, so colour and phone
        // show straight away.
        refreshRows();

        loadBuyCarInfo();
        // Motorcycle names get two lines and car names get one.
        if (VehicleTypes.isMotoTypeId(carParams.type)) {
            binding.carNameText.setMaxLines(2);
        } else {
            binding.carNameText.setMaxLines(1);
        }
    }

    private void loadBuyCarInfo() { // load buycar Info
        // Saved data is fetched only when a positive series or car id is known; otherwise the
        // configuration line asks the user to pick a model.
        if (ToastUtil.parseInt(model.car_series_id) > 0 || ToastUtil.parseInt(model.car_id) > 0) {
            model.getbuyCarSave(model.car_series_id, model.car_id, null, new ResultListener<ResponseMessage<CarBuyInfo>>() {
                @Override
                public void onText(String msg) {

                }

                @Override
                public void onValue(ResponseMessage<CarBuyInfo> carBuyInfoResponse) {
                    applyBuyCarInfo(carBuyInfoResponse.data);
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        } else {
            ViewUtil.setTextShow(binding.peiziText, "点击选择车型配置");
        }
    }

    private void applyBuyCarInfo(CarBuyInfo data) {
        if (data == null) {
            return;
        }
        // The server copy replaces the launch data entirely, including linkPhone and the colour
        // fields set in initViews.
        buyCarInfo = data;

        // Cars show the series name, with the configuration below it or the prompt when that is
        // blank; other types show the car name and hide the configuration line.
        if (VehicleTypes.isCarTypeId(carParams.type)) {
            ViewUtil.setTextShow(binding.carNameText, buyCarInfo.carSeriesName);

            ViewUtil.setTextShow(binding.peiziText, HtmlFontUtil.isBlankText(buyCarInfo.carName) ? "点击选择车型配置" : buyCarInfo.carName);
        } else {
            ViewUtil.setTextShow(binding.carNameText, buyCarInfo.carName);
            ViewUtil.setGone(binding.peiziText);
        }

        binding.coverImage.setImageURI(ImageUrlUtil.getImageUri(buyCarInfo.cover));

        if (binding.peiziText.getVisibility() == View.GONE && binding.carNameText.getVisibility() == View.GONE) {
            ViewUtil.setTextShow(binding.peiziText, "点击选择车型配置");
        }

        refreshRows();
    }

    private void refreshRows() {

        // The three rows are created on the first call only; later calls just update their texts,
        // so the adapter list is not rebuilt.
        if (colorRow == null) {
            colorRow = new TitleAndTextViewHolder.TitleAndTextBean().setTitle((CharSequence) "颜色").setText((CharSequence) buyCarInfo.outColorName).setItemClickListener(new ValueCallback2<TitleAndTextViewHolder.TitleAndTextBean>() {
                @Override
                public void accept(TitleAndTextViewHolder.TitleAndTextBean titleAndTextBean) {

                    showColorPicker();
                }
            });

            cityRow = new TitleAndTextViewHolder.TitleAndTextBean().setTitle((CharSequence) "上牌城市").setShowStar(true).setText((CharSequence) buyCarInfo.licenseCity).setItemClickListener(new ValueCallback2<TitleAndTextViewHolder.TitleAndTextBean>() {
                @Override
                public void accept(TitleAndTextViewHolder.TitleAndTextBean titleAndTextBean) {
                    onCityClick();
                }
            });

            nameRow = new TitleAndTextViewHolder.TitleAndTextBean().setTitle((CharSequence) "姓名").setShowStar(true).setIconRes(R.drawable.icon_close).setEditable(true).setText((CharSequence) buyCarInfo.linkMan).setIconClickListener(new ValueCallback2<TitleAndTextViewHolder.TitleAndTextBean>() {
                @Override
                public void accept(TitleAndTextViewHolder.TitleAndTextBean titleAndTextBean) {
                    // The clear icon only empties the row text; onSendClick then reports the
                    // missing name.
                    nameRow.setText((CharSequence) "");
                }
            });

            rowAdapter.getItems().clear();
            rowAdapter.getItems().add(colorRow);
            rowAdapter.getItems().add(cityRow);
            rowAdapter.getItems().add(nameRow);
        } else {
            // A blank colour name keeps the current row text, so a colour from the launch
            // parameters or the picker survives an empty server value. City and name are
            // overwritten even when empty.
            if(!HtmlFontUtil.isBlankText(buyCarInfo.outColorName)){ // color maybe empty
                colorRow.setText((CharSequence) buyCarInfo.outColorName);
            }
            cityRow.setText((CharSequence) buyCarInfo.licenseCity);
            nameRow.setText((CharSequence) buyCarInfo.linkMan);
        }

        // Colour id, city id and city name reach the model only when they hold real values, so
        // values from launch or earlier picks survive; link_man is copied regardless.
        if(buyCarInfo.outColorId> 0){
        model.out_color_id = buyCarInfo.outColorId + "";
        }

        if (buyCarInfo.licenseCityId > 0) {
            model.city_id = buyCarInfo.licenseCityId + "";
        }

        if (!HtmlFontUtil.isBlankText(buyCarInfo.licenseCity)) {
            model.city_name = buyCarInfo.licenseCity;
        }

        model.link_man = buyCarInfo.linkMan;
        rowAdapter.notifyDataSetChanged();

        // The phone is a fixed layout row, not an adapter item, and shows the number held in
        // buyCarInfo.
        ViewUtil.setTextShow(binding.titleAndTextItem.title, "手机");
        ViewUtil.setTextShow(binding.titleAndTextItem.content, buyCarInfo.linkPhone);
        ViewUtil.setTextShow(binding.titleAndTextItem.moreDes, "如需修改联系方式，请切换登录账号");
    }

    private void showColorPicker() {
        // The "不限" entry is put at the head of the colour list only when the window is first
        // built, so reopening the picker does not add it twice.
        if (colorPopWindow == null) {
            CarBuyInfo.ColorOption colorDefault = new CarBuyInfo.ColorOption();
            colorDefault.colorName = "不限";
            if (buyCarInfo.colorList == null) {
                buyCarInfo.colorList = new ArrayList<>();
            }
            buyCarInfo.colorList.add(0, colorDefault);
            colorPopWindow = new ChoosePopWindow.Builder().setListener((ChoosePopWindow.OnResultListener) o -> onColorPicked(o)).setActivity(getActivity()).setData(buyCarInfo.colorList).build();
        }
        colorPopWindow.showAtLocation(binding.titleView, 0, 0, 0);
    }

    private void onColorPicked(Object o) {
        CarBuyInfo.ColorOption colorOption = (CarBuyInfo.ColorOption) o;
        // Only the model id and the row text change; buyCarInfo keeps its old colour.
        model.out_color_id = colorOption.colorId+"";
        colorRow.setText((CharSequence) colorOption.colorName);
    }

    public void onCloseClick() {
        dismiss();
    }

    public void onConfigClick() {
        ToastUtil.log(new Object[]{getActivity(), "onClickPeizi"});
        // Model selection opens when the series id, city id or series code is positive. Brand
        // selection is checked separately and can open as well when a brand id is known.
        if (carParams.seriesId > 0 || carParams.cityId > 0 || carParams.seriesCode > 0) {

            new SelectCarModelActivity.Builder()
                    .setSeriesCode(carParams.seriesCode + "")
                    .setCityId(carParams.cityId + "")
                    .setVehicleType(VehicleTypes.toTypeKey(carParams.type))
                    .setForResult(true)
                    .setSeriesId(carParams.seriesId + "")
                    .start(this);
        }
        if (carParams.brandId > 0) {
            new GlobalSelectBrandActivity.SelectBrandIntentBuilder(this)
                    .setOrgId(carParams.brandId)
                    .setAutoShowTab(true)
                    .setLevel(1073741828)
                    .start();
        }
    }

    public void onSendClick() {
        // submitted is set before the checks, so once send is tapped, dismissing no longer cancels
        // the submission, even if a check below stops the send.
        submitted = true;
        ToastUtil.log(new Object[]{getActivity(), "onSend"});
        // The city check reads model.city_name, which refreshRows or the city picker fills; the
        // name is read from the editable row itself.
        if (HtmlFontUtil.isBlankText(model.city_name)) {
            ToastUtil.show(getActivity(),"请填写上牌城市");
            return;
        }

        if (nameRow.text == null || HtmlFontUtil.isBlankText(nameRow.text.toString())) {
            ToastUtil.show(getActivity(),"请填写姓名");
            return;
        }else{
            model.link_man = nameRow.text.toString();
        }

        showLoadingDialog3();
        model.postbuyCarSave(new ResultListener<ResponseMessage<BuyCarAskConfig>>() {
            @Override
            public void onText(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(),msg);
            }

            @Override
            public void onValue(ResponseMessage<BuyCarAskConfig> buyCarAskConfigResponseMessage) {

                // A saler is looked up only when none was given but a brand is known. Every branch
                // of the lookup ends in applyResult, so a failed lookup still moves on.
                if (carParams.salerId <= 0 && carParams.brandId > 0){
                    model.relation(new ResultListener<ResponseMessage<Model.RelationInfo>>() {
                        @Override
                        public void onText(String msg) {
                            applyResult(buyCarAskConfigResponseMessage.data);
                        }

                        @Override
                        public void onValue(ResponseMessage<Model.RelationInfo> relationInfoResponseMessage) {
                            // The lookup's isRelation value becomes the saler id that applyResult
                            // uses.
                            carParams.salerId = ToastUtil.parseInt(relationInfoResponseMessage.data.isRelation);
                            applyResult(buyCarAskConfigResponseMessage.data);
                        }

                        @Override
                        public void onFailure(String msg) {
                            applyResult(buyCarAskConfigResponseMessage.data);
                        }
                    });
                }else{
                    applyResult(buyCarAskConfigResponseMessage.data);
                }

            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingDialog3();
                ToastUtil.show(getActivity(),msg);
            }
        });
    }

    private void applyResult(BuyCarAskConfig data) {
        dismissLoadingDialog3();

        // The launch parameters go along with the server result, so the next screen gets the same
        // ids.
        data.askOptions = carParams;

        // showPage 1, or a positive AppConfig.LEGACY_PAGE, opens ForCarsFragment. Otherwise a
        // known saler gets a chat and the enquiry is sent to them, and without a saler
        // ForCarsOverFragment shows the enquiry by its askId.
        if (data.showPage == 1 || AppConfig.LEGACY_PAGE > 0) {
            ForCarsFragment.show4(getFragmentManager(), data);
        } else {
            if (carParams.salerId > 0) {
                PrivateMsgActivity.startChatWithSaler(getActivity(), "" + carParams.salerId);
                SubMiModel subMiModel = new SubMiModel(BuyCarAskFragment.this);
                subMiModel.saler_id = String.valueOf(carParams.salerId);
                subMiModel.order_id = String.valueOf(data.askId);

                //fire and forget
                subMiModel.submitwannabuy(null);
            } else {
                ForCarsOverFragment.showWithWannaBuyId(getFragmentManager(), "" + data.askId, carParams);
            }
        }

        // The dialog closes 500 ms later through the activity's decor view; submitted is true by
        // then, so dismiss() skips the cancel call.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                BuyCarAskFragment.this.dismiss();
            }
        },500);
    }

    public void onRuleClick() {
        RuleActivity.openRuleByType(getActivity(), 7);
    }

    public void onCityClick() {
        SelectCityActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ToastUtil.log(new Object[]{"onActivityResult:::", resultCode, data != null ? data.toUri(0) : null});
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data has nothing to apply, so all three handlers are skipped.
        if (data == null) {
            return;
        }
        // Every result goes to all three handlers. The city and model handlers get the request
        // code, while the brand result is recognised by whether its bundle can be extracted.
        SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
            @Override
            public void onResult(String name, String id) {
                // The chosen city goes only into the row and the model; buyCarInfo stays as it
                // was.
                cityRow.setText((CharSequence) name);
                model.city_id = id;
                model.city_name = name;
            }
        });

        SelectCarModelActivity.handleResult(data, requestCode, new SelectCarModelActivity.OnCarSelectedListener() {
            @Override
            public void onCarSelected(CarBean carBean) {
                ToastUtil.log(new Object[]{"onActivityResult SelectCarModelActivity", carBean});
                applyCarBean(carBean);
            }
        });

        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (bundle != null) {
            applyCarBean(GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle));
        }
    }

    /**
     * Builds the shown name from the brand, series and model names, skipping empty parts and
     * joining with two spaces: brand "A", an empty series and name "X" give "A  X". The ids have
     * changed, so loadBuyCarInfo fetches saved data for the new car, which may overwrite this
     * name.
     */
    private void applyCarBean(CarBean o) {
        model.car_id = o.id + "";
        model.car_series_id = o.carSeriesId + "";
        StringBuilder carName = new StringBuilder();
        if (!TextUtils.isEmpty(o.brandName)) {
            carName.append(o.brandName);
        }
        if (!TextUtils.isEmpty(o.seriesName)) {
            carName.append((TextUtils.isEmpty(carName.toString()) ? "" : "  ") + o.seriesName);
        }
        if (!TextUtils.isEmpty(o.name)) {
            carName.append((TextUtils.isEmpty(carName.toString()) ? "" : "  ") + o.name);
        }
        ViewUtil.setTextShow(binding.carNameText, carName.toString());
        loadBuyCarInfo();
    }

    @Override
    public void dismiss() {
        // Closing before send was tapped cancels the pending submission.
        if(!submitted){
            model.cancelsubmit(null); //fire and forget
        }
        super.dismiss();
    }
}
