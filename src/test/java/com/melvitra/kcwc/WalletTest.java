/*
 * Exercises the personal and merchant wallet screens, feedback, and the pay-password flow against
 * the Backend's store. Each test starts the backend, signs in with its own phone number, and opens
 * screens through MeTab.tap or Robolectric controllers. Because screen work finishes
 * asynchronously, each test polls with Screens.waitFor, giving up after 10000 ms. It then checks
 * view text, toasts, or store rows picked out by the signed-in user's id. The orders helper is
 * that lookup for wallet_prepaid rows.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.app.SlideActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.dealerbalance.CheckingAccountActivity;
import com.melvitra.kcwc.me.dealerbalance.DealerBalanceActivity;
import com.melvitra.kcwc.me.dealerbalance.WithdrawCashActivity;
import com.melvitra.kcwc.me.dealerbalance.setpaypwd.SettingPayPwdActivity;
import com.melvitra.kcwc.me.mybalance.MyBalanceActivity;
import com.melvitra.kcwc.me.mybalance.WXPrePaidActivity;
import com.melvitra.kcwc.me.setting.FanKuiActivity;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.util.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Job 9.18: the personal wallet from the me tab (balance, an unpaid top-up, withdraw, pay password) and feedback. */
public class WalletTest extends WithBackend {

    @Test
    public void topUpStaysUnpaidAndTheBalanceDoesNotGrow() {
        Backend backend = Backend.start();
        // A phone number used by no other test here, so the rows filtered by this user's id come
        // only from this test.
        Map<String, Object> me = Screens.signIn(backend, "13800000918");
        MyBalanceActivity wallet = Screens.open(MyBalanceActivity.class, MeTab.tap("我的钱包"));
        TextView money = wallet.findViewById(R.id.my_balance_money);
        // A new user's balance is expected as "￥0.00", and the wait lasts until the label is
        // filled from the server.
        assertTrue(Screens.waitFor(() -> "￥0.00".equals(money.getText().toString()), 10000));

        wallet.findViewById(R.id.my_balance_prepaid).performClick();
        WXPrePaidActivity topUp = Screens.open(WXPrePaidActivity.class, shadowOf(wallet).getNextStartedActivity());
        ((EditText) topUp.findViewById(R.id.prepaid_amount)).setText("100");
        topUp.findViewById(R.id.prepaid_submit).performClick();
        // Submitting 100 creates a wallet_prepaid row asynchronously, so the test waits for the
        // first row to appear before reading it.
        assertTrue(Screens.waitFor(() -> !orders(backend, me).isEmpty(), 10000));
        Map<String, Object> order = orders(backend, me).get(0);
        // Money is stored as a two-decimal string ("100" becomes "100.00"), and status 0 marks the
        // order as unpaid.
        assertEquals("100.00", order.get("money"));
        assertEquals(0, order.get("status"));

        // WeChat answers paid, but the server's result says unpaid: 订单未支付, and the user may pay again.
        KPlayCarApp app = (KPlayCarApp) topUp.getApplication();
        // The pay response is sent only once the app reports that it will pass pay results on, so
        // the event is not dispatched early.
        assertTrue(Screens.waitFor(app::shouldDispatchPayResult, 10000));
        PayResp payResp = new PayResp();
        payResp.errCode = BaseResp.ErrCode.ERR_OK;
        // RxBus events are keyed by WeChatPayChannel's class name, and ERR_OK makes this one read
        // as a successful WeChat payment.
        RxBus.getInstance().dispatchEvent(WeChatPayChannel.class.getName(), payResp);
        assertTrue(Screens.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The screen stays open after the refusal, so the user can try paying again.
        assertFalse(topUp.isFinishing());

        // Nothing pays the order, so the balance shown again is still nought.
        MyBalanceActivity again = Screens.open(MyBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class));
        TextView shown = again.findViewById(R.id.my_balance_money);
        assertTrue(Screens.waitFor(() -> "￥0.00".equals(shown.getText().toString()), 10000));
    }

