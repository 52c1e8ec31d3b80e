package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgBean;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.reorg.RecOrgViewHolder;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment;
import com.melvitra.kcwc.databinding.BuyCarAskBinding;
import com.melvitra.kcwc.databinding.FragmentForCarsBinding;
import com.melvitra.kcwc.databinding.FragmentShopHomeHeadBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.util.GotoModuleUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3.8: a shop's "help me buy" asks for city and name, stores the intent and goes on to the purpose step. */
public class HelpMeBuyTest extends WithBackend {

    @Test
    public void askFromAShopThenGiveThePurpose() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000038");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GotoModuleUtils.openGeneralModule(main, "store", 301);
        FragmentActivity shop = (FragmentActivity) KoubeiTest.open(shadowOf(main).getNextStartedActivity());
        View screen = shop.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(screen).contains("渝北日产4S店"), 20000));

        FragmentShopHomeHeadBinding head = DataBindingUtil.findBinding(screen.findViewById(R.id.covers));
        head.cardContainer.performClick();
        assertTrue(Screens.waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("buyCarAskFragment") != null, 10000));
        BuyCarAskFragment ask = (BuyCarAskFragment) shop.getSupportFragmentManager().findFragmentByTag("buyCarAskFragment");
        BuyCarAskBinding form = (BuyCarAskBinding) field(ask, "binding");
        assertTrue(Screens.texts(form.getRoot()).toString(), Screens.texts(form.getRoot()).contains("点击选择车型配置"));
        // The rows' icons carry their words: › on the colour's and the city's arrows, 清除 on the name's clear icon.
        List<String> rows = Screens.texts(form.recyclerView);
        assertTrue(rows.toString(), Collections.frequency(rows, "›") == 2 && rows.contains("清除"));

        // Sending without a licence city is refused with the app's own words.
        form.titleView.performClick();
        assertEquals("请填写上牌城市", ShadowToast.getTextOfLatestToast());

        // The city and the car come back from their pickers as those screens return them.
        ask.onActivityResult(SelectCityActivity.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("data", "重庆").putExtra("data3", "500100"));
        CarBean car = new CarBean();
        car.id = 100101;
        car.carSeriesId = 1001;
        Bundle picked = new Bundle();
        picked.putParcelable("key_selected_car", car);
        ask.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertTrue(Screens.waitFor(() -> Screens.texts(form.getRoot()).contains("2023款 1.6L CVT 舒适版"), 10000));

        form.titleView.performClick();
        assertTrue(Screens.waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("ForCarsFragment") != null, 10000));
        List<Map<String, Object>> asks = backend.store.find("wanna_buy", w -> user.get("id").equals(w.get("user_id")));
        assertEquals(1, asks.size());
        assertEquals("重庆", asks.get(0).get("city_name"));
        assertEquals("100101", String.valueOf(asks.get(0).get("car_id")));

        // The purpose step refuses an empty choice.
        ForCarsFragment purpose = (ForCarsFragment) shop.getSupportFragmentManager().findFragmentByTag("ForCarsFragment");
        purpose.submitPurpose();
        assertEquals("请至少选择一项用途", ShadowToast.getTextOfLatestToast());

        // Picking 家用代步 in the purpose popup and submitting stores it and shows the salespeople of the dealers that sell the car.
        FragmentForCarsBinding step = (FragmentForCarsBinding) field(purpose, "binding");
        KoubeiTest.text(step.getRoot(), "选择").performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        View list = popup.getContentView();
        assertTrue(Screens.waitFor(() -> KoubeiTest.text(list, "家用代步") != null, 10000));
        ((View) KoubeiTest.text(list, "家用代步").getParent()).performClick();
        // Closed without 确定, the tick is not a choice: the submit is still refused.
        popup.dismiss();
        ShadowToast.reset();
        step.titleText.performClick();
        assertEquals("请至少选择一项用途", ShadowToast.getTextOfLatestToast());
        KoubeiTest.text(step.getRoot(), "选择").performClick();
        list.findViewById(R.id.window_select_button0).performClick();
        step.titleText.performClick();
        assertTrue(Screens.waitFor(() -> "家用代步".equals(String.valueOf(backend.store.get("wanna_buy", (Integer) asks.get(0).get("id")).get("purpose"))), 10000));
        assertTrue(Screens.waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("ForCarsOverFragment") != null, 10000));
        View over = shop.getSupportFragmentManager().findFragmentByTag("ForCarsOverFragment").getView();
        assertTrue(Screens.texts(over).toString(), Screens.waitFor(() -> Screens.texts(over).contains("张伟") && Screens.texts(over).contains("渝北日产4S店 | 5.9km"), 10000));
    }

    /** Job 3.8: a row of the recommended dealers (the page shown when no brand was chosen) draws the dealer's name on its name line, over its address and distance. */
    @Test
    public void recommendedDealerRowShowsItsNameOverItsAddress() {
        View row = LayoutInflater.from(RuntimeEnvironment.application).inflate(R.layout.fragment_rec_org_item, null);
        RecOrgBean dealer = new RecOrgBean();
        dealer.name = "渝北日产4S店";
        dealer.address = "渝北区金开大道";
        dealer.distance = "5.9km";
        new RecOrgViewHolder(row).render(dealer);
        assertEquals("渝北日产4S店", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("渝北区金开大道  | 5.9km", ((TextView) row.findViewById(R.id.des)).getText().toString());
    }

    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
