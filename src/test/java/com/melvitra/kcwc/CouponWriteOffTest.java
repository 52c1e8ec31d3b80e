/*
 * Checks the write-off of a coupon code through the coupon manager's scan screen. A customer's
 * order is made straight through the backend call, then a staff account is signed in. The scan
 * screen is built twice from the same intent and checks the same code twice. checkCode types the
 * code, presses check and reads one view of the result screen, so the first pass reads the
 * write-off time and the second the refusal reason. The customer then signs in again to see the
 * write-off in the message centre's coupon list.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.coupon.CouponScanCheckResultAcitivity;
import com.melvitra.kcwc.coupon.ScanOffCouponActivity;
import com.melvitra.kcwc.coupon.manage.CouponManagerActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Job 7.5: from the coupon manager, the shop's staff write off a customer's coupon by its code; a second write-off is refused. */
public class CouponWriteOffTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writeOffACustomersCoupon() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> coupon = backend.store.find("coupon", c -> "日产保养代金券".equals(c.get("title"))).get(0);
        Map<String, Object> customer = backend.store.userByPhone("13800000175");
        // The claim goes to the backend with the customer's token; the order and its code are then
        // read back from the store, taking the customer's first order.
        Screens.api(backend, "coupon/order/create", "token", backend.store.signIn(customer), "coupon_id", String.valueOf(coupon.get("id")));
        Map<String, Object> order = backend.store.find("coupon_order", o -> customer.get("id").equals(o.get("user_id"))).get(0);
        String code = String.valueOf(order.get("code"));

        // From here the app runs as another account, whose manager screen must show the coupon's
        // title before the scan button is pressed.
        Screens.signIn(backend, "13900000011");

        CouponManagerActivity manager = Robolectric.buildActivity(CouponManagerActivity.class,
                new Intent(RuntimeEnvironment.application, CouponManagerActivity.class)).setup().get();
        View managerRoot = manager.getWindow().getDecorView();
        assertTrue(Screens.texts(managerRoot).toString(), Screens.waitFor(() -> Screens.texts(managerRoot).stream().anyMatch(t -> t.contains("日产保养代金券")), 10000));
        manager.findViewById(R.id.coupon_manager_scan).performClick();
        Intent scanIntent = shadowOf(manager).getNextStartedActivity();
        assertEquals(ScanOffCouponActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The first check succeeds: the result's time text starts with the five-character label
        // 核销时间：.
        assertEquals("核销时间：", checkCode(Robolectric.buildActivity(ScanOffCouponActivity.class, scanIntent).setup().get(), code, R.id.couponche_checkTimeTv).substring(0, 5));
        // The order map read before the check is expected to hold status 2 now, the written-off
        // state, where a fresh claim has 1.
        assertEquals(2, order.get("status"));
        // A new scan screen from the same intent checks the same code again, and the reason view
        // now reads 该券已使用, the refusal.
        assertEquals("该券已使用", checkCode(Robolectric.buildActivity(ScanOffCouponActivity.class, scanIntent).setup().get(), code, R.id.coupon_checkReasonTv));

        // 10.2: the customer's 代金券 row counts the claim and the write-off; its list tells of the write-off.
        Screens.signIn(backend, "13800000175");
        View list = Screens.open(MessageCouponActivity.class, MeTab.centreRow("代金券", "您的日产保养代金券已在渝北日产4S店核销", "2")).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(list).containsAll(List.of("券已核销", "您的日产保养代金券已在渝北日产4S店核销")), 10000));
    }

    /** Types the code, checks it, and returns what the result screen shows in the view. */
    private static String checkCode(ScanOffCouponActivity scan, String code, int viewId) {
        ((TextView) scan.findViewById(R.id.scan_off_code)).setText(code);
        scan.findViewById(R.id.scan_off_check).performClick();
        // Pressing check starts the result screen, which is opened from the scan screen's recorded
        // intent.
        CouponScanCheckResultAcitivity result = Screens.open(CouponScanCheckResultAcitivity.class, shadowOf(scan).getNextStartedActivity());
        // The wanted view is waited for, since it may not be in the layout when the screen opens;
        // the two passes ask for different views.
        assertTrue(Screens.waitFor(() -> result.findViewById(viewId) != null, 10000));
        // Returns the view's whole text; the caller cuts it as needed.
        return ((TextView) result.findViewById(viewId)).getText().toString();
    }
}
