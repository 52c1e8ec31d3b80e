/*
 * Short-lived service that fetches the user's do-not-disturb settings and copies them into local
 * preferences. onCreate builds a SetHomePresenter with this service as its view and loads the
 * settings with the stored token. The presenter answers through showSetHomeList, which writes the
 * vibration, sound and night-mode flags to PrefUtils and stops the service. With no token the
 * service stops at once.
 */
package com.melvitra.kcwc.login;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melvitra.kcwc.me.message.mvp.SetHomeModel;
import com.melvitra.kcwc.me.message.mvp.SetHomePresenter;
import com.melvitra.kcwc.me.message.mvp.SetHomeView;
import com.melvitra.kcwc.util.PrefUtils;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;

/**
 * 获取消息免打扰的数据
 */
public class MessageSetingService extends Service implements SetHomeView{

    /**
     * Created in onCreate and detached in onDestroy, so it must exist before any stop.
     */
    SetHomePresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new SetHomePresenter();
        presenter.setView(this);
        // The presenter is still created on this path, so onDestroy can detach it.
        if (TextUtils.isEmpty(UserUtil.getToken(getContext()))){
            stopSelf();
        }else{
            presenter.loadSetHome(UserUtil.getToken(getContext()));
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        presenter.detachView(); //释放资源
        super.onDestroy();
    }


    @Override
    public void showSetHomeList(ArrayList<SetHomeModel> models) {
        // Each entry is matched by mEnName, and unknown names are ignored. Status 1 enables the
        // switch and any other value disables it, so push_sound with status 0 turns sound off.
        for (SetHomeModel model : models) {
            if ("push_vibration".equals(model.mEnName)){
                //震动提醒
                if (model.mStatus ==1){
                    PrefUtils.setVibrationEnabled(getContext(), true);
                }else{
                    PrefUtils.setVibrationEnabled(getContext(),false);
                }
            }else if ("push_sound".equals(model.mEnName)){
                //声音通知
                if (model.mStatus ==1) {
                    PrefUtils.setSoundEnabled(getContext(), true);
                }else{
                    PrefUtils.setSoundEnabled(getContext(),false);
                }
            }else if ("night".equals(model.mEnName)){
                //夜间模式
                if (model.mStatus ==1){
                    PrefUtils.setNightModeEnabled(getContext(), true);
                }else{
                    PrefUtils.setNightModeEnabled(getContext(),false);
                }
            }
        }

        // The service stops itself only on this path; the error callback below leaves it running.
        stopSelf();//停止服务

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


}
