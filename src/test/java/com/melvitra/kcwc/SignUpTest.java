/*
 * Follows a new account through its first sign-in. The first two tests sign in with
 * signInWithCode, which runs the phone, slide-check and SMS-code steps on LoginActivity and waits
 * for it to finish. Those tests then read the screens it starts, the password setting and then
 * profile completion. choosePreferences signs in through Screens.signIn and builds the three
 * preference screens in turn, each started by the previous one's submit. Every preference submit
 * is preceded by afterClickPause, because those buttons take one tap in three seconds. Each test
 * uses its own phone number, and results are checked in the backend store, the local account and
 * API replies.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.login.PWDSettingActivity;
import com.melvitra.kcwc.login.mypref.MylikeTagActivity;
import com.melvitra.kcwc.login.mypref.MyprefBrandActivity;
import com.melvitra.kcwc.login.mypref.MyprefUserActivity;
import com.melvitra.kcwc.mvp.model.HobbyUser;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 1.7, 1.9, 1.10: after a first sign-in the new user sets a password, completes the profile and chooses preferences. */
public class SignUpTest extends WithBackend {

    /** Job 1.7: a new account signed in by SMS code is offered the password screen; the password set there signs in. */
    @Test
    public void setPasswordAfterSigningUp() throws Exception {
        Backend backend = Backend.start();
        String phone = "13800000017";
        LoginActivity login = signInWithCode(backend, phone);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A new account's sign-in goes to PWDSettingActivity, and the login screen finishes.
        assertEquals(PWDSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        PWDSettingActivity setPwd = Robolectric.buildActivity(PWDSettingActivity.class, next).setup().get();
        // An empty password is refused in the app's words; the user taps the drawn 提交.
        Screens.clickText(setPwd.getWindow().getDecorView(), "提交");
        // The empty-password refusal shows in the prompt text view, not as a toast.
        assertTrue(Screens.waitFor(() -> "请填写密码".equals(((TextView) setPwd.findViewById(R.id.pwdset_promptTv)).getText().toString()), 10000));
        ((TextView) setPwd.findViewById(R.id.pwdset_passwordEd)).setText("secret17");
        Screens.clickText(setPwd.getWindow().getDecorView(), "提交");
        // A first sign-in goes on to completing the profile, with the account kept.
        assertTrue(Screens.waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null, 10000));
        Intent edit = shadowOf(setPwd).getNextStartedActivity();
        assertEquals(EditMyinfoActivity.class.getName(), edit.getComponent().getClassName());
        // The is_jump extra is true on this first-sign-in path to the profile.
        assertTrue(edit.getBooleanExtra("is_jump", false));
        assertEquals(backend.store.userByPhone(phone).get("token"), UserUtil.getToken(setPwd));
        // The password set above now signs in through the API, whose reply starts with code 0.
        assertTrue(Screens.api(backend, "user/user/pwdLogin", "mobile", phone, "pwd", "secret17").startsWith("{\"code\":0"));
    }

