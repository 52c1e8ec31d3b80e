/*
 * Opens the check-in screen for show 401, picks the first credential type from its dialog and
 * applies. It checks that the store gains a cert_apply row for the user with type 4301 and that
 * the success fragment has a view. It then opens the credentials list from a 票证 notice and waits
 * for 媒体证 in it.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.certificate.CertListActivity;
import com.melvitra.kcwc.certificate.CheckinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 7.8: apply for a show's credential (pick its type) and find it, in review, among my credentials (opened from its 票证 notice). */
public class CertificateTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyForACredential() {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, "13800000708");

        // As the show's menu opens it: the show (backend/shows.json, 401).
        CheckinActivity checkin = Robolectric.buildActivity(CheckinActivity.class,
                new Intent(RuntimeEnvironment.application, CheckinActivity.class).putExtra("id", "401")).setup().get();
        View root = checkin.getWindow().getDecorView();
        // The prompt appears once the show's data has loaded.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> MeTab.find(root, "请选择证件") != null, 10000));
        View pick = MeTab.find(root, "请选择证件");
        // The label itself may not take clicks, so climb to the nearest ancestor that has a click
        // listener.
        while (!pick.hasOnClickListeners()) {
            pick = (View) pick.getParent();
        }
        pick.performClick();
        // The types to choose from: the first, 媒体证.
        android.widget.ListView types = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The returned flag is ignored; if the dialog's list stays empty, the assertion below
        // fails instead.
        Screens.waitFor(() -> types.getChildCount() > 0, 2000);
        assertEquals("媒体证", ((TextView) types.getChildAt(0)).getText().toString());
        // Selects position 0, the 媒体证 type checked above.
        types.performItemClick(types.getChildAt(0), 0, 0);
        View apply = MeTab.find(root, "申请领取");
        // The apply button is only pressed once it has become enabled after the choice.
        assertTrue(Screens.waitFor(apply::isEnabled, 10000));
        apply.performClick();
        // The application is stored after a request, so poll the store for this user's row.
        assertTrue(Screens.waitFor(() -> !backend.store.find("cert_apply", a -> user.get("id").equals(a.get("user_id"))).isEmpty(), 10000));
        // The first type chosen must be saved as type_id 4301.
        assertEquals(4301, backend.store.find("cert_apply", a -> user.get("id").equals(a.get("user_id"))).get(0).get("type_id"));
        // The screen confirms the application.
        assertTrue(Screens.waitFor(() -> checkin.getSupportFragmentManager().findFragmentByTag("CheckInSuccessFragment") != null
                && checkin.getSupportFragmentManager().findFragmentByTag("CheckInSuccessFragment").getView() != null, 10000));

        // The notice is built as the message centre would deliver it, and it opens the list of the
        // user's credentials.
        CertListActivity mine = Screens.open(CertListActivity.class, MyTicketsTest.notice("票证", "1", "您的媒体证申请已提交，请等待审核", "我的证件"));
        View mineRoot = mine.getWindow().getDecorView();
        // Matches by substring, since the row's text may hold more than the type name.
        assertTrue(Screens.texts(mineRoot).toString(), Screens.waitFor(() -> Screens.texts(mineRoot).stream().anyMatch(t -> t.contains("媒体证")), 10000));
    }
}
