/*
 * Tests CommonWebActivity, the in-app page for H5 content. One test shares a page from its title
 * bar and checks the dialog that shows what would be sent. Another answers the page's file input
 * through the image picker. A third checks the JS bridges used by several activities, which should
 * open a user page only for a numeric id. Pages are built with Robolectric from intents pointing
 * at the backend's "h5/guide" URL. Started activities are checked through the page's shadow.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.activity.GoToPickMoneyActivity;
import com.melvitra.kcwc.activity.TicketWebActivity;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.hotpot.HotPotListActivity;
import com.melvitra.kcwc.me.hotpot.MyHotPotListActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitCenterActivity;
import com.melvitra.kcwc.share.ShareBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Job 2.13: an H5 content page opened with its share data is shared to a platform from its title bar; its file input is answered. */
public class WebPageTest extends WithBackend {

    @Test
    public void shareAnH5Page() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000213");
        // WeChat is installed on this phone.
        PackageInfo weChat = new PackageInfo();
        // A package registered under the client package name that SHARE_MEDIA gives for WeChat
        // makes the package manager report WeChat as installed.
        weChat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShareBean share = new ShareBean();
        share.title = "观展攻略";
        share.content = "三号馆的新车一览";
        share.url = backend.baseUrl() + "h5/guide";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonWebActivity.startWebPageWithShare(main, "观展攻略", backend.baseUrl() + "h5/guide", share, false);
        // startWebPageWithShare only starts the page from main; the page is built from the intent
        // it started, so the share data comes through the extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        // The title's function shows its word beside its icon; a tap on the word shares.
        View pageRoot = page.getWindow().getDecorView();
        TextView word = HomeFeedTest.shown(pageRoot, "分享");
        // Requiring a positive height checks that the word is actually laid out beside the icon,
        // not just present in the view tree.
        assertTrue(Screens.texts(pageRoot).toString(), word != null && word.getHeight() > 0);
        Screens.tapDrawn(pageRoot, word);
        // The share board is taken as the most recent popup window shown in the application.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(board.getContentView(), "微信好友") != null, 10000));
        HomeFeedTest.clickable(HomeFeedTest.shown(board.getContentView(), "微信好友")).performClick();

        // The share stand-in shows what would go to the platform.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        String said = String.valueOf(shadowOf(sheet).getMessage());
        // The dialog's title names the target, and its message must contain both the share title
        // and the share content.
        assertEquals("分享到微信", String.valueOf(shadowOf(sheet).getTitle()));
        assertTrue(said, said.contains("观展攻略") && said.contains("三号馆的新车一览"));
        // Pressing the positive button dismisses the dialog and ends the share.
        sheet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A page's file input opens the image picker; left without a pick, the picker still answers the page, so its input works again. */
    @Test
    public void leavingThePickerAnswersThePage() {
        // No sign-in is needed for a plain page opened with just a title and a URL.
        Backend backend = Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.EXTRA_TITLE, "观展攻略").putExtra(CommonWebActivity.EXTRA_URL, backend.baseUrl() + "h5/guide");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        android.webkit.WebView web = Screens.first(page.getWindow().getDecorView(), android.webkit.WebView.class);
        List<Uri[]> answers = new ArrayList<>();
        // Calls onShowFileChooser directly, passing answers::add as the ValueCallback and null
        // file-chooser parameters.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Returning RESULT_CANCELED with null data mimics the user leaving the picker without
        // choosing anything.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        // A WebView's file callback must be answered exactly once, and null means cancelled; one
        // null answer lets the input open again.
        assertNull(answers.get(0));
    }

    /** The pages' bridges open a user's page for a numeric id, and nothing, without throwing, for an empty or other value. */
    @Test
    public void bridgesOpenAUserPageOnlyForANumber() {
        Backend backend = Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.EXTRA_TITLE, "观展攻略").putExtra(CommonWebActivity.EXTRA_URL, backend.baseUrl() + "h5/guide");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        // Each host activity is only created, not set up, because just its bridge is needed; every
        // bridge is given page, so what it starts shows up on page's shadow.
        List<Consumer<String>> bridges = Arrays.asList(
                page.new JsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(SlideActivity.class).get().new JsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(TicketWebActivity.class).get().new TicketWebJsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(GoToPickMoneyActivity.class).get().new GoToPickMoneyJsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(ExhibitCenterActivity.class).get().new JsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(HotPotListActivity.class).get().new HotPotJsBridge(null, page)::customerInformation,
                Robolectric.buildActivity(MyHotPotListActivity.class).get().new MyHotPotJsBridge(null, page)::customerInformation);
        for (Consumer<String> bridge : bridges) {
            bridge.accept("");
            bridge.accept("abc");
            // Neither "" nor "abc" may start anything, and neither may throw.
            assertNull(shadowOf(page).getNextStartedActivity());
            bridge.accept("16");
            // getNextStartedActivity consumes the intent, so each bridge's check begins with
            // nothing pending.
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(UserPageActivity.class.getName(), opened.getComponent().getClassName());
            // The id "16" is passed on as the int extra "id", and -1 is returned if the extra were
            // missing.
            assertEquals(16, opened.getIntExtra("id", -1));
        }
    }
}
