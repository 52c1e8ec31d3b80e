package com.melvitra.kcwc.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * More of the show-ticket, coupon and redpack areas of the backend stand-in, on the tables of
 * TicketApi ("ticket_order", "ticket_item", "ticket_free", "cert_apply"), CouponApi ("coupon",
 * "coupon_order") and the catalogue: the texts of a show's tickets (backend/tickets.json), the
 * credential applicants of a show, pay parameters of an unpaid ticket order (the WeChat stand-in
 * never completes a payment, so the order stays unpaid), the real-name check (kept on the user),
 * the history of a ticket handed to a phone, the tickets and coupons a merchant can put in a
 * redpack, a shop's coupons, a brand's booth at a show and a user's business card.
 */
final class TicketMoreApi {

    private TicketMoreApi() {
    }

    private static Map<String, Object> show(Request r) {
        Map<String, Object> e = Catalogue.exhibition(r.get("event_id"));
        return e != null ? e : Catalogue.exhibitions().isEmpty() ? null : Catalogue.exhibitions().get(0);
    }

    private static List<Map<String, Object>> typesOf(Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : TicketApi.types()) {
            if (e == null || Catalogue.same(t.get("exhibition_id"), e.get("id"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The texts of a show's tickets: each type with its price, remarks, rule and notice. */
    private static String information(Map<String, Object> e) {
        StringBuilder b = new StringBuilder();
        if (e != null) {
            b.append(e.get("name")).append("（").append(e.get("start_time")).append(" 至 ").append(e.get("end_time")).append("，").append(e.get("address")).append("）\n");
        }
        for (Map<String, Object> t : typesOf(e)) {
            b.append(t.get("name")).append("：").append(PunchApi.num(t.get("price")) > 0 ? t.get("price") + "元" : "免费").append("，").append(t.get("remarks"))
                    .append("，").append(t.getOrDefault("rule", "")).append("，").append(t.getOrDefault("ex_notice", "")).append("\n");
        }
        return b.toString().trim();
    }

    /** The shops that have a booth at a show. */
    private static List<Object> boothOrgs(Map<String, Object> e) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : Catalogue.sub(e, "halls")) {
            for (Map<String, Object> b : Catalogue.sub(h, "booths")) {
                out.add(String.valueOf(b.get("org_id")));
            }
        }
        return out;
    }

    static void register(Backend backend) {
        backend.route("ticket/api/information", r -> Catalogue.map("information", information(show(r))));
        backend.route("ticket/api/getTicketDescInfo", r -> Catalogue.map("information", information(show(r))));
        // The show's discounts in a line: the coupons of the shops with a booth there.
        backend.route("ticket/api/getFavText", r -> {
            Map<String, Object> e = show(r);
            CouponApi.load(backend);
            List<Object> orgs = e == null ? new ArrayList<>() : boothOrgs(e);
            int n = backend.store.find("coupon", c -> orgs.contains(String.valueOf(c.get("org_id")))).size();
            return n == 0 ? "" : "展会期间" + n + "张参展商家优惠券可领";
        });
        // After pre-registration: the free ticket type of the show and how many more the user may get.
        backend.route("ticket/api/applyTicketSuccessInfo", r -> {
            Map<String, Object> me = r.requireUser();
            Map<String, Object> e = show(r);
            Map<String, Object> t = null;
            for (Map<String, Object> x : typesOf(e)) {
                if (t == null && PunchApi.num(x.get("price")) == 0) {
                    t = x;
                }
            }
            if (t == null) {
                throw new Backend.Failure(1, "该展会没有免费票");
            }
            Object tid = t.get("id");
            int had = backend.store.find("ticket_order", o -> Catalogue.same(o.get("user_id"), me.get("id")) && Catalogue.same(o.get("ticket_id"), tid) && Catalogue.same(o.get("status"), 1)).size();
            return Catalogue.map("ticket", Catalogue.map("ticket_name", t.get("name"), "price", String.valueOf(t.get("price")), "color", t.get("color"),
                    "remarks", t.get("remarks"), "alpha", "1", "can_get_nums", Math.max(0, Math.min(1 - had, TicketApi.left(backend, t)))),
                    "banner", new ArrayList<>(), "text", t.getOrDefault("ex_notice", ""));
        });
        // The credential applicants of a show (for its staff).
        backend.route("ticket/api/getCertApplyList", r -> {
            Map<String, Object> e = show(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : backend.store.find("cert_apply", a -> e == null || Catalogue.same(a.get("event_id"), e.get("id")))) {
                Map<String, Object> u = Catalogue.user(backend, a.get("user_id"));
                out.add(Catalogue.map("id", a.get("id"), "user_mobile", u == null ? "" : u.get("tel"), "user_nickname", u == null ? "" : u.get("nickname"),
                        "brand", "", "series", "", "car", ""));
            }
            return Catalogue.map("count", out.size(), "list", Catalogue.page(r, out));
        });
        // Pay parameters for an unpaid ticket order; nothing here completes a payment.
        Backend.Handler payParams = r -> {
            Map<String, Object> o = TicketApi.orderByIdOrSn(backend, r.require("order_no"));
            if (Catalogue.same(o.get("status"), 1)) {
                throw new Backend.Failure(1, "订单已支付");
            }
            return Catalogue.map("order_sn", o.get("order_sn"), "nonce_str", Long.toHexString(System.nanoTime()), "partner_id", "",
                    "prepay_id", "unpaid-" + o.get("id"), "pay_sign", "", "time_stamp", String.valueOf(System.currentTimeMillis() / 1000), "status", o.get("status"));
        };
        backend.route("ticket/api/getWXPayParams", payParams);
        backend.route("ticket/api/loadPayData", payParams);
        // Real-name check: the name and 18-character identity number of followers' first entry, kept
        // on the user; the user's ticket item (ticket_id) is real-named (verified) from then on.
        backend.route("ticket/api/realNameAuthentication", r -> {
            Map<String, Object> me = r.requireUser();
            com.fasterxml.jackson.databind.JsonNode follower = backend.json.readTree(r.get("followers", "[]")).path(0);
            String name = follower.path("name").asText().trim();
            String card = follower.path("idNumber").asText().trim();
            if (name.isEmpty() || !card.matches("\\d{17}[0-9Xx]")) {
                throw new Backend.Failure(1, "请填写正确的姓名和身份证号");
            }
            me.put("real_name", name);
            me.put("id_card", card.toUpperCase());
            me.put("is_real_name", 1);
            backend.store.find("ticket_item", i -> Catalogue.same(i.get("id"), r.get("ticket_id")) && Catalogue.same(i.get("user_id"), me.get("id")))
                    .forEach(i -> i.put("verified", 1));
            return null;
        });
        // What happened to the tickets a merchant handed to a phone.
        backend.route("ticket/user/getTicketFellow", r -> {
            r.requireUser();
            String mobile = r.get("mobile", "");
            List<Map<String, Object>> free = backend.store.find("ticket_free", f -> Catalogue.same(f.get("to_tel"), mobile)
                    && (r.getInt("id", 0) <= 0 || Catalogue.same(f.get("ticket_id"), r.get("id")) || Catalogue.same(f.get("id"), r.get("id"))));
            List<Map<String, Object>> items = new ArrayList<>();
            // Handed tickets have no time limit to receive them here, so none lapses (nums_lose).
            int lose = 0;
            for (Map<String, Object> f : free) {
                Map<String, Object> t = Catalogue.byKey(TicketApi.types(), "id", f.get("ticket_id"));
                boolean got = Catalogue.same(f.get("status"), 1);
                items.add(Catalogue.map("time", Catalogue.time(f.get("create_time")), "type", got ? "receive" : "send", "title", t == null ? "" : t.get("name"),
                        "content", (got ? "已领取 " : "待领取 ") + f.get("nums") + "张"));
            }
            Map<String, Object> u = mobile.isEmpty() ? null : backend.store.find("user", x -> Catalogue.same(x.get("tel"), mobile)).stream().findFirst().orElse(null);
            return Catalogue.map("nums_lose", lose, "nums_expire", 0, "list", items,
                    "user", Catalogue.map("id", u == null ? 0 : u.get("id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.getOrDefault("avatar", ""), "mobile", mobile));
        });
        // The people a ticket's owner can give it to: those the owner follows.
        backend.route("ticket/user/getTicketFriend", r -> {
            Map<String, Object> me = r.user() != null ? r.user() : Catalogue.user(backend, r.get("user_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (me != null) {
                for (Map<String, Object> f : backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")))) {
                    Map<String, Object> u = Catalogue.user(backend, f.get("follow_id"));
                    if (u != null) {
                        out.add(Catalogue.map("is_selected", false, "avatar", u.getOrDefault("avatar", ""), "name", u.get("nickname"), "id", u.get("id"), "mobile", u.get("tel")));
                    }
                }
            }
            return Catalogue.map("list", out);
        });
        // Tickets a merchant can put in a redpack: the types of the shows where the shop has a booth.
        backend.route("ticket/user/handoutList", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                if (!boothOrgs(e).contains(String.valueOf(shop.get("id")))) {
                    continue;
                }
                for (Map<String, Object> t : typesOf(e)) {
                    int handed = 0;
                    for (Map<String, Object> f : backend.store.find("ticket_free", f -> Catalogue.same(f.get("org_id"), shop.get("id")) && Catalogue.same(f.get("ticket_id"), t.get("id")))) {
                        handed += Catalogue.toInt(f.get("nums"), 1);
                    }
                    out.add(Catalogue.map("id", t.get("id"), "event_id", e.get("id"), "tf_id", t.get("id"), "ht_user_nums", handed, "nums", TicketApi.left(backend, t),
                            "event_info", Catalogue.map("id", e.get("id"), "name", e.get("name"), "cover", ""),
                            "ticketfree_info", Catalogue.map("id", t.get("id"), "tid", t.get("id"), "ticket_name", t.get("name"), "status", 1)));
                }
            }
            return Catalogue.map("list", Catalogue.page(r, out));
        });
        // Coupons a merchant can put in a redpack: the shop's coupons with what is left.
        backend.route("coupon/distribute/lists", r -> {
            Map<String, Object> shop = PunchApi.requireOrg(r.requireUser());
            CouponApi.load(backend);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
                out.add(Catalogue.map("id", c.get("id"), "count", Catalogue.toInt(c.get("stock"), 0), "inventory", CouponApi.left(backend, c),
                        "is_expiration", String.valueOf(c.get("end_time")).compareTo(Catalogue.now()) < 0 ? 1 : 0,
                        "coupon", Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""))));
            }
            return Catalogue.paged(r, out);
        });
        // Coupons of a category, nearest shop first.
        backend.route("coupon/category/coupon_lists", r -> {
            CouponApi.load(backend);
            int category = r.getInt("category_id", r.getInt("id", 0));
            String lat = r.get("latitude", r.get("lat", "")), lng = r.get("longitude", r.get("lng", ""));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : backend.store.find("coupon", c -> (category <= 0 || Catalogue.same(c.get("category_id"), category)) && CouponApi.left(backend, c) > 0)) {
                Map<String, Object> shop = Catalogue.shop(c.get("org_id"));
                double km = shop == null || lat.isEmpty() || lng.isEmpty() ? 0 : PunchApi.km(lat, lng, shop.get("latitude"), shop.get("longitude"));
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> o : backend.store.find("coupon_order", o -> Catalogue.same(o.get("coupon_id"), c.get("id")) && !Catalogue.same(o.get("status"), CouponApi.UNPAID))) {
                    Map<String, Object> u = Catalogue.user(backend, o.get("user_id"));
                    if (u != null && people.size() < 5) {
                        people.add(Catalogue.map("avatar", u.getOrDefault("avatar", ""), "nickname", u.get("nickname")));
                    }
                }
                out.add(Catalogue.map("id", c.get("id"), "title", c.get("title"), "cover", c.getOrDefault("cover", ""), "denomination", String.valueOf(c.get("denomination")),
                        "desc", c.getOrDefault("desc", ""), "distance", (int) Math.round(km * 1000), "issue_org", shop == null ? "" : shop.get("name"),
                        "price", (int) PunchApi.num(c.get("price")), "surplus", String.valueOf(CouponApi.left(backend, c)), "online_personlist", people));
            }
            out.sort((a, b) -> Catalogue.toInt(a.get("distance"), 0) - Catalogue.toInt(b.get("distance"), 0));
            return Catalogue.map("online_coupon_list", Catalogue.page(r, out));
        });
        // A shop pushed in a redpack: its coupons by category, each with the nearest one.
        backend.route("store/organization/detail", r -> {
            Map<String, Object> shop = Catalogue.shop(r.require("id"));
            if (shop == null) {
                throw new Backend.Failure(1, "门店不存在");
            }
            CouponApi.load(backend);
            Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
            for (Map<String, Object> c : backend.store.find("coupon", c -> Catalogue.same(c.get("org_id"), shop.get("id")))) {
                Map<String, Object> cat = Catalogue.byKey(Catalogue.list("coupons", "categories"), "id", c.get("category_id"));
                String type = cat == null ? "优惠券" : String.valueOf(cat.get("name"));
                Map<String, Object> d = byType.computeIfAbsent(type, k -> Catalogue.map("total", 0, "type", k, "nearest_id", c.get("id"), "nearest_name", c.get("title")));
                d.put("total", Catalogue.toInt(d.get("total"), 0) + 1);
            }
            return Catalogue.map("id", shop.get("id"), "name", shop.get("name"), "logo", shop.getOrDefault("logo", ""), "star", Catalogue.toInt(shop.get("star"), 0),
                    "data", new ArrayList<>(byType.values()));
        });
        // A brand pushed in a redpack: its booth at the show and its cars there, the new ones listed.
        backend.route("redpack/redpack/getEventBrandInfo", r -> {
            Map<String, Object> brand = Catalogue.brand(r.require("id"));
            if (brand == null) {
                throw new Backend.Failure(1, "品牌不存在");
            }
            for (Map<String, Object> e : Catalogue.exhibitions()) {
                for (Map<String, Object> h : Catalogue.sub(e, "halls")) {
                    for (Map<String, Object> b : Catalogue.sub(h, "booths")) {
                        if (!Catalogue.same(b.get("brand_id"), brand.get("brand_id"))) {
                            continue;
                        }
                        List<Map<String, Object>> newCars = new ArrayList<>();
                        int cars = 0;
                        String release = "";
                        for (Map<String, Object> c : Catalogue.sub(e, "cars")) {
                            if (Catalogue.same(c.get("booth_id"), b.get("id"))) {
                                cars++;
                                Map<String, Object> car = Catalogue.car(c.get("car_id"));
                                if (Catalogue.same(c.get("is_new"), 1) && car != null) {
                                    newCars.add(Catalogue.map("id", c.get("id"), "name", Catalogue.cast(car.get("series")).get("car_series_name") + " " + car.get("name")));
                                    release = String.valueOf(c.getOrDefault("launch_time", ""));
                                }
                            }
                        }
                        return Catalogue.map("id", String.valueOf(brand.get("brand_id")), "name", brand.get("brand_name"), "release_time", release, "logo", "", "star", "",
                                "model_nums", 0, "showcar_nums", cars, "hall_id", h.get("id"), "hall_name", h.get("name"), "is_have_newcar", newCars.isEmpty() ? 0 : 1,
                                "newcar_list", newCars);
                    }
                }
            }
            throw new Backend.Failure(1, "该品牌未参展");
        });
        // A user's business card (a salesperson's with the shop).
        backend.route("redpack/redpack/cardDetails", r -> {
            Map<String, Object> me = r.user();
            Map<String, Object> u = Catalogue.user(backend, r.require("id"));
            if (u == null) {
                throw new Backend.Failure(1, "名片不存在");
            }
            Map<String, Object> shop = PunchApi.orgOf(u);
            Map<String, Object> saler = null;
            for (Map<String, Object> s : shop == null ? new ArrayList<Map<String, Object>>() : Catalogue.salers(shop)) {
                if (Catalogue.same(s.get("tel"), u.get("tel"))) {
                    saler = s;
                }
            }
            return Catalogue.map("id", u.get("id"), "uid", u.get("id"), "name", saler == null ? u.get("nickname") : saler.get("realname"), "nickname", u.get("nickname"),
                    "org_id", shop == null ? 0 : shop.get("id"), "org_name", shop == null ? "" : shop.get("name"), "position", saler == null ? "" : "销售顾问",
                    "mobile", u.get("tel"), "email", "", "qq", "", "weixin", "", "fax", "", "avatar", u.getOrDefault("avatar", ""),
                    "address", shop == null ? "" : shop.get("address"), "remarks", "", "welcome_word", "",
                    "is_follow", me == null || backend.store.find("follow", f -> Catalogue.same(f.get("user_id"), me.get("id")) && Catalogue.same(f.get("follow_id"), u.get("id"))).isEmpty() ? 0 : 1,
                    "is_on", 1, "is_send", 0, "is_receive", 0, "send_update_time", "", "receive_update_time", "",
                    "vehicle_type", shop == null ? "1" : "moto".equals(shop.get("vehicle_type")) ? "2" : "1", "diameter", 0,
                    "create_time", String.valueOf(u.get("create_time")), "update_time", String.valueOf(u.get("create_time")));
        });
    }
}
