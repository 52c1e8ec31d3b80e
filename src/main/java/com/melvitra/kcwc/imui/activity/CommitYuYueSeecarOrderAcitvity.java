/*
 * Collects a booking for an in-store service visit and fills a PostYuyueCarBuilder that a concrete
 * subclass sends from submitOrder. onCreate creates the post and category builders and starts
 * loading category names. setUpViews reads the saler id and org id from the launching intent,
 * binds the form views, routes their clicks to onClick and then calls configureViews so the
 * subclass can hide or retarget views. Car and color picks return through onActivityResult, which
 * writes ids into postBuilder and refreshes the labels; picking a new car clears any color choice.
 * showNosureOrderDetail, part of the ServiceOrderDetailView contract, pre-fills the form and the
 * builder from an existing order.
 */
package com.melvitra.kcwc.imui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.SelectTagViewHolder;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.imui.bean.GetCarCatBuilder;
import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.imui.bean.PostYuyueCarBuilder;
import com.melvitra.kcwc.imui.model.ServiceOrderDetailPresenter;
import com.melvitra.kcwc.imui.model.ServiceOrderDetailView;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.CarColor;
import com.melvitra.kcwc.mvp.model.MyloverCarModel;
import com.melvitra.kcwc.seecar.SeeCarColorActivity;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.SpanUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.EditHasUnitLayoutView;
import com.melvitra.kcwc.view.EditInfoLayoutEditView;
import com.melvitra.kcwc.view.EditInfoLayoutView;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.window.SelectPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class CommitYuYueSeecarOrderAcitvity extends BaseActivity implements
        ServiceOrderDetailView {
    /**
     * Starts as "0", and onCreate hands this default to both builders. setUpViews then replaces
     * the field with the intent's "org_id" extra, which the subclass reads afterwards.
     */
    protected String orgId = "0";
    protected ImageButton backButton;
    protected EditInfoLayoutView carLayout;
    protected EditInfoLayoutView buyTimeLayout;
    protected EditInfoLayoutView catLayout;
    private EditInfoLayoutView timeLayout;
    private EditInfoLayoutEditView realNameLayout;

    protected EditInfoLayoutView colorLayout;

    protected EditText remarkEt;

    protected RelativeLayout phoneLayout;

    protected TextView phoneTv;
    protected TextView agreeTv;

    protected TextView submitTv;

    /**
     * Request being assembled: car and color picks, the submit click and fillBuilderFromOrder all
     * write into it, and the subclass sends it.
     */
    protected PostYuyueCarBuilder postBuilder;

    /**
     * Last car passed to setCarInfo. It is null until one is picked, and the color picker will not
     * open while it is null.
     */
    private CarBean car;
    private TextView limitTv;
    private TextView phoneTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postBuilder = new PostYuyueCarBuilder(this);
        setContentView(R.layout.activity_yuyue_seecar);
        // Seeds the appointment time with the current minute in "yyyy-MM-dd HH:mm" form, so the
        // time picker opens at now.
        time = getCurrentTime();
        catBuilder = new GetCarCatBuilder(this);
        catBuilder.setOrg_id(orgId);
        postBuilder.setOrg_id(orgId);
        // Loads category names asynchronously. onText and onFailure do nothing, so on error
        // catNames stays empty and selectCat returns without showing anything.
        catBuilder.getCarYuyuecat(new ResultListener<ArrayList<String>>() {
            @Override
            public void onText(String txt) {

            }

            @Override
            public void onValue(ArrayList<String> value) {
                catNames.clear();
                catNames.addAll(value);
                // With exactly one category its name is shown directly. selectCat also returns
                // early in this case, so no chooser is offered.
                if (catNames.size() == 1) {
                    catLayout.setDesc(catNames.get(0));
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private ServiceOrderDetailPresenter presenter;
    private Intent intent;
    private String salerId;
    private NosureOrderBean order;

    /**
     * Reads the "id" and "org_id" extras set by the subclass's launch helpers, binds every form
     * view and attaches the presenter. configureViews runs last so the subclass sees fully bound
     * views.
     */
    @Override
    protected void setUpViews() {
        presenter = new ServiceOrderDetailPresenter();
        presenter.attachView(this);
        intent = getIntent();
        salerId = intent.getStringExtra("id");
        orgId = intent.getStringExtra("org_id");
        postBuilder.setSaler_id(salerId);
        catLayout = (EditInfoLayoutView) findViewById(R.id.yuyue_catELV);
        carLayout = (EditInfoLayoutView) findViewById(R.id.yuyue_carELV);
        colorLayout = (EditInfoLayoutView) findViewById(R.id.yuyue_colorELV);
        buyTimeLayout = (EditInfoLayoutView) findViewById(R.id.yuyue_buytimeELV);
        mileageLayout = (EditHasUnitLayoutView) findViewById(R.id.yuyue_mileageELV);
        timeLayout = (EditInfoLayoutView) findViewById(R.id.yuyue_timeELV);
        realNameLayout = (EditInfoLayoutEditView) findViewById(R.id.yuyue_realnameELV);
        remarkEt = (EditText) findViewById(R.id.yuyue_remarkET);
        agreeTv = (TextView) findViewById(R.id.yuyue_agreeTv);

        // Colours only the bracketed statement title inside the agreement sentence. Clicking
        // agreeTv opens rule type 7 (see onClick).
        SpannableString agreeText = SpanUtils.applyForegroundColorToken(
                 mRes.getColor(R.color.text_color10), "点击提交视为同意《个人信息保护声明》",
                "《个人信息保护声明》"
        );

        agreeTv.setText(agreeText);
        agreeTv.setOnClickListener(this);

        limitTv = (TextView) findViewById(R.id.yuyue_limmittv);
        submitTv = (TextView) findViewById(R.id.yuyue_submittv);
        phoneTv = (TextView) findViewById(R.id.yuyue_phoneTv);
        phoneTitleTv = (TextView) findViewById(R.id.yuyue_phoneTitleTv);

        submitTv.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        buyTimeLayout.setOnClickListener(this);

        colorLayout.setOnClickListener(this);

        phoneLayout = (RelativeLayout) findViewById(R.id.yuyue_phoneLayoutRv);
        // Pre-fills the phone from UserUtil.getPhone. The customer subclass overwrites it in
        // configureViews with UserUtil.getUserPhone.
        phoneTv.setText(UserUtil.getPhone(getContext()));
        // Turns only the asterisk red, marking the phone field as required.
        ViewUtil.setTextShow(phoneTitleTv, ViewUtil.getSpannableString("电话*", "*",
                new ForegroundColorSpan(Color.RED)));
        initRemarkCounter();
        configureViews();

    }

    /**
     * After each edit, limitTv shows the remark length against a fixed 100, for example "12/100".
     */
    public void initRemarkCounter() {
        remarkEt.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                previousText = s;
            }

            public void afterTextChanged(Editable s) {
                int textlength = previousText.length();
                limitTv.setText(textlength + "/100");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then this method dispatches on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yuyue_timeELV:
                // If the time has been cleared, falls back to the current minute so the selector
                // always has a starting value.
                if (TextUtils.isEmpty(time)) time = getCurrentTime();
                TimeSelector timeSelector = new TimeSelector(mContext,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelected(String s) {
                                time = s;
                                timeLayout.setDesc(time);

                            }
                        }, time, "2199-12-31 23:59");
                timeSelector.setLoopEnabled(false)
                        .setAutoDismiss(true);
                // The appointment selector scrolls down to minutes, unlike the purchase-time
                // selector, which stops at month.
                timeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR, TimeSelector.SCROLLTYPE.MINUTE);
                timeSelector.show();
                break;
            case R.id.yuyue_buytimeELV:
                if (TextUtils.isEmpty(buyTime)) buyTime = getCurrentTime();
                TimeSelector buytimeSelector = new TimeSelector(mContext,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelected(String s) {
                                buyTime = s;
                                // Only the first 7 characters are shown. For "yyyy-MM-dd HH:mm"
                                // that is the "yyyy-MM" year and month.
                                buyTimeLayout.setDesc(buyTime .substring(0,7));

                            }
                        }, "2008-12-31 23:59", "2199-12-31 23:59");
                buytimeSelector.setLoopEnabled(false);
                // Opens at the previous purchase time, or at the current minute when none was
                // chosen yet.
                buytimeSelector.setSelectedTime(buyTime);
                buytimeSelector.setScrollUnit(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH)
                        .setAutoDismiss(true);
                buytimeSelector.show();

                break;
            case R.id.yuyue_agreeTv:
                // Opens the rule page of type 7 when the agreement sentence is tapped.
                RuleActivity.openRuleByType(getContext(), 7);
                break;
            case R.id.yuyue_colorELV:
                // A car must be chosen first, because its vehicle_type decides the "key_category"
                // flag sent to the color page.
                if(car==null){
                    ToastUtil.show(getContext(),"请选择车型");
                    return;
                }
                // True means the color page is keyed by series id. A specific car id overrides
                // this: with car_id 0 and series 55 the page gets id 55 with type true, and with
                // car_id 301 it gets 301 with type false.
                boolean type = true;
                Intent intent = new Intent(getContext(), SeeCarColorActivity.class);
                boolean isMoto =  "moto".equals(car.vehicle_type);
                intent.putExtra("key_category",isMoto);
                if (postBuilder.getCar_series_id() == 0 && postBuilder.getCar_id() == 0) {
                    ToastUtil.show(getContext(), "请先选车");
                    return;
                }

                if (postBuilder.getCar_id() != 0) {
                    type = false;
                }
                if (type) {
                    intent.putExtra("id", postBuilder.getCar_series_id());
                } else {
                    intent.putExtra("id", postBuilder.getCar_id());
                }

                // Previous choices are sent back ("data" for interior, "data2" for exterior) so
                // the color page can show them.
                if (innerColor != null) {
                    intent.putExtra("data", innerColor);
                }
                if (outerColor != null) {
                    intent.putExtra("data2", outerColor);
                }
                intent.putExtra("type", type);
                // The chosen colors come back through onActivityResult under colorRequestCode.
                startActivityForResult(intent, colorRequestCode);
                break;
            case R.id.yuyue_submittv:
                // Requires an appointment time. It reads the label rather than the field, so a
                // time filled in by showNosureOrderDetail also counts.
                if (TextUtils.isEmpty(timeLayout.getDesc())) {
                    ToastUtil.show(getContext(), "请选择预约时间");
                    return;
                }
                postBuilder.setBek_time(timeLayout.getDesc());
                // The contact name is copied as-is; no emptiness check happens here.
                postBuilder.setLink_man(realNameLayout.getDesc());
                postBuilder.setLink_phone(phoneTv.getText().toString());

                // Remarks are set only when non-blank. A blank box therefore leaves any remarks
                // the builder already holds, such as those copied by fillBuilderFromOrder.
                if (!HtmlFontUtil.isBlankText(remarkEt
                        .getText().toString())) {
                    postBuilder.setRemarks(remarkEt
                            .getText().toString());
                }
                // The base fields are set by now; the subclass adds its own checks and sends the
                // request.
                submitOrder();
                break;
        }
    }

    HeaderAndFooterAdapter adapter;
    SelectPopWindow popWindow;

    /**
     * Offers a category chooser only when there are two or more names. The adapter, tag list and
     * pop-up are built from catNames on the first call and reused on later calls.
     */
    public void selectCat(View view) {
        if (catNames.size() == 0) {
            return;
        } else if (catNames.size() == 1) {
            return;
        }

        if (null == adapter) {
            adapter = new HeaderAndFooterAdapter(catTags);

            for (String catName : catNames) {
                catTags.add(new SelectTagViewHolder.SelectTagData(catName, false));
            }

            adapter.setItemClickListener(SelectTagViewHolder.SelectTagData.class,
                    new HeaderAndFooterAdapter.ItemClickListener() {
                        @Override
                        public void onClick(Object data) {
                            onTagSelected((SelectTagViewHolder.SelectTagData) data);
                        }

                        // Marks each tag whose text equals the tapped one and writes that text
                        // into catLayout, then refreshes the list and closes the pop-up.
                        public void onTagSelected(SelectTagViewHolder.SelectTagData selectedTag) {
                            resetSelection();
                            for (SelectTagViewHolder.SelectTagData tag : catTags) {
                                if (selectedTag.text.equals(tag.text)) {
                                    tag.selected = true;
                                    catLayout.setDesc(""+selectedTag.text);
                                } else {
                                    tag.selected = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            popWindow.dismiss();
                        }
                    });
            SelectTagViewHolder.inject(adapter);

            popWindow = SelectPopWindow.newBuilder((Context) getActivity()).setTitle("选择类型").setAdapter(adapter)
                    .setButton0Listener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).build();

        }

        // Anchored to the title-bar back button, which is stored by titleBarCallback.
        popWindow.showAtLocation(backButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private void resetSelection() {
    }


    protected GetCarCatBuilder catBuilder;
    /**
     * Request code for SeeCarColorActivity, matched in onActivityResult.
     */
    final private int colorRequestCode = 102;
    private String time;
    private String buyTime;
    private CarColor outerColor;
    private CarColor innerColor;
    /**
     * Filled by the category callback in onCreate. catTags mirrors it with selection flags for the
     * chooser adapter.
     */
    private ArrayList<String> catNames = new ArrayList<>();
    ArrayList<SelectTagViewHolder.SelectTagData> catTags = new ArrayList<>();
    /**
     * Called at the end of setUpViews, after every view is bound.
     */
    abstract void configureViews();

    /**
     * Called from the submit click after time, contact, phone and remarks are in postBuilder.
     */
    abstract void submitOrder();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Two car-picking screens can return a car. Both results go through setCarInfo, so
            // labels, ids and color reset behave the same.
            if (requestCode == SelectseriesActivity.REQUEST_CODE_SELECT_CAR) {
                CarBean carData = data.getParcelableExtra("data");
                setCarInfo(carData);
            }
            if (requestCode == 3498) {
                Bundle bundle = GlobalSelectBrandActivity.SelectBrandIntentBuilder.extractBundle(data);
                CarBean carData = GlobalSelectBrandActivity.SelectBrandIntentBuilder.getSelectedCar(bundle);
                setCarInfo(carData);
            } else if (requestCode == colorRequestCode) {
                // "data" holds the interior color and "data2" the exterior, matching the extras
                // sent in onClick. Either may be null.
                innerColor = data.getParcelableExtra("data");
                outerColor = data.getParcelableExtra("data2");
                updateColorDesc();
            }

        }
    }

    /**
     * Always writes the car id. The series id is written only for non-moto cars, so for a moto the
     * builder keeps its previous series id. The label is factory plus series, and for non-moto
     * cars the model name is appended unless it is blank or the placeholder name; for example "F",
     * "S", "M" gives "F S M". Colors belong to the previous car, so they are cleared from the
     * builder, the fields and the label.
     */
    private void setCarInfo(CarBean carData) {
        postBuilder.setCar_id(carData.id);
        car = carData;
        if (carData.isMoto()) {
            StringBuilder carName = new StringBuilder(carData.seriesName);
            carLayout.setDesc(carData.factoryName + " " + carName.toString());

        } else {
            postBuilder.setCar_series_id(carData.carSeriesId);
            StringBuilder carName = new StringBuilder(carData.factoryName
                    + " " + carData.seriesName);

            if (HtmlFontUtil.isBlankText(carData.name) || "不限车型".equals(carData.name)) {
                carLayout.setDesc(carName.toString());

            } else {
                carName.append(" ").append(carData.name);
                carLayout.setDesc(carName.toString());

            }
        }
        postBuilder.setIn_color_id(0);
        postBuilder.setOut_color_id(0);
        innerColor = null;
        outerColor = null;
        colorLayout.setDesc("");
    }

    /**
     * Builds the label as exterior, then interior, adding the full-width separator only when both
     * are present. A color's id goes into postBuilder only if its name is non-blank; otherwise the
     * builder keeps its current id.
     */
    private void updateColorDesc() {
        StringBuilder desc = new StringBuilder();
        if(outerColor!=null&& !HtmlFontUtil.isBlankText(outerColor.name)){
            desc.append("外观：");
            desc.append(outerColor.name);
            postBuilder.setOut_color_id(outerColor.id);
        }

        if(innerColor!=null&& !HtmlFontUtil.isBlankText(innerColor.name)){
            if(outerColor!=null&& !HtmlFontUtil.isBlankText(outerColor.name)){
                desc.append("；");
            }
            desc.append("内饰：");
            desc.append(innerColor.name);
            postBuilder.setIn_color_id(innerColor.id);
        }

        colorLayout.setDesc(desc.toString());

    }

    /**
     * Stores the back button because selectCat anchors its pop-up to it.
     */
    @Override
    protected void titleBarCallback(ImageButton imgbtn, FunctionView functionView, TextView titleNameTv) {
        backEvent(imgbtn);
        this.backButton = imgbtn;
        titleNameTv.setText("预约到店服务");
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showLoadingTasksError() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base teardown so it no longer points at this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showNosureOrderDetail(NosureOrderBean orderBean) {
        carLayout.setDesc(orderBean.mCarName);
        if (orderBean.mOrderId != 0) {
            fillBuilderFromOrder(orderBean,
                    postBuilder);
        }

        if (orderBean.mColorOut != null) {
            MyloverCarModel.Color colorOut = orderBean.mColorOut;
            outerColor = new CarColor();
            outerColor.name =  colorOut.name;
            outerColor.id =  orderBean.outColorId;
        }
        if (orderBean.mColorIn != null) {
            MyloverCarModel.Color colorIn = orderBean.mColorIn;
            innerColor = new CarColor();
            innerColor.name =  colorIn.name;
            innerColor.id =  orderBean.inColorId;
        }

        updateColorDesc();
        // A blank booking time leaves the label as it was.
        if (!HtmlFontUtil.isBlankText(orderBean.getBekTime())) {
            timeLayout.setDesc(orderBean.getBekTime());
        }
        realNameLayout.setDesc(orderBean.mlinkMan);
        if (!TextUtils.isEmpty(orderBean.remarks)) {
            remarkEt.setText(orderBean.remarks);
        }
    }


    @Override
    public void showFailedMsg(String msg) {

    }

    protected EditHasUnitLayoutView mileageLayout;

    /**
     * Uses a new SimpleDateFormat each call, which formats in the default locale and time zone to
     * minute precision.
     */
    public String getCurrentTime() {
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date currDate = new Date(System.currentTimeMillis());
        return sdf.format(currDate);
    }

    /**
     * Copies every order field into the builder, turning the order id into its decimal string. A
     * null order leaves the builder untouched.
     */
    public void fillBuilderFromOrder(NosureOrderBean orderBean,
            PostYuyueCarBuilder builder) {
        if (orderBean != null) {
            builder.setCar_name(orderBean.mCarName);
            builder.setCar_id(orderBean.mCarId);

            builder.setOrder_id("" + orderBean.mOrderId);

            builder.setCar_series_id(orderBean.mCarSeriesId);
            builder.setOut_color_id(orderBean.outColorId);
            builder.setIn_color_id(orderBean.inColorId);
            builder.setLink_man(orderBean.mlinkMan);
            builder.setLink_phone(orderBean.mlinkPhone);
            builder.setBek_time(orderBean.mBekTime);

            builder.setRemarks(orderBean.remarks);
        }
    }

}
