/*
 * Creates a voucher-type red-packet event. The user picks a voucher on another screen, which
 * answers over RxBus on busKey with its type, id and title. The user also sets times, a send way,
 * counts and text. On submit it refuses to continue until a voucher id is set, then sends the form
 * through the same cash presenter with send_type "2". A successful create opens the success screen
 * and closes this one.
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
import com.melvitra.kcwc.mvp.model.IntentDataModel;
import com.melvitra.kcwc.mvp.presenter.RedpackCashPresenter;
import com.melvitra.kcwc.mvp.view.RedpackCashView;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.selecttime.TimeSelector;
import com.melvitra.kcwc.view.ActionSelectPopup;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 代金券
 */
public class RedpackCouponCreateActivity extends BaseActivity implements RedpackCashView
{
    /**
     * Hidden for the QR-code send way and shown for push and online, as set in the send-way
     * dismiss listener.
     */
    private View             codeLayout;
    private ImageView        onlineImage;                                       // 是否在线
    private TextView         sendWayText;                                       // 推送方式
    private TextView         sendWayNoticeText;                                 // 推送方式注意事项
    private View             distanceLayout;
    private TextView         startTimeText;
    private TextView         couponNameText;
    private TextView         endTimeText;
    private String           startTime;
    private String           endTime;
    private EditText         nameEdit;
    private EditText         codeTitleEdit;
    private EditText         codeQuestionEdit;
    private EditText         probabilityEdit;
    private EditText         distanceEdit;                                      // 距离
    private EditText         totalNumEdit;                                      // 总数量
    private EditText         welcomeEdit;                                       //欢迎语
    
    private ArrayList<DataItem> sendWayItems  = new ArrayList<DataItem>();      // 推送方式
    private ActionSelectPopup   sendWayPopup;
    private RedpackCashPresenter cashPresenter;
    /**
     * Filled from the IntentDataModel on the bus and sent as prize_prize_id; empty until a voucher
     * is chosen.
     */
    private String              couponType    = "";
    /**
     * Filled from the bus like couponType; the create button checks it and it is sent as
     * prize_ht_id.
     */
    private String              couponId      = "";
    /**
     * Defaults to 2 until a send way is picked, then holds the chosen id (4, 3 or 5) as is.
     */
    private int                 actType       = 2;                              // 发送方式
    
    @Override
    protected void setUpViews()
    {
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
        distanceLayout = findViewById(R.id.redpack_distancelayout);
        couponNameText = (TextView)findViewById(R.id.repback_couponnametv);
        onlineImage.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        findViewById(R.id.redpack_createbtn).setOnClickListener(this);
        findViewById(R.id.redpack_selectcouponLayout).setOnClickListener(this);
        findViewById(R.id.repback_sendwaylayout).setOnClickListener(this);
        totalNumEdit = (EditText)findViewById(R.id.redpack_totalnumed);
        welcomeEdit = (EditText)findViewById(R.id.redpack_welcomeed);
        initSendWayItems();
        cashPresenter = new RedpackCashPresenter();
        cashPresenter.attachView(this);
        
    }
    
    @Override
    protected void titleBarCallback(ImageButton left, FunctionView right, TextView centerTextView)
    {
        centerTextView.setText("创建代金券红包");
        backEvent(left);
    }
    
