package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.login.EditMyinfoActivity;
import com.melvitra.kcwc.login.LoginActivity;
import com.melvitra.kcwc.login.wx.BindPhoneActivity;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Job 1.8: a WeChat sign-in of an unbound WeChat account goes through WeChat's callback screen to binding a phone; the password is required. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeChatLoginTest extends WithBackend {

    private static final String PHONE = "13800000018";

    @Test
    public void bindPhoneAfterWeChatSignIn() throws Exception {
        Backend backend = Backend.start();
        // Without the WeChat app on the phone the login screen's WeChat button says so.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        Screens.tapDrawn(root, login.findViewById(R.id.login_wechat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat (which can't run here): its SDK object, installed, takes the request and answers
        // the callback screen with a code and the request's state; its token server gives a token
        // that names an account with no phone yet (the backend answers 10000 with its openid).
        SendAuth.Req[] sent = new SendAuth.Req[1];
        IWXAPI weChat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class}, (proxy, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent[0] = (SendAuth.Req) args[0];
            } else if (m.getName().equals("handleIntent")) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = "wx-code-18";
                resp.state = sent[0].state;
                ((IWXAPIEventHandler) args[1]).onResp(resp);
            }
            return true;
        });
        Field wxApi = KPlayCarApp.class.getDeclaredField("wxApi");
        wxApi.setAccessible(true);
        wxApi.set(KPlayCarApp.getInstance(), weChat);
        Interceptor tokenServer = chain -> !chain.request().url().host().equals("api.weixin.qq.com") ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"access_token\":\"wx-token-18\",\"openid\":\"o-18\"}")).build();
        HttpClientUtil.clientBuilder.addInterceptor(tokenServer);
        WXEntryActivity entry;
        try {
            Screens.tapDrawn(root, login.findViewById(R.id.login_wechat));
            entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            // The callback screen hands the token over and closes; the login screen opens the binding.
            assertTrue(Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        } finally {
            HttpClientUtil.clientBuilder.interceptors().remove(tokenServer);
        }
        assertTrue(entry.isFinishing());
        BindPhoneActivity bind = Screens.open(BindPhoneActivity.class, shadowOf(login).getNextStartedActivity());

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
