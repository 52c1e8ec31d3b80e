package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.character.ReleaseCharacterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 8.3/8.2: picture posts: the picked photo is uploaded and the post is stored with it. */
public class PicturePostTest extends WithBackend {

    @Test
    public void postAPictureWithText() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000083");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publish menu's picture entry.
        publishMenu(main).findViewById(R.id.home_add_dialog_pic).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseCharacterActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCharacterActivity post = Robolectric.buildActivity(ReleaseCharacterActivity.class, intent).setup().get();

        // The picker opened first; the user picks a photo from the phone.
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        shadowOf(post).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", photo(0xff00897b)));

        ((EditText) post.findViewById(R.id.edtext)).setText("洗完车的样子");
        Screens.waitFor(() -> false, 2000); // the upload runs
        post.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !mine(backend, me).isEmpty(), 10000));
        Map<String, Object> row = mine(backend, me).get(0);
        assertEquals("洗完车的样子", row.get("content"));
        assertFalse(String.valueOf(row.get("images")), ((List<?>) row.get("images")).isEmpty());
    }

    /**
     * Job 8.2: the quick post page over the main screen (no camera here, so the user takes a photo
     * from the gallery button) hands the photo to the picture post, which posts it.
     */
    @Test
    public void quickPostFromTheMainScreen() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000082");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publish menu's photo entry opens the quick post page over the tabs.
        publishMenu(main).findViewById(R.id.home_add_dialog_take_photo).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.btn_select_img) != null, 10000));
        View page = main.findViewById(R.id.main_quick_posting_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(page.getHeight() > 0);
        assertEquals(main.findViewById(R.id.main_fragment_container).getHeight(), page.getHeight());
        main.findViewById(R.id.btn_select_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", photo(0xff3949ab)));

        ShadowActivity.IntentForResult release = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ReleaseCharacterActivity.class.getName(), release.intent.getComponent().getClassName());
        ReleaseCharacterActivity post = Robolectric.buildActivity(ReleaseCharacterActivity.class, release.intent).setup().get();
        ((EditText) post.findViewById(R.id.edtext)).setText("随手拍的车展现场");
        Screens.waitFor(() -> false, 2000); // the upload runs
        post.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> !mine(backend, me).isEmpty(), 10000));
        assertFalse(((List<?>) mine(backend, me).get(0).get("images")).isEmpty());
    }

    /** A long press on the bar's centre (publish) button opens the publish menu; its content view. */
    private static View publishMenu(MainActivity main) {
        View centre = main.findViewById(R.id.llMiddleBottom);
        assertTrue(centre.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView();
    }

    /** Job 8.3: a show car's gallery (the show menu's 品牌展车) post button opens the post window; its 图片 entry posts a photo into the car's topic. */
    @Test
    public void postFromAShowCarGallery() throws Exception {
        Backend backend = Backend.start();
        // The show menu is opened by its signed-in visitor (ShowMenuTest.fromMenu), who posts.
        Map<String, Object> me = backend.store.userByPhone("13800000042");
        Activity list = ShowMenuTest.fromMenu("品牌展车");
        View screen = list.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("N1馆/N1-01"), 20000));
        ShowMenuTest.tapItem(KoubeiTest.text(screen, "N1馆/N1-01"));
        Activity car = KoubeiTest.open(shadowOf(list).getNextStartedActivity());
        // The button posts once the car's gallery (with its topic) has come.
        assertTrue(Screens.waitFor(() -> car.findViewById(R.id.new_car_detail_fabu).performClick()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        assertTrue(Screens.texts(content).toString(), Screens.waitFor(() -> Screens.texts(content).containsAll(Arrays.asList("文字", "图片", "头条")), 10000));
        KoubeiTest.text(content, "图片").performClick();
        Intent intent = shadowOf(car).getNextStartedActivity();
        assertEquals(ReleaseCharacterActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCharacterActivity post = Robolectric.buildActivity(ReleaseCharacterActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(post).getNextStartedActivityForResult();
        shadowOf(post).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", photo(0xff6d4c41)));
        ((EditText) post.findViewById(R.id.edtext)).setText("车展上看到的新轩逸");
        Screens.waitFor(() -> false, 2000); // the upload runs
        post.findViewById(R.id.title_function_btn).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> !mine(backend, me).isEmpty(), 10000));
        Map<String, Object> row = mine(backend, me).get(0);
        assertEquals("车展上看到的新轩逸", row.get("content"));
        assertFalse(((List<?>) row.get("images")).isEmpty());
        String topic = new ObjectMapper().readTree(Screens.api(backend, "event/photo/showCarDetail", "id", "40101")).path("data").path("topic").path("id").asText();
        assertEquals(topic, String.valueOf(((List<?>) row.get("topic_ids")).get(0)));
        assertEquals(1, ((List<?>) row.get("topic_ids")).size());
    }

    /** A photo on the phone, as the picker hands it back. */
    static ArrayList<ImageItem> photo(int color) throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), Screens.png(color));
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.mimeType = "image/png";
        item.SelectNumber = 1; // the picker numbers its selection from 1
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        return picked;
    }

    private static List<Map<String, Object>> mine(Backend backend, Map<String, Object> me) {
        return backend.store.find("thread", t -> me.get("id").equals(t.get("user_id")));
    }
}
