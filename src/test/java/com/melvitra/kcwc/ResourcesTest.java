/*
 * Checks that the app's own strings and the appcompat library's layouts resolve when Robolectric
 * runs with a plain Application.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the manifest's one, so no app startup code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void resourcePackageLoads() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("KCWC", app.getString(R.string.app_name));
        // Inflating with a null parent is enough here.
        View v = LayoutInflater.from(app).inflate(android.support.v7.appcompat.R.layout.abc_screen_simple, null);
        assertNotNull(v.findViewById(android.support.v7.appcompat.R.id.action_bar_activity_content));
    }
}
