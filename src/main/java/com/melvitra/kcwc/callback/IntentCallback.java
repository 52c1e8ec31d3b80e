/*
 * Callback that receives an action string together with an Intent.
 */
package com.melvitra.kcwc.callback;

import android.content.Intent;

public interface IntentCallback {
    void onIntentAction(String action,Intent intent);
}
