package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadmapBeenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 5.16: a signed-in user opens who has been at a road-book stop and sees the rider who punched in there. */
public class RoadBeenTest extends WithBackend {

    @Test
    public void ridersWhoHaveBeenThere() throws Exception {
        Backend backend = Backend.start();
        // Another rider punched in at store 302 with a short post, as the punch-say screen sends it.
        Map<String, Object> rider = backend.store.userByPhone("13900005166");
        Screens.api(backend, "thread/roadbook_punch/bookPunchSay", "token", backend.store.signIn(rider), "node_id", "302", "content", "到此一游");

        Screens.signIn(backend, "13800000516");
        Application app = RuntimeEnvironment.getApplication();

        // A stop on the road-book map opens "been here" with the stop's store (RoadmapBeenActivity.start).
        Intent intent = new Intent(app, RoadmapBeenActivity.class);
        intent.putExtra("org_id", "302");
        intent.putExtra("title", "江北丰田4S店");
        RoadmapBeenActivity been = Robolectric.buildActivity(RoadmapBeenActivity.class, intent).setup().get();
        View root = been.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(rider.get("nickname")), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, Screens.TIME));
    }

    /** The rider's level and work chips stand 5dp apart (10 px at xhdpi), not 5dp converted twice. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRidersChipsStandFiveDpApart() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> rider = backend.store.userByPhone("13900005168");
        rider.put("level", 3);
        rider.put("work", "摄影师");
        Screens.api(backend, "thread/roadbook_punch/bookPunchSay", "token", backend.store.signIn(rider), "node_id", "302", "content", "到此一游");
        Screens.signIn(backend, "13800000516");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoadmapBeenActivity.class);
        intent.putExtra("org_id", "302");
        View root = Robolectric.buildActivity(RoadmapBeenActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> KoubeiTest.text(root, "摄影师") != null
                && KoubeiTest.text(root, "摄影师").getLeft() > 0, 10000));
        assertEquals(10, KoubeiTest.text(root, "摄影师").getLeft() - KoubeiTest.text(root, "LV3").getRight());
    }
}
