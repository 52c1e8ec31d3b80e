package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seecar.LovecarSalerActivity;
import com.melvitra.kcwc.util.UserUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 3.1: the car tab deals car-series cards; liking the top card stores the like, and its 我要买 dialog asks dealers for a price. */
public class CarCardsTest extends WithBackend {

    private static final String PHONE = "13800000031";

    @Test
    public void likeTheTopCarSeriesCard() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);
        assertEquals(user.get("token"), UserUtil.getToken(RuntimeEnvironment.application));

        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(),
                Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));

        root.findViewById(R.id.like_button).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id"))).isEmpty(), 10000));
        List<Map<String, Object>> likes = backend.store.find("car_like", l -> user.get("id").equals(l.get("user_id")));
        assertEquals("1001", likes.get(0).get("series_id"));
        assertEquals(1, likes.get(0).get("is_love"));
    }

    /** Job 3.1 (the dialog of 3.4 and 3.9 too): 我要买 on the top card opens the ask dialog whole at StartApp's size; its 确定, tapped where drawn, asks for the price and opens the ask's dealers, and a dealer's reply is counted beside 爱车 on the car tab. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void askThePriceOfTheTopCard() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000315");
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));
        tapWhereDrawn(root, root.findViewById(R.id.favourite));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapWhereDrawn(dialog, dialog.findViewById(R.id.buy_car_buy_comfirm_btn));
        assertTrue(Screens.waitFor(() -> !backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id"))).isEmpty(), 10000));
        assertEquals(1001, backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id"))).get(0).get("series_id"));
        assertTrue(Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 5000));
        assertEquals(LovecarSalerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A salesman of the Nissan dealer takes the ask up; the car tab counts his unread reply beside 爱车.
        Screens.api(backend, "carorder/order/rapOrder", "token", backend.store.signIn(backend.store.userByPhone("13900000011")),
                "id", String.valueOf(backend.store.find("carorder", o -> user.get("id").equals(o.get("user_id"))).get(0).get("id")));
        MainActivity again = Screens.mainTab(1);
        assertTrue(Screens.waitFor(() -> again.findViewById(R.id.msg_count) != null && again.findViewById(R.id.msg_count).isShown()
                && "1".equals(((android.widget.TextView) again.findViewById(R.id.msg_count)).getText().toString()), 10000));
    }

    /** Taps the view at its middle, through the window that draws it, which must hold the view whole. */
    static void tapWhereDrawn(View window, View view) {
        int[] in = new int[2];
        int[] at = new int[2];
        window.getLocationOnScreen(in);
        view.getLocationOnScreen(at);
        int x = at[0] - in[0], y = at[1] - in[1];
        assertTrue(x + "," + y + " " + view.getWidth() + "x" + view.getHeight() + " in " + window.getWidth() + "x" + window.getHeight(),
                x >= 0 && y >= 0 && x + view.getWidth() <= window.getWidth() && y + view.getHeight() <= window.getHeight());
        Screens.tap(window, x + view.getWidth() / 2f, y + view.getHeight() / 2f);
    }
}