    @Test
    public void sendFeedbackAndAnEmptyOneIsRefused() {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000919");
        FanKuiActivity feedback = Screens.open(FanKuiActivity.class, MeTab.tap("意见反馈"));
        EditText content = feedback.findViewById(R.id.fankui_contentEt);
        feedback.findViewById(R.id.fankui_submitBtn).performClick();
        // An empty submit is refused at once with a toast and no request, so no wait is needed.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        content.setText("希望增加夜间模式");
        feedback.findViewById(R.id.fankui_submitBtn).performClick();
        // The test waits for a feedback row owned by this user, then checks that its content
        // matches the typed text.
        assertTrue(Screens.waitFor(() -> !backend.store.find("feedback", f -> me.get("id").equals(f.get("user_id"))).isEmpty(), 10000));
        assertEquals("希望增加夜间模式", backend.store.find("feedback", f -> me.get("id").equals(f.get("user_id"))).get(0).get("content"));
        // The contact field is expected to be prefilled with the signed-in phone number.
        assertEquals("13800000919", ((EditText) feedback.findViewById(R.id.fankui_telEt)).getText().toString());
    }

    @Test
    public void setThePayPasswordThenWithdrawingFromANoughtBalanceIsRefused() {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13900000012");
        // The bank card the merchant has on file.
        backend.store.insert("bank_card", new java.util.HashMap<>(Map.of("user_id", me.get("id"), "bank", "招商银行",
                "card_bank", "招商银行", "card_code", "**** 1234", "is_selected", 1)));
        Intent walletIntent = MeTab.tap("商家钱包");
        assertEquals(DealerBalanceActivity.class.getName(), walletIntent.getComponent().getClassName());
        // The controller is kept so the wallet can later be paused and resumed in place.
        ActivityController<DealerBalanceActivity> walletScreen = Robolectric.buildActivity(DealerBalanceActivity.class, walletIntent).setup();
        DealerBalanceActivity wallet = walletScreen.get();
        TextView balance = wallet.findViewById(R.id.balanceTv);
        assertTrue(Screens.waitFor(() -> "0.00".equals(balance.getText().toString()), 10000));

        // No pay password yet: withdrawing asks for one first, checked by an SMS code.
        wallet.findViewById(R.id.withdrawCashLayout).performClick();
        // Opening the set-password screen immediately starts SlideActivity, whose intent is taken
        // next.
        SettingPayPwdActivity setPwd = Screens.open(SettingPayPwdActivity.class, shadowOf(wallet).getNextStartedActivity());
        Intent slideIntent = shadowOf(setPwd).getNextStartedActivity();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, slideIntent).setup().get();
        // Handing the bridge a JSON with sessionid, nc_token and sig completes the slider step,
        // which leads to an SMS code in the store.
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        assertTrue(Screens.waitFor(() -> backend.store.smsCode("13900000012") != null, 10000));
        List<Fragment> steps = setPwd.getSupportFragmentManager().getFragments();
        // Fragment 0 is the SMS-code step and fragment 1 the new-password step, and both use the
        // R.id.password field.
        View codeStep = steps.get(0).getView();
        ((TextView) codeStep.findViewById(R.id.password)).setText(backend.store.smsCode("13900000012"));
        codeStep.findViewById(R.id.confirmBtn).performClick();
        // The password step becomes visible only after the code is accepted.
        assertTrue(Screens.waitFor(() -> !steps.get(1).isHidden(), 10000));
        View pwdStep = steps.get(1).getView();
        ((TextView) pwdStep.findViewById(R.id.password)).setText("135790");
        pwdStep.findViewById(R.id.nextStepBtn).performClick();
        // The test waits until the user map returned by signIn carries a pay_pwd value.
        assertTrue(Screens.waitFor(() -> me.get("pay_pwd") != null, 10000));

