package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;

import org.junit.Test;

/** Job 5.7: a signed-in user opens the car-play page of the friend tab and sees another user's event. */
public class CarPlayHomeTest extends WithBackend {

    @Test
    public void carPlayPageShowsEvents() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000507"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "莫干山露营", "intro", "星空露营",
                "scene_type", "4", "begin_time", "2030-06-01 08:00", "end_time", "2030-06-02 18:00",
                "deadline_time", "2030-05-30 20:00", "start", "杭州", "start_city", "杭州", "hold", "莫干山", "dest_city", "湖州",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");

        Screens.signIn(backend, "13800000507");

        MainActivity main = Screens.friendPage(1);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("莫干山露营"), 20000));
    }
}
