package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.me.MsgCenterWrapperActivity;
import com.melvitra.kcwc.view.TipView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support for the me tab's screens: the me tab's rows, and the screens they open. */
final class MeTab {

    private MeTab() {
    }

    /**
     * The message centre opened from the me tab: its row so named shows the text and the unread count (null: none);
     * tapped where drawn, it starts the intent returned.
     */
    static Intent centreRow(String name, String text, String count) {
        MsgCenterWrapperActivity centre = Screens.open(MsgCenterWrapperActivity.class, tap("消息中心"));
        RecyclerView rows = centre.findViewById(R.id.messagecenter_Rv);
        assertTrue(Screens.waitFor(() -> row(rows, name) != null && Screens.texts(row(rows, name)).contains(text), 10000));
        TipView number = row(rows, name).findViewById(R.id.number);
        assertEquals(count, number.isShown() ? number.getText() : null);
        Screens.tapDrawn(centre.getWindow().getDecorView(), row(rows, name));
        return shadowOf(centre).getNextStartedActivity();
    }

    /** Opens the main screen on the me tab, taps the row and returns the intent it starts. */
    static Intent tap(String rowText) {
        Intent intent = new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("index", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(root, rowText) != null, 10000));
        find(root, rowText).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown view below the root whose text is the given one, or null. */
    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The direct child of the list that shows the text, or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
