/*
 * Sets up a won prize by having a user open packet 5201 through the backend's v1/open call, then
 * reads that gift's code from the store. Staff then sign in, and the verification screen is built
 * with the code as its "data" extra, as the scanner does. One commit hands the prize over, and a
 * second build with the same code checks that it stays collected.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.redpacknew.verification.RedPacketVerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 7.13: the shop's staff scan a redpack winner's prize code, see the prize and hand it over; the code then reads as collected. */
public class RedpackVerifyTest extends WithBackend {

    @Test
    public void handOverAScannedPrize() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> winner = backend.store.userByPhone("13800000713");
        // The winner's token is passed straight to the call; the shared session is left free for
        // the staff sign-in below.
        Screens.api(backend, "v1/open", "token", backend.store.signIn(winner), "id", "5201");
        // get(0) assumes the open wrote a redpack_gift row for this winner.
        Map<String, Object> gift = backend.store.find("redpack_gift", g -> winner.get("id").equals(g.get("user_id"))).get(0);

        Screens.signIn(backend, "13900000011");

        // As the scanner opens it once the code checks out (RedPacketVerificationActivity.launch).
        RedPacketVerificationActivity verify = Robolectric.buildActivity(RedPacketVerificationActivity.class,
                new Intent(RuntimeEnvironment.application, RedPacketVerificationActivity.class).putExtra("data", String.valueOf(gift.get("code")))).setup().get();
        View root = verify.getWindow().getDecorView();
        // commit is VISIBLE only while the prize is still to be handed over; once collected it
        // reads INVISIBLE.
        View commit = verify.findViewById(R.id.action_commit);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("车载香薰")
                && Screens.texts(root).contains("领取人:  " + winner.get("nickname")) && commit.getVisibility() == View.VISIBLE, 10000));
        commit.performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("领取成功"), 10000));
        // Checked after the success dialog shows; the map from find then reads verified as 1, so
        // it carries the store's update.
        assertEquals(1, gift.get("verified"));

        // Scanned again, the prize reads as collected: nothing left to hand over.
        RedPacketVerificationActivity again = Robolectric.buildActivity(RedPacketVerificationActivity.class,
                new Intent(RuntimeEnvironment.application, RedPacketVerificationActivity.class).putExtra("data", String.valueOf(gift.get("code")))).setup().get();
        View againRoot = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(againRoot).contains("车载香薰")
                && again.findViewById(R.id.action_commit).getVisibility() == View.INVISIBLE, 10000));
    }
}
