package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.StartPageActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.util.PrefUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Jobs 1.1-1.3: the start page's splash ad (skip, tap), its update check, and the shared link it opens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static int userId;

    @BeforeClass
    public static void startBackend() {
        Backend backend = Backend.start();
        // The operator's splash ad leads to a user's page.
        userId = (Integer) backend.store.userByPhone("13900000011").get("id");
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("type", 22);
        extra.put("id", userId);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("module", "APP_START");
        banner.put("title", "新车上市");
        banner.put("image", backend.keepFile(Screens.png(0xffc62828)));
        banner.put("app_extra", extra);
        backend.store.insert("banner", banner);
    }

    @Test
    public void skipLeadsToMainScreen() {
        StartPageActivity start = openWithAd();
        Screens.tapDrawn(start.getWindow().getDecorView(), start.findViewById(R.id.count_timeTv));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void tapOnAdOpensItsPage() {
        StartPageActivity start = openWithAd();
        // The ad fills the screen: a tap in its middle opens the ad's page.
        View window = start.getWindow().getDecorView();
        Screens.tap(window, window.getWidth() / 2f, window.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        // The ad's page opens over the main screen (the last started comes first here).
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(userId, page.getIntExtra("id", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 1.2: at start the app asks for a newer version and keeps its download address. */
    @Test
    public void updateCheckKeepsTheNewVersionsAddress() {
        Backend backend = Backend.start();
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("version_code", 2);
        release.put("version_name", "2.0");
        release.put("note", "新版本");
        release.put("download_url", backend.baseUrl() + "files/get?id=1");
        backend.store.insert("app_version", release);

        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertTrue(idleUntil(() -> release.get("download_url").equals(PrefUtils.getString(start, "download_url")), 10000));
    }

    /** Job 1.3: a shared link to a salesperson's home opens the main screen with that salesperson's page. */
    @Test
    public void sharedLinkOpensSalespersonsHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/app?place=saler_home&businessId=3011"));
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, link).setup().get();
        assertTrue(start.isFinishing());
        MainActivity main = Screens.open(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("SalesHomePageFragment") != null, 10000));
        DialogFragment home = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SalesHomePageFragment");
        // The page shows the salesperson and the shop (shops.json: 3011 is 张伟 at 渝北日产4S店).
        assertTrue(Screens.waitFor(() -> home.getView() != null
                && Screens.texts(home.getView()).contains("张伟 | 渝北日产4S店"), 10000));
    }

    /** Job 1.1: back pressed on the start page within its first second: no main screen opens after it. */
    @Test
    public void backWithinTheFirstSecondOpensNoMainScreen() {
        ActivityController<StartPageActivity> controller = Robolectric.buildActivity(StartPageActivity.class).setup();
        StartPageActivity start = controller.get();
        TextView countdown = start.findViewById(R.id.count_timeTv);
        assertTrue(idleUntil(() -> countdown.getVisibility() == View.VISIBLE, 10000));
        start.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    /** Opens the start page and runs its looper, without moving its clock, until the ad's countdown shows. */
    private static StartPageActivity openWithAd() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        TextView countdown = start.findViewById(R.id.count_timeTv);
        assertTrue(idleUntil(() -> countdown.getVisibility() == View.VISIBLE, 10000));
        assertEquals("2 跳过", countdown.getText().toString());
        ImageView ad = start.findViewById(R.id.startiv);
        assertTrue("the ad's picture shows", idleUntil(() -> ad.getDrawable() != null, 10000));
        assertEquals(null, shadowOf(start).peekNextStartedActivity());
        return start;
    }

    private static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
