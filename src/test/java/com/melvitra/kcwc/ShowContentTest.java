package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4.9, 4.7, 4.5: the auto show's owner-sale cars, photo library and models, each opened from the show's menu. */
public class ShowContentTest extends WithBackend {

    private static final int SHOW = 401;

    /** Job 4.9: an owner's car applied to the show's owner-sale park shows under 车主自售 with its hall and park, and opens the sale's detail; another brand leaves it out; off the shelf, the sale's kept detail. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownerSaleCarsAtTheShow() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13800000491");
        String token = backend.store.signIn(owner);
        String step1 = Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "title", "车展自售逍客一台", "describe", "车况好",
                "image", "upload/sale/qashqai-1.png");
        String thread = new JSONObject(step1).getJSONObject("data").getString("thread_id");
        Screens.api(backend, "app/api/doReleaseCarSale", "token", token, "step", "2", "thread_id", thread, "brand_id", "11", "car_series_id", "1001",
                "car_id", "100101", "motor_type", "car", "buy_year", "2020", "buy_month", "3", "road_haul", "4.5", "price", "9", "phone", "13800000491",
                "local_address", "重庆市渝北区", "goods_type", OwnerSaleTest.kind(backend, OwnerSaleTest.kind(backend, "0", "整车"), "汽车"));
        Screens.api(backend, "car/consumersale/commitApply", "token", token, "thread_id", thread, "event_id", String.valueOf(SHOW), "park_id", "40181");
        Screens.signIn(backend, "13800000492");

        Activity sales = menu("车主自售");
        View screen = sales.getWindow().getDecorView();
        String car = "轩逸 2023款 1.6L CVT 舒适版";
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, car) != null, 20000));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.Arrays.asList("N1馆/N1馆车主自售区A", "￥9万元")));
        KoubeiTest.clickable(KoubeiTest.text(screen, car)).performClick();
        Intent open = shadowOf(sales).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), open.getComponent().getClassName());
        View sale = KoubeiTest.open(open).getWindow().getDecorView();
        assertTrue(Screens.texts(sale).toString(), Screens.waitFor(() -> Screens.texts(sale).contains("车展自售逍客一台"), 20000));
        // The sale's topics (type 2) are given, not refused.
        assertFalse(Screens.waitFor(() -> ShadowToast.showedToast("内容不存在或已删除"), 2000));
        // Job 4.13: 收藏, tapped where drawn, is stored once and the reloaded detail draws it collected; the seller followed, the reopened detail says 已关注.
        TextView collect = sale.findViewById(R.id.btn_praised);
        Screens.tapDrawn(sale, collect);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("收藏成功") && collect.getCompoundDrawables()[1] != null
                && shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId() == R.drawable.icon_like2, 10000));
        assertEquals(1, backend.store.find("favorite", f -> "goods".equals(f.get("model")) && thread.equals(f.get("source_id"))).size());
        Screens.tapDrawn(sale, sale.findViewById(R.id.attentionTv));
        assertTrue(Screens.waitFor(() -> !backend.store.find("follow", f -> owner.get("id").equals(f.get("follow_id"))).isEmpty(), 10000));
        View reopened = KoubeiTest.open(open).getWindow().getDecorView();
        assertTrue(Screens.texts(reopened).toString(), Screens.waitFor(() -> Screens.texts(reopened).containsAll(java.util.Arrays.asList("车展自售逍客一台", "已关注")), 20000));
        // The filter bar's 品牌 opens the brands; 丰田, tapped where drawn, leaves no car (the car is a 日产).
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "品牌"));
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "丰田") != null, 20000));
        Screens.tapDrawn(screen, KoubeiTest.text(screen, "丰田"));
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "暂无车主自售车辆") != null, 20000));

        // Off the shelf, the car opens SaleDetailDeleteActivity (by the application's id), with the car, its brand and its owner.
        Screens.api(backend, "app/api/unShelve", "token", token, "id", thread, "reason", "已卖出");
        Activity again = menu("车主自售");
        View list = again.getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> KoubeiTest.text(list, car) != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(list, car)).performClick();
        View kept = KoubeiTest.open(shadowOf(again).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(kept).toString(), Screens.waitFor(() -> Screens.texts(kept).containsAll(
                java.util.Arrays.asList("2023款 1.6L CVT 舒适版", "日产", "user0491")), 20000));
    }

    /** Job 4.7: 图片直播 opens the show's photo library with the photos taken at the show. */
    @Test
    public void showPhotoLibrary() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000471");
        // A photo the show's photographers put in its library (operator content).
        backend.store.insert("show_photo", new java.util.HashMap<>(Map.of("event_id", SHOW, "url", "upload/show/n1-stage.png", "name", "N1馆主舞台")));
        Activity photos = menu("图片直播");
        View screen = photos.getWindow().getDecorView();
        RecyclerView grid = photos.findViewById(R.id.rv);
        // One cell, the photo's (without photos the grid holds the placeholder 暂无相关图片).
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "重庆国际车展") != null
                && grid.getChildCount() == 1 && !Screens.texts(grid).contains("暂无相关图片"), 20000));
        // The title row's 返回 leaves the library.
        photos.findViewById(R.id.title_bar_back).performClick();
        assertTrue(photos.isFinishing());
    }

    /** Job 4.5: 车模 lists the show's published models by brand; a model opens her detail. */
    @Test
    public void showModels() throws Exception {
        Backend backend = Backend.start();
        // A Nissan exhibitor's staff publishes a model of the brand's booth.
        String staff = backend.store.signIn(backend.store.userByPhone("13900000011"));
        String created = Screens.api(backend, "photograph/model/create", "token", staff, "event_id", String.valueOf(SHOW), "factory_id", "11",
                "name", "林小姐", "cover", "upload/model/lin.png");
        Screens.api(backend, "photograph/model/operate", "token", staff, "id", new JSONObject(created).getJSONObject("data").getString("id"));
        Screens.signIn(backend, "13800000451");

        Activity models = menu("车模");
        View screen = models.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, "林小姐") != null, 20000));
        // The model's picture in her card opens her detail.
        View card = KoubeiTest.text(screen, "林小姐");
        while (card.findViewById(R.id.recyleitme_beauty_cover) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.recyleitme_beauty_cover).performClick();
        View model = KoubeiTest.open(shadowOf(models).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.texts(model).toString(), Screens.waitFor(() -> Screens.texts(model).contains("林小姐"), 20000));
    }

    /** The show's detail as the series detail opens it, then the menu entry with the title tapped. */
    static Activity menu(String title) throws Exception {
        Activity show = KoubeiTest.open(ExhibitDetailActivity.createIntent(RuntimeEnvironment.getApplication(), SHOW));
        View screen = show.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> KoubeiTest.text(screen, title) != null, 20000));
        KoubeiTest.clickable(KoubeiTest.text(screen, title)).performClick();
        Intent next = shadowOf(show).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return KoubeiTest.open(next);
    }
}
