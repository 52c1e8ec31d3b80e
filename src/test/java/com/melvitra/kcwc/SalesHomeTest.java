package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.SalesHomePageEvaluateBinding;
import com.melvitra.kcwc.databinding.SalesHomePageEvaluateItemBinding;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.view.dialog.FullScreenLoadingDialog;
import com.melvitra.kcwc.view.dialog.NotifyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Job 4.12: a salesperson's card, opened as a scanned code or share link opens it, shows the dealer and the buy button. */
public class SalesHomeTest extends WithBackend {

    /**
     * The fixed 360×640dp xhdpi screen and native graphics give views real sizes and positions.
     * Screens.tapDrawn needs these to hit the avatar and 确定 where they are drawn.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visitASalespersonsCard() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000412");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card fragment is added later, not during this call, so the next line waits until the
        // fragment manager holds it.
        GotoModuleUtils.openSalesHomePage(main, 3011);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        DialogFragment card = CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class);
        // The card shows as a dialog, and its window's decor view is the root that every text
        // search below uses.
        assertNotNull(card.getDialog());
        View view = card.getDialog().getWindow().getDecorView();
        // The dealer line joins the salesperson's name and shop with " | ". Both that line and the
        // buy button must show in the same poll.
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("张伟 | 渝北日产4S店")
                && Screens.texts(view).contains("找TA买"), 20000));
        // The evaluate section and its rating bars take the section's holder through the generic setter under the variable's id.
        SalesHomePageEvaluateBinding evaluate = DataBindingUtil.findBinding(view.findViewById(R.id.evaluate_title));
        // findBinding climbs from a view to the binding of the layout that contains it. haopin
        // therefore reaches the rating item's binding, not the section's.
        SalesHomePageEvaluateItemBinding bar = DataBindingUtil.findBinding(view.findViewById(R.id.haopin));
        // setVariable returns true only when the binding's layout declares that variable id.
        // Passing the current holder leaves the shown data unchanged.
        assertTrue(evaluate.setVariable(BR.evaluateData, evaluate.getEvaluateData()));
        assertTrue(bar.setVariable(BR.evaluateData, evaluate.getEvaluateData()));
        // After both sets, the section and its rating bar hold the very same holder object.
        assertSame(evaluate.getEvaluateData(), bar.getEvaluateData());
        // 分享 opens the share card; a tap on it hides the share panel and leaves the card itself in view.
        ((SalesHomePageFragment) card).shareSale();
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SaleShareFragment.class) != null, 10000));
        View share = CarCityTest.find(main.getSupportFragmentManager(), SaleShareFragment.class).getDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> share.findViewById(R.id.title_layout) != null, 10000));
        // The click goes to the root of the title's binding, not to the title view itself.
        DataBindingUtil.findBinding(share.findViewById(R.id.title_layout)).getRoot().performClick();
        // The share panel's container is hidden while the title row stays visible, so the card
        // remains on screen.
        assertEquals(View.GONE, share.findViewById(R.id.fragment_container).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.title_layout).getVisibility());

        // The salesperson's own card: 换头像, tapped where drawn, uploads the picture picked; the notice then asks its question over 取消 / 确定.
        Screens.signIn(backend, "13900000011");
        // A new MainActivity is built after the owner signs in, so this card opens under the
        // owner's account.
        MainActivity own = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(own, 3011);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(own.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        View mine = CarCityTest.find(own.getSupportFragmentManager(), SalesHomePageFragment.class).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(mine).toString(), Screens.waitFor(() -> Screens.texts(mine).contains("找TA买"), 20000));
        Screens.tapDrawn(mine, mine.findViewById(R.id.sales_home_avatar));
        // The avatar tap starts an activity for a result. Answering that intent with the image
        // picker's result code and one picture stands for the user's pick.
        Intent pick = shadowOf(own).getNextStartedActivityForResult().intent;
        shadowOf(own).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", PicturePostTest.photo(0xff3949ab)));
        // The upload reply arrives later, so the test waits until the latest dialog is the notice.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotifyDialog, 20000));
        // Screens.texts gives the notice's texts in layout order: the question, then 取消, then 确定.
        assertEquals(Arrays.asList("上传销售名片头像成功~\n是否同步到您的社区个人主页头像", "取消", "确定"),
                Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // 确定, tapped where drawn, makes the uploaded picture the salesperson's avatar.
        View sync = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(sync, KoubeiTest.text(sync, "确定"));
        Map<String, Object> account = backend.store.userByPhone("13900000011");
        // The saler_img row stored for this user holds the uploaded picture's url, which the
        // avatar must equal once synced.
        Object picture = backend.store.find("saler_img", i -> account.get("id").equals(i.get("user_id"))).get(0).get("url");
        // The sync runs after the tap returns, so the avatar is polled rather than read once.
        assertTrue(String.valueOf(account.get("avatar")), Screens.waitFor(() -> picture.equals(account.get("avatar")), 10000));
        // The user is told 同步成功, and the card's reload after the upload has come back (its loading notice gone): no reply outlives the test.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof FullScreenLoadingDialog && d.isShowing()), 20000));
    }

    /** Job 4.12: 关注 on a salesperson's card follows the salesperson's account; the card then shows 已关注. */
    @Test
    public void followTheSalesperson() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800004122");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(main, 3012);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        View view = CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class).getDialog().getWindow().getDecorView();
        // The follow button's text includes the leading "+ ", and it must match exactly before it
        // is clicked.
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("+ 关注"), 20000));
        KoubeiTest.text(view, "+ 关注").performClick();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Card 3012 belongs to this account, which is the one the follow must name.
        Object account = backend.store.userByPhone("13900000012").get("id");
        // Exactly one follow row is expected, so a repeated request would make this fail.
        assertEquals(1, backend.store.find("follow", f -> me.get("id").equals(f.get("user_id")) && account.equals(f.get("follow_id"))).size());
        // The label changes only after the follow reply, hence another wait.
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("已关注"), 20000));
    }

    /** Job 4.12: the card of a salesperson whom the user follows shows TA的主页; the salesperson's own card does not. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFollowedSalespersonsCardOffersTheirPage() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800004125");
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(backend.store.userByPhone("13900000031").get("id")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(main, 3031);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        View view = CarCityTest.find(main.getSupportFragmentManager(), SalesHomePageFragment.class).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(view).toString(), Screens.waitFor(() -> Screens.texts(view).contains("找TA买"), 20000));
        // Because the viewer follows this salesperson, the link to their user page is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.sales_home_user_page).getVisibility());

        // Signing in as the salesperson replaces the saved account, and the next MainActivity
        // reads it.
        Screens.signIn(backend, "13900000031");
        MainActivity own = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openSalesHomePage(own, 3031);
        assertTrue(Screens.waitFor(() -> CarCityTest.find(own.getSupportFragmentManager(), SalesHomePageFragment.class) != null, 10000));
        View mine = CarCityTest.find(own.getSupportFragmentManager(), SalesHomePageFragment.class).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(mine).toString(), Screens.waitFor(() -> Screens.texts(mine).contains("找TA买"), 20000));
        // On the salesperson's own card the user-page link is gone.
        assertEquals(View.GONE, mine.findViewById(R.id.sales_home_user_page).getVisibility());
    }
}
