/*
 * Shows the salespeople offering a given car, under a header with the car's title, exterior and
 * interior colour swatches and a summary of nearby dealers. The car ids come from intent extras,
 * and every resume asks MyLoverSalerPresenter for the full list, which comes back through
 * showCarTitle and showSalerList. A Timer polls LoopSalerPresenter every 10 seconds while the
 * activity is active. Each new salesperson the poll returns is announced in a banner, then moved
 * to the top of the list through two delayed Handler messages. The adapter is given
 * offerPresenter, whose results either open a private chat in showOfferDetailSuccess or show a
 * toast.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.OrderFellowDetailModel;
import com.melvitra.kcwc.mvp.presenter.LoopSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.MyLoverSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.OfferDetailPresenter;
import com.melvitra.kcwc.mvp.presenter.SeecarClosePresenter;
import com.melvitra.kcwc.mvp.view.LoopSalerPresenterView;
import com.melvitra.kcwc.mvp.view.MyLoverSalerPresenterView;
import com.melvitra.kcwc.mvp.view.OfferDetailPresenterView;
import com.melvitra.kcwc.mvp.view.SeecarClosePresenterView;
import com.melvitra.kcwc.seecar.manage.MyLoverCarAdapter;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的爱车，销售列表
 */

public class LovecarSalerActivity extends BaseActivity implements LoopSalerPresenterView,
        MyLoverSalerPresenterView,OfferDetailPresenterView ,SeecarClosePresenterView{
    private RecyclerView salerList; // 销售列表
    private TextView titleView;
    private MyLoverCarAdapter adapter;
    /**
     * This list is handed to the adapter in setUpViews, and each change made to it here is
     * followed by an adapter notify call.
     */
    private ArrayList<MyLovecarSalerModel.Saler>  salers = new ArrayList<>();
    private MyLoverSalerPresenter  salerPresenter;
    private KPlayCarApp app;
    /**
     * Read from the "id" extra, 0 when absent, and sent unchanged to both presenters.
     */
    private int  carId; //车辆id
    /**
     * Read from "id2"; it is also given to the adapter and sent as "id" to WaittingPriceActivity.
     */
    private int secondaryId; // 二级车型id
    private String userId;
    private TextView titleNameView; // 标题名称
    private ImageView  outColorView; //外观
    private ImageView  inColorView; // 内饰
    private int salerCount;
    /**
     * Last header model from showCarTitle; it stays null until the first response, which is why
     * the see-more click checks it.
     */
    private MyLovecarSalerModel model;
    private OfferDetailPresenter offerPresenter;
    private SeecarClosePresenter closePresenter;
    private int seriesId;

    private ImageView  changeShowView; // 展开试图

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylovecarsaler);
        app = (KPlayCarApp) getApplication();
        userId = UserUtil.getUserIdString(getContext());
        AnalyticsEvents.trackEvent(getContext(), "TGF_SalerListLoad");
        salerPresenter = new MyLoverSalerPresenter();
        salerPresenter.attachView(this);
        // Each extra defaults to 0 when the caller did not set it; start() fills all three keys.
        carId = getIntent().getIntExtra("id",0);
        secondaryId= getIntent().getIntExtra("id2",0);
        seriesId= getIntent().getIntExtra("series_id",0);
        // adapter is created in setUpViews, so that method must already have run at this point, or
        // this call throws a NullPointerException.
        adapter.setCarId(secondaryId);
        findViewById(R.id.mylovercar_seemoreRL).setOnClickListener(this);
        changeShowView = (ImageView)findViewById(R.id.mylovercar_changeShow);
        changeShowView.setOnClickListener(this);

        loopPresenter = new LoopSalerPresenter();
        loopPresenter.attachView(this);
        // 循环接口
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                if(active){
                    loopPresenter.getNewLovecarSaler(userId,app.getLatitude(),app.getLongitude(),carId,secondaryId,seriesId);
                }
            }
        };
        refreshTimer = new Timer();
        // First poll after 1 second, then every 10 seconds (at 1 s, 11 s, 21 s, ...). The timer
        // keeps ticking while the activity is stopped and is cancelled only in onDestroy.
        refreshTimer.schedule(refreshTask, 1000, 10 * 1000);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses polling without cancelling the timer; onResume sets the flag back to true.
        active =false;
    }

    /**
     * Written on the UI thread by onStop and onResume, and read by the timer thread.
     */
    boolean active = true;

    @Override
    protected void onResume() {
        active = true;
        // Reloads the whole list on every resume, including the first. The 0 goes in the slot
        // where LovecarSalerOrgActivity passes its org id, so no dealer is set.
        salerPresenter.getMyLovecarSaler(userId, app.getLatitude(),app.getLongitude(),carId,secondaryId,1,999, 0,seriesId);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void setUpViews() {
        isTitleBar = false;
        salerList = (RecyclerView) findViewById(R.id.mylaver_lv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        salerList.setLayoutManager(manager);
        offerPresenter = new OfferDetailPresenter();
        offerPresenter.attachView(this);
        adapter = new MyLoverCarAdapter(this, salers,offerPresenter);
        salerList.setAdapter(adapter);
        // Inserted rows animate over one second, which covers the row added by Handler message 2.
        SlideItemAnimator slideItemAnimator = new SlideItemAnimator();
        slideItemAnimator.setAddDuration(1000);
        salerList.setItemAnimator(slideItemAnimator);
        titleNameView = (TextView)findViewById(R.id.mylovesaler_titleNametv);
        outColorView = (ImageView)findViewById(R.id.mylovesaler_outColoriv);
        inColorView = (ImageView)findViewById(R.id.mylovesaler_inColoriv);
        newComeLayout = (RelativeLayout)findViewById(R.id.mylover_newcomeLayout);
        emptyView = (TextView)findViewById(R.id.mylaver_emptybox);

        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_SalerListBackClick");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.mylovercar_changeShow:
                // Opens the card screen with this screen's ids and an org id of 0.
                LovecarSalerCardActivity.start(getContext(),carId,secondaryId,0,seriesId);
                break;
            case R.id.mylovercar_seemoreRL: // 更多
                // Does nothing until showCarTitle has delivered a model that reports at least one
                // nearby dealer.
                if(model == null || model.vicinityOrg ==null || model.vicinityOrg.org_number==0){
                    return;
                }
                AnalyticsEvents.trackEvent(getContext(), "TGF_SalerListToDealerClick");
                Intent intent = new Intent(getContext(), WaittingPriceActivity.class);
                // The dealer list receives secondaryId under "id", along with the car's title.
                intent.putExtra("id",secondaryId);
                intent.putExtra("title",model.car.title);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightBtn, TextView centerTxtBtn) {

    }


    /**
     * Runs the two-step sequence for a new salesperson. Message 3, sent 2 s after showNewSaler,
     * hides the banner, scrolls to the top and queues message 2 for 300 ms later. Message 2
     * inserts newSaler at row 0. A salesperson polled at t=0 therefore enters the list at about
     * t=2.3 s.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    // Reads newSaler when the message runs, not when it was queued.
                    adapter.insertSaler(0,newSaler);
                    salerList.scrollToPosition(0);
                    break;
                case 3:
                    newComeLayout.setVisibility(View.GONE);
                    // 顶部的view 隐藏
                    salerList.smoothScrollToPosition(0);
                    // The insert is queued only after the banner is hidden and the scroll to the
                    // top has started.
                    handler.sendEmptyMessageDelayed(2,300);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches every presenter this activity attached and releases the adapter's presenter.
        loopPresenter.detachView();
        salerPresenter.detachView();
        adapter.releasePresenter();
        offerPresenter.detachView();
        // Drops any pending message 2 or 3, so no insert or scroll runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // Cancelling both the task and the timer stops further polls. Nulling the fields makes a
        // repeated call skip these blocks.
        if(refreshTask !=null){
            refreshTask.cancel();
            refreshTask = null;
        }
        if(refreshTimer !=null){
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        showLoadingIndicator(active);
    }

    @Override
    public void showLoadingTasksError() {

    }

    private TimerTask refreshTask  ;
    private Timer refreshTimer ;
    
    private RelativeLayout newComeLayout;
    private TextView emptyView;
    
    private LoopSalerPresenter  loopPresenter;
    @Override
    public Context getContext() {
        return this;
    }

    // 刷新标题
    @Override
    public void showCarTitle(MyLovecarSalerModel model) {
        this.model = model;
        MyLovecarSalerModel.Car car = this.model.car;
        titleNameView.setText(car.title);
        // Both swatches are 15 by 15 bitmaps that BitmapUtils builds from the car's colour values,
        // with R.color.style_bg4 also passed.
        outColorView.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),car.color_out
                ,15,15, R.color.style_bg4, 1));
        inColorView.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),car.color_in
                ,15,15, R.color.style_bg4, 1));

        TextView viewById = (TextView)findViewById(R.id.mylover_salernumTv);
        // There are three cases. No vicinityOrg, or zero dealers, gives the no-dealer text.
        // Dealers with zero in stock give only the dealer count. Otherwise both counts are shown:
        // org_number 3 and org_car_number 1 give "附近有3家4S店，1家有现车".
        if(this.model.vicinityOrg == null || this.model.vicinityOrg.org_number ==0){
            viewById.setText("附近没有4S店有现车额！");
        }else{
            if(this.model.vicinityOrg.org_car_number == 0){
                viewById.setText("附近有"+this.model.vicinityOrg.org_number+"家4S店");
            }else{
                viewById.setText("附近有"+this.model.vicinityOrg.org_number+"家4S店，"+this.model.vicinityOrg.org_car_number+"家有现车");
            }

        }
    }

    // 刷新销售列表
    @Override
    public void showSalerList(ArrayList<MyLovecarSalerModel.Saler> salers) {
        // A null or empty result only shows the empty box; rows from an earlier load stay in the
        // list.
        if(salers ==null || salers.size() ==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            // Replaces the contents in place instead of assigning a new list, because the adapter
            // was given this same list object.
            this.salers.clear();
            this.salers.addAll(salers);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }



    }

    @Override
    public void showError(String error) {

        ToastUtil.show(getContext(),error);
    }

    @Override
    public void showCloseSuccess() {

    }

    @Override
    public void showCloseFailed(String error) {

    }

    private MyLovecarSalerModel.Saler  newSaler;

    @Override
    public void showNewSaler(MyLovecarSalerModel.Saler salerList) {
        // A response with no salesperson (null, or saler_id 0) is ignored, so an empty poll
        // changes nothing.
        if(salerList ==null || salerList.saler_id ==0){
            return;
        }
        newSaler = salerList;
        newComeLayout.setVisibility(View.VISIBLE);
        SimpleDraweeView headerAvatar = (SimpleDraweeView)findViewById(R.id.mylaver_newAvatarIv);
        headerAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(salerList.avatar, 144, 144)));
        ((TextView)findViewById(R.id.mylaver_newNametv)).setText(salerList.nickname);
        // Only the last row with a matching saler_id is removed. If the list held one copy, the
        // salesperson appears once after the later insert at the top.
        int removeIndex = -1 ;
        // 找list中的重复 然后删除
        for( int i =0 ;i<salers.size();i++){
            if(salers.get(i).saler_id == salerList.saler_id){
                removeIndex = i;
            }
        }
        if(removeIndex != -1){
            salers.remove(removeIndex);
            adapter.notifyDataSetChanged();
        }

        // Starts the hide, scroll and insert sequence in the Handler.
        handler.sendEmptyMessageDelayed(3,2000);
        // 两秒后插入

    }

    @Override
    public void showOfferDetailSuccess(OrderFellowDetailModel itemModel) {
        // Opens a chat with the first id in to_id, so to_id must hold at least one entry.
        PrivateMsgActivity.startChatWithSaler(getContext(),""+itemModel.to_id[0]);

    }

    @Override
    public void showOfferFailed(String msg) {
        ToastUtil.show(getContext(),"创建聊天失败");
    }

    /**
     * The second argument is stored under "id2", which onCreate reads into secondaryId. The third
     * is stored under "series_id", which becomes seriesId.
     */
    public static void start(Context context,int carId ,int seriesId,int type) {
        Intent intent = new Intent(context, LovecarSalerActivity.class);
        intent.putExtra("id",carId);
        intent.putExtra("id2",seriesId);
        intent.putExtra("series_id",type);
        context.startActivity(intent);
    }
}
