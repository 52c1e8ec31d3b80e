package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.punch.PunchHolder;
import com.melvitra.kcwc.punch.act.PunchCostActivity;
import com.melvitra.kcwc.punch.act.PunchSayActivity;
import com.melvitra.kcwc.punch.mvp.PunchStoreBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/** Job 12.3: at the chosen store the user punches in with a photo and a line of text; the punch is stored and the cost screen opens. */
public class PunchSayTest extends WithBackend {

    @Test
    public void punchWithAPhotoAndText() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800001203");
        String token = backend.store.signIn(me);
        JsonNode store = new ObjectMapper().readTree(Screens.api(backend, "thread/roadbook_punch/bookPunchStore",
                "token", token, "lat", "29.56", "lng", "106.55")).get("data").get(1);
        Screens.signIn(backend, "13800001203");
        Application app = RuntimeEnvironment.getApplication();

        // The store chooser keeps the chosen store; the quick-post step hands on the picked photo.
        PunchStoreBean chosen = new PunchStoreBean();
        chosen.id = store.get("id").asInt();
        chosen.org_id = store.get("org_id").asInt();
        chosen.name = store.get("name").asText();
        chosen.latitude = store.get("latitude").asText();
        chosen.longitude = store.get("longitude").asText();
        PunchHolder.setSecondStore(chosen);
        File photo = new File(app.getCacheDir(), "punch.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Screens.png(0xff1565c0));
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The device has its storage mounted: the punch screen saves the photo card there before uploading it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(app, PunchSayActivity.class);
        intent.putExtra("extra_result_items", picked);
        PunchSayActivity say = Robolectric.buildActivity(PunchSayActivity.class, intent).setup().get();

        ((EditText) say.findViewById(R.id.edtext)).setText("路过打卡，风景很好");
        // 链接 opens the pane of the kinds of link under the post; a second tap while it opens does not add it twice.
        say.findViewById(R.id.btn_add_link).performClick();
        say.findViewById(R.id.btn_add_link).performClick();
        assertTrue(Screens.waitFor(() -> say.findViewById(R.id.layout_panel_container).isShown(), 5000));
        // The screen draws the photo card, saves it and uploads it before the user sends.
        Screens.waitFor(() -> false, 8000);
        say.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("punch", p -> me.get("id").equals(p.get("user_id"))
                && "路过打卡，风景很好".equals(p.get("content"))).isEmpty(), 15000));
        Map<String, Object> punch = backend.store.find("punch", p -> me.get("id").equals(p.get("user_id"))).get(0);
        assertTrue(String.valueOf(punch.get("cover")), String.valueOf(punch.get("cover")).length() > 0);
        assertTrue(Screens.waitFor(() -> shadowOf(say).peekNextStartedActivity() != null, 10000));
        assertEquals(PunchCostActivity.class.getName(), shadowOf(say).getNextStartedActivity().getComponent().getClassName());
    }
}
