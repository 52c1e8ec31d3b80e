/*
 * Builds ticket pre-registration requests and hands them to getData or getData0, which are
 * inherited from BaseModel, along with the caller's success, error, disposable and completion
 * callbacks. The caller assigns the public fields before calling; they are read when each request
 * is built. getPreRegTicketInfos uses the typed PreTicketModel callback. getApplyStatus and
 * commitForms receive the whole ResponseMessage.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.PreTicketModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TicketService;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PreRegTicketPresenter extends BaseModel {

   private TicketService mService;
    /**
     * Public mutable state that the caller sets directly. The ids are optional extras for
     * commitForms.
     */
    public String senseId,token,factory_id,series_id,car_id;

    public PreRegTicketPresenter(Activity context) {
        super(context);
        mService = ServiceFactory.getTicketService();
        // The token is read once, when the object is built. A later login change only takes effect
        // if the caller assigns the token field again.
        token = UserUtil.getToken(mActivity);
    }

    public void getPreRegTicketInfos(SuccessCallback<PreTicketModel> callback,
                                     SuccessCallback<String> errorCallback,
                                     SuccessCallback<Throwable> errorThrowableCallback,
                                     SuccessCallback<Disposable> disposableCallback,
                                     SimpleCallback complete){
        // Fixed arguments are sent alongside senseId and token. The empty strings go through as
        // they are rather than being left out.
        getData(mService.preRegTicketList(senseId,"2","3","","",token),callback,errorCallback,errorThrowableCallback,disposableCallback,complete);
    }


    /**
     * 申请状态接口
     */
    public void getApplyStatus(SuccessCallback<ResponseMessage<Object>> callback,
                               SuccessCallback<Throwable> errorCallback,
                               SuccessCallback<Disposable> disposableCallback,
                               SimpleCallback complete){
        getData0(mService.applyStatus(senseId,"3",token),callback,errorCallback,disposableCallback,complete);
    }

    /**
     * 申请预注册接口
     */
    public void commitForms(Map<String,String> maps, SuccessCallback<ResponseMessage<List<String>>> callback,
                            SuccessCallback<Throwable> errorCallback,
                            SuccessCallback<Disposable> disposableCallback,
                            SimpleCallback complete){
        ToastUtil.logArray(new Object[]{factory_id,series_id,car_id});
        // Only non-blank ids are added, and they are written into the caller's own map. For
        // example, with factory_id "12" and series_id "", only factory_id is put, and any existing
        // series_id entry in maps stays.
        if (!HtmlFontUtil.isBlankText(factory_id)) {
            maps.put("factory_id",factory_id);
        }
        if (!HtmlFontUtil.isBlankText(series_id)) {
            maps.put("series_id",series_id);
        }
        if (!HtmlFontUtil.isBlankText(car_id)) {
            maps.put("car_id",car_id);
        }
        // Logs the final map after the optional ids have been merged, which is exactly what
        // createForms receives.
        ToastUtil.logMap(maps);
        getData0(mService.createForms(maps),callback,errorCallback,disposableCallback,complete);
    }

}
