/*
 * Gathers string parameters for a chat share message into one map through chained setters, then
 * either posts them to the write-IM-record service or hands them to the friend picker screen. Many
 * setters are aliases that write the same key, so the last call wins: setId("5") followed by
 * setResourceId(7) leaves detail_id as "7". buildParams fills defaults for cate and contentType
 * into that same map. send subscribes to the service and passes the result to the attached
 * CommonImMessageView. launch, start, send(Context) and startForResult open
 * SelectCarFriendActivity instead.
 */
package com.melvitra.kcwc.imui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.melvitra.kcwc.me.message.SelectCarFriendActivity;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.WriteImRecordModel;
import com.melvitra.kcwc.mvp.view.CommonImMessageView;
import com.melvitra.kcwc.share.channel.ShareLauncher;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/*

  非业务分享启动器
*/

public class ImRecordSender implements ShareLauncher<Context> {


    private   HashMap<String, String> params;

    private Disposable disposable;



    private CommonImMessageView view;

    public ImRecordSender(){
        params = new HashMap<>();


    }

    /**
     * The given map is stored as it is, so every setter below writes into the caller's own map.
     */
    public ImRecordSender(HashMap<String, String> params) {
        this.params = params;
    }

    public ImRecordSender setDetailLinkType(String linkType){
        params.put("detail_linkType",linkType);
        return this;
    }

    public ImRecordSender setDetailId(String id){
        params.put("detail_id",id);
        return this;
    }

    public ImRecordSender setId(String id){
        return setDetailId(id);
    }

    public ImRecordSender setLinkType(String linkType){
        return setDetailLinkType(linkType);
    }

    /** The shared page's address, sent as the message's detail link. */
    public ImRecordSender setShareUrl(String shareUrl){
        params.put("detail_link",shareUrl);
        return this;
    }

    /** The params with their defaults, as buildParams gives them. */
    public HashMap<String,String> build(){
        return buildParams();
    }

    public ImRecordSender setCate(String cate){
        params.put("cate",cate);
        return this;
    }

    /**
     * 这里参数被忽略
     */
    public ImRecordSender setIgnoredParam(String cate) {
        return this;
    }

    public ImRecordSender setContentType(String contentType){
        params.put("contentType",contentType);
        return this;
    }

    public ImRecordSender setCateInt(int cate){
        params.put("cate",String.valueOf(cate));
        return this;
    }

    public ImRecordSender setToken(String token){
        params.put("token",token);
        return this;
    }


    public ImRecordSender setMsg(String msg){
        params.put("msg",msg);
        return this;
    }

    public ImRecordSender setToId(String toId){
        params.put("to_id",toId);
        return this;
    }

    public ImRecordSender setToIdInt(int toId){
        params.put("to_id",String.valueOf(toId));
        return this;
    }

    public ImRecordSender setDetailIdInt(int detailId){
        params.put("detail_id",String.valueOf(detailId));
        return this;
    }


    public ImRecordSender setSendTime (String sendTime){
        params.put("send_time",sendTime);
        return this;
    }

    public ImRecordSender setSendTimeLong(long sendTime) {
        params.put("send_time",String.valueOf(sendTime));
        return this;
    }


    public ImRecordSender setThreadId(int threadId) {
        return setDetailIdInt(threadId);
    }

    public ImRecordSender setResourceId(int resourceId) {
        return setDetailIdInt(resourceId);
    }

    public ImRecordSender setModule(String module) {
        return setDetailLinkType(module);
    }

    public ImRecordSender setResourceType(String resourceType) {
        return setDetailLinkType(resourceType);
    }

    /**
     * The url is discarded, because setIgnoredParam does not store its argument.
     */
    public ImRecordSender setUrl(String url) {
        return setIgnoredParam(url);
    }

    public ImRecordSender setScene(String scene) {
        params.put("scene", scene);
        return this;
    }

    public ImRecordSender setModel(String model) {
        params.put("model", model);
        return this;
    }

    public ImRecordSender setType(String type) {
        params.put("type", type);
        return this;
    }

    public ImRecordSender setContent(String content) {
        return setMsg(content);
    }

    public ImRecordSender setReceiverId(String receiverId) {
        return setToId(receiverId);
    }

    public ImRecordSender setSourceId(String sourceId) {
        return setDetailId(sourceId);
    }

    public ImRecordSender setTime(String time) {
        return setSendTime(time);
    }

    /**
     * Defaults are written into params itself, so they stay for later send or launch calls. A
     * missing or blank cate becomes "2", and a blank contentType becomes "link".
     */
    public HashMap<String,String> buildParams(){
        if (HtmlFontUtil.isBlankText(params.get("cate"))) {
            params.put("cate","2");//默认是2
        }
        if (HtmlFontUtil.isBlankText(params.get("contentType"))) {
            params.put("contentType","link");//默认是link
        }
        return  params;
    }



    /**
     * Disposing the earlier subscription first means only the newest request from this sender
     * reports to the view. params go out as they are, so the cate and contentType defaults are
     * present only if build or buildParams already ran.
     */
    public void send() {
        if(disposable!=null) {
            disposable.dispose();
        }

        HttpClientUtil.subscribe(ServiceFactory.getWriteImRecordService().getWriteImRecord(params), new Observer<WriteImRecordModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }
            @Override
            public void onNext(WriteImRecordModel value) {
                // With no view attached the reply is dropped.
                if(view==null) {
                    return;
                }
                // Status 0 reports success, and status 1 passes the server message to
                // showBlacking; any other code is only logged.
                if (value.statusCode == 0) {
                    view.showWriteSuccess(value,0);

                } else if(value.statusCode==1){
                    view.showBlacking(value.statusMessage,0);

                }else{
                    Log.e("TAG", "fail: "+value.statusCode );
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Attaching the view also starts the request at once, so setters must be called before this.
     */
    public void attachView(CommonImMessageView view) {
        this.view = view;
        send();

    }

    public void cancel()
    {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }



    @Override
    public void launch(Context context) {
        // The picker receives the parameters with defaults applied; start and send(Context) both
        // come here.
        SelectCarFriendActivity.start(context,buildParams());

    }

    public void start(Context context) {
        launch(context);
    }

    public void send(Context context) {
        launch(context);
    }

    public void startForResult(Fragment context,int requestCode) {
        SelectCarFriendActivity.start(context,buildParams(),requestCode);
    }


}
