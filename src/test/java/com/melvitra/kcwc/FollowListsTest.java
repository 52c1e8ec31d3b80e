package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.FansListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 9.5: my following list and my fans list show the users; following a fan back is stored and its button reads 互相关注 in full. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FollowListsTest extends WithBackend {

    @Test
    public void followingAndFans() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800000095");
        Map<String, Object> followed = backend.store.userByPhone("13900000951");
        Map<String, Object> fan = backend.store.userByPhone("13900000952");
        String myToken = backend.store.signIn(me);
        Screens.api(backend, "user/user/updateUserInfo", "token", backend.store.signIn(followed), "nickname", "南山车友");
        String fanToken = backend.store.signIn(fan);
        Screens.api(backend, "user/user/updateUserInfo", "token", fanToken, "nickname", "江北粉丝");
        Screens.api(backend, "user/follow", "token", myToken, "follow_id", String.valueOf(followed.get("id")));
        Screens.api(backend, "user/follow", "token", fanToken, "follow_id", String.valueOf(me.get("id")));
        Screens.signIn(backend, "13800000095");
        int myId = (Integer) me.get("id");

        // The me tab's rows open both lists with the user's id.
        AttentionListActivity following = Robolectric.buildActivity(AttentionListActivity.class,
                new Intent(RuntimeEnvironment.application, AttentionListActivity.class).putExtra("id", myId)).setup().get();
        View followingRoot = following.getWindow().getDecorView();
        assertTrue(Screens.texts(followingRoot).toString(),
                Screens.waitFor(() -> Screens.texts(followingRoot).contains("南山车友"), 10000));
        // The title's menu carries its word beside the icon the code puts in.
        View more = HomeFeedTest.shown(followingRoot, "更多");
        assertTrue(Screens.texts(followingRoot).toString(), more != null && more.getHeight() > 0);

        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class,
                new Intent(RuntimeEnvironment.application, FansListActivity.class).putExtra("id", myId)).setup().get();
        View fansRoot = fans.getWindow().getDecorView();
        assertTrue(Screens.texts(fansRoot).toString(), Screens.waitFor(() -> Screens.texts(fansRoot).contains("江北粉丝"), 10000));
        // Follow the fan back from the fan's row, tapping its button where it is drawn.
        Screens.tapDrawn(fansRoot, fansRoot.findViewById(R.id.btn_attention));
        String fanId = String.valueOf(fan.get("id"));
        assertTrue(Screens.waitFor(() -> {
            try {
                return Screens.api(backend, "user/follow/relation", "token", myToken, "follow_id", fanId).contains("mutual_concern");
            } catch (java.io.IOException e) {
                return false;
            }
        }, 10000));
        // The row's button reads 互相关注 on one line in full, the fan's name still beside it.
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(fansRoot, "互相关注") != null, 10000));
        TextView button = HomeFeedTest.shown(fansRoot, "互相关注");
        android.text.Layout line = button.getLayout();
        assertTrue(button.getWidth() + " " + line.getLineCount(), line.getLineCount() == 1 && line.getEllipsisCount(0) == 0
                && line.getLineWidth(0) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
        assertTrue(HomeFeedTest.shown(fansRoot, "江北粉丝").getWidth() > 0);
    }
}
