/*
 * Routes an incoming intent URI to an app page by its host alone: three known hosts open the punch
 * page or one of two prize-forward detail fragments. Any other URI goes as a string to
 * ScannerCodeActivity.handleScanResult. A true result means the link was consumed, and false comes
 * from a missing URI or from that scanner handler.
 */
package com.melvitra.kcwc.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;
import com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.util.ToastUtil;

/**
 * 处理alikcwc://xxx/这种形式的schem
 */
public class DeepLinkRouter {
    private static final String appScheme = "alikcwc";

    private static final String queryIdKey="Id";

    private static final String prizeForwardJoinHost="gotoprizeforwardjoindetail";//福利详情(参加者看)

    private static final String prizeForwardHost ="gotoprizeforwarddetail";

    private static final String punchCardHost ="gotopunchcard";
    public static boolean handleDeepLink(Activity activity, Intent data1) {
        Uri data = data1.getData();
        if (data == null) {
            return false ;
        }
        ToastUtil.printLog(data.toString());
        String scheme = data.getScheme();
        String host = data.getHost();
        String path = data.getPath();
        if (path!=null && path.startsWith("/")){
            path=path.substring(1);
        }
        if (punchCardHost.equals(host)){
            PunchHolder.openPunchPage(activity);
            return true;
        }else if (prizeForwardJoinHost.equals(host)){
            // getQueryParameter gives null when Id is absent, and that null is passed on; this
            // branch and the next need a FragmentActivity for the cast to its support fragment
            // manager.
            String id =data.getQueryParameter(queryIdKey);

            UserPrizeForwardDetailFragment.show23(((FragmentActivity) activity).getSupportFragmentManager(),id);
            return true ;

        }else if (prizeForwardHost.equals(host)){
            String id =data.getQueryParameter(queryIdKey);
            PFDetailFragment.open(((FragmentActivity) activity).getSupportFragmentManager(),id);
            return true;
        }
        return ScannerCodeActivity.handleScanResult(data.toString(), activity);
    }
}
