package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.businessconcerns.AddCustomerActivity;
import com.melvitra.kcwc.businessconcerns.BusinessAttentionActivity;
import com.melvitra.kcwc.businessconcerns.CustomerFileActivity;
import com.melvitra.kcwc.businessconcerns.FragmentContainerActivity;
import com.melvitra.kcwc.potentialcustomertrack.CustomerInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 11.6: a salesperson adds a customer in the business follow-up, opens the customer's file and edits it. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BusinessFollowTest extends WithBackend {

    @Test
    public void addACustomerAndOpenTheFile() {
        Backend backend = Backend.start();
        Map<String, Object> saler = StoreBackOfficeTest.signInMerchant(backend, "13900000021", 302);
        BusinessAttentionActivity follow = Screens.open(BusinessAttentionActivity.class, MeTab.tap("业务关注"));
        Screens.waitFor(() -> false, 500);

        // The title's + opens the menu; its first item adds a customer.
        follow.findViewById(R.id.title_function_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Screens.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null, 10000));
        ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        Screens.waitFor(() -> menu.getChildCount() > 0, 3000);
        menu.getChildAt(0).findViewById(R.id.select).performClick();
        AddCustomerActivity add = Screens.open(AddCustomerActivity.class, shadowOf(follow).getNextStartedActivity());

        EditText name = add.findViewById(R.id.add_customer_name);
        EditText tel = add.findViewById(R.id.add_customer_tel);
        add.findViewById(R.id.add_customer_submit).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("陈先生");
        tel.setText("13800001106");
        add.findViewById(R.id.add_customer_submit).performClick();
        assertTrue(Screens.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> mine = backend.store.find("customer", c -> saler.get("id").equals(c.get("owner_id")));
        assertEquals(1, mine.size());
        assertEquals("13800001106", mine.get(0).get("tel"));

        // The list shows the new customer; tapping the row opens the customer's file.
        ListView list = follow.findViewById(R.id.attention_lv);
        assertTrue(Screens.texts(follow.getWindow().getDecorView()).toString(), Screens.waitFor(() -> StoreBackOfficeTest.row(list, "陈先生") >= 0, 10000));
        int position = StoreBackOfficeTest.row(list, "陈先生");
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        CustomerInfoActivity file = Screens.open(CustomerInfoActivity.class, shadowOf(follow).getNextStartedActivity());
        // The file is the customer's, under the name the salesperson entered.
        assertTrue(Screens.texts(file.getWindow().getDecorView()).toString(), Screens.waitFor(() ->
                "陈先生".equals(((TextView) file.findViewById(R.id.user_name)).getText().toString()), 10000));

        // 客户档案 opens the read-only file: each value beside its label.
        tapDrawn(file, file.findViewById(R.id.key_file));
        CustomerFileActivity record = Screens.open(CustomerFileActivity.class, shadowOf(file).getNextStartedActivity());
        assertTrue(Screens.texts(record.getWindow().getDecorView()).toString(), Screens.waitFor(() -> row(record, "称呼").contains("陈先生"), 10000));
        // 编辑 opens the editable file; a company typed there is saved (保存) and the file shows it. Both words stand clear of the screen's edge.
        assertClear(record, "编辑");
        tapDrawn(record, MeTab.find(record.getWindow().getDecorView(), "编辑"));
        Intent editing = shadowOf(record).getNextStartedActivity();
        FragmentContainerActivity edit = Screens.open(FragmentContainerActivity.class, editing);
        assertTrue(Screens.waitFor(() -> row(edit, "称呼").contains("陈先生"), 10000));
        // The phone, which the form sends back but has no input for, shows in the form too.
        assertTrue(row(edit, "手机号").toString(), row(edit, "手机号").contains("13800001106"));
        Screens.first((android.view.View) MeTab.find(edit.getWindow().getDecorView(), "单位").getParent(), EditText.class).setText("渝北车行");
        assertClear(edit, "保存");
        tapDrawn(edit, MeTab.find(edit.getWindow().getDecorView(), "保存"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), Screens.waitFor(() -> edit.isFinishing(), 10000));
        shadowOf(record).receiveResult(editing, Activity.RESULT_OK, null);
        assertTrue(row(record, "单位").toString(), Screens.waitFor(() -> row(record, "单位").contains("渝北车行"), 10000));
    }

    /** The shown texts of the row that holds the label. */
    private static List<String> row(Activity activity, String label) {
        android.view.View l = MeTab.find(activity.getWindow().getDecorView(), label);
        return l == null ? java.util.Collections.emptyList() : Screens.texts((android.view.View) l.getParent());
    }

    /** The word ends short of the window's right edge. */
    private static void assertClear(Activity activity, String word) {
        android.view.View view = MeTab.find(activity.getWindow().getDecorView(), word);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(word, at[0] + view.getWidth() < activity.getWindow().getDecorView().getWidth());
    }

    /** Taps the view where it is drawn. */
    private static void tapDrawn(Activity activity, android.view.View view) {
        Screens.tapDrawn(activity.getWindow().getDecorView(), view);
        Screens.waitFor(() -> false, 300);
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
