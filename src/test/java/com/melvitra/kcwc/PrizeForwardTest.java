/*
 * Drives the app's prize-forward screens under Robolectric against an in-process backend, checking
 * both what the user sees and what the backend's store holds. Each test starts its own backend and
 * signs a user in. Where a test needs an existing prize-forward, it creates one through the
 * thread/activity/activityCreate API and reads the new id from the reply's data field. Screens are
 * built with Robolectric or opened from the intents the app started, and asynchronous loads are
 * awaited with Screens.waitFor under a 10000 bound. Results are checked through toasts, visible
 * texts, started intents and rows of the prize_forward table.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.prizeforward.create.CreatePFPayActivity;
import com.melvitra.kcwc.me.prizeforward.create.CreatePrizeForwardActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.me.prizeforward.list.PrizeForwardListActivity;
import com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Job 6.7: a published prize-forward waits for its prize money in my list; paying it opens the
 * pay screen with the amount, and the order stays unpaid (nothing here takes payment).
 */
public class PrizeForwardTest extends WithBackend {

    /**
     * The prize-forward is published (is_publish 1) with a budget of 200 before the list is built,
     * so the list's first load already holds it.
     */
    @Test
    public void anUnpaidPrizeForwardStaysUnpaid() throws Exception {
        Backend backend = Backend.start();
        // The create call below is authorised with this token, so the prize-forward belongs to the
        // same user whose list is opened.
        String token = (String) Screens.signIn(backend, "13800000067").get("token");
        String reply = Screens.api(backend, "thread/activity/activityCreate", "token", token, "url", "https://www.example.com/car/1",
                "title", "转发新车资讯赢红包", "s_time", "2030-01-01 00:00", "e_time", "2030-02-01 00:00", "type", "1", "is_publish", "1",
                "rule_sub", "{\"budget\":\"200\"}");
        // The reply's data node carries the new id as text; it is later matched against the pay
        // intent's "id" extra and parsed to an int for the store lookup.
        String id = new ObjectMapper().readTree(reply).path("data").asText();

        PrizeForwardListActivity list = Robolectric.buildActivity(PrizeForwardListActivity.class,
                new Intent(RuntimeEnvironment.application, PrizeForwardListActivity.class)).setup().get();
        View root = list.getWindow().getDecorView();
        // The screen's texts serve as the failure message, so a timeout shows what the list did
        // show.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("转发新车资讯赢红包")
                && Screens.texts(root).contains("奖金未支付"), 10000));
        MeTab.find(root, "支付").performClick();
        // getNextStartedActivity consumes the intent that tapping 支付 started; it must name
        // CreatePFPayActivity and carry the same id.
        Intent payIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(CreatePFPayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(id, payIntent.getStringExtra("id"));

        // The pay screen is built from that very intent, so it loads the prize-forward just
        // published.
        CreatePFPayActivity pay = Robolectric.buildActivity(CreatePFPayActivity.class, payIntent).setup().get();
        View payRoot = pay.getWindow().getDecorView();
        // The budget "200" must appear with two decimals, as 200.00.
        assertTrue(Screens.texts(payRoot).toString(), Screens.waitFor(() -> Screens.texts(payRoot).contains("200.00"), 10000));
        pay.findViewById(R.id.action_commit).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing on a null comparison.
        assertTrue(Screens.waitFor(() -> "暂不支持在线支付，奖金未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // A pay_status still 0 after the commit tap shows that no payment was recorded.
        assertEquals(0, backend.store.get("prize_forward", Integer.parseInt(id)).get("pay_status"));
    }

    /** Job 6.7: the create screen (opened as the app's module link opens it) refuses step one without a link, and step two publishes, with the place picked, to the pay screen. */
    @Test
    public void createAPrizeForward() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000068");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null id opens an empty create screen; the activity the link starts is taken from
        // MainActivity's started intents.
        GotoModuleUtils.openCreatePrizeForward(main, null, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        CreatePrizeForwardActivity create = (CreatePrizeForwardActivity) KoubeiTest.open(intent);
        // Pressing the step button before any input must stop at the link check.
        create.findViewById(R.id.title_function_btn).performClick();
        assertEquals("请输入活动链接", ShadowToast.getTextOfLatestToast());

        // Step one: the link (checked when the field loses focus), title, times (as the pickers set them) and the rule.
        View link = create.findViewById(R.id.et_link);
        // Moving focus from the link field to the title field is what triggers the link check, and
        // a non-empty url_MD5 in the draft shows the link was accepted.
        link.requestFocus();
        ((EditText) link).setText("https://www.example.com/car/2");
        create.findViewById(R.id.et_title).requestFocus();
        assertTrue(Screens.waitFor(() -> !create.getDraftModel().url_MD5.isEmpty(), 10000));
        ((EditText) create.findViewById(R.id.et_title)).setText("新车上市转发有礼");
        ((TextView) create.findViewById(R.id.tv_begin_time)).setText("2030-03-01 00:00");
        ((TextView) create.findViewById(R.id.tv_end_time)).setText("2030-04-01 00:00");
        ((EditText) create.findViewById(R.id.et_budget)).setText("300");
        ((EditText) create.findViewById(R.id.et_min_relay)).setText("10");
        ((EditText) create.findViewById(R.id.et_max_prize)).setText("5");
        // With every step-one field filled, the same button moves the pager to page 1; the latest
        // toast serves as the failure message if it does not.
        create.findViewById(R.id.title_function_btn).performClick();
        ViewPager pager = create.findViewById(R.id.release_vp);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> pager.getCurrentItem() == 1, 10000));
        assertTrue(create.findViewById(R.id.font_color_1_btn).isSelected());

        // Step two: the place picked is the place the prize-forward carries.
        pager.findViewById(R.id.addressNameTv).performClick();
        // The Tip is returned with RESULT_OK under the "data" extra as the result of the activity
        // the address row started for a result.
        Tip tip = new Tip();
        tip.setName("天府广场");
        tip.setPostion(new LatLonPoint(30.66, 104.06));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", tip));
        // Publishing asks the page's WebView for its content through evaluateJavascript; the test
        // answers that callback with a JSON-quoted HTML string, the form evaluateJavascript
        // delivers string results in.
        create.findViewById(R.id.title_function_btn).performClick();
        WebView web = (WebView) pager.findViewById(R.id.webView);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>转发本文即可参与抽奖</p>\"");
        // The create screen finishes once publishing succeeds, then the pay screen is the next
        // started activity.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> create.isFinishing(), 10000));
        Intent pay = shadowOf(create).getNextStartedActivity();
        assertEquals(CreatePFPayActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> created = backend.store.get("prize_forward", Integer.parseInt(pay.getStringExtra("id")));
        assertEquals("新车上市转发有礼", created.get("title"));
        assertEquals("天府广场", created.get("address"));
        // The latitude is stored as the string "30.66", not as a number.
        assertEquals("30.66", created.get("latitude"));
    }

    /** Job 6.7: a ranking prize-forward opened again to edit explains the ranking rule, not the count rule. */
    @Test
    public void editingARankingPrizeForwardExplainsRanking() throws Exception {
        Backend backend = Backend.start();
        String token = (String) Screens.signIn(backend, "13800000070").get("token");
        // Type 2 with an award arrangement makes a ranking prize-forward; is_publish 0 leaves it
        // unpublished so it can be reopened for editing.
        String reply = Screens.api(backend, "thread/activity/activityCreate", "token", token, "url", "https://www.example.com/car/4",
                "title", "转发排行赢奖金", "s_time", "2030-01-01 00:00", "e_time", "2030-02-01 00:00", "type", "2", "is_publish", "0",
                "rule_sub", "{\"budget\":\"100\",\"award_arrangement_sub\":[{\"forward_lower\":\"1\",\"award_ratio\":\"50\"}]}");
        String id = new ObjectMapper().readTree(reply).path("data").asText();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing the id opens the create screen on the existing prize-forward instead of an empty
        // one.
        GotoModuleUtils.openCreatePrizeForward(main, id, false);
        CreatePrizeForwardActivity create = (CreatePrizeForwardActivity) KoubeiTest.open(shadowOf(main).getNextStartedActivity());
        View root = create.getWindow().getDecorView();
        // Both the title and the ranking note must be on screen, which shows the saved record was
        // loaded and its type read.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("转发排行赢奖金")
                && Screens.texts(root).contains("注： 排行奖品根据活动预算、奖励比例、获奖名额，计算获奖人的奖励。"), 10000));
    }

    /** Job 6.7: the joiner's detail, opened by its link for a prize-forward the user has not joined, stays open on its error view with 刷新试试. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRefusedJoinDetailShowsItsErrorView() throws Exception {
        Backend backend = Backend.start();
        // The creator is signed in only in the store, so the app's session below belongs to the
        // second user, who has not joined.
        String token = backend.store.signIn(backend.store.userByPhone("13800006771"));
        String reply = Screens.api(backend, "thread/activity/activityCreate", "token", token, "url", "https://www.example.com/car/5",
                "title", "转发有礼", "s_time", "2030-01-01 00:00", "e_time", "2030-02-01 00:00", "type", "1", "is_publish", "1",
                "rule_sub", "{\"budget\":\"100\"}");
        String id = new ObjectMapper().readTree(reply).path("data").asText();
        Screens.signIn(backend, "13800006772");
        // MainActivity is launched as the app's deep link would launch it, with the prize-forward
        // id in the Id parameter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("alikcwc://gotoprizeforwardjoindetail?Id=" + id))).setup().get();
        assertTrue(Screens.waitFor(() -> "未参与该活动".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The detail is looked up as a fragment of MainActivity; its dialog must still be showing
        // after the refusal toast, with the error view's 刷新试试.
        UserPrizeForwardDetailFragment detail = CarCityTest.find(main.getSupportFragmentManager(), UserPrizeForwardDetailFragment.class);
        assertTrue(detail != null && detail.getDialog() != null && detail.getDialog().isShowing());
        assertTrue(Screens.texts(detail.getDialog().getWindow().getDecorView()).contains("刷新试试"));
    }
}
