package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.punch.act.PunchRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 12.5: a user who punched in at a store opens their punch records and finds it. */
public class PunchRecordTest extends WithBackend {

    @Test
    public void punchRecordIsListed() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800001205");
        String token = backend.store.signIn(me);
        // A road book with a stop at the store nearest to the user; the user punched in there with a short
        // post, as the punch-say screen sends it.
        JsonNode stores = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchStore",
                "token", token, "lat", "29.56", "lng", "106.55")).get("data");
        String storeId = stores.get(0).get("id").asText();
        String storeName = stores.get(0).get("name").asText();
        String author = backend.store.signIn(backend.store.userByPhone("13900012055"));
        Screens.api(backend, "thread/roadbook/publish", "token", author, "title", "山城美食一日", "hold", "重庆", "cover", "", "visible", "1",
                "days", "1", "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"" + storeName + "\",\"org_id\":\"" + storeId + "\"}]}]");
        int bookId = (Integer) backend.store.find("roadbook", b -> "山城美食一日".equals(b.get("title"))).get(0).get("id");
        Screens.api(backend, "thread/roadbook_punch/bookPunchSay", "token", token, "node_id", storeId, "activity_id", String.valueOf(bookId),
                "content", "打卡成功", "lat", "29.56", "lng", "106.55");

        Screens.signIn(backend, "13800001205");
        Application app = RuntimeEnvironment.getApplication();

        // My road books open a book's records with its id (PunchRecordActivity.start).
        Intent intent = new Intent(app, PunchRecordActivity.class);
        intent.putExtra("id", bookId);
        PunchRecordActivity records = Robolectric.buildActivity(PunchRecordActivity.class, intent).setup().get();
        View root = records.getWindow().getDecorView();
        // The head counts one punch; below it (the user scrolls down) the record row shows who punched in.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("1人"), 10000));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        list.scrollToPosition(1);
        String nickname = (String) me.get("nickname");
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(nickname), 10000));
    }
}
