/*
 * Opens RedpackNewDetailActivity with only the "id" extra, so that screen reads a null "id2"
 * distribute id.
 */
package com.melvitra.kcwc.redpacknew;

import android.content.Context;
import android.content.Intent;

public class RedpackDetailLauncher {
    public static void start(Context context, String redpackId) {
        Intent detail = new Intent(context, RedpackNewDetailActivity.class);
        detail.putExtra("id", redpackId);
        context.startActivity(detail);
    }
}
