package com.melvitra.kcwc.callback;

import android.content.Context;

/**
 * Device-specific settings hooks; MiuiSettingsHelper implements them for Xiaomi devices.
 */
public interface SettingsHelper {

    /**
     * 判断是否运行在miui环境里边
     * @param context
     * @return
     */
    boolean isMiui(Context context);

    /**
     * @param context
     */
    void openSettings(Context context);

    /**
     * Records the Locable and response flags for the given context.
     */
    void applyState(Context context,boolean Locable,boolean response);

    /**
     * @param context
     * @param notifyId
     * @param Locable
     * @param response
     */
    void handleNotification(Context context,int notifyId,boolean Locable,boolean response);
}
