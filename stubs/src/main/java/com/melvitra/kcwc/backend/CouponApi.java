package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons of the backend stand-in. The shops' coupons are operator data (backend/coupons.json),
 * loaded once into the "coupon" table, which the shop pages also read. Claiming a coupon makes a
 * "coupon_order" row: a free coupon is issued at once with a write-off code (status 1); a priced
 * one stays an unpaid order (status 0, no code) since nothing here takes payment. The staff of a
 * coupon's shop write a code off (status 2).
 */
final class CouponApi {

    private CouponApi() {
    }

    static final int UNPAID = 0;
    static final int ISSUED = 1;
    static final int USED = 2;

    static synchronized void load(Backend backend) {
        if (!backend.store.find("coupon", c -> Catalogue.same(c.get("source"), "catalogue")).isEmpty()) {
            return;
        }
        for (Map<String, Object> c : Catalogue.list("coupons", "coupons")) {
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.put("source", "catalogue");
            row.put("cover", "");
            backend.store.insert("coupon", row);
        }
    }

    static Map<String, Object> coupon(Backend backend, Object id) throws Backend.Failure {
        load(backend);
        Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(id, -1));
        if (c == null) {
            throw new Backend.Failure(1, "优惠券不存在");
        }
        return c;
    }

    static int sold(Backend backend, Object couponId) {
        int n = 0;
        for (Map<String, Object> o : backend.store.find("coupon_order", o -> Catalogue.same(o.get("coupon_id"), couponId) && !Catalogue.same(o.get("status"), UNPAID))) {
            n += Catalogue.toInt(o.get("num"), 1);
        }
        return n;
    }

    static int left(Backend backend, Map<String, Object> c) {
        return Math.max(0, Catalogue.toInt(c.get("stock"), 0) - sold(backend, c.get("id")));
    }

    /** Issues a coupon to the user (a free claim, a redpack or a lottery prize): an order with a write-off code. */
    static Map<String, Object> issue(Backend backend, Map<String, Object> c, Map<String, Object> user, int num, String source) throws Backend.Failure {
        if (left(backend, c) < num) {
            throw new Backend.Failure(1, "优惠券已领完");
        }
        Map<String, Object> o = backend.store.insert("coupon_order", Catalogue.map("coupon_id", c.get("id"), "user_id", user.get("id"), "num", num,
                "amount", "0", "status", ISSUED, "source", source, "order_sn", "CP" + System.currentTimeMillis(), "time", Catalogue.now()));
        o.put("code", code(o));
        return o;
    }

    static String code(Map<String, Object> order) {
        return String.valueOf(100000000000L + (long) Catalogue.toInt(order.get("id"), 0) * 7919L);
    }

    private static Map<String, Object> brief(Map<String, Object> c) {
        return Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""), "price", String.valueOf(c.get("price")),
                "denomination", String.valueOf(c.get("denomination")));
    }

    static Map<String, Object> order(Backend backend, Map<String, Object> o) {
        Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(o.get("coupon_id"), -1));
        return Catalogue.map("id", String.valueOf(o.get("id")), "order_sn", o.get("order_sn"), "status", o.get("status"), "num", o.get("num"),
                "amount", String.valueOf(o.get("amount")), "code", o.getOrDefault("code", ""), "create_time", o.get("time"), "coupon", c == null ? null : brief(c));
    }

    private static double distance(Request r, Map<String, Object> c) {
        Map<String, Object> shop = Catalogue.shop(c.get("org_id"));
        String lat = r.get("latitude", r.get("lat")), lng = r.get("longitude", r.get("lng"));
        return shop == null || lat == null || lng == null ? 0 : PunchApi.km(lat, lng, shop.get("latitude"), shop.get("longitude"));
    }

    /** Tells a written-off code's holder (a 代金券 notice whose link opens the order). */
    static void writtenOff(Backend backend, Map<String, Object> o, Map<String, Object> c, Map<String, Object> shop, Map<String, Object> checker) {
        MessageApi.notice(backend, o.get("user_id"), checker.get("id"), MessageApi.COUPON, 10, "券已核销", "您的" + c.get("title") + "已在" + shop.get("name") + "核销",
                "核销时间：" + o.get("check_time"), null, "查看订单", "coupon_order_detail", o.get("id"));
    }

    static void register(Backend backend) {
        load(backend);
        backend.route("coupon/coupon/categoryList", r -> {
            load(backend);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.list("coupons", "categories")) {
                Map<String, Object> cat = new LinkedHashMap<>(c);
                cat.put("coupon_total", String.valueOf(backend.store.find("coupon", x -> Catalogue.same(x.get("category_id"), c.get("id"))).size()));
                out.add(cat);
            }
            return out;
        });
        backend.route("coupon/coupon/distanceFilter", r -> {
            List<Map<String, Object>> nearby = new ArrayList<>();
            for (int km : new int[]{1, 3, 5, 10}) {
                nearby.add(Catalogue.map("id", km, "name", km + "km", "title", km + "km"));
            }
            List<Map<String, Object>> journey = new ArrayList<>();
            for (int km : new int[]{50, 100, 300}) {
                journey.add(Catalogue.map("id", km, "name", km + "km内", "title", km + "km内"));
            }
            return Catalogue.map("nearby", nearby, "journey", journey);
        });
        backend.route("coupon/coupon/rankFilter", r -> List.of(Catalogue.map("id", 1, "name", "距离最近"), Catalogue.map("id", 2, "name", "价格最低"),
                Catalogue.map("id", 3, "name", "面额最大")));
        // Coupons near the user, by category, brand and distance.
        backend.route("coupon/coupon/onlineList", r -> {
            load(backend);
            int category = r.getInt("category_id", 0), brand = r.getInt("brand_id", 0), within = r.getInt("distance", 0), rank = r.getInt("rank", 1);
            List<Map<String, Object>> rows = backend.store.find("coupon", c -> (category <= 0 || Catalogue.same(c.get("category_id"), category))
                    && (brand <= 0 || Catalogue.same(c.get("brand_id"), brand)) && (within <= 0 || distance(r, c) <= within) && left(backend, c) > 0);
            rows.sort((a, b) -> rank == 2 ? Double.compare(PunchApi.num(a.get("price")), PunchApi.num(b.get("price")))
                    : rank == 3 ? Double.compare(PunchApi.num(b.get("denomination")), PunchApi.num(a.get("denomination"))) : Double.compare(distance(r, a), distance(r, b)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Catalogue.page(r, rows)) {
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> o : backend.store.find("coupon_order", o -> Catalogue.same(o.get("coupon_id"), c.get("id")) && !Catalogue.same(o.get("status"), UNPAID))) {
                    Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
                    if (u != null && people.size() < 5) {
                        people.add(Catalogue.map("avatar", u.getOrDefault("avatar", ""), "nickname", u.get("nickname")));
                    }
                }
                Map<String, Object> shop = Catalogue.shop(c.get("org_id"));
                out.add(Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""), "denomination", String.valueOf(c.get("denomination")),
                        "desc", c.getOrDefault("desc", ""), "distance", distance(r, c), "issue_org", shop == null ? "" : shop.get("name"),
                        "price", PunchApi.num(c.get("price")), "surplus", String.valueOf(left(backend, c)), "online_personlist", people));
            }
            return out;
        });
        backend.route("coupon/coupon/detail", r -> {
            Map<String, Object> c = coupon(backend, r.require("id"));
            List<Map<String, Object>> dealers = new ArrayList<>();
            for (Object id : c.get("dealer_ids") instanceof List ? (List<?>) c.get("dealer_ids") : List.of(c.get("org_id"))) {
                Map<String, Object> shop = Catalogue.shop(id);
                if (shop != null) {
                    dealers.add(Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "address", shop.get("address"), "tel", shop.get("tel"),
                            "distance", (int) Math.round(distance(r, c) * 1000), "latitude", shop.get("latitude"), "longitude", shop.get("longitude")));
                }
            }
            Map<String, Object> d = brief(c);
            d.put("desc", c.getOrDefault("desc", ""));
            d.put("stock", left(backend, c));
            d.put("sale_num", sold(backend, c.get("id")));
            d.put("end_time", c.get("end_time"));
            d.put("begin_time", c.get("begin_time"));
            d.put("dealers", dealers);
            d.put("rules", c.getOrDefault("rules", new ArrayList<>()));
            d.put("comments", new ArrayList<>());
            return d;
        });
        // Claim (free: issued with a code) or buy (priced: an unpaid order) a coupon.
        backend.route("coupon/order/create", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> c = coupon(backend, r.require("coupon_id"));
            int num = Math.max(1, r.getInt("num", 1));
            if (PunchApi.num(c.get("price")) <= 0) {
                if (!backend.store.find("coupon_order", o -> Catalogue.same(o.get("coupon_id"), c.get("id")) && Catalogue.same(o.get("user_id"), me.get("id"))).isEmpty()) {
                    throw new Backend.Failure(1, "您已领取过该券");
                }
                Map<String, Object> o = issue(backend, c, me, 1, "claim");
                MessageApi.notice(backend, me.get("id"), 0, MessageApi.COUPON, 10, "领券成功", "您已领取" + c.get("title"), "券码：" + o.get("code"),
                        null, "查看订单", "coupon_order_detail", o.get("id"));
                return order(backend, o);
            }
            if (left(backend, c) < num) {
                throw new Backend.Failure(1, "库存不足");
            }
            Map<String, Object> o = backend.store.insert("coupon_order", Catalogue.map("coupon_id", c.get("id"), "user_id", me.get("id"), "num", num,
                    "amount", String.format("%.2f", PunchApi.num(c.get("price")) * num), "status", UNPAID, "source", "buy",
                    "order_sn", "CP" + System.currentTimeMillis(), "time", Catalogue.now()));
            return order(backend, o);
        });
        backend.route("coupon/order/detail", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> o = Catalogue.row(backend, "coupon_order", r, "id");
            if (!Catalogue.same(o.get("user_id"), me.get("id"))) {
                throw new Backend.Failure(1, "内容不存在");
            }
            return order(backend, o);
        });
        backend.route("coupon/order/payResult", r -> {
            Map<String, Object> o = Catalogue.row(backend, "coupon_order", r, "order_id");
            return Catalogue.map("total_price", String.valueOf(o.get("amount")), "is_pay", Catalogue.same(o.get("status"), UNPAID) ? 0 : 1);
        });
        // My coupons: type 1 claimed/issued, 2 bought (all my orders that were bought), 3 used.
        backend.route("coupon/user/myCoupons", r -> {
            Map<String, Object> me = r.requireUser();
            int type = r.getInt("type", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : backend.store.find("coupon_order", o -> Catalogue.same(o.get("user_id"), me.get("id"))
                    && (type == 2 ? "buy".equals(o.get("source")) : type == 3 ? Catalogue.same(o.get("status"), USED) : !"buy".equals(o.get("source"))))) {
                Map<String, Object> c = backend.store.get("coupon", Catalogue.toInt(o.get("coupon_id"), -1));
                if (c != null) {
                    Map<String, Object> item = brief(c);
                    item.put("id", String.valueOf(o.get("id")));
                    item.put("coupon_id", c.get("id"));
                    item.put("status", o.get("status"));
                    item.put("end_time", c.get("end_time"));
                    item.put("code", o.getOrDefault("code", ""));
                    out.add(item);
                }
            }
            return Catalogue.paged(r, out);
        });
        // The staff of the coupon's shop write off a code.
        backend.route("coupon/coupon/scanOff", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> shop = PunchApi.requireOrg(me);
            String code = r.require("id");
            List<Map<String, Object>> found = backend.store.find("coupon_order", o -> code.equals(o.get("code")) || Catalogue.same(o.get("id"), code) && o.get("code") != null);
            if (found.isEmpty()) {
                throw new Backend.Failure(1, "无效的券码");
            }
            Map<String, Object> o = found.get(0);
            Map<String, Object> c = coupon(backend, o.get("coupon_id"));
            List<?> dealers = c.get("dealer_ids") instanceof List ? (List<?>) c.get("dealer_ids") : List.of(c.get("org_id"));
            if (dealers.stream().noneMatch(d -> Catalogue.same(d, shop.get("id")))) {
                throw new Backend.Failure(1, "该券不能在本店使用");
            }
            if (Catalogue.same(o.get("status"), USED)) {
                throw new Backend.Failure(1, "该券已使用");
            }
            if (!Catalogue.same(o.get("status"), ISSUED)) {
                throw new Backend.Failure(1, "该券未支付");
            }
            o.put("status", USED);
            o.put("check_time", Catalogue.now());
            o.put("checker_id", me.get("id"));
            writtenOff(backend, o, c, shop, me);
            return Catalogue.map("title", c.get("title"), "denomination", String.valueOf(c.get("denomination")), "begin_time", c.get("begin_time"),
                    "end_time", c.get("end_time"), "check_time", o.get("check_time"), "code", o.get("id"));
        });
        // The merchant's coupons with what is issued and left.
        backend.route("coupon/manage/lists", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            load(backend);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
                Map<String, Object> coupon = brief(c);
                coupon.put("name", c.get("title"));
                coupon.put("surplus", String.valueOf(left(backend, c)));
                out.add(Catalogue.map("id", c.get("id"), "coupon", coupon, "count", String.valueOf(sold(backend, c.get("id"))), "inventory", String.valueOf(left(backend, c)),
                        "is_expiration", String.valueOf(c.get("end_time")).compareTo(Catalogue.now()) < 0 ? 1 : 0));
            }
            return Catalogue.paged(r, out);
        });
        // The merchant's coupons to pick as prizes (lottery, redpack).
        backend.route("app/api/couponlists", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            load(backend);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
                Map<String, Object> bean = Catalogue.map("id", c.get("id"), "title", c.get("title"), "denomination", String.valueOf(c.get("denomination")), "cover", c.getOrDefault("cover", ""),
                        "org_name", shop.get("name"), "create_org_id", shop.get("id"), "begin_time", c.get("begin_time"), "end_time", c.get("end_time"), "nums", left(backend, c),
                        "create_time", String.valueOf(c.get("create_time")));
                out.add(Catalogue.map("id", c.get("id"), "coupon", bean, "count", sold(backend, c.get("id")), "inventory", left(backend, c), "is_expiration", 0));
            }
            return Catalogue.paged(r, out);
        });
    }
}