    /**
     * 初始化推送方式
     */
    public void initSendWayItems()
    {
        // Cleared first so repeated calls do not duplicate the three send-way entries.
        sendWayItems.clear();
        
        DataItem auto = new DataItem();
        // These ids are what the dismiss listener branches on and stores into actType.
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
    
    /**
     * The bus key for the voucher selection; it is subscribed in onCreate and unregistered in
     * onDestroy.
     */
    private static final Object busKey = "RedpackCouponCreateActivity";
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpackcreatecoupon);
        // Only an IntentDataModel is used; any other object on this key is ignored. Each one
        // received replaces the stored voucher and its shown title.
        RxBus.getInstance().observe(busKey).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception
            {
                if (o instanceof IntentDataModel)
                {
                    IntentDataModel intentDataModel = (IntentDataModel) o;
                    couponType = intentDataModel.type;
                    couponId = intentDataModel.id;
                    couponNameText.setText(intentDataModel.title);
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
                // Stops the submit with a toast while no voucher id has arrived; other fields are
                // not checked here.
                if(HtmlFontUtil.isBlankObject(couponId)){
                    ToastUtil.showToast(getContext(), "请选择代金券");
                    return;
                }
                cashPresenter.createRedpackCash(buildCreateParams());
                break;
            case R.id.redpack_endtimetv:
                // Seeds the picker with the stored end time, or with the current minute when none
                // is set.
                String item = endTime;
                if (!TextUtil.isValidText(item))
                {
                    item = getCurrentTime();
                }
                
                TimeSelector timerPicker1 = new TimeSelector(RedpackCouponCreateActivity.this,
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
                // Turns off wrap-around scrolling in the picker's wheels.
                timerPicker1.setIsLoop(false);
                // 选择年、月、日、时、分
                timerPicker1.setScrollTypes(TimeSelector.SCROLLTYPE.YEAR, TimeSelector.SCROLLTYPE.MONTH,
                        TimeSelector.SCROLLTYPE.DAY, TimeSelector.SCROLLTYPE.HOUR,
                        TimeSelector.SCROLLTYPE.MINUTE);
                
                timerPicker1.show();
                break;
            case R.id.redpack_selectcouponLayout:
                
                // Opens voucher selection with a plain startActivity; the choice comes back
                // through the busKey subscription.
                startActivity(new Intent(getContext(), SelectCouponActivity.class));
                break;
            case R.id.redpack_starttimetv:
                // Same flow as the end-time picker, filling startTime and its label instead.
                item = startTime;
                if (!TextUtil.isValidText(item))
                {
                    item = getCurrentTime();
                }
                timerPicker1 = new TimeSelector(RedpackCouponCreateActivity.this,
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
            case R.id.repback_sendwaylayout:
                
                showSendWayPopup();
                break;
        }
    }
    
    private void showSendWayPopup()
    {
        // Rebuilt on each open, so every dismiss reads the selection of a fresh popup.
        sendWayPopup = new ActionSelectPopup(mContext, sendWayItems);
        sendWayPopup.show(this);
        sendWayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss()
            {
                DataItem action = sendWayPopup.getSelectedItem();
                // A dismiss without a pick leaves the send way, layouts and actType unchanged.
                if (action == null)
                {
                    return;
                }
                
                // 4 is the QR code, which hides the code layout and shows distance; 3 is push,
                // which shows both; 5 is online, which shows the code layout and hides distance.
                if (action.id == 4)
                {
                    sendWayText.setText("二维码");
                    codeLayout.setVisibility(View.GONE);
                    distanceLayout.setVisibility(View.VISIBLE);
                }
                else if (action.id == 3)
                {
                    sendWayText.setText("推送红包");
                    codeLayout.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.VISIBLE);
                }
                else if (action.id == 5)
                {
                    sendWayText.setText("线上红包");
                    codeLayout.setVisibility(View.VISIBLE);
                    distanceLayout.setVisibility(View.GONE);
                }
                
                // Stored without remapping, so the push choice is sent as act_type "3".
                actType = action.id;
            }
        });
        
    }
    
    public String getCurrentTime()
    {
        // The same "yyyy-MM-dd HH:mm" pattern as the picker bound, so it can seed a TimeSelector.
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
        // Detaches the presenter and unregisters busKey before the base class destroy.
        cashPresenter.detachView();
        RxBus.getInstance().unregister(busKey);
        super.onDestroy();
    }
    
    @Override
    public void showCreateSucees()
    {
        // finish() keeps Back on the success screen from reopening the submitted form.
        Intent intent = new Intent(getContext(), RedpackCreateSuccessActivity.class);
        startActivity(intent);
        finish();
    }
    
    private HashMap buildCreateParams()
    {
        HashMap params = new HashMap();
        params.put("token", UserUtil.getToken(getContext()));
        params.put("end_time", endTime);
        params.put("start_time", startTime);
        // The voucher form sends a count as prize_nums where the cash form sends a total_money
        // amount.
        params.put("prize_nums", totalNumEdit.getText().toString());
        params.put("welcome_word", welcomeEdit.getText().toString());
        params.put("name", nameEdit.getText().toString());
        params.put("act_type", String.valueOf(actType));
        params.put("send_type", "2");
        params.put("area_sign", codeTitleEdit.getText().toString());
        params.put("area_sign_question", codeQuestionEdit.getText().toString());
        // Blank or unparsable input becomes 0 and is left out; entering 3 sends "30".
        int probability = ToastUtil.parseInt(probabilityEdit.getText().toString(), 0);
        if (probability != 0)
        {
            params.put("prize_probability", "" + probability * 10);
        }
        params.put("diameter", distanceEdit.getText().toString());
        // The voucher type and id from the bus go into separate prize keys.
        params.put("prize_prize_id", "" + couponType);
        params.put("prize_ht_id", "" + couponId);
       
        return params;
    }
    
    
}
