package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.friend.carfriend.FriendFilterDialogFragment;
import com.melvitra.kcwc.view.RangeSeekBar;

import org.junit.Test;

import java.util.Map;

/** Job 5.2: a signed-in user filters the car-friend cards to women; the man's card gives way to the woman's. */
public class FriendFilterTest extends WithBackend {

    @Test
    public void filterCardsByGender() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> man = backend.store.userByPhone("13900005021");
        Map<String, Object> woman = backend.store.userByPhone("13900005022");
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(man), "sex", "1");
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(woman), "sex", "2");
        Map<String, Object> me = backend.store.userByPhone("13800000502");
        String token = backend.store.signIn(me);
        // Users made by earlier tests are passed already, so the man's card is on top.
        for (Map<String, Object> u : backend.store.find("user", u -> u != me && u != man && u != woman)) {
            Screens.api(backend, "user/follow/passFollow", "token", token, "follow_id", String.valueOf(u.get("id")));
        }
        Screens.signIn(backend, "13800000502");

        MainActivity main = Screens.mainTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(man.get("nickname")), 20000));

        // The friend tab's logo opens the filter; the user picks 女生 and applies it.
        root.findViewById(R.id.car_friend_news_logo).performClick();
        Screens.waitFor(() -> find(main.getSupportFragmentManager().getFragments()) != null, 5000);
        FriendFilterDialogFragment filter = find(main.getSupportFragmentManager().getFragments());
        assertTrue(filter != null);
        View dialog = filter.getDialog().getWindow().getDecorView();
        // The distance bar stands where its label says, at the tab's 3 km.
        assertEquals("3km", ((TextView) dialog.findViewById(R.id.distance_tv)).getText().toString());
        assertEquals(3f, ((RangeSeekBar) dialog.findViewById(R.id.distance_seek_bar)).getCurrentRange()[0], 0f);
        GridView genders = dialog.findViewById(R.id.gender_grid_view);
        // 重置 after a pick marks 不限制 again.
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.btn_reset).performClick();
        assertTrue(Screens.waitFor(() -> ((TextView) genders.getChildAt(2)).getCurrentTextColor() == Color.WHITE
                && ((TextView) genders.getChildAt(1)).getCurrentTextColor() != Color.WHITE, 5000));
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains(woman.get("nickname"))
                && !Screens.texts(root).contains(man.get("nickname")), 20000));
    }

    /** The shown filter dialog among the fragments and their children. */
    private static FriendFilterDialogFragment find(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof FriendFilterDialogFragment) {
                return (FriendFilterDialogFragment) f;
            }
            FriendFilterDialogFragment inner = f == null ? null : find(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
