package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.home.HomeAdDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Job 2.4: the home tab shows the operator's full-screen ad once; tapping it opens its page. */
public class HomeAdTest extends WithBackend {

    @Test
    public void theHomeAdShowsAndOpensItsPage() {
        Backend backend = Backend.start();
        // The operator's ad for the home screen (banner place HOME_FULL).
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("module", "HOME_FULL");
        ad.put("title", "春季自驾节");
        ad.put("image", backend.keepFile(Screens.png(0xffef6c00)));
        ad.put("url", backend.baseUrl() + "h5/spring-drive");
        Map<String, Object> row = backend.store.insert("banner", ad);

        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 20000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.homead_iv).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.toUri(0), page.toUri(0).contains("spring-drive"));
        } finally {
            backend.store.delete("banner", (Integer) row.get("id"));
        }
    }
}
