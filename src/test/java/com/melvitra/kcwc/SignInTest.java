/*
 * Checks that the me tab is held behind sign-in and that phone plus SMS code sign in. Selecting
 * tab 4 shows a LoginDialog and keeps the previous tab. Asking for a code starts SlideActivity.
 * The test builds it and hands the slide result to its JavaScript bridge, after which the backend
 * store holds an SMS code for the phone. Entering that code and signing in saves the backend
 * user's token locally, and tab 4 can then be selected.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.dialog.LoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 1.4: sign in with phone and SMS code from the me tab, after which the me tab opens. */
public class SignInTest extends WithBackend {

    private static final String PHONE = "13800000001";

    @Test
    public void signInWithPhoneAndSmsCodeOpensMeTab() {
        Backend backend = Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(4);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog, 10000));
        Dialog login = ShadowDialog.getLatestDialog();
        // The tab host does not switch while sign-in is pending, so the current tab is anything
        // but 4.
        assertTrue("the me tab waits for sign-in", tabs.getCurrentTab() != 4);

        ((TextView) login.findViewById(R.id.moblie_phone)).setText(PHONE);
        login.findViewById(R.id.btn_get_verification_code).performClick();
        // The slide check is a web page: it hands its result to the page's bridge.
        Intent slideIntent = shadowOf(main).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        // JsBridge is an inner class and needs the slide activity as its outer instance. The JSON
        // carries the three fields of the slide result.
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        // The backend issues the code only after the slide result is handed over, so the test
        // waits for it before typing it.
        assertTrue(Screens.waitFor(() -> backend.store.smsCode(PHONE) != null, 10000));

        ((TextView) login.findViewById(R.id.verification_code)).setText(backend.store.smsCode(PHONE));
        login.findViewById(R.id.sign_in_button).performClick();
        assertTrue(Screens.waitFor(() -> !android.text.TextUtils.isEmpty(UserUtil.getToken(main)), 10000));
        assertEquals(backend.store.userByPhone(PHONE).get("token"), UserUtil.getToken(main));

        tabs.setCurrentTab(4);
        // The condition is never true, so this only pauses 500 ms to let posted work run before
        // the tab is read.
        Screens.waitFor(() -> false, 500);
        assertEquals(4, tabs.getCurrentTab());
    }
}
