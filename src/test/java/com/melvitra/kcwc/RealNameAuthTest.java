package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.pay.realnameauth.RealNameAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 9.17: real-name verification from the me tab: name and ID number checked, then WeChat is needed, so the user stays unverified. */
public class RealNameAuthTest extends WithBackend {

    @Test
    public void verificationNeedsWeChatAndTheUserStaysUnverified() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000420");
        RealNameAuthActivity auth = Screens.open(RealNameAuthActivity.class, MeTab.tap("实名认证"));
        MeTab.find(auth.getWindow().getDecorView(), "下一步").performClick();
        assertTrue(Screens.waitFor(() -> auth.getSupportFragmentManager().findFragmentByTag("WeiXinAuthDialogFragment") != null, 10000));
        View form = ((DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("WeiXinAuthDialogFragment")).getDialog().getWindow().getDecorView();

        // The name and the ID number are checked first, with the app's messages.
        ((TextView) form.findViewById(R.id.name_edit)).setText("张");
        submit(form);
        assertEquals("请输入正确的姓名", dialogMessage());
        ((TextView) form.findViewById(R.id.name_edit)).setText("张三");
        ((TextView) form.findViewById(R.id.id_edit)).setText("110105194912310021");
        submit(form);
        assertTrue(dialogMessage().length() > 0 && !"请输入正确的姓名".equals(dialogMessage()));

        // With a valid ID number the check goes to WeChat, which this host does not have.
        ((TextView) form.findViewById(R.id.id_edit)).setText("11010519491231002X");
        submit(form);
        assertEquals("您还未安装微信客户端", dialogMessage());
        String reply = Screens.api(backend, "user/realnameauth/isauth", "token", (String) user.get("token"));
        assertTrue(reply, reply.contains("\"is_auth\":0"));
        // The taps' debug words are logged, never toasted.
        assertFalse(ShadowToast.showedToast("onClickNext") || ShadowToast.showedToast("onClickAuth"));
    }

    private static void submit(View form) {
        View button = MeTab.find(form, "立即认证");
        assertTrue(Screens.waitFor(button::hasOnClickListeners, 10000));
        button.performClick();
        Screens.waitFor(() -> false, 200);
    }

    private static String dialogMessage() {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(dialog);
        for (String text : Screens.texts(dialog)) {
            if (!"我知道了".equals(text)) {
                return text;
            }
        }
        return "";
    }
}
