package com.melvitra.kcwc.friend.carplay.roadbook.publish;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The id of the road book being published, shared by the publish steps: step two stores the id
 * the server gives a new road book, and step one adopts it when the user goes back, so that its
 * next save edits that road book instead of creating another. The id lives as long as the
 * registered step-one screen.
 */
public class RoadBookCache {
    private static RoadBookCache instance;

    private int roadBookId;
    private Activity owner;
    private Application.ActivityLifecycleCallbacks callbacks;

    public static synchronized RoadBookCache getInstance() {
        if (instance == null) {
            instance = new RoadBookCache();
        }
        return instance;
    }

    public int getRoadBookId() {
        return roadBookId;
    }

    public void setRoadBookId(int roadBookId) {
        this.roadBookId = roadBookId;
    }

    /** Starts a publish session for activity; the stored id is cleared when it is destroyed. */
    public void register(Activity activity) {
        unregister();
        roadBookId = 0;
        owner = activity;
        if (activity == null) {
            return;
        }
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == owner) {
                    unregister();
                    roadBookId = 0;
                }
            }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    private void unregister() {
        if (owner != null && callbacks != null) {
            owner.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }
        owner = null;
        callbacks = null;
    }
}
