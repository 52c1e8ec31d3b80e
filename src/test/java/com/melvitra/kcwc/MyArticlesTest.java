package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.me.MyEssayListActivity;
import com.melvitra.kcwc.me.MyEvaluateActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 9.8: my articles list shows my article and my draft; my reviews list shows my review. */
public class MyArticlesTest extends WithBackend {

    @Test
    public void myArticlesDraftsAndReviews() throws Exception {
        Backend backend = Backend.start();
        String token = (String) Screens.signIn(backend, "13800000098").get("token");
        // Written with the article editor: an article, a draft and a review.
        Screens.api(backend, "thread/create/essay", "token", token, "title", "轩逸一年用车评测", "content", "<p>省油</p>", "model", "evaluate");
        Screens.api(backend, "thread/create/essay", "token", token, "title", "川西自驾七日记", "content", "<p>第一天</p>");
        Screens.api(backend, "thread/create/essayDraft", "token", token, "title", "还没写完的游记", "content", "<p>草稿</p>");

        MyEssayListActivity essays = Robolectric.buildActivity(MyEssayListActivity.class).setup().get();
        View essaysRoot = essays.getWindow().getDecorView();
        assertTrue(Screens.texts(essaysRoot).toString(), Screens.waitFor(() -> Screens.texts(essaysRoot).contains("川西自驾七日记")
                && Screens.texts(essaysRoot).contains("还没写完的游记"), 10000));
        // Only the draft's row carries the draft label.
        RecyclerView rows = essays.findViewById(R.id.rv_result);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            boolean draft = "还没写完的游记".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(draft, row.findViewById(R.id.label_draft).isShown());
            // The row is the article alone; 删除 waits to its right until the row is swiped.
            assertEquals(row.findViewById(R.id.layout_content).getHeight(), row.getHeight());
            assertTrue(row.findViewById(R.id.swipe_delete_tv).getLeft() >= row.getWidth());
        }

        MyEvaluateActivity reviews = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        View reviewsRoot = reviews.getWindow().getDecorView();
        assertTrue(Screens.texts(reviewsRoot).toString(), Screens.waitFor(() -> Screens.texts(reviewsRoot).contains("轩逸一年用车评测"), 10000));
        assertTrue(Screens.texts(reviewsRoot).toString(), Screens.shows(reviewsRoot, Screens.TIME));
        // The review's status is worded over its plain picture.
        assertTrue(Screens.texts(reviewsRoot).toString(), Screens.texts(reviewsRoot).contains("已选用"));
        // The count beside the filter is drawn (it was 0 wide beside a filter box that took the row).
        TextView count = reviews.findViewById(R.id.redpack_countTv);
        assertTrue(count.getWidth() + " " + count.getText(), count.getWidth() > 0 && "共1条记录".equals(count.getText().toString()));
    }

    /** After paging on, an article written with the editor shows on return, at the top of a reloaded list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newArticleShowsAfterPaging() throws Exception {
        Backend backend = Backend.start();
        String token = (String) Screens.signIn(backend, "13800000198").get("token");
        Screens.api(backend, "thread/create/essay", "token", token, "title", "武隆一日游", "content", "<p>天坑</p>");
        MyEssayListActivity essays = Robolectric.buildActivity(MyEssayListActivity.class).setup().get();
        View essaysRoot = essays.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(essaysRoot).contains("武隆一日游"), 10000));
        // Pulling up asks for page 2, which is empty.
        ((BGARefreshLayout) essays.findViewById(R.id.layout_refresh)).beginLoadingMore();
        assertTrue(Screens.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()), 10000));

        essays.findViewById(R.id.title_function_btn).performClick();
        Screens.api(backend, "thread/create/essay", "token", token, "title", "金佛山看雪", "content", "<p>雪</p>");
        shadowOf(essays).receiveResult(shadowOf(essays).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(Screens.texts(essaysRoot).toString(), Screens.waitFor(() -> Screens.texts(essaysRoot).contains("金佛山看雪"), 10000));
    }

    /** A list of my reviews taller than the screen ends in a hint; a tap on the hint opens nothing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tapOnTheReviewsHint() throws Exception {
        Backend backend = Backend.start();
        String token = (String) Screens.signIn(backend, "13800000298").get("token");
        for (int i = 1; i <= 8; i++) {
            Screens.api(backend, "thread/create/essay", "token", token, "title", "评测第" + i + "篇", "content", "<p>好</p>", "model", "evaluate");
        }
        MyEvaluateActivity reviews = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        ListView list = reviews.findViewById(R.id.redpack_managelistlv);
        assertTrue(Screens.waitFor(() -> list.getFooterViewsCount() == 1 && list.getCount() == 9, 10000));
        list.setSelection(8);
        assertTrue(Screens.waitFor(() -> list.getLastVisiblePosition() == 8, 5000));
        Screens.tapDrawn(reviews.getWindow().getDecorView(), list.getChildAt(list.getChildCount() - 1));
        // The list takes the tap once the press has shown, a moment later.
        assertFalse(Screens.waitFor(() -> shadowOf(reviews).peekNextStartedActivity() != null, 1000));
    }
}
