/*
 * Hosts the screen where a user writes and publishes a vehicle review: a RecyclerView form of
 * section headers, picker rows, numeric rows and star-plus-text rows, plus a draggable grid of up
 * to nine photos. All form rows live in the shared items list that both the MultiTypeAdapter and
 * the length watcher read. After a car arrives from a picker activity or the intent, applyCarType
 * adds and removes rows by vehicle type and power form. Each chosen photo gets a placeholder slot,
 * is compressed off the main thread and uploaded, and the upload result replaces that slot. On
 * send, each validatable row copies its value into dataBuilder and is validated in list order;
 * then photo URLs are joined and dataBuilder sends the review, and publishCallback closes the
 * screen on success.
 */
package com.melvitra.kcwc.cardiscovery.praise.issue;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.OnClick;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonInsertImageAdapter;
import com.melvitra.kcwc.app.SelectCarModelActivity;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.databinding.PublicPraiseActivityBinding;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.DivHolder;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.StarAndDesItemHolder;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.TitleAddTextHolder;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.TitleAndUnitHolder;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.TipPopupWindow;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.ReviewLengthWatcher;
import com.melvitra.kcwc.cardiscovery.praise.issue.view.ValidationChain;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.presenter.FileUploadPresenter;
import com.melvitra.kcwc.mvp.view.FileUploadView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import me.drakeet.multitype.MultiTypeAdapter;
import top.zibin.luban.Luban;

/**
 * <p>发布口碑</p>
 */

public class PublicPraiseIssueActivity extends BaseActivity {
    /**
     * Inflated through DataBindingUtil in onCreate, which gives the binding every view the rest of
     * the class reads.
     */
    private static final int LAYOUT_ID = R.layout.public_praise_activity;

    /**
     * Intent keys read in onCreate: the moto extra holds a Parcelable KoubeiListModel.CarBean and
     * the series extra holds an int.
     */
    private static final String EXTRA_MOTO_DATA = "extra_moto_data_string";
    private static final String EXTRA_CAR_SERIES_ID = "extra_car_series_id_string";

    /**
     * Assigned in onCreate before initViews; every view access in this class goes through it, so
     * nothing may touch it earlier.
     */
    PublicPraiseActivityBinding binding;

    /**
     * Zero, the default when the extra is absent, means no series; the car row's click then opens
     * the brand picker instead of the model list.
     */
    int carSeriesId;

    /**
     * Non-null only when started with a moto bean; then fillCarFromMoto fills the car row from it
     * and drops the row's click listener.
     */
    KoubeiListModel.CarBean motoData;
    /**
     * Created on the first showTip call and reused after that.
     */
    TipPopupWindow tipDialog;

    /**
     * Opens the form for a known car series; tapping the car row then goes straight to that
     * series' model list.
     */
    public static void start(Context context, int carSeriesId) {
        Intent intent = new Intent(context, PublicPraiseIssueActivity.class);
        intent.putExtra(EXTRA_CAR_SERIES_ID, carSeriesId);
        context.startActivity(intent);
    }

    /**
     * Opens the form with a preset moto whose car fills the car row and cannot be changed through
     * the pickers.
     */
    public static void start(Context context, KoubeiListModel.CarBean motoData) {
        Intent intent = new Intent(context, PublicPraiseIssueActivity.class);
        intent.putExtra(EXTRA_MOTO_DATA, motoData);
        context.startActivity(intent);

    }

    /**
     * Opens the form with no car context, so validateCar shows a toast asking for a car and the
     * car row starts at the brand picker.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PublicPraiseIssueActivity.class));

    }
    @Override
    protected boolean isButterKnifeEnable() {
        return true;
    }

    /**
     * Left empty; all view setup runs from onCreate through initViews once the binding exists.
     */
    @Override
    protected void setUpViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads contentList, addPicList, textTip
        // and the other bound views.
        binding = DataBindingUtil.setContentView(this, LAYOUT_ID);
        // Both extras are optional: a missing series id reads as 0 and a missing moto bean as
        // null, and validateCar handles the case where both are missing.
        carSeriesId = getIntent().getIntExtra(EXTRA_CAR_SERIES_ID, 0);
        motoData = getIntent().getParcelableExtra(EXTRA_MOTO_DATA);

