/*
 * Shows an unopened cash red packet and opens it. setUpViews reads the event id, source type and
 * optional scan data from the intent and asks RedpackEventDetailPresenter for the event.
 * showRepackDetailModel keeps the packet and fills in the screen, or closes the screen when a
 * scanned event has already ended. Tapping the packet starts a spin and posts a delayed message;
 * its handler either asks for a password or sends the open request through SendRedpackPresenter.
 * Success routes to the opened packet and failure shows the message, and both finish the activity.
 */
package com.melvitra.kcwc.redpack.user;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpackOnlineModel;
import com.melvitra.kcwc.mvp.model.RedpackeDetail;
import com.melvitra.kcwc.mvp.model.SendRedpackModel;
import com.melvitra.kcwc.mvp.presenter.RedpackEventDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.SendRedpackPresenter;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.mvp.view.SendRedpackView;
import com.melvitra.kcwc.util.DateTimeUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

/**
 * Function: 未拆开现金红包
 */

public class UnopenCashredpackActivity extends BaseActivity implements RedpackEventDetailView, SendRedpackView {
    private RedpackEventDetailPresenter eventPresenter;
    private SendRedpackPresenter sendPresenter;
    /**
     * Holds the login token, which both presenters receive as their user argument.
     */
    private String userId;

    ImageView openBtn;
    TextView copyrightText;
    SimpleDraweeView coverView;
    TextView titleText;
    TextView welcomeText;
    TextView tipsText;

    ObjectAnimator openAnimator;



    Intent intent;
    /**
     * Replaced in setUpViews by the "id" extra, which falls back to 0 when absent.
     */
    private int eventId = 304;
    /**
     * Read from the "id2" extra and passed with every detail and send request.
     */
    private int sourceType = 0;
    /**
     * True only when launched through launchWithData; it turns on the end-time check in
     * showRepackDetailModel.
     */
    private boolean isScan;
    /**
     * Used only by sendQRRedpack, which runs when the packet's act_type is 4.
     */
    private String scanData;

    /**
     * Null until the event detail arrives; the open handler checks it to decide between opening
     * and refusing.
     */
    private RedpackeDetail redpackDetail;