    /** Job 1.9: the new user skips the password, completes the profile (nickname and sex are required) and goes on to the preferences. */
    @Test
    public void completeProfileAfterFirstSignIn() throws Exception {
        Backend backend = Backend.start();
        String phone = "13800000019";
        LoginActivity login = signInWithCode(backend, phone);
        PWDSettingActivity setPwd = Robolectric.buildActivity(PWDSettingActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The title button skips the password and goes straight to the profile screen.
        setPwd.findViewById(R.id.title_function_btn).performClick();
        EditMyinfoActivity edit = Screens.open(EditMyinfoActivity.class, shadowOf(setPwd).getNextStartedActivity());
        TextView nickname = edit.findViewById(R.id.editmyinfo_nicknameEt);
        // The nickname is cleared so the nickname check fires. The two toasts that follow show
        // that nickname is checked before sex.
        nickname.setText("");
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("山城骑士");
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.editmyinfo_femaleTv).performClick();
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertTrue(Screens.waitFor(() -> edit.isFinishing(), 10000));
        Map<String, Object> user = backend.store.userByPhone(phone);
        assertEquals("山城骑士", user.get("nickname"));
        // Choosing the female option stores sex as 2 in the backend record.
        assertEquals(2, user.get("sex"));
        // Besides the backend, the locally kept account carries the new nickname.
        assertEquals("山城骑士", UserUtil.getAccount(edit).userInfo.nickName);
        assertEquals(MyprefBrandActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 1.10: the new user picks hot brands, at least three liked tags, and users to follow; the backend keeps all three. */
    @Test
    public void choosePreferences() throws Exception {
        Backend backend = Backend.start();
        // A second existing user, whose id later picks it in the suggested-users grid and checks
        // the follow.
        Map<String, Object> other = backend.store.userByPhone("13900000110");
        // The callback puts the signed-in account into AppConfig.account. The returned map is read
        // again after the submits for the saved brands and tags.
        Map<String, Object> user = Screens.signIn(backend, "13800000110", account -> AppConfig.account = account);

        // A tap on another screen in the last three seconds would still hold the first tap here.
        afterClickPause();
        MyprefBrandActivity brands = Robolectric.buildActivity(MyprefBrandActivity.class).setup().get();
        GridView brandGrid = brands.findViewById(R.id.mypref_brandgr);
        assertTrue(Screens.waitFor(() -> brandGrid.getAdapter() != null && brandGrid.getAdapter().getCount() > 0, 10000));
        // The grid shows the hot car brands (backend/catalogue.json): 日产 and 丰田.
        assertEquals(2, brandGrid.getAdapter().getCount());
        brands.findViewById(R.id.mypref_brandsumitTv).performClick();
        // Submitting with no brand chosen shows this toast and starts nothing.
        assertEquals("至少选择一个品牌", ShadowToast.getTextOfLatestToast());
        afterClickPause();
        // Choosing position 1 turns the button to 下一步. The next screen then receives that brand's
        // id, "12", as its id extra.
        brandGrid.performItemClick(null, 1, 1);
        assertEquals("下一步", ((TextView) brands.findViewById(R.id.mypref_brandsumitTv)).getText().toString());
        brands.findViewById(R.id.mypref_brandsumitTv).performClick();
        Intent next = shadowOf(brands).getNextStartedActivity();
        assertEquals(MylikeTagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("id"));

        MylikeTagActivity tags = Robolectric.buildActivity(MylikeTagActivity.class, next).setup().get();
        ListView groups = tags.findViewById(R.id.mypref_likehobbyLV);
        assertTrue(Screens.waitFor(() -> groups.getChildCount() > 0, 10000));
        GridView firstGroup = groups.getChildAt(0).findViewById(R.id.mypref_hobbyconttentGr);
        // The result is not checked. This short wait lets the first group lay out three tag cells
        // for tagAt to read.
        Screens.waitFor(() -> firstGroup.getChildCount() >= 3, 1000);
        tagAt(groups, 0).performClick();
        tagAt(groups, 1).performClick();
        afterClickPause();
        tags.findViewById(R.id.mypref_likesumitTv).performClick();
        // Two tags are refused. The third tap below reaches the minimum of three.
        assertEquals("至少选择3个标签", ShadowToast.getTextOfLatestToast());
        tagAt(groups, 2).performClick();
        afterClickPause();
        tags.findViewById(R.id.mypref_likesumitTv).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(tags).peekNextStartedActivity() != null, 10000));
        assertEquals("12", user.get("pref_brands"));
        // The three tags tapped in the first group are saved as this one string.
        assertEquals("1-11,1-12,1-13", user.get("hobby_tags"));

        next = shadowOf(tags).getNextStartedActivity();
        assertEquals(MyprefUserActivity.class.getName(), next.getComponent().getClassName());
        MyprefUserActivity users = Robolectric.buildActivity(MyprefUserActivity.class, next).setup().get();
        GridView userGrid = users.findViewById(R.id.mypref_brandgr);
        assertTrue(Screens.waitFor(() -> userGrid.getAdapter() != null && userGrid.getAdapter().getCount() > 0, 10000));
        // Every suggested user starts chosen; the user keeps only the other one.
        users.findViewById(R.id.myprefuser_selectTv).performClick();
        users.findViewById(R.id.myprefuser_selectTv).performClick();
        // The match is by id, so the other user is chosen wherever it sits in the grid.
        for (int i = 0; i < userGrid.getAdapter().getCount(); i++) {
            if (((HobbyUser) userGrid.getAdapter().getItem(i)).id == (Integer) other.get("id")) {
                userGrid.performItemClick(null, i, i);
            }
        }
        afterClickPause();
        users.findViewById(R.id.mypref_brandsumitTv).performClick();
        assertTrue(Screens.waitFor(() -> users.isFinishing(), 10000));
        // The relation API answers already_concern for the other user, which shows the follow was
        // saved.
        assertTrue(Screens.api(backend, "user/follow/relation", "token", (String) user.get("token"),
                "follow_id", String.valueOf(other.get("id"))).contains("already_concern"));
    }

    /** The pages' buttons take one tap in three seconds (of the wall clock). */
    private static void afterClickPause() {
        // The condition is never true, so this sleeps 3100 ms, just past the three-second window.
        Screens.waitFor(() -> false, 3100);
    }

    /**
     * Always reads the first group row (list child 0). The index picks the tag cell inside that
     * group's grid.
     */
    private static View tagAt(ListView groups, int index) {
        GridView grid = groups.getChildAt(0).findViewById(R.id.mypref_hobbyconttentGr);
        return grid.getChildAt(index).findViewById(R.id.griditem_hobbytagtv);
    }

    /** Signs in on the login screen with phone and SMS code, as the user does. */
    private static LoginActivity signInWithCode(Backend backend, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.moblie_phone)).setText(phone);
        login.findViewById(R.id.btn_get_verification_code).performClick();
        // Asking for a code starts the slide check, which is built from that intent and fed a
        // result through its bridge, as in the me-tab sign-in.
        Intent slideIntent = shadowOf(login).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(phone) != null, 10000));
        ((TextView) login.findViewById(R.id.verification_code)).setText(backend.store.smsCode(phone));
        login.findViewById(R.id.sign_in_button).performClick();
        // Waits until the login screen finishes and leaves its next started intent for the caller
        // to read.
        assertTrue(Screens.waitFor(() -> login.isFinishing(), 10000));
        return login;
    }
}
