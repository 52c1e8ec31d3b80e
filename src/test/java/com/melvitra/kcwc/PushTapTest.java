package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.message.activity.AtMeMessageActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.ticket.TicketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 10.9: tapping a push notification opens the main screen, which lands on the push's page (comments, @me). */
public class PushTapTest extends WithBackend {

    @Test
    public void aCommentPushLandsOnTheCommentsAndAnAtMePushOnTheMentions() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000422");
        Screens.api(backend, "thread/create/dynamic", "token", (String) me.get("token"), "content", "新车提车");
        int post = (Integer) backend.store.find("thread", t -> me.get("id").equals(t.get("user_id"))).get(0).get("id");
        String other = backend.store.signIn(backend.store.userByPhone("13900000432"));
        Screens.api(backend, "comment/comment/publish", "token", other, "resource_id", String.valueOf(post), "text", "恭喜提车");
        Screens.api(backend, "thread/create/dynamic", "token", other, "content", "@" + me.get("nickname") + " 改天试驾");

        MessageNodeletActivity comments = (MessageNodeletActivity) land("{\"module\":\"comment\",\"data\":{\"id\":" + post + ",\"type\":\"comment\"}}",
                MessageNodeletActivity.class);
        View commentsRoot = comments.getWindow().getDecorView();
        assertTrue(Screens.texts(commentsRoot).toString(), Screens.waitFor(() -> Screens.texts(commentsRoot).stream().anyMatch(t -> t.contains("恭喜提车")), 10000));
        // The comment and the post it is on, each once (no quoted comment, no title repeating the post).
        assertEquals(Screens.texts(commentsRoot).toString(), 1, Screens.texts(commentsRoot).stream().filter(t -> t.contains("恭喜提车")).count());
        assertEquals(Screens.texts(commentsRoot).toString(), 1, Screens.texts(commentsRoot).stream().filter(t -> t.contains("新车提车")).count());

        AtMeMessageActivity atMe = (AtMeMessageActivity) land("{\"module\":\"atme\",\"data\":{\"id\":0,\"type\":\"atme\"}}", AtMeMessageActivity.class);
        View atMeRoot = atMe.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(atMeRoot).stream().anyMatch(t -> t.contains("改天试驾")), 10000));
    }

    /**
     * Jobs 7.3, 7.5, 7.6, 7.9: with the app running, a second equal list push (id 0) opens its page again
     * after going back; a push whose route fails comes back to the main screen once and is not routed again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondEqualPushOpensItsPageAgainAndAFailedOneDoesNotLoop() {
        Screens.signIn(Backend.start(), "13800000422");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        for (int tap = 1; tap <= 2; tap++) {
            // The running main screen (singleTask) is paused, given the tap's intent and resumed.
            main.pause().newIntent(notificationTapped("{\"module\":\"ticketcert\",\"data\":{\"id\":0,\"type\":\"ticket_my\"}}")).resume();
            TicketActivity tickets = Screens.open(TicketActivity.class, shadowOf(main.get()).getNextStartedActivity());
            View root = tickets.getWindow().getDecorView();
            assertTrue("tap " + tap, Screens.waitFor(() -> Screens.texts(root).contains("您还没有购票/领取门票哦！"), 10000));
            Screens.tapDrawn(root, tickets.findViewById(R.id.title_bar_back));
            assertTrue(tickets.isFinishing());
        }
        // A push with no data fails its route, which sends the payload back to the main screen.
        main.pause().newIntent(notificationTapped("{\"module\":\"comment\"}")).resume();
        Intent back = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        main.pause().newIntent(back).resume();
        for (Intent next; (next = shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The push SDK reports the tapped notification; the main screen routes its extra to the page it lands on. */
    private static android.app.Activity land(String extra, Class<? extends android.app.Activity> page) {
        MainActivity main = Screens.open(MainActivity.class, notificationTapped(extra));
        Intent next = shadowOf(main).getNextStartedActivity();
        return Screens.open(page, next);
    }

    /** The intent the push receiver starts for a tapped notification with the extra. */
    private static Intent notificationTapped(String extra) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        new MotoJpushReciever().onReceive(RuntimeEnvironment.getApplication(), opened);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
