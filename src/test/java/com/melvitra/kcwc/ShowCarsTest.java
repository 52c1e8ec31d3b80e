package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 4.3 and 4.4: the show's brand cars with a car's gallery, and the new cars launched at the show. */
public class ShowCarsTest extends WithBackend {

    /** Job 4.3: the show menu's brand cars list the cars with their booths; a car opens its gallery, whose scene lists the posts of the car's topic. */
    @Test
    public void browseTheBrandCarsOfTheShow() throws Exception {
        Backend backend = Backend.start();
        JsonNode car = new ObjectMapper().readTree(Screens.api(backend, "event/photo/showCarDetail", "id", "40101")).get("data");
        String visitor = backend.store.signIn(backend.store.userByPhone("13800000431"));
        Screens.api(backend, "thread/create/dynamic", "token", visitor, "content", "展台实拍轩逸", "topic", car.get("topic").get("id").asText());
        Activity list = ShowMenuTest.fromMenu("品牌展车");
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("N1馆/N1-01"), 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(Arrays.asList("日产", "轩逸 2023款 1.6L CVT 智享版", "钛金灰")));
        ShowMenuTest.tapItem(KoubeiTest.text(screen, "N1馆/N1-01"));
        View gallery = KoubeiTest.open(shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(gallery).toString(), Screens.waitFor(() -> Screens.texts(gallery).contains("轩逸-2023款 1.6L CVT 智享版")
                && Screens.texts(gallery).contains("N1-01/N1馆"), 20000));
        assertTrue(Screens.texts(gallery).toString(), Screens.waitFor(() -> Screens.texts(gallery).contains("展台实拍轩逸"), 20000));
    }

    /** Job 4.4: the show menu's new cars list the cars launched there; a car opens its detail. */
    @Test
    public void browseTheNewCarsOfTheShow() throws Exception {
        Activity list = ShowMenuTest.fromMenu("新车发布");
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("N1馆/N1-01"), 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(Arrays.asList("重庆国际车展", "2024-06-07 10:00发布")));
        ShowMenuTest.tapItem(KoubeiTest.text(screen, "N1馆/N1-01"));
        View detail = KoubeiTest.open(shadowOf(list).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("轩逸 2023款 1.6L CVT 智享版")
                && Screens.texts(detail).contains("N1-01/N1馆 2024-06-07 10:00发布"), 20000));
    }
}
