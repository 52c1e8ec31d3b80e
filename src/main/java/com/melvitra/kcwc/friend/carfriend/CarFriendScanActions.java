/*
 * Registers a scan handler under the key "friend" that opens the main activity with the car-friend
 * action string and then finishes the scanning activity.
 */
package com.melvitra.kcwc.friend.carfriend;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.qrcode.ScannerCodeActivity;

import java.util.HashMap;

public class CarFriendScanActions {
    public static void registerActions(HashMap<String, SuccessCallback<ScannerCodeActivity.ScanResult>> results) {
        results.put("friend", (SuccessCallback<ScannerCodeActivity.ScanResult>) scanResult -> openCarFriendMain(scanResult));
    }

    private static void openCarFriendMain(ScannerCodeActivity.ScanResult scanResult) {
        MainActivity.start(scanResult.activity, "kcwc_action_to_main_friend_carfriend");
        // Finishing the scanner after starting the main activity removes it from the back stack.
        scanResult.activity.finish();
    }
}
