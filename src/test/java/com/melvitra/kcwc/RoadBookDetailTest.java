package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.adapter.MyPagerAdapter;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Job 5.15: a signed-in user opens another user's road book, reads its stops, route length and punch count, likes it, and opens its 签到打卡榜 on a stop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoadBookDetailTest extends WithBackend {

    @Test
    public void openRoadBookAndLikeIt() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000515"));
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "青海湖环湖两日", "hold", "青海湖",
                "dest_city", "海南州", "dest_area", "共和县", "hold_latitude", "36.9", "hold_longitude", "100.1",
                "cover", "", "intro", "环湖骑行", "visible", "1", "days", "2",
                "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"二郎剑景区\",\"org_id\":\"0\",\"latitude\":36.6,\"longitude\":100.5},"
                        + "{\"id\":\"2\",\"name\":\"黑马河\",\"org_id\":\"0\",\"latitude\":36.73,\"longitude\":99.78}]},"
                        + "{\"date\":\"D2\",\"data\":[{\"id\":\"3\",\"name\":\"茶卡盐湖\",\"org_id\":\"0\",\"latitude\":36.79,\"longitude\":99.08}]}]");
        int bookId = (Integer) backend.store.find("roadbook", b -> "青海湖环湖两日".equals(b.get("title"))).get(0).get("id");

        Screens.api(backend, "thread/roadbook_punch/bookPunch", "token", author, "book_id", String.valueOf(bookId));
        Map<String, Object> me = Screens.signIn(backend, "13800000515");
        Application app = RuntimeEnvironment.getApplication();

        // A road-book list opens the detail with the book's id (RoadBookDetailActivity.start).
        Intent intent = new Intent(app, RoadBookDetailActivity.class);
        intent.putExtra("id", bookId);
        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("青海湖环湖两日")
                && Screens.texts(root).stream().anyMatch(t -> t.contains("二郎剑景区")), 15000));
        // The header's place and the distance to it.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).stream().anyMatch(t -> t.matches("海南州共和县 \\d+\\.\\dkm")));
        // 路程: the great-circle legs 二郎剑景区 -> 黑马河 (65.8 km) -> 茶卡盐湖 (62.7 km), before the layout's "km".
        assertEquals("128.5", ((TextView) detail.findViewById(R.id.roadbook_coursetv)).getText().toString());
        // 打卡: the one user who punched in on the book.
        assertEquals("1人\n打卡", ((TextView) detail.findViewById(R.id.roadbook_imprintTv)).getText().toString());

        Screens.tapDrawn(root, detail.findViewById(R.id.btn_praised));
        assertTrue(Screens.waitFor(() -> !backend.store.find("praise", p -> me.get("id").equals(p.get("user_id"))
                && Integer.valueOf(bookId).equals(p.get("target_id"))).isEmpty(), 10000));
        // Opened again, the book shows as liked by this user, with its one like.
        RoadBookDetailActivity again = Robolectric.buildActivity(RoadBookDetailActivity.class, intent).setup().get();
        TextView count = again.findViewById(R.id.btn_praised_count);
        assertTrue(count.getText().toString(), Screens.waitFor(() -> "1".contentEquals(count.getText()), 15000));
        assertEquals(R.drawable.icon_like2, shadowOf(((ImageView) again.findViewById(R.id.btn_praised)).getDrawable()).getCreatedFromResId());

        // Down at 印记, a tap opens 签到打卡榜: a tab for the whole route and one per stop, each turning to its punches.
        View imprint = again.findViewById(R.id.roadbook_imprintLayout);
        again.findViewById(R.id.roadbookdetail_sv).scrollTo(0, imprint.getTop());
        Screens.tapDrawn(again.getWindow().getDecorView(), imprint);
        DakaDialogFragment daka = (DakaDialogFragment) again.getSupportFragmentManager().findFragmentByTag("DakaDialogFragment");
        View board = daka.getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(board).toString(), Screens.waitFor(() -> Screens.texts(board).containsAll(List.of("全线路", "二郎剑景区", "黑马河")), 10000));
        Screens.tapDrawn(board, KoubeiTest.text(board, "黑马河"));
        ViewPager pager = board.findViewById(R.id.viewpager);
        assertEquals("黑马河", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("user0515"), 10000));
        // The book has no group chat: 加入群聊's button is hidden, and its word with it.
        assertEquals(0, KoubeiTest.text(page, "加入群聊").getWidth());
    }
}
