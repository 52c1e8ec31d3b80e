package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.comment.CommentMoreActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.PublishTestDriveOneActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.PublishTestDriveTwoActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.me.testdrive.MyTestDriveActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 5.13: a signed-in user opens another user's test drive, signs up for it, likes it and keeps it as a favourite; the organiser's comment is not hers to delete, and hers, in his 评论 page, opens the test drive; his draft keeps the place picked, is edited from 我的试驾 and goes on to step two. */
public class TestDriveSignUpTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ReleaseEventTest.ShadowGeocodeSearch.class, instrumentedPackages = "com.amap.api.services.geocoder") // a phone's screen lays out the detail's second page, the list of test drives
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openTestDriveAndSignUp() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000513"));
        Screens.api(backend, "thread/app_play/create", "token", author, "title", "新能源车型试驾会", "intro", "到店试驾",
                "begin_time", "2030-08-01 09:00", "end_time", "2030-08-01 17:00", "deadline_time", "2030-07-31 20:00",
                "rendezvous", "解放碑", "dest_city", "重庆市", "limit_max", "20", "need_review", "0", "visible", "1", "latitude", "29.58", "longitude", "106.57");
        int driveId = (Integer) backend.store.find("activity", a -> "新能源车型试驾会".equals(a.get("title"))).get(0).get("id");
        Screens.api(backend, "comment/comment/publish", "token", author, "id", String.valueOf(driveId), "text", "欢迎到店试驾");

        Map<String, Object> me = Screens.signIn(backend, "13800000513");
        Application app = RuntimeEnvironment.getApplication();
        ((KPlayCarApp) app).setLocation("29.56", "106.55");

        // A test-drive link opens the detail with its id (GotoModuleUtils).
        Intent intent = new Intent(app, TestDriveDetailActivity.class);
        intent.putExtra("id", driveId);
        TestDriveDetailActivity detail = Robolectric.buildActivity(TestDriveDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("新能源车型试驾会")
                && Screens.texts(root).contains("我要报名"), 10000));
        // The place is 2.9 km from the user's (the detail's head; the recommended drives under it may name this one first).
        TextView distance = detail.findViewById(R.id.distanceTv);
        assertTrue(distance.getText().toString(), Screens.waitFor(() -> "2.9km".contentEquals(distance.getText()), 10000));
        // The organiser has published one call (this test drive), whatever its limit of 20.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("共发布1次召集"));
        // 集合地 reads the place's city and the place.
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("重庆市 | 解放碑"));

        // 我要报名 of the foot, tapped where drawn (the tag chips hold hidden views of the foot's ids).
        Screens.tapDrawn(root, Screens.views(root, R.id.signUpRl).get(0));
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().isShowing(), 10000));
        View form = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.numTv)).setText("1");
        // The address line opens the address picker and shows the place chosen there.
        form.findViewById(R.id.edtext).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        Tip place = new Tip();
        place.setName("解放碑步行街");
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", place));
        assertEquals("解放碑步行街", ((TextView) form.findViewById(R.id.edtext)).getText().toString());
        form.findViewById(R.id.confirm).performClick();

        assertTrue(Screens.waitFor(() -> !backend.store.find("activity_apply", x -> Integer.valueOf(driveId).equals(x.get("thread_id"))
                && me.get("id").equals(x.get("applicant_id"))).isEmpty(), 10000));
        assertEquals("解放碑步行街", backend.store.find("activity_apply", x -> Integer.valueOf(driveId).equals(x.get("thread_id"))).get(0).get("remark"));
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("取消报名"), 10000));

        // The like button, tapped where drawn, likes the test drive; opened again, it is drawn liked.
        Screens.tapDrawn(root, Screens.views(root, R.id.likeIv).get(0));
        assertTrue(Screens.waitFor(() -> backend.store.find("praise", p -> Integer.valueOf(driveId).equals(p.get("target_id"))).size() == 1, 10000));
        // The more menu's 收藏, tapped where drawn, stores the favourite; opened again, the menu offers 取消收藏.
        TextView collect = menu(detail, "收藏");
        Screens.tapDrawn(collect.getRootView(), collect);
        assertTrue(Screens.waitFor(() -> backend.store.find("favorite", f -> "play".equals(f.get("model")) && String.valueOf(driveId).equals(f.get("source_id"))).size() == 1, 10000));
        // The menu's 分享, tapped where drawn, opens the share board.
        TextView share = menu(detail, "分享");
        Screens.tapDrawn(share.getRootView(), share);
        assertTrue(Screens.texts(shadowOf(app).getLatestPopupWindow().getContentView()).contains("微信好友"));
        TestDriveDetailActivity again = Robolectric.buildActivity(TestDriveDetailActivity.class, intent).setup().get();
        ImageView like = (ImageView) Screens.views(again.getWindow().getDecorView(), R.id.likeIv).get(0);
        assertTrue(Screens.waitFor(() -> like.getDrawable() != null && shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.icon_like2, 10000));
        assertTrue(menu(again, "取消收藏") != null);

        // The foot's 评论 opens 全部评论: on the organiser's comment this viewer may report (举报) but not delete.
        Screens.tapDrawn(again.getWindow().getDecorView(), Screens.views(again.getWindow().getDecorView(), R.id.commentLayout).get(0));
        View all = Screens.open(CommentMoreActivity.class, shadowOf(again).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(all).toString(), Screens.waitFor(() -> Screens.texts(all).containsAll(List.of("欢迎到店试驾", "举报")), 20000));
        assertFalse(Screens.texts(all).toString(), Screens.texts(all).contains("删除"));

        // Her comment reaches the organiser; in his 评论 page (as its push opens it) a tap on the row opens the test drive.
        Screens.api(backend, "comment/comment/publish", "token", backend.store.signIn(me), "id", String.valueOf(driveId), "text", "周六能试吗");
        Screens.signIn(backend, "13900000513");
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"module\":\"comment\",\"data\":{\"id\":0}}");
        new MotoJpushReciever().onReceive(app, push);
        MainActivity main = Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        Activity page = Screens.open(MessageNodeletActivity.class, shadowOf(main).getNextStartedActivity());
        View rows = page.getWindow().getDecorView();
        assertTrue(Screens.texts(rows).toString(), Screens.waitFor(() -> KoubeiTest.text(rows, "新能源车型试驾会") != null, 10000));
        Screens.tapDrawn(rows, KoubeiTest.text(rows, "新能源车型试驾会"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(TestDriveDetailActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals(driveId, opened.getIntExtra("id", 0));

        // His 我的试驾's + opens the publish form; the place picked there (AMap's tips and reverse geocoding answered here, as
        // their server is not reached) stays in the draft that close → 保存 stores, whose row's 编辑 reopens the form at that place.
        ActivityController<MyTestDriveActivity> mine = Robolectric.buildActivity(MyTestDriveActivity.class, new Intent(app, MyTestDriveActivity.class)).setup();
        Screens.tapDrawn(mine.get().getWindow().getDecorView(), mine.get().findViewById(R.id.title_function_btn));
        PublishTestDriveOneActivity publish = Screens.open(PublishTestDriveOneActivity.class, shadowOf(mine.get()).getNextStartedActivity());
        Screens.tapDrawn(publish.getWindow().getDecorView(), publish.findViewById(R.id.nextTv));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        Screens.tapDrawn(publish.getWindow().getDecorView(), publish.findViewById(R.id.endAddressLl));
        Tip park = new Tip();
        park.setName("礼嘉智慧公园");
        park.setAddress("礼嘉街道");
        park.setPostion(new LatLonPoint(29.68, 106.46));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", park).putExtra("data2", "重庆市"));
        RegeocodeAddress area = new RegeocodeAddress();
        area.setProvince("重庆市");
        area.setCity("重庆市");
        area.setDistrict("渝北区");
        ReleaseEventTest.ShadowGeocodeSearch.listener.onRegeocodeSearched(new RegeocodeResult(ReleaseEventTest.ShadowGeocodeSearch.query, area), 1000);
        Screens.tapDrawn(publish.getWindow().getDecorView(), publish.findViewById(R.id.title_bar_back));
        View save = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(save, save.findViewById(R.id.saveTv));
        assertTrue(Screens.waitFor(publish::isFinishing, 10000));
        ListView drives = mine.pause().resume().get().findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> MeTab.row(drives, "礼嘉智慧公园") != null
                && MeTab.find(MeTab.row(drives, "礼嘉智慧公园"), "编辑") != null, 10000));
        Screens.tapDrawn(mine.get().getWindow().getDecorView(), MeTab.find(MeTab.row(drives, "礼嘉智慧公园"), "编辑"));
        PublishTestDriveOneActivity edit = Screens.open(PublishTestDriveOneActivity.class, shadowOf(mine.get()).getNextStartedActivity());
        TextView reopened = edit.findViewById(R.id.endAddressTv);
        assertTrue(reopened.getText().toString(), Screens.waitFor(() -> "礼嘉智慧公园".contentEquals(reopened.getText()), 10000));
        // With the times and 主办方 filled, 下一步 opens step two at the draft's privacy, 公开.
        ReleaseEventTest.pickTime(edit, R.id.dueDateLl, 8);
        ReleaseEventTest.pickTime(edit, R.id.startTimeLl, 10);
        ReleaseEventTest.pickTime(edit, R.id.endTimeLl, 18);
        ((EditText) edit.findViewById(R.id.sponsorEt)).setText("礼嘉车友会");
        Screens.tapDrawn(edit.getWindow().getDecorView(), edit.findViewById(R.id.nextTv));
        PublishTestDriveTwoActivity two = Screens.open(PublishTestDriveTwoActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        assertEquals("公开", ((TextView) two.findViewById(R.id.privacyTypeTv)).getText().toString());
    }

    /** Taps the title's more button where drawn and returns the menu's item that reads the text, or null. */
    private static TextView menu(TestDriveDetailActivity detail, String text) {
        Screens.tapDrawn(detail.getWindow().getDecorView(), detail.getFunctionButton());
        return KoubeiTest.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }
}
