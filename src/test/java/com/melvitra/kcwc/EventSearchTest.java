package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.activity.EventHomeSearchActivity;
import com.melvitra.kcwc.mvp.model.ActivityModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/** Job 5.9: from the car-play page a signed-in user searches events by a word of their title. */
public class EventSearchTest extends WithBackend {

    @Test
    public void searchEvents() throws Exception {
        Backend backend = Backend.start();
        EventBrowseTest.publishEvents(backend, "13900000509", "武隆天坑徒步", "大足石刻一日游");
        String token = (String) Screens.signIn(backend, "13800000509").get("token");

        MainActivity main = Screens.friendPage(1);
        View root = main.getWindow().getDecorView();
        // The car-play page's search button opens the event search.
        root.findViewById(R.id.friend_play_search).performClick();
        EventHomeSearchActivity search = Screens.open(EventHomeSearchActivity.class, shadowOf(main).getNextStartedActivity());
        View searchRoot = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.etSearch);
        search(box, searchRoot, "天坑", "武隆天坑徒步", "大足石刻一日游");

        // A new word replaces the results; an empty word lists every event once.
        search(box, searchRoot, "石刻", "大足石刻一日游", "武隆天坑徒步");
        int firstPage = new JSONObject(Screens.api(backend, "thread/activity/getActivitySearch", "token", token, "title", "", "page", "1"))
                .getJSONObject("data").getJSONArray("list").length();
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseRVAdapter<?> results = (BaseRVAdapter<?>) ((RecyclerView) search.findViewById(R.id.activity_search_list)).getAdapter();
        assertTrue(String.valueOf(results.getList().size()), Screens.waitFor(() -> results.getList().size() == firstPage
                && ((List<?>) results.getList()).stream().map(m -> ((ActivityModel) m).id).distinct().count() == firstPage, 10000));
    }

    /** Searches the word and waits for the results to show the event and not the other. */
    private static void search(EditText box, View root, String word, String shown, String hidden) {
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).stream().anyMatch(t -> t.contains(shown))
                && Screens.texts(root).stream().noneMatch(t -> t.contains(hidden)), 10000));
    }
}
