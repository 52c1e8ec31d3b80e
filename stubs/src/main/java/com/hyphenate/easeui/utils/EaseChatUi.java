// Stand-in for the app's EaseUI module class EaseChatUi: the UI-side init of the chat SDK. It records the
// application context and options once; later calls report the same success.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class EaseChatUi {
    private static EaseChatUi instance;
    private Context appContext;
    private Object options;

    public static synchronized EaseChatUi getInstance() {
        if (instance == null) instance = new EaseChatUi();
        return instance;
    }

    public synchronized boolean init(Context context, Object options) {
        if (context == null) return false;
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.options = options;
        }
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public Object getOptions() {
        return options;
    }
}
