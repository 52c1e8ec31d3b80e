/*
 * Shows the detail screen for one car series, built from many blocks that each have their own
 * holder. Callers build the launch Intent with IntentBuilder through start, startWithColor or
 * startForResult, and onCreate reads the values back with IntentBuilder.fromIntent. Each onResume
 * calls loadDetail. The first time, it shows a model embedded in the intent if there is one;
 * otherwise it fetches through Model.getCarDetail and skips rebinding when the response md5
 * matches the last one. showDetail hands the CarSeriesDetailModel to every block holder.
 * handleResult turns a result Intent into a left, middle or right callback for the fragment that
 * launched the screen.
 */
package com.melvitra.kcwc.cardiscovery.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.databinding.CarDiscoveryDetailBinding;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.detail.view.CarConfigViewsHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.CarFriendViewHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.ExpertOfCarDisDetail;
import com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.RecommendGridHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.ExhibitionHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.CarDiscoveryActions;
import com.melvitra.kcwc.cardiscovery.detail.view.CarDetailHeader;
import com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder;
import com.melvitra.kcwc.cardiscovery.detail.view.CarSeriesHeaderHolder;
import com.melvitra.kcwc.mvp.model.CarSeriesDetailModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.MyScrollView;

import java.io.IOException;

public class CarDiscoveryDetailActivity extends BaseActivity {
    CarDiscoveryDetailBinding binding;
    ResponseMessage<CarSeriesDetailModel> response;
    /**
     * These three extras are read by handleResult and passed to onMiddleClick.
     */
    public static final String EXTRA_RT_CAR_ID = "extra_rt_car_id";
    public static final String EXTRA_RT_ORDER_ID = "extra_rt_order_id";
    public static final String EXTRA_RT_SERIES_ID = "extra_rt_series_id";
    /**
     * Expected values of the "key_left_middle_right" extra that handleResult switches on.
     */
    public static final int RESULT_LEFT = 1, RESULT_MIDDLE = 2, RESULT_RIGHT = 3;
    public static final int REQUEST_CODE = 2400;

    /**
     * Embeds the whole model as JSON, so the first display needs no request. The fragment's
     * activity is the Intent context, but the fragment itself receives the result under
     * REQUEST_CODE.
     */
    public static void startForResult(Fragment context, CarSeriesDetailModel carSeries,
            boolean isHuache) {
        Intent intent = new IntentBuilder().setContext(context.getActivity())
                .setModel(carSeries)
                .setHuache(isHuache)
                .build();

        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public interface ResultCallback {
        void onLeftClick();

        void onMiddleClick(int carId, int orderId, int seriesId);

        void onRightClick();
    }

    /**
     * A missing extra defaults to 0. A type of 0 or any value other than 1 to 3 calls nothing, so
     * l is only touched for those three types. Results with another request code, or with no data,
     * are ignored.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data, ResultCallback
            l) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (data == null) {
            return;
        }
        int type = data.getIntExtra("key_left_middle_right", 0);
        int carId = data.getIntExtra(EXTRA_RT_CAR_ID, 0);
        int orderId = data.getIntExtra(EXTRA_RT_ORDER_ID, 0);
        int seriesId = data.getIntExtra(EXTRA_RT_SERIES_ID, 0);
        switch (type) {
            case RESULT_LEFT:
                l.onLeftClick();
                break;
            case RESULT_MIDDLE:
                l.onMiddleClick(carId, orderId, seriesId);
                break;
            case RESULT_RIGHT:
                l.onRightClick();
                break;
        }
    }

    /**
     * A blank vehicleType is turned into "car" by setVehicleType.
     */
    public static void start(Context context, String carSeriesId, String vehicleType) {
        Intent intent = new IntentBuilder().setContext(context)
                .setSeriesId(carSeriesId)
                .setVehicleType(vehicleType)
                .build();
        context.startActivity(intent);
    }

    /**
     * carSeriesId is stored as carId and modelId as seriesId. When VehicleTypes.isMoto accepts the
     * type, seriesId is overwritten with carSeriesId, so both extras then hold the same value.
     */
    public static void startWithColor(Context context, String carSeriesId, String modelId,
            String colorId, String vehicleType) {
        IntentBuilder builder = new IntentBuilder().setContext(context)
                .setCarId(carSeriesId)
                .setSeriesId(modelId)
                .setColorId(colorId)
                .setVehicleType(vehicleType);
        if (VehicleTypes.isMoto(vehicleType)) {
            builder.setSeriesId(carSeriesId);

        }
        context.startActivity(builder.build());
    }
    Model model;
    CarSeriesDetailModel carSeries;
    IntentBuilder intentBuilder;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // Must come before initViewHolders, which reads intentBuilder.isHuache for
        // CarDiscoveryActions.
        intentBuilder = IntentBuilder.fromIntent(getIntent());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_discovey_detail);
        // The root stays hidden until showDetail makes it visible, so the blocks are not seen
        // before any data is bound.
        ViewUtil.setGone(binding.getRoot());
        initViewHolders();
        AnalyticsEvents.trackEvent(this, "TGF_CarPageCarDetailLoad");
        ToastUtil.log(new Object[]{"builder:", intentBuilder});
        // Created here because onResume, which always follows onCreate, calls loadDetail and that
        // method uses model.
        model = new Model(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If StoreCarActivity has set this flag, this one resume skips the reload and clears the
        // flag. The next resume reloads as usual.
        if (StoreCarActivity.isActive) {
            StoreCarActivity.isActive = false;
            return;
        }
        loadDetail();
    }

