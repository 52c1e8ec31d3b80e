package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.home.CommonWebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2.12: the centre button opens the 约玩 H5 tab; the page's "mine" call leads to the me tab. */
public class FunlyTabTest extends WithBackend {

    @Test
    public void theCentreButtonOpensTheFunlyPage() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000212");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        centreButton(main.getWindow().getDecorView()).performClick();

        assertTrue(Screens.waitFor(() -> systemWebView(main) != null
                && String.valueOf(shadowOf(systemWebView(main)).getLastLoadedUrl()).contains("/webview/funly/"), 10000));

        // The page's script calls the app's bridge to show "mine".
        Object bridge = shadowOf(systemWebView(main)).getJavascriptInterface("appKcwc");
        assertNotNull(bridge);
        bridge.getClass().getMethod("gotoMine").invoke(bridge);
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("kcwc_action_main_user", mine.getAction());
    }

    /** The page's goBack comes on the bridge's own thread; the web view goes back on the main thread, as a WebView must be used. */
    @Test
    public void thePagesGoBackGoesBackOnTheMainThread() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000214");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        centreButton(main.getWindow().getDecorView()).performClick();
        assertTrue(Screens.waitFor(() -> systemWebView(main) != null
                && String.valueOf(shadowOf(systemWebView(main)).getLastLoadedUrl()).contains("/webview/funly/"), 10000));

        WebView web = systemWebView(main);
        shadowOf(web).setCanGoBack(true);
        Object bridge = shadowOf(web).getJavascriptInterface("appKcwc");
        Screens.onBridgeThread(bridge, "goBack");
        // Nothing touched the web view on the bridge's thread; the main thread then goes back once.
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        assertTrue(Screens.waitFor(() -> shadowOf(web).getGoBackInvocations() == 1, 10000));
    }

    /** The bar's centre button (the tab indicators carry views of the same id). */
    private static View centreButton(View v) {
        if (v.getId() == R.id.llMiddleBottom && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = centreButton(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView systemWebView(MainActivity main) {
        CommonWebFragment web = HomeFeedTest.fragment(main, CommonWebFragment.class);
        return web == null || web.getView() == null ? null : Screens.first(web.getView(), WebView.class);
    }
}
