package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.coupon.CouponOnlineActivity;
import com.melvitra.kcwc.friend.RoadBookRankActivity;
import com.melvitra.kcwc.friend.RoadBookSearchActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookListActivity;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.view.dialog.PunchDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

/** Job 5.14: a signed-in user opens the road-book page of the friend tab, opens the coupons from its menu, keeps and shares a road book, opens its ranking and punches a road book there, and finds a road book by searching. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoadBookBrowseTest extends WithBackend {

    @Test
    public void browseAndSearchRoadBooks() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000514"));
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "川西环线七日", "hold", "稻城",
                "cover", "", "intro", "雪山草原", "visible", "1", "days", "7");
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "海南东线三日", "hold", "三亚",
                "cover", "", "intro", "海岸公路", "visible", "1", "days", "3");

        Object top = backend.store.find("roadbook", b -> "川西环线七日".equals(b.get("title"))).get(0).get("id");
        Screens.api(backend, "comment/comment/executePraise", "token", author, "id", String.valueOf(top), "type", "thread");
        Map<String, Object> me = Screens.signIn(backend, "13800000514");

        MainActivity main = Screens.friendPage(2);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("川西环线七日")
                && KoubeiTest.text(root, "邀约") != null, 20000));

        // The page's menu holds the operator's entries; 领券 opens the coupons nearby.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(Arrays.asList("抽锦鲤", "领券", "分类", "领赏金")));
        KoubeiTest.clickable(KoubeiTest.text(root, "领券")).performClick();
        assertEquals(CouponOnlineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A guessed road book's row counts its like; its 收藏, tapped where drawn, keeps it among the user's favourites, and a new visit shows it 已收藏.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).stream().anyMatch(t -> t.contains("1 人关注")));
        // The pager slides to 路书 as frames are drawn; nothing draws them here, so this does.
        View pager = root.findViewById(R.id.friend_contentVP);
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        assertTrue(Screens.waitFor(() -> { root.draw(frame); return pager.getScrollX() == 2 * pager.getWidth(); }, 5000));
        View keep = KoubeiTest.clickable(KoubeiTest.text(root, "收藏"));
        keep.requestRectangleOnScreen(new Rect(0, 0, keep.getWidth(), keep.getHeight()), true);
        Screens.tapDrawn(root, keep);
        assertTrue(Screens.waitFor(() -> !backend.store.find("favorite", f -> "roadbook".equals(f.get("model"))
                && me.get("id").equals(f.get("user_id"))).isEmpty(), 10000));
        View again = Screens.friendPage(2).getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> KoubeiTest.text(again, "已收藏") != null, 20000));
        // Its 邀约 opens the share board, whose 复制链接 copies the road book's link.
        KoubeiTest.clickable(KoubeiTest.text(root, "邀约")).performClick();
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(board, "复制链接") != null, 5000));
        KoubeiTest.clickable(KoubeiTest.text(board, "复制链接")).performClick();
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // The ranking puts the most viewed road book first, and 海南东线三日, viewed one time fewer, next.
        Object second = backend.store.find("roadbook", b -> "海南东线三日".equals(b.get("title"))).get(0).get("id");
        for (int i = 0; i < 20; i++) {
            Screens.api(backend, "thread/roadbook/detail", "id", String.valueOf(top));
            if (i > 0) {
                Screens.api(backend, "thread/roadbook/detail", "id", String.valueOf(second));
            }
        }
        root.findViewById(R.id.friend_recommend_container).performClick();
        RoadBookRankActivity rank = Screens.open(RoadBookRankActivity.class, shadowOf(main).getNextStartedActivity());
        View rankRoot = rank.getWindow().getDecorView();
        assertTrue(Screens.texts(rankRoot).toString(), Screens.waitFor(() -> Screens.texts(rankRoot).contains("川西环线七日"), 10000));
        // Its row's 打卡, tapped where drawn, earns points: the punch dialog reads 打卡成功, the score and 进入群聊 whole.
        View row = MeTab.row(rank.findViewById(R.id.road_book_guess), "川西环线七日");
        Screens.tapDrawn(rankRoot, KoubeiTest.clickable(KoubeiTest.text(row, "打卡")));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PunchDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        View punched = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.readsWhole(punched, R.id.sign_score, R.id.sign_chat_single);
        assertEquals("5", ((TextView) punched.findViewById(R.id.sign_score)).getText().toString());
        assertEquals(1, KoubeiTest.text(punched, "打卡成功").getLineCount());
        // Its 进入群聊, tapped where drawn, opens the chat of the book's punch group.
        Screens.tapDrawn(punched, punched.findViewById(R.id.sign_chat_single));
        GroupChatActivity chat = Screens.open(GroupChatActivity.class, shadowOf(rank).getNextStartedActivity());
        TextView name = chat.findViewById(R.id.groupchat_nameTv);
        assertTrue(name.getText().toString(), Screens.waitFor(() -> "川西环线七日".contentEquals(name.getText()), 10000));
        // Closed, it gives way to the next punch's dialog: 海南东线三日's 进入群聊 opens that book's chat.
        Screens.tapDrawn(punched, punched.findViewById(R.id.dialog_close));
        View punch = KoubeiTest.clickable(KoubeiTest.text(MeTab.row(rank.findViewById(R.id.road_book_guess), "海南东线三日"), "打卡"));
        punch.requestRectangleOnScreen(new Rect(0, 0, punch.getWidth(), punch.getHeight()), true);
        Screens.tapDrawn(rankRoot, punch);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing(), 10000));
        View next = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(next, next.findViewById(R.id.sign_chat_single));
        TextView nextName = Screens.open(GroupChatActivity.class, shadowOf(rank).getNextStartedActivity()).findViewById(R.id.groupchat_nameTv);
        assertTrue(nextName.getText().toString(), Screens.waitFor(() -> "海南东线三日".contentEquals(nextName.getText()), 10000));

        // The road-book page's search button opens the search; a keyword narrows the list.
        root.findViewById(R.id.listPlusRl).performClick();
        RoadBookSearchActivity search = Screens.open(RoadBookSearchActivity.class, shadowOf(main).getNextStartedActivity());
        View searchRoot = search.getWindow().getDecorView();
        // The search first lists every road book; the keyword's answer then replaces that list.
        assertTrue(Screens.waitFor(() -> Screens.texts(searchRoot).contains("川西环线七日"), 10000));
        EditText box = search.findViewById(R.id.search_content);
        box.setText("海南");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> Screens.texts(searchRoot).contains("海南东线三日")
                && !Screens.texts(searchRoot).contains("川西环线七日"), 10000));
    }

    /** The ranking, scrolled to its end, loads its next pages; a sort tapped then lists the first page again. */
    @Test
    public void sortAfterASecondPageListsTheFirst() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900051401"));
        for (int i = 1; i <= 21; i++) {
            Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "环线" + i, "hold", "稻城",
                    "cover", "", "intro", "", "visible", "1", "days", "1");
        }
        Screens.signIn(backend, "13800051401");
        RoadBookRankActivity rank = Robolectric.buildActivity(RoadBookRankActivity.class).setup().get();
        View root = rank.getWindow().getDecorView();
        RecyclerView list = rank.findViewById(R.id.road_book_guess);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() >= 20, 10000));
        // Scrolled to its end, the list loads its next pages until it has no more.
        assertTrue(Screens.waitFor(() -> { list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.texts(root).contains("没有更多数据了"); }, 10000));
        // Viewed meanwhile, 环线2 now leads the ranking: the sort tapped shows it on top.
        Object top = backend.store.find("roadbook", b -> "环线2".equals(b.get("title"))).get(0).get("id");
        for (int i = 0; i < 50; i++) {
            Screens.api(backend, "thread/roadbook/detail", "id", String.valueOf(top));
        }
        Screens.tapDrawn(root, rank.findViewById(R.id.roadrank_careBtn));
        assertTrue(Screens.waitFor(() -> { list.scrollToPosition(0); return Screens.texts(list).contains("环线2"); }, 10000));
    }

    /** The road-book list's filter: a category tag picked and 确定 tapped reloads the list with that tag. */
    @Test
    public void aPickedTagFiltersTheRoadBookList() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800051402");
        RoadBookListActivity list = Robolectric.buildActivity(RoadBookListActivity.class).setup().get();
        list.findViewById(R.id.title_function_btn).performClick();
        Supplier<Fragment> shown = () -> list.getSupportFragmentManager().findFragmentByTag(RoadBookFilterDialogFragment.class.getSimpleName());
        assertTrue(Screens.waitFor(() -> shown.get() != null && shown.get().getView() != null && KoubeiTest.text(shown.get().getView(), "露营") != null, 10000));
        Fragment filter = shown.get();
        KoubeiTest.clickable(KoubeiTest.text(filter.getView(), "露营")).performClick();
        KoubeiTest.text(filter.getView(), "确定").performClick();
        Object params = HelpMeBuyTest.field(list.getSupportFragmentManager().findFragmentById(R.id.roadbooklist_FL), "params");
        assertTrue(String.valueOf(params), String.valueOf(((Map<?, ?>) params).get("tags")).contains("露营"));
    }
}
