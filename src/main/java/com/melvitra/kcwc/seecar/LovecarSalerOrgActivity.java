/*
 * Shows the salespeople of a single dealer for a given car, together with the car header and the
 * dealer's logo, name and address. It follows the same flow as LovecarSalerActivity. Each resume
 * loads the full list through MyLoverSalerPresenter with orgId set, and a Timer polls
 * LoopSalerPresenter for new salespeople. Each new salesperson is announced in a banner, then
 * inserted at the top through delayed Handler messages. Tapping the dealer block opens the shop
 * page once the header model has arrived.
 */
package com.melvitra.kcwc.seecar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.mvp.model.MyLovecarSalerModel;
import com.melvitra.kcwc.mvp.model.OrderFellowDetailModel;
import com.melvitra.kcwc.mvp.presenter.LoopSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.MyLoverSalerPresenter;
import com.melvitra.kcwc.mvp.presenter.OfferDetailPresenter;
import com.melvitra.kcwc.mvp.view.LoopSalerPresenterView;
import com.melvitra.kcwc.mvp.view.MyLoverSalerPresenterView;
import com.melvitra.kcwc.mvp.view.OfferDetailPresenterView;
import com.melvitra.kcwc.seecar.manage.MyLoverCarAdapter;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的爱车--4s店销售列表
 */

