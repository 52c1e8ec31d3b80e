/*
 * Checks the home search path end to end. A post is published by another user, a second user signs
 * in and opens SearchActivity from MainActivity's search button, and a query is submitted with the
 * Enter key. The SearchResultActivity that this starts must list the post, and clicking it must
 * start an activity whose class name contains "DynamicDetail".
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.seek.SearchActivity;
import com.melvitra.kcwc.seek.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2.5: search from the home tab, see the matching post among the results and open it. */
public class SearchTest extends WithBackend {

    @Test
    public void searchAPostAndOpenIt() {
        Backend backend = Backend.start();
        // The author's session comes from the store's signIn directly, so only the searching user
        // is signed in through Screens.signIn.
        HomeFeedTest.post(backend, backend.store.signIn(backend.store.userByPhone("13900000025")), "洱海骑行三日游记");
        Screens.signIn(backend, "13800000025");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_search).performClick();
        SearchActivity search = Screens.open(SearchActivity.class, shadowOf(main).getNextStartedActivity());

        EditText input = search.findViewById(R.id.et_search);
        // The user taps the field (Robolectric keeps the activity's focus apart from the views').
        input.requestFocus();
        shadowOf(search).setCurrentFocus(input);
        input.setText("洱海骑行");
        // The query "洱海骑行" is only the start of the post title, so the post is found by part of
        // its title.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity results = Screens.open(SearchResultActivity.class, shadowOf(search).getNextStartedActivity());
        View root = results.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> HomeFeedTest.shown(root, "洱海骑行三日游记") != null, 10000));
        HomeFeedTest.clickable(HomeFeedTest.shown(root, "洱海骑行三日游记")).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertNotNull(detail);
        assertTrue(detail.getComponent().getClassName(), detail.getComponent().getClassName().contains("DynamicDetail"));
    }
}
