/*
 * Seeds a HOME_FULL banner row in the backend store, starts the main screen and waits for the
 * HomeAdDialog it raises. Taps go where the views are drawn. A tap on the ad image must start
 * CommonWebActivity with the banner's url, and a tap on the 关闭 strip must dismiss the dialog. The
 * banner row is deleted in a finally block, so it is removed even when an assertion fails.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.home.HomeAdDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** Job 2.4: the home tab shows the operator's full-screen ad once; tapping it opens its page, and its 关闭 strip closes it. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeAdTest extends WithBackend {

    @Test
    public void theHomeAdShowsAndOpensItsPage() {
        Backend backend = Backend.start();
        // The operator's ad for the home screen (banner place HOME_FULL).
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("module", "HOME_FULL");
        ad.put("title", "春季自驾节");
        ad.put("image", backend.keepFile(Screens.png(0xffef6c00)));
        // The url sits on the backend's own base, and the later check looks only for its
        // spring-drive part.
        ad.put("url", backend.baseUrl() + "h5/spring-drive");
        Map<String, Object> row = backend.store.insert("banner", ad);

        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Both the type and isShowing are checked, since the latest dialog may be another one
            // or not yet shown while the home screen loads; 20 seconds allows for the ad to be
            // fetched.
            assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog
                    && ShadowDialog.getLatestDialog().isShowing(), 20000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            // Tapping where the image is drawn, rather than calling performClick, also needs the
            // image to be laid out on the dialog.
            Screens.tapDrawn(root, dialog.findViewById(R.id.homead_iv));
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
            // toUri(0) renders the whole intent, extras included, so the url is found whether it
            // is the data or an extra; the same string serves as the failure message.
            assertTrue(page.toUri(0), page.toUri(0).contains("spring-drive"));
            // The close strip says 关闭, reads on the dialog, and closes the ad when tapped where drawn.
            TextView close = dialog.findViewById(R.id.homead_closebtn);
            assertEquals("关闭", close.getText().toString());
            PublishPostTest.assertReads(close);
            Screens.tapDrawn(root, close);
            // The dialog must be closed right after the tap, with no wait.
            assertFalse(dialog.isShowing());
        } finally {
            // Deleting by the id that insert returned undoes the seed for later tests.
            backend.store.delete("banner", (Integer) row.get("id"));
        }
    }
}
