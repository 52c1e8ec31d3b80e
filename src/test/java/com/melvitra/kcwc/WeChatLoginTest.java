package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.login.wx.BindPhoneActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1.8: after a WeChat sign-in of an unbound WeChat account the user binds a phone; the password is required. */
public class WeChatLoginTest extends WithBackend {

    private static final String PHONE = "13800000018";

    @Test
    public void bindPhoneAfterWeChatSignIn() throws Exception {
        Backend backend = Backend.start();
        // WeChat's token (the WeChat app is not here) names an account with no phone yet: the backend
        // answers 10000 with its openid, and the login screen opens the binding with it as "id".
        // Without the WeChat app on the phone the login screen's WeChat button says so.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        JsonNode first = new ObjectMapper().readTree(Screens.api(backend, "user/user/getWxLogin", "wx_access_token", "wx-token-18"));
        assertEquals(10000, first.get("code").asInt());
        String openid = first.get("data").get("openid").asText();
        Intent intent = new Intent(RuntimeEnvironment.application, BindPhoneActivity.class).putExtra("id", openid);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();

        ((TextView) bind.findViewById(R.id.moblie_phone)).setText(PHONE);
        bind.findViewById(R.id.btn_get_verification_code).performClick();
        Intent slideIntent = shadowOf(bind).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(PHONE) != null, 10000));

        ((TextView) bind.findViewById(R.id.verification_code)).setText(backend.store.smsCode(PHONE));
        bind.findViewById(R.id.findback_signBtn).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

        ((TextView) bind.findViewById(R.id.pwdset_passwordEd)).setText("secret18");
        bind.findViewById(R.id.findback_signBtn).performClick();
        assertTrue(Screens.waitFor(() -> !TextUtils.isEmpty(UserUtil.getToken(bind)), 10000));
        assertEquals(backend.store.userByPhone(PHONE).get("token"), UserUtil.getToken(bind));
        // A first sign-in goes on to completing the profile.
        assertEquals(EditMyinfoActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());

        // The next WeChat sign-in with that WeChat account signs the bound phone's account in.
        JsonNode again = new ObjectMapper().readTree(Screens.api(backend, "user/user/getWxLogin", "wx_access_token", "wx-token-18"));
        assertEquals(0, again.get("code").asInt());
        assertEquals(PHONE, again.get("data").get("user_info").get("tel").asText());
    }
}
