package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.patmodel.ModelBrandListsActivity;
import com.melvitra.kcwc.me.patmodel.PatModel2Activity;
import com.melvitra.kcwc.me.patmodel.PublishModelActivity;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 9.20: an exhibitor publishes a show model of the booth from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorPublishTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() {
        UserUtil.clearUserInfo();
    }

    @Test
    public void publishAShowModel() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        PatModel2Activity models = CustomerLeadsTest.open(PatModel2Activity.class, CustomerLeadsTest.fromMeTab("发布车模"));
        Screens.waitFor(() -> false, 1000);
        models.findViewById(R.id.action_add).performClick();
        PublishModelActivity publish = CustomerLeadsTest.open(PublishModelActivity.class, shadowOf(models).getNextStartedActivity());

        publish.findViewById(R.id.releaseTv).performClick();
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());

        // The brand of the booth, from the brand list.
        publish.findViewById(R.id.brandLl).performClick();
        ShadowActivity.IntentForResult brandPick = shadowOf(publish).getNextStartedActivityForResult();
        ModelBrandListsActivity brands = CustomerLeadsTest.open(ModelBrandListsActivity.class, brandPick.intent);
        View brandsRoot = brands.getWindow().getDecorView();
        assertTrue(Screens.texts(brandsRoot).toString(), Screens.waitFor(() -> Screens.texts(brandsRoot).contains("日产"), 10000));
        android.support.v7.widget.RecyclerView brandList = brands.findViewById(R.id.rv);
        brandList.getChildAt(0).performClick();
        assertTrue(brands.isFinishing());
        shadowOf(publish).receiveResult(brandPick.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("日产", ((android.widget.TextView) publish.findViewById(R.id.brandTv)).getText().toString());

        ((EditText) publish.findViewById(R.id.nameEt)).setText("林小姐");
        publish.findViewById(R.id.releaseTv).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());

        // The cover comes back from the image picker and is uploaded.
        publish.findViewById(R.id.coverLl).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "model.png");
        Files.write(photo.toPath(), Screens.png(0xffc2185b));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(publish).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The uploaded cover takes the place of the upload hint.
        assertTrue(Screens.waitFor(() -> publish.findViewById(R.id.coverLl).getVisibility() == View.GONE
                && publish.findViewById(R.id.coverRl).getVisibility() == View.VISIBLE, 10000));

        publish.findViewById(R.id.releaseTv).performClick();
        assertTrue(Screens.waitFor(() -> !published(backend, me).isEmpty(), 10000));
        Map<String, Object> model = published(backend, me).get(0);
        assertEquals("林小姐", model.get("name"));
        assertEquals("11", String.valueOf(model.get("factory_id")));
        assertTrue(String.valueOf(model.get("cover")).length() > 0);
    }

    private static List<Map<String, Object>> published(Backend backend, Map<String, Object> me) {
        return backend.store.find("show_model", m -> "林小姐".equals(m.get("name")));
    }
}
