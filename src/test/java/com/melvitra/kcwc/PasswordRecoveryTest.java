/*
 * Tests password recovery by SMS for a user who earlier signed up with an SMS code through the
 * API. The forget-password link on LoginActivity opens FindBackPWDActivity. Asking for a code
 * there starts SlideActivity, whose JsBridge is handed a slide result directly. The test then
 * waits for a code in the backend store and for the sent toast. Submitting with no code must bring
 * 请输入验证, and a wrong code must bring 验证码错误 and keep the screen open. The right code must store the
 * backend's token, finish the screen and let pwdLogin succeed with the new password.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.FindBackPWDActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 1.6: recover the password by SMS from the login screen; an empty or wrong code is refused. */
public class PasswordRecoveryTest extends WithBackend {

    private static final String PHONE = "13800000016";

    @Test
    public void recoverPasswordBySms() throws Exception {
        Backend backend = Backend.start();
        // The user signed up with an SMS code earlier and has forgotten the password.
        Screens.api(backend, "user/user/sendSMS", "mobile", PHONE);
        // Verifying the sent code through vertifyCodeLogin signs the phone up, so the user exists
        // before recovery starts.
        Screens.api(backend, "user/user/vertifyCodeLogin", "mobile", PHONE, "code", backend.store.smsCode(PHONE));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_pwd).performClick();
        FindBackPWDActivity findBack = Screens.open(FindBackPWDActivity.class, shadowOf(login).getNextStartedActivity());

        ((TextView) findBack.findViewById(R.id.moblie_phone)).setText(PHONE);
        findBack.findViewById(R.id.btn_get_verification_code).performClick();
        // The slide check is a web page: it hands its result to the page's bridge.
        Intent slideIntent = shadowOf(findBack).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        // getSlideData is called as the web page would call it, with a result holding sessionid,
        // nc_token and sig; the SMS request follows from it.
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(PHONE) != null, 10000));
        assertTrue(Screens.waitFor(() -> "发送短信成功请耐心等待".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ((TextView) findBack.findViewById(R.id.pwdset_passwordEd)).setText("newsecret16");
        findBack.findViewById(R.id.findback_signBtn).performClick();
        // This toast is checked without waiting, so it must already show right after the click
        // with the code field still empty.
        assertEquals("请输入验证", ShadowToast.getTextOfLatestToast());

        // The wrong code is derived from the real one so it can never match: 000000, or 111111 if
        // the real code is 000000.
        String code = backend.store.smsCode(PHONE);
        ((TextView) findBack.findViewById(R.id.verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        findBack.findViewById(R.id.findback_signBtn).performClick();
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused code must leave the screen open so the user can try again.
        assertFalse(findBack.isFinishing());

        ((TextView) findBack.findViewById(R.id.verification_code)).setText(code);
        findBack.findViewById(R.id.findback_signBtn).performClick();
        assertTrue(Screens.waitFor(() -> !TextUtils.isEmpty(UserUtil.getToken(findBack)), 10000));
        // Success both finishes the screen and stores the token the backend now holds for the
        // user.
        assertTrue(findBack.isFinishing());
        assertEquals(backend.store.userByPhone(PHONE).get("token"), UserUtil.getToken(findBack));
        // The new password now signs the user in.
        assertTrue(Screens.api(backend, "user/user/pwdLogin", "mobile", PHONE, "pwd", "newsecret16").startsWith("{\"code\":0"));
    }
}
