package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitCenterActivity;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.webview.X5WebView;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 4.10: the show menu's exhibitor centre and visiting guide open their H5 pages. */
public class ExhibitorCentreTest extends WithBackend {

    @Test
    public void openTheExhibitorCentreAndTheGuide() throws Exception {
        Activity centre = ShowMenuTest.fromMenu("参展商中心");
        assertTrue(centre instanceof ExhibitCenterActivity);
        String url = ((X5WebView) centre.findViewById(R.id.content_webview)).getUrl();
        assertTrue(url, url.contains("exhibition=重庆国际车展") && url.contains("token=" + UserUtil.getToken(centre)));
        // The page the web view shows lists the exhibitors by hall and booth.
        String page;
        try (InputStream in = new URL(new java.net.URI(url).toASCIIString()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("重庆国际车展") && page.contains("N1馆 N1-01: "));
        // Back on the centre after another account signs in, the page carries that account's token alone.
        Screens.signIn(Backend.start(), "13800004201");
        new Instrumentation().callActivityOnPause(centre);
        new Instrumentation().callActivityOnResume(centre);
        String again = ((X5WebView) centre.findViewById(R.id.content_webview)).getUrl();
        assertTrue(again, again.endsWith("&token=" + UserUtil.getToken(centre)));

        Activity guide = ShowMenuTest.fromMenu("观展指南");
        assertEquals(CommonWebActivity.class, guide.getClass());
        assertEquals(AppConfig.UrlConfig.host + "/#/app/event/taste/401",
                ((X5WebView) guide.findViewById(R.id.content_webview)).getUrl());
    }
}
