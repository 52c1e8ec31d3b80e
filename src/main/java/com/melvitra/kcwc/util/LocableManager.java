/*
 * Keeps the gesture-lock state as two in-memory flags plus a SharedPreferences copy: a boolean and
 * the time it was saved. setLocableState and clearLocable update both. restoreLocable reloads the
 * flags from storage only while the saved time is under half an hour old. shouldIntercept reads
 * only the in-memory flags, so state survives a restart only if restoreLocable runs first. One
 * process-wide instance is reached through getInstance.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Title: LocableManager
 * @Package com.melvitra.kcwc.util
 * @Description: 记录手势锁解锁状态，本地保存半小时内有效
 */
public class LocableManager {

    private static final String PREFS_NAME = LocableManager.class.getSimpleName();
    private static final long EXPIRE_DURATION_MS = 30 * 60 * 1000;  //半小时过期
    /**
     * Stored as the saved time when the flag is cleared. Because now minus -1 is far past the
     * window, a cleared or never-saved state always reads as expired.
     */
    private static final long INVALID_TIME = -1;

    private boolean isActive = false;
    private boolean isLocable = false;
    private String localbleKey = "is_locable_key";
    private String expireTimeKey = "localble_key_expire_time_key";

    public static LocableManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class creates the instance when getInstance first touches it.
     */
    static class InstanceHolder{
        public static LocableManager INSTANCE = new LocableManager();
    }

    /**
     *
     * @param needLocked 是否需要手势链
     * @param isFromPush 是否是从推送打开
     */
    public void setLocableState(Context context, boolean needLocked, boolean isFromPush) {
        // Push-opened launches change nothing: neither flag nor storage.
        if (isFromPush) return;

        isActive = true;
        // needLocked false only sets isActive. An earlier stored lock is left as it was.
        if (needLocked) {
            isLocable = true;
            this.saveLocable(context,isLocable);
        }
    }


    public void clearLocable(Context context) {
        this.isLocable = false;
        this.isActive = false;
        this.saveLocable(context,isLocable);
    }


    public void restoreLocable(Context context) {
        boolean locableValid = isLocableValid(context);
        if (!locableValid) return;

        isActive = true;
        isLocable = true;
    }

    /**
     * True only when all four conditions hold, for example type 4, not from push, both flags set,
     * not logged in. The context is not read.
     */
    public boolean shouldIntercept(Context context, int type, boolean isLoggedIn, boolean isFromPush) {
        if (!isFromPush && type == 4 && isActive && isLocable && !isLoggedIn) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存解锁标识到本地
     *
     * @param isLocable 是否已解锁
     */
    public void saveLocable(Context context,boolean isLocable) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(localbleKey, isLocable);

        // The saved time starts the half-hour window checked in isLocableValid. A false flag
        // stores INVALID_TIME instead.
        long nowTime = isLocable ? System.currentTimeMillis() : INVALID_TIME;
        editor.putLong(expireTimeKey, nowTime);

        // commit writes synchronously, so a read right after sees the new values.
        editor.commit();
    }

    /**
     * 判断是否已过期
     *
     * @return true 解锁有效(未过期)
     *         false 解锁过期
     */
    public boolean isLocableValid(Context context) {
        boolean isValid = false;

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        boolean isLocable = sharedPreferences.getBoolean(localbleKey, false);
        long expireTime = sharedPreferences.getLong(expireTimeKey, INVALID_TIME);
        long nowTime = System.currentTimeMillis();

        // Despite its name, expireTime holds the save time. Saved at T and checked at T+20 min
        // gives 1,200,000 ≤ 1,800,000, so the stored flag is returned. At T+31 min the state has
        // expired and storage is reset to false.
        if (nowTime - expireTime > EXPIRE_DURATION_MS) {
            //解锁已过期
            saveLocable(context,false);
            isValid = false;
        } else {
            isValid = isLocable;
        }

        return isValid;
    }

}
