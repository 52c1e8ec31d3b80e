/*
 * Tests a chat with salesperson 3011 that books a visit to see a car. The booking form is opened
 * from the chat's entry button, and the car is picked through the series and car screens. Each
 * screen's result is passed back by hand to the one that started it. After the time is picked and
 * the form submitted, the store must hold one visit_order with that car and salesperson, and the
 * chat must show the order card. The second test picks only the time and expects the refusal toast
 * and no order.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.imui.activity.CostomerYuyueSeecarOrderActivity;
import com.melvitra.kcwc.imui.activity.SelectseriesActivity;
import com.melvitra.kcwc.imui.activity.SelectcarActivity;
import com.melvitra.kcwc.view.nestlistview.NestFullListView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 10.4: in a chat with a dealer's salesperson, a user books a visit to see a car. */
public class ChatBookingTest extends WithBackend {

    /**
     * Sent as the chat's mToSalerid and compared with the stored saler_id through String.valueOf.
     */
    private static final String SALER = "3011";

    /**
     * Depth-first, returns the first TextView whose text equals the wanted one; contentEquals also
     * matches styled CharSequence text. Gives null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, in tree order, each TextView with this id that is shown, so hidden rows are left
     * out.
     */
    private static List<TextView> all(View view, int id) {
        List<TextView> out = new java.util.ArrayList<>();
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Returns null rather than throwing, so waitFor can poll it until rows appear.
     */
    private static TextView first(View view, int id) {
        List<TextView> found = all(view, id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Opens the chat with the salesperson. */
    private static PrivateMsgActivity chat() {
        // The chat reads its arguments from a Bundle nested under the "data" extra.
        android.os.Bundle data = new android.os.Bundle();
        data.putString("mToSalerid", SALER);
        data.putString("type", "2");
        return Robolectric.buildActivity(PrivateMsgActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    /** From the chat's booking entry, the see-car booking form. */
    private static CostomerYuyueSeecarOrderActivity bookingForm(PrivateMsgActivity chat) {
        View entry = chat.findViewById(R.id.privatemsg_buyCarIv);
        // The entry only becomes visible once the chat has loaded.
        assertTrue(Screens.waitFor(() -> entry.getVisibility() == View.VISIBLE, 10000));
        entry.performClick();
        // The form is started for a result, which the test later hands back to the chat itself.
        ShadowActivity.IntentForResult form = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(CostomerYuyueSeecarOrderActivity.class.getName(), form.intent.getComponent().getClassName());
        return Robolectric.buildActivity(CostomerYuyueSeecarOrderActivity.class, form.intent).setup().get();
    }

    /** Picks the visit time in the time picker as shown (its first offered time). */
    private static void pickTime(Activity form) {
        form.findViewById(R.id.yuyue_timeELV).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming at once keeps the picker's first offered time.
        findText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void bookSeeCarVisit() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000104");
        PrivateMsgActivity chat = chat();
        // The chat opens with the salesperson's card: the name, the position and the shop.
        View top = chat.getWindow().getDecorView();
        // Position and shop come as one text joined by a bar.
        assertTrue(Screens.texts(top).toString(), Screens.waitFor(() -> Screens.texts(top).containsAll(java.util.Arrays.asList("张伟", "销售顾问|渝北日产4S店")), 10000));
        CostomerYuyueSeecarOrderActivity form = bookingForm(chat);

        // The car comes back from the shop's series and car pickers.
        form.findViewById(R.id.yuyue_carELV).performClick();
        ShadowActivity.IntentForResult series = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectseriesActivity.class.getName(), series.intent.getComponent().getClassName());
        SelectseriesActivity seriesScreen = Robolectric.buildActivity(SelectseriesActivity.class, series.intent).setup().get();
        assertTrue(Screens.waitFor(() -> first(seriesScreen.getWindow().getDecorView(), R.id.series_nameTV) != null, 10000));
        TextView seriesName = first(seriesScreen.getWindow().getDecorView(), R.id.series_nameTV);
        String chosenSeries = seriesName.getText().toString();
        View row = seriesName;
        // Climbs from the name to the list's direct child, the row that takes the click.
        while (!(row.getParent() instanceof NestFullListView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowActivity.IntentForResult cars = shadowOf(seriesScreen).getNextStartedActivityForResult();
        assertEquals(SelectcarActivity.class.getName(), cars.intent.getComponent().getClassName());
        SelectcarActivity carScreen = Robolectric.buildActivity(SelectcarActivity.class, cars.intent).setup().get();
        // The list opens with "any model" of the series; the user takes the first real model.
        assertTrue(Screens.waitFor(() -> all(carScreen.getWindow().getDecorView(), R.id.carnameTv).size() > 1, 10000));
        // Index 0 is the series' "any model" entry, so index 1 is the first real model; the wait
        // above needs more than one row for that.
        TextView model = all(carScreen.getWindow().getDecorView(), R.id.carnameTv).get(1);
        model.performClick();
        // Choosing a model finishes the car screen straight away with its result set.
        assertTrue(carScreen.isFinishing());
        // Results are chained by hand: car screen to series screen here, then series screen to the
        // form below.
        shadowOf(seriesScreen).receiveResult(cars.intent, shadowOf(carScreen).getResultCode(), shadowOf(carScreen).getResultIntent());
        assertTrue(seriesScreen.isFinishing());
        shadowOf(form).receiveResult(series.intent, shadowOf(seriesScreen).getResultCode(), shadowOf(seriesScreen).getResultIntent());
        // The form's car row shows the chosen car's name, which must contain the series picked
        // earlier.
        String carName = ((com.melvitra.kcwc.view.EditInfoLayoutView) form.findViewById(R.id.yuyue_carELV)).getDesc();
        assertTrue(carName.contains(chosenSeries));
        pickTime(form);
        form.findViewById(R.id.yuyue_submittv).performClick();

        assertTrue(Screens.waitFor(form::isFinishing, 10000));
        // The form reports success to the chat as RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        List<Map<String, Object>> orders = backend.store.find("visit_order", o -> me.get("id").equals(o.get("user_id")));
        assertEquals(1, orders.size());
        assertEquals(carName, orders.get(0).get("car_name"));
        // String.valueOf lets the stored id match whether it is held as a number or a string.
        assertEquals(SALER, String.valueOf(orders.get(0).get("saler_id")));

        // Back in the chat, the booking's order card.
        shadowOf(chat).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        View messages = chat.getWindow().getDecorView();
        // The card shows the car name and the user's phone, 13800000104.
        assertTrue(Screens.texts(messages).toString(), Screens.waitFor(() -> Screens.texts(messages).contains("预约看车订单")
                && Screens.texts(messages).contains("车型：" + carName) && Screens.texts(messages).contains("电话：13800000104"), 10000));
    }

    /** Job 10.4's rule: a booking needs the car; without it the app's own word refuses it. */
    @Test
    public void carRequired() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000105");
        CostomerYuyueSeecarOrderActivity form = bookingForm(chat());
        // Only the time is set, so the car check is the one that refuses the booking.
        pickTime(form);
        form.findViewById(R.id.yuyue_submittv).performClick();
        assertEquals("请选择意向车型", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no order row exists for this user.
        assertTrue(backend.store.find("visit_order", o -> me.get("id").equals(o.get("user_id"))).isEmpty());
    }
}