public class LovecarSalerOrgActivity extends BaseActivity implements LoopSalerPresenterView,
        MyLoverSalerPresenterView,OfferDetailPresenterView {
    private RecyclerView salerList; // 销售列表
    private TextView titleView;
    private MyLoverCarAdapter adapter;
    /**
     * This list is handed to the adapter in setUpViews, and changes made to it here are followed
     * by adapter notify calls.
     */
    private ArrayList<MyLovecarSalerModel.Saler>  salers = new ArrayList<>();
    private MyLoverSalerPresenter  salerPresenter;
    private KPlayCarApp app;
    private int carOrgId;
    private int  carId;
    private int secondaryId;
    private int seriesId;
    private String userId;
    private TextView titleNameView;
    private ImageView  outColorView;
    private ImageView  inColorView;
    /**
     * Set by showCarTitle and null until then; the dealer click checks it before reading
     * organization.
     */
    private MyLovecarSalerModel model;
    /**
     * Read from the "org_id" extra, 0 when absent, and sent only in the full-list request, not in
     * the poll.
     */
    private int orgId;

    private MapView mapView;
    private AMap aMap;

    private OfferDetailPresenter offerPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovecarsaler_org);
        app = (KPlayCarApp) getApplication();
        userId = UserUtil.getUserIdString(getContext());
        salerPresenter = new MyLoverSalerPresenter();
        salerPresenter.attachView(this);
        // Same keys as LovecarSalerActivity, plus "org_id". Each key defaults to 0 when absent.
        carId = getIntent().getIntExtra("id",0);
        secondaryId= getIntent().getIntExtra("id2",0);
        seriesId= getIntent().getIntExtra("series_id",0);
        orgId = getIntent().getIntExtra("org_id",0);
        // adapter is created in setUpViews, so that method must already have run here, or this
        // call throws a NullPointerException.
        adapter.setCarId(secondaryId);

        loopPresenter = new LoopSalerPresenter();
        loopPresenter.attachView(this);
        findViewById(R.id.orgsaler_orginfll).setOnClickListener(this);
        findViewById(R.id.orderfellochat_naviIv).setOnClickListener(this);

        // This task has no active check, so it keeps polling while the activity is stopped, until
        // onDestroy cancels it.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                loopPresenter.getNewLovecarSaler(userId,app.getLatitude(),app.getLongitude(),carId,secondaryId,seriesId);
            }
        };
        refreshTimer = new Timer();
        // First poll after 1 second, then every 20 seconds (at 1 s, 21 s, 41 s, ...).
        refreshTimer.schedule(refreshTask, 1000, 20 * 1000);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, with orgId in the slot where LovecarSalerActivity passes 0.
        salerPresenter.getMyLovecarSaler(userId, app.getLatitude(),app.getLongitude(),carId,secondaryId,1,999,orgId,seriesId);
        super.onResume();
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
        titleNameView = (TextView)findViewById(R.id.mylovesaler_titleNametv);
        outColorView = (ImageView)findViewById(R.id.mylovesaler_outColoriv);
        inColorView = (ImageView)findViewById(R.id.mylovesaler_inColoriv);
        newComeLayout = (RelativeLayout)findViewById(R.id.mylover_newcomeLayout);
        coverView =(SimpleDraweeView) findViewById(R.id.orgsaler_orgcoverIv);
        orgTitleView =(TextView) findViewById(R.id.orgsaler_orgtitle);
        addressView =(TextView) findViewById(R.id.orgsaler_addresstv);
        backEvent(findViewById(R.id.title_bar_back));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.mylovercar_changeShow:
                LovecarSalerCardActivity.start(getContext(),carId,secondaryId,orgId,seriesId);
                break;
            case R.id.orgsaler_orginfll:
                if (model != null) {
                    // Opens the shop page for model.organization.id, which exists only after
                    // showCarTitle has run.
                    GotoModuleUtils.openShop(mContext,model.organization.id);
                }
                break;
        }
    }

    @Override
    protected void titleBarCallback(ImageButton leftImgBtn, FunctionView rightBtn, TextView centerTxtBtn) {

    }


    /**
     * Message 3 hides the banner, scrolls to the top and queues message 2 for 300 ms later.
     * Message 2 inserts the current newSaler at row 0. A salesperson polled at t=0 therefore
     * appears at about t=2.3 s.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    adapter.insertSaler(0,newSaler);
                    salerList.scrollToPosition(0);
                    break;
                case 3:
                    newComeLayout.setVisibility(View.GONE);
                    // 顶部的view 隐藏
                    salerList.smoothScrollToPosition(0);
                    handler.sendEmptyMessageDelayed(2,300);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        loopPresenter.detachView();
        salerPresenter.detachView();
        offerPresenter.detachView();
        // Drops pending messages 2 and 3, so no insert or scroll runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Cancelling the task and the timer stops the 20-second poll; the nulled fields make a
        // repeat call skip these blocks.
        if(refreshTask !=null){
            refreshTask.cancel();
            refreshTask = null;}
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

    private LoopSalerPresenter  loopPresenter;
    @Override
    public Context getContext() {
        return this;
    }

    private SimpleDraweeView      coverView;
    private TextView orgTitleView;
    private TextView addressView;

    // 刷新标题
    @Override
    public void showCarTitle(MyLovecarSalerModel model) {
        // model.organization is read below without a null check, so the response must include it.
        this.model = model;
        MyLovecarSalerModel.Car car = this.model.car;
        titleNameView.setText(car.title);

        // Colour swatches are 15 by 15 bitmaps that BitmapUtils builds from the car's colour
        // values, with R.color.style_bg4 also passed.
        outColorView.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),car.color_out
                ,15,15, R.color.style_bg4, 1));
        inColorView.setImageBitmap(BitmapUtils.createGradientBitmapOrDefault(getContext(),car.color_in
                ,15,15, R.color.style_bg4, 1));
        coverView =(SimpleDraweeView) findViewById(R.id.orgsaler_orgcoverIv);

        addressView.setText(model.organization.address);
        orgTitleView.setText(model.organization.name);
        // An empty or null logo hides the cover image. Otherwise a 144 by 144 resized URL is
        // loaded into it.
        if(TextUtils.isEmpty(model.organization.logo)){
            coverView.setVisibility(View.GONE);
        }else{
            String url = ImageUrlUtil.getResizedUrl(model.organization.logo, 144, 144);
            coverView.setImageURI(Uri.parse(url));
        }


    }

    // 刷新销售列表
    @Override
    public void showSalerList(ArrayList<MyLovecarSalerModel.Saler> salers) {
        // A null or empty result keeps the earlier rows; in either case the adapter is notified.
        if(salers!=null && salers.size()!=0){
            this.salers.clear();
            this.salers.addAll(salers);
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String error) {

        ToastUtil.show(getContext(),error);
    }

    private MyLovecarSalerModel.Saler newSaler;

    @Override
    public void showNewSaler(MyLovecarSalerModel.Saler salerList) {
        // A response with no salesperson (null, or saler_id 0) is ignored.
        if(salerList ==null || salerList.saler_id ==0){
            return;
        }
        newSaler = salerList;
        newComeLayout.setVisibility(View.VISIBLE);
        SimpleDraweeView headerAvatar = (SimpleDraweeView)findViewById(R.id.mylaver_newAvatarIv);
        headerAvatar.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(salerList.avatar, 144, 144)));
        ((TextView)findViewById(R.id.mylaver_newNametv)).setText(salerList.nickname);
        // Only the last row whose saler_id matches is removed, before the salesperson is
        // reinserted at the top.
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

        // Starts the hide, scroll and insert sequence 2 seconds later.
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

    }
}
