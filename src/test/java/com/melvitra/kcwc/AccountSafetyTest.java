/*
 * Robolectric tests drive the account-and-security screen against an in-process backend: each test
 * starts the backend, signs a phone number in, opens the screen from the me tab and works its
 * dialogs by fragment tag. The password test gets an SMS code through a slider page whose bridge
 * is given a fixed answer, then checks toasts and a sign-in call. The binding test seeds a binding
 * row and undoes it, and the countdown test advances the main looper's clock. dialogView waits for
 * a tagged dialog fragment and returns its window's root view.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.setting.AccountSafeActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Job 9.14: account security from the me tab: a password set with an SMS code, and the WeChat binding undone or refused without WeChat. */
public class AccountSafetyTest extends WithBackend {

    /**
     * The first test signs in with this number and looks up its SMS code in the backend store by
     * it.
     */
    private static final String PHONE = "13800000415";

    @Test
    public void setAPasswordWithAnSmsCode() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);
        AccountSafeActivity safe = Screens.open(AccountSafeActivity.class, MeTab.tap("账号与安全"));
        safe.findViewById(R.id.modifypwdRv).performClick();
        View check = dialogView(safe, "SetpwdVercodeActivity");
        assertEquals(PHONE, ((TextView) check.findViewById(R.id.moblie_phone)).getText().toString());

        check.findViewById(R.id.btn_get_verification_code).performClick();
        // The code request first starts the slider activity. Building it from that intent and
        // passing a session, token and signature to its bridge's getSlideData completes the
        // slider, after which the store must hold a code for the phone.
        Intent slideIntent = shadowOf(safe).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(PHONE) != null, 10000));

        // A wrong code is refused with the stand-in's message.
        ((TextView) check.findViewById(R.id.verification_code)).setText("000000");
        // The toast is polled for up to 10000 ms because the check's reply arrives after the click
        // returns.
        check.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ((TextView) check.findViewById(R.id.verification_code)).setText(backend.store.smsCode(PHONE));
        check.findViewById(R.id.title_function_btn).performClick();
        // Once the right code is submitted, the password dialog opens under its own tag.
        View pwd = dialogView(safe, "ModifyPhoneFrag");
        // Two passwords that differ are refused; the corrected try still takes the code.
        ((TextView) pwd.findViewById(R.id.pwdone)).setText("secret88");
        ((TextView) pwd.findViewById(R.id.pwdonetwo)).setText("secret89");
        pwd.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((TextView) pwd.findViewById(R.id.pwdone)).setText("secret88");
        ((TextView) pwd.findViewById(R.id.pwdonetwo)).setText("secret88");
        pwd.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The app keeps the new token and the password signs in.
        assertEquals(user.get("token"), UserUtil.getToken(safe));
        // The new password is proved by calling the sign-in endpoint directly. A reply beginning
        // with code 0 counts as success, and the whole reply is the failure message.
        String reply = Screens.api(backend, "user/user/pwdLogin", "mobile", PHONE, "pwd", "secret88");
        assertTrue(reply, reply.startsWith("{\"code\":0"));
    }

    @Test
    public void unbindWeChatAndBindingIsRefusedWithoutWeChat() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000416");
        // The user bound a WeChat account at a WeChat sign-in.
        backend.store.insert("wexin_auth", Map.of("uid", user.get("id"), "openid", "o-416", "nickname", "微信车友", "headimgurl", "", "sex", 1));

        AccountSafeActivity safe = Screens.open(AccountSafeActivity.class, MeTab.tap("账号与安全"));
        ListView list = safe.findViewById(R.id.accountsafe_lv);
        // The bound nickname appears only after the list loads, so the test polls for it before
        // tapping 解绑.
        assertTrue(Screens.waitFor(() -> MeTab.find(list, "微信车友") != null, 10000));
        MeTab.find(list, "解绑").performClick();
        // The confirm button is taken from the latest dialog's window. Its click listener may be
        // attached only after the dialog shows, so the test waits for one before clicking.
        View sure = MeTab.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(sure::hasOnClickListeners, 10000));
        sure.performClick();
        assertTrue(Screens.waitFor(() -> MeTab.find(list, "你暂未绑定微信") != null, 10000));
        // After the confirm, the store must hold no binding row for this user's id.
        assertTrue(backend.store.find("wexin_auth", w -> user.get("id").equals(w.get("uid"))).isEmpty());

        // With no binding left, 绑定 must bring up a dialog carrying the not-installed message.
        MeTab.find(list, "绑定").performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(MeTab.find(refused.getWindow().getDecorView(), "您还未安装微信客户端"));
    }

    /** When the code's 60 s countdown ends, the dialog offers 获取验证码 again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCodeCanBeAskedForAgainAfterTheCountdown() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800041315");
        AccountSafeActivity safe = Screens.open(AccountSafeActivity.class, MeTab.tap("账号与安全"));
        safe.findViewById(R.id.modifypwdRv).performClick();
        View check = dialogView(safe, "SetpwdVercodeActivity");
        check.findViewById(R.id.btn_get_verification_code).performClick();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, shadowOf(safe).getNextStartedActivity()).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode("13800041315") != null, 10000));

        // Idling the main looper for 61 s runs every delayed task that falls due within that time.
        // After that the get-code button must be shown and the countdown text hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(check.findViewById(R.id.btn_get_verification_code).isShown());
        assertFalse(check.findViewById(R.id.login_countdowTv).isShown());
    }

    /**
     * The wait's result is ignored here; the assertNotNull that follows reports the tag if the
     * fragment never appeared.
     */
    private static View dialogView(AccountSafeActivity safe, String tag) {
        Screens.waitFor(() -> safe.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000);
        DialogFragment dialog = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }
}
