/*
 * Covers owner reviews of a car series against a backend the tests start themselves. Data is
 * seeded through Screens.api calls or the backend store before any screen opens. Screens are
 * reached the way the app reaches them: seriesDetail opens the series from the main activity, and
 * open builds whatever activity the last click started. Views are found by their exact visible
 * text with text, and clickable climbs from a label to the ancestor that handles clicks. row and
 * type find a form's list item and fill its first text field, and assertions read the toasts and
 * the backend store afterwards.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.detail.CarDiscoveryDetailActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3.6 and 3.7: owner reviews (koubei) of a car series, read and written with photos. */
public class KoubeiTest extends WithBackend {

    /** Job 3.6: another owner's review shows in the series detail, its list and its detail, whose bar's 写评论 and 点赞 work. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readAnOwnersReview() throws Exception {
        // Each test starts its own backend before signing anyone in.
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000361");
        // Publishes the review straight through the API as its owner, with all six part scores and
        // comments filled. Its city, purchase month and mileage are what the detail header is
        // later expected to show.
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(owner), "car_id", "100102",
                "general_comment", "油耗低，后排宽敞，开了一年很省心", "general_comment_score", "5", "pleased", "省油", "no_pleased", "隔音一般",
                "yz_score", "4", "yz_comment", "耐看", "yh_score", "5", "yh_comment", "百公里6升", "kj_score", "4", "kj_comment", "后排宽",
                "ssx_score", "4", "ssx_comment", "座椅软", "jsty_score", "3", "jsty_comment", "平顺", "buy_time", "2023-05", "driving_kilometers", "12000",
                "fuel_consumption", "6.1", "city_id", "500100");
        // get(0) needs at least one review by this owner, and it throws if the publish above
        // stored none.
        Object koubeiId = backend.store.find("koubei", k -> owner.get("id").equals(k.get("user_id"))).get(0).get("id");
        // The owner comments on his own review, so the detail should mark the comment as the
        // author's.
        Screens.api(backend, "comment/comment/publish", "token", backend.store.signIn(owner), "module", "koubei",
                "resource_id", String.valueOf(koubeiId), "text", "补充一下保养很便宜");
        // A second user reads the review, so the like below goes to someone else's review.
        Screens.signIn(backend, "13800000362");

        Activity detailScreen = seriesDetail("1001");
        View detail = detailScreen.getWindow().getDecorView();
        // The review section's 查看更多 only appears once the series data has loaded, hence the 20000
        // ms wait.
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("查看更多"), 20000));
        // text finds the label itself, and clickable climbs to the nearest ancestor with a click
        // listener, because the label may not handle clicks.
        clickable(text(detail, "查看更多")).performClick();
        Activity listScreen = open(shadowOf(detailScreen).getNextStartedActivity());
        View list = listScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> text(list, "user0361") != null, 20000));
        assertTrue(Screens.texts(list).toString(), Screens.shows(list, Screens.TIME));
        Screens.tapDrawn(list, text(list, "user0361"));
        Activity reviewScreen = open(shadowOf(listScreen).getNextStartedActivity());
        View review = reviewScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(review).toString(), Screens.waitFor(() -> Screens.texts(review).contains("省油")
                && Screens.texts(review).contains("重庆 | 2023-05 | 行驶里程：12000km"), 20000));
        // The series' power form (轩逸, 燃油) comes with the review, so its 平均油耗 shows the figure given.
        assertTrue(Screens.texts(review).toString(), Screens.texts(review).containsAll(java.util.Arrays.asList("平均油耗", "6.1\nL/100km")));
        assertTrue(Screens.texts(review).toString(), Screens.shows(review, Screens.TIME));
        // The owner's own comment under the review is marked as the author's.
        assertTrue(Screens.texts(review).toString(), Screens.waitFor(() -> Screens.texts(review).contains("user0361（作者）：补充一下保养很便宜"), 10000));
        // The bar's 写评论, tapped where drawn, opens the comment editor; its 点赞 likes the review.
        Screens.tapDrawn(review, text(review, "写评论"));
        Intent write = shadowOf(reviewScreen).getNextStartedActivity();
        // The null check makes a missing intent fail this assertion with null instead of a
        // NullPointerException.
        assertEquals(com.melvitra.kcwc.comment.CommentEditorActivity.class.getName(), write == null ? null : write.getComponent().getClassName());
        Screens.tapDrawn(review, text(review, "点赞"));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("点赞成功"), 10000));
        // The like reaches the owner's 赞 list, on his review.
        Screens.signIn(backend, "13800000361");
        View likes = Screens.open(com.melvitra.kcwc.me.message.activity.MessageNodeletActivity.class, MeTab.centreRow("赞", "赞了你", "1")).getWindow().getDecorView();
        assertTrue(Screens.texts(likes).toString(), Screens.waitFor(() -> Screens.texts(likes).contains("油耗低，后排宽敞，开了一年很省心"), 10000));
    }

    /** Job 3.7's rule: an empty review is refused with the form's message for its first required row. */
    @Test
    public void anEmptyReviewIsRefused() throws Exception {
        // The form is sent without any field filled.
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000371");
        Activity detailScreen = seriesDetail("1002");
        View detail = detailScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("去发表"), 20000));
        clickable(text(detail, "去发表")).performClick();
        Activity issue = open(shadowOf(detailScreen).getNextStartedActivity());
        // Nothing is entered before sending.
        issue.findViewById(R.id.send).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "请选择车型信息".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused review must also leave nothing in the store for this user.
        assertTrue(backend.store.find("koubei", k -> user.get("id").equals(k.get("user_id"))).isEmpty());
    }

    /** Job 3.7: an owner fills the review form of 宝来, adds a photo (one tap on 添加图片, where drawn) and sends it; the stand-in stores it with the photo and the series' list, with two newer reviews above it, shows it when scrolled to its end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishAReviewWithPhotos() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000372");
        Activity detailScreen = seriesDetail("1003");
        View detail = detailScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("去发表"), 20000));
        clickable(text(detail, "去发表")).performClick();
        Activity issue = open(shadowOf(detailScreen).getNextStartedActivity());
        View form = issue.getWindow().getDecorView();
        // The wait's result is ignored, because row asserts the label's presence itself.
        Screens.waitFor(() -> text(form, "车型") != null, 5000);

        // The model as the model picker hands it back.
        row(form, "车型").findViewById(R.id.tip).performClick();
        // The started intent carries the request code, and passing it back to receiveResult lets
        // the form match the result to its model row.
        Intent pickCar = shadowOf(issue).getNextStartedActivityForResult().intent;
        // The model is built by hand and returned under the "data" extra, instead of going through
        // the picker screen.
        com.melvitra.kcwc.mvp.model.CarBean car = new com.melvitra.kcwc.mvp.model.CarBean();
        car.id = 100301;
        car.name = "2023款 1.5L 自动悦行版";
        car.vehicle_type = "car";
        car.powerForms = 1;
        shadowOf(issue).receiveResult(pickCar, Activity.RESULT_OK, new Intent().putExtra("data", car));
        assertTrue(Screens.waitFor(() -> text(form, "2023款 1.5L 自动悦行版") != null, 10000));

        row(form, "购车时间").findViewById(R.id.tip).performClick();
        // Confirms the purchase-date dialog with whatever it preselects.
        clickable(text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")).performClick();

        row(form, "购车城市").findViewById(R.id.tip).performClick();
        Intent pickCity = shadowOf(issue).getNextStartedActivityForResult().intent;
        // Built from the form's own intent, the city screen gets the extras the form sent.
        Activity cities = Robolectric.buildActivity(com.melvitra.kcwc.driving.driv.SelectCityActivity.class, pickCity).setup().get();
        View cityList = cities.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(cityList).contains("重庆"), 20000));
        android.widget.ListView list = Screens.first(cityList, android.widget.ListView.class);
        // Picks the first adapter item whose toString contains 重庆. performItemClick needs no view
        // here and uses the position as the id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("重庆")) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        // Hands the city screen's result code and intent back to the form as its activity result.
        shadowOf(issue).receiveResult(pickCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        type(row(form, "目前行驶里程数"), "8000");
        type(row(form, "使用油耗"), "6.5");
        // A digit typed before the dot of a figure with all its decimals still goes in.
        android.widget.EditText fuel = Screens.first(row(form, "使用油耗"), android.widget.EditText.class);
        // With "6.5" already typed, inserting "1" at index 0 must give "16.5", so the field's
        // input rules may not block a leading digit.
        fuel.getText().insert(0, "1");
        assertEquals("16.5", fuel.getText().toString());
        // The same sentence is appended to every text field so each one gets a long answer.
        String words = "这台车开了大半年，城市通勤和周末自驾都用得上，整体非常满意。";
        type(row(form, "最满意"), "油耗低，保养便宜，" + words);
        type(row(form, "最不满意"), "隔音一般，高速风噪明显，" + words);
        // Each rating row reveals its content field only after a star is tapped, so the test taps
        // star_3 and waits up to 2000 ms before typing.
        for (String title : new String[]{"总评", "颜值", "油耗", "空间", "舒适性", "驾驶体验"}) {
            View row = row(form, title);
            row.findViewById(R.id.star_3).performClick();
            Screens.waitFor(() -> row.findViewById(R.id.content).isShown(), 2000);
            type(row, title + "：" + words);
        }

        // A photo from the image picker, uploaded.
        android.support.v4.widget.NestedScrollView scroll = Screens.first(form, android.support.v4.widget.NestedScrollView.class);
        // Scrolls to the bottom: the content height minus the viewport height is the largest
        // offset. For example, 3000 − 1280 = 1720.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        CarCardsTest.tapWhereDrawn(form, issue.findViewById(R.id.img_add));
        // peek leaves the intent queued, so the get below still returns the image picker's intent.
        assertTrue(Screens.waitFor(() -> shadowOf(issue).peekNextStartedActivityForResult().intent.getComponent().getClassName()
                .equals(com.lzy.imagepicker.ui.ImageGridActivity.class.getName()), 5000));
        Intent pick = shadowOf(issue).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "koubei.png");
        // Writes a generated PNG into the cache directory as the photo to upload.
        java.nio.file.Files.write(photo.toPath(), Screens.png(0xff1565c0));
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = photo.getAbsolutePath();
        item.SelectNumber = 1; // the picker numbers its selection from 1
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> items = new java.util.ArrayList<>();
        items.add(item);
        // Returns the one-item selection under the key extra_result_items with result code 1004.
        shadowOf(issue).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The label's count reads 1 of 9 once the photo is added.
        assertTrue(Screens.waitFor(() -> "上传更多图片（1/9）".equals(((android.widget.TextView) issue.findViewById(R.id.text_label)).getText().toString()), 10000));
        // The condition never holds, so this is a fixed two-second pause before sending.
        Screens.waitFor(() -> false, 2000);

        issue.findViewById(R.id.send).performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        java.util.List<Map<String, Object>> mine = backend.store.find("koubei", k -> user.get("id").equals(k.get("user_id")));
        assertEquals(1, mine.size());
        // The album must hold a file URL on the backend, which shows the photo was uploaded before
        // the review was stored.
        assertTrue(String.valueOf(mine.get(0).get("album")), String.valueOf(mine.get(0).get("album")).startsWith(backend.baseUrl() + "files/get?id="));
        // The stored car is the model handed back from the picker.
        assertEquals("100301", String.valueOf(mine.get(0).get("car_id")));
        // Two more owners review a model of the same series after this one, so the list holds
        // three reviews with this one oldest.
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(backend.store.userByPhone("13800000374")), "car_id", "100302",
                "general_comment_score", "4", "yz_score", "4", "yh_score", "4", "kj_score", "4", "ssx_score", "4", "jsty_score", "4");
        // The newest gives its overall score alone: its other scores read as none (--).
        Screens.api(backend, "user/koubei/publish", "token", backend.store.signIn(backend.store.userByPhone("13800000375")), "car_id", "100302",
                "general_comment_score", "4");
        // The series detail is opened anew so its review list is fetched again.
        Activity againScreen = seriesDetail("1003");
        View again = againScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> text(again, "查看更多") != null, 20000));
        clickable(text(again, "查看更多")).performClick();
        View reviews = open(shadowOf(againScreen).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(reviews).toString(), Screens.waitFor(() -> text(reviews, "user0372") != null, 20000));
        // "--" comes from the newest review, which carries only an overall score.
        assertTrue(Screens.texts(reviews).contains("--"));
        // Scrolled to its end, the last (oldest) of the three reviews shows, its 浏览量 line (its gridkoubei_qdcontTV) clear of the floating 发布口碑.
        android.widget.ScrollView scrolled = Screens.first(reviews, android.widget.ScrollView.class);
        // Scrolling by the content's full height goes past the end, and ScrollView clamps the
        // offset to its largest value.
        scrolled.scrollTo(0, scrolled.getChildAt(0).getHeight());
        java.util.List<View> counts = Screens.views(reviews, R.id.gridkoubei_qdcontTV);
        android.graphics.Rect line = new android.graphics.Rect(), button = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when a view is entirely hidden. The last
        // gridkoubei_qdcontTV belongs to the lowest review in the list.
        assertTrue(counts.get(counts.size() - 1).getGlobalVisibleRect(line) && reviews.findViewById(R.id.publicepraiselist_fabuBtn).getGlobalVisibleRect(button));
        // The last review's count line must not overlap the floating publish button, and this
        // user's name must still be visible.
        assertTrue(line + " under " + button, !android.graphics.Rect.intersects(line, button) && text(reviews, "user0372").getGlobalVisibleRect(line));
    }

    /** Job 3.7: a hybrid's form asks for both fuel and power consumption, for the model as the series' model picker lists it (汉兰达, 混动 in the catalogue). */
    @Test
    @Config(qualifiers = "h4000dp")
    public void aHybridModelAsksForFuelAndPower() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000373");
        Activity detailScreen = seriesDetail("1004");
        View detail = detailScreen.getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).contains("去发表"), 20000));
        clickable(text(detail, "去发表")).performClick();
        Activity issue = open(shadowOf(detailScreen).getNextStartedActivity());
        View form = issue.getWindow().getDecorView();
        row(form, "车型").findViewById(R.id.tip).performClick();
        Intent pickCar = shadowOf(issue).getNextStartedActivityForResult().intent;
        // open builds the model picker from the form's intent, so it lists models for this series.
        Activity models = open(pickCar);
        android.widget.ListView list = models.findViewById(R.id.list);
        // The wait needs more items than headers, so at least one model row exists.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount(), 10000));
        // Clicks the first position after the headers, which is the first model.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // Forwards the picker's own result, so the form reads the model as the catalogue lists it.
        shadowOf(issue).receiveResult(pickCar, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        assertTrue(Screens.texts(form).toString(), Screens.waitFor(() -> text(form, "使用油耗") != null && text(form, "使用电耗") != null, 10000));
    }

    /**
     * Returns the form's list item holding the label. It climbs parents until the parent is the
     * RecyclerView, so the title must sit inside one.
     */
    private static View row(View form, String title) {
        Screens.waitFor(() -> text(form, title) != null, 5000);
        View at = text(form, title);
        assertNotNull(title + " in " + Screens.texts(form), at);
        while (!(at.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            at = (View) at.getParent();
        }
        return at;
    }

    /**
     * Fills the first EditText in the row, and setText replaces any earlier text.
     */
    private static void type(View row, String value) {
        android.widget.EditText edit = Screens.first(row, android.widget.EditText.class);
        assertNotNull(edit);
        edit.setText(value);
    }

    /** The series detail as the search and the liked-cars list open it: by its id, from the main screen. */
    static Activity seriesDetail(String seriesId) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarDiscoveryDetailActivity.start(main, seriesId, "car");
        return open(shadowOf(main).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Searches depth-first in child order and returns the first shown TextView whose trimmed text
     * matches exactly, or null if none matches.
     */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts at the view itself, so a view with its own listener is returned unchanged. The
     * assertion fails when no ancestor handles clicks.
     */
    static View clickable(View view) {
        View at = view;
        while (at != null && !at.hasOnClickListeners()) {
            ViewParent parent = at.getParent();
            at = parent instanceof View ? (View) parent : null;
        }
        assertNotNull("nothing clickable around " + view, at);
        return at;
    }
}
