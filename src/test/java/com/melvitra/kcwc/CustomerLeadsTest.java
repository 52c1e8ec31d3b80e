package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.message.activity.MessageCustomeManageActivity;
import com.melvitra.kcwc.me.MsgCenterWrapperActivity;
import com.melvitra.kcwc.potentialcustomertrack.AskPriceActivity;
import com.melvitra.kcwc.potentialcustomertrack.AskPriceKeyDetail;
import com.melvitra.kcwc.potentialcustomertrack.AutoOrgSettingActivity;
import com.melvitra.kcwc.potentialcustomertrack.CustomerCuesHomeActivity;
import com.melvitra.kcwc.potentialcustomertrack.CustomerInfoActivity;
import com.melvitra.kcwc.potentialcustomertrack.KeyDistributionSelectOrgActivity;
import com.melvitra.kcwc.potentialcustomertrack.KeySendOrgActivity;
import com.melvitra.kcwc.potentialcustomertrack.KeySettingsActivity;
import com.melvitra.kcwc.potentialcustomertrack.KeyStatisticActivity;
import com.melvitra.kcwc.potentialcustomertrack.PotentialCustomerTrackActivity;
import com.melvitra.kcwc.potentialcustomertrack.SelectAskPriceActivity;
import com.melvitra.kcwc.potentialcustomertrack.SendSalersActivity;
import com.melvitra.kcwc.view.badgeview.QBadgeView;
import com.melvitra.kcwc.view.dialog.AskPriceNoticeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 11.1/11.2/11.4: a dealer's salesperson sees a customer's price ask among the leads, grabs it, reads the customer's file (the latest ask) and the lead statistics. */
@Config(qualifiers = "h2000dp") // the lead lists show every lead of the run on one screen
public class CustomerLeadsTest extends WithBackend {

    @Test
    public void leadsHomeCountsAPriceAskAndTheSalespersonGrabsIt() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001101");

