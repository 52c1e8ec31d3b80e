/*
 * Exercises the points screens against an in-process backend: the balance and rules pages,
 * exchanging goods in the mall, and the record popup that leads to the address form. The first
 * test seeds 300 points on the signed-in user map and follows each screen's next started activity
 * in turn, so every click must come before its matching getNextStartedActivity. The second test
 * checks that a refused exchange leaves no record. The third checks that tapping the tab already
 * shown does not add a second goods fragment.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.integral.ConversionRecordActivity;
import com.melvitra.kcwc.me.integral.IntegralActivity;
import com.melvitra.kcwc.me.integral.IntegralCommodityFragment;
import com.melvitra.kcwc.me.integral.IntegralConversionActivity;
import com.melvitra.kcwc.me.integral.ModificationAddressActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 9.10: my points from the me tab: the rules, exchanging points for goods, the exchange record and its delivery address. */
public class PointsTest extends WithBackend {

    @Test
    public void exchangePointsForGoodsAndSetTheDeliveryAddress() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000410");
        // The exchange later lowers the value in this same map, so the balance is both seeded and
        // read back here.
        user.put("points", 300);

        IntegralActivity points = Screens.open(IntegralActivity.class, MeTab.tap("我的积分"));
        TextView balance = points.findViewById(R.id.integral_balance);
        assertTrue(Screens.waitFor(() -> "300".equals(balance.getText().toString()), 10000));

        points.findViewById(R.id.integral_rule).performClick();
        RuleActivity rules = Screens.open(RuleActivity.class, shadowOf(points).getNextStartedActivity());
        TextView ruleTitle = rules.findViewById(R.id.title_bar_text);
        // The rules page counts as loaded once its WebView has been handed HTML; the title is only
        // checked to be non-empty.
        assertTrue(Screens.waitFor(() -> shadowOf(rules.<android.webkit.WebView>findViewById(R.id.content)).getLastLoadDataWithBaseURL() != null, 10000));
        assertTrue(ruleTitle.getText().length() > 0);

        points.findViewById(R.id.integral_action).performClick();
        IntegralConversionActivity mall = Screens.open(IntegralConversionActivity.class, shadowOf(points).getNextStartedActivity());
        LinearLayout goods = mall.findViewById(R.id.integral_goods_list);
        assertTrue(Screens.waitFor(() -> MeTab.row(goods, "车载手机支架") != null, 10000));
        MeTab.row(goods, "车载手机支架").findViewById(R.id.integral_goods_exchange).performClick();
        // An exchange first asks for confirmation, and only the positive button sends it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a successful exchange the mall starts the record screen, so a queued start marks
        // the end of the request.
        assertTrue(Screens.waitFor(() -> shadowOf(mall).peekNextStartedActivity() != null, 10000));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 300 minus the item's price leaves 100, so this item costs 200 points.
        assertEquals(100, user.get("points"));

        ConversionRecordActivity record = Screens.open(ConversionRecordActivity.class, shadowOf(mall).getNextStartedActivity());
        LinearLayout records = record.findViewById(R.id.integral_record_list);
        // A record row is titled with the goods name and the count, here ×1.
        assertTrue(Screens.waitFor(() -> MeTab.row(records, "车载手机支架 ×1") != null, 10000));
        MeTab.row(records, "车载手机支架 ×1").performClick();
        // The row opens a popup window, not an activity, so it is read from the application
        // shadow.
        PopupWindow detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(detail);
        // No address is set yet: the address line is blank, not "null".
        assertEquals("", detail.getContentView().<TextView>findViewById(R.id.receiveaddress).getText().toString());
        detail.getContentView().findViewById(R.id.modification).performClick();

        // The address form is started from the record activity, so its intent is taken from that
        // shadow.
        ModificationAddressActivity address = Screens.open(ModificationAddressActivity.class, shadowOf(record).getNextStartedActivity());
        address.<EditText>findViewById(R.id.name).setText("张三");
        address.<EditText>findViewById(R.id.tel).setText("13800000410");
        address.<EditText>findViewById(R.id.detailedaddress).setText("杨家坪正街1号");
        address.findViewById(R.id.title_function_btn).performClick();
        // Saving finishes the form once the request returns, and only then is the exchange record
        // read.
        assertTrue(Screens.waitFor(address::isFinishing, 10000));
        Map<String, Object> exchange = backend.store.find("points_exchange", x -> user.get("id").equals(x.get("user_id"))).get(0);
        assertEquals("张三", exchange.get("nickname"));
        assertEquals("杨家坪正街1号", exchange.get("detail"));
        // Region is asserted even though this test fills no field for it.
        assertEquals("九龙坡区", exchange.get("region"));
    }

    @Test
    public void exchangeWithoutEnoughPointsIsRefused() {
        Backend backend = Backend.start();
        // No points are set for this user, so the exchange is refused.
        Map<String, Object> user = Screens.signIn(backend, "13800000411");

        // The mall is built directly rather than reached from the me tab.
        IntegralConversionActivity mall = Robolectric.buildActivity(IntegralConversionActivity.class).setup().get();
        LinearLayout goods = mall.findViewById(R.id.integral_goods_list);
        assertTrue(Screens.waitFor(() -> MeTab.row(goods, "洗车券") != null, 10000));
        MeTab.row(goods, "洗车券").findViewById(R.id.integral_goods_exchange).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused exchange stores no record for this user.
        assertTrue(backend.store.find("points_exchange", x -> user.get("id").equals(x.get("user_id"))).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingTheShownExchangeTabKeepsOneGoodsList() {
        // Nobody signs in; the goods list loads without an account.
        Backend.start();
        IntegralConversionActivity mall = Robolectric.buildActivity(IntegralConversionActivity.class).setup().get();
        LinearLayout goods = mall.findViewById(R.id.integral_goods_list);
        assertTrue(Screens.waitFor(() -> MeTab.row(goods, "洗车券") != null, 10000));
        mall.findViewById(R.id.integralconversion).performClick();
        mall.findViewById(R.id.integralconversion).performClick();
        // Idling the main looper runs pending fragment transactions before the fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Two taps on the tab already shown must still leave exactly one goods fragment.
        assertEquals(1, mall.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IntegralCommodityFragment).count());
    }
}
