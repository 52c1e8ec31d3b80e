/*
 * Opens the show's new-car list the way a banner or push does, through the general module opener
 * with an id, then checks the list, its share board and a car's detail page. Each step captures
 * the intent the previous screen started and builds it into the next screen.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.car.NewCarListActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 4.4: the show's new-car list, opened as a banner or push does, and a new car's detail. */
public class NewCarsTest extends WithBackend {

    @Test
    public void browseTheShowsNewCars() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000044");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list type and the id 401 are all the opener gets, just as a banner or push supplies
        // them.
        GotoModuleUtils.openGeneralModule(main, GotoModuleUtils.EVENT_NEW_CAR_LIST_TYPE, 401);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewCarListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = KoubeiTest.open(intent);
        View screen = list.getWindow().getDecorView();
        // The list loads from the backend asynchronously, so the test waits up to 20 seconds for a
        // known car's name.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "轩逸 2023款 1.6L CVT 智享版") != null, 20000));
        // The title's 分享 is drawn beside its icon and opens the share board.
        View share = KoubeiTest.text(screen, "分享");
        // A positive height shows that 分享 is laid out, not just present in the view tree.
        assertTrue(Screens.texts(screen).toString(), share != null && share.getHeight() > 0);
        Screens.tapDrawn(screen, share);
        // The share board opens as a popup window, not an activity, so it is read from the
        // application's latest popup.
        assertTrue(Screens.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("微信好友"));
        ShowMenuTest.tapItem(KoubeiTest.text(screen, "轩逸 2023款 1.6L CVT 智享版"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewCarDetailsActivity.class.getName(), next.getComponent().getClassName());
        View car = KoubeiTest.open(next).getWindow().getDecorView();
        // The detail's line joins the booth, the hall and the publish time into one string.
        assertTrue(Screens.texts(car).toString(), Screens.waitFor(() -> Screens.texts(car).contains("N1-01/N1馆 2024-06-07 10:00发布"), 20000));
    }
}
