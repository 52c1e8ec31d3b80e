/*
 * Plays a shake-shake round from scanning a room code to handing the prize over, and checks two
 * room-area cases. The scan helper types text into ScannerCodeActivity and returns the intent it
 * starts, which opens EnterRoomActivity for a room link or YiyVerificationActivity for a prize
 * code. During a round the test feeds accelerometer events through Robolectric's SensorManager
 * shadow with the Choreographer paused, and it finds the round fragment by
 * YaoyiyaoActioningFragment's simple name used as a tag. The store's shake_record row links what
 * the player sees, the prize code shown as a QR image and the isprize value that the staff
 * verification changes.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.ActivityTakePartInBinding;
import com.melvitra.kcwc.databinding.ActivityTakePartInRoomBinding;
import com.melvitra.kcwc.databinding.VerificationYaoYiYaoBinding;
import com.melvitra.kcwc.me.yaoyiyao.actioning.YaoyiyaoActioningFragment;
import com.melvitra.kcwc.me.yaoyiyao.takepartin.EnterRoomActivity;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;
import com.melvitra.kcwc.redpacknew.opened.QRCodeDialog;
import com.melvitra.kcwc.util.ImageLoader2;
import com.melvitra.kcwc.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Job 6.8: a visitor scans a shake-shake room's code, plays a round on the game server stand-in and
 * sees the prize won in the winning record; the shop's staff scan the winner's code and hand the
 * prize over, once.
 */
public class ShakeShakeTest extends WithBackend {

