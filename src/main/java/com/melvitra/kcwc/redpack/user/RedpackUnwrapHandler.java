/*
 * Registers a handler for scanned codes under the key "my/redpack/unwrap" in a shared map. The
 * handler acts only on a BaseActivity context with a logged-in user. It parses the scanned URL,
 * takes the last path segment as the red packet id and checks it with a scan request. When the
 * packet can be received, it passes the id to RedpackItemgotoUtil.invokeRedpack, adding the area
 * id and signature when a signature is present. Each refusal path shows a message and finishes the
 * activity.
 */
package com.melvitra.kcwc.redpack.user;

import android.net.Uri;
import android.text.TextUtils;

import com.melvitra.kcwc.base.BaseActivity;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity.ScanResult;
import com.melvitra.kcwc.redpack.mvp.RedpackScanModel;
import com.melvitra.kcwc.redpack.mvp.RedpackScanParamBuilder;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.HashMap;

public class RedpackUnwrapHandler {
    public static void registerHandlers(HashMap<String, SuccessCallback<ScanResult>> handlerMap) {
        handlerMap.put("my/redpack/unwrap", (SuccessCallback<ScanResult>) (result) -> unwrapScanResult(result));
    }

    private static void unwrapScanResult(ScanResult result) {
        // Any context that is not a BaseActivity is ignored without feedback.
        if (result.context instanceof BaseActivity) {
            unwrapRedpack(result.url, (BaseActivity) result.context);
        }
    }

    private static void unwrapRedpack(String url, BaseActivity activity) {
        if (!UserUtil.checkLogin(activity)) {
            activity.finish();
            return;
        }
        activity.showLoadingDialog();
        // Turns a hash route into a real path so Uri can read both the path and the query. For
        // example, ".../#/a/123?area_id=5" becomes ".../a/123?area_id=5", with path "/a/123".
        if (url.contains("/#/")) {
            url = url.replace("/#/", "/");
        }
        // 验证红包有效性
        final Uri uri = Uri.parse(url);
        final String areaId = uri.getQueryParameter("area_id");
        final String qrcodeSign = uri.getQueryParameter("qrcode_sign");
        final String path = uri.getPath();
        final String[] pathParts = path.split("/");
        // "/a/123" splits into "", "a", "123", giving id "123". Java's split drops trailing empty
        // strings, so "/a/123/" also gives "123".
        final String id = pathParts[pathParts.length - 1];
        // Rejects an empty or non-numeric id before any network request is made.
        if (TextUtils.isEmpty(id) || !TextUtils.isDigitsOnly(id)) {
            ToastUtil.show(activity, "无效的红包！");
            activity.finish();
            return;
        }
        RedpackScanParamBuilder builder = new RedpackScanParamBuilder(activity);
        builder.setId(id);
        builder.redpackScan(new ResultListener<RedpackScanModel>() {
            @Override
            public void onText(String text) {
                activity.dismissLoadingDialog();
                ToastUtil.show(activity, text);
                activity.finish();
            }

            @Override
            public void onValue(RedpackScanModel value) {
                // An is_can_receive of 0 means the server refused, and its msg is shown. Any other
                // value goes on to open the packet.
                if (value.is_can_receive == 0) {
                    ToastUtil.show(activity, value.msg);
                    activity.dismissLoadingDialog();
                    activity.finish();
                } else {
                    final RedpackScanParams params = RedpackScanParams.create();
                    params.setId(id);
                    // The area id and signature are only sent together, and only when the
                    // signature is not blank. Otherwise the params carry only the id.
                    if (!HtmlFontUtil.isBlankText(qrcodeSign)) {
                        params.setAreaId(areaId);
                        params.setQrcodeSign(qrcodeSign);
                    }

                    RedpackItemgotoUtil.invokeRedpack(activity, params);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
