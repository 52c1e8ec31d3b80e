/*
 * Binds one RoomInfo into a first-entry layout. setData fills a rule list from the data's activity
 * lines and hides the list and its surrounding layout when there are none. loadRoomInfo is public
 * and is not called within this class. It fetches room details through a RoomInfoModel given with
 * setRoomInfo and passes the result to the callback given with setCallback. Failures show a
 * message dialog that closes nothing. resolveScanArea compares the device's location with the zone
 * in the data and yields null when scanning is allowed there.
 */
package com.melvitra.kcwc.me.yaoyiyao.takepartin;

import android.app.Activity;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.common.HeaderAndFooterAdapter;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.common.viewholder.AbstractBindingHolder;
import com.melvitra.kcwc.databinding.ActivityFirstInTipItemBinding;
import com.melvitra.kcwc.databinding.ActivityTakePartInFirstInBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class FirstInViewHolder extends AbstractBindingHolder<ActivityTakePartInFirstInBinding, RoomInfoModel.RoomInfo> {
    /**
     * Receives fetched room data. loadRoomInfo calls it directly in both the mock and success
     * paths, so setCallback must have been called before those paths run.
     */
    private SuccessCallback<RoomInfoModel.RoomInfo> callback;
    /**
     * resolveScanArea returns this text when the data has no usable zone, which lets callers tell
     * it apart from an area name.
     */
    final String scanAreaError = "扫码区域错误";
    private RoomInfoModel roomInfo;

    public FirstInViewHolder(ActivityTakePartInFirstInBinding binding) {
        super(binding);
    }

    @Override
    public void setData(RoomInfoModel.RoomInfo roomInfo) {
        super.setData(roomInfo);
        // Exposes the holder to the layout so its public methods, such as openRule and
        // loadRoomInfo, can be bound there.
        binding.setFirstInViewHolder(this);

        List<String> rules =  data.getActivityLines();
        ToastUtil.log(rules);
        // The list and emptyLayout are shown together when at least one rule exists and hidden
        // together otherwise. For example, three lines give three rule items.
        if(rules.size()>0){
            ViewUtil.setVisible(binding.recyclerView,binding.emptyLayout);
            // Each rule string becomes one item, rendered by RuleItemViewHolder once
            // bindRuleAdapter has registered it.
            HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(rules);
            RuleItemViewHolder.bindRuleAdapter(adapter);
            binding.recyclerView.setAdapter(adapter);
        }else{
            ViewUtil.setGone(binding.recyclerView,binding.emptyLayout);
        }

    }

    public void loadRoomInfo() {
        // Mock mode passes an empty RoomInfo straight to the callback, before any data, login or
        // network step.
        if (AppConfig.isMockMode() ) {
            callback.onSuccess(new RoomInfoModel.RoomInfo());
            return;
        }
        // Nothing is fetched until setData has supplied data, or while the user is not logged in.
        if( data == null )
            return;
        if(!UserUtil.isLoggedIn(context, true))
            return;

        // Each handler takes a different type. RoomInfo goes to the callback, a message string to
        // the dialog, and a Throwable to a generic network-error dialog. No loading hooks are
        // passed, so no progress is shown.
        roomInfo.getRoomInfo(this::notifySuccess,
                this::showErrorDialog,
                this::showNetworkError,
                null,
                null,
                true);
    }

    private void notifySuccess(RoomInfoModel.RoomInfo roomInfo) {
        callback.onSuccess(roomInfo);
    }

    private void showNetworkError(Throwable t) {
        showErrorDialog("网络错误");
    }

    public void openRule() {
        // Opens the rule page with type 7, the same type InRoomViewHolder.openRule uses.
        RuleActivity.openRuleByType(context, 7);

    }

    private void showErrorDialog(String tip) {
        NotifyDialog.newBuilder(context)
                .setMessage(ViewUtil.getSpannableString(tip,
                        new ForegroundColorSpan(0xff333333),
                        new AbsoluteSizeSpan(18, true)))
                .setContent("我知道了")
                .build2().show();
    }

    /**
     * Renders a single rule string into the tip item layout.
     */
    public static class RuleItemViewHolder extends BaseBindMultiTypeViewHolder {
        @Override
        public void bind(Object data) {
            // The adapter's items are the rule strings from setData, so this cast holds for
            // adapters that setData builds.
            bindRuleText((String) data);
        }

        public static void bindRuleAdapter(MultiTypeAdapter adapter) {
            // Links the tip item layout to this class in the adapter. setData calls this before
            // attaching the adapter.
            BaseMultiTypeViewHolder.inject(adapter,
                    R.layout.activity_yaoyiyao_take_part_in_first_in_tip_item,
                    RuleItemViewHolder.class
            );
        }

        public RuleItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void clearViewState() {

        }

        /**
         * The base class binds first, then binding is cast to the tip item binding type so the
         * text can be set.
         */
        public void bindRuleText(String rule) {
            super.bind(rule);
            ViewUtil.setTextShow(((ActivityFirstInTipItemBinding)binding).tipCount, rule);
        }
    }
    /**
     * 返回扫码区域对应的名称
     */
    private String resolveScanArea(){
        // A null result means no restriction, and a config switch turns the check off entirely.
        if(AppConfig.isAreaCheckDisabled()){
            return null;
        }
        // The zone needs at least two coordinates. Below, index 0 is read as longitude and index 1
        // as latitude.
        if(data.zoneSetup!=null && data.zoneSetup.coordinates !=null && data.zoneSetup.coordinates.size()>=2){

        }else{
            // With no zone or too few coordinates, the error text is returned, which blocks
            // scanning rather than allowing it.
            return scanAreaError;
        }
        // 扫码限制的半径 距离
        double raidius= 0;
        try {
            // A radius of zero or below, or one that is not a number, disables the check and
            // returns null.
            raidius = Double.valueOf(data.zoneSetup.radius);
            if(raidius<=0) return null;
        }catch (Throwable t){
            t.printStackTrace();
            ToastUtil.log(t.getMessage());
            return null;
        }

        // LatLng takes latitude first, hence index 1 before index 0. These parses and the location
        // parses sit outside the try, so a malformed string throws out of the method.
        LatLng target = new LatLng(Double.valueOf(data.zoneSetup.coordinates.get(1)),Double.valueOf(data.zoneSetup.coordinates.get(0)));
        String latStr = ((KPlayCarApp)((Activity)context).getApplication()).getLatitude();
        String lngStr = ((KPlayCarApp)((Activity)context).getApplication()).getLongitude();
        // The current position comes from strings kept on the application object. context must be
        // an Activity whose application is a KPlayCarApp.
        LatLng curLocation = new LatLng(Double.valueOf(latStr),Double.valueOf(lngStr));
        float distance = AMapUtils.calculateLineDistance(curLocation, target);
        ToastUtil.log(target,curLocation,distance);
        // Being outside the radius yields the area name for the message. With radius 500, a
        // distance of 620 returns areaName, while 300, or exactly 500, returns null.
        if(raidius<distance){
            return data.zoneSetup.areaName;
        }else{
            return null;
        }
    }

    public FirstInViewHolder setRoomInfo(RoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    public FirstInViewHolder setCallback(SuccessCallback<RoomInfoModel.RoomInfo> callback) {
        this.callback = callback;
        return this;
    }
}
