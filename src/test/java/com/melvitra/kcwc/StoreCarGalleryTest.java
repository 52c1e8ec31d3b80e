package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.storecargallery.CustomCameraActivity;
import com.melvitra.kcwc.me.storecargallery.GalleryMgrActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 9.20: a dealer's staff member adds a photo to a stock car's gallery with the camera screen. */
public class StoreCarGalleryTest extends WithBackend {

    /**
     * On the console tab the add tile opens the camera; the picture taken and confirmed is uploaded
     * into that group of the car's gallery, and the tab shows it when the camera closes.
     */
    @Test
    public void takeAPictureForTheConsoleTab() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> staff = StoreBackOfficeTest.signInMerchant(backend, "13900000011", 301);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // The Nissan dealer's stock car 30101, a car (the extras the screen's doc names).
        GalleryMgrActivity gallery = Robolectric.buildActivity(GalleryMgrActivity.class,
                new Intent(app, GalleryMgrActivity.class).putExtra("id", 30101).putExtra("id2", "car")).setup().get();
        Screens.waitFor(() -> false, 500);
        gallery.findViewById(R.id.centralControllerRBtn).performClick();
        assertTrue(Screens.waitFor(() -> tiles(gallery).size() == 1, 10000));
        GridView grid = shownGrid(gallery.getWindow().getDecorView());
        grid.performItemClick(tiles(gallery).get(0), 0, 0);
        Intent open = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(CustomCameraActivity.class.getName(), open.getComponent().getClassName());

        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, open).setup().get();
        camera.findViewById(R.id.cameraBtn).performClick();
        assertTrue(Screens.waitFor(() -> camera.findViewById(R.id.stateTwoLayout).getVisibility() == View.VISIBLE, 10000));
        camera.findViewById(R.id.confirmBtn).performClick();
        assertTrue(Screens.waitFor(camera::isFinishing, 10000));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = backend.store.find("store_car_img", x -> "30101".equals(String.valueOf(x.get("car_id"))));
        assertEquals(1, stored.size());
        assertEquals("console", stored.get(0).get("type"));
        assertEquals(staff.get("id"), stored.get(0).get("user_id"));

        shadowOf(gallery).receiveResult(open, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(Screens.waitFor(() -> tiles(gallery).size() == 2, 10000));
    }

    /** The picture tiles of the shown tab's grid (the add tile first). */
    private static List<View> tiles(GalleryMgrActivity gallery) {
        GridView grid = shownGrid(gallery.getWindow().getDecorView());
        return grid == null ? new ArrayList<>() : Screens.views(grid, R.id.image);
    }

    private static GridView shownGrid(View view) {
        if (view instanceof GridView && view.getId() == R.id.dragGridView && view.isShown()) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = shownGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
