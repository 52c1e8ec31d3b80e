/*
 * Gives a seeded user two coupon orders, one for a free coupon and one for a priced coupon, and
 * opens the coupon list the way a coupon message does, with no extras. It checks that the priced
 * order shows as 待支付 on the default page and the free one as 未使用 on page 0. It then opens the
 * priced order's detail and checks that the pay area shows and the code is hidden. The coupon
 * helper picks seed coupons by price, and the shown helper only searches the page currently
 * scrolled into view, since a ViewPager keeps its neighbouring pages laid out too.
 */
package com.melvitra.kcwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.backend.Backend;
import com.melvitra.kcwc.coupon.CouponOrderDetailActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Job 7.3: my coupons shows a bought coupon (unpaid) on "我的" and a claimed one on "专属"; the order shows unpaid. */
public class MyCouponsTest extends WithBackend {

    private static final String PHONE = "13800000073";

    @Test
    public void boughtAndClaimedCouponsShowOnTheirTabs() throws Exception {
        Backend backend = Backend.start();
        Map<String, Object> user = Screens.signIn(backend, PHONE);
        String token = (String) user.get("token");
        // A coupon counts as free when its price parses to zero or less.
        Map<String, Object> free = coupon(backend, true), priced = coupon(backend, false);
        Screens.api(backend, "coupon/order/create", "token", token, "coupon_id", String.valueOf(free.get("id")));
        // Only the priced order passes a quantity.
        Screens.api(backend, "coupon/order/create", "token", token, "coupon_id", String.valueOf(priced.get("id")), "num", "1");

        // As a coupon message opens it (MyCouponActivity.launch: no extras).
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class,
                new Intent(RuntimeEnvironment.application, MyCouponActivity.class)).setup().get();
        ViewPager pager = mine.findViewById(R.id.pager);
        View root = mine.getWindow().getDecorView();
        // Opened without an index, the page is "我的": the bought coupon, not yet paid.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> shown(pager, priced.get("title") + "", "待支付") != null, 10000));
        // The page is switched without animation, so its position is final at once and shown can
        // match it on the next poll.
        pager.setCurrentItem(0, false);
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> shown(pager, free.get("title") + "", "未使用") != null, 10000));

        pager.setCurrentItem(1, false);
        // The condition is never true, so this call only spends 300 ms before the row is clicked;
        // its result is ignored.
        Screens.waitFor(() -> false, 300);
        shown(pager, priced.get("title") + "", "待支付").performClick();
        // The click on the row starts the order detail, which is opened from the intent recorded
        // on the coupon screen.
        CouponOrderDetailActivity order = Screens.open(CouponOrderDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        View orderRoot = order.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.texts(orderRoot).contains("待支付"), 10000));
        assertEquals(View.VISIBLE, order.findViewById(R.id.coupon_order_pay_layout).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.coupon_order_code).getVisibility());
    }

    private static Map<String, Object> coupon(Backend backend, boolean free) {
        // The price is turned into a string and parsed, so number and text prices compare alike;
        // "0.00" counts as free.
        List<Map<String, Object>> found = backend.store.find("coupon", c -> (Double.parseDouble(String.valueOf(c.get("price"))) <= 0) == free);
        // The last matching seed coupon is used; an empty match throws IndexOutOfBoundsException.
        return found.get(found.size() - 1);
    }

    /** The row of the shown page's list that holds both texts. */
    private static View shown(ViewPager pager, String title, String status) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView list = page.findViewById(R.id.my_coupon_list);
            // A page is skipped unless it holds the coupon list, is shown, and sits within 1 pixel
            // of the pager's scroll offset; that last test is true only for the page in view.
            if (list == null || !page.isShown() || Math.abs(page.getLeft() - pager.getScrollX()) > 1) {
                continue;
            }
            // Only rows the RecyclerView has laid out are searched, so a row scrolled out of view
            // is not found.
            for (int j = 0; j < list.getChildCount(); j++) {
                List<String> texts = Screens.texts(list.getChildAt(j));
                if (texts.contains(title) && texts.contains(status)) {
                    return list.getChildAt(j);
                }
            }
        }
        // Returning null lets a caller's wait keep polling until the row is bound.
        return null;
    }
}
