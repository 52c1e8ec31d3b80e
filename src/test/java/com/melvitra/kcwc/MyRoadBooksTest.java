/*
 * Walks an author through a road book of their own, against a locally started backend. The book is
 * published through the API with one stop at a nearby store, and it is liked so its count reads 1.
 * The author is then signed into the app. From my road books the test opens the book's detail, its
 * 更多 board, its applications list and the review of the store's application. It agrees to the
 * application and checks the stored status. The board kept from the first opening is used to edit
 * the book, and a reopened board is used to delete it. Every screen is built from the intent
 * queued on the application.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.ApplyCheckActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.BookApplylistActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookOneActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.publish.PublishRoadBookTwoActivity;
import com.melvitra.kcwc.me.roadbook.MyRoadBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 5.18: the author of a road book opens my road books, his book (no 关注, 更多 with the author's actions), the book's join applications, agrees to a store's, and from its 更多 edits the book (the form comes back filled and goes on) and deletes it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyRoadBooksTest extends WithBackend {

    @Test
    public void agreeToAStoresApplication() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800000518");
        String token = backend.store.signIn(me);
        // Stores near the given point; the first one becomes the book's stop and the applicant
        // looked for later.
        JsonNode stores = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchStore",
                "token", token, "lat", "29.56", "lng", "106.55")).get("data");
        String storeId = stores.get(0).get("id").asText();
        String storeName = stores.get(0).get("name").asText();
        // The single D1 stop names that store with its org_id; the applications list must later
        // show the store's name.
        Screens.api(backend, "thread/roadbook/publish", "token", token, "title", "磁器口半日游", "hold", "磁器口古镇", "hold_latitude", "29.58",
                "hold_longitude", "106.45", "dest_city", "重庆", "begin_time", "2026-05-01 09:00", "budget", "80", "cover", "", "visible", "1",
                "tags", "{\"activity\":[\"美食\"],\"activity_peple_group\":[\"家庭\"]}", "days", "1", "content", "<p>老街和江景</p>", "annex", "[{\"type\":\"3\",\"id\":1}]", "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"" + storeName + "\",\"org_id\":\"" + storeId + "\"}]}]");

        // The book's id is found by its title. The like sent as type thread is what makes 赞 read
        // 1.
        Object bookId = backend.store.find("roadbook", b -> "磁器口半日游".equals(b.get("title"))).get(0).get("id");
        Screens.api(backend, "comment/comment/executePraise", "token", token, "id", String.valueOf(bookId), "type", "thread");
        // Signs the app in as the same author whose token published the book, so the screens act
        // as the author.
        Screens.signIn(backend, "13800000518");
        Application app = RuntimeEnvironment.getApplication();

        MyRoadBookActivity mine = Robolectric.buildActivity(MyRoadBookActivity.class, new Intent(app, MyRoadBookActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        // The applications button only appears with the loaded row, so both conditions are waited
        // for together.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("磁器口半日游")
                && mine.findViewById(R.id.mybook_shengqingBtn) != null, 10000));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, Screens.TIME));
        // Its like shows in its 赞.
        assertEquals("1", ((TextView) mine.findViewById(R.id.digg_count_tv)).getText().toString());
        // The author's own book opens without 关注 (to follow himself).
        Screens.tapDrawn(root, mine.findViewById(R.id.left_ll));
        // The row starts the detail from the application context, so the intent is taken from the
        // application's queue.
        RoadBookDetailActivity book = Screens.open(RoadBookDetailActivity.class, shadowOf(app).getNextStartedActivity());
        // The wait is longer here, and the detail must hide its follow button for the author's own
        // book.
        assertTrue(Screens.waitFor(() -> Screens.texts(book.getWindow().getDecorView()).contains("磁器口半日游") && !book.findViewById(R.id.roadbook_addfellowTv).isShown(), 15000));
        // 更多 opens the board with the author's actions.
        Screens.tapDrawn(book.getWindow().getDecorView(), book.findViewById(R.id.roaddetail_morebtn));
        // The board is the latest popup window; it must offer both 编辑 and 删除.
        PopupWindow board = shadowOf(app).getLatestPopupWindow();
        assertTrue(board != null && Screens.texts(board.getContentView()).containsAll(List.of("编辑", "删除")));

        // The book's applications button lists the stores that asked to join.
        mine.findViewById(R.id.mybook_shengqingBtn).performClick();
        BookApplylistActivity applies = Screens.open(BookApplylistActivity.class, shadowOf(app).getNextStartedActivity());
        View appliesRoot = applies.getWindow().getDecorView();
        assertTrue(Screens.texts(appliesRoot).toString(), Screens.waitFor(() -> Screens.texts(appliesRoot).contains(storeName), 10000));
        RecyclerView list = applies.findViewById(R.id.roadapplylist_storeRv);
        // The list's first row is the store that applied; clicking it opens the review.
        list.getChildAt(0).performClick();
        ApplyCheckActivity review = Screens.open(ApplyCheckActivity.class, shadowOf(app).getNextStartedActivity());
        View reviewRoot = review.getWindow().getDecorView();
        assertTrue(Screens.texts(reviewRoot).toString(), Screens.waitFor(() -> Screens.texts(reviewRoot).contains(storeName), 10000));
        review.findViewById(R.id.road_applycheck_agreeBtn).performClick();
        // org_id is compared through String.valueOf, so a stored number and a stored string both
        // match; a status of 1 records the agreement.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(1).equals(backend.store.find("roadbook_apply",
                a -> storeId.equals(String.valueOf(a.get("org_id")))).get(0).get("status")), 10000));

        // The board's 编辑 opens the form with the book's destination, and 下一步 goes on to its stops.
        View boardRoot = board.getContentView().getRootView();
        // Board entries are TextViews with the id name; the one reading 编辑 is picked, and get
        // throws if none does.
        Screens.tapDrawn(boardRoot, Screens.views(boardRoot, R.id.name).stream().filter(v -> "编辑".contentEquals(((TextView) v).getText())).findFirst().get());
        PublishRoadBookOneActivity edit = Screens.open(PublishRoadBookOneActivity.class, shadowOf(app).getNextStartedActivity());
        TextView place = edit.findViewById(R.id.endAddressTv);
        // The destination reads dest_city, then " · ", then hold, as published.
        assertTrue(place.getText().toString(), Screens.waitFor(() -> "重庆 · 磁器口古镇".contentEquals(place.getText()), 10000));
        Screens.tapDrawn(edit.getWindow().getDecorView(), edit.findViewById(R.id.nextTv));
        Intent next = shadowOf(edit).getNextStartedActivity();
        // Other started intents are skipped until step two is found; null ends the loop once the
        // queue is empty.
        while (next != null && !next.getComponent().getClassName().equals(PublishRoadBookTwoActivity.class.getName())) {
            next = shadowOf(edit).getNextStartedActivity(); // the publishing notice may open too
        }
        // If step two never starts, the latest toast is the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), next != null);
        // Closed, the published book's form asks whether to leave, its question and buttons each whole.
        Screens.tapDrawn(edit.getWindow().getDecorView(), edit.findViewById(R.id.title_bar_back));
        View exit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The leave question must fit on one line, and both buttons must read whole.
        assertEquals(1, KoubeiTest.text(exit, "内容尚未发布，确定退出吗？").getLineCount());
        Screens.readsWhole(exit, R.id.noSaveTv, R.id.saveTv);

        // The board's 删除, confirmed, deletes the book.
        Screens.tapDrawn(book.getWindow().getDecorView(), book.findViewById(R.id.roaddetail_morebtn));
        boardRoot = shadowOf(app).getLatestPopupWindow().getContentView().getRootView();
        Screens.tapDrawn(boardRoot, Screens.views(boardRoot, R.id.name).stream().filter(v -> "删除".contentEquals(((TextView) v).getText())).findFirst().get());
        // The confirm dialog's OK button, found by its id in the latest dialog.
        Screens.tapDrawn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ShadowDialog.getLatestDialog().findViewById(R.id.loginout_oktv));
        // Deleting removes the stored book, so the lookup by title must come back empty.
        assertTrue(Screens.waitFor(() -> backend.store.find("roadbook", b -> "磁器口半日游".equals(b.get("title"))).isEmpty(), 10000));
    }
}
