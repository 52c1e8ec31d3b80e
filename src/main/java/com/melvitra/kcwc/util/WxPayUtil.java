package com.melvitra.kcwc.util;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sends a WeChat pay request built from the server's pay parameters. extData comes back in the
 * PayResp, so the result screen can tell which kind of order was paid.
 */
public class WxPayUtil {

    public static boolean sendPayReq(IWXAPI api, String appId, String partnerId, String prepayId,
                                     String packageValue, String nonceStr, String timeStamp, String sign) {
        return sendPayReqWithExtData(api, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign, null);
    }

    public static boolean sendPayReqWithExtData(IWXAPI api, String appId, String partnerId, String prepayId,
                                                String packageValue, String nonceStr, String timeStamp,
                                                String sign, String extData) {
        if (api == null) {
            return false;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        request.extData = extData;
        return api.sendReq(request);
    }
}
