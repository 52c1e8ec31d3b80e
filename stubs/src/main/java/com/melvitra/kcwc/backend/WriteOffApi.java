package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scan-to-write-off of the backend stand-in: a shop's staff scan the code of a coupon the user
 * holds (a claimed, bought-and-paid or won coupon: a "coupon_order" row of CouponApi) and write it
 * off; each write-off is kept as a "writeoff" row (the code, the coupon, the shop, who checked it,
 * when), which the result screen lists, and its holder gets a 代金券 notice of it. The scanner's
 * token may come as user_id.
 */
final class WriteOffApi {

    private WriteOffApi() {
    }

    private static Map<String, Object> checker(Backend backend, Request r) throws Backend.Failure {
        Map<String, Object> me = r.user();
        if (me == null && r.get("user_id") != null) {
            me = backend.store.userByToken(r.get("user_id"));
        }
        if (me == null) {
            throw new Backend.Failure(Store.NOT_SIGNED_IN, "请先登录");
        }
        return me;
    }

    static void register(Backend backend) {
        backend.route("app/api/writeoffTicket", r -> {
            Map<String, Object> me = checker(backend, r);
            Map<String, Object> shop = PunchApi.requireOrg(me);
            String code = r.require("ticket_id");
            List<Map<String, Object>> found = backend.store.find("coupon_order", o -> code.equals(o.get("code")));
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "无效的券码");
            }
            Map<String, Object> o = found.get(0);
            Map<String, Object> c = CouponApi.coupon(backend, o.get("coupon_id"));
            List<?> dealers = c.get("dealer_ids") instanceof List ? (List<?>) c.get("dealer_ids") : List.of(c.get("org_id"));
            if (dealers.stream().noneMatch(d -> Catalogue.same(d, shop.get("id")))) {
                throw new Backend.Failure(1, "该券不能在本店使用");
            }
            if (Catalogue.same(o.get("status"), CouponApi.USED)) {
                throw new Backend.Failure(1, "该券已核销");
            }
            if (!Catalogue.same(o.get("status"), CouponApi.ISSUED)) {
                throw new Backend.Failure(1, "该券未支付");
            }
            o.put("status", CouponApi.USED);
            o.put("check_time", Catalogue.now());
            o.put("checker_id", me.get("id"));
            backend.store.insert("writeoff", Catalogue.map("ticket", code, "coupon_id", c.get("id"), "title", c.get("title"), "org_id", shop.get("id"),
                    "checker_id", me.get("id"), "nums", Catalogue.toInt(o.get("num"), 1), "time", o.get("check_time")));
            CouponApi.writtenOff(backend, o, c, shop, me);
            return Catalogue.map("ticket_id", code);
        });
        // The write-offs of a code, or (no code) all of the scanner's shop.
        backend.route("app/api/writeoffList", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(checker(backend, r));
            String ticket = r.get("ticket", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : backend.store.find("writeoff", w -> Catalogue.same(w.get("org_id"), shop.get("id")) && (ticket.isEmpty() || ticket.equals(w.get("ticket"))))) {
                Map<String, Object> u = Catalogue.user(backend, w.get("checker_id"));
                out.add(Catalogue.map("id", w.get("id"), "write_offs_name", w.get("title"), "checktime", w.get("time"), "address", shop.get("address"),
                        "tid", Catalogue.toInt(w.get("coupon_id"), 0), "checkuser", u == null ? "" : u.get("nickname"), "nums", w.get("nums")));
            }
            return Catalogue.map("count", out.size(), "list", out);
        });
    }
}
