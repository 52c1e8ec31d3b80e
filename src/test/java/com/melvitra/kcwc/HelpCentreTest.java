/*
 * Covers the help centre opened from the me tab's 帮助中心 row. The first test waits for the
 * hot-question list, then searches 密码 and expects the heading to switch to 相关问题 with one result.
 * It then opens that article and follows the related link under it. The second test submits an
 * empty search and expects a refusing toast.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.helper.HelperDetailActivity;
import com.melvitra.kcwc.me.helper.HelperSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9.12: the help centre from the me tab: hot questions, a search, an article and its related links. */
public class HelpCentreTest extends WithBackend {

    @Test
    public void searchAHelpArticleAndFollowARelatedLink() {
        Screens.signIn(Backend.start(), "13800000413");
        HelperSearchActivity search = Screens.open(HelperSearchActivity.class, MeTab.tap("帮助中心"));
        ListView list = search.findViewById(R.id.helpersearch_lv);
        TextView heading = search.findViewById(R.id.helpersearch_titletv);
        // A known title appearing is the sign the hot questions have loaded; only then is the
        // heading checked.
        assertTrue(Screens.waitFor(() -> MeTab.row(list, "如何发布帖子") != null, 10000));
        assertEquals("热点问题", heading.getText().toString());

        search.<EditText>findViewById(R.id.helpersearch_seektv).setText("密码");
        search.findViewById(R.id.helpersearch_submitiv).performClick();
        assertTrue(Screens.waitFor(() -> "相关问题".equals(heading.getText().toString()) && MeTab.row(list, "如何修改密码") != null, 10000));
        // Exactly one row matches 密码, so the search replaced the hot questions rather than keeping
        // them.
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 is the single result the count just proved.
        list.performItemClick(MeTab.row(list, "如何修改密码"), 0, 0);

        HelperDetailActivity detail = Screens.open(HelperDetailActivity.class, shadowOf(search).getNextStartedActivity());
        TextView name = detail.findViewById(R.id.helperDetail_name);
        assertTrue(Screens.waitFor(() -> "如何修改密码".equals(name.getText().toString()), 10000));
        // The other article of the same module is linked below it.
        LinearLayout links = detail.findViewById(R.id.helperDetail_linklyaout);
        assertTrue(Screens.waitFor(() -> MeTab.find(links, "如何进行车主认证") != null, 10000));
        MeTab.find(links, "如何进行车主认证").performClick();
        // The link starts another detail screen; its id extra must be 2, and a missing extra would
        // read 0 and fail.
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void anEmptySearchIsRefused() {
        Screens.signIn(Backend.start(), "13800000413");
        HelperSearchActivity search = Screens.open(HelperSearchActivity.class, MeTab.tap("帮助中心"));
        // Nothing was typed, so the submit reads an empty field.
        search.findViewById(R.id.helpersearch_submitiv).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
    }
}