        initViews();
    }


    /**
     * Divider thickness and left inset in pixels, both used by the item decoration built in
     * addDividers.
     */
    @BindDimen(R.dimen.dp1)
    int divDp;
    @BindDimen(R.dimen.dp15)
    int divMargin;

    /**
     * Reads the shared items list; refreshList re-registers it after every change, and onSendClick
     * checks isValidLength only after every row has validated.
     */
    ReviewLengthWatcher sectionHelper;



    private void initViews() {
        // View types are registered before the adapter is attached, so each row class placed in
        // items (headers, unit rows, picker rows, star rows) has a binder.
        TitleAndUnitHolder.register(adapter);
        TitleAddTextHolder.register(adapter);
        StarAndDesItemHolder.register(adapter);
        DivHolder.register(adapter);
        binding.contentList.setLayoutManager(new LinearLayoutManager(this));
        binding.contentList.setAdapter(adapter);

        // Created while items is still empty; registerItems in refreshList hands it the rows once
        // they exist.
        sectionHelper = new ReviewLengthWatcher(binding.textTip, items).hideCounter();


        // Rows must exist before validateCar, since fillCarFromMoto and applyCarType work on
        // carItem and on the row fields created here.
        initFormItems();

        initImageGrid();
        // Lets add dividers to content list
        addDividers();

        // Starts with the empty-photo layout shown and a 0/9 label.
        updateImageCount(0);
        binding.textTip.setVisibility(View.GONE);

        // Runs after all rows exist, so a preset moto can reshape the form before the final
        // refresh.
        validateCar();
        refreshList();
    }

    /**
     * Fills the car from a moto bean when one was passed; with neither a series id above 0 nor a
     * moto bean, the form stays open and only a toast asks the user to choose a car.
     */
    private void validateCar() {
        fillCarFromMoto();
        if (carSeriesId <= 0 && motoData == null) {
            ToastUtil.show(this, "请先选择车型");
        }
    }

    /**
     * Builds a CarBean from the moto bean, so the moto path reaches the same applyCarType as a car
     * picked later.
     */
    private void fillCarFromMoto() {
        ToastUtil.log("checkMoto", motoData);
        if (motoData == null) {
            return;
        }
        CarBean bean = new CarBean();
        bean.vehicle_type = "moto";
        bean.powerForms = motoData.powerForms;
        bean.name = motoData.carName;
        // The 0 is the fallback passed to toInt for a carId it cannot turn into a number.
        bean.id = ToastUtil.toInt(motoData.carId, 0);

        // Clearing the listener keeps the preset moto from being replaced through the pickers.
        carItem.setClickListener(null);
        carItem.setLabelCount(bean.id).setContent(bean.name);
        applyCarType(bean);
    }

    /**
     * Each structural change to items ends here: the watcher re-registers the current rows before
     * the adapter redraws the whole list.
     */
    private void refreshList() {
        sectionHelper.registerItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Zero shows the empty placeholder and hides the grid, and any other count does the reverse;
     * the label shows the count over maxImages, so 3 gives (3/9).
     */
    private void updateImageCount(int count) {
        boolean no_images = count == 0;
        binding.rvNullLayout.setVisibility(no_images ? View.VISIBLE : View.GONE);
        binding.addPicList.setVisibility(no_images ? View.GONE : View.VISIBLE);

        binding.textLabel.setText("上传更多图片（" + count + "/" + maxImages + "）");
    }

    /**
     * Adds a thin line under form rows but never next to section headers, with equal spacing under
     * every row.
     */
    private void addDividers() {
        binding.contentList.addItemDecoration(new RecyclerView.ItemDecoration() {
            protected Drawable divider = new ColorDrawable(getResources().getColor(R.color.divider2));

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Lines start divMargin in from the left padding and run to the inner edge of the
                // right padding.
                int left = parent.getPaddingLeft() + divMargin;
                int right = parent.getWidth() - parent.getPaddingRight();

                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Can be NO_POSITION (-1) while an item is animating; the > 0 test below then
                    // skips that child.
                    int positon = params.getViewAdapterPosition();

                    // Draws only under a row that is not the first, not a header, not the last and
                    // not followed by a header. For [header, car, purchase date, ...] the header
                    // at 0 gets no line, the car row gets one because purchase date follows, and
                    // the row just before the next header gets none.
                    if (positon > 0 && !(items.get(positon) instanceof DivHolder.DivData)
                            && positon != items.size() - 1
                            && !(items.get(positon + 1) instanceof DivHolder.DivData)) {
                        // The line sits in the divDp gap reserved by getItemOffsets, just below
                        // the child and its bottom margin.
                        final int top = child.getBottom() + params.bottomMargin;
                        final int bottom = top + divDp;

                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, headers included, reserves divDp at its bottom, so row spacing stays
                // the same whether a line is drawn or not.
                outRect.set(0, 0, 0, divDp);
            }
        });
    }

    /**
     * Holds every submitted field; form rows write into it through their onSuccess runnables,
     * which run only when send is pressed.
     */
    DataBuilder dataBuilder = new DataBuilder();
    /**
     * The list the adapter draws and the send loop walks, so its order is both the display order
     * and the validation order.
     */
    ArrayList<Object> items = new ArrayList<>();
    MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    TitleAddTextHolder.TitleAddTextData carItem;//车型
    TitleAddTextHolder.TitleAddTextData buyTimeItem;//购车时间
    TitleAddTextHolder.TitleAddTextData cityItem;//城市

    TitleAndUnitHolder.TitleAndUnitItem mileageItem;//行驶里程
    TitleAndUnitHolder.TitleAndUnitItem fuelItem;//油耗
    TitleAndUnitHolder.TitleAndUnitItem ccItem;//cc
    TitleAndUnitHolder.TitleAndUnitItem powerItem;//电耗
    TitleAndUnitHolder.TitleAndUnitItem batteryItem;//续航里程

    StarAndDesItemHolder.StarAndDesData electricScoreItem;//电耗评分
    StarAndDesItemHolder.StarAndDesData controlScoreItem;//操控评分
    StarAndDesItemHolder.StarAndDesData priceScoreItem;//性价比评分
    StarAndDesItemHolder.StarAndDesData drivingScoreItem;//驾驶体验评分
    StarAndDesItemHolder.StarAndDesData appearanceScoreItem;//颜值评分
    StarAndDesItemHolder.StarAndDesData fuelScoreItem;//油耗评分
    StarAndDesItemHolder.StarAndDesData spaceScoreItem;//空间评分
    StarAndDesItemHolder.StarAndDesData comfortScoreItem;//舒适性评分

    /**
     * Creates the rows that only some vehicle types show: power use, displacement, range, and the
     * electric, handling and value scores. None of them is added to items here; applyCarType
     * inserts the ones a chosen car needs.
     */
    private void initEvaluationItems() {
        powerItem = new TitleAndUnitHolder.TitleAndUnitItem();
        // Each row pairs an onSuccess that copies its input into a dataBuilder field, an onRemove
        // that clears that field and drops the row from items, and a required validator on the
        // same field.
        powerItem.setTitle("使用电耗")
                .setHint("0.0")
                .setMaxDecimals(1)
                .setUnit("kWh/100km")
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.power_consumption.setValue(powerItem.value);
                    }
                })

                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.power_consumption.clear();
                        items.remove(powerItem);
                    }
                })
                .addValidator(dataBuilder.power_consumption.required("请填写电耗信息"));

        ccItem = new TitleAndUnitHolder.TitleAndUnitItem();
        ccItem.setTitle("实际排量")
                .setHint("0.0")
                .setMaxDecimals(1)
                .setUnit("CC")
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.cc.value = ccItem.value;
                    }
                })

                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.cc.value = null;
                        items.remove(ccItem);
                    }
                })
                .addValidator(dataBuilder.cc.required("请填写排量信息"));

        batteryItem = new TitleAndUnitHolder.TitleAndUnitItem();
        batteryItem.setTitle("实际续航")
                .setHint("0.0")
                .setMaxDecimals(1)
                .setUnit("km")
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.battery.value = batteryItem.value;
                    }
                })

                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.battery.clear();
                        items.remove(batteryItem);
                    }
                })
                .addValidator(dataBuilder.battery.required("请填写实际续航信息"));


        // Like the other type-specific score rows, this one writes its rating as text, so an
        // unrated row gives the text of 0 rather than null.
        electricScoreItem = new StarAndDesItemHolder.StarAndDesData();
        electricScoreItem.setTitle("电耗")
                .setDefaultDescription("您日常驾驶习惯、路况怎样？使用什么驾驶模式？多久充一次电？")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.dh_score.value = "" + electricScoreItem.rating;
                        dataBuilder.dh_comment.value = electricScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.dh_score.clear();
                        dataBuilder.dh_comment.clear();
                        items.remove(electricScoreItem);
                    }
                })
                .addValidator(dataBuilder.dh_score.required("请为电耗评分"))
                .addValidator(dataBuilder.dh_comment.required("请填写电耗评价"));


        controlScoreItem = new StarAndDesItemHolder.StarAndDesData();
        controlScoreItem.setTitle("操控")
                .setDefaultDescription("示例：采用单缸四气门水冷发动机，实际排量292ml，最大功率19.3KW，最大扭矩24.5N.m，与之匹配的是电喷供油系统六挡变速箱...")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.ck_score.value = "" + controlScoreItem.rating;
                        dataBuilder.ck_comment.value = controlScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.ck_score.clear();
                        dataBuilder.ck_comment.clear();
                        items.remove(controlScoreItem);
                    }
                })
                .addValidator(dataBuilder.ck_score.required("请为操控评分"))
                .addValidator(dataBuilder.ck_comment.required("请填写操控评价"));

        priceScoreItem = new StarAndDesItemHolder.StarAndDesData();
        priceScoreItem.setTitle("性价比")
                .setDefaultDescription("示例：300的单缸可以压制几款国产的250，百公里加速在7秒多，主要这价格有人，让很多工薪阶层的骑士能买得起。")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.xjb_score.value = "" + priceScoreItem.rating;
                        dataBuilder.xjb_comment.value = priceScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.xjb_score.clear();
                        dataBuilder.xjb_comment.clear();
                        items.remove(priceScoreItem);
                    }
                })
                .addValidator(dataBuilder.xjb_score.required("请为性价比评分"))
                .addValidator(dataBuilder.xjb_comment.required("请填写性价比评价"));
    }

    private void initFormItems() {
        // Builds the rows every vehicle type starts with, in display order: a vehicle info header,
        // car, purchase date, city, mileage and fuel use; a usage header with best and worst
        // points; then a scoring header with total, appearance, fuel, space, comfort and driving.
        // The list therefore starts in the layout for a fuel car until applyCarType reshapes it.
        items.add(new DivHolder.DivData().setText6("车辆信息（*号为必填）"));

        carItem = new TitleAddTextHolder.TitleAddTextData();
        carItem.setTitle("车型")
                .setHint("请选择 >")
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Without a series the user picks a brand first; with one, the model list
                        // for that series opens directly. Both pickers report back through
                        // onActivityResult.
                        if (carSeriesId <= 0) {
                            new GlobalSelectBrandActivity.SelectBrandIntentBuilder(PublicPraiseIssueActivity.this).setLevel(1073741824).start();
                        } else {
                            SelectCarModelActivity.start(PublicPraiseIssueActivity.this, carSeriesId
                            );

                        }

                    }
                })
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        // The submitted car id is the row's label, not the car name shown as its
                        // content.
                        dataBuilder.car_id.value = carItem.label;

                    }
                })
                .addValidator(dataBuilder.car_id.required("请选择车型信息"));
        items.add(carItem);



        buyTimeItem = new TitleAddTextHolder.TitleAddTextData();
        buyTimeItem.setTitle("购车时间")
                .setHint("请选择 >")
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Today's date bounds the selector: the range runs from 2010-1-1 to today
                        // at 00:00, and it opens on today.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dataString = sdf.format(new Date(System.currentTimeMillis()));
                        ToastUtil.log("dataString", dataString);
                        TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.OnTimeSelectedListener() {


                            @Override
                            public void onSelected(Calendar calendar) {
                                // The picked date is shown as yyyy-MM-dd text, and onSuccess later
                                // copies that same text into buy_time.
                                String time2 =  DateTimeUtils.formatDate(calendar.getTime(),"yyyy-MM-dd");
                                ToastUtil.log("time2", time2);

                                buyTimeItem.setContent(time2);
                                // Refreshes the list so the row shows the new date and the watcher
                                // sees the current rows.
                                refreshList();
                            }
                            @Override
                            public void onSelectedText(String time) {

                                ToastUtil.log("time", time);

                            }
                        }, "2010-1-1 00:00", dataString + " 00:00").setSelectedTime(dataString + " 00:00").setIsLoop(true);

                        // 只显示年月日
                        timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH, TimeSelector.SCROLLTYPE.DAY);
                        timeSelector.show();
                    }
                })
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.buy_time.value = buyTimeItem.content;
                    }
                })
                .addValidator(dataBuilder.buy_time.required("请选择购车时间"));
        items.add(buyTimeItem);


        cityItem = new TitleAddTextHolder.TitleAddTextData();
        cityItem.setTitle("购车城市")
                .setHint("请选择 >")
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 购车城市
                        SelectCityActivity.start(PublicPraiseIssueActivity.this);
                    }
                })
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        // As with the car row, the city id comes from the label while the content
                        // holds the city name; onActivityResult fills both.
                        dataBuilder.city_id.value = cityItem.label;

                    }
                })
                .addValidator(dataBuilder.city_id.required("请选择购车城市"));
        items.add(cityItem);


        // Mileage has no onRemove and applyCarType never removes it, so it is always present as
        // the anchor after which unit rows are inserted.
        mileageItem = new TitleAndUnitHolder.TitleAndUnitItem();
        mileageItem.setTitle("目前行驶里程数")
                .setHint("0.00")
                .setMaxDecimals(2)
                .setUnit("公里")
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.driving_kilometers.value = mileageItem.value;
                    }
                })
                .addValidator(dataBuilder.driving_kilometers.required("请填写目前行驶里程数"));
        items.add(mileageItem);

        // Part of the starting layout; applyCarType removes it and adds it back for every power
        // form except 2.
        fuelItem = new TitleAndUnitHolder.TitleAndUnitItem();
        fuelItem.setTitle("使用油耗")
                .setHint("0.0")
                .setMaxDecimals(1)
                .setUnit("L/100km")
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.fuel_consumption.value = fuelItem.value;
                    }
                })

                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.fuel_consumption.value = null;
                        items.remove(fuelItem);
                    }
                })
                .addValidator(dataBuilder.fuel_consumption.required("请填写使用油耗"));
        items.add(fuelItem);

        // ==== 用车感受 ============
        items.add(new DivHolder.DivData().setText6("用车感受"));

        //用车感受
        StarAndDesItemHolder.StarAndDesData pleasedItem = new StarAndDesItemHolder.StarAndDesData();
        // Text-only rows: setShowStar(false) hides the rating, and only the description is
        // submitted.
        pleasedItem.setTitle("最满意")
                .setDefaultDescription("用车过程中，对什么最满意？分享一下")
                .setShowStar(false)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.pleased.value = pleasedItem.description;
                    }
                })
                .addValidator(dataBuilder.pleased.required("请填写最满意的地方"));
        items.add(pleasedItem);

        StarAndDesItemHolder.StarAndDesData noPleasedItem = new StarAndDesItemHolder.StarAndDesData();
        noPleasedItem.setTitle("最不满意")
                .setDefaultDescription("用车过程中，有什么不满意？吐槽一下")
                .setShowStar(false)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.no_pleased.value = noPleasedItem.description;
                    }
                })
                .addValidator(dataBuilder.no_pleased.required("请填写最不满意的地方"));

        items.add(noPleasedItem);

        // ==== 给车评分和描述 ============
        items.add(new DivHolder.DivData().setText6("给车评分和描述"));

        // The total score row is shown for every vehicle type, and applyCarType never removes it.
        StarAndDesItemHolder.StarAndDesData generalItem = new StarAndDesItemHolder.StarAndDesData();
        generalItem.setTitle("总评")
                .setDefaultDescription("选车过程中看了那些车？最后为什么选这款？使用过程中综合体验如何？")
                .setShowStar(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.general_comment.value = generalItem.description;
                        // An unrated total is stored as null, so the required score check gets
                        // null rather than the text of 0 that the other score rows produce.
                        if (generalItem.rating == 0) {
                            dataBuilder.general_comment_score.value = null;
                        } else {
                            dataBuilder.general_comment_score.value = "" + generalItem.rating;
                        }
                    }
                })
                .addValidator(dataBuilder.general_comment_score.required("请为总评打分"))
                .addValidator(dataBuilder.general_comment.required("请填写总评"));
        items.add(generalItem);


        // Appearance and comfort are never removed by applyCarType, and type-specific score rows
        // are inserted right after them.
        appearanceScoreItem = new StarAndDesItemHolder.StarAndDesData();
        appearanceScoreItem.setTitle("颜值")
                .setDefaultDescription("示例：外观设计特别中国风，大灯的设计比较漂亮，内饰简洁大方，能摸到的地方都是软性材料…")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.yz_score.value = "" + appearanceScoreItem.rating;
                        dataBuilder.yz_comment.value = appearanceScoreItem.description;
                    }
                })
                .addValidator(dataBuilder.yz_score.required("请为颜值打分"))
                .addValidator(dataBuilder.yz_comment.required("请填写颜值评价"));
        items.add(appearanceScoreItem);


        // Starts in the list; applyCarType swaps it with the electric score row when the power
        // form is 2.
        fuelScoreItem = new StarAndDesItemHolder.StarAndDesData();
        fuelScoreItem.setTitle("油耗")
                .setDefaultDescription("目前行驶了多少公里？整体续航能力如何？节能技术怎么样？")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.yh_score.value = "" + fuelScoreItem.rating;
                        dataBuilder.yh_comment.value = fuelScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.yh_score.value = null;
                        dataBuilder.yh_comment.value = null;
                        items.remove(fuelScoreItem);
                    }
                })
                .addValidator(dataBuilder.yh_score.required("请为油耗打分"))
                .addValidator(dataBuilder.yh_comment.required("请填写油耗评价"));
        items.add(fuelScoreItem);


        // Space and driving start in the list as the car layout; the moto branch removes them.
        spaceScoreItem = new StarAndDesItemHolder.StarAndDesData();
        spaceScoreItem.setTitle("空间")
                .setDefaultDescription("乘客身材如何，通常几人乘坐，前、后排空间宽敞吗？储物空间如何？")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.kj_score.value = "" + spaceScoreItem.rating;
                        dataBuilder.kj_comment.value = spaceScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.kj_score.value = null;
                        dataBuilder.kj_comment.value = null;
                        items.remove(spaceScoreItem);
                    }
                })
                .addValidator(dataBuilder.kj_score.required("请为空间打分"))
                .addValidator(dataBuilder.kj_comment.required("请填写空间评价"));

        items.add(spaceScoreItem);


        comfortScoreItem = new StarAndDesItemHolder.StarAndDesData();
        comfortScoreItem.setTitle("舒适性")
                .setDefaultDescription("示例：悬架偏舒适，对细小震动过滤很好，过减速带感觉柔和，但车身跳动幅度略大。空间大，座椅很软。")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.ssx_score.value = "" + comfortScoreItem.rating;
                        dataBuilder.ssx_comment.value = comfortScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.ssx_score.value = null;
                        dataBuilder.ssx_comment.value = null;

                        items.remove(comfortScoreItem);
                    }
                })
                .addValidator(dataBuilder.ssx_score.required("请为舒适性打分"))
                .addValidator(dataBuilder.ssx_comment.required("请填写舒适性评价"));

        items.add(comfortScoreItem);


        drivingScoreItem = new StarAndDesItemHolder.StarAndDesData();
        drivingScoreItem.setTitle("驾驶体验")
                .setDefaultDescription("示例：动力不错，起步提速很快。方向盘稍有虚位，手感偏轻、路感反馈弱。悬挂调校偏软。刹车不重，线性不错。")
                .setDynamicShowEdit(true)
                .setOnSuccess(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.jsty_score.value = "" + drivingScoreItem.rating;
                        dataBuilder.jsty_comment.value = drivingScoreItem.description;
                    }
                })
                .setOnRemove(new Runnable() {
                    @Override
                    public void run() {
                        dataBuilder.jsty_score.value = null;
                        dataBuilder.jsty_comment.value = null;

                        items.remove(drivingScoreItem);
                    }
                })
                .addValidator(dataBuilder.jsty_score.required("请为驾驶体验打分"))
                .addValidator(dataBuilder.jsty_comment.required("请填写驾驶体验评价"));
        items.add(drivingScoreItem);


        //===============================用车评分=====================================

        initEvaluationItems();

    }

    /**
     * Last car passed to applyCarType; showTip reads its vehicle_type.
     */
    CarBean selectedCar;

    /**
     * 应用车型  根据用户选中的车型类型，显示不同的数据
     *
     * @param bean
     */
    private void applyCarType(CarBean bean) {
        // Stored before the null check, so a null bean clears the stored car and leaves the rows
        // as they were.
        selectedCar=bean;
        if(bean==null){
            return;
        }

        // Moto: all four unit rows are dropped, then range is added back for power forms 2 or 3
        // and displacement for 1, 3 or 4. Both go right after mileage, so for form 3 the later
        // insert lands first and the order becomes mileage, displacement, range.
        if (VehicleTypes.isMoto(bean.vehicle_type)) {
            fuelItem.remove();
            powerItem.remove();
            ccItem.remove();
            batteryItem.remove();
            // FUEL(1), ELECTRIC(2), HYBRID(3)
            if ((bean.powerForms == 2 || bean.powerForms == 3) && !items.contains(batteryItem)) {
                items.add(items.indexOf(mileageItem) + 1, batteryItem);
            }

            if ((bean.powerForms == 1 || bean.powerForms == 3 || bean.powerForms == 4) && !items.contains(ccItem)) {
                items.add(items.indexOf(mileageItem) + 1, ccItem);
            }

            //============ 投影属性==============
            spaceScoreItem.remove();
            // Moto swaps space and driving for handling after appearance and value after comfort;
            // the contains checks keep a row from being inserted twice when the same type is
            // applied again.
            drivingScoreItem.remove();

            if (!items.contains(controlScoreItem)) {
                items.add(items.indexOf(appearanceScoreItem) + 1, controlScoreItem);
            }
            if (!items.contains(priceScoreItem)) {
                items.add(items.indexOf(comfortScoreItem) + 1, priceScoreItem);
            }

            // Both branches set all three descriptions, so switching between moto and car always
            // restores the examples that match the type.
            fuelScoreItem.setDefaultDescription("目前行驶了多少公里？整体续航能力如何？节能技术怎么样？");
            appearanceScoreItem.setDefaultDescription("示例：外观十分霸气，尤其红色特别拉风，采用了圆形复古大灯，颇具欧式建筑特色…");
            comfortScoreItem.setDefaultDescription("示例：车架采用钢管编织式设计，不影响强度的同时达到了轻量化设计的标准，出色的悬挂系统使得整车的稳定性和舒适性得到了提升…");
            // The photo hint asks moto owners for exterior and detail shots, and the car branch
            // asks for exterior and interior shots.
            binding.textView16.setText("图片需原创拍摄，包含完整外观+细节\n，才能被评为精华哟!");
        } else {
            fuelScoreItem.setDefaultDescription("目前行驶了多少公里？整体续航能力如何？");
            appearanceScoreItem.setDefaultDescription("示例：外观设计特别中国风，大灯的设计比较漂亮，内饰简洁大方，能摸到的地方都是软性材料…");
            comfortScoreItem.setDefaultDescription("示例：悬架偏舒适，对细小震动过滤很好，过减速带感觉柔和，但车身跳动幅度略大。空间大，座椅很软。");
            binding.textView16.setText("图片需原创拍摄，包含完整外观+内饰\n，才能被评为精华哟!");

            //============ 投影属性==============


            controlScoreItem.remove();
            priceScoreItem.remove();

            if (!items.contains(spaceScoreItem)) {
                items.add(items.indexOf(appearanceScoreItem) + 1, spaceScoreItem);
            }

            if (!items.contains(drivingScoreItem)) {
                items.add(items.indexOf(comfortScoreItem) + 1, drivingScoreItem);
            }


            // All unit rows are dropped before the switch adds back the ones this power form
            // needs.
            batteryItem.remove();
            ccItem.remove();
            fuelItem.remove();
            powerItem.remove();

            // Form 1 adds nothing here and gets fuel from the check below. Form 3 inserts power
            // and then fuel, giving mileage, fuel, power; form 2 gets power only.
            switch (bean.powerForms) {
                case 1:

                    break;
                case 3:
                    if (!items.contains(powerItem)) {
                        items.add(items.indexOf(mileageItem) + 1, powerItem);
                    }
                    if (!items.contains(fuelItem)) {
                        items.add(items.indexOf(mileageItem) + 1, fuelItem);
                    }
                    break;
                case 2:
                    if (!items.contains(powerItem)) {
                        items.add(items.indexOf(mileageItem) + 1, powerItem);
                    }
                    break;
            }

            // 纯电动车型不显示油耗
            if (bean.powerForms != 2 && !items.contains(fuelItem)) {
                // Also covers forms outside 1 to 3, which match no case but still get the fuel
                // row.
                items.add(items.indexOf(mileageItem) + 1, fuelItem);
            }
        }
        // 纯电动车型显示电耗评分，其余显示油耗评分
        if (bean.powerForms != 2) {
            // Runs after either branch; the score row is inserted right after appearance only when
            // it is missing, so a row already in the list keeps its place.
            electricScoreItem.remove();
            if (!items.contains(fuelScoreItem)) {
                items.add(items.indexOf(appearanceScoreItem) + 1, fuelScoreItem);
            }
        } else {
            fuelScoreItem.remove();
            if (!items.contains(electricScoreItem)) {
                items.add(items.indexOf(appearanceScoreItem) + 1, electricScoreItem);
            }
        }

        // 刷新列表
        refreshList();
    }







    /**
     * Replaces the back icon with a close icon, passes the button to backEvent and sets the screen
     * title.
     */
    @Override
    protected void titleBarCallback(ImageButton backBtn, FunctionView functionView, TextView titleTextView) {
        backBtn.setImageResource(R.drawable.icon_black_x);
        backEvent(backBtn);
        titleTextView.setText("发口碑");
    }

    /* ================
         图片选择
     ================*/

    FileUploadPresenter uploadPresenter;
    /**
     * Request code that handleImagePickerResult requires before it reads a picker result.
     */
    private static final int REQUEST_CODE_IMAGE_PICKER = 0x156;

    CommonInsertImageAdapter imageAdapter;
    /**
     * Shown in the count label; the adapter's maximum and the picker limit in selectImages use the
     * same 9 written as a literal.
     */
    private final int maxImages = 9;

    /**
     * Sets up the upload presenter and the photo grid. The adapter is given dataBuilder.mImages
     * itself, so the code here changes that list and then calls the matching notify method.
     */
    private void initImageGrid() {
        uploadPresenter = new FileUploadPresenter();
        // The presenter reports each upload to uploadView, which places the result into mImages.
        uploadPresenter.attachView(uploadView);


        // Null arguments to the constructor; setItems below supplies the shared image list.
        imageAdapter = new CommonInsertImageAdapter(null, null)
                .setPlaceholderResource(R.drawable.icon_x_circle)
                .setShowFirstFlag(false);
        imageAdapter.setMaxCount(9);
        imageAdapter.setAddClickListener(new CommonInsertImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                selectImages();
            }
        });
        binding.addPicList.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new CommonInsertImageAdapter.OnInsertItemClickListener() {
            @Override
            public void onItemClick(DataItem dataItem, int position) {
                // 删除图片
                if (position >= dataBuilder.mImages.size()) {
                    position = dataBuilder.mImages.size() - 1;
                }
                dataBuilder.mImages.remove(position);
                imageAdapter.notifyItemRemoved(position);
                // When the first image is deleted and others remain, the new first item is redrawn
                // too.
                if (position == 0 && dataBuilder.mImages.size() > 0) {
                    // 如果第一位被删除,刷新首位
                    imageAdapter.notifyItemChanged(0);
                }
                // With the last image gone the count reaches 0 and the empty layout comes back.
                updateImageCount(dataBuilder.mImages.size());
            }
        });
        imageAdapter.setItems(dataBuilder.mImages);

        // 支持拖动进行图片位置排序,见 onMove
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {


            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags;
                // Grids can drag in four directions and lists only vertically; swipe flags are 0,
                // so swiping is off.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到拖动ViewHolder的position
                int fromPosition = viewHolder.getAdapterPosition();
                // A drag from or onto a slot at or past the image count leaves mImages unchanged
                // and still returns true.
                if (fromPosition >= dataBuilder.mImages.size()) {
                    return true;
                }
                //得到目标ViewHolder的position
                int toPosition = target.getAdapterPosition();
                if (toPosition >= dataBuilder.mImages.size()) {
                    return true;
                }
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的位置重新交换
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(dataBuilder.mImages, i, i + 1);
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    imageAdapter.notifyItemRangeChanged(fromPosition, toPosition);
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(dataBuilder.mImages, i, i - 1);
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                    imageAdapter.notifyItemRangeChanged(toPosition, fromPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Tints the held image gray while a drag is active; clearView removes the tint.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //拖动时改变背景颜色
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //拖动后恢复初始背景
                viewHolder.itemView.setBackgroundResource(0);
            }

            @Override
            public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                // A drag that began at the first slot redraws whatever now sits at the target
                // position.
                if (fromPos == 0) {
                    // 拖动后 首位图片刷新
                    imageAdapter.notifyItemChanged(toPos);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(binding.addPicList);
    }

    /**
     * Presenter callbacks: results go to onUploaded, and loading and error events go to the
     * activity's loading indicator.
     */
    private FileUploadView<DataItem> uploadView = new FileUploadView<DataItem>() {

        @Override
        public void resultData(DataItem model) {
            onUploaded(model);
        }

        public void onUploaded(DataItem result) {

            try {
                // Logs the whole result as JSON; a serialization failure is only printed and does
                // not stop the update below.
                ToastUtil.log("pic ans:" + new ObjectMapper().writeValueAsString(result));

            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }

            // Code 0 means success; any other code shows the returned message as a toast.
            if (result.code == 0) {
                // The placeholder made in handleImagePickerResult carries the same id. The result
                // replaces index id - 1 only when the list is long enough and that slot still
                // holds this id, so a result whose slot was deleted or dragged elsewhere is
                // dropped. With 4 images, a result with id 4 replaces index 3.
                if (dataBuilder.mImages.size() >= result.id) {
                    if (dataBuilder.mImages.get(result.id - 1).id == result.id) {
                        dataBuilder.mImages.set(result.id - 1, result);
                        imageAdapter.notifyDataSetChanged();
                        ToastUtil.log("pic add:", result.imgeUrl);

                    }

                }

            } else {
                ToastUtil.show(mContext, "" + result.msg);
            }

        }

        @Override
        public void setLoadingIndicator(boolean active) {
            showLoadingIndicator(active);

        }

        @Override
        public void showLoadingTasksError() {
            showLoadingIndicator(false);

        }

        @Override
        public Context getContext() {
            return mContext;
        }
    };

    /**
     * Opens the multi-select picker limited to the free slots, so with 4 photos the limit is 5.
     */
    @OnClick(R.id.img_add_view)
    public void selectImages() {
        binding.imgAddView.requestFocus();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        //设置最大可选图片张数
        imagePicker.setSelectLimit(9 - dataBuilder.mImages.size());
        // No free slots: the picker is not opened and a toast says nine images are already chosen.
        if (9 - dataBuilder.mImages.size() != 0) {
            Intent intent = new Intent(PublicPraiseIssueActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER);
        } else {
            ToastUtil.show(mContext, "您已经选择了9张图片");
        }

    }

    /**
     * Every result is passed to all four handlers; the image and brand handlers return early when
     * data is missing, and the image handler also checks the result and request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleImagePickerResult(requestCode, resultCode, data);

        // 城市选择
        SelectCityActivity.handleResult(requestCode, resultCode, data, new SelectCityActivity.CitySelectCallback() {
            @Override
            public void onResult(String cityName, String cityId) {
                // Shows the city name and keeps the city id as the label that cityItem's onSuccess
                // submits.
                cityItem.setContent(cityName).setLabel(cityId);
                refreshList();
            }
        });


        // A car from the model list reaches onCarSelected the same way as a car from the brand
        // picker.
        SelectCarModelActivity.handleResult(data, requestCode, new SelectCarModelActivity.OnCarSelectedListener() {
            @Override
            public void onSelected(CarBean selectCarModelActivity) {
                // Qualified: the listener's own onCarSelected hides this activity's method here.
                PublicPraiseIssueActivity.this.onCarSelected(selectCarModelActivity);
            }
        });
        handleBrandResult(data);
    }

    /**
     * Reads the brand picker's bundle from the result and forwards the selected car; a missing
     * piece (data, bundle or car) ends quietly. The request code is not checked.
     */
    private void handleBrandResult(Intent data) {
        if (data == null) {
            return;
        }
        // 选择车型回调
        Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
        if (bundle == null) {
            return;
        }
        CarBean carBean = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle);
        if (carBean == null) {
            return;
        }
        ToastUtil.log(carBean);
        onCarSelected(carBean);
    }

    /**
     * Shows the picked car in the car row, then reshapes the form for it through applyCarType.
     */
    private void onCarSelected(CarBean bean) {
        try {
            ToastUtil.log("isResult", new ObjectMapper().writeValueAsString(bean));

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // The row is updated before any debug override, so it shows the real car's name and id.
        carItem.setLabelCount(bean.id).setContent(bean.name);
        // 调试模式下轮换车型类型，便于测试
        if (AppConfig.isDebug() && typeCounter > 0) {
            // Only in debug builds and from the second pick on, the bean's type is overwritten in
            // a cycle of five: count 1 electric car, 2 hybrid car, 3 electric moto, 4 fuel moto, 5
            // fuel car, then again from electric car.
            switch (typeCounter % 5) {
                case 0:
                    bean.powerForms = 1;
                    bean.vehicle_type = "car";
                    ToastUtil.log("type::RAN_YOU car");
                    break;
                case 1:
                    bean.powerForms = 2;
                    bean.vehicle_type = "car";
                    ToastUtil.log("type::DIAN_DONG car");
                    break;
                case 2:
                    bean.powerForms = 3;
                    bean.vehicle_type = "car";
                    ToastUtil.log("type::HUN_DONG car");
                    break;
                case 3:
                    bean.powerForms = 2;
                    bean.vehicle_type = "moto";
                    ToastUtil.log("type::DIAN_DONG moto");
                    break;
                case 4:
                    bean.powerForms = 1;
                    bean.vehicle_type = "moto";
                    ToastUtil.log("type::RAN_YOU moto");
                    break;
            }
        }
        // Counts every pick, debug or not; because the field is static, the count carries over to
        // later instances of this screen in the same process.
        typeCounter++;

        applyCarType(bean);
    }


    static int typeCounter = 0;

    /**
     * Acts only on a picker result that has data, carries the picker's item result code and
     * matches this screen's request code.
     */
    private void handleImagePickerResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) {
            return;
        }
        // 图片选择器
        if (requestCode != REQUEST_CODE_IMAGE_PICKER) {
            return;
        }


        // Hides the keyboard before the new images are added to the grid.
        hideKeyboard();
        // The picked items come from the picker's result extra.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


        // Numbers new images after the existing ones: with 2 photos, picker numbers 1 and 2 become
        // 3 and 4, and empty placeholders with those ids are appended at indices 2 and 3 for
        // onUploaded to fill.
        int before_len = dataBuilder.mImages.size();
        for (ImageItem item : images) {
            // SelectNumber is changed on the ImageItem itself, and that same item is later passed
            // to the upload.
            item.SelectNumber += before_len;
            DataItem dataItem = new DataItem();
            dataItem.id = item.SelectNumber;
            dataBuilder.mImages.add(dataItem);
        }
        // Placeholders are in the grid before any compression starts.
        imageAdapter.notifyItemRangeInserted(before_len, images.size());


        for (ImageItem item : images) {
            compressAndUpload(new File(item.path), item, uploadPresenter);
        }
        updateImageCount(dataBuilder.mImages.size());

    }

    /**
     * Holds each compress-and-upload chain; onDestroy clears it so pending chains stop calling
     * back into a closed screen.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 图片压缩并上传
     *
     * @param imageItem
     * @param postPresenter
     */
    private void compressAndUpload(File originFile, final ImageItem imageItem, final FileUploadPresenter postPresenter) {
        // Compression runs on the io scheduler, and the upload call is made back on the main
        // thread.
        disposables.add(Observable.just(originFile)
                .observeOn(Schedulers.io())
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        return compress(file);
                    }

                    File compress(File fil) {
                        try {
                            // Luban writes a compressed copy of the file; on an IOException this
                            // returns null instead of a file.
                            return Luban.with(mContext)
                                    .load(fil)
                                    .get();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        upload(file);

                    }

                    void upload(File file) {
                        // 返回类型是一个File对象，我们可以用它来上传、显示、进行二次处理
                        if (file != null) {
                            Logger.log("图片压缩文件路径:" + file.getAbsolutePath());
                            // The ImageItem is passed along with the file; its SelectNumber was
                            // already offset in handleImagePickerResult.
                            postPresenter.uploadImg(file, "thread", "", imageItem);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only printed, so that image's placeholder slot never gets
                        // an uploaded URL.
                        throwable.printStackTrace();
                    }
                })

        );
    }


    @OnClick(R.id.tv_send)
    public void onSendClick() {
        // In debug builds this only logs each image URL and the joined list, then returns with no
        // login check, validation or send.
        if (AppConfig.isDebug()) {
            for (DataItem dataItem : dataBuilder.mImages) {
                ToastUtil.log("onSendClick 1", dataItem.imgeUrl);
            }


            StringBuilder sb = new StringBuilder();
            for (DataItem dataItem : dataBuilder.mImages) {
                if (dataItem != null && !HtmlFontUtil.isBlankText(dataItem.imgeUrl)) {
                    if (!HtmlFontUtil.isBlankText(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(dataItem.imgeUrl);
                }
            }
            ToastUtil.log(sb);

            return;
        }

        // Stops here when the user is not logged in.
        if (!UserUtil.checkLogin(this)) {
            return;
        }

        // Walks rows in display order. For each validatable row, onSuccess first copies its input
        // into dataBuilder, then the row validates, and the first failure ends the send. Rows that
        // applyCarType removed are not in items, so their validators never run.
        for (Object item : items) {
            if (!(item instanceof ValidationChain)) {
                continue;
            }
            ValidationChain validationChain = (ValidationChain) item;
            if (validationChain.onSuccess != null) {
                validationChain.onSuccess.run();
            }

            if (!validationChain.validate(this)) {
                return;
            }

        }

        // The length check runs only after every row has passed its own validators.
        if (!sectionHelper.isValidLength()) {
            return;
        }

        // 收集图片
        StringBuilder sb = new StringBuilder();
        // Joins uploaded URLs with commas, skipping null slots and blank URLs; URLs a, (blank), c
        // give a,c, and a comma is added only once something is already written.
        for (DataItem dataItem : dataBuilder.mImages) {
            if (dataItem != null && !HtmlFontUtil.isBlankText(dataItem.imgeUrl)) {
                if (!HtmlFontUtil.isBlankText(sb.toString())) {
                    sb.append(",");
                }
                sb.append(dataItem.imgeUrl);
            }
        }
        // Slots still waiting for an upload add nothing, so the album holds only finished uploads.
        dataBuilder.album.value = sb.toString();
        ToastUtil.log("dataBuilder.album.value", dataBuilder.album.value);

        dataBuilder.token.value = UserUtil.getToken(this);
        dataBuilder.sendPublicPraise(publishCallback);

        // The loading dialog is shown once the request has been handed to dataBuilder; onText and
        // onValue dismiss it.
        showLoadingDialog();
    }

    /**
     * onText shows the returned text and keeps the form open for changes; onValue means success
     * and closes the screen.
     */
    ResultListener publishCallback = new ResultListener() {
        @Override
        public void onText(String text) {
            ToastUtil.show(PublicPraiseIssueActivity.this, text);
            dismissLoadingDialog();
        }

        @Override
        public void onValue(Object object) {
            ToastUtil.show(PublicPraiseIssueActivity.this, "发布成功");
            dismissLoadingDialog();
            finish();
        }

        @Override
        public void onFailure(String message) {
        }
    };

    @OnClick(R.id.text_goto_topopuwindow)
    public void showTip() {

        // The popup is anchored on showTipView and built only once.
        if (tipDialog == null) {
            tipDialog = new TipPopupWindow(this, binding.showTipView);
        }
        // Before any car is known the popup keeps its current tip text.
        if(selectedCar!=null){
            tipDialog.updateTip(selectedCar.vehicle_type);
        }
        tipDialog.show();
        hideKeyboard();
    }

    /**
     * Clears focus from a focused text field, hides the soft keyboard through that view's window
     * token, then moves focus to the add-image view.
     */
    private void hideKeyboard() {
        // 检查当前焦点所在的View
        View view = getCurrentFocus();
        if (view != null) {
            if (view instanceof EditText) {
                view.clearFocus();
            }
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The 0 passes no extra flags when hiding the keyboard.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        binding.imgAddView.setFocusable(true);
        binding.imgAddView.requestFocus();
    }

    /**
     * After the base teardown, releases dataBuilder and disposes pending compress-and-upload
     * chains.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        dataBuilder.close();
        disposables.clear();
    }
    /**
     * On each touch down while a text field has focus, focus moves to the window's decor view; the
     * event is then dispatched as usual, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
            ToastUtil.log("dispatchTouchEvent ", getWindow().getDecorView().isFocusable());
            getWindow().getDecorView().setFocusable(true);
            getWindow().getDecorView().requestFocus();
        }
        return super.dispatchTouchEvent(ev);
    }
}
