package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.ticket.OrderListActivity;
import com.melvitra.kcwc.ticket.PreRegistrationActivity;
import com.melvitra.kcwc.ticket.PurchaseTicketActivity;
import com.melvitra.kcwc.ticket.TicketPayStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 7.7: pre-register for a show's free ticket (name and phone required; once per user; a 票证 notice opens it again); buying one leaves an unpaid order, and paying it ends on the payment result page (not paid, 继续支付). */
public class FreeTicketTest extends WithBackend {

    private static final String PHONE = "13800000077";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void preRegisterForAFreeTicket() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        // As the show's menu opens it: the show (backend/shows.json, 401).
        PreRegistrationActivity register = open(new Intent(RuntimeEnvironment.application, PreRegistrationActivity.class).putExtra("id", "401"));
        // Without a name it is refused with the screen's own message.
        ((TextView) register.findViewById(R.id.pre_reg_phone)).setText(PHONE);
        register.findViewById(R.id.pre_reg_submit).performClick();
        assertEquals("请填写姓名和11位手机号", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // 票种 opens the show's free classes; a tap on one picks it for the form.
        register.findViewById(R.id.pre_reg_ticket_class).performClick();
        assertTrue(Screens.waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("ChooseTicketClassFragment") != null, 5000));
        View list = register.getSupportFragmentManager().findFragmentByTag("ChooseTicketClassFragment").getView().findViewById(R.id.qa_fragment_rv_qa);
        assertTrue(Screens.waitFor(() -> ((ViewGroup) list).getChildCount() > 0 && ((ViewGroup) list).getChildAt(0).getHeight() > 0, 5000));
        View row = ((ViewGroup) list).getChildAt(0);
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("预登记免费票"));
        Screens.tap(row, row.getWidth() / 2f, row.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> register.getSupportFragmentManager().findFragmentByTag("ChooseTicketClassFragment") == null
                && "预登记免费票".contentEquals(((TextView) register.findViewById(R.id.pre_reg_ticket_class)).getText()), 5000));

        ((TextView) register.findViewById(R.id.pre_reg_name)).setText("张三");
        register.findViewById(R.id.pre_reg_submit).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("ticket_order", o -> user.get("id").equals(o.get("user_id"))).isEmpty(), 10000));
        Map<String, Object> order = backend.store.find("ticket_order", o -> user.get("id").equals(o.get("user_id"))).get(0);
        assertEquals(1, order.get("status"));
        assertEquals(1, backend.store.find("ticket_item", i -> order.get("id").equals(i.get("order_id"))).size());

        // Its 票证 notice's 查看预登记 opens the show's pre-registration again, where a second registration is refused.
        PreRegistrationActivity again = open(MyTicketsTest.notice("票证", "1", "您已预登记预登记免费票，凭票入场", "查看预登记"));
        ((TextView) again.findViewById(R.id.pre_reg_name)).setText("张三");
        ((TextView) again.findViewById(R.id.pre_reg_phone)).setText(PHONE);
        again.findViewById(R.id.pre_reg_submit).performClick();
        assertTrue(Screens.waitFor(() -> "您已登记过了".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
    }

    @Test
    public void buyATicketLeavesAnUnpaidOrder() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000078");

        PurchaseTicketActivity buy = Robolectric.buildActivity(PurchaseTicketActivity.class,
                new Intent(RuntimeEnvironment.application, PurchaseTicketActivity.class).putExtra("id", "401")).setup().get();
        View root = buy.getWindow().getDecorView();
        // The first priced ticket is chosen: its price is the total.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("普通票")
                && "￥50".equals(((TextView) buy.findViewById(R.id.totalTv)).getText().toString()), 10000));
        buy.findViewById(R.id.submitOrder).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null, 10000));
        Intent orderIntent = shadowOf(buy).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orderIntent.getComponent().getClassName());
        Map<String, Object> order = backend.store.find("ticket_order", o -> user.get("id").equals(o.get("user_id"))).get(0);
        assertEquals(0, order.get("status"));
        assertEquals("50.00", order.get("amount"));

        // Paying the order: the payment is not made, and the result page says so and offers to go on paying.
        OrderListActivity pay = (OrderListActivity) KoubeiTest.open(orderIntent);
        pay.findViewById(R.id.ticket_order_pay).performClick();
        // The result page is the next screen started for a result (others started earlier in the run are passed over).
        Intent[] found = new Intent[1];
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(pay).getNextStartedActivityForResult();
            if (next != null && TicketPayStatusActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                found[0] = next.intent;
            }
            return found[0] != null;
        }, 10000));
        Intent statusIntent = found[0];
        Activity status = KoubeiTest.open(statusIntent);
        View statusRoot = status.getWindow().getDecorView();
        assertTrue(Screens.texts(statusRoot).toString(), Screens.waitFor(() -> Screens.texts(statusRoot).containsAll(java.util.Arrays.asList("订单支付", "支付未完成", "继续支付"))
                && !Screens.texts(statusRoot).contains("查看门票"), 10000));
        assertEquals(0, order.get("status"));
        status.findViewById(R.id.continuePayBtn).performClick();
        assertTrue(status.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(status).getResultCode());
    }

    private static PreRegistrationActivity open(Intent intent) {
        PreRegistrationActivity register = Screens.open(PreRegistrationActivity.class, intent);
        TextView ticketClass = register.findViewById(R.id.pre_reg_ticket_class);
        assertTrue(Screens.waitFor(() -> "预登记免费票".equals(ticketClass.getText().toString()), 10000));
        return register;
    }
}
