/*
 * Covers applying to be an expert and an expert's question lists, against the test backend.
 * applyAsExpert fills the form through fill, answers the image picker with a PNG for the ID card
 * and submits. It then reads the ask_expert row, with status 1 while the application waits for
 * review, and expects a second form to refuse another try. applicationNeedsIdCard submits without
 * the photo and expects a refusal and no row. myQuestionsAndAskedToMe passes an application by
 * setting status 2. It then checks that the iAsk home's answer entry lists only questions asked to
 * the user, while the pager's first page lists the user's own question, which opens its detail
 * screen.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.iask.ExpertAddActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.iask.MyaskQuesActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 13.6: a user applies to be an expert (with an ID card photo); an expert sees the questions asked to them and their own. */
public class ExpertApplyTest extends WithBackend {

    /**
     * Fills every text field of the form, leaving out the photo; only the real name differs
     * between tests.
     */
    private static void fill(ExpertAddActivity add, String name) {
        ((EditText) add.findViewById(R.id.experadd_nameEd)).setText(name);
        ((EditText) add.findViewById(R.id.experadd_vertifyEd)).setText("汽车维修高级技师");
        ((EditText) add.findViewById(R.id.experadd_infoEd)).setText("在4S店做了十年维修");
        ((EditText) add.findViewById(R.id.experadd_idcardNumEd)).setText("110101199001011234");
    }

    @Test
    public void applyAsExpert() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000161");
        // As the profile editor opens the application.
        ExpertAddActivity add = Robolectric.buildActivity(ExpertAddActivity.class).setup().get();
        fill(add, "李明");

        // The ID card photo comes back from the image picker and is uploaded.
        add.findViewById(R.id.experadd_idcardPicIv).performClick();
        // Only the picker's request intent is needed; its answer is built by hand.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.application.getCacheDir(), "idcard.png");
        Files.write(photo.toPath(), Screens.png(Color.BLUE));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers with 1004 as the result code and the ImageItem list under extra_result_items,
        // the shape the screen reads.
        shadowOf(add).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        // The condition never holds, so this spends 2000 ms before the form is submitted.
        Screens.waitFor(() -> false, 2000);

        add.findViewById(R.id.expertadd_subBtn).performClick();
        // Polls for up to 10 s for the user's ask_expert row.
        assertTrue(Screens.waitFor(() -> !backend.store.find("ask_expert", e -> me.get("id").equals(e.get("user_id"))).isEmpty(), 10000));
        Map<String, Object> row = backend.store.find("ask_expert", e -> me.get("id").equals(e.get("user_id"))).get(0);
        assertEquals("李明", row.get("real_name"));
        // A fresh application is stored with status 1; the other tests set 2 to pass one.
        assertEquals(1, row.get("status"));
        assertTrue(String.valueOf(row.get("card_img")).length() > 0);
        // The form closes after a successful submit.
        assertTrue(Screens.waitFor(add::isFinishing, 10000));

        // While the application waits for review, applying again is refused with the app's own word.
        ExpertAddActivity again = Robolectric.buildActivity(ExpertAddActivity.class).setup().get();
        TextView submit = again.findViewById(R.id.expertadd_subBtn);
        // A new form loads the pending application and relabels its submit button 等待审核.
        assertTrue(Screens.waitFor(() -> "等待审核".contentEquals(submit.getText()), 10000));
        submit.performClick();
        // Clicking that button then only raises the 正在审核中 toast.
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
    }

    /** Job 13.6's rule: without the ID card photo the application is refused with the app's own word. */
    @Test
    public void applicationNeedsIdCard() {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000162");
        ExpertAddActivity add = Robolectric.buildActivity(ExpertAddActivity.class).setup().get();
        // The condition never holds, so this spends 1000 ms before the form is filled.
        Screens.waitFor(() -> false, 1000);
        fill(add, "赵强");
        add.findViewById(R.id.expertadd_subBtn).performClick();
        // The photo check fails even with every text field filled.
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rows = backend.store.find("ask_expert", e -> me.get("id").equals(e.get("user_id")));
        // The refusal leaves no application stored for the user.
        assertTrue(rows.isEmpty());
    }

    /** Job 13.6: a passed expert opens "asked to me" from the iAsk home's answer entry, then their own questions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myQuestionsAndAskedToMe() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> me = Screens.signIn(backend, "13800000163");
        // The token from the signed-in map is passed to the API as text.
        String token = String.valueOf(me.get("token"));
        // The user's own open question (type 0) is posted before the user applies.
        Screens.api(backend, "thread/create/ask", "token", token, "content", "我的车异响怎么办？", "type", "0", "cate_id", "1");
        Screens.api(backend, "ask/Askexpert/add", "token", token, "real_name", "周师傅", "authenticate", "钣金喷漆", "cate_ids", "1");
        // The operator passes the application.
        backend.store.find("ask_expert", e -> me.get("id").equals(e.get("user_id"))).get(0).put("status", 2);
        Map<String, Object> asker = backend.store.userByPhone("13800000165");
        // Another user's question is sent to this user through to_user_id with type 1.
        Screens.api(backend, "thread/create/ask", "token", backend.store.signIn(asker), "content", "车门凹陷能不喷漆修复吗？", "type", "1", "cate_id", "1",
                "to_user_id", String.valueOf(me.get("id")));

        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        // The answer entry starts the screen of questions asked to the user.
        home.findViewById(R.id.iaskhome_answerLL).performClick();
        MyaskQuesActivity mine = Screens.open(MyaskQuesActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(Screens.waitFor(() -> shows(mine, "车门凹陷能不喷漆修复吗？"), 10000));
        // That page holds only questions asked to the user, not ones the user posted.
        assertFalse(shows(mine, "我的车异响怎么办？"));

        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.pager)).setCurrentItem(0, false);
        // Page 0 lists the user's own questions, which load when the page shows.
        assertTrue(Screens.waitFor(() -> shows(mine, "我的车异响怎么办？"), 10000));
        // 我提出的's list loads whole (its refresh layout found), so a tap on the question where it is drawn opens it.
        View page = mine.getWindow().getDecorView();
        View question = MeTab.find(page, "我的车异响怎么办？");
        int[] at = new int[2];
        question.getLocationInWindow(at);
        // Taps the question's centre in window coordinates through the decor view, so the tap
        // reaches whatever is drawn there.
        Screens.tap(page, at[0] + question.getWidth() / 2f, at[1] + question.getHeight() / 2f);
        // Waits up to 2 s for the tap to start an activity.
        Screens.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null, 2000);
        // The detail screen must open from the intent the tap started.
        Screens.open(ComAskdetailActivity.class, shadowOf(mine).getNextStartedActivity());
    }

    /**
     * Matches substrings across every text in the activity's window.
     */
    private static boolean shows(android.app.Activity activity, String text) {
        return Screens.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
}
