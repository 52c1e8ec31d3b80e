package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.promise.RoadPromisebookActivity;
import com.melvitra.kcwc.view.webview.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 5.20: from a road book's detail a signed-in user opens its promise book, the H5 apply page of that book, signed in by cookie; the page's confirm closes it. */
public class RoadPromiseBookTest extends WithBackend {

    @Test
    public void openPromiseBookFromDetail() throws Exception {
        Backend backend = Backend.start();
        // The author's token comes straight from the store. The app's saved account is not changed
        // and stays free for the viewer below.
        String author = backend.store.signIn(backend.store.userByPhone("13900000520"));
        int bookId = RoadMapTest.publishBook(backend, author, "川西环线三日", "康定", "折多山看日出", "3", "折多山垭口", "0", "30.0", "101.8");

        // This is saved as the app's account, and the returned user map supplies the token that
        // the cookie check expects.
        Map<String, Object> me = Screens.signIn(backend, "13800000520");
        Application app = RuntimeEnvironment.getApplication();

        RoadBookDetailActivity detail = Robolectric.buildActivity(RoadBookDetailActivity.class,
                new Intent(app, RoadBookDetailActivity.class).putExtra("id", bookId)).setup().get();
        View root = detail.getWindow().getDecorView();
        // The detail loads from a network reply, so the looper is pumped until the book's title
        // shows. The failure message lists the texts seen.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("川西环线三日"), 15000));

        detail.findViewById(R.id.commimentBtn).performClick();
        // The click only records the started intent. Screens.open checks its target class and
        // builds the activity from it.
        RoadPromisebookActivity promise = Screens.open(RoadPromisebookActivity.class, shadowOf(detail).getNextStartedActivity());
        X5WebView page = promise.findViewById(R.id.promise_webview);
        // The address ends in the published id, so an id of 7 gives "/#/road_book/apply_flow/7".
        assertEquals(AppConfig.UrlConfig.webHost + "/#/road_book/apply_flow/" + bookId, page.getUrl());
        assertTrue(CookieManager.getInstance().getCookie(AppConfig.UrlConfig.webHost).contains("token=" + me.get("token")));

        // The bridge method is called directly on the test thread, as the page's script would call
        // it. The only effect checked is that the activity is finishing.
        promise.new PromisebookJsInterface(null, promise).userConfirm();
        assertTrue(promise.isFinishing());
    }
}