        // A salesperson of the Nissan dealer opens the leads from the me tab.
        Map<String, Object> saler = Screens.signIn(backend, "13900000011");
        CustomerCuesHomeActivity home = Screens.open(CustomerCuesHomeActivity.class, MeTab.tap("潜客线索"));
        View homeRoot = home.getWindow().getDecorView();
        // The price asks row carries a badge: the ask is a new lead of the dealer's.
        assertTrue(Screens.texts(homeRoot).toString(), Screens.waitFor(() -> rowShowing(homeRoot, "询价线索") != null
                && badgeShown(rowShowing(homeRoot, "询价线索")), 10000));
        assertEquals(1, backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id")) && Integer.valueOf(1).equals(l.get("state"))).size());
        assertTrue(Screens.texts(homeRoot).containsAll(java.util.Arrays.asList("观展线索", "集客线索", "公共线索")));

        rowShowing(homeRoot, "询价线索").performClick();
        TextView action = robButton(Screens.open(AskPriceActivity.class, shadowOf(home).getNextStartedActivity()), customer);
        action.performClick();
        assertTrue(Screens.waitFor(() -> "确认处理".equals(action.getText().toString()), 10000));
        Map<String, Object> lead = backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id"))).get(0);
        assertEquals(2, lead.get("state"));
        assertEquals(saler.get("id"), lead.get("rob_user_id"));
        // Opened again, the list reads the lead as the salesperson's own grab, not as handed out.
        View listRoot = asks(backend, customer).getWindow().getDecorView();
        String grabbed = "我于 " + lead.get("rob_time") + "抢单";
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> rowShowing(listRoot, String.valueOf(customer.get("nickname")), grabbed) != null, 10000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLeadAnotherSalespersonGrabbedIsRefused() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001102");
        TextView action = robButton(asks(backend, customer), customer);

        // Meanwhile a colleague grabs it first.
        Map<String, Object> lead = backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id"))).get(0);
        String colleague = backend.store.signIn(backend.store.userByPhone("13900000012"));
        Screens.api(backend, "friend/latent/rob", "token", colleague, "latent_id", String.valueOf(lead.get("id")), "latenttype", "xunjia");
        action.performClick();
        assertTrue(Screens.waitFor(() -> "该线索已被抢".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(backend.store.userByPhone("13900000012").get("id"), lead.get("rob_user_id"));
        // The price asks opened again: the lead, tapped where drawn, shows the grabbed notice, its 知道了 whole and its words in two lines.
        View listRoot = asks(backend, customer).getWindow().getDecorView();
        Screens.tapDrawn(listRoot, rowShowing(listRoot, String.valueOf(customer.get("nickname"))));
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof AskPriceNoticeDialog);
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.readsWhole(notice, R.id.saveTv);
        assertEquals(2, ((TextView) notice.findViewById(R.id.noSaveTv)).getLineCount());
    }

    @Test
    public void customerInfoAskRecordAndLeadStatistics() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001104");
        // The customer asked an hour before the dealer first looks; 询价时间 is the ask's.
        Map<String, Object> order = backend.store.find("carorder", o -> customer.get("id").equals(o.get("user_id"))).get(0);
        order.put("create_time", ((Number) order.get("create_time")).longValue() - 3600);
        String askedAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1000L * ((Number) order.get("create_time")).longValue()));
        AskPriceActivity asks = asks(backend, customer);
        String name = String.valueOf(customer.get("nickname"));
        AskPriceKeyDetail detail = Screens.open(AskPriceKeyDetail.class, tapRow(asks, name));
        // Job 11.2: each of the lead's details reads under its own label (the ask's purpose under 购车用途).
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(detailRoot).toString(), Screens.waitFor(() -> java.util.Collections.indexOfSubList(Screens.texts(detailRoot), java.util.Arrays.asList("购车用途", "询价")) >= 0, 10000));
        // The ask's 钥匙详情 reads the colour the customer chose; no interior was chosen.
        assertEquals("外观：钛金灰内饰：--", ((TextView) detail.findViewById(R.id.key_out)).getText().toString());
        assertEquals("询价时间：" + askedAt, ((TextView) detail.findViewById(R.id.key_time)).getText().toString());
        // The customer's file: the user and the price asks made to this dealer (its button answers once the lead has loaded).
        assertTrue(Screens.waitFor(() -> {
            detail.findViewById(R.id.key_customer).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        }, 10000));
        CustomerInfoActivity info = Screens.open(CustomerInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView userName = info.findViewById(R.id.user_name);
        assertTrue(Screens.waitFor(() -> name.equals(userName.getText().toString()), 10000));
        View infoRoot = info.getWindow().getDecorView();
        String asked = String.valueOf(backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id"))).get(0).get("time")).substring(0, 16);
        assertTrue(Screens.texts(infoRoot).toString(), Screens.texts(infoRoot).stream().anyMatch(t -> t.contains("最新询价：" + asked)));

        // The dealer's lead statistics, from the list's 统计 bar.
        asks.findViewById(R.id.bar_tongji).performClick();
        KeyStatisticActivity statistics = Screens.open(KeyStatisticActivity.class, shadowOf(asks).getNextStartedActivity());
        TextView total = statistics.findViewById(R.id.v1_total);
        String leads = String.valueOf(backend.store.find("latent", l -> Integer.valueOf(301).equals(l.get("org_id"))).size());
        assertTrue(Screens.waitFor(() -> total != null && leads.equals(total.getText().toString()), 10000));
    }

    /** Job 11.3: the dealer's manager hands a new lead to a salesperson of the shop. */
    @Test
    public void theManagerHandsALeadToASalesperson() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001103");
        // 13900000011 manages the Nissan dealer (its first salesperson); 13900000012 sells there.
        AskPriceActivity asks = asks(backend, customer);
        View listRoot = asks.getWindow().getDecorView();
        String name = String.valueOf(customer.get("nickname"));
        TextView submit = asks.findViewById(R.id.submitText);
        assertTrue(submit.isShown());
        assertEquals("分配", submit.getText().toString());

        // 分配 turns on choosing; choosing the lead turns the button into 下一步.
        asks.findViewById(R.id.send_out).performClick();
        assertTrue(Screens.waitFor(() -> rowShowing(listRoot, name) != null && rowShowing(listRoot, name).findViewById(R.id.item_select).isShown(), 10000));
        rowShowing(listRoot, name).performClick();
        assertEquals("下一步", submit.getText().toString());
        asks.findViewById(R.id.send_out).performClick();
        SendSalersActivity salers = Screens.open(SendSalersActivity.class, shadowOf(asks).getNextStartedActivity());
        View salersRoot = salers.getWindow().getDecorView();
        assertTrue(Screens.texts(salersRoot).toString(), Screens.waitFor(() -> rowShowing(salersRoot, "李娜") != null, 10000));
        rowShowing(salersRoot, "李娜").findViewById(R.id.content).performClick();
        salers.findViewById(R.id.action_done).performClick();

        Map<String, Object> lead = backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id"))).get(0);
        assertTrue(Screens.waitFor(() -> Integer.valueOf(2).equals(lead.get("state")), 10000));
        assertEquals(backend.store.userByPhone("13900000012").get("id"), lead.get("rob_user_id"));
        // The salesperson's list names the manager who handed the lead out.
        Screens.signIn(backend, "13900000012");
        View theirs = Robolectric.buildActivity(AskPriceActivity.class).setup().get().getWindow().getDecorView();
        String allotted = backend.store.userByPhone("13900000011").get("nickname") + "于" + lead.get("rob_time") + "分配于我";
        assertTrue(Screens.texts(theirs).toString(), Screens.waitFor(() -> rowShowing(theirs, name, allotted) != null, 10000));
    }

    /** Job 11.3: in 分配, 全选 and then one lead tapped off leaves the other leads chosen for 下一步. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneLeadTappedOffKeepsTheOthersChosen() throws Exception {
        Backend backend = Backend.start();
        likeSylphy(backend, "13807070012");
        Map<String, Object> customer = likeSylphy(backend, "13807070011");
        AskPriceActivity asks = asks(backend, customer);
        View listRoot = asks.getWindow().getDecorView();
        String name = String.valueOf(customer.get("nickname"));
        TextView submit = asks.findViewById(R.id.submitText);

        Screens.tapDrawn(listRoot, submit);
        assertTrue(Screens.waitFor(() -> rowShowing(listRoot, name) != null && rowShowing(listRoot, name).findViewById(R.id.item_select).isShown(), 10000));
        Screens.tapDrawn(listRoot, asks.findViewById(R.id.checkBox));
        assertEquals("下一步", submit.getText().toString());
        Screens.tapDrawn(listRoot, rowShowing(listRoot, name));
        assertEquals("下一步", submit.getText().toString());
    }

    /** Job 11.3: the manager sets how new leads are handed out (抢单设置 of the leads home); a salesperson may not. */
    @Test
    public void theManagerSetsAutoDistribution() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13900000011");
        KeySettingsActivity settings = Screens.open(KeySettingsActivity.class, openSettings());
        settings.findViewById(R.id.title_function_btn).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        ListView modes = settings.findViewById(R.id.key_data);
        assertEquals(java.util.Arrays.asList("手动分配", "自动分配", "抢客"), Screens.texts(modes));
        modes.performItemClick(modes.getChildAt(1), 1, modes.getItemIdAtPosition(1));
        settings.findViewById(R.id.title_function_btn).performClick();
        assertTrue(Screens.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(settings.isFinishing());

        // Opened again, the setting shows the stored mode.
        Intent again = openSettings();
        assertEquals("auto", again.getStringExtra("type"));
        KeySettingsActivity shown = Screens.open(KeySettingsActivity.class, again);
        ListView shownModes = shown.findViewById(R.id.key_data);
        assertTrue(shownModes.getChildAt(1).findViewById(R.id.key_selected).isShown());
        assertTrue(!shownModes.getChildAt(0).findViewById(R.id.key_selected).isShown());

        // A salesperson's request is refused.
        Map<String, Object> saler = backend.store.userByPhone("13900000012");
        assertTrue(String.valueOf(Screens.api(backend, "friend/latent/robsetting", "token", backend.store.signIn(saler), "latenttype", "rob")).contains("只有店长可以设置"));
    }

    /** Job 11.3: the manager turns on auto-distribution to another dealer (from the lead list through the hand-out screen), whose salesperson then gets the shop's new lead; a salesperson may not switch it. */
    @Test
    public void theManagerAutoDistributesLeadsToAnotherDealer() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13900000011");
        AskPriceActivity asks = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        asks.findViewById(R.id.send_org).performClick();
        KeySendOrgActivity sent = Screens.open(KeySendOrgActivity.class, shadowOf(asks).getNextStartedActivity());
        sent.findViewById(R.id.action_send_auto).performClick();
        AutoOrgSettingActivity auto = Screens.open(AutoOrgSettingActivity.class, shadowOf(sent).getNextStartedActivity());
        TextView count = auto.findViewById(R.id.data_count);
        assertTrue(Screens.waitFor(() -> "已添加0自动分发机构".equals(count.getText().toString()), 10000));
        android.widget.CompoundButton on = auto.findViewById(R.id.switch_auto);
        on.performClick();
        assertTrue(Screens.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // 添加机构: the Toyota dealer is ticked and added.
        auto.findViewById(R.id.acton_add_org).performClick();
        KeyDistributionSelectOrgActivity pick = Screens.open(KeyDistributionSelectOrgActivity.class, shadowOf(auto).getNextStartedActivity());
        View pickRoot = pick.getWindow().getDecorView();
        ((TextView) pick.findViewById(R.id.search_content)).setText("丰田");
        assertTrue(Screens.texts(pickRoot).toString(), Screens.waitFor(() -> rowShowing(pickRoot, "江北丰田4S店") != null, 10000));
        rowShowing(pickRoot, "江北丰田4S店").findViewById(R.id.item_root).performClick();
        pick.findViewById(R.id.action_done).performClick();
        View autoRoot = auto.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> "已添加1自动分发机构".equals(count.getText().toString()) && rowShowing(autoRoot, "江北丰田4S店") != null, 10000));
        assertTrue(on.isChecked());

        // A new price ask to the Nissan dealer is handed on to the Toyota dealer, whose salesperson sees it.
        Map<String, Object> customer = likeSylphy(backend, "13800001106");
        asks.findViewById(R.id.refresh).performClick();
        String name = String.valueOf(customer.get("nickname"));
        assertTrue(Screens.waitFor(() -> rowShowing(asks.getWindow().getDecorView(), name) != null, 10000));
        Screens.signIn(backend, "13900000021");
        AskPriceActivity toyota = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> rowShowing(toyota.getWindow().getDecorView(), name) != null, 10000));

        // A salesperson of the Nissan dealer may not switch it off.
        Screens.signIn(backend, "13900000012");
        AutoOrgSettingActivity notMine = Robolectric.buildActivity(AutoOrgSettingActivity.class).setup().get();
        android.widget.CompoundButton off = notMine.findViewById(R.id.switch_auto);
        assertTrue(Screens.waitFor(() -> off.isChecked(), 10000));
        off.performClick();
        assertTrue(Screens.waitFor(() -> "只有店长可以设置".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The manager removes the dealer again and switches auto-distribution off.
        Screens.signIn(backend, "13900000011");
        rowShowing(autoRoot, "江北丰田4S店").findViewById(R.id.item_delete).performClick();
        assertTrue(Screens.waitFor(() -> "已添加0自动分发机构".equals(count.getText().toString()), 10000));
        on.performClick();
        assertTrue(Screens.waitFor(() -> Integer.valueOf(0).equals(backend.store.find("latent_setting", x -> Integer.valueOf(301).equals(x.get("org_id"))).get(0).get("dispense_status")), 10000));
    }

    /** Job 11.3: the manager hands chosen leads to another dealer by hand (手动分发); none chosen is refused with the app's message. */
    @Test
    public void theManagerHandsALeadToAnotherDealer() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001107");
        Screens.signIn(backend, "13900000011");
        AskPriceActivity asks = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        asks.findViewById(R.id.send_org).performClick();
        KeySendOrgActivity sent = Screens.open(KeySendOrgActivity.class, shadowOf(asks).getNextStartedActivity());
        sent.findViewById(R.id.action_send_hand).performClick();
        SelectAskPriceActivity select = Screens.open(SelectAskPriceActivity.class, shadowOf(sent).getNextStartedActivity());
        View selectRoot = select.getWindow().getDecorView();
        String name = String.valueOf(customer.get("nickname"));
        assertTrue(Screens.waitFor(() -> rowShowing(selectRoot, name) != null, 10000));
        select.findViewById(R.id.send_out).performClick();
        assertEquals("至少选择一条线索", ShadowToast.getTextOfLatestToast());

        rowShowing(selectRoot, name).performClick();
        select.findViewById(R.id.send_out).performClick();
        Intent toPick = shadowOf(select).getNextStartedActivityForResult().intent;
        KeyDistributionSelectOrgActivity pick = Screens.open(KeyDistributionSelectOrgActivity.class, toPick);
        View pickRoot = pick.getWindow().getDecorView();
        ((TextView) pick.findViewById(R.id.search_content)).setText("大众");
        assertTrue(Screens.waitFor(() -> rowShowing(pickRoot, "成都大众4S店") != null, 10000));
        rowShowing(pickRoot, "成都大众4S店").findViewById(R.id.item_root).performClick();
        pick.findViewById(R.id.action_done).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(select).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        Map<String, Object> lead = backend.store.find("latent", l -> customer.get("id").equals(l.get("user_id")) && Integer.valueOf(301).equals(l.get("org_id"))).get(0);
        assertTrue(Screens.waitFor(() -> !backend.store.find("latent", l -> Integer.valueOf(303).equals(l.get("org_id"))
                && lead.get("from_id").equals(l.get("from_id")) && Integer.valueOf(1).equals(l.get("from_type"))).isEmpty(), 10000));
        // The hand-out list shows what went to the dealer.
        KeySendOrgActivity again = Screens.open(KeySendOrgActivity.class, new Intent(asks, KeySendOrgActivity.class).putExtra("type", com.melvitra.kcwc.adapter.AskPriceAdapter.Type.ASK));
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.texts(againRoot).toString(), Screens.waitFor(() -> rowShowing(againRoot, "成都大众4S店") != null
                && Screens.texts(rowShowing(againRoot, "成都大众4S店")).stream().anyMatch(t -> t.startsWith("已发：1 ")), 10000));
    }

    private static Intent openSettings() {
        CustomerCuesHomeActivity home = Screens.open(CustomerCuesHomeActivity.class, MeTab.tap("潜客线索"));
        View homeRoot = home.getWindow().getDecorView();
        assertTrue(Screens.texts(homeRoot).toString(), Screens.waitFor(() -> rowShowing(homeRoot, "抢单设置") != null, 10000));
        rowShowing(homeRoot, "抢单设置").performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Job 11.5: a new lead brings the salesperson a customer-management message whose 潜客追踪 link opens the tracking of the dealer's leads by source. */
    @Test
    public void trackPotentialCustomers() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> customer = likeSylphy(backend, "13800001105");
        Screens.signIn(backend, "13900000012");
        // The new lead comes in as a customer-management message of the message centre.
        MsgCenterWrapperActivity centre = Screens.open(MsgCenterWrapperActivity.class, MeTab.tap("消息中心"));
        RecyclerView rows = centre.findViewById(R.id.messagecenter_Rv);
        assertTrue(Screens.waitFor(() -> MeTab.row(rows, "客户管理") != null, 10000));
        MeTab.row(rows, "客户管理").findViewById(R.id.swipeitem_contentlayout).performClick();
        MessageCustomeManageActivity messages = Screens.open(MessageCustomeManageActivity.class, shadowOf(centre).getNextStartedActivity());
        View messagesRoot = messages.getWindow().getDecorView();
        String name = String.valueOf(customer.get("nickname"));
        assertTrue(Screens.texts(messagesRoot).toString(), Screens.waitFor(() -> Screens.texts(messagesRoot).stream().anyMatch(t -> t.contains(name))
                && MeTab.find(messagesRoot, "潜客追踪") != null, 10000));
        View link = MeTab.find(messagesRoot, "潜客追踪");
        while (!link.hasOnClickListeners()) {
            link = (View) link.getParent();
        }
        link.performClick();
        PotentialCustomerTrackActivity track = Screens.open(PotentialCustomerTrackActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = track.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> rowShowing(root, "询价线索") != null && badgeShown(rowShowing(root, "询价线索")), 10000));
        assertEquals("潜客追踪", ((TextView) track.findViewById(R.id.title_bar_text)).getText().toString());
        rowShowing(root, "询价线索").performClick();
        AskPriceActivity asks = Screens.open(AskPriceActivity.class, shadowOf(track).getNextStartedActivity());
        View listRoot = asks.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> rowShowing(listRoot, name) != null, 10000));
    }

    /** A customer of the phone likes the Sylphy (series 1001, Nissan) in 钛金灰, which asks its dealers for a price. */
    private static Map<String, Object> likeSylphy(Backend backend, String phone) throws Exception {
        Map<String, Object> customer = backend.store.userByPhone(phone);
        Screens.api(backend, "car/car/carLoveSet", "token", backend.store.signIn(customer), "series_id", "1001", "series_color_id", "10012", "is_love", "1");
        return customer;
    }

    /** The Nissan dealer's manager (13900000011) signs in and opens the price asks, once they show the customer's. */
    private static AskPriceActivity asks(Backend backend, Map<String, Object> customer) {
        Screens.signIn(backend, "13900000011");
        AskPriceActivity asks = Robolectric.buildActivity(AskPriceActivity.class).setup().get();
        View listRoot = asks.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> rowShowing(listRoot, String.valueOf(customer.get("nickname"))) != null, 10000));
        return asks;
    }

    /** Opens the customer's ask from the list and returns its action button once it offers 我要抢单. */
    private static TextView robButton(AskPriceActivity asks, Map<String, Object> customer) {
        AskPriceKeyDetail detail = Screens.open(AskPriceKeyDetail.class, tapRow(asks, String.valueOf(customer.get("nickname"))));
        TextView action = detail.findViewById(R.id.key_rob);
        assertTrue(Screens.waitFor(() -> action.isShown() && "我要抢单".equals(action.getText().toString()), 10000));
        return action;
    }

    /** Taps the list row until the screen starts what it opens (the list may still be redrawn by a second load). */
    private static Intent tapRow(Activity list, String text) {
        assertTrue(Screens.waitFor(() -> {
            View row = rowShowing(list.getWindow().getDecorView(), text);
            if (row != null && shadowOf(list).peekNextStartedActivity() == null) {
                row.performClick();
            }
            return shadowOf(list).peekNextStartedActivity() != null;
        }, 10000));
        return shadowOf(list).getNextStartedActivity();
    }

    private static boolean badgeShown(View view) {
        if (view instanceof QBadgeView) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (badgeShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The shown list row (a RecyclerView child) holding all the texts. */
    private static View rowShowing(View root, String... texts) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> shown = Screens.texts(list.getChildAt(i));
                if (shown.containsAll(java.util.Arrays.asList(texts))) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) root).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
