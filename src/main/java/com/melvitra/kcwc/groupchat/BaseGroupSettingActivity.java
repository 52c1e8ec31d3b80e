/*
 * A base activity that remembers each observer it registers with the GroupManager singleton, keyed
 * by event. In onDestroy it removes every remembered pair from the manager before the parent's
 * teardown.
 */
package com.melvitra.kcwc.groupchat;

import com.melvitra.kcwc.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class BaseGroupSettingActivity extends BaseActivity  {
    HashMap<Object,Observer> observerMap = new HashMap<>();

    /**
     * A second observer for the same event replaces the map entry, so unregisterAll removes only
     * the last one registered for that event.
     */
    protected void registerObserver(Object event,Observer o) {
        observerMap.put(event,o);
        GroupManager.getInstance().addObserver(event,o);
    }

    private void unregisterAll() {
        for(Map.Entry<Object,Observer> entry : observerMap.entrySet()) {
            GroupManager.getInstance().removeObserver(entry.getKey(),entry.getValue());
        }
        observerMap.clear();
    }


    @Override
    protected void onDestroy() {
        unregisterAll();
        super.onDestroy();
    }
}
