package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.SalesListBinding;
import com.melvitra.kcwc.databinding.ShopContactUsEditBinding;
import com.melvitra.kcwc.databinding.ShopContactUsBinding;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.see.shop.contactus.ContactUsFragment;
import com.melvitra.kcwc.see.shop.orgcar.ShopOrgCarFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 4.11: a dealer shop opened as a banner or push opens it ("store" module) shows its home, its evaluations and tabs (回复速度 and score from the answered and the rated messages); 分享's card names its brands; the home draws its events, offers and the road books through it, 相册 its albums, 动态 its staff's posts; 收藏 keeps it; 店内车 lists its cars, 联系我们 lists its staff (past four behind 展开更多, again so after a 留言) and a message sent with 留言. */
public class ShopTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visitADealerShop() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000411");
        // A message the user left the shop before, which the shop answered; the user follows its salesman 张伟 and posted at the shop.
        String left = new org.json.JSONObject(Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "301", "text", "上次的保养预约还在吗")).getString("data");
        Screens.api(backend, "orgshop/reply/addReply", "token", backend.store.signIn(backend.store.userByPhone("13900000011")), "id", left, "text", "在的");
        Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "301", "text", "销售讲解很耐心", "star", "4");
        Screens.api(backend, "common/common/executeAttention", "token", (String) me.get("token"), "favorite_id", "3011");
        Screens.api(backend, "thread/create/dynamic", "token", (String) me.get("token"), "content", "来店保养", "latitude", "29.6100", "longitude", "106.5300");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At a shop no other job writes to (303): messages as 留言 sends them (no stars), one answered two hours after it was left, and ones rated 4, 2 and 5.
        // Its home, 店铺评价 and its header read 回复速度 120min, and a score of 3.7 (11/3 to one decimal) that leaves the unrated messages out.
        String asked = new org.json.JSONObject(Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "303", "text", "周日能做保养吗")).getString("data");
        backend.store.get("shop_comment", Integer.parseInt(asked)).put("create_time", System.currentTimeMillis() / 1000 - 7200);
        Screens.api(backend, "orgshop/reply/addReply", "token", backend.store.signIn(backend.store.userByPhone("13900000031")), "id", asked, "text", "可以的");
        Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "303", "text", "店里很干净", "star", "4");
        Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "303", "text", "等了很久", "star", "2");
        Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "303", "text", "试驾安排很周到", "star", "5");
        Screens.api(backend, "orgshop/detail/save_comment", "token", (String) me.get("token"), "org_id", "303", "text", "有停车位吗");
        // A road book with a stop at the shop, which its home recommends.
        Screens.api(backend, "thread/roadbook/publish", "token", (String) me.get("token"), "title", "成都大众看车一日", "hold", "成都", "cover", "", "visible", "1",
                "days", "1", "nodes", "[{\"date\":\"D1\",\"data\":[{\"id\":\"1\",\"name\":\"成都大众4S店\",\"org_id\":\"303\"}]}]");
        // Its staff made an album with two photos in the back-office.
        String staff = backend.store.signIn(backend.store.userByPhone("13900000031"));
        String album = new org.json.JSONObject(Screens.api(backend, "orgshop/detail/addPhoto", "token", staff, "photoName", "展厅实拍")).getString("data");
        Screens.api(backend, "orgshop/detail/savePhoto", "token", staff, "id", album, "img", "[\"hall1.png\",\"hall2.png\"]");
        // A post of its staff, which its 动态 lists, and an event held at the shop, which its home lists.
        Screens.api(backend, "thread/create/dynamic", "token", staff, "content", "新款帕萨特到店");
        Screens.api(backend, "thread/activity/create", "token", staff, "title", "大众周末试驾会", "org_id", "303", "cover", "", "hold", "成都",
                "begin_time", "2030-01-01 10:00:00", "end_time", "2030-01-02 10:00:00");
        GotoModuleUtils.openGeneralModule(main, "store", 303);
        ShopActivity dealerShop = (ShopActivity) KoubeiTest.open(shadowOf(main).getNextStartedActivity());
        View dealer = dealerShop.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(dealer, "试驾安排很周到") != null, 20000));
        assertEquals("120min 3.7", ((TextView) dealer.findViewById(R.id.reply_speed)).getText() + " " + ((TextView) dealer.findViewById(R.id.evaluate_point)).getText());
        // The header draws 3.7分 with three full stars of five.
        android.view.ViewGroup stars = (android.view.ViewGroup) ((android.view.ViewGroup) KoubeiTest.text(dealer, "3.7分").getParent()).getChildAt(0);
        assertEquals(3, java.util.stream.IntStream.range(0, 5).filter(i -> ((android.widget.ImageView) stars.getChildAt(i)).getDrawable().getConstantState()
                == dealer.getResources().getDrawable(android.R.drawable.star_big_on).getConstantState()).count());
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(dealer, "大众周末试驾会") != null && KoubeiTest.text(dealer, "大众周末试驾会").getHeight() > 0, 10000));
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(dealer, "成都大众看车一日") != null && KoubeiTest.text(dealer, "成都大众看车一日").getHeight() > 0, 10000));
        // 相册 opens the shop's albums, each a tab with its photos.
        Screens.tapDrawn(dealer, KoubeiTest.text(dealer, "相册"));
        View albums = ((android.support.v4.app.DialogFragment) dealerShop.getSupportFragmentManager().findFragmentByTag("ShopAlbumFragment")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(albums).toString(), Screens.waitFor(() -> KoubeiTest.text(albums, "展厅实拍") != null
                && Screens.first(albums, RecyclerView.class) != null && Screens.first(albums, RecyclerView.class).getChildCount() == 2, 10000));
        Screens.tapDrawn(albums, KoubeiTest.text(albums, "返回"));
        // 查看更多 (scrolled into sight) opens them all; its 好评 tab lists only the messages rated 3 or more.
        TextView more = KoubeiTest.text(dealer, "查看更多2条评价");
        more.requestRectangleOnScreen(new android.graphics.Rect(0, 0, more.getWidth(), more.getHeight()), true);
        Screens.tapDrawn(dealer, more);
        View all = ((android.support.v4.app.DialogFragment) dealerShop.getSupportFragmentManager().findFragmentByTag("EvaluateDialogFragment")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(all, "好评 2") != null, 10000));
        assertEquals("3.7", ((TextView) all.findViewById(R.id.evaluate_point)).getText().toString());
        Screens.tapDrawn(all, KoubeiTest.text(all, "好评 2"));
        assertTrue(Screens.texts(all).toString(), Screens.waitFor(() -> KoubeiTest.text(all, "店里很干净") != null
                && KoubeiTest.text(all, "等了很久") == null && KoubeiTest.text(all, "有停车位吗") == null, 10000));
        Screens.tapDrawn(all, KoubeiTest.text(all, "返回"));
        Screens.tapDrawn(dealer, KoubeiTest.text(dealer, "动态"));
        assertTrue(Screens.texts(dealer).toString(), Screens.waitFor(() -> KoubeiTest.text(dealer, "新款帕萨特到店") != null, 10000));
        // Four more salesmen join the shop for this visit (its staff is operator-entered data), six in all; they leave it at the end.
        java.lang.reflect.Method shopOf = Class.forName("com.melvitra.kcwc.backend.Catalogue").getDeclaredMethod("shop", Object.class);
        shopOf.setAccessible(true);
        java.util.List<Map<String, Object>> salesmen = (java.util.List<Map<String, Object>>) ((Map<String, Object>) shopOf.invoke(null, 301)).get("salers");
        for (int i = 1; i <= 4; i++) {
            salesmen.add(new java.util.HashMap<>(Map.of("saler_id", backend.store.userByPhone("1380000411" + i).get("id"), "nickname", "日产顾问" + i, "tel", "1380000411" + i, "realname", "顾问")));
        }
        GotoModuleUtils.openGeneralModule(main, "store", 301);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        Activity shop = KoubeiTest.open(intent);
        View screen = shop.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("渝北日产4S店"), 20000));
        assertTrue(Screens.texts(screen).containsAll(java.util.Arrays.asList("重庆市渝北区新牌坊二路8号", "日产", "首页", "店内车", "动态", "优惠", "联系我们")));
        // 分享 opens the shop's card, whose 经营品牌 are the brands the shop sells (not its opening hours).
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "分享"));
        View card = ((android.support.v4.app.DialogFragment) ((ShopActivity) shop).getSupportFragmentManager().findFragmentByTag("ShopShareFragment")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(card).toString(), Screens.waitFor(() -> Screens.texts(card).contains("经营品牌: 日产"), 10000));
        Screens.tapDrawn(card, KoubeiTest.text(card, "关闭"));
        // The home counts the post as an imprint and the answer in its reply rate.
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.shows(screen, "[1-9]\\d*条印记") && Screens.shows(screen, "[1-9]\\d*%"), 10000));
        // The home's voucher part draws the shop's voucher.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(screen, "轩逸购车抵用券") != null && KoubeiTest.text(screen, "轩逸购车抵用券").getHeight() > 0, 10000));
        // Its 限时优惠 part draws the shop's offer as a row.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(screen, "轩逸舒适版限时优惠") != null && KoubeiTest.text(screen, "轩逸舒适版限时优惠").getHeight() > 0, 10000));
        // Under 回复率 the home draws the two stored messages, each with its time.
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(screen, "销售讲解很耐心") != null && KoubeiTest.text(screen, "销售讲解很耐心").getHeight() > 0
                && KoubeiTest.text(screen, "上次的保养预约还在吗").getHeight() > 0, 10000));
        assertTrue(Screens.texts(screen).toString(), Screens.shows(screen, Screens.TIME));
        // 收藏 keeps the shop; on a new visit it reads collected (its selected look), and a second tap removes it.
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "收藏"));
        assertTrue(Screens.waitFor(() -> !backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id")) && "301".equals(f.get("source_id"))).isEmpty(), 10000));
        Activity again = KoubeiTest.open(intent);
        View second = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(second, "收藏") != null && ((android.view.ViewGroup) KoubeiTest.text(second, "收藏").getParent()).getChildAt(0).isSelected(), 10000));
        Screens.tapDrawn(second, KoubeiTest.text(second, "收藏"));
        assertTrue(Screens.waitFor(() -> backend.store.find("favorite", f -> me.get("id").equals(f.get("user_id")) && "301".equals(f.get("source_id"))).isEmpty(), 10000));

        View tab = KoubeiTest.text(screen, "店内车");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        for (android.support.v4.app.Fragment page : ((ShopActivity) shop).getSupportFragmentManager().getFragments()) {
            if (page instanceof ShopOrgCarFragment) {
                ((RecyclerView) page.getView().findViewById(R.id.rv)).scrollToPosition(2);
            }
        }
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).toString().contains("轩逸 2023款 1.6L CVT 舒适版"), 10000));

        // 联系我们 lists the shop's sales staff; past four, the rest wait behind 展开更多N销售顾问.
        tab = KoubeiTest.text(screen, "联系我们");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).containsAll(java.util.Arrays.asList("日产张伟", "日产李娜")), 10000));
        assertTrue(Screens.texts(screen).toString(), Screens.shows(screen, "粉丝[1-9]\\d*"));
        View contact = ((ShopActivity) shop).getSupportFragmentManager().getFragments().stream().filter(ContactUsFragment.class::isInstance).findFirst().get().getView();
        SalesListBinding sales = ((ShopContactUsBinding) DataBindingUtil.getBinding(contact)).salesList;
        // Frames, as the phone draws them, end the pages' slide to 联系我们 (ViewPager.computeScroll).
        int[] at = new int[2];
        assertTrue(Screens.waitFor(() -> {
            screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            sales.mTitleView.getLocationInWindow(at);
            return at[0] == 0 && sales.mTitleView.isShown() && "展开更多2销售顾问".equals(sales.mTitleView.getText().toString()) && !sales.mTitleText.isShown();
        }, 10000));
        sales.mTitleView.requestRectangleOnScreen(new android.graphics.Rect(0, 0, sales.mTitleView.getWidth(), sales.mTitleView.getHeight()), true);
        Screens.tapDrawn(screen, sales.mTitleView);
        assertTrue(Screens.texts(contact).toString(), Screens.waitFor(() -> Screens.texts(contact).contains("日产顾问4") && sales.mTitleText.isShown(), 10000));
        // 留言 sends a message to the shop, which the page then lists; the reloaded page starts collapsed, and 展开更多 lists each salesman once.
        KoubeiTest.text(screen, "留言").performClick();
        assertTrue(Screens.waitFor(() -> ((ShopActivity) shop).getSupportFragmentManager().findFragmentByTag("MsgSendPopWindow") != null, 10000));
        ShopContactUsEditBinding form = DataBindingUtil.findBinding(((ShopActivity) shop).getSupportFragmentManager().findFragmentByTag("MsgSendPopWindow").getView());
        // A paste past 200 characters is cut to 200.
        form.inputField.setText(new String(new char[250]).replace('\0', '试'));
        assertEquals(200, form.inputField.length());
        form.inputField.setText("周六上午能试驾吗");
        form.titleText.performClick();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("周六上午能试驾吗"), 10000));
        // The newest message stands first (on 联系我们 itself: the home beside it draws the evaluations too).
        java.util.List<String> texts = Screens.texts(contact);
        assertTrue(texts.toString(), texts.contains("上次的保养预约还在吗") && texts.indexOf("周六上午能试驾吗") < texts.indexOf("上次的保养预约还在吗"));
        // Only the answered message reads the shop's reply (the reloaded rows keep no other message's).
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "回复: 在的"));
        assertTrue(sales.mTitleView.isShown() && "展开更多2销售顾问".equals(sales.mTitleView.getText().toString()) && !sales.mTitleText.isShown());
        sales.mTitleView.requestRectangleOnScreen(new android.graphics.Rect(0, 0, sales.mTitleView.getWidth(), sales.mTitleView.getHeight()), true);
        Screens.tapDrawn(screen, sales.mTitleView);
        assertTrue(Screens.waitFor(() -> sales.mTitleText.isShown() && !sales.mTitleView.isShown(), 10000));
        java.util.List<String> listed = Screens.texts(contact);
        assertTrue(listed.toString(), java.util.stream.Stream.of("日产张伟", "日产李娜", "日产顾问1", "日产顾问2", "日产顾问3", "日产顾问4").allMatch(n -> java.util.Collections.frequency(listed, n) == 1));
        salesmen.subList(2, salesmen.size()).clear();

        // The 优惠 tab's vouchers show each one's value: 轩逸购车抵用券's 2000 (it sells for 99).
        View offers = KoubeiTest.text(screen, "优惠");
        while (!offers.isClickable()) {
            offers = (View) offers.getParent();
        }
        offers.performClick();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(screen, "免费领代金券") != null, 10000));
        KoubeiTest.clickable(KoubeiTest.text(screen, "免费领代金券")).performClick();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("价值 2000"), 10000));
    }
}
