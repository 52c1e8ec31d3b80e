/*
 * Checks store-visit bookings from the customer's side and from the salesperson's side. The first
 * test creates two bookings by API and confirms each as staff of its store. On the customer's 预约服务
 * list it checks the service-code popup, then opens a details dialog, cancels the booking and
 * reloads the list, and checks the detail of the 不限车型 booking. The second test books once by API
 * and once through the chat's booking form and its pickers, then works as the salesperson through
 * the detail layout, delete, the state filter and confirming with a new time. Details dialogs are
 * always found by the SubscribeOrderDetailsFragment tag.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.imui.activity.CostomerYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.SaleYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.SelectcarActivity;
import com.melvitra.kcwc.imui.activity.SelectseriesActivity;
import com.melvitra.kcwc.seecar.SeeCarColorActivity;
import com.melvitra.kcwc.view.EditInfoLayoutView;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Job 3.13: a user's store-visit bookings, seen from the me tab's 预约服务, and one booking's details, where it is cancelled. */
public class StoreVisitTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seeMyStoreVisitBooking() throws Exception {
        Backend backend = Backend.start();
        // Signs the app in as the customer; the returned map gives the user id and token the API
        // calls use.
        Map<String, Object> me = Screens.signIn(backend, "13800000313");
        // The booking made in a chat with the dealer's salesperson (job 10.4's form sends these).
        Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceCreateOreder", "token", String.valueOf(me.get("token")),
                "saler_id", "3011", "org_id", "301", "car_id", "100102", "car_series_id", "1001", "car_name", "轩逸 2023款 1.6L CVT 智享版",
                "management_type", "看车", "bek_time", "2024-06-08 10:00", "link_man", "王先生", "link_phone", "13800000313");
        // A 卡罗拉 booked with 不限车型 (car_id 0) and an outer colour, as the see-car form posts it (no type).
        Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceCreateOreder", "token", String.valueOf(me.get("token")),
                "saler_id", "3021", "org_id", "302", "car_id", "0", "car_series_id", "1002", "car_name", "一汽丰田 卡罗拉", "out_color_id", "10022", "in_color_id", "0",
                "bek_time", "2024-06-10 09:30", "link_man", "王先生", "link_phone", "13800000313");
        // Their salespeople confirm them (the list opens no details of a 待确认 booking); the newest is the 卡罗拉.
        List<Map<String, Object>> booked = backend.store.find("visit_order", o -> me.get("id").equals(o.get("user_id")));
        // Each booking is confirmed by a staff user of its store, signed in on the store directly;
        // the booked indexes follow the order in which find returns the user's bookings.
        Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceSaleConfirmOrder", "token", backend.store.signIn(backend.store.userByPhone("13900000021")),
                "order_id", String.valueOf(booked.get(0).get("id")));
        Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceSaleConfirmOrder", "token", backend.store.signIn(backend.store.userByPhone("13900000011")),
                "order_id", String.valueOf(booked.get(1).get("id")));
        // The list opens from the me tab's entry while the customer is still signed in.
        SubscribeActivity orders = Screens.open(SubscribeActivity.class, MeTab.tap("预约服务"));
        View screen = orders.getWindow().getDecorView();
        // The test waits for the list to load before checking the row's service type, salesperson
        // and time.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("渝北日产4S店"), 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(Arrays.asList("看车", "日产张伟", "预约2024-06-08 10:00到店")));
        // The booking's 服务码 is drawn with its word; a tap where it is drawn shows the code.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("服务码"));
        // The first service_qr icon is tapped where it is drawn; the code popup then becomes the
        // application's latest popup window.
        Screens.tapDrawn(screen, Screens.views(screen, R.id.service_qr).get(0));
        View code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The order number is read from the store, from the first match, and must follow the 服务码：
        // prefix in the popup.
        String sn = String.valueOf(backend.store.find("visit_order", o -> me.get("id").equals(o.get("user_id"))).get(0).get("order_sn"));
        assertTrue(Screens.texts(code).toString(), Screens.texts(code).contains("服务码：" + sn));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The booking opens its details.
        KoubeiTest.clickable(KoubeiTest.text(screen, "渝北日产4S店")).performClick();
        // The details open as a dialog fragment under this tag, added asynchronously, so the test
        // waits for it before reading its dialog's views.
        assertTrue(Screens.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 10000));
        DialogFragment details = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment");
        View shown = details.getDialog().getWindow().getDecorView();
        // The dialog fills in after it opens; the expected texts are the contact, the store
        // address and the customer's user name.
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).containsAll(Arrays.asList(
                "王先生", "13800000313", "重庆市渝北区新牌坊二路8号", "user0313")), 20000));
        // Some text in the dialog must match Screens.TIME.
        assertTrue(Screens.texts(shown).toString(), Screens.shows(shown, Screens.TIME));
        // A 看车 booking is a service of the customer's car: its type, car and mileage rows.
        assertTrue(Screens.texts(shown).toString(), Screens.texts(shown).containsAll(Arrays.asList("看车", "2023款 1.6L CVT 智享版", "--万公里")));
        // 取消预约 cancels it: the list, opened again, and its details show it as 已取消.
        KoubeiTest.text(shown, "取消预约").performClick();
        // The cancel request has succeeded once this toast shows.
        assertTrue(Screens.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A new list screen is opened, so the state comes from a fresh load rather than from the
        // screen already open.
        SubscribeActivity again = Screens.open(SubscribeActivity.class, MeTab.tap("预约服务"));
        View list = again.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("已取消"), 20000));
        KoubeiTest.clickable(KoubeiTest.text(list, "渝北日产4S店")).performClick();
        assertTrue(Screens.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 10000));
        View cancelled = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment")).getDialog().getWindow().getDecorView();
        // A cancelled booking's detail reads 已取消 and no longer offers 取消预约.
        assertTrue(Screens.texts(cancelled).toString(), Screens.waitFor(() -> Screens.texts(cancelled).contains("已取消") && !Screens.texts(cancelled).contains("取消预约"), 20000));
        // 返回, tapped where drawn, closes it; the 不限车型 booking's row opens a detail naming the series it was booked for, with its colour.
        Screens.tapDrawn(cancelled, cancelled.findViewById(R.id.title_bar_back));
        // The title bar's back button removes the fragment, so the tag lookup returns null again.
        assertTrue(Screens.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") == null, 10000));
        // This booking was made with car_id 0, so its detail names the series and shows the outer
        // colour posted as out_color_id.
        Screens.tapDrawn(list, KoubeiTest.clickable(KoubeiTest.text(list, "江北丰田4S店")));
        assertTrue(Screens.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 10000));
        View seen = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(seen).toString(), Screens.waitFor(() -> Screens.texts(seen).containsAll(Arrays.asList(
                "服务类型", "买车", "意向车型", "一汽丰田 卡罗拉", "外观/星辰黑")), 20000));
    }

    /** Job 3.13, the salesperson's side: the bookings made with the salesperson show in the me tab's 预约到店, with the booked car's series. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSalespersonSeesTheBooking() throws Exception {
        Backend backend = Backend.start();
        // The first customer is looked up in the store only; this booking is made by API, without
        // signing the app in as that user.
        Map<String, Object> customer = backend.store.userByPhone("13800000314");
        // A 试驾 booking with salesperson 3012 of store 301, the salesperson whose list is checked
        // later.
        Screens.api(backend, "onlineservice/onlineservice/postOnlineServiceCreateOreder", "token", backend.store.signIn(customer),
                "saler_id", "3012", "org_id", "301", "car_id", "100102", "car_series_id", "1001", "car_name", "轩逸 2023款 1.6L CVT 智享版",
                "management_type", "试驾", "bek_time", "2024-06-09 15:00", "link_man", "赵女士", "link_phone", "13800000314");
        // The id is kept for the check near the end that deleting the booking removed its row from
        // the store.
        Object booking = backend.store.find("visit_order", o -> customer.get("id").equals(o.get("user_id"))).get(0).get("id");
        // Another customer books 轩逸 in the chat with the salesperson, taking 不限车型, the first model offered.
        Screens.signIn(backend, "13800000315");
        // The chat screen gets a Bundle under the data extra that names salesperson 3012 and type
        // 2.
        Bundle data = new Bundle();
        data.putString("mToSalerid", "3012");
        data.putString("type", "2");
        PrivateMsgActivity chat = Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
        // The test waits until the booking button is shown before tapping it.
        assertTrue(Screens.waitFor(() -> chat.findViewById(R.id.privatemsg_buyCarIv).isShown(), 10000));
        Screens.tapDrawn(chat.getWindow().getDecorView(), chat.findViewById(R.id.privatemsg_buyCarIv));
        CostomerYuyueSeecarOrderActivity form = Screens.open(CostomerYuyueSeecarOrderActivity.class, shadowOf(chat).getNextStartedActivity());
        Screens.tapDrawn(form.getWindow().getDecorView(), form.findViewById(R.id.yuyue_carELV));
        Intent toSeries = shadowOf(form).getNextStartedActivity();
        SelectseriesActivity seriesScreen = Screens.open(SelectseriesActivity.class, toSeries);
        View series = seriesScreen.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !Screens.views(series, R.id.series_nameTV).isEmpty(), 10000));
        // The first series listed is taken; the salesperson's list later expects the row to name
        // 轩逸.
        Screens.tapDrawn(series, Screens.views(series, R.id.series_nameTV).get(0));
        Intent toCars = shadowOf(seriesScreen).getNextStartedActivity();
        SelectcarActivity cars = Screens.open(SelectcarActivity.class, toCars);
        View models = cars.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(models, "不限车型") != null, 10000));
        Screens.tapDrawn(models, KoubeiTest.text(models, "不限车型"));
        // Robolectric does not pass results between activities built separately, so each result is
        // handed back by hand: the car picker's to the series picker, then the series picker's to
        // the form, in that order.
        shadowOf(seriesScreen).receiveResult(toCars, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        shadowOf(form).receiveResult(toSeries, shadowOf(seriesScreen).getResultCode(), shadowOf(seriesScreen).getResultIntent());
        // 颜色 opens 选择颜色, whose rows name their colours; 外观颜色's 珍珠白 and 确定, tapped where drawn, write it on the form.
        Screens.tapDrawn(form.getWindow().getDecorView(), form.findViewById(R.id.yuyue_colorELV));
        Intent toColors = shadowOf(form).getNextStartedActivity();
        SeeCarColorActivity colorScreen = Screens.open(SeeCarColorActivity.class, toColors);
        View colors = colorScreen.getWindow().getDecorView();
        View outside = colorScreen.findViewById(R.id.seecarcolor_outlv);
        // The colour is looked up inside the outer-colour list, so an inner colour with the same
        // name cannot be taken.
        assertTrue(Screens.texts(colors).toString(), Screens.waitFor(() -> KoubeiTest.text(outside, "珍珠白") != null, 10000));
        Screens.tapDrawn(colors, KoubeiTest.text(outside, "珍珠白"));
        // A check icon appears once a colour is chosen, before 确定 is tapped.
        assertTrue(Screens.waitFor(() -> !Screens.views(colors, R.id.seecar_checkstatusIv).isEmpty(), 2000));
        Screens.tapDrawn(colors, KoubeiTest.text(colors, "确定"));
        // Hands the colour screen's result to the form, whose colour row then reads 外观 with the
        // chosen colour.
        shadowOf(form).receiveResult(toColors, shadowOf(colorScreen).getResultCode(), shadowOf(colorScreen).getResultIntent());
        assertEquals("外观：珍珠白", ((EditInfoLayoutView) form.findViewById(R.id.yuyue_colorELV)).getDesc());
        Screens.tapDrawn(form.getWindow().getDecorView(), form.findViewById(R.id.yuyue_timeELV));
        // The time row opens a picker dialog, and its default time is accepted as it is.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(picker, KoubeiTest.text(picker, "确定"));
        Screens.tapDrawn(form.getWindow().getDecorView(), form.findViewById(R.id.yuyue_submittv));
        // The form closes itself once the booking has been submitted.
        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        // On his 预约服务 the booking waits: its row reads 待确认, shows no 服务码 icon, and a tap opens nothing.
        SubscribeActivity waiting = Screens.open(SubscribeActivity.class, MeTab.tap("预约服务"));
        View mineNow = waiting.getWindow().getDecorView();
        assertTrue(Screens.texts(mineNow).toString(), Screens.waitFor(() -> KoubeiTest.text(mineNow, "渝北日产4S店") != null, 20000));
        // The row holding the store's name must also read 待确认.
        assertTrue(Screens.texts(mineNow).toString(), Screens.texts(KoubeiTest.clickable(KoubeiTest.text(mineNow, "渝北日产4S店"))).contains("待确认"));
        // A pending booking shows no service-code icon anywhere on the list.
        assertTrue(Screens.views(mineNow, R.id.service_qr).isEmpty());
        Screens.tapDrawn(mineNow, KoubeiTest.text(mineNow, "渝北日产4S店"));
        // waitFor returning false means no details fragment was added within two seconds of the
        // tap.
        assertFalse(Screens.waitFor(() -> waiting.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 2000));
        // Switches the app to staff of store 301, whose 预约到店 lists the bookings made with the
        // salesperson; both customers' rows must show.
        StoreBackOfficeTest.signInMerchant(backend, "13900000012", 301);
        SubscribeActivity orders = Screens.open(SubscribeActivity.class, MeTab.tap("预约到店"));
        View screen = orders.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).containsAll(Arrays.asList("user0314", "user0315")), 20000));
        // The API booking's row shows its type, the series and the booked time.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(KoubeiTest.clickable(KoubeiTest.text(screen, "user0314"))).containsAll(Arrays.asList("类型：试驾", "车型：轩逸", "预约时间：2024-06-09 15:00")));
        // The 不限车型 booking's row names the series it was made for.
        assertTrue(Screens.texts(screen).toString(), Screens.texts(KoubeiTest.clickable(KoubeiTest.text(screen, "user0315"))).contains("车型：轩逸"));
        // Its detail, opened by a tap where the row is drawn, lays its first rows whole below 取消预约 and 导航到店 (拨打电话 is hidden for its salesperson).
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "user0315"));
        assertTrue(Screens.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 10000));
        View detail = ((DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment")).getDialog().getWindow().getDecorView();
        // For the signed-in salesperson the detail offers cancel and navigate, but no call button.
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).containsAll(Arrays.asList("取消预约", "导航到店", "预约时间", "user0315", "外观/珍珠白"))
                && !Screens.texts(detail).contains("拨打电话"), 20000));
        // Checks the first three rows of the order list: each must be visible at full height and
        // must not overlap either button.
        ViewGroup rows = detail.findViewById(R.id.orderList);
        for (int i = 0; i < 3; i++) {
            Rect row = new Rect();
            // getGlobalVisibleRect returns false when nothing is visible, and a visible height
            // smaller than the view's height means the row is clipped.
            assertTrue(i + " " + row, rows.getChildAt(i).getGlobalVisibleRect(row) && row.height() == rows.getChildAt(i).getHeight());
            for (String button : Arrays.asList("取消预约", "导航到店")) {
                Rect drawn = new Rect();
                assertTrue(button, KoubeiTest.text(detail, button).getGlobalVisibleRect(drawn));
                // Rect.intersects is true for any overlap, even a single pixel.
                assertTrue(Screens.texts(rows.getChildAt(i)) + " " + row + " under " + button + " " + drawn, !Rect.intersects(row, drawn));
            }
        }
        Screens.tapDrawn(detail, KoubeiTest.text(detail, "返回"));
        assertTrue(Screens.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") == null, 10000));
        // Its 删除, tapped where drawn, asks the question over 取消 / 确定; 取消 closes it.
        Screens.tapDrawn(screen, KoubeiTest.text(KoubeiTest.clickable(KoubeiTest.text(screen, "user0314")), "删除"));
        // The delete confirmation is the latest dialog; its texts must be exactly the title, the
        // question, 取消 and 确定, in this order.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("操作提示", "你确定要删除该订单吗？", "取消", "确定"), Screens.texts(confirm));
        // 取消 closes the dialog without deleting, so the row is still there for the filter checks.
        Screens.tapDrawn(confirm, KoubeiTest.text(confirm, "取消"));

        // The state filter's 已取消 leaves out the booking, which is not cancelled.
        KoubeiTest.clickable(KoubeiTest.text(screen, "全部")).performClick();
        // The filter is a popup window; this content view is used again below when the filter is
        // reopened.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(filter, "已取消") != null, 10000));
        Screens.clickText(filter, "已取消");
        Screens.clickText(filter, "确定");
        // With only cancelled bookings listed, the API booking, which is still pending, drops out
        // of the list.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> !Screens.texts(screen).contains("user0314"), 20000));

        // Back on 全部, 删除 then 确定, tapped where drawn, deletes it: gone from the reloaded list and from the store.
        KoubeiTest.clickable(KoubeiTest.text(screen, "已取消")).performClick();
        // The filter was reopened through its button, which now reads 已取消, and is read again
        // through the view kept above.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(filter, "全部") != null, 10000));
        Screens.clickText(filter, "全部");
        Screens.clickText(filter, "确定");
        // Back on 全部, the API booking returns to the list.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("user0314"), 20000));
        Screens.tapDrawn(screen, KoubeiTest.text(KoubeiTest.clickable(KoubeiTest.text(screen, "user0314")), "删除"));
        View sure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming deletes the booking; the list reloads and the store no longer holds a row
        // with the kept id.
        Screens.tapDrawn(sure, KoubeiTest.text(sure, "确定"));
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> !Screens.texts(screen).contains("user0314"), 20000));
        assertTrue(backend.store.find("visit_order", o -> booking.equals(o.get("id"))).isEmpty());

        // The other booking waits 待确认: the filter's 待确认 lists it, and its 确认 opens the form where the salesperson takes a new time (next year).
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "全部"));
        // The popup's root view is used so the taps below land where the popup draws its items.
        View states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Screens.tapDrawn(states, KoubeiTest.text(states, "待确认"));
        Screens.tapDrawn(states, KoubeiTest.text(states, "确定"));
        // The test also waits until no full-screen loading dialog is showing, so the list has
        // finished reloading before its 确认 is tapped.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("user0315") && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof FullScreenLoadingDialog && d.isShowing()), 20000));
        Screens.tapDrawn(screen, KoubeiTest.text(KoubeiTest.clickable(KoubeiTest.text(screen, "user0315")), "确认"));
        // 确认 opens the salesperson's confirmation form, started from the list screen.
        Activity sale = Screens.open(SaleYuyueSeecarOrderActivity.class, shadowOf(orders).getNextStartedActivity());
        Screens.tapDrawn(sale.getWindow().getDecorView(), sale.findViewById(R.id.yuyue_timeELV));
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker in the time dialog is raised by one, so the new time differs from
        // the booked one.
        NumberPicker year = Screens.first(wheels, NumberPicker.class);
        year.setValue(year.getValue() + 1);
        Screens.tapDrawn(wheels, KoubeiTest.text(wheels, "确定"));
        // The new time as the form writes it, which the customer's list and details must show
        // later.
        String time = ((EditInfoLayoutView) sale.findViewById(R.id.yuyue_timeELV)).getDesc();
        Screens.tapDrawn(sale.getWindow().getDecorView(), sale.findViewById(R.id.yuyue_submittv));
        assertTrue(Screens.waitFor(sale::isFinishing, 10000));
        // 已确认 on the salesperson's list, opened again, with the customer's car; on the customer's, the new time and the 服务码 icon, and the
        // booking's details, now open to him, read 已确认 with his phone.
        View again = Screens.open(SubscribeActivity.class, MeTab.tap("预约到店")).getWindow().getDecorView();
        // A newly opened list reloads and shows the booking as 已确认 with the series.
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> Screens.texts(again).containsAll(Arrays.asList("已确认", "车型：轩逸")), 20000));
        // Signs the app back in as the second customer to see the booking from that side.
        Screens.signIn(backend, "13800000315");
        SubscribeActivity mine = Screens.open(SubscribeActivity.class, MeTab.tap("预约服务"));
        View list = mine.getWindow().getDecorView();
        // The row text joins 预约, the new time and 到店, and now that the booking is confirmed the
        // service-code icon is shown.
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("预约" + time + "到店")
                && !Screens.views(list, R.id.service_qr).isEmpty(), 20000));
        Screens.tapDrawn(list, KoubeiTest.text(list, "渝北日产4S店"));
        assertTrue(Screens.waitFor(() -> mine.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment") != null, 10000));
        View details = ((DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("SubscribeOrderDetailsFragment")).getDialog().getWindow().getDecorView();
        // The details now open, and they show the state, the new time and the customer's phone.
        assertTrue(Screens.texts(details).toString(), Screens.waitFor(() -> Screens.texts(details).containsAll(Arrays.asList("已确认", time, "13800000315")), 20000));
    }
}
