/*
 * Drives the store back-office screens reached from the me tab, signed in as staff of store 301.
 * The first test seeds two five-star evaluations through the API, then goes from the store home to
 * the evaluation list, the batch-reply list and the single-reply screen. It checks that a reply is
 * stored on the evaluation and when the batch 回复 button is enabled. The second test edits the
 * store phone in its base info, checks the store API reports the new number, and writes the old
 * number back in a finally block. Rows are found by their text with row, and signInMerchant is
 * also used by other test classes.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.storemanager.StoreBaseInfoActivity;
import com.melvitra.kcwc.me.storemanager.StoreManagerHomeActivity;
import com.melvitra.kcwc.me.storemanager.evaluate.BatchOneResponseActivity;
import com.melvitra.kcwc.me.storemanager.evaluate.BatchReplyActivity;
import com.melvitra.kcwc.me.storemanager.evaluate.StoreEvaluateManagerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 9.19: the store back-office from the me tab: the store's home, a reply to a customer's evaluation (one, and the batch list), the base info. */
public class StoreBackOfficeTest extends WithBackend {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyToACustomersEvaluation() throws Exception {
        Backend backend = Backend.start();
        // A customer evaluates the Nissan dealer (store 301).
        String customer = backend.store.signIn(backend.store.userByPhone("13800001901"));
        // Posted through the API path the app uses, as a signed-in customer, for store 301, the
        // store of the merchant signed in below.
        Screens.api(backend, "orgshop/detail/save_comment", "token", customer, "org_id", "301", "text", "服务很周到", "star", "5");
        // The first stored comment with this text is kept, so the checks further down can read its
        // reply entry; the text must not match any other seeded comment.
        Map<String, Object> comment = backend.store.find("shop_comment", c -> "服务很周到".equals(c.get("text"))).get(0);
        // A second evaluation, needed at the end so that one row can be unchosen while another
        // stays chosen.
        Screens.api(backend, "orgshop/detail/save_comment", "token", customer, "org_id", "301", "text", "环境也干净", "star", "5");

        // Comes before the tap on the me tab, so the store screens open with the account already
        // carrying store 301.
        signInMerchant(backend, "13900000011", 301);
        StoreManagerHomeActivity home = Screens.open(StoreManagerHomeActivity.class, MeTab.tap("店铺管理"));
        TextView name = home.findViewById(R.id.sponsorNameTv);
        // The name appears only after the store's data loads, so the test waits up to ten seconds
        // instead of reading it at once.
        assertTrue(Screens.waitFor(() -> "渝北日产4S店".equals(name.getText().toString()), 10000));

        home.findViewById(R.id.storeEvaluateLl).performClick();
        StoreEvaluateManagerActivity evaluations = Screens.open(StoreEvaluateManagerActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = evaluations.findViewById(R.id.evaluate_list);
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(() -> row(list, "服务很周到") >= 0, 10000));
        // An index among the list's laid-out children, used both to get the child view and as the
        // position for the item click below.
        int position = row(list, "服务很周到");
        assertTrue(Screens.texts(list).toString(), Screens.shows(list.getChildAt(position), Screens.TIME));
        // 批量回复 lists it too, with no order or salesperson label that has nothing after it.
        View root = evaluations.getWindow().getDecorView();
        Screens.tapDrawn(root, KoubeiTest.text(root, "批量回复"));
        BatchReplyActivity batch = Screens.open(BatchReplyActivity.class, shadowOf(evaluations).getNextStartedActivity());
        ListView batchList = batch.findViewById(R.id.listView);
        assertTrue(Screens.waitFor(() -> row(batchList, "服务很周到") >= 0, 10000));
        List<String> labels = Screens.texts(batchList.getChildAt(row(batchList, "服务很周到")));
        // Neither label may appear on the row of a plain store evaluation.
        assertFalse(labels.toString(), labels.contains("我要看预约编号：") || labels.contains("抢单人："));
        // 回复 addresses nobody until a row is chosen: it starts disabled and grey, and choosing a row enables it.
        View batchRoot = batch.getWindow().getDecorView();
        View replyAll = batch.findViewById(R.id.batchReplyBtn);
        Screens.tapDrawn(batchRoot, replyAll);
        // A tap on the disabled button must start no screen, which the shadow's queue of started
        // activities shows.
        assertNull(shadowOf(batch).getNextStartedActivity());
        // The disabled state also shows in the background, a plain colour drawable in this grey.
        assertEquals(0xFFBDBDBD, ((android.graphics.drawable.ColorDrawable) replyAll.getBackground()).getColor());
        Screens.tapDrawn(batchRoot, batchList.getChildAt(row(batchList, "服务很周到")));
        assertTrue(Screens.waitFor(replyAll::isEnabled, 2000));
        // The single reply opens from the evaluation list screen, not the batch list, so its
        // intent is read from the evaluations shadow.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        BatchOneResponseActivity reply = Screens.open(BatchOneResponseActivity.class, shadowOf(evaluations).getNextStartedActivity());

