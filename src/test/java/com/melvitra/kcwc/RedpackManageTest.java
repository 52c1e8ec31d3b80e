package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.redpack.RedpackCashActivity;
import com.melvitra.kcwc.redpack.RedpackCashDetailActivity;
import com.melvitra.kcwc.redpack.RedpackCreateSuccessActivity;
import com.melvitra.kcwc.redpack.RedpackJoinerActivity;
import com.melvitra.kcwc.redpack.RedpackManageListActivity;
import com.melvitra.kcwc.redpack.RedpackTicketDetailActivity;
import com.melvitra.kcwc.redpack.RepackErcodeActivity;
import com.melvitra.kcwc.redpack.view.RedpackManageItemRow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 7.12: a shop's staff create a cash redpack, which then heads the shop's redpack list and, a 定额 one, pays each opener its share; a ticket redpack's page names its show, and its 中奖记录 its openers; a nameless one, or one whose share is above its total, is refused. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RedpackManageTest extends WithBackend {

    /** A salesman of shop 301 (backend/shops.json). */
    private static final String STAFF = "13900000012";

    /** A user who opens the ticket redpack. */
    private static final String OPENER = "13800000712";

    /** Another opener of it. */
    private static final String OTHER = "13800000719";

    @Test
    public void createACashRedpack() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> staff = Screens.signIn(backend, STAFF);

        // As the manage list's create menu opens it ("现金红包").
        RedpackCashActivity create = Robolectric.buildActivity(RedpackCashActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackCashActivity.class)).setup().get();
        ((TextView) create.findViewById(R.id.redpack_nameEd)).setText("开业现金红包");
        ((TextView) create.findViewById(R.id.redpack_totalmoneyed)).setText("25");
        ((TextView) create.findViewById(R.id.redpack_dingePriceEd)).setText("8");
        ((TextView) create.findViewById(R.id.redpack_welcomeed)).setText("欢迎光临");
        ((TextView) create.findViewById(R.id.repback_possibiltyEd)).setText("80");
        pickTime(create, R.id.redpack_starttimetv);
        pickTime(create, R.id.redpack_endtimetv);
        Screens.tapDrawn(create.getWindow().getDecorView(), create.findViewById(R.id.redpack_createbtn));
        assertTrue(Screens.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null, 10000));
        assertEquals(RedpackCreateSuccessActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        List<Map<String, Object>> made = backend.store.find("redpack", p -> "开业现金红包".equals(p.get("name")));
        assertEquals(1, made.size());
        assertEquals(3, made.get(0).get("prize_nums"));
        assertEquals(staff.get("id"), made.get(0).get("user_id"));

        RedpackManageListActivity list = Robolectric.buildActivity(RedpackManageListActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackManageListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("开业现金红包"), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, "创建时间: " + Screens.TIME));
        // The on/off toggle reads what a tap on it does: 下架 while the packet is on; taken down
        // (after the confirmation), it reads 上架.
        assertEquals("下架", ((TextView) Screens.views(root, R.id.redpack_isonword).get(0)).getText().toString());
        Screens.tapDrawn(root, Screens.views(root, R.id.redpack_isonbtn).get(0));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(ask, PushLotteryTest.confirm(ask));
        assertTrue(Screens.waitFor(() -> "上架".equals(((TextView) Screens.views(root, R.id.redpack_isonword).get(0)).getText().toString()), 10000));
        assertEquals(2, made.get(0).get("is_on"));
        // The packet's page shows the chance it was set to.
        View row = root.findViewById(R.id.redpack_name);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        Screens.tap(root, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        RedpackCashDetailActivity detail = Screens.open(RedpackCashDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(detailRoot).toString(), Screens.waitFor(() -> Screens.texts(detailRoot).contains("80%"), 10000));
        // A pushed packet has no QR code: no 查看二维码 that a tap would do nothing with.
        assertFalse(Screens.texts(detailRoot).toString(), Screens.texts(detailRoot).contains("查看二维码"));
        // No one has taken one yet, so it may be deleted: 删除 shows, worded, and a tap asks 确认删除红包吗？ over 确定.
        View delete = detail.findViewById(R.id.title_function_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Screens.tapDrawn(detailRoot, delete);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View sure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView question = sure.findViewById(R.id.custom_choose_dialog_content);
        assertTrue(Screens.texts(sure).toString(), question.isShown() && "确认删除红包吗？".contentEquals(question.getText()) && PushLotteryTest.confirm(sure).isShown());
        // Put on again (上架), the 定额 packet pays an opener its 8, not an even third of the 25.
        Screens.tapDrawn(root, Screens.views(root, R.id.redpack_isonbtn).get(0));
        assertTrue(Screens.waitFor(() -> Integer.valueOf(1).equals(made.get(0).get("is_on")), 10000));
        Screens.api(backend, "redpack/redpack/sendRedpack", "token", backend.store.signIn(backend.store.userByPhone(OPENER)), "rid", String.valueOf(made.get(0).get("id")));
        assertEquals("8.00", backend.store.find("redpack_record", x -> made.get(0).get("id").equals(x.get("rid"))).get(0).get("money"));
    }

    /** A ticket redpack's page names, in its 门票 row, the show whose ticket it gives, reads the range it was set to, is not under review (as its row), and its 查看二维码 opens a QR packet's code; its 中奖记录 lists each opener with phone and time, and a search sent from a phone's keyboard by one opener's name lists only that opener. */
    @Test
    public void aTicketRedpackNamesItsShow() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> staff = Screens.signIn(backend, STAFF);
        Screens.api(backend, "redpack/redpack/save", "token", (String) staff.get("token"), "name", "开业门票红包", "send_type", "3", "act_type", "4",
                "prize_nums", "3", "prize_prize_id", "4202", "welcome_word", "欢迎看展", "diameter", "800");
        Object rid = backend.store.find("redpack", p -> "开业门票红包".equals(p.get("name"))).get(0).get("id");
        Screens.api(backend, "redpack/redpack/sendRedpack", "token", backend.store.signIn(backend.store.userByPhone(OPENER)), "rid", String.valueOf(rid));
        Screens.api(backend, "redpack/redpack/sendRedpack", "token", backend.store.signIn(backend.store.userByPhone(OTHER)), "rid", String.valueOf(rid));
        RedpackManageListActivity list = Robolectric.buildActivity(RedpackManageListActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackManageListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("开业门票红包"), 10000));
        Screens.tapDrawn(root, KoubeiTest.text(root, "开业门票红包"));
        assertTrue(Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 10000));
        RedpackTicketDetailActivity ticket = Screens.open(RedpackTicketDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View detail = ticket.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> "重庆国际车展".equals(((TextView) detail.findViewById(R.id.redpack_eventNametv)).getText().toString()), 10000));
        // As set and as the list has it: an 800米 range, not under review, and its 查看二维码 opens the QR code.
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("800米") && !Screens.texts(detail).contains("审核中"));
        Screens.tapDrawn(detail, ticket.findViewById(R.id.redpack_erweimaIv));
        assertEquals(RepackErcodeActivity.class.getName(), shadowOf(ticket).getNextStartedActivity().getComponent().getClassName());

        View row = KoubeiTest.text(root, "开业门票红包");
        while (!(row instanceof RedpackManageItemRow)) {
            row = (View) row.getParent();
        }
        Screens.tapDrawn(root, row.findViewById(R.id.redpack_joinnums));
        RedpackJoinerActivity joiners = Screens.open(RedpackJoinerActivity.class, shadowOf(list).getNextStartedActivity());
        View joinersRoot = joiners.getWindow().getDecorView();
        assertTrue(Screens.texts(joinersRoot).toString(), Screens.waitFor(() -> Screens.texts(joinersRoot).contains(OPENER)
                && Screens.texts(joinersRoot).contains(OTHER)
                && Screens.shows(joinersRoot, "\\d{2}-\\d{2} \\d{2}:\\d{2}"), 10000));
        // Searched as on a phone: the field asks the keyboard for a plain Enter key (not 完成), the
        // keyboard types the opener's name into it and sends that key's down and up.
        EditText search = joiners.findViewById(R.id.redpackjoiner_searchEd);
        Screens.tapDrawn(joinersRoot, search);
        EditorInfo asked = new EditorInfo();
        InputConnection keyboard = search.onCreateInputConnection(asked);
        assertTrue(Integer.toHexString(asked.imeOptions), (asked.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0);
        keyboard.commitText(String.valueOf(backend.store.userByPhone(OPENER).get("nickname")), 1);
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            search.dispatchKeyEvent(new KeyEvent(0, 0, action, KeyEvent.KEYCODE_ENTER, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
        assertTrue(Screens.texts(joinersRoot).toString(), Screens.waitFor(() -> Screens.texts(joinersRoot).contains(OPENER)
                && !Screens.texts(joinersRoot).contains(OTHER), 10000));
    }

    @Test
    public void aRedpackWithoutANameIsRefused() {
        Backend backend = Backend.start();
        Screens.signIn(backend, STAFF);
        RedpackCashActivity create = Robolectric.buildActivity(RedpackCashActivity.class,
                new Intent(RuntimeEnvironment.application, RedpackCashActivity.class)).setup().get();
        ((TextView) create.findViewById(R.id.redpack_totalmoneyed)).setText("50");
        ((TextView) create.findViewById(R.id.redpack_dingePriceEd)).setText("5");
        pickTime(create, R.id.redpack_starttimetv);
        pickTime(create, R.id.redpack_endtimetv);
        create.findViewById(R.id.redpack_createbtn).performClick();
        assertTrue(Screens.waitFor(() -> "请填写红包名称和数量".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(shadowOf(create).peekNextStartedActivity() == null);
        // Named, but each share above the total: refused with that mistake.
        ((TextView) create.findViewById(R.id.redpack_nameEd)).setText("周末红包");
        ((TextView) create.findViewById(R.id.redpack_dingePriceEd)).setText("60");
        create.findViewById(R.id.redpack_createbtn).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "单个红包金额不能大于红包总金额".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertTrue(shadowOf(create).peekNextStartedActivity() == null);
    }

    /** Taps the time field and confirms the picker's time (now). */
    private static void pickTime(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PushLotteryTest.confirm(picker).performClick();
        assertTrue(((TextView) activity.findViewById(id)).getText().length() > 0);
    }
}
