/*
 * Walks the new-style redpack screens against a backend started in each test. A scanned launch
 * intent forwards to the group list; a row's 打开 goes back through the launch activity to the
 * detail page. Opening there writes a coupon order, which the message list and a rescanned list
 * then reflect. A password packet is answered through the editor action, first wrongly and then
 * rightly, and its cash is followed into the wallet and the balance statement. The last test
 * checks that the turntable bridge's goBack reaches the web view on the main thread; two helpers
 * find the innermost clickable row holding a text and sample a button's word contrast.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.dealerbalance.BalanceStatementActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.mybalance.MyBalanceActivity;
import com.melvitra.kcwc.redpacknew.RedPacketLaunchActivity;
import com.melvitra.kcwc.redpacknew.RedpackNewDetailActivity;
import com.melvitra.kcwc.redpacknew.list.RedPacketListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 7.10: a scanned redpack of a shop's group lists the group; opening one shows its prizes and issues its coupon, and its row then reads 已领取; a password redpack wants the right answer, and its cash reaches the opener's wallet. */
public class RedpackNewTest extends WithBackend {

    /**
     * The scan test signs in with this phone; the coupon order is then matched to that user's id.
     */
    private static final String PHONE = "13800000710";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void scanAGroupRedpackAndOpenOne() {
        Backend backend = Backend.start();
        // signIn returns the user's stored map, whose "id" later filters the backend's
        // coupon_order rows.
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        // As a scanned "redpkg/transfer" code opens it: the trigger, no distribution, the code.
        Intent launchIntent = new Intent(RuntimeEnvironment.application, RedPacketLaunchActivity.class)
                .putExtra("id", "5201").putExtra(RedPacketLaunchActivity.KEY_QR_CODE, "qr5201");
        // The launch screen does not show the list itself; it starts RedPacketListActivity, which
        // is read below as its next started intent.
        RedPacketLaunchActivity launch = Robolectric.buildActivity(RedPacketLaunchActivity.class, launchIntent).setup().get();
        // Polled for up to 10000 ms, because the forward to the list does not happen within setup.
        assertTrue(Screens.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null, 10000));
        RedPacketListActivity list = Screens.open(RedPacketListActivity.class, shadowOf(launch).getNextStartedActivity());
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains("到店试驾有礼"), 10000));
        // The packet's 打开, tapped where drawn.
        Screens.tapDrawn(listRoot, row(listRoot, "渝北日产感谢您的到来").findViewById(R.id.tv_open));
        // The list's 打开 intent is fed to RedPacketLaunchActivity again, and the detail is that
        // second launch's own next started intent.
        Intent singleIntent = shadowOf(list).getNextStartedActivity();
        Activity single = Robolectric.buildActivity(RedPacketLaunchActivity.class, singleIntent).setup().get();
        RedpackNewDetailActivity detail = Screens.open(RedpackNewDetailActivity.class, shadowOf(single).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        // openlogo is null-checked before isShown because it may not exist until the detail has
        // loaded.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> detail.findViewById(R.id.openlogo) != null
                && detail.findViewById(R.id.openlogo).isShown(), 10000));
        // One 返回 and one 开红包; the prizes read their amounts (108's cash share 8.80元) by their names.
        assertEquals(Screens.texts(root).toString(), 1, Screens.texts(root).stream().filter("返回"::equals).count());
        assertEquals(Screens.texts(root).toString(), 1, Screens.texts(root).stream().filter("开红包"::equals).count());
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("8.80元") && Screens.texts(root).contains("现金红包"));
        Screens.tapDrawn(root, detail.findViewById(R.id.openlogo));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("红包详情") && Screens.texts(root).contains("日产保养代金券"), 10000));
        // Filtering the store by this user and source "redpack" means a size of exactly one proves
        // the open issued the coupon once, not zero or twice.
        List<Map<String, Object>> coupons = backend.store.find("coupon_order", o -> user.get("id").equals(o.get("user_id")) && "redpack".equals(o.get("source")));
        assertEquals(1, coupons.size());
        // The opener's 红包 list tells of it; the row's link, tapped where drawn, opens this packet's detail again.
        MessageCouponActivity.start(RuntimeEnvironment.getApplication(), "红包", "11");
        MessageCouponActivity msgs = Screens.open(MessageCouponActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View msgRoot = msgs.getWindow().getDecorView();
        assertTrue(Screens.texts(msgRoot).toString(), Screens.waitFor(() -> Screens.texts(msgRoot).containsAll(List.of("领取红包", "渝北日产感谢您的到来")), 10000));
        Screens.tapDrawn(msgRoot, KoubeiTest.text(msgRoot, "查看红包"));
        Intent again = shadowOf(msgs).getNextStartedActivity();
        assertEquals(RedpackNewDetailActivity.class.getName(), again.getComponent().getClassName());
        // The 查看红包 link must carry the same "id" extra as the scan, so it reopens this packet and
        // not another.
        assertEquals("5201", again.getStringExtra("id"));
        // Scanned again, the list's opened packet reads 已领取 on its button (the received picture), the other 打开.
        RedPacketLaunchActivity rescan = Robolectric.buildActivity(RedPacketLaunchActivity.class, launchIntent).setup().get();
        assertTrue(Screens.waitFor(() -> shadowOf(rescan).peekNextStartedActivity() != null, 10000));
        View relisted = Screens.open(RedPacketListActivity.class, shadowOf(rescan).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(relisted).toString(), Screens.waitFor(() -> Screens.texts(relisted).contains("到店试驾有礼"), 10000));
        assertButtonReads(row(relisted, "渝北日产感谢您的到来"), "已领取");
        assertButtonReads(row(relisted, "到店试驾有礼"), "打开");
    }

    /** The row's button word is the text, whole on one line, at 4.5:1 or more on what the button draws under its first letter and its middle. */
    private static void assertButtonReads(View row, String text) {
        TextView word = row.findViewById(R.id.tv_open);
        View button = row.findViewById(R.id.btn_open);
        assertEquals(text, word.getText().toString());
        Screens.readsWhole(row, R.id.tv_open);
        // The button is drawn into an offscreen ARGB bitmap so that its background, picture
        // included, can be sampled. The button must already be laid out, since createBitmap
        // refuses a zero width or height.
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        // Two columns at mid-height: one pixel inside where a centred line would start, and the
        // centre. For a 200 px button and a 60 px line, (200 - 60) / 2 + 1 = 71 and 100.
        for (int x : new int[] {(int) (button.getWidth() - word.getLayout().getLineWidth(0)) / 2 + 1, button.getWidth() / 2}) {
            // calculateContrast returns a ratio from 1 to 21 and throws on a translucent
            // background pixel; 4.5 is the WCAG AA minimum for normal text.
            double contrast = ColorUtils.calculateContrast(word.getCurrentTextColor(), drawn.getPixel(x, button.getHeight() / 2));
            assertTrue(text + " " + contrast, contrast >= 4.5);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPasswordRedpackOpensOnlyWithTheRightAnswer() {
        Backend backend = Backend.start();
        // A different phone keeps this user's redpack_receive rows apart from those of the other
        // tests' users.
        Map<String, Object> user = Screens.signIn(backend, "13800000715");

        // As a group list's item opens it (the single redpack's detail).
        RedpackNewDetailActivity detail = Robolectric.buildActivity(RedpackNewDetailActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackNewDetailActivity.class).putExtra("id", "5202")).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("本店在重庆哪个区？"), 10000));
        // The prize reads its amount (5.00元), not "现金红包元".
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("5.00元"));
        EditText answer = detail.findViewById(R.id.pwd_ed);
        answer.setText("江北");
        // onEditorAction with IME_ACTION_DONE stands for the keyboard's done key, which submits
        // the answer; no button is tapped.
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.waitFor(() -> "口令不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // A wrong answer must leave no redpack_receive row for this user.
        assertTrue(backend.store.find("redpack_receive", x -> user.get("id").equals(x.get("user_id"))).isEmpty());

        answer.setText("渝北");
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The right answer must leave exactly one row; a second would mean a double receive.
        assertTrue(Screens.waitFor(() -> backend.store.find("redpack_receive", x -> user.get("id").equals(x.get("user_id"))).size() == 1, 10000));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("红包详情") && Screens.texts(root).contains("现金红包"), 10000));
        // Its 现金已到账 line (看车玩车>我的), tapped where drawn, opens 我的, whose 我的钱包 holds the cash; the statement (明细) lists it.
        Screens.tapDrawn(root, Screens.views(root, R.id.address).get(0));
        MainActivity main = Screens.open(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View mainRoot = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> MeTab.find(mainRoot, "我的钱包") != null, 10000));
        View wallet = MeTab.find(mainRoot, "我的钱包");
        // Scrolls the wallet row onto the screen so that tapDrawn hits it where it is drawn.
        wallet.requestRectangleOnScreen(new android.graphics.Rect(0, 0, wallet.getWidth(), wallet.getHeight()), true);
        Screens.tapDrawn(mainRoot, wallet);
        TextView balance = Screens.open(MyBalanceActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.my_balance_money);
        // The balance must read ￥5.00, the same amount as the 5.00元 prize shown before opening.
        assertTrue(balance.getText().toString(), Screens.waitFor(() -> "￥5.00".equals(balance.getText().toString()), 10000));
        View statement = Robolectric.buildActivity(BalanceStatementActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(statement).toString(), Screens.waitFor(() -> Screens.texts(statement).containsAll(List.of("红包", "到店试驾有礼", "+5.00")), 10000));
    }

    /** The turntable page's goBack comes on the bridge's own thread; its web view goes back on the main thread, as a WebView must be used. */
    @Test
    public void theTurntablesGoBackGoesBackOnTheMainThread() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000716");
        RedpackNewDetailActivity detail = Robolectric.buildActivity(RedpackNewDetailActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackNewDetailActivity.class).putExtra("id", "5201")).setup().get();
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.openlogo) != null && detail.findViewById(R.id.openlogo).isShown(), 10000));
        detail.showTurntable("");
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.first(root, WebView.class) != null, 10000));
        WebView web = Screens.first(root, WebView.class);
        // Gives the shadow a page history so that the bridge's goBack has somewhere to go back to.
        shadowOf(web).setCanGoBack(true);
        // The page's script reaches the activity through the interface registered under "appKcwc".
        Object bridge = shadowOf(web).getJavascriptInterface("appKcwc");
        // goBack is invoked off the main looper, as the bridge is called in the app.
        Screens.onBridgeThread(bridge, "goBack");
        // The count is still 0 straight after the call, which shows goBack was not run on the
        // bridge's thread.
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        // It reaches 1 only once the main looper runs the posted work.
        assertTrue(Screens.waitFor(() -> shadowOf(web).getGoBackInvocations() == 1, 10000));
    }

    /** The shown view whose texts hold the text, as far up as a clickable row. */
    private static View row(View root, String text) {
        // A candidate is a clickable view, not a TextView, whose texts hold the text and which is
        // not the window's root view.
        if (root.isClickable() && Screens.texts(root).contains(text) && !(root instanceof android.widget.TextView)
                && root != root.getRootView()) {
            View found = null;
            if (root instanceof android.view.ViewGroup) {
                // Children are searched first, so the innermost clickable match wins; for example
                // an item row is chosen over a clickable list holding several rows.
                for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount() && found == null; i++) {
                    found = row(((android.view.ViewGroup) root).getChildAt(i), text);
                }
            }
            return found != null ? found : root;
        }
        // A view that is not a candidate still passes the search down its children in order and
        // returns the first match.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root holds the text.
        return null;
    }
}
