package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3.4: tapping the top car card opens the series detail with its price, its owners' reviews, dealers and auto show. */
public class CarSeriesDetailTest extends WithBackend {

    private static final String PHONE = "13800000034";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapTheTopCardOpensTheSeriesDetail() throws Exception {
        Backend backend = Backend.start();
        // An owner's review of the top card's series (轩逸).
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(backend.store.userByPhone("13800000341")), "car_id", "100101",
                "general_comment", "首屏就能看到的口碑", "general_comment_score", "4");
        Screens.signIn(backend, PHONE);
        MainActivity main = Screens.mainTab(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("轩逸"), 30000));

        ViewGroup frame = root.findViewById(R.id.frame);
        View top = frame.getChildAt(frame.getChildCount() - 1);
        Screens.tap(top, 10, 10);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(CarDiscoveryDetailActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<CarDiscoveryDetailActivity> controller = Robolectric.buildActivity(CarDiscoveryDetailActivity.class, intent).setup();
        View screen = controller.get().getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("9.98-17.49万"), 20000));
        // The first draw (the card's) lists the series' reviews under 车主口碑 (its first three: in a full run others' may come first).
        View reviews = (View) KoubeiTest.text(screen, "车主口碑").getParent();
        assertTrue(Screens.texts(reviews).toString(), Screens.texts(reviews).contains("查看更多") && Screens.shows(reviews, "user\\d{4}"));

        // Coming back to the screen fetches the full detail: the dealers that quote and the show.
        controller.pause().resume();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("帮你选车，附近1家经销商报价")
                && Screens.texts(screen).contains("重庆国际车展"), 20000));
        // The series recommended beside it are drawn under 推荐车系.
        ViewGroup recommended = screen.findViewById(R.id.recommend_car_content);
        assertTrue(Screens.waitFor(() -> recommended.getChildCount() > 0 && recommended.getChildAt(0).getHeight() > 0, 10000));

        // 卡罗拉 there, a series no show has, opens with no 车展活动 block (an empty one crashed when tapped).
        View corolla = KoubeiTest.clickable(KoubeiTest.text(recommended, "卡罗拉"));
        corolla.requestRectangleOnScreen(new android.graphics.Rect(0, 0, corolla.getWidth(), corolla.getHeight()), true);
        Screens.tapDrawn(screen, corolla);
        View other = KoubeiTest.open(shadowOf(controller.get()).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(other).toString(), Screens.waitFor(() -> Screens.texts(other).contains("11.98-15.98万"), 20000));
        assertFalse(Screens.texts(other).toString(), Screens.texts(other).contains("车展活动"));
    }
}
