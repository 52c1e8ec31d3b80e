package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.RoadMapBinding;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadImprintActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadmapBeenActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.map.RoadMapActivity;
import com.melvitra.kcwc.friend.lottery.JinLiInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Job 5.16: from a road book's stop a signed-in user opens the road map at that stop: its panel names the shop and offers the way there, shows the shop's coupons,
 * lists who has been there, and opens the imprints left there.
 */
public class RoadMapTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openStopOnTheMap() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000516"));
        int bookId = publishBook(backend, author, "江北看车一日", "重庆", "江边到车店", "1", "江北丰田4S店", "302", "29.58", "106.57");
        Screens.api(backend, "thread/roadbook_punch/bookPunch", "token", author, "book_id", String.valueOf(bookId), "lat", "29.58", "lng", "106.57");
        for (String phone : new String[] {"13900516001", "13900516002", "13900516003"}) { // three riders more
            Screens.api(backend, "thread/roadbook_punch/bookPunch", "token", backend.store.signIn(backend.store.userByPhone(phone)),
                    "book_id", String.valueOf(bookId), "lat", "29.58", "lng", "106.57");
        }
        // The author's koi for the book (the draw a punch on it joins).
        Screens.api(backend, "lotterynew/index/pushLottery", "token", author, "name", "江北锦鲤", "thread", "[{\"target_id\":" + bookId + "}]", "open_time", "2099-01-01 20:00:00");

        Screens.signIn(backend, "13800000516");
        Application app = RuntimeEnvironment.getApplication();

        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class,
                new Intent(app, RoadBookDetailActivity.class).putExtra("id", bookId)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The stop rows of the road book's node list.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> !Screens.views(root.findViewById(R.id.roadbook_nodesELV), R.id.road_progressActionTv).isEmpty(), 15000));
        Screens.views(root.findViewById(R.id.roadbook_nodesELV), R.id.road_progressActionTv).get(0).performClick();
        RoadMapActivity map = Screens.open(RoadMapActivity.class, shadowOf(detail).getNextStartedActivity());
        View mapRoot = map.getWindow().getDecorView();
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).contains("进入江北丰田4S店")
                && Screens.texts(mapRoot).contains("路线导航"), 15000));

        // The stop's 打卡 part lists the author, who punched in there, and the riders after, the fourth with its rank.
        String authorName = (String) backend.store.userByPhone("13900000516").get("nickname");
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).contains(authorName)
                && Screens.texts(mapRoot).contains("1次打卡"), 5000));
        assertTrue(Screens.waitFor(() -> !Screens.views(mapRoot, R.id.order_num).isEmpty(), 5000));
        assertEquals("4", ((TextView) Screens.views(mapRoot, R.id.order_num).get(0)).getText().toString());

        // The shop's coupons left are drawn under the coupon part's heading.
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).contains("优惠券")
                && KoubeiTest.text(mapRoot, "丰田精洗券") != null && KoubeiTest.text(mapRoot, "丰田精洗券").getWidth() > 0, 10000));

        // The stop's 锦鲤 button opens the book's koi.
        View koi = KoubeiTest.text(mapRoot, "锦鲤");
        assertTrue(Screens.texts(mapRoot).toString(), koi.getWidth() > 0);
        int[] at = new int[2];
        koi.getLocationInWindow(at);
        Screens.tap(mapRoot, at[0] + koi.getWidth() / 2f, at[1] + koi.getHeight() / 2f);
        assertTrue(Screens.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null, 5000));
        Intent jinli = shadowOf(map).getNextStartedActivity();
        assertEquals(JinLiInfoActivity.class.getName(), jinli.getComponent().getClassName());
        assertEquals(String.valueOf(backend.store.find("lottery", l -> "江北锦鲤".equals(l.get("name"))).get(0).get("id")), jinli.getStringExtra("id"));
        // The koi's road books: 收藏 on the book is stored, and a new visit reads it back as 已收藏.
        View koiRoot = Robolectric.buildActivity(JinLiInfoActivity.class, jinli).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(koiRoot).toString(), Screens.waitFor(() -> KoubeiTest.text(koiRoot, "收藏") != null, 10000));
        Screens.tapDrawn(koiRoot, KoubeiTest.text(koiRoot, "收藏"));
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(koiRoot, "已收藏") != null, 10000));
        View again = Robolectric.buildActivity(JinLiInfoActivity.class, jinli).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> KoubeiTest.text(again, "已收藏") != null, 10000));

        // "Been here": the riders who punched at this stop.
        RoadMapBinding binding = DataBindingUtil.getBinding(((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0));
        binding.playLottery.titleText.performClick();
        Intent been = shadowOf(map).getNextStartedActivity();
        while (been != null && !RoadmapBeenActivity.class.getName().equals(been.getComponent().getClassName())) {
            been = shadowOf(map).getNextStartedActivity();
        }
        RoadmapBeenActivity beenList = Robolectric.buildActivity(RoadmapBeenActivity.class, been).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(beenList.getWindow().getDecorView()).contains(authorName), 10000));
    }

    /** The stop's panel counts and shows the imprints left at it, and its imprint card opens them: the posts left at the stop, not those made elsewhere, and how many left them. */
    @Test
    public void imprintsLeftAtAStop() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000516"));
        int bookId = publishBook(backend, author, "南岸赏花一日", "重庆", "南山看花", "1", "南山植物园", "0", "29.55", "106.62");
        // A rider leaves an imprint at the stop (a post with the stop's place) and posts once elsewhere.
        String rider = backend.store.signIn(backend.store.userByPhone("13900005167"));
        Screens.api(backend, "thread/create/dynamic", "token", rider, "content", "樱花开了，值得一来",
                "latitude", "29.55", "longitude", "106.62", "local_address", "南山植物园");
        Screens.api(backend, "thread/create/dynamic", "token", rider, "content", "解放碑逛街",
                "latitude", "29.557", "longitude", "106.577", "local_address", "解放碑");

        Screens.signIn(backend, "13800005167");
        Application app = RuntimeEnvironment.getApplication();

        // The road book's stop on the map, as RoadMapActivity.launch opens it.
        RoadMapActivity map = Robolectric.buildActivity(RoadMapActivity.class, new Intent(app, RoadMapActivity.class)
                .putExtra(RoadMapActivity.EXTRA_ROAD_ID, bookId).putExtra(RoadMapActivity.EXTRA_NODE_ID, 7)).setup().get();
        View mapRoot = map.getWindow().getDecorView();
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).contains("路线导航"), 15000));
        // The panel counts the imprint and shows it under 印记.
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).containsAll(List.of("1印记", "樱花开了，值得一来")), 10000));
        RoadMapBinding binding = DataBindingUtil.getBinding(((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0));
        binding.dakaList.getRoot().performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        while (next != null && !RoadImprintActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(map).getNextStartedActivity();
        }
        RoadImprintActivity imprints = Robolectric.buildActivity(RoadImprintActivity.class, next).setup().get();
        View root = imprints.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("1人在此留下印记")
                && Screens.texts(root).toString().contains("樱花开了，值得一来"), 10000));
        assertTrue(Screens.texts(root).toString(), !Screens.texts(root).toString().contains("解放碑逛街"));
    }

    /** A stop picked on screen as a shop (stored at 0°/0° with its org_id) is on the map at the shop's place: its panel counts the post left there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopStopAtTheShop() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900051617"));
        int bookId = publishBook(backend, author, "成都看车半日", "成都", "去大众店", "1", "成都大众4S店", "303", "0.0", "0.0");
        Screens.api(backend, "thread/create/dynamic", "token", author, "content", "大众店新车到了", "latitude", "30.57", "longitude", "104.06", "local_address", "成都大众4S店");

        Screens.signIn(backend, "13800051618");
        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoadBookDetailActivity.class).putExtra("id", bookId)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> !Screens.views(root.findViewById(R.id.roadbook_nodesELV), R.id.road_progressActionTv).isEmpty(), 15000));
        Screens.tapDrawn(root, Screens.views(root.findViewById(R.id.roadbook_nodesELV), R.id.road_progressActionTv).get(0));
        View mapRoot = Screens.open(RoadMapActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(mapRoot).toString(), Screens.waitFor(() -> Screens.texts(mapRoot).containsAll(List.of("进入成都大众4S店", "1印记", "大众店新车到了")), 15000));
    }

    /** The author publishes a road book of one stop (its name, store id and place; stop id 7, not its number), as the publish screen sends it; returns its id. */
    static int publishBook(Backend backend, String author, String title, String hold, String intro, String days,
            String stop, String orgId, String latitude, String longitude) throws Exception {
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", title, "hold", hold,
                "cover", "", "intro", intro, "visible", "1", "days", days,
                "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"7\",\"name\":\"" + stop + "\",\"org_id\":\"" + orgId
                        + "\",\"latitude\":" + latitude + ",\"longitude\":" + longitude + "}]}]");
        return (Integer) backend.store.find("roadbook", b -> title.equals(b.get("title"))).get(0).get("id");
    }
}
