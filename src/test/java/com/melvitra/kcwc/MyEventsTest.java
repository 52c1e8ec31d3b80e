/*
 * Runs an event's sign-up review from end to end. The organiser creates an event that needs
 * review, two users apply, and through the screens the organiser passes one, refuses the other and
 * cancels the event; then each applicant's 活动 notice list is checked while signed in as that
 * applicant. A second test binds one adapter view holder to two items in turn, as recycling would,
 * and checks that the swipe menu follows the item bound last. labelled finds a shown label by
 * depth-first search, and dragsOpen sends a synthetic drag straight to the row's touch
 * interception.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.adapter.PersonalActivityAdapter;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.base.lvwrapper.DataBoundViewHolder;
import com.melvitra.kcwc.databinding.PersonalActivityBinding;
import com.melvitra.kcwc.friend.carplay.ApplyListActivity;
import com.melvitra.kcwc.friend.carplay.activity.PersonalEventActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.me.message.activity.MessageExhibitActivity;
import com.melvitra.kcwc.mvp.model.PersonalActivityModel;
import com.melvitra.kcwc.view.MySwipeMenuLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Job 5.12: a user opens their events, reviews the sign-ups of one, passes an applicant, refuses another and cancels it; the applicants are told. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyEventsTest extends WithBackend {

    @Test
    public void reviewAndPassAnApplicant() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = backend.store.userByPhone("13800000512");
        Map<String, Object> other = backend.store.userByPhone("13900005125");
        Map<String, Object> refused = backend.store.userByPhone("13900005126");
        // This token only makes the backend calls below; the screens use the Screens.signIn
        // session.
        String token = backend.store.signIn(me);
        // need_review is 1, so the applications wait for a decision and the list offers 同意 and 拒绝.
        Screens.api(backend, "thread/activity/create", "token", token, "title", "长江边夜骑", "intro", "江边骑行",
                "scene_type", "2", "begin_time", "2030-07-01 19:00", "end_time", "2030-07-01 22:00",
                "deadline_time", "2030-06-30 20:00", "start", "重庆", "start_city", "重庆", "hold", "南滨路", "dest_city", "重庆",
                "limit_max", "10", "need_review", "1", "visible", "1", "is_master", "0", "org_id", "0", "cover", "");
        Map<String, Object> event = backend.store.find("activity", a -> "长江边夜骑".equals(a.get("title"))).get(0);
        // The refused user applies first, so theirs is the earlier application, shown below the
        // later one.
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(refused),
                "thread_id", String.valueOf(event.get("id")), "num", "1", "remark", "也想去");
        Screens.api(backend, "thread/activity_apply/apply", "token", backend.store.signIn(other),
                "thread_id", String.valueOf(event.get("id")), "num", "1", "remark", "想参加");

        // The screens from here on run as the organiser.
        Screens.signIn(backend, "13800000512");
        Application app = RuntimeEnvironment.getApplication();

        PersonalEventActivity mine = Robolectric.buildActivity(PersonalEventActivity.class,
                new Intent(app, PersonalEventActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("[骑行]长江边夜骑"), 10000));

        // The event's review action opens its sign-ups.
        View review = labelled(root, "报名人审核");
        assertTrue(Screens.texts(root).toString(), review != null);
        ((View) review.getParent()).performClick();
        // The review action's intent is read from the application's shadow rather than the event
        // list's.
        ApplyListActivity list = Screens.open(ApplyListActivity.class, shadowOf(app).getNextStartedActivity());
        View listRoot = list.getWindow().getDecorView();
        String nickname = (String) other.get("nickname");
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> Screens.texts(listRoot).contains(nickname), 10000));
        assertTrue(Screens.texts(listRoot).toString(), Screens.shows(listRoot, "报名时间：" + Screens.TIME));

        // findViewById returns the first match in the tree, the top row, which belongs to the
        // later applicant.
        assertTrue(list.findViewById(R.id.notconsent).isShown());
        Screens.tapDrawn(listRoot, list.findViewById(R.id.consent));
        // The wait polls the first apply record find returns for the event until its check_status
        // is 1.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(1).equals(backend.store.find("activity_apply",
                x -> event.get("id").equals(x.get("thread_id"))).get(0).get("check_status")), 10000));
        // The approved row offers neither 同意 nor 拒绝 any more.
        assertTrue(Screens.texts(listRoot).toString(), Screens.waitFor(() -> !list.findViewById(R.id.notconsent).isShown() && !list.findViewById(R.id.consent).isShown(), 10000));
        // The earlier applicant's row, below, still offers 拒绝; tapped where drawn, it refuses them.
        Screens.tapDrawn(listRoot, Screens.views(listRoot, R.id.notconsent).get(0));
        // Refusal is stored as check_status 2 on the refused user's record.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(2).equals(backend.store.find("activity_apply",
                x -> refused.get("id").equals(x.get("applicant_id"))).get(0).get("check_status")), 10000));

        // The event's 取消活动, tapped where drawn and confirmed, cancels it.
        Screens.tapDrawn(root, (View) labelled(root, "取消活动").getParent());
        // The confirmation is the latest dialog, and its 确定 is tapped where it is drawn.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.tapDrawn(dialog, KoubeiTest.text(dialog, "确定"));
        // event is the map find returned earlier, and its activity_status is read again on each
        // poll until it is 3.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(3).equals(event.get("activity_status")), 10000));

        // The applicant's 活动 list tells of both; the pass's 查看活动, tapped where drawn, opens the event.
        Screens.signIn(backend, "13900005125");
        // Starting it with mine as the context records the intent on mine's shadow, from which the
        // next line opens it.
        MessageExhibitActivity.start(mine, "活动", "7", 0);
        MessageExhibitActivity notices = Screens.open(MessageExhibitActivity.class, shadowOf(mine).getNextStartedActivity());
        RecyclerView rows = notices.findViewById(R.id.rv_messsageStore);
        // All four texts must show: the title and body of both the pass notice and the cancel
        // notice.
        assertTrue(Screens.texts(rows).toString(), Screens.waitFor(() -> Screens.texts(rows).containsAll(Arrays.asList(
                "报名已通过", "您报名的「长江边夜骑」已通过审核", "活动已取消", "您报名的「长江边夜骑」已取消")), 10000));
        // MeTab.find searches only inside the 报名已通过 row, so the tap reaches that notice's 查看活动.
        Screens.tapDrawn(notices.getWindow().getDecorView(), MeTab.find(MeTab.row(rows, "报名已通过"), "查看活动"));
        View opened = Screens.open(SelfDriveDetailActivity.class, shadowOf(notices).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(opened).contains("长江边夜骑"), 10000));

        // The refused applicant is told of the refusal, not of the cancelling.
        Screens.signIn(backend, "13900005126");
        MessageExhibitActivity.start(mine, "活动", "7", 0);
        RecyclerView told = Screens.open(MessageExhibitActivity.class, shadowOf(mine).getNextStartedActivity()).findViewById(R.id.rv_messsageStore);
        assertTrue(Screens.texts(told).toString(), Screens.waitFor(() -> Screens.texts(told).contains("报名未通过"), 10000));
        // This check runs only after 报名未通过 has shown, so the list has loaded before the absence of
        // 活动已取消 is checked.
        assertTrue(Screens.texts(told).toString(), !Screens.texts(told).contains("活动已取消"));
    }

    /** Job 5.12: a row that showed an event with 删除, bound again to one without it, no longer swipes open. */
    @Test
    public void recycledRowWithoutDeleteDoesNotSwipe() {
        PersonalActivityModel.ListBean deletable = new PersonalActivityModel.ListBean();
        // The first item offers 删除 among its buttons.
        deletable.status_button = new ArrayList<>(Arrays.asList("编辑", "删除"));
        // The second item sets only an id and leaves status_button unset, so it offers no 删除.
        PersonalActivityModel.ListBean kept = new PersonalActivityModel.ListBean();
        kept.id = 1;
        PersonalActivityAdapter adapter = new PersonalActivityAdapter(null, null, null);
        adapter.setItems(new ArrayList<>(Arrays.asList(deletable, kept)));
        // A FrameLayout gives the holder a parent to inflate against, and the row is added to it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DataBoundViewHolder<PersonalActivityBinding> holder = adapter.createBoundViewHolder(parent, 0);
        parent.addView(holder.binding.getRoot());
        MySwipeMenuLayout row = holder.binding.mSwipeMenu;

        // The same holder is bound to each item in turn, as a recycled row would be.
        adapter.bindViewHolder(holder, 0);
        assertTrue(dragsOpen(row));
        adapter.bindViewHolder(holder, 1);
        assertFalse(dragsOpen(row));
    }

    /** Whether a drag to the left on the row is taken as a swipe. */
    private static boolean dragsOpen(MySwipeMenuLayout row) {
        // The DOWN at x 600 and the MOVE to x 300 on the same y form a 300-pixel drag to the left
        // with no vertical drift; the row takes it as a swipe only if the second call returns
        // true.
        row.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 20, 0));
        return row.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 300, 20, 0));
    }

    /** The shown TextView below the view whose text is the label. */
    private static View labelled(View view, String label) {
        // contentEquals compares any CharSequence, so a styled text still matches its plain label;
        // hidden views are never returned.
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, so the first shown match wins; with no match
        // the result is null.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
