package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.hotpot.ScanWriteOffResultActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 7.14: the shop's staff scan a customer's coupon code; it is written off, the result lists the write-off, and so does the scan write-off list; the customer has a 代金券 notice of it. */
public class ScanWriteOffTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writeOffAScannedCode() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> coupon = backend.store.find("coupon", c -> "日产保养代金券".equals(c.get("title"))).get(0);
        Map<String, Object> customer = backend.store.userByPhone("13800000714");
        Screens.api(backend, "coupon/order/create", "token", backend.store.signIn(customer), "coupon_id", String.valueOf(coupon.get("id")));
        Map<String, Object> order = backend.store.find("coupon_order", o -> customer.get("id").equals(o.get("user_id"))).get(0);

        Screens.signIn(backend, "13900000011");

        // The scanner reads the coupon's QR (as JInliPrizeBooksActivity shows it) and opens the write-off with its code.
        ScannerCodeActivity scanner = Robolectric.buildActivity(ScannerCodeActivity.class, new Intent(RuntimeEnvironment.application, ScannerCodeActivity.class)
                .putExtra(ScannerCodeActivity.EXTRA_SCAN_TEXT, AppConfig.UrlConfig.BASE_URL + "/#/scan/coupon?code=" + order.get("code"))).setup().get();
        ScanWriteOffResultActivity result = Screens.open(ScanWriteOffResultActivity.class, shadowOf(scanner).getNextStartedActivity());
        View root = result.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.contains("日产保养代金券")), 10000));
        assertEquals(2, order.get("status"));
        assertEquals(1, backend.store.find("writeoff", w -> String.valueOf(order.get("code")).equals(w.get("ticket"))).size());

        // The scan write-off list (its scan button opens the scanner) lists the write-off.
        ModuleNavigator.openScanWriteOff(result);
        Activity list = KoubeiTest.open(shadowOf(result).getNextStartedActivity());
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains("扫码核销")
                && Screens.texts(listRoot).stream().anyMatch(t -> t.contains("日产保养代金券")), 10000));
        list.findViewById(R.id.scanner_iv).performClick();
        assertEquals(ScannerCodeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The customer's 代金券 notice of it (beside the claim's) opens the order.
        Screens.signIn(backend, "13800000714");
        Intent opened = MyTicketsTest.notice("代金券", "2", "您的日产保养代金券已在渝北日产4S店核销", "查看订单");
        assertEquals(CouponOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
