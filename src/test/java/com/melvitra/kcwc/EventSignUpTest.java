package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookFilterDialogFragment;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.activity.MessageExhibitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Job 5.10: a signed-in user opens another user's event, reads its title, signs up and likes it; the organiser is told of the sign-up. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventSignUpTest extends WithBackend {

    @Test
    public void openEventAndSignUp() throws Exception {
        Backend backend = Backend.start();
        // Another user publishes a self-drive event, as the publish screen sends it.
        String author = backend.store.signIn(backend.store.userByPhone("13900000510"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "周末千岛湖自驾", "intro", "一起看湖",
                "scene_type", "4", "begin_time", "2030-05-01 08:00", "end_time", "2030-05-03 18:00",
                "deadline_time", "2030-04-30 20:00", "start", "杭州", "start_city", "杭州", "hold", "千岛湖", "dest_city", "杭州", "hold_latitude", "29.6052", "hold_longitude", "119.0425",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        int eventId = (Integer) backend.store.find("activity", a -> "周末千岛湖自驾".equals(a.get("title"))).get(0).get("id");

        // This user is signed in: the app saves the account as it does after a sign-in.
        Map<String, Object> me = Screens.signIn(backend, "13800000510");
        Application app = RuntimeEnvironment.getApplication();

        // A link to the event opens its detail screen.
        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(),
                Screens.waitFor(() -> Screens.texts(root).contains("周末千岛湖自驾"), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("我要报名"));
        // The detail's head: the recommended events below it may name the event before the head has loaded.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.shows(root, "\\d+阅读  " + Screens.TIME), 10000));
        // The places as city | address.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("杭州 | 杭州") && Screens.texts(root).contains("杭州 | 千岛湖"));

        // The sign-up button, tapped where drawn, opens the sign-up form: how many people come, and a message.
        Screens.tapDrawn(root, detail.findViewById(R.id.signUpRl));
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        PopupWindow form = shadowOf(app).getLatestPopupWindow();
        View content = form.getContentView();
        ((EditText) content.findViewById(R.id.numTv)).setText("2");
        ((EditText) content.findViewById(R.id.edtext)).setText("带两位朋友");
        Screens.tapDrawn(content.getRootView(), content.findViewById(R.id.confirm));

        assertTrue(Screens.waitFor(() -> !backend.store.find("activity_apply",
                x -> Integer.valueOf(eventId).equals(x.get("thread_id")) && me.get("id").equals(x.get("applicant_id"))).isEmpty(), 10000));
        List<Map<String, Object>> rows = backend.store.find("activity_apply", x -> Integer.valueOf(eventId).equals(x.get("thread_id")));
        assertEquals(2, rows.get(0).get("num"));
        assertEquals("带两位朋友", rows.get(0).get("remark"));
        // The screen reloads the event and now offers to cancel the sign-up.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("取消报名"), 10000));
        // The event's sign-ups, opened from its 报名人员 row scrolled into sight and tapped where drawn, show this user's with the area signed up from.
        View join = detail.findViewById(R.id.joinLl);
        // The row takes its place at the layout after the event comes; scrolled or tapped before it, the tap can land elsewhere.
        assertTrue(Screens.waitFor(() -> join.getHeight() > 0 && !root.isLayoutRequested(), 10000));
        join.requestRectangleOnScreen(new android.graphics.Rect(0, 0, join.getWidth(), join.getHeight()), true);
        Screens.tapDrawn(root, join);
        View mine = Screens.open(ApplyListActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(mine).toString(), Screens.waitFor(() -> Screens.texts(mine).contains("所在区域：重庆市"), 10000));

        // The publisher's +关注, tapped where drawn, follows the publisher and turns to 已关注; a second tap unfollows.
        Object authorId = backend.store.userByPhone("13900000510").get("id");
        Predicate<Map<String, Object>> follow = f -> me.get("id").equals(f.get("user_id")) && authorId.equals(f.get("follow_id"));
        Screens.tapDrawn(root, Screens.views(root, R.id.attentionTv).get(0));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("已关注"), 10000));
        assertEquals(1, backend.store.find("follow", follow).size());
        Screens.tapDrawn(root, Screens.views(root, R.id.attentionTv).get(0));
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("+关注") && backend.store.find("follow", follow).isEmpty(), 10000));

        // The like button, tapped where drawn, likes the event; opened again, it is drawn liked.
        Screens.tapDrawn(root, detail.findViewById(R.id.likeIv));
        assertTrue(Screens.waitFor(() -> backend.store.find("praise", p -> Integer.valueOf(eventId).equals(p.get("target_id"))).size() == 1, 10000));
        SelfDriveDetailActivity.startWithId(app, eventId);
        TextView like = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity()).findViewById(R.id.likeIv);
        assertTrue(Screens.waitFor(() -> like.getCompoundDrawables()[1] != null && shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.icon_like2, 10000));

        // Beside the event, the list page: its 自驾 radio lists the self-drive events.
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        detail.findViewById(R.id.selfDriveRb).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(Screens.views(root, R.id.smoothListView).get(0)).contains("周末千岛湖自驾"), 10000));

        // The organiser is told of the sign-up: the centre's 活动 row with its count opens the list, whose 查看报名 opens the event's sign-ups.
        Screens.signIn(backend, "13900000510");
        MessageExhibitActivity notices = Screens.open(MessageExhibitActivity.class, MeTab.centreRow("活动", me.get("nickname") + " 报名了您的活动「周末千岛湖自驾」", "1"));
        View noticesRoot = notices.getWindow().getDecorView();
        assertTrue(Screens.texts(noticesRoot).toString(), Screens.waitFor(() -> Screens.texts(noticesRoot).containsAll(
                Arrays.asList("新的报名", me.get("nickname") + " 报名了您的活动「周末千岛湖自驾」", "查看报名")), 10000));
        Screens.tapDrawn(noticesRoot, MeTab.find(noticesRoot, "查看报名"));
        View signUps = Screens.open(ApplyListActivity.class, shadowOf(notices).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(signUps).toString(), Screens.waitFor(() -> Screens.texts(signUps).contains(me.get("nickname")), 10000));
    }

    /** Job 5.10's rule: an applicant whom the organiser refused is offered 我要报名 again, and may sign up. */
    @Test
    public void aRefusedApplicantSignsUpAgain() throws Exception {
        Backend backend = Backend.start();
        int eventId = refused(backend, "13900005127", "13800005127", "南山夜景自驾");
        Application app = RuntimeEnvironment.getApplication();
        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("南山夜景自驾") && Screens.texts(root).contains("我要报名"), 10000));
        Screens.tapDrawn(root, detail.findViewById(R.id.signUpRl));
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.numTv)).setText("1");
        Screens.tapDrawn(content.getRootView(), content.findViewById(R.id.confirm));
        assertTrue(Screens.waitFor(() -> backend.store.find("activity_apply", x -> Integer.valueOf(eventId).equals(x.get("thread_id"))).size() == 2, 10000));
    }

    /** Job 5.12: a refused applicant signs up again through 重新报名 in their sign-up list, which then reads the area signed up from. */
    @Test
    public void aRefusedApplicantSignsUpAgainFromTheList() throws Exception {
        Backend backend = Backend.start();
        int eventId = refused(backend, "13900005128", "13800005128", "南山夜跑自驾");
        // Another applicant is passed, so the detail shows its 报名人员 row.
        Map<String, Object> other = backend.store.userByPhone("13900005129");
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(other), "thread_id", String.valueOf(eventId), "num", "1", "remark", "");
        Object passedId = backend.store.find("activity_apply", x -> other.get("id").equals(x.get("applicant_id"))).get(0).get("id");
        Screens.api(backend, "thread/activity_apply/check", "token", backend.store.signIn(backend.store.userByPhone("13900005128")),
                "id", String.valueOf(passedId), "status", "1");
        Application app = RuntimeEnvironment.getApplication();
        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("南山夜跑自驾") && Screens.texts(root).contains("我要报名"), 10000));
        View join = detail.findViewById(R.id.joinLl);
        // The row takes its place at the layout after the event comes; scrolled or tapped before it, the tap can land elsewhere.
        assertTrue(Screens.waitFor(() -> join.getHeight() > 0 && !root.isLayoutRequested(), 10000));
        join.requestRectangleOnScreen(new android.graphics.Rect(0, 0, join.getWidth(), join.getHeight()), true);
        Screens.tapDrawn(root, join);
        View mine = Screens.open(ApplyListActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        // The list comes by a request of its own, as does its reload after the sign-up; in one full run the first had not come 10 s after the screen opened.
        assertTrue(Screens.texts(mine).toString(), Screens.waitFor(() -> Screens.texts(mine).contains("重新报名"), 20000));
        Screens.tapDrawn(mine, MeTab.find(mine, "重新报名"));
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.numTv)).setText("1");
        Screens.tapDrawn(content.getRootView(), content.findViewById(R.id.confirm));
        assertTrue(Screens.texts(mine).toString(), Screens.waitFor(() -> Screens.texts(mine).contains("所在区域：重庆市"), 20000));
    }

    /** An avatar in the event's 报名人员 grid, tapped where drawn, opens that applicant's page. */
    @Test
    public void anApplicantsAvatarOpensTheirPage() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900005130"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "歌乐山徒步自驾", "intro", "看日出",
                "scene_type", "4", "begin_time", "2030-07-01 06:00", "end_time", "2030-07-01 12:00",
                "deadline_time", "2030-06-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "歌乐山", "dest_city", "重庆",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        int eventId = (Integer) backend.store.find("activity", a -> "歌乐山徒步自驾".equals(a.get("title"))).get(0).get("id");
        Map<String, Object> applicant = backend.store.userByPhone("13900005131");
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(applicant), "thread_id", String.valueOf(eventId), "num", "1", "remark", "");
        Screens.signIn(backend, "13800005130");
        Application app = RuntimeEnvironment.getApplication();
        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        RecyclerView grid = detail.findViewById(R.id.joinRv);
        // The grid takes its place at the layout after the event comes; tapped before it, the tap can land elsewhere.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> grid.getChildCount() > 0 && grid.getChildAt(0).getHeight() > 0 && !root.isLayoutRequested(), 10000));
        View avatar = grid.getChildAt(0);
        avatar.requestRectangleOnScreen(new android.graphics.Rect(0, 0, avatar.getWidth(), avatar.getHeight()), true);
        Screens.tapDrawn(root, avatar);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(UserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(applicant.get("id"), page.getIntExtra("id", -1));
    }

    /** An event that needs review, published by the organiser, whose sign-up by the applicant was refused; the applicant is signed in. */
    private static int refused(Backend backend, String organiser, String applicant, String title) throws Exception {
        String author = backend.store.signIn(backend.store.userByPhone(organiser));
        Screens.api(backend, "thread/activity/create", "token", author, "title", title, "intro", "看夜景",
                "scene_type", "4", "begin_time", "2030-06-01 19:00", "end_time", "2030-06-01 23:00",
                "deadline_time", "2030-05-31 20:00", "start", "重庆", "start_city", "重庆", "hold", "南山", "dest_city", "重庆",
                "limit_max", "10", "need_review", "1", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        int eventId = (Integer) backend.store.find("activity", a -> title.equals(a.get("title"))).get(0).get("id");
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(backend.store.userByPhone(applicant)),
                "thread_id", String.valueOf(eventId), "num", "1", "remark", "");
        Object applyId = backend.store.find("activity_apply", x -> Integer.valueOf(eventId).equals(x.get("thread_id"))).get(0).get("id");
        Screens.api(backend, "thread/activity_apply/check", "token", author, "id", String.valueOf(applyId), "status", "2", "reject_reason", "人数已够");
        Screens.signIn(backend, applicant);
        return eventId;
    }

    /** The list page's 路书 filter: a category tag picked and 确定 tapped reloads the road books with that tag. */
    @Test
    public void theListPagesRoadBookFilterTakesAPickedTag() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900005132"));
        Screens.api(backend, "thread/activity/create", "token", author, "title", "缙云山露营自驾", "intro", "看星星",
                "scene_type", "4", "begin_time", "2030-08-01 06:00", "end_time", "2030-08-02 12:00",
                "deadline_time", "2030-07-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "缙云山", "dest_city", "重庆",
                "limit_max", "10", "need_review", "0", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        int eventId = (Integer) backend.store.find("activity", a -> "缙云山露营自驾".equals(a.get("title"))).get(0).get("id");
        Screens.signIn(backend, "13800005132");
        Application app = RuntimeEnvironment.getApplication();
        SelfDriveDetailActivity.startWithId(app, eventId);
        SelfDriveDetailActivity detail = Screens.open(SelfDriveDetailActivity.class, shadowOf(app).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("缙云山露营自驾"), 10000));
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        detail.findViewById(R.id.roadBookRb).performClick();
        detail.findViewById(R.id.filterIv).performClick();
        Supplier<Fragment> shown = () -> detail.getSupportFragmentManager().findFragmentByTag(RoadBookFilterDialogFragment.class.getSimpleName());
        assertTrue(Screens.waitFor(() -> shown.get() != null && shown.get().getView() != null && KoubeiTest.text(shown.get().getView(), "露营") != null, 10000));
        KoubeiTest.clickable(KoubeiTest.text(shown.get().getView(), "露营")).performClick();
        KoubeiTest.text(shown.get().getView(), "确定").performClick();
        Object params = HelpMeBuyTest.field(HelpMeBuyTest.field(detail, "carPlayPlusFragment"), "params");
        assertTrue(String.valueOf(params), String.valueOf(((Map<?, ?>) params).get("tags")).contains("露营"));
    }
}