    /**
     * Counts loadDetail calls for the life of the activity, including the first one from onResume.
     */
    int loadCount = 0;

    // The first load uses the model passed in the intent, later loads fetch from the server
    private void loadDetail() {
        loadCount++;
        ToastUtil.log(new Object[]{"count", loadCount, intentBuilder.model,
                intentBuilder.model != null && loadCount < 2});
        // Only the first call uses the embedded model. For example, loadCount 1 shows the intent
        // model; a later resume with loadCount 2 fetches from the server using the seriesId and
        // vehicleType that fromIntent copied from that model.
        if (intentBuilder.model != null && loadCount < 2) {
            showDetail(intentBuilder.model);
            return;
        }
        model.getCarDetail(intentBuilder.seriesId, intentBuilder.vehicleType, new ResultListener<ResponseMessage<CarSeriesDetailModel>>
                () {
            @Override
            public void onValue(ResponseMessage<CarSeriesDetailModel> result) {
                dismissLoadingDialog();
                // Skip rebinding when the content is unchanged
                if (response != null && result != null && !HtmlFontUtil.isBlankText(result.md5)
                        && result.md5.equals(response.md5)) {
                    return;
                }
                // response remembers the last data that was shown. It is used for the md5 check
                // and by onText to decide between a toast and closing the screen.
                response = result;

                showDetail(response.data);
            }

            @Override
            public void onText(String text) {
                dismissLoadingDialog();
                // When a response was shown before, a failed refresh only shows a toast and keeps
                // the content. Otherwise the error text is shown and the activity closes. Content
                // that came only from the intent model leaves response null, so a failure on a
                // later refresh also closes the screen.
                if (response != null) {
                    ToastUtil.show(CarDiscoveryDetailActivity.this, "刷新失败");
                } else {
                    ToastUtil.show(CarDiscoveryDetailActivity.this, text);
                    finish();
                }
            }

            @Override
            public void onFailure(String text) {
            }

        });
    }

    @Override
    protected void setUpViews() {
    }

    RecommendGridHolder recommendHolder;

