/*
 * Each test signs a user in on a fresh Backend, builds MainActivity, and calls openMeTab to switch
 * to the tab at index 4 and get its entries container. Rows are found by the exact text of a
 * direct child of that container, and tapping one is checked through the intent it starts. The QR
 * test also reads the card's bitmap, decodes it with ZXing and compares the text with the user
 * page's address.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.me.MyQCodeActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.setting.AccountSafeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.EnumMap;
import java.util.Map;

/** Jobs 9.1, 9.4: the signed-in user's me tab lists the personal and settings pages and opens them; my QR card. */
public class MeTabTest extends WithBackend {

    /** Job 9.1: the me tab's rows. */
    @Test
    public void meTabOpensTheUsersPages() {
        Map<String, Object> user = Screens.signIn(Backend.start(), "13800000091");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup entries = openMeTab(main);
        assertTrue(Screens.texts(entries).containsAll(java.util.Arrays.asList("我的主页", "编辑资料", "我的关注", "账号与安全")));

        // The started intent must target UserPageActivity and carry the signed-in user's id as its
        // int extra "id".
        row(entries, "我的主页").performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(user.get("id"), page.getIntExtra("id", -1));

        row(entries, "账号与安全").performClick();
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 9.4: my QR card shows my name and codes my user page's address. */
    @Test
    public void myQrCardCodesMyPage() throws Exception {
        Map<String, Object> user = Screens.signIn(Backend.start(), "13800000094");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(openMeTab(main), "我的二维码").performClick();
        MyQCodeActivity card = Screens.open(MyQCodeActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(user.get("nickname"), ((TextView) card.findViewById(R.id.name)).getText().toString());

        // The cast to BitmapDrawable fails the test if the image view holds another kind of
        // drawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qCodeImg)).getDrawable()).getBitmap();
        // The code has no quiet zone of its own: read it on a white margin, as on a white card.
        int margin = 40;
        // For example, a 300 px code gives a 380 px square with 40 white pixels on each side.
        int side = qr.getWidth() + 2 * margin;
        int[] pixels = new int[side * side];
        java.util.Arrays.fill(pixels, 0xffffffff);
        // The offset margin * side + margin places the code's top-left at row 40, column 40 of the
        // padded square, which is 15240 when side is 380.
        qr.getPixels(pixels, margin * side + margin, side, 0, 0, qr.getWidth(), qr.getHeight());
        Map<DecodeHintType, Object> pure = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells the reader that the image holds one upright code and nothing else.
        pure.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String coded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(side, side, pixels))), pure).getText();
        assertEquals(AppConfig.QrCode.USER_PREFIX + user.get("id"), coded);
    }

    private static ViewGroup openMeTab(MainActivity main) {
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(4);
        // Switching tabs does not make the entries available at once, so this polls until
        // findViewById finds them.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tab_me_entries) != null, 10000));
        return main.findViewById(R.id.tab_me_entries);
    }

    /**
     * Only direct TextView children with exactly this text match; a missing row throws an
     * AssertionError that names it, instead of a null pointer later.
     */
    private static View row(ViewGroup entries, String title) {
        for (int i = 0; i < entries.getChildCount(); i++) {
            View child = entries.getChildAt(i);
            if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
