/*
 * Drives a coupon's detail screen against a started test backend. Another user first leaves a
 * five-star review on a seeded coupon through the comment publish call, then the app signs in as a
 * second user and opens the detail. The detail's two links are each clicked to open the shop list
 * and then the review list. Each screen is built from the intent the detail recorded, and each
 * check waits for its text to show.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.coupon.CouponMoreEvalActivity;
import com.melvitra.kcwc.coupon.CouponStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Job 7.4: from a coupon's detail, the shops that take it and the reviews others left on it. */
public class CouponStoreTest extends WithBackend {

    @Test
    public void storesAndReviewsOfACoupon() throws Exception {
        Backend backend = Backend.start();
        List<Map<String, Object>> found = backend.store.find("coupon", c -> "日产保养代金券".equals(c.get("title")));
        String couponId = String.valueOf(found.get(0).get("id"));
        String other = backend.store.signIn(backend.store.userByPhone("13900000074"));
        // The review is tied to the coupon by module coupon and resource_id, and it is posted
        // before the detail opens, so the review list has it when it first loads.
        Screens.api(backend, "comment/comment/publish", "token", other, "module", "coupon", "resource_id", couponId,
                "text", "保养时直接抵扣，很方便", "star", "5");
        // The reviewer's token serves only the call above; the screens below run as this second
        // user.
        Screens.signIn(backend, "13800000074");

        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent(RuntimeEnvironment.application, CouponDetailActivity.class).putExtra("id", couponId)).setup().get();
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).contains("日产保养代金券"), 10000));

        // Both links are clicked on the same detail; each getNextStartedActivity call takes the
        // next recorded start, so each click must be followed by its own open.
        detail.findViewById(R.id.coupon_detail_dealers).performClick();
        CouponStoreActivity stores = Screens.open(CouponStoreActivity.class, shadowOf(detail).getNextStartedActivity());
        View storesRoot = stores.getWindow().getDecorView();
        assertTrue(Screens.texts(storesRoot).toString(), Screens.waitFor(() -> Screens.texts(storesRoot).contains("1. 渝北日产4S店"), 10000));

        detail.findViewById(R.id.coupon_detail_all_evals).performClick();
        CouponMoreEvalActivity evals = Screens.open(CouponMoreEvalActivity.class, shadowOf(detail).getNextStartedActivity());
        View evalsRoot = evals.getWindow().getDecorView();
        assertTrue(Screens.texts(evalsRoot).toString(), Screens.waitFor(() -> Screens.texts(evalsRoot).contains("保养时直接抵扣，很方便"), 10000));
    }
}
