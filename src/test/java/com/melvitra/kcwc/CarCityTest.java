/*
 * Tests the car tab's city picker. The test signs in, opens main tab 1, finds TabCarFragment by
 * searching the fragment tree, and clicks its data-bound title. It builds SelectCityActivity from
 * the captured for-result intent and clicks the first list item whose text contains 成都. It then
 * forwards the city screen's result to the main activity so the title updates.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.CarTabBinding;
import com.melvitra.kcwc.driving.driv.SelectCityActivity;
import com.melvitra.kcwc.fragments.TabCarFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job 3.3: the car tab's city title opens the city list; picking 成都 puts it in the title. */
public class CarCityTest extends WithBackend {

    @Test
    public void pickChengduForTheCarTab() {
        Backend backend = Backend.start();
        Screens.signIn(backend, "13800000033");
        MainActivity main = Screens.mainTab(1);
        // The fragment may be attached only after the tab opens, so find is polled until it
        // returns non-null.
        assertTrue(Screens.waitFor(() -> find(main.getSupportFragmentManager(), TabCarFragment.class) != null, 20000));
        // getBinding on the fragment's root view returns the binding created for that layout,
        // giving typed access to tabTitle.
        CarTabBinding tab = DataBindingUtil.getBinding(find(main.getSupportFragmentManager(), TabCarFragment.class).getView());
        tab.tabTitle.performClick();

        ShadowActivity shadow = shadowOf(main);
        // The title must start the picker for a result; otherwise this returns null and reading
        // .intent throws.
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectCityActivity.class.getName(), open.getComponent().getClassName());
        // The picker is built with the same intent, so it sees any extras the title put there.
        Activity cities = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        View screen = cities.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).toString(), Screens.waitFor(() -> Screens.texts(screen).contains("成都"), 20000));
        ListView list = Screens.first(screen, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().contains("成都")) {
                // The view passed is null and the id equals the position; the loop stops at the
                // first match.
                list.performItemClick(null, i, i);
                break;
            }
        }
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result code and intent
        // are handed back to the main activity here.
        shadow.receiveResult(open, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("成都", tab.tabTitle.getText().toString());
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first instance of
     * type found is returned.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are descended into, so detached fragments are skipped.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when no fragment matches, which the polling waits above rely on.
        return null;
    }
}
