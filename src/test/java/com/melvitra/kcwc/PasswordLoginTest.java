/*
 * Tests password sign-in, first giving a user a password through the loginSetPwd API. Next, a
 * signed-out MainActivity has its first tab tapped, and the 登录 entry on that page opens
 * LoginActivity. openPasswordLogin switches each login screen to password mode and fills in phone
 * and password. A wrong password must bring the 账号或密码错误 toast, leave no token in the app and keep
 * the screen open. A second login screen, opened straight by intent, uses the right password and
 * must store the token the backend issued.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 1.5: sign in with phone and password on the login screen (reached from the signed-out 关注 page); a wrong password is refused with a toast. */
public class PasswordLoginTest extends WithBackend {

    private static final String PHONE = "13800000015";
    private static final String PASSWORD = "secret15";

    @Test
    public void signInWithPhoneAndPassword() throws Exception {
        Backend backend = Backend.start();
        // The user set a password after signing up, as the password-setting screen does.
        Map<String, Object> user = backend.store.userByPhone(PHONE);
        // The backend token is only needed to call loginSetPwd; it is kept to show later that the
        // password login issued a different one.
        String oldToken = backend.store.signIn(user);
        Screens.api(backend, "user/user/loginSetPwd", "token", oldToken, "password", PASSWORD);

        // Signed out, the home tab's 关注 page offers 登录, which opens the login screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(0).performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> HomeFeedTest.shown(root, "登录") != null, 10000));
        HomeFeedTest.clickable(HomeFeedTest.shown(root, "登录")).performClick();
        // The wrong password is the right one with "not" in front, here notsecret15.
        LoginActivity wrong = openPasswordLogin(shadowOf(main).getNextStartedActivity(), PHONE, "not" + PASSWORD);
        wrong.findViewById(R.id.sign_in_button).performClick();
        assertTrue(Screens.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // No token is stored after the refused attempt, so a later token can only come from the
        // second login.
        assertTrue(TextUtils.isEmpty(UserUtil.getToken(wrong)));
        assertFalse(wrong.isFinishing());

        LoginActivity login = openPasswordLogin(new Intent(RuntimeEnvironment.application, LoginActivity.class), PHONE, PASSWORD);
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(Screens.waitFor(() -> !TextUtils.isEmpty(UserUtil.getToken(login)), 10000));
        // The user's stored token no longer equals the one from the earlier backend sign-in, so
        // the password login issued a new token, and the app must hold exactly that one.
        assertTrue(!oldToken.equals(user.get("token")));
        assertEquals(user.get("token"), UserUtil.getToken(login));
    }

    /**
     * Leaves the tap on sign_in_button to the caller, so each case can check its own outcome after
     * the click.
     */
    private static LoginActivity openPasswordLogin(Intent intent, String phone, String password) {
        LoginActivity login = Screens.open(LoginActivity.class, intent);
        login.findViewById(R.id.login_mode_pwd).performClick();
        ((TextView) login.findViewById(R.id.moblie_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        return login;
    }
}
