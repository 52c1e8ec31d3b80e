package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;
import com.melvitra.kcwc.util.UserUtil;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3.6 and 3.7: owner reviews (koubei) of a car series, read and written. */
@RunWith(RobolectricTestRunner.class)
public class KoubeiTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    /** Job 3.6: another owner's review shows in the series detail, its list and its detail. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void readAnOwnersReview() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000361");
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(owner), "car_id", "100102",
                "general_comment", "油耗低，后排宽敞，开了一年很省心", "general_comment_score", "5", "pleased", "省油", "no_pleased", "隔音一般",
                "yz_score", "4", "yz_comment", "耐看", "yh_score", "5", "yh_comment", "百公里6升", "kj_score", "4", "kj_comment", "后排宽",
                "ssx_score", "4", "ssx_comment", "座椅软", "jsty_score", "3", "jsty_comment", "平顺", "buy_time", "2023-05", "driving_kilometers", "12000",
                "fuel_consumption", "6.1", "city_id", "500100");
        CarSeriesDetailTest.signIn(backend, "13800000362");

        Activity detailScreen = seriesDetail("1001");
        View detail = detailScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("查看更多"), 20000));
        clickable(text(detail, "查看更多")).performClick();
        Activity listScreen = open(shadowOf(detailScreen).getNextStartedActivity());
        View list = listScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> text(list, "user0361") != null, 20000));
        clickable(text(list, "user0361")).performClick();
        View review = open(shadowOf(listScreen).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(review).toString(), Screens.waitFor(() -> Screens.texts(review).contains("省油")
                && Screens.texts(review).contains("重庆 | 2023-05 | 行驶里程：12000km"), 20000));
    }

    /** Job 3.7's rule: an empty review is refused with the form's message for its first required row. */
    @Test
    public void anEmptyReviewIsRefused() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = CarSeriesDetailTest.signIn(backend, "13800000371");
        Activity detailScreen = seriesDetail("1002");
        View detail = detailScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("去发表"), 20000));
        clickable(text(detail, "去发表")).performClick();
        Activity issue = open(shadowOf(detailScreen).getNextStartedActivity());
        issue.findViewById(R.id.send).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "请选择车型信息".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(backend.store.find("koubei", k -> user.get("id").equals(k.get("user_id"))).isEmpty());
    }

    /** The series detail as the search and the liked-cars list open it: by its id, from the main screen. */
    static Activity seriesDetail(String seriesId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarDiscoveryDetailActivity.start(main, seriesId, "car");
        return open(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        View at = view;
        while (at != null && !at.hasOnClickListeners()) {
            ViewParent parent = at.getParent();
            at = parent instanceof View ? (View) parent : null;
        }
        assertNotNull("nothing clickable around " + view, at);
        return at;
    }
}
