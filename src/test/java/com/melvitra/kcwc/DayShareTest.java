/*
 * Signs in user 13800000505, opens main tab 3 and waits for its discover_share button, then taps
 * it and builds DayShareActivity from the intent the main screen started. The test passes once the
 * QR code ImageView holds a drawable and kcwc_day_share.jpg in the public Pictures directory is
 * non-empty; this test waits up to 15000 for each step, where the other tests here use 10000.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carfriend.DayShareActivity;

import org.junit.Test;

import java.io.File;

/** Job 5.5: a signed-in user shares the daily card from the friend tab's guide: its QR code is drawn and the card saved to share. */
public class DayShareTest extends WithBackend {

    @Test
    public void shareTheDailyCard() throws Exception {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000505");

        MainActivity main = Screens.mainTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> root.findViewById(R.id.discover_share) != null && root.findViewById(R.id.discover_share).isShown(), 15000));
        root.findViewById(R.id.discover_share).performClick();
        DayShareActivity share = Screens.open(DayShareActivity.class, shadowOf(main).getNextStartedActivity());
        ImageView qr = share.findViewById(R.id.action_qrcode);
        // An empty or missing file has length 0, so the wait below fails unless the share screen
        // writes the card image.
        File card = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "kcwc_day_share.jpg");
        assertTrue(Screens.waitFor(() -> qr.getDrawable() != null && card.length() > 0, 15000));
    }
}
