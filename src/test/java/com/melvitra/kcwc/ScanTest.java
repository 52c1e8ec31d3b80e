package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2.6: the home tab's scan button opens the scanner; a scanned code goes to the handler of its
 * key (no camera here: the scanned text is typed into the scanner's input).
 */
public class ScanTest extends WithBackend {

    @Test
    public void scannedCodesGoToTheirHandlers() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000026");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_scan).performClick();
        ScannerCodeActivity scanner = Screens.open(ScannerCodeActivity.class, shadowOf(main).getNextStartedActivity());
        EditText input = scanner.findViewById(R.id.scanner_input);

        // Nothing read yet.
        scanner.findViewById(R.id.scanner_confirm).performClick();
        assertEquals("请输入二维码内容", ShadowToast.getTextOfLatestToast());

        // A car-friend card's code (key "friend") opens the friend tab's car-friend cards.
        input.setText("https://m.example.invalid/share?place=friend&id=12");
        scanner.findViewById(R.id.scanner_confirm).performClick();
        Intent friend = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("kcwc_action_to_main_friend_carfriend", friend.getAction());

        // A link no handler knows opens as a web page.
        input.setText("https://m.example.invalid/news/1");
        scanner.findViewById(R.id.scanner_confirm).performClick();
        Intent web = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(scanner.isFinishing());
    }
}
