/*
 * Robolectric tests of asking questions in iAsk against the in-process backend, run on a 360x640
 * dp xhdpi screen with native graphics. The first test fills in the question screen, returns a
 * picked photo as an activity result, chooses a tag in the tag dialog and checks the stored ask
 * row. The second makes a user an expert by editing the store, asks through the expert's page and
 * checks the expert's answer count. The third checks that the privacy row starts exactly one
 * activity. textView searches the view tree depth first for a shown TextView with a given text.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.databinding.ActivityUserPageBottomBinding;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.iask.IaskCreateQuesActivity;
import com.melvitra.kcwc.iask.IaskHomeActivity;
import com.melvitra.kcwc.iask.IaskTagDialogFragment;
import com.melvitra.kcwc.setting.privacy.PrivacyTypesActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13.2: a signed-in user opens "ask a question" from the iAsk home, types it and posts it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskQuestionTest extends WithBackend {

    private static final String PHONE = "13800000132";
    private static final String QUESTION = "轩逸的油耗在城市里大概是多少？";

    @Test
    public void askAQuestion() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);

        // The iAsk home's "ask" entry opens the question screen.
        IaskHomeActivity home = Robolectric.buildActivity(IaskHomeActivity.class).setup().get();
        home.findViewById(R.id.iaskhome_createQueLv).performClick();
        IaskCreateQuesActivity ask = Screens.open(IaskCreateQuesActivity.class, shadowOf(home).getNextStartedActivity());

        // The type keeps its first category; the user types the question, tags it in the picker and posts it.
        ((EditText) ask.findViewById(R.id.input_textEd)).setText(QUESTION);
        // The add cell reads 添加 and picks a photo; once uploaded, the photo's cell reads 删除 and 添加 moves on.
        GridView photos = ask.findViewById(R.id.iaskanswer_GV);
        // Before any photo is added, the grid holds only the add cell, so its first child is the
        // one to tap.
        assertEquals(List.of("添加"), Screens.texts(photos));
        Screens.tapDrawn(ask.getWindow().getDecorView(), photos.getChildAt(0));
        // The picker is started for a result. Peeking leaves that start queued, so the get call
        // below answers the same intent.
        assertTrue(Screens.waitFor(() -> shadowOf(ask).peekNextStartedActivityForResult().intent.getComponent().getClassName()
                .equals(ImageGridActivity.class.getName()), 5000));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.png");
        Files.write(photo.toPath(), Screens.png(0xff1565c0));
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        // The picker's answer comes back with result code 1004 and an extra_result_items list
        // holding one ImageItem, whose path points at the PNG written just above in the cache dir.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(List.of(item))));
        // After the upload, the grid shows a 删除 cell for the photo followed by the add cell; the
        // failure message prints the texts seen.
        assertTrue(Screens.texts(photos).toString(), Screens.waitFor(() -> List.of("删除", "添加").equals(Screens.texts(photos)), 10000));
        ViewGroup chips = ask.findViewById(R.id.tagFl);
        // The last chip in the tag row opens the tag picker, which is then found using its class's
        // simple name as the fragment tag.
        Screens.tapDrawn(ask.getWindow().getDecorView(), chips.getChildAt(chips.getChildCount() - 1));
        String pickerTag = IaskTagDialogFragment.class.getSimpleName();
        assertTrue(Screens.waitFor(() -> ask.getSupportFragmentManager().findFragmentByTag(pickerTag) != null, 10000));
        DialogFragment picker = (DialogFragment) ask.getSupportFragmentManager().findFragmentByTag(pickerTag);
        View dialog = picker.getDialog().getWindow().getDecorView();
        // The tag list loads after the dialog shows, so the test waits for 保养 before tapping it
        // and then the confirm button.
        assertTrue(Screens.texts(dialog).toString(), Screens.waitFor(() -> Screens.texts(dialog).contains("保养"), 10000));
        Screens.tapDrawn(dialog, textView(dialog, "保养"));
        Screens.tapDrawn(dialog, dialog.findViewById(R.id.sureTv));
        assertTrue(Screens.waitFor(() -> Screens.texts(chips).contains("保养"), 10000));
        ask.findViewById(R.id.title_rightBtn).performClick();

        // Posting is checked in the store. The ask row with the question text must belong to the
        // signed-in user, its images value must start with the backend's files/get URL, and its
        // tag must contain 保养. The screen then has to finish.
        assertTrue(Screens.waitFor(() -> !backend.store.find("ask", q -> QUESTION.equals(q.get("content"))).isEmpty(), 10000));
        List<Map<String, Object>> asks = backend.store.find("ask", q -> QUESTION.equals(q.get("content")));
        assertEquals(user.get("id"), asks.get(0).get("user_id"));
        assertTrue(String.valueOf(asks.get(0).get("images")).startsWith(backend.baseUrl() + "files/get?id="));
        assertTrue(String.valueOf(asks.get(0).get("tag")), String.valueOf(asks.get(0).get("tag")).contains("保养"));
        assertTrue(Screens.waitFor(ask::isFinishing, 10000));
    }

    /** Job 13.2 to an expert: a passed expert's article names the expert, and the expert's user page asks the expert. */
    @Test
    public void askAnExpertFromTheirArticleAndPage() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> expert = backend.store.userByPhone("13900001321");
        String expertToken = backend.store.signIn(expert);
        // Applies as an expert with category 1. The title 资深汽修技师 given here is what the article
        // page must show later.
        Screens.api(backend, "ask/Askexpert/add", "token", expertToken, "real_name", "刘工", "authenticate", "资深汽修技师", "cate_ids", "1");
        backend.store.find("ask_expert", e -> expert.get("id").equals(e.get("user_id"))).get(0).put("status", 2); // the platform passes the application
        Screens.api(backend, "thread/create/essay", "token", expertToken, "title", "冬季保养要点", "content", "<p>先检查防冻液。</p>", "model", "words");
        int essay = (Integer) backend.store.find("thread", t -> "冬季保养要点".equals(t.get("title"))).get(0).get("id");
        Screens.signIn(backend, "13800001322");

        EssayDetailActivity detail = Robolectric.buildActivity(EssayDetailActivity.class,
                new Intent(RuntimeEnvironment.application, EssayDetailActivity.class).putExtra("id", essay)).setup().get();
        View page = detail.getWindow().getDecorView();
        // The article page must show its author's expert title, and it is polled for up to ten
        // seconds.
        assertTrue(Screens.texts(page).toString(), Screens.waitFor(() -> Screens.texts(page).contains("资深汽修技师"), 10000));

        UserPageActivity home = Robolectric.buildActivity(UserPageActivity.class,
                new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) expert.get("id"))).setup().get();
        // The bottom bar's data binding is recovered from its attention view, which gives direct
        // access to relayLayout and the answer views.
        ActivityUserPageBottomBinding bottom = DataBindingUtil.findBinding(home.findViewById(R.id.attentionTv));
        // The bar's 提问 shows before the page's user has loaded, and asks nobody until then: wait for the user's name.
        View homeRoot = home.getWindow().getDecorView();
        assertTrue(Screens.texts(homeRoot).toString(), Screens.waitFor(() -> Screens.texts(homeRoot).contains(String.valueOf(expert.get("nickname")))
                && bottom.relayLayout.isShown() && bottom.relayLayout.hasOnClickListeners(), 10000));
        bottom.relayLayout.performClick();
        // The 提问 tap starts the question screen for this expert. The stored row's to_user_id is
        // compared with the expert's id as strings.
        IaskCreateQuesActivity ask = Screens.open(IaskCreateQuesActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) ask.findViewById(R.id.input_textEd)).setText("冬天多久换一次防冻液？");
        ask.findViewById(R.id.title_rightBtn).performClick();
        assertTrue(Screens.waitFor(() -> !backend.store.find("ask", q -> "冬天多久换一次防冻液？".equals(q.get("content"))
                && String.valueOf(expert.get("id")).equals(String.valueOf(q.get("to_user_id")))).isEmpty(), 10000));

        // On the expert's own page, the 回答 entry counts the question waiting for an answer.
        Screens.signIn(backend, "13900001321");
        UserPageActivity own = Robolectric.buildActivity(UserPageActivity.class,
                new Intent(RuntimeEnvironment.application, UserPageActivity.class).putExtra("id", (int) (Integer) expert.get("id"))).setup().get();
        ActivityUserPageBottomBinding mine = DataBindingUtil.findBinding(own.findViewById(R.id.attentionTv));
        // Signed in as the expert, the own page's answer entry must show, with its count reading 1
        // for the question just asked.
        assertTrue(Screens.waitFor(() -> mine.answerLayout.isShown() && "1".equals(mine.answerNumberTip.getText()), 10000));
    }

    /** On a question to an expert, the privacy row opens the privacy settings only, not the expert's page too. */
    @Test
    public void privacyRowOnAQuestionToAnExpert() throws Exception {
        Screens.signIn(Backend.start(), "13800001323");
        // An EXPERT_ID extra of 7 opens the question screen as a question addressed to an expert.
        IaskCreateQuesActivity ask = Robolectric.buildActivity(IaskCreateQuesActivity.class, new Intent(RuntimeEnvironment.application,
                IaskCreateQuesActivity.class).putExtra(IaskCreateQuesActivity.EXTRA_EXPERT_ID, 7)).setup().get();
        Screens.tapDrawn(ask.getWindow().getDecorView(), ask.findViewById(R.id.privacyLayout));
        // Exactly one start is allowed: the privacy settings first, and then the queue must be
        // empty.
        assertEquals(PrivacyTypesActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    /** The shown TextView below the root that shows the text. */
    private static View textView(View root, String text) {
        // Matches only a shown TextView whose text equals the given text exactly; contentEquals
        // compares against any CharSequence, styled text included.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Walks the children depth first in order and returns the first match. For a view that is
        // not a group the loop never runs, and null means no shown match was found.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
