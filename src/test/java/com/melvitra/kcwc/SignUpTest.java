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
import com.melvitra.kcwc.login.LoginHelper;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.login.PWDSettingActivity;
import com.melvitra.kcwc.login.mypref.MylikeTagActivity;
import com.melvitra.kcwc.login.mypref.MyprefBrandActivity;
import com.melvitra.kcwc.login.mypref.MyprefUserActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.HobbyUser;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Jobs 1.7, 1.9: after a first sign-in the new user sets a password and completes the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    /** Job 1.7: a new account signed in by SMS code is offered the password screen; the password set there signs in. */
    @Test
    public void setPasswordAfterSigningUp() throws Exception {
        Backend backend = Backend.start();
        String phone = "13800000017";
        LoginActivity login = signInWithCode(backend, phone);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PWDSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        PWDSettingActivity setPwd = Robolectric.buildActivity(PWDSettingActivity.class, next).setup().get();
        ((TextView) setPwd.findViewById(R.id.pwdset_passwordEd)).setText("secret17");
        setPwd.findViewById(R.id.submit_btn).performClick();
        // A first sign-in goes on to completing the profile, with the account kept.
        assertTrue(Screens.waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null, 5000));
        Intent edit = shadowOf(setPwd).getNextStartedActivity();
        assertEquals(EditMyinfoActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("is_jump", false));
        assertEquals(backend.store.userByPhone(phone).get("token"), UserUtil.getToken(setPwd));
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
        setPwd.findViewById(R.id.title_function_btn).performClick();
        Intent next = shadowOf(setPwd).getNextStartedActivity();
        assertEquals(EditMyinfoActivity.class.getName(), next.getComponent().getClassName());

        EditMyinfoActivity edit = Robolectric.buildActivity(EditMyinfoActivity.class, next).setup().get();
        TextView nickname = edit.findViewById(R.id.editmyinfo_nicknameEt);
        nickname.setText("");
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("山城骑士");
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.editmyinfo_femaleTv).performClick();
        edit.findViewById(R.id.editmyinfo_submitBtn).performClick();
        assertTrue(Screens.waitFor(() -> edit.isFinishing(), 5000));
        Map<String, Object> user = backend.store.userByPhone(phone);
        assertEquals("山城骑士", user.get("nickname"));
        assertEquals(2, user.get("sex"));
        assertEquals("山城骑士", UserUtil.getAccount(edit).userInfo.nickName);
        assertEquals(MyprefBrandActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in on the login screen with phone and SMS code, as the user does. */
    private static LoginActivity signInWithCode(Backend backend, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.moblie_phone)).setText(phone);
        login.findViewById(R.id.btn_get_verification_code).performClick();
        Intent slideIntent = shadowOf(login).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(phone) != null, 5000));
        ((TextView) login.findViewById(R.id.verification_code)).setText(backend.store.smsCode(phone));
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(Screens.waitFor(() -> login.isFinishing(), 5000));
        return login;
    }
}