    /** The home tab's scanner, with the text read from a code. */
    private static Intent scan(MainActivity main, String text) {
        // Clicks the home scan button, builds the scanner from the intent that started, confirms
        // the typed text and returns the next started intent, which is null if the scanner started
        // nothing.
        main.findViewById(R.id.btn_scan).performClick();
        ScannerCodeActivity scanner = Robolectric.buildActivity(ScannerCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) scanner.findViewById(R.id.scanner_input)).setText(text);
        scanner.findViewById(R.id.scanner_confirm).performClick();
        return shadowOf(scanner).getNextStartedActivity();
    }

    @Test
    public void playARoundAndHandThePrizeOver() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> player = Screens.signIn(backend, "13800000681");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnterRoomActivity room = Screens.open(EnterRoomActivity.class, scan(main, "https://shake-api.example/swings?id=6801&area=1"));
        View roomRoot = room.getWindow().getDecorView();
        // The room must show its title and prize before play starts.
        assertTrue(Screens.texts(roomRoot).toString(), Screens.waitFor(() -> Screens.texts(roomRoot).contains("车展摇一摇")
                && Screens.texts(roomRoot).contains("车载香薰"), 10000));

        // The phone's accelerometer: the round's screen listens to it while the round runs.
        SensorManager sensors = (SensorManager) room.getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added to the shadow so the round's listener has a sensor to register
        // on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The binding is read from the activity's private field "binding"; includedRoom holds
        // actionButton and joinButton.
        ActivityTakePartInRoomBinding inRoom = ((ActivityTakePartInBinding) ReflectionHelpers.getField(room, "binding")).includedRoom;
        // The round's animation runs frame by frame with the looper's clock, not ahead of it.
        ShadowChoreographer.setPaused(true);
        inRoom.actionButton.performClick();
        // Once the round has begun, the visitor shakes the phone hard, back and forth, ten times.
        assertTrue(Screens.waitFor(() -> round(room) != null && Screens.texts(round(room).getView()).contains("本轮已开始"), 10000));
        long time = System.nanoTime();
        // Ten readings alternate x between +25 and −25 with gravity on z, spaced 200 ms apart by
        // timestamp (200_000_000 ns); for example, i = 3 gives −25 at time + 600 ms.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{i % 2 == 0 ? 25 : -25, 0, SensorManager.GRAVITY_EARTH}).setTimestamp(time + i * 200_000_000L).build());
        }
        assertTrue(Screens.waitFor(() -> Screens.texts(round(room).getView()).contains("本轮已结束"), 15000));
        // The round's result lands in this player's shake_record; isprize 1 and the prize name
        // must match the room's prize, and more than 3 swings must have been counted from the ten
        // readings.
        assertTrue(Screens.waitFor(() -> !backend.store.find("shake_record", x -> player.get("id").equals(x.get("user_id"))).isEmpty(), 10000));
        Map<String, Object> result = backend.store.find("shake_record", x -> player.get("id").equals(x.get("user_id"))).get(0);
        assertEquals(1, result.get("isprize"));
        assertEquals("车载香薰", result.get("prizeName"));
        assertTrue(String.valueOf(result.get("swings")), Integer.parseInt(String.valueOf(result.get("swings"))) > 3);

        // Back in the room, the winning record.
        ((YaoyiyaoActioningFragment) round(room)).close();
        Intent[] next = {null};
        // The join button is clicked again on every poll until an intent appears, and that intent
        // opens the winning record.
        assertTrue(Screens.waitFor(() -> {
            inRoom.joinButton.performClick();
            next[0] = shadowOf(room).getNextStartedActivity();
            return next[0] != null;
        }, 10000));
        ShakeWinningRecordActivity record = Screens.open(ShakeWinningRecordActivity.class, next[0]);
        View recordRoot = record.getWindow().getDecorView();
        assertTrue(Screens.texts(recordRoot).toString(), Screens.waitFor(() -> Screens.texts(recordRoot).contains("车载香薰")
                && Screens.texts(recordRoot).contains("第一轮") && Screens.texts(recordRoot).contains(String.valueOf(player.get("nickname"))), 10000));
        // The prize's QR mark shows the winner's prize code for the shop to scan.
        String code = String.valueOf(result.get("prizeCode"));
        QRCodeDialog[] qr = {null};
        // On every poll the QR image is clicked and the shown dialogs are scanned, keeping the
        // last QRCodeDialog.
        assertTrue(Screens.waitFor(() -> {
            recordRoot.findViewById(R.id.qrCodeImage).performClick();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                qr[0] = d instanceof QRCodeDialog ? (QRCodeDialog) d : qr[0];
            }
            return qr[0] != null;
        }, 10000));
        QRCodeDialog shown = qr[0];
        assertEquals("请商家扫描以上二维码核销", shown.binding.descText.getText().toString());
        // The dialog's bitmap must be the one ImageLoader2 cached for the prize code, which ties
        // the image to this winner's code.
        assertEquals(ImageLoader2.getCachedBitmap(code), ((BitmapDrawable) shown.binding.qrImage.getDrawable()).getBitmap());
        // The room is finished and the player's stored session cleared before the staff account
        // signs in.
        room.finish();
        UserUtil.clearUserInfo();

        // The shop's staff scan the winner's code and hand the prize over.
        Screens.signIn(backend, "13900000068");
        // The same MainActivity scans the prize code, and the intent it starts opens the
        // verification screen.
        YiyVerificationActivity verify = Screens.open(YiyVerificationActivity.class, scan(main, code));
        VerificationYaoYiYaoBinding v = ReflectionHelpers.getField(verify, "binding");
        assertTrue(Screens.waitFor(() -> "车载香薰".equals(v.nameText.getText().toString()) && v.descText.getVisibility() == View.VISIBLE
                && Screens.texts(verify.getWindow().getDecorView()).contains("中奖人: " + player.get("nickname")), 10000));
        // Clicking the description hands the prize over; the icon replaces it, and the map read
        // earlier from the store must now read isprize 2.
        v.descText.performClick();
        assertTrue(Screens.waitFor(() -> v.descText.getVisibility() != View.VISIBLE && v.vipIcon.getVisibility() == View.VISIBLE, 10000));
        assertEquals(2, result.get("isprize"));

        // Scanned again, the prize reads as handed over: nothing left to verify.
        YiyVerificationActivity again = Screens.open(YiyVerificationActivity.class, scan(main, code));
        // A second scan must show the prize with the handed-over icon and no description left to
        // click.
        VerificationYaoYiYaoBinding a = ReflectionHelpers.getField(again, "binding");
        assertTrue(Screens.waitFor(() -> "车载香薰".equals(a.nameText.getText().toString()) && a.vipIcon.getVisibility() == View.VISIBLE
                && a.descText.getVisibility() != View.VISIBLE, 10000));
    }

    @Test
    public void aRoomScannedOutsideItsAreaNamesTheArea() {
        Screens.signIn(Backend.start(), "13800000682");
        // The room from this link must answer with a showing dialog that names where to scan, and
        // the room is finished afterwards.
        EnterRoomActivity room = Screens.open(EnterRoomActivity.class, scan(Robolectric.buildActivity(MainActivity.class).setup().get(),
                "https://shake-api.example/swings?id=6802&area=2"));
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请在\"南门广场\"扫描参与游戏"), 10000));
        room.finish();
    }

    @Test
    public void aRoomWithNoRangeSetOpensWhereverItIsScanned() {
        Screens.signIn(Backend.start(), "13800000683");
        EnterRoomActivity room = Screens.open(EnterRoomActivity.class, scan(Robolectric.buildActivity(MainActivity.class).setup().get(),
                "https://shake-api.example/swings?id=6803&area=1"));
        View root = room.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("西门摇一摇")
                && Screens.texts(root).contains("洗车券"), 10000));
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Three outcomes pass: no dialog at all, a dialog no longer showing, or one without the
        // area text.
        assertTrue(shown == null || !shown.isShowing() || !Screens.texts(shown.getWindow().getDecorView()).contains("请在\"西门广场\"扫描参与游戏"));
        room.finish();
    }

    private static Fragment round(EnterRoomActivity room) {
        // Returns null until the round fragment has been added under that tag.
        return room.getSupportFragmentManager().findFragmentByTag(YaoyiyaoActioningFragment.class.getSimpleName());
    }
}
