/*
 * Exercises the home tab's recommended and follow feeds against the test backend, and holds the
 * view helpers the tests share. Each test seeds users, posts, follows and groups through the API
 * or the store and signs in the viewing user before it builds MainActivity, so the feeds load what
 * was seeded. shown() searches only visible views for a TextView by exact trimmed text, or by
 * substring after a leading *. clickable() climbs from that view to one that handles clicks, and
 * fragment() searches nested fragment managers. findFriends() draws frames until the pager settles
 * before it taps 发现好友, and two tests check where that leads.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.home.HomeFollowFragment;
import com.melvitra.kcwc.home.HomeGroupDialogFragment;
import com.melvitra.kcwc.home.itemview.PostMiddleEssayView;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.LocalAttentionListActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Jobs 2.1/2.2: the home tab's feeds, as a signed-in user browses them and opens an item. */
public class HomeFeedTest extends WithBackend {

    /** Job 2.1: a post of the recommended feed opens its detail screen; a 车主说 article's tag is on its blue. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendedFeedItemOpensThePost() throws Exception {
        Backend backend = Backend.start();
        String author = backend.store.signIn(backend.store.userByPhone("13900000021"));
        // The essay is posted with model masterSay, and its card is expected to carry the 车主说 tag
        // checked below.
        Screens.api(backend, "thread/create/essay", "token", author, "title", "提车一个月", "content", "<p>油耗还行</p>", "model", "masterSay");
        post(backend, author, "山顶的日出值得早起");
        // The reader signs in after both posts exist, so the feed the main screen loads can
        // include them.
        Screens.signIn(backend, "13800000021");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // 30 seconds allows for the feed's first load; the listed screen texts are the failure
        // message.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> shown(root, "山顶的日出值得早起") != null, 30000));
        // The article's card: its white 车主说 is drawn on the blue its placeholder is named for.
        TextView tag = (TextView) Screens.views(root, R.id.tvTag).get(0);
        Bitmap drawn = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(drawn));
        assertEquals("车主说", tag.getText().toString());
        // Pixel (1, 1) sits just inside the tag's corner, on its background rather than on the
        // white text; the hex string keeps the alpha, ff for opaque.
        assertEquals("ff5d88eb", Integer.toHexString(drawn.getPixel(1, 1)));
        // The text view itself may have no listener, so clickable() climbs to the view that
        // handles the tap.
        clickable(shown(root, "山顶的日出值得早起")).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(DynamicDetailNewActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the detail screen through create, start and resume so that it loads the
        // post.
        Activity detail = Robolectric.buildActivity(DynamicDetailNewActivity.class, intent).setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(detailRoot).contains("山顶的日出值得早起"), 10000));
    }

    /** Job 2.2: the follow feed shows the followed users' posts; a group picked in its dialog narrows it. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void followFeedFilteredByAGroup() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> friend = backend.store.userByPhone("13900000022");
        Map<String, Object> clubMate = backend.store.userByPhone("13900000023");
        Screens.api(backend, "thread/create/dynamic", "token", backend.store.signIn(friend), "content", "下班路上的晚霞");
        Screens.api(backend, "thread/create/dynamic", "token", backend.store.signIn(clubMate), "content", "车友会周日集合");
        Map<String, Object> me = Screens.signIn(backend, "13800000022");
        String token = (String) me.get("token");
        Screens.api(backend, "user/follow", "token", token, "follow_id", String.valueOf(friend.get("id")));
        Screens.api(backend, "user/follow", "token", token, "follow_id", String.valueOf(clubMate.get("id")));
        Screens.api(backend, "common/common/addAttentionGroup", "token", token, "name", "车友会");
        Object group = backend.store.find("attention_group", g -> "车友会".equals(g.get("name"))).get(0).get("id");
        // Only clubMate goes into the 车友会 attention group, so filtering by it must keep clubMate's
        // post and drop friend's.
        Screens.api(backend, "common/common/setAttentionGroup", "token", token,
                "favorite_id", String.valueOf(clubMate.get("id")), "group_id", String.valueOf(group));
        Screens.api(backend, "group/group/addUserGroup", "token", token, "user_type_name", "车友会");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        // Tab 0 is the follow tab; this first tap shows the follow feed.
        tabs.getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> fragment(main, HomeFollowFragment.class).getView() != null, 10000));
        View follow = fragment(main, HomeFollowFragment.class).getView();
        assertTrue(Screens.texts(follow).toString(), Screens.waitFor(() -> shown(follow, "下班路上的晚霞") != null
                && shown(follow, "车友会周日集合") != null, 30000));

        // A second tap on the follow tab opens the group picker; the user picks the own group.
        tabs.getChildAt(0).performClick();
        // The wait needs the dialog's view and more than one entry in its group grid, so the pick
        // below is not made on an empty or half-filled adapter.
        assertTrue(Screens.waitFor(() -> fragment(main, HomeGroupDialogFragment.class) != null && fragment(main, HomeGroupDialogFragment.class).getView() != null
                && ((AbsListView) fragment(main, HomeGroupDialogFragment.class).getView().findViewById(R.id.gv_my_group)).getAdapter() != null
                && ((AbsListView) fragment(main, HomeGroupDialogFragment.class).getView().findViewById(R.id.gv_my_group)).getAdapter().getCount() > 1, 10000));
        AbsListView myGroups = fragment(main, HomeGroupDialogFragment.class).getView().findViewById(R.id.gv_my_group);
        // A null view and id 0 are enough for performItemClick; position 0 is the group the test
        // takes as the user's own.
        myGroups.performItemClick(null, 0, 0);
        // Both halves are needed: clubMate's post staying and friend's going shows the feed was
        // narrowed, not emptied or left as it was.
        assertTrue(Screens.texts(follow).toString(), Screens.waitFor(() -> shown(follow, "车友会周日集合") != null
                && shown(follow, "下班路上的晚霞") == null, 10000));
    }

    /** Job 2.2: a followed user's article with a cover shows its picture in the follow feed 15dp below the text and in from both sides. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followFeedArticlePictureKeepsItsMargins() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> friend = backend.store.userByPhone("13900012850");
        Screens.api(backend, "thread/create/essay", "token", backend.store.signIn(friend), "title", "江边的一段路",
                "content", "<p>傍晚沿江开了一圈</p>", "model", "words", "cover", backend.keepFile(Screens.png(0xff2e7d32)));
        Map<String, Object> me = Screens.signIn(backend, "13800012850");
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(friend.get("id")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(0).performClick();
        assertTrue(Screens.waitFor(() -> fragment(main, HomeFollowFragment.class).getView() != null, 10000));
        View follow = fragment(main, HomeFollowFragment.class).getView();
        // A child count of 1 waits until the picture is in the essay view before its layout params
        // are read.
        assertTrue(Screens.texts(follow).toString(), Screens.waitFor(() -> Screens.first(follow, PostMiddleEssayView.class) != null
                && Screens.first(follow, PostMiddleEssayView.class).getChildCount() == 1, 30000));
        ViewGroup.MarginLayoutParams picture = (ViewGroup.MarginLayoutParams)
                Screens.first(follow, PostMiddleEssayView.class).getChildAt(0).getLayoutParams();
        // The margin is read from resources, so the comparison is in pixels at this
        // configuration's density.
        int dp15 = main.getResources().getDimensionPixelSize(R.dimen.dp15);
        assertEquals(dp15, picture.topMargin);
        assertEquals(dp15, picture.leftMargin);
        assertEquals(dp15, picture.rightMargin);
    }

    /** Job 9.5: a user who follows no one taps 发现好友 on the home follow tab and is offered another user. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void findFriendsOffersOtherUsers() {
        Backend backend = Backend.start();
        // The other user is created only so there is someone to offer; the signed-in user follows
        // no one.
        backend.store.userByPhone("13900009515");
        Screens.signIn(backend, "13800009505");
        View list = Screens.open(LocalAttentionListActivity.class, findFriends()).getWindow().getDecorView();
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> Screens.texts(list).contains("user9515"), 10000));
    }

    /** One who follows someone (with no posts) is sent by 发现好友 to the users followed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void findFriendsOpensOnesFollows() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> other = backend.store.userByPhone("13900009516");
        Map<String, Object> me = Screens.signIn(backend, "13800009506");
        Screens.api(backend, "user/follow", "token", (String) me.get("token"), "follow_id", String.valueOf(other.get("id")));
        // Following one user changes where 发现好友 leads: AttentionListActivity here, against
        // LocalAttentionListActivity in the previous test.
        assertEquals(AttentionListActivity.class.getName(), findFriends().getComponent().getClassName());
    }

    /** Taps 发现好友 on the home 关注 tab where drawn; the intent it starts. */
    static Intent findFriends() {
        MainActivity main = Screens.mainTab(0);
        View root = main.getWindow().getDecorView();
        // This first tap, where drawn, goes to the 关注 tab and starts the pager's slide.
        Screens.tapDrawn(root, ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(0));
        // Frames, as the phone draws them, end the pager's slide to 关注 (ViewPager.computeScroll), 发现好友 centred.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Rect drawn = new Rect();
        // Each poll draws a whole frame onto a throwaway bitmap, which lets the pager's scroll
        // advance. The wait ends only when 发现好友 is visible and its on-screen centre is the
        // screen's horizontal centre, that is, when the slide has finished.
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> { root.draw(frame);
            return shown(root, "发现好友") != null && shown(root, "发现好友").getGlobalVisibleRect(drawn) && drawn.centerX() == root.getWidth() / 2; }, 30000));
        // A tap where drawn lands on the right view only once it is in its final place, hence the
        // wait above.
        Screens.tapDrawn(root, shown(root, "发现好友"));
        // Null if the tap started nothing, which the callers' checks then trip over.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown fragment of the class on the main screen, at any depth. */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Starts at the activity's top-level fragments; find() goes down from there.
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment of the type is taken before its own children are searched; otherwise its
            // child manager is searched, and the first hit in list order wins.
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        // null when nothing at any depth has the type; the waits in the tests poll on that.
        return null;
    }

    static void post(Backend backend, String token, String text) {
        // Each post carries an image kept by the backend.
        try {
            Screens.api(backend, "thread/create/dynamic", "token", token, "content", text,
                    "image", backend.keepFile(Screens.png(0xff6a1b9a)));
        } catch (java.io.IOException e) {
            // keepFile's IOException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The shown TextView below the view whose text is the given one ("*part": that holds it), or null. */
    static TextView shown(View view, String text) {
        // A view that is not shown is skipped along with everything under it, so text on hidden
        // pages or tabs is not found.
        if (!view.isShown()) {
            return null;
        }
        // The exact test compares trimmed text. A leading * turns on a contains test on the rest,
        // without trimming: "*日出" would match 山顶的日出值得早起.
        if (view instanceof TextView && (text.equals(String.valueOf(((TextView) view).getText()).trim())
                || text.startsWith("*") && String.valueOf(((TextView) view).getText()).contains(text.substring(1)))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first match found is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that reacts to a click. */
    static View clickable(View view) {
        View v = view;
        // Climbs while no listener is set and the parent is still a View. At the top it stops and
        // returns that view even if it has no listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }
}
