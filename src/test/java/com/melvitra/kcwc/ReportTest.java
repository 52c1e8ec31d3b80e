/*
 * Tests that reporting another user's post works once and is refused the second time. The test
 * starts the backend, has a second account publish the post and signs in as the reporter. It then
 * opens the post's detail screen twice through openDetail and chooseReport. reports reads the
 * store after each attempt to check whether a report row was written.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 8.7: report another user's post from its detail screen's more menu; a second report is refused. */
public class ReportTest extends WithBackend {

    @Test
    public void reportAPostOnce() {
        Backend backend = Backend.start();
        HomeFeedTest.post(backend, backend.store.signIn(backend.store.userByPhone("13900000087")), "低价出售全新轮胎加微信");
        // The id is read back by matching the post's unique text and taking the first hit; the
        // cast expects the store to keep ids as Integer.
        int postId = (Integer) backend.store.find("thread", t -> "低价出售全新轮胎加微信".equals(t.get("content"))).get(0).get("id");
        Map<String, Object> me = Screens.signIn(backend, "13800000087");

        DynamicDetailActivity detail = openDetail(postId);
        chooseReport(detail);
        // Peeking leaves the intent queued, so the next line can still take it.
        assertTrue(Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        TopicReportActivity report = Screens.open(TopicReportActivity.class, shadowOf(detail).getNextStartedActivity());
        // Without a reason the report is refused.
        report.findViewById(R.id.report_submitBtn).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        ListView reasons = report.findViewById(R.id.report_reasonLv);
        // The first reason is checked on the list directly, as a row tap would leave it.
        reasons.setItemChecked(0, true);
        report.findViewById(R.id.report_submitBtn).performClick();
        assertTrue(Screens.waitFor(() -> !reports(backend, me, postId).isEmpty(), 10000));
        // The report screen closes only after the row is stored, so this waits after the store
        // check.
        assertTrue(Screens.waitFor(report::isFinishing, 10000));

        // The same post again: the detail screen says it was reported already.
        DynamicDetailActivity again = openDetail(postId);
        chooseReport(again);
        assertTrue(Screens.waitFor(() -> "您已举报过该帖!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A count still at one shows that the second attempt wrote nothing.
        assertEquals(1, reports(backend, me, postId).size());
    }

    private static DynamicDetailActivity openDetail(int postId) {
        ModuleNavigator.openDynamicDetail(RuntimeEnvironment.getApplication(), postId);
        // The navigator starts the screen from the application context, so the intent is queued on
        // the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // The post's text appearing shows that the detail has loaded from the backend, and only
        // then is the more button used.
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("低价出售全新轮胎加微信"), 10000));
        return detail;
    }

    /** The more button's share board, then its report action. */
    private static void chooseReport(DynamicDetailActivity detail) {
        detail.findViewById(R.id.btn_more).performClick();
        // The share board is taken as the application's most recent popup.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(board);
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(board.getContentView(), "举报") != null, 10000));
        HomeFeedTest.clickable(HomeFeedTest.shown(board.getContentView(), "举报")).performClick();
    }

    private static List<Map<String, Object>> reports(Backend backend, Map<String, Object> me, int postId) {
        // Both ids go through String.valueOf, so a resource_id stored as 42 or as "42" matches
        // post 42.
        return backend.store.find("report", r -> me.get("id").equals(r.get("user_id")) && String.valueOf(postId).equals(String.valueOf(r.get("resource_id"))));
    }
}
