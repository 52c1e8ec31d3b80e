package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.FansListActivity;
import com.melvitra.kcwc.me.attentions.LocalAttentionListActivity;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /** 您可能感兴趣的人 (发现好友 on the home 关注 tab) adds no repeat when pushed up at its end; another user's 关注 list heads
     *  with a worded label that opens it, over users suggested to the viewer: not the viewer, nor one the viewer follows. */
    @Test
    public void suggestionsForTheViewer() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> owner = backend.store.userByPhone("13900009531");
        String ownerToken = backend.store.signIn(owner);
        Screens.api(backend, "user/follow", "token", ownerToken, "follow_id", String.valueOf(backend.store.userByPhone("13900009532").get("id")));
        Map<String, Object> mine = backend.store.userByPhone("13900009533");
        String myToken = (String) Screens.signIn(backend, "13800009535").get("token");

        // Following no one yet, the viewer taps 发现好友 on the home 关注 tab where drawn.
        View local = Screens.open(LocalAttentionListActivity.class, HomeFeedTest.findFriends()).getWindow().getDecorView();
        ListView rows = local.findViewById(R.id.list);
        assertTrue(Screens.waitFor(() -> rows.getCount() > 0, 10000));
        int first = rows.getCount();
        // Pushed up at its end, the list asks its next page: no more, or other users.
        assertTrue(Screens.waitFor(() -> { CarFriendCircleTest.drag(local, rows, -0.5f);
            return rows.getCount() > first || "没有更多了".equals(ShadowToast.getTextOfLatestToast()); }, 20000));
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(((AttentionDataModel.UserInfo) rows.getItemAtPosition(i)).id);
        }
        assertEquals(rows.getCount(), ids.size());

        // The viewer follows one, then taps the 关注 count on the owner's page.
        Screens.api(backend, "user/follow", "token", myToken, "follow_id", String.valueOf(mine.get("id")));
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class,
                new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) owner.get("id"))).setup().get();
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> HomeFeedTest.shown(pageRoot, "关注1") != null, 20000));
        Screens.tapDrawn(pageRoot, HomeFeedTest.shown(pageRoot, "关注1"));
        AttentionListActivity following = Screens.open(AttentionListActivity.class, shadowOf(page).getNextStartedActivity());
        View root = following.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).containsAll(List.of("您可能感兴趣的人", "全部关注")), 10000));
        List<String> shown = Screens.texts(root);
        List<String> suggested = shown.subList(shown.indexOf("您可能感兴趣的人"), shown.indexOf("全部关注"));
        assertTrue(shown.toString(), suggested.contains("user9531") && !suggested.contains("user9535") && !suggested.contains("user9533"));
        Screens.tapDrawn(root, HomeFeedTest.shown(root, "您可能感兴趣的人"));
        assertEquals(LocalAttentionListActivity.class.getName(), shadowOf(following).getNextStartedActivity().getComponent().getClassName());
    }
}
