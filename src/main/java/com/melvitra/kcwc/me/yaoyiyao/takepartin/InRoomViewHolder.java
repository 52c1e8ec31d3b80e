/*
 * Binds one RoomInfo into the in-room section. setData shows the status text, passes the data to a
 * nested prize-list holder, builds the rule list and then runs loadRoomInfo. loadRoomInfo checks
 * login and, through resolveScanArea, whether the device is inside the activity's zone. Only then
 * does it fetch room details again through the shared RoomInfoModel and hand them to the callback.
 * startShaking asks the same model for a websocket URL and opens the shaking fragment with it, the
 * room's ids and the title. setRoomInfo and setCallback must come before data arrives, because
 * loadRoomInfo uses both.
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
import com.melvitra.kcwc.databinding.ActivityTakePartInRoomBinding;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class InRoomViewHolder extends AbstractBindingHolder<ActivityTakePartInRoomBinding, RoomInfoModel.RoomInfo> {
    /**
     * Shared with the owning screen. It supplies the shakeid and area passed on to the shaking
     * fragment and the winning records page.
     */
    RoomInfoModel roomInfo;
    /**
     * Receives fetched RoomInfo. It is called directly in both the mock and the success paths of
     * loadRoomInfo.
     */
    private SuccessCallback<RoomInfoModel.RoomInfo> callback;

    public InRoomViewHolder setRoomInfo(RoomInfoModel roomInfo) {
        this.roomInfo = roomInfo;
        return this;
    }

    /**
     * The same text that loadRoomInfo compares against to tell a missing zone apart from an area
     * name.
     */
    final String scanAreaError = "扫码区域错误";

    public InRoomViewHolder(ActivityTakePartInRoomBinding binding) {
        super(binding);
        // The nested holder is stored on its binding so setData can retrieve it with getHolder.
        RoomInfoViewHolder roomInfoHolder = new RoomInfoViewHolder(binding.prizeListBinding);
        binding.prizeListBinding.setHolder(roomInfoHolder);
    }

    @Override
    public void setData(RoomInfoModel.RoomInfo data) {
        super.setData(data);
        // The status line comes from getAdLanguage rather than directly from a field.
        ViewUtil.setTextShow(binding.statusText, this.data.getAdLanguage());
        binding.prizeListBinding.getHolder().setData(data);
        // Exposes the holder to the layout so its public actions can be bound.
        binding.setHolder(this);

        List<String> rules =  this.data.getActivityLines();
        ToastUtil.log(rules);
        // Shows the rule list and ruleShowLayout together when rules exist, and hides both
        // otherwise.
        if(rules.size()>0){
            ViewUtil.setVisible(binding.ruleRecyclerView,binding.ruleShowLayout);
            HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(rules);
            RuleItemViewHolder.bindRuleAdapter(adapter);
            binding.ruleRecyclerView.setAdapter(adapter);
        }else{
            ViewUtil.setGone(binding.ruleRecyclerView,binding.ruleShowLayout);
        }


        // Every setData triggers a fresh fetch, after all views have been filled from the given
        // data.
        loadRoomInfo();
    }


    private void loadRoomInfo() {
        // Mock mode sends an empty RoomInfo to the callback before any login or location check.
        if (AppConfig.isMockMode() ) {
            callback.onSuccess(new RoomInfoModel.RoomInfo());
            return;
        }
        if( data == null )
            return;
        if(!UserUtil.isLoggedIn(context,true))
            return;
        // The location check comes before the network call, so a user outside the zone never
        // reaches the server.
        String scanArea = resolveScanArea();
        if(scanArea != null)
        {
            // Compares against the same literal as scanAreaError. For an area named "Hall A" the
            // message becomes 请在"Hall A"扫描参与游戏, asking the user to scan in that area.
            showErrorDialog("扫码区域错误".equalsIgnoreCase(scanArea) ? scanArea : "请在\""+scanArea+"\"扫描参与游戏" );
            return;
        }
        // Each handler takes a different type. RoomInfo goes to the callback, a message string to
        // the error dialog, and a Throwable to a generic network-error dialog. No loading hooks
        // are passed.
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

    public void startShaking() {
        // Mock shake opens the fragment with empty strings and area 0, and skips the URL request.
        if(AppConfig.isMockShake()){
            YaoyiyaoActioningFragment.launch(
                    ViewUtil.getFragmentManager(context),
                    "",
                    "",
                    0,
                    "",
                    "",
                    ""
            );
            return;
        }
        // On success the URL opens the shaking fragment, and an error message goes to a dialog.
        // The two null hooks mean no loading indicator is shown.
        roomInfo.getWebsocketUrl(this::showShakingFragment,
                this::showMessageDialog,
                null,
                null);
    }

    /**
     * Reads data.title, so it expects setData to have run first.
     */
    public void showShakingFragment(String url) {
        YaoyiyaoActioningFragment.launch(
                ViewUtil.getFragmentManager(context),
                url,
                roomInfo.shakeid,
                roomInfo.specificarea,
                data.title,
                "",
                "");
    }

    /**
     * Shows errors from the websocket URL request in the same style as showErrorDialog.
     */
    public void showMessageDialog(String error) {
        NotifyDialog.newBuilder(context)
                .setMessage(ViewUtil.getSpannableString(error,
                        new ForegroundColorSpan(0xff333333),
                        new AbsoluteSizeSpan(18, true)))
                .setContent("我知道了")
                .build2().show();
    }

    public void openWinningRecord() {
        // The record page opens only when data is present and isPrize is true. Otherwise a short
        // toast says there are no winning records yet.
        if(data != null && data.isPrize())
            ShakeWinningRecordActivity.startWithTitle(context,roomInfo.shakeid,data.title);
        else
            ToastUtil.showToast(context,"暂无中奖记录");
    }

    public void openRule() {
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
     * Returns null when scanning is allowed here, scanAreaError when the data has no usable zone,
     * and the zone's area name when the device is outside it.
     */
    private String resolveScanArea() {
        if(AppConfig.isAreaCheckDisabled()){
            return null;
        }
        // Needs at least two coordinates, with index 0 used as longitude and index 1 as latitude.
        if (data.zoneSetup != null && data.zoneSetup.coordinates != null && data.zoneSetup.coordinates.size() >= 2) {

        } else {
            return scanAreaError;
        }
        // 扫码限制的半径 距离
        double raidius = 0;
        try {
            // A radius that is zero, negative or not a number switches the check off and returns
            // null.
            raidius = Double.valueOf(data.zoneSetup.radius);
            if (raidius <= 0) return null;
        } catch (Throwable t) {
            t.printStackTrace();
            ToastUtil.log(t.getMessage());
            return null;
        }

        // LatLng takes latitude first. These parses are outside the try, so a malformed coordinate
        // or location string throws out of the method.
        LatLng target = new LatLng(Double.valueOf(data.zoneSetup.coordinates.get(1)), Double.valueOf(data.zoneSetup.coordinates.get(0)));
        // Location strings come from the application object, so context must be an Activity whose
        // application is a KPlayCarApp.
        String latStr = ((KPlayCarApp) ((Activity) context).getApplication()).getLatitude();
        String lngStr = ((KPlayCarApp) ((Activity) context).getApplication()).getLongitude();
        LatLng curLocation = new LatLng(Double.valueOf(latStr), Double.valueOf(lngStr));
        float distance = AMapUtils.calculateLineDistance(curLocation, target);
        ToastUtil.log(target, curLocation, distance);
        // With radius 500, a distance of 620 returns areaName, and a distance of 500 or less
        // returns null.
        if (raidius < distance) {
            return data.zoneSetup.areaName;
        } else {
            return null;
        }
    }

    public InRoomViewHolder setCallback(SuccessCallback<RoomInfoModel.RoomInfo> callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Renders one rule string into the tip item layout. The adapter items are the strings from
     * getActivityLines.
     */
    public static class RuleItemViewHolder extends BaseBindMultiTypeViewHolder {
        @Override
        public void bind(Object data) {
            bindRuleText((String) data);
        }

        /**
         * Registers the tip item layout for this class. setData calls this before setting the
         * adapter.
         */
        public static void bindRuleAdapter(MultiTypeAdapter adapter) {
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
         * The base bind runs first, then binding is cast to the tip item type so the text can be
         * set.
         */
        public void bindRuleText(String rule) {
            super.bind(rule);
            ViewUtil.setTextShow(((ActivityFirstInTipItemBinding)binding).tipCount, rule);
        }
    }

}
