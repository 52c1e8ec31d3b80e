package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationListActivity;
import com.melvitra.kcwc.friend.carplay.nodeevalution.PublishNodeEvaluationActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.see.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 5.19: a signed-in user rates a road-book stop from its ratings list (a too short text is refused first) and finds the rating counted and listed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NodeEvaluationTest extends WithBackend {

    @Test
    public void rateAStop() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800000519");
        String token = backend.store.signIn(me);
        JsonNode store = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchStore",
                "token", token, "lat", "29.56", "lng", "106.55")).get("data").get(0);
        int storeId = store.get("id").asInt();

        int bookId = RoadMapTest.publishBook(backend, backend.store.signIn(backend.store.userByPhone("13900000519")), "江北点评一日", "重庆", "到店点评", "1", store.get("name").asText(), String.valueOf(storeId), "29.56", "106.55");

        Screens.signIn(backend, "13800000519");
        Application app = RuntimeEnvironment.getApplication();

        // A stop on the road-book map opens its ratings by the book and the stop's id (RoadLineInfoViewHolder.onClickEvaluationMore), named by the stop; a stop at a shop is the shop's node.
        NodeEvaluationListActivity stop = Robolectric.buildActivity(NodeEvaluationListActivity.class,
                new Intent(app, NodeEvaluationListActivity.class).putExtra("id", storeId).putExtra("id2", bookId)).setup().get();
        TextView stopTitle = stop.findViewById(R.id.tv_title);
        assertTrue(Screens.waitFor(() -> store.get("name").asText().contentEquals(stopTitle.getText()), 10000));

        // The shop's 点评 count opens its ratings by the shop's node_id (ShopOrganization.openNodeEvaluation).
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent(app, ShopActivity.class).putExtra("id", storeId)).setup().get();
        View screen = shop.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.shows(screen, "\\d+条点评"), 20000));
        HomeFeedTest.clickable(MeTab.find(screen, Screens.texts(screen).stream().filter(t -> t.matches("\\d+条点评")).findFirst().get())).performClick();
        NodeEvaluationListActivity list = Screens.open(NodeEvaluationListActivity.class, shadowOf(shop).getNextStartedActivity());
        TextView title = list.findViewById(R.id.tv_title);
        assertTrue(Screens.waitFor(() -> store.get("name").asText().contentEquals(title.getText()), 10000));
        list.findViewById(R.id.btn_posting).performClick();
        PublishNodeEvaluationActivity publish = Screens.open(PublishNodeEvaluationActivity.class, shadowOf(app).getNextStartedActivity());
        ViewGroup stars = publish.findViewById(R.id.ratingbar);
        // The rating items come with the app's evaluation categories, which the screen starts loading as it opens.
        assertTrue(Screens.waitFor(() -> com.melvitra.kcwc.app.KPlayCarApp.getInstance().getAppConfig() != null, 10000));
        long now = SystemClock.uptimeMillis();
        // Two stars (不太好), which the screen sends as "2.0".
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getChildAt(1).getRight() - 1, 5, 0));
        EditText text = publish.findViewById(R.id.edtext);

        // A text under 15 characters is refused with the screen's message.
        text.setText("环境不错");
        publish.findViewById(R.id.title_function_btn).performClick();
        assertEquals("不能少于15个字！", ShadowToast.getTextOfLatestToast());

        text.setText("老板热情，停车方便，菜品地道，值得路过时停一停");
        // The title-bar button takes a next tap once the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        publish.findViewById(R.id.title_function_btn).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> !backend.store.find("node_evaluation", e -> me.get("id").equals(e.get("user_id"))
                && String.valueOf(storeId).equals(String.valueOf(e.get("node_id")))).isEmpty(), 10000));
        assertEquals(2, backend.store.find("node_evaluation", e -> me.get("id").equals(e.get("user_id"))).get(0).get("star"));

        // The shop's count and the stop on the road map tell the rating; the list gives its stars and date.
        ShopActivity again = Robolectric.buildActivity(ShopActivity.class, new Intent(app, ShopActivity.class).putExtra("id", storeId)).setup().get();
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.texts(againRoot).toString(), Screens.waitFor(() -> Screens.texts(againRoot).contains("1条点评"), 20000));
        View map = Robolectric.buildActivity(RoadMapActivity.class, new Intent(app, RoadMapActivity.class)
                .putExtra(RoadMapActivity.EXTRA_ROAD_ID, bookId).putExtra(RoadMapActivity.EXTRA_NODE_ID, storeId)).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(map).toString(), Screens.waitFor(() -> Screens.texts(map).contains("1点评"), 15000));
        HomeFeedTest.clickable(MeTab.find(againRoot, "1条点评")).performClick();
        View rated = Screens.open(NodeEvaluationListActivity.class, shadowOf(again).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(rated).toString(), Screens.waitFor(() -> Screens.texts(rated).contains("2.0") && Screens.shows(rated, Screens.TIME), 10000));

        // The rating's row opens its detail: the stop's card (its name; its road books, this one among them, punches and ratings; other tests' books and punches at the shop may count too), then the rating's text.
        Screens.tapDrawn(rated, Screens.first(rated, com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.NodeEvaluationItemView.class));
        View detail = Screens.open(com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity.class, shadowOf(app).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).containsAll(java.util.List.of(store.get("name").asText(), text.getText().toString()))
                && Screens.shows(detail, "[1-9]\\d*条路书  \\d+人打卡  1条点评"), 10000));

        // Another rating from the list, with photos under a long text, picked through the grid's add cell tapped where drawn: the grid's last cell is reached.
        Screens.tapDrawn(rated, rated.findViewById(R.id.btn_posting));
        PublishNodeEvaluationActivity second = Screens.open(PublishNodeEvaluationActivity.class, shadowOf(app).getNextStartedActivity());
        ForwardTest.gridReachesItsLastCell(second, () -> Screens.tapDrawn(second.getWindow().getDecorView(),
                ((android.support.v7.widget.RecyclerView) second.findViewById(R.id.recyclerView)).getChildAt(0)));
    }

    /** A stop's ratings opened before signing in: once signed in, a rating's 赞 tapped where drawn likes it. */
    @Test
    public void likeARatingAfterSigningIn() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900005192"));
        // A shop that rateAStop does not rate (this class's tests share the stand-in).
        Screens.api(backend, "line/line_node/publishNodeEvaluation", "token", author, "node_id", "303",
                "content", "江景很好，适合傍晚来坐一坐喝杯茶", "star", "4.0");
        Application app = RuntimeEnvironment.getApplication();
        NodeEvaluationListActivity list = Robolectric.buildActivity(NodeEvaluationListActivity.class,
                new Intent(app, NodeEvaluationListActivity.class).putExtra("id", 303)).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("江景很好，适合傍晚来坐一坐喝杯茶"), 10000));

        Map<String, Object> me = Screens.signIn(backend, "13800005192");
        Screens.tapDrawn(root, list.findViewById(R.id.btn_praise));
        assertTrue(Screens.waitFor(() -> !backend.store.find("praise", p -> me.get("id").equals(p.get("user_id"))
                && "node_comment".equals(p.get("target_type"))).isEmpty(), 10000));
    }
}