    /**
     * Kept in a field so the result callbacks can dismiss it.
     */
    RepackKoulingDialog passwordDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unopen_cashredpack);
    }

    @Override
    protected void setUpViews() {
        userId = UserUtil.getToken(getContext());
        intent = getIntent();
        eventId = intent.getIntExtra("id",0);
        sourceType = intent.getIntExtra("id2",0);
        scanData = intent.getStringExtra("data");
        isScan = intent.getBooleanExtra("isScan",false);

        openBtn = (ImageView) findViewById(R.id.repack_unopenBtn);
        copyrightText = (TextView) findViewById(R.id.redpack_copyRightTv);
        openBtn.setOnClickListener(this);

        coverView = (SimpleDraweeView)findViewById(R.id.redpack_unopenCover);
        titleText = (TextView)findViewById(R.id.redpack_unopenTitle);
        welcomeText = (TextView)findViewById(R.id.redpack_unopenWelTv);
        tipsText = (TextView)findViewById(R.id.redpack_unopenTipsTv);

        eventPresenter = new RedpackEventDetailPresenter();
        eventPresenter.attachView(this);
        // The detail request is made here and its result lands in showRepackDetailModel; until
        // then redpackDetail stays null.
        eventPresenter.getRedpackEventDetail(userId,eventId,sourceType);

        // Attached now but used only once the delayed open message is handled.
        sendPresenter = new SendRedpackPresenter();
        sendPresenter.attachView(this);

        findViewById(R.id.redpack_xieyiTv).setOnClickListener(this);
    }

    @Override
    protected void titleBarCallback(ImageButton mImgShare, FunctionView mImgMeasage, TextView mTxtCancel) {
        backEvent(findViewById(R.id.redpack_unopencloseBtn));
    }

    private void showPasswordDialog(){
        // A new dialog is built on each call, showing the packet's logo, password question and
        // issuer name.
        passwordDialog = new RepackKoulingDialog(getContext());
        passwordDialog.setAvatar(redpackDetail.logo);
        passwordDialog.setQuestion(redpackDetail.sign_question);
        passwordDialog.setOrgName(redpackDetail.from_name);
        passwordDialog.setSubmitListener(new RepackKoulingDialog.SubmitListener() {
            @Override
            public void onSubmit() {
                String userInput = passwordDialog.getSignEditText().getText().toString();
                // Blank input only shows a toast and leaves the dialog open. Otherwise the typed
                // password is sent with the packet id.
                if(HtmlFontUtil.isBlankText(userInput)){
                    ToastUtil.show(getContext(),"请输入口令");
                }else {
                    sendPresenter.sendRedpack(userId,redpackDetail.id,sourceType,userInput);
                }
            }
        });
        passwordDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.redpack_xieyiTv:
                RuleActivity.openRuleByType(getContext(),6);
                break;
            case R.id.repack_unopenBtn:
                if(handler.hasMessages(openCode)){
                    break;
                }
                // ObjectAnimator drives setRotationY through the property name. The button turns a
                // full 360 degrees about its vertical axis every 600 ms and loops until the
                // handler changes the repeat count.
                openAnimator = ObjectAnimator.ofFloat(openBtn,"RotationY",0.0f,360f);
                openAnimator.setDuration(600);
                openAnimator.setRepeatCount(ValueAnimator.INFINITE);
                openAnimator.start();

                try {
                    // The 1200 ms delay gives two full turns before opening. Taps while the
                    // open message is pending are ignored.
                    handler.sendEmptyMessageDelayed(openCode,1200);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void showRepackDetailModel(RedpackEventDetailModel model) {
        // Stored before any check, so the open handler sees a loaded packet even when the screen
        // is about to close.
        redpackDetail = model.redpack;
        titleText.setText(redpackDetail.name);

        if(isScan){
            // For scanned packets the time left until end_time_max is computed with the given
            // pattern. Zero or less means the event is over, so the pending open message is
            // removed, the activity finishes, and the rest of the screen is not filled in.
            long dcount = DateTimeUtils.remainingMillisWithFormat(redpackDetail.end_time_max,
                    "yyyy-MM-dd HH:mm:ss");
            if(dcount <= 0){
                ToastUtil.show(getContext(),"sorry，您来晚了，活动已结束");
                handler.removeMessages(openCode);
                finish();
                return;
            }
        }

        if(HtmlFontUtil.isBlankText(redpackDetail.copyright)){
            copyrightText.setVisibility(View.GONE);
        }else {
            copyrightText.setVisibility(View.VISIBLE);
            copyrightText.setText("活动最终解释权归发行方“"+redpackDetail.copyright+"”所有");
        }

        String coverUrl = ImageUrlUtil.getSizedUrl(redpackDetail.logo,360,360);
        coverView.setImageURI(Uri.parse(coverUrl));
        welcomeText.setText(redpackDetail.welcome_word);
        tipsText.setText(redpackDetail.redpack_tips);
    }

    /**
     * The what code of the delayed open message; the tap handler checks for it to ignore repeat
     * taps.
     */
    final int openCode = 102;
    /**
     * The callback runs on the looper of the thread that creates the activity, the main thread, so
     * it can touch views and show dialogs.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case openCode:
                    if(redpackDetail != null){
                        // Switching from infinite to a single repeat lets the running spin come to
                        // an end instead of looping.
                        openAnimator.setRepeatCount(1);
                        // The packet decides the path, checked in this order: a password dialog,
                        // then a QR send with scanData, then a plain send with an empty password.
                        if(redpackDetail.is_need_sign == 1){    //是否需要口令
                            showPasswordDialog();
                        }else {
                            if(redpackDetail.act_type == 4){    //扫码模式
                                sendPresenter.sendQRRedpack(userId,redpackDetail.id,sourceType,scanData);
                            }else {
                                sendPresenter.sendRedpack(userId,redpackDetail.id,sourceType,"");
                            }
                        }
                    }else {
                        // With no detail loaded, the spin stops at once and the packet is refused.
                        openAnimator.cancel();
                        ToastUtil.show(getContext(),"这个红包无法打开");
                    }
                    break;
            }
            return false;
        }
    });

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
        // Both presenters are detached and pending handler messages are dropped here.
        eventPresenter.detachView();
        sendPresenter.detachView();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showOpenSuccess(SendRedpackModel model) {
        // A new list item marked as opened, carrying the packet's id and send_type, lets
        // RedpackItemgotoUtil route to the opened view.
        RedpackOnlineModel.RedpackItem item = new RedpackOnlineModel.RedpackItem();
        item.is_open = 1;
        item.id = redpackDetail.id;
        item.send_type = redpackDetail.send_type;
        RedpackItemgotoUtil.getRepackItemGoto(item,getContext());

        // The dialog exists only on the password path, hence the null and showing checks.
        if(passwordDialog != null && passwordDialog.isShowing()){
            passwordDialog.dismiss();
        }

        finish();
    }

    @Override
    public void showOpenSuccessPlus(SendRedpackModel model,int reid) {

    }

    @Override
    public void showOpenFailed(String msg) {
        if(passwordDialog != null && passwordDialog.isShowing()){
            passwordDialog.dismiss();
        }

        // The server message is shown and the screen closes, so another attempt needs a new
        // launch.
        ToastUtil.show(getContext(),msg,1);
        finish();
    }

    /**
     * Without id2 the source type falls back to 0, and without isScan no end-time check runs.
     */
    public static void launchWithId(Context context,int eventId){
        Intent i = new Intent(context,UnopenCashredpackActivity.class);
        i.putExtra("id",eventId);
        context.startActivity(i);
    }

    public static void launchWithIds(Context context,int eventId,int sourcType){
        Intent i = new Intent(context,UnopenCashredpackActivity.class);
        i.putExtra("id",eventId);
        i.putExtra("id2",sourcType);
        context.startActivity(i);
    }

    /**
     * The only launcher that marks the packet as scanned and passes scan data.
     */
    public static void launchWithData(Context context,int eventId,int sourcType,String data){
        Intent i = new Intent(context,UnopenCashredpackActivity.class);
        i.putExtra("id",eventId);
        i.putExtra("id2",sourcType);
        i.putExtra("data",data);
        i.putExtra("isScan",true);
        context.startActivity(i);
    }
}
