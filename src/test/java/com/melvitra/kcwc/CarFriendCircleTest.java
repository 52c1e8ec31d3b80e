package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melvitra.kcwc.app.selectbrand.GlobalSelectBrandActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.ActivityUserPageBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.play.circle.CarfriendCircleActivity;
import com.melvitra.kcwc.play.circle.CircleByCarseriesActivity;
import com.melvitra.kcwc.play.circle.CircleCategorylistActivity;
import com.melvitra.kcwc.play.circle.CircleSearchActivity;
import com.melvitra.kcwc.play.circle.MyCarfriendCircleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/** Job 5.21: a signed-in user browses the car-friend circles, joins one by its car, searches another and joins it, and finds them among their circles. */
public class CarFriendCircleTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseSearchAndJoinACircle() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000521");
        Application app = RuntimeEnvironment.getApplication();

        // The user page's circle card opens the circles home (CarfriendCircleActivity.start).
        CarfriendCircleActivity home = Robolectric.buildActivity(CarfriendCircleActivity.class,
                new Intent(app, CarfriendCircleActivity.class)).setup().get();
        View root = home.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !backend.store.find("circle", c -> true).isEmpty(), 10000));
        Map<String, Object> circle = backend.store.find("circle", c -> true).get(0);
        String title = (String) circle.get("title");
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(title), 10000));

        // 热门车友圈's 更多 opens the circles by car, its brand picker first: the user picks 丰田 卡罗拉 and taps its circle's 加入.
        Screens.tapDrawn(root, home.findViewById(R.id.carfriend_circle_hotmoreBtn));
        CircleByCarseriesActivity byCar = Screens.open(CircleByCarseriesActivity.class, shadowOf(app).getNextStartedActivity());
        CarBean series = new CarBean();
        series.brandId = 12;
        series.seriesId = 1002;
        series.brandName = "丰田";
        series.seriesName = "卡罗拉";
        shadowOf(byCar).receiveResult(shadowOf(byCar).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new GlobalSelectBrandActivity.SelectBrandIntentBuilder(byCar).setSelectedSeries(series).buildResultIntent());
        View byCarRoot = byCar.getWindow().getDecorView();
        assertTrue(Screens.texts(byCarRoot).toString(), Screens.waitFor(() -> Screens.texts(byCarRoot).contains("卡罗拉车友圈"), 10000));
        Screens.tapDrawn(byCarRoot, byCar.findViewById(R.id.circlebycar_fellowBtn));
        Object corolla = backend.store.find("circle", c -> "卡罗拉车友圈".equals(c.get("title"))).get(0).get("topic_id");
        assertTrue(Screens.waitFor(() -> !backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id"))
                && corolla.equals(f.get("topic_id"))).isEmpty(), 10000));
        // A finger pulled down the list reloads it with the circle's new number of members.
        String members = backend.store.find("topic_follow", f -> corolla.equals(f.get("topic_id"))).size() + "人";
        assertTrue(Screens.waitFor(() -> {
            drag(byCarRoot, byCar.findViewById(R.id.mycarfriend_circleRv), 0.9f);
            return Screens.texts(byCarRoot).contains(members);
        }, 10000));

        // The title bar's search button opens the circle search.
        home.findViewById(R.id.title_function_btn).performClick();
        CircleSearchActivity search = Screens.open(CircleSearchActivity.class, shadowOf(app).getNextStartedActivity());
        View searchRoot = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.et_search);
        box.setText(title.replace("车友圈", ""));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> Screens.texts(searchRoot).contains(title)
                && search.findViewById(R.id.circlebycar_fellowBtn) != null, 10000));

        search.findViewById(R.id.circlebycar_fellowBtn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id"))
                && circle.get("topic_id").equals(f.get("topic_id"))).isEmpty(), 10000));

        // The joined circle is among my circles.
        MyCarfriendCircleActivity mine = Robolectric.buildActivity(MyCarfriendCircleActivity.class,
                new Intent(app, MyCarfriendCircleActivity.class)).setup().get();
        View mineRoot = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(mineRoot).toString(), Screens.waitFor(() -> Screens.texts(mineRoot).contains(title), 10000));

        // The info tab of the user's page shows the circle card (车友圈) with the joined circle.
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class, new Intent(app, UserPageActivity.class).putExtra("id", (int) (Integer) me.get("id"))).setup().get();
        ((ActivityUserPageBinding) DataBindingUtil.findBinding(page.findViewById(R.id.layout_root))).viewPager.setCurrentItem(1);
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(Screens.texts(pageRoot).toString(), Screens.waitFor(() -> Screens.shows(pageRoot, "加入的车友圈 *2"), 20000));

        // 删除 among my circles leaves that circle.
        mine.findViewById(R.id.mycircle_deltv).performClick();
        assertTrue(Screens.waitFor(() -> backend.store.find("topic_follow", f -> me.get("id").equals(f.get("user_id"))).size() == 1, 10000));

        // Twenty-one more circles, all joined: more than a page of the search (10 a page) and of my circles (20).
        List<String> camps = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            camps.add("星空营地" + i + "号");
            Screens.api(backend, "thread/topic/createTopic", "token", (String) me.get("token"), "title", camps.get(i - 1), "category_id", "2", "category_title", "生活");
            Screens.api(backend, "thread/topic/postTopicAttention", "token", (String) me.get("token"), "topic_title", camps.get(i - 1));
        }
        // Searched for, they all come as the list is scrolled with a finger, page by page.
        box.setText("星空营地");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Its first page (the newest first) is on screen before the finger goes down: a finger drawn while it is on its way scrolls it past its first rows.
        assertTrue(Screens.waitFor(() -> Screens.texts(searchRoot).contains(camps.get(20)), 10000));
        assertTrue(scrollsThrough(searchRoot, () -> search.findViewById(R.id.rv_common), camps));
        // So do my circles, from 我的车友圈's 更多 on the circles home opened again.
        CarfriendCircleActivity again = Robolectric.buildActivity(CarfriendCircleActivity.class, new Intent(app, CarfriendCircleActivity.class)).setup().get();
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(againRoot).contains(camps.get(20)), 10000));
        // The brand picker the circles by car started is passed over.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Screens.tapDrawn(againRoot, again.findViewById(R.id.carfriend_circle_mymoreBtn));
        MyCarfriendCircleActivity mineAll = Screens.open(MyCarfriendCircleActivity.class, shadowOf(app).getNextStartedActivity());
        // Its first page (the newest joined first) has come before the finger goes down.
        assertTrue(Screens.waitFor(() -> Screens.texts(mineAll.getWindow().getDecorView()).contains(camps.get(20)), 10000));
        assertTrue(scrollsThrough(mineAll.getWindow().getDecorView(), () -> mineAll.findViewById(R.id.mycarfriend_circleRv), camps));
        // And so do the circles of 生活 in 全部分类, opened at 生活 from the category grid on the circles home.
        Screens.tapDrawn(againRoot, ((ViewGroup) again.findViewById(R.id.carfriend_circle_cateGv)).getChildAt(2));
        assertTrue(Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        View catsRoot = Screens.open(CircleCategorylistActivity.class, shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(catsRoot).contains(camps.get(20)), 10000));
        View life = Screens.views(catsRoot, R.id.rv_common).stream().filter(v -> Screens.texts(v).contains(camps.get(20))).findFirst().get();
        assertTrue(scrollsThrough(catsRoot, () -> life, camps));
    }

    /** A pull of the hot circles past their end, begun while a short one springs back, stays with the finger. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPullDuringTheSpringBackStaysWithTheFinger() {
        Backend.start();
        ActivityController<CarfriendCircleActivity> controller = Robolectric.buildActivity(
                CarfriendCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), CarfriendCircleActivity.class)).setup();
        RecyclerView hot = controller.get().findViewById(R.id.carfriend_circle_hotRv);
        assertTrue(Screens.waitFor(() -> hot.getChildCount() > 0, 10000));
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> !hot.canScrollHorizontally(1), 10000));
        View more = controller.get().findViewById(R.id.carfriend_circle_hotMore);
        float x = more.getWidth() / 2f;
        float y = more.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int pull = 0; pull < 2; pull++) {
            more.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            more.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x - 40, y, 0));
            more.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x - 140, y, 0));
            if (pull == 0) {
                more.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x - 140, y, 0));
            }
        }
        // The finger still holds the second pull when the first one's spring-back would have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(String.valueOf(hot.getTranslationX()), hot.getTranslationX() < 0);
        more.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x - 140, y, 0));
        controller.pause().stop().destroy();
    }

    /** Scrolls the list with a finger until each of the titles has been on screen. */
    private static boolean scrollsThrough(View root, Supplier<View> list, List<String> titles) {
        Set<String> seen = new HashSet<>();
        return Screens.waitFor(() -> {
            seen.addAll(Screens.texts(root));
            if (seen.containsAll(titles)) {
                return true;
            }
            drag(root, list.get(), -0.5f);
            return false;
        }, 20000);
    }

    /** Draws a finger over the list by a share of its height, down (a pull) or up (a scroll, below 0), and holds it still before lifting. */
    static void drag(View root, View list, float share) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float from = share < 0 ? at[1] + list.getHeight() - 40 : at[1] + 40;
        float by = share * list.getHeight() / 10;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 30, android.view.MotionEvent.ACTION_MOVE, x, from + by * i, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 600, android.view.MotionEvent.ACTION_UP, x, from + by * 10, 0));
    }
}
