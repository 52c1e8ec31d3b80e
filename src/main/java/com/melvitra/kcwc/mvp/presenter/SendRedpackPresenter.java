/*
 * Opens red packets through the red-packet service in three request variants and reports the
 * result to the view. sendRedpack and sendQRRedpack put the request fields into a string map, sign
 * the whole map with EncryptUtil.generateSign, and send the map and signature together.
 * sendRedpackPlus instead signs four concatenated parts and sends each field as its own argument.
 * All three treat status code 0 as success, register their subscription through addSubscription,
 * and rely on attachView having set mView and mService; detachView calls unDispose. getNetTime is
 * separate: it reads a web server's date on a background thread and only logs it.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.util.Log;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SendRedpackModel;
import com.melvitra.kcwc.mvp.view.SendRedpackView;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/*
    红包拆开
 */
public class SendRedpackPresenter extends WrapPresenter<SendRedpackView> {
    private SendRedpackView mView;
    private RedpacketService mService;

    @Override
    public void attachView(SendRedpackView mView) {
        this.mView = mView;
        mService = ServiceFactory.getRedpacketService();
    }

    @Override
    public void detachView() {
        unDispose();

    }

    /**
     * 红包扫码拆开
     *
     * @param accessToken
     * @param area_id
     * @param redpackSign
     */
    public void sendRedpack(String accessToken, int rid, int area_id, String redpackSign) {
        String qdId = "4";
        // The timestamp is milliseconds since the epoch as a decimal string. Together with the
        // nonce from generateNonce(10), it gives each request its own values inside the signed
        // map.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonceStr = EncryptUtil.generateNonce(10);
        Map<String, String> kvs = new HashMap<String, String>();
        kvs.put("nonce", nonceStr);
        kvs.put("rid", rid + "");//红包唯一标识

        kvs.put("area_id", area_id + "");

        kvs.put("redpack_sign", redpackSign);

        kvs.put("timestamp", timestamp);

        kvs.put("qd_id", qdId);
        // This method always sends the sender uid as "0".
        kvs.put("sendRedpackUid", "0");//红包发送者uid
        // Signing comes after every put, so the signature covers all seven fields. A field added
        // after this line would be sent but not signed.
        String sign = EncryptUtil.generateSign(kvs);
        HttpClientUtil.subscribe(mService.sendRedpack(accessToken, kvs, sign), new Observer<ResponseMessage<SendRedpackModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable arg0) {
                addSubscription(arg0);
            }

            @Override
            public void onError(Throwable arg0) {
                // A transport error reaches the same showOpenFailed as a server-side refusal,
                // carrying the exception's message instead of a statusMessage.
                mView.showOpenFailed(arg0.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<SendRedpackModel> data) {
                if (data.statusCode == 0) {
                    mView.showOpenSuccess(data.getData());
                } else {
                    mView.showOpenFailed(data.statusMessage);
                }
            }
        });
    }

    /**
     * 二维码拆取红包
     *
     * @param accessToken
     * @param areaId
     * @param qrSign      签名，为空时不传
     */
    public void sendQRRedpack(String accessToken, final int rid, int areaId, String qrSign) {
        String qdId = "4";
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonceStr = EncryptUtil.generateNonce(10);
        Map<String, String> kvs = new HashMap<String, String>();
        kvs.put("nonce", nonceStr);
        kvs.put("rid", rid + "");//红包唯一标识
        kvs.put("area_id", areaId + "");
        kvs.put("qd_id", qdId);
        // A blank qrSign leaves qrcode_sign out of the map altogether, so it is neither sent nor
        // signed. The map then holds five fields instead of six.
        if (!HtmlFontUtil.isBlankText(qrSign)) {
            kvs.put("qrcode_sign", qrSign);
        }
        kvs.put("timestamp", timestamp);
        // The map is signed only after the optional key and the timestamp are in place, so the
        // signature matches exactly the keys that are sent.
        String sign = EncryptUtil.generateSign(kvs);
        HttpClientUtil.subscribe(mService.sendRedpack(accessToken, kvs, sign), new Observer<ResponseMessage<SendRedpackModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable arg0) {
                addSubscription(arg0);
            }

            @Override
            public void onError(Throwable arg0) {
                mView.showOpenFailed(arg0.getMessage());
            }

            @Override
            public void onNext(ResponseMessage<SendRedpackModel> data) {
                if (data.statusCode == 0) {
                    mView.showOpenSuccess(data.getData());
                } else {
                    mView.showOpenFailed(data.statusMessage);
                }
            }
        });
    }

    /**
     * 红包拆开
     *
     * @param accessToken
     * @param area_id
     * @param redpackSign
     */
    public void sendRedpackPlus(String accessToken, final int rid, int area_id, String redpackSign, String sn) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonceStr = EncryptUtil.generateNonce(10);

        // The parts are built by string concatenation. For example, area_id 12, rid 305,
        // redpackSign "x", sn "s" and timestamp "1700" give the parts "12", the nonce, "x305" and
        // "s1700". Unlike the map variants, no qd_id takes part.
        String sign = EncryptUtil.generateSignFromParts("" + area_id, nonceStr, redpackSign + rid, sn + timestamp);

        // This overload of sendRedpack takes each field as a separate argument instead of a map,
        // plus the signature built above.
        HttpClientUtil.subscribe(mService.sendRedpack(accessToken, nonceStr, rid,
                area_id, redpackSign, timestamp, sn, sign),
                new Observer<ResponseMessage<SendRedpackModel>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showOpenFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseMessage<SendRedpackModel> data) {
                        if (data.statusCode == 0) {
                            // rid is declared final so that this anonymous callback can capture
                            // it, and the view gets it together with the opened packet's data.
                            mView.showOpenSuccessPlus(data.getData(), rid);
                        } else {
                            mView.showOpenFailed(data.statusMessage);
                        }
                    }
                });
    }

    /*
        获取时间验证
     */
    public void getNetTime() {
        // The connection runs on a new thread because connect blocks on the network, and Android
        // rejects network I/O on the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = null;//取得资源对象
                    url = new URL("http://www.baidu.com");

                    URLConnection uc = null;//生成连接对象
                    uc = url.openConnection();

                    uc.connect(); //发出连接
                    // getDate reads the response's Date header in milliseconds and returns 0 when
                    // the header is missing. In that case the log would show the epoch start in
                    // the device's time zone.
                    long ld = uc.getDate(); //取得网站日期时间

                    DateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss"); //取得DateFormat对象
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(ld);
                    Log.e("TAG", "format: " + formatter.format(calendar.getTime()));

                } catch (Exception e) {
                    // Any failure, such as no network, is only printed; nothing is passed to the
                    // view.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
