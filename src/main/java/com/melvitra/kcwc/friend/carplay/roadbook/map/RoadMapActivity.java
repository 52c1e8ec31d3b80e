/*
 * Shows a roadbook line or a single spot on a map, with detail panels below it. launch passes the
 * roadbook and node ids as int extras, and onCreate copies them into a Model. bindHolders attaches
 * a view holder to each binding section. onStart and marker taps both call loadDetail, whose
 * result goes to renderDetail: that method places markers, stores the detail in roadInfo and binds
 * every holder. The click handlers, exposed to the layout through binding.setActivity, read
 * roadInfo and model.id. Those two fields, plus nodeId and nodeSelected, are the state the flow
 * shares.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.databinding.RoadMapBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.ActivityListViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.BeenRootViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.LotteryListHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.NodeEvaluationViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PlayListViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.PunchListItemView;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadLineInfoViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.RoadMapController;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.VoucherListViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.map.view.YinJiListViewHolder;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity;
import com.melvitra.kcwc.friend.lottery.JinLiInfoActivity;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.iask.BaseMorePointActivity;
import com.melvitra.kcwc.mvp.model.MorePointModel;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.share.ShareUrls;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FunctionView;

import java.util.ArrayList;

public class RoadMapActivity extends BaseMorePointActivity {

    /**
     * Both extras are ints and are read with a default of 0, which the code treats as "not given".
     */
    public static final String EXTRA_ROAD_ID = "extra_road_id_int";
    public static final String EXTRA_NODE_ID = "extra_node_id_int";

    /**
     * Starts nothing when neither id is positive. For example, launch(ctx, 0, 0) returns at once,
     * while launch(ctx, 0, 15) opens the line-node view for node 15.
     */
    public static void launch(Context context,int roadbookId,int nodeId){
        if (roadbookId <=0 && nodeId <= 0) return;
        Intent intent = new Intent(context, RoadMapActivity.class);
        intent.putExtra(EXTRA_ROAD_ID,roadbookId);
        intent.putExtra(EXTRA_NODE_ID,nodeId);
        context.startActivity(intent);
    }

    int layoutId = R.layout.activity_roadmap_new;
    RoadMapBinding binding;

    Model model;
    RoadbookDetail roadInfo;

    /**
     * Node id from the intent. Marker taps change model.id but never this field, so it keeps
     * selecting which node is expanded on every render.
     */
    int nodeId;
    /**
     * Set true by the first marker tap and never reset. From then on, renderDetail shows the
     * panels even for a line opened without a node id.
     */
    private boolean nodeSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (RoadMapBinding) DataBindingUtil.setContentView(this, layoutId);
        // The scroll view stays hidden until renderDetail decides the panels should show.
        ViewUtil.setGone(binding.scrollView);
        model = new Model(this);

        int roadbookId = getIntent().getIntExtra(EXTRA_ROAD_ID, 0);
        // A non-positive id becomes null, so Model picks the line-node endpoint. Example:
        // roadbookId 0 and nodeId 15 give book_id null and id "15".
        model.book_id = roadbookId > 0 ? ""+roadbookId : null;
        nodeId = getIntent().getIntExtra(EXTRA_NODE_ID, 0);
        model.id = nodeId > 0 ? ""+nodeId : null;
        bindHolders();

    }

    /**
     * renderDetail reads each holder back through the binding getters and calls bind on it, so
     * this must run before the first detail arrives.
     */
    private void bindHolders(){
        binding.yinjiList.setFlag(false);
        binding.yinjiList.setActivity(this);
        binding.counselorItem.setActivity(this);

        binding.setPresenter(new RoadMapController(
                binding.tripbookMap,this,new SuccessCallback<RoadbookDetail.NodeItem>() {
            @Override
            public void onSuccess(RoadbookDetail.NodeItem data) {
                applyNode(data);
            }

            // Puts the tapped node's id into model.id and reloads. book_id is untouched, so the
            // same endpoint as the first load is used.
            public void applyNode(RoadbookDetail.NodeItem node){
                ViewUtil.setVisible(binding.tvTagIcon,binding.ivTagIconS);
                binding.tvTagIcon.setText(node.label);
                model.id = ""+node.nodeId;
                nodeSelected = true;

                loadDetail();
            }
        }));
        binding.infoItem.setLotteryListHolder(new LotteryListHolder(binding.infoItem));

        binding.playLottery.setPresenter(new RoadLineInfoViewHolder(binding.playLottery));
        binding.voucherList.setPunchListItem(new PunchListItemView(binding.voucherList));
        binding.beanList.setViewHolder((BeenRootViewHolder) new BeenRootViewHolder(binding.beanList.getRoot()).bindNew(null));
        binding.activityList.setViewHolder(new ActivityListViewHolder(binding.activityList));
        binding.topTitleBinding.setHolder((VoucherListViewHolder) new VoucherListViewHolder(binding.topTitleBinding.getRoot()).bindNew(null));
        binding.textList.setPlayListViewHolder((PlayListViewHolder) new PlayListViewHolder(binding.textList.getRoot()).bindNew(null));
        binding.dakaList.setHandler(new YinJiListViewHolder(binding.dakaList));
        binding.dianPinList.setPresenter(new NodeEvaluationViewHolder(binding.dianPinList));
        // The tag, share and back views start hidden; renderDetail shows them only when the detail
        // supports them.
        ViewUtil.setGone(binding.tvTagIcon,binding.ivTagIconS);
        ViewUtil.setGone(binding.ivShare,binding.ivBack);
        ViewUtil.setGone(binding.counselorItem.getRoot());
    }

    @Override
    protected void initMorePointActiondata() {
        String[] actions_value = mRes.getStringArray(R.array.global_navother_values);

        MorePointModel morePointModel = new MorePointModel();
        morePointModel.threadId = roadInfo.bookId;
        morePointModel.actions = actions_value;
        morePointModel.threadModule = "discount";
        morePointModel.threadTitle = roadInfo.name;
        morePointModel.desc = "地图";
        morePointModel.shareUrl =
                ShareUrls.roadBookMapUrl(mContext,""+roadInfo.bookId,""+roadInfo.roadbookId); //线路地图分享
        setMorePointdata(morePointModel);
    }

    @Override
    protected void setUpViews() {

    }

    @Override
    protected void titleBarCallback(ImageButton leftButton, FunctionView functionView, TextView titleView) {
    }

    @Override
    protected void deleteAction(int whichAction) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the screen becomes visible. After a render, model.id holds the
        // detail's roadbookId, so later reloads send that id rather than the intent's node id.
        loadDetail();
    }

    private void loadDetail(){
        // Only onValue and onText dismiss this dialog.
        showLoadingDialog();
        model.getRoadMapDetail(new ResultListener<RoadbookDetail>() {
            @Override
            public void onValue(final RoadbookDetail data) {
                renderDetail(data);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onText(String message) {
                dismissLoadingDialog();
                // A server message or stream error hides the bottom bar, which renderDetail shows
                // again on success.
                binding.bottomBar.setVisibility(View.GONE);
            }
        });
    }

    private void renderDetail(RoadbookDetail data){
        // Resets these three buttons first, so that updateButtonVisibility and the coupon check
        // show only what the new detail supports.
        ViewUtil.setGone(binding.ivLeftBlack,binding.ivLocate,binding.ivZoom);

        roadInfo = data;

        // data and roadInfo are the same object here. In mock mode the sample data overwrites its
        // fields, including isSpot, before the branch below reads them.
        fillSampleData();

        binding.bottomBar.setVisibility(View.VISIBLE);
        // A spot gets one expanded marker built from the detail's own coordinates. A line shows
        // its nodeLists instead.
        if (data.isSpot == 1){
            ArrayList<RoadbookDetail.NodeItem> nodeLists = new ArrayList<>();
            RoadbookDetail.NodeItem node = new RoadbookDetail.NodeItem();
            node.latitude = data.latitude;
            node.longitude = data.longitude;
            node.expanded = true;
            nodeLists.add(node);
            binding.getPresenter().setMarkers(nodeLists);
        }else {
            // With an intent node id, only the matching node is expanded. Example: nodeId 7 sets
            // expanded true on node 7 and false on every other node. Without an id, the flags are
            // left as received.
            if (nodeId >0){
                for (RoadbookDetail.NodeItem node : roadInfo.nodeLists) {
                    node.expanded = (node.nodeId == nodeId);
                }
            }

            binding.getPresenter().setMarkers(roadInfo.nodeLists);
        }

        // Overwrites model.id with the roadbook id. This is the id that onClickPunch and later
        // reloads use.
        model.id = ""+data.roadbookId;
        model.line_id = ""+data.lineId;
        // A line opened without a node id, and not yet tapped, shows only its markers. The panels
        // below stay hidden.
        if (nodeSelected == false && data.isSpot != 1 && nodeId <=0){
            return;
        }

        ViewUtil.setVisible(binding.scrollView);

        // Makes this activity's onClick methods reachable from the layout's binding expressions.
        binding.setActivity(this);

        binding.playLottery.getPresenter().bind(roadInfo);
        binding.infoItem.getLotteryListHolder().setRoadmap(roadInfo);
        binding.voucherList.getPunchListItem().bind(roadInfo);
        binding.beanList.getViewHolder().bind(roadInfo);
        binding.activityList.getViewHolder().bind(roadInfo);
        binding.topTitleBinding.getHolder().bind(new VoucherListViewHolder.VoucherGroup(roadInfo.address,roadInfo.latitude,roadInfo.longitude,roadInfo.couponLists));
        binding.huntItem.setTextItem(new OneTextViewHolder.OneTextItem("进入"+roadInfo.name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEnter();
            }
        }));
        // The enter item is shown only for a positive orgId, the same id that onClickEnter opens.
        ViewUtil.setVisible(data.orgId > 0,binding.huntItem.getRoot());
        binding.topTitle.setTextItem(new OneTextViewHolder.OneTextItem("路线导航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNavigation();
            }
        }));
        ViewUtil.setVisible(binding.topTitle.getRoot());
        binding.huntItem.getRoot().requestLayout();
        binding.topTitle.getRoot().requestLayout();
        binding.textList.getPlayListViewHolder().bind(roadInfo.relatedRoadbooks);
        binding.dianPinList.getPresenter().bind(roadInfo);
        binding.dakaList.getHandler().bind(roadInfo);

        // ivShare depends on a koi with a positive id, and ivBack on a positive arouseId.
        ViewUtil.setVisible(data.koi != null && data.koi.id > 0, binding.ivShare);
        ViewUtil.setVisible(data.arouseId > 0, binding.ivBack);

        updateButtonVisibility();

        ViewUtil.setVisible(binding.ivTagIcon);
        ViewUtil.setVisible(roadInfo.couponLists != null && roadInfo.couponLists.size() > 0, binding.ivZoom);
        ViewUtil.setVisible(binding.yinjiList.getRoot());
    }

    /**
     * Type 1 shows ivLeftBlack, and types 2 and 3 show ivLocate. Type 0 and any other value show
     * neither, because renderDetail hid both beforehand.
     */
    private void updateButtonVisibility(){
        if (roadInfo == null || roadInfo.managementType == null) return;
        switch (roadInfo.managementType.type){//根据管理类型显示按钮
            case 0:
                break;
            case 1:

                ViewUtil.setVisible(binding.ivLeftBlack);
                break;
            case 2:
            case 3:
                ViewUtil.setVisible(binding.ivLocate);
                break;
        }
    }

    public void onClickBuyCar() {
        // Asks for a login before opening the buy-car form, and does nothing without a positive
        // orgId.
        if (roadInfo.orgId<=0)return;
        if (!UserUtil.checkLogin(this)) return;
        new BuyCarAskFragment.BuyCarParams().setBrandId(roadInfo.orgId).show(getSupportFragmentManager());
    }

    public void onClickReserve() {
        if (roadInfo == null) return;
        if (roadInfo.managementType == null) return;

        // Passes the management type and the orgId as a string, so the opened order screen matches
        // the shown business.
        GotoModuleUtils.openYuyueOrder(this, roadInfo.managementType.type, null, "" + roadInfo.orgId);
        ToastUtil.log("ShopHomeFragment","onClickYuding");
    }

    public void onClickNavigation(){
        ToastUtil.log("onClicKNavigation");
        if (roadInfo == null) {
            return;
        }
        LocationPreviewActivity.start(this,roadInfo.latitude,roadInfo.longitude,roadInfo.name,roadInfo.address);
    }

    public void onClickEnter(){
        ToastUtil.log("onClickEnter");
        GotoModuleUtils.openShop(this,roadInfo.orgId);
    }

    public void onClickVoucher(){
        // Without a loaded detail this opens the general coupon list. Otherwise the list is
        // centred on the detail's position and address.
        ToastUtil.log("onClickVoucher",roadInfo == null);
        if (roadInfo == null) {
            CouponOnlineActivity.start(this);
        } else {
            CouponOnlineActivity.startWithLocation(this, roadInfo.latitude, roadInfo.longitude, roadInfo.address);
        }
    }
    public void onClickPunch(){
        ToastUtil.log("daka");
        if (roadInfo == null) return;

        // model.id here is the roadbookId that renderDetail stored, converted back to an int.
        GotoModuleUtils.openPunchStore(this, ToastUtil.toInt(model.id), roadInfo.name);
    }

    public void onClickShare(){
        if (roadInfo == null) return;
        initMorePointActiondata();
        share();
    }
    public void onClickBack(){
        finish();
        ToastUtil.log("onClickBack");
    }
    public void onClickSearch(){
        new SearchActivity.SearchIntentBuilder().startActivityForResult(this);
    }
    public void onClickJinli(){
        ToastUtil.log("onClickJinli");
        // Only negative ids are rejected here; an id of 0 is passed on to the opened screen.
        if (roadInfo == null || roadInfo.koi == null || roadInfo.koi.id < 0) return;
        JinLiInfoActivity.start(this,""+roadInfo.koi.id);
    }

    public void onClickLottery(){
        ToastUtil.log("onClickChoujiang");
        if (roadInfo == null || roadInfo.lottery == null || roadInfo.lottery.lotteryId < 0) return;

        LotteryInfoActivity.launch(this,""+roadInfo.lottery.lotteryId);
    }

    public void onClickReward(){
        ToastUtil.log("onClickJiangJin");
        if (roadInfo == null || roadInfo.arouseId < 0) return;

        RewardDesActivity.start(this,roadInfo.arouseId);
    }

    /**
     * Runs only when AppConfig reports mock data. It replaces the lists with generated entries: 20
     * each for sale users, punch items, been users, activities and coupons, and 4 related
     * roadbooks. Forcing isSpot to 1 makes renderDetail take the single-spot path. Example: punch
     * item i gets position i+1 and count 100-i, so the list runs from position 1 with 100 down to
     * position 20 with 81.
     */
    private void fillSampleData(){
        if (!AppConfig.isMockData()) return;
        if (roadInfo == null) roadInfo = new RoadbookDetail();

        roadInfo.isSpot = 1;

        roadInfo.saleCount = 90;
        roadInfo.saleLists = new ArrayList<>();
        for (int i=0;i<20;i++){
            RoadbookDetail.SaleUser user = new RoadbookDetail.SaleUser();
            user.avatar = AppConfig.mockImageUrl(i);
            // All sample sale users share one userId and alternate isVip 0 and 1 by index parity.
            user.userId = 601;
            user.isVip = i %2;
            roadInfo.saleLists.add(user);
        }

        roadInfo.punchCount = 20;
        roadInfo.punchLists = new ArrayList<>();
        for (int i=0;i<20;i++){
            RoadbookDetail.PunchItem item = new RoadbookDetail.PunchItem();
            item.userInfo = new RoadbookDetail.PunchItem.PunchUser();
            item.userInfo.userId=601;
            item.position = i+1;
            item.userInfo.avatar = AppConfig.mockImageUrl(i);
            item.userInfo.nickname = "sdf"+i;
            item.punchCount = 100-i;
            roadInfo.punchLists.add(item);
        }

        roadInfo.beenCount = 20;
        roadInfo.beenLists = new ArrayList<>();
        for (int i=0;i<20;i++){
            RoadbookDetail.BeenUser user = new RoadbookDetail.BeenUser();
            user.avatar = AppConfig.mockImageUrl(i);
            roadInfo.beenLists.add(user);
        }

        roadInfo.activityLists = new ArrayList<>();
        for (int i=0;i<20;i++){
            RoadbookDetail.ActivityItem item = new RoadbookDetail.ActivityItem();
            item.cover = AppConfig.mockImageUrl(i);
            item.title = "sdfsdfsad"+i;
            item.hold = "sdfsdfsad"+i;
            item.week = "3";
            roadInfo.activityLists.add(item);
        }

        roadInfo.couponLists = new ArrayList<>();
        for (int i=0;i<20;i++){
            RoadbookDetail.CouponItem item = new RoadbookDetail.CouponItem();
            item.cover = AppConfig.mockImageUrl(i);
            item.title = "sdfsdfsad"+i;
            item.timeRange = "50512";
            roadInfo.couponLists.add(item);
        }

        roadInfo.relatedRoadbooks = new ArrayList<>();
        for (int i=0;i<4;i++){
            RoadbookDetail.RelatedRoadbook item = new RoadbookDetail.RelatedRoadbook();
            item.cover = AppConfig.mockImageUrl(i);
            item.title = "sdfsdfsad"+i;
            item.nickname = "昵称";
            item.viewCount = i*100;
            item.days = i+1;
            roadInfo.relatedRoadbooks.add(item);
        }

    }
}
