package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.activity.EventHomeSearchActivity;
import com.melvitra.kcwc.mvp.model.ActivityModel;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.NoPreloadViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 5.9: from the car-play page a signed-in user searches events by a word of their title. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void searchEvents() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000509"));
        for (String title : new String[]{"武隆天坑徒步", "大足石刻一日游"}) {
            Screens.api(backend, "thread/activity/create", "token", author, "title", title, "intro", "周末出发",
                    "scene_type", "4", "begin_time", "2030-09-01 08:00", "end_time", "2030-09-01 18:00",
                    "deadline_time", "2030-08-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "重庆", "dest_city", "重庆",
                    "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        }

        String token = (String) Screens.signIn(backend, "13800000509").get("token");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> root.findViewById(R.id.friend_contentVP) != null, 10000));
        ((NoPreloadViewPager) root.findViewById(R.id.friend_contentVP)).setCurrentItem(1);
        // The car-play page's search button opens the event search.
        root.findViewById(R.id.friend_play_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EventHomeSearchActivity.class.getName(), intent.getComponent().getClassName());

        EventHomeSearchActivity search = Robolectric.buildActivity(EventHomeSearchActivity.class, intent).setup().get();
        View searchRoot = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("天坑");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> Screens.texts(searchRoot).stream().anyMatch(t -> t.contains("武隆天坑徒步"))
                && Screens.texts(searchRoot).stream().noneMatch(t -> t.contains("大足石刻一日游")), 10000));

        // A new word replaces the results; an empty word lists every event once.
        box.setText("石刻");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.texts(searchRoot).toString(), Screens.waitFor(() -> Screens.texts(searchRoot).stream().anyMatch(t -> t.contains("大足石刻一日游"))
                && Screens.texts(searchRoot).stream().noneMatch(t -> t.contains("武隆天坑徒步")), 10000));
        int firstPage = new JSONObject(Screens.api(backend, "thread/activity/getActivitySearch", "token", token, "title", "", "page", "1"))
                .getJSONObject("data").getJSONArray("list").length();
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseRVAdapter<?> results = (BaseRVAdapter<?>) ((RecyclerView) search.findViewById(R.id.activity_search_list)).getAdapter();
        assertTrue(String.valueOf(results.getList().size()), Screens.waitFor(() -> results.getList().size() == firstPage
                && ((List<?>) results.getList()).stream().map(m -> ((ActivityModel) m).id).distinct().count() == firstPage, 10000));
    }
}
