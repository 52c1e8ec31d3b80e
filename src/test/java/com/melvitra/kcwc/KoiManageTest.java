package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.BuyTicketFragmentBinding;
import com.melvitra.kcwc.databinding.KoiManageBinding;
import com.melvitra.kcwc.friend.koi.manage.buyticket.BuyTicketFragment;
import com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Job 6.6: a shop's koi management shows its summary; its 条待处理 are the road books 路书授权 lists 待授权, an authorised one's 授权书 toasts 已处理 and closes, and a pending one is quit from its koi detail; buying draw tickets makes an order that stays unpaid; a staff member picked under 添加员工 gets the punch right, and the row's swiped-in 删除 takes it away. */
public class KoiManageTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void summaryAndAnUnpaidTicketOrder() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000651"));
        int book = RoadMapTest.publishBook(backend, author, "江北一日游", "重庆", "看车", "1", "江北丰田4S店", "302", "29.57", "106.57");
        // The book's koi, with two of the shop's 50-yuan coupons as its prizes.
        Screens.api(backend, "lotterynew/index/pushLottery", "token", author, "name", "江北锦鲤", "thread", "[{\"target_id\":" + book + "}]", "open_time", "2099-01-01 20:00:00");
        String staffToken = backend.store.signIn(backend.store.userByPhone("13900000021"));
        Screens.api(backend, "lotterynew/index/addprize", "token", staffToken, "target_id", String.valueOf(book),
                "coupon_id", String.valueOf(backend.store.find("coupon", c -> "丰田精洗券".equals(c.get("title"))).get(0).get("id")), "nums", "2");
        // The month's platform koi period, and the shop's 同意授权 of the book.
        Screens.api(backend, "lotterynew/index/systemlottery", "token", staffToken);
        Screens.api(backend, "thread/roadbook_punch/checkMerchantInvite", "token", staffToken, "book_id", String.valueOf(book), "status", "1");
        RoadMapTest.publishBook(backend, author, "两江夜游", "重庆", "夜景", "1", "江北丰田4S店", "302", "29.57", "106.57");
        RoadMapTest.publishBook(backend, author, "江北夜市", "重庆", "小吃", "1", "江北丰田4S店", "302", "29.57", "106.57");
        Map<String, Object> staff = Screens.signIn(backend, "13900000021");

        ActivityController<KoiManageActivity> screen = Robolectric.buildActivity(KoiManageActivity.class,
                new Intent(RuntimeEnvironment.application, KoiManageActivity.class)).setup();
        KoiManageActivity koi = screen.get();
        View root = koi.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("参与路书锦鲤")
                && Screens.texts(root).contains("路书授权"), 10000));
        String waiting = Screens.texts(root).stream().filter(t -> t.endsWith("条待处理")).findFirst().get().replace("条待处理", "");

        // 路书授权 lists the shop's books; the pending 两江夜游's 锦鲤详情 opens its koi detail, whose 退出 and 确定 quit the book.
        Screens.tapDrawn(root, KoubeiTest.clickable(KoubeiTest.text(root, "路书授权")));
        Fragment auth = koi.getSupportFragmentManager().findFragmentByTag("RoadBookAuthFragment");
        assertTrue(Screens.waitFor(() -> auth.getView() != null && KoubeiTest.text(auth.getView(), "两江夜游") != null, 10000));
        View list = auth.getView();
        // A row draws the book's title on its bold first line (initiator), 发起人 under it.
        assertEquals(R.id.initiator, KoubeiTest.text(list, "两江夜游").getId());
        // The authorised 江北一日游's 授权书, tapped where drawn, loads that book's letter: already answered, it toasts 已处理 and closes unfilled.
        Screens.tapDrawn(list.getRootView(), KoubeiTest.text((View) KoubeiTest.text(list, "江北一日游").getParent(), "授权书"));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("已处理"), 10000));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.thread_name) != null
                && "江北一日游".contentEquals(((TextView) d.findViewById(R.id.thread_name)).getText())));
        assertFalse(ShadowToast.showedToast("内容不存在"));
        // The koi page's 条待处理 counts the books that 待授权 lists.
        Screens.tapDrawn(list.getRootView(), Screens.views(list, R.id.fragment_koi_manage_auth_road_binding_2).get(0));
        View status = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        Screens.tapDrawn(status.getRootView(), KoubeiTest.text(status, "待授权"));
        Screens.tapDrawn(status.getRootView(), KoubeiTest.text(status, "确定"));
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("共" + waiting + "条数据") && KoubeiTest.text(list, "江北一日游") == null, 10000));
        Screens.tapDrawn(list.getRootView(), KoubeiTest.text((View) KoubeiTest.text(list, "两江夜游").getParent(), "锦鲤详情"));
        Fragment quit = koi.getSupportFragmentManager().findFragmentByTag("roadBookDetailFragment");
        assertTrue(Screens.waitFor(() -> quit.getView() != null && quit.getView().isShown() && Screens.texts(quit.getView()).contains("两江夜游"), 10000));
        assertFalse(ShadowToast.showedToast("onClickTakePartIn"));
        Screens.tapDrawn(quit.getView().getRootView(), KoubeiTest.text(quit.getView(), "退出"));
        View sure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(sure, KoubeiTest.text(sure, "确定"));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("退出成功") && !quit.isAdded(), 10000));
        assertFalse(ShadowToast.showedToast("网络错误，数据为空"));
        Screens.tapDrawn(list.getRootView(), KoubeiTest.text(list, "返回"));

        // 参与路书锦鲤 lists the road books that stop at the shop, each with its koi's prizes.
        Screens.tapDrawn(root, KoubeiTest.clickable(KoubeiTest.text(root, "参与路书锦鲤")));
        assertTrue(Screens.waitFor(() -> koi.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("TakePartInBookListFragment")
                && f.getView() != null && Screens.texts(f.getView()).containsAll(Arrays.asList("江北一日游", "本期奖品: 100元"))), 10000));
        // Its row, tapped where drawn, opens the book's koi detail: the book and the period's values, no 404.
        View books = koi.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName().equals("TakePartInBookListFragment")).findFirst().get().getView();
        Screens.tapDrawn(books.getRootView(), KoubeiTest.clickable(KoubeiTest.text(books, "江北一日游")));
        Fragment detail = koi.getSupportFragmentManager().findFragmentByTag("roadBookDetailFragment");
        assertTrue(Screens.waitFor(() -> detail.getView() != null && Screens.texts(detail.getView()).contains("江北一日游") && Screens.shows(detail.getView(), "中奖名额：\\d+"), 10000));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("404"));

        // The buy-tickets control of the header opens the purchase form.
        KoiManageBinding binding = DataBindingUtil.getBinding(((android.view.ViewGroup) koi.findViewById(android.R.id.content)).getChildAt(0));
        binding.firstImageView.performClick();
        assertTrue(Screens.waitFor(() -> buyForm(koi) != null && buyForm(koi).getView() != null
                && buyForm(koi).getView().isShown(), 10000));
        BuyTicketFragmentBinding form = DataBindingUtil.getBinding(buyForm(koi).getView());
        View formRoot = buyForm(koi).getView();
        assertTrue(Screens.texts(formRoot).toString(), Screens.waitFor(() -> Screens.texts(formRoot).stream().anyMatch(t -> t.startsWith("￥")), 10000));
        form.actionTextCustom.performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("lottery_order", o -> staff.get("id").equals(o.get("user_id"))).isEmpty(), 10000));
        Map<String, Object> order = backend.store.find("lottery_order", o -> staff.get("id").equals(o.get("user_id"))).get(0);
        assertEquals(0, order.get("pay_status"));
        assertEquals(1, order.get("nums"));
        // The order's details come up to pay; the order stays unpaid.
        assertTrue(Screens.waitFor(() -> koi.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("OrderDetailFragment") && f.getView() != null), 10000));

        // The summary's punch-rights count is the one its page shows.
        View rights = KoubeiTest.clickable(KoubeiTest.text(root, "打卡确认授权"));
        String count = Screens.texts(rights).stream().filter(t -> t.endsWith("人")).findFirst().get();
        rights.performClick();
        assertTrue(Screens.waitFor(() -> koi.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getClass().getSimpleName().equals("PunchManageFragment")
                && f.getView() != null && Screens.texts(f.getView()).contains("已授权" + count)), 10000));
        // 添加员工 opens the staff picker, which draws the shop's staff; 王强, tapped, and 确定(1) give him the right.
        View page = koi.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getSimpleName().equals("PunchManageFragment")).findFirst().get().getView();
        Screens.tapDrawn(page.getRootView(), KoubeiTest.text(page, "添加员工"));
        assertTrue(Screens.waitFor(() -> picker(koi) != null && picker(koi).getDialog() != null && KoubeiTest.text(picker(koi).getDialog().getWindow().getDecorView(), "王强") != null, 10000));
        View pick = picker(koi).getDialog().getWindow().getDecorView();
        Screens.tapDrawn(pick, KoubeiTest.text(pick, "王强"));
        Screens.tapDrawn(pick, KoubeiTest.text(pick, "确定(1)"));
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> picker(koi) == null && KoubeiTest.text(page, "王强") != null, 10000));
        // Its row draws the staff member's name on screen (the swiped-in 删除 stays off it).
        View name = KoubeiTest.text(page, "王强");
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue(at[0] + " of " + root.getWidth(), at[0] < root.getWidth());
        // The row swiped left shows its 删除; tapped where drawn, and then its 确认删除, it takes the right away again.
        float y = at[1] + name.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, y, 0));
        for (int i = 1; i <= 10; i++) {
            page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30, MotionEvent.ACTION_MOVE, 600 - i * 40, y, 0));
        }
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, 200, y, 0));
        Screens.waitFor(() -> false, 1000);
        Screens.tapDrawn(page.getRootView(), KoubeiTest.text(page, "删除"));
        Screens.tapDrawn(page.getRootView(), KoubeiTest.text(page, "确认删除"));
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> KoubeiTest.text(page, "已授权0人") != null && KoubeiTest.text(page, "王强") == null
                && KoubeiTest.text(page, "已授权列表为空") != null, 10000));
        // Turned while the order's details are up, the screen comes back without them.
        screen.recreate();
        assertTrue(Screens.waitFor(() -> screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f.getClass().getSimpleName().equals("OrderDetailFragment")), 10000));
    }

    /** Job 6.6: a staff member checked under 添加员工 and then hidden by a search gets the punch right with the one checked after it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void staffCheckedBeforeASearchGetTheRightToo() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13900000011");
        KoiManageActivity koi = Robolectric.buildActivity(KoiManageActivity.class,
                new Intent(RuntimeEnvironment.application, KoiManageActivity.class)).setup().get();
        View root = koi.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(root, "打卡确认授权") != null, 10000));
        KoubeiTest.clickable(KoubeiTest.text(root, "打卡确认授权")).performClick();
        assertTrue(Screens.waitFor(() -> koi.getSupportFragmentManager().findFragmentByTag("punchManageFragment") != null
                && koi.getSupportFragmentManager().findFragmentByTag("punchManageFragment").getView() != null, 10000));
        View page = koi.getSupportFragmentManager().findFragmentByTag("punchManageFragment").getView();
        Screens.tapDrawn(page.getRootView(), KoubeiTest.text(page, "添加员工"));
        assertTrue(Screens.waitFor(() -> picker(koi) != null && picker(koi).getDialog() != null && KoubeiTest.text(picker(koi).getDialog().getWindow().getDecorView(), "李娜") != null, 10000));
        View pick = picker(koi).getDialog().getWindow().getDecorView();
        Screens.tapDrawn(pick, KoubeiTest.text(pick, "张伟"));
        // A search for 李娜 hides 张伟, still checked: 确定(2) gives both the right.
        EditText search = pick.findViewById(R.id.search_edit);
        search.setText("李娜");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(pick, "张伟") == null, 10000));
        Screens.tapDrawn(pick, KoubeiTest.text(pick, "李娜"));
        Screens.tapDrawn(pick, KoubeiTest.text(pick, "确定(2)"));
        assertTrue(Screens.waitFor(() -> picker(koi) == null, 10000));
        for (String phone : Arrays.asList("13900000011", "13900000012")) {
            Object id = backend.store.userByPhone(phone).get("id");
            assertFalse(phone, backend.store.find("punch_auth", a -> String.valueOf(id).equals(String.valueOf(a.get("user_id")))).isEmpty());
        }
    }

    private static DialogFragment picker(KoiManageActivity koi) {
        return (DialogFragment) koi.getSupportFragmentManager().findFragmentByTag("choiceStaffFragment");
    }

    private static BuyTicketFragment buyForm(KoiManageActivity koi) {
        for (Fragment f : koi.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyTicketFragment) {
                return (BuyTicketFragment) f;
            }
        }
        return null;
    }
}
