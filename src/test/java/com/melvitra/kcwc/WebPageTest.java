package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.share.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 2.13: an H5 content page opened with its share data is shared to a platform from its title bar. */
public class WebPageTest extends WithBackend {

    @Test
    public void shareAnH5Page() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000213");
        // WeChat is installed on this phone.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShareBean share = new ShareBean();
        share.title = "观展攻略";
        share.content = "三号馆的新车一览";
        share.url = backend.baseUrl() + "h5/guide";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebActivity.startWebPageWithShare(main, "观展攻略", backend.baseUrl() + "h5/guide", share, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        // The title's function shows its word beside its icon; a tap on the word shares.
        View pageRoot = page.getWindow().getDecorView();
        TextView word = HomeFeedTest.shown(pageRoot, "分享");
        assertTrue(Screens.texts(pageRoot).toString(), word != null && word.getHeight() > 0);
        Screens.tapDrawn(pageRoot, word);
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(board.getContentView(), "微信好友") != null, 10000));
        HomeFeedTest.clickable(HomeFeedTest.shown(board.getContentView(), "微信好友")).performClick();

        // The share stand-in shows what would go to the platform.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        String said = String.valueOf(shadowOf(sheet).getMessage());
        assertEquals("分享到微信", String.valueOf(shadowOf(sheet).getTitle()));
        assertTrue(said, said.contains("观展攻略") && said.contains("三号馆的新车一览"));
        sheet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
