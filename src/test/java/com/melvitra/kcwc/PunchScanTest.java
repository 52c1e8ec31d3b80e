package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.punch.act.PunchStoreConfirmActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 12.2: a store's staff member scans a customer's punch code and sees the punch to confirm; with no
 * lottery tickets bought yet, confirming offers to buy them (payments stay unpaid).
 */
public class PunchScanTest extends WithBackend {

    @Test
    public void scanACustomersPunchCode() throws Exception {
        Backend backend = Backend.start();
        // A road book with a stop at store 301 and a koi draw; a customer punched there and confirmed spending 66.
        String author = backend.store.signIn(backend.store.userByPhone("13900012022"));
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "北环汽车文化之旅", "hold", "重庆", "cover", "", "visible", "1",
                "days", "1", "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"渝北日产4S店\",\"org_id\":\"301\"}]}]");
        int bookId = (Integer) backend.store.find("roadbook", b -> "北环汽车文化之旅".equals(b.get("title"))).get(0).get("id");
        // Another road book through the store, without a koi draw.
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "北环无锦鲤之旅", "hold", "重庆", "cover", "", "visible", "1",
                "days", "1", "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"渝北日产4S店\",\"org_id\":\"301\"}]}]");
        // The author holds a koi draw on the road book.
        Screens.api(backend, "lotterynew/index/pushLottery", "token", author, "name", "北环锦鲤", "thread", "[{\"target_id\":" + bookId + "}]", "price", "500");
        String customer = backend.store.signIn(backend.store.userByPhone("13800012021"));
        String confirmId = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchSay", "token", customer,
                "node_id", "301", "activity_id", String.valueOf(bookId), "content", "到店打卡")).get("data").get("confirm_id").asText();
        String number = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchConfirm", "token", customer,
                "node_id", "301", "org_id", "301", "confirm_id", confirmId, "amount", "66")).get("data").get("number").asText();

        // A salesperson of store 301 is signed in.
        Map<String, Object> staff = Screens.signIn(backend, "13900000011");
        Application app = RuntimeEnvironment.getApplication();

        // The scanner stand-in takes the scanned code as its result.
        Intent scan = new Intent(app, ScannerCodeActivity.class);
        scan.putExtra(ScannerCodeActivity.EXTRA_SCAN_TEXT, "kcwc://scan?place=punch&number=" + number);
        ScannerCodeActivity scanner = Robolectric.buildActivity(ScannerCodeActivity.class, scan).setup().get();
        assertTrue(Screens.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null, 10000));
        PunchStoreConfirmActivity confirm = Screens.open(PunchStoreConfirmActivity.class, shadowOf(scanner).getNextStartedActivity());
        View root = confirm.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("66")
                && Screens.texts(root).contains(backend.store.userByPhone("13800012021").get("nickname")), 10000));
        // Below the punch (the staff member scrolls down), the road books it may count for, the one without a koi draw too.
        RecyclerView books = confirm.findViewById(R.id.punchrecord_rv);
        books.scrollToPosition(2);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.contains("北环汽车文化之旅"))
                && Screens.texts(root).stream().anyMatch(t -> t.contains("北环无锦鲤之旅")), 10000));
        // The staff member picks the road book without a draw, then confirms.
        for (int i = 0; i < books.getChildCount(); i++) {
            if (Screens.texts(books.getChildAt(i)).contains("北环无锦鲤之旅")) {
                books.getChildAt(i).performClick();
            }
        }
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("选中"), 10000));
        confirm.findViewById(R.id.punchcost_btnokTV).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        // The offer's 去购买 opens the ticket purchase.
        KoubeiTest.text(shadowOf(app).getLatestPopupWindow().getContentView(), "去购买").performClick();
        assertTrue(Screens.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("BuyTicketFragment") != null, 10000));
    }
}