    private void initViewHolders() {
        // 推荐区域默认隐藏
        recommendHolder = new RecommendGridHolder(binding.recyclerTop, binding.titleText).hide();
        // Each holder is stored in its binding block so that showDetail can get it back through
        // the matching getter.
        binding.blockJ.setHandler(new HelpBuyHolder(binding.blockJ));
        binding.blockD.setHolder(new CarOwnerSaleViewsHolder(binding.blockD));
        binding.blockG.setExpertDetail(new ExpertOfCarDisDetail(binding.blockG));
        binding.blockE.setViews(new CarConfigViewsHolder(binding.blockE));
        binding.blockC.setViewHolder(new CarFriendViewHolder(binding.blockC));
        binding.blockH.setHolder(new KouBeiShowHolder(binding.blockH));
        binding.blockA.setPresenter(new CarSeriesHeaderHolder(binding.blockA)
                .initOrgCarList(binding.recyclerBottom));
        binding.blockA.setPresenter(new CarSeriesHeaderHolder(binding.blockA)
                .initOrgCarList(binding.recyclerBottom));
        binding.blockI.setDetailItem(new CarDetailHeader(binding.blockI, this));
        binding.blockF.setHolder(new ExhibitionHolder(binding.blockF));

        binding.scrollView.setOnScrollChangedListener(new MyScrollView
                .OnScrollChangedListener() {
            boolean passedHeader = false;

            // Notify the title header only when scrolling crosses the header's height
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {

                // For example, with a header 300 px tall, scrolling to 310 sets passedHeader and
                // shows the title. Scrolling back to 300 or less clears it and hides the title.
                if (!passedHeader && binding.scrollView.getScrollY() > binding.blockA.rootLayout
                        .getHeight()) {
                    passedHeader = true;
                    binding.blockI.getDetailItem().showAnimated(passedHeader);
                } else if (passedHeader && binding.scrollView.getScrollY() <= binding.blockA.rootLayout
                        .getHeight()) {
                    passedHeader = false;
                    binding.blockI.getDetailItem().showAnimated(passedHeader);
                }
            }

            @Override
            public void onScrollTop() {

            }

            @Override
            public void onScrollBottom() {

            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The action block gets the fragment manager and the isHuache flag that was parsed from
        // the launch intent.
        binding.blockB.setHandler(new CarDiscoveryActions(binding.blockB, fragmentManager, this,
                intentBuilder.isHuache));

        // Starts hidden. The same RecyclerView was passed to CarSeriesHeaderHolder.initOrgCarList
        // above.
        binding.recyclerBottom.setVisibility(View.GONE);
    }

    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView funcView, TextView
            titleTv) {

    }

    /**
     * The holders bound before the null check receive carSeries even when it is null. The banner,
     * title, exhibition and colour id are only set for a non-null model.
     */
    public void showDetail(CarSeriesDetailModel detailModel) {
        ViewUtil.setVisible(binding.getRoot());
        this.carSeries = detailModel;

        // The colour id from the intent becomes an int, with 0 as the default. The callback sends
        // any colour picked in the header on to the action block through applyColorId.
        binding.blockA.getPresenter()
                .bindCarSeries(carSeries, this, ToastUtil.toInt(intentBuilder.colorId, 0),
                        colorid -> applyColorId(colorid));
        recommendHolder.bindCarSeries(carSeries);

        binding.blockJ.getHandler().setData(carSeries);
        binding.blockH.getHolder().bindModel(carSeries);
        binding.blockD.getHolder().bind(carSeries);
        binding.blockG.getExpertDetail().bind(carSeries);
        binding.blockE.getViews().bind(carSeries);

        if (carSeries != null) {
            binding.blockF.getHolder().setData(carSeries.exhibition);
            binding.blockI.getDetailItem().setTitle(carSeries.carSeriesName);
            // Sets the model's own colour id first. A colour picked later through applyColorId
            // replaces it.
            binding.blockB.getHandler().setColorId(carSeries.car_series_color_id);
            // The ad banner query uses the brand and factory ids, an 800:232 height ratio, and a
            // mark chosen by whether the series is a motorcycle.
            com.melvitra.kcwc.cardiscovery.view.adbanner.Model adModel =
                    new com.melvitra.kcwc.cardiscovery.view.adbanner.Model(this)
                    .brands(
                    carSeries.brand_id)
                            .factory_ids(carSeries.factory_id)
                            .setDimensionRatio("h,800:232")
                            .mark(VehicleTypes.isMoto(carSeries.vehicle_type)
                                    ? "MOTO_DETAIL_AD" : "CAR_DETAIL_AD");
            binding.headerBlock.setModel(adModel);
        }

        binding.blockC.getViewHolder().bind(carSeries);
        binding.blockB.getHandler().setCarSeriesDetail(carSeries);
    }

    private void applyColorId(String colorid) {
        binding.blockB.getHandler().setColorId(colorid);
    }

    /**
     * Carries launch parameters in both directions: build writes them as extras and fromIntent
     * reads them back. The series id and vehicle type use the literal keys "series_id" and "type";
     * the other values use the EXTRA_ constants.
     */
    public static final class IntentBuilder {
        private Context context;
        private String vehicleType;
        private String seriesId;
        private String colorId;
        private String carId;
        public boolean isHuache;
        public String tag;

        public IntentBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A blank value defaults to "car", and fromIntent goes through this same path.
         */
        public IntentBuilder setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
            if (HtmlFontUtil.isBlankText(this.vehicleType)) {
                this.vehicleType = "car";
            }
            return this;
        }

        public IntentBuilder setSeriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public IntentBuilder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        public IntentBuilder setColorId(String colorId) {
            this.colorId = colorId;
            return this;
        }

        public IntentBuilder setHuache(boolean huache) {
            isHuache = huache;
            return this;
        }

        public IntentBuilder() {

        }

        public CarSeriesDetailModel model;

        public IntentBuilder setModel(CarSeriesDetailModel model) {
            this.model = model;
            return this;
        }

        /**
         * Used for the log line in onCreate. It leaves out model and tag.
         */
        @Override
        public String toString() {
            return "Builder{" +
                    ", vehicle_type='" + vehicleType + '\'' +
                    ", series_id='" + seriesId + '\'' +
                    ", colorId='" + colorId + '\'' +
                    ", carId='" + carId + '\'' +
                    ", isHuache=" + isHuache +
                    ", context=" + context +
                    '}';
        }

        /**
         * The model is serialized with Jackson. If that fails, the JSON extra is left out and the
         * screen loads from the server using seriesId.
         */
        public Intent build() {
            Intent intent = new Intent(context, CarDiscoveryDetailActivity.class);
            intent.putExtra("series_id", seriesId);
            intent.putExtra("type", vehicleType);
            intent.putExtra(EXTRA_CAR_ID, carId);
            intent.putExtra(EXTRA_COLOR_ID, colorId);
            intent.putExtra(EXTRA_IS_HUACHE, isHuache);

            if (model != null) {
                try {
                    intent.putExtra(EXTRA_JSON, new ObjectMapper().writeValueAsString(model));
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
            }

            return intent;
        }

        /**
         * A null intent returns a builder whose fields are all null, including vehicleType,
         * because setVehicleType is never called.
         */
        public static IntentBuilder fromIntent(Intent intent) {
            IntentBuilder builder = new IntentBuilder();
            if (intent == null) {
                return builder;
            }
            builder.setSeriesId(intent.getStringExtra("series_id"))
                    .setCarId(intent.getStringExtra(EXTRA_CAR_ID))
                    .setHuache(intent.getBooleanExtra(EXTRA_IS_HUACHE, false))
                    .setColorId(intent.getStringExtra(EXTRA_COLOR_ID))
                    .setVehicleType(intent.getStringExtra("type"));

            // When the JSON parses, the model's series id, vehicle type and car id replace the
            // values from the extras, and the vehicle type skips the "car" default. colorId and
            // isHuache keep their extra values.
            String jsonString = intent.getStringExtra(EXTRA_JSON);
            if (!HtmlFontUtil.isBlankText(jsonString)) {
                try {
                    builder.setModel(new ObjectMapper()
                            .readValue(jsonString, CarSeriesDetailModel.class));
                    if (builder.model != null) {
                        builder.seriesId = builder.model.car_series_id;
                        builder.vehicleType = builder.model.vehicle_type;
                        // The numeric car id becomes a string, so 0 becomes "0".
                        builder.carId = String.valueOf(builder.model.carid);
                    }
                } catch (IOException e) {
                    // If parsing fails, model stays null and the values from the extras remain.
                    e.printStackTrace();
                }
            }
            return builder;
        }

    }

    final public static String EXTRA_CAR_ID = "extra_car_id_string";
    final public static String EXTRA_COLOR_ID = "extra_color_id_string";
    final public static String EXTRA_IS_HUACHE = "extra_is_huache";
    final public static String EXTRA_JSON = "EXTRA_JSON_STRING";
}
