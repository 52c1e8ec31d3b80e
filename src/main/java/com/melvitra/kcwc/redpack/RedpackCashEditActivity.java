/*
 * Edits an existing cash red-packet event. It loads the event by the "id" extra, fills the form,
 * lets the user change it, and submits the form through the cash presenter. setUpViews binds the
 * views and creates both presenters, and it asks the detail presenter for the event only when the
 * id is positive. The loaded event arrives in showRepackDetailModel, which sets the same state the
 * user's choices set: redpackType, actType, startTime and endTime. Pop-ups, time pickers and a
 * brand picker answering over RxBus also update that state. buildCreateParams reads it all back
 * into one request map, and a successful submit opens the success screen and closes this one.
 */
package com.melvitra.kcwc.redpack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.mvp.model.Brand;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.presenter.RedpackCashPresenter;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.view.RedpackCashView;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.ActionSelectPopup;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 编辑现金红包
 */
public class RedpackCashEditActivity extends BaseActivity implements RedpackCashView,
        RedpackEventDetailView
{
    private View            randomLayout;                                       // 随机布局
    private View            fixedLayout;                                        // 定额布局
    /**
     * Visibility is driven by updateSendWayView: shown for the push and online send ways, hidden
     * for the QR-code way.
     */
    private View            codeLayout;
    private ImageView       onlineImage;                                        // 是否在线
    private TextView        sendWayText;                                        // 推送方式
    private TextView        sendWayNoticeText;                                  // 推送方式注意事项
    private View            distanceLayout;
    private TextView        startTimeText;
    private TextView        endTimeText;
    private String          startTime;
    private String          endTime;
    private EditText        nameEdit;
    private EditText        codeTitleEdit;
    private EditText        codeQuestionEdit;
    private EditText        probabilityEdit;
    private EditText distanceEdit;                                              // 距离
    private EditText totalMoneyEdit;                                            // 总金额
    private EditText        welcomeEdit;                                        //欢迎语
    private EditText        fixedPriceEdit;                                     //定额金额
    private EditText        minPriceEdit, maxPriceEdit;
    private TextView        brandText, sendTypeText;
    
    private ArrayList<DataItem> typeItems     = new ArrayList<DataItem>();      // 创建方式筛选
    private ArrayList<DataItem> sendWayItems  = new ArrayList<DataItem>();      // 推送方式
    /**
     * 1 means fixed amount and 2 means random, matching the ids in typeItems; it picks which price
     * fields buildCreateParams reads and which layout updateTypeView shows.
     */
    private int                 redpackType   = 1;
    private ActionSelectPopup   typePopup, sendWayPopup;
    /**
     * Holds an id from sendWayItems (4, 3 or 5) or a loaded act_type, defaulting to 2; it is sent
     * as act_type.
     */
    private int                 actType       = 2;                              // 发送方式
    /**
     * Comma-joined brand ids from the brand picker, for example "3,7"; it stays "0" until a
     * selection arrives, and it is sent as factory_ids.
     */
    private String              brandIds      = "0";                            // 品牌id
    
    private RedpackCashPresenter cashPresenter;
    private RedpackEventDetailPresenter eventDetailPresenter;
    
    
    /**
     * 0 when the screen was opened without an id; it is still sent as the "id" parameter.
     */
    private int eventId=0;
    
    @Override
    protected void setUpViews()
    {
        randomLayout = findViewById(R.id.redpack_suijilayout);
        fixedLayout = findViewById(R.id.redpack_dingelayout);
        codeLayout = findViewById(R.id.redpack_koulinglayout);
        sendWayText = (TextView)findViewById(R.id.repback_sendway);
        onlineImage = (ImageView)findViewById(R.id.redpack_onlineiv);
        sendWayNoticeText = (TextView)findViewById(R.id.redpack_sendWayNoticeTv);
        startTimeText = (TextView)findViewById(R.id.redpack_starttimetv);
        endTimeText = (TextView)findViewById(R.id.redpack_endtimetv);
        nameEdit = (EditText)findViewById(R.id.redpack_nameEd);
        codeTitleEdit = (EditText)findViewById(R.id.redpack_koulinTitleEd);
        codeQuestionEdit = (EditText)findViewById(R.id.redpack_koulinQueEd);
        probabilityEdit = (EditText)findViewById(R.id.repback_possibiltyEd);
        distanceEdit = (EditText)findViewById(R.id.redpacket_kilometered);
        fixedPriceEdit = (EditText)findViewById(R.id.redpack_dingePriceEd);
        minPriceEdit = (EditText)findViewById(R.id.redpack_mined);
        maxPriceEdit = (EditText)findViewById(R.id.redpack_maxed);
        sendTypeText = (TextView)findViewById(R.id.redpack_sendtypeTv);
        brandText = (TextView)findViewById(R.id.repback_brand);
        distanceLayout = findViewById(R.id.redpack_distancelayout);
        onlineImage.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.redpack_createwaysbtn).setOnClickListener(this);
        findViewById(R.id.redpack_createbtn).setOnClickListener(this);
        findViewById(R.id.repback_sendwayLayout).setOnClickListener(this);
        findViewById(R.id.repback_brandlayout).setOnClickListener(this);
        totalMoneyEdit = (EditText)findViewById(R.id.redpack_totalmoneyed);
        welcomeEdit = (EditText)findViewById(R.id.redpack_welcomeed);
        initTypeItems();
        initSendWayItems();
        // Built once here and reused on each open, unlike sendWayPopup, which is rebuilt every
        // time.
        typePopup = new ActionSelectPopup(mContext, typeItems);
        
        // Both presenters report back to this activity, which implements both view interfaces, and
        // both are detached in onDestroy.
        cashPresenter = new RedpackCashPresenter();
        cashPresenter.attachView(this);
        eventDetailPresenter=new RedpackEventDetailPresenter();
        eventDetailPresenter.attachView(this);
        
        // Falls back to 0 when the "id" extra is missing: launch() always supplies it, and
        // RedpackCashActivity (a new redpack) has none, so there is nothing to load.
        eventId= this.getIntent().getIntExtra("id", 0);
        // Only a positive id triggers the detail request; its result lands in
        // showRepackDetailModel, which overwrites the form fields and the type and send-way state.
        if (eventId > 0) {
            eventDetailPresenter.getRedpackEventDetail(UserUtil.getToken(getContext()), eventId);
        }
        
    }
    
    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView)
    {
        centerTextView.setText("编辑现金红包");
        backEvent(left);
    }
    
    /**
     * 初始化创建方式
     */
    public void initTypeItems()
    {
        // Clearing first keeps a repeated call from adding the two entries twice.
        typeItems.clear();
        DataItem random = new DataItem();
        // The ids, 2 for random and 1 for fixed, are what the dismiss listener copies into
        // redpackType, so they must match the branches in updateTypeView.
        random.id = 2;
        random.name = "随机";
        typeItems.add(random);
        
        DataItem fix = new DataItem();
        fix.id = 1;
        fix.name = "定额";
        typeItems.add(fix);
    }
    
    /**
     * 初始化推送方式
     */
    public void initSendWayItems()
    {
        // Cleared first so a repeated call rebuilds the same three entries instead of appending
        // more.
        sendWayItems.clear();
        
        DataItem auto = new DataItem();
        // The ids 4, 3 and 5 become actType and are sent as act_type; updateSendWayView branches
        // on these same values.
        auto.id = 4;
        auto.name = "二维码";
        sendWayItems.add(auto);
        DataItem coupon = new DataItem();
        coupon.id = 3;
        coupon.name = "自动推送";
        sendWayItems.add(coupon);
        DataItem code = new DataItem();
        code.id = 5;
        code.name = "线上红包";
        sendWayItems.add(code);
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackcash);
        
        // Listens on the brand picker's bus key for the chosen brands, which come as a
        // LinkedHashMap from brand id to Brand; the key is unregistered in onDestroy.
        RxBus.getInstance().observe(SelectMulBrandActivity.class.getSimpleName())
                .subscribe(new Consumer<Object>() {
                    @SuppressWarnings("unchecked")
					@Override
                    public void accept(Object o) throws Exception
                    {
                        
                        if (o instanceof LinkedHashMap)
                        {
                            LinkedHashMap<Integer, Brand> selectBrands = (LinkedHashMap<Integer, Brand>) o;
                            StringBuilder ids = new StringBuilder();
                            StringBuilder names = new StringBuilder();
                            // The LinkedHashMap keeps selection order, so ids and names line up;
                            // for {3: A, 7: B} the loop builds "3," and "A、B、".
                            for (Integer id : selectBrands.keySet())
                            {
                                ids.append(id + ",");
                                names.append(selectBrands.get(id).brandName + "、");
                            }
                            
                            // Dropping the last character strips the trailing separator, giving
                            // "A、B" on screen and "3,7" in brandIds.
                            brandText.setText(names.toString().substring(0, names.length() - 1));
                            brandIds = ids.toString().substring(0, ids.toString().length() - 1);
                        }
                        
                    }
                });
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.redpack_createbtn:
                // Submits whatever the form holds right now; this path runs no checks before the
                // request.
                cashPresenter.createRedpackCash(buildCreateParams());
                break;
            case R.id.redpack_createwaysbtn:
                
                showTypePopup();
                break;
            case R.id.redpack_endtimetv:
                // Opens the picker at the chosen end time, or at the current minute when none has
                // been picked or loaded yet.
                String item = endTime;
                if (!TextUtil.isValidText(item))
                {
                    item = getCurrentTime();
                }
                
                // "2199-12-31 23:59" is the latest time the picker offers; the callback writes
                // both the field sent in the request and the visible text.
                TimeSelector timerPicker1 = new TimeSelector(RedpackCashEditActivity.this,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void handle(String time)
                            {
                                endTime = time;
                                endTimeText.setText(time);
                                endTimeText.setTextColor(getResources().getColor(
                                        R.color.text_color13));
                            }
                        }, item, "2199-12-31 23:59");
                // Turns off wrap-around scrolling, so scrolling past the last value does not jump
                // back to the first.
                timerPicker1.setIsLoop(false);
                // 选择年、月、日、时、分
                timerPicker1.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);
                
                timerPicker1.show();
                break;
            case R.id.redpack_starttimetv:
                // Same flow as the end-time picker, but it fills startTime and startTimeText.
                item = startTime;
                if (!TextUtil.isValidText(item))
                {
                    item = getCurrentTime();
                }
                timerPicker1 = new TimeSelector(RedpackCashEditActivity.this,
                        new TimeSelector.OnTimeSelectListener() {
                            @Override
                            public void handle(String time)
                            {
                                startTime = time;
                                startTimeText.setText(time);
                                startTimeText.setTextColor(getResources().getColor(
                                        R.color.text_color13));
                            };
                            
                        }, item, "2199-12-31 23:59");
                timerPicker1.setIsLoop(false);
                // 选择年、月、日、时、分
                timerPicker1.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);
                
                timerPicker1.show();
                break;
            case R.id.repback_brandlayout:
                // Passes the current brandIds as the "ids" extra; the new selection comes back
                // through the RxBus subscription set up in onCreate, not as an activity result.
                Intent intent = new Intent(getContext(), SelectMulBrandActivity.class);
                intent.putExtra("ids", brandIds);
                startActivity(intent);
                break;
            case R.id.repback_sendwayLayout:
                
                showSendWayPopup();
                break;
        }
    }
    
    private void showTypePopup()
    {
        typePopup.show(this);
        // The selection is read when the popup closes; a null selection, such as a dismiss without
        // a pick, leaves redpackType and the layouts unchanged.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss()
            {
                DataItem action = typePopup.getSelectedItem();
                if (action == null)
                {
                    return;
                }
                
                redpackType = action.id;
                updateTypeView();
            }
        });
        
    }
    
    /**
     * 更新Type数据
     */
    private void updateTypeView()
    {
        // Values other than 1 and 2 change nothing, so the layouts keep their current visibility.
        if (redpackType == 1)
        {
            sendTypeText.setText("定额红包");
            fixedLayout.setVisibility(View.VISIBLE);
            randomLayout.setVisibility(View.GONE);
        }
        else if (redpackType == 2)
        {
            sendTypeText.setText("随机红包");
            fixedLayout.setVisibility(View.GONE);
            randomLayout.setVisibility(View.VISIBLE);
        }
    }
    
    private void showSendWayPopup()
    {
        // A new popup is created on each open, so no earlier selection carries over into it.
        sendWayPopup = new ActionSelectPopup(mContext, sendWayItems);
        sendWayPopup.show(this);
        sendWayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss()
            {
                DataItem action = sendWayPopup.getSelectedItem();
                if (action == null)
                {
                    return;
                }
                
                // The raw id is stored, so choosing the auto-push entry makes actType 3, while the
                // display treats it as 2.
                actType = action.id;
                updateSendWayView(actType);
                
            }
        });
        
    }
    
    private void updateSendWayView(int type)
    {
        // Folds 3 into 2 so that both push values share one display branch; the caller's actType
        // is not changed by this local reassignment.
        if (type == 3)
        {
            type = 2;
        }
        // QR code: hides the layout holding the code title and question and shows the distance
        // field. Push shows both, and online shows the code layout without distance.
        if (type == 4)// 二维码
        {
            sendWayText.setText("二维码");
            codeLayout.setVisibility(View.GONE);
            distanceLayout.setVisibility(View.VISIBLE);
        }
        else if (type == 2)// 自动推送
        {
            sendWayText.setText("推送红包");
            codeLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.VISIBLE);
        }
        else if (type == 5)// 线上红包
        {
            sendWayText.setText("线上红包");
            codeLayout.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
        }
    }
    
    
    
    public String getCurrentTime()
    {
        // Uses the same "yyyy-MM-dd HH:mm" pattern as the picker's upper bound, so the default can
        // seed a TimeSelector.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }
    
    @Override
    public void setLoadingIndicator(boolean active)
    {
        showLoadingIndicator(active);
    }
    
    @Override
    public void showLoadingTasksError()
    {
        
    }
    
    @Override
    public Context getContext()
    {
        return this;
    }
    
    
    @Override
    protected void onDestroy()
    {
        // Detaches both presenters and drops the bus key before the base class tears the activity
        // down.
        cashPresenter.detachView();
        eventDetailPresenter.detachView();
        RxBus.getInstance().unregister(SelectMulBrandActivity.class.getSimpleName());
        super.onDestroy();
    }
    
    @Override
    public void showCreateSucees()
    {
        // finish() removes this editor, so Back from the success screen does not return to the
        // submitted form.
        Intent intent = new Intent(getContext(), RedpackCreateSuccessActivity.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Gathers the form into string request parameters; startTime and endTime go in as stored,
     * which is null when never picked or loaded.
     */
    private HashMap buildCreateParams()
    {
        HashMap params = new HashMap();
        params.put("token", UserUtil.getToken(getContext()));
        params.put("end_time", endTime);
        params.put("start_time", startTime);
        params.put("total_money", totalMoneyEdit.getText().toString());
        params.put("welcome_word", welcomeEdit.getText().toString());
        params.put("name", nameEdit.getText().toString());
        // The cash screen always sends send_type "1", and the coupon screen sends "2".
        params.put("send_type", "1");
        params.put("act_type", String.valueOf(actType));
        params.put("area_sign", codeTitleEdit.getText().toString());
        params.put("area_sign_question", codeQuestionEdit.getText().toString());
        // A blank or unparsable entry becomes 0, and 0 leaves prize_probability out; entering 5
        // sends "50".
        int probability = ToastUtil.parseInt(probabilityEdit.getText().toString(), 0);
        if (probability != 0)
        {
            params.put("prize_probability", "" + probability * 10);
        }
        // Sent as typed even when the send way hides the distance layout.
        params.put("diameter", distanceEdit.getText().toString());
        params.put("factory_ids", brandIds);
        params.put("id", ""+eventId);
        // A fixed amount is sent as equal min and max, so 10 becomes prize_price_min "10" and
        // prize_price_max "10"; this is what lets showRepackDetailModel tell fixed from random
        // when it loads.
        if (redpackType == 1)
        {
            String price = fixedPriceEdit.getText().toString();
            params.put("prize_price_min", price);
            params.put("prize_price_max", price);
        }
        else
        {
            params.put("prize_price_min", minPriceEdit.getText().toString());
            params.put("prize_price_max", maxPriceEdit.getText().toString());
        }
        
        return params;
    }
    
    
    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model)
    {
        // The redpack object is read with no null check, so the model must carry it.
        RedpackeDetail detailEvent = model.redpack;
        // A stored act_type of 3 is loaded as 2, which updateSendWayView shows as push.
        if(detailEvent.act_type==3){
            actType=2;
        }else{
            
            actType=detailEvent.act_type;
        }
        
        updateSendWayView(actType);
        nameEdit.setText(detailEvent.name);
        welcomeEdit.setText(detailEvent.welcome_word);
        totalMoneyEdit.setText(detailEvent.total_money);
        
        // A diameter of 0 or less leaves the distance field empty rather than showing "0".
        if(detailEvent.diameter>0){
            distanceEdit.setText(""+detailEvent.diameter);
        }
        if (model.prizeList != null && model.prizeList.size() != 0)
        {
            RedpackEventDetailModel.PrizeItem prizItem = model.prizeList.get(0);
            // Equal bounds mean fixed: "10"/"10" loads as fixed with 10 in the fixed field, and
            // "5"/"20" loads as random. Only the first prize entry is used.
            if(prizItem.price_min.equals(prizItem.price_max)){
                redpackType=1;
            }else{
                redpackType=2;
            }
            
            if(redpackType==1){
                fixedPriceEdit.setText(prizItem.price_min);
            }else{
                minPriceEdit.setText(prizItem.price_min);
                maxPriceEdit.setText(prizItem.price_max);
            }
            
            updateTypeView();
            // Reverses the ×10 in buildCreateParams with integer division, so 50 shows as 5 and 55
            // also shows as 5.
            probabilityEdit.setText(""+prizItem.probability/10);
        }
        // Only the first area entry is read; its sign and question fill the code title and
        // question edits.
        if (model.areaList != null && model.areaList.size() != 0)
        {
            RedpackEventDetailModel.AreaItem areaItem=model.areaList.get(0);
            codeTitleEdit.setText(areaItem.sign);
            codeQuestionEdit.setText(areaItem.sign_question);
        }
        
        // Only the first time entry is used; it sets the stored strings as well as the labels, so
        // an unchanged form resubmits the same times.
        if (model.timeList != null && model.timeList.size() != 0)
        {
            RedpackEventDetailModel.TimeItem timeItem=model.timeList.get(0);
            endTime=timeItem.end_time;
            startTime=timeItem.start_time;
            startTimeText.setText(timeItem.start_time);
            endTimeText.setText(endTime);
        }
    }
    
 /**
  * Opens the editor for the event with this id; an id of 0 or less opens the form without loading
  * an event.
  */
 public static void launch(Context context,int id){
     Intent intent=new Intent(context,RedpackCashEditActivity.class);
     intent.putExtra("id", id);
     context.startActivity(intent);
 }
}
