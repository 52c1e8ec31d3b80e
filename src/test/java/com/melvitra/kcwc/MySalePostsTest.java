package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.sale.PersonalSaleCarsActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.sale.SaleMgrListActivity;
import com.melvitra.kcwc.see.sale.release.ReleaseCarSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 9.21 (my sale posts): from the me tab the seller opens his post on sale (the author's actions, no 私信 or 打电话), takes it off the shelf, giving a reason (none refused), finds it off the shelf, opens it to publish again and deletes it. */
public class MySalePostsTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takeASalePostOffTheShelf() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = StoreBackOfficeTest.signInMerchant(backend, "13800001211", 0);
        // The seller's post, as the two steps of the release screen send it.
        String token = String.valueOf(me.get("token"));
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "title", "自用轩逸转让", "describe", "一手车，保养好", "image", "upload/sale/xuanyi-1.png");
        Map<String, Object> sale = backend.store.find("car_sale", s -> me.get("id").equals(s.get("user_id"))).get(0);
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "step", "2", "thread_id", String.valueOf(sale.get("id")),
                "car_series_id", "1001", "car_id", "100101", "brand_id", "11", "goods_type", "4", "price", "5.6", "phone", "13800001211", "road_haul", "3");

        PersonalSaleCarsActivity mine = Screens.open(PersonalSaleCarsActivity.class, MeTab.tap("我的卖车"));
        View root = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("自用轩逸转让") && MeTab.find(root, "帖子下架") != null, 10000));
        // The title row's 发布, tapped where drawn, opens the release form.
        Screens.tapDrawn(root, MeTab.find(root, "发布"));
        Screens.open(ReleaseCarSaleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The seller's own post opens with the author's 全部评论 and 可见范围, and no 私信 or 打电话 to himself.
        Screens.tapDrawn(root, MeTab.find(root, "自用轩逸转让"));
        View detail = Screens.open(SaleDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> Screens.texts(detail).containsAll(java.util.Arrays.asList("全部评论", "可见范围"))
                && !Screens.texts(detail).contains("私信") && !Screens.texts(detail).contains("打电话"), 10000));
        // The sale's topics (type 2) are given, not refused.
        assertFalse(Screens.waitFor(() -> ShadowToast.showedToast("内容不存在或已删除"), 2000));
        // The action button (its label's parent) of the post's row.
        ((View) MeTab.find(root, "帖子下架").getParent()).performClick();

        // The reasons dialog.
        assertTrue(Screens.waitFor(() -> reasonsDialog() != null, 10000));
        View dialogRoot = reasonsDialog().getWindow().getDecorView();
        // Without a reason the dialog stays and says so.
        MeTab.find(dialogRoot, "确定").performClick();
        assertEquals("请选择下架原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sale.get("status"));
        RadioButton reason = Screens.first(dialogRoot, RadioButton.class);
        reason.performClick();
        MeTab.find(dialogRoot, "确定").performClick();
        // The stand-in answers on its own thread: the reason is waited for with the status.
        assertTrue(Screens.waitFor(() -> (Integer.valueOf(0).equals(sale.get("status")) || "0".equals(String.valueOf(sale.get("status"))))
                && sale.get("off_reason") != null, 10000));
        assertEquals(reason.getText().toString(), String.valueOf(sale.get("off_reason")));

        // The owner-sale list shows the post with the actions the server offers for it now.
        SaleMgrListActivity list = Robolectric.buildActivity(SaleMgrListActivity.class).setup().get();
        View listRoot = list.getWindow().getDecorView();
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> MeTab.find(listRoot, "重新发布") != null && MeTab.find(listRoot, "帖子删除") != null, 10000));

        // 我的卖车 reopened shows the post off the shelf with its actions; 重新发布 opens the form with its price, 删除帖子 deletes it.
        PersonalSaleCarsActivity again = Screens.open(PersonalSaleCarsActivity.class, MeTab.tap("我的卖车"));
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.texts(againRoot).toString(), Screens.waitFor(() -> MeTab.find(againRoot, "已下架") != null && MeTab.find(againRoot, "删除帖子") != null, 10000));
        Screens.tapDrawn(againRoot, MeTab.find(againRoot, "重新发布"));
        ReleaseCarSaleActivity form = Screens.open(ReleaseCarSaleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> "5.6".equals(((EditText) form.findViewById(R.id.sale_price_value)).getText().toString()), 10000));
        Screens.tapDrawn(againRoot, MeTab.find(againRoot, "删除帖子"));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(confirm, MeTab.find(confirm, "确定"));
        assertTrue(Screens.waitFor(() -> Integer.valueOf(2).equals(sale.get("status")), 10000));
    }

    private static Dialog reasonsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.first(d.getWindow().getDecorView(), RadioButton.class) != null) {
                return d;
            }
        }
        return null;
    }
}
