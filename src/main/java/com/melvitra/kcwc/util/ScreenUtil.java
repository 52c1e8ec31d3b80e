/*
 * Records the display's pixel width and height into static fields the first time getInstance runs,
 * and reads the status bar height from the system dimension resource.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关辅助类
 *
 */
public class ScreenUtil {
    private static ScreenUtil instance;

    private Context context;

    public static int screenWidth;// 屏幕宽

    public static int screenHeight;// 屏幕高

    private ScreenUtil(Context context) {
        // Holds the application context so that an activity passed in is not retained.
        this.context = context.getApplicationContext();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        // These static fields stay 0 until getInstance has been called once.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 单例模式，初始化类
     */
    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    /**
     * 获得屏幕的宽
     */
    public int getScreenWidth() {
        return screenWidth;
    }



    public static int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
        // getIdentifier returns 0 when the resource is absent, so the method then returns 0.
        if(resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result; }

}