        // Back on the wallet, which reads the balance and the password state again.
        balance.setText("");
        walletScreen.pause().resume();
        assertTrue(Screens.waitFor(() -> "0.00".equals(balance.getText().toString()), 10000));
        wallet.findViewById(R.id.withdrawCashLayout).performClick();
        WithdrawCashActivity withdraw = Screens.open(WithdrawCashActivity.class, shadowOf(wallet).getNextStartedActivity());
        TextView card = withdraw.findViewById(R.id.withdraw_card);
        assertTrue(Screens.waitFor(() -> card.getText().toString().contains("1234"), 10000));
        ((EditText) withdraw.findViewById(R.id.withdraw_money)).setText("50");
        ((TextView) withdraw.findViewById(R.id.withdraw_pwd)).setText("135790");
        withdraw.findViewById(R.id.withdraw_submit).performClick();
        // Withdrawing 50 from a 0.00 balance is refused synchronously with a toast.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        // The condition is always false, so this simply lets 500 ms pass; any late request would
        // have landed before the empty wallet_trade check.
        Screens.waitFor(() -> false, 500);
        assertTrue(backend.store.find("wallet_trade", t -> me.get("id").equals(t.get("user_id"))).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resendingTheCodeComesBackAfterLeavingToReadTheSms() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13900000915");
        ActivityController<SettingPayPwdActivity> screen = Robolectric.buildActivity(SettingPayPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingPayPwdActivity.class)).setup();
        SettingPayPwdActivity setPwd = screen.get();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class, shadowOf(setPwd).getNextStartedActivity()).setup().get();
        slide.new JsBridge(null, slide).getSlideData("{\"sessionid\":\"s\",\"nc_token\":\"t\",\"sig\":\"g\"}");
        TextView resend = setPwd.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.resendBtn);
        // The resend button stays disabled while the countdown runs.
        assertTrue(Screens.waitFor(() -> backend.store.smsCode("13900000915") != null && !resend.isEnabled(), 10000));

        // The user leaves for the SMS app during the countdown and comes back after it.
        screen.pause().stop();
        screen.restart().start().resume();
        // Idling the main looper for 61 seconds of fake time runs the posted countdown ticks past
        // their end.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重发短信", resend.getText().toString());
        assertTrue(resend.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void turningTheScreenKeepsOneCodeStep() {
        Screens.signIn(Backend.start(), "13900000916");
        ActivityController<SettingPayPwdActivity> screen = Robolectric.buildActivity(SettingPayPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingPayPwdActivity.class)).setup();
        // Recreating the screen mimics a rotation; exactly one resendBtn afterwards means the code
        // step was not added a second time.
        screen.recreate();
        assertEquals(1, Screens.views(screen.get().getWindow().getDecorView(), R.id.resendBtn).size());
    }

    @Test
    public void theBillShowsThisMonthsTrades() {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13900000013");
        // The trade is stamped with the current time in "yyyy-MM-dd HH:mm:ss" form, so it falls
        // within this month's bill.
        backend.store.insert("wallet_trade", new java.util.HashMap<>(Map.of("user_id", me.get("id"), "flag", 1, "money", "30.00",
                "remarks", "核销", "act_type", "收入", "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))));
        DealerBalanceActivity wallet = Screens.open(DealerBalanceActivity.class, MeTab.tap("商家钱包"));
        TextView balance = wallet.findViewById(R.id.balanceTv);
        assertTrue(Screens.waitFor(() -> "0.00".equals(balance.getText().toString()), 10000));
        wallet.findViewById(R.id.accountCheckingLayout).performClick();
        CheckingAccountActivity bill = Screens.open(CheckingAccountActivity.class, shadowOf(wallet).getNextStartedActivity());
        android.widget.LinearLayout rows = bill.findViewById(R.id.bill_list);
        // Exactly one row is expected, and it shows the income with a plus sign as "+30.00".
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 1, 10000));
        assertTrue(Screens.texts(rows).contains("+30.00"));
    }

    private static List<Map<String, Object>> orders(Backend backend, Map<String, Object> me) {
        // Returns this user's top-up orders; the list is empty until the top-up request has been
        // stored.
        return backend.store.find("wallet_prepaid", o -> me.get("id").equals(o.get("user_id")));
    }
}
