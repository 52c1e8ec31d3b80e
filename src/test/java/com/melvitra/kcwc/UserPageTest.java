/*
 * Tests that drive UserPageActivity under Robolectric against an in-process Backend. Each test
 * seeds users, posts, follows or outings through the store and Screens.api calls made with
 * per-user tokens, then signs in the viewing user. Only after that does it build the page with the
 * target user's id in the "id" extra. It waits for seeded text to appear, then works the page
 * through its data bindings, popups or drawn taps. It checks the result on screen, in started
 * intents, or by asking the backend again. The helpers postMenus and outings inspect the shown
 * windows and the 活动 fragments.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.ActivityUserPageBinding;
import com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding;
import com.melvitra.kcwc.databinding.UserInfoNewBinding;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.huodong.FHuoDongFragment;
import com.melvitra.kcwc.me.userpage.information.UserInfoNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Job 9.2: a user's page shows the user, their posts and their info; following the user is stored; chat opens with them. */
public class UserPageTest extends WithBackend {

    @Test
    public void viewAUsersPageAndFollow() throws Exception {
        // All seeding comes before the activity is built, so the page's first load already has the
        // profile, the post and the letter to show.
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900000092");
        // otherToken acts as the user whose page is opened; the page itself runs as the user
        // signed in through Screens.signIn below.
        String otherToken = backend.store.signIn(other);
        Screens.api(backend, "user/user/updateUserInfo", "token", otherToken, "nickname", "嘉陵江骑手", "sign_text", "周末骑行爱好者");
        // The post's image is a generated solid-colour PNG handed to the backend, and keepFile's
        // result is sent as the image field.
        Screens.api(backend, "thread/create/dynamic", "token", otherToken, "content", "周末去武隆看天坑",
                "image", backend.keepFile(Screens.png(0xff00897b)));
        Map<String, Object> me = Screens.signIn(backend, "13800000092");
        // The letter goes from the other user to me, which is why the bottom bar's count is
        // expected to read "1".
        Screens.api(backend, "message/message/send", "token", otherToken, "to_id", String.valueOf(me.get("id")), "msg", "周末一起骑行吗");

        // The store holds ids as boxed Integer inside Object, so the cast unboxes them and the
        // extra is put as an int.
        Intent intent = new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) other.get("id"));
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Both the nickname and the post content set above must be on screen before the bottom bar
        // is used.
        assertTrue(Screens.waitFor(() -> Screens.texts(root).contains("嘉陵江骑手")
                && Screens.texts(root).contains("周末去武隆看天坑"), 20000));

        // Follow, with a remark, from the bottom bar.
        ActivityUserPageBottomBinding bottom = DataBindingUtil.findBinding(page.findViewById(R.id.attentionTv));
        // The user's unread letter is counted on 私信.
        assertEquals("1", bottom.msgNumberTip.getText());
        // The follow click first opens a remark popup, and the follow is only sent on confirm, so
        // the latest popup is fetched right after.
        bottom.attLayout.performClick();
        PopupWindow remark = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) remark.getContentView().findViewById(R.id.edtext)).setText("骑友");
        remark.getContentView().findViewById(R.id.confirm).performClick();
        String myToken = (String) me.get("token");
        String otherId = String.valueOf(other.get("id"));
        // Waiting for 已关注 before querying the backend makes the relation check run after the
        // follow has been handled.
        assertTrue(Screens.waitFor(() -> "已关注".equals(bottom.attentionTv.getText().toString()), 10000));
        // The relation is asked with my token toward the other id, so it proves the follow was
        // stored and not only shown.
        assertTrue(Screens.api(backend, "user/follow/relation", "token", myToken, "follow_id", otherId).contains("already_concern"));

        // The info tab shows the user's signature.
        ActivityUserPageBinding pageBinding = DataBindingUtil.findBinding(page.findViewById(R.id.layout_root));
        pageBinding.viewPager.setCurrentItem(1);
        // The current texts are the failure message, so a miss prints what was on screen; the
        // signature comes from the sign_text seeded above.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("周末骑行爱好者"), 10000));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, Screens.TIME));
        // The info tab's binding takes its fragment and its holder through the generic setter under their variables' ids.
        Fragment infoTab = page.getSupportFragmentManager().getFragments().stream().filter(UserInfoNewFragment.class::isInstance).findFirst().get();
        UserInfoNewBinding info = DataBindingUtil.getBinding(infoTab.getView());
        // setVariable returns true only when the binding declares that variable id, so both calls
        // check that the binding accepts its fragment and item.
        assertTrue(info.setVariable(BR.userInfoFragment, infoTab));
        // Passing back the binding's own activityItem exercises the setter without changing the
        // value.
        assertTrue(info.setVariable(BR.activityItem, info.getActivityItem()));
        assertEquals(infoTab, info.getUserInfoFragment());

        // Chat with the user from the bottom bar.
        bottom.secretMsgLayout.performClick();
        // No chat screen is built; the intent the page started is read from the shadow and its
        // component and extras are checked.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(PrivateMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The target id travels as a string under mToSalerid inside the bundle extra named "data".
        assertEquals(otherId, chat.getBundleExtra("data").getString("mToSalerid"));

        // A shop's salesperson (3021 of shop 302) has a page, and its chat opens from it.
        UserPageActivity saler = Robolectric.buildActivity(UserPageActivity.class, new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", 3021)).setup().get();
        // Id 3021 is not seeded here, so it has to exist in the backend store already; its name
        // appearing shows the page loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(saler.getWindow().getDecorView()).contains("丰田王强"), 10000));
        ((ActivityUserPageBottomBinding) DataBindingUtil.findBinding(saler.findViewById(R.id.attentionTv))).secretMsgLayout.performClick();
        // A salesperson's chat intent carries its id under the same key as a plain user's.
        assertEquals("3021", shadowOf(saler).getNextStartedActivity().getBundleExtra("data").getString("mToSalerid"));
    }

    /** Job 9.2 on one's own page: its share board offers no 举报 (that is for other users' pages). */
    @Test
    public void ownPageHasNoReport() {
        Map<String, Object> me = Screens.signIn(Backend.start(), "13800000093");
        Intent intent = new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) me.get("id"));
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class, intent).setup().get();
        // The nickname the backend gave at sign-in is the signal that the profile has loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains(me.get("nickname")), 20000));
        page.findViewById(R.id.user_page_share).performClick();
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 二维码 is waited for first, so the absence of 举报 is checked on a filled board and not an
        // empty one.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(board, "二维码") != null, 5000));
        assertNull(KoubeiTest.text(board, "举报"));
    }

    /** Job 9.2: the page's 活动 tab lists the outings the user launched (发布的) and those the user signed up for (参与的). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theActivityTabListsTheOutings() throws Exception {
        // This test and the ones below set a 360x640 dp xhdpi screen with native graphics, so
        // views get real sizes and drawing a canvas works for tapDrawn.
        Backend backend = Backend.start();
        String host = backend.store.signIn(backend.store.userByPhone("13900000094"));
        Map<String, Object> me = Screens.signIn(backend, "13800000094");
        String cover = backend.keepFile(Screens.png(0xff2e7d32));
        Screens.api(backend, "thread/play/create", "token", host, "title", "歌乐山试驾", "type", "1", "cover", cover, "begin_time", "2030-05-01 09:00", "end_time", "2030-05-01 18:00");
        Screens.api(backend, "thread/play/create", "token", (String) me.get("token"), "title", "南山夜骑", "type", "2", "cover", cover, "begin_time", "2030-05-02 19:00", "end_time", "2030-05-02 23:00");
        Object joined = backend.store.find("activity", a -> "歌乐山试驾".equals(a.get("title"))).get(0).get("id");
        Screens.api(backend, "thread/activity_apply/apply", "token", (String) me.get("token"), "thread_id", String.valueOf(joined));

        UserPageActivity.start(RuntimeEnvironment.getApplication(), (int) (Integer) me.get("id"));
        // UserPageActivity.start only starts an intent on the application, and that intent is
        // taken from the shadow and opened.
        UserPageActivity page = Screens.open(UserPageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(root, "活动") != null, 20000));
        Screens.tapDrawn(root, KoubeiTest.text(root, "活动"));
        assertTrue(Screens.waitFor(() -> outings(page, "Wo发布的").contains("南山夜骑") && !outings(page, "Wo发布的").contains("歌乐山试驾"), 10000));
        // A frame, as the phone draws one, ends the page's slide to 活动 (ViewPager.computeScroll).
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // Once the frame is drawn, tapping Wo参与的 must move the inner pager vp_huo_dong to item 1.
        Screens.tapDrawn(root, KoubeiTest.text(root, "Wo参与的"));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_huo_dong)).getCurrentItem());
        assertTrue(Screens.waitFor(() -> outings(page, "Wo参与的").contains("歌乐山试驾") && !outings(page, "Wo参与的").contains("南山夜骑"), 10000));
    }

    /** Job 9.2 on one's own page: 发帖 opens the post menu, and its 关闭 takes it off the page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postMenuClosesOnOwnPage() {
        Map<String, Object> me = Screens.signIn(Backend.start(), "13800120701");
        Intent intent = new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) me.get("id"));
        ActivityController<UserPageActivity> controller = Robolectric.buildActivity(UserPageActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(root, "发帖") != null, 20000));
        Screens.tapDrawn(root, KoubeiTest.text(root, "发帖"));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A width above zero shows 关闭 has been laid out, so the drawn tap lands on it.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(menu, "关闭") != null && KoubeiTest.text(menu, "关闭").getWidth() > 0, 5000));
        // The tap goes to the menu's root view because the menu lives in its own popup window.
        Screens.tapDrawn(menu.getRootView(), KoubeiTest.text(menu, "关闭"));
        // The menu goes once its items have slid down; no post menu is left over the page.
        assertTrue(Screens.waitFor(() -> postMenus() == 0, 5000));
        // The activity is run down to destroy once the menu check passes.
        controller.pause().stop().destroy();
    }

    /** The post menus among the windows shown. */
    private static long postMenus() {
        // WindowManagerGlobal is reached by reflection, and its instance's mViews holds the root
        // view of each window added.
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(UserPageTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        // A window counts as a post menu when its view tree contains pop_rl_click.
        return views.stream().filter(v -> v.findViewById(R.id.pop_rl_click) != null).count();
    }

    /** The texts of the 活动 page of the title. */
    private static List<String> outings(UserPageActivity page, String title) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // contentEquals compares the title by characters whatever CharSequence type it is, and
            // fragments whose view is not yet created are skipped.
            if (f instanceof FHuoDongFragment && title.contentEquals(((FHuoDongFragment) f).getFragmentTitle()) && f.getView() != null) {
                return Screens.texts(f.getView());
            }
        }
        // An empty list, rather than an exception, lets the waitFor calls keep polling until the
        // matching fragment has its view.
        return List.of();
    }

    /** Job 9.2: the header shows a user's star sign on its own line, not in the 魅力值 slot. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeaderShowsTheStarSign() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900120931");
        // The star sign is seeded through the signs field before my sign-in and before the page is
        // built.
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(other), "nickname", "摩羯骑手", "signs", "摩羯座");
        Screens.signIn(backend, "13800120931");
        Intent intent = new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) other.get("id"));
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("摩羯骑手"), 20000));
        ActivityUserPageBinding pageBinding = DataBindingUtil.findBinding(page.findViewById(R.id.layout_root));
        assertEquals("摩羯座", pageBinding.headLayout.signText.getText().toString());
        // The star sign must be visible on its own signText line.
        assertEquals(View.VISIBLE, pageBinding.headLayout.signText.getVisibility());
        // The 魅力值 slot stays empty for a user without charm points.
        assertEquals("", pageBinding.headLayout.nameText.getText().toString());
    }
}