        // The reply starts with the mention of the customer; that alone is refused.
        reply.findViewById(R.id.title_function_btn_right).performClick();
        // Sending with only the mention already in the field is refused with this toast, and no
        // reply is written.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(comment.get("reply"));
        EditText content = reply.findViewById(R.id.contentEt);
        // append rather than setText keeps the mention already in the field, so the reply sent is
        // the mention followed by this text.
        content.append("感谢您的认可，欢迎再来");
        reply.findViewById(R.id.title_function_btn_right).performClick();
        // The reply is stored after the request completes, so the test waits for a reply entry on
        // the comment map kept above.
        assertTrue(Screens.waitFor(() -> comment.get("reply") != null, 10000));
        assertNotNull(comment.get("reply"));
        // The stored reply is a map whose text holds the whole content; contains is used because
        // the mention comes first.
        assertTrue(String.valueOf(((Map<?, ?>) comment.get("reply")).get("text")).contains("感谢您的认可，欢迎再来"));
        // With every row chosen (全选), unchoosing one keeps 回复 for the others.
        assertTrue(Screens.waitFor(() -> row(batchList, "环境也干净") >= 0, 10000));
        Screens.tapDrawn(batchRoot, KoubeiTest.text(batchRoot, "全选"));
        Screens.tapDrawn(batchRoot, batchList.getChildAt(row(batchList, "环境也干净")));
        // waitFor returning false means the button never became disabled within a second after one
        // of the chosen rows was unchosen.
        assertFalse(Screens.waitFor(() -> !replyAll.isEnabled(), 1000));
    }

    @Test
    public void changeTheStoresPhoneInItsBaseInfo() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> merchant = signInMerchant(backend, "13900000012", 301);
        StoreManagerHomeActivity home = Screens.open(StoreManagerHomeActivity.class, MeTab.tap("店铺管理"));
        TextView phone = home.findViewById(R.id.phoneTv);
        // The phone shown on the store home must first be the seeded number, which the finally
        // block puts back.
        assertTrue(Screens.waitFor(() -> "023-60000001".equals(phone.getText().toString()), 10000));
        home.findViewById(R.id.baseInfoLl).performClick();
        StoreBaseInfoActivity info = Screens.open(StoreBaseInfoActivity.class, shadowOf(home).getNextStartedActivity());
        EditText phoneEdit = info.findViewById(R.id.phoneEt);
        // The test waits until the field holds the loaded number before replacing it.
        assertTrue(Screens.waitFor(() -> "023-60000001".equals(phoneEdit.getText().toString()), 10000));
        try {
            phoneEdit.setText("023-61234567");
            info.findViewById(R.id.title_function_btn).performClick();
            assertTrue(Screens.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
            // The store's page now shows the new number.
            assertTrue(Screens.api(backend, "orgshop/detail/appIndex", "token", String.valueOf(merchant.get("token"))).contains("023-61234567"));
        } finally {
            // Runs even when an assertion fails, writing the original number back through the save
            // API so later tests that read store 301's phone find it unchanged.
            Screens.api(backend, "orgshop/detail/save", "token", String.valueOf(merchant.get("token")), "id", "301", "tel", "023-60000001");
        }
    }

    /**
     * Returns the index of the first laid-out child whose texts contain text, or -1; a row
     * scrolled out of view has no child and is not found.
     */
    static int row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Signs a dealer's staff member in, with the store id the account of such a user carries. */
    static Map<String, Object> signInMerchant(Backend backend, String phone, int orgId) {
        // The callback sets org_id on the signed-in account's user info, so the account carries
        // orgId as its store.
        return Screens.signIn(backend, phone, account -> account.userInfo.org_id = orgId);
    }
}
