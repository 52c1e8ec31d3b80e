package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterActivity;
import com.melvitra.kcwc.friend.carplay.activity.ActivityFilterRootFragment;
import com.melvitra.kcwc.mvp.model.CommonModel;
import com.melvitra.kcwc.view.NoPreloadViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 5.8: from the car-play page a signed-in user opens the event browser and sees the events (a self-drive's row with its day and place), then picks the cycling type. */
public class EventBrowseTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void browseEvents() throws Exception {
        Backend backend = Backend.start();
        // A self-drive as its form sends it: its place as destination, its type as scene_id.
        Screens.api(backend, "thread/activity/create", "token", backend.store.signIn(backend.store.userByPhone("13900000508")), "title", "武隆自驾两日",
                "scene_id", "4", "scene_type", "6", "begin_time", "2030-09-04 08:00", "end_time", "2030-09-05 18:00", "destination", "武隆天坑", "dest_city", "重庆", "cover", "");
        publishEvents(backend, "13900000508", "金佛山露营", "仙女山草原骑行");

        Screens.signIn(backend, "13800000508");

        MainActivity main = Screens.friendPage(1);
        View root = main.getWindow().getDecorView();
        // The car-play page's filter button opens the event browser.
        root.findViewById(R.id.friend_play_filtor).performClick();
        ActivityFilterActivity browse = Screens.open(ActivityFilterActivity.class, shadowOf(main).getNextStartedActivity());
        View browseRoot = browse.getWindow().getDecorView();
        assertTrue(Screens.texts(browseRoot).toString(), Screens.waitFor(() -> Screens.texts(browseRoot).stream().anyMatch(t -> t.contains("山")), 15000));
        // The self-drive's row gives its day and place.
        assertTrue(Screens.texts(browseRoot).toString(), Screens.waitFor(() -> Screens.texts(browseRoot).stream().anyMatch(t -> t.contains("周三 · 武隆天坑")), 10000));

        // The 骑行 tab shows the cycling events only.
        RecyclerView tabBar = browse.findViewById(R.id.tab_bar);
        assertTrue(Screens.waitFor(() -> tabBar.getAdapter().getItemCount() > 1, 10000));
        tabBar.scrollToPosition(1);
        assertTrue(Screens.texts(tabBar).toString(), Screens.waitFor(() -> tab(tabBar, "骑行") != null, 10000));
        tab(tabBar, "骑行").performClick();
        NoPreloadViewPager pages = browse.findViewById(R.id.over_layout);
        assertTrue(Screens.waitFor(() -> pages.getCurrentItem() > 0, 10000));
        // The cycling page lists the cycling event and not the self-drive one.
        assertTrue(Screens.texts(browseRoot).toString(), Screens.waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                List<String> shown = Screens.texts(pages.getChildAt(i));
                if (shown.stream().anyMatch(t -> t.contains("仙女山草原骑行")) && shown.stream().noneMatch(t -> t.contains("金佛山露营"))) {
                    return true;
                }
            }
            return false;
        }, 15000));
    }

    /** The list page's start opens the event browser with the tags given, shown in its tag row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startWithTagsOpensTheBrowser() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800005135");
        CommonModel tag = new CommonModel();
        tag.id = 1;
        tag.name = "亲子";
        tag.type = "tag";
        ArrayList<CommonModel> tags = new ArrayList<>();
        tags.add(tag);
        // A screen of the app calls it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityFilterRootFragment.start(from, tags);
        ActivityFilterActivity browse = Screens.open(ActivityFilterActivity.class, shadowOf(from).getNextStartedActivity());
        View tagRow = browse.findViewById(R.id.rv_tags);
        assertTrue(Screens.texts(tagRow).toString(), Screens.waitFor(() -> Screens.texts(tagRow).contains("亲子"), 10000));
    }

    /** The user of the phone publishes a Chongqing day out of each title (骑行 ones as cycling, others as self-drive), as the publish screen sends it. */
    static void publishEvents(Backend backend, String phone, String... titles) throws Exception {
        String author = backend.store.signIn(backend.store.userByPhone(phone));
        for (String title : titles) {
            Screens.api(backend, "thread/activity/create", "token", author, "title", title, "intro", "周末出发",
                    "scene_type", title.contains("骑行") ? "2" : "4", "begin_time", "2030-09-01 08:00", "end_time", "2030-09-01 18:00",
                    "deadline_time", "2030-08-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "重庆", "dest_city", "重庆",
                    "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        }
    }

    /** The tab bar's item that shows the label. */
    private static View tab(RecyclerView bar, String label) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (Screens.texts(bar.getChildAt(i)).contains(label)) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }
}
