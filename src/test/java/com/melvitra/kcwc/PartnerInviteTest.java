/*
 * Checks the partner invite screen reached through the me tab's 合伙人邀请 entry for a signed-in user.
 * The screen's web view must have loaded the partner page under the configured web base URL. Its
 * test button then brings up the share board, whose 保存图片 action writes the poster into kcwc/share
 * on external storage and shows 保存成功. The test checks that exactly one copartner_share file is
 * there and that it decodes to a 750-pixel-wide bitmap. Finally the title bar's back control must
 * finish the screen.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.CopartnerActivity;
import com.melvitra.kcwc.share.CommonShareBoard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 9.13: the partner invite from the me tab: its H5 page, and the invite poster made, offered for sharing and saved. */
public class PartnerInviteTest extends WithBackend {

    @Test
    public void thePosterIsMadeAndOfferedForSharing() {
        Screens.signIn(Backend.start(), "13800000414");
        CopartnerActivity partner = Screens.open(CopartnerActivity.class, MeTab.tap("合伙人邀请"));
        WebView page = partner.findViewById(R.id.copartner_webview);
        assertEquals(AppConfig.UrlConfig.WEB_BASE_URL + "/#/member/partner/index", shadowOf(page).getLastLoadedUrl());

        partner.findViewById(R.id.testBtn).performClick();
        // The board is not expected at once on the click, so the test polls for up to 20 seconds
        // until the latest popup is a CommonShareBoard.
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CommonShareBoard, 20000));
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        assertTrue(Screens.texts(board.getContentView()).contains("微信好友"));

        // Saving the poster to the pictures.
        View save = (View) MeTab.find(board.getContentView(), "保存图片").getParent().getParent();
        // The 保存图片 label sits two levels below the action's container, and layout_action is looked
        // up from that container.
        save.findViewById(R.id.layout_action).performClick();
        assertTrue(Screens.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Only names starting with copartner_share count, so other files in the share folder do
        // not affect the count of one.
        File[] posters = new File(Environment.getExternalStorageDirectory(), "kcwc/share").listFiles((dir, name) -> name.startsWith("copartner_share"));
        assertEquals(1, posters.length);
        Bitmap poster = BitmapFactory.decodeFile(posters[0].getPath());
        // The saved file must decode as an image 750 pixels wide.
        assertEquals(750, poster.getWidth());

        // 返回 in the title row, tapped where it is drawn, leaves the page.
        Screens.tapDrawn(partner.getWindow().getDecorView(), partner.findViewById(R.id.title_bar_back));
        // isFinishing shows that finish() was called on the back tap.
        assertTrue(partner.isFinishing());
    }
}
