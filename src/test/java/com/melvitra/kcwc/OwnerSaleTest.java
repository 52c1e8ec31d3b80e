package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.comment.CommentEditorActivity;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.comment.ReplyMoreEditorActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.me.message.view.CommentFiveMessageItem;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.sale.SaleListActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.FilterItem;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4.13: another owner's second-hand sale shows in the series' sale list and opens its detail, where a comment and a reply to it show, and the seller can
 * delete the comment. Jobs 10.2 and 10.9: the seller's 评论 and 赞 pages show the sale and the time and open it, and a 评论 row's 回复 answers its comment.
 */
public class OwnerSaleTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseAnOwnersSale() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000413");
        String token = backend.store.signIn(owner);
        String step1 = Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "title", "自用轩逸转让", "describe", "一手车，按时保养",
                "image", "upload/sale/xuanyi-1.png");
        String thread = new JSONObject(step1).getJSONObject("data").getString("thread_id");
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "step", "2", "thread_id", thread, "brand_id", "11", "car_series_id", "1001",
                "car_id", "100101", "motor_type", "car", "buy_year", "2021", "buy_month", "5", "road_haul", "3.2", "price", "9.5", "phone", "13800000413",
                "local_address", "重庆市渝北区", "goods_type", kind(backend, kind(backend, "0", "整车"), "汽车"));
        // A second sale of the series, in another district.
        String other = new JSONObject(Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "title", "沙坪坝轩逸转让", "describe", "二手车",
                "image", "upload/sale/xuanyi-2.png")).getJSONObject("data").getString("thread_id");
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "step", "2", "thread_id", other, "brand_id", "11", "car_series_id", "1001",
                "car_id", "100101", "motor_type", "car", "buy_year", "2021", "buy_month", "5", "road_haul", "3.2", "price", "9.5", "phone", "13800000413",
                "local_address", "重庆市沙坪坝区", "goods_type", kind(backend, kind(backend, "0", "整车"), "汽车"));
        // And a post of his.
        Screens.api(backend, "thread/create/dynamic", "token", token, "content", "周末去武隆看天坑");
        Screens.signIn(backend, "13800000414");

        Activity detail = KoubeiTest.seriesDetail("1001");
        View screen = detail.getWindow().getDecorView();
        // The owners' card shows the price, 9.5万元, in yuan.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("3.2万公里") && Screens.texts(screen).contains("￥95000"), 20000));
        // A tap on the owners' card (the list's nearest tappable container) opens the sales list.
        View card = screen.findViewById(R.id.ownerSaleRecyclerView);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = KoubeiTest.open(intent);
        View listScreen = list.getWindow().getDecorView();
        ListView sales = listScreen.findViewById(R.id.list);
        assertTrue(Screens.texts(listScreen).toString(), Screens.waitFor(() -> KoubeiTest.text(listScreen, "自用轩逸转让") != null, 20000));
        // 区域 lists the provinces, and each column then lists the regions under the one tapped.
        ((GridView) listScreen.findViewById(R.id.filterGridView)).performItemClick(null, 0, 0);
        for (String[] pick : new String[][] {{"0", "重庆市"}, {"1", "重庆市"}, {"2", "渝北区"}}) {
            assertTrue(Screens.waitFor(() -> region(listScreen, Integer.parseInt(pick[0]), pick[1]), 10000));
        }
        // The district keeps its sale and drops the other district's.
        assertTrue(Screens.texts(listScreen).toString(), Screens.waitFor(() -> Screens.texts(listScreen).contains("渝北区")
                && sales.getAdapter().getCount() > sales.getHeaderViewsCount() + sales.getFooterViewsCount() && KoubeiTest.text(listScreen, "沙坪坝轩逸转让") == null, 10000));
        sales.performItemClick(null, sales.getHeaderViewsCount(), 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity saleScreen = KoubeiTest.open(open);
        View sale = saleScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(sale).toString(), Screens.waitFor(() -> Screens.texts(sale).contains("自用轩逸转让")
                && Screens.texts(sale).contains("2021  |  3.2万公里"), 20000));
        // A car (goods_type 汽车) is priced in 万元.
        assertTrue(Screens.texts(sale).toString(), Screens.waitFor(() -> Screens.texts(sale).contains("9.5万元"), 10000));
        // Each parameter stands under its own label (the mileage under 行驶里程), and the seller is named.
        java.util.List<String> shown = Screens.texts(sale);
        assertEquals(shown.toString(), "行驶里程", shown.get(shown.indexOf("3.2万公里") - 1));
        assertEquals(shown.toString(), "上牌时间", shown.get(shown.indexOf("2021年5月") - 1));
        assertTrue(shown.toString(), shown.contains(owner.get("nickname")));
        // The seller's row counts what he published (two sales and a post), and the sale's topics (type 2) are given, not refused.
        assertTrue(Screens.texts(sale).toString(), Screens.waitFor(() -> Screens.texts(sale).contains("已发布 3 篇"), 10000));
        assertFalse(Screens.waitFor(() -> ShadowToast.showedToast("内容不存在或已删除"), 2000));
        // The seller's other sales (next page) give the date, and no time shows as raw seconds.
        assertTrue(Screens.texts(sale).toString(), Screens.shows(sale, Screens.TIME) && !Screens.shows(sale, "\\d{10}"));

        // A comment, then a reply through its 回复 (which names no receiver): the reopened sale shows both.
        write(saleScreen, R.id.commentHeaderLayout, "车况看着不错");
        Activity again = KoubeiTest.open(open);
        assertTrue(Screens.waitFor(() -> Screens.texts(again.getWindow().getDecorView()).contains("车况看着不错"), 20000));
        write(again, R.id.reply_comments_tv, "周末可以来看车");
        View last = KoubeiTest.open(open).getWindow().getDecorView();
        Object me = backend.store.userByPhone("13800000414").get("nickname");
        String reply = me + " 回复 " + me + "：周末可以来看车";
        assertTrue(Screens.texts(last).toString(), Screens.waitFor(() -> Screens.texts(last).contains("车况看着不错") && Screens.texts(last).contains(reply), 20000));
        // The sale's comments have no 删除 handler, so none shows one.
        assertFalse(Screens.texts(last).toString(), Screens.texts(last).contains("删除"));

        // The seller is told of the comment; in his 全部评论 (the bar's 评论) his 删除 and 确定 take it away.
        assertFalse(backend.store.find("message", m -> owner.get("id").equals(m.get("user_id")) && "comment".equals(m.get("kind"))).isEmpty());
        Screens.signIn(backend, "13800000413");
        Activity mine = KoubeiTest.open(open);
        // (The bar's 评论 reads the sale's detail, drawn with its price.)
        assertTrue(Screens.waitFor(() -> Screens.texts(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("车况看着不错", "9.5万元")), 20000));
        Screens.tapDrawn(mine.getWindow().getDecorView(), mine.findViewById(R.id.layout_comment));
        View all = Screens.open(CommentMoreActivity.class, shadowOf(mine).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !Screens.views(all, R.id.comment_deleteTv).isEmpty(), 20000));
        Screens.tapDrawn(all, Screens.views(all, R.id.comment_deleteTv).get(0));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(dialog, dialog.findViewById(R.id.btn_top));
        assertTrue(Screens.texts(all).toString(), Screens.waitFor(() -> !Screens.texts(all).contains("车况看着不错"), 10000));
        assertFalse(ShadowToast.showedToast("只能删除自己的评论"));

        // The buyer likes the seller's own word on the sale, answers it, and comments on the seller's review. The seller's 评论 and 赞 pages
        // (as their pushes open them) show the sale (or the review's words) and the time on each row, and a tap on it opens the sale.
        String said = new JSONObject(Screens.api(backend, "comment/comment/publish", "token", token, "resource_id", thread, "text", "欢迎看车"))
                .getJSONObject("data").getString("id");
        String buyer = backend.store.signIn(backend.store.userByPhone("13800000414"));
        Screens.api(backend, "comment/comment/executePraise", "token", buyer, "type", "comment", "id", said);
        Object review = new JSONObject(Screens.api(backend, "user/koubei/publish", "token", token, "car_id", "100101", "general_comment", "省油耐开"))
                .get("data");
        String onReview = new JSONObject(Screens.api(backend, "comment/comment/publish", "token", buyer, "module", "koubei", "resource_id", review.toString(),
                "text", "口碑写得实在")).getJSONObject("data").getString("id");
        Screens.api(backend, "comment/comment/publish", "token", buyer, "resource_id", thread, "pid", said, "text", "周六方便看车吗");
        // 回复 on a 评论 row answers its comment: on the review, under the buyer's comment; on the sale, under the word his reply answers.
        Object[][] answers = {{"口碑写得实在", onReview, "koubei", CommentEditorActivity.class}, {"周六方便看车吗", said, "thread", ReplyMoreEditorActivity.class}};
        for (String module : new String[] {"comment", "praise"}) {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"module\":\"" + module + "\",\"data\":{\"id\":0}}");
            new MotoJpushReciever().onReceive(RuntimeEnvironment.getApplication(), push);
            MainActivity main = Screens.open(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Activity page = Screens.open(MessageNodeletActivity.class, shadowOf(main).getNextStartedActivity());
            View rows = page.getWindow().getDecorView();
            assertTrue(module, Screens.waitFor(() -> KoubeiTest.text(rows, "自用轩逸转让") != null, 10000));
            assertTrue(Screens.texts(rows).toString(), Screens.shows(rows, "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")
                    && (module.equals("praise") || KoubeiTest.text(rows, "省油耐开") != null));
            for (Object[] row : module.equals("comment") ? answers : new Object[0][]) {
                View item = KoubeiTest.text(rows, (String) row[0]);
                while (!(item instanceof CommentFiveMessageItem)) {
                    item = (View) item.getParent();
                }
                write(page, item.findViewById(R.id.comment_replyTv), (Class<? extends CommentEditorActivity>) row[3], "谢谢，" + row[0]);
                Map<String, Object> answer = backend.store.find("comment", c -> ("谢谢，" + row[0]).equals(c.get("text"))).get(0);
                assertEquals(row[0] + " " + answer, row[1] + " " + row[2], answer.get("pid") + " " + answer.get("module"));
            }
            Screens.tapDrawn(rows, KoubeiTest.text(rows, "自用轩逸转让"));
            Intent sold = shadowOf(page).getNextStartedActivity();
            assertEquals(module, SaleDetailActivity.class.getName(), sold == null ? null : sold.getComponent().getClassName());
            assertEquals(Integer.parseInt(thread), sold.getIntExtra("id", 0));
        }
    }

    /** 区域: the cities of a province tapped before another, answered late, do not take the other's column. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lateCitiesOfAnEarlierProvinceStayOut() throws Exception {
        Backend backend = Backend.start();
        Backend.Handler cities = ((Map<String, Backend.Handler>) HelpMeBuyTest.field(backend, "routes")).get("common/city/getcity");
        backend.route("common/city/getCity", r -> {
            if ("510000".equals(r.get("parent_id"))) {
                Thread.sleep(1000);
            }
            return cities.handle(r);
        });
        try {
            View screen = KoubeiTest.open(new Intent(RuntimeEnvironment.getApplication(), SaleListActivity.class)).getWindow().getDecorView();
            ((GridView) screen.findViewById(R.id.filterGridView)).performItemClick(null, 0, 0);
            assertTrue(Screens.waitFor(() -> region(screen, 0, "四川省"), 10000) && region(screen, 0, "重庆市"));
            assertTrue(Screens.waitFor(() -> region(screen, 1, "重庆市"), 10000));
            assertFalse(Screens.waitFor(() -> region(screen, 1, "成都市"), 3000));
        } finally {
            backend.route("common/city/getCity", cities);
        }
    }

    /** A sale's topics show under its detail (玩车), and a tap on one opens that topic's page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSalesTopicsOpen() throws Exception {
        Backend backend = Backend.start();
        String token = backend.store.signIn(backend.store.userByPhone("13800041313"));
        String thread = new JSONObject(Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "title", "自用朗逸转让", "describe", "一手车",
                "image", "upload/sale/xuanyi-1.png")).getJSONObject("data").getString("thread_id");
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "step", "2", "thread_id", thread, "brand_id", "11", "car_series_id", "1001",
                "car_id", "100101", "motor_type", "car", "buy_year", "2021", "buy_month", "5", "road_haul", "3.2", "price", "9.5", "phone", "13800041313",
                "local_address", "重庆市渝北区", "goods_type", kind(backend, kind(backend, "0", "整车"), "汽车"));
        Object topic = new JSONObject(Screens.api(backend, "thread/topic/createTopic", "token", token, "title", "朗逸车友会")).getJSONObject("data").get("id");
        backend.store.get("car_sale", Integer.parseInt(thread)).put("topic_ids", new java.util.ArrayList<>(java.util.List.of(topic)));
        Screens.signIn(backend, "13800041314");

        Activity saleScreen = KoubeiTest.open(new Intent(RuntimeEnvironment.getApplication(), SaleDetailActivity.class).putExtra("id", Integer.parseInt(thread)));
        View sale = saleScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(sale).toString(), Screens.waitFor(() -> Screens.texts(sale).contains("朗逸车友会"), 20000));
        ((GridView) sale.findViewById(R.id.playList)).performItemClick(null, 0, 0);
        Intent open = shadowOf(saleScreen).getNextStartedActivity();
        assertEquals(TopicCommonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(topic, open.getIntExtra("id", -1));
    }

    /** Taps the control where it is drawn (scrolled into sight), writes the text in the editor it opens and sends it. */
    private static void write(Activity screen, int control, String text) {
        write(screen, Screens.views(screen.getWindow().getDecorView(), control).get(0), CommentEditorActivity.class, text);
    }

    private static void write(Activity screen, View view, Class<? extends CommentEditorActivity> type, String text) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screens.tapDrawn(screen.getWindow().getDecorView(), view);
        CommentEditorActivity editor = Screens.open(type, shadowOf(screen).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.titleText)).setText(text);
        Screens.tapDrawn(editor.getWindow().getDecorView(), editor.findViewById(R.id.title_function_btn));
        assertTrue(Screens.waitFor(editor::isFinishing, 10000));
    }

    /** Taps the region of the name in the 区域 panel's column, if that column lists it. */
    private static boolean region(View screen, int column, String name) {
        ListView list = (ListView) ((ViewGroup) Screens.first(screen.findViewById(R.id.filterContent), ListView.class).getParent()).getChildAt(column);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((FilterItem) list.getItemAtPosition(i)).name)) {
                return list.performItemClick(null, i, 0);
            }
        }
        return false;
    }

    /** The id of the kind of goods of this name under the parent kind, as the release form's picker gives it (thread/goods/classify). */
    static String kind(Backend backend, String parent, String name) throws Exception {
        org.json.JSONArray kinds = new JSONObject(Screens.api(backend, "thread/goods/classify", "category_id", parent)).getJSONArray("data");
        for (int i = 0; i < kinds.length(); i++) {
            if (name.equals(kinds.getJSONObject(i).getString("name"))) {
                return kinds.getJSONObject(i).getString("id");
            }
        }
        return "";
    }
}
