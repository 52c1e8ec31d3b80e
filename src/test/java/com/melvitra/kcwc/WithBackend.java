package com.melvitra.kcwc;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.util.RxBus;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Test support: the tests of a job run under Robolectric with the backend stand-in, and each ends signed out as the app signs out. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
        // The screens a test opened are never destroyed, and several never drop their
        // "loginSuccess" subscription; a later test's sign-in would refresh them all.
        RxBus.getInstance().unregister("loginSuccess");
    }
}
